/*
 * Implements the select_existing_event_item binding with no variables and no observed fields. The
 * public constructor maps the view tree into a six-slot array using sViewsWithIds, and the private
 * one hands those slots to the superclass fields. A single dirty-flag word, guarded by the
 * instance lock, records whether a rebind is pending; executeBindings only clears it.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class SelectExistingEventItemBindingImpl extends SelectExistingEventItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their slots in the bindings array.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the children take slots 1 to 5, matching the array size of 6
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_team_name, 2);
        sViewsWithIds.put(R.id.tv_comp_name, 3);
        sViewsWithIds.put(R.id.tv_venue_name, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
    }

    public SelectExistingEventItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectExistingEventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index, not in field order. For example, tv_comp_name is stored in slot
        // 3, so bindings[3] becomes tvCompName, the second view argument. The 0 says there are no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[5]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[1]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[4]
            );
        // Clears the root container's tag before setRootTag registers this binding on the root.
        this.containerName.setTag(null);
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

    /**
     * No variables are declared, so the value is not stored, and the method reports true for every
     * id.
     */
    @Override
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
    /**
     * Starts with every bit set. invalidateAll at the end of construction replaces it with 1, and
     * hasPendingBindings reports true until executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
