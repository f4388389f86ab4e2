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
 * Lists the players of the user's teams who have no current baseline; a tap opens the player.
 */
public class NoBaselineActivity extends AppCompatActivity {

    private static final String TAG = "NoBaselineActivity";

    private final List<PlayerData> mPlayers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_list);
        setTitle(R.string.filter_missing_baseline);

        List<String> names = new ArrayList<>();
        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null) {
            // The live list carries each player's hasCurrentBaseline flag.
            List<PlayerData> players = serverAggregator.getAllPlayerDataLive().getValue();
            if (players != null) {
                for (PlayerData player : players) {
                    if (player.hasCurrentBaseline == null || !player.hasCurrentBaseline) {
                        mPlayers.add(player);
                        names.add(player.getName());
                    }
                }
            }
        }
        ListView listView = findViewById(R.id.player_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, PlayerInfoActivity.class);
            intent.putExtra("playerId", mPlayers.get(position).playerId);
            startActivity(intent);
        });
        findViewById(R.id.player_list_empty).setVisibility(mPlayers.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
