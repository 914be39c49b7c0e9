/*
 * Runs the wallpaper service under Robolectric and checks its effects through the engine objects'
 * public fields. Each test creates the service, which runs onCreate and its whole set-up chain. It
 * then makes a host engine with onCreateEngine and switches its visibility to resume or pause the
 * wallpaper. Settings go straight into the preferences file, and accelerometer samples are pushed
 * through Robolectric's shadow sensor manager, so both reach the wallpaper with no settings screen
 * and no device.
 */
package com.sydevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    private Context context;
    private SensorManager sensorManager;
    private Sensor accelerometer;

    /**
     * Runs before every test. Without a registered accelerometer, getDefaultSensor finds nothing,
     * and the engine then registers no listener, so no tilt sample would arrive.
     */
    @Before
    public void addAccelerometer() {
        context = RuntimeEnvironment.getApplication();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
    }

    /**
     * Arguments come in key, value pairs, so an odd count throws on the last key. Only
     * optionParallax is stored as a boolean, parsed so that only "true" in any case gives true;
     * every other value is stored as a string.
     */
    private void settings(String... keysAndValues) {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i].equals("optionParallax")) {
                editor.putBoolean(keysAndValues[i], Boolean.parseBoolean(keysAndValues[i + 1]));
            } else {
                editor.putString(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        // commit writes synchronously, so the wallpaper sees the values on its very next read.
        editor.commit();
    }

    /**
     * Sends one sample to every listener registered at that moment, with z fixed at gravity and
     * only x and y varying; while nothing is registered the sample goes nowhere.
     */
    private void tilt(float x, float y) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, 9.8f}).setTimestamp(1).build());
    }

    /**
     * The tolerance absorbs float error in the sums the tests write out as expected positions.
     */
    private static void assertAt(float x, float y, org.andengine.c.a_2 entity) {
        assertEquals(x, entity.x, 1e-3);
        assertEquals(y, entity.y, 1e-3);
    }

    /**
     * Lists the background sprite's atlas sources in the order they were added, each as
     * "path@x,y", for example "gfx/bg4.jpg@0,0".
     */
    private static List<String> atlas(WallpaperActivity wallpaper) {
        List<String> paths = new ArrayList<String>();
        for (org.andengine.opengl.c.a.a.c source : ((org.andengine.opengl.c.a.a.a_2) wallpaper.backgroundSprite.region.texture).sources) {
            paths.add(source.path + "@" + source.x + "," + source.y);
        }
        return paths;
    }

    /**
     * Returns the values of the first setting of the given type and fails the test when the system
     * has none.
     */
    private static float[] find(org.andengine.c.a_2 system, Class<?> type) {
        for (org.andengine.c.b.b.a setting : ((org.andengine.c.b.a_2) system).settings) {
            if (type.isInstance(setting)) {
                return setting.values;
            }
        }
        throw new AssertionError("no " + type.getName());
    }

    @Test
    public void startBuildsThePortraitScene() {
        WallpaperActivity wallpaper = Robolectric.buildService(WallpaperActivity.class).create().get();

        // Robolectric's default configuration is portrait, so the portrait sensor orientation and
        // the 560 by 1000 camera are expected.
        org.andengine.b.c.b options = wallpaper.engine.options;
        assertEquals(org.andengine.b.c.e.PORTRAIT_SENSOR, options.orientation);
        assertEquals(560, options.camera.width, 0);
        assertEquals(1000, options.camera.height, 0);
        org.andengine.c.c.e scene = wallpaper.engine.scene;
        assertSame(wallpaper.parallaxBackground, scene.background);
        assertTrue(scene.backgroundOn);
        assertTrue(scene.children.contains(wallpaper.weedEntity));
        assertAt(-270, -50, wallpaper.backgroundSprite);
        // Index 1 shows that the atlas built at create holds more than one source, the second
        // being bg1 at the origin.
        assertEquals("gfx/bg1.jpg@0,0", atlas(wallpaper).get(1));
    }

    @Test
    @Config(qualifiers = "land")
    public void startInLandscapeUsesTheLandscapeCamera() {
        WallpaperActivity wallpaper = Robolectric.buildService(WallpaperActivity.class).create().get();

        assertEquals(org.andengine.b.c.e.LANDSCAPE_SENSOR, wallpaper.engine.options.orientation);
        assertEquals(1000, wallpaper.engine.options.camera.width, 0);
        assertEquals(560, wallpaper.engine.options.camera.height, 0);
        assertAt(-50, -270, wallpaper.backgroundSprite);
    }

    @Test
    public void resumeAppliesTheSettings() {
        WallpaperActivity wallpaper = Robolectric.buildService(WallpaperActivity.class).create().get();
        // The settings are written after create and before the first resume, so this test shows
        // that they are read when the wallpaper becomes visible.
        settings("optionWeedDirection", "up", "optionWeedSpeed", "fast", "optionWeedDensity", "high",
                "optionWeedRotation", "slow", "optionBackground", "bg4", "optionParallax", "false");
        WallpaperService.Engine host = wallpaper.onCreateEngine();

        // Visibility true leads to the service's d(), which both starts the engine and applies the
        // settings.
        host.onVisibilityChanged(true);

        assertTrue(wallpaper.engine.running);
        List<org.andengine.c.a_2> systems = new ArrayList<org.andengine.c.a_2>(wallpaper.weedEntity.children);
        // Three weed systems, each expected to carry the same emitter, rates, maximum and settings
        // below.
        assertEquals(3, systems.size());
        for (org.andengine.c.a_2 child : systems) {
            org.andengine.c.b.a_2 system = (org.andengine.c.b.a_2) child;
            assertSame(wallpaper.topWall, system.emitter);
            assertEquals(4, system.rateMin, 0);
            assertEquals(6, system.rateMax, 0);
            assertEquals(40, system.maxParticles);
            // With direction up, the birth velocity holds x from -50 to 50 and y from -200 to
            // -230.
            assertEquals("[-50.0, 50.0, -200.0, -230.0]", Arrays.toString(find(system, org.andengine.c.b.b.e.class)));
            assertEquals(18, find(system, org.andengine.c.b.c.f.class)[1], 0);
        }
        // After the switch to bg4 the atlas holds only bg4, so it is rebuilt rather than appended
        // to.
        assertEquals(Arrays.asList("gfx/bg4.jpg@0,0"), atlas(wallpaper));
        tilt(0.5f, 0.5f);
        // With optionParallax false, the tilt leaves the sprite at its start position.
        assertAt(-270, -50, wallpaper.backgroundSprite);

        host.onVisibilityChanged(true);
        // A second resume with unchanged settings keeps the very same system objects, because the
        // entity class does not override equals.
        assertEquals(systems, wallpaper.weedEntity.children);
    }

    @Test
    public void pauseStopsTheEngineAndTheAccelerometer() {
        WallpaperActivity wallpaper = Robolectric.buildService(WallpaperActivity.class).create().get();
        WallpaperService.Engine host = wallpaper.onCreateEngine();
        host.onVisibilityChanged(true);

        // Hiding must both stop the engine and unregister the accelerometer listener.
        host.onVisibilityChanged(false);

        assertFalse(wallpaper.engine.running);
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }

    @Test
    public void rotationRescalesTheWeedsAndTheBackground() {
        WallpaperActivity wallpaper = Robolectric.buildService(WallpaperActivity.class).create().get();
        Configuration configuration = new Configuration();

        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        wallpaper.onConfigurationChanged(configuration);
        // 1.79 and 0.56 equal 1000/560 and 560/1000 to two places, the ratios of the two camera
        // shapes.
        assertEquals(1.79f, wallpaper.weedEntity.scaleX, 0);
        assertEquals(0.56f, wallpaper.weedEntity.scaleY, 0);
        assertAt(220, -340, wallpaper.weedEntity);
        assertEquals(1.79f, wallpaper.backgroundSprite.scaleX, 0);
        assertEquals(0.56f, wallpaper.backgroundSprite.scaleY, 0);

        configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
        // Back in portrait, the scale returns to 1 and the weeds return to the origin, so rotation
        // sets values rather than multiplying them.
        wallpaper.onConfigurationChanged(configuration);
        assertEquals(1, wallpaper.weedEntity.scaleX, 0);
        assertEquals(1, wallpaper.weedEntity.scaleY, 0);
        assertAt(0, 0, wallpaper.weedEntity);
        assertEquals(1, wallpaper.backgroundSprite.scaleY, 0);
    }

    @Test
    public void stopStopsTheService() {
        ServiceController<WallpaperActivity> controller = Robolectric.buildService(WallpaperActivity.class).create();

        // Destroying the service is expected to make it call stopSelf.
        controller.destroy();

        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void tiltMovesTheBackgroundByPreviousPlusCurrentTimesStrength() {
        settings("optionParallaxEffect", "medium");
        WallpaperActivity wallpaper = Robolectric.buildService(WallpaperActivity.class).create().get();
        wallpaper.onCreateEngine().onVisibilityChanged(true);

        tilt(0.2f, 0.3f);
        assertAt(-270 + 0.1f * 0.2f * 20, -50 + 0.1f * 0.3f * 20, wallpaper.backgroundSprite);
        tilt(0.3f, -0.4f);
        assertAt(-270 + 0.1f * 0.5f * 20, -50 - 0.1f * 0.1f * 20, wallpaper.backgroundSprite);
    }

    @Test
    public void tiltRules() {
        // A tie at 0.125 goes down to 0.12, while 0.126 goes up to 0.13.
        assertEquals(0.12f, WallpaperActivity.roundFloat(2, 0.125f), 0);
        assertEquals(0.13f, WallpaperActivity.roundFloat(2, 0.126f), 0);

        WallpaperActivity wallpaper = Robolectric.buildService(WallpaperActivity.class).create().get();
        wallpaper.onCreateEngine().onVisibilityChanged(true);

        // small gives 12
        tilt(0.2f, 0.2f);
        // With no setting the strength is 12, so both axes land at 0.1 * 0.2 * 12 = 0.24 past
        // their start: (-269.76,-49.76).
        assertAt(-270 + 0.1f * 0.2f * 12, -50 + 0.1f * 0.2f * 12, wallpaper.backgroundSprite);
        // 0.154 rounds to 0.15, under the threshold: nothing moves and the previous sample stays
        tilt(0.154f, 0.5f);
        assertAt(-270 + 0.1f * 0.2f * 12, -50 + 0.1f * 0.2f * 12, wallpaper.backgroundSprite);
        // The new strength applies from the next sample without a resume. The rejected sample was
        // not kept as the previous one, so the sum is 0.2 + 0.2 = 0.4, giving (-269.2,-49.2).
        settings("optionParallaxEffect", "medium");
        tilt(0.2f, 0.2f);
        assertAt(-270 + 0.1f * 0.4f * 20, -50 + 0.1f * 0.4f * 20, wallpaper.backgroundSprite);
        // anything else gives 28; outside portrait the axes are swapped
        settings("optionParallaxEffect", "large");
        // In rotation 90 the sample (0.6,-0.4) acts as x -0.4 and y 0.6. Added to the previous 0.2
        // this gives x = -270 - 0.56 = -270.56 and y = -50 + 2.24 = -47.76.
        shadowOf(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        tilt(0.6f, -0.4f);
        assertAt(-270 + 0.1f * (0.2f - 0.4f) * 28, -50 + 0.1f * (0.2f + 0.6f) * 28, wallpaper.backgroundSprite);
    }

    @Test
    public void weedAndBackgroundRules() {
        WallpaperActivity wallpaper = Robolectric.buildService(WallpaperActivity.class).create().get();
        WallpaperService.Engine host = wallpaper.onCreateEngine();
        // With direction random, each system emits from centerArea, and systems 1 to 3 use e1 to
        // e3 in order.
        settings("optionWeedDirection", "random", "optionBackground", "bg7");
        host.onVisibilityChanged(true);
        List<org.andengine.c.a_2> systems = new ArrayList<org.andengine.c.a_2>(wallpaper.weedEntity.children);
        for (int i = 0; i < 3; i++) {
            org.andengine.c.b.a_2 system = (org.andengine.c.b.a_2) systems.get(i);
            assertSame(wallpaper.centerArea, system.emitter);
            assertEquals("gfx/e" + (i + 1) + ".png", ((org.andengine.opengl.c.b.a) system.region.texture).path);
        }

        // an unknown direction leaves the weeds alone, an unknown background the atlas
        settings("optionWeedDirection", "sideways", "optionWeedSpeed", "fast", "optionBackground", "bg11");
        // The changed speed has no effect here, since the weeds keep the same objects once the
        // direction is unknown.
        host.onVisibilityChanged(true);

        assertEquals(systems, wallpaper.weedEntity.children);
        assertEquals(Arrays.asList("gfx/bg7.jpg@0,0"), atlas(wallpaper));
    }
}
