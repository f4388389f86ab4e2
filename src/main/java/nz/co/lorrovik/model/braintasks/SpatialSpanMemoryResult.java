/*
 * Serializable summary of a spatial span memory run: an identifier, start and end date text,
 * totals of score, games and failures, and the list of round records. Values enter only through
 * the setters, with no checks. The records list is stored as the caller's own object, not a copy.
 */
package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;
import java.util.List;

/**
 * The running totals of a spatial span memory run after one round, with the records of the rounds
 * played.
 */
public class SpatialSpanMemoryResult implements Serializable {
    private String identifier;
    private String startDate;
    private String endDate;
    /**
     * score, numberOfGames and numberOfFailures are primitives, so a total that was never set
     * reads as 0. Nothing here checks that the failures fit within the games.
     */
    private int score;
    private int numberOfGames;
    private int numberOfFailures;
    private List<SpatialSpanMemoryGameRecord> gameRecords;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setNumberOfGames(int numberOfGames) {
        this.numberOfGames = numberOfGames;
    }

    public void setNumberOfFailures(int numberOfFailures) {
        this.numberOfFailures = numberOfFailures;
    }

    public void setGameRecords(List<SpatialSpanMemoryGameRecord> gameRecords) {
        this.gameRecords = gameRecords;
    }
}
