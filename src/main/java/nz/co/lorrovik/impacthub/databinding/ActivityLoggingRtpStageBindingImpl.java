/*
 * Fills the RTP stage logging binding by walking the inflated tree once. mapBindings places each
 * view into a 37-slot array, and the private constructor casts the slots into the parent
 * constructor's parameter order. After that the class tracks only one dirty-flag word; with no
 * variables and no observed fields, a rebind changes no views and just clears that flag.
 * invalidateAll, hasPendingBindings and executeBindings read or write mDirtyFlags inside
 * synchronized(this).
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class ActivityLoggingRtpStageBindingImpl extends ActivityLoggingRtpStageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 36 come from view ids in layout order, while slot 0 is the root and slot 1
        // the app bar, both filled from their tags. For example, R.id.container_log_rtp_stage_5
        // lands in slot 29, after the medical clearance views at 26 to 28.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container_rtp_info, 3);
        sViewsWithIds.put(R.id.intro_welcome_to_csx, 4);
        sViewsWithIds.put(R.id.intro_welcome_to_csx_desc, 5);
        sViewsWithIds.put(R.id.tv_close_or_reopen_case, 6);
        sViewsWithIds.put(R.id.container_title_rtp_stage, 7);
        sViewsWithIds.put(R.id.title_rtp_stage, 8);
        sViewsWithIds.put(R.id.tv_see_explanation, 9);
        sViewsWithIds.put(R.id.container_log_rtp_stage_1, 10);
        sViewsWithIds.put(R.id.tv_log_stage_1, 11);
        sViewsWithIds.put(R.id.tv_title_log_stage_1, 12);
        sViewsWithIds.put(R.id.tv_content_log_stage_1, 13);
        sViewsWithIds.put(R.id.container_log_rtp_stage_2, 14);
        sViewsWithIds.put(R.id.tv_log_stage_2, 15);
        sViewsWithIds.put(R.id.tv_title_log_stage_2, 16);
        sViewsWithIds.put(R.id.tv_content_log_stage_2, 17);
        sViewsWithIds.put(R.id.container_log_rtp_stage_3, 18);
        sViewsWithIds.put(R.id.tv_log_stage_3, 19);
        sViewsWithIds.put(R.id.tv_title_log_stage_3, 20);
        sViewsWithIds.put(R.id.tv_content_log_stage_3, 21);
        sViewsWithIds.put(R.id.container_log_rtp_stage_4, 22);
        sViewsWithIds.put(R.id.tv_log_stage_4, 23);
        sViewsWithIds.put(R.id.tv_title_log_stage_4, 24);
        sViewsWithIds.put(R.id.tv_content_log_stage_4, 25);
        sViewsWithIds.put(R.id.container_rtp_medical_clearance, 26);
        sViewsWithIds.put(R.id.tv_log_stage_medical_clearance, 27);
        sViewsWithIds.put(R.id.tv_log_stage_medical_clearance_desc, 28);
        sViewsWithIds.put(R.id.container_log_rtp_stage_5, 29);
        sViewsWithIds.put(R.id.tv_log_stage_5, 30);
        sViewsWithIds.put(R.id.tv_title_log_stage_5, 31);
        sViewsWithIds.put(R.id.tv_content_log_stage_5, 32);
        sViewsWithIds.put(R.id.container_log_rtp_stage_6, 33);
        sViewsWithIds.put(R.id.tv_log_stage_6, 34);
        sViewsWithIds.put(R.id.tv_title_log_stage_6, 35);
        sViewsWithIds.put(R.id.tv_content_log_stage_6, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLoggingRtpStageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is one more than the highest slot, 36, so every index above is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityLoggingRtpStageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in field-name order, so the indexes jump around: the first six arguments
        // are the stage containers at 10, 14, 18, 22, 29 and 33. A view added to sViewsWithIds
        // must also go in at its alphabetical place here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[7]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[4]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[8]
            , (android.view.View) bindings[2]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[6]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[13]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[17]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[21]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[25]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[32]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[36]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[11]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[15]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[19]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[23]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[30]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[34]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[27]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[28]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[9]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[12]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[16]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[20]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[24]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[31]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[35]
            );
        // Runs after super has stored layoutToolbar; clearing its tag removes the marker
        // mapBindings used to find it.
        this.layoutToolbar.setTag(null);
        // The root is kept privately as mboundView0 and is not one of the public fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first scheduled pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any invalidation collapses to the value 1, and during construction this
                // overwrites the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because invalidateAll
            // leaves the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, which matches the 0 passed to super, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
