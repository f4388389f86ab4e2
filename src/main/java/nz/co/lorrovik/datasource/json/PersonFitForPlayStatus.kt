package nz.co.lorrovik.datasource.json

import com.google.gson.annotations.SerializedName

/**
 * A person's fit-for-play status ("IN_PLAY" or "OUT_OF_PLAY"), queued offline and sent to the server.
 */
class PersonFitForPlayStatus(
    @get:JvmName("getPersonId") @SerializedName("personId") val playerPersonId: Int?,
    @get:JvmName("getFitForPlayStatus") @SerializedName("fitForPlayStatus") val injuryStatus: String?
)
