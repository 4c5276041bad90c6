/*
 * Hosts one playable level on AndEngine: it sizes a zoomed camera so the whole level area fits the
 * screen, loads particle and object textures at a matching reduced scale, and builds the scene for
 * the level number passed in the starting Intent. After the level's setup runs, every listed
 * magnet, detector and extra modifier is attached to the scene and added as a modifier to every
 * listed particle system. Repeating timers check detector charge for a win and, optionally, the
 * frame rate. Dialogs return the outcome through setResult, and FPS monitoring and quality choices
 * are stored in shared preferences.
 */
package com.torleno;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLES10;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torleno.levels.ILevel;
import com.torleno.levels.Level_A;
import com.torleno.levels.Level_B;
import com.torleno.levels.Level_C;
import com.torleno.levels.Level_D;
import com.torleno.levels.Level_E;
import com.torleno.levels.Level_F;
import com.torleno.levels.Level_G;
import com.torleno.levels.Level_H;
import com.torleno.levels.Level_I;
import com.torleno.levels.Level_J;
import com.torleno.levels.Level_K;
import com.torleno.levels.Level_L;
import com.torleno.levels.Level_M;
import com.torleno.levels.Level_N;
import com.torleno.levels.Level_O;
import com.torleno.levels.Level_P;
import com.torleno.levels.Level_R;
import com.torleno.levels.Level_T;
import com.torleno.levels.Level_U;
import com.torleno.levels.Level_s;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.ScaleInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.util.FPSCounter;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class StreamgameActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener {
	// ===========================================================
	// Constants
	// ===========================================================

	public static final int CAMERA_WIDTH = 1600;
	/**
	 * The level area is 1600x2560 units.
	 */
	public static final int CAMERA_HEIGHT = 2560;

	/**
	 * Upper bound on live particles per emitter, passed as the particle system's maximum.
	 */
	private static final int PARTICLES_MAX = 5000;
	static final int PARTICLE_SPEED = 800;

	private static final String TAG = "Magnesium";
	
	/**
	 * Ids handled by onCreateDialog; any other id makes it throw.
	 */
	public static final int WIN_DIALOG = 0;
	public static final int LOW_FPS_DIALOG = 1;
	public static final int RESTART_LEVEL_DIALOG = 2;
	
	/**
	 * Preference key; once a low frame rate is seen it is stored as false, so later launches skip
	 * monitoring.
	 */
	private static final String MONITOR_FPS = "monitor_fps";
	
	// ===========================================================
	// Fields
	// ===========================================================

	private BitmapTextureAtlas mBitmapTextureAtlas;
	private TextureRegion mParticleTextureRegion;
	private ZoomCamera mCamera;
	float screen_width;
	float screen_height;
	/**
	 * Static values computed in onLoadEngine and read by other classes when they load textures and
	 * size sprites, so onLoadEngine must run before any of them.
	 */
	public static float scale;
	public static int TEXTURE_SCALE;
	public static float PARTICLE_SIZE;

	public List<Magnet> magnets = new ArrayList<Magnet>();
	public List<Detector> detectors = new ArrayList<Detector>();
	public List<IParticleModifier> particleModifiers = new ArrayList<IParticleModifier>();
	public List<ParticleSystem> particleSystems = new ArrayList<ParticleSystem>();
	/**
	 * Magnet being dragged, set on touch down and cleared on touch up.
	 */
	private Magnet selectedMagnet = null;
	private int level;
	
	public static String PUBLISHER_ID = "YOUR_PUBLISHER_ID";

	/**
	 * Emission rate used by the shorter buildEmitter; it is static and is overwritten in onCreate
	 * before any emitter is built.
	 */
	public static float BASE_RATE = 10;
	private boolean isHighQuality;
	
	private boolean monitorFPS;
	private SharedPreferences settings;
	private FPSCounter fpsCounter;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	protected void onSetContentView() {
		// The render surface is the only child, using the engine as its renderer and the
		// superclass's surface layout parameters.
		final FrameLayout frameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(this.mEngine);
		
		final FrameLayout.LayoutParams surfaceViewLayoutParams =
			new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The starting Intent must carry extras; both level and quality are read from them.
		Bundle extra = getIntent().getExtras(); 
		level = extra.getInt("level");
		
		isHighQuality = extra.getBoolean("is_high_quality");
		if(isHighQuality) {
			BASE_RATE = 30;
		} else {
			BASE_RATE = 10;
		}
		
		// Preference changes made in the dialogs go to this file.
		settings = getSharedPreferences("com.dpo.streamgame", Context.MODE_PRIVATE);
		monitorFPS = settings.getBoolean(MONITOR_FPS, true);
		
		// Fields are read before super.onCreate because the superclass goes on to call
		// onLoadEngine, onLoadResources and onLoadScene, which use them.
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onLoadComplete() {
		
	}

	/**
	 * Picks the texture reduction: a scale of 2.5 gives 2, 5 gives 4, and exactly 4 gives 2
	 * because the tests are strict.
	 */
	private int computeTextureScale(float scale) {
		return scale > 4 ? 4 : scale > 2 ? 2 : 1;
	}

	@Override
	public Engine onLoadEngine() {
		Display display = getWindowManager().getDefaultDisplay();
		screen_width = display.getWidth();
		screen_height = display.getHeight();

		// Scene units per screen pixel on the tighter axis; on a 480x800 screen 1600/480 is about
		// 3.33 and 2560/800 is 3.2, so scale is 3.33, TEXTURE_SCALE 2 and PARTICLE_SIZE 32.
		scale = Math.max(CAMERA_WIDTH / screen_width, CAMERA_HEIGHT / screen_height);
		TEXTURE_SCALE = computeTextureScale(scale);
		PARTICLE_SIZE = 64f / TEXTURE_SCALE;

		Log.i(TAG, "Screen scale:" + scale + " Texture scale:" + TEXTURE_SCALE);

		// Center camera on the middle of the 1600x2560 level area
		mCamera = new ZoomCamera(CAMERA_WIDTH / 2.0f - screen_width / 2.0f, CAMERA_HEIGHT / 2.0f - screen_height / 2.0f, screen_width, screen_height);
		mCamera.setBoundsEnabled(false);
		// Zooming out by scale makes the screen-sized camera cover the full level width or height,
		// whichever is larger relative to the screen.
		mCamera.setZoomFactor(1 / scale);

		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(screen_width, screen_height), this.mCamera));
	}

	private void readParticle() {
		// The atlas shrinks with TEXTURE_SCALE, and the matching asset file is chosen by that same
		// number.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(128 / TEXTURE_SCALE, 128 / TEXTURE_SCALE, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mParticleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "particle_" + TEXTURE_SCALE + ".png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
	}

	@Override
	public void onLoadResources() {
		// Must be set before any createFromAsset call below, since asset names are resolved
		// against it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		readParticle();
		Magnet.loadResources(this);
		Detector.loadResources(this);
		Teleport.loadResources(this);
		Mirror.loadResources(this);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public ParticleSystem buildEmitter(Scene scene, float x, float y, EmitterDirection dir, float lifeTime) {
		return buildEmitter(scene, x, y, dir, lifeTime, BASE_RATE);
	}
	
	public ParticleSystem buildEmitter(Scene scene, float x, float y, EmitterDirection dir, float lifeTime, float rate) {
		// PARTICLE_SIZE is half the particle texture's width, so the emitter point puts each
		// particle's centre at x + 64, y + 64; minimum and maximum rate are both rate.
		final ParticleSystem particleSystem = new ParticleSystem(new PointParticleEmitter(x + 64 - PARTICLE_SIZE, y + 64 - PARTICLE_SIZE), rate, rate, PARTICLES_MAX, this.mParticleTextureRegion);
		
		// Source-alpha with GL_ONE blending adds particle colours, so overlapping particles
		// brighten.
		particleSystem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE);

		// Each direction fixes a single velocity of PARTICLE_SPEED on one axis; the final branch
		// covers RIGHT and any other value.
		if(dir == EmitterDirection.UP) {
			particleSystem.addParticleInitializer(new VelocityInitializer(0, 0, -PARTICLE_SPEED, -PARTICLE_SPEED));
		} else if (dir == EmitterDirection.DOWN) {
			particleSystem.addParticleInitializer(new VelocityInitializer(0, 0, PARTICLE_SPEED, PARTICLE_SPEED));
		} else if (dir == EmitterDirection.LEFT) {
			particleSystem.addParticleInitializer(new VelocityInitializer(-PARTICLE_SPEED, -PARTICLE_SPEED, 0, 0));
		} else {
			particleSystem.addParticleInitializer(new VelocityInitializer(PARTICLE_SPEED, PARTICLE_SPEED, 0, 0));
		}

		particleSystem.addParticleInitializer(new RotationInitializer(0, 360));
		particleSystem.addParticleInitializer(new ColorInitializer(0.529411765f, 0.807843137f, 0.980392157f));

		// Scales particles up to make up for the reduced texture; at TEXTURE_SCALE 1 the factor is
		// 1.
		if (scale > 1) {
			particleSystem.addParticleInitializer(new ScaleInitializer(TEXTURE_SCALE)); //for zoom
		}

		particleSystem.addParticleModifier(new ExpireModifier(lifeTime));
		// Alpha falls from 1 at 2.5 s toward 0 at lifeTime + 1, while expiry is at lifeTime; with
		// lifeTime 5 a particle expires at alpha of about 0.29.
		particleSystem.addParticleModifier(new AlphaModifier(1, 0, 2.5f, lifeTime + 1));
		
		return particleSystem;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();

		switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_MOVE:
				// Moves are ignored unless a drag started on a magnet.
				if (selectedMagnet != null) {
					// Places the magnet so the touch point sits 196 units right of and below its
					// position.
					selectedMagnet.setPosition(x - 196, y - 196);
				}
				break;

			case TouchEvent.ACTION_DOWN:
				// Only the first magnet in list order that contains the point is picked; if none
				// does, the selection is left as it was.
				for (Magnet magnet : magnets) {
					if (magnet.contains(x, y)) {
						selectedMagnet = magnet;
						break;
					}
				}
				break;
			case TouchEvent.ACTION_UP:
				selectedMagnet = null;
				break;
		}
		// Every touch is reported as handled.
		return true;
	}

	/**
	 * Called from a scene timer off the UI thread; it returns at the first detector under 99
	 * percent charge, and with no detectors it shows the win dialog at once.
	 */
	public void checkForVictory() {
		for (Detector d : detectors) {
			if (d.getChargePercent() < 0.99) {
				return;
			}
		}
		// Dialogs must be shown on the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				showDialog(WIN_DIALOG);
			}
		});
	}
	
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog = null;
	    if(id == WIN_DIALOG) {
	    	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	        alertDialog.setTitle("Level " + level);
	        alertDialog.setMessage("Excelent you won!");
	        // Level 20 has no Continue button since getLevel has no level 21.
	        if(level < 20) {
	        	alertDialog.setButton("Continue", new DialogInterface.OnClickListener() {
	          		public void onClick(DialogInterface dialog, int which) {
	          			Intent intent = new Intent();
	          			// The caller gets the finished level and, with Continue only, the next
	          			// level number.
	          			intent.putExtra("level", level);
	          			intent.putExtra("next_level", level + 1);
	          	        setResult(Activity.RESULT_OK, intent);
	          	        finish();
	          		}
	        	});
	        }
	        alertDialog.setButton2("Menu", new DialogInterface.OnClickListener() {
          		public void onClick(DialogInterface dialog, int which) {

          			Intent intent = new Intent();
          			intent.putExtra("level", level);
          	        setResult(Activity.RESULT_OK, intent);
          	        finish();
          		}
        	});
	        dialog = alertDialog;
	    } else if(id == LOW_FPS_DIALOG) {
	    	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	        alertDialog.setTitle("Waring!");
	        alertDialog.setMessage("Low Frame count detected, your phone is not doing well. Should the settings be changed to lower? You can change the settings anytime in Level List Menu by hiting options.");
	        // Yes stores the low-quality choice; No only closes the dialog.
	        alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
          		public void onClick(DialogInterface dialog, int which) {
          			switchToLowSettings();
          		}
        	});
	        alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
          		public void onClick(DialogInterface dialog, int which) {
          		}
        	});
	        dialog = alertDialog;
	    } else if(id == RESTART_LEVEL_DIALOG) {
	        dialog = new AlertDialog.Builder(StreamgameActivity.this)
	            .setMessage("New settings applied. Please restart the level.")
	            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {
	                }
	            })
	            .create();
	    } else {
	    	throw new RuntimeException("Undefined dialog:" + id);
	    }
	    return dialog;
	}
	
	private ILevel getLevel(int level) {
		ILevel l;
		// Maps level numbers 1 to 20 to level classes in a fixed order that does not follow their
		// letters; any other number throws.
		switch(level) {
		case 1: l = new Level_A(); break;
		case 2: l = new Level_B(); break;
		case 3: l = new Level_C(); break;
		case 4: l = new Level_D(); break;
		case 5: l = new Level_E(); break;
		case 6: l = new Level_F(); break;
		case 7: l = new Level_M(); break;
		case 8: l = new Level_G(); break;
		case 9: l = new Level_I(); break;
		case 10: l = new Level_H(); break;
		case 11: l = new Level_O(); break;
		case 12: l = new Level_L(); break;
		case 13: l = new Level_J(); break;
		case 14: l = new Level_P(); break;
		case 15: l = new Level_N(); break;
		case 16: l = new Level_T(); break;
		case 17: l = new Level_s(); break;
		case 18: l = new Level_R(); break;
		case 19: l = new Level_K(); break;
		case 20: l = new Level_U(); break;
		default: throw new RuntimeException("Level " + level + " not found!");
		}
		return l;
	}


	private void lowFpsDetected() {
		// Stores the flag and clears the field so the still-registered timer stops calling this,
		// leaving the warning to appear once.
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(MONITOR_FPS, false);
		editor.commit();
		monitorFPS = false;
		runOnUiThread(new Runnable() {
			public void run() {
				showDialog(LOW_FPS_DIALOG);
			}
		});
	}
	
	/**
	 * The preference is written, but this activity takes its quality from the Intent, so the
	 * change only applies when the level is started again, which the follow-up dialog asks for.
	 */
	private void switchToLowSettings() {
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("is_high_quality", false);
		editor.commit();
		runOnUiThread(new Runnable() {
			public void run() {
				showDialog(RESTART_LEVEL_DIALOG);
			}
		});
	}
	
	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// One layer; the black background is replaced below in high quality.
		final Scene scene = new Scene(1);
		scene.setBackground(new ColorBackground(0, 0, 0));

		if(monitorFPS) {
			fpsCounter = new FPSCounter(); 
			this.mEngine.registerUpdateHandler(fpsCounter);
			// Checks once per second; the field is tested again inside because lowFpsDetected
			// clears it while the handler stays registered.
			scene.registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback() {
				public void onTimePassed(TimerHandler pTimerHandler) {
					if(monitorFPS && fpsCounter.getFPS() < 15) {
						lowFpsDetected();
					}
				}
			}));
		}
		
		// The lists below are read only after the level's setup has run.
		getLevel(level).setup(this, scene);
		
		for (Magnet m : magnets) {
			scene.attachChild(m);
		}

		for (Detector d : detectors) {
			scene.attachChild(d);
		}

		for (IParticleModifier m : particleModifiers) {
			// Each extra modifier must also be an Entity, or this cast throws.
			scene.attachChild((Entity) m);
		}

		// Each particle system gets every magnet, detector and extra modifier, so all of them act
		// on every particle; systems are attached last and so drawn above them.
		for (ParticleSystem particleSystem : particleSystems) {
			for (Magnet m : magnets) {
				particleSystem.addParticleModifier(m);
			}

			for (Detector d : detectors) {
				particleSystem.addParticleModifier(d);
			}

			for (IParticleModifier m : particleModifiers) {
				particleSystem.addParticleModifier(m);
			}

			scene.attachChild(particleSystem);
		}

		scene.setOnSceneTouchListener(this);
		// Victory is checked twice a second.
		scene.registerUpdateHandler(new TimerHandler(.5f, true, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				checkForVictory();
			}
		}));
		
		// Low quality keeps the plain black background.
		if(isHighQuality) {
			final RepeatingSpriteBackground background = new RepeatingSpriteBackground(
					screen_width, screen_height, this.mEngine.getTextureManager(),
					new AssetBitmapTextureAtlasSource(this, "gfx/back_2.png"));
			scene.setBackground(background);
		}
		
		return scene;
	}

}
