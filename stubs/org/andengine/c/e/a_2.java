/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.e;

/** A sprite: an entity showing a texture region. */
public class a_2 extends org.andengine.c.a_2 {
    public final org.andengine.opengl.c.c.b region;

    public a_2(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.a vertexBufferObjectManager) {
        a_(x, y);
        this.region = region;
    }
}
