/*
 * Shows a menu with three rows: teams, clear offline data and log out. The teams row replaces the
 * content of main_container with a TeamSelectFragment and adds that change to the back stack. The
 * other two rows call the host activity, so this fragment must be hosted by DashboardActivity; any
 * other host makes the casts in the click handlers throw ClassCastException.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;

public class DashboardMoreFragment extends Fragment {

    private RelativeLayout container_teams;
    private RelativeLayout container_clear_offline_data;
    private RelativeLayout container_log_out;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public DashboardMoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.nw_more_frg, container, false);

        initViews(root);

        container_teams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragmentNext();
            }
        });

        container_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DashboardActivity) getActivity()).logout();
            }
        });

        container_clear_offline_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DashboardActivity) getActivity()).offlineDataClear();
            }
        });

        return root;
    }

    private void initViews(View root) {
        container_teams = root.findViewById(R.id.container_teams);
        container_clear_offline_data = root.findViewById(R.id.container_clear_offline_data);
        container_log_out = root.findViewById(R.id.container_log_out);
    }

    private void loadFragmentNext() {
        try {
            // The static flag on DashboardActivity is set before the transaction is built. If the
            // commit fails, the flag stays true even though no navigation happened.
            DashboardActivity.isShowPlayFragment = true;
            TeamSelectFragment fragment = new TeamSelectFragment();
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.replace(R.id.main_container, fragment);
            // With a null back-stack name, pressing back reverses this single replace and returns
            // to this menu.
            trans.addToBackStack(null);
            trans.commit();
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "ex:" + e);
        }
    }
}
