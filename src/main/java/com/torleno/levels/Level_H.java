package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.Mirror;
import com.torleno.StreamgameActivity;
import com.torleno.Teleport;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Simple level that requires the particles to bounce between two teleports
 * 
 */
public class Level_H implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 1.0f));
		sa.particleModifiers.add(new Mirror(450, 1400));

		// Add teleports and detectors
		Teleport t1 = new Teleport(0, 700, 180);
		// Only t1 gets the 180 argument; t2 uses the two-argument constructor.
		Teleport t2 = new Teleport(1000, 700);
		// The pair is linked both ways.
		t1.setPair(t2);
		t2.setPair(t1);
		sa.particleModifiers.add(t1);
		sa.particleModifiers.add(t2);
		// The leftmost detector needs BASE_RATE*2, the other two BASE_RATE; the emitter fires UP
		// from x 50.
		sa.detectors.add(new Detector(100, 1000, BASE_RATE*2));
		sa.detectors.add(new Detector(700, 1000, BASE_RATE));
		sa.detectors.add(new Detector(1300, 1000, BASE_RATE));

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 50, 2000, EmitterDirection.UP, 7));
	}
}
