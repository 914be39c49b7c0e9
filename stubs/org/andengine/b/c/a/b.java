/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.b.c.a;

/** The resolution policy that fills the screen. */
public class b implements a {
}
