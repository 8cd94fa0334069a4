// Stand-in for the game's RenderLayerParent: hands its model to the layers that draw on it.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public interface RenderLayerParent<T extends LivingEntity, M extends EntityModel<T>> {
    M m_7200_();
}
