/*
 * Builds the headguard bottom-sheet row binding from an inflated view: mapBindings walks the tree
 * once and fills a five-slot array, with the root LinearLayout at 0 and the four text views at 1
 * to 4, and the private constructor casts them and passes them on in that order. Without variables
 * or observed fields, the only state is mDirtyFlags, which invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

/**
 * Binding for assessment_headguard_bottom_sheet_item, which binds no variables: its views are
 * found by id.
 */
public class AssessmentHeadguardBottomSheetItemBindingImpl extends AssessmentHeadguardBottomSheetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_name_desc, 2);
        sViewsWithIds.put(R.id.tv_name_detail, 3);
        // Each value is both the array slot and the constructor argument position: slot 1 becomes
        // tvName, 2 tvNameDesc, 3 tvNameDetail and 4 tvRtpStage.
        sViewsWithIds.put(R.id.tv_rtp_stage, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AssessmentHeadguardBottomSheetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are the root plus the four mapped ids; the size has to exceed the largest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AssessmentHeadguardBottomSheetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nz.co.lorrovik.widget.RegularTextView) bindings[1]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty and schedules a rebind, which for this layout only zeroes the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
