/*
 * Keeps an encrypted, per-user SQLite copy of teams, players, assessments, assessment mode
 * results, fit-for-play statuses, document-store entries and sync tokens so the app can work
 * offline. unlock or clean(ctx, ...) opens the user's database through the OfflineCacheDbHelper
 * singleton, loads or creates an IV in the sec table and stores an OfflineEncrypter in mCrypt.
 * Most data columns hold Gson JSON encrypted with mCrypt, so one of those calls must run before
 * any read or write that encrypts or decrypts; fit-for-play and document-store rows hold plain
 * JSON. Bulk writes run on AsyncTasks and return before the rows exist, while single-row writes
 * and deletes run on the caller's thread. The unsaved_* tables and fitForPlay hold local changes
 * that sync code reads back and later clears, and their row counts make up the unsynced total.
 */
package nz.co.lorrovik.datasource.offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.json.DocumentStore;
import nz.co.lorrovik.datasource.json.Event;
import nz.co.lorrovik.datasource.json.Fixture;
import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.request.GsonClient;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.DocumentType;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.Base64;
import nz.co.lorrovik.util.PrettyDate;

public class OfflineCacheImpl implements OfflineCache {
    /**
     * Subfolder of the app's files directory that holds one database file per lowercased id;
     * getDatabaseFile and clean(dbId) both build paths from it, so the two must agree.
     */
    public static final String DB_FOLDER = "offline_db";
    private static final String TAG = OfflineCacheImpl.class.getSimpleName();

    /**
     * Absolute path of the app's external cache directory, taken from the application context.
     */
    public static String getDevDBDir() {
        return MainApplication.getContext().getExternalCacheDir().getAbsolutePath();
    }

    /**
     * Shared by encryptData, decryptData, decryptRawData and the inner tasks; it is null until
     * unlock or clean(ctx, ...) has run, and any encrypt or decrypt before then ends in
     * CacheException.
     */
    private OfflineEncrypter mCrypt;

    /**
     * Returns null instead of throwing when the helper has not been created yet or opening fails,
     * which lets every reader return an empty list, null or 0 rather than fail.
     */
    private SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = null;
        try {
            if(OfflineCacheDbHelper.getInstance() != null) {
                db = OfflineCacheDbHelper.getInstance().getReadableDatabase();
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return db;
    }

    /**
     * Creates the folder on first use and returns the file inside it; for example, id "abc" gives
     * filesDir/offline_db/abc, and the file itself is created later by the helper.
     */
    private File getDatabaseFile(String dbId) {
        File dir = new File(MainApplication.getContext().getFilesDir(), DB_FOLDER);
        if(!dir.exists()) {
            dir.mkdir();
        }

        return new File(dir, dbId);
    }

    /**
     * The file-taking getInstance has to run before insertDatabaseVersionNumber, because that
     * method and all other database access here go through the no-argument getInstance.
     */
    private void createDatabase(String dbId) {
        // Save options and get database instance
        OfflineCacheDbHelper.getInstance(getDatabaseFile(dbId.toLowerCase()));

        // Save version number in system
        insertDatabaseVersionNumber();
    }

    /**
     * Deleting every row first keeps the ver table at a single row holding the schema number 4,
     * whatever constraints that table has.
     */
    private void insertDatabaseVersionNumber() {
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();

        db.execSQL("DELETE FROM ver");

        ContentValues values = new ContentValues();

        values.put("db_version", 4);

        db.insertWithOnConflict("ver", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Adds the row counts of unsaved_assessments, fitForPlay and unsaved_players_basic; for
     * example 2 pending assessments, 1 status and 0 players gives 3. Every fitForPlay row counts,
     * and each part is 0 when the database cannot be opened.
     */
    @Override
    public int getNumUnsyncedItems() {
        return getNumUnsyncedAssessments() +  getNumUnsyncedPlayerFitForPlayStatus() + getNumUnsyncedPlayerData();
    }

    /**
     * Deletes the database file named by the lowercased id, then closes and resets the helper
     * singleton, so the next createDatabase opens a new file instead of reusing the old handle.
     */
    @Override
    public void clean(String dbId) {
        File dir = new File(MainApplication.getContext().getFilesDir(), DB_FOLDER);
        File f = new File(dir, dbId.toLowerCase());
        SQLiteDatabase.deleteDatabase(f);

        if(OfflineCacheDbHelper.getInstance() != null) {
            OfflineCacheDbHelper.getInstance().close();
            OfflineCacheDbHelper.reset();
        }
    }

    /**
     * Does not delete any rows: it opens or creates the database, reuses or makes the IV, builds a
     * new encrypter and overwrites the stored secret, so a later unlock with the same password
     * passes matchingSecrets.
     */
    @Override
    public void clean(Context ctx, String dbId, String encPassword) {
        String normalizedDbId = dbId.toLowerCase();
        createDatabase(normalizedDbId);

        mCrypt = new OfflineEncrypter(encPassword, getIv(encPassword));
        setSecret(mCrypt, normalizedDbId);
    }

    /**
     * Reads one value from a key/value table; it returns null when the database cannot be opened
     * or the key has no row, and the value is returned as text.
     */
    private String keyValueTableGet(String table, String keyCol, String valCol, String key) {
        SQLiteDatabase db = getReadableDatabase();
        if(db == null) {
            return null;
        }

        Cursor cursor = db.query(table,
                new String[] { valCol },
                keyCol + "=?",
                new String[] { key },
                null,
                null,
                null,
                "1");
        try {
            if(!cursor.moveToFirst()) {
                return null;
            }

            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * CONFLICT_REPLACE makes this an upsert, removing any row that conflicts on a unique
     * constraint before the new one is inserted.
     */
    private void keyValueTablePut(String table, String keyCol, String valCol, String key, String value) {
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(keyCol, key);
        values.put(valCol, value);
        db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The IV is kept Base64-encoded under key "iv" in sec, so the same password builds the same
     * encrypter across launches. If the row is missing or cannot be decoded, a new IV is derived
     * from the password and stored, and data encrypted under the old IV may then no longer
     * decrypt.
     */
    private byte[] getIv(String initialPassword) {
        String ivString = keyValueTableGet("sec", "k", "v", "iv");

        if(ivString != null) {
            try {
                return Base64.decode(ivString);
            }
            catch (IOException ex) {
                Log.e(TAG, "Could not decode IV - regenerating", ex);
            }
        }

        byte[] iv = OfflineEncrypter.getNewIv(initialPassword);
        keyValueTablePut("sec", "k", "v", "iv", Base64.encodeBytes(iv));
        return iv;
    }

    /**
     * The "secret" row holds the lowercased database id encrypted at setup. Decrypting it with the
     * current encrypter and getting that id back proves the password; a wrong key that throws, a
     * different plaintext or a missing row all give false.
     */
    private boolean matchingSecrets(OfflineEncrypter crypter, String normalizedDbId) {
        String encodedSecret = keyValueTableGet("sec", "k", "v", "secret");
        if(encodedSecret != null) {

            try {
                return crypter.decryptString(encodedSecret).equals(normalizedDbId);
            }
            catch (Exception ex) {
                Log.e(TAG, "Error unlocking offline DB", ex);
            }
        }
        return false;
    }

    /**
     * Rethrown unchecked because callers of clean(ctx, ...) have no checked exception to receive
     * it.
     */
    private void setSecret(OfflineEncrypter crypter, String normalizedDbId) {
        try {
            keyValueTablePut("sec", "k", "v", "secret", crypter.encryptString(normalizedDbId));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns true when the stored secret decrypts to this id. Otherwise, or when SQLite throws
     * while opening, an online device resets the secret with clean(ctx, ...) and returns true,
     * while an offline device returns false. For example, a wrong password offline gives false,
     * and the same password online rewrites the secret and gives true.
     */
    @Override
    public boolean unlock(Context ctx, String dbId, String encPassword, boolean isOnline) {
        try {
            // Lowercasing once here makes createDatabase, the secret comparison and the clean call
            // use the same file and the same plaintext.
            dbId = dbId.toLowerCase();
            createDatabase(dbId);

            mCrypt = new OfflineEncrypter(encPassword, getIv(encPassword));
            if(matchingSecrets(mCrypt, dbId)) {
                return true;
            }

            Log.d(TAG, "Could not unlock offline cache");
        }
        catch (SQLiteException ex) {
            Log.e(TAG, "SQLite exception unlocking offline cache");
        }

        if(isOnline) {
            clean(ctx, dbId, encPassword);
            return true;
        }

        return false;
    }

    /**
     * Serialises with Gson, then encrypts; any failure, including mCrypt still being null, comes
     * back as CacheException. The inner tasks also call this method.
     */
    public String encryptData(Object data) throws CacheException {
        try {
            return mCrypt.encryptString(GsonClient.gson().toJson(data));
        } catch (Exception e) {
            throw new CacheException(e);
        }
    }

    /**
     * The reverse of encryptData: decrypt, then parse the JSON as the given type, with every
     * failure wrapped in CacheException.
     */
    private <T> T decryptData(String encodedEncryptedJson, Class<T> type) throws CacheException {
        try {
            return GsonClient.gson().fromJson(mCrypt.decryptString(encodedEncryptedJson), type);
        } catch (Exception e) {
            throw new CacheException(e);
        }
    }

    /**
     * Returns the decrypted JSON text without parsing it.
     */
    private String decryptRawData(String encodedEncryptedJson) throws CacheException {
        try {
            return mCrypt.decryptString(encodedEncryptedJson);
        } catch (Exception e) {
            throw new CacheException(e);
        }
    }

    /**
     * Returns false for an empty set before the placeholder list is built, because an empty set
     * would need an array of length -1. Otherwise it returns whether any row was deleted.
     */
    private boolean clearExistingAssessmentModeResult(SQLiteDatabase db, Set<String> playerIds) {
        if (playerIds.isEmpty()) {
            return false;
        }
        // The placeholder list is n-1 NUL chars turned into "?," plus a final "?". For 3 ids: new
        // char[2] gives "?,?,", and adding "?" gives "?,?,?", one bound argument per id.
        int result = db.delete(
                "assessment_mode_result",
                "playerPersonId IN (" + new String(new char[playerIds.toArray().length - 1]).replace("\0", "?,") + "?)",
                playerIds.toArray(new String[]{})
        );
        return (result != 0);
    }

    /**
     * Returns true when the incoming assessment should be written. Only SCAT5_BASELINE assessments
     * are checked; every other type returns true at once. For a baseline, any stored row with the
     * same assessmentId whose lastUpdated is at least the incoming one blocks the write: stored
     * 100 and incoming 90 gives false, and incoming 120 gives true. No stored row gives true.
     */
    private boolean hasFresherAsx(SQLiteDatabase db, Assessment sourceAsx) {
        boolean needInsert = true;
        if (!AssessmentType.SCAT5_BASELINE.equals(sourceAsx.assessmentTypeID)) {
            return true;
        }
        Cursor cursor = db.query(
                "assessments",
                OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_LAST_UPDATED_COLUMNS,
                "assessmentId=?",
                new String[] { String.valueOf(sourceAsx.id) },
                null,
                null,
                null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int index = cursor.getColumnIndex("lastUpdated");
                if (index > 0) {
                    int lastUpdated = cursor.getInt(index);
                    if (lastUpdated >= sourceAsx.lastUpdated) {
                        needInsert = false;
                    }
                }
                cursor.moveToNext();
            }
        }
        catch (Exception e) {
            Log.e(TAG, "hasFresherAsx: " + e.getMessage());
        }
        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return needInsert;
    }
    /**
     * Queues the write on a background task and returns at once, so a read right after this call
     * may not see the new rows.
     */
    @Override
    public void addAssessments(List<Assessment> assessments) {
        new CacheAddAssessmentsTask(assessments).execute();
    }

    /**
     * Asynchronous like addAssessments; the task replaces all stored results for every player that
     * appears in the set.
     */
    @Override
    public void addAssessmentModeResults(Set<AssessmentModeResult> assessmentModeResultss) {
        new CacheAddAssessmentModeResultsTask(assessmentModeResultss).execute();
    }

    /**
     * Decrypts each row for this player. Because the catch sits outside the loop, the first row
     * that fails to decrypt ends the read, and the rows decoded before it are returned. Returns an
     * empty list when the database cannot be opened.
     */
    @Override
    public List<AssessmentModeResult> getPlayerAssessmentModeResultSet(int playerPersonId) throws CacheException {
        List<AssessmentModeResult> cachedData = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return cachedData;
        }

        Cursor cursor = db.query("assessment_mode_result",
                OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_MODE_RESULT_DATA_COLUMN,
                "playerPersonId=?",
                new String[] {String.valueOf(playerPersonId)},
                null,
                null,
                "playerPersonId");
        try {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                AssessmentModeResult data = decryptData(cursor.getString(0), AssessmentModeResult.class);

                if(data != null) {
                    cachedData.add(data);
                }
                cursor.moveToNext();
            }
        } catch (CacheException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return cachedData;
    }

    /**
     * With no wildcard characters in the argument, LIKE matches rows whose personId text equals
     * the id, so 42 matches "42" and not "420". Runs on the caller's thread.
     */
    @Override
    public void deleteNewPersonFitForPlayStatus(Integer playerPersonId) {
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
        db.delete("fitForPlay",
                "personId LIKE ?",
                new String[]{String.valueOf(playerPersonId)});
    }

    /**
     * Removes the player's pending local edit using the same LIKE-on-id match, for example after
     * it has been synced.
     */
    @Override
    public void deleteUnsavedPlayerData(Integer playerPersonId) {
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
        db.delete("unsaved_players_basic",
                "playerPersonId LIKE ?",
                new String[]{String.valueOf(playerPersonId)});
    }

    /**
     * The write happens on a background task, which then asks the sync service to push and pull;
     * this method returns before either has happened.
     */
    @Override
    public void saveNewPersonFitForPlayStatus(Integer playerPersonId, String newTag) throws CacheException {
        PersonFitForPlayStatus newPersonFitForPlayStatus = new PersonFitForPlayStatus(playerPersonId, newTag);

        new CacheAddPersonFitForPlayStatusTask(newPersonFitForPlayStatus).execute();
    }

    /**
     * Reads every stored status and parses column index 1 of the projection as plain Gson JSON,
     * matching how CacheAddPersonFitForPlayStatusTask writes it without encryption. The first
     * failure stops the loop, and the statuses read so far are returned.
     */
    @Override
    public List<PersonFitForPlayStatus> getPersonFitForPlayStatusData() throws CacheException {
        List<PersonFitForPlayStatus> cachedData = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return cachedData;
        }

        Cursor cursor = db.query("fitForPlay",
                OfflineCacheDbContract.OfflineCacheEntry.PLAYER_FIT_FOR_PLAY_STATUS_DATA_COLUMN,
                null,
                null,
                null,
                null,
                null);
        try {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                PersonFitForPlayStatus data = GsonClient.gson().fromJson(cursor.getString(1), PersonFitForPlayStatus.class);

                if(data != null) {
                    cachedData.add(data);
                }
                cursor.moveToNext();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            cursor.close();
        }

        return cachedData;
    }

    /**
     * Returns the player's pending local assessments first, then the cached server copies ordered
     * by the date column, newest first. A row that fails to decrypt throws CacheException out of
     * this method.
     */
    @Override
    public List<Assessment> getPlayerAssessments(int playerPersonId) throws CacheException {
        List<Assessment> cachedData = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return cachedData;
        }

        { // Deal with unsaved assessment if any
            List<OfflineAssessment> toSync = getPlayerAssessmentsToSync(playerPersonId);
            for(OfflineAssessment oa : toSync) {
                // Checks the playerID stored inside the decrypted assessment as well as the row's
                // playerPersonId column that the query already filtered on.
                if(oa.assessment.playerID == playerPersonId) {
                    cachedData.add(oa.assessment);
                }
            }
        }

        Cursor cursor = db.query("assessments",
                OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_DATA_COLUMNS,
                "playerPersonId=?",
                new String[] {String.valueOf(playerPersonId)},
                null,
                null,
                "date desc");
        try {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                Assessment data = decryptData(cursor.getString(0), Assessment.class);

                if(data != null) {
                    cachedData.add(data);
                }
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return cachedData;
    }

    /**
     * Returns null when the database cannot be opened or no row has this id; a failed decrypt
     * throws CacheException.
     */
    @Override
    public Assessment getAssessment(int assessmentId) throws CacheException {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return null;
        }

        Cursor cursor = db.query("assessments",
                OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_DATA_COLUMNS,
                "assessmentId=?",
                new String[] { String.valueOf(assessmentId) },
                null,
                null,
                null,
                "1");
        try {
            if(!cursor.moveToFirst()) {
                return null;
            }

            return decryptData(cursor.getString(0), Assessment.class);
        } finally {
            cursor.close();
        }
    }

    /**
     * "Newest" follows the text order of the stored date string, which matches time order only for
     * fixed-width formats that put the most significant field first. Returns null when the player
     * has no assessment of this type.
     */
    @Override
    public Assessment getLastAssessment(int playerId, int assessmentType) throws CacheException {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return null;
        }

        Cursor cursor = db.query("assessments",
                OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_DATA_COLUMNS,
                "playerPersonId=? AND type=?",
                new String[] {String.valueOf(playerId), String.valueOf(assessmentType)},
                null,
                null,
                "date desc",
                "1");
        try {
            if(!cursor.moveToFirst()) {
                return null;
            }

            return decryptData(cursor.getString(0), Assessment.class);
        } finally {
            cursor.close();
        }
    }

    /**
     * The new transactionId is the highest stored one plus 1, or 0 when the table is empty; for
     * example, if the highest is 7 the new row gets 8. Reading and inserting inside one
     * transaction keeps the two steps together on this connection, and any throw leaves the
     * transaction unmarked, so endTransaction rolls it back.
     */
    @Override
    public void saveNewOfflineAssessment(Assessment asx, String eventTransactionId) throws CacheException {
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();

        db.beginTransaction();
        try {
            long lastTran = 0;
            {
                // An empty selection adds no WHERE clause, so the highest id is taken across every
                // player's pending assessments.
                Cursor cursor = db.query("unsaved_assessments",
                        OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_TRANSACTION_ID_COLUMNS,
                        "",
                        null,
                        null,
                        null,
                        "transactionId DESC",
                        "1");
                try {
                    if(cursor.moveToFirst()) {
                        lastTran = cursor.getLong(0) + 1;
                    }
                }
                finally {
                    cursor.close();
                }
            }

            ContentValues values = new ContentValues();
            values.put("transactionId", lastTran);
            values.put("eventTransactionId", eventTransactionId);
            values.put("eventId", asx.eventId);
            values.put("playerPersonId", asx.playerID);
            values.put("data", encryptData(asx));

            // CONFLICT_ABORT makes a constraint clash return -1 instead of replacing the row; that
            // -1 is turned into CacheException, which also rolls back the transaction.
            long newInsert = db.insertWithOnConflict("unsaved_assessments", null, values, SQLiteDatabase.CONFLICT_ABORT);
            if(newInsert == -1) {
                throw new CacheException("Failed to save new assessment");
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Columns are read by position: data, transactionId, eventTransactionId, eventId and
     * playerPersonId, in the order of UNSAVED_ASSESSMENT_COLUMNS, so that constant and these
     * getters must change together. A decrypt failure throws out of the method.
     */
    @Override
    public List<OfflineAssessment> getPlayerAssessmentsToSync(int playerPersonId) throws CacheException {
        List<OfflineAssessment> cachedData = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return cachedData;
        }

        Cursor cursor = db.query("unsaved_assessments",
                OfflineCacheDbContract.OfflineCacheEntry.UNSAVED_ASSESSMENT_COLUMNS,
                "playerPersonId=?",
                new String[] {String.valueOf(playerPersonId)},
                null,
                null,
                null);
        try {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                OfflineAssessment data = new OfflineAssessment();
                data.assessment = decryptData(cursor.getString(0), Assessment.class);
                data.transactionId = cursor.getInt(1);
                data.eventTransactionId = cursor.getString(2);
                data.eventId = cursor.getInt(3);
                data.playerPersonId = cursor.getInt(4);
                cachedData.add(data);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return cachedData;
    }

    /**
     * Same row decoding as getPlayerAssessmentsToSync, but for every player's pending assessments.
     */
    @Override
    public List<OfflineAssessment> getAssessmentsToSync() throws CacheException {
        List<OfflineAssessment> cachedData = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return cachedData;
        }

        Cursor cursor = db.query("unsaved_assessments",
                OfflineCacheDbContract.OfflineCacheEntry.UNSAVED_ASSESSMENT_COLUMNS,
                null,
                null,
                null,
                null,
                null);
        try {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                OfflineAssessment data = new OfflineAssessment();
                data.assessment = decryptData(cursor.getString(0), Assessment.class);
                data.transactionId = cursor.getInt(1);
                data.eventTransactionId = cursor.getString(2);
                data.eventId = cursor.getInt(3);
                data.playerPersonId = cursor.getInt(4);
                cachedData.add(data);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return cachedData;
    }

    /**
     * Queues the assessment for the assessments table through the background task, then deletes
     * its pending row by transactionId at once on this thread.
     */
    @Override
    public void markAssessmentAsSynced(OfflineAssessment data) throws CacheException {
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();

        List<Assessment> single = new ArrayList<>();
        single.add(data.assessment);
        addAssessments(single);

        db.delete("unsaved_assessments",
                "transactionId=?",
                new String[] {String.valueOf(data.transactionId)});
    }

    /**
     * Empties documentStore on the caller's thread, then inserts the new list in the background.
     * The new list replaces the old one entirely, and a read in between sees an empty table.
     */
    @Override
    public void addRecentDocStore(List<DocumentStore> recentDocStore) {
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();

        Log.i(TAG, db.getPath());
        db.delete("documentStore", null, null);

        new CacheAddRecentDocStoreTask(recentDocStore).execute();
    }

    /**
     * docType is matched as text from String.valueOf, which gives the same toString result the
     * insert task stores. One row is taken in order of its JSON text, parsed with plain Gson, and
     * null is returned when none matches.
     */
    @Override
    public DocumentStore getRecentDocStoreByDocType(DocumentType docType) throws CacheException {

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return null;
        }

        DocumentStore url = null;

        Cursor cursor = db.query("documentStore",
                new String[] {"docType", "data"},
                "docType=?",
                new String[] {String.valueOf(docType)},
                null,
                null,
                "data",
                "1");
        try {
            while (cursor.moveToNext()) {
                Log.i(TAG, "" + cursor.getInt(0));
                url = GsonClient.gson().fromJson(cursor.getString(1), DocumentStore.class);

            }
        }
        finally {
            cursor.close();
        }

        return url;

    }

    /**
     * Counts pending assessment rows, or returns 0 when the database cannot be opened.
     */
    private int getNumUnsyncedAssessments() {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return 0;
        }

        Cursor cursor = db.query("unsaved_assessments",
                OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_TRANSACTION_ID_COLUMNS,
                null,
                null,
                null,
                null,
                null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts every fitForPlay row, or returns 0 when the database cannot be opened.
     */
    private int getNumUnsyncedPlayerFitForPlayStatus() {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return 0;
        }

        Cursor cursor = db.query("fitForPlay",
                OfflineCacheDbContract.OfflineCacheEntry.PLAYER_FIT_FOR_PLAY_STATUS_ID_COLUMNS,
                null,
                null,
                null,
                null,
                null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts pending player edits, or returns 0 when the database cannot be opened.
     */
    private int getNumUnsyncedPlayerData() {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return 0;
        }

        Cursor cursor = db.query("unsaved_players_basic",
                OfflineCacheDbContract.OfflineCacheEntry.PLAYER_DATA_COLUMNS,
                null,
                null,
                null,
                null,
                null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns true when date2 is later than or the same as date1, and false when date1 is later.
     * For example, date1 at 10:00 and date2 at 11:00 gives true.
     */
    private boolean dateIsMoreRecent(Date date1, Date date2) {
        if(date1.after(date2)) {
            return false;
        }

        if(date2.after(date1)) {
            return true;
        }

        if(date1.equals(date2)) {
            return true;
        }

        return false;
    }

    /**
     * This will remove the rows in teams table, team_players table and syncToken table.
     */
    @Override
    public void deleteTeam(int teamId) {
        // The three deletes run one at a time without a transaction, and the players' rows in
        // players_basic are left in place.
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
        db.delete("teams",
                "teamId=?",
                new String[] {String.valueOf(teamId)});

        db.delete("team_players",
                "teamId=?",
                new String[] {String.valueOf(teamId)});


        db.delete("syncToken",
                "teamId=?",
                new String[] {String.valueOf(teamId)});
    }

    /**
     * Starts two separate tasks; on AsyncTask's default serial executor the team task runs before
     * the player task. The player rows are written even if the team write fails, and a null
     * players list writes none.
     */
    @Override
    public void addTeam(TeamInfo team) {
        new CacheAddTeamTask(team).execute();
        new CacheAddPlayerData(team.players).execute();
    }

    /**
     * Returns null when the database cannot be opened or the team has no row; a failed decrypt
     * throws CacheException.
     */
    @Override
    public TeamInfo getTeamInfo(int teamId) throws CacheException {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return null;
        }

        Cursor cursor = db.query("teams",
                OfflineCacheDbContract.OfflineCacheEntry.TEAM_DATA_COLUMNS,
                "teamId=?",
                new String[] { String.valueOf(teamId) },
                null,
                null,
                null,
                "1");
        try {
            if(!cursor.moveToFirst()) {
                return null;
            }

            return decryptData(cursor.getString(0), TeamInfo.class);
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads the ids without decrypting anything, so this works even before mCrypt is set, as long
     * as the database is open.
     */
    @Override
    public List<Integer> getTeamIds() throws CacheException {
        List<Integer> teamIds = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return teamIds;
        }

        Cursor cursor = db.query("teams",
                OfflineCacheDbContract.OfflineCacheEntry.TEAM_ID_COLUMN,
                null,
                null,
                null,
                null,
                null,
                null);
        try {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                teamIds.add(cursor.getInt(0));
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return teamIds;
    }

    /**
     * Any single team that fails to decrypt throws CacheException, and no partial list is
     * returned.
     */
    @Override
    public List<TeamInfo> getTeams() throws CacheException {
        List<TeamInfo> cachedData = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return cachedData;
        }

        Cursor cursor = db.query("teams",
                OfflineCacheDbContract.OfflineCacheEntry.TEAM_DATA_COLUMNS,
                null,
                null,
                null,
                null,
                null,
                null);
        try {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                TeamInfo data = decryptData(cursor.getString(0), TeamInfo.class);
                cachedData.add(data);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return cachedData;
    }

    /**
     * This will add player data into players_basic table regardless the existence of row.
     */
    @Override
    public void addPlayerData(PlayerData playerData) {
        // Runs on the caller's thread; if encryption fails, the error is logged and nothing is
        // written.
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
        try {
            ContentValues values = new ContentValues();

            values.put("playerPersonId", playerData.playerId);
            values.put("data", encryptData(playerData));

            db.insertWithOnConflict("players_basic", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (CacheException e) {
            Log.e(TAG, "Error adding player to cache", e);
        }
    }

    /**
     * Unsaved player data stored in the cache is the data that we have not synced it with the backend
     */
    @Override
    public void addUnsavedPlayerData(PlayerData playerData) {
        // Rows written here are counted by getNumUnsyncedPlayerData, returned by
        // getAllUnsavedPlayerData and removed by deleteUnsavedPlayerData. A replace keeps at most
        // one pending row per player if playerPersonId is unique.
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
        try {
            ContentValues values = new ContentValues();

            values.put("playerPersonId", playerData.playerId);
            values.put("data", encryptData(playerData));

            db.insertWithOnConflict("unsaved_players_basic", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (CacheException e) {
            Log.e(TAG, "Error adding player to cache", e);
        }
    }

    @Override
    public List<PlayerData> getAllUnsavedPlayerData() throws CacheException {
        List<PlayerData> cachedData = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return cachedData;
        }

        Cursor cursor = db.query("unsaved_players_basic",
                OfflineCacheDbContract.OfflineCacheEntry.PLAYER_DATA_COLUMNS,
                null,
                null,
                null,
                null,
                null,
                null);
        try {
            // moveToNext from the starting position visits every row, and an empty table leaves
            // the list empty. A failed decrypt throws out of the method.
            while(cursor.moveToNext()) {
                PlayerData data = decryptData(cursor.getString(0), PlayerData.class);
                cachedData.add(data);
            }
        }
        finally {
            cursor.close();
        }

        return cachedData;
    }

    /**
     * Each team_players row decrypts to the team's array of player ids. Every team whose array
     * contains the player adds its TeamInfo, which can be null when the teams row is missing. For
     * example, team 3 holding [5, 7] and team 9 holding [7] gives [team 3, team 9] for player 7.
     */
    @Override
    public List<TeamInfo> getTeamsByPlayer(int playerId) throws CacheException {
        List<TeamInfo> teamsByPlayer = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return teamsByPlayer;
        }

        String[] projection = {
                "teamId",
                "data"
        };

        Cursor cursor = db.query(
                "team_players",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                "teamId",               // The sort order
                null
        );

        try {
            while (cursor.moveToNext()) {

                Integer teamId = cursor.getInt(0);

                Integer[] playerIds = decryptData(cursor.getString(1), Integer[].class);

                for (Integer pid : playerIds) {
                    if (pid.equals(playerId)) {
                        // if pid equal to the playerId, add to team player
                        teamsByPlayer.add(getTeamInfo(teamId));
                    }
                }
            }

        }
        finally {
            cursor.close();
        }

        return teamsByPlayer;
    }

    @Override
    public List<Integer> getTeamIdsByPlayer(int playerId) throws CacheException {
        return null;
    }

    /**
     * Walks each team's player id array in teamId order and looks each id up in players_basic. A
     * player in two teams appears twice, and ids with no players_basic row are skipped.
     */
    @Override
    public List<PlayerData> getAllPlayerData() throws CacheException {
        List<PlayerData> cachedData = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return cachedData;
        }

        Cursor ct = db.query("team_players",
                OfflineCacheDbContract.OfflineCacheEntry.TEAM_PLAYERS_DATA_COLUMNS,
                null,
                null,
                null,
                null,
                "teamId",
                null);
        try {
            while(ct.moveToNext()) {
                Integer[] playerIds = decryptData(ct.getString(0), Integer[].class);

                for(Integer pid : playerIds) {
                    PlayerData playerData = getPlayerData(pid);

                    if(playerData != null) {
                        cachedData.add(playerData);
                    }
                }
            }
        }
        finally {
            ct.close();
        }

        return cachedData;
    }
    /**
     * For each cached team, finds the team's players who have a baseline-type assessment on or
     * after the start of the year one year back, or two years back for RS2 and ACC_PROTOCOL. Each
     * of those players' cached data is then added, so a player in two matching teams appears
     * twice. Returns an empty list when the database cannot be opened.
     */
    @Override
    public List<PlayerData> getBaselineCompletedPlayerData() throws CacheException {
        List<PlayerData> cachedData = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return cachedData;
        }
        List<String> baselineProtocolTypes = new ArrayList<>();
        // getTeams throws CacheException if any team fails to decrypt, which ends this method
        // before any team is processed.
        this.getTeams().forEach(team -> {
            ProtocolType protocolType = team.team.protocolType;
            // The list is shared across teams and cleared for each one, so it holds only the
            // baseline component types of the current team's protocol.
            baselineProtocolTypes.clear();
            ServerAggregator.get().getBaselineProtocolComponent(protocolType).forEach(componentType -> {
                baselineProtocolTypes.add(String.valueOf(componentType.assessmentTypeId));
            });

            List<String> teamPlayerIds = new ArrayList<>();
            if (team.players != null) {
                team.players.forEach(player -> teamPlayerIds.add(String.valueOf(player.playerId)));
            }

            // If building the filter throws, both values stay null and the query below runs with
            // no WHERE clause.
            String DATE_COMPARE_CONDITION = null;
            String[] DATE_COMPARE_ARG = null;
            try {
                boolean isCheckLastTwoYear = protocolType.equals(ProtocolType.RS2) || protocolType.equals(ProtocolType.ACC_PROTOCOL);
                // The type ids are joined straight into the SQL because they come from integer
                // assessment type ids. The date and the team's player ids are bound arguments.
                DATE_COMPARE_CONDITION = "date >= ? AND type IN ( " + String.join(", ", baselineProtocolTypes) +" )"
                        + " AND playerPersonId IN ( " + String.join(", ", Collections.nCopies(teamPlayerIds.size(), "?")) + " )";
                // The date goes in at index 0 because the first placeholder is "date >= ?"; with
                // players 11 and 12, the arguments are [date, "11", "12"] for "playerPersonId IN (
                // ?, ? )". The date is compared with the stored date as text.
                teamPlayerIds.add(0, isCheckLastTwoYear ? PrettyDate.getFirstDayOfYearNYearsAgo(2) : PrettyDate.getFirstDayOfYearNYearsAgo(1));
                DATE_COMPARE_ARG = teamPlayerIds.toArray(new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Grouping by playerPersonId yields one row per matching player, and column 0 of the
            // projection is read as that player's id.
            Cursor ct = db.query("assessments",
                    OfflineCacheDbContract.OfflineCacheEntry.ASSESSMENT_PLAYER_PERSON_ID_COLUMNS,
                    DATE_COMPARE_CONDITION,
                    DATE_COMPARE_ARG,
                    "playerPersonId",
                    null,
                    "date desc",
                    null);

            try {
                while(ct.moveToNext()) {
                    PlayerData data = getPlayerData(ct.getInt(0));
                    if(data != null) {
                        cachedData.add(data);
                    }
                }
            } catch (CacheException e) {
                e.printStackTrace();
            }
            finally {
                ct.close();
            }
        });

        return cachedData;
    }

    /**
     * Returns null when the database cannot be opened or the player has no row; a failed decrypt
     * throws CacheException.
     */
    @Override
    public PlayerData getPlayerData(int playerId) throws CacheException {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return null;
        }

        Cursor cursor = db.query("players_basic",
                OfflineCacheDbContract.OfflineCacheEntry.PLAYER_DATA_COLUMNS,
                "playerPersonId=?",
                new String[] { String.valueOf(playerId) },
                null,
                null,
                null,
                "1");
        try {
            if(!cursor.moveToFirst()) {
                return null;
            }

            return decryptData(cursor.getString(0), PlayerData.class);
        } finally {
            cursor.close();
        }
    }

    /**
     * Removes the token of this record type for every team. A failure is logged, and the unmarked
     * transaction rolls back.
     */
    private void clearSyncToken(String RecordType ) {
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();

        try {
            db.beginTransaction();
            db.delete("syncToken",
                    "recordType=?",
                    new String[] {RecordType});
            db.setTransactionSuccessful();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * The old row is deleted in one transaction and the new row inserted in a second. If the
     * insert fails, it returns -1 or throws, which is logged, and the team is left with no token,
     * so getSyncToken returns 0.
     */
    private void setSyncToken(int teamId, int token, String RecordType) {
        SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();

        try {
            db.beginTransaction();  // BEGIN TRANSACTION
            db.delete("syncToken",
                    "teamId=? AND " +
                            "recordType=?", new String[] {String.valueOf(teamId), RecordType} );
            db.setTransactionSuccessful();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            db.endTransaction();
        }

        try {
            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("teamId", teamId);
            values.put("token", token);
            values.put("recordType", RecordType);
            if(db.insert("syncToken", null, values) == -1) {
                Log.d(TAG, "Failed to insert/update sync token table");
            }
            db.setTransactionSuccessful(); // SET TRANSACTION AS SUCCESSFUL
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            Log.d(TAG, "setSyncToken: updated SyncToken");
            db.endTransaction();
        }
    }

    /**
     * Returns 0 when the database cannot be opened or no token exists for this team and type;
     * otherwise it returns the first column of SYNC_TOKEN_COLUMNS as an int.
     */
    private int getSyncToken(int teamId, String RecordType) {
        SQLiteDatabase db = getReadableDatabase();
        if(db == null) {
            return 0;
        }

        Cursor cursor = db.query("syncToken",
                OfflineCacheDbContract.OfflineCacheEntry.SYNC_TOKEN_COLUMNS,
                "teamId=? AND recordType=?",
                new String[] { String.valueOf(teamId), RecordType },
                null,
                null,
                null,
                "1");
        try {
            if(!cursor.moveToFirst()) {
                return 0;
            }

            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }
    /**
     * Team and player sync state is stored with record type "TEAM_PLAYER", separate from the
     * "ASSESSMENT" tokens of the same team.
     */
    @Override
    public int getTeamSyncToken(int teamId) {
        return getSyncToken(teamId, "TEAM_PLAYER");
    }
    @Override
    public void setTeamSyncToken(int teamId, int token) {
        setSyncToken(teamId, token, "TEAM_PLAYER");
    }

    /**
     * Reads the per-team assessment token; it is 0 after clearAssessmentSyncToken.
     */
    @Override
    public int getAssessmentSyncToken(int teamId) {
        return getSyncToken(teamId, "ASSESSMENT");
    }
    @Override
    public void setAssessmentSyncToken(int teamId, int token) {
        setSyncToken(teamId, token, "ASSESSMENT");
    }
    /**
     * Resets the assessment token of every team at once, so each team's next assessment sync
     * starts from 0.
     */
    @Override
    public void clearAssessmentSyncToken() {
        clearSyncToken("ASSESSMENT");
    }

    /**
     * Writes two rows for a team, each in its own transaction: the teams row with the id, the
     * protocol type id when present and the whole TeamInfo encrypted, and the team_players row
     * with the encrypted array of its player ids. A null argument leaves an empty TeamInfo whose
     * team is null, so the teams row is skipped.
     */
    public class CacheAddTeamTask extends AsyncTask<Void, Void, Void> {
        TeamInfo teamInfo_;

        public CacheAddTeamTask(TeamInfo ta) {
            teamInfo_ = new TeamInfo();
            if(ta != null) {
                teamInfo_ = ta;
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if(teamInfo_.team!= null) {
                    SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("teamId", teamInfo_.team.id);

                    if(null != teamInfo_.team.protocolType){
                        values.put("protocolType", teamInfo_.team.protocolType.getProtocolTypeId());
                    }

                    values.put("data", encryptData(teamInfo_));

                    try {
                        db.beginTransaction();
                        db.insertWithOnConflict("teams", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful(); // SET TRANSACTION AS SUCCESSFUL
                    }
                    finally {
                        db.endTransaction();
                    }
                }

                if(teamInfo_.players != null) {
                    SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
                    // Players with ids 5 and 7 become [5, 7], stored as an encrypted JSON array
                    // that getTeamsByPlayer and getAllPlayerData decode as Integer[].
                    Integer[] playerIds = new Integer[teamInfo_.players.size()];
                    for(int i = 0 ; i  < teamInfo_.players.size(); i++) {
                        playerIds[i] = teamInfo_.players.get(i).playerId;
                    }

                    ContentValues values = new ContentValues();
                    values.put("teamId", teamInfo_.team.id);
                    values.put("data", encryptData(playerIds));

                    try {
                        db.beginTransaction();  // BEGIN TRANSACTION
                        db.insertWithOnConflict("team_players", null, values, SQLiteDatabase.CONFLICT_REPLACE );
                        db.setTransactionSuccessful(); // SET TRANSACTION AS SUCCESSFUL
                    }
                    finally {
                        db.endTransaction();
                    }
                }
            } catch (CacheException e) {
                Log.e(TAG, "Error adding team to cache", e);
            }

            return null;
        }
    }

    /**
     * Reuses one compiled INSERT OR REPLACE for all players inside a single transaction, with
     * clearBindings before each row. A player whose encryption fails is logged and skipped while
     * the others are still committed. A null list leaves the empty default, so nothing is written.
     */
    private class CacheAddPlayerData extends AsyncTask<Void, Void, Void> {
        List<PlayerData> playerInfo_ = new ArrayList<>();

        public CacheAddPlayerData(List<PlayerData> pi) {
            if(pi != null) {
                playerInfo_ = pi;
                Log.i("CacheAddPlayerData", "adding " +playerInfo_.size() + " players: ");
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
            SQLiteStatement sql = db.compileStatement("INSERT OR REPLACE INTO players_basic(playerPersonId,data)VALUES (?, ?)");
            try {
                db.beginTransaction();

                for(PlayerData playerData: playerInfo_) {
                    try {
                        sql.clearBindings();
                        sql.bindLong(1, playerData.playerId);
                        sql.bindString(2, encryptData(playerData));
                        sql.execute();
                    }
                    catch (CacheException e) {
                        Log.e(TAG, "Error adding playerData to cache", e);
                    }
                }

                db.setTransactionSuccessful();

            } finally {
                db.endTransaction();
            }
            return null;
        }
    }

    /**
     * Writes a batch of assessments in one transaction, skipping any baseline for which
     * hasFresherAsx finds a stored row at least as fresh. A null eventId is bound as NULL, while a
     * null type or lastUpdated is stored as 0. An assessment whose encryption fails is logged and
     * skipped.
     */
    public class CacheAddAssessmentsTask extends AsyncTask<Void, Void, Void> {
        List<Assessment> assessments_;

        public CacheAddAssessmentsTask(List<Assessment> assessments) {
            assessments_ = assessments;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
            // Databases that lack the lastUpdated column get the six-column statement, so the
            // statement fits whichever schema the file has.
            boolean hasTimeStamp = OfflineCacheDbHelper.getInstance().checkColumnExist(db, "assessments", "lastUpdated");
            StringBuilder sQuery = new StringBuilder("INSERT OR REPLACE INTO assessments" +
                            "(assessmentId,eventId,playerPersonId,type,date,data");
            if (hasTimeStamp) {
                // With the column, the statement becomes
                // "...(assessmentId,eventId,playerPersonId,type,date,data,lastUpdated)VALUES" with
                // seven placeholders, and bind index 7 is used below only in that case.
                sQuery.append(",lastUpdated)VALUES (?, ?, ?, ?, ?, ?, ?)");
            } else {
                sQuery.append(")VALUES (?, ?, ?, ?, ?, ?)");
            }
            SQLiteStatement sql = db.compileStatement(sQuery.toString());

            try {
                db.beginTransaction();

                for(Assessment assessment : assessments_) {
                    try {
                        // The freshness check uses the same connection inside the open
                        // transaction, so it also sees rows written earlier in this batch.
                        if (hasFresherAsx(db, assessment)) {
                            sql.clearBindings();
                            sql.bindLong(1, assessment.id);
                            if (assessment.eventId != null) {
                                sql.bindLong(2, assessment.eventId);
                            } else {
                                sql.bindNull(2);
                            }
                            sql.bindLong(3, assessment.playerID);
                            sql.bindLong(4, assessment.assessmentTypeID != null ? assessment.assessmentTypeID.getValue() : 0);
                            sql.bindString(5, assessment.assessmentDateTime);
                            sql.bindString(6, encryptData(assessment));
                            if (hasTimeStamp) {
                                sql.bindLong(7, assessment.lastUpdated != null ? assessment.lastUpdated : 0);
                            }

                            sql.execute();
                        }
                    }
                    catch (CacheException e) {
                        Log.e(TAG, "Error adding assessment to cache", e);
                    }
                }

                db.setTransactionSuccessful();

            } finally {
                db.endTransaction();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Replaces the stored mode results of every player in the set: it gathers their distinct ids,
     * deletes all their rows, then inserts the new results, all in one transaction. If the set
     * holds results for players 4 and 9, every old row for 4 and 9 goes and players not in the set
     * keep theirs. A result whose encryption fails is logged and skipped.
     */
    public class CacheAddAssessmentModeResultsTask extends AsyncTask<Void, Void, Void> {
        Set<AssessmentModeResult> assessmentModeResults_;

        public CacheAddAssessmentModeResultsTask(Set<AssessmentModeResult> assessmentModeResults) {
            assessmentModeResults_ = assessmentModeResults;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
            SQLiteStatement sql = db.compileStatement("INSERT OR REPLACE INTO assessment_mode_result(playerPersonId,sourceAsxId,data)VALUES (?, ?, ?)");
            try {
                db.beginTransaction();
                Set<String> playerIds = new HashSet<>();
                assessmentModeResults_.forEach((assessmentModeResult) -> {
                    playerIds.add(String.valueOf(assessmentModeResult.getPlayerPersonId()));
                });
                clearExistingAssessmentModeResult(db, playerIds);
                for(AssessmentModeResult assessmentModeResult: assessmentModeResults_) {
                    try {
                        sql.clearBindings();
                        sql.bindLong(1, assessmentModeResult.getPlayerPersonId());
                        sql.bindLong(2, assessmentModeResult.getSourceAsxId());
                        sql.bindString(3, encryptData(assessmentModeResult));
                        sql.execute();
                    }
                    catch (CacheException e) {
                        Log.e(TAG, "Error adding assessmentModeResult to cache", e);
                    }
                }
                db.setTransactionSuccessful(); // set transaction successful
            }
            finally {
                db.endTransaction(); // end transaction
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Upserts one status keyed on personId: it tries an update first and inserts when no row
     * matched. The JSON is stored through Gson without encryptData, and this static class has no
     * outer instance from which to reach mCrypt.
     */
    public static class CacheAddPersonFitForPlayStatusTask extends AsyncTask<Void, Void, Boolean> {
        PersonFitForPlayStatus mPersonFitForPlayStatus;

        public CacheAddPersonFitForPlayStatusTask(PersonFitForPlayStatus personFitForPlayStatus) {
            mPersonFitForPlayStatus = personFitForPlayStatus;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();

            try {
                db.beginTransaction();

                ContentValues values = new ContentValues();
                values.put("personId", mPersonFitForPlayStatus.getPersonId());
                values.put("data", GsonClient.gson().toJson(mPersonFitForPlayStatus));

                int rowAffected = db.update("fitForPlay",
                        values,
                        "personId LIKE ?",
                        new String[]{String.valueOf(mPersonFitForPlayStatus.getPersonId())});

                // Update not effect; insert record into database
                if(rowAffected == 0) {
                    db.insert("fitForPlay", null, values);
                }

                db.setTransactionSuccessful();
            }
            finally {
                db.endTransaction();
                // These sync requests sit in finally, so both push and pull are requested after
                // the transaction ends whether or not the write committed.
                MainApplication.startSync(OfflineSyncService.Command.PUSH_ALL);
                MainApplication.startSync(OfflineSyncService.Command.PULL_ALL);
            }

            return true;
        }
    }

    /**
     * Inserts document-store entries as plain Gson JSON with plain INSERT, relying on
     * addRecentDocStore having emptied the table first. An entry that fails, for example one with
     * a null docType, is logged and skipped.
     */
    public static class CacheAddRecentDocStoreTask extends AsyncTask<Void, Void, Void> {
        List<DocumentStore> documentStores;

        public CacheAddRecentDocStoreTask(List<DocumentStore> documentStores) {
            // Copying the list at construction keeps later changes by the caller out of the
            // background write.
            this.documentStores = new ArrayList<>(documentStores);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            SQLiteDatabase db = OfflineCacheDbHelper.getInstance().getWritableDatabase();
            String insertStoredUrl = "INSERT INTO documentStore(docType,data)VALUES (?, ?)";

            SQLiteStatement sql = db.compileStatement(insertStoredUrl);

            try {
                db.beginTransaction();
                for(DocumentStore recentDocStore: documentStores) {
                    try {
                        sql.clearBindings();
                        sql.bindString(1, recentDocStore.getDocType().toString());
                        sql.bindString(2, GsonClient.gson().toJson(recentDocStore));
                        sql.execute();
                    }
                    catch (Exception e) {
                        Log.e(TAG, "Error adding recent doc store to cache", e);
                    }
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return null;
        }
    }

    // Events and fixtures have no table in this SQLite cache; RoomCacheImpl keeps them.

    @Override
    public String saveEvent(Event event) throws CacheException {
        throw new UnsupportedOperationException("Events and fixtures are kept by RoomCacheImpl");
    }

    @Override
    public List<OfflineEvent> getEvents() throws CacheException {
        throw new UnsupportedOperationException("Events and fixtures are kept by RoomCacheImpl");
    }

    @Override
    public List<Event> getUnsavedEvents() throws CacheException {
        throw new UnsupportedOperationException("Events and fixtures are kept by RoomCacheImpl");
    }

    @Override
    public void markEventAsSynced(Event event) throws CacheException {
        throw new UnsupportedOperationException("Events and fixtures are kept by RoomCacheImpl");
    }

    @Override
    public void addEvents(List<Event> events) {
        throw new UnsupportedOperationException("Events and fixtures are kept by RoomCacheImpl");
    }

    @Override
    public int getEventSyncToken(int teamId) {
        throw new UnsupportedOperationException("Events and fixtures are kept by RoomCacheImpl");
    }

    @Override
    public void setEventSyncToken(int teamId, int token) {
        throw new UnsupportedOperationException("Events and fixtures are kept by RoomCacheImpl");
    }

    @Override
    public void addFixtures(List<Fixture> fixtures) {
        throw new UnsupportedOperationException("Events and fixtures are kept by RoomCacheImpl");
    }

    @Override
    public List<Fixture> getFixtures() throws CacheException {
        throw new UnsupportedOperationException("Events and fixtures are kept by RoomCacheImpl");
    }

    @Override
    public List<Fixture> getFixturesByTeamId(int teamId) throws CacheException {
        throw new UnsupportedOperationException("Events and fixtures are kept by RoomCacheImpl");
    }
}
