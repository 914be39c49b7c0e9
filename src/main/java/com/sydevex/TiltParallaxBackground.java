/*
 * Keeps its layers in the order they were added. Adding a layer records where its entity stands,
 * and every offset call places each entity relative to that recorded start. Offsets are therefore
 * absolute rather than added up across calls.
 */
package com.sydevex;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-colour scene background whose layers shift with the tilt offset: each layer's entity
 * stands at its start position plus the layer's factors times the offset.
 */
public class TiltParallaxBackground extends org.andengine.c.c.a {

    private final List<ParallaxLayer> layers = new ArrayList<ParallaxLayer>();

    public TiltParallaxBackground(float red, float green, float blue) {
        super(red, green, blue);
    }

    public void a(ParallaxLayer layer) {
        // The anchor is taken now, so moving the entity after it is added does not change where
        // later offsets measure from.
        layer.startX = layer.entity.x;
        layer.startY = layer.entity.y;
        layers.add(layer);
    }

    /** Moves every layer's entity by the tilt offset. */
    public void a(float offsetX, float offsetY) {
        for (ParallaxLayer layer : layers) {
            // For example, start (-270,-50), both factors 0.1 and offset (4,6) give
            // (-269.6,-49.4).
            layer.entity.a_(layer.startX + layer.factorX * offsetX, layer.startY + layer.factorY * offsetY);
        }
    }
}
