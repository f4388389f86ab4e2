/*
 * Pairs a DetailedSymptomItem with six public integer fields that callers read and write directly.
 */
package nz.co.lorrovik.model;

import nz.co.lorrovik.enums.DetailedSymptomItem;

public class DetailedSymptom {
    public int symptomId;
    public int symptomCommencement;
    public int symptomDuration;
    public int symptomPresented;
    public int symptomIntensity;
    public int symptomStillPresent;
    private DetailedSymptomItem detailedSymptomItem;

    /**
     * Leaves detailedSymptomItem null and every int field at 0; there is no setter for the item.
     */
    public DetailedSymptom() {
    }

    public DetailedSymptom(DetailedSymptomItem detailedSymptomItem) {
        this.detailedSymptomItem = detailedSymptomItem;
    }

    public DetailedSymptomItem getDetailedSymptomItem() {
        return detailedSymptomItem;
    }
}
