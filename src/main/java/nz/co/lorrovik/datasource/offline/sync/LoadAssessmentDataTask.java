/*
 * Downloads one team's assessment history from the server and stores it in the offline cache, then
 * reports completion through a shared CountDownLatch and a broadcast. doInBackground only builds
 * and enqueues the call, so it returns before either callback runs, and the callbacks do the cache
 * work. Both callbacks call finished(). The team's assessment sync token is set to mSyncToken only
 * after all cache writes succeed, and to 0 otherwise. The caller supplies the latch and the lock,
 * so several tasks may share them.
 */
package nz.co.lorrovik.datasource.offline.sync;

import android.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.Lock;

import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.Server;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.offline.OfflineCache;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.request.CallbackWithRetry;
import nz.co.lorrovik.datasource.request.CSxV1RetrofitService;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Fetches a team's assessment history and stores it in the offline cache; the latch is counted
 * down once the call has ended and its result is handed to the cache.
 */
public class LoadAssessmentDataTask extends LoadDataTask {

	private static final String TAG = "LoadAssessmentDataTask";

	private final Server mServer;
	private final OfflineCache mCache;
	/**
	 * Held around the cache writes in onResponse, so writes made by holders of the same lock don't
	 * interleave.
	 */
	private final Lock mAssessmentLock;
	/**
	 * Counted down once in finished(), by whichever callback ends the call.
	 */
	private final CountDownLatch mLatch;
	private final Integer mTeamId;
	/**
	 * Written to the cache only after a fully successful save; the failure paths write 0 instead.
	 */
	private final Integer mSyncToken;

	/**
	 * Kept so onCancelled can cancel the in-flight request; it stays null until doInBackground has
	 * run.
	 */
	private Call<CSxV1RestServer.PlayerAssessmentsWrapper> mCall;

	public LoadAssessmentDataTask(CountDownLatch taskCountLatch, Lock assessmentLock, Server server,
								  OfflineCache cache, Integer teamId, Integer syncToken) {
		mLatch = taskCountLatch;
		mAssessmentLock = assessmentLock;
		mServer = server;
		mCache = cache;
		mTeamId = teamId;
		mSyncToken = syncToken;

	}

	@Override
	protected Void doInBackground(Void... params) {

		CSxV1RetrofitService service = RetrofitServiceManager.getService();
		// The bearer token is read from the server's auth details when the task runs, not when it
		// is constructed.
		mCall = service.getTeamAssessmentHistory("Bearer " + mServer.getAuthDetails().getAccessToken(), mTeamId);
		mCall.enqueue(new CallbackWithRetry<CSxV1RestServer.PlayerAssessmentsWrapper>(mCall) {

			@Override
			public void onFailure(Call<CSxV1RestServer.PlayerAssessmentsWrapper> call, Throwable t) {
				mCache.setAssessmentSyncToken(mTeamId, 0);
				finished();
				super.onFailure(call, t);
			}

			@EverythingIsNonNull
			@Override
			public void onResponse(Call<CSxV1RestServer.PlayerAssessmentsWrapper> call, Response<CSxV1RestServer.PlayerAssessmentsWrapper> response) {

				// A non-200 status is only logged; whether anything is saved depends on the body
				// being non-null.
				if (response.raw().code() != HttpURLConnection.HTTP_OK) {
					Log.d(TAG, "Retrofit [LoadAssessmentDataTask] network error http: " + response.raw().code());
				}

				CSxV1RestServer.PlayerAssessmentsWrapper teamAssessments = response.body();
				if (teamAssessments != null) {
					Log.d(TAG, "loading team " + mTeamId + "'s assessments into list.");
					CSxV1RestServer.PlayerAssessmentsWrapper wrapper = response.body();
					List assessments = new ArrayList<>();
					Set<AssessmentModeResult> baselineModeResults = new HashSet<>();

					// Flattens every player's assessments into one list before the single cache
					// write; the baseline mode results likewise.
					for (CSxV1RestServer.PlayerAssessments history : wrapper.teamPlayerHistory) {
						assessments.addAll(Arrays.asList(history.assessments));
						if (history.baselineAsxResults != null) {
							baselineModeResults.addAll(history.baselineAsxResults);
						}
					}

					// The lock is taken before the try and released in finally, so it is not left
					// held if any of the three writes throws.
					mAssessmentLock.lock();
					try {
						Log.d(TAG, "Saving " + assessments.size() + " assessments into DB.");
						mCache.addAssessments(assessments);
						mCache.addAssessmentModeResults(baselineModeResults);
						// The token only advances to mSyncToken once the writes have succeeded.
						mCache.setAssessmentSyncToken(mTeamId, mSyncToken);
					} catch (Exception err) {
						// A failed write sets the token to 0, so the earlier token is not kept
						// either.
						Log.e(TAG, "failed to save team " + mTeamId + "'s assessments", err);
						mCache.setAssessmentSyncToken(mTeamId, 0);
					} finally {
						mAssessmentLock.unlock();
					}
				} else {
					Log.d(TAG, "Retrofit [LoadAssessmentDataTask] error: failed to get team assessment history response body");
					mCache.setAssessmentSyncToken(mTeamId, 0);
				}
				// Runs on both the saved path and the empty-body path, after the lock has been
				// released.
				finished();
			}
		});

		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * Counts the latch down before broadcasting, so a failing broadcast still leaves the count
	 * right; for example, a latch created with 3 logs 2 after the first task ends. Exceptions are
	 * printed and swallowed, so they never escape into the Retrofit callback.
	 */
	private void finished() {
		try {
			mLatch.countDown();
			Log.i(TAG, "counted down LoadAssessmentDataTask latch to " + mLatch.getCount());
			OfflineSyncService.broadcastIntent(OfflineSyncService.individualSyncTaskFinishedIntent);
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Cancels the pending request only if doInBackground has already created it.
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (mCall != null) {
			mCall.cancel();
		}
	}
}
