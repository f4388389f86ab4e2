/*
 * Shows the dashboard's player rows with badges for out of play, incomplete baseline and
 * return-to-play stage. Rows can be filtered by name text, by team ids and by those badge states.
 * Tapping a row opens a bottom sheet whose options close a case through DashboardActivity, run the
 * assessment-tab callback or open PlayerInfoActivity. A return-to-play option appears only for
 * out-of-play players whose teams have an RTP protocol. The row's overflow button opens a popup
 * menu handled by PlayerPageMenuItemClickListener, and the adapter needs a SearchView from
 * setSearchField and a runnable from setTabSelectedListener before those paths run.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanreno.genericadapter.GenericFilterAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import nz.co.lorrovik.activities.PlayerInfoActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.dashboard.activity.DashboardViewModel;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Protocol;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.impacthub.databinding.DashboardPlayerItemBinding;
import nz.co.lorrovik.model.PlayerData;

public class DashboardAdapter extends GenericFilterAdapter<PlayerData, DashboardPlayerItemBinding> {

    private final String TAG = getClass().getSimpleName();
    /**
     * Recomputed on every row tap, so it only reflects the most recently tapped player.
     */
    private boolean showRtpTab = false;
    /**
     * Passed in by the caller; onItemClick stores the tapped player on it before any sheet option
     * can be used.
     */
    private final DashboardViewModel dashboardViewModel;

    private final Context context;
    /**
     * Kept only to serve getSearchField and clearFilter, which cast it to SearchView.
     */
    private View mSearchField;
    /**
     * Run by the sheet's pick-assessment option; it is set through setTabSelectedListener.
     */
    private Runnable selectAssessmentTabRunnable;

    public DashboardAdapter(Context context, ArrayList<PlayerData> list, DashboardViewModel dashboardViewModel) {
        super(context, list);
        this.context = context;
        this.dashboardViewModel = dashboardViewModel;
    }

    @Override
    public void onBindData(final PlayerData playerData, int position, DashboardPlayerItemBinding dataBinding) {
        if (playerData != null) {

            // A player counts as out of play only when the status string equals "OUT_OF_PLAY"
            // exactly; any other value, or null, does not.
            boolean playerIsOutOfPlay = (playerData.fitForPlayStatus != null && playerData.fitForPlayStatus.equals("OUT_OF_PLAY"));

            if (playerData.getName() != null) {
                dataBinding.tvPlayerName.setText(playerData.getName());
            }

            if (playerIsOutOfPlay) {
                dataBinding.tvOutOfPlay.setVisibility(View.VISIBLE);
            } else {
                dataBinding.tvOutOfPlay.setVisibility(View.GONE);
            }

            // The badge hides only for an explicit true; a null baseline flag is shown as
            // incomplete, the same as false.
            if (playerData.hasCurrentBaseline != null && playerData.hasCurrentBaseline) {
                dataBinding.tvBaselineIncomplete.setVisibility(View.GONE);
            } else {
                dataBinding.tvBaselineIncomplete.setVisibility(View.VISIBLE);
            }

            // The stage number is inserted into the string resource's format as text, so stage 2
            // fills the placeholder with "2".
            if (playerData.rtpStageNumber != null) {
                dataBinding.tvRtpStage.setText(String.format(getContext().getString(R.string.intro_player_rtp_stage), String.valueOf(playerData.rtpStageNumber)));
                dataBinding.tvRtpStage.setVisibility(View.VISIBLE);
            } else {
                dataBinding.tvRtpStage.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind, so the menu always gets this row's position
            // and player id.
            dataBinding.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupMenu(dataBinding.more, position, playerData.playerId);
                }
            });

            dataBinding.playerAvatar.setText(playerData.getName());

        }

    }

    /**
     * Anchors the menu to the end side of the tapped button; each call builds a new menu and a new
     * listener.
     */
    private void showPopupMenu(View view, int position, int playerId) {
        // inflate menu
        PopupMenu popup = new PopupMenu(context, view, Gravity.END);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.player_page_menu, popup.getMenu());
        PopupMenu.OnMenuItemClickListener menuItemClickListener = new PlayerPageMenuItemClickListener(context, position, playerId);
        popup.setOnMenuItemClickListener(menuItemClickListener);
        popup.show();
    }

    /**
     * Builds and shows a new bottom sheet on every tap. The context must be a DashboardActivity,
     * because its inflater and close-case method are used.
     */
    @Override
    public void onItemClick(final PlayerData playerData, int position) {

        // Inflate the Bottom Sheet layout.
        LayoutInflater inflaterAsx = ((DashboardActivity) context).getLayoutInflater();
        View asxView = inflaterAsx.inflate(R.layout.dashboard_bottom_sheet, null);

        // Create a dialog using the inflated Bottom Sheet layout.
        final BottomSheetDialog dialogAsx = new BottomSheetDialog(context);
        dialogAsx.setContentView(asxView);

        // Display the dialog to the user.
        dialogAsx.show();

        // Stored before the options are wired, so it is already set whenever the close-case option
        // runs.
        dashboardViewModel.setPlayerData(playerData);

        TextView tvCloseCase = asxView.findViewById(R.id.tv_close_case);
        tvCloseCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAsx.dismiss();
                ((DashboardActivity) context).openAssessmentCloseCaseActivityForResult();
            }
        });

        if (playerData != null) {
            boolean playerIsOutOfPlay = (playerData.fitForPlayStatus != null && playerData.fitForPlayStatus.equals("OUT_OF_PLAY"));

            ServerAggregator serverAggregator = ServerAggregator.get();
            //check RTP tab for player or not
            if (serverAggregator != null) {
                // Finds the player's teams and then their protocols. One RTP protocol is enough,
                // and the loop stops at the first: for protocol types A, RTP, B it becomes true on
                // the second.
                List<TeamInfo> teamIds = serverAggregator.getTeamsByPlayer(playerData.playerId);
                Set<Protocol> protocolList = serverAggregator.getProtocolsByTeamIds(teamIds);
                showRtpTab = false;
                for (Protocol protocol : protocolList) {
                    if (ProtocolType.isRTPProtocolType(protocol.protocolType)) {
                        showRtpTab = true;
                        break;
                    }
                }

                TextView tvAssessment = (TextView) asxView.findViewById(R.id.tv_view_assessment);
                // If playerData or ServerAggregator is null, this option keeps the visibility the
                // layout gives it.
                if (playerIsOutOfPlay && showRtpTab) {
                    tvAssessment.setVisibility(View.VISIBLE);
                    tvAssessment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogAsx.dismiss();
                            try {

                                Intent intent = new Intent(context.getApplicationContext(), PlayerInfoActivity.class);
                                intent.putExtra("playerId", playerData.playerId);
                                // Opens PlayerInfoActivity on its return-to-play tab; the history
                                // option below opens it without a tab extra.
                                intent.putExtra(PlayerInfoActivity.INSTANCE_EXTRA_TAB_POSITION, PlayerInfoActivity.INSTANCE_EXTRA_RTP);
                                context.startActivity(intent);
                            } catch (IllegalStateException ex) {
                                Log.e("IllegalStateException", "ex:" + ex);
                            }
                        }
                    });
                } else {
                    tvAssessment.setVisibility(View.GONE);
                }
            }
        }

        TextView tvPickAssessment = asxView.findViewById(R.id.tv_pick_assessment);
        tvPickAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAsx.dismiss();
                // Requires setTabSelectedListener to have been called first; the sheet is
                // dismissed before the runnable runs.
                selectAssessmentTabRunnable.run();
            }
        });

        TextView tvAssessmentHistory = asxView.findViewById(R.id.tv_assessment_history);
        tvAssessmentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAsx.dismiss();
                try {
                    // The intent is built on the application context but started from the
                    // adapter's context.
                    Intent intent = new Intent(context.getApplicationContext(), PlayerInfoActivity.class);
                    intent.putExtra("playerId", playerData.playerId);
                    context.startActivity(intent);
                } catch (IllegalStateException ex) {
                    Log.e("IllegalStateException", "ex:" + ex);
                }
            }
        });

        LinearLayout backButton = asxView.findViewById(R.id.back_container);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialogAsx.dismiss();
            }
        });
    }

    public void setSearchField(View view) {
        mSearchField = view;
    }

    @Override
    public View getSearchField() {
        return mSearchField;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dashboard_player_item;
    }

    /**
     * Matches a case-insensitive substring of the name, so "ann" keeps "Joanne" and "ANNA", and an
     * empty constraint keeps every player. Each item must have a non-null name, because getName is
     * lowercased without a check.
     */
    @Override
    public ArrayList<PlayerData> performFilter(String constraint, ArrayList<PlayerData> listToFilter) {
        ArrayList<PlayerData> filteredItems = new ArrayList<>();

        for (PlayerData playerData : listToFilter) {
            String playerName = playerData.getName().toLowerCase();
            if (playerName.contains(constraint.toLowerCase())) {
                filteredItems.add(playerData);
            }
        }
        return filteredItems;
    }

    /**
     * A null constraint returns the given list itself, while an empty list returns no players. A
     * player with a teamIds list matches if any of its ids is in the constraint: teamIds [5, 7]
     * with constraint [3, 7] matches. A player without that list is matched on its single teamId,
     * which must then be non-null.
     */
    @Override
    public ArrayList<PlayerData> performFilter(List<Integer> constraint, ArrayList<PlayerData> listToFilter) {
        if (constraint == null) {
            return listToFilter;
        } else {
            ArrayList<PlayerData> filteredItems = new ArrayList<>();

            for (PlayerData playerData : listToFilter) {
                if (playerData.teamIds != null) {
                    for (Integer teamId : playerData.teamIds) {
                        if (constraint.contains(teamId)) {
                            filteredItems.add(playerData);
                            // Stops after the first matching team, so a player is added only once.
                            break;
                        }
                    }
                } else {
                    for (Integer teamId : constraint) {
                        if (playerData.teamId.equals(teamId)) {
                            filteredItems.add(playerData);
                            break;
                        }
                    }
                }
            }
            return filteredItems;
        }
    }

    /**
     * Keeps non-null out-of-play players in input order. The contains check uses equals, so a
     * player listed twice is kept once.
     */
    public List<PlayerData> outOfPlayFilter(List<PlayerData> listToFilter) {
        List<PlayerData> filteredItems = new ArrayList<>();

        for (PlayerData playerData : listToFilter) {
            if (playerData != null && playerData.fitForPlayStatus != null && playerData.fitForPlayStatus.equals("OUT_OF_PLAY")) {
                if (!filteredItems.contains(playerData)) {
                    filteredItems.add(playerData);
                }
            }
        }
        return filteredItems;
    }

    /**
     * Only an explicit false counts here, so a null flag is left out, although the row badge also
     * shows for null.
     */
    public List<PlayerData> baselineIncompleteFilter(List<PlayerData> listToFilter) {
        List<PlayerData> filteredItems = new ArrayList<>();

        for (PlayerData playerData : listToFilter) {
            if (playerData != null && playerData.hasCurrentBaseline != null && !playerData.hasCurrentBaseline) {
                if (!filteredItems.contains(playerData)) {
                    filteredItems.add(playerData);
                }
            }
        }
        return filteredItems;
    }

    /**
     * Keeps any player with a stage number, including stage zero, with duplicates dropped as
     * above.
     */
    public List<PlayerData> rtpFilter(List<PlayerData> listToFilter) {
        List<PlayerData> filteredItems = new ArrayList<>();

        for (PlayerData playerData : listToFilter) {
            if (playerData != null && playerData.rtpStageNumber != null) {
                if (!filteredItems.contains(playerData)) {
                    filteredItems.add(playerData);
                }
            }
        }
        return filteredItems;
    }

    /**
     * Resets the base adapter's filters, then empties the search text without submitting it and
     * drops its focus. setSearchField must have been given a SearchView.
     */
    public void clearFilter() {
        clearAllFilters();
        ((SearchView) getSearchField()).setQuery("", false);
        ((SearchView) getSearchField()).clearFocus();
    }

    public void setTabSelectedListener(Runnable selectAssessmentTabRunnable) {
        this.selectAssessmentTabRunnable = selectAssessmentTabRunnable;
    }

    /**
     * Static, with its own copies of the context, position and player id, so it holds no reference
     * to the adapter.
     */
    static class PlayerPageMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        Context context;
        int position;
        int playerId;

        PlayerPageMenuItemClickListener(Context context, int position, int playerId) {
            this.context = context;
            this.position = position;
            this.playerId = playerId;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int id = menuItem.getItemId();
            // Only the go-to item starts an activity; it opens the player's page without a tab
            // extra.
            if (id == R.id.player_page_go_to) {
                try {
                    Intent intent = new Intent(context.getApplicationContext(), PlayerInfoActivity.class);
                    intent.putExtra("playerId", playerId);
                    context.startActivity(intent);
                } catch (IllegalStateException ex) {
                    Log.e("IllegalStateException", "ex:" + ex);
                }
                return true;
            } else if (id == R.id.player_add_assessment) {
                return true;
            } else if (id == R.id.player_add_baseline) {
                return true;
            } else {
                // Unrecognised items return false, so the menu treats them as not handled.
                return false;
            }
        }
    }
}
