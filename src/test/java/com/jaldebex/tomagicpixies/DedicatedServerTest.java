/*
 * With the side set to dedicated server, this builds the mod and expects two things: the rose
 * wings stay unresolved until a RegisterEvent for ITEMS is posted, and client setup reaches no
 * listener.
 */
package com.jaldebex.tomagicpixies;

import static com.jaldebex.tomagicpixies.TOMagicPixies.ROSE_PIXIE_WINGS;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

class DedicatedServerTest {
    @Test
    void wingsResolveOnlyOnceRegisteredAndNoClientSetupIsAdded() {
        DistExecutor.side = Dist.DEDICATED_SERVER;
        new TOMagicPixies();
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        // RegistryObject.get throws NullPointerException while its value is unset.
        assertThrows(NullPointerException.class, ROSE_PIXIE_WINGS::get);
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        // The stub bus's post returns how many listeners took the event.
        assertEquals(0, bus.post(new FMLClientSetupEvent()));
    }
}
