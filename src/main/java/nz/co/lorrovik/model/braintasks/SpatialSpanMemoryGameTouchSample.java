package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;

/**
 * One touch in a spatial span memory round: where, on which target, when and whether it was the
 * right one.
 */
public class SpatialSpanMemoryGameTouchSample implements Serializable {
    /**
     * Every field keeps its default until set: false, null or 0.
     */
    private boolean correct;
    private Location location;
    private int targetIndex;
    /**
     * Text here, while a trail making tap stores its time as seconds.
     */
    private String timestamp;

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setTargetIndex(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
