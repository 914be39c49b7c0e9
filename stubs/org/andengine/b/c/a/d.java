/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.b.c.a;

/** The resolution policy that keeps a width to height ratio. */
public class d implements a {
    public final float width, height;

    public d(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
