/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.e;

/** Called with the scene once it is made. */
public interface c {
    void a(org.andengine.c.c.e scene);
}
