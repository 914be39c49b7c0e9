/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.b.c;

/** The engine options. */
public class b {
    public final boolean fullScreen;
    public final e orientation;
    public final org.andengine.b.c.a.a resolutionPolicy;
    public final org.andengine.b.a.a_2 camera;
    public final d part = new d();

    public b(boolean fullScreen, e orientation, org.andengine.b.c.a.a resolutionPolicy, org.andengine.b.a.a_2 camera) {
        this.fullScreen = fullScreen;
        this.orientation = orientation;
        this.resolutionPolicy = resolutionPolicy;
        this.camera = camera;
    }

    public d e() {
        return part;
    }
}
