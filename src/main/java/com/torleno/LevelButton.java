/*
 * An image button for one level that draws a status image and overlays the level number from digit
 * bitmaps. All buttons share static bitmaps: initBitmaps decodes them, clearBitmaps recycles them,
 * and onDraw reloads them when the flag shows they were cleared. The status comes from
 * DatabaseStorage on each draw. The button shows the selected image while it has focus or after a
 * press, as set in onTouchEvent.
 */
package com.torleno;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.torleno.DatabaseStorage.Status;

import java.util.ArrayList;
import java.util.List;

public class LevelButton extends ImageButton {
	/**
	 * Checked by onDraw so the bitmaps are reloaded after clearBitmaps, for example when the
	 * screen is shown again after a pause.
	 */
	private static boolean bitmapsRead = false;
	private static BitmapFactory.Options options = new BitmapFactory.Options();
	/**
	 * Indexed by digit value, 0 to 9, in the order initBitmaps adds them.
	 */
	private static List<Bitmap> numbers = new ArrayList<Bitmap>();
	private static Bitmap completed;
	private static Bitmap open;
	private static Bitmap locked;
	private static Bitmap selected;
	private boolean touched = false;
	private final DatabaseStorage db;
	public final int level;

	private static Bitmap readBitmap(Context context, int resource) {
		return BitmapFactory.decodeResource(context.getResources(), resource, options);
	}

	public static void initBitmaps(Context context) {
		numbers.add(readBitmap(context, R.drawable.zero));
		numbers.add(readBitmap(context, R.drawable.one));
		numbers.add(readBitmap(context, R.drawable.two));
		numbers.add(readBitmap(context, R.drawable.three));
		numbers.add(readBitmap(context, R.drawable.four));
		numbers.add(readBitmap(context, R.drawable.five));
		numbers.add(readBitmap(context, R.drawable.six));
		numbers.add(readBitmap(context, R.drawable.seven));
		numbers.add(readBitmap(context, R.drawable.eight));
		numbers.add(readBitmap(context, R.drawable.nine));
		completed = readBitmap(context, R.drawable.completed);
		open = readBitmap(context, R.drawable.open);
		locked = readBitmap(context, R.drawable.locked);
		selected = readBitmap(context, R.drawable.selected);
		bitmapsRead = true;
	}

	public static void clearBitmaps() {
		bitmapsRead = false;
		completed.recycle();
		open.recycle();
		locked.recycle();
		selected.recycle();
		for (Bitmap b : numbers) {
			b.recycle();
		}
		// Clearing the list lets the next initBitmaps put digits back at indices 0 to 9 rather
		// than after the recycled ones.
		numbers.clear();
	}

	public LevelButton(Context context, DatabaseStorage db, int level) {
		super(context);
		this.db = db;
		this.level = level;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// invalidate forces onDraw so the image switches to or from the selected one. The event
		// still goes to super, so clicks keep working.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touched = true;
			invalidate();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			touched = false;
			invalidate();
		}
		return super.onTouchEvent(event);
	}

	private void drawNumber(Canvas c, int number) {
		Matrix m = new Matrix(getImageMatrix());
		int imageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int imageHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		// Offsets are fractions of the padded content area. At a width of 256, a single digit
		// starts at x 70; two digits start at 25 and 125, so level 12 draws 1 then 2. The number
		// must be below 100.
		if (number < 10) {
			m.postTranslate(getPaddingLeft() + imageWidth * 70 / 256, getPaddingTop() + imageHeight * 40 / 256 + 1);
			c.drawBitmap(numbers.get(number), m, null);
		} else {
			m.postTranslate(getPaddingLeft() + imageWidth * 25 / 256, getPaddingTop() + imageHeight * 40 / 256 + 1);
			c.drawBitmap(numbers.get(number / 10), m, null);
			// A fresh copy of the image matrix stops the second translation adding to the first.
			m = new Matrix(getImageMatrix());
			m.postTranslate(getPaddingLeft() + imageWidth * 125 / 256, getPaddingTop() + imageHeight * 40 / 256 + 1);
			c.drawBitmap(numbers.get(number % 10), m, null);
		}
	}

	@Override
	public void onDraw(Canvas c) {
		if (!bitmapsRead) initBitmaps(getContext());

		Status currentStatus = db.getLevelStatus(level);
		// A level with no stored status gives null here, and the switch then throws
		// NullPointerException.
		switch (currentStatus) {
		case LOCKED:
			setImageBitmap(locked);
			break;
		case OPEN:
			if (!hasFocus() && !touched)
				setImageBitmap(open);
			else
				setImageBitmap(selected);
			break;
		case COMPLETED:
			if (!hasFocus() && !touched)
				setImageBitmap(completed);
			else
				setImageBitmap(selected);
			break;
		}
		// The chosen image is drawn first and the digits on top of it; locked levels show no
		// number.
		super.onDraw(c);
		if (currentStatus != Status.LOCKED) drawNumber(c, level);
	}
}
