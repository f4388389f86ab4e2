/*
 * Holds dashboard screen state as LiveData. It keeps the player and team lists copied from the
 * ServerAggregator, the selected player, an assessments-tab flag, a search field view, and two
 * saved selections (team ids and filter chip strings) kept in a private SharedPreferences file.
 * The constructor copies the aggregator's current values once, then restores both selections from
 * preferences. setSelectedTeamId and updateFilters write changes to preferences as well as to the
 * matching LiveData, while the plain setters update LiveData only.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.enums.ClearedToRtpResult;
import nz.co.lorrovik.model.PlayerData;

public class DashboardViewModel extends AndroidViewModel {
    private static final String KEY_CHIP_FILTERS = "KEY_CHIP_FILTERS";
    private static final String KEY_SELECTED_TEAM_IDS = "KEY_SELECTED_TEAM_IDS";

    private final MutableLiveData<PlayerData> playerDataLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<PlayerData>> listOfPlayerDataLiveData = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> showAssessmentsTabLiveData = new MutableLiveData<>();
    private final MutableLiveData<View> searchField = new MutableLiveData<>();
    private final MutableLiveData<Set<Integer>> selectedTeamIdsSet = new MutableLiveData<>(new HashSet<>());
    private final MutableLiveData<Set<String>> selectedFiltersSet = new MutableLiveData<>(new HashSet<>());
    private final MutableLiveData<List<TeamInfo>> listOfTeamInfoLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * Opened from MainApplication's context, not from the Application passed to the constructor;
     * every load and save of the two selections goes through this file.
     */
    SharedPreferences prefs;

    public DashboardViewModel(Application application) {
        super(application);
        prefs = MainApplication.getContext().getSharedPreferences(
                "PREF_DASHBOARD_FILTERS", Context.MODE_PRIVATE);
        executeLoadDataTask();
        loadSelectedFilters();
        loadSelectedTeams();
    }

    /**
     * Copies only the aggregator's current snapshot values and does not observe it, so later
     * aggregator changes reach these lists only when this is called again. If
     * ServerAggregator.get() returns null, both lists keep their previous values, which are empty
     * lists at construction. Like every setValue here, it must run on the main thread.
     */
    public void executeLoadDataTask() {
        ServerAggregator serverAggregator = ServerAggregator.get();
        if(serverAggregator != null) {
            listOfPlayerDataLiveData.setValue(serverAggregator.getAllPlayerDataLive().getValue());
            listOfTeamInfoLiveData.setValue(serverAggregator.getTeamsLiveData().getValue());
        }
    }

    private void loadSelectedFilters() {
        // A missing key yields an empty set, so a first launch starts with no chips selected.
        setSelectedFiltersSet(prefs.getStringSet(KEY_CHIP_FILTERS, new HashSet<>()));
    }

    private void loadSelectedTeams() {
        // Team ids are stored as strings and parsed back, so {"3","12"} becomes {3, 12}; an entry
        // that is not a number throws NumberFormatException during construction.
        setSelectedTeamIdsSet(prefs.getStringSet(KEY_SELECTED_TEAM_IDS, new HashSet<>())
                .stream()
                .map(Integer::parseInt)
                .collect(Collectors.toSet()));
    }

    public LiveData<List<TeamInfo>> getAllTeamInfo() {
        return listOfTeamInfoLiveData;
    }

    public LiveData<List<PlayerData>> getAllPlayerData() {
        return listOfPlayerDataLiveData;
    }

    public LiveData<PlayerData> getPlayerData() {
        return playerDataLiveData;
    }

    public LiveData<Boolean> getShowAssessmentsTab() {
        return showAssessmentsTabLiveData;
    }

    public void setPlayerData(PlayerData playerData) {
        playerDataLiveData.setValue(playerData);
    }

    public void clearPlayerSelection() {
        setPlayerData(null);
    }

    public void showAssessmentsTab(Boolean isShowing) {
        showAssessmentsTabLiveData.setValue(isShowing);
    }

    public void setSearchField(View searchField) {
        this.searchField.setValue(searchField);
    }

    public LiveData<View> getSearchField() {
        return searchField;
    }

    public void setSelectedTeamIdsSet(Set<Integer> teamIds) {
        // if null then pass empty set
        this.selectedTeamIdsSet.setValue(teamIds == null ? new HashSet<>() : teamIds);
    }

    public LiveData<Set<Integer>> getSelectedTeamIdsSet() {
        return selectedTeamIdsSet;
    }

    /**
     * Builds a new set instead of changing the current one in place, so observers receive a
     * different object. For example, with current {3}, a call of (12, true) publishes {3, 12}, and
     * a call of (5, false) still publishes and saves an unchanged copy.
     */
    public void setSelectedTeamId(Integer teamId, boolean add) {
        Set<Integer> teams = new HashSet<>();
        if (selectedTeamIdsSet.getValue() != null) {
            teams.addAll(selectedTeamIdsSet.getValue());
        }
        if (add) {
            teams.add(teamId);
        } else {
            teams.remove(teamId);
        }
        this.selectedTeamIdsSet.setValue(teams);
        // Preferences hold only string sets, so the ids are converted before saving; {3, 12} is
        // stored as {"3","12"} under the key, which is first removed and then rewritten.
        Set<String> sTeams = teams.stream()
                .map(String::valueOf)
                .collect(Collectors.toSet());
        prefs.edit().remove(KEY_SELECTED_TEAM_IDS).apply();
        prefs.edit().putStringSet(KEY_SELECTED_TEAM_IDS, sTeams).apply();
    }

    /**
     * Requires a selected player, otherwise requireNonNull throws before anything is sent. After
     * ViewModelShared.closeCase, and only when an aggregator exists, the same PlayerData object is
     * marked "IN_PLAY", saved, and set again so observers are notified of the change.
     */
    public void closeCase(String dateOfClearance, ClearedToRtpResult playerProgress, Integer groupId) {
        Integer playerId = Objects.requireNonNull(playerDataLiveData.getValue()).playerId;
        ViewModelShared.closeCase(dateOfClearance, playerProgress, playerId,
                groupId);
        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null && playerDataLiveData.getValue() != null) {
            PlayerData playerData = playerDataLiveData.getValue();
            playerData.fitForPlayStatus = "IN_PLAY";
            serverAggregator.savePlayerProfile(playerData);
            setPlayerData(playerData);
        }
    }

    public void setSelectedFiltersSet(Set<String> filters) {
        // if null then pass empty set
        this.selectedFiltersSet.setValue(filters == null ? new HashSet<>() : filters);
    }

    public LiveData<Set<String>> getSelectedFiltersSet() {
        return selectedFiltersSet;
    }

    /**
     * Clears only the saved key; selectedFiltersSet keeps its current value until the next set or
     * restart.
     */
    public void clearFilters() {
        prefs.edit().remove(KEY_CHIP_FILTERS).apply();
    }

    /**
     * Saves the set first and then publishes it; a null set reaches observers as an empty set
     * through setSelectedFiltersSet.
     */
    public void updateFilters(Set<String> updatedFilters) {
        prefs.edit().remove(KEY_CHIP_FILTERS).apply();
        prefs.edit().putStringSet(KEY_CHIP_FILTERS, updatedFilters).apply();
        setSelectedFiltersSet(updatedFilters);
    }
}
