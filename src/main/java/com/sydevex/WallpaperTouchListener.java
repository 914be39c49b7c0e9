/*
 * BaseWallpaperService passes every wallpaper touch through this when the service implements it.
 */
package com.sydevex;

import android.view.MotionEvent;

/** Implemented by a wallpaper service that wants the touch events of its wallpaper. */
public interface WallpaperTouchListener {

    void onTouch(MotionEvent pSceneTouchEvent);
}
