/*
 * Runs the game activity under Robolectric, mostly without its own update thread. The tests create
 * the activity without resuming it and step the engine through getEngine().onUpdate with a chosen
 * frame time. touch turns a scene point into view pixels, the inverse of what the engine does with
 * a touch, so drags land on known scene coordinates. The tests cover the pieces each level builds,
 * winning level 1, dragging magnets within the scene, the slow frame warning, the quality
 * settings, and the engine thread running only between resume and pause.
 */
package com.torleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StreamgameActivityTest {

	/**
	 * Only builds the controller; level and is_high_quality go in as intent extras for create to
	 * read.
	 */
	private static ActivityController<StreamgameActivity> build(int level, boolean highQuality) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamgameActivity.class)
				.putExtra("level", level).putExtra("is_high_quality", highQuality);
		return Robolectric.buildActivity(StreamgameActivity.class, intent);
	}

	/** Created and laid out but not resumed, so the test runs every frame itself. */
	private static StreamgameActivity start(int level) {
		return build(level, true).create().start().visible().get();
	}

	/**
	 * t is summed in floats, so the loop may take one step more or fewer than seconds divided by
	 * frame.
	 */
	private static void run(StreamgameActivity a, float seconds, float frame) {
		for (float t = 0; t < seconds; t += frame) {
			a.getEngine().onUpdate(frame);
		}
	}

	private static void touch(StreamgameActivity a, int action, float x, float y) {
		View view = ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// Assumes the camera shows the display size times scale around scene point (800, 1280), so
		// a scene x becomes the fraction 0.5 + (x - 800) / width of the view's width, which is
		// what ZoomCamera.getSceneX turns back into x at zoom factor 1.
		float width = a.getWindowManager().getDefaultDisplay().getWidth() * StreamgameActivity.scale;
		float height = a.getWindowManager().getDefaultDisplay().getHeight() * StreamgameActivity.scale;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (0.5f + (x - 800) / width) * view.getWidth(),
				(0.5f + (y - 1280) / height) * view.getHeight(), 0));
	}

	private static void drag(StreamgameActivity a, float fromX, float fromY, float toX, float toY) {
		// One move jumps straight to the target, with no points in between, before the finger
		// lifts.
		touch(a, MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(a, MotionEvent.ACTION_MOVE, toX, toY);
		touch(a, MotionEvent.ACTION_UP, toX, toY);
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs the work the click queued, such as dismissing the dialog or
		// finishing the activity, before the asserts read the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertAt(float x, float y, Magnet m) {
		assertEquals(x, m.getX(), 0.5f);
		assertEquals(y, m.getY(), 0.5f);
	}

	/**
	 * Counts every particle that a system initialises, so when added to a system it measures how
	 * many were emitted.
	 */
	private static class Births implements IParticleModifier {
		int count;

		public void onInitializeParticle(Particle p) {
			count++;
		}

		public void onUpdateParticle(Particle p) {
		}
	}

	@Test
	public void eachLevelBuildsItsOwnPiecesOnTheScene() {
		// Magnets, detectors, mirrors and teleports, emitters of levels 1 to 20.
		String counts = "1101 1201 1301 1121 1101 1311 1302 1221 1321 1331 1231 1303 1331 1441 1331 1312 2302 1322 1541 2422";
		for (int level = 1; level <= 20; level++) {
			StreamgameActivity a = build(level, true).create().get();
			Scene scene = a.getEngine().getScene();
			assertEquals("level " + level, counts.split(" ")[level - 1], "" + a.magnets.size() + a.detectors.size()
					+ a.particleModifiers.size() + a.particleSystems.size());
			// Every piece must hang directly off the scene, not off another entity.
			for (Magnet m : a.magnets) assertSame(scene, m.getParent());
			for (Detector d : a.detectors) assertSame(scene, d.getParent());
			for (IParticleModifier m : a.particleModifiers) assertSame(scene, ((Entity) m).getParent());
			for (ParticleSystem p : a.particleSystems) assertSame(scene, p.getParent());
		}
		for (int level : new int[] { 0, 21 }) {
			try {
				build(level, true).create();
				// AssertionError is an Error, not a RuntimeException, so the catch below does not
				// swallow it when a level is built.
				throw new AssertionError("level " + level + " was built");
			} catch (RuntimeException e) {
				assertEquals("Level " + level + " not found!", e.getMessage());
			}
		}
	}

	@Test
	public void draggingTheMagnetOverTheDetectorWinsLevelOne() {
		StreamgameActivity a = start(1);
		// Three seconds without moving the magnet must leave the detector uncharged and show no
		// dialog.
		run(a, 3, 1 / 60f);
		assertEquals(0, a.detectors.get(0).getChargePercent(), 0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// In these tests a dragged magnet's position follows the finger less 196 on each axis: the
		// finger at (396, 196) puts the magnet at (200, 0).
		drag(a, 1128, 1128, 396, 196);
		assertAt(200, 0, a.magnets.get(0));
		// Gives at most 1800 frames, thirty seconds at 60 a second, for the charge to reach 0.99.
		for (int i = 0; i < 1800 && a.detectors.get(0).getChargePercent() < 0.99; i++) {
			a.getEngine().onUpdate(1 / 60f);
		}
		assertTrue(a.detectors.get(0).getChargePercent() >= 0.99);
		// Half a second more passes before the win dialog is expected.
		run(a, 0.5f, 1 / 60f);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		// The negative button sets an OK result with the level and no next_level; the positive
		// button then adds next_level 2 and finishes the activity.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		Intent result = shadowOf(a).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(1, result.getIntExtra("level", 0));
		assertFalse(result.hasExtra("next_level"));
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, shadowOf(a).getResultIntent().getIntExtra("next_level", 0));
		assertTrue(a.isFinishing());

		// Level 20 is the last, so its win dialog hides the positive, next-level button and keeps
		// the negative one.
		StreamgameActivity last = build(20, true).create().get();
		last.showDialog(StreamgameActivity.WIN_DIALOG);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void dragPicksTheFirstMagnetUnderTheFingerKeepsItInsideAndLetsGo() {
		StreamgameActivity a = start(20);
		Magnet first = a.magnets.get(0), second = a.magnets.get(1);
		// The finger at (700, 300) lands on the second magnet, which moves to (496 - 196, 396 -
		// 196), while the first stays at (200, 200).
		drag(a, 700, 300, 496, 396);
		assertAt(300, 200, second);
		assertAt(200, 200, first);

		// The grab at (400, 300) takes the first magnet, now at (200, 200), and not the second at
		// (300, 200).
		touch(a, MotionEvent.ACTION_DOWN, 400, 300);
		// A finger at (10, 10) would put the magnet at (-186, -186), and the magnet is held at 0
		// on each axis.
		touch(a, MotionEvent.ACTION_MOVE, 10, 10);
		assertAt(0, 0, first);
		// The far corner holds the magnet at (1344, 2304).
		touch(a, MotionEvent.ACTION_MOVE, 3000, 3000);
		assertAt(1344, 2304, first);
		touch(a, MotionEvent.ACTION_UP, 3000, 3000);
		// After the finger lifts, a move drags nothing.
		touch(a, MotionEvent.ACTION_MOVE, 800, 800);
		assertAt(1344, 2304, first);
		assertAt(300, 200, second);

		// A drag that starts where no magnet lies moves neither magnet.
		drag(a, 800, 1800, 900, 900);
		assertAt(1344, 2304, first);
		assertAt(300, 200, second);
	}

	@Test
	public void slowFramesBringTheLowFrameRateWarningOnce() {
		StreamgameActivity a = build(1, true).create().get();
		SharedPreferences settings = a.getSharedPreferences("com.dpo.streamgame", 0);
		// Twelve or so frames of 0.1 seconds, 10 a second, bring the warning, and monitor_fps is
		// stored false right away so the warning never returns.
		run(a, 1.2f, 0.1f);
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(warning.isShowing());
		assertEquals("Waring!", shadowOf(warning).getTitle());
		assertFalse(settings.getBoolean("monitor_fps", true));

		// Accepting stores low quality and shows a restart notice; three more slow seconds must
		// not replace that dialog.
		click(warning, AlertDialog.BUTTON_POSITIVE);
		assertFalse(settings.getBoolean("is_high_quality", true));
		AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New settings applied. Please restart the level.", shadowOf(restart).getMessage());
		run(a, 3, 0.1f);
		assertSame(restart, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(warning.isShowing());

		// Stored off, the watch stays off; a fast frame rate brings no warning either.
		ShadowAlertDialog.reset();
		run(build(1, true).create().get(), 3, 0.1f);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Clearing every setting brings monitor_fps back to its default, so this run does watch
		// the frame rate, and 30 frames a second stays clear of the warning.
		settings.edit().clear().commit();
		run(build(1, true).create().get(), 3, 1 / 30f);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void qualitySetsTheBackgroundAndTheEmitRate() {
		for (boolean highQuality : new boolean[] { true, false }) {
			StreamgameActivity a = build(1, highQuality).create().get();
			Births births = new Births();
			a.particleSystems.get(0).addParticleModifier(births);
			run(a, 1, 0.1f);
			// One second of 0.1 second frames should give about 30 births in high quality and 10
			// in low, with one more or fewer allowed.
			assertEquals(highQuality ? 30 : 10, births.count, 1);
			assertTrue(a.getEngine().getScene().getBackground() instanceof RepeatingSpriteBackground == highQuality);
			assertTrue(a.getEngine().getScene().getBackground() instanceof ColorBackground != highQuality);
		}
	}

	@Test
	public void engineRunsByItselfFromResumeToPause() throws InterruptedException {
		// This test resumes the activity, so the engine's own thread steps it rather than the
		// test.
		ActivityController<StreamgameActivity> controller = build(1, true).create();
		Births births = new Births();
		controller.get().particleSystems.get(0).addParticleModifier(births);
		controller.start().resume();
		Thread.sleep(500);
		controller.pause();
		int born = births.count;
		assertTrue(born > 0);
		// The count must not grow after pause, which shows that no update ran past it.
		Thread.sleep(200);
		assertEquals(born, births.count);
	}
}
