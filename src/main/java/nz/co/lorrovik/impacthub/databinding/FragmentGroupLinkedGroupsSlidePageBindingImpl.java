/*
 * Concrete binding for the linked-groups slide page; it has no binding variables and watches no
 * fields. The constructor maps the view tree into two slots, with slot 0 as the root ScrollView
 * and slot 1 as the RecyclerView found through sViewsWithIds. It then records itself on the root
 * and marks itself dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * and each accesses it under the object's lock.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.lorrovik.impacthub.R;

public class FragmentGroupLinkedGroupsSlidePageBindingImpl extends FragmentGroupLinkedGroupsSlidePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the recycler view in slot 1, leaving slot 0 for the root, which is why mapBindings
        // below gets a count of 2.
        sViewsWithIds.put(R.id.linked_groups_recycler_view, 1);
    }

    public FragmentGroupLinkedGroupsSlidePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGroupLinkedGroupsSlidePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScrollView) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // content is the root; clearing its tag before setRootTag lets the root carry this binding
        // so a later bind on it returns the same object.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag means work is pending; requestRebind schedules executeBindings,
                // which resets it to 0.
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
        // Stores nothing and returns true for any variable id.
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
