/*
 * Runs a dashboard screen that lets the signed-in user browse members, start assessments, read
 * advice and trigger a sync. Choices made in a chain of bottom sheets are passed along through
 * shared fields: assessmentPartListItem, mSelectedGroupMemberPlayerData, newEventProtocolType,
 * isAssessmentTypeSelected and isCreateBaseline. The user picks either protocol, then assessment,
 * then member, or the member first. Both paths end in createEventAndStartActivity, whose
 * background lookup of an open event returns through setEvent. setEvent then launches
 * AssessmentNewActivity1 with an event guid. The member list comes from LoadDataTask, which reruns
 * when a team-sync broadcast arrives. closeCase writes a cleared-to-return assessment, closes the
 * player's latest event and marks the player IN_PLAY.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanreno.genericadapter.GenericAdapter;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.activities.AllPlayerProfileActivity;
import nz.co.lorrovik.activities.GeneralAdviceDetailActivity;
import nz.co.lorrovik.activities.InfoSectionsActivity;
import nz.co.lorrovik.activities.LoginNewActivity;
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
import nz.co.lorrovik.datasource.offline.OfflineCache;
import nz.co.lorrovik.datasource.offline.OfflineCacheDbHelper;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.task.LoadMostRecentOpenEventTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.datasource.task.SubmitAssessmentToServerTask;
import nz.co.lorrovik.dialogfragments.ClearedToRTPOverrideDialogFragment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.UserType;
import nz.co.lorrovik.impacthub.databinding.AssessmentHeadguardBottomSheetItemBinding;
import nz.co.lorrovik.impacthub.databinding.DashboardHeadguardBinding;
import nz.co.lorrovik.impacthub.databinding.DashboardHeadguardConcussionAdviceItemBinding;
import nz.co.lorrovik.impacthub.databinding.HeadguardBottomSheetBinding;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.model.AssessmentPartListItem;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.model.ProtocolListItem;
import nz.co.lorrovik.util.Connectivity;
import nz.co.lorrovik.util.DrawerItems;
import nz.co.lorrovik.util.PrettyDate;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Implements the dialog's OnSelectionListener so that ClearedToRTPOverrideDialogFragment can hand
 * back who cleared the player. The id is stored in returnedToPlayBy, which closeCase needs before
 * it will do anything.
 */
public class DashboardForHeadGuardActivity extends AppCompatActivity implements ClearedToRTPOverrideDialogFragment.OnSelectionListener {

    /**
     * Built from the runtime class, so a subclass would log under its own simple name. It is used
     * only by the sync receiver's debug logs.
     */
    private final String TAG = this.getClass().getSimpleName();
    DashboardHeadguardBinding dataBinding;
    /**
     * Intent extra keys. The selected player, a ConcussionAdviceEnum, a UsingCSXListEnum or a
     * ConcussionAdviceAndHelpEnum is put under one of these keys before another activity starts.
     */
    public static final String DASHBOARD_SELECTED_PLAYER = "dashboard_selected_player";
    public static final String DASHBOARD_CONCUSSION_ADVICE = "dashboard_concussion_advice";
    public static final String DASHBOARD_USING_CSX = "dashboard_using_csx";
    public static final String DASHBOARD_CONCUSSION_ADVICE_HELP = "dashboard_concussion_advice_help";
    private ImageView img_user;
    public ExpandableListView drawerItemExpandableListView;
    /**
     * Pending drawer navigation, recorded by DrawerItemClickListener and consumed in
     * onDrawerClosed. That way the screen opens only after the drawer has finished closing, and
     * the flag is reset there so one click opens one screen.
     */
    boolean mDrawerItemClicked = false;
    int mDrawerPosition = 0;
    private ActionBarDrawerToggle drawerToggle;
    private TextView tv_build_version_name, tv_suspected_concussion;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Context context;
    private GenericAdapter concussionAdviceAdapter;
    private List<ConcussionAdvice> concussionAdviceList;
    /**
     * Each sheet is kept in a field so that its own dismiss row, and other methods, can reach the
     * instance currently shown. Every show method builds a new BottomSheetDialog and overwrites
     * the field.
     */
    private BottomSheetDialog assessmentListBottomSheet, protocolListBottomSheet, groupMembersListBottomSheet, gettingStartedBottomSheet, manageYourAccountBottomSheet, usingCSXBottomSheet, concussionAdviceAndHelpBottomSheet;
    private List<ProtocolListItem> mProtocolListItems;
    /**
     * Protocols for the user's teams, reloaded each time the protocol sheet opens and loaded
     * lazily by the suspected-concussion button when still null. Its size decides whether a
     * protocol choice is needed at all.
     */
    private Set<Protocol> mProtocols;
    /**
     * Built by selectProtocolPos and shown by showAssessmentListBottomSheet. selectAssessmentPos
     * indexes it by adapter position, so the list and the adapter must keep the same order.
     */
    private List<AssessmentPartListItem> mAssessmentPartListItems;
    /**
     * The assessment chosen in the sheet, or one built by the suspected-concussion button.
     * setEvent reads its type, so it must be set before an event lookup starts.
     */
    private AssessmentPartListItem assessmentPartListItem;
    /**
     * isAssessmentTypeSelected switches a member tap from opening the member dashboard to starting
     * an assessment. isTenMinWalk is read only by startAssessment. isCreateBaseline makes
     * selectProtocolPos keep baseline types only.
     */
    private boolean isAssessmentTypeSelected = false, isTenMinWalk = false, isCreateBaseline = false;
    /**
     * Protocol type for the event lookup and for the new event. createEventAndStartActivity
     * dereferences it, so it must be non-null by then.
     */
    private ProtocolType newEventProtocolType;
    private LoadDataTask loadDataTask;
    /**
     * Deduplicated by player id in LoadDataTask.onPostExecute. It stays null until the first load
     * finishes, and the member sheet then shows no rows.
     */
    private ArrayList<PlayerData> groupMemberList;
    /**
     * Member picked in the member sheet. It is cleared after the member dashboard or an assessment
     * is launched, so a later flow asks for a member again.
     */
    private PlayerData mSelectedGroupMemberPlayerData;
    /**
     * Id chosen in the return-to-play dialog. closeCase returns without doing anything while this
     * is null.
     */
    private String returnedToPlayBy;
    private int teamId;


    /**
     * Handles a tap in the member sheet. pos indexes groupMemberList, which is the list the
     * adapter was built from. In assessment mode the tap starts the event lookup for this member;
     * otherwise it opens that member's dashboard. Either way assessment mode is switched off and
     * the sheet is dismissed.
     */
    private SelectPosFromAdapter selectGroupMembersPos = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String playerId) {
            mSelectedGroupMemberPlayerData = groupMemberList.get(pos);
            // Assessment mode is on after an assessment row or the suspected-concussion button was
            // used; both also set assessmentPartListItem.
            if (isAssessmentTypeSelected && assessmentPartListItem != null) {
                newEventProtocolType = assessmentPartListItem.getProtocolType();
                // With several protocols, a suspected concussion takes the member's team's one.
                if (newEventProtocolType == null) {
                    newEventProtocolType = ServerAggregator.get().getTeamInfo(mSelectedGroupMemberPlayerData.teamId, true).team.protocolType;
                }
                createEventAndStartActivity();
            } else {
                Intent intent = new Intent(DashboardForHeadGuardActivity.this, DashboardForHeadGuardMemberActivity.class);
                intent.putExtra(DASHBOARD_SELECTED_PLAYER, mSelectedGroupMemberPlayerData);
                startActivity(intent);
                // Cleared here because selectAssessmentPos treats a non-null member as already
                // chosen and would skip the member sheet.
                mSelectedGroupMemberPlayerData = null;

            }

            // Assessment mode is reset before the asynchronous lookup finishes. setEvent does not
            // read the flag, so the launch still goes ahead.
            if (groupMembersListBottomSheet != null) {
                isAssessmentTypeSelected = false;
                groupMembersListBottomSheet.dismiss();
            }
        }
    };
    /**
     * Turns the chosen protocol into assessment rows and then opens the assessment sheet.
     * Components are sorted first, so rows follow the components' natural order. In baseline mode
     * only baseline types are kept; otherwise every type except RS2_CLEARED_TO_RTP is kept. For
     * example, components {baseline, suspected concussion, cleared-to-RTP} give one row in
     * baseline mode and two rows otherwise.
     */
    private SelectPosFromAdapter selectProtocolPos = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String protocolPos) {
            Protocol protocol = mProtocolListItems.get(pos).getProtocol();
            // Sorts the protocol's own component list in place, so the same Protocol held in
            // mProtocols stays sorted afterwards.
            Collections.sort(protocol.components);
            if (protocol != null) {
                mAssessmentPartListItems = new ArrayList<>();
                for (ProtocolComponent protocolComponent : protocol.components) {
                    // Maps each component's numeric assessmentTypeId to the enum used for
                    // filtering and for the row.
                    AssessmentType assessmentType = AssessmentType.fromId(protocolComponent.assessmentTypeId);
                    if (isCreateBaseline) {
                        if (AssessmentType.isBaselineType(assessmentType))
                            mAssessmentPartListItems.add(new AssessmentPartListItem(context, assessmentType, protocol.protocolType));

                    } else {
                        if (!assessmentType.equals(AssessmentType.RS2_CLEARED_TO_RTP))
                            mAssessmentPartListItems.add(new AssessmentPartListItem(context, assessmentType, protocol.protocolType));
                    }

                }
            }
            // The field is null or stale when the single-protocol path calls this callback
            // directly without showing a sheet; dismissing a dialog that is not showing has no
            // effect.
            if (protocolListBottomSheet != null) {
                protocolListBottomSheet.dismiss();
            }
            // The assessment sheet is shown even when filtering left no rows, in which case it
            // lists nothing.
            showAssessmentListBottomSheet();
        }
    };
    /**
     * Handles a tap in the assessment sheet. The isAssessmentTypeSelected guard ignores further
     * taps once one assessment has been taken. The guard is cleared by the member sheet's dismiss
     * row, by a member tap or by setEvent.
     */
    private SelectPosFromAdapter selectAssessmentPos = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String typePos) {
            assessmentPartListItem = mAssessmentPartListItems.get(pos);
            if (!isAssessmentTypeSelected) {
                isAssessmentTypeSelected = true;
                // A member already held is used at once. Otherwise the member sheet asks for one,
                // and its callback continues the flow.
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
     * Receives the player's most recent open event from LoadMostRecentOpenEventTask, or null when
     * it finds none, and hands it to setEvent, which launches the assessment.
     */
    PostTaskListener<OfflineCache.OfflineEvent> postTaskListener = new PostTaskListener<OfflineCache.OfflineEvent>() {
        @Override
        public void onPostTask(OfflineCache.OfflineEvent offlineEvent) {
            setEvent(offlineEvent);
        }
    };
    /**
     * Only SYNC_FINISHED and TEAM_SYNC_FINISHED change anything; the other actions are logged
     * only. A finished team sync also re-checks the user type and reloads the member list, so
     * newly synced members appear in the member sheet.
     */
    private BroadcastReceiver mDataSyncBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.SYNC_FINISHED") == 0) {
                Log.d(TAG, "ACTION_SYNC_FINISHED");
                onRefreshComplete();
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.SYNC_REQUESTED") == 0) {
                Log.d(TAG, "ACTION_SYNC_REQUESTED");
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.TEAM_SYNC_FINISHED") == 0) {
                Log.d(TAG, "ACTION_TEAM_SYNC_FINISHED");
                onRefreshComplete();
                // Can show the switch dialog again after every team sync while the user type stays
                // INSTITUTIONAL.
                checkUserType();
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
     * Stores the id picked in the return-to-play dialog. This must happen before the dialog runs
     * its runnable, because closeCase reads the id.
     */
    @Override
    public void onSelection(String returnedToPlayId) {
        returnedToPlayBy = returnedToPlayId;
    }

    /**
     * Order matters here. The binding must exist before initView, which reads dataBinding.
     * initView must run before the listeners below, because it assigns img_user,
     * drawerItemExpandableListView and tv_suspected_concussion and loads the drawer items the
     * adapter uses.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        dataBinding = DataBindingUtil.setContentView(this, R.layout.dashboard_headguard);
        initView();
        // Starts loading members early, so groupMemberList is usually filled before the user opens
        // the member sheet.
        executeLoadDataTask();
        initConcussionAdviceView();


        // The toggle is created with no toolbar and only tracks the drawer. Navigation waits for
        // onDrawerClosed, which opens the screen for the position recorded by a drawer item click.
        drawerToggle = new ActionBarDrawerToggle(this, dataBinding.drawerLayout, null, R.string.open, R.string.close) {

            /**
             * Called when a drawer has settled in a completely open state.
             */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            /**
             * Called when a drawer has settled in a completely closed state.
             */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

                if (mDrawerItemClicked) {
                    mDrawerItemClicked = false;
                    openScreen(DrawerItems.getResIdByPos(mDrawerPosition));
                }
            }
        };

        // Set the drawer toggle as the DrawerListener
        dataBinding.drawerLayout.setDrawerListener(drawerToggle);

        // Sync the toggle state.
        dataBinding.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });

        img_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBinding.drawerLayout.openDrawer(Gravity.START);
            }
        });

        // Uses DrawerItems.items and DrawerItems.subItems, which initView filled through the load
        // calls for this screen.
        ExpandableItemAdapter expandableItemAdapter = new ExpandableItemAdapter(this, DrawerItems.items, DrawerItems.subItems, R.layout.menu_list_item);
        drawerItemExpandableListView.setAdapter(expandableItemAdapter);
        drawerItemExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {

                // Dashboard closes the drawer and logout signs out. Settings does nothing here,
                // and because every case returns false, the list's default expand or collapse
                // still shows its child items.
                if (R.string.SCREEN_DASHBOARD == DrawerItems.items.get(groupPosition).resId) {
                    dataBinding.drawerLayout.closeDrawers();
                } else if (R.string.SCREEN_SETTINGS == DrawerItems.items.get(groupPosition).resId) {
                } else if (R.string.SCREEN_LOGOUT == DrawerItems.items.get(groupPosition).resId) {
                    logout();
                }
                return false;
            }
        });

        drawerItemExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
                // Child items are looked up by the group's title string, resolved from its
                // resource id, and then by childPosition. A group title with no entry in subItems
                // would return null here.
                if (R.string.SCREEN_SETTINGS_CLEAR_DATA == DrawerItems.subItems.get(context.getResources().getString(DrawerItems.items.get(groupPosition).resId)).get(childPosition).resId) {
                    dataBinding.drawerLayout.closeDrawers();
                    offlineDataClear();
                } else if (R.string.SCREEN_SYNC_DATA == DrawerItems.subItems.get(context.getResources().getString(DrawerItems.items.get(groupPosition).resId)).get(childPosition).resId) {
                    dataBinding.drawerLayout.closeDrawers();
                    syncData();
                }
                return false;
            }
        });

        // Opens the member sheet in browse mode, unless assessment mode is still on from an
        // unfinished flow.
        dataBinding.tvMyMembers.setOnClickListener(v -> showGroupMemberSheet());

        dataBinding.dashboardGroupVersionPickTaskIllustration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the sheet opens because selectProtocolPos reads it when filtering
                // component types; here every type except cleared-to-RTP is kept.
                isCreateBaseline = false;
                showProtocolBottomSheet();
            }
        });

        dataBinding.dashboardGroupVersionAddBaselineIllustration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Baseline mode: selectProtocolPos keeps only the components whose type
                // AssessmentType.isBaselineType accepts.
                isCreateBaseline = true;
                showProtocolBottomSheet();
            }
        });

        // Logs a suspected concussion by choosing the member directly and skipping the protocol
        // and assessment sheets. The protocol type is filled in here only when exactly one protocol
        // is available; otherwise the chosen member's team gives it.
        tv_suspected_concussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assessmentPartListItem = new AssessmentPartListItem();
                assessmentPartListItem.setAssessmentType(AssessmentType.SUSPECTED_CONCUSSION);
                // Protocols loaded earlier by the protocol sheet are reused, so this count
                // reflects that earlier load.
                if (mProtocols == null) {
                    ServerAggregator dataSource = ServerAggregator.get();
                    if (dataSource != null) {
                        mProtocols = dataSource.getProtocolsByTeamIds(dataSource.getTeams());
                    }
                }
                // With two protocols, for example, the type stays null and selectGroupMembersPos
                // takes it from the chosen member's team.
                if (mProtocols.size() == 1) {
                    assessmentPartListItem.setProtocolType(mProtocols.stream().findFirst().get().protocolType);
                }
                isAssessmentTypeSelected = true;
                showGroupMemberSheet();
            }
        });

        dataBinding.tvGettingStarted.setOnClickListener(v -> showGettingStartedBottomSheet());
        dataBinding.tvManageYourAccount.setOnClickListener(v -> showManageYourAccountBottomSheet());
        dataBinding.tvUsingCsx.setOnClickListener(v -> showUsingCSXBottomSheet());
        dataBinding.tvConcussionAdviceHelp.setOnClickListener(v -> showConcussionAdviceAndHelpBottomSheet());

    }

    /**
     * Launches an assessment for a given player only when exactly one protocol exists and a player
     * is given; otherwise it only sets assessmentPartListItem. No event guid is put on the intent,
     * unlike setEvent.
     */
    private void startAssessment(AssessmentType assessmentType, PlayerData selectPlayerData) {
        assessmentPartListItem = new AssessmentPartListItem();
        assessmentPartListItem.setAssessmentType(assessmentType);
        if (mProtocols == null) {
            ServerAggregator dataSource = ServerAggregator.get();
            if (dataSource != null) {
                mProtocols = dataSource.getProtocolsByTeamIds(dataSource.getTeams());
            }
        }
        if (mProtocols.size() == 1) {
            assessmentPartListItem.setProtocolType(mProtocols.stream().findFirst().get().protocolType);
            if (selectPlayerData != null) {
                Intent intent = new Intent(getApplicationContext(), AssessmentNewActivity1.class);
                intent.putExtra("AssessmentType",
                        assessmentPartListItem.getAssessmentType());
                intent.putExtra("ProtocolType",
                        assessmentPartListItem.getProtocolType());
                intent.putExtra("playerId", selectPlayerData.playerId);
                intent.putExtra("playerName", selectPlayerData.getName());
                intent.putExtra("teamId", selectPlayerData.teamId);

                // The ten-minute-walk mode applies only to CSX_PROGRESS_CHECK_IN and is consumed
                // once, so the next check-in starts without it.
                if (assessmentType.equals(AssessmentType.CSX_PROGRESS_CHECK_IN) && isTenMinWalk) {
                    intent.putExtra("checkInType", "TEN_MIN_WALK");
                    isTenMinWalk = false;
                }
                startActivity(intent);
            }
        }

    }

    /**
     * Shows the return-to-play dialog. Its selection listener stores the chosen id in
     * returnedToPlayBy, and its runnable calls closeCase, which reads that id.
     */
    private void closeCaseDialog() {
        ClearedToRTPOverrideDialogFragment dialog = new ClearedToRTPOverrideDialogFragment();
        dialog.setRunnable(new Runnable() {
            @Override
            public void run() {
                closeCase();
            }
        });
        dialog.setSelectionListener(this);
        dialog.show(getSupportFragmentManager(), "rtpByOptions");
    }

    /**
     * Closes the case for mSelectedGroupMemberPlayerData, which must be set. It builds an
     * RS2_CLEARED_TO_RTP assessment under the CSX protocol id and attaches it to the player's most
     * recent event. It then stamps that event closed and saves it, submits the assessment in the
     * background, marks the player IN_PLAY locally and reloads the members. It does nothing when
     * the data source or returnedToPlayBy is missing.
     */
    private void closeCase() {
        ServerAggregator dataSource = ServerAggregator.get();
        if (dataSource != null) {
            if (returnedToPlayBy != null) {
                Assessment as = new Assessment();
                as.playerID = mSelectedGroupMemberPlayerData.playerId;
                // The member's team is the default; the chosen event's home team overrides it
                // below.
                as.teamID = mSelectedGroupMemberPlayerData.teamId;
                as.protocolId = ProtocolType.CSX.getProtocolTypeId();
                as.assessmentTypeID = AssessmentType.RS2_CLEARED_TO_RTP;
                // The version id comes from the assessment type, so changing the type also changes
                // the version.
                as.assessmentVersionID = as.assessmentTypeID.getAssessmentVersionId();
                as.playerClearedToReturnToPlayBy = returnedToPlayBy;
                as.assessmentDateTime = PrettyDate.now();

                Date maxEvent = null;
                List<OfflineCache.OfflineEvent> offlineEvents = dataSource.getPlayerEvents(mSelectedGroupMemberPlayerData.playerId, as.protocolId);
                Event event = null;
                // Pick the most recent event of the player
                for (OfflineCache.OfflineEvent offlineEvent : offlineEvents) {
                    // An event whose date fails to parse is logged and skipped, so it can never be
                    // chosen. For example, with one unparsable event and one valid event, the
                    // valid one wins.
                    try {
                        Date d = PrettyDate.ISO_FORMATTER.parse(offlineEvent.event.getEventDate());
                        if (maxEvent == null || d.after(maxEvent)) {
                            maxEvent = d;
                            event = offlineEvent.event;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (event != null) {
                    // A null home team keeps the member's team id.
                    if (event.getHomeTeamId() != null) {
                        as.teamID = event.getHomeTeamId();
                    }
                    // Only a positive event id is copied; otherwise eventId keeps its default
                    // value.
                    if (event.getId() != null && event.getId() > 0) {
                        as.eventId = event.getId();
                    }
                }
                // The event's guid is reused so that the assessment groups with that event. When
                // there is no event, or it has no guid, a random UUID gives the assessment its own
                // guid.
                if (event != null && event.getGuid() != null) {
                    as.guid = event.getGuid();
                } else {
                    as.guid = UUID.randomUUID().toString();
                }
                // The event is stamped closed and saved before the submit task starts, so the
                // local close does not depend on the upload.
                if (event != null) {
                    event.setEventClosedDate(PrettyDate.now());
                    dataSource.saveEvent(event);
                }

                SubmitAssessmentTask task = new SubmitAssessmentTask(as.guid, as);
                // Runs in the background with the player id as its single parameter; the
                // assessment itself was given to the constructor.
                task.execute(mSelectedGroupMemberPlayerData.playerId);


                // Set locally straight away, regardless of whether the submit later succeeds.
                mSelectedGroupMemberPlayerData.fitForPlayStatus = "IN_PLAY";
                dataSource.savePlayerProfile(mSelectedGroupMemberPlayerData);

                // Reloads members so later sheets are built from the saved profile.
                executeLoadDataTask();

            }
        }
    }

    /**
     * Static, so the task holds no reference to the activity, and the toast uses the application
     * context. onPreExecute is overridden with an empty body, replacing the base class's step. A
     * toast appears only when the submit reports success.
     */
    static class SubmitAssessmentTask extends SubmitAssessmentToServerTask {

        SubmitAssessmentTask(String guid, Assessment assessment) {
            super(assessment);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                Toast.makeText(MainApplication.getContext(), MainApplication.getContext().getString(R.string.assessment_submit_success), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds and shows the member sheet. The greeting uses the first space-separated word of the
     * user's full name, so "Ana Lee" greets "Ana". Rows get the most recent baseline and
     * suspected-concussion assessments for all members, looked up in one call each. The sheet
     * peeks at the full screen height and ignores taps outside it, so the dismiss row is the way
     * out.
     */
    private void showGroupMemberSheet() {
        View view = getLayoutInflater().inflate(R.layout.headguard_bottom_sheet, null);

        HeadguardBottomSheetBinding headguardBottomSheetBinding = DataBindingUtil.bind(view);
        RegularTextView intro_welcome_to_csx = view.findViewById(R.id.intro_welcome_to_csx);
        String fullName = ServerAggregator.get().getAuthDetails().getUserFullName().split(" ")[0];
        String template = getResources().getString(R.string.intro_hello_plus_name);
        String introHello = String.format(template, fullName);
        intro_welcome_to_csx.setText(introHello);
        RecyclerView recyclerView = view.findViewById(R.id.list_recylerview);
        LinearLayout bottom_sheet_dismiss = view.findViewById(R.id.bottom_sheet_dismiss);
        SearchView searchView = view.findViewById(R.id.action_search);
        searchView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), 1, false));
        // Leaving through the dismiss row abandons assessment mode and the chosen assessment, so
        // the next member tap browses instead.
        bottom_sheet_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAssessmentTypeSelected = false;
                assessmentPartListItem = null;
                groupMembersListBottomSheet.dismiss();
            }
        });
        // With a null or empty member list no adapter is set, and the sheet shows only its header.
        if (groupMemberList != null && groupMemberList.size() > 0) {
            List<Integer> playerIds = new ArrayList<>();
            groupMemberList.forEach(data -> playerIds.add(data.playerId));
            List<Assessment> mostRecentbaselineAssessment = ServerAggregator.get().getMostRecentAssessmentByPlayerIdListAndType(playerIds, AssessmentType.SCAT5_BASELINE);
            List<Assessment> mostRecentSuspectedConcussionAssessment = ServerAggregator.get().getMostRecentAssessmentByPlayerIdListAndType(playerIds, AssessmentType.SUSPECTED_CONCUSSION);
            recyclerView.setAdapter(new GroupMembersBottomSheetAdapter(groupMemberList, context, headguardBottomSheetBinding, selectGroupMembersPos, mostRecentbaselineAssessment, mostRecentSuspectedConcussionAssessment));
        }
        // The assessment sheet is closed first so that only the member sheet remains on screen
        // when the flow moves on to choosing a member.
        if (assessmentListBottomSheet != null && assessmentListBottomSheet.isShowing()) {
            assessmentListBottomSheet.dismiss();
        }
        groupMembersListBottomSheet = new BottomSheetDialog(context);
        groupMembersListBottomSheet.setContentView(view);

        // Peek height is the full screen height in pixels, so the sheet opens fully expanded
        // instead of half-way.
        int height = getResources().getDisplayMetrics().heightPixels;
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(((View) view.getParent()));
        bottomSheetBehavior.setPeekHeight(height);
        groupMembersListBottomSheet.setCanceledOnTouchOutside(false);
        groupMembersListBottomSheet.show();

    }

    /**
     * Reloads protocols for the user's teams and builds one list item per protocol. With more than
     * one, the sheet is shown for a choice. With exactly one, selectProtocolPos(0) runs at once
     * and the protocol sheet is skipped. With none, nothing is shown.
     */
    public void showProtocolBottomSheet() {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.nw_create_bottom_sheet, null);

        RecyclerView list_recylerview = bottomSheetView.findViewById(R.id.list_recylerview);
        LinearLayout bottom_sheet_dismiss = bottomSheetView.findViewById(R.id.bottom_sheet_dismiss);

        list_recylerview.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), 1, false));

        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null) {
            mProtocols = serverAggregator.getProtocolsByTeamIds(serverAggregator.getTeams());
        }
        // Items follow the Set's iteration order; selectProtocolPos indexes this same list by
        // position, so the adapter and the callback agree.
        mProtocolListItems = new ArrayList<>();
        for (Protocol p : mProtocols) {
            ProtocolListItem protocolListItem = new ProtocolListItem();
            protocolListItem.setProtocol(p);
            protocolListItem.setProtocolName(p.protocolType.getProtocolName());
            mProtocolListItems.add(protocolListItem);
        }
        if (mProtocols.size() > 1) {
            bottom_sheet_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    protocolListBottomSheet.dismiss();
                }
            });
            list_recylerview.setAdapter(new ProtocolBottomSheetAdapter(mProtocolListItems, selectProtocolPos));
            protocolListBottomSheet = new BottomSheetDialog(context);
            protocolListBottomSheet.setContentView(bottomSheetView);
            protocolListBottomSheet.show();
        } else if (mProtocols.size() == 1) {
            bottom_sheet_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    assessmentListBottomSheet.dismiss();
                }
            });

            // The second argument is not read by selectProtocolPos, so null is passed.
            selectProtocolPos.selected(0, null);

        }
    }

    /**
     * Shows the rows built by selectProtocolPos; a tap goes to selectAssessmentPos, which indexes
     * mAssessmentPartListItems by position. A new dialog is built on every call.
     */
    private void showAssessmentListBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.headguard_bottom_sheet, null);

        RegularTextView intro_welcome_to_csx = view.findViewById(R.id.intro_welcome_to_csx);
        String fullName = ServerAggregator.get().getAuthDetails().getUserFullName().split(" ")[0];
        String template = getResources().getString(R.string.intro_hello_plus_name);
        String introHello = String.format(template, fullName);
        intro_welcome_to_csx.setText(introHello);
        RegularTextView intro_welcome_to_csx_desc = view.findViewById(R.id.intro_welcome_to_csx_desc);
        intro_welcome_to_csx_desc.setText(getResources().getString(R.string.below_are_assessments));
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
     * Shows three fixed links, in enum declaration order, each starting its own activity.
     */
    private void showGettingStartedBottomSheet() {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.headguard_bottom_sheet, null);
        LinearLayout bottom_sheet_dismiss = bottomSheetView.findViewById(R.id.bottom_sheet_dismiss);
        RegularTextView intro_welcome_to_csx = bottomSheetView.findViewById(R.id.intro_welcome_to_csx);
        RegularTextView intro_welcome_to_csx_desc = bottomSheetView.findViewById(R.id.intro_welcome_to_csx_desc);
        String fullName = ServerAggregator.get().getAuthDetails().getUserFullName().split(" ")[0];
        String template = getResources().getString(R.string.intro_hello_plus_name);
        String introHello = String.format(template, fullName);
        intro_welcome_to_csx.setText(introHello);
        intro_welcome_to_csx_desc.setText(R.string.getting_started_desc);


        bottom_sheet_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gettingStartedBottomSheet.dismiss();
            }
        });
        RecyclerView list_recylerview = bottomSheetView.findViewById(R.id.list_recylerview);
        list_recylerview.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), 1, false));
        // The rows are a fresh list copied from the enum's values(), so row position equals the
        // enum constant's ordinal.
        list_recylerview.setAdapter(new GenericAdapter<GettingStartedListEnum, AssessmentHeadguardBottomSheetItemBinding>(this, new ArrayList<>(Arrays.asList(GettingStartedListEnum.values()))) {
            @Override
            public void onBindData(GettingStartedListEnum item, int position, AssessmentHeadguardBottomSheetItemBinding dataBinding) {
                dataBinding.tvName.setText(item.getName());
            }

            @Override
            public void onItemClick(GettingStartedListEnum item, int position) {

                switch (item) {
                    case JOIN_GROUP_OR_TEAM:
                        // The activity is started from the adapter's context rather than the
                        // sheet.
                        getContext().startActivity(new Intent(getContext(), JoinAGroupActivity.class));
                        break;
                    case ADD_MEMBER:
                        getContext().startActivity(new Intent(getContext(), AddPersonActivity.class));
                        break;
                    case LINK_ACCOUNTS:
                        getContext().startActivity(new Intent(getContext(), LinkAccountActivity.class));
                        break;
                }
            }

            @Override
            public int getLayoutResId() {
                return R.layout.assessment_headguard_bottom_sheet_item;
            }
        });

        gettingStartedBottomSheet = new BottomSheetDialog(context);
        gettingStartedBottomSheet.setContentView(bottomSheetView);
        gettingStartedBottomSheet.show();

    }

    /**
     * The same sheet pattern with five fixed links, adding member and group lists to the three
     * getting-started links.
     */
    private void showManageYourAccountBottomSheet() {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.headguard_bottom_sheet, null);
        RegularTextView intro_welcome_to_csx = bottomSheetView.findViewById(R.id.intro_welcome_to_csx);
        RegularTextView intro_welcome_to_csx_desc = bottomSheetView.findViewById(R.id.intro_welcome_to_csx_desc);
        String fullName = ServerAggregator.get().getAuthDetails().getUserFullName().split(" ")[0];
        String template = getResources().getString(R.string.intro_hello_plus_name);
        String introHello = String.format(template, fullName);
        intro_welcome_to_csx.setText(introHello);
        intro_welcome_to_csx_desc.setText(R.string.intro_manage_your_account_desc);

        LinearLayout bottom_sheet_dismiss = bottomSheetView.findViewById(R.id.bottom_sheet_dismiss);

        bottom_sheet_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                manageYourAccountBottomSheet.dismiss();
            }
        });
        RecyclerView list_recylerview = bottomSheetView.findViewById(R.id.list_recylerview);
        list_recylerview.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), 1, false));
        list_recylerview.setAdapter(new GenericAdapter<ManageYourAccountListEnum, AssessmentHeadguardBottomSheetItemBinding>(this, new ArrayList<>(Arrays.asList(ManageYourAccountListEnum.values()))) {
            @Override
            public void onBindData(ManageYourAccountListEnum item, int position, AssessmentHeadguardBottomSheetItemBinding dataBinding) {
                dataBinding.tvName.setText(item.getName());
            }

            @Override
            public void onItemClick(ManageYourAccountListEnum item, int position) {

                switch (item) {
                    case JOIN_GROUP_OR_TEAM:
                        getContext().startActivity(new Intent(getContext(), JoinAGroupActivity.class));
                        break;
                    case ADD_MEMBER:
                        getContext().startActivity(new Intent(getContext(), AddPersonActivity.class));
                        break;
                    case LINK_ACCOUNTS:
                        getContext().startActivity(new Intent(getContext(), LinkAccountActivity.class));
                        break;
                    case MY_MEMBERS:
                        getContext().startActivity(new Intent(getContext(), MyMembersActivity.class));
                        break;
                    case MY_GROUPS:
                        getContext().startActivity(new Intent(getContext(), MyGroupsActivity.class));
                        break;
                }
            }

            @Override
            public int getLayoutResId() {
                return R.layout.assessment_headguard_bottom_sheet_item;
            }
        });

        manageYourAccountBottomSheet = new BottomSheetDialog(context);
        manageYourAccountBottomSheet.setContentView(bottomSheetView);
        manageYourAccountBottomSheet.show();

    }

    /**
     * Each row shows a title and a description. A tap opens GeneralAdviceDetailActivity with the
     * enum constant as an extra; enums are Serializable, so they fit putExtra.
     */
    private void showUsingCSXBottomSheet() {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.headguard_bottom_sheet, null);
        RegularTextView intro_welcome_to_csx = bottomSheetView.findViewById(R.id.intro_welcome_to_csx);
        RegularTextView intro_welcome_to_csx_desc = bottomSheetView.findViewById(R.id.intro_welcome_to_csx_desc);
        String fullName = ServerAggregator.get().getAuthDetails().getUserFullName().split(" ")[0];
        String template = getResources().getString(R.string.intro_hello_plus_name);
        String introHello = String.format(template, fullName);
        intro_welcome_to_csx.setText(introHello);
        intro_welcome_to_csx_desc.setText(R.string.intro_using_csx_desc);

        LinearLayout bottom_sheet_dismiss = bottomSheetView.findViewById(R.id.bottom_sheet_dismiss);
        bottom_sheet_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                usingCSXBottomSheet.dismiss();
            }
        });
        RecyclerView list_recylerview = bottomSheetView.findViewById(R.id.list_recylerview);
        list_recylerview.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), 1, false));
        list_recylerview.setAdapter(new GenericAdapter<UsingCSXListEnum, AssessmentHeadguardBottomSheetItemBinding>(this, new ArrayList<>(Arrays.asList(UsingCSXListEnum.values()))) {
            @Override
            public void onBindData(UsingCSXListEnum item, int position, AssessmentHeadguardBottomSheetItemBinding dataBinding) {
                dataBinding.tvName.setText(item.getName());
                dataBinding.tvNameDesc.setVisibility(View.VISIBLE);
                dataBinding.tvNameDesc.setText(item.getDesc());
            }

            @Override
            public void onItemClick(UsingCSXListEnum item, int position) {
                Intent intent = new Intent(getContext(), GeneralAdviceDetailActivity.class);
                intent.putExtra(DASHBOARD_USING_CSX, item);
                getContext().startActivity(intent);
            }

            @Override
            public int getLayoutResId() {
                return R.layout.assessment_headguard_bottom_sheet_item;
            }
        });

        usingCSXBottomSheet = new BottomSheetDialog(context);
        usingCSXBottomSheet.setContentView(bottomSheetView);
        usingCSXBottomSheet.show();
    }

    /**
     * Same pattern as the using-CSX sheet, but a tap opens InfoSectionsActivity with the help enum
     * under DASHBOARD_CONCUSSION_ADVICE_HELP.
     */
    private void showConcussionAdviceAndHelpBottomSheet() {


        View bottomSheetView = getLayoutInflater().inflate(R.layout.headguard_bottom_sheet, null);
        RegularTextView intro_welcome_to_csx = bottomSheetView.findViewById(R.id.intro_welcome_to_csx);
        RegularTextView intro_welcome_to_csx_desc = bottomSheetView.findViewById(R.id.intro_welcome_to_csx_desc);
        String fullName = ServerAggregator.get().getAuthDetails().getUserFullName().split(" ")[0];
        String template = getResources().getString(R.string.intro_hello_plus_name);
        String introHello = String.format(template, fullName);
        intro_welcome_to_csx.setText(introHello);
        intro_welcome_to_csx_desc.setText(R.string.intro_concussion_advice_and_help_desc);

        LinearLayout bottom_sheet_dismiss = bottomSheetView.findViewById(R.id.bottom_sheet_dismiss);
        bottom_sheet_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                concussionAdviceAndHelpBottomSheet.dismiss();
            }
        });
        RecyclerView list_recylerview = bottomSheetView.findViewById(R.id.list_recylerview);
        list_recylerview.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), 1, false));
        list_recylerview.setAdapter(new GenericAdapter<ConcussionAdviceAndHelpEnum, AssessmentHeadguardBottomSheetItemBinding>(this, new ArrayList<>(Arrays.asList(ConcussionAdviceAndHelpEnum.values()))) {
            @Override
            public void onBindData(ConcussionAdviceAndHelpEnum item, int position, AssessmentHeadguardBottomSheetItemBinding dataBinding) {
                dataBinding.tvName.setText(item.getName());
                dataBinding.tvNameDesc.setVisibility(View.VISIBLE);
                dataBinding.tvNameDesc.setText(item.getDesc());
            }

            @Override
            public void onItemClick(ConcussionAdviceAndHelpEnum item, int position) {
                Intent intent = new Intent(getContext(), InfoSectionsActivity.class);
                intent.putExtra(DASHBOARD_CONCUSSION_ADVICE_HELP, item);
                getContext().startActivity(intent);
            }

            @Override
            public int getLayoutResId() {
                return R.layout.assessment_headguard_bottom_sheet_item;
            }
        });

        concussionAdviceAndHelpBottomSheet = new BottomSheetDialog(context);
        concussionAdviceAndHelpBottomSheet.setContentView(bottomSheetView);
        concussionAdviceAndHelpBottomSheet.show();


    }

    /**
     * Both mSelectedGroupMemberPlayerData and newEventProtocolType must be set before this call.
     * The lookup for the player's most recent open event under that protocol id runs
     * asynchronously, and its result reaches setEvent through postTaskListener.
     */
    public void createEventAndStartActivity() {
        LoadMostRecentOpenEventTask task = new LoadMostRecentOpenEventTask(postTaskListener, mSelectedGroupMemberPlayerData.playerId, newEventProtocolType.getProtocolTypeId());
        task.execute();
    }

    /**
     * Chooses the event guid and launches the assessment. An open event's guid is reused. With no
     * open event, a non-baseline assessment gets a newly saved event and its guid, while a
     * baseline gets none. For example, a suspected concussion for a player with no open event
     * creates and saves an event dated now. A baseline in the same case launches without
     * INSTANCE_EXTRA_GUID.
     */
    public void setEvent(OfflineCache.OfflineEvent event) {
        String guid = null;
        if (event != null) {
            guid = event.event.getGuid();
        }
        if (!AssessmentType.isBaselineType(assessmentPartListItem.getAssessmentType()) && event == null) {
            Event newEvent = new Event();
            // The new event takes the protocol type, player and home team from the current
            // selection, and the creator from the signed-in user.
            newEvent.setProtocolType(newEventProtocolType);
            newEvent.setGuid(UUID.randomUUID().toString());
            newEvent.setCreatedByPersonId(ServerAggregator.get().getAuthDetails().getUserPersonId());
            newEvent.setPlayerPersonId(mSelectedGroupMemberPlayerData.playerId);
            newEvent.setHomeTeamId(mSelectedGroupMemberPlayerData.teamId);
            newEvent.setEventDate(PrettyDate.now());


            // The guid passed on is the value saveEvent returns.
            guid = ServerAggregator.get().saveEvent(newEvent);

        }

        Intent intent = new Intent(getApplicationContext(), AssessmentNewActivity1.class);
        intent.putExtra("AssessmentType",
                assessmentPartListItem.getAssessmentType());
        intent.putExtra("ProtocolType",
                newEventProtocolType);

        intent.putExtra("playerId", mSelectedGroupMemberPlayerData.playerId);
        intent.putExtra("playerName", mSelectedGroupMemberPlayerData.getName());
        intent.putExtra("teamId", mSelectedGroupMemberPlayerData.teamId);
        if (guid != null) {
            intent.putExtra("INSTANCE_EXTRA_GUID", guid);
        }
        // Selection is cleared before launching, so returning to this screen starts a new flow;
        // assessmentPartListItem itself is left as it is.
        isAssessmentTypeSelected = false;
        mSelectedGroupMemberPlayerData = null;
        startActivity(intent);
    }

    /**
     * Horizontal carousel built from ConcussionAdviceEnum in declaration order. A tap opens
     * InfoSectionsActivity with the constant under DASHBOARD_CONCUSSION_ADVICE.
     */
    private void initConcussionAdviceView() {
        dataBinding.rcConcussionAdvice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dataBinding.rcConcussionAdvice.setAdapter(new GenericAdapter<ConcussionAdviceEnum, DashboardHeadguardConcussionAdviceItemBinding>(this, new ArrayList<>(Arrays.asList(ConcussionAdviceEnum.values()))) {
            @Override
            public void onBindData(ConcussionAdviceEnum item, int position, DashboardHeadguardConcussionAdviceItemBinding dataBinding) {
                dataBinding.concussionAdviceTitle.setText(item.getName());
                dataBinding.concussionAdviceContent.setText(item.getContent());
                dataBinding.concussionAdviceDesc.setText(item.getDescription());
            }

            @Override
            public void onItemClick(ConcussionAdviceEnum item, int position) {
                Intent intent = new Intent(getContext(), InfoSectionsActivity.class);
                intent.putExtra(DASHBOARD_CONCUSSION_ADVICE, item);
                getContext().startActivity(intent);
            }

            @Override
            public int getLayoutResId() {
                return R.layout.dashboard_headguard_concussion_advice_item;
            }

        });
    }

    /**
     * Fetches all player data off the main thread and stores it on the activity with duplicates
     * removed. The weak reference lets a finished activity be collected while the task runs; when
     * it is gone, the result is dropped. Without a data source the result is an empty list, and
     * groupMemberList becomes empty.
     */
    private static class LoadDataTask extends AsyncTask<Void, Void, List<PlayerData>> {

        private WeakReference<DashboardForHeadGuardActivity> contextRef;


        LoadDataTask(DashboardForHeadGuardActivity context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<PlayerData> doInBackground(Void... nothings) {
            ServerAggregator dataSource = ServerAggregator.get();
            if (dataSource != null) {
                return dataSource.getAllPlayerData();
            } else {
                return new ArrayList<>();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(List<PlayerData> result) {
            if (result != null) {


                final DashboardForHeadGuardActivity activity = contextRef.get();
                if (activity != null) {
                    // A new list replaces the old one, so a reload never mixes old and new
                    // entries.
                    activity.groupMemberList = new ArrayList<>();
                    // Keep only the first entry for each player id
                    boolean isDuplicate = false;
                    for (PlayerData playerData : result) {
                        if (activity.groupMemberList.size() > 0) {
                            isDuplicate = false;
                            for (PlayerData mPlayerData : activity.groupMemberList) {
                                // Compared with equals, so boxed ids match by value rather than by
                                // identity. Each check scans the kept list, so the cost grows with
                                // the square of the count.
                                if (playerData.playerId.equals(mPlayerData.playerId)) {
                                    isDuplicate = true;
                                    break;
                                }
                            }
                        }
                        if (isDuplicate) {
                            continue;
                        }
                        activity.groupMemberList.add(playerData);
                    }

                }

            }
        }
    }

    /**
     * An AsyncTask instance can execute only once, so each call builds a new task and overwrites
     * the field.
     */
    private void executeLoadDataTask() {
        loadDataTask = new LoadDataTask(this);
        loadDataTask.execute();
    }

    /**
     * Only a non-null INSTITUTIONAL user type shows the switch dialog; every other type stays on
     * this screen.
     */
    private void checkUserType() {
        if (ServerAggregator.get().getAuthDetails().getUserType() != null &&
                ServerAggregator.get().getAuthDetails().getUserType().equals(UserType.INSTITUTIONAL)) {
            showSwitchToEliteDialog();
        }
    }

    /**
     * Sets up views that onCreate depends on. It loads the two illustrations from drawables
     * through Picasso and shows the expandable drawer list instead of the plain one. It greets the
     * user by first name and loads the drawer items. Pulling the refresh layout calls syncData.
     */
    private void initView() {
        ImageView dashboard_group_version_pick_task_illustration = findViewById(R.id.dashboard_group_version_pick_task_illustration);
        Picasso.get().load(R.drawable.pick_task).into(dashboard_group_version_pick_task_illustration);
        ImageView dashboard_group_version_add_baseline_illustration = findViewById(R.id.dashboard_group_version_add_baseline_illustration);
        Picasso.get().load(R.drawable.add_a_baseline).into(dashboard_group_version_add_baseline_illustration);
        img_user = (ImageView) findViewById(R.id.img_user);
        drawerItemExpandableListView = (ExpandableListView) findViewById(R.id.list_expandable);
        drawerItemExpandableListView.setVisibility(View.VISIBLE);
        ((ListView) findViewById(R.id.list)).setVisibility(View.GONE);
        tv_build_version_name = (TextView) findViewById(R.id.build_version_name);
        // The label text is a formatted string resource with the build name as its argument.
        tv_build_version_name.setText(getResources().getString(R.string.dashboard_group_build_version_name, "CSX 0.77"));

        // The view with id tv_continue serves as the suspected-concussion button.
        tv_suspected_concussion = (TextView) findViewById(R.id.tv_continue);

        dataBinding.tvName.setText(ServerAggregator.get().getAuthDetails().getUserFullName().split(" ")[0]);
        // Items and sub-items must be loaded here, before onCreate builds the drawer adapter from
        // them.
        DrawerItems.loadDrawerItemsForHeadGuard(context);
        DrawerItems.loadDrawerSubItemsForHeadGuard(context);

        swipeRefreshLayout = findViewById(R.id.pullToRefreshGroupDashboard);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(this::syncData);
    }

    /**
     * Starts a full sync only when connected and shows the spinner. The spinner is turned off by
     * onRefreshComplete when a sync-finished broadcast arrives. When offline, only a toast is
     * shown.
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

    /**
     * The sync receiver is registered here each time the activity resumes (registering drops the
     * earlier registration) and unregistered in onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on every resume, and the receiver relies on it to hear the sync
        // broadcasts that stop the spinner.
        OfflineSyncService.registerForSyncBroadcast(DashboardForHeadGuardActivity.this, mDataSyncBroadcastReceiver);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onResume, matching its lifetime to this activity.
        OfflineSyncService.unregisterForSyncBroadcast(DashboardForHeadGuardActivity.this, mDataSyncBroadcastReceiver);
        finish();
    }


    /**
     * Records the tapped position for onDrawerClosed, which opens the screen once the drawer has
     * closed.
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            dataBinding.drawerLayout.closeDrawers();
            mDrawerItemClicked = true;
            mDrawerPosition = position;
        }
    }

    /**
     * Only settings, profiles and logout act. Settings leads to the clear-data dialog and profiles
     * opens AllPlayerProfileActivity. The other screens listed here are no-ops.
     */
    private void openScreen(int nameResId) {

        if (nameResId == R.string.SCREEN_SETTINGS) {
            offlineDataClear();
        } else if (nameResId == R.string.SCREEN_DASHBOARD) {
        } else if (nameResId == R.string.SCREEN_BASELINES) {
        } else if (nameResId == R.string.SCREEN_PROFILES) {
            startActivity(new Intent(getApplicationContext(), AllPlayerProfileActivity.class));
        } else if (nameResId == R.string.SCREEN_SETTINGS_CLEAR_DATA) {
        } else if (nameResId == R.string.SCREEN_MADDOCKS) {
        } else if (nameResId == R.string.SCREEN_LOGOUT) {
            logout();
        }

    }


    /**
     * Asks before clearing. On proceed it cleans the offline cache for the lower-cased user name,
     * deletes the stored auth details and logs out. Cancel only closes the dialog.
     */
    public void offlineDataClear() {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.offline_data_clear_title))
                .setMessage(getResources().getString(R.string.offline_data_clear_message))
                .setPositiveButton(getResources().getText(R.string.generic_proceed),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ServerAggregator dataSource = ServerAggregator.get();
                                if (dataSource != null) {
                                    // The user name is lower-cased before it is passed to clean.
                                    String username = dataSource.getAuthDetails().getUserName().toLowerCase();
                                    dataSource.getOfflineCache().clean(username);
                                    dataSource.deleteAuthDetails();
                                }
                                dialog.dismiss();
                                logout();
                            }
                        })
                .setNegativeButton(getResources().getText(R.string.generic_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create().show();
    }


    /**
     * Has only an OK button. OK opens DashboardActivity and finishes this activity, so back does
     * not return here.
     */
    private void showSwitchToEliteDialog() {
        new AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage(getResources().getString(R.string.switch_to_elite_message))
                .setPositiveButton(getResources().getText(R.string.generic_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(DashboardForHeadGuardActivity.this, DashboardActivity.class));
                                DashboardForHeadGuardActivity.this.finish();
                            }
                        })
                .create().show();
    }


    /**
     * Sync is cancelled before the offline database is closed (when the SQLite helper was opened
     * at all), so no sync keeps writing to it. The login screen is started with CLEAR_TOP.
     */
    public void logout() {
        MainApplication.cancelAllSync();
        if (OfflineCacheDbHelper.getInstance() != null)
            OfflineCacheDbHelper.getInstance().close();
        Intent intent = new Intent(getApplicationContext(), LoginNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Lets a caller set the baseline mode that selectProtocolPos reads when it filters assessment
     * types.
     */
    public void setCreateBaseline(boolean createBaseline) {
        isCreateBaseline = createBaseline;
    }


    /**
     * Called from the sync receiver to stop the spinner started by syncData or by the pull
     * gesture.
     */
    private void onRefreshComplete() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Rows of the getting-started sheet. Declaration order is row order, and each constant holds
     * only a title string resource id.
     */
    private enum GettingStartedListEnum {
        JOIN_GROUP_OR_TEAM(R.string.intro_fragment_quick_links_join_group_title),
        ADD_MEMBER(R.string.intro_fragment_quick_links_add_member_title),
        LINK_ACCOUNTS(R.string.intro_fragment_quick_links_link_account_title);

        final int nameId;


        GettingStartedListEnum(int nameId) {
            this.nameId = nameId;

        }

        public int getName() {
            return nameId;
        }

    }

    /**
     * Rows of the manage-account sheet. The first three constants repeat the getting-started links
     * and the titles they show.
     */
    private enum ManageYourAccountListEnum {
        JOIN_GROUP_OR_TEAM(R.string.intro_fragment_quick_links_join_group_title),
        ADD_MEMBER(R.string.intro_fragment_quick_links_add_member_title),
        LINK_ACCOUNTS(R.string.intro_fragment_quick_links_link_account_title),
        MY_MEMBERS(R.string.intro_fragment_quick_links_my_member_title),
        MY_GROUPS(R.string.intro_fragment_quick_links_my_group_title);

        final int nameId;


        ManageYourAccountListEnum(int nameId) {
            this.nameId = nameId;

        }

        public int getName() {
            return nameId;
        }

    }

    /**
     * Public because constants are put on intents under DASHBOARD_USING_CSX. Each constant holds
     * title, description and detail string ids; the sheet shows title and description.
     */
    public enum UsingCSXListEnum {
        BASELINE_ASX(R.string.intro_fragment_quick_links_baseline_asx, R.string.intro_fragment_quick_links_baseline_asx_desc, R.string.intro_fragment_quick_links_baseline_asx_detail),
        LOGGING_A_SUSPECTED_CONCUSSION(R.string.intro_fragment_quick_links_logging_sus_con, R.string.intro_fragment_quick_links_logging_sus_con_desc, R.string.intro_fragment_quick_links_logging_sus_con_detail),
        DAY_OF_INJURY_SYMPTOMS(R.string.intro_fragment_quick_links_day_of_injury_symp, R.string.intro_fragment_quick_links_day_of_injury_symp_desc, R.string.intro_fragment_quick_links_day_of_injury_symp_detail),
        CHECK_IN(R.string.intro_fragment_quick_links_check_in, R.string.intro_fragment_quick_links_check_in_desc, R.string.intro_fragment_quick_links_check_in_detail),
        DAILY_SYMPTOM_TRACKING(R.string.intro_fragment_quick_links_daily_symp_tracking, R.string.intro_fragment_quick_links_daily_symp_tracking_desc, R.string.intro_fragment_quick_links_daily_symp_tracking_detail),
        RETURN_TO_PLAY_STAGES(R.string.intro_fragment_quick_links_daily_rtp_stages, R.string.intro_fragment_quick_links_daily_rtp_stages_desc, R.string.intro_fragment_quick_links_daily_rtp_stages_detail),
        PARENT_REPORTS(R.string.intro_fragment_quick_links_daily_parent_reports, R.string.intro_fragment_quick_links_daily_parent_reports_desc, R.string.intro_fragment_quick_links_daily_parent_reports_detail),
        CLOSING_AN_INJURY(R.string.intro_fragment_quick_links_daily_closing_an_injury, R.string.intro_fragment_quick_links_daily_closing_an_injury_desc, R.string.intro_fragment_quick_links_daily_closing_an_injury_detail),
        CSX_GP_CODE(R.string.intro_fragment_quick_links_daily_csx_gp_code, R.string.intro_fragment_quick_links_daily_csx_gp_code_desc, R.string.intro_fragment_quick_links_daily_csx_gp_code_detail);

        final int nameId;
        final int descId;
        final int detailId;


        UsingCSXListEnum(int nameId, int descId, int detailId) {
            this.nameId = nameId;
            this.descId = descId;
            this.detailId = detailId;

        }

        public int getName() {
            return nameId;
        }

        public int getDesc() {
            return descId;
        }

        public int getDetail() {
            return detailId;
        }
    }

    /**
     * Public because constants travel as intent extras under DASHBOARD_CONCUSSION_ADVICE_HELP.
     * Each constant holds title, description, detail string ids and an illustration drawable id.
     */
    public enum ConcussionAdviceAndHelpEnum {

        FIVE_R_OF_CONCUSSION(R.string.intro_fragment_quick_links_five_r_of_concussion, R.string.intro_fragment_quick_links_five_r_of_concussion_desc, R.string.intro_fragment_quick_links_five_r_of_concussion_detail, R.drawable.info_six_rs_of_concussion),
        EMERGENCY_SIGNS_AND_SYMP(R.string.intro_fragment_quick_links_signs_and_symp, R.string.intro_fragment_quick_links_signs_and_symp_desc, R.string.intro_fragment_quick_links_signs_and_symp_detail, R.drawable.info_emergency_signs_and_symptoms),
        YOU_HAVE_A_CONCUSSION_NOW_WHAT(R.string.intro_fragment_info_you_have_a_concussion_now_what, R.string.intro_fragment_info_you_have_a_concussion_now_what_desc, R.string.intro_fragment_info_you_have_a_concussion_now_what_detail, R.drawable.info_you_have_a_concussion_now_what),
        RECOVERY_TIPS(R.string.intro_fragment_quick_links_recovery_tips, R.string.intro_fragment_quick_links_recovery_tips_desc, R.string.intro_fragment_quick_links_recovery_tips_detail, R.drawable.info_recovery_tips_from_a_concussion),
        ROAD_TO_RECOVERY(R.string.intro_fragment_info_road_to_recovery, R.string.intro_fragment_info_road_to_recovery_desc, R.string.intro_fragment_info_road_to_recovery_detail, R.drawable.info_road_to_recovery),
        CONCUSSION_FACTS(R.string.intro_fragment_quick_links_concussion_facts, R.string.intro_fragment_quick_links_concussion_facts_desc, R.string.intro_fragment_quick_links_concussion_facts_detail, R.drawable.info_concussion_facts),
        CONCUSSION_AND_SCHOOL(R.string.intro_fragment_quick_links_concussion_and_school, R.string.intro_fragment_quick_links_concussion_and_school_desc, R.string.intro_fragment_quick_links_concussion_and_school_detail, R.drawable.info_concussion_and_schools),
        RETURN_TO_LEARN(R.string.intro_fragment_quick_links_concussion_return_to_learn, R.string.intro_fragment_quick_links_concussion_return_to_learn_desc, R.string.intro_fragment_quick_links_concussion_return_to_learn_detail, R.drawable.info_return_to_learn),
        RETURN_TO_PLAY(R.string.intro_fragment_quick_links_concussion_return_to_play, R.string.intro_fragment_quick_links_concussion_return_to_play_desc, R.string.intro_fragment_quick_links_concussion_return_to_play_detail, R.drawable.info_return_to_play);

        final int nameId;
        final int descId;
        final int detailId;
        final int imgSourceId;


        ConcussionAdviceAndHelpEnum(int nameId, int descId, int detailId, int resDrawableId) {
            this.nameId = nameId;
            this.descId = descId;
            this.detailId = detailId;
            this.imgSourceId = resDrawableId;
        }

        public int getName() {
            return nameId;
        }

        public int getDesc() {
            return descId;
        }

        public int getImgSourceId() { return imgSourceId; }

        public int getDetail() {return detailId;}

    }

    /**
     * Implements the advice interface declared in DashboardForGroupVersionActivity, so the
     * overridden getters come from that interface. The carousel binds the title, content and
     * description ids, and each constant also carries a detail string id and a drawable id.
     */
    public enum ConcussionAdviceEnum implements DashboardForGroupVersionActivity.AdviceEnum {
        CONCUSSION_ADVICE_RETURNING_TO_PLAY(R.string.title_concussion_advice_returning_to_play, R.string.content_concussion_advice_returning_to_play, R.string.desc_concussion_advice_returning_to_play, R.string.dashboard_general_advice_return_to_play_content, R.drawable.info_return_to_play),
        CONCUSSION_ADVICE_FIVE_R(R.string.title_concussion_advice_five_r, R.string.content_concussion_advice_five_r, R.string.desc_concussion_advice_five_r, R.string.dashboard_concussion_advice_five_r_detail, R.drawable.info_six_rs_of_concussion),
        CONCUSSION_ADVICE_LOGGING_A_SUS_CON(R.string.title_concussion_advice_logging_a_sus_con, R.string.content_concussion_advice_logging_a_sus_con, R.string.desc_concussion_advice_logging_a_sus_con, R.string.dashboard_concussion_advice_logging_a_sus_con_detail, R.drawable.info_logging_suspected_concussion);

        final int nameId;
        final int contentId;
        final int descriptionId;
        final int detailId;
        final int imgSourceId;

        ConcussionAdviceEnum(int nameId, int contentId, int descriptionId, int detailId, int resDrawableId) {
            this.nameId = nameId;
            this.contentId = contentId;
            this.descriptionId = descriptionId;
            this.detailId = detailId;
            this.imgSourceId = resDrawableId;
        }

        @Override
        public int getName() {
            return nameId;
        }

        @Override
        public int getDescription() {
            return descriptionId;
        }

        @Override
        public int getContent() {
            return contentId;
        }

        public int getDetail() {return detailId;}

        public int getImgSourceId() {return imgSourceId;}
    }

    /**
     * Plain holder of three advice strings, each with a getter and a setter.
     */
    private class ConcussionAdvice {
        private String generalAdviceTitle, generalAdviceContent, generalAdviceDesc;

        public String getGeneralAdviceTitle() {
            return generalAdviceTitle;
        }

        public void setGeneralAdviceTitle(String generalAdviceTitle) {
            this.generalAdviceTitle = generalAdviceTitle;
        }

        public String getGeneralAdviceContent() {
            return generalAdviceContent;
        }

        public void setGeneralAdviceContent(String generalAdviceContent) {
            this.generalAdviceContent = generalAdviceContent;
        }

        public String getGeneralAdviceDesc() {
            return generalAdviceDesc;
        }

        public void setGeneralAdviceDesc(String generalAdviceDesc) {
            this.generalAdviceDesc = generalAdviceDesc;
        }
    }
}
