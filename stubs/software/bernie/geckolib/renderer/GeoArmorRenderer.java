// Stand-in for GeckoLib's GeoArmorRenderer: renders armor through its GeoModel.
package software.bernie.geckolib.renderer;

import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

/**
 * Only holds its model; GeckoLib's renders the armor.
 */
public class GeoArmorRenderer<T extends Item & GeoItem> {
    private final GeoModel<T> model;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }
}
