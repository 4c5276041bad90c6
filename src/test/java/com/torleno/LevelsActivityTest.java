/*
 * Drives the level selection screen under Robolectric: the grid of level buttons, their drawn
 * colours, which clicks start the game, the quality menu setting, and how a finished game's result
 * changes the stored level statuses. Each test starts from a freshly set-up activity. button finds
 * a level's view by row and column under the content view, and statuses are read back through new
 * DatabaseStorage objects on the same activity. Native graphics mode draws buttons into real
 * bitmaps, so countColour can match exact pixel colours.
 */
package com.torleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torleno.DatabaseStorage.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelsActivityTest {
	private LevelsActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(LevelsActivity.class).setup().get();
	}

	private LevelButton button(int level) {
		ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Rows hold four buttons each: level 6 gives row (6 - 1) / 4 = 1 and column (6 - 1) % 4 =
		// 1, so the second button of the second row.
		return (LevelButton) ((ViewGroup) grid.getChildAt((level - 1) / 4)).getChildAt((level - 1) % 4);
	}

	private int countColour(LevelButton button, int colour) {
		// Draws the button at the size setup gave it and counts only pixels exactly equal to
		// colour, alpha 255 included because Color.rgb sets it; blended edge pixels of another
		// shade are not counted.
		Bitmap bitmap = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
		button.draw(new Canvas(bitmap));
		int count = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) == colour) count++;
			}
		}
		return count;
	}

	@Test
	public void launchShowsTwentyButtonsWithOnlyTheFirstOpen() {
		ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Five rows of four give the twenty levels.
		assertEquals(5, grid.getChildCount());
		for (int row = 0; row < 5; row++) {
			assertEquals(4, ((LinearLayout) grid.getChildAt(row)).getChildCount());
		}
		DatabaseStorage db = new DatabaseStorage(activity);
		// With nothing stored yet, level 1 is expected to be open and levels 2 to 20 locked, and
		// each button must carry the number of its own position.
		assertEquals(Status.OPEN, db.getLevelStatus(1));
		for (int level = 2; level <= 20; level++) {
			assertEquals(Status.LOCKED, db.getLevelStatus(level));
			assertEquals(level, button(level).level);
		}
		// Open shows blue with the digit one (red); locked shows grey and no digit.
		int blue = Color.rgb(30, 90, 230), grey = Color.rgb(128, 128, 128), red = Color.rgb(255, 40, 40);
		assertTrue(countColour(button(1), blue) > 0);
		assertTrue(countColour(button(1), red) > 0);
		assertTrue(countColour(button(2), grey) > 0);
		assertEquals(0, countColour(button(2), red));
	}

	@Test
	public void choosingALevelStartsTheGameOnlyWhenOpenAndWithinTheDemo() {
		button(1).performClick();
		// The game is started for a result, so the finished level can come back to
		// onActivityResult.
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(StreamgameActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("level", 0));
		// High quality is expected when no setting has been stored.
		assertTrue(intent.getBooleanExtra("is_high_quality", false));

		button(2).performClick();
		// A locked level starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		// Level 6 is opened directly in storage and a new activity reads that status; even though
		// it is open, clicking it shows the demo dialog instead of starting the game.
		new DatabaseStorage(activity).setLevelStatus(6, Status.OPEN);
		activity = Robolectric.buildActivity(LevelsActivity.class).setup().get();
		button(6).performClick();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		AlertDialog demo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(demo.isShowing());
		assertTrue(shadowOf(demo).getMessage().toString().startsWith("For more levels"));
	}

	@Test
	public void lowQualityMenuItemIsStoredAndCarriedToTheNextStart() {
		// The low option is expected to write false under is_high_quality in the
		// com.dpo.streamgame preferences at once and confirm with a dialog; the next start carries
		// that value as the intent extra.
		shadowOf(activity).clickMenuItem(R.id.lowOption);
		assertFalse(activity.getSharedPreferences("com.dpo.streamgame", 0).getBoolean("is_high_quality", true));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("New settings applied.", shadowOf(dialog).getMessage());

		button(1).performClick();
		assertFalse(shadowOf(activity).getNextStartedActivityForResult().intent.getBooleanExtra("is_high_quality", true));
	}

	@Test
	public void finishedLevelIsCompletedAndOpensTheNextTwo() {
		button(1).performClick();
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;

		// A cancelled result changes nothing, so level 2 stays locked.
		shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
		assertEquals(Status.LOCKED, new DatabaseStorage(activity).getLevelStatus(2));

		// An OK result naming level 2 marks that level completed and opens the next two, 3 and 4,
		// while 5 stays locked; level 1, not the one reported, keeps its open status.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("level", 2));
		DatabaseStorage db = new DatabaseStorage(activity);
		assertEquals(Status.OPEN, db.getLevelStatus(1));
		assertEquals(Status.COMPLETED, db.getLevelStatus(2));
		assertEquals(Status.OPEN, db.getLevelStatus(3));
		assertEquals(Status.OPEN, db.getLevelStatus(4));
		assertEquals(Status.LOCKED, db.getLevelStatus(5));
		// Without next_level, no new game is started.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		// The same request is answered again, and adding next_level 3 makes the activity start the
		// game at level 3.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
				new Intent().putExtra("level", 2).putExtra("next_level", 3));
		assertEquals(3, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("level", 0));
	}
}
