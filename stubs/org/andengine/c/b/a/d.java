/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.b.a;

/** A rectangle emitter. */
public class d {
    public final float centreX, centreY, width, height;

    public d(float centreX, float centreY, float width, float height) {
        this.centreX = centreX;
        this.centreY = centreY;
        this.width = width;
        this.height = height;
    }
}
