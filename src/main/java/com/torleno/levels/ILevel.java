/*
 * Declares the one setup call through which a level stocks the activity.
 */
package com.torleno.levels;

import com.torleno.StreamgameActivity;

import org.anddev.andengine.entity.scene.Scene;

public interface ILevel {
	public void setup(final StreamgameActivity sa, Scene scene);
}
