package nz.co.lorrovik.datasource.offline.sync;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.Lock;

import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.Server;
import nz.co.lorrovik.datasource.json.Event;
import nz.co.lorrovik.datasource.offline.OfflineCache;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.request.CallbackWithRetry;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This async task loads all events of the team specified by <code>Integer teamId</code> into the cache;
 * the latch is counted down once the call has ended and its result is handed to the cache.
 */
public class LoadEventDataTask extends LoadDataTask {

    private static final String TAG = LoadEventDataTask.class.getSimpleName();

    private final CountDownLatch mLatch;
    private final Lock mEventLock;
    private final Server mServer;
    private final OfflineCache mCache;
    private final Integer mTeamId;
    private final Integer mSyncToken;

    private Call<CSxV1RestServer.TeamEventsWrapper> mCall;

    public LoadEventDataTask(final CountDownLatch latch, final Lock lock, final Server server, final OfflineCache cache,
                              final Integer teamId, final Integer syncToken) {
        mLatch = latch;
        mEventLock = lock;
        mServer = server;
        mCache = cache;
        mTeamId = teamId;
        mSyncToken = syncToken;
    }

    @Override
    protected Void doInBackground(Void... specificData) {

        /**
         * Fetch the team's events
         */
        mCall = RetrofitServiceManager.getService().getTeamEvents(
                "Bearer " + mServer.getAuthDetails().getAccessToken(), mTeamId);

        // The request is enqueued, not executed, so doInBackground returns before the response
        // arrives; the callback counts the latch down.
        mCall.enqueue(new CallbackWithRetry<CSxV1RestServer.TeamEventsWrapper>(mCall) {
            @Override
            public void onFailure(Call<CSxV1RestServer.TeamEventsWrapper> call, Throwable t) {
                // A zero sync token is stored when the request fails.
                mCache.setEventSyncToken(mTeamId, 0);
                finished();
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(
                    Call<CSxV1RestServer.TeamEventsWrapper> call,
                    Response<CSxV1RestServer.TeamEventsWrapper> response) {

                // A non-200 status is only logged; processing then goes on to the body check.
                if (response.raw() != null && response.raw().code() != 200) {
                    Log.d(TAG, "Retrofit [LoadEventDataTask] network error http: " + response.raw().code());
                }

                if (response.body() != null) {
                    Log.d(TAG, "loading team " + mTeamId + "'s events into list.");

                    final CSxV1RestServer.TeamEventsWrapper auth = response.body();

                    // The cache write and the token update are done while holding the shared event
                    // lock.
                    mEventLock.lock();

                    try {
                        final List<Event> saveCases = Arrays.asList(auth.events);
                        Log.d(TAG, "Saving " + saveCases.size() + " events into DB");
                        mCache.addEvents(saveCases);
                        // The new sync token is stored only once the events have been saved.
                        mCache.setEventSyncToken(mTeamId, mSyncToken);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "failed to save team " + mTeamId + "'s events", e);
                    } finally {

                        // Unlocking in finally keeps the lock from being held after an exception
                        // in the cache write.
                        mEventLock.unlock();
                    }
                } else {
                    Log.d(TAG, "Retrofit [LoadEventDataTask] error: failed to get team history response body");
                    // A missing body gets the same zero sync token as a failure.
                    mCache.setEventSyncToken(mTeamId, 0);
                }
                finished();
            }
        });
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    private void finished() {
        try {
            // The count drops once per task when the network call has ended and the events are
            // handed to the cache.
            mLatch.countDown();
            Log.i(TAG, "counted down task latch to " + mLatch.getCount());
            OfflineSyncService.broadcastIntent(OfflineSyncService.individualSyncTaskFinishedIntent);
        } catch (Exception e) {}
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        if (mCall != null) {
            // mCall is null if cancellation happens before doInBackground has created the call.
            mCall.cancel();
        }
    }
}
