/*
 * Binds the new-subscriptions slide page layout to the typed fields of its parent class, tracking
 * pending work with a one-bit dirty flag. A static table gives eight view ids their slots, 1
 * through 8, in the array from mapBindings. The root ScrollView fills slot 0. The layout declares
 * no variables, so a rebind pass only clears the flag.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.SpinnerFromList;

@SuppressWarnings("unchecked")
public class FragmentGroupNewSubscriptionsSlidePageBindingImpl extends FragmentGroupNewSubscriptionsSlidePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is that view's slot; all eight must be distinct and below the array size of
        // 9.
        sViewsWithIds.put(R.id.intro_choose_member_to_assign, 1);
        sViewsWithIds.put(R.id.spinner_choose_member_to_assign, 2);
        sViewsWithIds.put(R.id.intro_select_licence_key, 3);
        sViewsWithIds.put(R.id.spinner_select_licence_key, 4);
        sViewsWithIds.put(R.id.intro_enter_licence_key, 5);
        sViewsWithIds.put(R.id.intro_enter_licence_key_desc, 6);
        sViewsWithIds.put(R.id.entered_licence_key, 7);
        sViewsWithIds.put(R.id.tv_assign_now, 8);
    }

    public FragmentGroupNewSubscriptionsSlidePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGroupNewSubscriptionsSlidePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, enteredLicenceKey is the
        // second argument but reads slot 7, and the two spinners read slots 2 and 4.
        super(bindingComponent, root, 0
            , (ScrollView) bindings[0]
            , (RegularEditText) bindings[7]
            , (RegularTextView) bindings[1]
            , (RegularTextView) bindings[5]
            , (RegularTextView) bindings[6]
            , (RegularTextView) bindings[3]
            , (SpinnerFromList) bindings[2]
            , (SpinnerFromList) bindings[4]
            , (RegularTextView) bindings[8]
            );
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.content.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no variables exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting all-ones value, means a pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, yet every variable id is reported as accepted.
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
            // No view updates exist, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
