/*
 * Plays the whole wallpaper lifecycle once and prints what it sees instead of asserting. Options
 * come from -D system properties and are written to the preferences file before the service
 * exists. A shadow accelerometer is added, and the service is created and made visible. The
 * background atlas, the sprite and each weed system are printed. Then the tilt samples are sent,
 * the service is switched to landscape, hidden and destroyed, with the resulting state printed
 * after each step.
 */
package com.sydevex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The host example: plays the part of Android's wallpaper picker under Robolectric. Run by the
 * README's start command, e.g.
 * mvn -q test -Dtest=WallpaperHost -DoptionWeedDirection=up -DoptionBackground=bg4 -Dtilt=0.3,0.4;0.5,-0.6
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {

    /**
     * Only these keys are read from system properties; any other -D option is ignored.
     */
    private static final String[] OPTIONS = {"optionBackground", "optionParallaxEffect", "optionParallax",
            "optionWeedSpeed", "optionWeedDensity", "optionWeedDirection", "optionWeedRotation"};

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();

        // the settings screen's part: the options given on the command line
        SharedPreferences.Editor settings = context.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE).edit();
        for (String option : OPTIONS) {
            String value = System.getProperty(option);
            // An option not given on the command line is left out of the preferences file
            // entirely.
            if (value == null) {
                continue;
            }
            if (option.equals("optionParallax")) {
                // Boolean.parseBoolean gives true only for "true" in any case, so a value such as
                // "yes" turns parallax off.
                settings.putBoolean(option, Boolean.parseBoolean(value));
            } else {
                settings.putString(option, value);
            }
            System.out.println("setting " + option + " = " + value);
        }
        // Committed before the service is built, so the values are present at its first resume.
        settings.commit();

        // the device and the wallpaper picker's part
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Registered before the service is created, so the accelerometer is already there when the
        // wallpaper asks for it.
        shadowOf(sensorManager).addSensor(accelerometer);
        ServiceController<WallpaperActivity> controller = Robolectric.buildService(WallpaperActivity.class).create();
        WallpaperActivity wallpaper = controller.get();
        WallpaperService.Engine host = wallpaper.onCreateEngine();
        // Visibility true resumes the wallpaper, which applies the settings and starts receiving
        // samples.
        host.onVisibilityChanged(true);

        for (org.andengine.opengl.c.a.a.c source : ((org.andengine.opengl.c.a.a.a_2) wallpaper.backgroundSprite.region.texture).sources) {
            System.out.println("background atlas: " + source.path + " at " + source.x + "," + source.y);
        }
        System.out.println("background sprite at " + position(wallpaper.backgroundSprite));
        // Systems are numbered from 1 in the order they are attached to weedEntity.
        int number = 1;
        for (org.andengine.c.a_2 child : wallpaper.weedEntity.children) {
            org.andengine.c.b.a_2 system = (org.andengine.c.b.a_2) child;
            System.out.println("weed system " + number++ + ": " + ((org.andengine.opengl.c.b.a) system.region.texture).path
                    + " from (" + system.emitter.centreX + "," + system.emitter.centreY + ")"
                    + ", rate " + system.rateMin + "-" + system.rateMax + ", at most " + system.maxParticles
                    + ", velocity " + values(system, org.andengine.c.b.b.e.class)
                    + ", rotation " + values(system, org.andengine.c.b.c.f.class));
        }

        // The property takes samples separated by ";" and axes by ",". The default sends (0.3,0.4)
        // and then (0.5,-0.6), each with z at 9.8. A sample without a comma throws at axes[1], and
        // a non-number throws NumberFormatException.
        for (String sample : System.getProperty("tilt", "0.3,0.4;0.5,-0.6").split(";")) {
            String[] axes = sample.split(",");
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{Float.parseFloat(axes[0]), Float.parseFloat(axes[1]), 9.8f})
                    .setTimestamp(System.nanoTime()).build());
            System.out.println("tilt " + sample + ": background sprite at " + position(wallpaper.backgroundSprite));
        }

        Configuration landscape = new Configuration();
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The configuration goes straight to onConfigurationChanged; Robolectric's own display and
        // qualifiers stay unchanged.
        wallpaper.onConfigurationChanged(landscape);
        System.out.println("landscape: weeds scaled " + wallpaper.weedEntity.scaleX + "x" + wallpaper.weedEntity.scaleY
                + " at " + position(wallpaper.weedEntity) + ", background sprite scaled "
                + wallpaper.backgroundSprite.scaleX + "x" + wallpaper.backgroundSprite.scaleY);

        host.onVisibilityChanged(false);
        // Prints true if any sensor listener is still registered after hiding.
        System.out.println("hidden: accelerometer registered " + !shadowOf(sensorManager).getListeners().isEmpty());
        controller.destroy();
        System.out.println("destroyed");
    }

    private static String position(org.andengine.c.a_2 entity) {
        return "(" + entity.x + "," + entity.y + ")";
    }

    /**
     * Unlike the test's find, a missing setting gives "none" here, so the printout goes on.
     */
    private static String values(org.andengine.c.b.a_2 system, Class<?> type) {
        for (org.andengine.c.b.b.a setting : system.settings) {
            if (type.isInstance(setting)) {
                return Arrays.toString(setting.values);
            }
        }
        return "none";
    }
}
