/*
 * Binds the info-sections screen's views to fields. The constructor walks the inflated tree once
 * through mapBindings, hands the views it finds to the parent class, clears the lookup tags and
 * schedules a first rebind. There are no variables or observed fields, so each rebind only resets
 * mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that one flag word
 * under the object's lock.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public class ActivityInfoSectionsBindingImpl extends ActivityInfoSectionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to array slots for mapBindings. Slots 0 and 1 are absent because the root
        // and the app bar are filled from their tags, which the constructor later clears.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linetop, 3);
        sViewsWithIds.put(R.id.img_view, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityInfoSectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 to 4: the root, the app bar and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInfoSectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Runs after super has stored layoutToolbar, so the field is set and its lookup tag can be
        // removed.
        this.layoutToolbar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a single pending rebind; requestRebind then schedules executeBindings.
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

    @Override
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
            // Nothing is bound, so clearing the flag is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
