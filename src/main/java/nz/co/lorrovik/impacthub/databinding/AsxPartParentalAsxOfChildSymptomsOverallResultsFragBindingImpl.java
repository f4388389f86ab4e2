/*
 * Concrete binding for the child-symptom results layout. A static table maps each view id to a
 * slot in an array. mapBindings walks the inflated tree once, filling that array, and the
 * constructor hands the slots to the parent binding's fields. The layout has no bound variables or
 * observed fields, so the dirty-flag cycle only sets and clears one bit, and executeBindings
 * writes nothing to the views.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

public class AsxPartParentalAsxOfChildSymptomsOverallResultsFragBindingImpl extends AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 25 are assigned here,
        // and slot 0 is kept for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.child_symptom_overall_container, 1);
        sViewsWithIds.put(R.id.child_symptom_parental_evaluation_activity_view, 2);
        sViewsWithIds.put(R.id.child_symptom_parental_evaluation_physical_activity, 3);
        sViewsWithIds.put(R.id.child_symptom_parental_evaluation_mental_activity, 4);
        sViewsWithIds.put(R.id.top_container, 5);
        sViewsWithIds.put(R.id.tv_question, 6);
        sViewsWithIds.put(R.id.child_symptom_overall_score, 7);
        sViewsWithIds.put(R.id.tv_overall_zero, 8);
        sViewsWithIds.put(R.id.tv_overall_one, 9);
        sViewsWithIds.put(R.id.tv_overall_two, 10);
        sViewsWithIds.put(R.id.tv_overall_three, 11);
        sViewsWithIds.put(R.id.tv_overall_four, 12);
        sViewsWithIds.put(R.id.tv_overall_five, 13);
        sViewsWithIds.put(R.id.tv_overall_six, 14);
        sViewsWithIds.put(R.id.tv_overall_seven, 15);
        sViewsWithIds.put(R.id.tv_overall_eight, 16);
        sViewsWithIds.put(R.id.tv_overall_nine, 17);
        sViewsWithIds.put(R.id.tv_overall_ten, 18);
        sViewsWithIds.put(R.id.child_symptom_child_comment, 19);
        sViewsWithIds.put(R.id.tv_child_comments_title, 20);
        sViewsWithIds.put(R.id.tv_child_notes, 21);
        sViewsWithIds.put(R.id.tv_comments, 22);
        sViewsWithIds.put(R.id.tv_notes, 23);
        sViewsWithIds.put(R.id.container_bottom, 24);
        sViewsWithIds.put(R.id.tv_save, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AsxPartParentalAsxOfChildSymptomsOverallResultsFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots are the 25 mapped views plus the root at index 0. mapBindings fills them by
        // matching view ids against sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AsxPartParentalAsxOfChildSymptomsOverallResultsFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by the index given in the static table. For example,
        // R.id.tv_overall_five maps to 13, so bindings[13] is passed in the tvOverallFive
        // position. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (nz.co.lorrovik.widget.TwoOptionQuestionLine) bindings[4]
            , (nz.co.lorrovik.widget.TwoOptionQuestionLine) bindings[3]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[5]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[20]
            , (nz.co.lorrovik.widget.RegularEditText) bindings[21]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[22]
            , (nz.co.lorrovik.widget.RegularEditText) bindings[23]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[16]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[13]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[12]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[17]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[9]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[15]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[14]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[18]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[11]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[10]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[8]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[6]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[25]
            );
        // Slot 0 is the root; its tag is cleared and the root tag set so that later bind calls on
        // this view can recognise it as already bound.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind once all views are stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit. The one bit is enough
                // because this binding has nothing to track per field.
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
        // Always false, because no observable fields were registered (the field count passed to
        // the superclass is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bits. No view is updated, because the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
