/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.b.b;

/** Velocity at birth. */
public class e extends a {
    public e(float minX, float maxX, float minY, float maxY) {
        super(minX, maxX, minY, maxY);
    }
}
