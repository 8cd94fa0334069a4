// Stand-in for GeckoLib's AnimationController: asks its handler, each tick, which animation plays.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoItem> {
    final String name;
    private final AnimationStateHandler<T> handler;

    /**
     * transitionTicks is ignored here; GeckoLib uses it to blend into a new animation.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public RawAnimation tick() {
        AnimationState<T> state = new AnimationState<>();
        return handler.handle(state) == PlayState.CONTINUE ? state.animation : null;
    }

    public interface AnimationStateHandler<A extends GeoItem> {
        PlayState handle(AnimationState<A> state);
    }
}
