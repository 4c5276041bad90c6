package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Simple level that requires the particles to locate one of the detectors
 * 
 */
public class Level_C implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 2.0f));

		// Add detectors
		sa.detectors.add(new Detector(300, 300, BASE_RATE));
		// Three detectors, all at BASE_RATE; the third sits at x 0, the smallest x used, on the
		// side the LEFT-facing emitter at x 800 points toward.
		sa.detectors.add(new Detector(1000, 800, BASE_RATE));
		sa.detectors.add(new Detector(0, 1350, BASE_RATE));

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 800, 1400, EmitterDirection.LEFT, 5, BASE_RATE));
	}
}
