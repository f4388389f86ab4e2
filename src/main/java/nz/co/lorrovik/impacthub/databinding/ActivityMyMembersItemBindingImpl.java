/*
 * Supplies the concrete binding for the member list item by mapping each view ID to a fixed slot
 * in an array, then handing those slots to the parent constructor as typed fields. The layout has
 * no variables or observables, so the dirty flag is the only state. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it. The flag starts with every bit
 * set, and the constructor's invalidateAll call narrows it to a single bit.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.AvatarView;
import nz.co.lorrovik.widget.RegularTextView;

public class ActivityMyMembersItemBindingImpl extends ActivityMyMembersItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices 1 to 9 go to the child views. Slot 0 is left for the layout root, which is
        // why mapBindings is asked for 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_container, 1);
        sViewsWithIds.put(R.id.tv_tag, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.img_member, 4);
        sViewsWithIds.put(R.id.container_name, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_licence_key, 7);
        sViewsWithIds.put(R.id.pending_member_container, 8);
        sViewsWithIds.put(R.id.tv_valid_date, 9);
    }

    public ActivityMyMembersItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and returns an Object array of 10 views,
        // indexed by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyMembersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. Each cast must
        // match the view type at that slot; for example, bindings[5] is container_name and must be
        // a LinearLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[3]
            , (AvatarView) bindings[4]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RegularTextView) bindings[7]
            , (RegularTextView) bindings[6]
            , (RegularTextView) bindings[2]
            , (RegularTextView) bindings[9]
            );
        // bindings[0] is the root view assigned to containerMember. Its tag is cleared, and then
        // setRootTag stores this binding on root so a later bind on the same view can find it.
        this.containerMember.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has nothing to bind field by field.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is never stored and the method returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a change is never reported and no rebind is triggered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only resets the flag. After
            // it runs, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
