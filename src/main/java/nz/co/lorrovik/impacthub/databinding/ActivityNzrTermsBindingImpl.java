/*
 * Binds a layout made of an app bar, toolbar, switches, a checkbox, text views and buttons. A
 * static table gives each view id a slot index. The constructor has ViewDataBinding walk the
 * inflated tree once into a 28-slot array, then passes each slot, cast to its widget type, to the
 * parent constructor. No variable or observed field is handled here. The only state is a dirty
 * flag guarded by the instance lock: invalidateAll raises it, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class ActivityNzrTermsBindingImpl extends ActivityNzrTermsBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its slot in the bindings array. Slot 0 is kept for the root, so
     * numbering starts at 1 and ends at 27.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_appbar, 1);
        sViewsWithIds.put(R.id.base_tool_bar, 2);
        sViewsWithIds.put(R.id.layout_player_info, 3);
        sViewsWithIds.put(R.id.tv_player_name, 4);
        sViewsWithIds.put(R.id.tv_player_email, 5);
        sViewsWithIds.put(R.id.avatarView, 6);
        sViewsWithIds.put(R.id.layout_nzr_options, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.switch_sharing_data, 9);
        sViewsWithIds.put(R.id.switch_management, 10);
        sViewsWithIds.put(R.id.tv_lay_summary, 11);
        sViewsWithIds.put(R.id.tv_nzr_consent, 12);
        sViewsWithIds.put(R.id.checkbox_terms, 13);
        sViewsWithIds.put(R.id.tv_terms, 14);
        sViewsWithIds.put(R.id.tv_open_link_reminder, 15);
        sViewsWithIds.put(R.id.tv_consent_desc, 16);
        sViewsWithIds.put(R.id.layout_education_question, 17);
        sViewsWithIds.put(R.id.tv_education_question, 18);
        sViewsWithIds.put(R.id.tv_education, 19);
        sViewsWithIds.put(R.id.layout_management_question, 20);
        sViewsWithIds.put(R.id.tv_management_question, 21);
        sViewsWithIds.put(R.id.tv_management, 22);
        sViewsWithIds.put(R.id.layout_sharing_data_question, 23);
        sViewsWithIds.put(R.id.tv_sharing_data_question, 24);
        sViewsWithIds.put(R.id.tv_sharing_data, 25);
        sViewsWithIds.put(R.id.layout_save, 26);
        sViewsWithIds.put(R.id.tv_save, 27);
    }

    /**
     * The slot count of 28 must be one more than the highest index in sViewsWithIds, which is 27
     * plus the root slot. A smaller count would have no room for the last mapped view.
     */
    public ActivityNzrTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order. A slot index paired with the
     * wrong widget type throws ClassCastException here. The 0 passed on is the number of observed
     * local fields.
     */
    private ActivityNzrTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nz.co.lorrovik.widget.AvatarView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[9]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[16]
            , (android.widget.Button) bindings[19]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[18]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[11]
            , (android.widget.Button) bindings[22]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[27]
            , (android.widget.Button) bindings[25]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[24]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[14]
            );
        // Clears the tag the root carried while it was being mapped. setRootTag then stores this
        // binding on the root so a later bind on the same view can find it.
        this.root.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use,
        // so a rebind on another pass never reads it half-updated.
        synchronized(this) {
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

    /**
     * Accepts any id and stores nothing, returning true whatever is passed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
