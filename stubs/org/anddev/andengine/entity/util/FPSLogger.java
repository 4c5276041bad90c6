/*
 * Stand-in for the AndEngine GLES1 library (org.anddev.andengine), which no registry serves.
 * It draws nothing: it keeps the state that the game reads and runs its updates and touches.
 */
package org.anddev.andengine.entity.util;

import android.util.Log;

/** Logs the frame rate once for each second of update time. */
public class FPSLogger extends FPSCounter {
	private float mSecondsSinceLog;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.mSecondsSinceLog += pSecondsElapsed;
		if (this.mSecondsSinceLog >= 1) {
			this.mSecondsSinceLog = 0;
			Log.d("AndEngine", "FPS: " + this.getFPS());
		}
	}
}
