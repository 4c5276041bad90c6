/*
 * Stand-in for the AndEngine GLES1 library (org.anddev.andengine), which no registry serves.
 * It draws nothing: it keeps the state that the game reads and runs its updates and touches.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);
}
