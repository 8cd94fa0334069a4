// Stand-in for the game's VertexConsumer: keeps the vertices it is given, moved by the matrices passed.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class VertexConsumer {
    public record Vertex(Vector3f pos, Vector3f normal) {
    }

    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f pos, normal;

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        pos = pose.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    /**
     * Colour, texture coordinates, overlay and light are ignored here, whereas the game's vertex
     * consumers write them into each vertex.
     */
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        return this;
    }

    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    public VertexConsumer m_86008_(int overlay) {
        return this;
    }

    public VertexConsumer m_85969_(int light) {
        return this;
    }

    public VertexConsumer m_252939_(Matrix3f normalMatrix, float x, float y, float z) {
        normal = normalMatrix.transform(new Vector3f(x, y, z));
        return this;
    }

    public void m_5752_() {
        vertices.add(new Vertex(pos, normal));
    }
}
