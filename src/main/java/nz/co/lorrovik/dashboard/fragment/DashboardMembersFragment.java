/*
 * Shows the dashboard's member list and keeps it filtered by team and by status chips.
 * onCreateView binds the layout, takes the activity-scoped DashboardViewModel and registers
 * LiveData observers. These observers copy players, teams and selected team ids into local
 * collections shared with the two adapters, then re-run applyFilters. applyFilters narrows the
 * view model's full player list to the selected teams, unions the results of each checked status
 * chip, sorts, drops duplicates and hands the result to DashboardAdapter. Chip clicks push the
 * chosen filter names back to the view model, and the teams chip opens a bottom sheet that lists
 * teams through TeamSelectAdapter.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardViewModel;
import nz.co.lorrovik.dashboard.adapter.DashboardAdapter;
import nz.co.lorrovik.dashboard.adapter.TeamSelectAdapter;
import nz.co.lorrovik.impacthub.databinding.DashboardMembersFrgBinding;
import nz.co.lorrovik.impacthub.databinding.TeamFilterBottomSheetBinding;
import nz.co.lorrovik.model.PlayerData;

public class DashboardMembersFragment extends Fragment {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Null until onCreateView runs; applyFilters and clearFilters read the chip group through it,
     * so they need the view to exist.
     */
    private DashboardMembersFrgBinding mDataBinding = null;
    private DashboardViewModel mDashboardViewModel;
    private DashboardAdapter dashboardAdapter;
    /**
     * Built once per view and reused by every team bottom sheet, so checks made in one sheet show
     * again the next time it opens.
     */
    private TeamSelectAdapter teamSelectAdapter;
    /**
     * Replaced with a new dialog each time the team sheet is opened; the dismiss button reads this
     * field when clicked.
     */
    private BottomSheetDialog teamFilterBottomSheet;

    public DashboardMembersFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item is consumed here without further action.
        if (item.getItemId() == R.id.action_app_bar_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_members_frg, container, false);
        // Data-binding expressions follow the activity's lifecycle, while the observers below use
        // the view's lifecycle.
        mDataBinding.setLifecycleOwner(getActivity());
        View view = mDataBinding.getRoot();

        // set up the menu
        setHasOptionsMenu(true);

        // get view models
        final ViewModelProvider activityViewModelProvider = new ViewModelProvider(requireActivity());
        // Scoped to the activity, so every fragment of that activity that asks for it gets the
        // same instance and the same filter state.
        mDashboardViewModel = activityViewModelProvider.get(DashboardViewModel.class);

        // set up temporary data sources and adapters
        ArrayList<PlayerData> playerDataArrayList = new ArrayList<>();
        dashboardAdapter = new DashboardAdapter(getActivity(), playerDataArrayList, mDashboardViewModel);
        ArrayList teamInfoArrayList = new ArrayList<>();
        Set<Integer> selectedTeamsIds = new HashSet<>();
        // The adapter gets the same list and set objects that the observers below refill in place,
        // so no new collections are passed to it later.
        teamSelectAdapter = new TeamSelectAdapter(getActivity(), mDashboardViewModel, teamInfoArrayList,
                selectedTeamsIds); // Start with an empty list

        // Monitor team ids
        mDashboardViewModel.getSelectedTeamIdsSet().observe(getViewLifecycleOwner(), newTeamIds -> {
            // Copies the ids into the set the team adapter holds, instead of replacing the set, so
            // the adapter always sees the current selection.
            if (newTeamIds != null) {
                selectedTeamsIds.clear();
                selectedTeamsIds.addAll(newTeamIds);
            }
        });

        // get the updated list of available teams and display
        mDashboardViewModel.getAllTeamInfo().observe(getViewLifecycleOwner(), newTeams -> {
            if (newTeams != null) {
                teamInfoArrayList.clear();
                teamInfoArrayList.addAll(newTeams);
                // The list is refilled in place and the adapter is told to redraw.
                teamSelectAdapter.notifyDataChanged();
            }
        });

        // add player data to adapter, and filter when new data is available
        mDashboardViewModel.getAllPlayerData().observe(getViewLifecycleOwner(), newPlayers -> {
            if (newPlayers != null) {
                playerDataArrayList.clear();
                playerDataArrayList.addAll(newPlayers);
                // Every new player list is filtered again, so the current team and chip choices
                // survive data refreshes.
                applyFilters();
            }
        });

        mDashboardViewModel.getSearchField().observe(getViewLifecycleOwner(), searchField -> {
            if (searchField != null) {
                // Hands the search field view to the adapter whenever the view model publishes a
                // non-null one.
                dashboardAdapter.setSearchField((View) mDashboardViewModel.getSearchField().getValue());
                // The adapter starts listening to a field given after it was attached at its next
                // refresh.
                dashboardAdapter.notifyDataChanged();
            }
        });

        mDashboardViewModel.getSelectedTeamIdsSet().observe(getViewLifecycleOwner(), teamIds -> {
            if (teamIds != null) {
                // applyFilters reads the team ids straight from the view model, so it does not
                // depend on the copying observer above having run first.
                applyFilters();
            }
        });

        mDashboardViewModel.getSelectedFiltersSet().observe(getViewLifecycleOwner(), filters -> {
            if (filters != null) {
                // Maps each stored filter name to its chip; only checks chips, so a chip already
                // checked stays checked even when its name is missing from the set.
                for (String chip : filters) {
                    if (chip.compareTo("FILTER_OPEN_CASES") == 0) {
                        mDataBinding.filterChipOpenCase.setChecked(true);
                    } else if (chip.compareTo("FILTER_BASELINE_INCOMPLETE") == 0) {
                        mDataBinding.filterChipBaselineIncomplete.setChecked(true);
                    } else if (chip.compareTo("FILTER_RTP_INCOMPLETE") == 0) {
                        mDataBinding.filterChipRtpIncomplete.setChecked(true);
                    } else if (chip.compareTo("FILTER_RTP_INCOMPLETE") == 0) {
                        mDataBinding.filterChipRtpIncomplete.setChecked(true);
                    } else if (chip.compareTo("FILTER_TEAMS") == 0) {
                        mDataBinding.filterChipTeams.setChecked(true);
                    }
                }
            }
            // Runs even for a null set, so the list is refreshed from the current chip state
            // either way.
            applyFilters();
        });

        mDashboardViewModel.getPlayerData().observe(getViewLifecycleOwner(), playerData -> {
            if (playerData != null) {
                // Redraws the rows without filtering again.
                dashboardAdapter.notifyDataChanged();
            }
        });

        mDataBinding.btnAddAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the row action, which reaches the same tab through the runnable below,
                // this button first sets the view model's player data to null.
                mDashboardViewModel.setPlayerData(null);
                selectAssessmentsTab();
            }
        });

        for (int i = 0; i < mDataBinding.filterChipGroup.getChildCount(); i++) {
            Chip chip = (Chip) mDataBinding.filterChipGroup.getChildAt(i);
            // Each chip gets its own set, cleared on every click, so it only ever holds the names
            // built by the current click.
            Set<String> selectedFilters = new HashSet<>();
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedFilters.clear();

                    // After clearing, execution goes on below: no chip is checked any more, so an
                    // empty name set is also sent to the view model.
                    if (v.getId() == R.id.filter_chip_clear_filters) {
                        clearFilters();
                        applyFilters();
                    }
                    // The teams chip only opens the sheet; team choices reach the list through the
                    // selected team ids observer instead.
                    if (v.getId() == R.id.filter_chip_teams) {
                        showTeamFilterBottomSheet();
                        return;
                    }

                    // Only the three status chips map to filter names; the teams and clear chips
                    // add nothing here.
                    for (int id : mDataBinding.filterChipGroup.getCheckedChipIds()) {
                        if (id == R.id.filter_chip_open_case) {
                            selectedFilters.add("FILTER_OPEN_CASES");
                        }
                        if (id == R.id.filter_chip_baseline_incomplete) {
                            selectedFilters.add("FILTER_BASELINE_INCOMPLETE");
                        }
                        if (id == R.id.filter_chip_rtp_incomplete) {
                            selectedFilters.add("FILTER_RTP_INCOMPLETE");
                        }
                    }
                    applyFilters();
                    // The list is filtered from the live chip state first, then the view model is
                    // told which filters are now in use.
                    mDashboardViewModel.updateFilters(selectedFilters);

                }
            });
        }

        final Runnable tabSelectedAction = new Runnable() {
            public void run() {
                selectAssessmentsTab();
            }
        };
        // Lets rows in the member list switch to the assessments tab.
        dashboardAdapter.setTabSelectedListener(tabSelectedAction);
        mDataBinding.memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        mDataBinding.memberRecyclerView.setAdapter(dashboardAdapter);
        return view;
    }

    private void applyFilters() {
        // Starts from the view model's full list rather than the adapter's current contents, so
        // filters never stack on an already filtered list.
        ArrayList<PlayerData> dashboardAdapterDataSet = (ArrayList<PlayerData>) mDashboardViewModel.getAllPlayerData().getValue();

        ArrayList<PlayerData> filteredPlayerDataArrayList = new ArrayList<>();

        if (dashboardAdapterDataSet != null && mDashboardViewModel.getSelectedTeamIdsSet() != null) {
            Set<Integer> selectedTeamIds =  mDashboardViewModel.getSelectedTeamIdsSet().getValue();

            if (selectedTeamIds != null) {
                // An empty id set leaves every player in, as setTeams describes.
                if (selectedTeamIds.size() > 0) {
                    final List<Integer> teamIds = new ArrayList<>(selectedTeamIds);
                    dashboardAdapterDataSet = dashboardAdapter.performFilter(teamIds, dashboardAdapterDataSet);
                }
            }
        }

        List<Integer> selection = mDataBinding.filterChipGroup.getCheckedChipIds();
        // Chips combine as a union: with open case and baseline incomplete both checked, a player
        // matching either is kept, and one matching both is added twice.
        for (int i : selection) {
            if (i == R.id.filter_chip_open_case) {
                if (dashboardAdapterDataSet != null)
                    filteredPlayerDataArrayList.addAll(
                            dashboardAdapter.outOfPlayFilter(dashboardAdapterDataSet));
            }
            if (i == R.id.filter_chip_baseline_incomplete) {
                if (dashboardAdapterDataSet != null)
                    filteredPlayerDataArrayList.addAll(
                            dashboardAdapter.baselineIncompleteFilter(dashboardAdapterDataSet));
            }
            if (i == R.id.filter_chip_rtp_incomplete) {
                if (dashboardAdapterDataSet != null)
                    filteredPlayerDataArrayList.addAll(
                            dashboardAdapter.rtpFilter(dashboardAdapterDataSet));
            }
        }

        // Sorted by first name before de-duplication so the order is fixed by name.
        filteredPlayerDataArrayList.sort(new Comparator<PlayerData>() {
            @Override
            public int compare(PlayerData o1, PlayerData o2) {
                return o1.firstName.compareTo(o2.firstName);
            }
        });

        // Remove any duplicates
        filteredPlayerDataArrayList = new ArrayList<>(new LinkedHashSet<>(filteredPlayerDataArrayList));

        // With at least one chip checked the union is shown even if it is empty, so a filter that
        // matches nobody empties the list; only with no chip checked does the team-narrowed full
        // list show.
        if (filteredPlayerDataArrayList.size() > 0 || mDataBinding.filterChipGroup.getCheckedChipIds().size() > 0) {
            dashboardAdapter.addItems(filteredPlayerDataArrayList);
        } else {
            dashboardAdapter.addItems(dashboardAdapterDataSet);
        }
    }

    /**
     * Restricts the list to these teams (the selection made on the team screen); an empty list
     * shows every team's players.
     */
    public void setTeams(List<Integer> teamIds) {
        // Goes through the view model, so the selected team ids observers refill the team
        // adapter's set and re-run applyFilters.
        mDashboardViewModel.setSelectedTeamIdsSet(new HashSet<>(teamIds));
    }

    private void selectAssessmentsTab() {
        mDashboardViewModel.showAssessmentsTab(true);
    }

    private void clearFilters() {
        // Unchecks every chip in the group, including the teams and clear chips.
        for (int i = 0; i < mDataBinding.filterChipGroup.getChildCount(); i++) {
            Chip chip = (Chip) mDataBinding.filterChipGroup.getChildAt(i);
            chip.setChecked(false);
            mDashboardViewModel.clearFilters();
        }
        // Resets the adapter's own filter state; callers run applyFilters afterwards to rebuild
        // the list.
        dashboardAdapter.clearFilter();
    }

    @SuppressWarnings("ConstantConditions")
    public void showTeamFilterBottomSheet() {
        // A fresh layout and dialog are created on every call, while the shared team adapter keeps
        // its list and selection.
        final TeamFilterBottomSheetBinding teamFilterBottomSheetBinding = DataBindingUtil
                .inflate(getLayoutInflater(), R.layout.team_filter_bottom_sheet,
                        null, false);
        teamFilterBottomSheetBinding.setLifecycleOwner(getActivity());
        teamFilterBottomSheetBinding.listRecylerview.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        teamFilterBottomSheetBinding.listRecylerview.setAdapter(teamSelectAdapter);
        teamFilterBottomSheetBinding.bottomSheetDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at click time, by which point it holds the dialog created below.
                teamFilterBottomSheet.dismiss();
            }
        });
        teamFilterBottomSheet = new BottomSheetDialog(getContext());
        teamFilterBottomSheet.setContentView(teamFilterBottomSheetBinding.getRoot());
        teamFilterBottomSheet.show();
    }
}
