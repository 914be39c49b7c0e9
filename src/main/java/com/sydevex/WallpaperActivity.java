/*
 * Runs a tilt-driven live wallpaper on the AndEngine library: a parallax background showing one
 * chosen picture, plus three weed systems grouped under weedEntity. n() picks the camera size and
 * engine options from the display shape. The resource callback loads the textures. The scene
 * callback builds mainScene and its background from the stored options. The populate callback then
 * adds weedEntity. Each acceleration reading in b() becomes a background offset scaled by the
 * parallax option. d() rereads every option, rebuilds the weed systems through applyWeedSettings()
 * when a weed option changed, and reloads the chosen picture. onConfigurationChanged() adjusts
 * weedEntity and the sprite when the device turns away from or back to the orientation n()
 * recorded.
 */
package com.sydevex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;
import java.math.BigDecimal;

import org.andengine.c.b.a_2;

public class WallpaperActivity extends BaseWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener, WallpaperTouchListener, org.andengine.input.sensor.a.h {

    /**
     * Set in n() to 1000 by 560 when the display is wider than tall, and to 560 by 1000 otherwise;
     * in both cases the longer side matches the 1000-unit span of centerArea and the walls.
     */
    private int CAMERA_WIDTH;
    private int CAMERA_HEIGHT;


    // variables
    public static boolean active = false;

    /**
     * Created in n() from the two fields above, with a 220 offset on the shorter axis; 220 equals
     * (1000 - 560) / 2.
     */
    private org.andengine.b.a.a_2 camera;
    /**
     * Created in the scene callback; the populate callback adds weedEntity to it, so that callback
     * needs the scene callback to have run first.
     */
    private org.andengine.c.c.e mainScene;

    /**
     * weed variables
     */
    org.andengine.c.a_2 weedEntity;
    /**
     * Set by applyWeedSettings() from the density option: low gives 1 to 3 with weedCount 20,
     * normal gives 2 to 4 with 30, and high gives 4 to 6 with 40. All three values go unchanged
     * into each weed system's constructor.
     */
    private float weedDensityMin;
    private float weedDensityMax;
    private int weedCount;

    // parallax background
    TiltParallaxBackground parallaxBackground;

    // backgrounds
    private org.andengine.opengl.c.c.b bgRegion0;
    /**
     * Each of bgRegion1 to bgRegion10 comes from gfx/bgN.jpg with the same N; the scene callback
     * picks one by matching selectedBackground against "bg1" to "bg10".
     */
    private org.andengine.opengl.c.c.b bgRegion1;
    private org.andengine.opengl.c.c.b bgRegion2;
    private org.andengine.opengl.c.c.b bgRegion3;
    private org.andengine.opengl.c.c.b bgRegion4;
    private org.andengine.opengl.c.c.b bgRegion5;
    private org.andengine.opengl.c.c.b bgRegion6;
    private org.andengine.opengl.c.c.b bgRegion7;
    private org.andengine.opengl.c.c.b bgRegion8;
    private org.andengine.opengl.c.c.b bgRegion9;
    private org.andengine.opengl.c.c.b bgRegion10;
    // eyecandy
    private org.andengine.opengl.c.a.a.a_2 backgroundAtlas;
    /**
     * Loaded from gfx/e1.png, e2.png and e3.png in the resource callback; weedRegion1 to
     * weedRegion3 are taken from these, and each region feeds one of the three weed systems.
     */
    private org.andengine.opengl.c.a_2 weedTexture1;
    private org.andengine.opengl.c.a_2 weedTexture2;
    private org.andengine.opengl.c.a_2 weedTexture3;
    private org.andengine.opengl.c.c.b weedRegion1;
    private org.andengine.opengl.c.c.b weedRegion2;
    private org.andengine.opengl.c.c.b weedRegion3;


    // ---------- Settings
    private SharedPreferences prefs;

    /**
     * Compared case-insensitively with "bg1" to "bg10"; any other value creates no sprite in the
     * scene callback and reloads nothing in d().
     */
    String selectedBackground;
    /**
     * Reread from preferences on each call of b(): "small" gives strength 12, "medium" gives 20,
     * and any other value gives 28.
     */
    String selectedParallaxEffect;

    /**
     * Read from preferences in the scene callback and again in d(); applyWeedSettings() turns
     * these into numbers and compares them with the last* copies to decide whether to rebuild.
     */
    String selectedWeedSpeed;
    String selectedWeedDensity;
    String selectedWeedDirection;
    String selectedWeedRotation;

    /**
     * Read in d() from "optionParallax", with true as the default; when it is false, d() does not
     * call enableAccelerationSensor(this).
     */
    Boolean parallaxEnabled;

    /**
     * Multiplier for the summed tilt in b(); for example, medium (20) turns a tilt sum of 0.9 into
     * an offset of 18.
     */
    int parallaxStrength;

    /**
     * Replaced in applyWeedSettings() whenever any weed option changes; weedEntity.q() is called
     * before the new systems are attached via weedEntity.b().
     */
    a_2 weedSystem1;
    a_2 weedSystem2;
    a_2 weedSystem3;

    // ---------- Background
    int screenWidth;
    /**
     * Refreshed from the default display in the scene callback, in d(), in n() and after each
     * handled rotation; the scene callback and n() use these to decide portrait versus landscape.
     */
    int screenHeight;
    DisplayMetrics displayMetrics;

    /**
     * Acceleration values rounded to two decimals in b(); outside portrait the two reading axes
     * are swapped before they are stored.
     */
    float tiltX;
    float tiltY;


    // Start scene
    org.andengine.c.e.a_2 backgroundSprite;
    /**
     * Built from the numbers 500, 500, 1000, 1000; it is the first argument of all three weed
     * systems when the direction is "random".
     */
    org.andengine.c.b.a.d centerArea = new org.andengine.c.b.a.d(500, 500, 1000, 1000);

    // weeds
    // Side walls
    org.andengine.c.b.a.d rightWall = new org.andengine.c.b.a.d(1100, 500, 10, 1000);
    /**
     * The four walls lie 600 units from 500 on one axis (x = 1100 and -100, y = -100 and 1100) and
     * share centre 500 on the other. Direction "left" uses rightWall, "right" uses leftWall, "up"
     * uses topWall and "down" uses bottomWall.
     */
    org.andengine.c.b.a.d leftWall = new org.andengine.c.b.a.d(-100, 500, 10, 1000);
    org.andengine.c.b.a.d bottomWall = new org.andengine.c.b.a.d(500, -100, 1000, 10);
    org.andengine.c.b.a.d topWall = new org.andengine.c.b.a.d(500, 1100, 1000, 10);

    /**
     * Speed option ranges: slow is 160 to 180, normal 180 to 200, fast 200 to 230. They are
     * negated in the velocity arguments for "left" and "up".
     */
    float weedSpeedLow;
    float weedSpeedHigh;
    /**
     * Rotation option: slow gives 18, normal 15, fast 11. It is passed as the second argument of
     * org.andengine.c.b.c.f in the four directional branches; the "random" branch does not use it.
     */
    float weedRotationSpeed;



    // Last settings
    String lastDirection = "";
    /**
     * The weed option strings last applied, starting empty. applyWeedSettings() rebuilds only when
     * at least one of the four differs, ignoring case, from the current selection, and then copies
     * the selection here.
     */
    String lastDensity = "";
    String lastSpeed = "";
    String lastRotation = "";

    // For updating last parallax offset
    float offset = 0;
    /**
     * The last tilt pair that passed the threshold in b(); it is added to the next accepted pair
     * before scaling.
     */
    float prevTiltX = 0;
    float prevTiltY = 0;

    // weed variables
    float weedSizeMin = 7;
    float weedSizeMax = 8;

    int rotationMin = -15;
    int rotationMax = 15;
    int minLayers = 2;
    int maxLayers = 4;
    float anchorX = 0;
    float anchorY = 0;

    /**
     * Rounds the decimal text that Float.toString gives for f, so 0.155f becomes "0.155" and
     * rounds half-down to 0.15. By the same rule 0.156 gives 0.16 and -0.125 gives -0.12. f is
     * auto-unboxed, so a null argument throws NullPointerException.
     */
    public static Float roundFloat(int places, Float f) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(f));
        bigDecimal = bigDecimal.setScale(places, BigDecimal.ROUND_HALF_DOWN);
        return bigDecimal.floatValue();
    }

    /**
     * Holds the label last produced by detectOrientation(); b() overwrites it on every reading.
     */
    String orientationName;

    /**
     * Maps the default display's rotation to one of four labels, with ROTATION_270 and any
     * unexpected value both landing in the default case; b() only tells "portrait" apart from the
     * rest.
     */
    public String detectOrientation(Context con) {
        Display display = ((WindowManager) con.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        switch (display.getOrientation()) {
            // portrait
            case Surface.ROTATION_0: {
                this.orientationName = "portrait";
                break;
            }
            // landscape
            case Surface.ROTATION_90: {
                this.orientationName = "landscape";
                break;
            }
            // reverse portrait
            case Surface.ROTATION_180: {
                this.orientationName = "reverse portrait";
                break;
            }
            // reverse landscape
            default: {
                this.orientationName = "reverse landscape";
                break;
            }
        }
        // The label is both stored in orientationName and returned, and b() assigns the returned
        // value to the same field again.
        return this.orientationName;
    }

    /**
     * Creates the engine from the options n() returned, after calling a(true) on the object
     * returned by engineOptions.e().
     */
    @Override
    public org.andengine.b.a_2 a(org.andengine.b.c.b engineOptions) {
        engineOptions.e().a(true);
        return new org.andengine.b.a_2(engineOptions);
    }

    /**
     * Touch input has no effect on the scene.
     */
    @Override
    public void onTouch(MotionEvent pSceneTouchEvent) {

    }

    /**
     * Creates weedEntity and attaches it to mainScene, which comes from the scene callback.
     * applyWeedSettings() calls methods on weedEntity, so weed systems can only be built after
     * this has run.
     */
    @Override
    public void a(org.andengine.c.c.e pScene, org.andengine.e.d pOnPopulateSceneCallback) {
        weedEntity = new org.andengine.c.a_2();

        mainScene.b(weedEntity);


        // Signals that population is done; the weed systems are added later, through
        // applyWeedSettings().
        pOnPopulateSceneCallback.a();
    }

    /**
     * Loads three weed textures and eleven background regions, then calls
     * enableAccelerationSensor(this). An IOException from a weed texture is only printed, and the
     * method carries on with the lines after the catch.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void a(org.andengine.e.b pOnCreateResourcesCallback) {
        try {
            weedTexture1 = new org.andengine.opengl.c.b.a(getTextureManager(), this.getAssets(), "gfx/e1.png", org.andengine.opengl.c.f.f);
            weedTexture2 = new org.andengine.opengl.c.b.a(getTextureManager(), this.getAssets(), "gfx/e2.png", org.andengine.opengl.c.f.f);
            weedTexture3 = new org.andengine.opengl.c.b.a(getTextureManager(), this.getAssets(), "gfx/e3.png", org.andengine.opengl.c.f.f);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        // Each region is taken from its texture before f() is called on that texture; the atlas
        // below follows the same order, with f() after all regions.
        this.weedRegion1 = org.andengine.opengl.c.c.d.a(this.weedTexture1);
        this.weedRegion2 = org.andengine.opengl.c.c.d.a(this.weedTexture2);
        this.weedRegion3 = org.andengine.opengl.c.c.d.a(this.weedTexture3);

        this.weedTexture1.f();
        this.weedTexture2.f();
        this.weedTexture3.f();


        // textures
        backgroundAtlas = new org.andengine.opengl.c.a.a.a_2(getTextureManager(), 1100, 1100, org.andengine.opengl.c.f.b);
        // Every picture is placed at position 0, 0 of the single 1100 by 1100 atlas, and bgRegion0
        // and bgRegion1 both come from bg1.jpg. d() later calls l() on this atlas and loads only
        // the selected file at the same position.
        this.bgRegion0 = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg1.jpg", 0, 0);
        this.bgRegion1 = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg1.jpg", 0, 0);
        this.bgRegion2 = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg2.jpg", 0, 0);
        this.bgRegion3 = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg3.jpg", 0, 0);
        this.bgRegion4 = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg4.jpg", 0, 0);
        this.bgRegion5 = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg5.jpg", 0, 0);
        this.bgRegion6 = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg6.jpg", 0, 0);
        this.bgRegion7 = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg7.jpg", 0, 0);
        this.bgRegion8 = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg8.jpg", 0, 0);
        this.bgRegion9 = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg9.jpg", 0, 0);
        this.bgRegion10 = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg10.jpg", 0, 0);
        this.backgroundAtlas.f();


        // Sensor
        enableAccelerationSensor(this);

        // Reports completion only after the textures and enableAccelerationSensor(this) have run,
        // so the scene callback can use bgRegion1 to bgRegion10.
        pOnCreateResourcesCallback.a();
    }

    /**
     * Builds mainScene with a tilt parallax background holding one sprite chosen by the background
     * option. It needs the regions from the resource callback, and it sets prefs, which b() reads
     * on every reading.
     */
    @Override
    public void a(org.andengine.e.c pOnCreateSceneCallback) {
        engine.a(new org.andengine.c.f.c());

        // main scene
        mainScene = new org.andengine.c.c.e();
        // Parallax background
        parallaxBackground = new TiltParallaxBackground(0.59607846f, 0.83137256f, 0.8627451f);

        // Opens the private preference file named by MainActivity.PREFS_NAME. The listener method
        // is empty, so the direct call with a null key changes nothing, and the values are read
        // explicitly below.
        this.prefs = this.getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
        onSharedPreferenceChanged(prefs, null);

        // Each default comes from the matching R.string value, used when the key is absent.
        selectedBackground = prefs.getString("optionBackground", getString(R.string.firstPicture));
        selectedParallaxEffect = prefs.getString("optionParallaxEffect", getString(R.string.firstParallaxEffect));


        selectedWeedSpeed = prefs.getString("optionWeedSpeed", getString(R.string.firstWeedSpeed));
        selectedWeedDensity = prefs.getString("optionWeedDensity", getString(R.string.firstWeedDensity));
        selectedWeedDirection = prefs.getString("optionWeedDirection", getString(R.string.firstWeedDirection));
        selectedWeedRotation = prefs.getString("optionWeedRotation", getString(R.string.firstWeedRotation));



        // Local metrics; screenWidth and screenHeight are copied from them, and height greater
        // than width selects the portrait placement below, while equal sides take the landscape
        // branch.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;


        if (screenHeight > screenWidth) {
            // Portrait places the sprite at -270, -50 and landscape at -50, -270. A value other
            // than bg1 to bg10 leaves backgroundSprite as it was, null on the first call, before
            // it is wrapped in a ParallaxLayer.
            if (selectedBackground.equalsIgnoreCase("bg1")) {
                backgroundSprite = new org.andengine.c.e.a_2(-270f, -50f, this.bgRegion1, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg2")) {
                backgroundSprite = new org.andengine.c.e.a_2(-270f, -50f, this.bgRegion2, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg3")) {
                backgroundSprite = new org.andengine.c.e.a_2(-270f, -50f, this.bgRegion3, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg4")) {
                backgroundSprite = new org.andengine.c.e.a_2(-270f, -50f, this.bgRegion4, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg5")) {
                backgroundSprite = new org.andengine.c.e.a_2(-270f, -50f, this.bgRegion5, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg6")) {
                backgroundSprite = new org.andengine.c.e.a_2(-270f, -50f, this.bgRegion6, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg7")) {
                backgroundSprite = new org.andengine.c.e.a_2(-270f, -50f, this.bgRegion7, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg8")) {
                backgroundSprite = new org.andengine.c.e.a_2(-270f, -50f, this.bgRegion8, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg9")) {
                backgroundSprite = new org.andengine.c.e.a_2(-270f, -50f, this.bgRegion9, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg10")) {
                backgroundSprite = new org.andengine.c.e.a_2(-270f, -50f, this.bgRegion10, getVertexBufferObjectManager());
            }
        } else {
            if (selectedBackground.equalsIgnoreCase("bg1")) {
                backgroundSprite = new org.andengine.c.e.a_2(-50f, -270f, this.bgRegion1, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg2")) {
                backgroundSprite = new org.andengine.c.e.a_2(-50f, -270f, this.bgRegion2, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg3")) {
                backgroundSprite = new org.andengine.c.e.a_2(-50f, -270f, this.bgRegion3, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg4")) {
                backgroundSprite = new org.andengine.c.e.a_2(-50f, -270f, this.bgRegion4, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg5")) {
                backgroundSprite = new org.andengine.c.e.a_2(-50f, -270f, this.bgRegion5, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg6")) {
                backgroundSprite = new org.andengine.c.e.a_2(-50f, -270f, this.bgRegion6, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg7")) {
                backgroundSprite = new org.andengine.c.e.a_2(-50f, -270f, this.bgRegion7, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg8")) {
                backgroundSprite = new org.andengine.c.e.a_2(-50f, -270f, this.bgRegion8, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg9")) {
                backgroundSprite = new org.andengine.c.e.a_2(-50f, -270f, this.bgRegion9, getVertexBufferObjectManager());
            } else if (selectedBackground.equalsIgnoreCase("bg10")) {
                backgroundSprite = new org.andengine.c.e.a_2(-50f, -270f, this.bgRegion10, getVertexBufferObjectManager());
            }
        }

        // add the sprite to the parallax background
        parallaxBackground.a(new ParallaxLayer(0.1f, 0.1f, backgroundSprite));

        // set the background
        mainScene.a(parallaxBackground);
        mainScene.a(true);

        // Passes the finished mainScene to the callback.
        pOnCreateSceneCallback.a(mainScene);
    }

    /**
     * Empty; readings are handled in b().
     */
    @Override
    public void a(final org.andengine.input.sensor.a.a pAccelerationData) {
    }

    /**
     * Turns each acceleration reading into a background offset. Example: previous tilt (0.5,
     * -0.3), new tilt (0.4, -0.2), medium strength 20 gives an offset of (0.9 × 20, -0.5 × 20) =
     * (18, -10), and (0.4, -0.2) becomes the previous tilt.
     */
    @Override
    public void b(final org.andengine.input.sensor.a.a pAccelerationData) {

        // prefs must already have been set by the scene callback or d(); while it is null this
        // line throws NullPointerException.
        selectedParallaxEffect = prefs.getString("optionParallaxEffect", getString(R.string.firstParallaxEffect));
        if (selectedParallaxEffect.equalsIgnoreCase("small")) {
            parallaxStrength = 12;
        } else if (selectedParallaxEffect.equalsIgnoreCase("medium")) {
            parallaxStrength = 20;
        } else {
            parallaxStrength = 28;
        }

        pAccelerationData.a(1);
        // Detect for orientation
        orientationName = detectOrientation(this);

        // In portrait a() goes to tiltX and b() to tiltY; every other label swaps them, so
        // landscape, reverse portrait and reverse landscape share one mapping.
        if (orientationName.equalsIgnoreCase("portrait")) {
            tiltX = roundFloat(2, pAccelerationData.a());
            tiltY = roundFloat(2, pAccelerationData.b());
        } else {
            tiltX = roundFloat(2, pAccelerationData.b());
            tiltY = roundFloat(2, pAccelerationData.a());
        }

        // only react to a clear tilt on both axes
        if (tiltX > 0.15f && tiltY > 0.15f
                || tiltX > 0.15f && tiltY < -0.15f
                || tiltX < -0.15f && tiltY < -0.15f
                || tiltX < -0.15f && tiltY > 0.15f) {

            // The four clauses together mean |tiltX| > 0.15 and |tiltY| > 0.15. Rounding comes
            // first, so 0.154 becomes 0.15 and is rejected. Because the previous tilt is added,
            // the offset is the sum of the last two accepted readings, not a running total.
            parallaxBackground.a((prevTiltX + tiltX) * parallaxStrength, (prevTiltY + tiltY) * parallaxStrength);

            // Updated only for accepted readings, so small tilts leave both the offset and this
            // baseline unchanged.
            prevTiltX = tiltX;
            prevTiltY = tiltY;
        }
    }

    /**
     * Rereads every option and the screen size, switches the sensor on when parallax is enabled,
     * rebuilds the weed systems when needed, calls super.d(), and finally reloads the selected
     * picture. applyWeedSettings() uses weedEntity, so the populate callback must have run before
     * a rebuild can happen here.
     */
    @Override
    public void d() {
        // Variables
        this.prefs = this.getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
        onSharedPreferenceChanged(prefs, null);

        selectedBackground = prefs.getString("optionBackground", getString(R.string.firstPicture));
        selectedWeedSpeed = prefs.getString("optionWeedSpeed", getString(R.string.firstWeedSpeed));
        selectedWeedDensity = prefs.getString("optionWeedDensity", getString(R.string.firstWeedDensity));
        selectedWeedDirection = prefs.getString("optionWeedDirection", getString(R.string.firstWeedDirection));
        selectedWeedRotation = prefs.getString("optionWeedRotation", getString(R.string.firstWeedRotation));

        selectedParallaxEffect = prefs.getString("optionParallaxEffect", getString(R.string.firstParallaxEffect));

        parallaxEnabled = prefs.getBoolean("optionParallax", true);

        displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;


        // Enable or disable parallax
        if (parallaxEnabled) {
            enableAccelerationSensor(this);
        } else {
            // When parallax is off, isSensorSupported() is called and its result dropped; it only
            // passes this to engine.a().
            isSensorSupported();
        }

        // Runs before super.d(); it compares the options just read with the last* fields and makes
        // no change when all four match.
        applyWeedSettings();

        super.d();

        // Only a value of bg1 to bg10 reloads a file; any other value leaves the atlas as it was.
        // Each branch calls l() on the atlas before loading at 0, 0, the position all regions
        // share, and the sprite itself is not recreated here.
        if (selectedBackground.equalsIgnoreCase("bg1")) {
            this.backgroundAtlas.l();
            org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg1.jpg", 0, 0);
        } else if (selectedBackground.equalsIgnoreCase("bg2")) {
            this.backgroundAtlas.l();
            org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg2.jpg", 0, 0);
        } else if (selectedBackground.equalsIgnoreCase("bg3")) {
            this.backgroundAtlas.l();
            org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg3.jpg", 0, 0);
        } else if (selectedBackground.equalsIgnoreCase("bg4")) {
            this.backgroundAtlas.l();
            org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg4.jpg", 0, 0);
        } else if (selectedBackground.equalsIgnoreCase("bg5")) {
            this.backgroundAtlas.l();
            org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg5.jpg", 0, 0);
        } else if (selectedBackground.equalsIgnoreCase("bg6")) {
            this.backgroundAtlas.l();
            org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg6.jpg", 0, 0);
        } else if (selectedBackground.equalsIgnoreCase("bg7")) {
            this.backgroundAtlas.l();
            org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg7.jpg", 0, 0);
        } else if (selectedBackground.equalsIgnoreCase("bg8")) {
            this.backgroundAtlas.l();
            org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg8.jpg", 0, 0);
        } else if (selectedBackground.equalsIgnoreCase("bg9")) {
            this.backgroundAtlas.l();
            org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg9.jpg", 0, 0);
        } else if (selectedBackground.equalsIgnoreCase("bg10")) {
            this.backgroundAtlas.l();
            org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg10.jpg", 0, 0);
        }
    }

    /**
     * Calls super.g() first, then isSensorSupported(), whose result is not used.
     */
    @Override
    public void g() {
        super.g();
        isSensorSupported();
    }

    /**
     * A display wider than tall gives a 1000 by 560 camera at (0, 220) with LANDSCAPE_SENSOR.
     * Otherwise, including equal sides, it gives 560 by 1000 at (220, 0) with PORTRAIT_SENSOR. The
     * choice is recorded in screenOrientation, which onConfigurationChanged() treats as the
     * starting orientation.
     */
    @Override
    public org.andengine.b.c.b n() {

        displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        if (screenWidth > screenHeight) {
            CAMERA_WIDTH = 1000;
            CAMERA_HEIGHT = 560;
            screenOrientation = 1;
            camera = new org.andengine.b.a.a_2(0f, 220f, CAMERA_WIDTH, CAMERA_HEIGHT);
            engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.LANDSCAPE_SENSOR, new org.andengine.b.c.a.d(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
            return engineOptions;
        } else {
            CAMERA_WIDTH = 560;
            CAMERA_HEIGHT = 1000;
            screenOrientation = 0;
            camera = new org.andengine.b.a.a_2(220f, 0f, CAMERA_WIDTH, CAMERA_HEIGHT);
            engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.PORTRAIT_SENSOR, new org.andengine.b.c.a.b(), camera);
            return engineOptions;
        }


    }

    /**
     * Last value built by n(); onConfigurationChanged() rebuilds it when the device returns to the
     * orientation recorded in screenOrientation.
     */
    org.andengine.b.c.b engineOptions;

    /**
     * Returns engine.a(this); d() and g() both call it without using the result.
     */
    protected boolean isSensorSupported() {
        return engine.a(this);
    }

    /**
     * Set by n(): 0 when the display was at least as tall as wide, 1 when wider. It is static, so
     * every instance of this class sees the last value written.
     */
    private static int screenOrientation;

    /**
     * Only Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE are handled, and only when
     * screenOrientation is 0 or 1. While either backgroundSprite or weedEntity is still null,
     * onCreate() is called instead of adjusting the scene.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Started in portrait
        if (screenOrientation == 0) {
            // Back in the starting portrait orientation: n() runs again, e(1f) is called on both
            // weedEntity and backgroundSprite, and a_() puts weedEntity back at 0, 0.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                //Switched back to portrait, refreshing
                engineOptions = this.n();

                if (backgroundSprite != null && weedEntity != null) {
                    weedEntity.e(1f);
                    weedEntity.a_(0, 0);
                    backgroundSprite.e(1f);

                    displayMetrics = new DisplayMetrics();
                    ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                    screenWidth = displayMetrics.widthPixels;
                    screenHeight = displayMetrics.heightPixels;

                } else {
                    this.onCreate();
                }
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //Switched to landscape, changing settings
                if (backgroundSprite != null && weedEntity != null) {
                    // 1.79 is 1000 / 560 rounded to two places and 0.56 is 560 / 1000, the ratio
                    // between the two camera shapes n() builds. The same pair goes to d() and c()
                    // on weedEntity and backgroundSprite, and weedEntity is moved to (220, -340).
                    weedEntity.d(1.79f);
                    weedEntity.c(0.56f);
                    weedEntity.a_(220, -340);
                    backgroundSprite.d(1.79f);
                    backgroundSprite.c(0.56f);

                    // n() is not called in this branch, so engineOptions and camera keep the
                    // values from the portrait start; only the screen size fields are refreshed.
                    displayMetrics = new DisplayMetrics();
                    ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                    screenWidth = displayMetrics.widthPixels;
                    screenHeight = displayMetrics.heightPixels;

                } else {
                    this.onCreate();
                }
            }
        }
        // Started in landscape
        else if (screenOrientation == 1) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                //Switched to portrait, changing settings
                if (backgroundSprite != null && weedEntity != null) {
                    // d() gets 0.56 and c() gets 1.79, the reverse of the portrait-start branch,
                    // and weedEntity is moved to (-400, 220).
                    weedEntity.d(0.56f);
                    weedEntity.c(1.79f);
                    weedEntity.a_(-400, 220);
                    backgroundSprite.d(0.56f);
                    backgroundSprite.c(1.79f);


                    displayMetrics = new DisplayMetrics();
                    ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                    screenWidth = displayMetrics.widthPixels;
                    screenHeight = displayMetrics.heightPixels;

                } else {
                    this.onCreate();
                }
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //Switched back to landscape, refreshing

                engineOptions = this.n();

                // Back in the starting landscape orientation: the same reset as the portrait
                // return branch, after n() has rebuilt the landscape options.
                if (backgroundSprite != null && weedEntity != null) {
                    weedEntity.e(1f);
                    weedEntity.a_(0, 0);
                    backgroundSprite.e(1f);

                    displayMetrics = new DisplayMetrics();
                    ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                    screenWidth = displayMetrics.widthPixels;
                    screenHeight = displayMetrics.heightPixels;

                } else {
                    this.onCreate();
                }
            }
        }
    }

    /**
     * Calls stopSelf() and requests a garbage collection before handing over to super.onDestroy().
     */
    @Override
    public void onDestroy() {

        this.stopSelf();
        System.gc();

        super.onDestroy();
    }

    /**
     * Empty; option changes are picked up by rereading prefs in d() and b().
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    /**
     * Turns the four weed option strings into numbers and, when they differ from the last applied
     * set, replaces the three weed systems under weedEntity. The direction string picks both the
     * source shape and the sign layout of the velocity arguments. A direction other than left,
     * right, up, down or random rebuilds nothing and leaves the last* fields unchanged.
     */
    void applyWeedSettings() {


        // Selected Weed Speed
        if (selectedWeedSpeed.equalsIgnoreCase("slow")) {
            // A speed, rotation or density value matching none of the listed options keeps the
            // previous numbers, which are zero before any match because the fields start at their
            // defaults.
            weedSpeedLow = 160;
            weedSpeedHigh = 180;
        } else if (selectedWeedSpeed.equalsIgnoreCase("normal")) {
            weedSpeedLow = 180;
            weedSpeedHigh = 200;
        } else if (selectedWeedSpeed.equalsIgnoreCase("fast")) {
            weedSpeedLow = 200;
            weedSpeedHigh = 230;
        }

        // Weed Rotation
        if (selectedWeedRotation.equalsIgnoreCase("slow")) {
            weedRotationSpeed = 18;
        } else if (selectedWeedRotation.equalsIgnoreCase("normal")) {
            weedRotationSpeed = 15;
        } else if (selectedWeedRotation.equalsIgnoreCase("fast")) {
            weedRotationSpeed = 11;
        }

        // Weed Density
        if (selectedWeedDensity.equalsIgnoreCase("low")) {
            weedDensityMin = 1;
            weedDensityMax = 3;
            weedCount = 20;
        } else if (selectedWeedDensity.equalsIgnoreCase("normal")) {
            weedDensityMin = 2;
            weedDensityMax = 4;
            weedCount = 30;
        } else if (selectedWeedDensity.equalsIgnoreCase("high")) {
            weedDensityMin = 4;
            weedDensityMax = 6;
            weedCount = 40;
        }

        // Weed Direction
        if (selectedWeedDirection.equalsIgnoreCase("left")) {
            // When all four strings equal the last applied ones, ignoring case, the branch does
            // nothing and the existing systems stay.
            if (lastSpeed.equalsIgnoreCase(selectedWeedSpeed)
                    && lastDensity.equalsIgnoreCase(selectedWeedDensity)
                    && lastDirection.equalsIgnoreCase(selectedWeedDirection)
                    && lastRotation.equalsIgnoreCase(selectedWeedRotation)) {

            } else {
                // Recorded before rebuilding, so the next call with the same options is skipped.
                lastSpeed = selectedWeedSpeed;
                lastDensity = selectedWeedDensity;
                lastDirection = selectedWeedDirection;
                lastRotation = selectedWeedRotation;

                // Each of the five direction branches calls q() on weedEntity before attaching the
                // three new systems with b().
                weedEntity.q();

                // weedSystem1
                weedSystem1 = new a_2(rightWall, weedDensityMin, weedDensityMax, weedCount, weedRegion1, getVertexBufferObjectManager());

                // GL_SRC_ALPHA with GL_ONE is additive blending: each weed's colour, weighted by
                // its alpha, is added to what is already drawn, so overlapping weeds brighten.
                weedSystem1.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem1.a(new org.andengine.c.b.c.d(weedSizeMin, weedSizeMax));
                // The last two arguments are 360, 0 for weedSystem1 and 0, 360 for the other two
                // systems, so the first one runs that range in the opposite order;
                // weedRotationSpeed is the second argument.
                weedSystem1.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 360, 0));
                weedSystem1.a(new org.andengine.c.b.b.d(0.5f, 1));
                // For "left" the first pair is the negated speed range, for example (-180, -200)
                // for normal speed, and the second pair is -50 to 50.
                weedSystem1.a(new org.andengine.c.b.b.e(-weedSpeedLow, -weedSpeedHigh, -50, 50));

                // Six back-to-back spans from 0–1 to 5–6 alternate their value between 0 and 1, so
                // it rises and falls three times over six units.
                weedSystem1.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem1.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem1.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem1.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem1.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem1.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem1);

                // weedSystem2
                weedSystem2 = new a_2(rightWall, weedDensityMin, weedDensityMax, weedCount, weedRegion2, getVertexBufferObjectManager());

                weedSystem2.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem2.a(new org.andengine.c.b.c.d(weedSizeMin, weedSizeMax));
                weedSystem2.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 0, 360));
                weedSystem2.a(new org.andengine.c.b.b.d(0.5f, 1));
                weedSystem2.a(new org.andengine.c.b.b.e(-weedSpeedLow, -weedSpeedHigh, -50, 50));

                weedSystem2.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem2.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem2.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem2.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem2.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem2.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem2);

                // weedSystem3
                weedSystem3 = new a_2(rightWall, weedDensityMin, weedDensityMax, weedCount, weedRegion3, getVertexBufferObjectManager());

                weedSystem3.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem3.a(new org.andengine.c.b.c.d(weedSizeMin));
                weedSystem3.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 0, 360));
                weedSystem3.a(new org.andengine.c.b.b.d(0.5f, 1));
                weedSystem3.a(new org.andengine.c.b.b.e(-weedSpeedLow, -weedSpeedHigh, -50, 50));

                weedSystem3.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem3.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem3.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem3.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem3.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem3.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem3);
            }
        } else if (selectedWeedDirection.equalsIgnoreCase("right")) {
            if (lastSpeed.equalsIgnoreCase(selectedWeedSpeed)
                    && lastDensity.equalsIgnoreCase(selectedWeedDensity)
                    && lastDirection.equalsIgnoreCase(selectedWeedDirection)
                    && lastRotation.equalsIgnoreCase(selectedWeedRotation)) {

            } else {
                lastSpeed = selectedWeedSpeed;
                lastDensity = selectedWeedDensity;
                lastDirection = selectedWeedDirection;
                lastRotation = selectedWeedRotation;

                weedEntity.q();

                // weedSystem1
                weedSystem1 = new a_2(leftWall, weedDensityMin, weedDensityMax, weedCount, weedRegion1, getVertexBufferObjectManager());

                weedSystem1.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem1.a(new org.andengine.c.b.c.d(weedSizeMin));
                weedSystem1.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 360, 0));
                weedSystem1.a(new org.andengine.c.b.b.d(0.5f, 1));
                // For "right" the speed range keeps its sign, for example (200, 230) for fast,
                // with leftWall at x = -100 as the source.
                weedSystem1.a(new org.andengine.c.b.b.e(weedSpeedLow, weedSpeedHigh, -50, 50));

                weedSystem1.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem1.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem1.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem1.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem1.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem1.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem1);

                // weedSystem2
                weedSystem2 = new a_2(leftWall, weedDensityMin, weedDensityMax, weedCount, weedRegion2, getVertexBufferObjectManager());

                weedSystem2.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem2.a(new org.andengine.c.b.c.d(weedSizeMin, weedSizeMax));
                weedSystem2.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 0, 360));
                weedSystem2.a(new org.andengine.c.b.b.d(0.5f, 1));
                weedSystem2.a(new org.andengine.c.b.b.e(weedSpeedLow, weedSpeedHigh, -50, 50));

                weedSystem2.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem2.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem2.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem2.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem2.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem2.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem2);

                // weedSystem3
                weedSystem3 = new a_2(leftWall, weedDensityMin, weedDensityMax, weedCount, weedRegion3, getVertexBufferObjectManager());

                weedSystem3.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem3.a(new org.andengine.c.b.c.d(weedSizeMin, weedSizeMax));
                weedSystem3.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 0, 360));
                weedSystem3.a(new org.andengine.c.b.b.d(0.5f, 1));
                weedSystem3.a(new org.andengine.c.b.b.e(weedSpeedLow, weedSpeedHigh, -50, 50));

                weedSystem3.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem3.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem3.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem3.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem3.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem3.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem3);
            }
        } else if (selectedWeedDirection.equalsIgnoreCase("up")) {
            if (lastSpeed.equalsIgnoreCase(selectedWeedSpeed)
                    && lastDensity.equalsIgnoreCase(selectedWeedDensity)
                    && lastDirection.equalsIgnoreCase(selectedWeedDirection)
                    && lastRotation.equalsIgnoreCase(selectedWeedRotation)) {

            } else {
                lastSpeed = selectedWeedSpeed;
                lastDensity = selectedWeedDensity;
                lastDirection = selectedWeedDirection;
                lastRotation = selectedWeedRotation;

                weedEntity.q();

                // weedSystem1
                weedSystem1 = new a_2(topWall, weedDensityMin, weedDensityMax, weedCount, weedRegion1, getVertexBufferObjectManager());

                weedSystem1.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem1.a(new org.andengine.c.b.c.d(weedSizeMin));
                weedSystem1.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 360, 0));
                weedSystem1.a(new org.andengine.c.b.b.d(0.5f, 1));
                // For "up" the speed range moves to the last pair and is negated, for example
                // (-160, -180) for slow, while the first pair is -50 to 50.
                weedSystem1.a(new org.andengine.c.b.b.e(-50, 50, -weedSpeedLow, -weedSpeedHigh));

                weedSystem1.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem1.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem1.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem1.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem1.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem1.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem1);

                // weedSystem2
                weedSystem2 = new a_2(topWall, weedDensityMin, weedDensityMax, weedCount, weedRegion2, getVertexBufferObjectManager());

                weedSystem2.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem2.a(new org.andengine.c.b.c.d(weedSizeMin, weedSizeMax));
                weedSystem2.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 0, 360));
                weedSystem2.a(new org.andengine.c.b.b.d(0.5f, 1));
                weedSystem2.a(new org.andengine.c.b.b.e(-50, 50, -weedSpeedLow, -weedSpeedHigh));

                weedSystem2.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem2.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem2.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem2.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem2.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem2.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem2);

                // weedSystem3
                weedSystem3 = new a_2(topWall, weedDensityMin, weedDensityMax, weedCount, weedRegion3, getVertexBufferObjectManager());

                weedSystem3.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem3.a(new org.andengine.c.b.c.d(weedSizeMin, weedSizeMax));
                weedSystem3.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 0, 360));
                weedSystem3.a(new org.andengine.c.b.b.d(0.5f, 1));
                weedSystem3.a(new org.andengine.c.b.b.e(-50, 50, -weedSpeedLow, -weedSpeedHigh));

                weedSystem3.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem3.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem3.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem3.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem3.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem3.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem3);
            }
        } else if (selectedWeedDirection.equalsIgnoreCase("down")) {
            if (lastSpeed.equalsIgnoreCase(selectedWeedSpeed)
                    && lastDensity.equalsIgnoreCase(selectedWeedDensity)
                    && lastDirection.equalsIgnoreCase(selectedWeedDirection)
                    && lastRotation.equalsIgnoreCase(selectedWeedRotation)) {

            } else {
                lastSpeed = selectedWeedSpeed;
                lastDensity = selectedWeedDensity;
                lastDirection = selectedWeedDirection;
                lastRotation = selectedWeedRotation;

                weedEntity.q();

                // weedSystem1
                weedSystem1 = new a_2(bottomWall, weedDensityMin, weedDensityMax, weedCount, weedRegion1, getVertexBufferObjectManager());

                weedSystem1.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem1.a(new org.andengine.c.b.c.d(weedSizeMin, weedSizeMax));
                weedSystem1.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 360, 0));
                weedSystem1.a(new org.andengine.c.b.b.d(0.5f, 1));
                // For "down" the speed range is the last pair with a positive sign, for example
                // (180, 200) for normal speed.
                weedSystem1.a(new org.andengine.c.b.b.e(-50, 50, weedSpeedLow, weedSpeedHigh));

                weedSystem1.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem1.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem1.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem1.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem1.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem1.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem1);

                // weedSystem2
                weedSystem2 = new a_2(bottomWall, weedDensityMin, weedDensityMax, weedCount, weedRegion2, getVertexBufferObjectManager());

                weedSystem2.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem2.a(new org.andengine.c.b.c.d(weedSizeMin));
                weedSystem2.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 0, 360));
                weedSystem2.a(new org.andengine.c.b.b.d(0.5f, 1));
                weedSystem2.a(new org.andengine.c.b.b.e(-50, 50, weedSpeedLow, weedSpeedHigh));

                weedSystem2.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem2.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem2.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem2.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem2.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem2.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem2);

                // weedSystem3
                weedSystem3 = new a_2(bottomWall, weedDensityMin, weedDensityMax, weedCount, weedRegion3, getVertexBufferObjectManager());

                weedSystem3.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem3.a(new org.andengine.c.b.c.d(weedSizeMin, weedSizeMax));
                weedSystem3.a(new org.andengine.c.b.c.f(0, weedRotationSpeed, 0, 360));
                weedSystem3.a(new org.andengine.c.b.b.d(0.5f, 1));
                weedSystem3.a(new org.andengine.c.b.b.e(-50, 50, weedSpeedLow, weedSpeedHigh));

                weedSystem3.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem3.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem3.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem3.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem3.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem3.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedEntity.b(weedSystem3);
            }
        } else if (selectedWeedDirection.equalsIgnoreCase("random")) {
            // Uses centerArea as the source and passes 6 to org.andengine.c.b.c.d instead of the
            // size fields. No velocity or rotation-speed arguments are added, so weedSpeedLow,
            // weedSpeedHigh and weedRotationSpeed have no effect in this branch.
            if (lastSpeed.equalsIgnoreCase(selectedWeedSpeed)
                    && lastDensity.equalsIgnoreCase(selectedWeedDensity)
                    && lastDirection.equalsIgnoreCase(selectedWeedDirection)
                    && lastRotation.equalsIgnoreCase(selectedWeedRotation)) {

            } else {
                lastSpeed = selectedWeedSpeed;
                lastDensity = selectedWeedDensity;
                lastDirection = selectedWeedDirection;
                lastRotation = selectedWeedRotation;

                weedEntity.q();

                // weedSystem1
                weedSystem1 = new a_2(centerArea, weedDensityMin, weedDensityMax, weedCount, weedRegion1, getVertexBufferObjectManager());

                weedSystem1.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem1.a(new org.andengine.c.b.c.d(6));

                weedSystem1.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem1.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem1.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem1.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem1.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem1.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                // These six spans alternate between 0.1 and 1.5 on the same 0–6 timeline as the
                // 0–1 spans above, so both reach their high value together at the ends of spans
                // 0–1, 2–3 and 4–5.
                weedSystem1.a(new org.andengine.c.b.c.g(0, 1, 0.1f, 1.5f));
                weedSystem1.a(new org.andengine.c.b.c.g(1, 2, 1.5f, 0.1f));
                weedSystem1.a(new org.andengine.c.b.c.g(2, 3, 0.1f, 1.5f));
                weedSystem1.a(new org.andengine.c.b.c.g(3, 4, 1.5f, 0.1f));
                weedSystem1.a(new org.andengine.c.b.c.g(4, 5, 0.1f, 1.5f));
                weedSystem1.a(new org.andengine.c.b.c.g(5, 6, 1.5f, 0.1f));

                weedEntity.b(weedSystem1);

                // weedSystem2
                weedSystem2 = new a_2(centerArea, weedDensityMin, weedDensityMax, weedCount, weedRegion2, getVertexBufferObjectManager());

                weedSystem2.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem2.a(new org.andengine.c.b.c.d(6));

                weedSystem2.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem2.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem2.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem2.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem2.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem2.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedSystem2.a(new org.andengine.c.b.c.g(0, 1, 0.1f, 1.5f));
                weedSystem2.a(new org.andengine.c.b.c.g(1, 2, 1.5f, 0.1f));
                weedSystem2.a(new org.andengine.c.b.c.g(2, 3, 0.1f, 1.5f));
                weedSystem2.a(new org.andengine.c.b.c.g(3, 4, 1.5f, 0.1f));
                weedSystem2.a(new org.andengine.c.b.c.g(4, 5, 0.1f, 1.5f));
                weedSystem2.a(new org.andengine.c.b.c.g(5, 6, 1.5f, 0.1f));

                weedEntity.b(weedSystem2);

                // weedSystem3
                weedSystem3 = new a_2(centerArea, weedDensityMin, weedDensityMax, weedCount, weedRegion3, getVertexBufferObjectManager());

                weedSystem3.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

                weedSystem3.a(new org.andengine.c.b.c.d(6));

                weedSystem3.a(new org.andengine.c.b.c.a(0, 1, 0f, 1));
                weedSystem3.a(new org.andengine.c.b.c.a(1, 2, 1f, 0f));
                weedSystem3.a(new org.andengine.c.b.c.a(2, 3, 0f, 1f));
                weedSystem3.a(new org.andengine.c.b.c.a(3, 4, 1f, 0f));
                weedSystem3.a(new org.andengine.c.b.c.a(4, 5, 0f, 1f));
                weedSystem3.a(new org.andengine.c.b.c.a(5, 6, 1f, 0f));

                weedSystem3.a(new org.andengine.c.b.c.g(0, 1, 0.1f, 1.5f));
                weedSystem3.a(new org.andengine.c.b.c.g(1, 2, 1.5f, 0.1f));
                weedSystem3.a(new org.andengine.c.b.c.g(2, 3, 0.1f, 1.5f));
                weedSystem3.a(new org.andengine.c.b.c.g(3, 4, 1.5f, 0.1f));
                weedSystem3.a(new org.andengine.c.b.c.g(4, 5, 0.1f, 1.5f));
                weedSystem3.a(new org.andengine.c.b.c.g(5, 6, 1.5f, 0.1f));

                weedEntity.b(weedSystem3);
            }


        }
    }

}
