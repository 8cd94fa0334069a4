/*
 * Draws equipped wings as a Curios layer by writing a fixed set of textured quads straight into a
 * vertex buffer. render skips entities, stacks and parent models it can't handle, picks the
 * texture from the item's variant and positions the pose for sneaking and the body. It then hands
 * each quad to emitQuad, which computes one flat normal per face and sends the four corners to
 * emitVertex. The two static tables are shared by every call.
 */
package com.jaldebex.tomagicpixies.client;

import com.jaldebex.tomagicpixies.PixieWingsItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * The suppression is needed because the model is matched against HumanoidModel without type
 * arguments.
 */
@SuppressWarnings("rawtypes")
public class PixieWingsCurioRenderer implements ICurioRenderer {

    /**
     * There are thirty-two positions in groups of eight: QUADS builds six faces each from vertices
     * 0–7, 8–15, 16–23 and 24–31, which makes four thin boxes.
     */
    private static final float[][] VERTICES = {
        {-0.0547512f, 0.3081867f, 0.1891531f},
        {-0.0544987f, 0.3099834f, 0.1964303f},
        {-0.4879935f, 0.3690749f, 0.1891535f},
        {-0.487741f,  0.3708717f, 0.1964307f},
        {-0.1260686f, -0.1992638f, 0.3169178f},
        {-0.1258161f, -0.1974671f, 0.324195f},
        {-0.5593109f, -0.1383756f, 0.3169182f},
        {-0.5590584f, -0.1365788f, 0.3241954f},
        {0.1313773f,  -0.2016357f, 0.314076f},
        {0.1313774f,  -0.199821f,  0.321353f},
        {0.5651344f,  -0.1462266f, 0.3002607f},
        {0.5651345f,  -0.1444118f, 0.3075383f},
        {0.0624431f,  0.3064179f,  0.187404f},
        {0.0624432f,  0.3082325f,  0.194681f},
        {0.4962003f,  0.3618269f,  0.1735887f},
        {0.4962003f,  0.3636417f,  0.1808664f},
        {-0.3974742f, 0.3613434f, 0.2485884f},
        {-0.3963178f, 0.3615595f, 0.2559952f},
        {-0.0696951f, 0.4498514f, 0.1948176f},
        {-0.0685387f, 0.4500676f, 0.202225f},
        {-0.5050379f, 0.7627765f, 0.2536664f},
        {-0.5038809f, 0.7629924f, 0.2610732f},
        {-0.1772588f, 0.8512844f, 0.1998956f},
        {-0.1761019f, 0.8515006f, 0.2073031f},
        {0.495581f,   0.786131f,  0.2397139f},
        {0.4944716f,  0.7865225f, 0.2471212f},
        {0.1638935f,  0.8588052f, 0.186178f},
        {0.162784f,   0.8591961f, 0.1935855f},
        {0.4054247f,  0.3804796f, 0.2476231f},
        {0.4043152f,  0.3808704f, 0.25503f},
        {0.0737378f,  0.4531531f, 0.1940874f},
        {0.0726276f,  0.453544f,  0.2014943f}
    };

    // Each quad corner is {vertex index, u, v}.
    private static final float[][][] QUADS = {
        {{3.0f, 1.0f, 1.0f}, {1.0f, 1.0f, 0.984375f}, {0.0f, 0.984375f, 0.984375f}, {2.0f, 0.984375f, 1.0f}},
        {{6.0f, 1.0f, 1.0f}, {4.0f, 1.0f, 0.984375f}, {5.0f, 0.984375f, 0.984375f}, {7.0f, 0.984375f, 1.0f}},
        {{0.0f, 1.0f, 1.0f}, {1.0f, 1.0f, 0.984375f}, {5.0f, 0.984375f, 0.984375f}, {4.0f, 0.984375f, 1.0f}},
        {{3.0f, 1.0f, 1.0f}, {2.0f, 1.0f, 0.984375f}, {6.0f, 0.984375f, 0.984375f}, {7.0f, 0.984375f, 1.0f}},
        {{2.0f, 0.5f, 0.5f}, {0.0f, 0.5f, 0.0f},      {4.0f, 1.0f, 0.0f},         {6.0f, 1.0f, 0.5f}},
        {{7.0f, 1.0f, 0.5f}, {5.0f, 1.0f, 0.0f},      {1.0f, 0.5f, 0.0f},         {3.0f, 0.5f, 0.5f}},
        {{11.0f, 1.0f, 1.0f}, {9.0f, 1.0f, 0.984375f}, {8.0f, 0.984375f, 0.984375f}, {10.0f, 0.984375f, 1.0f}},
        {{14.0f, 1.0f, 1.0f}, {12.0f, 1.0f, 0.984375f}, {13.0f, 0.984375f, 0.984375f},{15.0f, 0.984375f, 1.0f}},
        {{8.0f, 1.0f, 1.0f},  {9.0f, 1.0f, 0.984375f}, {13.0f, 0.984375f, 0.984375f}, {12.0f, 0.984375f, 1.0f}},
        {{11.0f, 1.0f, 1.0f}, {10.0f, 1.0f, 0.984375f},{14.0f, 0.984375f, 0.984375f}, {15.0f, 0.984375f, 1.0f}},
        {{10.0f, 0.0f, 0.5f}, {8.0f, 0.0f, 0.0f},      {12.0f, 0.5f, 0.0f},         {14.0f, 0.5f, 0.5f}},
        {{15.0f, 0.5f, 0.5f}, {13.0f, 0.5f, 0.0f},     {9.0f, 0.0f, 0.0f},          {11.0f, 0.0f, 0.5f}},
        {{19.0f, 1.0f, 1.0f}, {17.0f, 1.0f, 0.984375f}, {16.0f, 0.984375f, 0.984375f}, {18.0f, 0.984375f, 1.0f}},
        {{22.0f, 1.0f, 1.0f}, {20.0f, 1.0f, 0.984375f}, {21.0f, 0.984375f, 0.984375f}, {23.0f, 0.984375f, 1.0f}},
        {{16.0f, 1.0f, 1.0f}, {17.0f, 1.0f, 0.984375f}, {21.0f, 0.984375f, 0.984375f}, {20.0f, 0.984375f, 1.0f}},
        {{19.0f, 1.0f, 1.0f}, {18.0f, 1.0f, 0.984375f}, {22.0f, 0.984375f, 0.984375f}, {23.0f, 0.984375f, 1.0f}},
        {{18.0f, 0.5f, 1.0f}, {16.0f, 0.5f, 0.5f},     {20.0f, 1.0f, 0.5f},         {22.0f, 1.0f, 1.0f}},
        {{23.0f, 1.0f, 1.0f}, {21.0f, 1.0f, 0.5f},     {17.0f, 0.5f, 0.5f},         {19.0f, 0.5f, 1.0f}},
        {{27.0f, 1.0f, 1.0f}, {25.0f, 1.0f, 0.984375f}, {24.0f, 0.984375f, 0.984375f}, {26.0f, 0.984375f, 1.0f}},
        {{30.0f, 1.0f, 1.0f}, {28.0f, 1.0f, 0.984375f}, {29.0f, 0.984375f, 0.984375f}, {31.0f, 0.984375f, 1.0f}},
        {{24.0f, 1.0f, 1.0f}, {25.0f, 1.0f, 0.984375f}, {29.0f, 0.984375f, 0.984375f}, {28.0f, 0.984375f, 1.0f}},
        {{27.0f, 1.0f, 1.0f}, {26.0f, 1.0f, 0.984375f}, {30.0f, 0.984375f, 0.984375f}, {31.0f, 0.984375f, 1.0f}},
        {{26.0f, 0.0f, 1.0f}, {24.0f, 0.0f, 0.5f},     {28.0f, 0.5f, 0.5f},         {30.0f, 0.5f, 1.0f}},
        {{31.0f, 0.5f, 1.0f}, {29.0f, 0.5f, 0.5f},     {25.0f, 0.0f, 0.5f},         {27.0f, 0.0f, 1.0f}}
    };

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource buffer,
            int packedLight, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch) {

        LivingEntity entity = slotContext.entity();
        // Nothing is drawn when entity.m_20145_() is true, and stacks holding another item are
        // skipped; wingsItem supplies the variant for the texture.
        if (entity.m_20145_()) return;
        if (!(stack.m_41720_() instanceof PixieWingsItem wingsItem)) return;

        M model = renderLayerParent.m_7200_();
        // The renderer needs humanoidModel.f_102810_ for positioning, so any other parent model
        // returns without drawing.
        if (!(model instanceof HumanoidModel humanoidModel)) return;

        // This path is built as in PixieWingsGeoModel.getTextureResource, so both renderers share
        // one texture per variant.
        ResourceLocation loc = new ResourceLocation(
            "tomagicpixies", "textures/entity/gecko/" + wingsItem.getVariant() + ".png");
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(loc));

        // The transforms that the loop reads are applied between this call and the closing
        // m_85849_, and both calls must stay paired.
        matrixStack.m_85836_();
        ICurioRenderer.translateIfSneaking(matrixStack, entity);
        // matrixStack goes to humanoidModel.f_102810_ before the pose is read, so whatever that
        // part applies is captured below.
        humanoidModel.f_102810_.m_104299_(matrixStack);

        // Both matrices are read once, after every transform, and reused for all 24 quads; reading
        // them earlier would leave out the sneaking and body steps.
        Matrix4f pose = matrixStack.m_85850_().m_252922_();
        Matrix3f normal = matrixStack.m_85850_().m_252943_();

        for (float[][] quad : QUADS) {
            emitQuad(consumer, pose, normal, quad, packedLight);
        }

        matrixStack.m_85849_();
    }

    /**
     * Only the first three corners set the normal, so each face is lit as flat and its fourth
     * corner must lie in that plane; corner order in QUADS decides which way the normal points.
     */
    private static void emitQuad(VertexConsumer consumer, Matrix4f pose, Matrix3f normalMatrix,
                                  float[][] quad, int light) {
        float[] v0 = VERTICES[(int) quad[0][0]];
        float[] v1 = VERTICES[(int) quad[1][0]];
        float[] v2 = VERTICES[(int) quad[2][0]];

        // Face normal from the cross product of two edges; falls back to +Y for degenerate quads.
        float ux = v1[0] - v0[0], uy = v1[1] - v0[1], uz = v1[2] - v0[2];
        float vx = v2[0] - v0[0], vy = v2[1] - v0[1], vz = v2[2] - v0[2];
        float nx = uy * vz - uz * vy;
        float ny = uz * vx - ux * vz;
        float nz = ux * vy - uy * vx;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        // len is compared before normalizing, so the threshold is on edge-product size. In the
        // first quad, edges from vertex 3 run about 0.43 long but only about 0.007 apart in z,
        // which gives len near 0.0033; that is far above 1e-6, so the normal is normalized.
        if (len < 1e-6f) { nx = 0f; ny = 1f; nz = 0f; }
        else { nx /= len; ny /= len; nz /= len; }

        // Each corner's float index is cast to int, so it must be a whole number from 0 to 31.
        for (int i = 0; i < 4; i++) {
            float[] pos = VERTICES[(int) quad[i][0]];
            emitVertex(consumer, pose, normalMatrix, pos, quad[i][1], quad[i][2], light, nx, ny, nz);
        }
    }

    /**
     * All corners share the same color values, overlay, packed light and face normal; only
     * position and u, v differ.
     */
    private static void emitVertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normalMatrix,
                                    float[] pos, float u, float v, int light,
                                    float nx, float ny, float nz) {
        consumer.m_252986_(pose, pos[0], pos[1], pos[2])
            .m_6122_(255, 255, 255, 255)
            .m_7421_(u, v)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(light)
            .m_252939_(normalMatrix, nx, ny, nz)
            .m_5752_();
    }
}
