/*
 * Lets the user choose which teams the players tab shows. Teams load in a background task and go
 * to the adapter when it finishes. The saved selection is read from shared preferences as strings,
 * converted to integers and used to seed the adapter's checked set. The adapter's switches record
 * changes in an activity-scoped DashboardViewModel. Continue copies that selection, stores it back
 * in preferences, switches to the players tab and passes the ids to the members fragment.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.dashboard.activity.DashboardViewModel;
import nz.co.lorrovik.dashboard.adapter.TeamSelectAdapter;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.impacthub.databinding.NwSettingsSaveBinding;
import nz.co.lorrovik.util.TextUtils;

public class TeamSelectFragment extends Fragment {
    private Context mContext;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Index of the players tab in the activity's tabs.
     */
    private final int TAB_PLAYERS = 0;

    private ArrayList<TeamInfo> teamsList = new ArrayList<>();
    /**
     * Seeded from preferences and replaced on Continue by the view model's set. addSelectedTeams
     * edits it in between.
     */
    private List<Integer> selectedTeamsList = new ArrayList<>();
    NwSettingsSaveBinding binding;
    private TeamSelectAdapter teamSelectAdapter;
    private LoadDataTask mLoadDataTask;

    public TeamSelectFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapter, which is built in onCreateView.
        mContext = context;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ((DashboardActivity) getActivity()).settingsToolBar("Team Select");
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_settings_save,
                container, false);
        binding.setLifecycleOwner(getActivity());
        View view = binding.getRoot();

        // Load the teams in the background
        mLoadDataTask = new LoadDataTask();
        // Started before the adapter exists, which is still safe: onPostExecute runs on the main
        // thread, which is busy running this method, so setTeams always sees the adapter created
        // below.
        mLoadDataTask.execute();

        // The file is the dashboard view model's, which the players tab reads.
        SharedPreferences selectedTeamIds = MainApplication.getContext().getSharedPreferences("PREF_DASHBOARD_FILTERS", Context.MODE_PRIVATE);
        Set<String> stringSet = selectedTeamIds.getStringSet("KEY_SELECTED_TEAM_IDS", null);
        // Nothing saved yet leaves the list empty, so no team starts out checked.
        if (stringSet != null) {
            selectedTeamsList = TextUtils.convertStringSetToIntegerList(stringSet);
        }

        // Scoped to the activity, so other fragments of the same activity get this same view model
        // instance.
        final DashboardViewModel dashboardViewModel = new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);
        // Copying into a HashSet drops any duplicate ids from the saved list.
        teamSelectAdapter = new TeamSelectAdapter(mContext, dashboardViewModel, teamsList, new HashSet<>(selectedTeamsList));
        binding.selectTeamRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.selectTeamRecycleview.setAdapter(teamSelectAdapter);

        binding.tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DashboardMembersFragment dashboardMembersFragment
                        = ((DashboardActivity) getActivity()).getDashboardMembersFragment();

                // The switches hand each change to the view model; its selection is the one saved.
                selectedTeamsList = new ArrayList<>(dashboardViewModel.getSelectedTeamIdsSet().getValue());
                Set<String> set = TextUtils.convertIntegerListToStringSet(selectedTeamsList);
                SharedPreferences selectedTeamIds = MainApplication.getContext().getSharedPreferences("PREF_DASHBOARD_FILTERS", Context.MODE_PRIVATE);
                // The old entry is removed first in its own edit. A new Set instance built from
                // the list is then written.
                selectedTeamIds.edit().remove("KEY_SELECTED_TEAM_IDS").apply();
                selectedTeamIds.edit().putStringSet("KEY_SELECTED_TEAM_IDS", set).apply();

                ((DashboardActivity) getActivity()).getTabs().getTabAt(TAB_PLAYERS).select();
                ((DashboardMembersFragment) dashboardMembersFragment).setTeams(selectedTeamsList);
            }
        });

        return view;
    }

    public void addSelectedTeams(TeamInfo teamInfo, boolean shouldInclude) {
        // Including a team appends its id without a duplicate check, and excluding it removes the
        // id.
        if (shouldInclude) {
            selectedTeamsList.add(teamInfo.team.id);
        } else {
            selectedTeamsList.remove(teamInfo.team.id);
        }
    }

    private void setTeams(ArrayList<TeamInfo> teams) {
        // Called only from the task's onPostExecute, after the adapter exists.
        teamSelectAdapter.addItems(teams);
    }

    private class LoadDataTask extends AsyncTask<Void, Void, ArrayList<TeamInfo>> {
        public LoadDataTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ArrayList<TeamInfo> doInBackground(Void... params) {
            final ServerAggregator server = ServerAggregator.get();
            if (server != null) {
                // The cast requires getTeams to return an ArrayList.
                return (ArrayList<TeamInfo>) server.getTeams();
            }
            // With no server the task still yields an empty list, so the adapter receives no
            // teams.
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(ArrayList<TeamInfo> teams) {
            // A null result leaves the adapter unchanged.
            if(teams!=null){
                setTeams(teams);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }
}
