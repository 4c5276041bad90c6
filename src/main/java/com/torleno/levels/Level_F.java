package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.Mirror;
import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Simple level that requires the particles to be reflected by a mirror
 * 
 */
public class Level_F implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(500, 50, 1.0f));
		// This mirror uses the two-argument constructor, without the angle argument passed in
		// other levels.
		sa.particleModifiers.add(new Mirror(100, 800));

		// Add detectors
		sa.detectors.add(new Detector(100, 100, BASE_RATE));
		// Three detectors at BASE_RATE; the emitter at x 700 fires RIGHT, toward the one at x
		// 1200.
		sa.detectors.add(new Detector(1200, 500, BASE_RATE));
		sa.detectors.add(new Detector(600, 500, BASE_RATE));

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 700, 1800, EmitterDirection.RIGHT, 5));
	}
}
