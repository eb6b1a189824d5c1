/*
 * Records the display's pixel size on creation and exposes it to subclasses, which read it while
 * building engine options.
 */
package com.obdeto.engine.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;

public abstract class BaseScreenActivity extends ObdeToActivity {

  private float screenWidth = 0;
  private float screenHeight = 0;

  @Override
  protected void onCreate(Bundle pSavedInstanceState) {
    // 获得屏幕宽高
    DisplayMetrics dm = getResources().getDisplayMetrics();
    screenWidth = dm.widthPixels;
    screenHeight = dm.heightPixels;
    // Must come before super.onCreate, which creates the engine.
    super.onCreate(pSavedInstanceState);
  }

  public float getScreenWidth() {
    return screenWidth;
  }

  public float getScreenHeight() {
    return screenHeight;
  }

}
