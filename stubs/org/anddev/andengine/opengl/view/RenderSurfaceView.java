/*
 * Stand-in for AndEngine's (GLES1) RenderSurfaceView: a plain view that draws nothing, takes the
 * camera's aspect ratio, and hands its touches to the engine.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private final Engine mEngine;

	public RenderSurfaceView(final Context pContext, final Engine pEngine) {
		super(pContext);
		this.mEngine = pEngine;
	}

	/** There is no GL renderer to set up. */
	public void applyRenderer() {
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final int[] size = this.mEngine.getEngineOptions().getResolutionPolicy().onMeasure(MeasureSpec.getSize(pWidthMeasureSpec), MeasureSpec.getSize(pHeightMeasureSpec));
		this.setMeasuredDimension(size[0], size[1]);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		return this.mEngine.onTouch(this, pMotionEvent);
	}
}
