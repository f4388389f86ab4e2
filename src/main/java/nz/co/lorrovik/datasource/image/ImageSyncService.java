/*
 * Android service that keeps player photos in Picasso's cache and offers static helpers for
 * showing them. A client starts it, which sends a local service-started broadcast, then binds
 * through LocalBinder to get the instance, calls setPlayers and then syncPlayerImages, which sends
 * sync-started and hands the list to an ImagePrefetchManager background task. loadImage and
 * loadCircleImage try the cache first and fall back to the network, showing a default resource
 * when the URL is unusable or the network load fails. Receivers hear all three broadcast actions
 * through one static filter.
 */
package nz.co.lorrovik.datasource.image;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.util.Patterns;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.CircleTransform;

/**
 * keeps piccasso images loaded locally
 */
public class ImageSyncService extends Service {

    private static final String TAG = "ImageSyncService";

    /**
     * Action names for the local broadcasts; receivers registered through registerForSyncBroadcast
     * match on these strings.
     */
    public static final String IMAGE_SYNC_SERVICE_STARTED = "nz.co.lorrovik.impacthub.SERVICE_STARTED";
    public static final String IMAGE_SYNC_FINISHED = "nz.co.lorrovik.impacthub.SYNC_FINISHED";
    public static final String IMAGE_SYNC_STARTED = "nz.co.lorrovik.impacthub.SYNC_STARTED";
    /**
     * Each Intent is built once and reused for every send, since these broadcasts carry no extras.
     */
    private static final Intent serviceStartedIntent = new Intent(IMAGE_SYNC_SERVICE_STARTED);
    private static final Intent syncStartedIntent = new Intent(IMAGE_SYNC_STARTED);
    private static final Intent syncFinishedIntent = new Intent(IMAGE_SYNC_FINISHED);

    /**
     * One filter holding all three actions, filled in the static block, so a single receiver gets
     * service-started, sync-started and sync-finished events.
     */
    private static final IntentFilter imageSyncIntentFilter = new IntentFilter();

    static {
        imageSyncIntentFilter.addAction(IMAGE_SYNC_SERVICE_STARTED);
        imageSyncIntentFilter.addAction(IMAGE_SYNC_FINISHED);
        imageSyncIntentFilter.addAction(IMAGE_SYNC_STARTED);
    }

    // Binder given to clients
    private final IBinder mBinder = new LocalBinder();

    // Player data to sync the images for
    private List<PlayerData> mPlayerData;

    /**
     * Lets a bound client in the same process reach the running instance directly and call
     * setPlayers and syncPlayerImages on it.
     */
    public class LocalBinder extends Binder {
        public ImageSyncService getService() {
            // Return this instance so clients can call public methods
            return ImageSyncService.this;
        }
    }

    /**
     * A start request only announces itself with the service-started broadcast; START_NOT_STICKY
     * tells the system not to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        broadcastServiceStarted();
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    /**
     * Must be called before syncPlayerImages; the list reference is handed to the prefetch task as
     * it is, and a null list would make that task's loop throw.
     */
    public void setPlayers(List<PlayerData> playerData) {
        mPlayerData = playerData;
    }

    // Launch start of player sync in background
    public void syncPlayerImages() {
        Log.d(TAG, "Starting full image sync.");
        broadcastSyncStarted();
        // A new task object is created per call because an AsyncTask instance can only be executed
        // once; the prefetch then runs off the calling thread.
        new ImagePrefetchManager(mPlayerData).execute();
    }


    /**
     * Shows imageUrl in imageToSet, trying Picasso's local cache first, then the network, with
     * defaultImageId shown if the network load fails; a null, empty or non-web URL shows
     * defaultImageId directly.
     */
    public static boolean loadImage(String imageUrl, ImageView imageToSet, final int defaultImageId) {

        // A mutable holder is needed because the anonymous Callback classes can only capture final
        // locals, yet must record success or failure.
        final AtomicBoolean result = new AtomicBoolean(false);
        // NetworkPolicy.OFFLINE below restricts the first attempt to cached data, so nothing is
        // downloaded unless that attempt fails.
        if (imageUrl != null && !imageUrl.isEmpty() && Patterns.WEB_URL.matcher(imageUrl).matches()) {
            // Try and offline load the picture, however if it is out of date, then go to the internet.
            // The images are prefetched by syncPlayerImages in most cases, which should mean a
            // good offline experience.
            Picasso.get()
                   .load(imageUrl)
                   .fit()
                   .networkPolicy(NetworkPolicy.OFFLINE)
                   .into(imageToSet, new Callback() {
                       @Override
                       public void onSuccess() {
                           result.set(true);
                       }

                       @Override
                       public void onError(Exception e) {
                           //try and load it from network if we are online
                           result.set(false);
                           Log.e(TAG, "Picasso exception - " + e.getMessage());
                           // Second attempt without the offline policy, so the network may be
                           // used; error(defaultImageId) puts the placeholder in the view if this
                           // also fails.
                           Picasso.get()
                                  .load(imageUrl)
                                  .fit()
                                  .error(defaultImageId)
                                  .into(imageToSet, new Callback() {
                                      @Override
                                      public void onSuccess() {
                                          result.set(true);
                                      }

                                      @Override
                                      public void onError(Exception e) {
                                          result.set(false);
                                          Log.v(TAG, "Picasso exception- " + e.getMessage());
                                      }
                                  });
                       }
                   });
        } else {
            // Unusable URLs never reach the network; the default drawable resource is loaded
            // instead, and no callback is attached, so result stays false.
            Picasso.get()
                   .load(defaultImageId)
                   .fit()
                   .into(imageToSet);
        }
        // Returns whatever the callbacks have set by the time this line runs; the flag starts
        // false and is raised only in an onSuccess.
        return result.get();
    }


    /**
     * Same offline-then-network sequence as loadImage, with CircleTransform applied to every
     * request including the default image, so each path yields the circular form.
     */
    public static boolean loadCircleImage(String imageUrl, ImageView imageToSet, final int defaultImageId) {
        final AtomicBoolean result = new AtomicBoolean(false);
        if (imageUrl != null && !imageUrl.isEmpty() && Patterns.WEB_URL.matcher(imageUrl).matches()) {
            // Try and offline load the picture, however if it is out of date, then go to the internet.
            // The images are prefetched by syncPlayerImages in most cases, which should mean a
            // good offline experience.
            Picasso.get()
                   .load(imageUrl)
                   .fit()
                   .networkPolicy(NetworkPolicy.OFFLINE)
                   .transform(new CircleTransform())
                   .into(imageToSet, new Callback() {
                       @Override
                       public void onSuccess() {
                           result.set(true);
                       }

                       @Override
                       public void onError(Exception e) {
                           //try and load it from network if we are online
                           result.set(false);
                           Log.e(TAG, "Picasso exception - " + e.getMessage());
                           // The retry adds the transform again because it is a new Picasso
                           // request and does not inherit settings from the failed one.
                           Picasso.get()
                                  .load(imageUrl)
                                  .fit()
                                  .error(defaultImageId)
                                  .transform(new CircleTransform())
                                  .into(imageToSet, new Callback() {
                                      @Override
                                      public void onSuccess() {
                                          result.set(true);
                                      }

                                      @Override
                                      public void onError(Exception e) {
                                          result.set(false);
                                          Log.v(TAG, "Picasso exception- " + e.getMessage());
                                      }
                                  });
                       }
                   });
        } else {
            Picasso.get()
                   .load(defaultImageId)
                   .fit()
                   .transform(new CircleTransform())
                   .into(imageToSet);
        }
        return result.get();
    }


    /**
     * Sent through LocalBroadcastManager, so only receivers in this app's process see it.
     */
    private void broadcastServiceStarted() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(serviceStartedIntent);
    }

    private void broadcastSyncStarted() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(syncStartedIntent);
    }

    private void broadcastSyncFinished() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(syncFinishedIntent);
    }

    /**
     * Registers against the shared filter, so the receiver gets all three actions; pair it with
     * unregisterForSyncBroadcast using the same receiver instance.
     */
    public static void registerForSyncBroadcast(Context context, BroadcastReceiver receiver) {
        // Register a receiver to be notified of intents
        LocalBroadcastManager.getInstance(context).registerReceiver(
                receiver, imageSyncIntentFilter);
    }

    public static void unregisterForSyncBroadcast(Context context, BroadcastReceiver receiver) {
        // Unregister the broadcast receiver
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
