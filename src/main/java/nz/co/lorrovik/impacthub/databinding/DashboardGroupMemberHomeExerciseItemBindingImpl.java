/*
 * Holds the views of a single exercise item layout as typed fields and has no variables to bind.
 * The public constructor maps the view tree into an 8-slot array, with slot 0 as the root
 * RelativeLayout and slots 1 to 7 taken from the ids in sViewsWithIds. The private constructor
 * then casts each slot to its base-class field. invalidateAll sets one dirty bit and requests a
 * rebind, executeBindings only clears it, and hasPendingBindings reports whether it is set.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

public class DashboardGroupMemberHomeExerciseItemBindingImpl extends DashboardGroupMemberHomeExerciseItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the casts in the private constructor. The highest, 7, fixes
        // the array size of 8 in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_member_home_exercise_card, 1);
        sViewsWithIds.put(R.id.group_member_home_exercise_layout_single_exercise, 2);
        sViewsWithIds.put(R.id.tv_group_member_home_exercise, 3);
        sViewsWithIds.put(R.id.tv_group_member_home_exercise_desc, 4);
        sViewsWithIds.put(R.id.tv_group_member_do_exercise, 5);
        sViewsWithIds.put(R.id.group_member_home_exercise_layout_all_exercise, 6);
        sViewsWithIds.put(R.id.tv_group_member_home_exercise_all_exercise, 7);
    }

    public DashboardGroupMemberHomeExerciseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DashboardGroupMemberHomeExerciseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow base-class parameter order, not slot order. For example, the root in
        // slot 0 is the second argument, groupMemberHomeExerciseLayout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[5]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[7]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[4]
            );
        // Only the root's tag is cleared, since slots 1 to 7 were located by id.
        this.groupMemberHomeExerciseLayout.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
}
