/*
 * Implements the close-case binding. It maps the inflated view tree into an array, hands the typed
 * views to the parent constructor, and tracks one included toolbar binding. Changes are recorded
 * as bits in mDirtyFlags while holding a lock on this object. requestRebind schedules
 * executeBindings, which clears the bits and runs the toolbar's pending bindings. executeBindings
 * sets nothing on this layout's own views.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.BR;
import nz.co.lorrovik.impacthub.R;

public class ActivityAssessmentCloseCaseBindingImpl extends ActivityAssessmentCloseCaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the included toolbar at 1 and the six id'd views at 2 to 7,
        // matching the indexes cast in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar_with_title_cancel include sits directly in the root (index 0), and its
        // binding is stored at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title_cancel"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title_cancel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_close_case_main, 2);
        sViewsWithIds.put(R.id.tv_close_case_desc, 3);
        sViewsWithIds.put(R.id.tv_cleared_to_rtp_date, 4);
        sViewsWithIds.put(R.id.team_select, 5);
        sViewsWithIds.put(R.id.tv_yes_rtp_completed, 6);
        sViewsWithIds.put(R.id.tv_no_rtp_not_completed, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAssessmentCloseCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the eight-element array before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAssessmentCloseCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; the toolbar is watched as local field 0, the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[5]
            , (nz.co.lorrovik.impacthub.databinding.ToolbarWithTitleCancelBinding) bindings[1]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[4]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[7]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings read to place it at index 0.
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and replaces the all-ones starting value. The
                // toolbar is invalidated too, so both bind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; a pending toolbar alone keeps the result true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and reports any id as handled, since no field here stores variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Also passes the owner to the toolbar so the include observes under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((nz.co.lorrovik.impacthub.databinding.ToolbarWithTitleCancelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(nz.co.lorrovik.impacthub.databinding.ToolbarWithTitleCancelBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Only BR._all sets bit 0x1. Returning true tells ViewDataBinding that a
                        // rebind is needed, while other field ids leave the flags untouched.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the toolbar binds, so any bit set while it runs stays set
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
