/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.opengl.c.a.a;

import android.content.Context;

/** Makes atlas regions from assets. */
public class b {
    /** Adds the asset as a source of the atlas at x, y and returns its region. */
    public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String assetPath, int x, int y) {
        // The context is ignored and the asset is never opened, so a missing file or a source
        // lying outside the atlas passes unnoticed here, unlike the engine's atlas, which rejects
        // a source that does not fit.
        atlas.sources.add(new c(assetPath, x, y));
        return new org.andengine.opengl.c.c.b(atlas, x, y);
    }
}
