package nz.co.lorrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.offline.RoomCacheImpl;
import nz.co.lorrovik.hitiq.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tests of the program's start with and without a saved user. stopProgram is shared so that other
 * test classes can end the program in the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /**
     * Starts the program again as a cold start does after the given user signed in before:
     * the user name is saved where MainApplication reads it.
     */
    public static MainApplication startAs(String userName) {
        // commit() writes the name before returning, so onCreate finds it.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PREF_NZ_CO_CSX_HUB", Context.MODE_PRIVATE).edit()
                .putString("KEY_USER_NAME", userName).commit();
        // Koin's global context holds one start at a time, so it is stopped before onCreate starts
        // it again.
        DefaultContextExtKt.stopKoin();
        app.onCreate();
        // Runs what onCreate posted to the main looper, such as the sync service binding.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /**
     * Ends what a test's program start left behind: the aggregator, Koin and the database.
     */
    public static void stopProgram() {
        // Let the sync and the cache writes a test started end before the program goes.
        // The cache runs its calls in order, so a read returns once the writes queued before it are done.
        // A push that ends queues the pull that follows it, and server replies reach the main
        // looper later (new teams' loads are not counted as a sync): a few passes let them land.
        for (int pass = 0; pass < 3; pass++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TestWait.until("sync ended", () -> !OfflineSyncService.syncInProgress());
            awaitSyncQueue();
            // Looper idling does not move real time forward. The sleep gives the background
            // threads wall-clock time.
            SystemClock.sleep(200);
        }
        // A test that never signed in has no Koin context or no database, so the final cache read
        // is skipped.
        if (GlobalContext.INSTANCE.getOrNull() != null && AppDatabase.Companion.getOrNull() != null) {
            RoomCacheImpl cache = KoinJavaComponent.get(RoomCacheImpl.class);
            // The count is ignored. The call is made only for its wait behind the writes queued
            // before it.
            cache.getNumUnsyncedItems();
        }
        ServerAggregator.disconnect();
        DefaultContextExtKt.stopKoin();
        // The database is let go, not closed: work a test left running still finds it open.
        try {
            // Clearing the private singleton makes the next start open a new database under its
            // own user name.
            Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
            // FileProvider keeps each authority's roots in a static map: the next test has another data dir.
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing field makes every later test unreliable, so the test fails at once.
            throw new AssertionError(e);
        }
    }

    /** Waits until the sync service's background thread has run what was posted to it. */
    private static void awaitSyncQueue() {
        try {
            Field binderField = MainApplication.class.getDeclaredField("mOfflineSyncServiceBinder");
            binderField.setAccessible(true);
            // The binder is static. It is null when the sync service was never bound, for example
            // when no user was saved, and then there is nothing to wait for.
            Object binder = binderField.get(null);
            if (binder == null) {
                return;
            }
            // The binder is an inner class of the service, and this$0 is its reference to the
            // enclosing OfflineSyncService.
            Field service = binder.getClass().getDeclaredField("this$0");
            service.setAccessible(true);
            Field handlerField = OfflineSyncService.class.getDeclaredField("mBackgroundHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(service.get(binder));
            // The latch runs after the runnables already posted to the handler. post() returns
            // false once that looper has quit, and then there is no wait. A wait that times out
            // after 30 s is ignored.
            CountDownLatch done = new CountDownLatch(1);
            if (handler != null && handler.post(done::countDown)) {
                done.await(30, TimeUnit.SECONDS);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    @After
    public void tearDown() {
        stopProgram();
    }

    @Test
    public void startWithSavedUserOpensTheirDatabaseAndBindsSync() throws Exception {
        MainApplication app = startAs("coach.jones");

        AppDatabase database = GlobalContext.INSTANCE.get().getProperty("database");
        assertNotNull(database);
        assertSame(database, AppDatabase.Companion.getOrNull());
        assertEquals("coach.jones", AppDatabase.Companion.getDatabaseName());
        assertNotNull(KoinJavaComponent.get(CSxV1RestServer.class));
        RoomCacheImpl cache = KoinJavaComponent.get(RoomCacheImpl.class);
        assertEquals(0, cache.getNumUnsyncedItems());
        assertEquals("coach.jones", database.getOpenHelper().getDatabaseName());

        Field binder = MainApplication.class.getDeclaredField("mOfflineSyncServiceBinder");
        binder.setAccessible(true);
        assertNotNull(binder.get(null));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm must start SyncTimerService.
        assertEquals(MainApplication.SyncTimerService.class.getName(), shadowOf(shadowOf(alarms)
                .getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void startWithoutSavedUserOpensNoDatabase() {
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        assertNull(GlobalContext.INSTANCE.get().getProperty("database"));
        assertNull(AppDatabase.Companion.getOrNull());
    }
}
