/*
 * Extends IParticleModifier with a per-particle update that also receives the elapsed seconds.
 */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public interface IParticleModifierDt extends IParticleModifier
{
    public void onUpdateParticle(final Particle pParticle, final float pSecondsElapsed);
}
