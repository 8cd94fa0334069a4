// Stand-in for the game's RenderType: the texture an entity is drawn with.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(ResourceLocation texture) {
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType(texture);
    }
}
