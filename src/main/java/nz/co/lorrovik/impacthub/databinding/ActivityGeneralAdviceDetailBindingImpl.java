/*
 * Concrete binding for activity_general_advice_detail that collects the layout's views into a
 * 14-slot array and passes them to the abstract class's final fields. Slot 0 is the root
 * SwipeRefreshLayout, and slots 1 to 13 come from the id table in the static block. The layout
 * binds nothing, so the invalidateAll, requestRebind and executeBindings cycle only sets and
 * clears mDirtyFlags, without touching any view.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

public class ActivityGeneralAdviceDetailBindingImpl extends ActivityGeneralAdviceDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.base_tool_bar
        // maps to 3, and bindings[3] becomes baseToolBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_appbar, 1);
        sViewsWithIds.put(R.id.main_collapsing, 2);
        sViewsWithIds.put(R.id.base_tool_bar, 3);
        sViewsWithIds.put(R.id.general_advice_wording_scroll_view, 4);
        sViewsWithIds.put(R.id.activity_general_advice_and_exercise_content, 5);
        sViewsWithIds.put(R.id.personal_advice_gp_code_scroll_view, 6);
        sViewsWithIds.put(R.id.personal_advice_gp_code_suscon_logged_date_title, 7);
        sViewsWithIds.put(R.id.personal_advice_gp_code_suscon_logged_date, 8);
        sViewsWithIds.put(R.id.personal_advice_gp_code_keyword_title, 9);
        sViewsWithIds.put(R.id.personal_advice_gp_code_keyword, 10);
        sViewsWithIds.put(R.id.personal_advice_gp_code_code_title, 11);
        sViewsWithIds.put(R.id.personal_advice_gp_code_code, 12);
        sViewsWithIds.put(R.id.gp_code_share_button, 13);
    }

    public ActivityGeneralAdviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 covers slot 0 for the root plus the 13 ids above. mapBindings walks the
        // tree under root and stores each match at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGeneralAdviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nz.co.lorrovik.widget.RegularTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[12]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[11]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[10]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[8]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the layout tag that mapBindings used to recognise the root, leaving the view's
        // tag free.
        this.pullToRefresh.setTag(null);
        // Links this binding to root, so a later bind or DataBindingUtil.getBinding on the same
        // view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending, and 1 is the only flag used here.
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
        // Returns true for any variableId without storing anything.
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
     * Starts with all bits set. The constructor's invalidateAll then lowers it to 1, and
     * executeBindings resets it to 0, after which hasPendingBindings reports false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
