/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.opengl.c;

/** A texture. */
public class a_2 {
    public final f options;
    public boolean loaded;

    public a_2(e textureManager, f options) {
        this.options = options;
    }

    /** Loads the texture. */
    public void f() {
        // This only sets a flag, and the constructor drops the texture manager, so nothing is
        // queued for loading, unlike the engine, whose load hands the texture to its texture
        // manager.
        loaded = true;
    }
}
