/*
 * Binds the decision-made-by layout to six named child views through a data binding that has no
 * variables and no expressions. Static tables give each view ID a slot in the bindings array. The
 * constructor hands those slots to the superclass and then schedules one rebind. executeBindings
 * only clears the dirty flag, because there is nothing to write into the views.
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
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AsxPartDecisionMadeByFragBindingImpl extends AsxPartDecisionMadeByFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root view, so the six IDs take slots 1 to 6, and mapBindings is asked for
        // 7 slots to hold them all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_reviewed_or_not_layout, 1);
        sViewsWithIds.put(R.id.video_reviewed_or_not_options, 2);
        sViewsWithIds.put(R.id.decision_made_by_check_box_layout, 3);
        sViewsWithIds.put(R.id.decision_made_by_check_box, 4);
        sViewsWithIds.put(R.id.container_bottom, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public AsxPartDecisionMadeByFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AsxPartDecisionMadeByFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in its own parameter order, not in slot order; for example
        // bindings[5] (container_bottom) goes first. The zero is the count of observed fields.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (RadioGroupFromEnum) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RegularTextView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (TwoOptionQuestionLine) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this binding uses. Any nonzero value makes
                // hasPendingBindings report true until executeBindings resets it to zero.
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
        return true;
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
