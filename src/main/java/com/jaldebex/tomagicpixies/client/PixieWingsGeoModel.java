/*
 * Points GeckoLib at one geometry file and one animation file for all variants, and at a texture
 * chosen by the item's variant.
 */
package com.jaldebex.tomagicpixies.client;

import com.jaldebex.tomagicpixies.PixieWingsItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PixieWingsGeoModel extends GeoModel<PixieWingsItem> {

    @Override
    public ResourceLocation getModelResource(PixieWingsItem item) {
        return new ResourceLocation("tomagicpixies", "geo/pixie_wings.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PixieWingsItem item) {
        // moonlit_pixie_wings resolves to textures/entity/gecko/moonlit_pixie_wings.png, the same
        // path the Curios renderer builds.
        return new ResourceLocation(
            "tomagicpixies",
            "textures/entity/gecko/" + item.getVariant() + ".png"
        );
    }

    @Override
    public ResourceLocation getAnimationResource(PixieWingsItem item) {
        return new ResourceLocation("tomagicpixies", "animations/pixie_wings.animation.json");
    }
}
