package nz.co.lorrovik.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.dashboard.activity.DashboardViewModel;
import nz.co.lorrovik.dashboard.adapter.DashboardOutOfPlayAdapter;
import nz.co.lorrovik.impacthub.databinding.DashboardOutOfPlayFrgBinding;
import nz.co.lorrovik.interfaces.RunnableWithArg;
import nz.co.lorrovik.model.PlayerData;

/**
 * Dashboard tab listing out-of-play players; closing a case opens the close-case screen, whose
 * result submits a cleared-to-return-to-play assessment and marks the player back in play.
 */
public class DashboardOutOfPlayFragment extends Fragment {

    private String TAG = this.getClass().getSimpleName();

    Context context;
    private DashboardOutOfPlayAdapter dashboardOutOfPlayAdapter;
    private ArrayList<PlayerData> playerDataList = new ArrayList<PlayerData>();
    private DashboardViewModel mDashboardViewModel;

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
        if (menuVisible) {
            // getActivity can be null when the fragment is detached, so the title is set only
            // while attached.
            DashboardActivity activity = (DashboardActivity) getActivity();
            if (activity != null) {
                activity.setTitle(R.string.dashboard_title_activity_activity, R.drawable.addcontact);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();
        mDashboardViewModel = new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);
        DashboardOutOfPlayFrgBinding dashboardOutOfPlayFrgBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_out_of_play_frg,
                container, false);
        // The binding observes the host activity's lifecycle rather than the fragment view's.
        dashboardOutOfPlayFrgBinding.setLifecycleOwner(getActivity());
        View view = dashboardOutOfPlayFrgBinding.getRoot();
        // The adapter holds the same list instance that setPlayers refills, so that list must be
        // cleared and refilled in place, never replaced.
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
                // A null player from the adapter is ignored rather than opening the close-case
                // screen, which records the clearance for the player selected in the view model.
                if (pdata != null) {
                    mDashboardViewModel.setPlayerData(pdata);
                    ((DashboardActivity) getActivity()).openAssessmentCloseCaseActivityForResult();
                }
            }
        };
        dashboardOutOfPlayAdapter.setCloseCaseListener(closeCaseListener);
        dashboardOutOfPlayFrgBinding.outOfPlayerRecylerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dashboardOutOfPlayFrgBinding.outOfPlayerRecylerview.setAdapter(dashboardOutOfPlayAdapter);
        return view;
    }

    /**
     * Assumes the host is a DashboardActivity with at least three tabs; index 2 is the assessments
     * tab.
     */
    private void selectAssessmentsTab() {
        ((DashboardActivity) context).tabs.getTabAt(2).select();
    }

    /**
     * Must be called after onCreateView, since the adapter exists only from then; any exception,
     * including a null list, is printed and swallowed.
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
}
