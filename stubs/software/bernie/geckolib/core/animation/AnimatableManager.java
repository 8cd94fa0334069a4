// Stand-in for GeckoLib's AnimatableManager: collects an animatable's controllers by name.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnimatableManager {
    public static class ControllerRegistrar {
        public final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.put(controller.name, controller);
            return this;
        }
    }
}
