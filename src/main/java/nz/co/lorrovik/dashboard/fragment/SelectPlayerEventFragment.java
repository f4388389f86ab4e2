/*
 * Shows a vertical list of player-event rows built in code and sets the activity's toolbar title.
 * onCreateView fills the list with addData and then hands it to the adapter with a selection
 * callback that only logs the chosen position. The fragment must be hosted by DashboardActivity,
 * because the toolbar call casts the activity.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.adapters.SelectPlayerEventAdapter;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.modals.SelectPlayerEventItem;

public class SelectPlayerEventFragment extends Fragment {


    RecyclerView recyclerView;
    /**
     * Replaced on each addData call. The adapter is given whichever list exists when onCreateView
     * creates it.
     */
    List<SelectPlayerEventItem> selectedPlayerModalsArry;
    private SelectPlayerEventAdapter selectPlayerAdapter;
    public SelectPlayerEventFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.select_player_event, container, false);

        // Must run before the adapter is built below, or the adapter would receive a null list.
        addData();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        // Layout Managers:
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Each onCreateView builds a new adapter over a freshly built list, so rows do not build
        // up across view recreations.
        selectPlayerAdapter = new SelectPlayerEventAdapter(selectedPlayerModalsArry, getActivity(), selectPosFromAdapter);
        recyclerView.setAdapter(selectPlayerAdapter);

        ((DashboardActivity) getActivity()).settingsToolBar(getResources().getString(R.string.select_player_amp_event));

        return view;
    }

    /**
     * Creates a new list holding two items with identical field values, so both rows show the same
     * content.
     */
    private void addData() {
        selectedPlayerModalsArry = new ArrayList<>();
        SelectPlayerEventItem spem = new SelectPlayerEventItem();
        spem.setEvent("ABC vs 123");
        spem.setMembername("Baseline");
        spem.setTeam("Manawatu");
        spem.setDate("26 Nov 2018");
        spem.setPicurl("https://res.cloudinary.com/demo/image/upload/smiling_man.jpg");
        selectedPlayerModalsArry.add(spem);

        SelectPlayerEventItem spem1 = new SelectPlayerEventItem();
        spem1.setEvent("ABC vs 123");
        spem1.setMembername("Baseline");
        spem1.setTeam("Manawatu");
        spem1.setDate("26 Nov 2018");
        spem1.setPicurl("https://res.cloudinary.com/demo/image/upload/smiling_man.jpg");
        selectedPlayerModalsArry.add(spem1);
    }

    /**
     * Position callback from the adapter. It only logs the position at error level under the tag
     * TEST.
     */
    private SelectPosFromAdapter selectPosFromAdapter = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos, String mFile) {
            Log.e("TEST", "selected pos: " + pos);
        }


    };


}
