package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;
import java.util.List;

/**
 * The trail making results of one run.
 */
public class CollectionResultTrailmaking implements Serializable {
    /**
     * Holds the caller's list itself, so later edits to it are seen.
     */
    private List<TrailMakingResult> results;

    public void setResults(List<TrailMakingResult> results) {
        this.results = results;
    }
}
