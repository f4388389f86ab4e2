/*
 * Binds the player headshot list item layout to its parent's five typed view fields, using a
 * one-bit dirty flag. Five view ids are mapped to slots 1 through 5 from mapBindings. The root
 * LinearLayout in slot 0 is kept in a private field, because the parent class has no field for it.
 * Without variables, a bind pass only clears the flag.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import nz.co.lorrovik.impacthub.R;

@SuppressWarnings("unchecked")
public class PlayerHeadshotListItemBindingImpl extends PlayerHeadshotListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the view's slot, unique and below the array size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headshot_image1, 1);
        sViewsWithIds.put(R.id.active_status_indicator_line, 2);
        sViewsWithIds.put(R.id.headshot_image, 3);
        sViewsWithIds.put(R.id.player_headshot_name, 4);
        sViewsWithIds.put(R.id.player_headshot_position, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PlayerHeadshotListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerHeadshotListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order, not slot order. For example,
        // activeStatusIndicatorLine reads slot 2 and headshotImage1 reads slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Slot 0 is kept here because the parent constructor takes no root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, though nothing is stored.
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
            // Resetting the flag is all the pass does, because no views are bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
