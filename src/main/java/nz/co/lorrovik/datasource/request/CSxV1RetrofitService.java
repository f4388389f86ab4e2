/*
 * Declares the server's V1 HTTP API as a Retrofit interface, and RetrofitServiceManager builds the
 * one implementation it hands out. Each method returns a Call that runs once, either with
 * execute() off the main thread or with enqueue(). Paths have no leading slash, so they resolve
 * beneath the base URL's path. Most methods take the full Authorization header value as a string
 * and send it unchanged; the login, refresh, tournament list, verification and registration calls
 * send none. The scalars converter comes before Gson, so String bodies and String replies travel
 * as raw text and every other type goes through Gson.
 */
package nz.co.lorrovik.datasource.request;

import java.util.List;

import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.auth.LoginAuthOKResponse;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.CsxResponse;
import nz.co.lorrovik.datasource.json.DocumentStore;
import nz.co.lorrovik.datasource.json.DocumentStoreAndConsents;
import nz.co.lorrovik.datasource.json.Event;
import nz.co.lorrovik.datasource.json.Person;
import nz.co.lorrovik.datasource.json.SyncStatus;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.json.RegistrationInfo;
import nz.co.lorrovik.datasource.json.UserRegistrationSupportInfo;
import nz.co.lorrovik.enums.DocumentType;
import nz.co.lorrovik.model.DoctorRtpCode;
import nz.co.lorrovik.model.PlayerData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * CSx V1 specific API Service
 */
@SuppressWarnings({"UnusedDeclaration"})
public interface CSxV1RetrofitService {

    // Both this and refreshAccessToken post to the same oauth path, and only the body tells them
    // apart: grant_type is "password" here and "refresh_token" in Refresh.
    @POST("oauth")
    Call<LoginAuthOKResponse> getAccessToken(@Body RetrofitServiceManager.Auth auth);

    @POST("oauth")
    Call<LoginAuthOKResponse> refreshAccessToken(@Body RetrofitServiceManager.Refresh refresh);

    @GET("oauth/user")
    Call<Person> getUser(@Header("Authorization") String auth);

    // @Streaming hands back the ResponseBody unread instead of buffering the whole PDF, so the
    // caller must read it off the main thread and close it; the int argument fills the
    // {playerPersonId} segment.
    @GET("user/{playerPersonId}/asx/{uuid}")
    @Streaming
    Call<ResponseBody> downloadPdf(@Header("Authorization") String auth,
                                             @Path("playerPersonId") int rugbyPlayerId,
                                             @Path("uuid") String uuid);

    // Sent as a POST with an empty body and without an Authorization header; the reply carries the
    // tournaments as an array in its tournament field.
    @POST("tournaments")
    Call<RetrofitServiceManager.TournamentInfoContainer> getUserTournamentList();

    @GET("sync/status")
    Call<SyncStatus> syncStatus(@Header("Authorization") String auth);

    // A null compatLevel leaves the query parameter out of the URL, and the reply is read as raw
    // text by the scalars converter rather than parsed.
    @GET("sync/protocol/component")
    Call<String> syncProtocolComponents(@Header("Authorization") String auth, @Query("compatLevel") Integer compatLevel);

    @GET("sync/teamhistory/{teamId}")
    Call<CSxV1RestServer.PlayerAssessmentsWrapper> getTeamAssessmentHistory(@Header("Authorization") String auth, @Path("teamId") int teamId);

    @GET("sync/team/{teamId}")
    Call<TeamInfo> syncTeam(@Header("Authorization") String auth, @Path("teamId") int teamId);

    // The team's events (open and closed cases), pulled when the team's EVENT sync token moves on.
    @GET("sync/events/{teamId}")
    Call<CSxV1RestServer.TeamEventsWrapper> getTeamEvents(@Header("Authorization") String auth, @Path("teamId") Integer teamId);

    // Every fixture of the user's teams.
    @GET("sync/fixtures")
    Call<CSxV1RestServer.FixturesWrapper> getFixtures(@Header("Authorization") String auth);

    // Creates the event, or updates the one with the same guid; answers with the stored event and
    // its server id.
    @POST("sync/event")
    Call<Event> saveEvent(@Header("Authorization") String auth, @Body Event event);

    // The assessment is sent as Gson JSON, and the reply is a SendAssessmentResponse rather than
    // the stored Assessment.
    @POST("sync/assessment")
    Call<Assessment.SendAssessmentResponse> saveAssessment(@Header("Authorization") String auth, @Body Assessment assessment);

    @POST("user/profile")
    Call<PlayerData> postPlayerProfile(@Header("Authorization") String auth, @Body PlayerData playerData);

    // The String body passes through the scalars converter unchanged while this header labels it
    // JSON, so the caller must pass text that is already serialised JSON.
    @Headers("Content-Type: application/json")
    @POST("sync/fitForPlayStatus")
    Call<RetrofitServiceManager.SyncResponse> postPlayerFitForPlayStatus(@Header("Authorization") String authorization, @Body String fitForPlayStatus);

    // Neither converter turns an enum into a string, so the DocumentType is written into the path
    // with its toString().
    @GET("documents/mostRecent/{documentType}")
    Call<DocumentStore> getMostRecentDocument(@Header("Authorization") String token,
                                              @Path("documentType") DocumentType type);

    // The reply body comes back raw and unparsed, so whoever reads it must also close it to
    // release the connection.
    @POST("player/{playerPersonId}/addLegalConsent")
    Call<ResponseBody> postPlayerTermsAndConsents(@Header("Authorization") String token,
                                                            @Path("playerPersonId") Integer playerPersonId,
                                                            @Body DocumentStoreAndConsents payload);

    @POST("addLegalAcceptance")
    Call<ResponseBody> addLegalAcceptance(@Header("Authorization") String token, @Body DocumentStore payload);


    @GET("recentdocstore")
    Call<List<DocumentStore>> getRecentDocStore(@Header("Authorization") String token);

    // The ECs go as one JSON array body, with the player's id in the {personId} segment; the raw
    // ResponseBody must be closed after use.
    @POST("player/{personId}/ecs/update")
    Call<ResponseBody> postPlayerECs(@Header("Authorization") String token, @Path("personId") Integer playerPersonId, @Body List<Person> ecs);

    @GET("player/{personId}/ecs")
    Call<List<Person>> getPlayerECs(@Header("Authorization") String token, @Path("personId") Integer playerPersonId);

    // The code a player's doctor uses to see the player's concussion record: issued for the
    // player's most recent suspected concussion.
    @GET("player/{personId}/doctorRtp")
    Call<DoctorRtpCode> getDoctorRtpByPlayerId(@Header("Authorization") String token, @Path("personId") int playerPersonId);

    // Sent without an Authorization header; the code travels as a query parameter, so it is part
    // of the URL rather than the body.
    @POST("group/verify")
    Call<CsxResponse> postSendVerificationCode(@Query("verificationCode") String verificationCode);

    @POST("group/verify/resendVerificationCode")
    Call<CsxResponse> postResendVerificationCode(@Query("email") String email);

    // The licence key goes in query parameter c and the user id in u, and a null userId drops u
    // from the URL.
    @POST("group/join/request")
    Call<CsxResponse> postJoinAGroup(@Header("Authorization") String token, @Query("c") String licenceKey,
                                     @Query("u") Integer userId);

    @POST("group/joinSubscription")
    Call<CsxResponse> postJoinSubscription(@Header("Authorization") String token, @Query("personId") Integer personId,
                                           @Query("licenceKey") String licenceKey);

    // Both the base64 body and the reply are plain strings handled by the scalars converter; the
    // file name and player id go as query parameters.
    @POST("upload")
    Call<String> postPlayerAvatar(@Header("Authorization") String token,
                                  @Query("fileName") String fileName,
                                  @Query("playerPersonId") Integer playerPersonId,
                                  @Body String base64);

    // approveOrReject is sent unchanged as the targetJoinStatus query value, and a null reqId or
    // userId drops that parameter from the URL.
    @POST("group/joinGroup")
    Call<CsxResponse> postApproveOrRejectJoinRequest(@Header("Authorization") String token,
                                                     @Query("reqId") Integer reqId,
                                                     @Query("targetJoinStatus") String approveOrReject,
                                                     @Query("personId") Integer userId);

    // Sent without an Authorization header: the sign-up form needs it before there is a user.
    @GET("register/supportInfo")
    Call<UserRegistrationSupportInfo> getRegisterSupportInfo();

    // Answers a CsxResponse named "registrationData" whose result says how the registration went.
    @POST("register")
    Call<CsxResponse> register(@Body RegistrationInfo registrationInfo);

    // Group administration: the groups the user owns or is linked to, their members and licence
    // keys, linking another account and adding a person to an owned group.
    @GET("group/owned")
    Call<List<nz.co.lorrovik.datasource.json.OwnedUserGroup>> getOwnedUserGroups(@Header("Authorization") String token);

    @GET("group/linked")
    Call<List<nz.co.lorrovik.datasource.json.LinkedUserGroup>> getLinkedUserGroups(@Header("Authorization") String token);

    @GET("group/linkedTeams")
    Call<List<nz.co.lorrovik.datasource.json.Team>> getLinkedTeams(@Header("Authorization") String token);

    @GET("group/members")
    Call<List<Person>> getMyMembers(@Header("Authorization") String token);

    @GET("group/members/inactive")
    Call<List<Person>> getInactiveMembers(@Header("Authorization") String token);

    @GET("group/subscriptions")
    Call<List<nz.co.lorrovik.model.LicenceKeyPersonDetail>> getExistingSubscriptions(@Header("Authorization") String token);

    @POST("group/linkAccount")
    Call<CsxResponse> postLinkAccount(@Header("Authorization") String token, @Query("email") String email);

    @POST("group/addPerson")
    Call<CsxResponse> postAddPerson(@Header("Authorization") String token,
                                    @Body nz.co.lorrovik.dashboard.activity.AddPersonActivity.NewGroupUser newGroupUser);
}
