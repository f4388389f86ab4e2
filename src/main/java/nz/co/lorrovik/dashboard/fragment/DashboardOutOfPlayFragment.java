/*
 * Shows out-of-play players in a vertical list and lets staff clear one to return to play. The
 * adapter is built around playerDataList, and setPlayers refills that same list in place before
 * telling the adapter. Closing a case runs in a fixed order: the adapter's close-case listener
 * calls closeCaseDialog, which stores the player and shows the override dialog. The dialog reports
 * the chosen name through onSelection, and its runnable then calls closeCase. closeCase builds a
 * cleared-to-return assessment from the player's latest cached event, submits it in the
 * background, marks the player in play, saves the player, and asks the activity to reload.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.dashboard.adapter.DashboardOutOfPlayAdapter;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.Event;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.offline.OfflineCache;
import nz.co.lorrovik.datasource.task.SubmitAssessmentToServerTask;
import nz.co.lorrovik.dialogfragments.ClearedToRTPOverrideDialogFragment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.impacthub.databinding.DashboardOutOfPlayFrgBinding;
import nz.co.lorrovik.interfaces.RunnableWithArg;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;

public class DashboardOutOfPlayFragment extends Fragment implements ClearedToRTPOverrideDialogFragment.OnSelectionListener {

    private String TAG = this.getClass().getSimpleName();

    Context context;
    private DashboardOutOfPlayAdapter dashboardOutOfPlayAdapter;
    /**
     * The adapter is constructed with this list, so setPlayers clears and refills it rather than
     * assigning a new one.
     */
    private ArrayList<PlayerData> playerDataList = new ArrayList<PlayerData>();
    /**
     * Set with playerId by closeCaseDialog and read later by closeCase, so they always refer to
     * the last player whose close-case dialog was opened.
     */
    private PlayerData playerData;
    private Integer playerId;
    /**
     * Written only by onSelection and never cleared, so it keeps the last chosen name after a case
     * is closed.
     */
    private String returnedToPlayBy;

    @Override
    public void onSelection(String selectedReturnedBy) {
        returnedToPlayBy = selectedReturnedBy;
    }

    public DashboardOutOfPlayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The title is set only when the fragment becomes visible, and only while it is attached
        // to an activity.
        if (menuVisible) {
            DashboardActivity activity = (DashboardActivity) getActivity();
            if (activity != null) {
                activity.setTitle(R.string.dashboard_title_activity_activity, R.drawable.addcontact);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Kept so that selectAssessmentsTab can cast it to DashboardActivity.
        context = getActivity();
        DashboardOutOfPlayFrgBinding dashboardOutOfPlayFrgBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_out_of_play_frg,
                container, false);
        dashboardOutOfPlayFrgBinding.setLifecycleOwner(getActivity());
        View view = dashboardOutOfPlayFrgBinding.getRoot();
        dashboardOutOfPlayAdapter = new DashboardOutOfPlayAdapter(getActivity(), dashboardOutOfPlayFrgBinding, playerDataList);
        Runnable tabSelectedListener = new Runnable() {
            @Override
            public void run() {
                selectAssessmentsTab();
            }
        };
        dashboardOutOfPlayAdapter.setTabSelectedListener(tabSelectedListener);
        RunnableWithArg closeCaseListener = new RunnableWithArg<PlayerData>() {
            @Override
            public void run(PlayerData pdata) {
                // A null player from the adapter is ignored, so no dialog opens.
                if (pdata != null) {
                    closeCaseDialog(pdata);
                }
            }
        };
        dashboardOutOfPlayAdapter.setCloseCaseListener(closeCaseListener);
        dashboardOutOfPlayFrgBinding.outOfPlayerRecylerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dashboardOutOfPlayFrgBinding.outOfPlayerRecylerview.setAdapter(dashboardOutOfPlayAdapter);
        return view;
    }

    private void closeCaseDialog(PlayerData pdata) {
        playerData = pdata;
        playerId = playerData.playerId;

        // display options dialog
        ClearedToRTPOverrideDialogFragment clearedToRTPOverrideDialogFragment = new ClearedToRTPOverrideDialogFragment();
        clearedToRTPOverrideDialogFragment.setRunnable(new Runnable() {
            @Override
            public void run() {
                closeCase();
            }
        });
        // The fragment itself receives the chosen name through onSelection.
        clearedToRTPOverrideDialogFragment.setSelectionListener(this);
        clearedToRTPOverrideDialogFragment.show(getFragmentManager(), "rtpByOptions");
    }

    private void closeCase() {
        ServerAggregator server = ServerAggregator.get();
        // Nothing is built or submitted without a server instance and a chosen name.
        if (server != null && returnedToPlayBy != null) {
            Assessment assessment = new Assessment();
            assessment.playerID = playerId;
            assessment.protocolId = ProtocolType.WR_HIA_PROTOCOL.getProtocolTypeId();
            assessment.assessmentTypeID = AssessmentType.RS2_CLEARED_TO_RTP;
            assessment.assessmentVersionID = assessment.assessmentTypeID.getAssessmentVersionId();
            assessment.playerClearedToReturnToPlayBy = returnedToPlayBy;
            assessment.assessmentDateTime = PrettyDate.now();
            // find the player's most recent event
            Event latestEvent = null;
            Date latestEventDate = null;
            // Keeps the event with the latest parsed date. For example, with events dated D1 and a
            // later D2, D2's event wins whatever the order. On equal dates the first one seen
            // stays, because after is strict.
            for (OfflineCache.OfflineEvent event : server.getPlayerEvents(playerId, assessment.protocolId)) {
                try {
                    Date eventDate = PrettyDate.ISO_FORMATTER.parse(event.event.getEventDate());
                    if (latestEventDate == null || eventDate.after(latestEventDate)) {
                        latestEvent = event.event;
                        latestEventDate = eventDate;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (latestEvent != null && latestEvent.getHomeTeamId() != null) {
                assessment.teamID = latestEvent.getHomeTeamId();
            }
            // Only a positive id is copied, so an id of 0 or below leaves eventId at its default.
            if (latestEvent != null && latestEvent.getId() != null && latestEvent.getId() > 0) {
                assessment.eventId = latestEvent.getId();
            }
            if (latestEvent != null && latestEvent.getGuid() != null) {
                assessment.guid = latestEvent.getGuid();
            } else {
                // With no event, or an event without a guid, a fresh random UUID is used.
                assessment.guid = UUID.randomUUID().toString();
            }
            new SubmitAssessmentTask(assessment.guid, assessment).execute(playerId);
            // The local status changes right after the submission starts, without waiting for its
            // result.
            playerData.fitForPlayStatus = "IN_PLAY";
            server.savePlayerProfile(playerData);
            DashboardActivity activity = (DashboardActivity) getActivity();
            if (activity != null) {
                // The reload runs only while still attached, so a detached fragment skips the
                // refresh.
                activity.executeLoadDataTask();
            }
        }
    }

    /**
     * Selects the tab at index 2 of the activity's tabs. The hosting context must be a
     * DashboardActivity.
     */
    private void selectAssessmentsTab() {
        ((DashboardActivity) context).tabs.getTabAt(2).select();
    }

    /**
     * If called before onCreateView, the null adapter throws and the exception is caught. A null
     * players list clears the list, then throws in addAll, which is also caught.
     */
    public void setPlayers(List<PlayerData> players) {
        try {
            playerDataList.clear();
            playerDataList.addAll(players);
            dashboardOutOfPlayAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A static class holds no reference to the fragment, so it uses the application context for
     * its toast.
     */
    static class SubmitAssessmentTask extends SubmitAssessmentToServerTask {

        SubmitAssessmentTask(String guid, Assessment assessment) {
            super(assessment);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A success toast is shown only when the result is true. Nothing is shown otherwise.
            if (result) {
                Toast.makeText(MainApplication.getContext(), MainApplication.getContext().getString(R.string.assessment_submit_success), Toast.LENGTH_LONG).show();
            }
        }
    }

}
