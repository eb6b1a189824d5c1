package com.obdeto.engine.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;

public abstract class BaseScreenActivity extends ObdeToActivity {

  private float pScreenWidth = 0;
  private float pScreenHeight = 0;

  @Override
  protected void onCreate(Bundle pSavedInstanceState) {
    // 获得屏幕宽高
    DisplayMetrics dm = getResources().getDisplayMetrics();
    pScreenWidth = dm.widthPixels;
    pScreenHeight = dm.heightPixels;
    super.onCreate(pSavedInstanceState);
  }

  public float getScreenWidth() {
    return pScreenWidth;
  }

  public float getScreenHeight() {
    return pScreenHeight;
  }

}
