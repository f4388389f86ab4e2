/*
 * Creates and opens the offline cache SQLite database at a given file and keeps one shared helper
 * for the whole process. The first getInstance(File) call fixes the file, and getInstance()
 * without arguments reuses that file even after reset() has dropped the helper. Opening the
 * database runs onCreate for a new file and onUpgrade when the stored version is below
 * DATABASE_VERSION. Both lead to the same pass that creates any missing table, column or index, so
 * the pass can be repeated on an existing database.
 */
package nz.co.lorrovik.datasource.offline;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;

import nz.co.lorrovik.MainApplication;

public class OfflineCacheDbHelper extends SQLiteOpenHelper {

	private final String TAG = this.getClass().getSimpleName();

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open of an older file;
	 * since onDowngrade is not overridden, opening a file marked with a higher version fails.
	 */
	private static final int DATABASE_VERSION = 7;
	private static OfflineCacheDbHelper sInstance;

	/**
	 * Static and never cleared, not even by reset(), so getInstance() can rebuild the helper for
	 * the last file used.
	 */
	private static File mDatabaseFile;

	private OfflineCacheDbHelper(File dbfilename) {
		super(MainApplication.getContext(), dbfilename.getAbsolutePath(), null, DATABASE_VERSION);
		mDatabaseFile = dbfilename;
	}

	/**
	 * Only the first call creates the helper; later calls return it and ignore their argument,
	 * even a different file, until reset() runs.
	 */
	public static synchronized OfflineCacheDbHelper getInstance(File dbfilename) {
		if (sInstance == null) {
			sInstance = new OfflineCacheDbHelper(dbfilename);
			// Write-ahead logging lets reads go on while a write is in progress on another
			// connection.
			sInstance.setWriteAheadLoggingEnabled(true);
		}
		return sInstance;
	}

	/**
	 * Returns null when no helper exists and no file was ever given, so callers must handle null
	 * before the first getInstance(File).
	 */
	public static OfflineCacheDbHelper getInstance() {
		synchronized (OfflineCacheDbHelper.class) {
			if (null == sInstance && null != mDatabaseFile) {
				sInstance = new OfflineCacheDbHelper(mDatabaseFile);
				sInstance.setWriteAheadLoggingEnabled(true);
			}
			return sInstance;
		}
	}

	/**
	 * Drops the shared reference only, without closing the previous helper; the next getInstance
	 * call builds a new one.
	 */
	public static synchronized void reset() {
		sInstance = null;
	}


	@Override
	public void onCreate(SQLiteDatabase db) {

		// Every statement uses IF NOT EXISTS, so rerunning this method on an existing database
		// only adds what is missing and leaves stored rows untouched.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.VERSION_TABLE + "("
			+ OfflineCacheDbContract.OfflineCacheEntry.VERSION_DB_VERSION + " INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.SECURITY_TABLE + "("
			+ OfflineCacheDbContract.OfflineCacheEntry.SECURITY_KEY + " TEXT PRIMARY KEY,"
			+ OfflineCacheDbContract.OfflineCacheEntry.SECURITY_VALUE + " TEXT NOT NULL)");

		// unsaved assessments == assessments to be sent to the server
		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.UNSAVED_ASSESSMENTS_TABLE + "("
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_TRANSACTION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_EVENT_TRANSACTION_ID + " TEXT,"
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_EVENT_ID + " INT,"
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_PLAYER_PERSON_ID + " INT,"
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_DATA + " TEXT NOT NULL)");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.TEAMS_TABLE + "("
			+ OfflineCacheDbContract.OfflineCacheEntry.TEAM_ID + " INTEGER PRIMARY KEY NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.TEAM_PROTOCOL_TYPE + " INT NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.TEAM_DATA + " TEXT NOT NULL)");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.TEAM_PLAYERS_TABLE + "("
			+ OfflineCacheDbContract.OfflineCacheEntry.TEAM_ID + " INTEGER PRIMARY KEY NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.TEAM_DATA + " TEXT NOT NULL)");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.PLAYER_BASIC_TABLE + "("
			+ OfflineCacheDbContract.OfflineCacheEntry.PLAYER_PERSON_ID + " INTEGER PRIMARY KEY NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.PLAYER_DATA + " TEXT NOT NULL)");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.UNSAVED_PLAYER_BASIC_TABLE + "("
			+ OfflineCacheDbContract.OfflineCacheEntry.PLAYER_PERSON_ID + " INTEGER PRIMARY KEY NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.PLAYER_DATA + " TEXT NOT NULL)");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENTS_TABLE + "("
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_ID + " INTEGER PRIMARY KEY NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_EVENT_ID + " INT, "
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_PLAYER_PERSON_ID + " INT NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_TYPE + " INT NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_DATE + " TEXT NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_DATA + " TEXT NOT NULL)");

		//add "lastUpdated" column to the table
		if (!checkColumnExist(db, OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENTS_TABLE, OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_LAST_UPDATED)) {
			// This check has to follow the CREATE above: on a new database the table exists
			// without lastUpdated and gets it here, while on one that already has it the ALTER is
			// skipped, because SQLite rejects adding a column that exists.
			db.execSQL("ALTER TABLE " + OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENTS_TABLE + " ADD COLUMN " + OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_LAST_UPDATED + " INTEGER");
		}

		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_MODE_RESULT_TABLE + "("
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_MODE_RESULT_ID + " INTEGER PRIMARY KEY NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_MODE_RESULT_PLAYER_PERSON_ID + " INT NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.SOURCE_ASSESSMENT_ID + " INT NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_MODE_RESULT_DATA + " TEXT NOT NULL)");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.SYNC_TOKEN_TABLE + "("
			+ OfflineCacheDbContract.OfflineCacheEntry.SYNC_TOKEN_ID + " INTEGER PRIMARY KEY NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.SYNC_TOKEN_TEAM_ID + " INT NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.SYNC_TOKEN + " INT NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.SYNC_TOKEN_RECORD_TYPE + " TEXT)");

		// AUTOINCREMENT keeps SQLite from reusing the id of a deleted row for a later insert.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.DOCUMENT_STORE_TABLE + "("
			+ OfflineCacheDbContract.OfflineCacheEntry.DOCUMENT_STORE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.DOCUMENT_STORE_TYPE + " TEXT NOT NULL,"
			+ OfflineCacheDbContract.OfflineCacheEntry.DOCUMENT_STORE_DATA + " TEXT NOT NULL)");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.PLAYER_FIT_FOR_PLAY_STATUS_TABLE + "("
				+ OfflineCacheDbContract.OfflineCacheEntry.PLAYER_FIT_FOR_PLAY_STATUS_PERSON_ID + " INTEGER PRIMARY KEY NOT NULL,"
				+ OfflineCacheDbContract.OfflineCacheEntry.PLAYER_FIT_FOR_PLAY_STATUS_DATA + " TEXT NOT NULL)");

		// Columns go player, then type, then date newest first, which suits lookups for one player
		// and type ordered from the latest date.
		db.execSQL("CREATE INDEX IF NOT EXISTS playerid_type_date_index ON "
				+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENTS_TABLE
				+ "(" + OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_PLAYER_PERSON_ID
				+ ", " + OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_TYPE + " ASC, "
				+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_DATE + " DESC)");
		db.execSQL("CREATE INDEX IF NOT EXISTS " + OfflineCacheDbContract.OfflineCacheEntry.TEAM_ID + "_index ON "
				+ OfflineCacheDbContract.OfflineCacheEntry.TEAMS_TABLE
				+ "(" + OfflineCacheDbContract.OfflineCacheEntry.TEAM_ID + ")");
		db.execSQL("CREATE INDEX IF NOT EXISTS asxId_index ON " 
				+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENTS_TABLE 
				+ "(" + OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_ID + ")");
		db.execSQL("CREATE INDEX IF NOT EXISTS asxPlayerPersonId_index ON " 
				+ OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENTS_TABLE 
				+ "(" + OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_PLAYER_PERSON_ID + ")");

	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Rerunning the create pass is the whole upgrade: missing tables, indexes and the
		// lastUpdated column are added, but existing tables keep their old column definitions.
		onCreate(db);
	}

	public void checkTables(SQLiteDatabase db)
	{
		onCreate(db);
	}

	public boolean checkColumnExist(SQLiteDatabase db, String tableName, String columnName) {
		boolean isExist = false;

		Cursor cursor = null;
		try {
			// LIMIT 0 returns no rows, but the cursor still carries the table's column names,
			// which is all getColumnIndex needs; tableName goes into the SQL text as is, so it
			// must be a bare table name.
			String queryString = "SELECT * FROM " + tableName + " LIMIT 0";
			cursor = db.rawQuery(queryString, null);
			if (cursor != null) {
				isExist = cursor.getColumnIndex(columnName) != -1;
			}

		} catch (Exception e) {
			// Any failure, such as a missing table, is logged and reported as false.
			Log.e(TAG, "checkColumnExist: " + e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return isExist;
	}

}
