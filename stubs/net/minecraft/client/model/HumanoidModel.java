// Stand-in for the game's HumanoidModel: its body part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102810_;

    public HumanoidModel(ModelPart body) {
        f_102810_ = body;
    }
}
