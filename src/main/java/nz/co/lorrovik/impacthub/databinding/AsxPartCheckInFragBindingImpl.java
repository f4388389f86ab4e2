/*
 * Builds the concrete binding for the check-in layout: a static table maps each view id to a slot
 * in a 54-element array, mapBindings fills that array from the inflated tree, and the constructor
 * hands the slots to the parent's fields in the order it expects. The LinearLayout in slot 1 holds
 * four includes of the scale layout, kept as child bindings in slots 2 to 5. Invalidation,
 * pending-binding checks, lifecycle owner and execution are each forwarded to all four children.
 * No variables or observable fields are declared, so the single dirty bit only drives re-running
 * the children.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class AsxPartCheckInFragBindingImpl extends AsxPartCheckInFragBinding  {

    /**
     * Describes which slots come from included layouts, so mapBindings creates child bindings for
     * them instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 54 is the slot count, covering indexes 0 to 53; it must match the count passed to
        // mapBindings at construction.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // Inside slot 1, four includes of the same scale layout occupy slots 2, 3, 4 and 5; the
        // three parallel arrays must stay the same length.
        sIncludes.setIncludes(1, 
            new String[] {"asx_part_day_of_injury_symptoms_frag___scale", "asx_part_day_of_injury_symptoms_frag___scale", "asx_part_day_of_injury_symptoms_frag___scale", "asx_part_day_of_injury_symptoms_frag___scale"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.asx_part_day_of_injury_symptoms_frag___scale, R.layout.asx_part_day_of_injury_symptoms_frag___scale, R.layout.asx_part_day_of_injury_symptoms_frag___scale, R.layout.asx_part_day_of_injury_symptoms_frag___scale});
        // Maps resource ids of views that carry no binding expressions to slots 6 to 53; slots 0
        // and 1 are left out because they are located through tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers chosen here are the indexes the private constructor casts, for example
        // R.id.tv_select_task goes to 7 and becomes the tvSelectTask argument.
        sViewsWithIds.put(R.id.check_in_tasks_spinner_layout, 6);
        sViewsWithIds.put(R.id.tv_select_task, 7);
        sViewsWithIds.put(R.id.check_in_tasks_spinner, 8);
        sViewsWithIds.put(R.id.tv_check_in_rating, 9);
        sViewsWithIds.put(R.id.tv_check_in_feel_physically, 10);
        sViewsWithIds.put(R.id.layout_check_in_feel_physically_img, 11);
        sViewsWithIds.put(R.id.physically_0, 12);
        sViewsWithIds.put(R.id.physically_1, 13);
        sViewsWithIds.put(R.id.physically_2, 14);
        sViewsWithIds.put(R.id.physically_3, 15);
        sViewsWithIds.put(R.id.physically_4, 16);
        sViewsWithIds.put(R.id.physically_5, 17);
        sViewsWithIds.put(R.id.physically_6, 18);
        sViewsWithIds.put(R.id.tv_check_in_feel_mentally, 19);
        sViewsWithIds.put(R.id.layout_check_in_feel_mentally_img, 20);
        sViewsWithIds.put(R.id.mentally_0, 21);
        sViewsWithIds.put(R.id.mentally_1, 22);
        sViewsWithIds.put(R.id.mentally_2, 23);
        sViewsWithIds.put(R.id.mentally_3, 24);
        sViewsWithIds.put(R.id.mentally_4, 25);
        sViewsWithIds.put(R.id.mentally_5, 26);
        sViewsWithIds.put(R.id.mentally_6, 27);
        sViewsWithIds.put(R.id.tv_check_in_feel_emotionally, 28);
        sViewsWithIds.put(R.id.layout_check_in_feel_emotionally_img, 29);
        sViewsWithIds.put(R.id.emotionally_0, 30);
        sViewsWithIds.put(R.id.emotionally_1, 31);
        sViewsWithIds.put(R.id.emotionally_2, 32);
        sViewsWithIds.put(R.id.emotionally_3, 33);
        sViewsWithIds.put(R.id.emotionally_4, 34);
        sViewsWithIds.put(R.id.emotionally_5, 35);
        sViewsWithIds.put(R.id.emotionally_6, 36);
        sViewsWithIds.put(R.id.tv_check_in_sleep, 37);
        sViewsWithIds.put(R.id.layout_check_in_sleep_img, 38);
        sViewsWithIds.put(R.id.sleep_0, 39);
        sViewsWithIds.put(R.id.sleep_1, 40);
        sViewsWithIds.put(R.id.sleep_2, 41);
        sViewsWithIds.put(R.id.sleep_3, 42);
        sViewsWithIds.put(R.id.sleep_4, 43);
        sViewsWithIds.put(R.id.sleep_5, 44);
        sViewsWithIds.put(R.id.sleep_6, 45);
        sViewsWithIds.put(R.id.check_in_hours_of_sleep_spinner_layout, 46);
        sViewsWithIds.put(R.id.tv_last_night_sleep, 47);
        sViewsWithIds.put(R.id.check_in_hours_of_sleep_spinner, 48);
        sViewsWithIds.put(R.id.check_in_still_unwell, 49);
        sViewsWithIds.put(R.id.tv_comments, 50);
        sViewsWithIds.put(R.id.tv_notes, 51);
        sViewsWithIds.put(R.id.container_bottom, 52);
        sViewsWithIds.put(R.id.tv_save, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The LinearLayout that hosts the four included scale layouts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView11 to mboundView14 are the child bindings from slots 2 to 5 respectively.
     */
    @NonNull
    private final nz.co.lorrovik.impacthub.databinding.AsxPartDayOfInjurySymptomsFragScaleBinding mboundView11;
    @NonNull
    private final nz.co.lorrovik.impacthub.databinding.AsxPartDayOfInjurySymptomsFragScaleBinding mboundView12;
    @NonNull
    private final nz.co.lorrovik.impacthub.databinding.AsxPartDayOfInjurySymptomsFragScaleBinding mboundView13;
    @NonNull
    private final nz.co.lorrovik.impacthub.databinding.AsxPartDayOfInjurySymptomsFragScaleBinding mboundView14;

    public AsxPartCheckInFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills an array of 54 slots using both tables
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private AsxPartCheckInFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because no observable fields are tracked; each cast must match the view type at
        // that slot, for example slot 48 is the hours-of-sleep spinner and is the first argument.
        super(bindingComponent, root, 0
            , (nz.co.lorrovik.widget.SpinnerFromEnum) bindings[48]
            , (android.widget.RelativeLayout) bindings[46]
            , (nz.co.lorrovik.widget.TwoOptionQuestionLine) bindings[49]
            , (nz.co.lorrovik.widget.SpinnerFromEnum) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[28]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[19]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[10]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[9]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[37]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[50]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[47]
            , (nz.co.lorrovik.widget.RegularEditText) bindings[51]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[53]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[7]
            );
        // Clearing the tag removes the marker left on the view for slot lookup, leaving the tag
        // free for application use.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setContainedBinding links each child to this binding so the child's rebinds are
        // coordinated with this one's.
        this.mboundView11 = (nz.co.lorrovik.impacthub.databinding.AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (nz.co.lorrovik.impacthub.databinding.AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (nz.co.lorrovik.impacthub.databinding.AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (nz.co.lorrovik.impacthub.databinding.AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first binding pass; at this point the field initializer has already set
        // all bits, and invalidateAll narrows them to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, in this method, hasPendingBindings
        // and executeBindings alike.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flag first, then each child in order, returning true at the
        // first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs any pending work in each child in the order of its slot, 2 to 5.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
