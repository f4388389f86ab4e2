/*
 * Acts as one shared entry point that the UI uses for reading and writing team, player,
 * assessment, event and account data. Most reads go to the OfflineCache, sometimes falling back to
 * the Server. Writes are stored in the cache first, then MainApplication.startSync is asked to
 * push them. authenticate picks credentials from a per-user pool or gets tokens over Retrofit,
 * then unlocks the cache and hands the server and cache to OfflineSyncService. Group and account
 * calls go straight to Retrofit, using whatever access token the server's auth details currently
 * hold. initialize or createWithServer must run before get returns an instance.
 */
package nz.co.lorrovik.datasource;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.datasource.ServerAggregator.AuthenticationResult.Status;
import nz.co.lorrovik.datasource.auth.AuthDetails;
import nz.co.lorrovik.datasource.auth.LoginAuthOKResponse;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.json.CsxResponse;
import nz.co.lorrovik.datasource.json.DocumentStore;
import nz.co.lorrovik.datasource.json.DocumentStoreAndConsents;
import nz.co.lorrovik.datasource.json.Event;
import nz.co.lorrovik.datasource.json.Fixture;
import nz.co.lorrovik.datasource.json.Person;
import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus;
import nz.co.lorrovik.datasource.json.Protocol;
import nz.co.lorrovik.datasource.json.ProtocolComponent;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.json.Tournament;
import nz.co.lorrovik.datasource.offline.CacheException;
import nz.co.lorrovik.datasource.offline.OfflineCache;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.offline.OfflineSyncService.Command;
import nz.co.lorrovik.datasource.offline.RoomCacheImpl;
import nz.co.lorrovik.datasource.request.CSxV1RetrofitService;
import nz.co.lorrovik.datasource.request.GsonClient;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.DocumentType;
import nz.co.lorrovik.enums.UserType;
import nz.co.lorrovik.model.OpenCaseEvent;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Aggregates back-end data sources: the remote server and the offline cache.
 * Handles fall-back between data sources, where available, and provides an API
 * for the UI layer wrt/ back end data.
 */
public class ServerAggregator {

    private static final String TAG = "ServerAggregator";

    /**
     * The shared instance. initialize writes it without taking the lock, while createWithServer
     * and disconnect swap it under sInstanceLock. volatile makes a new value visible to every
     * thread that calls get.
     */
    private static volatile ServerAggregator sInstance;
    /**
     * Monitor for the read-and-replace of sInstance in createWithServer and disconnect, so two
     * callers cannot both see and disconnect the same old instance.
     */
    private static final Object sInstanceLock = new Object();

    /**
     * Also used as the monitor around disconnect, so the server's disconnect runs under its own
     * lock.
     */
    private final Server mServer;
    private final OfflineCache mCache;
    /**
     * In-memory memo filled by getPlayerData, keyed by player person id. A stored null reads back
     * as null, so a lookup that missed is tried again on the next call.
     */
    private final SparseArray<PlayerData> mGetPlayerDataCache = new SparseArray<>();
    /**
     * Memo filled by getTeamInfo, keyed by team id. As with player data, a stored null counts as
     * not cached.
     */
    private final SparseArray<TeamInfo> mGetTeamInfoCache = new SparseArray<>();

    /**
     * Outcome of authenticate. online defaults to true; authenticate overwrites it with the
     * caller's flag, except when the result object is replaced by one from getNewAccessToken,
     * which keeps the default.
     */
    public static class AuthenticationResult {
        /**
         * In this class, SERVER_ERROR is set on an IOException. NO_ACCESS_TOKEN is set when no
         * token could be obtained, or when the user name check or cache unlock fails afterwards.
         */
        public enum Status {
            OK,
            SERVER_ERROR,
            BAD_USERNAME_PASSWORD,
            NO_ACCESS_TOKEN,
            @Deprecated WR_TERMS_AND_CONDITIONS_ACCEPTANCE_REQUIRED,
            UNKNOWN
        }

        public AuthenticationResult(Status status) {
            this.status = status;
            this.online = true;
            this.unsavedDataWarning = false;
        }

        public Status status;
        public boolean online;
        public boolean unsavedDataWarning;
    }

    /**
     * Pairs a send outcome with the id that the sent assessment received.
     */
    public static class SendAssessmentResult {
        public SendStatus sendStatus;
        public int sentAssessmentId;
    }

    /**
     * The send methods of this class return true only for SUCCESS, so QUEUED_OFFLINE and
     * BAD_REQUEST both reach callers as false.
     */
    public enum SendStatus {
        SUCCESS, FAIL, BAD_REQUEST,
        /**
         * send attempt failed, but queued offline for later processing.
         */
        QUEUED_OFFLINE
    }

    /**
     * The first call wins: once an instance exists, later calls are ignored even when they pass a
     * different server or cache. This does not register anything with OfflineSyncService.
     */
    public static void initialize(Server server, OfflineCache cache) {
        if (sInstance != null) {
            return;
        }
        sInstance = new ServerAggregator(server, cache);
    }

    /**
     * Overload for the concrete REST server and Room cache, with the same first-call-wins rule. It
     * calls the private constructor, whose parameter order is server then cache.
     */
    public static void initialize(CSxV1RestServer server, RoomCacheImpl cache) {
        if (sInstance != null) {
            return;
        }
        sInstance = new ServerAggregator(server, cache);
    }

    /**
     * Returns null before any initialize call, and after disconnect until a new instance is
     * installed.
     */
    public static ServerAggregator get() {
        return sInstance;
    }

    /**
     * Replaces the instance outright. The old one is disconnected first, then the new one is
     * published under the lock. OfflineSyncService only learns of the new server when authenticate
     * succeeds on it.
     */
    public static ServerAggregator createWithServer(Server server, OfflineCache cache) {
        disconnect();   // automatically sets sInstance to null
        ServerAggregator newInstance = new ServerAggregator(server, cache);
        synchronized (sInstanceLock) {
            sInstance = newInstance;
        }
        return newInstance;
    }

    /**
     * The instance is taken out under the static lock, but the server's disconnect runs outside
     * it, guarded by the server object itself. Calling this with no instance does nothing.
     */
    public static void disconnect() {
        ServerAggregator serverAggregator;
        synchronized (sInstanceLock) {
            serverAggregator = sInstance;
            sInstance = null;
        }
        if (serverAggregator != null) {
            synchronized (serverAggregator.mServer) {
                serverAggregator.mServer.disconnect();
            }
        }
    }

    /**
     * The reversed parameter order sets this apart from the private constructor. When no shared
     * instance exists, the one installed is a separate object built by the private constructor,
     * not this one. The server and cache are registered with OfflineSyncService in every case.
     */
    public ServerAggregator(OfflineCache cache, Server restServer) {
        mCache = cache;
        mServer = restServer;
        if (sInstance == null) {
            sInstance = new ServerAggregator(restServer, cache);
        }
        OfflineSyncService.setServers(MainApplication.getContext(), restServer, cache);
    }

    /**
     * Only assigns the two fields; there is no sync registration and no singleton update.
     */
    private ServerAggregator(Server restServer, OfflineCache cache) {
        mServer = restServer;
        mCache = cache;
    }

    /**
     * Gets the user's details for the current access token into the stored credentials; an
     * IOException sets SERVER_ERROR.
     */
    private void getUserDetails(AuthenticationResult authenticationResult) {
        // Uses the access token already in the server's auth details, so it has to run after
        // getNewAccessToken has stored one.
        Call<Person> call = RetrofitServiceManager.getService()
                .getUser("Bearer " + mServer.getAuthDetails().getAccessToken());
        try {
            Response<Person> response = call.execute();

            // A non-success response leaves the status as it was and the person id unset, so the
            // caller's result can still say OK.
            if (!response.isSuccessful()) {
                if(response.raw().code() != 200) {
                    Log.d(TAG, "Retrofit [getUser] network error http: " + response.raw().code());
                }
            } else {
                // put the user info (userPersonId, userFullName, userType) into authDetails
                if (response.body() != null) {
                    mServer.getAuthDetails().setUserPersonId(response.body().id);
                    mServer.getAuthDetails().setUserFullName(response.body().fullName);
                    mServer.getAuthDetails().setUserType(response.body().userType);
                    // The updated details are handed back to the server and to the per-user pool,
                    // so an offline login later finds the person id, name and type.
                    mServer.setAuthDetails(getAuthDetails());
                    mServer.addOrUpdateAuthDetailsToPool(getAuthDetails());
                } else {
                    Log.d(TAG, "Retrofit [getUser] error: failed to get response body");
                }
            }
        } catch (IOException e) {
            authenticationResult.status = Status.SERVER_ERROR;
            Log.d(TAG, "IOException when getting user info into Person object");
        }
    }

    /**
     * Requests a new access/refresh token pair and stores it in the server's auth details.
     *
     * @return AuthenticationResult
     */
    private AuthenticationResult getNewAccessToken(String userName, String password) {
        // Starts as OK and is only downgraded below.
        AuthenticationResult authenticationResult = new AuthenticationResult(Status.OK);

        RetrofitServiceManager.Auth auth = new RetrofitServiceManager.Auth(userName, password);

        Call<LoginAuthOKResponse> call = RetrofitServiceManager.getService().getAccessToken(auth);
        try {
            Response<LoginAuthOKResponse> response = call.execute();
            // The body is null on a non-success response, so a refused user name or password ends
            // as NO_ACCESS_TOKEN here, not BAD_USERNAME_PASSWORD.
            final LoginAuthOKResponse loginAuthOKResponse = response.body();

            if(loginAuthOKResponse != null){
                AuthDetails authDetails = new AuthDetails();
                authDetails.setUserName(userName);
                authDetails.setAccessToken(loginAuthOKResponse.getAccess_token());
                authDetails.setRefreshToken(loginAuthOKResponse.getRefresh_token());
                // Expiry is absolute epoch seconds. For example, with a clock of 1,000,000 s and
                // expires_in 3600, the stored expiry is 1,003,600; refreshAccessToken compares
                // against this.
                authDetails.setAccessTokenExpiry((System.currentTimeMillis() / 1000) + loginAuthOKResponse.getExpires_in());
                mServer.setAuthDetails(authDetails);
                // Also stored in the per-user pool, so a later offline authenticate for the same
                // user name can reuse these tokens without a password round trip.
                mServer.addOrUpdateAuthDetailsToPool(authDetails);
                authenticationResult.status = Status.OK;
            } else {
                authenticationResult.status = Status.NO_ACCESS_TOKEN;
            }
        } catch (IOException e) {
            authenticationResult.status = Status.SERVER_ERROR;
            Log.d(TAG, "IOException when authenticating");
        }
        return authenticationResult;
    }

    /**
     * authenticates the user, using online methods if possible,
     * or offline methods to provide offline authentication
     *
     * @param isOnline are we connected to the internet?
     */
    public AuthenticationResult authenticate(
            final boolean isOnline, final String userName, final String password) {

        // The result may be replaced wholesale by getNewAccessToken below, which drops the online
        // flag set next.
        AuthenticationResult authenticationResult = new AuthenticationResult(Status.OK);
        authenticationResult.online = isOnline;

        // Chooses the current credentials from the pool by user name. Otherwise one user's tokens
        // could stay active when a different user logs in. Online, the pool is skipped so that the
        // server checks the password for a new token.
        final AuthDetails allUsersPoolAuthDetails = mServer.getAuthDetailsPoolByUserName(userName);
        if (allUsersPoolAuthDetails != null && !isOnline) {
            mServer.setAuthDetails(allUsersPoolAuthDetails);
        } else {
            // Offline with no pooled entry also ends here, which leaves no usable token, so the
            // check below yields NO_ACCESS_TOKEN.
            mServer.deleteAuthDetails();
        }

        AuthDetails authDetails = mServer.getAuthDetails();
        // The credentials count as incomplete if any of token, user name or person id is missing.
        // A person id stays null when getUserDetails could not read the user.
        if (TextUtils.isEmpty(authDetails.getAccessToken())
                || TextUtils.isEmpty(authDetails.getUserName())
                || authDetails.getUserPersonId() == null) {
            if (isOnline) {
                authenticationResult = getNewAccessToken(userName, password);

                // This can only downgrade the status to SERVER_ERROR; it never restores OK after a
                // failed token request.
                getUserDetails(authenticationResult);
            } else {
                authenticationResult.status = Status.NO_ACCESS_TOKEN;
            }
        }

        boolean offline_authentication_success = false;
        // Later steps only run if a token is in hand. NO_ACCESS_TOKEN and SERVER_ERROR are
        // returned as they are.
        if (authenticationResult.status == Status.OK) {

            // refreshAccessToken does no network call while the expiry lies in the future, so a
            // token fetched a moment ago passes at once. Only an expired token that the server
            // refuses to renew leads to a full password login.
            if (isOnline && !refreshAccessToken()) {
                // user had cached access tokens but they're refused on renew.
                // force new access token
                mServer.deleteAuthDetails();    //clear old credentials before they kill us
                authenticationResult = getNewAccessToken(userName, password);       //will sort us if <userName, password> is OK

                // the new credentials need the user's details again, as on a first login
                if (authenticationResult.status == Status.OK) {
                    getUserDetails(authenticationResult);
                }
            }

            // The cache is unlocked with the lower-cased name. The check below compares the stored
            // name with the name as typed, which is case-sensitive.
            offline_authentication_success = unlockCache(isOnline, userName.toLowerCase(), password);
            // Whatever status the retry above produced, including SERVER_ERROR, is replaced here
            // by OK or NO_ACCESS_TOKEN. Example: the stored name is "Bob", "Bob" is typed and the
            // unlock succeeds, so the result is OK; typing "bob" gives NO_ACCESS_TOKEN.
            if (mServer.getAuthDetails().getUserName() != null
                    && mServer.getAuthDetails().getUserName().compareTo(userName) == 0
                    && offline_authentication_success) {
                authenticationResult.status = Status.OK;
                // hand the current server and cache to offline sync
                OfflineSyncService.setServers(
                        MainApplication.getContext(), mServer, mCache);
            }
            else {
                authenticationResult.status = Status.NO_ACCESS_TOKEN;
            }
        }
        return authenticationResult;
    }

    /**
     * Returns true without any request while the stored expiry is still ahead. Otherwise it blocks
     * the calling thread until the refresh request on the shared executor finishes.
     */
    private Boolean refreshAccessToken() {
        // Carries the outcome from the executor thread back to this one.
        final AtomicBoolean accessTokenRefreshedSuccessfully = new AtomicBoolean(false);
        Executor executorService = MainApplication.executorService;

        final long timestampNow = System.currentTimeMillis() / 1000L;
        // Example: expiry 1,003,600 and now 1,002,000 gives true straight away. At exactly
        // 1,003,600 the test fails and a refresh is sent.
        if (mServer.getAuthDetails().getAccessTokenExpiry() > timestampNow) {
            // simply assume that the refresh/access token pair is good;
            // leaves it up to the calling code to resolve if the pair comes back unauthorized
            return true;
        }

        // The refresh token is read here, before the task runs, so the request uses the token held
        // at call time.
        final CSxV1RetrofitService service = RetrofitServiceManager.getService();
        final RetrofitServiceManager.Refresh refresh = new RetrofitServiceManager.Refresh(
                mServer.getAuthDetails().getRefreshToken());

        Runnable updateAccessTokenRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Call<LoginAuthOKResponse> call = service.refreshAccessToken(refresh);

                    try {
                        Response<LoginAuthOKResponse> response = call.execute();
                        // Only logged; success is decided below by whether a body came back.
                        if(response.raw().code() != 200) {
                            Log.d(TAG, "Retrofit [refreshAccessToken] network error - http: " + response.raw().code());
                        }
                        if (response.body() != null) {
                            accessTokenRefreshedSuccessfully.set(true);
                            Log.d(TAG, "Retrofit [refreshAccessToken] refreshed access token");
                            mServer.getAuthDetails().setAccessToken(response.body().getAccess_token());
                            mServer.getAuthDetails().setAccessTokenExpiry(
                                    (System.currentTimeMillis() / 1000L) + response.body().getExpires_in()
                            );
                            // Keeps the pooled copy in step, so an offline login uses the renewed
                            // token and expiry.
                            mServer.addOrUpdateAuthDetailsToPool(mServer.getAuthDetails());
                        } else {
                            accessTokenRefreshedSuccessfully.set(false);
                            Log.d(TAG, "Retrofit [refreshAccessToken] error: failed to get Retrofit response");
                        }

                    } catch (IOException e) {
                        accessTokenRefreshedSuccessfully.set(false);
                        Log.d(TAG, "IOException when refreshing access_token");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Wrapped in a FutureTask so the caller can wait on it; the String type is unused and the
        // result is null.
        FutureTask<String> future = new FutureTask<>(updateAccessTokenRunnable, null);
        executorService.execute(future);
        try {
            //wait to update Authorization header first before we make another request.
            future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return accessTokenRefreshedSuccessfully.get();
    }

    private boolean unlockCache(boolean isOnline, String userName, String password) {
        // Lower-casing here as well means every caller reaches the cache under one name form.
        // isOnline is passed through for the cache's own unlock rules.
        return mCache.unlock(MainApplication.getContext(), userName.toLowerCase(), password, isOnline);
    }

    public List<TeamInfo> getTeamsByPlayer(int playerId) {
        List<TeamInfo> teams;
        try {
            // A cache failure gives an immutable empty list, so callers must not add to it.
            teams = mCache.getTeamsByPlayer(playerId);
        } catch (CacheException e) {
            Log.e(TAG, "Exception trying to get teams that player belongs to.", e);
            teams = Collections.emptyList();
        }
        return teams;
    }

    public List<Integer> getTeamIdsByPlayer(int playerId) {
        List<Integer> teamIds;
        try {
            // Same fallback as getTeamsByPlayer, but yields ids only.
            teamIds = mCache.getTeamIdsByPlayer(playerId);
        } catch (CacheException e) {
            Log.e(TAG, "Exception trying to get teams that player belongs to.", e);
            teamIds = Collections.emptyList();
        }
        return teamIds;
    }


    public List<AssessmentModeResult> getAssessmentModeResultsByPlayer(int playerId) {
        List<AssessmentModeResult> assessmentModeResultSet;
        try {
            // An empty immutable list on cache failure.
            assessmentModeResultSet = mCache.getPlayerAssessmentModeResultSet(playerId);
        } catch (CacheException e) {
            Log.e(TAG, "Exception trying to get assessmentModeResult that player belongs to.", e);
            assessmentModeResultSet = Collections.emptyList();
        }
        return assessmentModeResultSet;
    }

    /**
     * Built synchronously on the calling thread. MutableLiveData.setValue must run on the main
     * thread, so callers have to call this there.
     */
    public MutableLiveData<List<PlayerData>> getAllPlayerDataLive() {
        MutableLiveData<List<PlayerData>> mutableLiveData = new MutableLiveData<>(new ArrayList<>());
        List<PlayerData> allPlayerData = getAllPlayerData();
        List<PlayerData> baselineCompletedPlayerData = getBaselineCompletedPlayerData();
        if (allPlayerData != null) {
            // Shown briefly; it is replaced by the filtered and sorted list below.
            mutableLiveData.setValue(allPlayerData);

            List<PlayerData> resultList = new ArrayList<>();
            // Ids of players whose baseline is complete; used to set hasCurrentBaseline on each
            // kept entry.
            Set<Integer> baselineCompletedPlayerIds = baselineCompletedPlayerData.stream()
                .map(t -> t.playerId)
                .collect(Collectors.toSet());

            // Used to drop duplicates: an id is removed once its first entry is kept. For example,
            // ids 7, 3, 7 keep the first 7 and the 3.
            Set<Integer> allPlayers = allPlayerData.stream().map(t -> t.playerId).collect(Collectors.toSet());
            for(PlayerData playerData : allPlayerData) {
                if(allPlayers.contains(playerData.playerId)) {
                    playerData.hasCurrentBaseline = baselineCompletedPlayerIds.contains(playerData.playerId);
                    resultList.add(playerData);
                    allPlayers.remove(playerData.playerId);
                }
                // Runs for every entry, duplicates included, so each object gets its team ids,
                // with one cache query per entry.
                playerData.teamIds = this.getTeamIdsByPlayer(playerData.playerId);
            }

            // String.compareTo is case-sensitive, so "Zoe" sorts before "adam" because upper-case
            // letters come first.
            resultList.sort(new Comparator<PlayerData>() {
                @Override
                public int compare(PlayerData o1, PlayerData o2) {

                    return o1.firstName.compareTo(o2.firstName);
                }
            });
            mutableLiveData.setValue(resultList);
        } else {
            mutableLiveData.setValue(new ArrayList<>());
        }
        return mutableLiveData;
    }

    public List<PlayerData> getAllPlayerData() {
        List<PlayerData> playerData;
        try {
            playerData = mCache.getAllPlayerData();
        } catch (CacheException e) {
            Log.e(TAG, "Exception trying to get player data from db", e);
            playerData = new ArrayList<>();
        }
        return playerData;
    }

    public List<PlayerData> getBaselineCompletedPlayerData() {
        List<PlayerData> playerData;
        try {
            playerData = mCache.getBaselineCompletedPlayerData();
        } catch (CacheException e) {
            Log.e(TAG, "Exception trying to get player data from db", e);
            playerData = new ArrayList<>();
        }
        return playerData;
    }

    /**
     * Looks first in the memo, then the offline cache, then the server. A server hit is written
     * back to the offline cache. Passing false for okToUseCachedData skips the memo but still
     * refreshes it.
     */
    public PlayerData getPlayerData(int playerPersonId, boolean okToUseCachedData) {
        PlayerData playerData = mGetPlayerDataCache.get(playerPersonId);
        if (playerData == null || !okToUseCachedData) {
            // not already cached. get it!
            try {
                // check local cache first
                playerData = mCache.getPlayerData(playerPersonId);
            } catch (CacheException e) {
                Log.e(TAG, "Exception trying to get player data", e);
            }
            if (playerData == null) {
                // not in local cache. get it from server
                playerData = mServer.getPlayerData(playerPersonId);
                if (playerData != null) {
                    // found it. save it to cache...
                    try {
                        mCache.addPlayerData(playerData);
                    } catch (CacheException e) {
                        Log.e(TAG, "Error saving player profile to offline db for player " + playerData.playerId, e);
                    }
                }
            }
            // The result is memoised even when it is null; since a null reads as a miss, the next
            // call looks again.
            mGetPlayerDataCache.put(playerPersonId, playerData);
        }
        return playerData;
    }

    public String getAccessToken() {
        // This may block on a refresh request. When the refresh fails, the saved credentials are
        // cleared and the returned value is whatever token the server holds after that.
        if (!refreshAccessToken()) {
            mServer.deleteAuthDetails();    //clear old credentials before they kill us
        }
        return mServer.getAuthDetails().getAccessToken();
    }

    public List<Protocol> getProtocols(boolean bDownload) {
        return mServer.getProtocols(bDownload);
    }

    public Set<Protocol> getProtocolsByTeamIds(List<TeamInfo> teams) {
        return mServer.getProtocolsByTeamIds(teams);
    }

    public List<ProtocolComponent> getBaselineProtocolComponent(ProtocolType protocolType) {
        List<ProtocolComponent> resultList = new ArrayList<>();
        // Uses the protocol list without asking for a download.
        List<Protocol> protocols = this.getProtocols(false);
        if(protocols != null) {
            for(Protocol protocol : protocols) {
                if(protocolType == protocol.protocolType) {
                    for(ProtocolComponent protocolComponent : protocol.components) {
                        // The match ignores case, so "base" and "Base" both count as baseline
                        // stages.
                        if(protocolComponent.seriesStage.compareToIgnoreCase("BASE") == 0) {
                            resultList.add(protocolComponent);
                        }
                    }
                }
            }
        }
        return resultList;
    }

    public MutableLiveData<List<TeamInfo>> getTeamsLiveData() {
        MutableLiveData<List<TeamInfo>> mutableLiveData = new MutableLiveData<>(new ArrayList<>());
        // The initial empty list is replaced at once by the current teams.
        mutableLiveData.setValue(this.getTeams());
        return mutableLiveData;
    }

    public List<TeamInfo> getTeams() {
        try {
            // The server is asked only when the cache throws; an empty cache result is returned as
            // it is.
            return mCache.getTeams();
        } catch (CacheException e) {
            return mServer.getTeams();
        }
    }

    /**
     * Unlike getPlayerData, there is no server fallback: a team missing from the offline cache
     * gives null.
     */
    public TeamInfo getTeamInfo(int teamId, boolean okToUseCachedData) {
        TeamInfo teamInfo = mGetTeamInfoCache.get(teamId);
        if (teamInfo == null || !okToUseCachedData) {
            // not already cached. get it!
            try {
                // check local cache first
                teamInfo = mCache.getTeamInfo(teamId);
            } catch (CacheException e) {
                Log.e(TAG, "Exception trying to get teamInfo", e);
            }
            mGetTeamInfoCache.put(teamId, teamInfo);
        }
        return teamInfo;
    }

    public AuthDetails getAuthDetails() {
        return mServer.getAuthDetails();
    }

    public UserType getUserType() {
        return mServer.getUserType();
    }

    /**
     * Returns nothing; getTournamentInfo reads the list from shared preferences.
     */
    public void getTournaments() {
        mServer.getUserTournamentList();
    }

    // returns the current user's tournament list stored in shared preferences
    public List<Tournament> getTournamentInfo() {
        List<Tournament> tournamentList = new ArrayList<>();

        final Context context = MainApplication.getContext();
        // The preferences file and the key inside it use the same name.
        SharedPreferences sharedPreference = context.getSharedPreferences(
                "KEY_USER_TOURNAMENT_LIST", Context.MODE_PRIVATE
        );
        String tournamentJson = sharedPreference.getString("KEY_USER_TOURNAMENT_LIST", "");
        // A missing or empty value gives an empty list.
        if(!TextUtils.isEmpty(tournamentJson)){
            try {
                RetrofitServiceManager.TournamentInfoContainer container = GsonClient.gson().fromJson(
                        tournamentJson,
                        RetrofitServiceManager.TournamentInfoContainer.class
                );
                // Arrays.asList gives a fixed-size list, so callers cannot add or remove
                // tournaments.
                tournamentList = Arrays.asList(container.tournament);
            } catch (JsonSyntaxException e){
            }
        }

        return tournamentList;
    }

    public Tournament.TeamInfo getTournamentTeamInfoByTeamId(Integer teamId) {
        List<Tournament> tournamentList = getTournamentInfo();

        // Scans every tournament and returns the first team with that id. It uses equals rather
        // than ==, so boxed ids above 127 still match.
        for (Tournament t : tournamentList) {
            for (Tournament.TeamInfo ti : t.teamInfo) {
                if (teamId.equals(ti.id)) {
                    return ti;
                }
            }
        }
        return null;
    }

    /**
     * return all assessments saved in the offline database for the indicated player.
     *
     * @param playerId the player whose assessments are wanted
     * @return list of the player's assessments, empty if the cache failed
     */
    public List<Assessment> getPlayerAssessmentHistory(int playerId) {
        try {
            return mCache.getPlayerAssessments(playerId);
        } catch (CacheException e) {
            Log.e(TAG, "Error fetching assessments for player " + playerId, e);
            return Collections.emptyList();
        }
    }

    public Assessment getMostRecentAssessmentOfType(int playerId, AssessmentType type) {
        Assessment lastAssessment = null;
        try {
            // The cache is queried by the type's numeric value. A cache error is logged and gives
            // null, the same as having no assessment.
            lastAssessment = mCache.getLastAssessment(playerId, type.getValue());
        } catch (CacheException e) {
            Log.e(TAG, "Error fetching last assessment for player " + playerId, e);
        }
        return lastAssessment;
    }

    /**
     * Saves player profile to the cache and triggers a sync with the server.
     * @return false if no data was given, true otherwise.
     */
    public boolean savePlayerProfile(PlayerData playerData) {
        if (playerData == null) {
            Log.e(TAG, "no data provided! Cannot save PlayerData.");
            return false;
        }
        try {
            // Written both as current data and as unsaved, so the push sync has a record to send.
            mCache.addPlayerData(playerData);
            mCache.addUnsavedPlayerData(playerData);
            Log.d(TAG, "PlayerProfile saved offline.");
            // trigger sync now
            MainApplication.startSync(Command.PUSH_ALL);
            MainApplication.startSync(Command.PULL_ALL);
        } catch (CacheException e) {
            Log.e(TAG, "Error saving player profile to offline db for player " + playerData.playerId, e);
        }
        // True even if the cache write threw; only a null argument gives false.
        return true;
    }

    /**
     * saves assessment to the cache and triggers a sync with the server.
     *
     * @param playerPersonId player to assign the assessment to if it has none
     * @return false if the assessment has no type or is a DEV assessment, true otherwise.
     */
    public boolean saveAssessment(int playerPersonId, Assessment assessment) {
        if (assessment.assessmentTypeID == null) {
            Log.e(TAG, "no assessment type specified! Cannot save assessment.");
            return false;
        }
        if (assessment.assessmentTypeID.equals(AssessmentType.DEV)) {
            // dev-mode assessments are not allowed to be saved!
            Log.i(TAG, "not saving AssessmentType.DEV assessment.");
            return false;
        }
        // Fills in the player only if the assessment has none (0) and a positive id was given. An
        // existing player is never overwritten.
        if(playerPersonId > 0 && assessment.playerID == 0) {
            assessment.playerID = playerPersonId;
        }

        if(TextUtils.isEmpty(assessment.assessmentDateTime)) {
            // An empty date is stamped with the current time before saving.
            assessment.assessmentDateTime = PrettyDate.now();
        }

        try {
            // Stored under the assessment's guid. As in savePlayerProfile, a cache failure is
            // logged and true is still returned.
            mCache.saveNewOfflineAssessment(assessment, assessment.guid);
            Log.d(TAG, "Assessment saved offline.");
            // trigger sync now
            MainApplication.startSync(Command.PUSH_ALL);
            MainApplication.startSync(Command.PULL_ALL);
        } catch (CacheException e) {
            Log.e(TAG, "Exception saving assessment offline.", e);
        }
        return true;
    }

    /**
     * Keeps the event offline and triggers a sync, which sends it to the server.
     *
     * @return the event's guid (a new one if it had none), by which it is found until it has a
     * server id
     */
    public String saveEvent(Event event) {
        // If the cache throws, the event's own guid is returned unchanged, possibly null.
        String guid = event.getGuid();
        try {
            guid = mCache.saveEvent(event);
            Log.d(TAG, "Event saved offline.");
            // Only a push is started here, with no pull, unlike the profile and assessment saves.
            MainApplication.startSync(Command.PUSH_ALL);
        } catch (CacheException e) {
            Log.e(TAG, "Exception saving event offline.", e);
        }
        return guid;
    }

    /**
     * The player's events of that protocol (any protocol when protocolId is null), open or closed.
     */
    public List<OfflineCache.OfflineEvent> getPlayerEvents(int playerId, Integer protocolId) {
        List<OfflineCache.OfflineEvent> playerEvents = new ArrayList<>();
        for (OfflineCache.OfflineEvent offlineEvent : getOfflineEvents()) {
            Event event = offlineEvent.event;
            // Boxing the int and calling equals avoids unboxing, so events with no player id are
            // just skipped.
            if (Integer.valueOf(playerId).equals(event.getPlayerPersonId()) && isOfProtocol(event, protocolId)) {
                playerEvents.add(offlineEvent);
            }
        }
        return playerEvents;
    }

    /**
     * The player's latest open event of that protocol by event date, or null.
     */
    public OfflineCache.OfflineEvent getMostRecentPlayerEvent(Integer playerId, Integer protocolTypeId) {
        OfflineCache.OfflineEvent mostRecent = null;
        // The protocol type id is passed as the protocol filter, so null matches any protocol.
        for (OfflineCache.OfflineEvent offlineEvent : getPlayerEvents(playerId, protocolTypeId)) {
            if (isOpen(offlineEvent.event) && (mostRecent == null
                    || compareEventDates(offlineEvent.event, mostRecent.event) > 0)) {
                mostRecent = offlineEvent;
            }
        }
        return mostRecent;
    }

    /**
     * The open events of that protocol whose player is known, latest first.
     */
    public List<OpenCaseEvent> getOpenCaseEvents(Integer protocolTypeId) {
        List<OpenCaseEvent> openCases = new ArrayList<>();
        for (OfflineCache.OfflineEvent offlineEvent : getOfflineEvents()) {
            Event event = offlineEvent.event;
            if (isOpen(event) && isOfProtocol(event, protocolTypeId) && event.getPlayerPersonId() != null) {
                // Events whose player is not in the offline cache are left out.
                PlayerData playerData = loadPlayer(event.getPlayerPersonId());
                if (playerData != null) {
                    openCases.add(new OpenCaseEvent(event, playerData));
                }
            }
        }
        // The arguments are reversed, so the latest date comes first.
        openCases.sort((a, b) -> compareEventDates(b.getEvent(), a.getEvent()));
        return openCases;
    }

    /**
     * The event with that server id, with its player, or null.
     */
    public OpenCaseEvent getOpenCaseEventByEventId(Integer eventId) {
        for (OfflineCache.OfflineEvent offlineEvent : getOfflineEvents()) {
            // A null id never matches, so the method returns null.
            if (eventId != null && eventId.equals(offlineEvent.event.getId())) {
                return toOpenCaseEvent(offlineEvent.event);
            }
        }
        return null;
    }

    /**
     * The event with that guid that the server does not have yet, with its player, or null.
     */
    public OpenCaseEvent getUnsavedEventByEventGuid(String eventGuid) {
        try {
            // Only searches events the server does not have yet, so an event that already has a
            // server id is not found here.
            for (Event event : mCache.getUnsavedEvents()) {
                if (eventGuid != null && eventGuid.equals(event.getGuid())) {
                    return toOpenCaseEvent(event);
                }
            }
        } catch (CacheException e) {
            Log.e(TAG, "Error fetching unsaved events", e);
        }
        return null;
    }

    public List<Fixture> getFixturesByTeamId(Integer teamId) {
        try {
            return mCache.getFixturesByTeamId(teamId);
        } catch (CacheException e) {
            Log.e(TAG, "Error fetching fixtures of team " + teamId, e);
            return Collections.emptyList();
        }
    }

    private List<OfflineCache.OfflineEvent> getOfflineEvents() {
        try {
            // Cache failure gives an immutable empty list.
            return mCache.getEvents();
        } catch (CacheException e) {
            Log.e(TAG, "Error fetching events", e);
            return Collections.emptyList();
        }
    }

    private OpenCaseEvent toOpenCaseEvent(Event event) {
        // The player is looked up only from the offline cache and may be null.
        PlayerData playerData = event.getPlayerPersonId() == null ? null : loadPlayer(event.getPlayerPersonId());
        return new OpenCaseEvent(event, playerData);
    }

    private static boolean isOpen(Event event) {
        // A null or empty closed date both count as open.
        return TextUtils.isEmpty(event.getEventClosedDate());
    }

    private static boolean isOfProtocol(Event event, Integer protocolTypeId) {
        // A null filter accepts every event; with a filter, an event with no protocol type is
        // excluded.
        return protocolTypeId == null || (event.getProtocolType() != null
                && protocolTypeId.equals(event.getProtocolType().getProtocolTypeId()));
    }

    /**
     * Event dates are ISO text (PrettyDate.eventDateTime), so they order as text; no date comes first.
     */
    private static int compareEventDates(Event a, Event b) {
        String dateA = a.getEventDate() == null ? "" : a.getEventDate();
        String dateB = b.getEventDate() == null ? "" : b.getEventDate();
        // A missing date becomes "", which sorts before any text, so undated events rank as
        // oldest.
        return dateA.compareTo(dateB);
    }

    public List<Person> loadPlayerECs(Integer playerPersonId) {
        return mServer.loadPlayerECs(playerPersonId);
    }

    public PlayerData loadPlayer(Integer playerId) {
        PlayerData playerData = null;
        try {
            // Offline cache only: no memo and no server call, unlike getPlayerData.
            playerData = mCache.getPlayerData(playerId);
        } catch (CacheException e) {
            Log.w(TAG, "Error fetching playerData from cache", e);
        }
        return playerData;
    }

    public DocumentStore loadRecentDocStoreByDocType(DocumentType documentType) {
        DocumentStore docStore = null;
        try {
            // A cache error is logged and gives null.
            docStore = mCache.getRecentDocStoreByDocType(documentType);
        } catch (CacheException e) {
            Log.w(TAG, "Error fetching documentStore from cache", e);
        }
        return docStore;
    }

    public String joinAGroup(String code, Integer personId) {
        return mServer.joinAGroup(code, personId);
    }

    public boolean saveNewPersonFitForPlayStatus(PersonFitForPlayStatus personFitForPlayStatus) {
        if (personFitForPlayStatus == null) {
            Log.e(TAG, "personFitForPlayStatus is null. cannot save.");
            return false;
        }
        // Both the person and the status are required; without them nothing is written.
        if (personFitForPlayStatus.getPersonId() == null || personFitForPlayStatus.getFitForPlayStatus() == null) {
            Log.e(TAG, "either playerPersonId or status not specified! Cannot save this personFitForPlayStatus.");
            return false;
        }
        try {
            // No sync is started here, unlike the other save methods. A cache failure still
            // returns true.
            mCache.saveNewPersonFitForPlayStatus(
                    personFitForPlayStatus.getPersonId(),
                    personFitForPlayStatus.getFitForPlayStatus());
            Log.d(TAG, "personFitForPlayStatus saved offline.");
        } catch (CacheException e) {
            Log.e(TAG, "Exception saving personFitForPlayStatus offline.", e);
        }

        return true;
    }

    public boolean sendPlayerECs(Integer playerPersonId, List<Person> ecs) {
        if (ecs == null) {
            return false;
        }
        // Any result other than SUCCESS, including QUEUED_OFFLINE, gives false.
        return mServer.sendPlayerECs(playerPersonId, ecs) == SendStatus.SUCCESS;
    }

    public boolean sendPlayerTermsAndConsents(Integer playerPersonId, DocumentStoreAndConsents consents) {
        if (consents == null) {
            return false;
        }
        return mServer.sendPlayerTermsAndConsents(playerPersonId, consents) == SendStatus.SUCCESS;
    }

    public boolean sendPlayerAvatar(String fileName, Integer playerPersonId, String imageFilePath) {
        // A null or empty path gives false without contacting the server.
        if (TextUtils.isEmpty(imageFilePath)) {
            return false;
        }

        // As with the other sends, only SUCCESS counts as sent.
        return mServer.sendPlayerAvatar(fileName, playerPersonId, imageFilePath) == SendStatus.SUCCESS;
    }

    public Assessment getAssessment(int assessmentId) {
        Assessment assessment = null;
        try {
            // Offline cache only; null on a miss or error.
            assessment = mCache.getAssessment(assessmentId);
        } catch (CacheException e) {
            Log.w(TAG, "Error fetching assessment from cache", e);
        }
        return assessment;
    }

    /**
     * Deletes the saved sign-in of the current user, so the next start asks for it again.
     */
    public void deleteAuthDetails() {
        mServer.deleteAuthDetails();
    }

    public OfflineCache getOfflineCache() {
        return this.mCache;
    }

    public DocumentStore getMostRecentDocument(boolean bIsOnline, DocumentType documentType) {
        // Offline, or on any failure, this empty DocumentStore is returned instead of null.
        DocumentStore results = new DocumentStore();
        if(bIsOnline) {

            Call<DocumentStore> call = RetrofitServiceManager.getService().getMostRecentDocument(
                    "Bearer " + mServer.getAuthDetails().getAccessToken(),
                    documentType
            );
            try {
                Response<DocumentStore> response = call.execute();

                if (!response.isSuccessful()) {
                    if(response.raw() != null && response.raw().code() != 200) {
                        Log.d(TAG, "Retrofit [getMostRecentDocument] network error http: " + response.raw().code());
                    }
                } else {
                    // copy the document info into the result
                    if (response.body() != null) {
                        // Only type, URI and version are copied into the result.
                        results.setDocType(response.body().getDocType());
                        results.setDocUri(response.body().getDocUri());
                        results.setDocVersion(response.body().getDocVersion());
                    } else {
                        Log.d(TAG, "Retrofit [getMostRecentDocument] error: failed to get response body");
                    }
                }
            } catch (IOException e) {
                Log.d(TAG, "IOException when getting mostRecentDocument info into DocumentStore object");
            }
        }

        return results;
    }

    public void clearAssessmentSyncToken() {
        try {
            // Any exception, not just CacheException, is logged and ignored.
            mCache.clearAssessmentSyncToken();
        } catch (Exception e) {
            Log.w(TAG, "Error clear assessment sync token from cache", e);
        }
    }

    public CsxResponse sendVerificationCode(String verificationCode) {
        return mServer.sendVerificationCode(verificationCode);
    }

    public CsxResponse resendVerificationCode(String email) {
        return mServer.resendVerificationCode(email);
    }

    public List<nz.co.lorrovik.datasource.json.OwnedUserGroup> loadOwnedUserGroups() {
        // Goes straight to the server over Retrofit, with no cache and no refresh of the token. It
        // gives null on failure.
        return loadGroupList(RetrofitServiceManager.getService().getOwnedUserGroups(bearerToken()), "owned groups");
    }

    public List<nz.co.lorrovik.datasource.json.LinkedUserGroup> loadLinkedUserGroups() {
        // Same pattern as loadOwnedUserGroups, for the linked groups.
        return loadGroupList(RetrofitServiceManager.getService().getLinkedUserGroups(bearerToken()), "linked groups");
    }

    public List<nz.co.lorrovik.datasource.json.Team> loadLinkedTeams() {
        // Same pattern, for the linked teams.
        return loadGroupList(RetrofitServiceManager.getService().getLinkedTeams(bearerToken()), "linked teams");
    }

    public List<Person> loadMyMembers() {
        // Same pattern, for the members list.
        return loadGroupList(RetrofitServiceManager.getService().getMyMembers(bearerToken()), "members");
    }

    public List<Person> loadInactiveMembers() {
        // Same pattern, for inactive members.
        return loadGroupList(RetrofitServiceManager.getService().getInactiveMembers(bearerToken()), "inactive members");
    }

    public List<nz.co.lorrovik.model.LicenceKeyPersonDetail> loadExistingSubscriptions() {
        // Same pattern, for existing subscriptions.
        return loadGroupList(RetrofitServiceManager.getService().getExistingSubscriptions(bearerToken()), "subscriptions");
    }

    /**
     * The server's result text, or null when it could not be reached.
     */
    public String linkAccount(String email) {
        nz.co.lorrovik.datasource.json.CsxResponse response =
                groupResponse(RetrofitServiceManager.getService().postLinkAccount(bearerToken(), email));
        return response == null ? null : response.getResult();
    }

    public nz.co.lorrovik.datasource.json.CsxResponse createGroupMember(nz.co.lorrovik.dashboard.activity.AddPersonActivity.NewGroupUser newGroupUser) {
        // Returns the server's reply even when it refused, or null if it could not be reached.
        return groupResponse(RetrofitServiceManager.getService().postAddPerson(bearerToken(), newGroupUser));
    }

    public String joinSubscription(Integer personId, String licenceKey) {
        return mServer.joinSubscription(personId, licenceKey);
    }

    public String approveOrRejectPendingRequest(Integer joinRequestId, String targetJoinStatus, Integer pendingPersonId) {
        return mServer.approveOrRejectJoinRequest(joinRequestId, targetJoinStatus, pendingPersonId);
    }

    private String bearerToken() {
        // Reads the current token as it is, without checking its expiry.
        return "Bearer " + mServer.getAuthDetails().getAccessToken();
    }

    /**
     * The listed body, or null when the server refused or could not be reached.
     */
    private <T> List<T> loadGroupList(Call<List<T>> call, String what) {
        try {
            // A synchronous call that blocks the calling thread until the server answers.
            Response<List<T>> response = call.execute();
            if (response.isSuccessful()) {
                // A successful response with an empty body also gives null.
                return response.body();
            }
            // The text passed in is used only to label this log line.
            Log.d(TAG, "Retrofit [" + what + "] network error http: " + response.code());
        } catch (IOException e) {
            Log.d(TAG, "IOException when loading " + what, e);
        }
        return null;
    }

    /**
     * A refusal still carries a CsxResponse, read from the error body; null when unreachable.
     */
    private nz.co.lorrovik.datasource.json.CsxResponse groupResponse(Call<nz.co.lorrovik.datasource.json.CsxResponse> call) {
        try {
            Response<nz.co.lorrovik.datasource.json.CsxResponse> response = call.execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            // A refusal's error body is parsed as a CsxResponse. A body that is not valid JSON is
            // caught below and gives null.
            return GsonClient.gson().fromJson(response.errorBody().string(), nz.co.lorrovik.datasource.json.CsxResponse.class);
        } catch (IOException | JsonSyntaxException e) {
            Log.d(TAG, "Exception on a group request", e);
        }
        return null;
    }

    /**
     * The most recent assessment of that type for each of the players that has one, in the order
     * of the ids.
     */
    public List<Assessment> getMostRecentAssessmentByPlayerIdListAndType(List<Integer> playerIds, AssessmentType type) {
        List<Assessment> assessments = new ArrayList<>();
        // One cache query per player. Players with no assessment of that type are skipped, so the
        // result may be shorter than the id list.
        for (Integer playerId : playerIds) {
            Assessment assessment = getMostRecentAssessmentOfType(playerId, type);
            if (assessment != null) {
                assessments.add(assessment);
            }
        }
        return assessments;
    }

    /**
     * The player's most recent assessment of any of these types (latest ISO date text), or null.
     */
    public Assessment getMostRecentAssessmentOfTypeList(int playerId, List<AssessmentType> types) {
        Assessment mostRecent = null;
        for (AssessmentType type : types) {
            Assessment assessment = getMostRecentAssessmentOfType(playerId, type);
            // Dates are compared as text, with the strict test keeping the earlier type on a tie.
            // A missing date becomes "null", which sorts after dates that start with a digit.
            if (assessment != null && (mostRecent == null
                    || String.valueOf(assessment.assessmentDateTime).compareTo(String.valueOf(mostRecent.assessmentDateTime)) > 0)) {
                mostRecent = assessment;
            }
        }
        return mostRecent;
    }
}
