/*
 * Lists the open case events for one protocol type and returns the chosen event's id and guid to
 * the caller. onCreate reads the ProtocolType from the intent, binds a GenericAdapter over
 * arrayList and starts LoadOpenCaseEventsTask with that type's id. Results arrive through
 * postTaskListener into setEvents, which appends them and refreshes the list. Each row looks up
 * the home team name through ServerAggregator, first in tournament team data and then through
 * getTeamInfo. It also shows the player name, competition, venue and formatted event date.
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
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.json.Tournament;
import nz.co.lorrovik.datasource.task.LoadOpenCaseEventsTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectExistingEventBinding;
import nz.co.lorrovik.impacthub.databinding.SelectExistingEventItemBinding;
import nz.co.lorrovik.model.OpenCaseEvent;
import nz.co.lorrovik.util.PrettyDate;

public class SelectExistingEventActivity extends AppCompatActivity {

    private String              TAG = getClass().getSimpleName();

    RecyclerView.Adapter        adapter;

    /**
     * Shared with the adapter by reference; setEvents adds to it and then notifies.
     */
    final ArrayList<OpenCaseEvent> arrayList = new ArrayList<>();
    PostTaskListener<List<OpenCaseEvent>> postTaskListener = new PostTaskListener<List<OpenCaseEvent>>() {
        @Override
        public void onPostTask(List<OpenCaseEvent> events) {
            setEvents(events);
        }
    };

    /**
     * Appends the delivered events and redraws. It relies on the adapter field, which onCreate
     * sets before the task starts.
     */
    public void setEvents(List<OpenCaseEvent> events) {
        arrayList.addAll(events);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched once and captured by the adapter. When it is null, onBindData sets none of the
        // row's text.
        final ServerAggregator server = ServerAggregator.get();

        Intent intent = getIntent();
        // Expects the caller to have stored a ProtocolType under the key "ProtocolType"; a null
        // intent gives a null protocolType.
        ProtocolType protocolType = intent != null ? (ProtocolType) intent.getSerializableExtra("ProtocolType") : null;

        ActivitySelectExistingEventBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_existing_event);
        dataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataBinding.recyclerview.setAdapter(new GenericAdapter<OpenCaseEvent, SelectExistingEventItemBinding>(this, arrayList) {
            @Override
            public void onBindData(OpenCaseEvent linkedEvent, int position, SelectExistingEventItemBinding databinding) {
                if (server != null) {
                    // The team name is only looked up when the event has a home team id; otherwise
                    // tvTeamName is left untouched.
                    if(linkedEvent.getEvent().getHomeTeamId()!=null){
                        // First source for the name is the tournament team info held by the
                        // server.
                        Tournament.TeamInfo teamInfo = server.getTournamentTeamInfoByTeamId(linkedEvent.getEvent().getHomeTeamId());

                        if(teamInfo!=null){
                            databinding.tvTeamName.setText(teamInfo.teamName);
                        }else{
                            // Falls back to getTeamInfo for the same id. The name is set only when
                            // both the result and its team field are non-null, so an unknown team
                            // leaves the text as it was.
                            TeamInfo team = server.getTeamInfo(linkedEvent.getEvent().getHomeTeamId(), true);

                            if(team!=null && team.team!=null){
                                databinding.tvTeamName.setText(team.team.teamName);
                            }
                        }
                    }

                    String accountName = linkedEvent.getPlayerData().getName();
                    databinding.tvName.setText(accountName);
                    databinding.tvCompName.setText(linkedEvent.getEvent().getCompetition());
                    databinding.tvVenueName.setText(linkedEvent.getEvent().getVenue());

                    // The pattern gives a two-digit day, a short month name and a four-digit year.
                    String prettyDate = PrettyDate.reformatDate(linkedEvent.getEvent().getEventDate(), "dd MMM yyyy");

                    databinding.tvDate.setText(prettyDate);
                }
            }

            @Override
            public void onItemClick(OpenCaseEvent linkedEvent, int position) {
                Intent intent = new Intent();
                // Both the numeric id and the guid of the event are returned, so the caller can
                // identify it either way.
                intent.putExtra("RESULT_EVENT_ID", linkedEvent.getEvent().getId());
                intent.putExtra("RESULT_EVENT_GUID", linkedEvent.getEvent().getGuid());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public int getLayoutResId() {
                return R.layout.select_existing_event_item;
            }
        });

        adapter = dataBinding.recyclerview.getAdapter();

        initViews();

        // Load data
        LoadOpenCaseEventsTask task = new LoadOpenCaseEventsTask(postTaskListener);
        // The protocol type id is the task's execute argument; the task starts after the adapter
        // field is assigned, so setEvents can notify it.
        task.execute(protocolType.getProtocolTypeId());
    }

    private void initViews() {
        TextView tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);
        TextView tv_title_stage = (TextView) findViewById(R.id.tv_title_stage);
        tv_title_stage.setText(R.string.title_select_an_existing_event);
        TextView cancel_button = (TextView) findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
