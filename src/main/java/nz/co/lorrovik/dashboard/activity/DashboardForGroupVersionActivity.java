/*
 * Runs a group dashboard with two tabs: the signed-in user's own view, with general advice and
 * action cards, and a selected group member's view, with personal advice, an assessment count,
 * home exercises and assessment cards. Member data is loaded off the main thread by LoadDataTask
 * into groupMemberList, and it is reloaded when a sync-finished broadcast arrives or a case is
 * closed. Starting an assessment chains bottom sheets: protocol, then assessment type, then
 * member. Then LoadMostRecentOpenEventTask looks for an open event, and setEvent reuses it or
 * creates one before AssessmentNewActivity1 starts. The fields assessmentPartListItem,
 * isAssessmentTypeSelected, mSelectedGroupMemberPlayerData and newEventProtocolType carry the
 * user's choices across these sheets and the asynchronous callback. Closing a case goes through
 * the return-to-play dialog, whose choice arrives in onSelection before closeCase submits a
 * cleared-to-return assessment.
 */
package nz.co.lorrovik.dashboard.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import nz.co.lorrovik.activities.HomeExerciseListDetailActivity;
import nz.co.lorrovik.activities.LoginNewActivity;
import nz.co.lorrovik.activities.PlayerHistoryActivity;
import nz.co.lorrovik.activities.PlayerInfoActivity;
import nz.co.lorrovik.adapters.AssessmentBottomSheetAdapter;
import nz.co.lorrovik.adapters.GroupMembersBottomSheetAdapter;
import nz.co.lorrovik.adapters.ItemAdapter;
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
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.task.LoadMostRecentOpenEventTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.datasource.task.SubmitAssessmentToServerTask;
import nz.co.lorrovik.dialogfragments.ClearedToRTPOverrideDialogFragment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.impacthub.databinding.DashboardContentGroupVersionBinding;
import nz.co.lorrovik.impacthub.databinding.DashboardGroupMemberHomeExerciseItemBinding;
import nz.co.lorrovik.impacthub.databinding.HeadguardBottomSheetBinding;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.model.AssessmentPartListItem;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.model.ProtocolListItem;
import nz.co.lorrovik.util.Connectivity;
import nz.co.lorrovik.util.DrawerItems;
import nz.co.lorrovik.util.PrettyDate;
import nz.co.lorrovik.util.Utils;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Dashboard for group version screen
 */
public class DashboardForGroupVersionActivity extends AppCompatActivity implements ClearedToRTPOverrideDialogFragment.OnSelectionListener {
    /**
     * Log tag for the sync receiver. getClass() gives the runtime class, so a subclass would log
     * under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds this activity. It is used as the Context for the bottom sheets and the member adapter.
     */
    private Context context;
    private TextView tv_build_version_name, tv_suspected_concussion;
    /**
     * Assigned only in the team chooser of the assessment-count click. The chosen id is then read
     * back into the history intent.
     */
    private int teamId;
    private ImageView img_user;

    //Navigation Drawer
    public ListView drawerItemListView;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Set by DrawerItemClickListener and consumed in onDrawerClosed. Together with
     * mDrawerPosition, it delays navigation until the drawer has finished closing.
     */
    boolean mDrawerItemClicked = false;
    int mDrawerPosition = 0;

    /**
     * Filled by LoadDataTask.onPostExecute and replaced on every reload. It stays null until the
     * first load finishes.
     */
    private ArrayList<PlayerData> groupMemberList;
    /**
     * Assigned from groupMemberList each time a member sheet is built with data, and read by
     * selectGroupMembersPos.
     */
    private ArrayList<PlayerData> shownGroupMemberList;
    /**
     * Cards for the current-person tab. The list is built once in onCreate from GeneralAdviceEnum.
     */
    private List<GeneralAdvice> generalAdviceList;
    /**
     * Cards for the member view. The list is rebuilt each time a member is shown.
     */
    private List<GeneralAdvice> groupMemberPersonalAdviceList;

    /**
     * Rebuilt by showProtocolBottomSheet in the iteration order of mProtocols. The position
     * reported by the protocol adapter indexes into it.
     */
    private  List<ProtocolListItem> mProtocolListItems;
    /**
     * Protocols across all of the user's teams. showProtocolBottomSheet reloads it on every call,
     * while startAssessment and the suspected-concussion click load it only while it is still
     * null.
     */
    private Set<Protocol> mProtocols;
    /**
     * The pending assessment choice, holding a type and sometimes a protocol. It is read by
     * selectGroupMembersPos and setEvent, and it is set to null when the member sheet is dismissed
     * by its button or cancelled.
     */
    private AssessmentPartListItem assessmentPartListItem;
    /**
     * Built by selectProtocolPos, shown by the assessment sheet and indexed by
     * selectAssessmentPos, so it must be built before that sheet opens.
     */
    private List<AssessmentPartListItem> mAssessmentPartListItems;
    /**
     * The member whose view is shown. It is null on the current-person tab. The assessment cards
     * check it before starting anything.
     */
    private PlayerData mSelectedGroupMemberPlayerData;

    /**
     * True once an assessment type is chosen and a member is awaited. It makes a member pick start
     * the event flow instead of only opening the member's view.
     */
    private boolean isAssessmentTypeSelected = false;
    /**
     * Protocol used both for the open-event lookup and for the assessment intent. It is always set
     * just before createEventAndStartActivity is called.
     */
    private ProtocolType newEventProtocolType;

    /**
     * Each show method builds a new dialog and overwrites its field. A dismiss handler therefore
     * acts on the most recent sheet of that kind.
     */
    private BottomSheetDialog protocolListBottomSheet;
    private BottomSheetDialog assessmentListBottomSheet;
    private BottomSheetDialog groupMembersListBottomSheet;
    /**
     * Replaced by a new task on each call to executeLoadDataTask.
     */
    private LoadDataTask loadDataTask;
    DashboardContentGroupVersionBinding dataBinding;
    /**
     * Set by the ten-minute walk card. startAssessment reads it and clears it when it builds the
     * intent, adding a checkInType extra to a progress check-in.
     */
    private boolean isTenMinWalk = false;
    /**
     * Decides how selectProtocolPos filters protocol components: only baseline types when true,
     * and every type except cleared-to-return when false.
     */
    private boolean isCreateBaseline = false;
    /**
     * Return-to-play choice from the dialog, delivered through onSelection. closeCase does nothing
     * while it is null.
     */
    private String returnedToPlayBy;
    /**
     * Pull-to-refresh container. Its spinner is stopped by onRefreshComplete when a sync broadcast
     * arrives.
     */
    private SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Sets the layout through data binding before initView, because initView and the listeners
     * below look up views in that layout. Member loading starts here, but the listeners are
     * attached without waiting for it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        dataBinding = DataBindingUtil.setContentView(this, R.layout.dashboard_content_group_version);
        initView();
        // Starts the asynchronous member load. groupMemberList is still null when this returns, so
        // a member sheet opened very early has no adapter.
        executeLoadDataTask();
        initGeneralAdviceView();

        //ActionBar toggle button (Hamburger menu)
        drawerToggle = new ActionBarDrawerToggle(this, dataBinding.drawerLayout, null, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            // The flag is cleared before openScreen runs. A later close of the drawer without a
            // tap therefore does not repeat the navigation.
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                if (mDrawerItemClicked) {
                    mDrawerItemClicked = false;
                    openScreen(DrawerItems.getResIdByPos(mDrawerPosition));
                }
            }
        };
        dataBinding.drawerLayout.setDrawerListener(drawerToggle);
        // Posted so syncState runs after the drawer layout is attached, letting the toggle match
        // the drawer's open or closed state.
        dataBinding.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });

        // Hides the current-person description while scrolling down once the marker view above the
        // advice cards has left the visible area. It shows the description again while scrolling
        // up once the marker is back in view.
        dataBinding.dashboardGroupVersionCurrentPersonScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect rect = new Rect();
                // getHitRect only fills rect. getLocalVisibleRect below overwrites it, and only
                // its boolean result, whether any part of the marker is visible, is used.
                dataBinding.dashboardGroupVersionCurrentPersonScrollView.getHitRect(rect);
                // scroll down
                if (scrollY > oldScrollY) {
                    if(!dataBinding.viewAboveGeneralAdvice.getLocalVisibleRect(rect)) {
                        if(dataBinding.tvCurrentPersonDesc.isShown()) {
                            Utils.hideView(dataBinding.tvCurrentPersonDesc);
                        }
                    }
                } else if (scrollY < oldScrollY) {
                    if(dataBinding.viewAboveGeneralAdvice.getLocalVisibleRect(rect)) {
                        if(!dataBinding.tvCurrentPersonDesc.isShown()) {
                            dataBinding.tvCurrentPersonDesc.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Hides the member assessment view when a downward scroll crosses the combined height of
        // the assessment and check-in views. It shows the view again when an upward scroll crosses
        // the assessment view's height alone.
        dataBinding.dashboardGroupVersionMemberScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect rect = new Rect();
                rect.offset(0, dataBinding.groupMemberAssessmentView.getMeasuredHeight());
                // Example: with an assessment view 300 px high and a check-in 200 px high, the
                // threshold is 500. Scrolling from 480 to 520 hides the view, and a jump from 400
                // to 800 hides it too.
                int assessmentViewCheckInViewHeight =  dataBinding.groupMemberAssessmentView.getMeasuredHeight() + dataBinding.groupMemberCheckIn.getMeasuredHeight();
                 // scroll down
                 if (scrollY > oldScrollY) {
                     // Both comparisons are strict, so a scroll that stops exactly on the
                     // threshold, such as 480 to 500 with the numbers above, leaves the view
                     // visible.
                     if(oldScrollY < assessmentViewCheckInViewHeight && scrollY > assessmentViewCheckInViewHeight) {
                         if(dataBinding.groupMemberAssessmentView.isShown()) {
                             dataBinding.groupMemberAssessmentView.setVisibility(View.GONE);
                         }
                     }
                 } else if (scrollY < oldScrollY) {// Scroll up.
                     // The show threshold is the smaller one, 300 in the example, so the view
                     // reappears only when scrolling from above 300 to below it. Between 300 and
                     // 500 its visibility does not change.
                     if(oldScrollY >  dataBinding.groupMemberAssessmentView.getMeasuredHeight() && scrollY < dataBinding.groupMemberAssessmentView.getMeasuredHeight()){
                         if(!dataBinding.groupMemberAssessmentView.isShown()) {
                             dataBinding.groupMemberAssessmentView.setVisibility(View.VISIBLE);
                         }
                     }
                 }
            }
        });

        // A horizontal list with one item per category, in the enum's declaration order, so the
        // all-exercises item comes last.
        dataBinding.groupMemberExerciseRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        dataBinding.groupMemberExerciseRecyclerview.setAdapter(new GenericAdapter<GroupMemberHomeExercisesCategoriesEnum, DashboardGroupMemberHomeExerciseItemBinding>(this,
                new ArrayList<>(Arrays.asList(GroupMemberHomeExercisesCategoriesEnum.values()))) {

            // The all-exercises item swaps to its own layout and sets no text. Every other item
            // shows its name and description by string resource id. Only smooth pursuits, saccades
            // and stretches set a background drawable, and the other branches leave the background
            // as it is.
            @Override
            public void onBindData(GroupMemberHomeExercisesCategoriesEnum item, int position, DashboardGroupMemberHomeExerciseItemBinding dataBinding1) {
                if (item.equals(GroupMemberHomeExercisesCategoriesEnum.GROUP_MEMBER_HOME_EXERCISES_ALL_EXERCISES)) {
                    dataBinding1.groupMemberHomeExerciseLayoutSingleExercise.setVisibility(View.GONE);
                    dataBinding1.groupMemberHomeExerciseLayoutAllExercise.setVisibility(View.VISIBLE);
                } else if (item.equals(GroupMemberHomeExercisesCategoriesEnum.GROUP_MEMBER_HOME_EXERCISES_SMOOTH_PURSUITS)) {
                    dataBinding1.groupMemberHomeExerciseLayoutSingleExercise.setBackground(getDrawable(R.drawable.smooth_pursuits));
                    dataBinding1.groupMemberHomeExerciseLayoutSingleExercise.setVisibility(View.VISIBLE);
                    dataBinding1.groupMemberHomeExerciseLayoutAllExercise.setVisibility(View.GONE);
                    // getName returns an int, so setText(int) resolves it as a string resource
                    // rather than showing the number.
                    dataBinding1.tvGroupMemberHomeExercise.setText(item.getName());
                    dataBinding1.tvGroupMemberHomeExerciseDesc.setText(item.getDescription());
                } else if (item.equals(GroupMemberHomeExercisesCategoriesEnum.GROUP_MEMBER_HOME_EXERCISES_SACCADES_PURSUITS)) {
                    dataBinding1.groupMemberHomeExerciseLayoutSingleExercise.setBackground(getDrawable(R.drawable.saccades_pursuits_exercises));
                    dataBinding1.groupMemberHomeExerciseLayoutSingleExercise.setVisibility(View.VISIBLE);
                    dataBinding1.groupMemberHomeExerciseLayoutAllExercise.setVisibility(View.GONE);
                    dataBinding1.tvGroupMemberHomeExercise.setText(item.getName());
                    dataBinding1.tvGroupMemberHomeExerciseDesc.setText(item.getDescription());
                } else if (item.equals(GroupMemberHomeExercisesCategoriesEnum.GROUP_MEMBER_HOME_EXERCISES_CONVERGENCE)) {
                    dataBinding1.groupMemberHomeExerciseLayoutSingleExercise.setVisibility(View.VISIBLE);
                    dataBinding1.groupMemberHomeExerciseLayoutAllExercise.setVisibility(View.GONE);
                    dataBinding1.tvGroupMemberHomeExercise.setText(item.getName());
                    dataBinding1.tvGroupMemberHomeExerciseDesc.setText(item.getDescription());
                } else if (item.equals(GroupMemberHomeExercisesCategoriesEnum.GROUP_MEMBER_HOME_EXERCISES_VESTIBULAR_OCULAR_REFLEX)) {
                    dataBinding1.groupMemberHomeExerciseLayoutSingleExercise.setVisibility(View.VISIBLE);
                    dataBinding1.groupMemberHomeExerciseLayoutAllExercise.setVisibility(View.GONE);
                    dataBinding1.tvGroupMemberHomeExercise.setText(item.getName());
                    dataBinding1.tvGroupMemberHomeExerciseDesc.setText(item.getDescription());
                } else if (item.equals(GroupMemberHomeExercisesCategoriesEnum.GROUP_MEMBER_HOME_EXERCISES_VISUAL_MOTION_SENSITIVITY)) {
                    dataBinding1.groupMemberHomeExerciseLayoutSingleExercise.setVisibility(View.VISIBLE);
                    dataBinding1.groupMemberHomeExerciseLayoutAllExercise.setVisibility(View.GONE);
                    dataBinding1.tvGroupMemberHomeExercise.setText(item.getName());
                    dataBinding1.tvGroupMemberHomeExerciseDesc.setText(item.getDescription());
                } else if (item.equals((GroupMemberHomeExercisesCategoriesEnum.GROUP_MEMBER_HOME_EXERCISES_STRETCHES))) {
                    dataBinding1.groupMemberHomeExerciseLayoutSingleExercise.setBackground(getDrawable(R.drawable.stretches));
                    dataBinding1.groupMemberHomeExerciseLayoutSingleExercise.setVisibility(View.VISIBLE);
                    dataBinding1.groupMemberHomeExerciseLayoutAllExercise.setVisibility(View.GONE);
                    dataBinding1.tvGroupMemberHomeExercise.setText(item.getName());
                    dataBinding1.tvGroupMemberHomeExerciseDesc.setText(item.getDescription());
                } else {
                    dataBinding1.groupMemberHomeExerciseLayoutSingleExercise.setVisibility(View.VISIBLE);
                    dataBinding1.groupMemberHomeExerciseLayoutAllExercise.setVisibility(View.GONE);
                    dataBinding1.tvGroupMemberHomeExercise.setText(item.getName());
                    dataBinding1.tvGroupMemberHomeExerciseDesc.setText(item.getDescription());
                }

            }

            @Override
            public int getLayoutResId() {
                return R.layout.dashboard_group_member_home_exercise_item;
            }

            // The enum constant goes into the intent as a Serializable extra under
            // DASHBOARD_HOME_EXERCISE_LIST, which the detail screen reads by that key.
            @Override
            public void onItemClick(GroupMemberHomeExercisesCategoriesEnum item, int position) {
                Intent intent = new Intent(getContext(), HomeExerciseListDetailActivity.class);
                intent.putExtra(DASHBOARD_HOME_EXERCISE_LIST, item);
                startActivity(intent);
            }

        });

        // The avatar opens the navigation drawer from the start edge.
        img_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBinding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // DrawerItems.items must already be filled. initView calls DrawerItems.loadDrawerItems
        // before this point in onCreate.
        ItemAdapter adapter = new ItemAdapter(this, R.layout.menu_list_item, DrawerItems.items);
        drawerItemListView.setAdapter(adapter);
        drawerItemListView.setOnItemClickListener(new DrawerItemClickListener());

        dataBinding.tvAllPlayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabCurrentPersonClicked();
            }
        });

        // The tab is disabled only while tabGroupClicked runs. The sheet it shows does not block,
        // so the tab is enabled again right after show returns.
        dataBinding.tvTabGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBinding.tvTabGroup.setEnabled(false);
                tabGroupClicked();
                dataBinding.tvTabGroup.setEnabled(true);
            }
        });

        // The pick-task card leads to assessment sheets that list every component except
        // cleared-to-return.
        dataBinding.dashboardGroupVersionPickTaskIllustration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCreateBaseline = false;
                showProtocolBottomSheet();
            }
        });

        // The add-baseline card leads to assessment sheets that list only baseline component
        // types.
        dataBinding.dashboardGroupVersionAddBaselineIllustration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCreateBaseline = true;
                showProtocolBottomSheet();
            }
        });

        // Suspected concussion starts by choosing a member. The assessment type is fixed first,
        // and the protocol is preset only when exactly one exists; otherwise the member's team
        // gives it. The member selection then starts the event lookup.
        tv_suspected_concussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assessmentPartListItem = new AssessmentPartListItem();
                assessmentPartListItem.setAssessmentType(AssessmentType.SUSPECTED_CONCUSSION);
                if(mProtocols==null) {
                    ServerAggregator serverAggregator = ServerAggregator.get();
                    if (serverAggregator != null) {
                        mProtocols = serverAggregator.getProtocolsByTeamIds(serverAggregator.getTeams());
                    }
                }
                if(mProtocols.size() == 1) {
                   assessmentPartListItem.setProtocolType(mProtocols.stream().findFirst().get().protocolType);
                }
                // With this flag set, the member picked next goes straight into
                // createEventAndStartActivity rather than to the member view.
                isAssessmentTypeSelected = true;
                showGroupMemberSheet();
            }
        });

        // No null check is needed here, because startAssessment builds no intent when the player
        // is null.
        dataBinding.groupMemberCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAssessment(AssessmentType.CSX_PROGRESS_CHECK_IN, mSelectedGroupMemberPlayerData);
            }
        });

         dataBinding.symptomsTrackingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectedGroupMemberPlayerData != null) {
                    startAssessment(AssessmentType.RFU_SYMPTOM_ASSESSMENT, mSelectedGroupMemberPlayerData);
                }
            }
        });

        dataBinding.brainGamesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectedGroupMemberPlayerData != null) {
                    startAssessment(AssessmentType.WR_Research_Injury, mSelectedGroupMemberPlayerData);
                }
            }
        });

        // The flag is set before the call, so startAssessment adds a TEN_MIN_WALK check-in type to
        // the progress check-in intent.
        dataBinding.tenMinWalkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectedGroupMemberPlayerData != null) {
                    isTenMinWalk = true;
                    startAssessment(AssessmentType.CSX_PROGRESS_CHECK_IN, mSelectedGroupMemberPlayerData);
                }
            }
        });

        dataBinding.cognitiveScreenCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectedGroupMemberPlayerData != null) {
                    startAssessment(AssessmentType.AM_GAME_HGA, mSelectedGroupMemberPlayerData);
                }
            }
        });

        // The return-to-play dialog opens only with a member selected, because closeCase reads
        // that member's fields.
        dataBinding.closeInjuryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectedGroupMemberPlayerData != null) {
                    closeCaseDialog();
                }
            }
        });
    }

    /**
     * Starts an assessment directly, without opening any sheet or looking up an event, but only
     * when exactly one protocol is known. That protocol is copied into a fresh
     * assessmentPartListItem. With several protocols or none, or a null player, no activity
     * starts. Unlike setEvent, it adds no event GUID extra.
     */
    private void startAssessment(AssessmentType assessmentType, PlayerData playerData) {
        assessmentPartListItem = new AssessmentPartListItem();
        assessmentPartListItem.setAssessmentType(assessmentType);
        if(mProtocols==null) {
            ServerAggregator serverAggregator = ServerAggregator.get();
            if (serverAggregator != null) {
                mProtocols = serverAggregator.getProtocolsByTeamIds(serverAggregator.getTeams());
            }
        }
        if(mProtocols.size() == 1) {
           assessmentPartListItem.setProtocolType(mProtocols.stream().findFirst().get().protocolType);
           if(playerData != null) {
               // These extra keys match the ones setEvent uses, so AssessmentNewActivity1 receives
               // the same fields from both paths.
               Intent intent = new Intent(getApplicationContext(), AssessmentNewActivity1.class);
               intent.putExtra("AssessmentType", assessmentPartListItem.getAssessmentType());
               intent.putExtra("ProtocolType", assessmentPartListItem.getProtocolType());
               intent.putExtra("playerId", playerData.playerId);
               intent.putExtra("playerName", playerData.getName());
               intent.putExtra("teamId", playerData.teamId);
               // Only a progress check-in started from the ten-minute walk card gets the extra.
               // The flag is cleared as soon as it is used.
               if (assessmentType.equals(AssessmentType.CSX_PROGRESS_CHECK_IN) && isTenMinWalk) {
                   intent.putExtra("checkInType", "TEN_MIN_WALK");
                   isTenMinWalk = false;
               }
               startActivity(intent);
           }
        }
    }

    /**
     * The dialog reports the chosen return-to-play option through onSelection, because this
     * activity is its listener, and it runs the runnable to close the case. closeCase acts only if
     * onSelection has already stored a value.
     */
    private void closeCaseDialog() {
        ClearedToRTPOverrideDialogFragment rtpDialog = new ClearedToRTPOverrideDialogFragment();
        rtpDialog.setRunnable(new Runnable() {
            @Override
            public void run() {
                closeCase();
            }
        });

        rtpDialog.setSelectionListener(this);
        rtpDialog.show(getSupportFragmentManager(), "rtpByOptions");
    }

    /**
     * Builds a cleared-to-return assessment for the selected member under the CSX protocol, and
     * ties it to that member's latest event by date. The event is stamped closed and saved, and
     * the assessment is submitted in the background. The member is marked IN_PLAY and saved, and
     * the member list is reloaded.
     */
    private void closeCase() {
        ServerAggregator server = ServerAggregator.get();
        if (server != null && returnedToPlayBy != null) {
            Assessment assessment = new Assessment();
            assessment.playerID = mSelectedGroupMemberPlayerData.playerId;
            assessment.teamID = mSelectedGroupMemberPlayerData.teamId;
            // The protocol is fixed to CSX whatever the member's team uses. It also selects which
            // events getPlayerEvents returns below.
            assessment.protocolId = ProtocolType.CSX.getProtocolTypeId();
            assessment.assessmentTypeID = AssessmentType.RS2_CLEARED_TO_RTP;
            // The version id comes from the assessment type itself.
            assessment.assessmentVersionID = assessment.assessmentTypeID.getAssessmentVersionId();
            assessment.playerClearedToReturnToPlayBy = returnedToPlayBy;
            assessment.assessmentDateTime = PrettyDate.now();

            Date latestEventDate = null;
            Event latestEvent = null;
            List<OfflineCache.OfflineEvent> allPlayerEvents = server.getPlayerEvents(mSelectedGroupMemberPlayerData.playerId, assessment.protocolId);
            // Keeps the event with the greatest parsed date. An event whose date fails to parse is
            // skipped after its stack trace is printed. Because after() is strict, of two events
            // with equal dates the one met first is kept.
            for (OfflineCache.OfflineEvent offlineEvent : allPlayerEvents) {
                try {
                    Date eventDate = PrettyDate.ISO_FORMATTER.parse(offlineEvent.event.getEventDate());
                    if (latestEventDate == null || eventDate.after(latestEventDate)) {
                        latestEventDate = eventDate;
                        latestEvent = offlineEvent.event;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Use the home team of the latest event for the assessment
            if (latestEvent != null && latestEvent.getHomeTeamId() != null) {
                // The team from the latest event, when set, replaces the member's own teamId
                // assigned above.
                assessment.teamID = latestEvent.getHomeTeamId();
            }

            // The event id is copied only when it is positive. Otherwise eventId keeps its
            // default.
            if (latestEvent != null && latestEvent.getId() != null && latestEvent.getId() > 0) {
                assessment.eventId = latestEvent.getId();
            }

            // The GUID is the event's (if one exists) or a newly created one
            if (latestEvent != null && latestEvent.getGuid() != null) {
                assessment.guid = latestEvent.getGuid();
            } else {
                assessment.guid = UUID.randomUUID().toString();
            }

            // The closed date is set and saved before the submission starts, so the event is
            // closed locally even while the submission is still running.
            if (latestEvent != null) {
                latestEvent.setEventClosedDate(PrettyDate.now());
                server.saveEvent(latestEvent);
            }

            // Runs asynchronously. The profile update and reload below do not wait for it, and its
            // only feedback is the success toast.
            SubmitAssessmentTask assessmentTask = new SubmitAssessmentTask(assessment.guid, assessment);
            assessmentTask.execute(mSelectedGroupMemberPlayerData.playerId);

            // The status is changed on the in-memory member object and saved at once, so the
            // member view shows it without waiting for the reload.
            mSelectedGroupMemberPlayerData.fitForPlayStatus = "IN_PLAY";
            server.savePlayerProfile(mSelectedGroupMemberPlayerData);

            executeLoadDataTask();
        }
    }

    /**
     * Only the tab styling changes here. The member view itself appears once a member is picked in
     * the sheet.
     */
    private void tabGroupClicked() {
        dataBinding.tvAllPlayers.setTextColor(getResources().getColor(R.color.jumbo));
        dataBinding.tvTabGroup.setTextColor(getResources().getColor(R.color.red));
        dataBinding.lineAll.setVisibility(View.INVISIBLE);
        dataBinding.lineGroup.setVisibility(View.VISIBLE);
        showGroupMemberSheet();
    }

    private SelectPosFromAdapter selectGroupMembersPos = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String title) {
            // pos indexes the list the sheet's adapter was built from. That list is kept in
            // shownGroupMemberList, so a reload of groupMemberList while the sheet is open does
            // not shift it.
            mSelectedGroupMemberPlayerData = shownGroupMemberList.get(pos);
            // Two paths: with an assessment type pending, the pick starts the open-event lookup.
            // Otherwise it only switches to the member's view.
            if (isAssessmentTypeSelected && assessmentPartListItem != null) {
                newEventProtocolType = assessmentPartListItem.getProtocolType();
                // With several protocols, a suspected concussion takes the member's team's one.
                if (newEventProtocolType == null) {
                    newEventProtocolType = ServerAggregator.get().getTeamInfo(mSelectedGroupMemberPlayerData.teamId, true).team.protocolType;
                }
                createEventAndStartActivity();
            } else {
                showGroupMemberView();
            }

            // dismiss, unlike cancel, does not run the cancel listener, so assessmentPartListItem
            // survives for setEvent, which runs later when the event lookup returns.
            if (groupMembersListBottomSheet != null) {
                isAssessmentTypeSelected = false;
                groupMembersListBottomSheet.dismiss();
            }
        }
    };

    /**
     * Builds and shows a new member sheet each time it is called. The list scrolls horizontally.
     */
    private void showGroupMemberSheet() {
        //Bind dialog view with xml view using data binding
        View view = getLayoutInflater().inflate(R.layout.headguard_bottom_sheet, null);
        // The sheet's binding (its search field) is handed to the member adapter.
        HeadguardBottomSheetBinding dialogBinding  = DataBindingUtil.bind(view);
        RecyclerView recyclerView = view.findViewById(R.id.list_recylerview);
        LinearLayout dialog_dismiss = (LinearLayout) view.findViewById(R.id.bottom_sheet_dismiss);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));

        // The dismiss button returns to the current-person tab, which also clears
        // mSelectedGroupMemberPlayerData, and discards any pending assessment choice.
        dialog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabCurrentPersonClicked();
                isAssessmentTypeSelected = false;
                assessmentPartListItem = null;
                groupMembersListBottomSheet.dismiss();
            }
        });

        // While the first load is still running, groupMemberList is null and the sheet opens with
        // no adapter, so it lists nobody.
        if(groupMemberList != null) {
            shownGroupMemberList = groupMemberList;
            recyclerView.setAdapter(new GroupMembersBottomSheetAdapter(shownGroupMemberList, context, dialogBinding, selectGroupMembersPos));
        }

        groupMembersListBottomSheet = new BottomSheetDialog(context);
        groupMembersListBottomSheet.setContentView(view);
        // Touches outside the sheet are ignored, so the sheet ends through a member pick, the
        // dismiss button or the back button. All of those paths reset the selection state.
        groupMembersListBottomSheet.setCanceledOnTouchOutside(false);
        // Runs on cancel, such as the back button, and discards the pending choice. It does not
        // switch tabs the way the dismiss button does.
        groupMembersListBottomSheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isAssessmentTypeSelected = false;
                assessmentPartListItem = null;
            }
        });
        groupMembersListBottomSheet.show();
    }

    /**
     * Switches the screen to the selected member. It rebuilds the personal advice cards, shows the
     * assessment and check-in views, swaps the two scroll views, hides the bottom container and
     * fills in the greeting and assessment count.
     */
    private void showGroupMemberView() {
        initGroupMemberPersonalAdviceView(mSelectedGroupMemberPlayerData);
        dataBinding.groupMemberAssessmentView.setVisibility(View.VISIBLE);
        dataBinding.groupMemberCheckIn.setVisibility(View.VISIBLE);
        // The greeting is the resource string followed directly by the member's first name.
        dataBinding.tvCurrentPerson.setText(getResources().getString(R.string.dashboard_me_hello) + mSelectedGroupMemberPlayerData.firstName);
        dataBinding.imgMember.setText(mSelectedGroupMemberPlayerData.getName());
        dataBinding.dashboardGroupVersionCurrentPersonScrollView.setVisibility(View.GONE);
        dataBinding.dashboardGroupVersionMemberScrollView.setVisibility(View.VISIBLE);
        dataBinding.bottomContainer.setVisibility(View.GONE);
        ServerAggregator serverAggregator = ServerAggregator.get();
        // The count is written for every member, including a count of zero, so the previous
        // member's count is never left on screen.
        if (serverAggregator != null) {
            dataBinding.assessmentNumbers.setText(String.valueOf(serverAggregator.getPlayerAssessmentHistory(mSelectedGroupMemberPlayerData.playerId).size()));
        }
        // The number of the member's teams chooses the path. No teams does nothing. One team opens
        // PlayerInfoActivity with that team's protocol. Several teams open a chooser, and the
        // chosen team opens PlayerHistoryActivity.
        dataBinding.assessmentNumbersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured when tapped, so the chooser callback uses this member even if the
                // selection changes while the dialog is open.
                final int playerId = mSelectedGroupMemberPlayerData.playerId;
                List<TeamInfo> teams = ServerAggregator.get().getTeamsByPlayer(playerId);
                if (teams == null || teams.size() == 0) {
                } else if (teams.size() == 1) {
                    Intent intent = new Intent(DashboardForGroupVersionActivity.this, PlayerInfoActivity.class);
                    intent.putExtra("playerId", playerId);
                    intent.putExtra("playerName", mSelectedGroupMemberPlayerData.getName());
                    intent.putExtra("teamId", teams.get(0).team.id);
                    intent.putExtra("ProtocolType", ServerAggregator.get().getTeamInfo(teams.get(0).team.id, true).team.protocolType);
                    startActivity(intent);
                } else {
                    // Three parallel arrays filled in team order. The index `which` from the
                    // chooser picks the name, id and protocol of the same team.
                    final String[] teamNames = new String[teams.size()];
                    final int[] teamIds = new int[teams.size()];
                    final ProtocolType[] protocolIds = new ProtocolType[teams.size()];

                    for (int team = 0; team < teams.size(); team++) {
                        teamNames[team] = teams.get(team).team.teamName;
                        teamIds[team] = teams.get(team).team.id;
                        protocolIds[team] = teams.get(team).team.protocolType;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(DashboardForGroupVersionActivity.this);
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
                        public void onClick(DialogInterface dialog, int which) {
                            Intent playerIntent = new Intent(getApplicationContext(), PlayerHistoryActivity.class);
                            playerIntent.putExtra("playerId", playerId);
                            teamId = teamIds[which];
                            playerIntent.putExtra("teamId", teamId);
                            playerIntent.putExtra("teamProtocol", protocolIds[which]);
                            startActivity(playerIntent);
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Restores the signed-in user's view and clears the selected member. The greeting uses the
     * text before the first space of the user's full name, so a two-word name shows only its first
     * word.
     */
    private void tabCurrentPersonClicked() {
        dataBinding.tvCurrentPerson.setText(getResources().getString(R.string.dashboard_me_hello) + ServerAggregator.get().getAuthDetails().getUserFullName().split(" ")[0]);
        dataBinding.imgMember.setText(ServerAggregator.get().getAuthDetails().getUserFullName());
        dataBinding.tvAllPlayers.setTextColor(getResources().getColor(R.color.red));
        dataBinding.tvTabGroup.setTextColor(getResources().getColor(R.color.jumbo));
        dataBinding.lineAll.setVisibility(View.VISIBLE);
        dataBinding.lineGroup.setVisibility(View.INVISIBLE);
        dataBinding.dashboardGroupVersionCurrentPersonScrollView.setVisibility(View.VISIBLE);
        dataBinding.dashboardGroupVersionMemberScrollView.setVisibility(View.GONE);
        dataBinding.bottomContainer.setVisibility(View.VISIBLE);
        dataBinding.groupMemberAssessmentView.setVisibility(View.GONE);
        dataBinding.groupMemberCheckIn.setVisibility(View.GONE);
        mSelectedGroupMemberPlayerData = null;
    }

    /**
     * Builds the assessment choices for the chosen protocol, then moves from the protocol sheet to
     * the assessment sheet. Components are sorted in place using their natural order. The title
     * argument is not read.
     */
    private SelectPosFromAdapter selectProtocolPos = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String title) {
            Protocol protocol = mProtocolListItems.get(pos).getProtocol();
            Collections.sort(protocol.components);
            if (protocol != null) {
                mAssessmentPartListItems = new ArrayList<>();
                for (ProtocolComponent component : protocol.components) {
                    // Component type ids map to AssessmentType through fromId. The list keeps the
                    // sorted component order.
                    AssessmentType assessmentType = AssessmentType.fromId(component.assessmentTypeId);
                    if(isCreateBaseline) {
                        if(AssessmentType.isBaselineType(assessmentType)) {
                            mAssessmentPartListItems.add(new AssessmentPartListItem(context, assessmentType, protocol.protocolType));
                        }
                    } else {
                        // Outside baseline mode every component type is offered except
                        // cleared-to-return. That type is created only by closeCase.
                        if (!assessmentType.equals(AssessmentType.RS2_CLEARED_TO_RTP)) {
                            mAssessmentPartListItems.add(new AssessmentPartListItem(context, assessmentType, protocol.protocolType));
                        }
                    }
                }
            }
            // On the single-protocol path no sheet was shown by this call, so this dismisses an
            // earlier sheet, if any. Dismissing a sheet that is already closed has no visible
            // effect.
            if(protocolListBottomSheet != null) {
                protocolListBottomSheet.dismiss();
            }
            showAssessmentListBottomSheet();
        }
    };

    /**
     * One card per GeneralAdviceEnum value, in declaration order. The name and description ids are
     * resolved to strings, and the content id is not used here.
     */
    private void initGeneralAdviceView() {
        generalAdviceList = new ArrayList<>();
        for (GeneralAdviceEnum generalAdviceEnumItem : GeneralAdviceEnum.values()) {
            GeneralAdvice generalAdvice = new GeneralAdvice();
            generalAdvice.setGeneralAdviceTitle(getResources().getString(generalAdviceEnumItem.getName()));
            generalAdvice.setGeneralAdviceContent(getResources().getString(generalAdviceEnumItem.getDescription()));
            generalAdvice.setGeneralAdviceEnum(generalAdviceEnumItem);
            generalAdviceList.add(generalAdvice);
        }
        dataBinding.horizontalScrollGeneralAdviceView.setGeneralAdviceItems(generalAdviceList);
    }

    /**
     * Rebuilt on every member view. removeAllViewsInLayout clears the previous member's cards
     * first, so they do not pile up. The member itself is passed to the view as well.
     */
    private void initGroupMemberPersonalAdviceView(PlayerData playerData) {
        groupMemberPersonalAdviceList = new ArrayList<>();
        for (GroupMemberPersonalAdviceEnum groupMemberPersonalAdviceEnum : GroupMemberPersonalAdviceEnum.values()) {
            GeneralAdvice groupMemberPersonalAdvice = new GeneralAdvice();
            groupMemberPersonalAdvice.setGeneralAdviceTitle(getResources().getString(groupMemberPersonalAdviceEnum.getName()));
            groupMemberPersonalAdvice.setGeneralAdviceContent(getResources().getString(groupMemberPersonalAdviceEnum.getDescription()));
            groupMemberPersonalAdvice.setGroupMemberPersonalAdviceEnum(groupMemberPersonalAdviceEnum);
            groupMemberPersonalAdviceList.add(groupMemberPersonalAdvice);
        }
        dataBinding.horizontalScrollGroupMemberPersonalAdviceView.removeAllViewsInLayout();
        dataBinding.horizontalScrollGroupMemberPersonalAdviceView.setGroupMemberPersonalGAdviceItems(this, groupMemberPersonalAdviceList, playerData);
    }

    /**
     * Reloads protocols for all teams on every call. With several protocols it shows a sheet to
     * choose one. With exactly one it skips the sheet and selects index 0 directly. With none it
     * shows nothing.
     */
    public void showProtocolBottomSheet() {
        //Bind dialog view with xml view using data binding
        View view = getLayoutInflater().inflate(R.layout.nw_create_bottom_sheet, null);
        RecyclerView recyclerView = view.findViewById(R.id.list_recylerview);
        LinearLayout dialog_dismiss = (LinearLayout) view.findViewById(R.id.bottom_sheet_dismiss);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        ServerAggregator server = ServerAggregator.get();
        if (server != null) {
            mProtocols = server.getProtocolsByTeamIds(server.getTeams());
        }

        // Items follow the iteration order of mProtocols. The sheet's positions and
        // selectProtocolPos index this same list.
        mProtocolListItems = new ArrayList<>();
        for (Protocol protocol : mProtocols) {
            ProtocolListItem protocolListItem = new ProtocolListItem();
            protocolListItem.setProtocol(protocol);
            protocolListItem.setProtocolName(protocol.protocolType.getProtocolName());
            mProtocolListItems.add(protocolListItem);
        }
        if (mProtocols.size() > 1) {
            dialog_dismiss.setOnClickListener(new View.OnClickListener() {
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
            dialog_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    assessmentListBottomSheet.dismiss();
                }
            });
            // Behaves as if the only protocol had been tapped. The null title is never read.
            selectProtocolPos.selected(0, null);
        }
    }

    /**
     * Shows mAssessmentPartListItems, which selectProtocolPos builds just before calling this. A
     * new sheet replaces the field each time.
     */
    private void showAssessmentListBottomSheet() {
        //Bind dialog view with xml view using data binding
        View view = getLayoutInflater().inflate(R.layout.nw_create_bottom_sheet, null);
        LinearLayout dialog_dismiss = (LinearLayout) view.findViewById(R.id.bottom_sheet_dismiss);
        dialog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assessmentListBottomSheet.dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.list_recylerview);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new AssessmentBottomSheetAdapter(mAssessmentPartListItems, context, selectAssessmentPos));

        assessmentListBottomSheet = new BottomSheetDialog(context);
        assessmentListBottomSheet.setContentView(view);
        assessmentListBottomSheet.show();
    }

    /**
     * Once a type is pending, further taps are ignored until the flag is cleared. With a member
     * already selected, the event flow starts at once and the sheet closes. Without one, the
     * member sheet opens over this sheet, and the flag stays set until a member pick or a cancel
     * clears it.
     */
    private SelectPosFromAdapter selectAssessmentPos = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String title) {
            assessmentPartListItem = mAssessmentPartListItems.get(pos);
            if (!isAssessmentTypeSelected) {
                isAssessmentTypeSelected = true;
                if (mSelectedGroupMemberPlayerData != null) {
                    newEventProtocolType = assessmentPartListItem.getProtocolType();
                    createEventAndStartActivity();
                    assessmentListBottomSheet.dismiss();
                    // The flag is cleared after the lookup has started. setEvent does not read it,
                    // so clearing it here does not affect the pending start.
                    isAssessmentTypeSelected = false;
                } else {
                    showGroupMemberSheet();
                }
            }
        }
    };

    /**
     * Called when LoadMostRecentOpenEventTask finishes. setEvent treats a null result as no open
     * event.
     */
    PostTaskListener<OfflineCache.OfflineEvent> postTaskListener = new PostTaskListener<OfflineCache.OfflineEvent>() {
        @Override
        public void onPostTask(OfflineCache.OfflineEvent object) {
            setEvent(object);
        }
    };

    /**
     * Looks up the selected member's most recent open event for newEventProtocolType. Both the
     * member and the protocol must already be set, and the flow continues asynchronously in
     * setEvent.
     */
    public void createEventAndStartActivity() {
        LoadMostRecentOpenEventTask loadEvent = new LoadMostRecentOpenEventTask(postTaskListener,
                mSelectedGroupMemberPlayerData.playerId, newEventProtocolType.getProtocolTypeId());
        loadEvent.execute();
    }

    /**
     * Reuses the open event's GUID when there is one. For a non-baseline type with no open event,
     * it creates and saves a new event dated now for the member's team. A baseline type never
     * creates an event and carries a GUID only from an existing one.
     */
    public void setEvent(OfflineCache.OfflineEvent offlineEvent) {
        String newEventGuid = null;
        if (offlineEvent != null) {
            newEventGuid = offlineEvent.event.getGuid();
        }

        if (!AssessmentType.isBaselineType(assessmentPartListItem.getAssessmentType())) {
            if (offlineEvent == null) {
                Event newEvent = new Event();
                newEvent.setProtocolType(newEventProtocolType);
                newEventGuid = UUID.randomUUID().toString();
                newEvent.setGuid(newEventGuid);
                newEvent.setCreatedByPersonId(ServerAggregator.get().getAuthDetails().getUserPersonId());
                newEvent.setPlayerPersonId(mSelectedGroupMemberPlayerData.playerId);
                newEvent.setHomeTeamId(mSelectedGroupMemberPlayerData.teamId);
                newEvent.setEventDate(PrettyDate.now());
                // The GUID returned by saveEvent replaces the random one set above, so the intent
                // carries whatever the store reports.
                newEventGuid = ServerAggregator.get().saveEvent(newEvent);
            }
        }

        Intent intent = new Intent(getApplicationContext(), AssessmentNewActivity1.class);
        intent.putExtra("AssessmentType", assessmentPartListItem.getAssessmentType());
        intent.putExtra("ProtocolType", newEventProtocolType);
        intent.putExtra("playerId", mSelectedGroupMemberPlayerData.playerId);
        intent.putExtra("playerName", mSelectedGroupMemberPlayerData.getName());
        intent.putExtra("teamId", mSelectedGroupMemberPlayerData.teamId);
        // Without a GUID, which happens only for a baseline with no open event, the extra is left
        // out entirely.
        if (newEventGuid != null) {
            intent.putExtra("INSTANCE_EXTRA_GUID", newEventGuid);
        }
        startActivity(intent);
    }

    /**
     * Each call starts a new task. The last one to finish sets groupMemberList.
     */
    private void executeLoadDataTask() {
        loadDataTask = new LoadDataTask(this);
        loadDataTask.execute();
    }

    /**
     * Loads the card illustrations, looks up the plain views, fills the greeting from the stored
     * login details, wires the action cards to their screens and sets up pull-to-refresh. It
     * expects ServerAggregator.get() and its auth details to be available when the activity is
     * created.
     */
    private void initView() {
        ImageView myMembersBtn = (ImageView) findViewById(R.id.my_member_card_illustration);
        Picasso.get().load(R.drawable.my_members).into(myMembersBtn);

        ImageView myGroupsBtn = (ImageView) findViewById(R.id.my_groups_card_illustration);
        Picasso.get().load(R.drawable.my_groups).into(myGroupsBtn);

        ImageView buySubscriptionCardIllustration = (ImageView) findViewById(R.id.buy_subscription_card_illustration);
        Picasso.get().load(R.drawable.purchase_subscription).into(buySubscriptionCardIllustration);

        ImageView assignSubscriptionCardIllustration = (ImageView) findViewById(R.id.assign_subscription_card_illustration);
        Picasso.get().load(R.drawable.purchase_subscription).into(assignSubscriptionCardIllustration);

        ImageView pickTaskIllustration = (ImageView) findViewById(R.id.dashboard_group_version_pick_task_illustration);
        Picasso.get().load(R.drawable.stretches).into(pickTaskIllustration);

        img_user = (ImageView) findViewById(R.id.img_user);
        drawerItemListView = (ListView) findViewById(R.id.list);
        tv_build_version_name = (TextView) findViewById(R.id.build_version_name);
        // The build label comes from a format string with a fixed argument.
        tv_build_version_name.setText(getResources().getString(R.string.dashboard_group_build_version_name, "CSX 0.77"));
        // The suspected-concussion click handler in onCreate is attached to the view with id
        // tv_continue.
        tv_suspected_concussion = (TextView) findViewById(R.id.tv_continue);

        dataBinding.tvCurrentPerson.setText(getResources().getString(R.string.dashboard_me_hello) + ServerAggregator.get().getAuthDetails().getUserFullName().split(" ")[0]);
        dataBinding.imgMember.setText(ServerAggregator.get().getAuthDetails().getUserFullName());

        RegularTextView linkAccountContinue = (RegularTextView) findViewById(R.id.tv_link_account_continue);
        RegularTextView joinGroupContinue = (RegularTextView) findViewById(R.id.tv_join_group_continue);
        RegularTextView addMemberContinue = (RegularTextView) findViewById(R.id.tv_add_member_continue);
        RegularTextView myMemberContinue = (RegularTextView) findViewById(R.id.tv_my_member_continue);
        RegularTextView myGroupsContinue = (RegularTextView) findViewById(R.id.tv_my_groups_continue);
        RegularTextView buySubscriptionContinue = (RegularTextView) findViewById(R.id.tv_buy_subscription_continue);
        RegularTextView assignSubscriptionContinue = (RegularTextView) findViewById(R.id.tv_assign_subscription_continue);

        // Each action card opens its own screen with a new intent and passes no extras.
        linkAccountContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LinkAccountActivity.class);
                startActivity(intent);
            }
        });

        myGroupsContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MyGroupsActivity.class);
                startActivity(intent);
            }
        });

        joinGroupContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), JoinAGroupActivity.class);
                startActivity(intent);
            }
        });

        addMemberContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AddPersonActivity.class);
                startActivity(intent);
            }
        });

        assignSubscriptionContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AssignASubscriptionActivity.class);
                startActivity(intent);
            }
        });

        myMemberContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MyMembersActivity.class);
                startActivity(intent);
            }
        });

        buySubscriptionContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a web Uri opens the page in whichever app handles links,
                // usually a browser.
                Uri uri = Uri.parse("https://portal.vendor.example/group/m/buy-new-subscription");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // Must run before onCreate builds the drawer adapter from DrawerItems.items.
        DrawerItems.loadDrawerItems(context);
        swipeRefreshLayout = findViewById(R.id.pullToRefreshGroupDashboard);
        swipeRefreshLayout.setEnabled(true);
        // A pull gesture calls syncData. The spinner stops in onRefreshComplete once a
        // sync-finished or team-sync-finished broadcast arrives.
        swipeRefreshLayout.setOnRefreshListener(this::syncData);
    }

    /**
     * Starts a full sync when a connection is available
     */
    public void syncData() {
        // When online, a full sync starts and the spinner is set to refreshing. Offline, only a
        // toast is shown.
        if (Connectivity.isConnected(this)) {
            MainApplication.startFullSync();
            swipeRefreshLayout.setRefreshing(true);
        } else {
            //Notify user connection is unavailable
            Toast.makeText(this, this.getString(R.string.offline_no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A static class that refers to the activity only through a WeakReference, so a running load
     * does not keep a destroyed activity alive, and the result is dropped if the activity is gone.
     */
    private static class LoadDataTask extends AsyncTask<Void, Void, List<PlayerData>> {
        private WeakReference<DashboardForGroupVersionActivity> contextRef;

        LoadDataTask(DashboardForGroupVersionActivity context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<PlayerData> doInBackground(Void... voids) {
            ServerAggregator server = ServerAggregator.get();
            if (server != null) {
                return server.getAllPlayerData();
            }
            // Without a ServerAggregator the result is an empty list, and groupMemberList is then
            // set to empty rather than left null.
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<PlayerData> playerData) {
            if (playerData != null) {
                DashboardForGroupVersionActivity context = contextRef.get();
                if (context != null) {
                    // The cast expects getAllPlayerData to return an ArrayList. The assignment
                    // runs on the main thread, and a sheet that is already open keeps its earlier
                    // list.
                    context.groupMemberList = (ArrayList<PlayerData>) playerData;
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

    /**
     * Records only the tapped position. The screen opens in onDrawerClosed, once the close
     * animation has ended.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            dataBinding.drawerLayout.closeDrawers();
            mDrawerItemClicked = true;
            mDrawerPosition = position;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered in onResume (which drops the earlier registration) and
        // unregistered in onDestroy; it stays active while the screen is stopped.
        OfflineSyncService.registerForSyncBroadcast(this, mDataSyncBroadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OfflineSyncService.unregisterForSyncBroadcast(this, mDataSyncBroadcastReceiver);
        finish();
    }

    /**
     * compareTo equal to zero is an exact match on the action. A sync-finished broadcast stops the
     * spinner and reloads members. A team-sync-finished broadcast only stops the spinner. The
     * other actions are only logged.
     */
    private BroadcastReceiver mDataSyncBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.SYNC_FINISHED") == 0) {
                Log.d(TAG, "ACTION_SYNC_FINISHED");
                onRefreshComplete();
                executeLoadDataTask();
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.SYNC_REQUESTED") == 0) {
                Log.d(TAG, "ACTION_SYNC_REQUESTED");
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.TEAM_SYNC_FINISHED") == 0) {
                Log.d(TAG, "ACTION_TEAM_SYNC_FINISHED");
                onRefreshComplete();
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
     * Maps a drawer entry to an action. Dashboard, baselines and the maddocks entry do nothing
     * here. Sync data starts a sync; settings leads to the data-clear prompt.
     */
    private void openScreen(int resourseId) {
        // Ids not listed fall through without any action.
        switch (resourseId) {
            case R.string.SCREEN_DASHBOARD:
            case R.string.SCREEN_BASELINES:
                break;
            case R.string.SCREEN_PROFILES:
                startActivity(new Intent(getApplicationContext(), AllPlayerProfileActivity.class));
                break;
            case R.string.SCREEN_MADDOCKS:
                break;
            case R.string.SCREEN_SYNC_DATA:
                syncData();
                break;
            case R.string.SCREEN_SETTINGS:
                offlineDataClear();
                break;
            case R.string.SCREEN_LOGOUT:
                logout();
                break;
        }
    }

    /**
     * Asks for confirmation first. Proceeding clears the offline cache for the lowercased user
     * name, deletes the stored login details and logs out, while cancel only closes the dialog.
     */
    public void offlineDataClear() {
        android.app.AlertDialog dataClearDialog = new android.app.AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.offline_data_clear_title))
                .setMessage(getResources().getString(R.string.offline_data_clear_message))
                .setPositiveButton(getResources().getText(R.string.generic_proceed), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Clear offline storage and stored login details
                        ServerAggregator server = ServerAggregator.get();
                        if (server != null) {
                            // The user name is read before deleteAuthDetails, because it comes
                            // from the auth details that call removes.
                            final String userName = server.getAuthDetails().getUserName().toLowerCase();
                            server.getOfflineCache().clean(userName);

                            server.deleteAuthDetails();
                        }

                        dialog.dismiss();
                        // logout runs even when there is no ServerAggregator and nothing was
                        // cleared.
                        logout();
                    }
                })
                .setNegativeButton(getResources().getText(R.string.generic_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .create();
        dataClearDialog.show();

    }

    /**
     * Cancel all syncing and return to the login screen
     */
    public void logout() {
        // Syncs are cancelled before leaving. FLAG_ACTIVITY_CLEAR_TOP removes activities above an
        // existing login instance, and finish closes this one.
        MainApplication.cancelAllSync();
        Intent intent = new Intent(getApplicationContext(), LoginNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);//Start login activity
        finish();//Close this activity
    }

    /**
     * Sets the flag that selectProtocolPos reads when it filters components.
     */
    public void setCreateBaseline(boolean createBaseline) {
        isCreateBaseline = createBaseline;
    }

    /**
     * Stops the pull-to-refresh spinner. It is called from the sync broadcast receiver.
     */
    private void onRefreshComplete() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Static, so it holds no reference to this activity. It shows its toast through the
     * application context. Only the assessment is passed on to the parent task.
     */
    static class SubmitAssessmentTask extends SubmitAssessmentToServerTask {
        SubmitAssessmentTask(String instanceGuid, Assessment assessment) {
            super(assessment);
        }

        /**
         * The empty override does not call super, so the parent's onPreExecute, if it has a body,
         * does not run.
         */
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Only success gives feedback. A false result shows nothing.
            if (success) {
                Toast.makeText(MainApplication.getContext(), MainApplication.getContext().getString(R.string.assessment_submit_success), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each entry carries three string resource ids: name, description and content.
     */
    public interface AdviceEnum {
        int getName();

        int getDescription();

        int getContent();
    }

    /**
     * Declaration order is the order of the general advice cards, because initGeneralAdviceView
     * iterates values().
     */
    public enum GeneralAdviceEnum implements AdviceEnum{
        GENERAL_ADVICE_EMERGENCY_SIGNS(R.string.dashboard_general_advice_emergency_signs_and_symptoms,
                R.string.dashboard_general_advice_emergency_signs_and_symptoms_desc,
                R.string.dashboard_general_advice_emergency_signs_and_symptoms_content),
        GENERAL_ADVICE_FIVE_KEY_POINTS(R.string.intro_fragment_general_advice_title,
                R.string.intro_fragment_general_advice_desc,
                R.string.dashboard_general_advice_5_key_point_content),
        GENERAL_ADVICE_RECOVERY_TIPS(R.string.dashboard_general_advice_recovery_tips,
                R.string.dashboard_general_advice_recovery_tips_desc,
                R.string.dashboard_general_advice_recovery_tips_content),
        GENERAL_ADVICE_CONCUSSION_FACTS(R.string.dashboard_general_advice_concussion_facts,
                R.string.dashboard_general_advice_concussion_facts_desc,
                R.string.dashboard_general_advice_concussion_facts_content),
        GENERAL_ADVICE_RETURN_TO_LEARN(R.string.dashboard_general_advice_return_to_learn,
                        R.string.dashboard_general_advice_return_to_learn_desc,
                        R.string.dashboard_general_advice_return_to_learn_content),
        GENERAL_ADVICE_RETURN_TO_PLAY(R.string.dashboard_general_advice_return_to_play,
                R.string.dashboard_general_advice_return_to_play_desc,
                R.string.dashboard_general_advice_return_to_play_content);

        final int nameId;
        final int descriptionId;
        final int contentId;

        private GeneralAdviceEnum(int nameId, int descriptionId, int contentId) {
            this.nameId = nameId;
            this.descriptionId = descriptionId;
            this.contentId = contentId;
        }

        public int getName() {
            return nameId;
        }

        public int getDescription() {
            return descriptionId;
        }
        public int getContent() {
            return contentId;
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to the activity. Only one of
     * its two enum fields is set, depending on which list built it.
     */
    public class GeneralAdvice {
        private String generalAdviceTitle;
        private String generalAdviceContent;
        private GeneralAdviceEnum generalAdviceEnum;
        private GroupMemberPersonalAdviceEnum groupMemberPersonalAdviceEnum;

        public GeneralAdvice() {
        }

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

        public GeneralAdviceEnum getGeneralAdviceEnum() {
            return generalAdviceEnum;
        }

        public void setGeneralAdviceEnum(GeneralAdviceEnum generalAdviceEnum) {
            this.generalAdviceEnum = generalAdviceEnum;
        }

        public GroupMemberPersonalAdviceEnum getGroupMemberPersonalAdviceEnum() {
            return groupMemberPersonalAdviceEnum;
        }

        public void setGroupMemberPersonalAdviceEnum(GroupMemberPersonalAdviceEnum groupMemberPersonalAdviceEnum) {
            this.groupMemberPersonalAdviceEnum = groupMemberPersonalAdviceEnum;
        }
    }

    /**
     * Declaration order is the order of the personal advice cards. The first four entries and the
     * recovery tips entry reuse their description id as content.
     */
    public enum GroupMemberPersonalAdviceEnum implements AdviceEnum{
        GROUP_MEMBER_PERSONAL_ADVICE_ASSESSMENT_HISTORY(R.string.dashboard_group_member_personal_advice_assessment_history,
                R.string.dashboard_group_member_personal_advice_assessment_history_desc,
                R.string.dashboard_group_member_personal_advice_assessment_history_desc),
        GROUP_MEMBER_PERSONAL_ADVICE_CSX_GP_CODE(R.string.dashboard_group_member_personal_advice_csx_gp_code,
                R.string.dashboard_group_member_personal_advice_csx_gp_code_desc,
                R.string.dashboard_group_member_personal_advice_csx_gp_code_desc),
        GROUP_MEMBER_PERSONAL_ADVICE_COMPLETE_BASELINE(R.string.dashboard_group_member_personal_advice_complete_baseline,
                R.string.dashboard_group_member_personal_advice_complete_baseline_desc,
                R.string.dashboard_group_member_personal_advice_complete_baseline_desc),
        GROUP_MEMBER_PERSONAL_ADVICE_COMPLETE_PROFILE(R.string.dashboard_group_member_personal_advice_complete_profile,
                R.string.dashboard_group_member_personal_advice_complete_profile_desc,
                R.string.dashboard_group_member_personal_advice_complete_profile_desc),
        GROUP_MEMBER_PERSONAL_ADVICE_EMERGENCY_SIGNS(R.string.dashboard_general_advice_emergency_signs_and_symptoms,
                R.string.dashboard_general_advice_emergency_signs_and_symptoms_desc,
                R.string.dashboard_general_advice_emergency_signs_and_symptoms_content),
        GROUP_MEMBER_PERSONAL_ADVICE_FIVE_KEY_POINTS(R.string.intro_fragment_general_advice_title,
                R.string.intro_fragment_general_advice_desc,
                R.string.dashboard_general_advice_5_key_point_content),
        GROUP_MEMBER_PERSONAL_ADVICE_RECOVERY_TIPS(R.string.dashboard_general_advice_recovery_tips,
                R.string.dashboard_general_advice_recovery_tips_desc,
                R.string.dashboard_general_advice_recovery_tips_desc),
        GROUP_MEMBER_PERSONAL_ADVICE_CONCUSSION_FACTS(R.string.dashboard_general_advice_concussion_facts,
                R.string.dashboard_general_advice_concussion_facts_desc,
                R.string.dashboard_general_advice_concussion_facts_content),
        GROUP_MEMBER_PERSONAL_ADVICE_RETURN_TO_LEARN(R.string.dashboard_general_advice_return_to_learn,
                R.string.dashboard_general_advice_return_to_learn_desc,
                R.string.dashboard_general_advice_return_to_learn_content),
        GROUP_MEMBER_PERSONAL_ADVICE_RETURN_TO_PLAY(R.string.dashboard_general_advice_return_to_play,
                R.string.dashboard_general_advice_return_to_play_desc,
                R.string.dashboard_general_advice_return_to_play_content);

        final int nameId;
        final int descriptionId;
        final int contentId;

        private GroupMemberPersonalAdviceEnum(int nameId, int descriptionId, int contentId) {
            this.nameId = nameId;
            this.descriptionId = descriptionId;
            this.contentId = contentId;
        }

        public int getName() {
            return nameId;
        }

        public int getDescription() {
            return descriptionId;
        }

        public int getContent() {
            return contentId;
        }
    }

    /**
     * Intent extra key under which the tapped exercise category is passed to
     * HomeExerciseListDetailActivity.
     */
    public static final String DASHBOARD_HOME_EXERCISE_LIST = "homeExerciseList";

    /**
     * Declaration order is the order of the horizontal exercise list, and every content id is the
     * empty-string resource. The all-exercises entry shares its name and description ids with
     * stretches, but onBindData shows its own layout and sets no text for it.
     */
    public enum GroupMemberHomeExercisesCategoriesEnum implements AdviceEnum {
        GROUP_MEMBER_HOME_EXERCISES_SMOOTH_PURSUITS(R.string.dashboard_group_member_home_exercise_smooth_pursuits,
                R.string.dashboard_group_member_home_exercise_smooth_pursuits_desc,
                R.string.generic_empty_string),
        GROUP_MEMBER_HOME_EXERCISES_SACCADES_PURSUITS(R.string.dashboard_group_member_home_exercise_saccades_pursuits,
                R.string.dashboard_group_member_home_exercise_saccades_pursuits_desc,
                R.string.generic_empty_string),
        GROUP_MEMBER_HOME_EXERCISES_CONVERGENCE(R.string.dashboard_group_member_home_exercise_convergence,
                R.string.dashboard_group_member_home_exercise_convergence_desc,
                R.string.generic_empty_string),
        GROUP_MEMBER_HOME_EXERCISES_VESTIBULAR_OCULAR_REFLEX(R.string.dashboard_group_member_home_exercise_vestibular_ocular_reflex,
                R.string.dashboard_group_member_home_exercise_vestibular_ocular_reflex_desc,
                        R.string.generic_empty_string),
        GROUP_MEMBER_HOME_EXERCISES_VISUAL_MOTION_SENSITIVITY(R.string.dashboard_group_member_home_exercise_visual_motion_sensitivity,
                R.string.dashboard_group_member_home_exercise_visual_motion_sensitivity_desc,
                R.string.generic_empty_string),
        GROUP_MEMBER_HOME_EXERCISES_STRETCHES(R.string.dashboard_group_member_home_exercise_visual_motion_stretch,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_desc,
                R.string.generic_empty_string),
        GROUP_MEMBER_HOME_EXERCISES_ALL_EXERCISES(R.string.dashboard_group_member_home_exercise_visual_motion_stretch,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_desc,
                R.string.generic_empty_string);

        final int nameId;
        final int descriptionId;
        final int contentId;

        GroupMemberHomeExercisesCategoriesEnum(int nameId, int descriptionId, int contentId) {
            this.nameId = nameId;
            this.descriptionId = descriptionId;
            this.contentId = contentId;
        }

        public int getName() {
            return nameId;
        }

        public int getDescription() {
            return descriptionId;
        }

        public int getContent() {
            return contentId;
        }
    }

    /**
     * One entry per individual exercise. Each description id is its category's description, and
     * the content id holds the exercise's own text.
     */
    public enum GroupMemberHomeExercisesEnum implements AdviceEnum {
        GROUP_MEMBER_HOME_EXERCISES_SMOOTH_PURSUITS_ITEMS_CLOCK_PURSUITS(R.string.dashboard_group_member_home_exercise_smooth_pursuits_item_clock_pursuits,
                R.string.dashboard_group_member_home_exercise_smooth_pursuits_desc,
                R.string.dashboard_group_member_home_exercise_smooth_pursuits_item_clock_pursuits_content),
        GROUP_MEMBER_HOME_EXERCISES_SMOOTH_PURSUITS_ITEMS_MOVING_TARGET_PURSUITS(R.string.dashboard_group_member_home_exercise_smooth_pursuits_item_moving_target_pursuits,
                R.string.dashboard_group_member_home_exercise_smooth_pursuits_desc,
                R.string.dashboard_group_member_home_exercise_smooth_pursuits_item_moving_target_pursuits_content),
        GROUP_MEMBER_HOME_EXERCISES_SMOOTH_PURSUITS_ITEMS_SWINGING_BALL_PURSUITS(R.string.dashboard_group_member_home_exercise_smooth_pursuits_item_swinging_ball_pursuits,
                R.string.dashboard_group_member_home_exercise_smooth_pursuits_desc,
                R.string.dashboard_group_member_home_exercise_smooth_pursuits_item_swinging_ball_pursuits_content),
        GROUP_MEMBER_HOME_EXERCISES_SACCADES_PURSUITS_ITEMS_LETER_GRID(R.string.dashboard_group_member_home_exercise_saccades_pursuits_item_letter_grid,
                R.string.dashboard_group_member_home_exercise_saccades_pursuits_desc,
                R.string.dashboard_group_member_home_exercise_saccades_pursuits_item_letter_grid_content),
        GROUP_MEMBER_HOME_EXERCISES_SACCADES_PURSUITS_ITEMS_CLOCK_SACCADES(R.string.dashboard_group_member_home_exercise_saccades_pursuits_item_clock_saccades,
                R.string.dashboard_group_member_home_exercise_saccades_pursuits_desc,
                R.string.dashboard_group_member_home_exercise_saccades_pursuits_item_clock_saccades_content),
        GROUP_MEMBER_HOME_EXERCISES_SACCADES_PURSUITS_ITEMS_MATCHING(R.string.dashboard_group_member_home_exercise_saccades_pursuits_item_matching,
                R.string.dashboard_group_member_home_exercise_saccades_pursuits_desc,
                R.string.dashboard_group_member_home_exercise_saccades_pursuits_item_matching_content),
        GROUP_MEMBER_HOME_EXERCISES_SACCADES_PURSUITS_ITEMS_NOTECARD_SACCADES(R.string.dashboard_group_member_home_exercise_saccades_pursuits_item_notecard_saccades,
                R.string.dashboard_group_member_home_exercise_saccades_pursuits_desc,
                R.string.dashboard_group_member_home_exercise_saccades_pursuits_item_notecard_saccades_contnet),
        GROUP_MEMBER_HOME_EXERCISES_CONVERGENCE_ITEMS_BROCK_STRING(R.string.dashboard_group_member_home_exercise_convergence_item_brock_string,
                R.string.dashboard_group_member_home_exercise_convergence_desc,
                R.string.dashboard_group_member_home_exercise_convergence_item_brock_string_content),
        GROUP_MEMBER_HOME_EXERCISES_CONVERGENCE_ITEMS_JUMP_CONVERGENCE(R.string.dashboard_group_member_home_exercise_convergence_item_jump_convergence,
                R.string.dashboard_group_member_home_exercise_convergence_desc,
                R.string.dashboard_group_member_home_exercise_convergence_item_jump_convergence_content),
        GROUP_MEMBER_HOME_EXERCISES_CONVERGENCE_ITEMS_PENCIL_PUSH_UPS(R.string.dashboard_group_member_home_exercise_convergence_item_pencil_push_ups,
                R.string.dashboard_group_member_home_exercise_convergence_desc,
                R.string.dashboard_group_member_home_exercise_convergence_item_pencil_push_ups_content),
        GROUP_MEMBER_HOME_EXERCISES_VESTIBULAR_OCULAR_REFLEX_ITEMS_HEAD_NODS(R.string.dashboard_group_member_home_exercise_vestibular_ocular_reflex_item_head_nods,
                R.string.dashboard_group_member_home_exercise_vestibular_ocular_reflex_desc,
                R.string.dashboard_group_member_home_exercise_vestibular_ocular_reflex_item_head_nods_content),
        GROUP_MEMBER_HOME_EXERCISES_VESTIBULAR_OCULAR_REFLEX_ITEMS_HORIZONTAL_GAZE_STABILIZATION_LETTER_NOTECARDS(R.string.dashboard_group_member_home_exercise_vestibular_ocular_reflex_item_horizontal_gaze_stabilization_letter_notecards,
                R.string.dashboard_group_member_home_exercise_vestibular_ocular_reflex_desc,
                R.string.dashboard_group_member_home_exercise_vestibular_ocular_reflex_item_horizontal_gaze_stabilization_letter_notecards_content),
        GROUP_MEMBER_HOME_EXERCISES_VESTIBULAR_OCULAR_REFLEX_ITEMS_VERTICAL_GAZE_STABILIZATION_LETTER_NOTECARDS(R.string.dashboard_group_member_home_exercise_vestibular_ocular_reflex_item_vertical_gaze_stabilization_letter_notecards,
                R.string.dashboard_group_member_home_exercise_vestibular_ocular_reflex_desc,
                R.string.dashboard_group_member_home_exercise_vestibular_ocular_reflex_item_vertical_gaze_stabilization_letter_notecards_content),
        GROUP_MEMBER_HOME_EXERCISES_VISUAL_MOTION_ENSITIVITY_ITEMS_HORIZONTAL_VOR_CANCELATION_LETTER_NOTECARDS(R.string.dashboard_group_member_home_exercise_visual_motion_sensitivity_item_horizontal_vor_cancelation_letter_notecards,
                R.string.dashboard_group_member_home_exercise_visual_motion_sensitivity_desc,
                R.string.dashboard_group_member_home_exercise_visual_motion_sensitivity_item_horizontal_vor_cancelation_letter_notecards_content),
        GROUP_MEMBER_HOME_EXERCISES_VISUAL_MOTION_ENSITIVITY_ITEMS_VERTICAL_VOR_CANCELATION_LETTER_NOTECARDS(R.string.dashboard_group_member_home_exercise_visual_motion_sensitivity_item_vertical_vor_cancelation_letter_notecards,
                R.string.dashboard_group_member_home_exercise_visual_motion_sensitivity_desc,
                R.string.dashboard_group_member_home_exercise_visual_motion_sensitivity_item_vertical_vor_cancelation_letter_notecards_content),
        GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_CERVICAL_CHIN_TUCK_SUPINE_WITH_TOWEL(R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_cervical_chin_tuck_supine_with_towel,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_desc,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_cervical_chin_tuck_supine_with_towel_content),
        GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_CHIN_TUCK_SUPINE(R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_chin_tuck_supine,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_desc,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_chin_tuck_supine_content),
        GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_LEVATOR_SCAPULAE_STRETCH(R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_levator_scapulae_stretch,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_desc,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_levator_scapulae_stretch_content),
        GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_RETRACTION_CHIN_TUCK(R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_retraction_chin_tuck,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_desc,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_retraction_chin_tuck_content),
        GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_SUBOCCIPTAL_STRETCH(R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_subocciptal_stretch,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_desc,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_subocciptal_stretch_content),
        GROUP_MEMBER_HOME_EXERCISES_STRETCHES_ITEMS_UPPER_TRAP_STRETCH(R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_upper_trap_stretch,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_desc,
                R.string.dashboard_group_member_home_exercise_visual_motion_stretch_item_upper_trap_stretch_content),
        GROUP_MEMBER_HOME_EXERCISES_ALL_EXERCISES_ITEMS(R.string.dashboard_group_member_personal_home_exercise_list_all_exercise,
                R.string.dashboard_group_member_personal_home_exercise_list,
                R.string.dashboard_group_member_personal_home_exercise_list);



        final int nameId;
        final int descriptionId;
        final int contentId;

        GroupMemberHomeExercisesEnum(int nameId, int descriptionId, int contentId) {
            this.nameId = nameId;
            this.descriptionId = descriptionId;
            this.contentId = contentId;
        }

        public int getName() {
            return nameId;
        }

        public int getDescription() {
            return descriptionId;
        }

        public int getContent() {
            return contentId;
        }
    }

    /**
     * Called by the return-to-play dialog with the chosen option. The value is kept until
     * closeCase reads it.
     */
    @Override
    public void onSelection(final String selection) {
        this.returnedToPlayBy = selection;
    }
}
