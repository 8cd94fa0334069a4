// Stand-in for the game's LivingEntity: whether it is invisible or crouching.
package net.minecraft.world.entity;

public class LivingEntity {
    public boolean invisible;
    public boolean crouching;

    public boolean m_20145_() {
        return invisible;
    }
}
