/*
 * Loads the mod once, fills the item registry and runs client setup. The tests then check the six
 * wings items, their creative tab, the Curios renderer each gets, what it draws and the GeckoLib
 * files it names. Every draw shares POSE but gets a fresh MultiBufferSource, so the drawn vertices
 * can be read back by texture.
 */
package com.jaldebex.tomagicpixies;

import static com.jaldebex.tomagicpixies.TOMagicPixies.ROSE_PIXIE_WINGS;
import static net.minecraftforge.registries.ForgeRegistries.ITEMS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import com.jaldebex.tomagicpixies.client.PixieWingsArmorRenderer;
import com.jaldebex.tomagicpixies.client.PixieWingsCurioRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class TOMagicPixiesTest {
    static final HumanoidModel<LivingEntity> HUMANOID = new HumanoidModel<>(new ModelPart());
    /**
     * Shared by every draw across tests, so a pose left pushed would shift the vertices of every
     * later test.
     */
    static final PoseStack POSE = new PoseStack();
    static IEventBus bus;

    /**
     * RegisterEvent must come before any ROSE_PIXIE_WINGS.get, which throws until the registry is
     * filled.
     */
    @BeforeAll
    static void loadGame() {
        new TOMagicPixies();
        bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new RegisterEvent(ITEMS));
        bus.post(new FMLClientSetupEvent());
    }

    /**
     * Always uses the rose wings' renderer, whatever item is passed, so other items test how it
     * treats a stack it does not match. The lambda acts as the RenderLayerParent, and the buffer
     * keeps one vertex list per RenderType requested, in request order.
     */
    static MultiBufferSource draw(Item item, LivingEntity wearer, EntityModel<LivingEntity> model) {
        MultiBufferSource buffer = new MultiBufferSource();
        CuriosRendererRegistry.getRenderer(ROSE_PIXIE_WINGS.get()).orElseThrow().render(new ItemStack(item),
            new SlotContext("back", wearer), POSE, () -> model, buffer, 0, 0, 0, 0, 0, 0, 0);
        return buffer;
    }

    @Test
    void modListensForRegistryTabsAndClientSetup() {
        // One listener takes each event. The empty map is not ITEMS, so registration adds nothing
        // there, and any renderer registered again replaces the old one because the registry keys
        // renderers by item.
        assertEquals(1, bus.post(new RegisterEvent(Map.of())));
        assertEquals(1, bus.post(new BuildCreativeModeTabContentsEvent("other")));
        assertEquals(1, bus.post(new FMLClientSetupEvent()));
    }

    @Test
    void sixWingItemsNamedByVariantStackToOne() {
        assertEquals(List.of("amethyst_pixie_wings", "rose_pixie_wings", "emerald_pixie_wings", "sapphire_pixie_wings",
            "sunlit_pixie_wings", "moonlit_pixie_wings"), ITEMS.keySet().stream().map(ResourceLocation::path).toList());
        ITEMS.forEach((id, item) -> assertEquals(List.of(id.path(), 1),
            List.of(((PixieWingsItem) item).getVariant(), item.getMaxStackSize())));
    }

    @Test
    void onlyTheirCreativeTabGetsTheWingsInOrder() {
        // ITEMS is a LinkedHashMap, so the expected order is registration order.
        var tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        var other = new BuildCreativeModeTabContentsEvent("other");
        bus.post(tab);
        bus.post(other);
        assertEquals(List.copyOf(ITEMS.values()), tab.entries);
        assertTrue(other.entries.isEmpty());
    }

    @Test
    void clientSetupRegistersACurioRendererForEachWing() {
        ITEMS.values().forEach(item ->
            assertInstanceOf(PixieWingsCurioRenderer.class, CuriosRendererRegistry.getRenderer(item).orElseThrow()));
    }

    @Test
    void wornWingsDrawnWithVariantTextureAndPoseStackLeftBalanced() {
        // A push without its pop would leave a different Pose on top.
        var before = POSE.m_85850_();
        // RenderType is a record, so a fresh one with the same texture finds the buffer drawn with
        // it.
        var drawn = draw(ROSE_PIXIE_WINGS.get(), new LivingEntity(), HUMANOID).buffers.get(RenderType.m_110473_(
            new ResourceLocation("tomagicpixies", "textures/entity/gecko/rose_pixie_wings.png"))).vertices;
        assertEquals(96, drawn.size());
        assertEquals(new Vector3f(-0.487741f, 0.3708717f, 0.1964307f), drawn.get(0).pos());
        drawn.forEach(vertex -> assertEquals(1f, vertex.normal().length(), 1e-5f));
        assertSame(before, POSE.m_85850_());
    }

    @Test
    void sneakOffsetAppliesOutsideTheBodyPart() {
        LivingEntity sneaking = new LivingEntity();
        sneaking.crouching = true;
        ModelPart body = new ModelPart();
        body.x = 16;
        body.zRot = (float) Math.PI;
        var first = draw(ROSE_PIXIE_WINGS.get(), sneaking, new HumanoidModel<>(body)).buffers.values().iterator().next().vertices.get(0);
        assertEquals(1 + 0.487741f, first.pos().x, 1e-5f);
        assertEquals(0.2f - 0.3708717f, first.pos().y, 1e-5f);
    }

    @Test
    void nothingDrawnForInvisibleWearerOtherItemOrModelThatIsNotHumanoid() {
        LivingEntity invisible = new LivingEntity();
        invisible.invisible = true;
        assertTrue(draw(ROSE_PIXIE_WINGS.get(), invisible, HUMANOID).buffers.isEmpty());
        assertTrue(draw(new Item(new Item.Properties()), new LivingEntity(), HUMANOID).buffers.isEmpty());
        assertTrue(draw(ROSE_PIXIE_WINGS.get(), new LivingEntity(), new EntityModel<>()).buffers.isEmpty());
    }

    @Test
    void onlyControllerLoopsFlutterFoundInAnimationFile() throws Exception {
        PixieWingsItem wings = (PixieWingsItem) ROSE_PIXIE_WINGS.get();
        var controllers = wings.getAnimatableInstanceCache().getControllers();
        var stage = controllers.get("controller").tick().stages.get(0);
        assertEquals(1, controllers.size());
        assertEquals("animation.tomagicpixies.pixie_wings.flutter", stage.animationName());
        assertTrue(stage.loop());
        // The animation file named by the model must hold that name with loop true; a missing name
        // gives null and fails.
        assertTrue(new PixieWingsArmorRenderer().getGeoModel().getAnimation(wings, stage.animationName()).get("loop").getAsBoolean());
    }

    @Test
    void armorRendererModelNamesShippedFilesAndTheDrawnTexture() {
        var model = new PixieWingsArmorRenderer().getGeoModel();
        for (Item item : ITEMS.values()) {
            PixieWingsItem wings = (PixieWingsItem) item;
            ResourceLocation texture = model.getTextureResource(wings);
            assertTrue(draw(wings, new LivingEntity(), HUMANOID).buffers.containsKey(RenderType.m_110473_(texture)));
            for (ResourceLocation file : List.of(model.getModelResource(wings), texture, model.getAnimationResource(wings))) {
                assertNotNull(getClass().getResource("/assets/" + file.namespace() + "/" + file.path()));
            }
        }
    }
}
