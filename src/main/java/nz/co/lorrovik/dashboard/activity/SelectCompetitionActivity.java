/*
 * Shows a vertical list of tournaments loaded in the background for one team and returns the
 * tapped tournament to the caller as an activity result. onCreate reads the team id from the
 * launching intent and binds a GenericAdapter over arrayList. It then starts a
 * LoadTournamentsTask, whose result comes back through postTaskListener into setCompetitions,
 * which appends the tournaments and refreshes the adapter. Tapping a row returns its name and id
 * and finishes; the cancel button finishes without setting a result.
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
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Tournament;
import nz.co.lorrovik.datasource.task.LoadTournamentsTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectCompetitionBinding;
import nz.co.lorrovik.impacthub.databinding.SelectCompetitionItemBinding;

public class SelectCompetitionActivity extends AppCompatActivity {

    private String              TAG = getClass().getSimpleName();

    RecyclerView.Adapter        adapter;

    /**
     * Backing list handed to the adapter by reference, so it is changed in place and never
     * replaced; the adapter only redraws after a notify call.
     */
    final ArrayList<Tournament> arrayList = new ArrayList<>();
    /**
     * Callback given to LoadTournamentsTask; it passes the loaded list straight to
     * setCompetitions.
     */
    PostTaskListener<List<Tournament>> postTaskListener = new PostTaskListener<List<Tournament>>() {
        @Override
        public void onPostTask(List<Tournament> competitions) {
            setCompetitions(competitions);
        }
    };

    /**
     * Appends to whatever is already listed rather than replacing it. Needs the adapter field to
     * be set, which onCreate does before the task is started.
     */
    public void setCompetitions(List<Tournament> competitions) {
        arrayList.addAll(competitions);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra gives -1, while a null intent gives a null teamId; either value is
        // passed unchanged to the task.
        Integer teamId = intent != null ? intent.getIntExtra("INTENT_EXTRA_TEAM_ID", -1) : null;

        ActivitySelectCompetitionBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_competition);
        dataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataBinding.recyclerview.setAdapter(new GenericAdapter<Tournament, SelectCompetitionItemBinding>(this, arrayList) {
            @Override
            public void onBindData(Tournament competition, int position, SelectCompetitionItemBinding databinding) {
                databinding.tvName.setText(competition.name);
            }

            @Override
            public void onItemClick(Tournament competition, int position) {
                Intent intent = new Intent();
                // Result extras the caller reads back in onActivityResult: the chosen tournament's
                // name and id.
                intent.putExtra("RESULT_COMP_NAME", competition.name);
                intent.putExtra("RESULT_COMP_ID", Integer.valueOf(competition.id));
                // The result has to be set before finish so that it reaches the caller.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public int getLayoutResId() {
                return R.layout.select_competition_item;
            }
        });

        // Keeps the adapter the RecyclerView now holds, so setCompetitions can notify it when data
        // arrives.
        adapter = dataBinding.recyclerview.getAdapter();

        initViews();

        // Load data
        LoadTournamentsTask task = new LoadTournamentsTask(postTaskListener, teamId);
        // Started only after the adapter field is assigned, so the callback always has an adapter
        // to notify.
        task.execute();
    }

    /**
     * Cancel calls finish without setResult, so the caller receives RESULT_CANCELED and no data.
     */
    private void initViews() {
        TextView tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);
        TextView tv_title_stage = (TextView) findViewById(R.id.tv_title_stage);
        tv_title_stage.setText(R.string.title_select_competition);
        TextView cancel_button = (TextView) findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
