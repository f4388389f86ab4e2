/*
 * Shows a dashboard for one selected group member and lets the user act on that member's
 * concussion case. It shows advice text and two symptom scores taken from locally stored
 * assessments, and its buttons open the member's history, GP advice, RTP stage logging, fixed
 * assessments and the close-injury flow. The "see all" flow runs through chained bottom sheets:
 * protocol list, then assessment list, then group member list, which is skipped when a member is
 * already selected. A background lookup of the most recent open event follows, and then setEvent
 * creates an event if needed and opens the assessment screen. These steps share
 * mSelectedGroupMemberPlayerData, assessmentPartListItem, newEventProtocolType and the
 * isAssessmentTypeSelected flag. Sync broadcasts from OfflineSyncService stop the refresh spinner
 * and reload the member's data.
 */
package nz.co.lorrovik.dashboard.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.activities.AllPlayerProfileActivity;
import nz.co.lorrovik.activities.GeneralAdviceDetailActivity;
import nz.co.lorrovik.activities.LoggingRTPStageActivity;
import nz.co.lorrovik.activities.LoginNewActivity;
import nz.co.lorrovik.activities.PlayerHistoryActivity;
import nz.co.lorrovik.activities.PlayerInfoActivity;
import nz.co.lorrovik.adapters.AssessmentHeadguardBottomSheetAdapter;
import nz.co.lorrovik.adapters.ExpandableItemAdapter;
import nz.co.lorrovik.adapters.GroupMembersBottomSheetAdapter;
import nz.co.lorrovik.adapters.ProtocolBottomSheetAdapter;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.customviews.CustomGridLayoutManager;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.Event;
import nz.co.lorrovik.datasource.json.Protocol;
import nz.co.lorrovik.datasource.json.ProtocolComponent;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.offline.OfflineCache;
import nz.co.lorrovik.datasource.offline.OfflineCacheDbHelper;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.task.LoadMostRecentOpenEventTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.datasource.task.SubmitAssessmentToServerTask;
import nz.co.lorrovik.dialogfragments.ClearedToRTPOverrideDialogFragment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.impacthub.databinding.DashboardHeadguardMemberBinding;
import nz.co.lorrovik.impacthub.databinding.HeadguardBottomSheetBinding;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.model.AssessmentPartListItem;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.model.ProtocolListItem;
import nz.co.lorrovik.util.Connectivity;
import nz.co.lorrovik.util.DrawerItems;
import nz.co.lorrovik.util.PrettyDate;
import nz.co.lorrovik.widget.RegularTextView;

import org.joda.time.DateTime;

/**
 * Implements the dialog's selection listener so ClearedToRTPOverrideDialogFragment can hand back
 * who cleared the player to return to play. closeCase reads that value from returnedToPlayBy and
 * does nothing while it is still null.
 */
public class DashboardForHeadGuardMemberActivity extends AppCompatActivity implements ClearedToRTPOverrideDialogFragment.OnSelectionListener {
    private final String TAG = getClass().getSimpleName();
    DashboardHeadguardMemberBinding dataBinding;
    private TextView tv_build_version_name;
    private ImageView img_user;
    /**
     * Set by DrawerItemClickListener and read in onDrawerClosed, so the chosen screen opens only
     * once the drawer has fully closed.
     */
    boolean mDrawerItemClicked = false;
    /**
     * Holds the clicked drawer row's position. DrawerItems.getResIdByPos later maps it to a screen
     * string resource id for openScreen.
     */
    int mDrawerPosition = 0;

    public ExpandableListView drawerItemExpandableListView;
    private ActionBarDrawerToggle drawerToggle;
    private Context context;

    //Loads data for the account profile
    private LoadDataTask loadDataTask;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built fresh in showProtocolBottomSheet from mProtocols. The adapter position passed to
     * selectProtocolPos indexes this list.
     */
    private List<ProtocolListItem> mProtocolListItems;
    /**
     * Rebuilt by selectProtocolPos for the chosen protocol and shown by
     * showAssessmentListBottomSheet. selectAssessmentPos indexes it by adapter position.
     */
    private List<AssessmentPartListItem> mAssessmentPartListItems;
    /**
     * Each field holds the most recently created sheet of its kind. A new BottomSheetDialog is
     * built every time a sheet is shown, so dismiss calls act on the latest instance only.
     */
    private BottomSheetDialog assessmentListBottomSheet, protocolListBottomSheet, groupMembersListBottomSheet;
    /**
     * Protocols for the user's teams. startAssessment loads them only when this is still null,
     * while showProtocolBottomSheet reloads them on every call.
     */
    private Set<Protocol> mProtocols;
    /**
     * Protocol type for the event that is being looked up or created. It must be set before
     * createEventAndStartActivity, which reads its protocol type id.
     */
    private ProtocolType newEventProtocolType;
    /**
     * The assessment the user picked, or the fixed one built by startAssessment. setEvent reads
     * its type to decide whether a new event is needed.
     */
    private AssessmentPartListItem assessmentPartListItem;
    /**
     * Starts as the player passed in the intent extra "dashboard_selected_player". A group member
     * pick or a finished LoadDataTask replaces it, and nearly every action here reads its playerId
     * and teamId.
     */
    private PlayerData mSelectedGroupMemberPlayerData;
    private ArrayList<PlayerData> groupMemberList;
    /**
     * Guards against starting two events from repeated taps in the assessment sheet. It becomes
     * true on the first pick and is reset in setEvent, in the group member pick and when the group
     * member sheet is dismissed.
     */
    private boolean isAssessmentTypeSelected = false;
    /**
     * When true, a CSX_PROGRESS_CHECK_IN launch from startAssessment adds the extra checkInType
     * "TEN_MIN_WALK", then clears the flag so the extra is added only once.
     */
    private boolean isTenMinWalk = false;
    /**
     * Filled by onSelection from the RTP override dialog. It is copied into the closing
     * assessment's playerClearedToReturnToPlayBy.
     */
    private String returnedToPlayBy;
    /**
     * Chooses the filter in selectProtocolPos. When true, only baseline assessment types are
     * listed; when false, every type except RS2_CLEARED_TO_RTP is listed.
     */
    private boolean isCreateBaseline = false;
    /**
     * The team id chosen in the history team picker when the player belongs to more than one team.
     */
    int teamId;



    /**
     * Called by the RTP override dialog with the chosen "returned to play by" text. The value is
     * only stored here and used later by closeCase.
     */
    @Override
    public void onSelection(String RTPMsg) {
        this.returnedToPlayBy = RTPMsg;
    }

    /**
     * Closes the drawer and records which row was tapped. The screen change itself is deferred to
     * the toggle's onDrawerClosed.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            dataBinding.drawerLayout.closeDrawers();
            mDrawerItemClicked = true;
            mDrawerPosition = position;
        }
    }

    /**
     * Picks the group member by adapter position. If an assessment was already chosen in the
     * assessment sheet, it goes straight on to the event lookup. Either way it then clears
     * isAssessmentTypeSelected and closes the member sheet, so the next assessment pick starts
     * over.
     */
    private SelectPosFromAdapter selectGroupMembersPos = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String rel) {
            // The position indexes groupMemberList, which is the same list handed to
            // GroupMembersBottomSheetAdapter in showGroupMemberSheet.
            mSelectedGroupMemberPlayerData = groupMemberList.get(pos);
            if (isAssessmentTypeSelected && assessmentPartListItem != null) {
                newEventProtocolType = assessmentPartListItem.getProtocolType();
                createEventAndStartActivity();
            }
            if (groupMembersListBottomSheet != null) {
                isAssessmentTypeSelected = false;
                groupMembersListBottomSheet.dismiss();
            }
        }
    };

    /**
     * Turns the chosen protocol into a list of assessment items and swaps the protocol sheet for
     * the assessment sheet. Example: a protocol whose components map to a baseline type and to
     * RS2_CLEARED_TO_RTP gives one item (the baseline) in baseline mode, and one item (the
     * baseline) in normal mode too, because the cleared-to-RTP type is dropped there.
     */
    private SelectPosFromAdapter selectProtocolPos = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String rel) {
            Protocol protocol = mProtocolListItems.get(pos).getProtocol();
            // Sorts the protocol's own component list in place, using the components' natural
            // ordering. That ordering sets the order of rows in the assessment sheet.
            Collections.sort(protocol.components);
            if (protocol != null) {
                mAssessmentPartListItems = new ArrayList<>();
                for (ProtocolComponent component : protocol.components) {
                    AssessmentType assessmentType = AssessmentType.fromId(component.assessmentTypeId);
                    if (isCreateBaseline) {
                        if (AssessmentType.isBaselineType(assessmentType)) {
                            mAssessmentPartListItems.add(new AssessmentPartListItem(context, assessmentType, protocol.protocolType));
                        }
                    } else {
                        // RS2_CLEARED_TO_RTP is left out of this list. closeCase is the path in
                        // this class that submits that type.
                        if (!assessmentType.equals(AssessmentType.RS2_CLEARED_TO_RTP)) {
                            mAssessmentPartListItems.add(new AssessmentPartListItem(context, assessmentType, protocol.protocolType));
                        }
                    }
                }
            }
            if (protocolListBottomSheet != null) {
                protocolListBottomSheet.dismiss();
            }
            // Always shown, even when the filter leaves the list empty.
            showAssessmentListBottomSheet();
        }
    };
    /**
     * Stores the tapped assessment. Only the first tap while isAssessmentTypeSelected is false
     * goes further. With a member already selected it starts the event lookup; otherwise it opens
     * the member sheet, and the member pick later continues the flow.
     */
    private SelectPosFromAdapter selectAssessmentPos = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String rel) {
            assessmentPartListItem = mAssessmentPartListItems.get(pos);
            if (!isAssessmentTypeSelected) {
                isAssessmentTypeSelected = true;
                if (mSelectedGroupMemberPlayerData != null) {
                    newEventProtocolType = assessmentPartListItem.getProtocolType();
                    createEventAndStartActivity();
                } else {
                    showGroupMemberSheet();
                }
            }
        }
    };
    /**
     * Receives the result of LoadMostRecentOpenEventTask, which is the open event or null, and
     * passes it to setEvent to launch the assessment.
     */
    PostTaskListener<OfflineCache.OfflineEvent> postTaskListener = new PostTaskListener<OfflineCache.OfflineEvent>() {
        @Override
        public void onPostTask(OfflineCache.OfflineEvent offlineEvent) {
            setEvent(offlineEvent);
        }
    };


    /**
     * Order matters here. context is set before initView, which passes it to DrawerItems. The
     * player extra is read before initView and initData, because initData reads its playerId to
     * load scores and advice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        dataBinding = DataBindingUtil.setContentView(this, R.layout.dashboard_headguard_member);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.mSelectedGroupMemberPlayerData = (PlayerData) bundle.getSerializable("dashboard_selected_player");
        }
        initView();
        initData();
        // Initialize the toggle for the main drawer
        drawerToggle = new ActionBarDrawerToggle(this, dataBinding.drawerLayout, null,
                R.string.open, R.string.close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            // Runs the deferred drawer action. The flag is cleared first so that a later close
            // with no new tap does not open the screen again.
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (mDrawerItemClicked) {
                    mDrawerItemClicked = false;
                    openScreen(DrawerItems.getResIdByPos(mDrawerPosition));
                }
            }
        };

        dataBinding.drawerLayout.setDrawerListener(drawerToggle);
        // syncState is posted to the drawer's message queue so it runs after the view has been
        // attached and laid out, keeping the toggle's state in line with the drawer.
        dataBinding.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
        img_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBinding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Uses the item and sub-item lists that initView filled through
        // DrawerItems.loadDrawerItemsForHeadGuard, so initView must run before this line.
        ExpandableItemAdapter apater = new ExpandableItemAdapter(this,
                DrawerItems.items, DrawerItems.subItems,
                R.layout.menu_list_item);


        drawerItemExpandableListView.setAdapter(apater);
        // Group rows are matched by string resource id: dashboard closes the drawer, logout logs
        // out and settings does nothing here. Returning false leaves the default expand and
        // collapse behaviour in place, so settings still opens its sub-items.
        drawerItemExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (R.string.SCREEN_DASHBOARD == DrawerItems.items.get(groupPosition).resId) {
                    dataBinding.drawerLayout.closeDrawers();
                } else if (R.string.SCREEN_SETTINGS == DrawerItems.items.get(groupPosition).resId) {
                } else if (R.string.SCREEN_LOGOUT == DrawerItems.items.get(groupPosition).resId) {
                    logout();
                }
                return false;
            }
        });
        // subItems is keyed by the group's resolved title string, so the group's resId is turned
        // into text before the lookup. The clear-data row asks to wipe offline data, and the sync
        // row starts a full sync.
        drawerItemExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (R.string.SCREEN_SETTINGS_CLEAR_DATA == DrawerItems.subItems.get(
                        context.getResources().getString(DrawerItems.items.get(groupPosition).resId)
                ).get(childPosition).resId) {
                    dataBinding.drawerLayout.closeDrawers();

                    offlineDataClear();

                } else if (R.string.SCREEN_SYNC_DATA == DrawerItems.subItems.get(
                        context.getResources().getString(DrawerItems.items.get(groupPosition).resId)
                ).get(childPosition).resId) {
                    dataBinding.drawerLayout.closeDrawers();
                    syncData();
                }

                return false;
            }
        });

        // Opens the member's assessment history. With one team it goes straight to
        // PlayerHistoryActivity. With several it first shows a team picker, and with none nothing
        // happens.
        dataBinding.containerMemberAsxHistory.setOnClickListener(view -> {
            int playerId = mSelectedGroupMemberPlayerData.playerId;
            List<TeamInfo> teams = ServerAggregator.get().getTeamsByPlayer(playerId);
            if (teams != null && teams.size() > 0) {

                if (teams.size() == 1) {
                    Intent intent = new Intent(this, PlayerHistoryActivity.class);
                    intent.putExtra("playerId", playerId);
                    intent.putExtra("playerName", mSelectedGroupMemberPlayerData.getName());
                    intent.putExtra("teamId", teams.get(0).team.id);
                    // The single-team path fetches the protocol type again through getTeamInfo,
                    // while the multi-team path takes it from the TeamInfo entries in the list.
                    intent.putExtra("teamProtocol", ServerAggregator.get().getTeamInfo(teams.get(0).team.id, true).team.protocolType);

                    startActivity(intent);
                } else {
                    // Parallel arrays indexed by team order. The dialog's clicked item index i
                    // picks the matching name, id and protocol type. Example: three teams fill
                    // index 0 to 2, and tapping the second name uses teamIds[1] and
                    // protocolType[1].
                    String[] teamNames = new String[teams.size()];
                    int[] teamIds = new int[teams.size()];
                    ProtocolType[] protocolType = new ProtocolType[teams.size()];

                    for (int i = 0; i < teams.size(); i++) {
                        teamNames[i] = teams.get(i).team.teamName;
                        teamIds[i] = teams.get(i).team.id;
                        protocolType[i] = teams.get(i).team.protocolType;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setIcon(R.drawable.csx_drawer_team);
                    builder.setTitle(R.string.select_team);
                    builder.setNegativeButton(R.string.generic_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setItems(teamNames, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getApplicationContext(), PlayerHistoryActivity.class);
                            intent.putExtra("playerId", playerId);
                            intent.putExtra("playerName", mSelectedGroupMemberPlayerData.getName());
                            // Remember the chosen team so the history screen does not ask again
                            teamId = teamIds[i];
                            intent.putExtra("teamId", teamId);
                            intent.putExtra("teamProtocol", protocolType[i]);
                            startActivity(intent);
                        }
                    });
                    builder.show();
                }
            }
        });
        // Opens the advice screen in its GP-code mode for this member, using the enum constant
        // defined in DashboardForGroupVersionActivity.
        dataBinding.containerMemberGpCode.setOnClickListener(view -> {
            Intent intent = new Intent(this, GeneralAdviceDetailActivity.class);
            intent.putExtra("dashboard_group_member_personal_advice", DashboardForGroupVersionActivity.GroupMemberPersonalAdviceEnum.GROUP_MEMBER_PERSONAL_ADVICE_CSX_GP_CODE);
            intent.putExtra("playerId", mSelectedGroupMemberPlayerData.playerId);
            startActivity(intent);
        });
        // Check-in, symptom tracking and parent report each start a fixed assessment type through
        // startAssessment, without showing the protocol sheet.
        dataBinding.containerMemberCheckIn.setOnClickListener(view -> {
            startAssessment(AssessmentType.CSX_PROGRESS_CHECK_IN, mSelectedGroupMemberPlayerData);
        });
        dataBinding.containerMemberLogRtpStage.setOnClickListener(view -> {
            Intent intent = new Intent(this, LoggingRTPStageActivity.class);
            intent.putExtra("dashboard_selected_player", mSelectedGroupMemberPlayerData);
            startActivity(intent);
        });
        dataBinding.containerSymptomTracking.setOnClickListener(view -> {
            startAssessment(AssessmentType.RFU_SYMPTOM_ASSESSMENT, mSelectedGroupMemberPlayerData);
        });
        dataBinding.containerParentReport.setOnClickListener(view -> {
            startAssessment(AssessmentType.RS2_CHILD_INJURY_SYMPTOMS, mSelectedGroupMemberPlayerData);
        });
        // Opens the RTP override dialog. Confirming it runs closeCase.
        dataBinding.containerCloseInjury.setOnClickListener(view -> {
            closeCaseDialog();
        });

        // "See all" always starts in normal mode, so RS2_CLEARED_TO_RTP is filtered out rather
        // than listing only baseline types.
        dataBinding.tvSeeAll.setOnClickListener(view -> {
            isCreateBaseline = false;
            showProtocolBottomSheet();
        });

    }

    /**
     * Launches a fixed assessment type without going through the sheets. It launches only when
     * exactly one protocol is known and a player is given; with zero or several protocols, or a
     * null player, it sets up assessmentPartListItem and does nothing more. Unlike setEvent, it
     * passes no event guid and does not look up or create an event.
     */
    private void startAssessment(AssessmentType assessmentType, PlayerData selectedPlayerData) {
        assessmentPartListItem = new AssessmentPartListItem();
        assessmentPartListItem.setAssessmentType(assessmentType);
        if (mProtocols == null) {
            ServerAggregator serverAggregator = ServerAggregator.get();
            if (serverAggregator != null) {
                mProtocols = serverAggregator.getProtocolsByTeamIds(serverAggregator.getTeams());
            }
        }
        if (mProtocols.size() == 1) {
            // With exactly one protocol in the set, findFirst returns that one, so get() always
            // has a value here.
            assessmentPartListItem.setProtocolType(mProtocols.stream().findFirst().get().protocolType);
            if (selectedPlayerData != null) {
                Intent intent = new Intent(getApplicationContext(), AssessmentNewActivity1.class);
                intent.putExtra("AssessmentType", assessmentPartListItem.getAssessmentType());
                intent.putExtra("ProtocolType", assessmentPartListItem.getProtocolType());
                intent.putExtra("playerId", selectedPlayerData.playerId);
                intent.putExtra("playerName", selectedPlayerData.getName());
                intent.putExtra("teamId", selectedPlayerData.teamId);
                if (assessmentType.equals(AssessmentType.CSX_PROGRESS_CHECK_IN) && isTenMinWalk) {
                    intent.putExtra("checkInType", "TEN_MIN_WALK");
                    isTenMinWalk = false;
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Wires the dialog so that confirming it runs closeCase and the chosen return-to-play text
     * reaches onSelection through this activity.
     */
    private void closeCaseDialog() {
        ClearedToRTPOverrideDialogFragment clearedToRTPOverrideDialogFragment = new ClearedToRTPOverrideDialogFragment();
        clearedToRTPOverrideDialogFragment.setRunnable(new Runnable() {
            @Override
            public void run() {
                closeCase();
            }
        });
        clearedToRTPOverrideDialogFragment.setSelectionListener(this);
        clearedToRTPOverrideDialogFragment.show(getSupportFragmentManager(), "rtpByOptions");
    }

    /**
     * Closes the member's injury case. It builds a CSX RS2_CLEARED_TO_RTP assessment, links it to
     * the member's most recent event and closes that event locally. It then submits the assessment
     * in the background, marks the player IN_PLAY and reloads the player. Nothing happens when
     * there is no ServerAggregator or no return-to-play text yet.
     */
    private void closeCase() {
        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null && this.returnedToPlayBy != null) {
            Assessment assessment = new Assessment();
            assessment.playerID = mSelectedGroupMemberPlayerData.playerId;
            assessment.teamID = mSelectedGroupMemberPlayerData.teamId;
            assessment.protocolId = ProtocolType.CSX.getProtocolTypeId();
            assessment.assessmentTypeID = AssessmentType.RS2_CLEARED_TO_RTP;
            assessment.assessmentVersionID = assessment.assessmentTypeID.getAssessmentVersionId();
            assessment.playerClearedToReturnToPlayBy = this.returnedToPlayBy;
            assessment.assessmentDateTime = PrettyDate.now();

            List<OfflineCache.OfflineEvent> offlineEvents = serverAggregator.getPlayerEvents(mSelectedGroupMemberPlayerData.playerId, assessment.protocolId);

            Event mostRecentEvent = null;
            Date mostRecentDate = null;
            // Keeps the event with the latest parsed date. Example: events dated day 3 and day 5
            // leave the day 5 event. An event whose date fails to parse is logged and skipped, and
            // does not reset the current pick.
            for (OfflineCache.OfflineEvent offlineEvent : offlineEvents) {
                try {
                    Date eventDate = PrettyDate.ISO_FORMATTER.parse(offlineEvent.event.getEventDate());
                    if (mostRecentDate == null || eventDate.after(mostRecentDate)) {
                        mostRecentDate = eventDate;
                        mostRecentEvent = offlineEvent.event;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The most recent event's home team overrides the player's teamId when the event has
            // one.
            if (mostRecentEvent != null && mostRecentEvent.getHomeTeamId() != null) {
                assessment.teamID = mostRecentEvent.getHomeTeamId();
            }
            // Only a positive event id is copied. A null or zero id leaves eventId unset, and the
            // assessment is still linked by guid below.
            if (mostRecentEvent != null && mostRecentEvent.getId() != null && mostRecentEvent.getId() > 0) {
                assessment.eventId = mostRecentEvent.getId();
            }
            // The assessment shares the event's guid when there is one. Otherwise a fresh random
            // UUID is used, which ties it to no stored event.
            if (mostRecentEvent != null && mostRecentEvent.getGuid() != null) {
                assessment.guid = mostRecentEvent.getGuid();
            } else {
                assessment.guid = UUID.randomUUID().toString();
            }

            //If we've found an event, complete it
            if (mostRecentEvent != null) {
                // The event is closed and saved before the assessment is submitted.
                mostRecentEvent.setEventClosedDate(PrettyDate.now());
                serverAggregator.saveEvent(mostRecentEvent);
            }

            SubmitAssessmentTask submitAssessmentTask = new SubmitAssessmentTask(assessment.guid, assessment);
            // Runs in the background, and its toast appears only on success. The lines after it do
            // not wait for that result.
            submitAssessmentTask.execute(mSelectedGroupMemberPlayerData.playerId);

            // The status is changed and saved locally straight away, whatever the submission
            // result.
            mSelectedGroupMemberPlayerData.fitForPlayStatus = "IN_PLAY";
            serverAggregator.savePlayerProfile(mSelectedGroupMemberPlayerData);

            // Reloads the player from storage so mSelectedGroupMemberPlayerData picks up the saved
            // changes.
            executeLoadDataTask();
        }
    }


    /**
     * Replaces the assessment sheet with a list of group members to pick from. The dismiss button
     * also clears the chosen assessment and the selection flag, so cancelling here lets the user
     * choose an assessment again. The list adapter is set only when groupMemberList is not null.
     */
    private void showGroupMemberSheet() {
        View view = getLayoutInflater().inflate(R.layout.headguard_bottom_sheet, null);
        HeadguardBottomSheetBinding binding = DataBindingUtil.bind(view);
        RecyclerView recyclerView = view.findViewById(R.id.list_recylerview);
        LinearLayout bottom_sheet_dismiss = view.findViewById(R.id.bottom_sheet_dismiss);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), 1, false));

        bottom_sheet_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAssessmentTypeSelected = false;
                assessmentPartListItem = null;
                groupMembersListBottomSheet.dismiss();

            }
        });
        if (groupMemberList != null) {
            recyclerView.setAdapter(new GroupMembersBottomSheetAdapter(groupMemberList, context, binding, selectGroupMembersPos));
        }
        if (assessmentListBottomSheet != null && assessmentListBottomSheet.isShowing()) {
            assessmentListBottomSheet.dismiss();
        }
        groupMembersListBottomSheet = new BottomSheetDialog(context);
        groupMembersListBottomSheet.setContentView(view);
        // Touching outside does not close this sheet, so the pick is made or cancelled through the
        // member list or the dismiss button.
        groupMembersListBottomSheet.setCanceledOnTouchOutside(false);
        groupMembersListBottomSheet.show();
    }

    /**
     * Reloads the team protocols and chooses the next step by how many there are. Several
     * protocols show a protocol sheet. Exactly one skips the sheet and selects position 0
     * directly, going straight to the assessment list. No protocols show nothing.
     */
    public void showProtocolBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.nw_create_bottom_sheet, null);
        RecyclerView recyclerView = view.findViewById(R.id.list_recylerview);
        LinearLayout bottom_sheet_dismiss = view.findViewById(R.id.bottom_sheet_dismiss);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), 1, false));
        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null) {
            mProtocols = serverAggregator.getProtocolsByTeamIds(serverAggregator.getTeams());
        }
        // Items are added in the set's iteration order, and that order becomes the sheet's row
        // order and the positions selectProtocolPos receives.
        mProtocolListItems = new ArrayList<>();
        for (Protocol protocol : mProtocols) {
            ProtocolListItem protocolListItem = new ProtocolListItem();
            protocolListItem.setProtocol(protocol);
            protocolListItem.setProtocolName(protocol.protocolType.getProtocolName());
            mProtocolListItems.add(protocolListItem);
        }
        if (mProtocols.size() > 1) {
            bottom_sheet_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    protocolListBottomSheet.dismiss();
                }
            });

            recyclerView.setAdapter(new ProtocolBottomSheetAdapter(mProtocolListItems, selectProtocolPos));
            protocolListBottomSheet = new BottomSheetDialog(context);
            protocolListBottomSheet.setContentView(view);

            protocolListBottomSheet.show();
        } else if (mProtocols.size() == 1) {
            bottom_sheet_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    assessmentListBottomSheet.dismiss();
                }
            });
            selectProtocolPos.selected(0, null);
        }
    }

    /**
     * Shows the assessments built by selectProtocolPos. The greeting uses the signed-in user's
     * first word of the full name, which is the text before the first space. Each call creates a
     * new sheet and stores it in assessmentListBottomSheet, so the dismiss button closes the
     * latest one.
     */
    private void showAssessmentListBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.headguard_bottom_sheet, null);
        RegularTextView mintro_welcome_to_csx = view.findViewById(R.id.intro_welcome_to_csx);

        mintro_welcome_to_csx.setText(String.format(getResources().getString(R.string.intro_hello_plus_name), ServerAggregator.get().getAuthDetails().getUserFullName().split(" ")[0]));
        RegularTextView mintrodesc = view.findViewById(R.id.intro_welcome_to_csx_desc);
        mintrodesc.setText(getResources().getString(R.string.below_are_assessments));
        LinearLayout bottom_sheet_dismiss = view.findViewById(R.id.bottom_sheet_dismiss);
        bottom_sheet_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assessmentListBottomSheet.dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.list_recylerview);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), 1, false));
        recyclerView.setAdapter(new AssessmentHeadguardBottomSheetAdapter(mAssessmentPartListItems, context, selectAssessmentPos));
        assessmentListBottomSheet = new BottomSheetDialog(context);
        assessmentListBottomSheet.setContentView(view);
        assessmentListBottomSheet.show();
    }

    /**
     * Starts the background lookup of the member's most recent open event for
     * newEventProtocolType. Both that field and mSelectedGroupMemberPlayerData must be set first.
     * The result reaches setEvent through postTaskListener.
     */
    public void createEventAndStartActivity() {
        LoadMostRecentOpenEventTask loadMostRecentOpenEventTask = new LoadMostRecentOpenEventTask(postTaskListener, mSelectedGroupMemberPlayerData.playerId,
                newEventProtocolType.getProtocolTypeId());
        loadMostRecentOpenEventTask.execute();
    }

    /**
     * Opens the assessment screen tied to an event. An open event's guid is reused. For a
     * non-baseline assessment with no open event, a new event is created for the member and their
     * team and saved, and its guid is used. A baseline assessment with no open event gets no guid
     * extra at all.
     */
    public void setEvent(OfflineCache.OfflineEvent offlineEvent) {
        String eventGuid = null;
        if (offlineEvent != null) {
            eventGuid = offlineEvent.event.getGuid();
        }
        if (!AssessmentType.isBaselineType(assessmentPartListItem.getAssessmentType()) && offlineEvent == null) {
            Event mEvent = new Event();
            mEvent.setProtocolType(newEventProtocolType);
            mEvent.setGuid(UUID.randomUUID().toString());
            mEvent.setCreatedByPersonId(ServerAggregator.get().getAuthDetails().getUserPersonId());
            mEvent.setPlayerPersonId(mSelectedGroupMemberPlayerData.playerId);
            mEvent.setHomeTeamId(mSelectedGroupMemberPlayerData.teamId);
            mEvent.setEventDate(PrettyDate.now());
            // The guid passed on is the value returned by saveEvent, not the one generated two
            // lines above.
            eventGuid = ServerAggregator.get().saveEvent(mEvent);

        }

        Intent intent = new Intent(this.getApplicationContext(), AssessmentNewActivity1.class);
        intent.putExtra("AssessmentType", assessmentPartListItem.getAssessmentType());
        intent.putExtra("ProtocolType", newEventProtocolType);
        intent.putExtra("playerId", mSelectedGroupMemberPlayerData.playerId);
        intent.putExtra("playerName", mSelectedGroupMemberPlayerData.getName());
        intent.putExtra("teamId", mSelectedGroupMemberPlayerData.teamId);

        if (eventGuid != null) {
            intent.putExtra("INSTANCE_EXTRA_GUID", eventGuid);
        }
        // Cleared before launch so that the next assessment pick on return is handled again by
        // selectAssessmentPos.
        isAssessmentTypeSelected = false;
        startActivity(intent);
    }

    /**
     * Each call builds a new task and overwrites the field; earlier tasks are not cancelled.
     */
    private void executeLoadDataTask() {
        loadDataTask = new LoadDataTask(this);
        loadDataTask.execute();
    }

    /**
     * Fills the advice card first, then the two scores. The baseline score comes from the latest
     * SCAT5_BASELINE assessment, and the last score from the latest assessment among the
     * getPro7AsxTypes types.
     */
    private void initData() {
        getConcussionFormedDetails();
        Assessment scat5 = ServerAggregator.get().getMostRecentAssessmentOfType(
                mSelectedGroupMemberPlayerData.playerId,
                AssessmentType.SCAT5_BASELINE
        );
        Assessment rs2 = ServerAggregator.get().getMostRecentAssessmentOfTypeList(
                mSelectedGroupMemberPlayerData.playerId,
                AssessmentType.getPro7AsxTypes()
        );
        dataBinding.scoreBaselineSymp.setText(getSympScore(scat5));
        dataBinding.scoreLastSymp.setText(getSympScore(rs2));
    }

    /**
     * Adds up the symptom fields that belong to the assessment's type. RS2_BASELINE and
     * RS2_CHILD_INJURY_SYMPTOMS sum 25 child self-report fields, CSX_DAY_OF_INJURY_SYMPTOMS sums 9
     * day-of-injury fields, and any other type sums 22 general symptom fields. Example: a general
     * assessment with headache 2, dizziness 1 and every other field 0 gives "3". A null assessment
     * gives "-".
     */
    private String getSympScore(Assessment scat5) {
        if (scat5 != null) {
            int symptomScore = 0;
            if (AssessmentType.RS2_BASELINE.equals(scat5.assessmentTypeID) ||
                    AssessmentType.RS2_CHILD_INJURY_SYMPTOMS.equals(scat5.assessmentTypeID)) {
                symptomScore += scat5.childSympSelfHeadaches;
                symptomScore += scat5.childSympSelfDizzy;
                symptomScore += scat5.childSympSelfRoomSpinning;
                symptomScore += scat5.childSympSelfFeelFaint;
                symptomScore += scat5.childSympSelfBlurredVision;
                symptomScore += scat5.childSympSelfDoubleVision;
                symptomScore += scat5.childSympSelfNausea;
                symptomScore += scat5.childSympSelfSoreNeck;
                symptomScore += scat5.childSympSelfOftenTired;
                symptomScore += scat5.childSympSelfEasilyTired;
                symptomScore += scat5.childSympSelfTroublePayingAttention;
                symptomScore += scat5.childSympSelfDistractedEasily;
                symptomScore += scat5.childSympSelfTroubleConcentrating;
                symptomScore += scat5.childSympSelfTroubleRemembering;
                symptomScore += scat5.childSympSelfTroubleWithInstructions;
                symptomScore += scat5.childSympSelfDaydreamTooMuch;
                symptomScore += scat5.childSympSelfConfused;
                symptomScore += scat5.childSympSelfForgetful;
                symptomScore += scat5.childSympSelfTroubleCompletingTasks;
                symptomScore += scat5.childSympSelfTroubleFiguringThingsOut;
                symptomScore += scat5.childSympSelfTroubleLearning;
                symptomScore += scat5.childSympSelfTroubleFallingAsleep;
                symptomScore += scat5.childSympSelfdontFeelRight;
                symptomScore += scat5.childSympSelfSensitivityToNoise;
                symptomScore += scat5.childSympSelfSensitivityToLight;
            } else if (AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS.equals(scat5.assessmentTypeID)) {
                symptomScore += scat5.dayOfInjurySympHeadaches;
                symptomScore += scat5.dayOfInjurySympDizziness;
                symptomScore += scat5.dayOfInjurySympPressureInHead;
                symptomScore += scat5.dayOfInjurySympNauseaOrVomiting;
                symptomScore += scat5.dayOfInjurySympBlurredVision;
                symptomScore += scat5.dayOfInjurySympLightOrNoise;
                symptomScore += scat5.dayOfInjurySympFeelingSlowedDown;
                symptomScore += scat5.dayOfInjurySympFeelingLikeInFog;
                symptomScore += scat5.dayOfInjurySympFeelingUnwell;
            } else {
                symptomScore += scat5.symptomHeadache;
                symptomScore += scat5.symptomPressureInHead;
                symptomScore += scat5.symptomNeckPain;
                symptomScore += scat5.symptomNauseaOrVomiting;
                symptomScore += scat5.symptomDizziness;
                symptomScore += scat5.symptomBlurredVision;
                symptomScore += scat5.symptomBalanceProblems;
                symptomScore += scat5.symptomSensitivityToLight;
                symptomScore += scat5.symptomSensitivityToNoise;
                symptomScore += scat5.symptomFeelingSlowedDown;
                symptomScore += scat5.symptomFeelingLikeInFog;
                symptomScore += scat5.symptomDontFeelRight;
                symptomScore += scat5.symptomDiffConcentrating;
                symptomScore += scat5.symptomDiffRemembering;
                symptomScore += scat5.symptomFatigueOrLowEnergy;
                symptomScore += scat5.symptomConfusion;
                symptomScore += scat5.symptomDrowsiness;
                symptomScore += scat5.symptomTroubleSleeping;
                symptomScore += scat5.symptomMoreEmotional;
                symptomScore += scat5.symptomIrritability;
                symptomScore += scat5.symptomSadness;
                symptomScore += scat5.symptomNervousAnxious;
            }
            return String.valueOf(symptomScore);

        }
        return "-";
    }

    /**
     * Static, so it holds no reference to the activity. The success toast uses the application
     * context instead. The offlineGuid argument is not passed to the superclass.
     */
    static class SubmitAssessmentTask extends SubmitAssessmentToServerTask {

        SubmitAssessmentTask(String offlineGuid, Assessment assessment) {
            super(assessment);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // The toast appears only when the submit task reports true; false shows nothing.
            if (aBoolean) {
                Toast.makeText(MainApplication.getContext(), MainApplication.getContext().getString(R.string.assessment_submit_success), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Overrides with an empty body and no super call, so the superclass's pre-execute step is
         * not run for this task.
         */
        @Override
        protected void onPreExecute() {
        }
    }

    /**
     * Shows advice based on the injuries that the group member has.
     */
    private void getConcussionFormedDetails() {
        // Only an OUT_OF_PLAY member gets case-specific advice. The day count is
        // PrettyDate.calculateDaysBetweenTwoDates applied to the suspected-concussion date and
        // null. A symptom assessment strictly later than the suspected concussion shows the
        // symptom-tracking text. An equal or earlier one, or none at all, shows the home exercise
        // text. With no dated suspected concussion, the default GP-code text fills both title and
        // content.
        if ("OUT_OF_PLAY".equals(mSelectedGroupMemberPlayerData.fitForPlayStatus)) {
            Assessment mostRecentSusConAssessment = ServerAggregator.get().getMostRecentAssessmentOfType(
                    mSelectedGroupMemberPlayerData.playerId, AssessmentType.SUSPECTED_CONCUSSION);
            Assessment mostRecentSymptomAssessment = ServerAggregator.get().getMostRecentAssessmentOfType(
                    mSelectedGroupMemberPlayerData.playerId, AssessmentType.RFU_SYMPTOM_ASSESSMENT);
            if (mostRecentSusConAssessment != null && mostRecentSusConAssessment.assessmentDateTime != null) {
                DateTime susCon = new DateTime(mostRecentSusConAssessment.assessmentDateTime);
                if (mostRecentSymptomAssessment != null  && mostRecentSymptomAssessment.assessmentDateTime != null ) {
                    DateTime symp = new DateTime(mostRecentSymptomAssessment.assessmentDateTime);
                    // isAfter is strict, so a symptom assessment with the same timestamp as the
                    // suspected concussion falls to the else branch.
                    if (symp.isAfter(susCon)) {
                        dataBinding.concussionAdviceTitle.setText(String.format(getResources().getString(
                                R.string.title_concussion_member_title_had_sus_con),
                                PrettyDate.calculateDaysBetweenTwoDates(mostRecentSusConAssessment.assessmentDateTime, null)));
                        dataBinding.concussionAdviceContent.setText(R.string.title_concussion_member_content_had_symp_tracking);
                    } else {
                        dataBinding.concussionAdviceTitle.setText(String.format(getResources().getString(
                                R.string.title_concussion_member_title_had_sus_con_but_not_symp),
                                PrettyDate.calculateDaysBetweenTwoDates(mostRecentSusConAssessment.assessmentDateTime, null)));
                        dataBinding.concussionAdviceContent.setText(R.string.intro_fragment_quick_links_concussion_home_exercise_list_detail);
                    }
                } else {
                    dataBinding.concussionAdviceTitle.setText(String.format(getResources().getString(
                            R.string.title_concussion_member_title_had_sus_con_but_not_symp),
                            PrettyDate.calculateDaysBetweenTwoDates(mostRecentSusConAssessment.assessmentDateTime, null)));
                    dataBinding.concussionAdviceContent.setText(R.string.intro_fragment_quick_links_concussion_home_exercise_list_detail);
                }
            } else {
                dataBinding.concussionAdviceTitle.setText(R.string.dashboard_group_member_personal_advice_csx_gp_code_default);
                dataBinding.concussionAdviceContent.setText(R.string.dashboard_group_member_personal_advice_csx_gp_code_default);
            }
        } else {
            // Any status other than OUT_OF_PLAY, including null, shows the general concussion
            // title and content.
            dataBinding.concussionAdviceTitle.setText(R.string.title_concussion_member_title);
            dataBinding.concussionAdviceContent.setText(R.string.title_concussion_member_content);
        }
    }

    /**
     * Sets up the drawer views, greeting, back link and pull-to-refresh. It must run before the
     * drawer adapter in onCreate, because the DrawerItems loads here fill the lists that adapter
     * reads.
     */
    private void initView() {

        img_user = (ImageView) findViewById(R.id.img_user);
        drawerItemExpandableListView = (ExpandableListView) findViewById(R.id.list_expandable);
        drawerItemExpandableListView.setVisibility(View.VISIBLE);
        ListView drawerItem = (ListView) findViewById(R.id.list);
        // The plain drawer list is hidden, and the expandable list above is the one wired up in
        // onCreate.
        drawerItem.setVisibility(View.GONE);
        tv_build_version_name = (TextView) findViewById(R.id.build_version_name);
        tv_build_version_name.setText(getResources().getString(R.string.dashboard_group_build_version_name, "CSX 0.77"));

        dataBinding.tvName.setText(ServerAggregator.get().getAuthDetails().getUserFullName().split(" ")[0]);
        DrawerItems.loadDrawerItemsForHeadGuard(context);
        DrawerItems.loadDrawerSubItemsForHeadGuard(context);

        // This greeting replaces the one set just above: it shows the selected member's first
        // name, or "there" when there is no member or no first name.
        dataBinding.tvName.setText(mSelectedGroupMemberPlayerData != null && mSelectedGroupMemberPlayerData.firstName != null ? mSelectedGroupMemberPlayerData.firstName : "there");
        // "My members" closes this screen, returning to whatever activity started it.
        dataBinding.tvMyMembers.setOnClickListener(view -> {
            finish();
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefreshGroupDashboard);
        swipeRefreshLayout.setEnabled(true);

        // Pull-to-refresh triggers a full sync. The spinner stops when a SYNC_FINISHED or
        // TEAM_SYNC_FINISHED broadcast arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            syncData();
        });
    }

    /**
     * Starts a full sync only when a connection is reported. The spinner is switched on here and
     * off again by the sync broadcasts through onRefreshComplete. When offline it shows a toast
     * and leaves the spinner as it is.
     */
    public void syncData() {
        if (Connectivity.isConnected(this)) {
            MainApplication.startFullSync();
            swipeRefreshLayout.setRefreshing(true);
        } else {
            Toast.makeText(this, getString(R.string.offline_no_connection), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sync receiver is registered on every resume (registering drops the earlier
        // registration) and unregistered in onDestroy.
        OfflineSyncService.registerForSyncBroadcast(this, this.mDataSyncBroadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onResume registered, using the same instance.
        OfflineSyncService.unregisterForSyncBroadcast(this, this.mDataSyncBroadcastReceiver);
        finish();
    }


    //Opens screen according to the selected list item
    private void openScreen(int position) {
        // The parameter is a screen string resource id from DrawerItems.getResIdByPos, not a list
        // position. Settings asks to clear offline data, profiles opens AllPlayerProfileActivity,
        // logout logs out, and the other screens do nothing.
        if (position == R.string.SCREEN_DASHBOARD) {

        } else if (position == R.string.SCREEN_BASELINES) {
        } else if (position == R.string.SCREEN_SETTINGS) {
            offlineDataClear();
        } else if (position == R.string.SCREEN_PROFILES) {
            startActivity(new Intent(getApplicationContext(), AllPlayerProfileActivity.class));
        } else if (position == R.string.SCREEN_MADDOCKS) {
        } else if (position == R.string.SCREEN_LOGOUT) {

            logout();
        }

    }

    /**
     * Asks for confirmation before wiping local data. Proceeding cleans the offline cache under
     * the lower-cased user name, deletes the stored auth details and then logs out. Cancel only
     * closes the dialog.
     */
    public void offlineDataClear() {
        new android.app.AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.offline_data_clear_title))
                .setMessage(getResources().getString(R.string.offline_data_clear_message))

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(getResources().getText(R.string.generic_proceed), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ServerAggregator serverAggregator = ServerAggregator.get();
                        if (serverAggregator != null) {
                            String userName = serverAggregator.getAuthDetails().getUserName().toLowerCase();
                            serverAggregator.getOfflineCache().clean(userName);
                            serverAggregator.deleteAuthDetails();
                        }
                        dialog.dismiss();
                        logout();
                    }
                })

                .setNegativeButton(getResources().getText(R.string.generic_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })

                .create()
                .show();
    }

    // Logs the user out of the app
    public void logout() {
        // Sync is cancelled before the cache database is closed (when the SQLite helper was opened
        // at all), so a running sync does not write to a closed database.
        MainApplication.cancelAllSync();
        if (OfflineCacheDbHelper.getInstance() != null)
            OfflineCacheDbHelper.getInstance().close();
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing login screen in the
        // task, and finish() closes this one as well.
        Intent intent = new Intent(getApplicationContext(), LoginNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Switches selectProtocolPos between listing baseline assessments only and listing all except
     * RS2_CLEARED_TO_RTP.
     */
    public void setCreateBaseline(boolean status) {
        isCreateBaseline = status;
    }

    /**
     * Called from the sync broadcast receiver to stop the pull-to-refresh spinner started by
     * syncData.
     */
    private void onRefreshComplete() {

        swipeRefreshLayout.setRefreshing(false);
    }

    //BroadCast Listener to listen to any syncing related changes in data will be displayed in log as debug message based on specific broadcast received.
    //The below broadcast receiver is created for debugging and troubleshooting.

    private BroadcastReceiver mDataSyncBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Actions are matched by exact string equality, since compareTo returns 0 only for
            // equal strings. Only SYNC_FINISHED and TEAM_SYNC_FINISHED affect the screen, and the
            // team sync also reloads the member's data. The other actions are only logged.
            if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.SYNC_FINISHED") == 0) {
                Log.d(TAG, "ACTION_SYNC_FINISHED");
                onRefreshComplete();
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.SYNC_REQUESTED") == 0) {
                Log.d(TAG, "ACTION_SYNC_REQUESTED");
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.TEAM_SYNC_FINISHED") == 0) {
                Log.d(TAG, "ACTION_TEAM_SYNC_FINISHED");

                onRefreshComplete();
                executeLoadDataTask();
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.PULL_NEW_TEAMS_STARTED") == 0) {
                Log.d(TAG, "ACTION_PULL_NEW_TEAMS_STARTED");
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.PULL_NEW_TEAMS_FINISHED") == 0) {
                Log.d(TAG, "ACTION_PULL_NEW_TEAMS_FINISHED");
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.PULL_TEAMS_STARTED") == 0) {
                Log.d(TAG, "ACTION_PULL_TEAMS_STARTED");
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.PULL_TEAMS_FINISHED") == 0) {
                Log.d(TAG, "ACTION_PULL_TEAMS_FINISHED");
            }
        }
    };


    /**
     * Reloads the selected member from ServerAggregator off the main thread. A WeakReference lets
     * the activity be collected while the task runs. A missing aggregator or activity yields an
     * empty PlayerData, and onPostExecute stores the result only when the activity still exists.
     */
    private static class LoadDataTask extends AsyncTask<Void, Void, PlayerData> {


        private WeakReference<DashboardForHeadGuardMemberActivity> contextRef;

        LoadDataTask(DashboardForHeadGuardMemberActivity playerProfileActivity) {
            this.contextRef = new WeakReference<>(playerProfileActivity);
        }

        @Override
        protected PlayerData doInBackground(Void... contextParams) {
            // Get the interface
            ServerAggregator serverAggregator = ServerAggregator.get();

            if (serverAggregator != null) {

                //checking for weakreference is not null
                DashboardForHeadGuardMemberActivity activity = contextRef.get();
                if (activity != null) {
                    // playerId is read from the activity's current member on the background
                    // thread, so that member must be set before the task runs.
                    return serverAggregator.getPlayerData(
                            activity.mSelectedGroupMemberPlayerData.playerId,
                            false
                    );
                } else return new PlayerData();
            } else return new PlayerData();
        }

        @Override
        protected void onPreExecute() {

        }

        /**
         * A null result is ignored. Otherwise the loaded player replaces
         * mSelectedGroupMemberPlayerData, and later actions use the refreshed data.
         */
        @Override
        protected void onPostExecute(PlayerData player) {
            // If we have a player, store it
            if (player != null) {
                //checking for weakreference is not null
                DashboardForHeadGuardMemberActivity activity = contextRef.get();
                if (activity != null) {
                    activity.mSelectedGroupMemberPlayerData = player;
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
