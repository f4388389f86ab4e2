/*
 * Binds each owned user group to a row with its name, its "CODE: " code and its "Members: " count,
 * and gives rows that have a code an invite button. Pressing the button puts the group's name and
 * code in a Bundle under GROUP_NAME and GROUP_CODE and starts ShareInviteCodeActivity from the
 * activity passed to the constructor. Row taps themselves do nothing.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanreno.genericadapter.GenericAdapter;

import java.util.ArrayList;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.ShareInviteCodeActivity;
import nz.co.lorrovik.datasource.json.OwnedUserGroup;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupOwnedGroupsSlidePageItemBinding;

public class OwnedGroupsAdapter extends GenericAdapter<OwnedUserGroup, FragmentGroupOwnedGroupsSlidePageItemBinding> {

    private String TAG = getClass().getSimpleName();
    Activity mContext;
    public OwnedGroupsAdapter(Activity context, ArrayList<OwnedUserGroup> dashboardMembersItemModelArrayList) {
        super(context, dashboardMembersItemModelArrayList);
        this.mContext=context;
    }

    @Override
    public void onBindData(OwnedUserGroup ownedUserGroup, int i, FragmentGroupOwnedGroupsSlidePageItemBinding binder) {
        if(ownedUserGroup != null) {
            if(ownedUserGroup.getTeamName()!= null) {
                binder.tvGroupName.setText(ownedUserGroup.getTeamName());
            }
            if(!TextUtils.isEmpty(ownedUserGroup.getTeamCode())) {
                binder.tvGroupCode.setText("CODE: " + ownedUserGroup.getTeamCode());
                // The listener captures this row's group, so each bind replaces the earlier
                // group's listener on a reused row view.
                binder.tvInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("GROUP_NAME", ownedUserGroup.getTeamName());
                        bundle.putString("GROUP_CODE", ownedUserGroup.getTeamCode());
                        // The Intent is built from the base adapter's getContext() but is started
                        // through the stored Activity.
                        Intent intent = new Intent(getContext(), ShareInviteCodeActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // Rows without a code get an empty code text and no invite listener, so a reused
                // row view cannot keep inviting to an earlier group.
                binder.tvGroupCode.setText("");
                binder.tvInvite.setOnClickListener(null);
            }

            // For example, 8 members shows "Members: 8". A null count leaves the old text.
            if(ownedUserGroup.getNumberOfMembers() != null){
                binder.tvMemberCount.setText("Members: " + ownedUserGroup.getNumberOfMembers());
            }

        }

    }

    @Override
    public void onItemClick(OwnedUserGroup ownedUserGroup, int i) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_owned_groups_slide_page_item;
    }

}
