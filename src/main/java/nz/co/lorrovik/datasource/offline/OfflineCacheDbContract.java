/*
 * Names the SQLite tables and columns of the offline cache and the projection arrays passed to
 * queries, so the schema built by OfflineCacheDbHelper and the code that reads it use the same
 * strings. The class only holds constants, and its private constructor blocks instances.
 */
package nz.co.lorrovik.datasource.offline;

import android.provider.BaseColumns;

public class OfflineCacheDbContract {

	private OfflineCacheDbContract() {
	}

	/**
	 * Implementing BaseColumns adds the platform's _ID and _COUNT names, though the tables created
	 * by the helper use their own key columns.
	 */
	public static class OfflineCacheEntry implements BaseColumns {

		public static final String VERSION_TABLE = "ver";
		public static final String VERSION_DB_VERSION = "db_version";
		public static final String[] VERSION_DB_VERSION_COLUMNS = {
			VERSION_DB_VERSION
		};

		public static final String TEAMS_TABLE = "teams";
		public static final String TEAM_ID = "teamId";
		public static final String TEAM_PROTOCOL_TYPE = "protocolType";
		/**
		 * Several tables reuse the column name data, and teamId and playerPersonId also repeat, so
		 * a query joining two tables must qualify these columns with the table name.
		 */
		public static final String TEAM_DATA = "data";
		public static final String TEAM_PLAYERS_TABLE = "team_players";
		public static final String PLAYER_BASIC_TABLE = "players_basic";
		public static final String UNSAVED_PLAYER_BASIC_TABLE = "unsaved_players_basic";
		public static final String[] TEAM_ID_COLUMN = {TEAM_ID};
		public static final String[] TEAM_DATA_COLUMNS = {TEAM_DATA};
		/**
		 * team_players stores its payload under TEAM_DATA, so this projection names the same
		 * column as TEAM_DATA_COLUMNS.
		 */
		public static final String[] TEAM_PLAYERS_DATA_COLUMNS = {TEAM_DATA};
		
		public static final String PLAYER_PERSON_ID = "playerPersonId";
		public static final String PLAYER_DATA = "data";
		public static final String[] PLAYER_DATA_COLUMNS = {PLAYER_DATA};
		
		public static final String ASSESSMENTS_TABLE = "assessments";
		public static final String UNSAVED_ASSESSMENTS_TABLE = "unsaved_assessments";
		public static final String ASSESSMENT_ID = "assessmentId";
		public static final String ASSESSMENT_DATE = "date";
		public static final String ASSESSMENT_EVENT_ID = "eventId";
		public static final String ASSESSMENT_DATA = "data";
		public static final String ASSESSMENT_DATA_COLUMNS[] = { ASSESSMENT_DATA };
		public static final String ASSESSMENT_TRANSACTION_ID = "transactionId";
		public static final String ASSESSMENT_PLAYER_PERSON_ID = "playerPersonId";
		public static final String[] ASSESSMENT_PLAYER_PERSON_ID_COLUMNS = {ASSESSMENT_PLAYER_PERSON_ID};
		public static final String[] ASSESSMENT_TRANSACTION_ID_COLUMNS = {ASSESSMENT_TRANSACTION_ID};
		public static final String ASSESSMENT_EVENT_TRANSACTION_ID = "eventTransactionId";
		public static final String ASSESSMENT_TYPE = "type";
		/**
		 * An aggregate expression used as a column: with stored ids 3, 7 and 12 a query projecting
		 * it returns one row holding 12, and on an empty table that row holds NULL.
		 */
		public static final String ASSESSMENT_MAX_ID = "max(" + ASSESSMENT_ID + ")";
		public static final String[] ASSESSMENT_MAX_ID_COLUMNS = {ASSESSMENT_MAX_ID};
		/**
		 * Code that reads cursor columns by index depends on this order: data is 0, transactionId
		 * 1, eventTransactionId 2, eventId 3, playerPersonId 4, the same order as the
		 * OfflineAssessment constructor arguments.
		 */
		public static final String[] UNSAVED_ASSESSMENT_COLUMNS = {
			ASSESSMENT_DATA,
			ASSESSMENT_TRANSACTION_ID,
			ASSESSMENT_EVENT_TRANSACTION_ID,
			ASSESSMENT_EVENT_ID,
			ASSESSMENT_PLAYER_PERSON_ID
		};
		/**
		 * Not part of the CREATE statement; OfflineCacheDbHelper adds this column with ALTER TABLE
		 * when it is missing.
		 */
		public static final String ASSESSMENT_LAST_UPDATED = "lastUpdated";
		public static final String[] ASSESSMENT_LAST_UPDATED_COLUMNS = {
			ASSESSMENT_LAST_UPDATED
		};
		
		public static final String ASSESSMENT_MODE_RESULT_TABLE = "assessment_mode_result";
		public static final String SOURCE_ASSESSMENT_ID = "sourceAsxId";
		public static final String ASSESSMENT_MODE_RESULT_ID = "assessmentModeResultId";
		public static final String ASSESSMENT_MODE_RESULT_PLAYER_PERSON_ID = "playerPersonId";
		public static final String ASSESSMENT_MODE_RESULT_DATA = "data";
		public static final String[] ASSESSMENT_MODE_RESULT_DATA_COLUMN = {
			ASSESSMENT_MODE_RESULT_DATA
		};
		
		public static final String PLAYER_FIT_FOR_PLAY_STATUS_TABLE = "fitForPlay";
		public static final String PLAYER_FIT_FOR_PLAY_STATUS_PERSON_ID = "personId";
		public static final String PLAYER_FIT_FOR_PLAY_STATUS_DATA = "data";
		public static final String[] PLAYER_FIT_FOR_PLAY_STATUS_ID_COLUMNS = {
			PLAYER_FIT_FOR_PLAY_STATUS_PERSON_ID
		};
		/**
		 * Despite the singular name this projection returns two columns, personId first and data
		 * second.
		 */
		public static final String[] PLAYER_FIT_FOR_PLAY_STATUS_DATA_COLUMN = {
			PLAYER_FIT_FOR_PLAY_STATUS_PERSON_ID,
			PLAYER_FIT_FOR_PLAY_STATUS_DATA
		};


		public static final String SYNC_TOKEN_TABLE = "syncToken";
		public static final String SYNC_TOKEN_TEAM_ID = "teamId";
		/**
		 * Rows are told apart by teamId and recordType; recordType is the only column of this
		 * table that may be NULL.
		 */
		public static final String SYNC_TOKEN_RECORD_TYPE = "recordType";
		public static final String SYNC_TOKEN_ID = "id";
		public static final String SYNC_TOKEN = "token";
		public static final String[] SYNC_TOKEN_COLUMNS = {SYNC_TOKEN};

		public static final String DOCUMENT_STORE_TABLE = "documentStore";
		public static final String DOCUMENT_STORE_ID = "documentStoreId";
		public static final String DOCUMENT_STORE_TYPE = "docType";
		public static final String DOCUMENT_STORE_DATA = "data";
		public static final String[] DOCUMENT_STORE_COLUMNS = {DOCUMENT_STORE_DATA};

		/**
		 * A key-value table: SECURITY_KEY is the TEXT primary key and SECURITY_VALUE the non-null
		 * value column created by OfflineCacheDbHelper.
		 */
		public static final String SECURITY_TABLE = "sec";
		public static final String SECURITY_KEY = "k";
		public static final String SECURITY_VALUE = "v";
		public static final String SECURITY_IV = "iv";
		public static final String SECURITY_SECRET = "secret";

	}
}
