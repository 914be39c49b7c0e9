/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.input.sensor.a;

/** Receives acceleration data. */
public interface h {
    /** The accuracy changed. */
    void a(a data);

    /** A new sample. */
    void b(a data);
}
