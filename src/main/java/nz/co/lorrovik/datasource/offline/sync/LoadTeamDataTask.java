/*
 * Downloads one team's details, stores them in the offline cache and records the team's sync
 * token. doInBackground enqueues the request and returns before the result arrives. The callbacks
 * set the token to mSyncToken after a stored team, or to 0 otherwise. Each of the three paths
 * counts down the shared latch, and only the success path broadcasts teamSyncFinishedIntent.
 */
package nz.co.lorrovik.datasource.offline.sync;

import android.util.Log;

import java.net.HttpURLConnection;
import java.util.concurrent.CountDownLatch;

import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.Server;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.offline.OfflineCache;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.request.CallbackWithRetry;
import nz.co.lorrovik.datasource.request.CSxV1RetrofitService;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

public class LoadTeamDataTask extends LoadDataTask {
	private static final String TAG = "LoadTeamDataTask";

	private final Server mServer;
	private final OfflineCache mCache;
	private final CountDownLatch mLatch;
	private final Integer mTeamId;
	/**
	 * Written as the team's sync token only after addTeam has returned; the failure and empty-body
	 * paths write 0.
	 */
	private final Integer mSyncToken;


	public LoadTeamDataTask(CountDownLatch taskCountLatch, Server server, OfflineCache cache,
							Integer teamId, Integer syncToken) {
		mLatch = taskCountLatch;
		mServer = server;
		mCache = cache;
		mTeamId = teamId;
		mSyncToken = syncToken;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {

		CSxV1RetrofitService service = RetrofitServiceManager.getService();
		// The bearer token is read at run time from the server's current auth details.
		Call<TeamInfo> call = service.syncTeam("Bearer " + mServer.getAuthDetails().getAccessToken(), mTeamId);
		Log.d(TAG, "Network call for team " + mTeamId);
		call.enqueue(new CallbackWithRetry<TeamInfo>(call) {

			@Override
			public void onFailure(Call<TeamInfo> call, Throwable t) {
				// A failed request resets the team's sync token to 0; the team counts as done.
				mCache.setTeamSyncToken(mTeamId, 0);
				mLatch.countDown();
				super.onFailure(call, t);
			}

			@EverythingIsNonNull
			@Override
			public void onResponse(Call<TeamInfo> call, Response<TeamInfo> response) {
				// A non-200 code is only logged; the body check below chooses the path.
				if (response.raw().code() != HttpURLConnection.HTTP_OK) {
					Log.d(TAG, "Retrofit [syncTeam] network error http: " + response.raw().code() + " for team " + mTeamId);
				}

				TeamInfo info = response.body();
				if (info != null) {
					Log.d(TAG, "Adding team " + mTeamId + " into database");
					// The team is added before the token is set, so an exception from addTeam
					// leaves the token unchanged.
					mCache.addTeam(info);
					mCache.setTeamSyncToken(mTeamId, mSyncToken);

					// The team counts as done once it is stored.
					if (null != mLatch) {
						mLatch.countDown();
						OfflineSyncService.broadcastIntent(OfflineSyncService.teamSyncFinishedIntent);
					}
				} else {
					Log.d(TAG, "Retrofit [syncTeam] error: failed to get team info response body for team " + mTeamId);
					// An empty body counts like a failure: the token is set to 0 and the latch is
					// still counted down, so waiters are not held.
					mCache.setTeamSyncToken(mTeamId, 0);
					mLatch.countDown();
				}
			}
		});
		return null;
	}
}
