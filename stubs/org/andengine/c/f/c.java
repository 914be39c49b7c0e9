/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.f;

/** The frame-rate logger, an update handler. */
public class c implements b {
}
