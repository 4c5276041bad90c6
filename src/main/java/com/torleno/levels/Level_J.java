/*
 * Builds one level by appending one magnet, three detectors, three mirrors and one upward emitter
 * to the activity's shared lists.
 */
package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.Mirror;
import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Simple level that requires the particles to bounce between mirrors
 * 
 */
public class Level_J implements ILevel {
	/**
	 * The emitter uses the five-argument buildEmitter with a fractional 6.5f, and no sixth
	 * argument.
	 */
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 2.0f));

		// Add detectors
		sa.detectors.add(new Detector(350, 425, BASE_RATE));
		// Detector x values alternate 350, 1000, 350 while y steps by 500.
		sa.detectors.add(new Detector(1000, 925, BASE_RATE));
		sa.detectors.add(new Detector(350, 1425, BASE_RATE));

		// Each mirror sits 75 below a detector's y and alternates sides as x 650, 350, 650.
		sa.particleModifiers.add(new Mirror(650, 500));
		sa.particleModifiers.add(new Mirror(350, 1000));
		sa.particleModifiers.add(new Mirror(650, 1500));

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 200, 2100, EmitterDirection.UP, 6.5f));
	}
}
