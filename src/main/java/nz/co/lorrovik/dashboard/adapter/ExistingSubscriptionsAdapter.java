/*
 * Binds licence key detail rows for a subscriptions page: the holder's name, the licence key
 * prefixed with "CODE: " and a validity line built from the start and end dates. Row taps are
 * ignored.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lanreno.genericadapter.GenericAdapter;

import java.util.ArrayList;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupExistingSubscriptionsSlidePageBinding;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupExistingSubscriptionsSlidePageItemBinding;
import nz.co.lorrovik.model.LicenceKeyPersonDetail;

public class ExistingSubscriptionsAdapter extends GenericAdapter<LicenceKeyPersonDetail, FragmentGroupExistingSubscriptionsSlidePageItemBinding> {

    private FragmentGroupExistingSubscriptionsSlidePageBinding binding;
    private String TAG = getClass().getSimpleName();
    private Context context;

    public ExistingSubscriptionsAdapter(Context context, FragmentGroupExistingSubscriptionsSlidePageBinding binding, ArrayList<LicenceKeyPersonDetail> dashboardMembersItemModelArrayList) {
        super(context, dashboardMembersItemModelArrayList);
        this.context = context;
        this.binding=binding;
    }

    @Override
    public void onBindData(LicenceKeyPersonDetail ownedUserGroup,int i, FragmentGroupExistingSubscriptionsSlidePageItemBinding binder) {
        // Each field is set only when present, so a missing value leaves that row text unchanged.
        if(ownedUserGroup != null) {
            if(ownedUserGroup.getName()!= null) {
                binder.tvName.setText(ownedUserGroup.getName());
            }
            // TextUtils.isEmpty treats both null and "" as missing, so a blank key writes no code
            // line. The name above is checked only for null, so an empty name is still written.
            if(!TextUtils.isEmpty(ownedUserGroup.getLicenceKey())) {
                binder.tvLicenceKey.setText("CODE: " + ownedUserGroup.getLicenceKey());
            }

            // The date line needs both dates: with start S and end E the text reads "Start S End
            // E". If either is empty, nothing is written.
            if(!TextUtils.isEmpty(ownedUserGroup.getStartDate()) && !TextUtils.isEmpty(ownedUserGroup.getEndDate())){
                binder.tvValidDate.setText("Start " + ownedUserGroup.getStartDate() + " End " + ownedUserGroup.getEndDate());
            }
        }
    }

    @Override
    public void onItemClick(LicenceKeyPersonDetail ownedUserGroup, int i) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_existing_subscriptions_slide_page_item;
    }

}
