package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;
import java.util.List;

/**
 * The Stroop trials of one run, one result per word shown.
 */
public class CollectionResultStroop implements Serializable {
    /**
     * The caller's list itself is kept; changes to it show here.
     */
    private List<StroopResult> results;

    public void setResults(List<StroopResult> results) {
        this.results = results;
    }
}
