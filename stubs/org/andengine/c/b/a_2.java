/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

/** A particle system: its emitter, rates, maximum, region, blend function, initializers and modifiers. */
public class a_2 extends org.andengine.c.a_2 {
    public final org.andengine.c.b.a.d emitter;
    public final float rateMin, rateMax;
    public final int maxParticles;
    public final org.andengine.opengl.c.c.b region;
    public final List<org.andengine.c.b.b.a> settings = new ArrayList<>();
    public int srcBlend, dstBlend;

    public a_2(org.andengine.c.b.a.d emitter, float rateMin, float rateMax, int maxParticles, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.a vertexBufferObjectManager) {
        this.emitter = emitter;
        this.rateMin = rateMin;
        this.rateMax = rateMax;
        this.maxParticles = maxParticles;
        this.region = region;
    }

    public void a(int srcBlend, int dstBlend) {
        this.srcBlend = srcBlend;
        this.dstBlend = dstBlend;
    }

    /** Adds an initializer or a modifier. */
    public void a(org.andengine.c.b.b.a setting) {
        settings.add(setting);
    }
}
