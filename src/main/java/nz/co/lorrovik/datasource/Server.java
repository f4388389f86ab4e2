/*
 * Defines the operations a server-backed data source offers the rest of the program. The first
 * group manages credentials: one current AuthDetails, plus a pool of them that can be searched by
 * user name. The remaining methods read teams, players, protocols, tournaments and assessment
 * history, or send assessments, consents, emergency contacts, profiles, avatars and fit-for-play
 * status. Send results come back as ServerAggregator status types. MockServer implements it with
 * fixed credentials and empty results.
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

public interface Server {
	
	void disconnect();
	
	/**
	 * Returns the credentials that the other calls work under; setAuthDetails replaces them and
	 * deleteAuthDetails removes them.
	 */
	AuthDetails getAuthDetails();
	
	List<AuthDetails> getAuthDetailsPool();
	
	void setAuthDetails( AuthDetails authDetails );
	
	void addOrUpdateAuthDetailsToPool(AuthDetails authDetails );
	
	void deleteAuthDetails();
	
	AuthDetails getAuthDetailsPoolByUserName(String userName);
	
	TeamInfo getTeamInfo( int teamId );
	
	List<TeamInfo> getTeams( );
	
	PlayerData getPlayerData ( int playerPersonId );
	
	List<PlayerData> getPlayerList( );
	
	CsxResponse resendVerificationCode( String email );
	
	String getTeamLogo( int teamId );
	
	UserType getUserType( );
	
	/**
	 * The three tournament methods are deprecated, so the compiler warns any code that still calls
	 * them.
	 */
	@Deprecated
	void getUserTournamentList( );
	
	@Deprecated
	List<Tournament> getTournaments( boolean overwrite );
	
	@Deprecated
	Set<Tournament> getTournamentsByTeamIds( List<TeamInfo> teamInfos );
	
	String approveOrRejectJoinRequest( Integer joinRequestId, String targetJoinStatus, Integer pendingPersonId );
	
	String joinSubscription( Integer personId, String licenceKey );
	
	String joinAGroup( String groupOrTeamCode, Integer managedPersonId );
	
	List<Person> loadPlayerECs( Integer playerId );
	
	List<Protocol> getProtocols( boolean overwrite );
	
	Set<Protocol> getProtocolsByTeamIds( List<TeamInfo> teamInfos );
	
	/**
	 * Unlike the other send methods, this one returns its own result type instead of
	 * ServerAggregator.SendStatus.
	 */
	ServerAggregator.SendAssessmentResult sendAssessment( int playerId, Assessment assessment );
	
	CSxV1RestServer.PlayerAssessments[] getTeamAssessmentHistory( int teamId );
	
	ServerAggregator.SendStatus sendPlayerTermsAndConsents( Integer playerId, DocumentStoreAndConsents dsac );
	
	ServerAggregator.SendStatus sendPlayerECs( Integer playerId, List<Person> playerECs );
	
	ServerAggregator.SendStatus sendPlayerProfile( PlayerData playerData );
	
	ServerAggregator.SendStatus sendPlayerAvatar( String fileName, Integer playerPersonId, String playerAvatar );
	
	ServerAggregator.SendStatus sendFitForPlayStatus( PersonFitForPlayStatus personFitForPlayStatus );
	
	CsxResponse sendVerificationCode( String verificationCode );
}
