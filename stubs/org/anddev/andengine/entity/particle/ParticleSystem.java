/*
 * Stand-in for the AndEngine GLES1 library (org.anddev.andengine), which no registry serves.
 * It draws nothing: it keeps the state that the game reads and runs its updates and touches.
 */
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.entity.particle.modifier.IParticleModifierDt;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Each update: every modifier updates every live particle, then the particle moves; dead
 * particles are removed; then new particles are born at the emitter, at a rate per second
 * between the minimum and the maximum, never more than the maximum alive.
 */
public class ParticleSystem extends Entity {
	private final PointParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final TextureRegion mTextureRegion;
	private final List<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final List<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	private final List<Particle> mParticles = new ArrayList<Particle>();
	private float mParticlesDueToSpawn;

	public ParticleSystem(final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum, final TextureRegion pTextureRegion) {
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
		this.mTextureRegion = pTextureRegion;
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	/** Nothing is drawn here, so the blending changes nothing that is read. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Iterator<Particle> particles = this.mParticles.iterator();
		while (particles.hasNext()) {
			final Particle particle = particles.next();
			for (final IParticleModifier modifier : this.mParticleModifiers) {
				if (particle.isDead()) {
					break;
				}
				if (modifier instanceof IParticleModifierDt) {
					((IParticleModifierDt) modifier).onUpdateParticle(particle, pSecondsElapsed);
				} else {
					modifier.onUpdateParticle(particle);
				}
			}
			if (particle.isDead()) {
				particles.remove();
			} else {
				particle.onUpdate(pSecondsElapsed);
			}
		}

		final float rate = this.mRateMinimum + (float) Math.random() * (this.mRateMaximum - this.mRateMinimum);
		this.mParticlesDueToSpawn += rate * pSecondsElapsed;
		final int due = (int) this.mParticlesDueToSpawn;
		this.mParticlesDueToSpawn -= due;
		for (int i = Math.min(due, this.mParticlesMaximum - this.mParticles.size()); i > 0; i--) {
			final Particle particle = new Particle(this.mParticleEmitter.getX(), this.mParticleEmitter.getY(), this.mTextureRegion);
			for (final IParticleInitializer initializer : this.mParticleInitializers) {
				initializer.onInitializeParticle(particle);
			}
			for (final IParticleModifier modifier : this.mParticleModifiers) {
				modifier.onInitializeParticle(particle);
			}
			this.mParticles.add(particle);
		}
	}
}
