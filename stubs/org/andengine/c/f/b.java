/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.f;

/** An update handler the engine keeps; no frame loop runs here. */
public interface b {
}
