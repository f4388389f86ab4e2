/*
 * Concrete binding for fragment_logging_rtp_stage. A static table gives each view with an id a
 * slot number, mapBindings fills a 40-slot array from the inflated tree, and the private
 * constructor casts each slot and passes it to the parent constructor. After construction only a
 * dirty flag changes. The layout has no variables or observed fields, so executeBindings clears
 * the flag without touching any view.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class FragmentLoggingRtpStageBindingImpl extends FragmentLoggingRtpStageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 39 in table order. Slot 0 is the root, which needs no entry
        // here.
        sViewsWithIds.put(R.id.container_rtp_info, 1);
        sViewsWithIds.put(R.id.container_rtp_infoXXX, 2);
        sViewsWithIds.put(R.id.intro_welcome_to_csx, 3);
        sViewsWithIds.put(R.id.intro_welcome_to_csx_desc, 4);
        sViewsWithIds.put(R.id.tv_close_or_reopen_case, 5);
        sViewsWithIds.put(R.id.rtp_scroll_container, 6);
        sViewsWithIds.put(R.id.container_title_rtp_stage, 7);
        sViewsWithIds.put(R.id.title_rtp_stage, 8);
        sViewsWithIds.put(R.id.container_log_rtp_stage_1, 9);
        sViewsWithIds.put(R.id.tv_title_log_stage_1, 10);
        sViewsWithIds.put(R.id.tv_content_log_stage_1, 11);
        sViewsWithIds.put(R.id.tv_log_stage_1, 12);
        sViewsWithIds.put(R.id.container_log_rtp_stage_2, 13);
        sViewsWithIds.put(R.id.tv_title_log_stage_2, 14);
        sViewsWithIds.put(R.id.tv_content_log_stage_2, 15);
        sViewsWithIds.put(R.id.tv_log_stage_2, 16);
        sViewsWithIds.put(R.id.container_log_rtp_stage_3, 17);
        sViewsWithIds.put(R.id.tv_title_log_stage_3, 18);
        sViewsWithIds.put(R.id.tv_content_log_stage_3, 19);
        sViewsWithIds.put(R.id.tv_log_stage_3, 20);
        sViewsWithIds.put(R.id.container_log_rtp_stage_4, 21);
        sViewsWithIds.put(R.id.tv_title_log_stage_4, 22);
        sViewsWithIds.put(R.id.tv_content_log_stage_4, 23);
        sViewsWithIds.put(R.id.tv_log_stage_4, 24);
        // The medical clearance views take slots 25 to 27, between stage 4 and stage 5, so stage 5
        // begins at slot 28 rather than 25.
        sViewsWithIds.put(R.id.container_rtp_medical_clearance, 25);
        sViewsWithIds.put(R.id.tv_log_stage_medical_clearance, 26);
        sViewsWithIds.put(R.id.tv_log_stage_medical_clearance_desc, 27);
        sViewsWithIds.put(R.id.container_log_rtp_stage_5, 28);
        sViewsWithIds.put(R.id.tv_title_log_stage_5, 29);
        sViewsWithIds.put(R.id.tv_content_log_stage_5, 30);
        sViewsWithIds.put(R.id.tv_log_stage_5, 31);
        sViewsWithIds.put(R.id.container_log_rtp_stage_6, 32);
        sViewsWithIds.put(R.id.tv_title_log_stage_6, 33);
        sViewsWithIds.put(R.id.tv_content_log_stage_6, 34);
        sViewsWithIds.put(R.id.tv_log_stage_6, 35);
        sViewsWithIds.put(R.id.container_log_rtp_stage_6_notes, 36);
        sViewsWithIds.put(R.id.pl_group_stage_6_findings_and_outcome, 37);
        sViewsWithIds.put(R.id.tv_pl_stage_6_findings_and_outcome, 38);
        sViewsWithIds.put(R.id.tv_confirm_log_stage_6, 39);
    }

    public FragmentLoggingRtpStageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is one more than the highest slot, 39, because slot 0 holds the root. A new table
        // entry at 40 would require raising this count to 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentLoggingRtpStageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slot numbers jump
        // about. For example, tvLogStage1 is read from bindings[12] because tv_log_stage_1 was put
        // at 12 in the table, and containerMain is read from bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[7]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[11]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[15]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[19]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[23]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[30]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[27]
            , (nz.co.lorrovik.widget.RegularEditText) bindings[38]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[10]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[14]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[18]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[22]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[29]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[33]
            );
        // containerMain is the root. Its tag is cleared, setRootTag stores this binding on it, and
        // invalidateAll then marks the binding dirty and requests a rebind.
        this.containerMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so the 64-bit
     * value is never seen half-written.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 there is nothing observed, so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag to 0. Nothing here writes to a view, so running a rebind leaves all
     * view state as it was.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. invalidateAll in the constructor reduces it to 1, and
     * executeBindings reduces it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
