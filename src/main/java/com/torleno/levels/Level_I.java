/*
 * Builds one level by appending to the activity's shared lists: one magnet, three detectors along
 * y 750, two teleports paired with each other, and one upward emitter built against the given
 * scene.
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
public class Level_I implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 2.0f));

		// Add detectors
		sa.detectors.add(new Detector(50, 750, BASE_RATE));
		// With the detector at x 50, these three are spaced across the width at the same height.
		sa.detectors.add(new Detector(650, 750, BASE_RATE));
		sa.detectors.add(new Detector(1200, 750, BASE_RATE));

		// Both teleports take a third argument of 90 and sit at y 800, 50 below the detector row.
		Teleport t1 = new Teleport(200, 800, 90);
		Teleport t2 = new Teleport(800, 800, 90);
		// Each teleport is given the other as its pair, so the link is set from both ends.
		t1.setPair(t2);
		t2.setPair(t1);
		sa.particleModifiers.add(t1);
		sa.particleModifiers.add(t2);

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 400, 1800, EmitterDirection.UP, 7));
	}
}
