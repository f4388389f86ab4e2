package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;
import java.util.List;

/**
 * The spatial span memory results of one run, one per round played.
 */
public class CollectionResultSpatialSpanMemory implements Serializable {
    /**
     * The caller's list itself is kept, so later changes to it show here.
     */
    private List<SpatialSpanMemoryResult> results;

    public void setResults(List<SpatialSpanMemoryResult> results) {
        this.results = results;
    }
}
