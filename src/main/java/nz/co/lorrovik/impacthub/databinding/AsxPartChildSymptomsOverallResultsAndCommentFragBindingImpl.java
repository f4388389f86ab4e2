/*
 * Concrete binding for the child-symptoms overall results layout. It maps the inflated tree once,
 * passes the found views up to the abstract parent and tracks a single dirty flag. The layout has
 * no variables or observed fields, so setVariable, onFieldChange and executeBindings do no view
 * work, and executeBindings only clears the flag that invalidateAll sets. Every read and write of
 * mDirtyFlags is guarded by synchronized(this).
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class AsxPartChildSymptomsOverallResultsAndCommentFragBindingImpl extends AsxPartChildSymptomsOverallResultsAndCommentFragBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // is why mapBindings is asked for 20 slots for these 19 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_symptom_overall_container, 1);
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.tv_question, 3);
        sViewsWithIds.put(R.id.child_symptom_overall_score, 4);
        sViewsWithIds.put(R.id.tv_overall_zero, 5);
        sViewsWithIds.put(R.id.tv_overall_one, 6);
        sViewsWithIds.put(R.id.tv_overall_two, 7);
        sViewsWithIds.put(R.id.tv_overall_three, 8);
        sViewsWithIds.put(R.id.tv_overall_four, 9);
        sViewsWithIds.put(R.id.tv_overall_five, 10);
        sViewsWithIds.put(R.id.tv_overall_six, 11);
        sViewsWithIds.put(R.id.tv_overall_seven, 12);
        sViewsWithIds.put(R.id.tv_overall_eight, 13);
        sViewsWithIds.put(R.id.tv_overall_nine, 14);
        sViewsWithIds.put(R.id.tv_overall_ten, 15);
        sViewsWithIds.put(R.id.child_symptom_child_comment, 16);
        sViewsWithIds.put(R.id.tv_child_comments_title, 17);
        sViewsWithIds.put(R.id.container_bottom, 18);
        sViewsWithIds.put(R.id.tv_save, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and fills an Object[] using sViewsWithIds, then the private
     * constructor unpacks it.
     */
    public AsxPartChildSymptomsOverallResultsAndCommentFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AsxPartChildSymptomsOverallResultsAndCommentFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. Slots are reordered to match
        // the parent's parameter order; for example, bindings[16] (child_symptom_child_comment)
        // goes first because the parent lists childSymptomChildComment first.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[17]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[13]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[10]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[9]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[14]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[6]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[12]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[11]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[15]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[8]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[7]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[5]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[19]
            );
        // Slot 0 is the root. Its tag is cleared after mapping, and setRootTag tags the root with
        // this binding so the binding can be retrieved from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used: 0x1 means a rebind is pending and 0 means none. The flag
                // starts as all ones from its initializer until the constructor's invalidateAll
                // call sets it here.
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
        // Accepts any variable id and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch, because with a local field count of 0 there are no field ids to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so running bindings only clears the pending state
            // that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
