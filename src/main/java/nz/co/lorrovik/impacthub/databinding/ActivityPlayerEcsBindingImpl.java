/*
 * Binds the activity_player_ecs layout. The constructor maps the view tree into a five-slot array,
 * wraps the included toolbar's root in its own ToolbarBinding, and passes the other views to the
 * abstract parent. No variable is handled. A dirty flag guarded by the instance lock is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, which does no view
 * work.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class ActivityPlayerEcsBindingImpl extends ActivityPlayerEcsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slot 1 the app bar, which is absent from this table. mapBindings
        // fills slot 1 from the view's own binding tag, which is why that tag is cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_tool_bar, 2);
        sViewsWithIds.put(R.id.tv_save_changes, 3);
        sViewsWithIds.put(R.id.player_ec_recyclerView, 4);
    }

    /**
     * The root ConstraintLayout, kept only so its mapping tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPlayerEcsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 4, the highest being 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerEcsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ToolbarBinding.bind runs only when slot 2 was found. Otherwise baseToolBar stays null
        // despite its @NonNull mark.
        super(bindingComponent, root, 0
            , bindings[2] != null ? nz.co.lorrovik.impacthub.databinding.ToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (nz.co.lorrovik.widget.RegularTextView) bindings[3]
            );
        // Both tagged views lose their mapping tags once their slots are read. setRootTag then
        // attaches this binding to the root.
        this.mainAppbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing anything.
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
