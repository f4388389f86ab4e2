package nz.co.lorrovik;

import static org.junit.Assert.fail;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

/**
 * Waits for work that the app hands to background threads (cache writes, sync runnables, HTTP
 * callbacks delivered on the main looper), idling the main looper meanwhile.
 */
public final class TestWait {
    public static void until(String what, BooleanSupplier condition) {
        // Each wait has a 20 s wall-clock limit.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper run before the condition is checked. The
            // condition itself runs on the test thread.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short sleep gives the background threads time between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the app's background tasks (AsyncTask loads) finish and post their results. */
    public static void settle() {
        // Ten passes of 50 ms, about half a second. The last idle runs anything posted during the
        // final sleep.
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
