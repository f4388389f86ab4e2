/*
 * Lists the venues for one competition and returns the chosen venue as an activity result.
 * onCreate reads the competition id, binds a GenericAdapter over a list of venue strings and
 * starts LoadTournamentsTask with that id. When the task reports back, setVenues flattens the
 * venues arrays of every returned tournament into the list and refreshes it. Tapping a venue
 * returns it and finishes, and cancel finishes without a result.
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
import nz.co.lorrovik.impacthub.databinding.ActivitySelectVenueBinding;
import nz.co.lorrovik.impacthub.databinding.SelectVenueItemBinding;

public class SelectVenueActivity extends AppCompatActivity {

    private String      TAG = getClass().getSimpleName();

    RecyclerView.Adapter        adapter;

    /**
     * Flat list of venue names shared with the adapter by reference.
     */
    final ArrayList<String> arrayList = new ArrayList<>();

    /**
     * Callback for LoadTournamentsTask; it forwards every returned tournament to setVenues.
     */
    PostTaskListener<List<Tournament>> postTaskListener = new PostTaskListener<List<Tournament>>() {
        @Override
        public void onPostTask(List<Tournament> competitionInfos) {
            setVenues(competitionInfos);
        }
    };

    /**
     * Concatenates the venues in tournament order with no de-duplication. For example, tournaments
     * with 2 and 3 venues give 5 rows, and a venue named in both appears twice.
     */
    public void setVenues(List<Tournament> competitionInfos) {
        for(Tournament competitionInfo : competitionInfos) {
            arrayList.addAll(Arrays.asList(competitionInfo.venues));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra gives -1, while a null intent gives a null compId passed unchanged to
        // the task.
        Integer compId = intent != null ? intent.getIntExtra("INTENT_EXTRA_COMP_ID", -1) : null;

        ActivitySelectVenueBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_venue);
        dataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataBinding.recyclerview.setAdapter(new GenericAdapter<String, SelectVenueItemBinding>(this, arrayList) {
            @Override
            public void onBindData(String venue, int position, SelectVenueItemBinding databinding) {
                databinding.tvName.setText(venue);
            }

            @Override
            public void onItemClick(String venue, int position) {
                Intent intent = new Intent();
                // The venue string is returned under the key RESULT_COMP_ID, so the caller must
                // read that key as a String.
                intent.putExtra("RESULT_COMP_ID", venue);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public int getLayoutResId() {
                return R.layout.select_venue_item;
            }
        });

        // Kept so setVenues can notify the adapter once the venues arrive.
        adapter = dataBinding.recyclerview.getAdapter();

        initViews();

        // Load data
        LoadTournamentsTask task = new LoadTournamentsTask(postTaskListener, compId, new Object());
        task.execute();
    }

    private void initViews() {
        TextView tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);
        TextView tv_title_stage = (TextView) findViewById(R.id.tv_title_stage);
        tv_title_stage.setText(R.string.title_select_venue);
        TextView cancel_button = (TextView) findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
