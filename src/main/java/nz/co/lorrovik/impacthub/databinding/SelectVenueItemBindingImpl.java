/*
 * Binds the venue item layout to its two typed fields. It maps the single id tv_name to slot 1,
 * with the root in slot 0, and keeps a one-bit dirty flag. There are no variables, so a bind pass
 * only clears the flag.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

@SuppressWarnings("unchecked")
public class SelectVenueItemBindingImpl extends SelectVenueItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tv_name takes slot 1; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
    }

    public SelectVenueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and tv_name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SelectVenueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // containerName gets the root at slot 0 and tvName gets slot 1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RegularTextView) bindings[1]
            );
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.containerName.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices without variables; it replaces the starting all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored.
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
            // Clearing the flag completes the pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
