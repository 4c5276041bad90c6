/*
 * Sets up a level by appending two magnets, four detectors, two mirrors and two emitters to the
 * lists held on the passed activity. It only adds and never clears, so each call to setup adds
 * another full set.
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
 * Sample Level.
 */
public class Level_U implements ILevel {
	@Override
	public void setup(StreamgameActivity sa , Scene scene) {
        // Both magnets sit at y 200 and share the third argument 1.5f.
        sa.magnets.add(new Magnet(200,200,1.5f));
        sa.magnets.add(new Magnet(500,200,1.5f));

        // Detector rates are 1x, 3x, 2x and 3x BASE_RATE.
        sa.detectors.add(new Detector(1050, 400, BASE_RATE));
        sa.detectors.add(new Detector(1050, 900, BASE_RATE*3));
        sa.detectors.add(new Detector(300, 900, BASE_RATE*2));
        sa.detectors.add(new Detector(1200, 1800, BASE_RATE*3));

        // Mirrors go into the particleModifiers list, not a list of their own.
        sa.particleModifiers.add(new Mirror(300,700));
        sa.particleModifiers.add(new Mirror(800,1500));

        // The activity builds each emitter against the given scene; the two face opposite ways.
        sa.particleSystems.add(sa.buildEmitter(scene,500,1500, EmitterDirection.UP,7f));
        sa.particleSystems.add(sa.buildEmitter(scene,1000,700, EmitterDirection.DOWN, 7f));
	}
}
