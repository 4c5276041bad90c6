package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Basic level, 1 magnet, 1 detector, 1 emitter
 * 
 */
public class Level_A implements ILevel {
	/**
	 * Appends to the activity's lists; the detector and the emitter both use BASE_RATE.
	 */
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(1000, 1000, 1.0f));

		// Add a single detector
		sa.detectors.add(new Detector(200, 200, BASE_RATE));

		// Add a single emitter
		sa.particleSystems.add(sa.buildEmitter(scene, 200, 1600, EmitterDirection.UP, 5, BASE_RATE));
	}
}
