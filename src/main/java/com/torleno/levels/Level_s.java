/*
 * Sets up a level with two magnets, three detectors and two emitters by appending to the
 * activity's lists. Unlike Level_U it adds no mirrors.
 */
package com.torleno.levels;

import static com.torleno.StreamgameActivity.BASE_RATE;

import com.torleno.Detector;
import com.torleno.EmitterDirection;
import com.torleno.Magnet;
import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Sample Level.
 */
public class Level_s implements ILevel {
	@Override
	public void setup(StreamgameActivity sa , Scene scene) {
        // Both magnets sit at y 50 with third argument 1f, below Level_U's 1.5f.
        sa.magnets.add(new Magnet(50,50,1f));
        sa.magnets.add(new Magnet(350,50,1f));

        // Detector rates are 1x, 2x and 2x BASE_RATE.
        sa.detectors.add(new Detector(1000, 850, BASE_RATE));
        sa.detectors.add(new Detector(50, 1200, BASE_RATE*2));
        sa.detectors.add(new Detector(600, 1600, BASE_RATE*2));

        // Unlike Level_U, these emitters also pass BASE_RATE.
        sa.particleSystems.add(sa.buildEmitter(scene,300,1500, EmitterDirection.UP,6, BASE_RATE));
        sa.particleSystems.add(sa.buildEmitter(scene,1200,300, EmitterDirection.DOWN, 6, BASE_RATE));
	}
}
