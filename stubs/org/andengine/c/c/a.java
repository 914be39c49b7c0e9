/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.c;

/** A scene background of one colour. */
public class a {
    public final float red, green, blue;

    public a(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
