/*
 * Declares the abstract binding for the decision-made-by screen, giving callers typed access to
 * six views. These are the decision radio group and its layout, the two-option video line and its
 * layout, and the bottom container with tvSave. The constructor only stores the views the concrete
 * subclass found. Every inflate and bind overload funnels into inflateInternal or the base bind
 * with this layout's ID, and the shorter overloads supply DataBindingUtil's default component.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

@SuppressWarnings("unchecked")
public abstract class AsxPartDecisionMadeByFragBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout containerBottom;
    @NonNull
    public final nz.co.lorrovik.widget.RadioGroupFromEnum decisionMadeByCheckBox;
    @NonNull
    public final android.widget.RelativeLayout decisionMadeByCheckBoxLayout;
    @NonNull
    public final nz.co.lorrovik.widget.RegularTextView tvSave;
    @NonNull
    public final android.widget.RelativeLayout videoReviewedOrNotLayout;
    @NonNull
    public final nz.co.lorrovik.widget.TwoOptionQuestionLine videoReviewedOrNotOptions;

    // methods
    protected AsxPartDecisionMadeByFragBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , android.widget.RelativeLayout containerBottom
            , nz.co.lorrovik.widget.RadioGroupFromEnum decisionMadeByCheckBox
            , android.widget.RelativeLayout decisionMadeByCheckBoxLayout
            , nz.co.lorrovik.widget.RegularTextView tvSave
            , android.widget.RelativeLayout videoReviewedOrNotLayout
            , nz.co.lorrovik.widget.TwoOptionQuestionLine videoReviewedOrNotOptions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are public and final, so they are set once here and read directly by callers;
        // no getters or change tracking sit in between.
        this.containerBottom = containerBottom;
        this.decisionMadeByCheckBox = decisionMadeByCheckBox;
        this.decisionMadeByCheckBoxLayout = decisionMadeByCheckBoxLayout;
        this.tvSave = tvSave;
        this.videoReviewedOrNotLayout = videoReviewedOrNotLayout;
        this.videoReviewedOrNotOptions = videoReviewedOrNotOptions;
    }

    /**
     * The usual entry point: it looks up the default component and delegates to the four-argument
     * overload.
     */
    public static AsxPartDecisionMadeByFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AsxPartDecisionMadeByFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type; attachToRoot adds the view to root only when root is
        // non-null.
        return (AsxPartDecisionMadeByFragBinding) inflateInternal(inflater, R.layout.asx_part_decision_made_by_frag, root, attachToRoot, bindingComponent);
    }

    public static AsxPartDecisionMadeByFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AsxPartDecisionMadeByFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false means the view is not attached, and the root's layout params from
        // the layout file are not applied.
        return (AsxPartDecisionMadeByFragBinding) inflateInternal(inflater, R.layout.asx_part_decision_made_by_frag, null, false, bindingComponent);
    }

    public static AsxPartDecisionMadeByFragBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AsxPartDecisionMadeByFragBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the given view with this layout's ID and casts the result, so the view should
        // already be inflated from this layout.
        return (AsxPartDecisionMadeByFragBinding) bind(bindingComponent, view, R.layout.asx_part_decision_made_by_frag);
    }
}
