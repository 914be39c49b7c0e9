/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.b.c;

/** The screen orientation. */
public enum e {
    /**
     * AndEngine also has the fixed orientations; this stub has only these two.
     */
    LANDSCAPE_SENSOR, PORTRAIT_SENSOR
}
