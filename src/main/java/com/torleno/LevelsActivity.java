/*
 * The level picker screen. It builds a 5-by-4 grid of LevelButtons for levels 1 to 20, all sharing
 * one DatabaseStorage. Clicking a playable level starts StreamgameActivity with the level number
 * and the stored quality flag. When the game returns a result, the level is marked completed, the
 * next two are unlocked, and a requested next level may be started. Menu choices write the quality
 * flag to SharedPreferences, and the shared button bitmaps are loaded in onCreate and recycled in
 * onPause and onDestroy.
 */
package com.torleno;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.torleno.DatabaseStorage.Status;

public class LevelsActivity extends Activity {

	public static final String LEVEL_NUMBER = "level";

	public static final String NEXT_LEVEL = "next_level";

	public static final int DEMO_DIALOG = 1;

	public static final String IS_HIGH_QUALITY = "is_high_quality";

	private AdView adView;
	private DatabaseStorage db;
	/**
	 * While true, any level above 5 opens DEMO_DIALOG instead of starting the game.
	 */
	private static final boolean IS_DEMO = true;

	private SharedPreferences settings;

	private void selectLevel(int level) {
		if (IS_DEMO) {
			if (level > 5) {
				showDialog(DEMO_DIALOG);
				return;
			}
		}
		// Clicks on locked levels do nothing.
		if (db.getLevelStatus(level) != Status.LOCKED) {
      Intent myIntent = new Intent(LevelsActivity.this, StreamgameActivity.class);
      myIntent.putExtra(LEVEL_NUMBER, level);
      // Defaults to high quality when the preference has never been written.
      myIntent.putExtra(IS_HIGH_QUALITY, settings.getBoolean(IS_HIGH_QUALITY, true));
      // The request code is 0, but onActivityResult does not check it.
      startActivityForResult(myIntent, 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db = new DatabaseStorage(getApplicationContext());
		settings = getSharedPreferences("com.dpo.streamgame", Context.MODE_PRIVATE);
    LevelButton.initBitmaps(getApplicationContext());
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		// j*4+i+1 maps row 2, column 3 to level 12.
		final int displayLevel = 1;
		for (int j = 0; j < 5; j++) {
			LinearLayout row = new LinearLayout(this);
			LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
			row.setOrientation(LinearLayout.HORIZONTAL);
			mainLayout.addView(row, rowLayoutParams);
			for (int i = 0; i < 4; i++) {
				LevelButton button = new LevelButton(this, db, j * 4 + i + displayLevel);
				// A placeholder image until onDraw picks one from the level's status.
				button.setImageResource(R.drawable.locked);
				button.setLayoutParams(rowLayoutParams);
				button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				button.setBackgroundColor(Color.BLACK);
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						LevelButton button = (LevelButton) v;
						selectLevel(button.level);
					}
				});
				row.addView(button);
			}
		}
		setContentView(mainLayout);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Nothing is recorded when the game returns no intent.
		if (data == null) return;

		int level = data.getExtras().getInt(LEVEL_NUMBER);
		db.setLevelStatus(level, Status.COMPLETED);
		// Completing level 7 opens 8 and 9 if they are locked, and level 19 opens only 20. The cap
		// matches the 20 seeded rows, and completed levels are never reopened.
		for (int i = level; i <= Math.min(level + 2, 20); i++) {
			if (db.getLevelStatus(i) == Status.LOCKED) db.setLevelStatus(i, Status.OPEN);
		}
		// getInt returns 0 when the extra is missing, so 0 means no follow-up level.
		int nextLevel = data.getExtras().getInt(NEXT_LEVEL);
		if (nextLevel != 0) {
			selectLevel(nextLevel);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DEMO_DIALOG:
			return new AlertDialog.Builder(this).setMessage("For more levels install full version of Magnetium.")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).create();
    // Used by onOptionsItemSelected to confirm the new setting.
    case 0:
      return new AlertDialog.Builder(this).setMessage("New settings applied.")
              .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {}
              }).create();
		}
		// Any other id gives no dialog.
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.level_list_menu, menu);
		return true;
	}

	private void setIsHighQuality(boolean newIsHigh) {
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(IS_HIGH_QUALITY, newIsHigh);
		editor.commit();
	}

	/* Handles item selections */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.lowOption:
			setIsHighQuality(false);
			break;
		case R.id.highOption:
			setIsHighQuality(true);
			break;
		}
		// Shown after every menu selection, including items other than the two quality options.
		showDialog(0);

		return true;
	}

	@Override
	public void onPause() {
    // The recycled bitmaps are reloaded by LevelButton.onDraw on the next draw.
    LevelButton.clearBitmaps();
		super.onPause();
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
    LevelButton.clearBitmaps();
		super.onDestroy();
	}

}
