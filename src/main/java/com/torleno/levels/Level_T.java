package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.Mirror;
import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Simple level with two opposing emitters and a mirror between them
 * 
 */
public class Level_T implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 2.0f));

		// Add detectors
		sa.detectors.add(new Detector(1050, 400, BASE_RATE*2));
		// All three detectors need BASE_RATE*2.
		sa.detectors.add(new Detector(200, 400, BASE_RATE*2));
		sa.detectors.add(new Detector(600, 1600, BASE_RATE*2));
		
		// The mirror takes 90 and sits at x 500, between the facing emitters at x 100 and 1300.
		sa.particleModifiers.add(new Mirror(500, 1000, 90));

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 100, 900, EmitterDirection.RIGHT, 6));
		sa.particleSystems.add(sa.buildEmitter(scene, 1300, 900, EmitterDirection.LEFT, 6));
	}
}
