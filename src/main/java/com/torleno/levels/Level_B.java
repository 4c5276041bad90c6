package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Simple level that requires the particles to locate a detector
 * 
 */
public class Level_B implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 1.5f));

		// Add detectors
		sa.detectors.add(new Detector(300, 500, BASE_RATE));
		// Second detector at the same BASE_RATE; the emitter fires LEFT from x 800, away from this
		// one at x 1000.
		sa.detectors.add(new Detector(1000, 900, BASE_RATE));

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 800, 1300, EmitterDirection.LEFT, 5, BASE_RATE));
	}
}
