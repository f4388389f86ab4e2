/*
 * Exposes the four views of the outcome layout (two containers, a radio group and a save label) as
 * final fields of a data-binding object. Callers either inflate the layout or bind a view that was
 * already inflated from it. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated sibling, and that sibling does the work through
 * ViewDataBinding. The protected constructor takes the views already resolved, so only a subclass
 * can build an instance.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularTextView;

@SuppressWarnings("deprecation")
public abstract class AsxPartOutcomeFragBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout containerBottom;
    @NonNull
    public final RelativeLayout outcomeLayout;
    @NonNull
    public final RadioGroupFromEnum outcomeRadios;
    @NonNull
    public final RegularTextView tvSave;

    /**
     * The superclass keeps the binding component, the root view and the count of observed local
     * fields. The four views are assigned once here and never change afterwards.
     */
    protected AsxPartOutcomeFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout containerBottom, RelativeLayout outcomeLayout,
            RadioGroupFromEnum outcomeRadios, RegularTextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerBottom = containerBottom;
        this.outcomeLayout = outcomeLayout;
        this.outcomeRadios = outcomeRadios;
        this.tvSave = tvSave;
    }

    @NonNull
    public static AsxPartOutcomeFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot arguments are passed through unchanged. Only the component is
        // filled in, using the process-wide default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AsxPartOutcomeFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout asx_part_outcome_frag and returns the binding registered
        // for that layout, cast to this type.
        return ViewDataBinding.<AsxPartOutcomeFragBinding>inflateInternal(inflater, R.layout.asx_part_outcome_frag, root, attachToRoot, component);
    }

    @NonNull
    public static AsxPartOutcomeFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AsxPartOutcomeFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false for attachment, so the caller must add the returned binding's
        // root to a view hierarchy itself.
        return ViewDataBinding.<AsxPartOutcomeFragBinding>inflateInternal(inflater, R.layout.asx_part_outcome_frag, null, false, component);
    }

    public static AsxPartOutcomeFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AsxPartOutcomeFragBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding uses the layout id to find the binding class for the view. The cast
        // therefore assumes the view was inflated from asx_part_outcome_frag.
        return (AsxPartOutcomeFragBinding)bind(component, view, R.layout.asx_part_outcome_frag);
    }
}
