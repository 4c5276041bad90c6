package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.StreamgameActivity;
import com.torleno.Teleport;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Simple level that requires the particles to locate a detector
 * 
 */
public class Level_D implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 2.0f));

		// Add a single detector
		sa.detectors.add(new Detector(625, 975, BASE_RATE));

		// Both teleports share x 500 and sit 500 apart in y (800 and 1300).
		Teleport t1 = new Teleport(500, 800);
		Teleport t2 = new Teleport(500, 1300);
		// The link is set on both teleports so it runs both ways.
		t1.setPair(t2);
		t2.setPair(t1);
		sa.particleModifiers.add(t1);
		sa.particleModifiers.add(t2);

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 700, 2000, EmitterDirection.UP, 5, BASE_RATE));
	}
}
