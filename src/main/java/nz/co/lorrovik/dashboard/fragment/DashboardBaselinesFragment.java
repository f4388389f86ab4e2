/*
 * Drives a three-tab screen listing all players, players with a completed baseline, and players
 * without one. setPlayers fills the full player list. A LoadDataTask then fetches completed
 * baseline players off the main thread and hands them to setBaselinePlayers. setBaselinePlayers
 * splits the full list by playerId into completed and incomplete lists and builds one adapter per
 * tab. setPlayers must run before a load result arrives; otherwise the full list is empty, so the
 * "all" and "incomplete" tabs show nothing. The tab click handlers only switch highlighting and
 * recycler visibility, and they reset the filter of the adapter being shown.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.adapter.DashboardBaselinePlayersAdapter;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.impacthub.databinding.DashboardBaselineFrgBinding;
import nz.co.lorrovik.model.PlayerData;

public class DashboardBaselinesFragment extends Fragment {
    private String TAG = getClass().getSimpleName();

    /**
     * Keys passed to filterArray to choose which tab's adapter to reset.
     */
    private final String TAB_ALL = "TAB_ALL";
    private final String TAB_COMPLETED_PLAYERS = "TAB_COMPLETED_PLAYERS";
    private final String TAB_INCOMPLETE_PLAYERS = "TAB_INCOMPLETE_PLAYERS";

    /**
     * This list is filled only by setPlayers. The two lists below are rebuilt by
     * setBaselinePlayers from the load result and from this list.
     */
    private ArrayList<PlayerData> playerDataList = new ArrayList<>();
    private ArrayList<PlayerData> completedPlayerDataList = new ArrayList<>();
    private ArrayList<PlayerData> incompletePlayerDataList = new ArrayList<>();

    /**
     * Holds the most recently started load. Starting a new one does not cancel an earlier one, so
     * when two loads overlap, each calls setBaselinePlayers and the last to finish decides what is
     * shown.
     */
    private LoadDataTask loadDataTask;
    /**
     * Replaced by setTeams. In the code here, only its size is read, and only at the moment it is
     * set.
     */
    private List<Integer> teamIds = new ArrayList<>();
    private DashboardBaselinePlayersAdapter dashboardPlayersAdapter;
    private DashboardBaselinePlayersAdapter completedPlayersAdapter;
    private DashboardBaselinePlayersAdapter incompletePlayersAdapter;


    private TextView tabAllPlayers;
    private TextView tabCompletedPlayers;
    private TextView tabIncompletePlayers;

    private View tabLineAllPlayers;
    private View tabLineCompletedPlayers;
    private View tabLineIncompletePlayers;


    /**
     * This stays null until onCreateView runs. setBaselinePlayers and the tab handlers dereference
     * it, so they require the view to exist.
     */
    private DashboardBaselineFrgBinding mDataBinding = null;

    public DashboardBaselinesFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            executeLoadDataTask();
        }
    }

    public void executeLoadDataTask() {
        // A new task is created on every call because an AsyncTask instance can be executed only
        // once.
        loadDataTask = new LoadDataTask(this);
        loadDataTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_baseline_frg, container, false);
        // The activity is used as lifecycle owner, so bound LiveData keeps being observed for as
        // long as the activity lives, not just this view.
        mDataBinding.setLifecycleOwner(getActivity());
        View root = mDataBinding.getRoot();

        initViews(root);
        // addData is empty, so the recyclers stay without adapters until the first load result
        // reaches setBaselinePlayers.
        addData();

        tabIncompletePlayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIncompletePlayersClicked();
            }
        });

        tabCompletedPlayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabCompletedPlayersClicked();
            }
        });

        tabAllPlayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabAllPlayersClicked();
            }
        });

        return root;
    }

    /**
     * Each tab handler follows the same pattern. It colours its own label red and the others
     * jumbo. It shows its own underline and makes the others INVISIBLE, which keeps their layout
     * space. It makes its own recycler VISIBLE and the other two GONE.
     */
    private void tabAllPlayersClicked() {
        tabIncompletePlayers.setTextColor(getResources().getColor(R.color.jumbo));
        tabCompletedPlayers.setTextColor(getResources().getColor(R.color.jumbo));
        tabAllPlayers.setTextColor(getResources().getColor(R.color.red));

        tabLineIncompletePlayers.setVisibility(View.INVISIBLE);
        tabLineCompletedPlayers.setVisibility(View.INVISIBLE);
        tabLineAllPlayers.setVisibility(View.VISIBLE);

        mDataBinding.memberRecyclerView.setVisibility(View.VISIBLE);
        mDataBinding.memberBlCompletedRecyclerView.setVisibility(View.GONE);
        mDataBinding.memberBlIncompleteRecyclerView.setVisibility(View.GONE);

        // The adapters are only created in setBaselinePlayers, so a tab click before the first
        // load finishes reaches filterArray with a null adapter, which it skips.
        filterArray(TAB_ALL);
    }

    private void tabCompletedPlayersClicked() {
        tabCompletedPlayers.setTextColor(getResources().getColor(R.color.red));
        tabIncompletePlayers.setTextColor(getResources().getColor(R.color.jumbo));
        tabAllPlayers.setTextColor(getResources().getColor(R.color.jumbo));

        tabLineCompletedPlayers.setVisibility(View.VISIBLE);
        tabLineAllPlayers.setVisibility(View.INVISIBLE);
        tabLineIncompletePlayers.setVisibility(View.INVISIBLE);

        mDataBinding.memberRecyclerView.setVisibility(View.GONE);
        mDataBinding.memberBlCompletedRecyclerView.setVisibility(View.VISIBLE);
        mDataBinding.memberBlIncompleteRecyclerView.setVisibility(View.GONE);

        filterArray(TAB_COMPLETED_PLAYERS);
    }

    private void tabIncompletePlayersClicked() {
        tabIncompletePlayers.setTextColor(getResources().getColor(R.color.red));
        tabCompletedPlayers.setTextColor(getResources().getColor(R.color.jumbo));
        tabAllPlayers.setTextColor(getResources().getColor(R.color.jumbo));

        tabLineIncompletePlayers.setVisibility(View.VISIBLE);
        tabLineCompletedPlayers.setVisibility(View.INVISIBLE);
        tabLineAllPlayers.setVisibility(View.INVISIBLE);

        mDataBinding.memberRecyclerView.setVisibility(View.GONE);
        mDataBinding.memberBlIncompleteRecyclerView.setVisibility(View.VISIBLE);
        mDataBinding.memberBlCompletedRecyclerView.setVisibility(View.GONE);

        filterArray(TAB_INCOMPLETE_PLAYERS);
    }

    /**
     * Only the adapter belonging to the chosen key has its filter cleared and is refreshed. An
     * unknown key, or an adapter that is still null, leads to no action.
     */
    private void filterArray(String key) {
        if (key.equals(TAB_ALL) && dashboardPlayersAdapter != null) {
            dashboardPlayersAdapter.clearFilter();
            dashboardPlayersAdapter.notifyDataChanged();
        } else if (key.equals(TAB_COMPLETED_PLAYERS) && completedPlayersAdapter != null) {
            completedPlayersAdapter.clearFilter();
            completedPlayersAdapter.notifyDataChanged();
        } else if (key.equals(TAB_INCOMPLETE_PLAYERS) && incompletePlayersAdapter != null) {
            incompletePlayersAdapter.clearFilter();
            incompletePlayersAdapter.notifyDataChanged();
        }
    }

    /**
     * The class is static and holds the fragment only through a WeakReference. This way the
     * background work keeps no strong reference to the fragment, and a fragment that has been
     * garbage collected is skipped when the result arrives.
     */
    private static class LoadDataTask extends AsyncTask<Void, Void, List<PlayerData>> {

        private WeakReference<DashboardBaselinesFragment> contextRef;

        LoadDataTask(DashboardBaselinesFragment context) {
            contextRef = new WeakReference<>(context);
        }


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<PlayerData> doInBackground(Void... params) {

            ServerAggregator serverAggregator = ServerAggregator.get();

            // When no aggregator is available, the task returns an empty list. onPostExecute still
            // passes that list on, so every player in the full list then counts as incomplete.
            if (serverAggregator != null) {
                return serverAggregator.getBaselineCompletedPlayerData();
            }

            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<PlayerData> players) {
            // onPostExecute runs on the main thread, so setBaselinePlayers can touch views
            // directly.
            if (players != null) {
                DashboardBaselinesFragment fragment = contextRef.get();

                if (fragment != null) {
                    fragment.setBaselinePlayers(players);
                }

            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Replaces the full player list and drops duplicates using PlayerData.equals through contains,
     * which is quadratic in the list size. No adapter is refreshed here; the new list appears only
     * after the next setBaselinePlayers. If players is null, the exception is caught after
     * clear(), which leaves the list empty.
     */
    public void setPlayers(List<PlayerData> players) {
        try {
            try {
                playerDataList.clear();

                for (PlayerData player : players) {
                    if (!playerDataList.contains(player)) {
                        playerDataList.add(player);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {

        }
    }

    /**
     * Example: with the full list holding ids {1,2,3} and a load result holding ids {2,4}, the
     * completed list becomes [2,4], completedPlayers {2,4}, the incomplete list [1,3] and
     * incompletePlayers {1,3}. The completed list is not deduplicated and can include ids missing
     * from the full list, such as 4 here. If mDataBinding is still null, the exception is caught
     * after the lists have already been rebuilt.
     */
    public void setBaselinePlayers(List<PlayerData> players) {
        try {
            try {
                completedPlayerDataList.clear();
                HashSet<Integer> completedPlayers = new HashSet<>();

                for (PlayerData player : players) {
                    completedPlayerDataList.add(player);
                    completedPlayers.add(player.playerId);
                }

                incompletePlayerDataList.clear();
                HashSet<Integer> incompletePlayers = new HashSet<>();

                for (PlayerData player : playerDataList) {
                    if (!completedPlayers.contains(player.playerId)) {
                        incompletePlayerDataList.add(player);
                        incompletePlayers.add(player.playerId);
                    }
                }

                // Each call replaces all three adapters and layout managers. All three adapters
                // share the same two id sets, and each receives its own list.
                dashboardPlayersAdapter = new DashboardBaselinePlayersAdapter(getActivity(), mDataBinding, playerDataList, completedPlayers, incompletePlayers);
                mDataBinding.memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                mDataBinding.memberRecyclerView.setAdapter(dashboardPlayersAdapter);


                 completedPlayersAdapter = new DashboardBaselinePlayersAdapter(getActivity(), mDataBinding, completedPlayerDataList, completedPlayers, incompletePlayers);
                mDataBinding.memberBlCompletedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                mDataBinding.memberBlCompletedRecyclerView.setAdapter(completedPlayersAdapter);

                 incompletePlayersAdapter = new DashboardBaselinePlayersAdapter(getActivity(), mDataBinding, incompletePlayerDataList, completedPlayers, incompletePlayers);
                mDataBinding.memberBlIncompleteRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                mDataBinding.memberBlIncompleteRecyclerView.setAdapter(incompletePlayersAdapter);

                completedPlayersAdapter.notifyDataChanged();
                dashboardPlayersAdapter.notifyDataChanged();
                incompletePlayersAdapter.notifyDataChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {

        }
    }

    /**
     * This replaces the team list without copying it. A non-empty list switches to the completed
     * tab, which needs the tab views from onCreateView to exist. A null list throws when its size
     * is read.
     */
    public void setTeams(List<Integer> teamIds) {
        this.teamIds = teamIds;

        if(teamIds.size() > 0)
            tabCompletedPlayersClicked();
    }

    /**
     * The tab labels and their underline views are looked up from the inflated layout. Every tab
     * handler depends on these fields being set.
     */
    private void initViews(View root) {

        tabAllPlayers = root.findViewById(R.id.baseline_tv_all_players);
        tabCompletedPlayers = root.findViewById(R.id.baseline_completed_tv_players);
        tabIncompletePlayers = root.findViewById(R.id.baseline_incomplete_tv_players);

        tabLineAllPlayers = root.findViewById(R.id.line_all);
        tabLineCompletedPlayers = root.findViewById(R.id.line_completed);
        tabLineIncompletePlayers = root.findViewById(R.id.line_incomplete);

    }

    private void addData() {

    }

}
