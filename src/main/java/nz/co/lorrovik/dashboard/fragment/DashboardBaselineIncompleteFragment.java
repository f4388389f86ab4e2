/*
 * Shows a vertical list of eight fixed member rows through a BaseLineMembersAdapter. onCreateView
 * inflates the layout and attaches the adapter, then clears and refills the shared itemArrayList
 * by calling adddata(). Tapping a row only reaches selectPosFromAdapter, which logs the position.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.adapters.BaseLineMembersAdapter;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.modals.BaseLineMembersItem;
import nz.co.lorrovik.util.Utils;

public class DashboardBaselineIncompleteFragment extends Fragment {
    private RecyclerView recylerview;
    private BaseLineMembersAdapter membersAdapter;
    /**
     * The fragment owns this list and keeps it across view recreation. It is handed to the adapter
     * before adddata() fills it, and no notify call follows the fill.
     */
    private List<BaseLineMembersItem> itemArrayList = new ArrayList<BaseLineMembersItem>();

    /**
     * The adapter is given this callback. It ignores fromcls and only logs the position at error
     * level under the tag "TEST", so selecting a row changes nothing on screen.
     */
    private SelectPosFromAdapter selectPosFromAdapter = new SelectPosFromAdapter() {
        @Override
        public void selected(int position, String fromcls) {
            Log.e("TEST", "selected pos: " + position);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.nw_all_frg, container, false);
        recylerview = v.findViewById(R.id.recyclerview);
        // This is a vertical layout that is not reversed, so the rows appear top to bottom in the
        // order adddata() appends them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recylerview.setLayoutManager(layoutManager);
        membersAdapter = new BaseLineMembersAdapter(itemArrayList, getActivity(), selectPosFromAdapter);
        recylerview.setAdapter(membersAdapter);
        // The field list is cleared before adddata() appends its eight rows, so recreating the
        // view without recreating the fragment still shows eight rows.
        itemArrayList.clear();
        adddata();

        return v;
    }

    /**
     * Appends eight items that are all the same except for the view/create flag. Every item has
     * "Label" as group and member name, "friends" as type and Utils.dummyUrl as picture. The flags
     * run view, create, create, view, view, view, create, view, which gives five "view" rows and
     * three "create" rows.
     */
    private void adddata() {
        BaseLineMembersItem membersItem = new BaseLineMembersItem();
        membersItem.setGroup("Label");
        membersItem.setMembername("Label");
        membersItem.setMembertype("friends");
        membersItem.setPeopleViewOrCreate("view");
        membersItem.setPicurl(Utils.dummyUrl);
        itemArrayList.add(membersItem);

        // Each block creates a new item rather than reusing the previous one. If one object were
        // added eight times, every row would show the last flag set on it.
        membersItem = new BaseLineMembersItem();
        membersItem.setGroup("Label");
        membersItem.setMembername("Label");
        membersItem.setMembertype("friends");
        membersItem.setPeopleViewOrCreate("create");
        membersItem.setPicurl(Utils.dummyUrl);
        itemArrayList.add(membersItem);

        membersItem = new BaseLineMembersItem();
        membersItem.setGroup("Label");
        membersItem.setMembername("Label");
        membersItem.setMembertype("friends");
        membersItem.setPeopleViewOrCreate("create");
        membersItem.setPicurl(Utils.dummyUrl);
        itemArrayList.add(membersItem);

        membersItem = new BaseLineMembersItem();
        membersItem.setGroup("Label");
        membersItem.setMembername("Label");
        membersItem.setMembertype("friends");
        membersItem.setPeopleViewOrCreate("view");
        membersItem.setPicurl(Utils.dummyUrl);
        itemArrayList.add(membersItem);

        membersItem = new BaseLineMembersItem();
        membersItem.setGroup("Label");
        membersItem.setMembername("Label");
        membersItem.setMembertype("friends");
        membersItem.setPeopleViewOrCreate("view");
        membersItem.setPicurl(Utils.dummyUrl);
        itemArrayList.add(membersItem);

        membersItem = new BaseLineMembersItem();
        membersItem.setGroup("Label");
        membersItem.setMembername("Label");
        membersItem.setMembertype("friends");
        membersItem.setPeopleViewOrCreate("view");
        membersItem.setPicurl(Utils.dummyUrl);
        itemArrayList.add(membersItem);

        membersItem = new BaseLineMembersItem();
        membersItem.setGroup("Label");
        membersItem.setMembername("Label");
        membersItem.setMembertype("friends");
        membersItem.setPeopleViewOrCreate("create");
        membersItem.setPicurl(Utils.dummyUrl);
        itemArrayList.add(membersItem);

        membersItem = new BaseLineMembersItem();
        membersItem.setGroup("Label");
        membersItem.setMembername("Label");
        membersItem.setMembertype("friends");
        membersItem.setPeopleViewOrCreate("view");
        membersItem.setPicurl(Utils.dummyUrl);
        itemArrayList.add(membersItem);

    }
}
