/*
 * Stand-in for the AndEngine GLES1 library (org.anddev.andengine), which no registry serves.
 * It draws nothing: it keeps the state that the game reads and runs its updates and touches.
 */
package org.anddev.andengine.entity.particle;

import android.graphics.PointF;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A sprite moved by its physics handler. It keeps the position it last moved from (null before
 * its first move) and its age in seconds.
 */
public class Particle extends Sprite {
	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);
	private PointF mOldPos;
	private float mLifeTime;
	private boolean mDead;

	public Particle(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public PhysicsHandler getPhysicsHandler() {
		return this.mPhysicsHandler;
	}

	public PointF getOldPos() {
		return this.mOldPos;
	}

	public void setOldPos(final PointF pOldPos) {
		this.mOldPos = pOldPos;
	}

	public float getLifeTime() {
		return this.mLifeTime;
	}

	public boolean isDead() {
		return this.mDead;
	}

	public void setDead(final boolean pDead) {
		this.mDead = pDead;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		this.mOldPos = new PointF(this.getX(), this.getY());
		this.mPhysicsHandler.onUpdate(pSecondsElapsed);
		this.mLifeTime += pSecondsElapsed;
	}
}
