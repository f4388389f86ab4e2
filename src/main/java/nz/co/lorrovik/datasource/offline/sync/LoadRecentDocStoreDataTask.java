/*
 * Fetches the recent document store list from the server and saves it in the offline cache.
 * doInBackground only enqueues the request and returns at once, and the save happens later in
 * onResponse. Unlike the assessment and team tasks, it takes no latch or sync token and broadcasts
 * nothing, so this class gives callers no signal when it completes.
 */
package nz.co.lorrovik.datasource.offline.sync;

import android.util.Log;

import java.net.HttpURLConnection;
import java.util.List;

import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.Server;
import nz.co.lorrovik.datasource.json.DocumentStore;
import nz.co.lorrovik.datasource.offline.OfflineCache;
import nz.co.lorrovik.datasource.request.CallbackWithRetry;
import nz.co.lorrovik.datasource.request.CSxV1RetrofitService;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

public class LoadRecentDocStoreDataTask extends LoadDataTask {
    private static final String TAG = "LoadRecentDocStoreDataTask";

    private final Server mServer;
    private final OfflineCache mCache;

    /**
     * Held for onCancelled; it stays null if the task is cancelled before doInBackground runs.
     */
    private Call<List<DocumentStore>> mCall;

    public LoadRecentDocStoreDataTask(Server server, OfflineCache cache) {
        mServer = server;
        mCache = cache;
    }

    @Override
    protected Void doInBackground(Void... params) {

        CSxV1RetrofitService service = RetrofitServiceManager.getService();
        mCall = service.getRecentDocStore("Bearer " + mServer.getAuthDetails().getAccessToken());
        mCall.enqueue(new CallbackWithRetry<List<DocumentStore>>(mCall) {

            @Override
            public void onFailure(Call<List<DocumentStore>> call, Throwable t) {
                // Only delegates to CallbackWithRetry; no cache state is changed on failure.
                super.onFailure(call, t);
            }

            @EverythingIsNonNull
            @Override
            public void onResponse(Call<List<DocumentStore>> call, Response<List<DocumentStore>> response) {
                // Non-200 codes are only logged; the null check on the body decides whether
                // anything is saved.
                if (response.raw().code() != HttpURLConnection.HTTP_OK) {
                    Log.d(TAG, "Retrofit " + TAG + " network error http: " + response.raw().code());
                }

                List<DocumentStore> recentDocs = response.body();
                if (recentDocs != null) {
                    Log.d(TAG, "loading recent doc store into list.");
                    try {
                        Log.d(TAG, "Saving " + recentDocs.size() + " doc store into DB");
                        // Exceptions from the cache write are printed and dropped, so a failed
                        // save leaves no trace beyond the stack trace.
                        mCache.addRecentDocStore(recentDocs);

                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                } else {
                    Log.d(TAG, "Retrofit [" + TAG +"] error: failed to get doc store");
                }
            }
        });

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
        // Cancels the request only when doInBackground has already enqueued it.
        if (mCall != null)
            mCall.cancel();
    }
}
