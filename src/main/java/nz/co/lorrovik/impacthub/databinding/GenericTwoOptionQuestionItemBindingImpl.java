/*
 * Wires the two-option question layout, which binds no variables, to its abstract binding.
 * mapBindings fills a five-slot array with the root in slot 0, the container in slot 1, the two
 * option texts in slots 2 and 3, and the question text in slot 4. The constructor passes slots 1
 * to 4 to the superclass as a LinearLayout and three RegularTextViews. A single dirty bit, set at
 * construction and cleared by executeBindings, marks whether a pass is pending.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

/**
 * Binding for generic_two_option_question_item, which binds no variables: its views are found by id.
 */
public class GenericTwoOptionQuestionItemBindingImpl extends GenericTwoOptionQuestionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root, so numbering starts at 1.
        sViewsWithIds.put(R.id.chk_container, 1);
        sViewsWithIds.put(R.id.tv_option1, 2);
        sViewsWithIds.put(R.id.tv_option2, 3);
        sViewsWithIds.put(R.id.tv_question_text, 4);
    }
    @NonNull
    private final View mboundView0;

    public GenericTwoOptionQuestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 5 is the root plus four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GenericTwoOptionQuestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts must line up with the superclass parameter
        // types in order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        // The root's inflation tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and the value is discarded, since the layout declares nothing to
        // store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in the pass is clearing the flag under the lock.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding counts as pending until invalidateAll narrows the flag to
     * bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
