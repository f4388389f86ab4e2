/*
 * Maps the schedule list layout's nine id-tagged views and its root into a bindings array. Each
 * slot is cast to its view type and passed to DashboardScheduleListFrgBinding in that class's
 * parameter order. The root layout is kept in a private field because the parent has no field for
 * it. A single dirty flag, guarded by the instance lock, is raised by invalidateAll, lowered by
 * executeBindings and reported by hasPendingBindings.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

public class DashboardScheduleListFrgBindingImpl extends DashboardScheduleListFrgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 9 and slot 0 is the root. These numbers must stay in step with
        // the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_search, 1);
        sViewsWithIds.put(R.id.btn_continers, 2);
        sViewsWithIds.put(R.id.tv_all_players, 3);
        sViewsWithIds.put(R.id.tv_filtered_players, 4);
        sViewsWithIds.put(R.id.bottom_line_container, 5);
        sViewsWithIds.put(R.id.line_all, 6);
        sViewsWithIds.put(R.id.line_group, 7);
        sViewsWithIds.put(R.id.tv_your_members, 8);
        sViewsWithIds.put(R.id.schedule_recycler_view, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DashboardScheduleListFrgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is nine ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DashboardScheduleListFrgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order. Slot 5 (bottom_line_container) goes second and slot
        // 2 (btn_continers) third, matching the parent's parameters rather than the id table.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[4]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[8]
            );
        // Slot 0 is the root view, cast to RelativeLayout, so the layout's root must be that type
        // or this cast throws.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on it can find the binding again.
        setRootTag(root);
        // Called last, so the flag changes from its initial all-ones value to 1 only once every
        // field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings; the flag stays raised until that runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
