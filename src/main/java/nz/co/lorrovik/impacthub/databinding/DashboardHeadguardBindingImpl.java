/*
 * Concrete binding for the headguard dashboard layout. It gathers the layout's views into a
 * 24-slot array, passes them to the abstract parent in its parameter order, and keeps three
 * unmapped views in their own handling. One dirty-flag word tracks whether a rebind is pending.
 * With no variables or expressions, a rebind only clears that word.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

@SuppressWarnings("unchecked")
public class DashboardHeadguardBindingImpl extends DashboardHeadguardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 through 23. Slots 0, 1 and 2 (the drawer, an inner RelativeLayout and
        // the left drawer) have no entry here but are still filled by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.bottom_container, 4);
        sViewsWithIds.put(R.id.pullToRefreshGroupDashboard, 5);
        sViewsWithIds.put(R.id.container_top_view, 6);
        sViewsWithIds.put(R.id.tv_hello, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_my_members, 9);
        sViewsWithIds.put(R.id.container_concussion_advice, 10);
        sViewsWithIds.put(R.id.rc_concussion_advice, 11);
        sViewsWithIds.put(R.id.container_quick_links, 12);
        sViewsWithIds.put(R.id.tv_quick_links, 13);
        sViewsWithIds.put(R.id.tv_getting_started, 14);
        sViewsWithIds.put(R.id.tv_manage_your_account, 15);
        sViewsWithIds.put(R.id.tv_using_csx, 16);
        sViewsWithIds.put(R.id.tv_concussion_advice_help, 17);
        sViewsWithIds.put(R.id.container_tasks, 18);
        sViewsWithIds.put(R.id.tv_tasks, 19);
        sViewsWithIds.put(R.id.container_pick_task, 20);
        sViewsWithIds.put(R.id.dashboard_group_version_pick_task_illustration, 21);
        sViewsWithIds.put(R.id.container_add_a_baseline, 22);
        sViewsWithIds.put(R.id.dashboard_group_version_add_baseline_illustration, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public DashboardHeadguardBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Twenty-four slots, indices 0 to 23, covering the three unmapped views and the twenty-one
        // mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes,
                sViewsWithIds));
    }
    private DashboardHeadguardBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Example trace: R.id.tv_hello maps to 7 above, and bindings[7] is passed in the tvHello
        // position. The root DrawerLayout is slot 0, and the left drawer is slot 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[17]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[14]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[7]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[15]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[9]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[8]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[13]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[19]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[16]
            );
        // Clears the tags on slots 0 and 2, as is done for slot 1 below, so these views carry no
        // leftover tag.
        this.drawerLayout.setTag(null);
        this.leftDrawer.setTag(null);
        // Slot 1 is kept only in this private field, since the parent exposes no field for it.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The dirty field starts with every bit set, but this call replaces it with 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. Nothing is written to any view here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
