/*
 * Builds one level with one magnet, three detectors, two linked teleports and two emitters in
 * opposite corners, one firing down from the top-left and one firing up from the bottom-right.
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
 * Simple level that requires the particles change direction part-way through
 * 
 */
public class Level_R implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 1.0f));

		// Add detectors
		sa.detectors.add(new Detector(1100, 375, BASE_RATE));
		// The middle detector takes three times BASE_RATE, the only such multiple in the levels
		// shown.
		sa.detectors.add(new Detector(800, 775, 3*BASE_RATE));
		sa.detectors.add(new Detector(300, 1275, BASE_RATE));

		// Only t1 gets an angle argument of 90. t2 at (700, 1200) takes none.
		Teleport t1 = new Teleport(300, 800, 90);
		Teleport t2 = new Teleport(700, 1200);
		// Each teleport names the other, so the link is set from both ends.
		t1.setPair(t2);
		t2.setPair(t1);
		sa.particleModifiers.add(t1);
		sa.particleModifiers.add(t2);
		
		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 200, 100, EmitterDirection.DOWN, 6));
		// This upward emitter at (1300, 1500) works alongside the downward one at (200, 100), and
		// both use the five-argument overload.
		sa.particleSystems.add(sa.buildEmitter(scene, 1300, 1500, EmitterDirection.UP, 6));
	}
}
