/*
 * Gives typed access to one screen's views through the data-binding base class, which receives
 * them from the private constructor. The static table maps 14 view IDs to slots 1 to 14 of the
 * array that mapBindings fills, and slot 0 holds the root RelativeLayout. The binding declares no
 * variables and watches no fields, so its only state is mDirtyFlags. invalidateAll sets that flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

public class AsxPartGcsFragBindingImpl extends AsxPartGcsFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The highest index used here is 14, so the array passed to mapBindings needs 15 slots,
        // with index 0 kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gcs_eye_response_spinner_layout, 1);
        sViewsWithIds.put(R.id.gcs_eye_response_question, 2);
        sViewsWithIds.put(R.id.gcs_eye_response_spinner, 3);
        sViewsWithIds.put(R.id.gcs_verbal_response_layout, 4);
        sViewsWithIds.put(R.id.gcs_verbal_response_question, 5);
        sViewsWithIds.put(R.id.gcs_verbal_response_spinner, 6);
        sViewsWithIds.put(R.id.gcs_motor_response_layout, 7);
        sViewsWithIds.put(R.id.gcs_motor_response_question, 8);
        sViewsWithIds.put(R.id.gcs_motor_response_spinner, 9);
        sViewsWithIds.put(R.id.tv_baseline, 10);
        sViewsWithIds.put(R.id.tv_current, 11);
        sViewsWithIds.put(R.id.tv_change, 12);
        sViewsWithIds.put(R.id.container_bottom, 13);
        sViewsWithIds.put(R.id.tv_save, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AsxPartGcsFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and places each view whose ID is in
        // sViewsWithIds at its mapped index; sIncludes is null because the layout has no included
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AsxPartGcsFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the order of the superclass constructor's parameters, not the
        // index order; for example bindings[13] comes first, and bindings[12] comes before
        // bindings[11].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[2]
            , (nz.co.lorrovik.widget.SpinnerFromEnum) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[8]
            , (nz.co.lorrovik.widget.SpinnerFromEnum) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[5]
            , (nz.co.lorrovik.widget.SpinnerFromEnum) bindings[6]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[10]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[12]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[11]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can attach this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which executeBindings completes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables or fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending; the read takes the same lock that guards the
            // writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable ID is accepted and true is returned, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, so the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
