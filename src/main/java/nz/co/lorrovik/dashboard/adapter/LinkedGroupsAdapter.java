/*
 * Binds each linked user group to a row showing its team name, its code prefixed with "CODE: " and
 * its member count. Row taps do nothing.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lanreno.genericadapter.GenericAdapter;

import java.util.ArrayList;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.LinkedUserGroup;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupLinkedGroupsSlidePageItemBinding;

public class LinkedGroupsAdapter extends GenericAdapter<LinkedUserGroup, FragmentGroupLinkedGroupsSlidePageItemBinding> {

    private String TAG = getClass().getSimpleName();

    public LinkedGroupsAdapter(Context context, ArrayList<LinkedUserGroup> dashboardMembersItemModelArrayList) {
        super(context, dashboardMembersItemModelArrayList);
    }

    @Override
    public void onBindData(LinkedUserGroup linkedGroup,int i, FragmentGroupLinkedGroupsSlidePageItemBinding binder) {
        // A null item leaves every view in the row untouched.
        if(linkedGroup != null) {
            if(linkedGroup.getTeamName()!= null) {
                binder.tvGroupName.setText(linkedGroup.getTeamName());
            }
            // isEmpty rejects both null and empty codes. The name above is checked only for null,
            // so an empty name is still written.
            if(!TextUtils.isEmpty(linkedGroup.getTeamCode())) {
                binder.tvGroupCode.setText("CODE: " + linkedGroup.getTeamCode());
            }

            // The count is checked for null and then concatenated as is, so 12 members shows
            // "Members 12".
            if(linkedGroup.getNumberOfMembers() != null){
                binder.tvMemberCount.setText("Members " + linkedGroup.getNumberOfMembers());
            }
        }

    }

    @Override
    public void onItemClick(LinkedUserGroup linkedGroup, int i) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_linked_groups_slide_page_item;
    }

}
