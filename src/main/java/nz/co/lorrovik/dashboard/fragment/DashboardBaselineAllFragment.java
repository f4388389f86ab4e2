/*
 * Shows a vertical RecyclerView of eight sample baseline-member rows that are built in code and
 * displayed through BaseLineMembersAdapter. The adapter is given a SelectPosFromAdapter callback.
 * When a row is selected, the callback builds and shows a bottom sheet whose "view event" and back
 * controls close it. The row list is a field that outlives the view, which is why onCreateView
 * clears it before refilling it.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.adapters.BaseLineMembersAdapter;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.modals.BaseLineMembersItem;
import nz.co.lorrovik.util.Utils;

public class DashboardBaselineAllFragment extends Fragment {

    /**
     * Set in each onCreateView to the RecyclerView of the newly inflated layout.
     */
    private RecyclerView recylerview;
    /**
     * The same list object is passed to every adapter this fragment creates.
     */
    private List<BaseLineMembersItem>itemArrayList=new ArrayList<>();
    private BaseLineMembersAdapter membersAdapter;
    /**
     * The adapter calls this with the row position and a name. Only the position is used, and only
     * for the log line. Each call inflates a new sheet layout and creates a new dialog.
     */
    private SelectPosFromAdapter selectPosFromAdapter=new SelectPosFromAdapter() {
        @Override
        public void selected(int position, String name) {

            // The view is inflated with a null root because the BottomSheetDialog, through
            // setContentView, becomes its parent.
            final View dialogTeamList = getLayoutInflater().inflate(R.layout.nw_create_baseline_bottom_sheet, null);
            TextView tv_view_event = (TextView) dialogTeamList.findViewById(R.id.tv_view_event);
            TextView tv_create = (TextView) dialogTeamList.findViewById(R.id.tv_create);
            LinearLayout back_container = dialogTeamList.findViewById(R.id.back_container);

            tv_create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });


            // The sheet is built on the hosting activity and shown before its listeners are
            // attached. This still works because taps arrive as later events, after this method
            // has finished.
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
            bottomSheetDialog.setContentView(dialogTeamList);
            bottomSheetDialog.show();

            // The "view event" control only dismisses the sheet; it reaches the dialog through the
            // captured local variable.
            tv_view_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                }
            });


            // Tapping the back container also just dismisses the sheet.
            back_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                }
            });

            Log.e("TEST", "selected pos: " + position);
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nw_all_frg, container, false);

        // The list object is created with the fragment, not the view, so it is cleared before each
        // call to onCreateView adds its eight rows.
        recylerview = (RecyclerView)view.findViewById(R.id.recyclerview);
        // A vertical layout that is not reversed, so row 0 is at the top.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recylerview.setLayoutManager(layoutManager);
        // The adapter receives the list, the activity and the row callback.
        membersAdapter=new BaseLineMembersAdapter(itemArrayList,getActivity(),selectPosFromAdapter);
        recylerview.setAdapter(membersAdapter);

        itemArrayList.clear();
        adddata();
        return view;
    }


    /**
     * Appends eight rows, at indices 0 to 7. Every row has group "Label", member name "Label",
     * type "friends" and the picture Utils.dummyUrl. The rows differ only in their view-or-create
     * value: "view" at 0, 3, 4, 5 and 7, and "create" at 1, 2 and 6.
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
