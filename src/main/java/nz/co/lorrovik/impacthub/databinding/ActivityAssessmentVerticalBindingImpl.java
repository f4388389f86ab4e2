/*
 * Implements the vertical assessment binding. It maps the view tree into an array of seven entries
 * and passes the typed views to the parent. It then tracks two included bindings, the toolbar and
 * the bottom container. Dirty state is kept as bits in mDirtyFlags under a lock on this object.
 * invalidateAll and hasPendingBindings reach into both includes. executeBindings clears the bits
 * and runs the toolbar's bindings, then the bottom container's, without setting anything on this
 * layout's own views.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.BR;
import nz.co.lorrovik.impacthub.R;

public class ActivityAssessmentVerticalBindingImpl extends ActivityAssessmentVerticalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, app bar 1, bottom frame 2, the two includes at 3 and 4, scroll view
        // 5, fragment container 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar include sits inside the view at index 1, the AppBarLayout, and its binding
        // is stored at index 3.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_with_title_cancel"},
            new int[] {3},
            new int[] {R.layout.toolbar_with_title_cancel});
        // The bottom container include sits inside index 2, the FrameLayout, and its binding is
        // stored at index 4.
        sIncludes.setIncludes(2, 
            new String[] {"asx_part_bottom_container"},
            new int[] {4},
            new int[] {R.layout.asx_part_bottom_container});
        // Only the scroll view and fragment container are found by id; the other entries come from
        // tags or includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assessment_scrollview, 5);
        sViewsWithIds.put(R.id.assessmentFragmentContainer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAssessmentVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAssessmentVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: containerBottomInclude is field 0 and toolbar is field 1,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (nz.co.lorrovik.impacthub.databinding.AsxPartBottomContainerBinding) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (nz.co.lorrovik.impacthub.databinding.ToolbarWithTitleCancelBinding) bindings[3]
            );
        // Clears the tags mapBindings read to place these views at their indexes.
        this.containerBottomFrame.setTag(null);
        // Links the bottom include to this binding as its container; the toolbar is linked the
        // same way below.
        setContainedBinding(this.containerBottomInclude);
        this.layoutToolbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind, and both includes are invalidated as well so
                // all three bind.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        containerBottomInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; either include having pending work keeps the result
        // true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (containerBottomInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and reports any id as handled, since no field stores variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so both includes observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        containerBottomInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 maps to bit 0x1 and field 1 to bit 0x2. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerBottomInclude((nz.co.lorrovik.impacthub.databinding.AsxPartBottomContainerBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((nz.co.lorrovik.impacthub.databinding.ToolbarWithTitleCancelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerBottomInclude(nz.co.lorrovik.impacthub.databinding.AsxPartBottomContainerBinding ContainerBottomInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Only BR._all sets bit 0x1 for the bottom include, and returning true
                        // asks ViewDataBinding for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(nz.co.lorrovik.impacthub.databinding.ToolbarWithTitleCancelBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Only BR._all sets bit 0x2 for the toolbar; other field ids change
                        // nothing.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared first, so changes raised while the includes bind stay set for the
            // next pass. The toolbar then runs before the bottom include.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(containerBottomInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerBottomInclude
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
