/*
 * Builds one level with one magnet, three mirrors, three detectors and one upward emitter,
 * appended to the activity's shared lists in that order.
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
public class Level_N implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 1.0f));
		// The two lower mirrors share y 1400 and take opposite angles, 45 and -45. The top mirror
		// takes no angle argument.
		sa.particleModifiers.add(new Mirror(100, 1400, 45));
		sa.particleModifiers.add(new Mirror(1000, 1400, -45));
		sa.particleModifiers.add(new Mirror(550, 500));

		// Add detectors
		sa.detectors.add(new Detector(400, 800, BASE_RATE*2));
		// Every detector in this level takes twice BASE_RATE.
		sa.detectors.add(new Detector(900, 800, BASE_RATE*2));
		sa.detectors.add(new Detector(650, 1200, BASE_RATE*2));

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 700, 1800, EmitterDirection.UP, 6, BASE_RATE));
	}
}
