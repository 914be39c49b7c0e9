/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.opengl.c;

/** Texture options. */
public class f {
    /**
     * Both presets are distinct empty objects with no filter or wrap settings, unlike the engine's
     * presets, which carry them.
     */
    public static final f f = new f();
    public static final f b = new f();
}
