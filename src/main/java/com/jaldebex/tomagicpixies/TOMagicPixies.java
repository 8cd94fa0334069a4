/*
 * Registers six wing items through a deferred item register and lists them in one creative tab; on
 * the client it also attaches the Curios renderer to each. The constructor puts the register and
 * both listeners on the mod event bus. The items exist only once the registry event has fired, so
 * every RegistryObject is read with get() inside later events and never when the class loads.
 */
package com.jaldebex.tomagicpixies;

import com.jaldebex.tomagicpixies.client.PixieWingsCurioRenderer;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

@Mod("tomagicpixies")
public class TOMagicPixies {

    public static final String MODID = "tomagicpixies";

    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final RegistryObject<Item> AMETHYST_PIXIE_WINGS = registerWing("amethyst_pixie_wings");
    public static final RegistryObject<Item> ROSE_PIXIE_WINGS     = registerWing("rose_pixie_wings");
    public static final RegistryObject<Item> EMERALD_PIXIE_WINGS  = registerWing("emerald_pixie_wings");
    public static final RegistryObject<Item> SAPPHIRE_PIXIE_WINGS = registerWing("sapphire_pixie_wings");
    public static final RegistryObject<Item> SUNLIT_PIXIE_WINGS   = registerWing("sunlit_pixie_wings");
    public static final RegistryObject<Item> MOONLIT_PIXIE_WINGS  = registerWing("moonlit_pixie_wings");

    /**
     * Each name is both the registry path and the item's variant, so a texture file must match its
     * registry name: rose_pixie_wings reads textures/entity/gecko/rose_pixie_wings.png.
     */
    private static RegistryObject<Item> registerWing(String name) {
        return ITEMS.register(name, () -> new PixieWingsItem(name));
    }

    public TOMagicPixies() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ITEMS.register(modBus);

        modBus.addListener(this::addCreative);

        // Because of the nested supplier, the listener is added only on the client, so a server
        // never loads ClientOnly or the renderer class it refers to.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
            modBus.addListener(ClientOnly::clientSetup));
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the tab whose key equals CreativeModeTabs.f_256869_ gets the wings; a new wing also
        // needs a line here and in clientSetup.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(AMETHYST_PIXIE_WINGS);
            event.accept(ROSE_PIXIE_WINGS);
            event.accept(EMERALD_PIXIE_WINGS);
            event.accept(SAPPHIRE_PIXIE_WINGS);
            event.accept(SUNLIT_PIXIE_WINGS);
            event.accept(MOONLIT_PIXIE_WINGS);
        }
    }

    private static final class ClientOnly {
        private static void clientSetup(FMLClientSetupEvent event) {
            // enqueueWork runs these registrations later on the main thread, after item
            // registration, so each get() returns a created item.
            event.enqueueWork(() -> {
                CuriosRendererRegistry.register(AMETHYST_PIXIE_WINGS.get(), PixieWingsCurioRenderer::new);
                CuriosRendererRegistry.register(ROSE_PIXIE_WINGS.get(),     PixieWingsCurioRenderer::new);
                CuriosRendererRegistry.register(EMERALD_PIXIE_WINGS.get(),  PixieWingsCurioRenderer::new);
                CuriosRendererRegistry.register(SAPPHIRE_PIXIE_WINGS.get(), PixieWingsCurioRenderer::new);
                CuriosRendererRegistry.register(SUNLIT_PIXIE_WINGS.get(),   PixieWingsCurioRenderer::new);
                CuriosRendererRegistry.register(MOONLIT_PIXIE_WINGS.get(),  PixieWingsCurioRenderer::new);
            });
        }
    }
}
