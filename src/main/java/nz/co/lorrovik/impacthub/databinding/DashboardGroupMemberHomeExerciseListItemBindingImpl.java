/*
 * Gives typed access to the avatar card, title and continue text of a list item whose root is a
 * LinearLayout, with no variables to bind. mapBindings fills a 4-slot array. Slot 0 is the root,
 * kept as the private mboundView0 because the base class has no field for it, and slots 1 to 3
 * come from the ids in sViewsWithIds. A single dirty bit, set by invalidateAll and cleared by
 * executeBindings, drives hasPendingBindings.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

public class DashboardGroupMemberHomeExerciseListItemBindingImpl extends DashboardGroupMemberHomeExerciseListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarCard, 1);
        sViewsWithIds.put(R.id.home_exercise_item_title, 2);
        sViewsWithIds.put(R.id.tv_continue, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DashboardGroupMemberHomeExerciseListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the top slot 3 plus one. Mapping a new id to slot 4 would need this size
        // raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DashboardGroupMemberHomeExerciseListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            );
        // The root has no base-class field, so it is held here, and its tag, read during mapping,
        // is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
