/*
 * Concrete binding for dashboard_baseline_members_item that finds the item's views once and binds
 * no data. mapBindings fills a 10-slot array: slot 0 is the root and slots 1 to 9 come from
 * sViewsWithIds. The private constructor hands those slots to the parent in the parent's own
 * parameter order. Because the root itself becomes the containerMember field, no separate root
 * field is kept.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class DashboardBaselineMembersItemBindingImpl extends DashboardBaselineMembersItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes cast in the private constructor and stay below
        // the 10 slots requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_member, 1);
        sViewsWithIds.put(R.id.tv_completed, 2);
        sViewsWithIds.put(R.id.tv_incomplete, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_filtered_players, 5);
        sViewsWithIds.put(R.id.layout_view, 6);
        sViewsWithIds.put(R.id.tv_create, 7);
        sViewsWithIds.put(R.id.tv_redo, 8);
        sViewsWithIds.put(R.id.tv_view, 9);
    }

    /**
     * Nonzero from the start, so the binding reports pending work, both before and after
     * invalidateAll, until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DashboardBaselineMembersItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DashboardBaselineMembersItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the index mapping: slot 6 (layout_view) becomes layoutView, passed third,
        // while slot 2 (tv_completed) becomes tvCompleted, passed fourth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (nz.co.lorrovik.widget.AvatarView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[7]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[5]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[4]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[8]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[9]
            );
        // The root is reached through containerMember, whose tag is cleared once mapping is done;
        // setRootTag then stores this binding on the root view.
        this.containerMember.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to one bit under the lock, then asks the base class to
                // schedule a rebind.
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
        // Accepts any variable id without storing it, because executeBindings uses no variable.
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
            // Clearing the flags is the whole bind; callers must set texts and images on the views
            // themselves.
            mDirtyFlags = 0;
        }
        return;
    }
}
