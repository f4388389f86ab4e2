/*
 * Builds a tappable list of players from the value the ServerAggregator's live player list holds
 * when the screen is created. Subclasses narrow the list by overriding isListed and change where a
 * tap leads by overriding playerIntent. Each listed player is added to mPlayers and to the
 * adapter's names in the same step, so a row position always indexes the matching player. Nothing
 * observes the live list afterwards, so later updates are not shown until the screen is recreated.
 */
package nz.co.lorrovik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.model.PlayerData;

/**
 * Lists the players of the user's teams; a tap opens the player's assessment reports (the history
 * tab of the player screen).
 */
public class PlayersReportsActivity extends AppCompatActivity {

    private static final String TAG = "PlayersReportsActivity";

    /**
     * Holds only the players that passed isListed, in row order, so the click position maps
     * straight onto a player.
     */
    private final List<PlayerData> mPlayers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_list);
        // This is the default title; a subclass that calls setTitle after super.onCreate returns,
        // as NoBaselineActivity does, replaces it.
        setTitle(R.string.dashboard_title_activity_activity);

        List<String> names = new ArrayList<>();
        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null) {
            // getValue reads the current value once. With no aggregator or no value yet, the list
            // stays empty and the empty view is shown.
            List<PlayerData> players = serverAggregator.getAllPlayerDataLive().getValue();
            if (players != null) {
                for (PlayerData player : players) {
                    if (isListed(player)) {
                        mPlayers.add(player);
                        names.add(player.getName());
                    }
                }
            }
        }
        ListView listView = findViewById(R.id.player_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            startActivity(playerIntent(mPlayers.get(position)));
        });
        // The empty label is shown only when no player passed the filter.
        findViewById(R.id.player_list_empty).setVisibility(mPlayers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps every player; subclasses override this to filter.
     */
    protected boolean isListed(PlayerData player) {
        return true;
    }

    protected Intent playerIntent(PlayerData player) {
        Intent intent = new Intent(this, PlayerInfoActivity.class);
        intent.putExtra("playerId", player.playerId);
        // Asks PlayerInfoActivity to open on its history tab; NoBaselineActivity's override leaves
        // this extra out.
        intent.putExtra(PlayerInfoActivity.INSTANCE_EXTRA_TAB_POSITION, PlayerInfoActivity.INSTANCE_EXTRA_HISTORY);
        return intent;
    }
}
