/*
 * Fetches every fixture from the REST service with the stored access token and saves the returned
 * list into the offline cache. The request is enqueued, and doInBackground then blocks its
 * background thread on a one-count latch. The response callback releases that latch once a
 * non-null body has been handed to the cache, so the task ends either when the save is done or
 * after five seconds. A null body, or the onFailure path here, never counts the latch down, so
 * both end only through the timeout. Cancelling the task cancels the pending call.
 */
package nz.co.lorrovik.datasource.offline.sync;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.Server;
import nz.co.lorrovik.datasource.json.Fixture;
import nz.co.lorrovik.datasource.offline.OfflineCache;
import nz.co.lorrovik.datasource.request.CallbackWithRetry;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class LoadFixtureDataTask extends AsyncTask<Void, Void, Void> {

    private static final String TAG = LoadFixtureDataTask.class.getSimpleName();

    private final Server mServer;
    private final OfflineCache mCache;

    private Call<CSxV1RestServer.FixturesWrapper> mCall;

    /**
     * A count of one is enough: the single countDown in the response callback releases the await
     * in doInBackground. The latch is created per task, and an AsyncTask instance can be executed
     * only once.
     */
    CountDownLatch tmpLatch = new CountDownLatch(1);

    public LoadFixtureDataTask(final Server server, final OfflineCache cache) {
        mServer = server;
        mCache = cache;
    }

    /**
     * The Authorization value is built as "Bearer " followed by the access token, so
     * getAuthDetails() must return non-null auth details when this runs.
     */
    @Override
    protected Void doInBackground(Void... v) {

        // Fetch all fixtures
        mCall = RetrofitServiceManager.getService().getFixtures(
                "Bearer " + mServer.getAuthDetails().getAccessToken());

        mCall.enqueue(new CallbackWithRetry<CSxV1RestServer.FixturesWrapper>(mCall) {
            @Override
            public void onFailure(Call<CSxV1RestServer.FixturesWrapper> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(
                    Call<CSxV1RestServer.FixturesWrapper> call,
                    Response<CSxV1RestServer.FixturesWrapper> response) {

                // A code other than 200 is only logged and processing carries on. Retrofit fills
                // body() only for successful responses, so a 2xx response with a body is still
                // saved.
                if (response.raw() != null && response.raw().code() != 200) {
                    Log.d(TAG, "Retrofit " + TAG + " network error http: " + response.raw().code());
                }

                if (response.body() != null) {
                    Log.d(TAG, "loading fixtures into list.");

                    final CSxV1RestServer.FixturesWrapper auth = response.body();

                    try {
                        final List<Fixture> fixtures = Arrays.asList(auth.fixtures);
                        Log.d(TAG, "Saving " + fixtures.size() + " fixtures into DB");
                        mCache.addFixtures(fixtures);
                    } finally {
                        // The latch is counted down in finally, so the waiting background thread
                        // is released at once even if building the list or addFixtures throws.
                        tmpLatch.countDown();
                    }
                } else {
                    // This path never counts down, so doInBackground waits out the full five
                    // seconds before it returns.
                    Log.d(TAG, "Retrofit [" + TAG + "] error: failed to get fixtures");
                }
            }
        });

        try {
            // The callback runs on the main thread, so the wait is made here rather than on the
            // main thread; it returns when the timeout runs out whether or not they were saved.
            tmpLatch.await(5, TimeUnit.SECONDS);
        } catch (Exception e) {}
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        if (mCall != null) {
            // mCall is set only once doInBackground has started, so a task cancelled before then
            // has no request to cancel.
            mCall.cancel();
        }
    }
}
