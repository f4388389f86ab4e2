/*
 * Builds the view binding for the day-of-injury symptoms screen. Two static tables tell
 * mapBindings which slot of a 91-entry array each view goes into. The constructor hands most of
 * those slots to the base class's public fields and keeps the nine included scale bindings as
 * children. The binding has no variables and no observed fields, so its only state is mDirtyFlags.
 * Each of invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings does its own
 * step first and then repeats it on all nine children in one fixed order.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

/**
 * The public view fields live in the parent class; this class holds only the two outer views, the
 * nine child bindings and the dirty flag.
 */
public class AsxPartDayOfInjurySymptomsFragBindingImpl extends AsxPartDayOfInjurySymptomsFragBinding {

    /**
     * Lists which layouts are included and where; the size 91 matches the slot count the public
     * constructor passes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view IDs to slot numbers; every slot from 11 to 90 is filled through this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * -1L sets every bit, so hasPendingBindings reports true even before the constructor reaches
     * invalidateAll; after that only bit 0x1 is ever set, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(91);
        // All nine includes sit under the view in slot 1 and take slots 2 to 10, one each. The
        // three arrays are read position by position, so the names, slot numbers and layout IDs
        // must stay the same length and in step.
        sIncludes.setIncludes(1,
                new String[]{"asx_part_day_of_injury_symptoms_frag___scale",
                        "asx_part_day_of_injury_symptoms_frag___scale",
                        "asx_part_day_of_injury_symptoms_frag___scale",
                        "asx_part_day_of_injury_symptoms_frag___scale",
                        "asx_part_day_of_injury_symptoms_frag___scale",
                        "asx_part_day_of_injury_symptoms_frag___scale",
                        "asx_part_day_of_injury_symptoms_frag___scale",
                        "asx_part_day_of_injury_symptoms_frag___scale",
                        "asx_part_day_of_injury_symptoms_frag___scale"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10},
                new int[]{R.layout.asx_part_day_of_injury_symptoms_frag___scale, R.layout.asx_part_day_of_injury_symptoms_frag___scale,
                        R.layout.asx_part_day_of_injury_symptoms_frag___scale, R.layout.asx_part_day_of_injury_symptoms_frag___scale,
                        R.layout.asx_part_day_of_injury_symptoms_frag___scale, R.layout.asx_part_day_of_injury_symptoms_frag___scale,
                        R.layout.asx_part_day_of_injury_symptoms_frag___scale, R.layout.asx_part_day_of_injury_symptoms_frag___scale,
                        R.layout.asx_part_day_of_injury_symptoms_frag___scale});
        sViewsWithIds = new android.util.SparseIntArray();
        // The spinner layout, the task label, the spinner and the rating label take slots 11 to
        // 14, right after the last include slot, 10.
        sViewsWithIds.put(R.id.day_of_injury_symptoms_spinner_layout, 11);
        sViewsWithIds.put(R.id.tv_select_task, 12);
        sViewsWithIds.put(R.id.day_of_injury_symptoms_pick_num_of_hours_post_injury_spinner, 13);
        sViewsWithIds.put(R.id.day_of_injury_symptoms_rating, 14);
        // Each symptom row takes eight consecutive slots: a LinearLayout followed by its seven
        // ImageViews suffixed 0 to 6. Headache uses 15 to 22 and dizziness 23 to 30; nine rows of
        // eight end at 86, so tv_comments comes next at 87.
        sViewsWithIds.put(R.id.headache, 15);
        sViewsWithIds.put(R.id.headache_0, 16);
        sViewsWithIds.put(R.id.headache_1, 17);
        sViewsWithIds.put(R.id.headache_2, 18);
        sViewsWithIds.put(R.id.headache_3, 19);
        sViewsWithIds.put(R.id.headache_4, 20);
        sViewsWithIds.put(R.id.headache_5, 21);
        sViewsWithIds.put(R.id.headache_6, 22);
        sViewsWithIds.put(R.id.dizziness, 23);
        sViewsWithIds.put(R.id.dizziness_0, 24);
        sViewsWithIds.put(R.id.dizziness_1, 25);
        sViewsWithIds.put(R.id.dizziness_2, 26);
        sViewsWithIds.put(R.id.dizziness_3, 27);
        sViewsWithIds.put(R.id.dizziness_4, 28);
        sViewsWithIds.put(R.id.dizziness_5, 29);
        sViewsWithIds.put(R.id.dizziness_6, 30);
        sViewsWithIds.put(R.id.pressureInHead, 31);
        sViewsWithIds.put(R.id.pressureInHead_0, 32);
        sViewsWithIds.put(R.id.pressureInHead_1, 33);
        sViewsWithIds.put(R.id.pressureInHead_2, 34);
        sViewsWithIds.put(R.id.pressureInHead_3, 35);
        sViewsWithIds.put(R.id.pressureInHead_4, 36);
        sViewsWithIds.put(R.id.pressureInHead_5, 37);
        sViewsWithIds.put(R.id.pressureInHead_6, 38);
        sViewsWithIds.put(R.id.nauseaOrVomiting, 39);
        sViewsWithIds.put(R.id.nauseaOrVomiting_0, 40);
        sViewsWithIds.put(R.id.nauseaOrVomiting_1, 41);
        sViewsWithIds.put(R.id.nauseaOrVomiting_2, 42);
        sViewsWithIds.put(R.id.nauseaOrVomiting_3, 43);
        sViewsWithIds.put(R.id.nauseaOrVomiting_4, 44);
        sViewsWithIds.put(R.id.nauseaOrVomiting_5, 45);
        sViewsWithIds.put(R.id.nauseaOrVomiting_6, 46);
        sViewsWithIds.put(R.id.blurredVision, 47);
        sViewsWithIds.put(R.id.blurredVision_0, 48);
        sViewsWithIds.put(R.id.blurredVision_1, 49);
        sViewsWithIds.put(R.id.blurredVision_2, 50);
        sViewsWithIds.put(R.id.blurredVision_3, 51);
        sViewsWithIds.put(R.id.blurredVision_4, 52);
        sViewsWithIds.put(R.id.blurredVision_5, 53);
        sViewsWithIds.put(R.id.blurredVision_6, 54);
        sViewsWithIds.put(R.id.lightOrNoise, 55);
        sViewsWithIds.put(R.id.lightOrNoise_0, 56);
        sViewsWithIds.put(R.id.lightOrNoise_1, 57);
        sViewsWithIds.put(R.id.lightOrNoise_2, 58);
        sViewsWithIds.put(R.id.lightOrNoise_3, 59);
        sViewsWithIds.put(R.id.lightOrNoise_4, 60);
        sViewsWithIds.put(R.id.lightOrNoise_5, 61);
        sViewsWithIds.put(R.id.lightOrNoise_6, 62);
        sViewsWithIds.put(R.id.feelingSlowedDown, 63);
        sViewsWithIds.put(R.id.feelingSlowedDown_0, 64);
        sViewsWithIds.put(R.id.feelingSlowedDown_1, 65);
        sViewsWithIds.put(R.id.feelingSlowedDown_2, 66);
        sViewsWithIds.put(R.id.feelingSlowedDown_3, 67);
        sViewsWithIds.put(R.id.feelingSlowedDown_4, 68);
        sViewsWithIds.put(R.id.feelingSlowedDown_5, 69);
        sViewsWithIds.put(R.id.feelingSlowedDown_6, 70);
        sViewsWithIds.put(R.id.feelingLikeInFog, 71);
        sViewsWithIds.put(R.id.feelingLikeInFog_0, 72);
        sViewsWithIds.put(R.id.feelingLikeInFog_1, 73);
        sViewsWithIds.put(R.id.feelingLikeInFog_2, 74);
        sViewsWithIds.put(R.id.feelingLikeInFog_3, 75);
        sViewsWithIds.put(R.id.feelingLikeInFog_4, 76);
        sViewsWithIds.put(R.id.feelingLikeInFog_5, 77);
        sViewsWithIds.put(R.id.feelingLikeInFog_6, 78);
        sViewsWithIds.put(R.id.feelingUnwell, 79);
        sViewsWithIds.put(R.id.feelingUnwell_0, 80);
        sViewsWithIds.put(R.id.feelingUnwell_1, 81);
        sViewsWithIds.put(R.id.feelingUnwell_2, 82);
        sViewsWithIds.put(R.id.feelingUnwell_3, 83);
        sViewsWithIds.put(R.id.feelingUnwell_4, 84);
        sViewsWithIds.put(R.id.feelingUnwell_5, 85);
        sViewsWithIds.put(R.id.feelingUnwell_6, 86);
        sViewsWithIds.put(R.id.tv_comments, 87);
        sViewsWithIds.put(R.id.tv_notes, 88);
        sViewsWithIds.put(R.id.container_bottom, 89);
        // tv_save at 90 is the highest slot, which is why the array and the included-layout table
        // are sized 91 (slots 0 to 90).
        sViewsWithIds.put(R.id.tv_save, 90);
    }

    // bindings
    @NonNull
    private final AsxPartDayOfInjurySymptomsFragScaleBinding mboundView11;
    @NonNull
    private final AsxPartDayOfInjurySymptomsFragScaleBinding mboundView12;
    @NonNull
    private final AsxPartDayOfInjurySymptomsFragScaleBinding mboundView13;
    @NonNull
    private final AsxPartDayOfInjurySymptomsFragScaleBinding mboundView14;
    @NonNull
    private final AsxPartDayOfInjurySymptomsFragScaleBinding mboundView15;
    @NonNull
    private final AsxPartDayOfInjurySymptomsFragScaleBinding mboundView16;
    @NonNull
    private final AsxPartDayOfInjurySymptomsFragScaleBinding mboundView17;
    @NonNull
    private final AsxPartDayOfInjurySymptomsFragScaleBinding mboundView18;
    @NonNull
    private final AsxPartDayOfInjurySymptomsFragScaleBinding mboundView19;

    /**
     * mapBindings walks the inflated tree once and fills a 91-slot array from sIncludes and
     * sViewsWithIds; the private constructor then reads that array.
     */
    public AsxPartDayOfInjurySymptomsFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds));
    }

    private AsxPartDayOfInjurySymptomsFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, which is
        // why slot 47 comes first. The 0 means there are no observed local fields. Moving one
        // entry would either cast a slot to the wrong view type or silently hand the wrong view to
        // a field of the same type.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.RelativeLayout) bindings[89]
                , (nz.co.lorrovik.widget.SpinnerFromEnum) bindings[13]
                , (nz.co.lorrovik.widget.RegularTextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.LinearLayout) bindings[71]
                , (android.widget.ImageView) bindings[72]
                , (android.widget.ImageView) bindings[73]
                , (android.widget.ImageView) bindings[74]
                , (android.widget.ImageView) bindings[75]
                , (android.widget.ImageView) bindings[76]
                , (android.widget.ImageView) bindings[77]
                , (android.widget.ImageView) bindings[78]
                , (android.widget.LinearLayout) bindings[63]
                , (android.widget.ImageView) bindings[64]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.ImageView) bindings[66]
                , (android.widget.ImageView) bindings[67]
                , (android.widget.ImageView) bindings[68]
                , (android.widget.ImageView) bindings[69]
                , (android.widget.ImageView) bindings[70]
                , (android.widget.LinearLayout) bindings[79]
                , (android.widget.ImageView) bindings[80]
                , (android.widget.ImageView) bindings[81]
                , (android.widget.ImageView) bindings[82]
                , (android.widget.ImageView) bindings[83]
                , (android.widget.ImageView) bindings[84]
                , (android.widget.ImageView) bindings[85]
                , (android.widget.ImageView) bindings[86]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[55]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.ImageView) bindings[57]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.ImageView) bindings[59]
                , (android.widget.ImageView) bindings[60]
                , (android.widget.ImageView) bindings[61]
                , (android.widget.ImageView) bindings[62]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[38]
                , (nz.co.lorrovik.widget.RegularTextView) bindings[87]
                , (nz.co.lorrovik.widget.RegularEditText) bindings[88]
                , (nz.co.lorrovik.widget.RegularTextView) bindings[90]
                , (nz.co.lorrovik.widget.RegularTextView) bindings[12]
        );
        // Slots 0 and 1 are the root RelativeLayout and the LinearLayout holding the includes;
        // neither is passed to the base class, so they are kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the view's tag now that mapBindings has placed the view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Field names do not follow slot numbers: mboundView11 holds slot 2, mboundView12 slot 3,
        // and so on up to mboundView19 at slot 10. setContainedBinding links each child to this
        // binding so that the child's rebind requests go through the parent.
        this.mboundView11 = (AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[6];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[7];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[8];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[9];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (AsxPartDayOfInjurySymptomsFragScaleBinding) bindings[10];
        setContainedBinding(this.mboundView19);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs last because it touches all nine children, which must already be assigned, and it
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because setVariable and onFieldChange never mark anything dirty,
            // so invalidation is all or nothing.
            mDirtyFlags = 0x1L;
        }
        // The children are marked dirty before requestRebind, so the scheduled pass finds them
        // dirty too.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads its own flag under the lock, then asks each child in turn and returns at the first
        // one with pending work.
        synchronized (this) {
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
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        // Reached only when neither this binding nor any of the nine children has anything
        // pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any variableId and any value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The super call comes first, so this binding holds the owner before the children do; the
        // same owner, or null, then goes to each child unchanged.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so no observed field can arrive here, and
        // returning false means no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the children run, so an invalidateAll that arrives during the
        // pass sets it again instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending work outside the lock, in the same order the
        // other methods use.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(mboundView19);
    }
}
