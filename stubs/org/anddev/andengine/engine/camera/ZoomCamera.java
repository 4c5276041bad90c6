/*
 * Stand-in for the AndEngine GLES1 library (org.anddev.andengine), which no registry serves.
 * It draws nothing: it keeps the state that the game reads and runs its updates and touches.
 */
package org.anddev.andengine.engine.camera;

/**
 * A camera that stays where it is made; zooming in by a factor shows that much less of the scene
 * around its centre.
 */
public class ZoomCamera {
	private final float mCenterX;
	private final float mCenterY;
	private final float mWidth;
	private final float mHeight;
	private float mZoomFactor = 1;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mCenterX = pX + pWidth / 2;
		this.mCenterY = pY + pHeight / 2;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void setZoomFactor(final float pZoomFactor) {
		this.mZoomFactor = pZoomFactor;
	}

	/** The camera never moves here, so it has no bounds to keep. */
	public void setBoundsEnabled(final boolean pBoundsEnabled) {
	}

	/** The scene's x at a fraction (0 left, 1 right) of the view's width. */
	public float getSceneX(final float pRelativeX) {
		return this.mCenterX + (pRelativeX - 0.5f) * this.mWidth / this.mZoomFactor;
	}

	/** The scene's y at a fraction (0 top, 1 bottom) of the view's height. */
	public float getSceneY(final float pRelativeY) {
		return this.mCenterY + (pRelativeY - 0.5f) * this.mHeight / this.mZoomFactor;
	}
}
