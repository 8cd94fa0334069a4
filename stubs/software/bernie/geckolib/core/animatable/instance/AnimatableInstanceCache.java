// Stand-in for GeckoLib's AnimatableInstanceCache: the controllers its animatable registers.
package software.bernie.geckolib.core.animatable.instance;

import java.util.Map;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

/**
 * Registers controllers when built, whereas GeckoLib waits until a manager is first requested.
 */
public class AnimatableInstanceCache {
    private final AnimatableManager.ControllerRegistrar registrar = new AnimatableManager.ControllerRegistrar();

    public AnimatableInstanceCache(GeoItem animatable) {
        animatable.registerControllers(registrar);
    }

    public Map<String, AnimationController<?>> getControllers() {
        return registrar.controllers;
    }
}
