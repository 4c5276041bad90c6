/*
 * Builds one level with one magnet, four detectors, two mirrors, two linked teleports and one
 * emitter that starts mid-screen at (700, 1200) and uses the five-argument buildEmitter.
 */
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
 * Simple level that requires 4 detectors to be hit
 * 
 */
public class Level_P implements ILevel {
	public void setup(final StreamgameActivity sa, Scene scene) {

		// Add a single magnet
		sa.magnets.add(new Magnet(50, 50, 1.5f));

		// Add detectors
		sa.detectors.add(new Detector(650, 400, BASE_RATE));
		// The detectors form a diamond. The top and bottom ones are at x 650, and the left and
		// right ones are at y 1050.
		sa.detectors.add(new Detector(650, 1400, BASE_RATE));
		sa.detectors.add(new Detector(275, 1050, BASE_RATE));
		sa.detectors.add(new Detector(1000, 1050, BASE_RATE));
		
		// The mirrors share the x values 150 and 900 with the teleports below, so each mirror is
		// 600 directly below a teleport.
		sa.particleModifiers.add(new Mirror(150, 1400));
		sa.particleModifiers.add(new Mirror(900, 1400));
		Teleport t1 = new Teleport(150, 800);
		Teleport t2 = new Teleport(900, 800);
		// Each teleport is given the other as its pair, so the link is set from both ends.
		t1.setPair(t2);
		t2.setPair(t1);
		sa.particleModifiers.add(t1);
		sa.particleModifiers.add(t2);

		// Add emitters
		sa.particleSystems.add(sa.buildEmitter(scene, 700, 1200, EmitterDirection.UP, 8));
	}
}
