/*
 * Shows each player as a row with name and circular photo, and narrows the list either by typed
 * name or by a set of team ids through the two performFilter overrides. The search box it reports
 * is the SearchView in the enclosing fragment's binding, which clearFilter later empties. Tapping
 * a row stacks that player's assessment history fragment over the dashboard's main container, so
 * taps only do anything when the context passed in is the DashboardActivity.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentTransaction;

import com.lanreno.genericadapter.GenericFilterAdapter;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.dashboard.fragment.AssessmentHistoryForPlayerFragment;
import nz.co.lorrovik.datasource.image.ImageSyncService;
import nz.co.lorrovik.impacthub.databinding.DashboardMembersFrgBinding;
import nz.co.lorrovik.impacthub.databinding.DashboardMembersItemBinding;
import nz.co.lorrovik.model.PlayerData;

public class DashboardPlayersAdapter extends GenericFilterAdapter<PlayerData, DashboardMembersItemBinding> {
    private DashboardMembersFrgBinding binding;
    private Context context;
    private String TAG = getClass().getSimpleName();

    public DashboardPlayersAdapter(Context context, DashboardMembersFrgBinding binding, ArrayList<PlayerData>dashboardMembersItemModelArrayList) {
        super(context, dashboardMembersItemModelArrayList);
        this.context = context;
        this.binding=binding;
    }

    @Override
    public void onBindData(PlayerData dashboardMembersItemModel,int i, DashboardMembersItemBinding binder) {
        // Only non-null values are written, so a null name or photo leaves whatever the row view
        // already shows.
        if(dashboardMembersItemModel != null) {
            if(dashboardMembersItemModel.getName()!= null) {
                binder.tvName.setText(dashboardMembersItemModel.getName());
            }
            if(dashboardMembersItemModel.photo!= null) {
                ImageSyncService.loadCircleImage(dashboardMembersItemModel.photo,binder.imgMember,R.drawable.default_player);
            }
        }
    }

    @Override
    public void onItemClick(PlayerData dashboardMembersItemModel, int i) {
        try {
            AssessmentHistoryForPlayerFragment playerFragment = new AssessmentHistoryForPlayerFragment(dashboardMembersItemModel);
            // With any other context the transaction is skipped and the new fragment is simply
            // discarded.
            if (context instanceof DashboardActivity) {
                FragmentTransaction ft = ((DashboardActivity) context).getSupportFragmentManager().beginTransaction();
                // Using add rather than replace keeps the list fragment underneath, and the
                // back-stack entry lets Back remove the history fragment and return to the list.
                ft.add(R.id.main_container, playerFragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        } catch (IllegalStateException ex) {
            Log.e("IllegalStateException", "ex:" + ex);
        }
    }

    @Override
    public View getSearchField() {
        return binding.actionSearch;
    }

    @Override
    public ArrayList<PlayerData> performFilter(String query, ArrayList<PlayerData> originalList) {
        ArrayList<PlayerData> filteredList = new ArrayList<PlayerData>();
        // Case-insensitive substring match: the query "AN" lowers to "an" and keeps "Daniel". An
        // empty query keeps every player that has a name. Players with a null name never match.
        for (PlayerData item : originalList) {
            if (item.getName() == null) {
                continue;
            }
            final String text = item.getName().toLowerCase();
            if (text.contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    @Override
    public ArrayList<PlayerData> performFilter(List<Integer> eventIds, ArrayList<PlayerData> originalList) {
        // A null id list means no team filter and returns the original list object itself. An
        // empty list, by contrast, keeps nobody.
        if(eventIds == null) {
            return originalList;
        }

        ArrayList<PlayerData> filteredList = new ArrayList<PlayerData>();
        for (PlayerData item : originalList) {
            // Players without a team id are dropped. With ids [3, 7], players on team 3, team 5
            // and no team leave only the team 3 player.
            if(item.teamId != null) {
                if(eventIds.contains(item.teamId)) {
                    filteredList.add(item);
                }
            }
        }
        return filteredList;
    }


    public void filterByTeamIds(List<Integer> eventIds) {
        filterByIds(eventIds);
    }

    /**
     * Resets the base filters, then blanks the search text without submitting it and takes focus
     * off the box. The casts rely on getSearchField returning a SearchView.
     */
    public void clearFilter(){
        clearAllFilters();
        ((SearchView) getSearchField()).setQuery("",false);
        ((SearchView)getSearchField()).clearFocus();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dashboard_members_item;
    }
}
