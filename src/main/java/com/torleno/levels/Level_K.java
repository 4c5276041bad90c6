/*
 * Builds one level by appending one magnet, five detectors, two separate teleport pairs and one
 * emitter that fires upward from the bottom-left corner.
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
public class Level_K implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 2.5f));

		// Add detectors
		sa.detectors.add(new Detector(25, 750, BASE_RATE));
		// Together with the first detector these form a cross: three along y 750 and two more at x
		// 675, at y 50 and y 1750.
		sa.detectors.add(new Detector(675, 750, BASE_RATE));
		sa.detectors.add(new Detector(1300, 750, BASE_RATE));
		sa.detectors.add(new Detector(675, 50, BASE_RATE));
		sa.detectors.add(new Detector(675, 1750, BASE_RATE));

		// The first pair lies on the horizontal line y 800, and both are given a third argument of
		// 90.
		Teleport t1 = new Teleport(100, 800, 90);
		Teleport t2 = new Teleport(950, 800, 90);
		// Each teleport names the other, so the pair links from both ends.
		t1.setPair(t2);
		t2.setPair(t1);
		sa.particleModifiers.add(t1);
		sa.particleModifiers.add(t2);
		
		// The second pair lies on the vertical line x 550, has no angle argument, and is linked to
		// itself only, not to t1 or t2.
		Teleport t3 = new Teleport(550, 350);
		Teleport t4 = new Teleport(550, 1250);
		t3.setPair(t4);
		t4.setPair(t3);
		sa.particleModifiers.add(t3);
		sa.particleModifiers.add(t4);

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 50, 2200, EmitterDirection.UP, 8));
	}
}
