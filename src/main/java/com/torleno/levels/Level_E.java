package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Boost rate of detector only
 * 
 */
public class Level_E implements ILevel {
	/**
	 * The detector rate is doubled to BASE_RATE*2, while the emitter uses the overload without an
	 * explicit rate argument.
	 */
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 1.0f));

		// Add a single detector
		sa.detectors.add(new Detector(600, 1000, BASE_RATE*2));

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 750, 2000, EmitterDirection.UP, 7));
	}
}
