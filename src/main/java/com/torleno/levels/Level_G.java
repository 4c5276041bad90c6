package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.Mirror;
import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Simple level that requires the particles to bounce between two mirrors
 * 
 */
public class Level_G implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 1.0f));
		// Two mirrors at opposite sides, x 950 and x 50; the emitter fires UP from x 300.
		sa.particleModifiers.add(new Mirror(950, 1300));
		sa.particleModifiers.add(new Mirror(50, 2000));

		// Add detectors
		sa.detectors.add(new Detector(1000, 100, BASE_RATE));
		// The lower-left detector takes BASE_RATE*2, twice the top-right one.
		sa.detectors.add(new Detector(75, 1600, BASE_RATE*2));

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 300, 1800, EmitterDirection.UP, 7));
	}
}
