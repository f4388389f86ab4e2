/*
 * Implements Server without any network traffic, for use where a real data source is not wanted.
 * Auth details live in a single field: getAuthDetails fills it with fixed test credentials on
 * first use, and setAuthDetails can replace them at any time. The pool methods keep nothing, so a
 * lookup by user name always ends with null. The data and send methods do nothing or return null,
 * except getTeamAssessmentHistory, which returns an empty array.
 */
package nz.co.lorrovik.datasource;

import java.util.List;
import java.util.Set;

import nz.co.lorrovik.datasource.auth.AuthDetails;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.CsxResponse;
import nz.co.lorrovik.datasource.json.DocumentStoreAndConsents;
import nz.co.lorrovik.datasource.json.Person;
import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus;
import nz.co.lorrovik.datasource.json.Protocol;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.json.Tournament;
import nz.co.lorrovik.enums.UserType;
import nz.co.lorrovik.model.PlayerData;

public class MockServer implements Server {
	
	/**
	 * Current credentials; null until setAuthDetails stores a value or getAuthDetails builds the
	 * test ones.
	 */
	private AuthDetails mAuthDetails;
	
	@Override
	public void disconnect() {
		
	}
	
	@Override
	public AuthDetails getAuthDetails() {
		// Builds test credentials only when none are set, so a value given earlier through
		// setAuthDetails is kept and returned unchanged.
		if (mAuthDetails == null) {
			
			AuthDetails testAuth = new AuthDetails();
			testAuth.setAccessToken("ace$$t0k3n");
			testAuth.setUserName("mock.user@example.com");
			testAuth.setUserFullName("Ima Mockserver");
			
			// Stores through setAuthDetails rather than the field directly, so the object returned
			// below is the one just built and later calls reuse it.
			setAuthDetails(testAuth);
			
		}
		return mAuthDetails;
	}
	
	@Override
	public List<AuthDetails> getAuthDetailsPool() {
		// No pool is kept here, which makes getAuthDetailsPoolByUserName return null for every
		// user name.
		return null;
	}
	
	@Override
	public void setAuthDetails(AuthDetails authDetails) {
		// Accepts null without checks; after a null, the next getAuthDetails call builds fresh
		// test credentials.
		mAuthDetails = authDetails;
	}
	
	@Override
	public void addOrUpdateAuthDetailsToPool(AuthDetails authDetails) {
		
	}
	
	@Override
	public void deleteAuthDetails() {
		
	}
	
	@Override
	public AuthDetails getAuthDetailsPoolByUserName(String userName) {
		List<AuthDetails> pool = getAuthDetailsPool();
		// A missing pool gives a null result rather than an exception; in this class that is the
		// only path taken.
		if (pool == null) return null;
		for (AuthDetails authDetails : pool){
			// Matches the exact, case-sensitive user name and returns the first entry found, so a
			// duplicate later in the pool is never returned.
			if (authDetails.getUserName().compareTo(userName) == 0) return authDetails;
		}
		return null;
	}
	
	@Override
	public TeamInfo getTeamInfo(int teamId) {
		return null;
	}
	
	@Override
	public List<TeamInfo> getTeams() {
		return null;
	}
	
	@Override
	public List<PlayerData> getPlayerList() {
		return null;
	}
	
	@Override
	public PlayerData getPlayerData(int playerPersonId) {
		return null;
	}
	
	@Override
	public CsxResponse resendVerificationCode ( String email ) {
		return null;
	}
	
	@Override
	public String getTeamLogo(int teamId ) {
		return null;
	}
	
	@Override
	public nz.co.lorrovik.enums.UserType getUserType() {
		return null;
	}
	
	@Override
	public void getUserTournamentList() {
	
	}
	
	@Override
	public List<Tournament> getTournaments (boolean overwrite ) {
		return null;
	}
	
	@Override
	public Set<Tournament> getTournamentsByTeamIds (List<TeamInfo> teamInfos) {
		return null;
	}
	
	@Override
	public String approveOrRejectJoinRequest( Integer joinRequestId, String targetJoinStatus, Integer pendingPersonId ) {
		return null;
	}
	
	@Override
	public String joinSubscription( Integer personId, String licenceKey ) {
		return null;
	}
	
	@Override
	public String joinAGroup( String groupOrTeamCode, Integer managedPersonId ) {
		return null;
	}
	
	@Override
	public List<Person> loadPlayerECs ( Integer playerId ) {
		return null;
	}
	
	@Override
	public List<Protocol> getProtocols (boolean overwrite ) {
		return null;
	}
	
	@Override
	public Set<Protocol> getProtocolsByTeamIds (List<TeamInfo> teamInfos) {
		return null;
	}
	
	@Override
	public ServerAggregator.SendAssessmentResult sendAssessment ( int playerId , Assessment assessment ) {
		return null;
	}
	
	@Override
	public CSxV1RestServer.PlayerAssessments[] getTeamAssessmentHistory( int teamId ) {
		// An empty array, unlike the nulls returned elsewhere, lets a caller loop over the result
		// without a null check.
		return new CSxV1RestServer.PlayerAssessments[0];
	}
	
	@Override
	public ServerAggregator.SendStatus sendPlayerTermsAndConsents ( Integer playerId , DocumentStoreAndConsents dsac ) {
		return null;
	}
	
	@Override
	public ServerAggregator.SendStatus sendPlayerECs ( Integer playerId , List<Person> playerECs ) {
		return null;
	}
	
	@Override
	public ServerAggregator.SendStatus sendPlayerProfile ( PlayerData playerData ) {
		return null;
	}
	
	@Override
	public ServerAggregator.SendStatus sendPlayerAvatar ( String fileName , Integer playerPersonId , String playerAvatar ) {
		return null;
	}
	
	@Override
	public ServerAggregator.SendStatus sendFitForPlayStatus ( PersonFitForPlayStatus personFitForPlayStatus ) {
		return null;
	}
	
	@Override
	public CsxResponse sendVerificationCode ( String verificationCode ) {
		return null;
	}
	
}
