/*
 * Concrete binding for headguard_bottom_sheet. The constructor has mapBindings walk the view tree
 * into an eight-slot array, using sViewsWithIds to place each id'd view at a fixed index. It then
 * passes each slot to the parent constructor under its type. No variables or observable fields are
 * bound, so the dirty-flag cycle only clears state: invalidateAll sets one bit and requests a
 * rebind, and executeBindings resets the flags to zero.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public class HeadguardBottomSheetBindingImpl extends HeadguardBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0, not listed here,
        // is what the constructor passes as memberListView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_dismiss, 1);
        sViewsWithIds.put(R.id.intro_welcome_to_csx, 2);
        sViewsWithIds.put(R.id.intro_welcome_to_csx_desc, 3);
        sViewsWithIds.put(R.id.action_search, 4);
        sViewsWithIds.put(R.id.assessmentFragmentContainer, 5);
        sViewsWithIds.put(R.id.list_recylerview, 6);
        sViewsWithIds.put(R.id.assessment_scrollview, 7);
    }

    public HeadguardBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeadguardBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SearchView) bindings[4]
            , (LinearLayout) bindings[5]
            , (NestedScrollView) bindings[7]
            , (LinearLayout) bindings[1]
            , (RegularTextView) bindings[2]
            , (RegularTextView) bindings[3]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[0]
            );
        // Clears memberListView's plain tag; setRootTag then associates this binding with root so
        // it can be found from the view later.
        this.memberListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets, and any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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
        // No variable is stored; the method returns true for every id.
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
