/*
 * Binds one linked-team item layout to typed view fields and keeps a one-bit dirty flag for
 * rebinding. A static table assigns four view ids to slots 1 through 4 of the array that
 * mapBindings fills, with slot 0 holding the root container. The private constructor passes those
 * slots, cast to their view types, to the parent constructor. The layout declares no variables, so
 * executeBindings writes nothing to the views and only clears the flag.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

@SuppressWarnings("unchecked")
public class FragmentGroupLinkedTeamsSlidePageItemBindingImpl extends FragmentGroupLinkedTeamsSlidePageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The value stored for each id is its slot in the bindings array, so values must stay
        // unique and below the size of 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.img_member, 2);
        sViewsWithIds.put(R.id.container_name, 3);
        sViewsWithIds.put(R.id.tv_team_name, 4);
    }

    public FragmentGroupLinkedTeamsSlidePageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 5: slot 0 for the root plus the four mapped ids in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGroupLinkedTeamsSlidePageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The views follow the parent's parameter
        // order rather than slot order, so containerName reads slot 3 while contentContainer reads
        // slot 1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RegularTextView) bindings[4]
            );
        // Clearing the tag on the root container comes before setRootTag, which attaches this
        // binding to the root view.
        this.containerMember.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables; setting it replaces the
                // initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are stored, yet every id is reported as accepted.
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
            // Clearing the flag is the whole pass, and afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
