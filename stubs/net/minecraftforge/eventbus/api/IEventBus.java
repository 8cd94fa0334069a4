// Stand-in for Forge's event bus: hands each event to the listeners that take its type.
package net.minecraftforge.eventbus.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private final Map<Consumer<Object>, Class<?>> listeners = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.put((Consumer<Object>) listener, TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()));
    }

    /**
     * Returns how many listeners took the event; Forge's post returns whether it was cancelled.
     */
    public int post(Object event) {
        int taken = 0;
        for (Map.Entry<Consumer<Object>, Class<?>> listener : listeners.entrySet()) {
            if (listener.getValue().isInstance(event)) {
                listener.getKey().accept(event);
                taken++;
            }
        }
        return taken;
    }
}
