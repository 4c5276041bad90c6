/*
 * Stand-in for the AndEngine GLES1 library (org.anddev.andengine), which no registry serves.
 * It draws nothing: it keeps the state that the game reads and runs its updates and touches.
 */
package org.anddev.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs update steps, about 60 a second on its own thread once started; a step can also be
 * called directly. Steps and touches hold the engine's lock, so they never interleave.
 */
public class Engine {
	private static final long STEP_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private Scene mScene;
	private volatile Thread mUpdateThread;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public synchronized void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public synchronized void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	public synchronized boolean onTouch(final View pView, final MotionEvent pEvent) {
		final ZoomCamera camera = this.mEngineOptions.getCamera();
		final TouchEvent touchEvent = new TouchEvent(pEvent.getAction(), camera.getSceneX(pEvent.getX() / pView.getWidth()),
				camera.getSceneY(pEvent.getY() / pView.getHeight()));
		return this.mScene != null && this.mScene.onSceneTouchEvent(touchEvent);
	}

	public void start() {
		if (this.mUpdateThread != null) {
			return;
		}
		this.mUpdateThread = new Thread("UpdateThread") {
			@Override
			public void run() {
				long last = System.nanoTime();
				try {
					while (Engine.this.mUpdateThread == this) {
						Thread.sleep(STEP_MILLISECONDS);
						final long now = System.nanoTime();
						Engine.this.onUpdate((now - last) / 1e9f);
						last = now;
					}
				} catch (final InterruptedException e) {
					// Stopped.
				}
			}
		};
		this.mUpdateThread.start();
	}

	public void stop() {
		final Thread updateThread = this.mUpdateThread;
		this.mUpdateThread = null;
		if (updateThread != null) {
			updateThread.interrupt();
			try {
				updateThread.join();
			} catch (final InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
