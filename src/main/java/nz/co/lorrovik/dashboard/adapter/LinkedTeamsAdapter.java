/*
 * Fills each team row with the team's name only. Row taps do nothing.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.content.Context;

import com.lanreno.genericadapter.GenericAdapter;

import java.util.ArrayList;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Team;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupLinkedTeamsSlidePageItemBinding;

public class LinkedTeamsAdapter extends GenericAdapter<Team, FragmentGroupLinkedTeamsSlidePageItemBinding> {

    private String TAG = getClass().getSimpleName();

    public LinkedTeamsAdapter(Context context, ArrayList<Team> dashboardMembersItemModelArrayList) {
        super(context, dashboardMembersItemModelArrayList);
    }

    @Override
    public void onBindData(Team linkedTeam,int i, FragmentGroupLinkedTeamsSlidePageItemBinding binder) {
        // A null team or a null name leaves the row's text as it was, since nothing else in the
        // binding is set here.
        if(linkedTeam != null ) {
            if( linkedTeam.teamName != null) {
                binder.tvTeamName.setText(linkedTeam.teamName);
            }

        }
    }

    @Override
    public void onItemClick(Team linkedTeam, int i) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_linked_teams_slide_page_item;
    }

}
