/*
 * Connects Android's wallpaper lifecycle to the single engine object held in engine. Subclasses
 * supply the options, the engine and the three set-up steps, and onCreate runs them in order.
 * Every Android engine made by onCreateEngine drives that same object, so visibility and touches
 * from any host reach one shared game.
 */
package com.sydevex;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

/**
 * Starts the wallpaper on the engine: onCreate builds the engine from the options of n() and runs
 * the set-up (resources, scene, population) in order, each step from the previous step's callback.
 * The wallpaper becoming visible resumes the game (d()), becoming hidden pauses it (g()).
 */
public abstract class BaseWallpaperService extends WallpaperService {

    /**
     * Null until onCreate sets it; d(), g(), the getters and enableAccelerationSensor all read it,
     * so none of them may run before onCreate.
     */
    protected org.andengine.b.a_2 engine;

    public abstract org.andengine.b.c.b n();

    public abstract org.andengine.b.a_2 a(org.andengine.b.c.b engineOptions);

    public abstract void a(org.andengine.e.b pOnCreateResourcesCallback);

    public abstract void a(org.andengine.e.c pOnCreateSceneCallback);

    public abstract void a(org.andengine.c.c.e pScene, org.andengine.e.d pOnPopulateSceneCallback);

    @Override
    public void onCreate() {
        super.onCreate();
        // n() is evaluated before the subclass's a(options). The engine is stored before the
        // set-up chain starts because the scene callback below uses it.
        engine = a(n());
        // Each step goes on only if the subclass invokes the callback it was given. The scene
        // reaches the engine before population starts, and the population callback ends the chain.
        a(() -> a(scene -> {
            engine.a(scene);
            a(scene, () -> { });
        }));
    }

    @Override
    public Engine onCreateEngine() {
        // A fresh Android engine on each call, but all of them act on the one shared engine field.
        return new Engine() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    d();
                } else {
                    g();
                }
            }

            @Override
            public void onTouchEvent(MotionEvent event) {
                // Checked on every event, so a service that does not implement
                // WallpaperTouchListener simply drops its touches.
                if (BaseWallpaperService.this instanceof WallpaperTouchListener) {
                    ((WallpaperTouchListener) BaseWallpaperService.this).onTouch(event);
                }
            }
        };
    }

    /** Resumes the game. */
    public void d() {
        engine.b();
    }

    /** Pauses the game. */
    public void g() {
        engine.c();
    }

    public org.andengine.opengl.c.e getTextureManager() {
        return engine.textureManager;
    }

    public org.andengine.opengl.d.a getVertexBufferObjectManager() {
        return engine.vertexBufferObjectManager;
    }

    /** Has the engine send accelerometer samples to the listener; false without an accelerometer. */
    public boolean enableAccelerationSensor(org.andengine.input.sensor.a.h listener) {
        return engine.a(this, listener);
    }
}
