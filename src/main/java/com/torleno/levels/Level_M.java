/*
 * Builds one level with one magnet, three detectors and two emitters, one firing right from the
 * left edge and one firing up from the bottom.
 */
package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Boost rate of detector
 * 
 */
public class Level_M implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 2.0f));

		// Add detectors
		sa.detectors.add(new Detector(400, 200, BASE_RATE*2));
		// The first two detectors take twice BASE_RATE. The detector at x 1200 takes plain
		// BASE_RATE.
		sa.detectors.add(new Detector(400, 700, BASE_RATE*2));
		sa.detectors.add(new Detector(1200, 700, BASE_RATE));

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 50, 800, EmitterDirection.RIGHT, 6, BASE_RATE));
		// Both emitters pass BASE_RATE explicitly as their sixth argument.
		sa.particleSystems.add(sa.buildEmitter(scene, 450, 1800, EmitterDirection.UP, 6, BASE_RATE));
	}
}
