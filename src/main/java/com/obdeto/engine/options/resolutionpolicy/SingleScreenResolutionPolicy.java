/*
 * Takes only the size from each measure spec, ignoring its mode, and gives the render view exactly
 * that width and height, keeping no aspect ratio of the camera.
 */
package com.obdeto.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/** 单窗口：渲染视图铺满整个屏幕 */
public class SingleScreenResolutionPolicy implements IResolutionPolicy {

	@Override
	public void onMeasure(RenderSurfaceView pRenderSurfaceView, int pWidthMeasureSpec, int pHeightMeasureSpec) {
		pRenderSurfaceView.setMeasuredDimensionProxy(MeasureSpec.getSize(pWidthMeasureSpec), MeasureSpec.getSize(pHeightMeasureSpec));
	}
}
