/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.input.sensor.a;

/** One acceleration sample. */
public class a {
    public final float[] values;
    public int accuracy;

    public a(float[] values, int accuracy) {
        this.values = values;
        this.accuracy = accuracy;
    }

    public float a() {
        return values[0];
    }

    public float b() {
        return values[1];
    }

    public void a(int accuracy) {
        this.accuracy = accuracy;
    }
}
