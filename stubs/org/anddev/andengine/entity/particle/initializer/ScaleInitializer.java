/*
 * Stand-in for the AndEngine GLES1 library (org.anddev.andengine), which no registry serves.
 * It draws nothing: it keeps the state that the game reads and runs its updates and touches.
 */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class ScaleInitializer implements IParticleInitializer {
	private final float mScale;

	public ScaleInitializer(final float pScale) {
		this.mScale = pScale;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setScale(this.mScale);
	}
}
