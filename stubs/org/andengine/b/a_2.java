/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.b;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/** The engine: its options, scene and update handlers, whether it runs, and the accelerometer. */
public class a_2 {
    public final org.andengine.b.c.b options;
    public final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
    public final org.andengine.opengl.d.a vertexBufferObjectManager = new org.andengine.opengl.d.a();
    public final List<org.andengine.c.f.b> updateHandlers = new ArrayList<>();
    public org.andengine.c.c.e scene;
    public boolean running;
    private SensorEventListener accelerometerListener;

    public a_2(org.andengine.b.c.b options) {
        this.options = options;
    }

    public void a(org.andengine.c.f.b updateHandler) {
        updateHandlers.add(updateHandler);
    }

    public void a(org.andengine.c.c.e scene) {
        this.scene = scene;
    }

    /** Starts the engine. */
    public void b() {
        running = true;
    }

    /** Stops the engine. */
    public void c() {
        running = false;
    }

    /** Sends the device's accelerometer samples to the listener; false where there is none. */
    public boolean a(Context context, final org.andengine.input.sensor.a.h listener) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return false;
        }
        // A second call keeps the first listener and ignores the new one; AndEngine switches to
        // the new listener.
        if (accelerometerListener != null) {
            return true;
        }
        accelerometerListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Forwards even while stopped; AndEngine passes samples on only while running.
                listener.b(new org.andengine.input.sensor.a.a(event.values, event.accuracy));
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                // Sends a fresh zeroed sample; AndEngine resends its last sample with the new
                // accuracy.
                listener.a(new org.andengine.input.sensor.a.a(new float[3], accuracy));
            }
        };
        return sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    /** Turns the accelerometer off; false when it was not on. */
    public boolean a(Context context) {
        if (accelerometerListener == null) {
            return false;
        }
        ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(accelerometerListener);
        accelerometerListener = null;
        return true;
    }
}
