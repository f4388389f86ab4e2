/*
 * Gives typed access to the four views of the headguard concussion advice item layout: a card and
 * three text views. Instances come from inflating that layout or from attaching to a view already
 * inflated from it. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the matching overload that takes one. The protected constructor stores
 * the views a subclass has located in final fields.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

@SuppressWarnings("unchecked")
public abstract class DashboardHeadguardConcussionAdviceItemBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never replaced, so a held reference
     * stays valid for the life of the binding.
     */
    @NonNull
    public final CardView avatarCard;

    @NonNull
    public final RegularTextView concussionAdviceContent;

    @NonNull
    public final RegularTextView concussionAdviceDesc;

    @NonNull
    public final RegularTextView concussionAdviceTitle;

    /**
     * The three text views share one type, so a subclass must pass content, desc and title in this
     * order. A swap would compile and bind the wrong view.
     */
    protected DashboardHeadguardConcussionAdviceItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView avatarCard,
            RegularTextView concussionAdviceContent, RegularTextView concussionAdviceDesc,
            RegularTextView concussionAdviceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarCard = avatarCard;
        this.concussionAdviceContent = concussionAdviceContent;
        this.concussionAdviceDesc = concussionAdviceDesc;
        this.concussionAdviceTitle = concussionAdviceTitle;
    }

    @NonNull
    public static DashboardHeadguardConcussionAdviceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardHeadguardConcussionAdviceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated item is
        // not added to it.
        return ViewDataBinding.<DashboardHeadguardConcussionAdviceItemBinding>inflateInternal(inflater, R.layout.dashboard_headguard_concussion_advice_item, root, attachToRoot, component);
    }

    @NonNull
    public static DashboardHeadguardConcussionAdviceItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Forwards with the default component to the no-parent overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardHeadguardConcussionAdviceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attaching, so the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<DashboardHeadguardConcussionAdviceItemBinding>inflateInternal(inflater, R.layout.dashboard_headguard_concussion_advice_item, null, false, component);
    }

    public static DashboardHeadguardConcussionAdviceItemBinding bind(@NonNull View view) {
        // Forwards with the default component to the lookup keyed by this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardHeadguardConcussionAdviceItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The lookup is keyed by this layout id, and its result is cast down to this type. That
        // only fits a view inflated from this same layout.
        return (DashboardHeadguardConcussionAdviceItemBinding) bind(component, view, R.layout.dashboard_headguard_concussion_advice_item);
    }
}
