/*
 * Builds one level with one magnet, two detectors, three teleports stacked in a column and one
 * upward emitter near the left edge.
 */
package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.StreamgameActivity;
import com.torleno.Teleport;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Simple level that requires the particles to bounce between teleports
 * 
 */
public class Level_O implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 2.0f));

		// Add detectors
		sa.detectors.add(new Detector(1000, 850, BASE_RATE));
		// Only the detector at x 500 takes twice BASE_RATE.
		sa.detectors.add(new Detector(500, 850, BASE_RATE*2));

		// The teleports share x 600 at y 400, 925 and 1450, with angles 90, -90 and 90.
		Teleport t1 = new Teleport(600, 400, 90);
		Teleport t2 = new Teleport(600, 925, -90);
		Teleport t3 = new Teleport(600, 1450, 90);
		// The pairing runs around a loop, t1 to t3, t2 to t1 and t3 to t2, so no two teleports
		// name each other and changing one link changes the whole loop.
		t1.setPair(t3);
		t2.setPair(t1);
		t3.setPair(t2);
		sa.particleModifiers.add(t1);
		sa.particleModifiers.add(t2);
		sa.particleModifiers.add(t3);

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 100, 1500, EmitterDirection.UP, 6, BASE_RATE));
	}
}
