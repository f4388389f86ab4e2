/*
 * Talks to a REST backend through Retrofit on behalf of the app's Server interface, and keeps
 * login details and two server responses on the device. The current AuthDetails and a pool of
 * AuthDetails keyed by user name are stored as JSON in an encrypted preferences file, with the
 * current one also held in memory after the first read. The user tournament list and the protocol
 * components are cached as JSON strings in plain private SharedPreferences, and getProtocols reads
 * and refills the protocol cache. Apart from getUserTournamentList, every network method runs its
 * call synchronously on the calling thread and reports the outcome as a SendStatus, a parsed
 * object or null, so callers must stay off the main thread. Several interface methods are stubs
 * that return null.
 */
package nz.co.lorrovik.datasource;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.datasource.auth.AuthDetails;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.json.CsxResponse;
import nz.co.lorrovik.datasource.json.DocumentStoreAndConsents;
import nz.co.lorrovik.datasource.json.Event;
import nz.co.lorrovik.datasource.json.Fixture;
import nz.co.lorrovik.datasource.json.Person;
import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus;
import nz.co.lorrovik.datasource.json.Protocol;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.json.Tournament;
import nz.co.lorrovik.datasource.request.GsonClient;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;
import nz.co.lorrovik.enums.UserType;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Each network method fetches the Retrofit service from RetrofitServiceManager per call, and all
 * but getTeamAssessmentHistory, sendVerificationCode and resendVerificationCode send the current
 * access token with a "Bearer " prefix.
 */
public class CSxV1RestServer implements Server {
    private final String TAG = getClass().getSimpleName();
    /**
     * Loaded lazily by getAuthDetails and replaced by setAuthDetails. deleteAuthDetails sets it to
     * null, so the next getAuthDetails rebuilds it from storage.
     */
    private AuthDetails mAuthDetails;
    /**
     * getPlayerList hands out this list itself rather than a copy, so a caller that changes it
     * changes what getPlayerData searches.
     */
    private final List<PlayerData> mCachedPlayerData = new ArrayList<>();
    /**
     * Not final because addOrUpdateAuthDetailsToPool swaps in the list read from storage while
     * this one is still empty.
     */
    @SuppressWarnings("CanBeFinal")
    private List<AuthDetails> mAuthDetailsPool = new ArrayList<>();

    /**
     * Only sendAssessment synchronizes on this, so concurrent sendAssessment calls run one at a
     * time.
     */
    private final Object mServerAccessLock = new Object();

    /**
     * Stays null if the constructor cannot create the encrypted file.
     */
    private SharedPreferences mAuthPrefs;

    /**
     * Opens the encrypted preferences file with a master key taken from the Android keystore.
     * Preference names are encrypted with deterministic AES256-SIV, so the same name always maps
     * to the same stored entry, and values are encrypted with AES256-GCM. A security or IO failure
     * is only printed.
     */
    public CSxV1RestServer() {
        try {
            mAuthPrefs = EncryptedSharedPreferences.create("KEY_AUTH_DETAILS",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    MainApplication.getContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disconnect() {
    }

    /**
     * Returns null instead of an empty list, so callers must check for null.
     */
    @Override
    public List<TeamInfo> getTeams() {
        return null;
    }

    /**
     * Returns null for every id, which getTeamLogo turns into an empty string.
     */
    @Override
    public TeamInfo getTeamInfo(int teamId) {
        return null;
    }


    /**
     * Starts the request asynchronously and returns at once. The result is not handed back to the
     * caller; a successful body is re-serialised with the shared Gson and saved as a string, so
     * readers must load it from the "KEY_USER_TOURNAMENT_LIST" preferences file.
     */
    @Override
    public void getUserTournamentList() {
        // The application context is taken before enqueueing so that the callback can open the
        // preferences file later.
        final Context context = MainApplication.getContext();
        RetrofitServiceManager.getService().getUserTournamentList().enqueue(new Callback<RetrofitServiceManager.TournamentInfoContainer>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<RetrofitServiceManager.TournamentInfoContainer> call, Response<RetrofitServiceManager.TournamentInfoContainer> response) {
                // Only a 2xx response replaces the cached string. Error codes and transport
                // failures are logged and leave the previous cache in place.
                if (response.isSuccessful()) {
                    SharedPreferences.Editor prefs = context.getSharedPreferences("KEY_USER_TOURNAMENT_LIST", Context.MODE_PRIVATE).edit();
                    String jsonTournamentResponse = GsonClient.gson().toJson(response.body());
                    // The same editor is applied twice, first removing the key and then writing
                    // the new JSON. After both steps the key holds the new value; a null body is
                    // stored as the Gson text "null".
                    prefs.remove("KEY_USER_TOURNAMENT_LIST").apply();
                    prefs.putString("KEY_USER_TOURNAMENT_LIST", jsonTournamentResponse).apply();
                } else {
                    response.code();
                    Log.e(TAG, "tournament data failed to load");
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<RetrofitServiceManager.TournamentInfoContainer> call, Throwable t) {
                Log.e(TAG, "tournament data failed to load");
            }
        });

    }

    /**
     * Returns null for any input.
     */
    @Override
    public Set<Tournament> getTournamentsByTeamIds(List<TeamInfo> teamInfos) {
        return null;
    }

    /**
     * Never returns null. A missing team or an empty logo both give "", so a caller can treat an
     * empty string as "no logo".
     */
    @Override
    public String getTeamLogo(int teamId) {
        TeamInfo teamInfo = getTeamInfo(teamId);
        if (teamInfo != null && !TextUtils.isEmpty(teamInfo.team.teamLogo)) {
            return teamInfo.team.teamLogo;
        } else {
            return "";
        }
    }

    /**
     * Splits long messages into 4000-character chunks and logs them at info level, while short
     * ones are logged at verbose level. For a 9000-character message, chunkCount is 2: chunk 0 is
     * 0–4000, chunk 1 is 4000–8000, and for chunk 2 max is 12000 ≥ 9000, so the rest from 8000 is
     * logged. A message of exactly 4000 characters is not longer than the limit and goes out as
     * one verbose line.
     */
    private static void log(final String tag, final String logMessage) {
        final int maxLogStringSize = 4000;
        if (logMessage.length() > maxLogStringSize) {
            final int chunkCount = logMessage.length() / maxLogStringSize;     // integer division
            for (int i = 0; i <= chunkCount; i++) {
                final int max = maxLogStringSize * (i + 1);
                if (max >= logMessage.length()) {
                    Log.i(tag, logMessage.substring(maxLogStringSize * i));
                } else {
                    Log.i(tag, logMessage.substring(maxLogStringSize * i, max));
                }
            }
        } else {
            Log.v(tag, logMessage);
        }
    }

    private static void logJsonPart(final String jsonMessageSting) {
    }


    @Override
    public List<PlayerData> getPlayerList() {
        return mCachedPlayerData;
    }

    /**
     * Scans the cached list linearly and returns the first entry whose playerId matches, or null
     * when none does, including when the cache is empty.
     */
    @Override
    public PlayerData getPlayerData(int playerPersonId) {
        for (PlayerData playerData: mCachedPlayerData) {
            if (playerData.playerId == playerPersonId) {
                return playerData;
            }
        }
        return null;
    }

    /**
     * Returns null whatever overwrite is.
     */
    @Override
    public List<Tournament> getTournaments(boolean overwrite) {
        return null;
    }

    /**
     * Returns the protocol list parsed from the cached JSON. The cache is refreshed from the
     * server only when it is empty or overwrite is true. If there is no cached string and the
     * fetch yields nothing, Gson gets a null string and the method returns null.
     */
    @Override
    public List<Protocol> getProtocols(boolean overwrite) {
        SharedPreferences protocolCache = MainApplication.getContext().getSharedPreferences("PREF_PROTOCOL_COMPONENTS", Context.MODE_PRIVATE);
        String protocolJsonString = protocolCache.getString("KEY_PROTOCOL_COMPONENTS", null);
        // An empty stored string counts as missing, just like an absent key.
        if (TextUtils.isEmpty(protocolJsonString) || overwrite) {
            try {
                // get() blocks the calling thread until the background task finishes, so this must
                // not be called where blocking is not allowed. If the task fails, it returns null
                // and the cached string is kept.
                String fetchedJsonString = new GetProtocolsTask().execute().get();
                if (fetchedJsonString != null) {
                    protocolJsonString = fetchedJsonString;
                }
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }

        // A TypeToken is needed because List<Protocol> loses its element type at runtime, and Gson
        // would otherwise build generic maps instead of Protocol objects.
        Type customType = new TypeToken<List<Protocol>>() {}.getType();
        return GsonClient.gson().fromJson(protocolJsonString, customType);
    }


    /**
     * Keeps the protocols whose type matches the protocol type of any given team. For example,
     * teams of types A and B against protocols of types A, C and null return only the type-A
     * protocol. A null team list gives an empty set, and so does an unavailable protocol list.
     */
    @Override
    public Set<Protocol> getProtocolsByTeamIds(List<TeamInfo> teamInfos) {
        List<ProtocolType> teamProtocolTypes = new ArrayList<>();

        if (teamInfos == null) {
            return new HashSet<>();
        }

        for (TeamInfo teamInfo: teamInfos) {
            // Each team must have a non-null team field. A team whose protocolType is null adds
            // null, which still matches nothing because protocols with a null type are skipped.
            teamProtocolTypes.add(teamInfo.team.protocolType);
        }

        // Passes false so the cached list is used and the network is hit only when the cache is
        // empty.
        List<Protocol> allProtocols = getProtocols(false);
        Set<Protocol> targetProtocols = new HashSet<>();
        if (allProtocols == null) {
            return targetProtocols;
        }

        for (Protocol protocol: allProtocols) {
            // contains compares with ProtocolType.equals and walks the list, which is cheap
            // because there is one entry per team.
            if (protocol.protocolType != null && teamProtocolTypes.contains(protocol.protocolType)) {
                targetProtocols.add(protocol);
            }
        }

        return targetProtocols;
    }

    /**
     * Blocks on the call. The empty array set first is what the caller receives when the request
     * throws IOException or the body is null, which Retrofit also gives for a non-2xx response. A
     * body whose teamPlayerHistory is absent returns null.
     */
    @Override
    public PlayerAssessments[] getTeamAssessmentHistory(int teamId) {
        PlayerAssessments[] teamPlayerAssessments = new PlayerAssessments[0];
        Call<PlayerAssessmentsWrapper> assessmentHistoryCall = RetrofitServiceManager.getService().getTeamAssessmentHistory(getAuthDetails().getAccessToken(), teamId);
        try {
            Response<PlayerAssessmentsWrapper> assessmentHistoryResponse = assessmentHistoryCall.execute();
            PlayerAssessmentsWrapper teamPlayerHistoryWrapper = assessmentHistoryResponse.body();
            if (teamPlayerHistoryWrapper != null) {
                teamPlayerAssessments = teamPlayerHistoryWrapper.teamPlayerHistory;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return teamPlayerAssessments;
    }

    /**
     * Reads the pool from storage on each call instead of from mAuthDetailsPool. It matches user
     * names exactly and case-sensitively, and returns null when none matches.
     */
    @Override
    public AuthDetails getAuthDetailsPoolByUserName(String userName) {
        for (AuthDetails authDetails: getAuthDetailsPool()) {
            if (authDetails.getUserName().compareTo(userName) == 0) {
                return authDetails;
            }
        }
        return null;
    }


    /**
     * Replaces any stored entry with the same user name, or adds a new one, then rewrites the
     * whole pool as JSON. For example, the pool [a, b] updated with a new a becomes [b, a].
     */
    @Override
    public void addOrUpdateAuthDetailsToPool(AuthDetails authDetails) {
        // The pool is read from storage before the first change so that entries saved in earlier
        // sessions are not dropped when the list is rewritten.
        if (mAuthDetailsPool.size() == 0) {
            mAuthDetailsPool = getAuthDetailsPool();
        }

        mAuthDetailsPool.removeIf(ad -> ad.getUserName().compareTo(authDetails.getUserName()) == 0);
        mAuthDetailsPool.add(authDetails);

        // Any failure while serialising or saving is only printed. The in-memory pool keeps the
        // change even when the write did not happen.
        try {
            String authDetailsJsonString = GsonClient.gson().toJson(mAuthDetailsPool);
            mAuthPrefs.edit().putString("KEY_AUTH_DETAILS_POOL", authDetailsJsonString).apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns a new list parsed from storage on each call, an empty list when nothing is stored,
     * and null if reading or parsing throws.
     */
    @Override
    public List<AuthDetails> getAuthDetailsPool() {
        try {
            String authDetailsJsonString = mAuthPrefs.getString("KEY_AUTH_DETAILS_POOL", null);
            if (!TextUtils.isEmpty(authDetailsJsonString)) {
                Type customType = new TypeToken<List<AuthDetails>>() {}.getType();
                return GsonClient.gson().fromJson(authDetailsJsonString, customType);
            } else {
                return new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * A non-null argument becomes the current details and is saved encrypted. A null argument
     * keeps the details already in memory, so with null it needs mAuthDetails to be set already.
     */
    @Override
    public void setAuthDetails(AuthDetails authDetails) {
        if (authDetails != null) {
            mAuthDetails = authDetails;
            String authDetailsJsonString = GsonClient.gson().toJson(authDetails);
            mAuthPrefs.edit().putString("KEY_AUTH_DETAILS", authDetailsJsonString).apply();
        }

        // Copies the user type's enum constant name into plain preferences, where it can be read
        // back with UserType.valueOf. The copy is skipped when the type is null.
        if (mAuthDetails.getUserType() != null) {
            MainApplication
                    .getContext()
                    .getSharedPreferences("PREF_NZ_CO_CSX_HUB", Context.MODE_PRIVATE)
                    .edit().putString("KEY_USER_TYPE", mAuthDetails.getUserType().name()).apply();
        }

    }

    /**
     * Once the details are in memory, later changes to the stored string are not re-read. When
     * nothing is stored, an empty AuthDetails is cached and returned, so callers get an object
     * whose token may be unset.
     */
    @Override
    public AuthDetails getAuthDetails() {
        if (mAuthDetails == null) {
            String authDetailsJsonString = mAuthPrefs.getString("KEY_AUTH_DETAILS", null);
            if (!TextUtils.isEmpty(authDetailsJsonString)) {
                Type customType = new TypeToken<AuthDetails>() {}.getType();
                mAuthDetails = GsonClient.gson().fromJson(authDetailsJsonString, customType);
            } else {
                mAuthDetails = new AuthDetails();
            }
        }
        return mAuthDetails;
    }

    /**
     * Removes only the current details; the pool of AuthDetails is left in place. The next
     * getAuthDetails then finds no stored string and creates an empty AuthDetails.
     */
    @Override
    public void deleteAuthDetails() {
        mAuthPrefs.edit().remove("KEY_AUTH_DETAILS").apply();
        mAuthDetails = null;
    }

    /**
     * Always reports INSTITUTIONAL, whatever setAuthDetails stored under "KEY_USER_TYPE".
     */
    @Override
    public UserType getUserType() {
        return UserType.INSTITUTIONAL;
    }


    /**
     * Runs the protocol download off the calling thread, and getProtocols blocks on its result. It
     * is an inner class so that it can use getAuthDetails and TAG. It returns the fetched JSON, or
     * null on any failure.
     */
    private class GetProtocolsTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            String protocolComponentsJson = null;
            try {
                Call<String> protocolCall = RetrofitServiceManager.getService().syncProtocolComponents("Bearer " + getAuthDetails().getAccessToken(), MainApplication.APP_COMPAT_LEVEL );
                Response<String> response = protocolCall.execute();

                // A response that is not successful is only logged with its HTTP code, and the
                // method returns null.
                if (!response.isSuccessful()) {
                    if (response.raw().code() != 200) {
                        Log.d(TAG, "Retrofit [syncProtocolComponents] network error http: " + response.raw().code());
                    }
                } else {
                    if (response.body() != null) {
                        protocolComponentsJson = response.body();
                        SharedPreferences syncEventData = MainApplication.getContext().getSharedPreferences("PREF_PROTOCOL_COMPONENTS", Context.MODE_PRIVATE);
                        // The body is written to the same cache key that getProtocols reads, so
                        // later calls without overwrite reuse it.
                        syncEventData.edit().putString("KEY_PROTOCOL_COMPONENTS", response.body()).apply();
                    } else {
                        Log.d(TAG, "Retrofit [syncProtocolComponents] error: failed to get response body");
                        protocolComponentsJson = null;
                    }
                }
            } catch(Exception e) {
                Log.e(TAG, "Exception caught while attempting to pull protocol components.", e);
            }
            return protocolComponentsJson;
        }

        @Override
        protected void onPostExecute(String protocolsJsonString) {
        }
    }


    /**
     * Returns null if a JSONException occurs, so callers must check before sending.
     */
    private JSONObject getJsonForPlayerPicture(int playerId, int teamId, String base64String) {
        // Build player photo upload message
        try {
            // {"teamplayer": { "playerID": 1234, "teamID": 1, "playerPhoto":"..."}}
            JSONObject jsonObject = new JSONObject();
            JSONObject teamplayer = new JSONObject();
            teamplayer.put("playerID", playerId);
            teamplayer.put("teamID", teamId);
            teamplayer.put("playerPhoto", base64String);
            jsonObject.put("teamplayer", teamplayer);
            return jsonObject;
        } catch (JSONException e) {
            Log.e(TAG, "JSON exception trying to send player profile", e);
        }
        return null;
    }



    /**
     * Sends a new assessment only, meaning id 0, while holding mServerAccessLock. An assessment
     * with a non-zero id is not sent and gets SUCCESS with sentAssessmentId unset. Before sending,
     * it fills createdByPersonId, matchDateTime and appVersion. A 2xx response with a body gives
     * SUCCESS and the server id. A non-2xx response gives FAIL that is then overwritten with
     * BAD_REQUEST, because such a code is never 200. A 2xx response with no body gives
     * BAD_REQUEST, and an IOException or any other exception gives FAIL.
     */
    @Override
    public ServerAggregator.SendAssessmentResult sendAssessment(int playerId, Assessment assessment) {
        final ServerAggregator.SendAssessmentResult sendAssessmentResult = new ServerAggregator.SendAssessmentResult();

        sendAssessmentResult.sendStatus = ServerAggregator.SendStatus.SUCCESS;
        synchronized (mServerAccessLock) {
            if (assessment.id == 0) {

                try {

                    // In case this didn't get set earlier let's get it here before we send it off as
                    // part of our JSON
                    assessment.createdByPersonId = ServerAggregator.get().getAuthDetails().getUserPersonId();

                    // Combine the stored date string with the match time part
                    if (assessment.matchTimePart != null) {

                        Date date = null;
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
                        // The injury date is preferred, and the assessment date is used only when
                        // there is no injury date.
                        if (!TextUtils.isEmpty(assessment.dateOfInjury)) {
                            Date dateOfInjury = dateFormat.parse(assessment.dateOfInjury);
                            // The deprecated Date constructor takes the same year-minus-1900 and
                            // zero-based month that the getters return, so the parsed day
                            // round-trips. For example, "24-03-15" with a match time of 14:30
                            // becomes 2024-03-15 14:30:00 in the default time zone, with the
                            // seconds set to zero.
                            date = new Date(dateOfInjury.getYear(), dateOfInjury.getMonth(), dateOfInjury.getDate(),
                                    assessment.matchTimePart.getHours(), assessment.matchTimePart.getMinutes(), 0);
                        } else if (!TextUtils.isEmpty(assessment.assessmentDateTime)) {
                            Date assessmentDate = dateFormat.parse(assessment.assessmentDateTime);
                            date = new Date(assessmentDate.getYear(), assessmentDate.getMonth(), assessmentDate.getDate(),
                                    assessment.matchTimePart.getHours(), assessment.matchTimePart.getMinutes(), 0);
                        }

                        if (date != null) {
                            assessment.matchDateTime = PrettyDate.localDate(date);
                        } else {
                            // With neither date present, the field is set to an empty string
                            // rather than left null.
                            assessment.matchDateTime = "";
                        }
                    }

                    // Filled only when missing, so an assessment that was built earlier keeps the
                    // version it was recorded with.
                    if (assessment.appVersion == null) {
                        assessment.appVersion = MainApplication.getDeviceVersion() + "; " + MainApplication.getAppVersion();
                    }



                    Call<Assessment.SendAssessmentResponse> assessmentCall = RetrofitServiceManager.getService().saveAssessment("Bearer " + getAuthDetails().getAccessToken(), assessment);
                    try {
                        Response<Assessment.SendAssessmentResponse> response = assessmentCall.execute();
                        if (!response.isSuccessful()) {
                            sendAssessmentResult.sendStatus = ServerAggregator.SendStatus.FAIL;
                            if (response.raw().code() != 200) {
                                Log.d(TAG, "Retrofit [saveAssessment] network error http: " + response.raw().code());
                                sendAssessmentResult.sendStatus = ServerAggregator.SendStatus.BAD_REQUEST;
                            }
                        } else {
                            if (response.body() != null) {
                                sendAssessmentResult.sentAssessmentId = response.body().id;
                                sendAssessmentResult.sendStatus = ServerAggregator.SendStatus.SUCCESS;

                            } else {
                                Log.d(TAG, "Retrofit [saveAssessment] error: failed to get response body");
                                sendAssessmentResult.sendStatus = ServerAggregator.SendStatus.BAD_REQUEST;
                            }
                        }
                    } catch(IOException e) {
                        sendAssessmentResult.sendStatus = ServerAggregator.SendStatus.FAIL;
                        Log.d(TAG, "IOException when saving Assessment to server");
                    }
                } catch (Exception ex) {
                    sendAssessmentResult.sendStatus = ServerAggregator.SendStatus.FAIL;
                    ex.printStackTrace();
                }
            }
        }

        return sendAssessmentResult;
    }

    /**
     * Returns SUCCESS only when Retrofit parses a non-null body. A non-2xx response has no body
     * and, like an IOException, gives FAIL.
     */
    @Override
    public ServerAggregator.SendStatus sendPlayerProfile(PlayerData playerData) {
        @SuppressWarnings("ConstantConditions")
        Call<PlayerData> sendProfileCall = RetrofitServiceManager.getService()
                .postPlayerProfile("Bearer " + getAuthDetails().getAccessToken(), playerData);

        try {
            PlayerData responsePlayerProfile = sendProfileCall.execute().body();
            if (responsePlayerProfile != null) {
                return ServerAggregator.SendStatus.SUCCESS;
            }
        } catch (IOException ex) {
            Log.d(TAG, "Exception occurred when saving player profile");
        }

        return ServerAggregator.SendStatus.FAIL;
    }


    /**
     * Serialises the status to a JSON string first and sends that string. Success depends only on
     * a 2xx code; the response body is not read.
     */
    @Override
    public ServerAggregator.SendStatus sendFitForPlayStatus(PersonFitForPlayStatus personFitForPlayStatus) {
        // Serialize the payload to a JSON string
        String jsonStringPayload = GsonClient.gson().toJson(personFitForPlayStatus);

        @SuppressWarnings("ConstantConditions")
        Call<RetrofitServiceManager.SyncResponse> playerFitForPlayStatusResponseCall =
                RetrofitServiceManager.getService().postPlayerFitForPlayStatus("Bearer " + getAuthDetails().getAccessToken(), jsonStringPayload);

        try {
            Response<RetrofitServiceManager.SyncResponse> syncResponse = playerFitForPlayStatusResponseCall.execute();
            if (syncResponse.isSuccessful()) {
                return ServerAggregator.SendStatus.SUCCESS;
            }
        } catch (IOException ex) {
            Log.d(TAG, "Exception occurred when sending personFitForPlayStatus");
        }

        return ServerAggregator.SendStatus.FAIL;
    }


    /**
     * Returns SUCCESS for any 2xx response without reading the body, and FAIL otherwise or on
     * IOException.
     */
    @Override
    public ServerAggregator.SendStatus sendPlayerECs(Integer playerId, List<Person> playerEcs) {
        @SuppressWarnings("ConstantConditions")
        Call<ResponseBody> savePlayerECsCall =
                RetrofitServiceManager.getService().postPlayerECs("Bearer " + getAuthDetails().getAccessToken(), playerId, playerEcs);

        try {
            if (savePlayerECsCall.execute().isSuccessful()) {
                return ServerAggregator.SendStatus.SUCCESS;
            }
        } catch (IOException ex) {
            Log.d(TAG, "Exception occurred when saving player profile");
        }

        return ServerAggregator.SendStatus.FAIL;
    }



    /**
     * Follows the same rule as sendPlayerECs: a 2xx code gives SUCCESS, and a non-2xx code or an
     * IOException gives FAIL.
     */
    @Override
    public ServerAggregator.SendStatus sendPlayerTermsAndConsents(
            Integer playerId,
            DocumentStoreAndConsents documentStoreAndConsents) {

        @SuppressWarnings("ConstantConditions")
        Call<ResponseBody> sendConsentAndTermsCall =
                RetrofitServiceManager.getService().postPlayerTermsAndConsents("Bearer " + getAuthDetails().getAccessToken(), playerId, documentStoreAndConsents);

        try {
            if (sendConsentAndTermsCall.execute().isSuccessful()) {
                return ServerAggregator.SendStatus.SUCCESS;
            }
        } catch (IOException ex) {
            Log.d(TAG, "Exception occurred when saving player's Terms and Consents");
        }

        return ServerAggregator.SendStatus.FAIL;
    }




    /**
     * Returns the server's list as parsed, so an empty list is kept and is different from null.
     * Null means an IOException, a non-2xx code or no body.
     */
    @Override
    public List<Person> loadPlayerECs(Integer playerId) {
        @SuppressWarnings("ConstantConditions")
        Call<List<Person>> loadPlayerECsCall =
                RetrofitServiceManager.getService().getPlayerECs("Bearer " + getAuthDetails().getAccessToken(), playerId);

        try {
            List<Person> playerECs = loadPlayerECsCall.execute().body();
            if (playerECs != null) {
                return playerECs;
            }
        } catch (IOException ex) {
            Log.d(TAG, "Exception occurred when loading player ecs detail");
        }

        return null;

    }

    /**
     * On a non-2xx code the error body is parsed as a CsxResponse, so the server's error result is
     * returned in the same way as a success result. A parse failure there is only logged.
     */
    @Override
    public String joinSubscription(Integer personId, String licenceKey) {

        @SuppressWarnings("ConstantConditions")
        Call<CsxResponse> joinTeamCall =
                RetrofitServiceManager.getService().postJoinSubscription("Bearer " + getAuthDetails().getAccessToken(), personId, licenceKey);
        CsxResponse response = null;
        try {
            Response<CsxResponse> responseEx = joinTeamCall.execute();
            if (responseEx.isSuccessful()) {
                response = responseEx.body();
            } else {
                try {
                    String errorResponse = responseEx.errorBody().string();
                    response = GsonClient.gson().fromJson(errorResponse, CsxResponse.class);
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
        } catch (IOException ignored) {
        }
        return response.getResult();
    }

    /**
     * Handles success and error bodies in the same way as joinSubscription, but returns the
     * response's name. It returns null when neither body could be read or the call threw
     * IOException.
     */
    @Override
    public String approveOrRejectJoinRequest(Integer joinRequestId, String targetJoinStatus, Integer pendingPersonId) {
        @SuppressWarnings("ConstantConditions")
        Call<CsxResponse> approveOrRejectCall =
                RetrofitServiceManager.getService().postApproveOrRejectJoinRequest("Bearer " + getAuthDetails().getAccessToken(), joinRequestId, targetJoinStatus, pendingPersonId);
        CsxResponse response = null;
        try {
            Response<CsxResponse> responseEx = approveOrRejectCall.execute();
            if (responseEx.isSuccessful()) {
                response = responseEx.body();
            } else {
                try {
                    String errorResponse = responseEx.errorBody().string();
                    response = GsonClient.gson().fromJson(errorResponse, CsxResponse.class);
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
        } catch (IOException ignored) {
        }
        return response != null ? response.getName() : null;
    }

    /**
     * Uses the same success and error-body handling as joinSubscription and returns the result. It
     * returns null when nothing could be parsed or the call threw IOException.
     */
    @Override
    public String joinAGroup(String groupOrTeamCode, Integer managedPersonId) {
        @SuppressWarnings("ConstantConditions")
        Call<CsxResponse> joinAGroupCall =
                RetrofitServiceManager.getService().postJoinAGroup("Bearer " + getAuthDetails().getAccessToken(), groupOrTeamCode, managedPersonId);
        CsxResponse response = null;
        try {
            Response<CsxResponse> responseEx = joinAGroupCall.execute();
            if (responseEx.isSuccessful()) {
                response = responseEx.body();
            } else {
                try {
                    String errorResponse = responseEx.errorBody().string();
                    response = GsonClient.gson().fromJson(errorResponse, CsxResponse.class);
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
        } catch (IOException ignored) {
        }
        return response != null ? response.getResult() : null;
    }

    /**
     * Sends no access token. It returns the parsed body, or null on an IOException or a non-2xx
     * code, since the error body is not read here.
     */
    @Override
    public CsxResponse sendVerificationCode(String verificationCode) {
        @SuppressWarnings("ConstantConditions")
        Call<CsxResponse> sendVerificationCodeCall =
                RetrofitServiceManager.getService().postSendVerificationCode(verificationCode);

        try {
            CsxResponse responseEx = sendVerificationCodeCall.execute().body();
            if (responseEx != null) {
                return responseEx;
            }
        } catch (IOException ex) {
            Log.d(TAG, "Exception occurred when loading licence key person detail");
        }

        return null;

    }

    /**
     * Sends no access token. It returns null when the call throws IOException or the body is
     * absent, including for any non-2xx code.
     */
    @Override
    public CsxResponse resendVerificationCode(String email) {
        @SuppressWarnings("ConstantConditions")
        Call<CsxResponse> resendVerificationCodeCall =
                RetrofitServiceManager.getService().postResendVerificationCode(email);

        try {
            CsxResponse responseEx = resendVerificationCodeCall.execute().body();
            if (responseEx != null) {
                return responseEx;
            }
        } catch (IOException ex) {
            Log.d(TAG, "Exception occurred when loading licence key person detail");
        }

        return null;

    }

    /**
     * Success depends on whether a string body came back; its content is not checked.
     */
    @Override
    public ServerAggregator.SendStatus sendPlayerAvatar(String fileName, Integer playerPersonId, String playerAvatar) {
        @SuppressWarnings("ConstantConditions")
        Call<String> sendPlayerAvatarCall =
                RetrofitServiceManager.getService().postPlayerAvatar("Bearer " + getAuthDetails().getAccessToken(), fileName, playerPersonId, playerAvatar);

        try {
            if (sendPlayerAvatarCall.execute().body() != null) {
                return ServerAggregator.SendStatus.SUCCESS;
            }
        } catch (IOException ex) {
            Log.d(TAG, "Exception occurred when saving player profile");
        }

        return ServerAggregator.SendStatus.FAIL;
    }

    /**
     * Gson fills this from the assessment history response, and getTeamAssessmentHistory uses only
     * teamPlayerHistory.
     */
    public static class PlayerAssessmentsWrapper {
        public int status;
        public PlayerAssessments[] teamPlayerHistory;
    }

    /**
     * Holds one player's entry in a team's assessment history, filled by Gson from JSON fields of
     * the same names.
     */
    public static class PlayerAssessments {
        public int playerId;
        public Integer sourceAsxId;
        public Assessment[] assessments;
        public List<AssessmentModeResult> baselineAsxResults;
        public boolean completeNewBaseline;
    }

    /**
     * The JSON envelope of a team's events.
     */
    public static class TeamEventsWrapper {
        public Event[] events;
    }

    /**
     * The JSON envelope of the fixtures.
     */
    public static class FixturesWrapper {
        public Fixture[] fixtures;
    }
}
