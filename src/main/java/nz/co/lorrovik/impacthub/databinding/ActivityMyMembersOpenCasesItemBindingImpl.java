/*
 * Fills the open-cases item binding from a 7-slot array built by one mapBindings walk, then
 * manages a single dirty flag. Nothing is bound from data: invalidateAll sets the flag and
 * requests a rebind, executeBindings just clears it, and hasPendingBindings reports whether it is
 * set.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class ActivityMyMembersOpenCasesItemBindingImpl extends ActivityMyMembersOpenCasesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 come from ids; slot 0 is the root, which is found by its tag.
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.img_member, 2);
        sViewsWithIds.put(R.id.tv_rtp_stage_number, 3);
        sViewsWithIds.put(R.id.container_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_open_case_date, 6);
    }

    public ActivityMyMembersOpenCasesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyMembersOpenCasesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed as groupMemberHomeExerciseLayout, so unlike the other two impl
        // classes here this one has no separate mboundView0 field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (nz.co.lorrovik.widget.AvatarView) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[5]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[6]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            );
        // Clears the root's tag now that mapBindings has used it to find slot 0.
        this.groupMemberHomeExerciseLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 so hasPendingBindings reports true until the scheduled executeBindings
                // clears it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
