/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.opengl.c.a.a;

/** An asset placed into an atlas at x, y. */
public class c {
    public final String path;
    public final int x, y;

    public c(String path, int x, int y) {
        this.path = path;
        this.x = x;
        this.y = y;
    }
}
