/*
 * Lists out-of-play players with a name and a round photo, filterable by name through the screen's
 * search field. Tapping a row opens a bottom sheet with four actions: close the case, go to the
 * assessment tab, open the player's assessment history, or go back. Closing a case and switching
 * tabs are handed to callbacks that the host sets through setCloseCaseListener and
 * setTabSelectedListener, and both must be set before a row is tapped.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanreno.genericadapter.GenericFilterAdapter;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.dashboard.fragment.AssessmentHistoryForPlayerFragment;
import nz.co.lorrovik.datasource.image.ImageSyncService;
import nz.co.lorrovik.impacthub.databinding.DashboardOutOfPlayFrgBinding;
import nz.co.lorrovik.impacthub.databinding.DashboardOutOfPlayItemBinding;
import nz.co.lorrovik.interfaces.RunnableWithArg;
import nz.co.lorrovik.model.PlayerData;

@SuppressWarnings("rawtypes")
public class DashboardOutOfPlayAdapter extends GenericFilterAdapter<PlayerData, DashboardOutOfPlayItemBinding> {

    private String TAG = this.getClass().getSimpleName();

    private Context context;
    private DashboardOutOfPlayFrgBinding binding;
    /**
     * Called with the tapped player when Close case is chosen.
     */
    private RunnableWithArg<PlayerData> closeCaseRunnable;
    /**
     * Run when Pick assessment is chosen, after the sheet has been dismissed.
     */
    private Runnable selectAssessmentTabRunnable;

    public DashboardOutOfPlayAdapter(Context context, DashboardOutOfPlayFrgBinding binding, ArrayList<PlayerData> players) {
        super(context, players);
        this.context = context;
        this.binding = binding;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dashboard_out_of_play_item;
    }

    /**
     * The photo is handed to loadCircleImage with the default player drawable as its placeholder
     * argument.
     */
    @Override
    public void onBindData(PlayerData data, int pos, DashboardOutOfPlayItemBinding binding) {
        binding.tvName.setText(data.getName());
        ImageSyncService.loadCircleImage(data.photo, binding.imgMember, R.drawable.default_player);
    }

    /**
     * Builds a fresh sheet on each tap. The inflater comes from the context cast to
     * DashboardActivity, so the host must be one.
     */
    @Override
    public void onItemClick(PlayerData playerData, int i) {
        LayoutInflater inflater = ((DashboardActivity) context).getLayoutInflater();
        View bottomSheetLayout = inflater.inflate(R.layout.nw_create_out_of_play_bottom_sheet, null);

        //Displaying bottom sheet dialog
        final BottomSheetDialog dialogAsx = new BottomSheetDialog(context);
        dialogAsx.setContentView(bottomSheetLayout);
        dialogAsx.show();

        TextView tvCloseCase = bottomSheetLayout.findViewById(R.id.tv_close_case);
        // The sheet is left open here; the callback decides what happens next.
        tvCloseCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCaseRunnable.run(playerData);
            }
        });

        TextView tvPickAssessment = bottomSheetLayout.findViewById(R.id.tv_pick_assessment);
        tvPickAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs, so the sheet is closed when the tab changes.
                dialogAsx.dismiss();
                selectAssessmentTabRunnable.run();
            }
        });

        TextView tvAssessmentHistory = bottomSheetLayout.findViewById(R.id.tv_assessment_history);
        tvAssessmentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAsx.dismiss();
                // Same history navigation as in the baseline list: the fragment is added over
                // main_container and put on the back stack, and a commit after the host has saved
                // its state is logged and dropped.
                try {
                    AssessmentHistoryForPlayerFragment assessmentHistoryFragment = new AssessmentHistoryForPlayerFragment(playerData);
                    if (context instanceof DashboardActivity) {
                        FragmentTransaction ft = ((DashboardActivity) context).getSupportFragmentManager().beginTransaction();
                        ft.add(R.id.main_container, assessmentHistoryFragment);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                } catch (IllegalStateException e) {
                    Log.e("IllegalStateException", "ex:" + e);
                }
            }
        });

        LinearLayout backContainer = bottomSheetLayout.findViewById(R.id.back_container);
        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAsx.dismiss();
            }
        });
    }

    @Override
    public View getSearchField() {
        return binding.actionSearch;
    }

    @Override
    public ArrayList<PlayerData> performFilter(List<Integer> brandIds, ArrayList<PlayerData> originalList) {
        return null;
    }

    /**
     * Case-insensitive substring match on getName(); empty text keeps every player.
     */
    @Override
    public ArrayList<PlayerData> performFilter(String text, ArrayList<PlayerData> originalList) {
        ArrayList<PlayerData> tempList = new ArrayList<>();
        for (PlayerData data : originalList) {
            if (data.getName().toLowerCase().contains(text.toLowerCase())) {
                tempList.add(data);
            }
        }
        return tempList;
    }

    /**
     * Resets the filters and the SearchView text without submitting, then clears the field's
     * focus.
     */
    public void clearFilter() {
        clearAllFilters();
        ((SearchView) getSearchField()).setQuery("", false);
        getSearchField().clearFocus();
    }

    public void setCloseCaseListener(RunnableWithArg<PlayerData> closeCaseRunnable) {
        this.closeCaseRunnable = closeCaseRunnable;
    }

    public void setTabSelectedListener(Runnable selectAssessmentTabRunnable) {
        this.selectAssessmentTabRunnable = selectAssessmentTabRunnable;
    }
}
