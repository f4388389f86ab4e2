/*
 * Wraps a caller id and an assessment part so they can travel as a Parcelable. Writing stores only
 * the callerId string, and the CREATOR rebuilds an instance through the parcel constructor.
 */
package nz.co.lorrovik.hitiq.model

import android.os.Parcel
import android.os.Parcelable
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase

data class SummaryComparisonData(
        var callerId: String?,
        var assessmentPart: ComposeAssessmentPartBase
): Parcelable {
    // The assessment part cannot be restored from a parcel yet
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            TODO("assessmentPart")
    ) {
    }

    /**
     * Only callerId is written; assessmentPart never goes into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callerId)
    }

    /**
     * Zero means the parcelled contents carry no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SummaryComparisonData> {
        override fun createFromParcel(parcel: Parcel): SummaryComparisonData {
            return SummaryComparisonData(parcel)
        }

        /**
         * Gives the framework a null-filled array of the requested size for unparcelling lists.
         */
        override fun newArray(size: Int): Array<SummaryComparisonData?> {
            return arrayOfNulls(size)
        }
    }
}
