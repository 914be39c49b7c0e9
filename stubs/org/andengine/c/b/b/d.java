/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.b.b;

/** Scale at birth. */
public class d extends a {
    public d(float min, float max) {
        super(min, max);
    }
}
