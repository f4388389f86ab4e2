/*
 * Turns the seven views of a slide page item layout, six found by id and the root, into typed
 * fields on the parent binding. The root view doubles as containerMember. Binding state is a
 * single dirty flag: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

public class FragmentGroupExistingSubscriptionsSlidePageItemBindingImpl extends FragmentGroupExistingSubscriptionsSlidePageItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 belong to these ids and slot 0 to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.img_member, 2);
        sViewsWithIds.put(R.id.container_name, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_licence_key, 5);
        sViewsWithIds.put(R.id.tv_valid_date, 6);
    }

    public FragmentGroupExistingSubscriptionsSlidePageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is six ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGroupExistingSubscriptionsSlidePageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (tv_licence_key) is passed before slot 4 (tv_name) because the parent takes
        // tvLicenceKey first. The slot table and this list must change together.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[5]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[4]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[6]
            );
        // containerMember is slot 0, the root, and its tag is cleared once mapping no longer needs
        // it.
        this.containerMember.setTag(null);
        setRootTag(root);
        // Placed after every assignment, so the queued rebind never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings, so a set here and a clear there cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a rebind has been requested and has not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind writes nothing to the views and only marks bindings as current.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
