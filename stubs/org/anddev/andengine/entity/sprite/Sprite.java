/*
 * Stand-in for the AndEngine GLES1 library (org.anddev.andengine), which no registry serves.
 * It draws nothing: it keeps the state that the game reads and runs its updates and touches.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * An entity as large as its texture region, scaled about its scale centre (by default its middle).
 */
public class Sprite extends Entity {
	private final float mWidth;
	private final float mHeight;
	private float mScale = 1;
	private float mScaleCenterX;
	private float mScaleCenterY;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	protected Sprite(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mScaleCenterX = pWidth / 2;
		this.mScaleCenterY = pHeight / 2;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	/** Nothing is drawn here, so a turn changes nothing that is read. */
	public void setRotation(final float pRotation) {
	}

	/** Nothing is drawn here, so a turn changes nothing that is read. */
	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
	}

	/** Nothing is drawn here, so the blending changes nothing that is read. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	/** Whether the scaled area holds the point; the turn is left out. */
	public boolean contains(final float pX, final float pY) {
		final float left = this.getX() + this.mScaleCenterX * (1 - this.mScale);
		final float top = this.getY() + this.mScaleCenterY * (1 - this.mScale);
		return pX >= left && pX <= left + this.mWidth * this.mScale && pY >= top && pY <= top + this.mHeight * this.mScale;
	}
}
