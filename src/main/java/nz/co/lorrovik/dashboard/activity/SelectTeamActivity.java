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
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.task.LoadTeamsByPlayerTask;
import nz.co.lorrovik.datasource.task.LoadTeamsTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectTeamBinding;
import nz.co.lorrovik.impacthub.databinding.SelectTeamItemBinding;

/**
 * Lists teams and returns the chosen team's id and name as RESULT_TEAM_ID (int) and
 * RESULT_TEAM_NAME. With a player id (RESULT_PLAYER_ID, int or Integer, above 0) in the starting
 * intent it lists that player's teams; without one, every team of the user. Cancel finishes
 * without a result.
 */
public class SelectTeamActivity extends AppCompatActivity {

    /**
     * Read from the starting intent, never returned. It is the same string as
     * SelectPlayerActivity's result key.
     */
    private static final String RESULT_PLAYER_ID = "RESULT_PLAYER_ID";
    private static final String RESULT_TEAM_ID = "RESULT_TEAM_ID";
    private static final String RESULT_TEAM_NAME = "RESULT_TEAM_NAME";

    private String              TAG = getClass().getSimpleName();

    RecyclerView.Adapter        adapter;

    final ArrayList<TeamInfo> arrayList = new ArrayList<>();

    PostTaskListener<List<TeamInfo>> postTaskListener = new PostTaskListener<List<TeamInfo>>() {
        @Override
        public void onPostTask(List<TeamInfo> teams) {
            setTeams(teams);
        }
    };

    /**
     * Rows without a team id cannot be returned, so they are left out.
     */
    private void setTeams(List<TeamInfo> teams) {
        arrayList.clear();
        for (TeamInfo teamInfo : teams) {
            // A null row or team is dropped too, since binding reads teamInfo.team.teamName
            // without a check.
            if (teamInfo != null && teamInfo.team != null && teamInfo.team.id != null) {
                arrayList.add(teamInfo);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Callers put the id as an int or as a (possibly null) Integer; getIntExtra reads both and
        // gives 0 when it is missing or null.
        Intent intent = getIntent();
        int playerId = intent != null ? intent.getIntExtra(RESULT_PLAYER_ID, 0) : 0;

        ActivitySelectTeamBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_team);
        dataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataBinding.recyclerview.setAdapter(new GenericAdapter<TeamInfo, SelectTeamItemBinding>(this, arrayList) {
            @Override
            public void onBindData(TeamInfo teamInfo, int position, SelectTeamItemBinding databinding) {
                databinding.tvName.setText(teamInfo.team.teamName);
            }

            @Override
            public void onItemClick(TeamInfo teamInfo, int position) {
                Intent intent = new Intent();
                // The id is non-null here because setTeams drops rows without one.
                intent.putExtra(RESULT_TEAM_ID, teamInfo.team.id.intValue());
                // teamName is not checked, so callers may get a null RESULT_TEAM_NAME.
                intent.putExtra(RESULT_TEAM_NAME, teamInfo.team.teamName);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public int getLayoutResId() {
                return R.layout.select_team_item;
            }
        });

        // Must be set before either load task starts, since setTeams calls notifyDataSetChanged on
        // it.
        adapter = dataBinding.recyclerview.getAdapter();

        initViews();

        // Load data
        if (playerId > 0) {
            new LoadTeamsByPlayerTask(postTaskListener, playerId).execute();
        } else {
            new LoadTeamsTask(postTaskListener).execute();
        }
    }

    private void initViews() {
        TextView tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);
        TextView tv_title_stage = (TextView) findViewById(R.id.tv_title_stage);
        tv_title_stage.setText(R.string.title_select_team);
        TextView cancel_button = (TextView) findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED and null data.
                finish();
            }
        });
    }
}
