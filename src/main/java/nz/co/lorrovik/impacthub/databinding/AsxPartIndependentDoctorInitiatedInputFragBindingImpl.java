/*
 * Concrete binding for the independent-doctor input form. A static table assigns each named view
 * an index, and mapBindings fills a ten-slot array with slot 0 as the root; the constructor casts
 * the slots into the parent's fields. The layout has no binding expressions or variables, so the
 * rebind cycle does nothing but move mDirtyFlags between nonzero (pending) and zero (done).
 * invalidateAll marks the binding dirty and asks for a rebind, and executeBindings clears the
 * flags when that rebind runs.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class AsxPartIndependentDoctorInitiatedInputFragBindingImpl extends AsxPartIndependentDoctorInitiatedInputFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for includes.
        sIncludes = null;
        // Indexes 1 to 9 are the named views; index 0 is left for the root, which is why
        // mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spotter_input_layout, 1);
        sViewsWithIds.put(R.id.independent_doctor_initiated_options, 2);
        sViewsWithIds.put(R.id.spotter_input_detail_layout, 3);
        sViewsWithIds.put(R.id.independent_doctor_initiated_detail_check_box, 4);
        sViewsWithIds.put(R.id.spotter_input_doc_comments_layout, 5);
        sViewsWithIds.put(R.id.tv_comments, 6);
        sViewsWithIds.put(R.id.tv_notes, 7);
        sViewsWithIds.put(R.id.container_bottom, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AsxPartIndependentDoctorInitiatedInputFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns the views indexed by the table above,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AsxPartIndependentDoctorInitiatedInputFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked. Each cast must match
        // the widget type at that slot's index in the table, or this throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (nz.co.lorrovik.widget.RadioGroupFromEnum) bindings[4]
            , (nz.co.lorrovik.widget.TwoOptionQuestionLine) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[6]
            , (nz.co.lorrovik.widget.RegularEditText) bindings[7]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared so it no longer holds any layout marker, and setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps reads and writes of mDirtyFlags consistent when invalidation and
        // execution happen on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the rebind; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending; it turns false only after
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing only resets the flags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; this runs right after the super call, so the constructor's
     * invalidateAll then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
