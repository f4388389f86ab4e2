/*
 * Pairs a team with its players and can list their player ids.
 */
package nz.co.lorrovik.datasource.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.model.PlayerData;

public class TeamInfo {

    @Expose
    @SerializedName("team")
    public Team team;

    @Expose
    @SerializedName("players")
    public List<PlayerData> players;

    /**
     * Returns a new list every time, empty when players is null, with one entry per player in list
     * order. Duplicate ids are kept.
     */
    public List<Integer> getPlayerIds() {
        List<Integer> ids = new ArrayList<>();
        if (players != null) {
            for (PlayerData playerData : players) {
                ids.add(playerData.playerId);
            }
        }
        return ids;
    }
}
