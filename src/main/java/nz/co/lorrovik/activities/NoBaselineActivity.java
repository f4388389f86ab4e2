package nz.co.lorrovik.activities;

import android.content.Intent;
import android.os.Bundle;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.model.PlayerData;

/**
 * Lists the players of the user's teams who have no current baseline; a tap opens the player.
 */
public class NoBaselineActivity extends PlayersReportsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.filter_missing_baseline);
    }

    /** The live list carries each player's hasCurrentBaseline flag. */
    @Override
    protected boolean isListed(PlayerData player) {
        // A null flag counts as no baseline, so those players are listed along with players whose
        // flag is false.
        return player.hasCurrentBaseline == null || !player.hasCurrentBaseline;
    }

    @Override
    protected Intent playerIntent(PlayerData player) {
        // No tab position extra is added, unlike the parent's intent.
        Intent intent = new Intent(this, PlayerInfoActivity.class);
        intent.putExtra("playerId", player.playerId);
        return intent;
    }
}
