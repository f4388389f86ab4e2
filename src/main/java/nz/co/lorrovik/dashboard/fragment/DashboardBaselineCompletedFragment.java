/*
 * Shows the same eight sample baseline-member rows in a vertical RecyclerView through
 * BaseLineMembersAdapter, and reuses the nw_all_frg layout. Unlike the full baseline list,
 * selecting a row opens nothing; the callback only logs the position. The row list outlives the
 * view, and onCreateView rebuilds it each time: it creates the adapter, clears the list, then
 * appends the rows.
 */
package nz.co.lorrovik.dashboard.fragment;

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

import nz.co.lorrovik.adapters.BaseLineMembersAdapter;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.modals.BaseLineMembersItem;
import nz.co.lorrovik.util.Utils;

public class DashboardBaselineCompletedFragment extends Fragment {


    /**
     * Set in each onCreateView to the RecyclerView of the newly inflated layout.
     */
    private RecyclerView recylerview;
    /**
     * The list lives as long as the fragment, so a recreated view clears the existing entries
     * before adding the sample rows again.
     */
    private List<BaseLineMembersItem> itemArrayList=new ArrayList<>();
    private BaseLineMembersAdapter membersAdapter;
    /**
     * The adapter calls this with a row position and a name. The name is ignored, and the position
     * is only written to the log under the tag TEST.
     */
    private SelectPosFromAdapter selectPosFromAdapter=new SelectPosFromAdapter() {
        @Override
        public void selected(int position, String name) {
            Log.e("TEST", "selected pos: " + position);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as the full baseline list, so both fragments use the
        // recyclerview id.
        View view = inflater.inflate(R.layout.nw_all_frg, container, false);

        recylerview = (RecyclerView)view.findViewById(R.id.recyclerview);
        // RecyclerView.VERTICAL has the same value as LinearLayoutManager.VERTICAL, so this gives
        // a top-to-bottom list that is not reversed.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false);
        recylerview.setLayoutManager(layoutManager);
        // The adapter receives the shared list, the activity and the logging callback.
        membersAdapter=new BaseLineMembersAdapter(itemArrayList,getActivity(),selectPosFromAdapter);
        recylerview.setAdapter(membersAdapter);

        itemArrayList.clear();
        adddata();
        return view;
    }


    /**
     * Adds the same eight rows in the same order as the full baseline list. Every row is
     * "Label"/"Label"/"friends" with the picture Utils.dummyUrl. The view-or-create value is
     * "view" at 0, 3, 4, 5 and 7, and "create" at 1, 2 and 6.
     */
    private void adddata() {


        BaseLineMembersItem baseLineMembersItem=new BaseLineMembersItem();
        baseLineMembersItem.setGroup("Label");
        baseLineMembersItem.setMembername("Label");
        baseLineMembersItem.setMembertype("friends");
        baseLineMembersItem.setPeopleViewOrCreate("view");
        baseLineMembersItem.setPicurl(Utils.dummyUrl);

        itemArrayList.add(baseLineMembersItem);

        BaseLineMembersItem baseLineMembersItem1=new BaseLineMembersItem();
        baseLineMembersItem1.setGroup("Label");
        baseLineMembersItem1.setMembername("Label");
        baseLineMembersItem1.setMembertype("friends");
        baseLineMembersItem1.setPeopleViewOrCreate("create");
        baseLineMembersItem1.setPicurl(Utils.dummyUrl);
        itemArrayList.add(baseLineMembersItem1);

        BaseLineMembersItem baseLineMembersItem2=new BaseLineMembersItem();
        baseLineMembersItem2.setGroup("Label");
        baseLineMembersItem2.setMembername("Label");
        baseLineMembersItem2.setMembertype("friends");
        baseLineMembersItem2.setPeopleViewOrCreate("create");
        baseLineMembersItem2.setPicurl(Utils.dummyUrl);
        itemArrayList.add(baseLineMembersItem2);

        BaseLineMembersItem baseLineMembersItem3=new BaseLineMembersItem();
        baseLineMembersItem3.setGroup("Label");
        baseLineMembersItem3.setMembername("Label");
        baseLineMembersItem3.setMembertype("friends");
        baseLineMembersItem3.setPeopleViewOrCreate("view");
        baseLineMembersItem3.setPicurl(Utils.dummyUrl);
        itemArrayList.add(baseLineMembersItem3);

        BaseLineMembersItem baseLineMembersItem4=new BaseLineMembersItem();
        baseLineMembersItem4.setGroup("Label");
        baseLineMembersItem4.setMembername("Label");
        baseLineMembersItem4.setMembertype("friends");
        baseLineMembersItem4.setPeopleViewOrCreate("view");
        baseLineMembersItem4.setPicurl(Utils.dummyUrl);
        itemArrayList.add(baseLineMembersItem4);

        BaseLineMembersItem baseLineMembersItem5=new BaseLineMembersItem();
        baseLineMembersItem5.setGroup("Label");
        baseLineMembersItem5.setMembername("Label");
        baseLineMembersItem5.setMembertype("friends");
        baseLineMembersItem5.setPeopleViewOrCreate("view");
        baseLineMembersItem5.setPicurl(Utils.dummyUrl);
        itemArrayList.add(baseLineMembersItem5);

        BaseLineMembersItem baseLineMembersItem6=new BaseLineMembersItem();
        baseLineMembersItem6.setGroup("Label");
        baseLineMembersItem6.setMembername("Label");
        baseLineMembersItem6.setMembertype("friends");
        baseLineMembersItem6.setPeopleViewOrCreate("create");
        baseLineMembersItem6.setPicurl(Utils.dummyUrl);
        itemArrayList.add(baseLineMembersItem6);

        BaseLineMembersItem baseLineMembersItem7=new BaseLineMembersItem();
        baseLineMembersItem7.setGroup("Label");
        baseLineMembersItem7.setMembername("Label");
        baseLineMembersItem7.setMembertype("friends");
        baseLineMembersItem7.setPeopleViewOrCreate("view");
        baseLineMembersItem7.setPicurl(Utils.dummyUrl);
        itemArrayList.add(baseLineMembersItem7);

    }
}
