/*
 * Concrete binding for dashboard_baseline_frg that locates the layout's views once and binds no
 * data. The public constructor asks mapBindings to fill a 14-slot array: slot 0 holds the root and
 * slots 1 to 13 hold the ids listed in sViewsWithIds. The private constructor then casts each slot
 * into the parent's fields. The dirty-flag methods keep the binding lifecycle working:
 * invalidateAll marks work pending and requests a rebind, and executeBindings clears the flag
 * without touching any view.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class DashboardBaselineFrgBindingImpl extends DashboardBaselineFrgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot numbers must stay below the 14
        // requested from mapBindings and must match the indexes read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_search, 1);
        sViewsWithIds.put(R.id.btn_continers, 2);
        sViewsWithIds.put(R.id.baseline_tv_all_players, 3);
        sViewsWithIds.put(R.id.baseline_completed_tv_players, 4);
        sViewsWithIds.put(R.id.baseline_incomplete_tv_players, 5);
        sViewsWithIds.put(R.id.bottom_line_container, 6);
        sViewsWithIds.put(R.id.line_all, 7);
        sViewsWithIds.put(R.id.line_completed, 8);
        sViewsWithIds.put(R.id.line_incomplete, 9);
        sViewsWithIds.put(R.id.tv_baseline, 10);
        sViewsWithIds.put(R.id.member_recycler_view, 11);
        sViewsWithIds.put(R.id.member_bl_completed_recycler_view, 12);
        sViewsWithIds.put(R.id.member_bl_incomplete_recycler_view, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll, which
     * the constructor calls anyway and which narrows the flags to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DashboardBaselineFrgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DashboardBaselineFrgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example, slot 12
        // goes to memberBlCompletedRecyclerView, while slot 11 goes to memberRecyclerView, third
        // from last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[4]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[5]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once the views have been mapped; setRootTag then records this
        // binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags in invalidateAll, hasPendingBindings and executeBindings
        // all lock on this object, so they see one consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Keeps nothing and returns true for every variable id, since no method here reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; the parent was given a local field
        // count of zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags: no view is updated here, so the views keep whatever the
            // layout or other code set on them.
            mDirtyFlags = 0;
        }
        return;
    }
}
