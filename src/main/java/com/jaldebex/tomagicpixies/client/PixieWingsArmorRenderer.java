/*
 * Builds a GeckoLib armor renderer for the wing items, taking its paths from PixieWingsGeoModel.
 */
package com.jaldebex.tomagicpixies.client;

import com.jaldebex.tomagicpixies.PixieWingsItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class PixieWingsArmorRenderer extends GeoArmorRenderer<PixieWingsItem> {
    public PixieWingsArmorRenderer() {
        super(new PixieWingsGeoModel());
    }
}
