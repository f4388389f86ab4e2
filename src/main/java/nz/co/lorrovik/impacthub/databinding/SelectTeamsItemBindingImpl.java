/*
 * Implements the team selection row binding with no variables to bind. A static table puts the
 * name text at slot 1 and the switch at slot 2 of the array that mapBindings fills. Slot 0 is the
 * root, which becomes containerMember. After construction, mDirtyFlags only tracks a pending
 * rebind: invalidateAll sets it, and executeBindings clears it.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

public class SelectTeamsItemBindingImpl extends SelectTeamsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the bindings indexes read in the private constructor: 1 for
        // the text, 2 for the switch.
        sViewsWithIds.put(R.id.tv_team_name, 1);
        sViewsWithIds.put(R.id.team_select_switch_button, 2);
    }

    public SelectTeamsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectTeamsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout at index 0 is passed as containerMember. A wrong widget type at
        // any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[1]
            );
        // Clears the root's tag before setRootTag stores this binding on root, so the library can
        // look the binding up from the view.
        this.containerMember.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag. Setting it overwrites the all-ones start value and keeps
                // hasPendingBindings true until executeBindings runs.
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
            // No view is updated. Rebinding only resets the pending state to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
