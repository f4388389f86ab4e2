/*
 * Declares a local store for players, teams, assessments and their mode results, fit-for-play
 * status, events, fixtures, recent documents and per-team sync tokens. Records made on the device
 * and still waiting for the server have their own calls, kept apart from data that came from the
 * server. OfflineAssessment carries a pending assessment with the fields stored beside it. Every
 * call that returns a record or a list declares CacheException, while the int reads for sync
 * tokens and the unsynced count do not.
 */
package nz.co.lorrovik.datasource.offline;

import android.content.Context;

import java.util.List;
import java.util.Set;

import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.json.DocumentStore;
import nz.co.lorrovik.datasource.json.Event;
import nz.co.lorrovik.datasource.json.Fixture;
import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.enums.DocumentType;
import nz.co.lorrovik.model.PlayerData;

public interface OfflineCache {

	List<PlayerData> getAllPlayerData() throws CacheException;
	
	void addAssessmentModeResults(Set<AssessmentModeResult> result);
	
	void deleteTeam(int id);
	
	void addAssessments(List<Assessment> assessments);
	
	void addPlayerData(PlayerData playerData) throws CacheException;
	
	Assessment getAssessment(int assessmentId) throws CacheException;

	void clean(Context context, String username, String newPassword);
	
	void clean(String dbName);
	
	void clearAssessmentSyncToken();
	
	void deleteUnsavedPlayerData(Integer playerPersonId);
	
	List<PlayerData> getAllUnsavedPlayerData() throws CacheException;
	
	/**
	 * Assessment, team and event sync tokens are three separate int values per team, each with its
	 * own get and set pair; clearAssessmentSyncToken takes no team.
	 */
	int getAssessmentSyncToken(int teamId);
	
	List<OfflineAssessment> getAssessmentsToSync() throws CacheException;

	List<PlayerData> getBaselineCompletedPlayerData() throws CacheException;

	Assessment getLastAssessment(int playerId, int assessmentType) throws CacheException;
	
	int getNumUnsyncedItems();
	
	List<PersonFitForPlayStatus> getPersonFitForPlayStatusData() throws CacheException;

	List<AssessmentModeResult> getPlayerAssessmentModeResultSet(int playerPersonId) throws CacheException;
	
	List<Assessment> getPlayerAssessments(int playerId) throws CacheException;
	
	List<OfflineAssessment> getPlayerAssessmentsToSync(int playerPersonId) throws CacheException;
	
	PlayerData getPlayerData(int playerId) throws CacheException;
	
	List<Integer> getTeamIds() throws CacheException;
	
	List<Integer> getTeamIdsByPlayer(int playerId) throws CacheException;
	
	TeamInfo getTeamInfo(int teamId) throws CacheException;

	int getTeamSyncToken(int teamId);

	List<TeamInfo> getTeams() throws CacheException;

	List<TeamInfo> getTeamsByPlayer(int playerId) throws CacheException;

	/**
	 * Takes an item from getAssessmentsToSync or getPlayerAssessmentsToSync; its transactionId is
	 * the primary key of the row in the unsaved_assessments table.
	 */
	void markAssessmentAsSynced(OfflineAssessment offlineAssessment) throws CacheException;

	void saveNewOfflineAssessment(Assessment assessment, String assessmentGuid) throws CacheException;

	void saveNewPersonFitForPlayStatus(Integer personId, String fitForPlayStatus) throws CacheException;

	void deleteNewPersonFitForPlayStatus(Integer personId);
	
	boolean unlock(Context context, String username, String password, boolean isOnline);
	
	void addTeam(TeamInfo team);
	void setAssessmentSyncToken(int teamId, int tokenId);
	void addUnsavedPlayerData(PlayerData playerData) throws CacheException;
	void addRecentDocStore(List<DocumentStore> recentDocStore);
	DocumentStore getRecentDocStoreByDocType(DocumentType docType) throws CacheException;
	void setTeamSyncToken(int teamProtocolId, int token);

	/**
	 * Keeps the event until the server has it and returns its guid (a new one if it had none).
	 */
	String saveEvent(Event event) throws CacheException;
	/**
	 * Every event held: events waiting to be sent and events the server has.
	 */
	List<OfflineEvent> getEvents() throws CacheException;
	/**
	 * Returns plain Event objects, not OfflineEvent wrappers, for the events still waiting to be
	 * sent.
	 */
	List<Event> getUnsavedEvents() throws CacheException;
	/**
	 * The server has the event: event.getId() is its id from now on.
	 */
	void markEventAsSynced(Event event) throws CacheException;
	void addEvents(List<Event> events);
	int getEventSyncToken(int teamId);
	void setEventSyncToken(int teamId, int token);
	void addFixtures(List<Fixture> fixtures);
	List<Fixture> getFixtures() throws CacheException;
	List<Fixture> getFixturesByTeamId(int teamId) throws CacheException;

	/**
	 * Holds one assessment waiting for upload together with the fields stored beside it in the
	 * unsaved_assessments table; every field is mutable.
	 */
	class OfflineAssessment {

		/**
		 * Leaves the reference fields null and transactionId at 0.
		 */
		public OfflineAssessment() {

		}

		/**
		 * Package-private unlike the other fields, so only code in this package can read or set
		 * it.
		 */
		String eventTransactionId;

		/**
		 * Arguments follow the order of UNSAVED_ASSESSMENT_COLUMNS, so a cursor read with that
		 * projection maps index 0 to the assessment data, 1 to transactionId, and so on.
		 */
		public OfflineAssessment(Assessment assessment, int transactionId, String eventTransactionId, Integer eventId, Integer playerPersonId) {
			this.assessment = assessment;
			this.transactionId = transactionId;
			this.eventTransactionId = eventTransactionId;
			this.eventId = eventId;
			this.playerPersonId = playerPersonId;
		}

		public Assessment assessment;
		/**
		 * Integer rather than int, so null can stand for an absent value, matching the nullable
		 * eventId and playerPersonId columns of unsaved_assessments.
		 */
		public Integer eventId;
		public Integer playerPersonId;
		public int transactionId;
	}

	/**
	 * An event held offline.
	 */
	class OfflineEvent {

		public Event event;

		public OfflineEvent(Event event) {
			this.event = event;
		}
	}
}
