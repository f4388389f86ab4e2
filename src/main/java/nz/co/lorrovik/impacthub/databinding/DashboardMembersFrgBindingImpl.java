/*
 * Connects the members dashboard layout to its abstract binding. A static table gives twelve view
 * ids the slots 1 to 12. mapBindings walks the inflated tree and fills a 13-slot array, with the
 * root in slot 0. The constructor then passes slots 1 to 12 to the superclass fields. No variables
 * are bound, so the only state is the dirty flag: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reads it, each under the same lock.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

/**
 * Binding for dashboard_members_frg, which binds no variables: its views are found by id.
 */
public class DashboardMembersFrgBindingImpl extends DashboardMembersFrgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view, and no two ids may share a slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.asx_button_container, 1);
        sViewsWithIds.put(R.id.btn_add_assessment, 2);
        sViewsWithIds.put(R.id.btn_containers, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.filter_chip_baseline_incomplete, 5);
        sViewsWithIds.put(R.id.filter_chip_clear_filters, 6);
        sViewsWithIds.put(R.id.filter_chip_group, 7);
        sViewsWithIds.put(R.id.filter_chip_open_case, 8);
        sViewsWithIds.put(R.id.filter_chip_rtp_incomplete, 9);
        sViewsWithIds.put(R.id.filter_chip_teams, 10);
        sViewsWithIds.put(R.id.member_recycler_view, 11);
        sViewsWithIds.put(R.id.action_search, 12);
    }
    @NonNull
    private final View mboundView0;

    public DashboardMembersFrgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 13 is the root plus twelve id slots, so it must stay one more than
        // the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DashboardMembersFrgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, since nothing is observed. The casts
        // follow the superclass parameter order, which here matches slots 1 to 12.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.SearchView) bindings[12]
            );
        this.mboundView0 = (View) bindings[0];
        // The inflation tag on the root is cleared before setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass gets scheduled; with no variables, that pass
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, so plain assignment loses nothing.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and the value is dropped, so a wrong id is never reported back to the
        // caller.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens under the lock, so an invalidateAll on another thread lands either
            // before this clear or after it, and in the second case it schedules another pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the flag to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
