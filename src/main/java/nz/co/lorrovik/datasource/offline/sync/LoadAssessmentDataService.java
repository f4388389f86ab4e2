/*
 * Runs as an Android IntentService that clients can also bind to. Binding hands back a binder
 * whose getService returns the running service instance, and callers use that instance to reach
 * public methods such as getRandomNumber. Each intent delivered to the service is handled on the
 * IntentService worker thread. There the latch extra stored under the key "LATCH" is read into
 * mLatch, replacing any latch kept from an earlier intent.
 */
package nz.co.lorrovik.datasource.offline.sync;

import android.app.IntentService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.Lock;

import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.Server;
import nz.co.lorrovik.datasource.offline.OfflineCache;

import retrofit2.Call;

public class LoadAssessmentDataService extends IntentService {

    private static final String TAG = LoadAssessmentDataTask.class.getSimpleName();

    private CountDownLatch mLatch;

    private int result = 0;

    private Call<CSxV1RestServer.PlayerAssessmentsWrapper> mCall;

    CountDownLatch tmpLatch = new CountDownLatch(1);

    /**
     * Binder given to clients
     */
    private final IBinder binder = new LoadAssessmentDataServiceBinder();
    /** method for clients */
    public int getRandomNumber() {
        // Returns a value from 0 to 99 inclusive, because the bound given to nextInt is exclusive.
        // The generator field is declared further down, but as an instance field it is set during
        // construction, before any client can call this.
        return mGenerator.nextInt(100);
    }
    /** random number generator **/
    private final Random mGenerator = new Random();

    public LoadAssessmentDataService() {
        // IntentService uses the name passed here for the worker thread it creates.
        super("LoadAssessmentDataService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bound client receives this same binder object, so all of them reach the same
        // service instance.
        return binder;
    }

    /**
     * getParcelableExtra returns null when the intent carries no "LATCH" extra, and mLatch is then
     * left null.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Get the latch object passed in by the caller
        mLatch = intent.getParcelableExtra("LATCH");
    }

    private void publishResults(final String s, int result) {
    }

    /**
     * Class used for the client Binder.
     */
    public class LoadAssessmentDataServiceBinder extends Binder {
        public LoadAssessmentDataService getService() {
            // Return this instance of LoadAssessmentDataService so clients can call public methods
            return LoadAssessmentDataService.this;
        }
    }

    protected void setServer(
            final CountDownLatch latch, final Lock lock, final Server server, final OfflineCache cache,
            final Integer teamId, final Integer syncToken) {

    }
}
