/*
 * Holds only the name of the preferences file that the wallpaper's settings are written to.
 */
package com.sydevex;

import android.app.Activity;

public class MainActivity extends Activity {

    /** Name of the shared preferences file that holds the wallpaper's settings. */
    public static final String PREFS_NAME = "WallpaperSettings";
}
