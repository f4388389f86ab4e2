package nz.co.lorrovik.datasource.json;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import nz.co.lorrovik.app.R;

/**
 * Player statuses, each with a number, a label resource and a colour resource. The SerializedName
 * values let Gson read the JSON strings "1" to "4" into these constants.
 */
public enum PlayerStatus implements Serializable {
    @SerializedName("1") Active(1, R.string.filter_active, R.color.filter_active),
    @SerializedName("2") Hia(2, R.string.filter_hia, R.color.filter_hia),
    @SerializedName("3") Inactive(3, R.string.filter_inactive, R.color.filter_inactive),
    @SerializedName("4") NoBaseline(4, R.string.filter_missing_baseline, R.color.filter_missing_baseline);

    public int resId;
    public int jsonId;
    private int colour;

    PlayerStatus(int jsonId, int resId, int colourId) {
        this.resId = resId;
        this.jsonId = jsonId;
        this.colour = colourId;
    }

    /**
     * Resolves the stored colour resource id to an actual colour through the given context.
     */
    public int getColour(Context context) {
        return context.getResources().getColor(colour);
    }

    /**
     * Compares colour resource ids, not resolved colours: true when the argument is the
     * all-players id or equals this status's colour id.
     */
    public boolean filter(int colour) {
        return colour == R.color.filter_all_players || colour == this.colour;
    }

    public int getValue() {
        return jsonId;
    }

    public int getResId() {
        return resId;
    }
}
