/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.opengl.c.c;

/** Makes texture regions. */
public class d {
    /** The whole texture. */
    public static b a(org.andengine.opengl.c.a_2 texture) {
        // The region here records only its origin and has no width or height, unlike the engine's
        // region, which covers the texture's full size.
        return new b(texture, 0, 0);
    }
}
