/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.b.b;

/** A particle initializer or modifier, with the values it was given. */
public class a {
    public final float[] values;

    protected a(float... values) {
        this.values = values;
    }
}
