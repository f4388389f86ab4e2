/*
 * Holds one round of the spatial span memory game as a serializable bean filled through setters.
 * The class has no getters and no logic. Each list is kept as the very object the caller passed
 * in, not a copy, so later changes to that list show here.
 */
package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;
import java.util.List;

/**
 * One round of the spatial span memory game: grid size, the flower sequence shown, the outcome and
 * the round's score.
 */
public class SpatialSpanMemoryGameRecord implements Serializable {
    private int gameSize;
    private String gameStatus;
    /**
     * Boxed, unlike gameSize, so a round can carry no score at all (null), where gameSize reads as
     * 0 until it is set.
     */
    private Integer score;
    private List<Integer> sequence;
    private List<TargetRect> targetRects;
    private List<SpatialSpanMemoryGameTouchSample> touchSamples;

    public void setGameSize(int gameSize) {
        this.gameSize = gameSize;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSequence(List<Integer> sequence) {
        this.sequence = sequence;
    }

    public void setTargetRects(List<TargetRect> targetRects) {
        this.targetRects = targetRects;
    }

    public void setTouchSamples(List<SpatialSpanMemoryGameTouchSample> touchSamples) {
        this.touchSamples = touchSamples;
    }
}
