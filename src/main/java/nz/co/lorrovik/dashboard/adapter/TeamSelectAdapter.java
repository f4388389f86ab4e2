/*
 * Binds each TeamInfo to a row showing the team name and an on/off switch. The switch starts on
 * when the team's id is in the id set given at construction. Each later toggle sends the team id
 * and its new state to the DashboardViewModel.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.CompoundButton;

import com.lanreno.genericadapter.GenericAdapter;

import java.util.ArrayList;
import java.util.Set;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardViewModel;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.impacthub.databinding.SelectTeamsItemBinding;

public class TeamSelectAdapter extends GenericAdapter<TeamInfo, SelectTeamsItemBinding> {
    private final String TAG = getClass().getSimpleName();

    private final DashboardViewModel dashboardViewModel;
    private final Set<Integer> storedTeamIdsList;

    public TeamSelectAdapter(Context context, DashboardViewModel dashboardViewModel, ArrayList<TeamInfo> list, Set<Integer> storedteamIds) {
        super(context, list);
        this.dashboardViewModel = dashboardViewModel;
        this.storedTeamIdsList = storedteamIds;
    }

    @Override
    public void onBindData(final TeamInfo model, final int position, SelectTeamsItemBinding dataBinding) {
        dataBinding.tvTeamName.setText(model.team.teamName);
        // The listener is removed before the switch is set, so that setting the state for a reused
        // row does not fire a listener left from an earlier binding and send a change the user
        // never made.
        dataBinding.teamSelectSwitchButton.setOnCheckedChangeListener(null);

        // A null stored set is treated as empty, so every switch starts off.
        if (storedTeamIdsList != null && storedTeamIdsList.contains(model.team.id)) {
            dataBinding.teamSelectSwitchButton.setChecked(true);
        } else {
            dataBinding.teamSelectSwitchButton.setChecked(false);
        }

        dataBinding.teamSelectSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the id and checked state are passed on; this adapter keeps no selection of
                // its own.
                dashboardViewModel.setSelectedTeamId(model.team.id, isChecked);
            }
        });
    }

    @Override
    public void onItemClick(TeamInfo model, int position) {
        Log.i(TAG, "onItemClick: "+position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.select_teams_item;
    }
}
