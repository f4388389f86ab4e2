package nz.co.lorrovik.datasource.offline;

import android.content.Context;

import java.util.ArrayList;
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

/**
 * Stores nothing: writes are ignored, and reads return null, 0, false or an empty list, except
 * getAllPlayerData.
 */
public class MockOfflineCacheImpl implements OfflineCache {

	private static final String TAG = MockOfflineCacheImpl.class.getSimpleName();

	/**
	 * Stays empty, because addPlayerData does not add to it.
	 */
	private final List<PlayerData> playerDataList = new ArrayList<>();

	/**
	 * Returns the field itself, not a copy, so a caller that adds to this list changes what later
	 * calls return.
	 */
	@Override
	public List<PlayerData> getAllPlayerData() throws CacheException {
		return playerDataList;
	}

	@Override
	public void addAssessmentModeResults(Set<AssessmentModeResult> assessmentModeResults) {
		// TODO Auto-generated method stub
		
	}

	@Override
	public void deleteTeam(int teamId) {
		// TODO Auto-generated method stub
		
	}

	@Override
	public void addAssessments(List<Assessment> assessments) {
		// TODO Auto-generated method stub

	}

	@Override
	public void addPlayerData(PlayerData playerData) throws CacheException {
		// TODO Auto-generated method stub

	}

	/**
	 * Callers must check for null from these readers. getEvents, getUnsavedEvents and the fixture
	 * getters return a new empty list instead.
	 */
	@Override
	public Assessment getAssessment(int assessmentId) throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public void clean(Context context, String username, String newPassword) {
		// TODO Auto-generated method stub

	}

	@Override
	public void clean(String dbName) {
		// TODO Auto-generated method stub

	}

	@Override
	public void clearAssessmentSyncToken() {
		// TODO Auto-generated method stub

	}

	@Override
	public void deleteUnsavedPlayerData(Integer playerPersonId) {
		// TODO Auto-generated method stub

	}

	@Override
	public List<PlayerData> getAllUnsavedPlayerData() throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	/**
	 * Always 0 for any team, whatever setAssessmentSyncToken was given.
	 */
	@Override
	public int getAssessmentSyncToken(int teamId) {
		// TODO Auto-generated method stub
		return 0;
	}

	@Override
	public List<OfflineAssessment> getAssessmentsToSync() throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public List<PlayerData> getBaselineCompletedPlayerData() throws CacheException {	// TODO Auto-generated method stub
		return null;
	}

	@Override
	public Assessment getLastAssessment(int playerId, int assessmentType) throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}
	
	@Override
	public List<PersonFitForPlayStatus> getPersonFitForPlayStatusData() throws CacheException {
		return null;
	}

	@Override
	public List<AssessmentModeResult> getPlayerAssessmentModeResultSet(int playerPersonId) throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public List<Assessment> getPlayerAssessments(int playerId) throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public List<OfflineAssessment> getPlayerAssessmentsToSync(int playerPersonId) throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public PlayerData getPlayerData(int playerId) throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public List<Integer> getTeamIds() throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public List<Integer> getTeamIdsByPlayer(int playerId) throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public TeamInfo getTeamInfo(int teamId) throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public int getTeamSyncToken(int teamId) {
		// TODO Auto-generated method stub
		return 0;
	}

	@Override
	public List<TeamInfo> getTeams() throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public List<TeamInfo> getTeamsByPlayer(int playerId) throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public void markAssessmentAsSynced(OfflineAssessment offlineAssessment)
			throws CacheException {
		// TODO Auto-generated method stub

	}

	@Override
	public void saveNewOfflineAssessment(Assessment assessment,
			String assessmentGuid) throws CacheException {
		// TODO Auto-generated method stub

	}

	@Override
	public void saveNewPersonFitForPlayStatus(Integer playerPersonId, String status) throws CacheException {
	}

	@Override
	public void deleteNewPersonFitForPlayStatus(Integer playerPersonId) {
	}

	/**
	 * Always false, so unlock never succeeds against this class.
	 */
	@Override
	public boolean unlock(Context context, String username, String password, boolean isOnline) {
		// TODO Auto-generated method stub
		return false;
	}

	@Override
	public void addTeam(TeamInfo team) {
		// TODO Auto-generated method stub

	}

	@Override
	public void setAssessmentSyncToken(int teamId, int syncToken) {
		// TODO Auto-generated method stub

	}

	@Override
	public void addUnsavedPlayerData(PlayerData playerData)
			throws CacheException {
		// TODO Auto-generated method stub

	}

	@Override
	public void addRecentDocStore(List<DocumentStore> recentDocStore) {
		// TODO Auto-generated method stub

	}

	@Override
	public DocumentStore getRecentDocStoreByDocType(DocumentType docType)
			throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public void setTeamSyncToken(int teamId, int syncToken) {
		// TODO Auto-generated method stub

	}

	/**
	 * Stays zero even after saveEvent or saveNewOfflineAssessment, since neither keeps anything.
	 */
	@Override
	public int getNumUnsyncedItems() {
		// TODO Auto-generated method stub
		return 0;
	}


	@Override
	public String saveEvent(Event event) throws CacheException {
		// TODO Auto-generated method stub
		return null;
	}

	/**
	 * A new list on every call; adding to it changes nothing held here.
	 */
	@Override
	public List<OfflineEvent> getEvents() throws CacheException {
		// TODO Auto-generated method stub
		return new ArrayList<>();
	}

	@Override
	public List<Event> getUnsavedEvents() throws CacheException {
		// TODO Auto-generated method stub
		return new ArrayList<>();
	}

	@Override
	public void markEventAsSynced(Event event) throws CacheException {
		// TODO Auto-generated method stub
	}

	@Override
	public void addEvents(List<Event> events) {
		// TODO Auto-generated method stub
	}

	@Override
	public int getEventSyncToken(int teamId) {
		// TODO Auto-generated method stub
		return 0;
	}

	@Override
	public void setEventSyncToken(int teamId, int token) {
		// TODO Auto-generated method stub
	}

	@Override
	public void addFixtures(List<Fixture> fixtures) {
		// TODO Auto-generated method stub
	}

	@Override
	public List<Fixture> getFixtures() throws CacheException {
		// TODO Auto-generated method stub
		return new ArrayList<>();
	}

	@Override
	public List<Fixture> getFixturesByTeamId(int teamId) throws CacheException {
		// TODO Auto-generated method stub
		return new ArrayList<>();
	}
}
