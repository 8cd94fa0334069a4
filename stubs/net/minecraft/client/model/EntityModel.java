// Stand-in for the game's EntityModel, a model that has no body part.
package net.minecraft.client.model;

public class EntityModel<T> {
}
