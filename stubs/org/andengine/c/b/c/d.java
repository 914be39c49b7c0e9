/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.b.c;

/** A particle's lifetime in seconds. */
public class d extends org.andengine.c.b.b.a {
    public d(float seconds) {
        super(seconds, seconds);
    }

    public d(float min, float max) {
        super(min, max);
    }
}
