/*
 * A plain holder that TiltParallaxBackground reads and writes through package access; the
 * constructor leaves the start fields at 0 for the background to fill.
 */
package com.sydevex;

/**
 * An entity of a TiltParallaxBackground and how far it moves per unit of tilt on each axis.
 */
public class ParallaxLayer {

    /**
     * Multiplied by the offset on its axis; 0 keeps the entity still on that axis.
     */
    final float factorX;
    final float factorY;
    final org.andengine.c.a_2 entity;

    // where the entity stood when the layer was added to a background
    float startX;
    float startY;

    public ParallaxLayer(float factorX, float factorY, org.andengine.c.a_2 entity) {
        this.factorX = factorX;
        this.factorY = factorY;
        this.entity = entity;
    }
}
