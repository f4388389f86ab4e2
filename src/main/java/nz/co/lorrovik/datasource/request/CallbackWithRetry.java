/*
 * A Retrofit callback that re-sends a failed call up to three times before giving up; subclasses
 * supply onResponse.
 */
package nz.co.lorrovik.datasource.request;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class CallbackWithRetry<T> implements Callback<T> {
    private static final String TAG = CallbackWithRetry.class.getSimpleName();
    private static final int TOTAL_RETRIES = 3;
    private int retryCount = 0;
    private final Call<T> call;

    protected CallbackWithRetry(Call<T> call) {
        this.call = call;
    }

    /**
     * Retrofit reports transport failures here, not HTTP error codes. retryCount carries across
     * clones, so counts 0, 1 and 2 each trigger a retry, giving four attempts in all, and the
     * fourth failure is only logged.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled() || this.call.isCanceled()) {
            return;
        }
        Log.e(TAG, t.getLocalizedMessage());

        if (retryCount++ < TOTAL_RETRIES) {
            Log.v(TAG, "Retrying... (" + retryCount + " out of " + TOTAL_RETRIES + ")");

            retry();
        }
    }

    private void retry() {
        call.clone().enqueue(this);
    }
}
