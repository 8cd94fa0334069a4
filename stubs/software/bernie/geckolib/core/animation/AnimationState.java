// Stand-in for GeckoLib's AnimationState: what a controller's handler sets to play.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T> {
    RawAnimation animation;

    public PlayState setAndContinue(RawAnimation animation) {
        this.animation = animation;
        return PlayState.CONTINUE;
    }
}
