/*
 * Shows open case events for one protocol type as horizontally scrolling items, each one screen
 * wide, and offers a way to register another player instead. onCreate reads the AssessmentType and
 * ProtocolType from the extras, inflates the layout and starts LoadOpenCaseEventsTask. setEvents
 * then appends the results, widens the scroll view and hands it the items. The "choose another
 * player" link opens a new-event screen that depends on the protocol type, passing both types and
 * the SELECT_ANOTHER_PLAYER flag.
 */
package nz.co.lorrovik.dashboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.task.LoadOpenCaseEventsTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectOpenCaseBinding;
import nz.co.lorrovik.model.OpenCaseEvent;
import nz.co.lorrovik.util.ScreenUtil;

public class SelectOpenCaseListActivity extends AppCompatActivity {

    private String TAG = getClass().getSimpleName();

    /**
     * Extra key set to true on the intent that opens the new-event screens from here.
     */
    public final static String SELECT_ANOTHER_PLAYER = "SELECT_ANOTHER_PLAYER";

    /**
     * Kept as a field because setEvents runs later, from the task callback, and needs the scroll
     * view.
     */
    ActivitySelectOpenCaseBinding dataBinding;
    private AssessmentType assessmentType;
    private ProtocolType protocolType;
    final ArrayList<OpenCaseEvent> arrayList = new ArrayList<>();
    /**
     * Callback for LoadOpenCaseEventsTask; it forwards the loaded events to setEvents.
     */
    PostTaskListener<List<OpenCaseEvent>> postTaskListener = new PostTaskListener<List<OpenCaseEvent>>() {
        @Override
        public void onPostTask(List<OpenCaseEvent> events) {
            setEvents(events);
        }
    };

    /**
     * Scroll width is screen width times the total item count after appending. For example, with
     * ScreenUtil returning 1080 for "width" and 3 events held, the width becomes 3240, one screen
     * per item.
     */
    public void setEvents(List<OpenCaseEvent> events) {
        arrayList.addAll(events);
        dataBinding.horizontalScrollView.setLayoutWidth(dataBinding.horizontalScrollView, ScreenUtil.getScreenSize(this, "width") * arrayList.size());
        dataBinding.horizontalScrollView.setOpenCaseItems(assessmentType, protocolType, arrayList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The keys are the simple class names, which equal the literal keys "AssessmentType"
            // and "ProtocolType" that the chooser link writes below.
            this.assessmentType = (AssessmentType) bundle.getSerializable(AssessmentType.class.getSimpleName());
            this.protocolType = (ProtocolType) bundle.getSerializable(ProtocolType.class.getSimpleName());
        }

        // dataBinding is assigned before the task starts, so setEvents can reach the scroll view.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_open_case);

        initViews();

        // The protocol type's id selects which open case events the task loads.
        new LoadOpenCaseEventsTask(postTaskListener).execute(protocolType.getProtocolTypeId());

        dataBinding.tvChooseAnotherPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change to Register another player
                Intent intent;
                // NON-ELITE PLAYER
                if(protocolType.equals(ProtocolType.RS2) || protocolType.equals(ProtocolType.CSX)){
                    intent = new Intent(SelectOpenCaseListActivity.this, NewEventForNonEliteActivity.class);
                }else{
                    intent = new Intent(SelectOpenCaseListActivity.this, NewEventActivity.class);
                }
                intent.putExtra("AssessmentType", assessmentType);
                intent.putExtra("ProtocolType", protocolType);
                intent.putExtra(SelectOpenCaseListActivity.SELECT_ANOTHER_PLAYER, true);
                // Started without finish, so this list stays on the back stack beneath the new
                // screen.
                startActivity(intent);
            }
        });
    }

    private void initViews() {
        TextView tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);
        TextView tv_title_stage = (TextView) findViewById(R.id.tv_title_stage);
        tv_title_stage.setText(R.string.title_open_case_list);
        TextView cancel_button = (TextView) findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
