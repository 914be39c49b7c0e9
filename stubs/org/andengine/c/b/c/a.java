/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.b.c;

/** Alpha over a time span. */
public class a extends org.andengine.c.b.b.a {
    public a(float fromTime, float toTime, float from, float to) {
        super(fromTime, toTime, from, to);
    }
}
