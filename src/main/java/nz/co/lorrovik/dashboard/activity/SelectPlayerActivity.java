/*
 * Shows a list filled by LoadPlayersTask. onCreate sets up a GenericAdapter over arrayList, wires
 * the header through initViews and starts the task, whose listener passes the players to
 * setPlayers. setPlayers refills arrayList in place, sorts it and tells the adapter to redraw. A
 * row tap puts that player into the result intent and finishes. arrayList and adapter are the
 * state the listener and the adapter share.
 */
package nz.co.lorrovik.dashboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreno.genericadapter.GenericAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.task.LoadPlayersTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectPlayerBinding;
import nz.co.lorrovik.impacthub.databinding.SelectTeamItemBinding;
import nz.co.lorrovik.model.PlayerData;

/**
 * Lists the players of the user's teams, one row per player sorted by name, and returns the chosen
 * player's id and name as RESULT_PLAYER_ID (int) and RESULT_PLAYER_NAME. Cancel finishes without
 * a result, so callers get null data and keep their selection.
 */
public class SelectPlayerActivity extends AppCompatActivity {

    /**
     * This is the same key string that SelectTeamActivity reads its player id from, so this result
     * can be passed on as that screen's input.
     */
    private static final String RESULT_PLAYER_ID = "RESULT_PLAYER_ID";
    private static final String RESULT_PLAYER_NAME = "RESULT_PLAYER_NAME";

    private String              TAG = getClass().getSimpleName();

    /**
     * Assigned in onCreate before the load starts, because setPlayers calls notifyDataSetChanged
     * on it.
     */
    RecyclerView.Adapter        adapter;

    /**
     * Final, so setPlayers clears and refills this one instance, which is the list the adapter was
     * given.
     */
    final ArrayList<PlayerData> arrayList = new ArrayList<>();

    PostTaskListener<List<PlayerData>> postTaskListener = new PostTaskListener<List<PlayerData>>() {
        @Override
        public void onPostTask(List<PlayerData> players) {
            setPlayers(players);
        }
    };

    /**
     * The cache holds one row per player and team, so a player in two teams comes twice: only the
     * first row of each player id is kept.
     */
    private void setPlayers(List<PlayerData> players) {
        arrayList.clear();
        Set<Integer> playerIds = new HashSet<>();
        for (PlayerData player : players) {
            // HashSet.add returns false for an id already seen. Rows for ids 7 (team A), 7 (team
            // B) and 9 keep the first 7 and the 9. Null rows and rows with a null id are dropped.
            if (player != null && player.playerId != null && playerIds.add(player.playerId)) {
                arrayList.add(player);
            }
        }
        // Null names sort as empty strings, so they come first. For example, null, "bob", "Alice"
        // come out as null, "Alice", "bob".
        arrayList.sort(Comparator.comparing(SelectPlayerActivity::nameOf, String.CASE_INSENSITIVE_ORDER));
        adapter.notifyDataSetChanged();
    }

    /**
     * Gives an empty string for a null name, so sorting, row text and the returned name never see
     * null.
     */
    private static String nameOf(PlayerData player) {
        String name = player.getName();
        return name != null ? name : "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySelectPlayerBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_player);
        dataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataBinding.recyclerview.setAdapter(new GenericAdapter<PlayerData, SelectTeamItemBinding>(this, arrayList) {
            @Override
            public void onBindData(PlayerData player, int position, SelectTeamItemBinding databinding) {
                databinding.tvName.setText(nameOf(player));
            }

            @Override
            public void onItemClick(PlayerData player, int position) {
                Intent intent = new Intent();
                // This cannot be null, because setPlayers keeps only rows that have a player id.
                intent.putExtra(RESULT_PLAYER_ID, player.playerId.intValue());
                intent.putExtra(RESULT_PLAYER_NAME, nameOf(player));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public int getLayoutResId() {
                return R.layout.select_team_item;
            }
        });

        adapter = dataBinding.recyclerview.getAdapter();

        // Must run after setContentView, since it looks its views up with findViewById in that
        // layout.
        initViews();

        // Load data
        LoadPlayersTask task = new LoadPlayersTask(postTaskListener);
        task.execute();
    }

    private void initViews() {
        TextView tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);
        TextView tv_title_stage = (TextView) findViewById(R.id.tv_title_stage);
        tv_title_stage.setText(R.string.title_select_player);
        TextView cancel_button = (TextView) findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
