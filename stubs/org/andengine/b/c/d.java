/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.b.c;

/** A part of the engine options that is switched on or off. */
public class d {
    public boolean on;

    public void a(boolean on) {
        this.on = on;
    }
}
