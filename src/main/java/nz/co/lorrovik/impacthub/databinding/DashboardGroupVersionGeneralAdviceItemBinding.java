/*
 * Gives typed access to the five views of the general advice item layout, and creates an instance
 * either by inflating that layout or by attaching to a view already inflated from it. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the matching overload that takes one. As a result, the layout id appears in only three calls.
 * The protected constructor sets the final view fields once, from views a subclass has already
 * located.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

@SuppressWarnings("unchecked")
public abstract class DashboardGroupVersionGeneralAdviceItemBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never replaced, so a reference a
     * caller keeps stays valid for the life of the binding.
     */
    @NonNull
    public final CardView avatarCard;

    @NonNull
    public final RegularTextView generalAdviceContent;

    @NonNull
    public final ImageView generalAdviceImg;

    @NonNull
    public final RegularTextView generalAdviceTitle;

    @NonNull
    public final RegularTextView tvContinue;

    /**
     * The parent constructor receives the component, root and observed-field count before the
     * views are stored. Subclasses must pass the views in this parameter order.
     */
    protected DashboardGroupVersionGeneralAdviceItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView avatarCard, RegularTextView generalAdviceContent,
            ImageView generalAdviceImg, RegularTextView generalAdviceTitle,
            RegularTextView tvContinue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarCard = avatarCard;
        this.generalAdviceContent = generalAdviceContent;
        this.generalAdviceImg = generalAdviceImg;
        this.generalAdviceTitle = generalAdviceTitle;
        this.tvContinue = tvContinue;
    }

    @NonNull
    public static DashboardGroupVersionGeneralAdviceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so callers without a component of their own get the
        // same result as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardGroupVersionGeneralAdviceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, the inflated view is not added to root, and root only supplies
        // layout parameters. With true, it becomes a child of root.
        return ViewDataBinding.<DashboardGroupVersionGeneralAdviceItemBinding>inflateInternal(inflater, R.layout.dashboard_group_version_general_advice_item, root, attachToRoot, component);
    }

    @NonNull
    public static DashboardGroupVersionGeneralAdviceItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardGroupVersionGeneralAdviceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attaching, so the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<DashboardGroupVersionGeneralAdviceItemBinding>inflateInternal(inflater, R.layout.dashboard_group_version_general_advice_item, null, false, component);
    }

    public static DashboardGroupVersionGeneralAdviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardGroupVersionGeneralAdviceItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The shared bind lookup is keyed by this layout id, and its result is cast down to this
        // type. That only fits a view inflated from this same layout.
        return (DashboardGroupVersionGeneralAdviceItemBinding) bind(component, view, R.layout.dashboard_group_version_general_advice_item);
    }
}
