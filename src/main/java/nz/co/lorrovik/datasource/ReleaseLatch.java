package nz.co.lorrovik.datasource;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ReleaseLatch simply provides an atomic active flag that can be locked and unlocked.
 */
public class ReleaseLatch {

    private final AtomicBoolean active;

    /**
     * A latch built with no argument starts active.
     */
    public ReleaseLatch() {
        this(true);
    }

    public ReleaseLatch(boolean state) {
        this.active = new AtomicBoolean(state);
    }

    public void finished() {
        // Only an active latch is switched off, so calling finished twice leaves it inactive
        // without error.
        active.compareAndSet(true, false);
    }

    /**
     * Only an inactive latch is switched on; calling init on an active latch changes nothing.
     */
    public void init() {
        active.compareAndSet(false, true);
    }

    public boolean active() {
        return this.active.get();
    }


}
