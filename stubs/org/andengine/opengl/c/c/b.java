/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.opengl.c.c;

/** A region of a texture, from x, y. */
public class b {
    public final org.andengine.opengl.c.a_2 texture;
    public final int x, y;

    public b(org.andengine.opengl.c.a_2 texture, int x, int y) {
        this.texture = texture;
        this.x = x;
        this.y = y;
    }
}
