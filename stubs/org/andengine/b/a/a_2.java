/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.b.a;

/** The camera. */
public class a_2 {
    public final float x, y, width, height;

    public a_2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
