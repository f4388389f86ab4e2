/*
 * Turns the activity_player_ecs_item view tree into typed fields and keeps one dirty flag that
 * says whether a binding pass is still due. The public constructor gathers the views into an
 * eight-slot array. The private one hands slots 1 to 7 to the parent's fields and marks the
 * binding dirty. executeBindings only clears that flag, since no values are bound.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

/**
 * Binding for activity_player_ecs_item, which binds no variables: its views are found by id.
 */
public class ActivityPlayerEcsItemBindingImpl extends ActivityPlayerEcsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array that mapBindings fills, with slot 0 taken by the root,
        // so the size passed below must be 8 to reach slot 7.
        sViewsWithIds.put(R.id.tv_add_ec, 1);
        sViewsWithIds.put(R.id.tv_email, 2);
        sViewsWithIds.put(R.id.tv_first_name, 3);
        sViewsWithIds.put(R.id.tv_last_name, 4);
        sViewsWithIds.put(R.id.tv_mobile_number, 5);
        sViewsWithIds.put(R.id.tv_remove, 6);
        sViewsWithIds.put(R.id.view, 7);
    }
    @NonNull
    private final View mboundView0;

    public ActivityPlayerEcsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerEcsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; each cast must match the view's class in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (nz.co.lorrovik.widget.RegularEditText) bindings[2]
            , (nz.co.lorrovik.widget.RegularEditText) bindings[3]
            , (nz.co.lorrovik.widget.RegularEditText) bindings[4]
            , (nz.co.lorrovik.widget.RegularEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (View) bindings[0];
        // The root's tag is only needed while mapping, so it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After invalidateAll the flags are 0x1, so this is true until executeBindings sets
            // them to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
