package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;

/**
 * One tap in the trail making test: the circle's place in the sequence, the timer reading in
 * seconds and whether it was wrong.
 */
public class TrailmakingTap implements Serializable {
    private boolean incorrect;
    private int index;
    /**
     * Seconds on the test's timer as a double, e.g. 3.25, not a wall-clock time.
     */
    private double timestamp;

    public void setIncorrect(boolean incorrect) {
        this.incorrect = incorrect;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }
}
