/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

/** An entity: its children, position and scale. */
public class a_2 {
    public final List<a_2> children = new ArrayList<>();
    public float x, y;
    public float scaleX = 1, scaleY = 1;

    /** Attaches a child. */
    public void b(a_2 child) {
        // Adds even a child that already has a parent; AndEngine throws instead.
        children.add(child);
    }

    /** Detaches all children. */
    public void q() {
        children.clear();
    }

    public void e(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public void d(float scaleX) {
        this.scaleX = scaleX;
    }

    public void c(float scaleY) {
        this.scaleY = scaleY;
    }

    public void a_(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
