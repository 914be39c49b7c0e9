/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

/** A bitmap atlas: a texture of a size, filled from asset sources. */
public class a_2 extends org.andengine.opengl.c.a_2 {
    public final int width, height;
    public final List<c> sources = new ArrayList<>();

    public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
        super(textureManager, options);
        this.width = width;
        this.height = height;
    }

    /** Clears the sources. */
    public void l() {
        sources.clear();
    }
}
