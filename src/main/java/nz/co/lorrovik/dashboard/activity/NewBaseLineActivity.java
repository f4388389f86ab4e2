/*
 * Collects a player and a team for a new baseline assessment, then opens AssessmentNewActivity1
 * either directly or through a bottom sheet of mode scenarios. onCreate reads the assessment type,
 * the protocol type and any preset player and team from the launching intent. loadPlayer then
 * starts two background tasks. Their listeners fill in the team (setTeam) and rebuild the scenario
 * list, the abnormal-mode list and the source assessment id (setModeResultAndScenario). Picking a
 * player or team goes through SelectPlayerActivity or SelectTeamActivity and comes back via
 * onActivityResult, where a new player reloads both tasks. The create button reaches the sheet
 * only when both types have modes enabled, and the sheet reads whatever state the last mode-result
 * callback left behind.
 */
package nz.co.lorrovik.dashboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanreno.genericadapter.GenericAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.customviews.CustomGridLayoutManager;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.task.LoadAssessmentModeResultsByPlayerTask;
import nz.co.lorrovik.datasource.task.LoadTeamsByPlayerTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.enums.AssessmentModesEnum;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ModeScenarioEnum;
import nz.co.lorrovik.impacthub.databinding.AssessmentBottomSheetItemBinding;

public class NewBaseLineActivity extends FragmentActivity {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Extra keys the selection screens use to return their choice; RESULT_PLAYER_ID also carries
     * the current player id into SelectTeamActivity.
     */
    public static final String RESULT_PLAYER_ID = "RESULT_PLAYER_ID";
    public static final String RESULT_PLAYER_NAME = "RESULT_PLAYER_NAME";
    public static final String RESULT_TEAM_ID = "RESULT_TEAM_ID";
    public static final String RESULT_TEAM_NAME = "RESULT_TEAM_NAME";
    /**
     * Request codes that onActivityResult uses to tell a returned player from a returned team.
     */
    public final int REQUEST_FOR_PLAYER = 123;
    public final int REQUEST_FOR_TEAM = 124;

    private TextView tv_create_baseline;
    private TextView event_select_player;
    private TextView event_select_team;

    private RelativeLayout event_select_team_container;

    private BottomSheetDialog assessmentListBottomSheet;

    /**
     * Both ids are filled by getIntExtra in onCreate, so they hold 0 rather than null when the
     * intent has no value; only the cancel button sets them back to null.
     */
    private Integer mPlayerId;
    private String mPlayerName;
    private Integer mTeamId;

    AssessmentType assessmentType;
    ProtocolType protocolType;

    /**
     * Scenario sent when modes are disabled; the bottom-sheet path sends the tapped item instead.
     */
    ModeScenarioEnum modeScenario = ModeScenarioEnum.FULL;

    /**
     * Set by setModeResultAndScenario to the first non-null source id among the player's mode
     * results, and forwarded only for non-FULL scenarios.
     */
    Integer sourceAsxId;
    List<AssessmentModeResult> abnormalModeList = new ArrayList<>();

    /**
     * Starts empty, so until the mode-result task reports, the bottom sheet has no rows and the
     * create button never sees REDO or UPDATE.
     */
    private ArrayList<ModeScenarioEnum> modeScenarioList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_baseline);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            assessmentType = (AssessmentType) extras.getSerializable("AssessmentType");
            protocolType = (ProtocolType) extras.getSerializable("ProtocolType");
        }
        Intent intent = getIntent();
        // getIntExtra never yields null, so a missing player or team becomes id 0, and loadPlayer
        // still starts its tasks with that 0.
        mPlayerId = intent.getIntExtra("playerId", 0);
        mPlayerName = intent.getStringExtra("playerName");
        mTeamId = intent.getIntExtra("teamId", 0);

        initView();
        // Runs after initView because loadPlayer and the task callbacks write into views that
        // initView looks up.
        loadPlayer();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned Intent is taken as a choice, and a null one
        // leaves the current selection as it was.
        if (data != null) {
            if (requestCode == REQUEST_FOR_PLAYER) {
                mPlayerId = data.getIntExtra(RESULT_PLAYER_ID, 0);
                mPlayerName = data.getStringExtra(RESULT_PLAYER_NAME);
                // A new player reloads teams and mode results, so the team label and scenario
                // state follow the new choice.
                loadPlayer();
            } else if (requestCode == REQUEST_FOR_TEAM) {
                mTeamId = data.getIntExtra(RESULT_TEAM_ID, 0);
                String teamName = data.getStringExtra(RESULT_TEAM_NAME);
                // Only the label and mTeamId change; the team name is not kept in a field.
                event_select_team.setText(teamName);
            }
        }
    }

    private void loadPlayer() {
        // An empty or missing name leaves the layout's default player text in place.
        if (mPlayerName != null && mPlayerName.length() > 0) {
            event_select_player.setText(mPlayerName);
        }
        if (mPlayerId != null) {
            // The two tasks run independently, and their results arrive through
            // teamPostTaskListener and assessmentModeResultPostTaskListener in whatever order they
            // finish.
            new LoadTeamsByPlayerTask(teamPostTaskListener, mPlayerId).execute();
            new LoadAssessmentModeResultsByPlayerTask(assessmentModeResultPostTaskListener, mPlayerId).execute();
        }
    }

    private void initView() {
        TextView toolbar_title = findViewById(R.id.tv_title_stage);
        toolbar_title.setText(R.string.dashboard_title_activity_baseline);

        TextView summary_details = findViewById(R.id.tv_summary);
        summary_details.setVisibility(View.GONE);

        TextView cancel = findViewById(R.id.cancel_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayerId = null;
                mTeamId = null;
                finish();
            }
        });

        event_select_player = findViewById(R.id.event_select_player);

        RelativeLayout event_select_player_container = findViewById(R.id.event_select_player_container);
        event_select_player_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openSelectPlayer = new Intent(getApplicationContext(), SelectPlayerActivity.class);
                startActivityForResult(openSelectPlayer, REQUEST_FOR_PLAYER);
            }
        });

        event_select_team = findViewById(R.id.event_select_team);
        event_select_team_container = findViewById(R.id.event_select_team_container);
        event_select_team_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openSelectTeam = new Intent(getApplicationContext(), SelectTeamActivity.class);
                // Hands the current player id to SelectTeamActivity under the RESULT_PLAYER_ID
                // key.
                openSelectTeam.putExtra(RESULT_PLAYER_ID, mPlayerId);
                startActivityForResult(openSelectTeam, REQUEST_FOR_TEAM);
            }
        });

        tv_create_baseline = findViewById(R.id.tv_create_event);

        tv_create_baseline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkAllFieldsFilled()) {
                    // The assessment type and the protocol must both allow modes; otherwise no
                    // scenario is offered and the default FULL scenario is launched directly.
                    if (AssessmentType.isModesEnabled(assessmentType) && ProtocolType.isModesEnabled(protocolType)) {
                        showModeScenarioListBottomSheet();
                        // show() does not wait for a choice, so this check runs at once. The list
                        // holds REDO or UPDATE after any non-empty mode-result load, and then the
                        // instruction screen opens on top while the sheet remains shown on this
                        // screen.
                        if (modeScenarioList.contains(ModeScenarioEnum.REDO)
                                || modeScenarioList.contains(ModeScenarioEnum.UPDATE)) {
                            Intent baselineInstructionIntent =
                                    new Intent(getApplicationContext(), NewBaseLineInstructionActivity.class);
                            startActivity(baselineInstructionIntent);
                        }
                    } else {
                        Intent intent = new Intent(getApplicationContext(), AssessmentNewActivity1.class);
                        intent.putExtra("AssessmentType", assessmentType);
                        intent.putExtra("ProtocolType", protocolType);
                        intent.putExtra("modeScenario", modeScenario);
                        intent.putExtra("playerId", mPlayerId);
                        intent.putExtra("playerName", mPlayerName);
                        intent.putExtra("teamId", mTeamId);
                        startActivity(intent);
                        // Finishing removes this screen, so going back from the assessment does
                        // not return here.
                        finish();
                    }
                }else{
                    Toast.makeText(NewBaseLineActivity.this, R.string.error_baseline_details_empty, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private boolean checkAllFieldsFilled() {
        // Because onCreate presets both ids, this mainly depends on mPlayerName, which stays null
        // until a name arrives from the intent or the player picker.
        return mTeamId != null && mPlayerId != null && mPlayerName != null;
    }

    private void showModeScenarioListBottomSheet() {
        // Builds a fresh sheet on each call, so it picks up the current modeScenarioList. The
        // adapter keeps that list object, and a later reassignment in setModeResultAndScenario
        // does not reach a sheet that is already open.
        View view = getLayoutInflater().inflate(R.layout.nw_create_bottom_sheet, null);
        LinearLayout close = view.findViewById(R.id.bottom_sheet_dismiss);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at click time, after it has been assigned below.
                assessmentListBottomSheet.dismiss();
            }
        });

        RecyclerView list_recylerview = view.findViewById(R.id.list_recylerview);
        list_recylerview.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), 1, false));
        GenericAdapter<ModeScenarioEnum, AssessmentBottomSheetItemBinding> modesListAdapter =
                new GenericAdapter<ModeScenarioEnum, AssessmentBottomSheetItemBinding>(this, modeScenarioList){

                    @Override
                    public void onBindData(ModeScenarioEnum item, int position, AssessmentBottomSheetItemBinding dataBinding) {
                        dataBinding.tvName.setText(item.getResId());
                    }

                    @Override
                    public void onItemClick(ModeScenarioEnum item, int position) {
                        Intent intent = new Intent(getApplicationContext(), AssessmentNewActivity1.class);
                        intent.putExtra("AssessmentType", assessmentType);
                        intent.putExtra("ProtocolType", protocolType);
                        intent.putExtra("modeScenario", item);
                        Bundle abnormalModesBundle = new Bundle();
                        // abnormalModeList is always created as an ArrayList, which is why the
                        // Serializable cast holds.
                        abnormalModesBundle.putSerializable("abnormalModes", (Serializable) abnormalModeList);
                        intent.putExtras(abnormalModesBundle);
                        // A FULL scenario starts without a source assessment id; every other
                        // scenario receives sourceAsxId, which may be null.
                        if(!ModeScenarioEnum.FULL.equals(item)) {
                            intent.putExtra("sourceAsxId", sourceAsxId);
                        }
                        intent.putExtra("playerId", mPlayerId);
                        intent.putExtra("playerName", mPlayerName);
                        intent.putExtra("teamId", mTeamId);
                        startActivity(intent);
                        assessmentListBottomSheet.dismiss();
                        finish();
                    }

                    @Override
                    public int getLayoutResId() {
                        return R.layout.assessment_bottom_sheet_item;
                    }

                };

        list_recylerview.setAdapter(modesListAdapter);

        assessmentListBottomSheet = new BottomSheetDialog(this);
        assessmentListBottomSheet.setContentView(view);
        assessmentListBottomSheet.show();
    }

    PostTaskListener<List<TeamInfo>> teamPostTaskListener = new PostTaskListener<List<TeamInfo>>() {

        @Override
        public void onPostTask(List<TeamInfo> result) {
            setTeam(result);
        }
    };

    PostTaskListener<List<AssessmentModeResult>> assessmentModeResultPostTaskListener = new PostTaskListener<List<AssessmentModeResult>>() {

        @Override
        public void onPostTask(List<AssessmentModeResult> result) {
            setModeResultAndScenario(result);
        }
    };

    private void setTeam(List<TeamInfo> teamInfoList) {
        // Exactly one team is selected automatically. Several teams only reset the label to a
        // prompt and keep mTeamId, and an empty list changes nothing.
        if(teamInfoList.size() == 1){
            mTeamId = teamInfoList.get(0).team.id;
            event_select_team.setText(teamInfoList.get(0).team.teamName);
        }else if(teamInfoList.size() > 1){
            event_select_team.setText(R.string.event_section_select_team);
        }
    }

    /**
     * Rebuilds the scenarios, abnormalModeList and sourceAsxId from the given results, so a
     * second call, for example after picking another player, replaces the earlier entries.
     */
    private void setModeResultAndScenario(List<AssessmentModeResult> assessmentModeResultList) {
        // Reset before the emptiness check, so an empty result also discards a previous player's
        // abnormal modes and source id.
        abnormalModeList = new ArrayList<>();
        sourceAsxId = null;
        if(assessmentModeResultList.size() > 0) {
            // allModesSet starts with every AssessmentModesEnum value and loses each mode the
            // results name, leaving only the modes with no result.
            List<AssessmentModesEnum> allAssessmentModesEnumList = Arrays.asList(AssessmentModesEnum.values());
            Set<AssessmentModesEnum> allModesSet = new HashSet<>();
            allAssessmentModesEnumList.forEach(ame -> allModesSet.add(ame));

            // Any non-empty result offers every ModeScenarioEnum value, including REDO and UPDATE.
            modeScenarioList = new ArrayList<>(Arrays.asList(ModeScenarioEnum.values()));

            for (AssessmentModeResult assessmentModeResult : assessmentModeResultList) {
                // Keeps the first non-null source id; later results do not override it.
                if (sourceAsxId == null) sourceAsxId = assessmentModeResult.getSourceAsxId();
                // Each result with a false normal flag is kept, whether or not its mode name
                // matches a branch below.
                if (!assessmentModeResult.getNormalResult()) {
                    abnormalModeList.add(assessmentModeResult);
                }
                // Names are matched against each listed enum constant's toString, and a name that
                // matches none removes nothing. Example: results for LONG_SYMPTOMS (normal) and
                // NECK_EXAM (abnormal) leave abnormalModeList holding the NECK_EXAM result, and
                // every other mode is appended afterwards as a built abnormal entry.
                if (AssessmentModesEnum.LONG_SYMPTOMS.toString().equals(assessmentModeResult.getModeName())) {
                    allModesSet.remove(AssessmentModesEnum.LONG_SYMPTOMS);
                } else if (AssessmentModesEnum.IMMEDIATE_MEMORY.toString().equals(assessmentModeResult.getModeName())) {
                    allModesSet.remove(AssessmentModesEnum.IMMEDIATE_MEMORY);
                } else if (AssessmentModesEnum.COGNITIVE_ORIENTATION.toString().equals(assessmentModeResult.getModeName())) {
                    allModesSet.remove(AssessmentModesEnum.COGNITIVE_ORIENTATION);
                } else if (AssessmentModesEnum.CONCENTRATION.toString().equals(assessmentModeResult.getModeName())) {
                    allModesSet.remove(AssessmentModesEnum.CONCENTRATION);
                } else if (AssessmentModesEnum.NECK_EXAM.toString().equals(assessmentModeResult.getModeName())) {
                    allModesSet.remove(AssessmentModesEnum.NECK_EXAM);
                } else if (AssessmentModesEnum.BALANCE_STANCE_DOUBLE_LEG.toString().equals(assessmentModeResult.getModeName())) {
                    allModesSet.remove(AssessmentModesEnum.BALANCE_STANCE_DOUBLE_LEG);
                } else if (AssessmentModesEnum.BALANCE_STANCE_SINGLE_LEG.toString().equals(assessmentModeResult.getModeName())) {
                    allModesSet.remove(AssessmentModesEnum.BALANCE_STANCE_SINGLE_LEG);
                } else if (AssessmentModesEnum.BALANCE_STANCE_TANDEM.toString().equals(assessmentModeResult.getModeName())) {
                    allModesSet.remove(AssessmentModesEnum.BALANCE_STANCE_TANDEM);
                } else if (AssessmentModesEnum.NEUROLOGICAL.toString().equals(assessmentModeResult.getModeName())) {
                    allModesSet.remove(AssessmentModesEnum.NEUROLOGICAL);
                } else if (AssessmentModesEnum.DELAYED_RECALL.toString().equals(assessmentModeResult.getModeName())) {
                    allModesSet.remove(AssessmentModesEnum.DELAYED_RECALL);
                }
            }
            // Modes without any recorded result are treated as abnormal
            if(allModesSet.size() > 0){
                // HashSet order is unspecified, so these entries follow the recorded ones in no
                // fixed order; each carries the shared source id and the current player id.
                for(AssessmentModesEnum assessmentModesEnum: allModesSet){
                    AssessmentModeResult assessmentModeResult = new AssessmentModeResult();
                    assessmentModeResult.setModeName(assessmentModesEnum.toString());
                    assessmentModeResult.setSourceAsxId(sourceAsxId);
                    assessmentModeResult.setPlayerPersonId(mPlayerId);
                    assessmentModeResult.setNormalResult(false);
                    abnormalModeList.add(assessmentModeResult);
                }
            }
        }else{
            // No recorded results means only a full baseline is offered, with an empty abnormal
            // list and no source id.
            modeScenarioList = new ArrayList<>(Arrays.asList(ModeScenarioEnum.FULL));
        }
    }
}
