/*
 * Stores each level's status (locked, open or completed) in a SQLite table and keeps a copy in
 * memory. On first creation the table gets 20 rows, with only level 1 open. The constructor loads
 * every row into a map. Reads come only from that map, and setLevelStatus updates both the map and
 * the matching row.
 */
package com.torleno;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

public class DatabaseStorage extends SQLiteOpenHelper {

	public static final String LEVEL_TABLE = "levels";
	public static final String LEVEL_NUMBER_COLUMN = "level_number";
	public static final String STATUS_COLUMN = "status";
	/**
	 * The table has one row per level and no key, so updates match rows on level_number; status is
	 * stored as the enum constant's name.
	 */
	private static final String CREATE_SQL = "CREATE TABLE " + LEVEL_TABLE + "(" + LEVEL_NUMBER_COLUMN + " int,"
			+ STATUS_COLUMN + " string);";
	public static final String DATABASE_NAME = "magnetium";
	public static final int DATABASE_VERSION = 1;

	/**
	 * Filled once in the constructor and then kept in step only by setLevelStatus.
	 */
	private Map<Integer, Status> statuses;

	public enum Status {
		LOCKED, OPEN, COMPLETED
	};

	public DatabaseStorage(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// getReadableDatabase inside getLevelStatuses triggers onCreate on first use, so the map
		// already holds the seeded rows.
		statuses = getLevelStatuses();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_SQL);
		for (int i = 1; i <= 20; i++) {
			ContentValues values = new ContentValues();
			values.put(LEVEL_NUMBER_COLUMN, i);
			values.put(STATUS_COLUMN, i == 1 ? Status.OPEN.name() : Status.LOCKED.name());
			db.insert(LEVEL_TABLE, null, values);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public Status getLevelStatus(int level) {
		// Returns null for a level with no row, such as 21.
		return statuses.get(level);
	}

	public void setLevelStatus(int level, Status status) {
		// Updating the map before the write makes the new status visible to the next read at once.
		statuses.put(level, status);
		saveLevelStatus(level, status);
	}

	private void saveLevelStatus(int level, Status status) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues v = new ContentValues();
		v.put(STATUS_COLUMN, status.name());
		// If no row has this level number, the table is unchanged but the map still gains the
		// entry.
		db.update(LEVEL_TABLE, v, LEVEL_NUMBER_COLUMN + "=?", new String[] { Integer.toString(level) });
		db.close();
	}

	private Map<Integer, Status> getLevelStatuses() {
		Map<Integer, Status> statuses = new HashMap<Integer, Status>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.query(LEVEL_TABLE, new String[] { LEVEL_NUMBER_COLUMN, STATUS_COLUMN }, null, null, null, null,
				null);
		while (c.moveToNext()) {
			Integer level = c.getInt(0);
			String levelStatus = c.getString(1);
			// valueOf throws IllegalArgumentException if the stored text is not one of the three
			// constant names.
			statuses.put(level, Status.valueOf(levelStatus));
		}
		c.close();
		db.close();
		return statuses;
	}
}
