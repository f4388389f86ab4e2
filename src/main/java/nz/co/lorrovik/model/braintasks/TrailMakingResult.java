/*
 * Serializable bean for one trail making run: an identifier, start and end date text, an error
 * count and the list of taps. numberOfErrors is set on its own and is not worked out here from the
 * taps' incorrect flags.
 */
package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;
import java.util.List;

/**
 * One trail making run: its taps and the number of wrong taps.
 */
public class TrailMakingResult implements Serializable {
    private String identifier;
    private String startDate;
    private String endDate;
    private int numberOfErrors;
    /**
     * Kept as the caller's list object, not a copy.
     */
    private List<TrailmakingTap> trailMakingTapsList;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setNumberOfErrors(int numberOfErrors) {
        this.numberOfErrors = numberOfErrors;
    }

    public void setTrailMakingTapsList(List<TrailmakingTap> trailMakingTapsList) {
        this.trailMakingTapsList = trailMakingTapsList;
    }
}
