// Stand-in for the game's start: loads the mod, then wears, draws and animates the wings its arguments name.
package net.minecraft.client.main;

import static net.minecraftforge.registries.ForgeRegistries.ITEMS;

import java.util.List;

import com.jaldebex.tomagicpixies.PixieWingsItem;
import com.jaldebex.tomagicpixies.TOMagicPixies;
import com.jaldebex.tomagicpixies.client.PixieWingsArmorRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public class Main {
    /**
     * Unlike the game's Main, which starts the client, this loads the mod, prints both tabs'
     * entries and each item's stack size and renderer, then draws and animates each wings variant
     * its arguments name. The words server, sneaking and invisible set the side and the wearer
     * instead, and any other word that names no wings prints unknown.
     */
    public static void main(String[] args) throws Exception {
        List<String> words = List.of(args);
        DistExecutor.side = words.contains("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        new TOMagicPixies();
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new RegisterEvent(ITEMS));
        for (String tab : List.of(CreativeModeTabs.f_256869_, "other")) {
            var event = new BuildCreativeModeTabContentsEvent(tab);
            bus.post(event);
            System.out.println("tab " + tab + ": " + event.entries.stream().map(item -> ((PixieWingsItem) item).getVariant()).toList());
        }
        bus.post(new FMLClientSetupEvent());
        ITEMS.forEach((id, item) -> System.out.println("item " + id + ", stack of " + item.getMaxStackSize()
            + ", curio renderer " + CuriosRendererRegistry.getRenderer(item)));

        LivingEntity player = new LivingEntity();
        player.crouching = words.contains("sneaking");
        player.invisible = words.contains("invisible");
        for (String word : words) {
            if (List.of("sneaking", "invisible", "server").contains(word)) continue;
            if (!(ITEMS.get(new ResourceLocation(TOMagicPixies.MODID, word)) instanceof PixieWingsItem wings)) {
                System.out.println(word + ": unknown");
                continue;
            }
            var buffer = new MultiBufferSource();
            CuriosRendererRegistry.getRenderer(wings).ifPresent(renderer -> renderer.render(new ItemStack(wings),
                new SlotContext("back", player), new PoseStack(), () -> new HumanoidModel<>(new ModelPart()), buffer,
                0xF000F0, 0, 0, 0, 0, 0, 0));
            System.out.println(word + " drawn:" + (buffer.buffers.isEmpty() ? " nothing" : ""));
            buffer.buffers.forEach((type, drawn) -> System.out.println("  " + type.texture() + ", "
                + drawn.vertices.size() + " vertices, first " + drawn.vertices.get(0)));
            var geo = new PixieWingsArmorRenderer().getGeoModel();
            System.out.println("  GeckoLib files " + List.of(geo.getModelResource(wings), geo.getTextureResource(wings), geo.getAnimationResource(wings)));
            for (var stage : wings.getAnimatableInstanceCache().getControllers().get("controller").tick().stages) {
                System.out.println("  plays " + stage + ", in file: " + geo.getAnimation(wings, stage.animationName()));
            }
        }
    }
}
