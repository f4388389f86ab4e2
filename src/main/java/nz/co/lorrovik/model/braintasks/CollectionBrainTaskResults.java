/*
 * Holds one assessment's results from the Stroop, spatial span memory and trail making tasks. Each
 * result is set on its own by a setter, and a later call replaces the earlier result.
 */
package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;

/**
 * The results of the brain tasks taken during one assessment; a task not taken stays null.
 */
public class CollectionBrainTaskResults implements Serializable {
    /**
     * The class is Serializable, so any non-null result stored here must itself be serializable
     * when the object is written.
     */
    private CollectionResultStroop collectionResultStroop;
    private CollectionResultSpatialSpanMemory collectionResultSpatialSpanMemory;
    private CollectionResultTrailmaking collectionResultTrailmaking;

    public void setCollectionResultStroop(CollectionResultStroop collectionResultStroop) {
        this.collectionResultStroop = collectionResultStroop;
    }

    public void setCollectionResultSpatialSpanMemory(CollectionResultSpatialSpanMemory collectionResultSpatialSpanMemory) {
        this.collectionResultSpatialSpanMemory = collectionResultSpatialSpanMemory;
    }

    public void setCollectionResultTrailmaking(CollectionResultTrailmaking collectionResultTrailmaking) {
        this.collectionResultTrailmaking = collectionResultTrailmaking;
    }
}
