/*
 * Lists the teams of one competition and returns the chosen team's id and name. onCreate reads a
 * team id and a competition id and binds a GenericAdapter over arrayList. Only when both ids are
 * positive does it start LoadTournamentsTask for the competition. The callback takes the first
 * tournament returned, and setTeams appends that tournament's teamInfo array and refreshes the
 * list. If the ids fail the check, the list stays empty and only cancel does anything.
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
import java.util.Arrays;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Tournament;
import nz.co.lorrovik.datasource.task.LoadTournamentsTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectOppositionTeamBinding;
import nz.co.lorrovik.impacthub.databinding.SelectOppositionTeamItemBinding;

public class SelectOppositionTeamActivity extends AppCompatActivity {

    private String              TAG = getClass().getSimpleName();

    RecyclerView.Adapter        adapter;

    /**
     * Holds the teams shown; the adapter reads it by reference.
     */
    final ArrayList<Tournament.TeamInfo> arrayList = new ArrayList<>();
    PostTaskListener<List<Tournament>> postTaskListener = new PostTaskListener<List<Tournament>>() {
        @Override
        public void onPostTask(List<Tournament> competitions) {
            // An empty result leaves the list as it is, and any tournaments after the first are
            // ignored.
            if(competitions.size() > 0) {
                Tournament competition = competitions.get(0);
                // Set Teams
                setTeams(competition);
            }
        }
    };

    /**
     * Arrays.asList wraps the teamInfo array so addAll can append every team in array order.
     */
    private void setTeams(Tournament competition) {
        arrayList.addAll(Arrays.asList(competition.teamInfo));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both start at -1, so a missing intent or missing extras fail the positive check before
        // loading.
        Integer id = -1, compId = -1;

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("INTENT_EXTRA_TEAM_ID", -1);
            compId = intent.getIntExtra("INTENT_EXTRA_COMP_ID", -1);
        }

        ActivitySelectOppositionTeamBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_opposition_team);
        dataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataBinding.recyclerview.setAdapter(new GenericAdapter<Tournament.TeamInfo, SelectOppositionTeamItemBinding>(this, arrayList) {
            @Override
            public void onBindData(Tournament.TeamInfo team, int position, SelectOppositionTeamItemBinding databinding) {
                databinding.tvName.setText(team.teamName);
            }

            @Override
            public void onItemClick(Tournament.TeamInfo team, int position) {
                Intent intent = new Intent();
                // Reads the row from arrayList by position; this is the same object as the team
                // parameter while the list is unchanged.
                intent.putExtra("RESULT_TEAM_ID", arrayList.get(position).id);
                intent.putExtra("RESULT_TEAM_NAME", arrayList.get(position).teamName);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public int getLayoutResId() {
                return R.layout.select_opposition_team_item;
            }
        });

        // Kept so setTeams can notify the adapter after the teams arrive.
        adapter = dataBinding.recyclerview.getAdapter();

        initViews();

        // Load data
        if(id > 0 && compId > 0) {
            // Passes the competition id plus a fresh Object, which selects the three-argument
            // constructor rather than the two-argument one used with a team id.
            LoadTournamentsTask task = new LoadTournamentsTask(postTaskListener, compId, new Object());
            task.execute();
        }
    }

    private void initViews() {
        TextView tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);
        TextView tv_title_stage = (TextView) findViewById(R.id.tv_title_stage);
        tv_title_stage.setText(R.string.title_select_opposition_team);
        TextView cancel_button = (TextView) findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
