// Stand-in for the game's CreativeModeTabs: the key of the tab the wings go in.
package net.minecraft.world.item;

public class CreativeModeTabs {
    public static final String f_256869_ = "f_256869_";
}
