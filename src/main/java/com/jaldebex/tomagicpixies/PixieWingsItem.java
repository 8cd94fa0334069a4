/*
 * Defines a wing item that carries a variant string and loops a single GeckoLib flutter animation.
 * The variant is fixed when the item is built. The client model and the Curios renderer read it to
 * form texture paths. The per-instance cache holds GeckoLib's animation state for this item.
 */
package com.jaldebex.tomagicpixies;

import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PixieWingsItem extends Item implements GeoItem {

    private static final RawAnimation FLUTTER =
        RawAnimation.begin().thenLoop("animation.tomagicpixies.pixie_wings.flutter");

    private final String variant;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public PixieWingsItem(String variant) {
        super(new Item.Properties().m_41487_(1));
        this.variant = variant;
    }

    public String getVariant() {
        return variant;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate runs each frame and always sets the same looping animation and continues,
        // so the wings never stop or switch animations; 0 is the transition time in ticks.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            state.setAndContinue(FLUTTER);
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
