/*
 * Builds one level with one magnet, three detectors and three upward emitters side by side. It
 * passes literal numbers where other levels pass BASE_RATE, so changing BASE_RATE leaves this
 * level unchanged.
 */
package com.torleno.levels;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Simple emitter of multiple particle streams
 * 
 */
public class Level_L implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 1.0f));

		// Add detectors
		sa.detectors.add(new Detector(200, 900, 20));
		// Detectors sit at x 200, 700, 1200, each with a third argument of 20.
		sa.detectors.add(new Detector(700, 1200, 20));
		sa.detectors.add(new Detector(1200, 900, 20));

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 350, 1800, EmitterDirection.UP, 8, 10));
		// Emitters are spaced 400 apart at y 1800, and each takes 8 and 10 as its last two
		// arguments.
		sa.particleSystems.add(sa.buildEmitter(scene, 750, 1800, EmitterDirection.UP, 8, 10));
		sa.particleSystems.add(sa.buildEmitter(scene, 1150, 1800, EmitterDirection.UP, 8, 10));
	}
}
