/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.opengl.c.b;

import android.content.res.AssetManager;

import java.io.IOException;

/** A texture from an asset file; a missing file throws IOException. */
public class a extends org.andengine.opengl.c.a_2 {
    public final String path;

    public a(org.andengine.opengl.c.e textureManager, AssetManager assets, String path, org.andengine.opengl.c.f options) throws IOException {
        super(textureManager, options);
        // The asset is opened only to prove it exists and is closed at once; no image is decoded,
        // unlike the engine, which reads the image to learn its size.
        assets.open(path).close();
        this.path = path;
    }
}
