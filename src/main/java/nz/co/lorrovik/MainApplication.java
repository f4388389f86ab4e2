/*
 * Holds process-wide state for the app and wires up its start. The constructor stores the
 * application context and a device label in static fields. onCreate binds the offline sync
 * service, schedules a repeating alarm that requests a full sync, then starts Koin and opens the
 * per-user database. Static methods forward sync requests to the bound service binder and do
 * nothing until the connection callback has stored it. Koin must be started before createDb runs,
 * because createDb reads the Koin global context and resolves components from it. The current
 * assessment and the billing client are also kept here for other screens.
 */
package nz.co.lorrovik;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nz.co.lorrovik.billing.BillingClientLifecycle;
import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.auth.AuthServer;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.offline.RoomCacheImpl;
import nz.co.lorrovik.hitiq.database.AppDatabase;
import nz.co.lorrovik.hitiq.di.AppModuleKt;
import nz.co.lorrovik.hitiq.di.LoginModuleKt;
import nz.co.lorrovik.hitiq.viewmodel.LoginViewModel;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

public class MainApplication extends Application {

    private static final String TAG = "MainApplication";

    public static final boolean ENABLE_TTS = false;
    public static final boolean IS_DEVELOPMENT_VERSION = false;
    public static final boolean RESPONSE_BODY_LOGGING = false;
    public static final boolean FIELD_LEVEL_LOGGING = false;
    public static final Integer APP_COMPAT_LEVEL = android.os.Build.VERSION_CODES.LOLLIPOP;
    public static final int REQUIRED_DB_VERSION = 4;

    private SharedPreferences mPrefs;

    /**
     * Set in the constructor, so getContext returns the application even before onCreate runs. It
     * is static so code without a Context can reach it.
     */
    private static Context mApplicationContext;

    /**
     * Built as "Android " followed by the platform release string.
     */
    private static String mDeviceVersion = "";

    /**
     * Null until onServiceConnected runs, and null again after a disconnect. Every forwarding
     * method below checks it first.
     */
    private static OfflineSyncService.InternalBinder mOfflineSyncServiceBinder;
    private static Assessment mAssessment;

    /**
     * Shared pool of four threads for background work anywhere in the app.
     */
    public static ExecutorService executorService = Executors.newFixedThreadPool(4);

    public MainApplication() {
        mApplicationContext = this;
        mDeviceVersion = "Android " + android.os.Build.VERSION.RELEASE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // BIND_AUTO_CREATE creates the service if needed. Binding is asynchronous, so the binder
        // field stays null until the connection callback fires, and sync calls made before that
        // are dropped.
        bindService(new Intent(this, OfflineSyncService.class), offlineSyncServiceConnection, Context.BIND_AUTO_CREATE);

        // set a repeating alarm to kick off the full sync, first firing after 3 minutes
        Log.d(TAG, "setting up alarm (timer) to startFullSync()");
        Calendar calendar = Calendar.getInstance();
        Intent alarmIntent = new Intent(this, MainApplication.SyncTimerService.class);
        // FLAG_IMMUTABLE keeps the receiver from filling in the intent. Each firing starts
        // SyncTimerService with alarmIntent.
        PendingIntent pending = PendingIntent.getService(this, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, 180); // 180 == 3Minutes
        if(alarmManager != null) {
            // RTC uses wall-clock time and does not wake the device. The first trigger is now plus
            // 180 s, so a start at 10:00:00 first fires near 10:03:00. After that it repeats
            // roughly every 5000 ms, though the system may batch inexact alarms.
            alarmManager.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), 5000L, pending);
        }

        // Must be assigned before myStartKoin, since getUserNamePref reads it to choose the
        // database.
        mPrefs = getSharedPreferences("PREF_NZ_CO_CSX_HUB", MODE_PRIVATE);
        // Start Koin's framework
        myStartKoin();
    }

    private String getUserNamePref() {
        // The empty default means no user is stored, which makes createDb skip opening a database.
        return mPrefs.getString("KEY_USER_NAME", "");
    }

    private void myStartKoin() {
        // Registers the Android context and both the login and app modules in the global Koin
        // context before the database is created.
        DefaultContextExtKt.startKoin(koinApplication -> {
            KoinExtKt.androidContext(koinApplication, MainApplication.this);
            koinApplication.modules(LoginModuleKt.getLoginModule());
            koinApplication.modules(AppModuleKt.getAppModule());
            return null;
        });
        createDb(getUserNamePref());
    }

    /**
     * Unlike the start-up path, this loads only the app module and takes the user name from the
     * caller instead of preferences, then opens that user's database.
     */
    public static void myRestartKoin(final Context context, final String userName) {
        DefaultContextExtKt.startKoin(koinApplication -> {
            KoinExtKt.androidContext(koinApplication, context);
            koinApplication.modules(AppModuleKt.getAppModule());
            return null;
        });
        createDb(userName);
    }

    private static void createDb(String userName) {
        // Without a user name no database is opened and nothing is resolved, so the "database"
        // property stays unset.
        if (!TextUtils.isEmpty(userName)) {
            AppDatabase appDatabase = AppDatabase.Companion.getWithCreate(MainApplication.getContext(), userName);
            // The database is published as a Koin property before the components are resolved, so
            // a definition that reads the property while being built can find it.
            GlobalContext.INSTANCE.get().setProperty("database", appDatabase);
            final CSxV1RestServer chubRestServer = KoinJavaComponent.get(CSxV1RestServer.class);
            final RoomCacheImpl roomCache = KoinJavaComponent.get(RoomCacheImpl.class);
            final AuthServer authServer = KoinJavaComponent.get(AuthServer.class);
            LoginViewModel loginViewModel = KoinJavaComponent.get(LoginViewModel.class);
        }
    }

    public static void terminateApp() {
        // Ends the process at once with status 0; lifecycle callbacks such as onTerminate are not
        // run.
        System.exit(0);
    }

    @Override
    public void onTerminate() {
        // onTerminate is only called in emulated process environments, so on devices the binding
        // ends with the process instead.
        unbindService(offlineSyncServiceConnection);
        super.onTerminate();
    }

    private final ServiceConnection offlineSyncServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "Sync service connected.");
            // The IBinder is cast to the service's own binder type, so the service must return an
            // InternalBinder from onBind.
            mOfflineSyncServiceBinder = (OfflineSyncService.InternalBinder) service;
            mOfflineSyncServiceBinder = mOfflineSyncServiceBinder.getService();
        }
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "Sync service disconnected.");
            // Clearing the field makes the forwarding methods no-ops until the service reconnects.
            mOfflineSyncServiceBinder = null;
        }
    };

    /**
     * In-memory assessment handed between screens. It is not persisted and is lost when the
     * process ends.
     */
    public static Assessment getAssessment() {
        return mAssessment;
    }

    public static void setAssessment(Assessment assessment) {
        mAssessment = assessment;
    }

    public static Context getContext() {
        return mApplicationContext;
    }

    public static List<Integer> getTeamIds() {
        // Returns null, not an empty list, while the service is not connected, so callers must
        // handle null.
        return mOfflineSyncServiceBinder == null ? null : mOfflineSyncServiceBinder.getTeamIds();
    }

    public static void startFullSync() {
        if(mOfflineSyncServiceBinder == null) return;
        mOfflineSyncServiceBinder.startFullSync();
    }

    public static void startNewTeamPull() {
        if(mOfflineSyncServiceBinder == null) return;
        mOfflineSyncServiceBinder.startNewTeamPull();
    }

    public static void startTeamPull() {
        if(mOfflineSyncServiceBinder == null) return;
        mOfflineSyncServiceBinder.startTeamPull();
    }

    public static void startRecentDocStorePull() {
        if(mOfflineSyncServiceBinder == null) return;
        mOfflineSyncServiceBinder.startRecentDocStorePull();
    }

    public static void cancelAllSync(){
        if(mOfflineSyncServiceBinder == null) return;
        mOfflineSyncServiceBinder.cancelAllSync();
    }

    /**
     * Generic entry point for a specific command. Like the others, it returns silently when no
     * binder is connected.
     */
    public static void startSync(OfflineSyncService.Command command) {
        if(mOfflineSyncServiceBinder == null) return;
        mOfflineSyncServiceBinder.startSync(command);
    }

    public static String getAppVersion(){
        return "CSX 2.2.1";
    }
    public static int getAppVersionCode(){
        return 301;
    }
    public static String getDeviceVersion(){
        return mDeviceVersion;
    }

    /**
     * Started by the repeating alarm. The intent passed to super is processed by the empty
     * onHandleIntent, after which IntentService stops itself, so the sync request is made in
     * onStartCommand on the main thread.
     */
    public static class SyncTimerService extends IntentService{
        public SyncTimerService() {
            super("SyncTimerService");
        }

        @Override
        protected void onHandleIntent(@Nullable Intent intent) {

        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            super.onStartCommand(intent, flags, startId);
            startFullSync();
            // START_STICKY replaces the value IntentService would return and asks the system to
            // recreate the service if its process is killed.
            return START_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    public static void setScreenOrientation(Activity activity){
        if(isScreenLarge(activity)) {// on a large screen device ...
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    public static boolean isScreenLarge(Activity activity){
        // Masks the size bits of screenLayout and matches only XLARGE, so a LARGE screen gives
        // false.
        return (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    private BillingClientLifecycle mBillingClientLifecycle;

    /**
     * The one Play billing client of the application, made on first use.
     */
    public synchronized BillingClientLifecycle getBillingClientLifecycle() {
        // The method is synchronized, so concurrent first calls create only one client. The client
        // is bound to this Application and lives as long as the process.
        if (mBillingClientLifecycle == null) {
            mBillingClientLifecycle = new BillingClientLifecycle(this);
        }
        return mBillingClientLifecycle;
    }
}
