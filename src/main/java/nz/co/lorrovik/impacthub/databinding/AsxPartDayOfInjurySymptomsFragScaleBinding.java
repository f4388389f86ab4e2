/*
 * Declares the abstract binding for one symptom scale layout, exposing its headache row and
 * tvStage label as public final fields. Every inflate and bind overload ends in inflateInternal or
 * the base bind with this layout's ID. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.lorrovik.impacthub.R;

@SuppressWarnings("unchecked")
public abstract class AsxPartDayOfInjurySymptomsFragScaleBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout headache;
    @NonNull
    public final nz.co.lorrovik.widget.RegularTextView tvStage;

    // methods
    protected AsxPartDayOfInjurySymptomsFragScaleBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , android.widget.LinearLayout headache
            , nz.co.lorrovik.widget.RegularTextView tvStage
    ) {
        // The concrete subclass passes in the views it found; they are stored once and never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.headache = headache;
        this.tvStage = tvStage;
    }

    public static AsxPartDayOfInjurySymptomsFragScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AsxPartDayOfInjurySymptomsFragScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type; as with LayoutInflater, attachToRoot has effect only
        // when root is non-null.
        return (AsxPartDayOfInjurySymptomsFragScaleBinding) inflateInternal(inflater, R.layout.asx_part_day_of_injury_symptoms_frag___scale, root, attachToRoot, bindingComponent);
    }

    public static AsxPartDayOfInjurySymptomsFragScaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AsxPartDayOfInjurySymptomsFragScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false inflates the view with no parent, so the caller must add it to a
        // hierarchy itself.
        return (AsxPartDayOfInjurySymptomsFragScaleBinding) inflateInternal(inflater, R.layout.asx_part_day_of_injury_symptoms_frag___scale, null, false, bindingComponent);
    }

    public static AsxPartDayOfInjurySymptomsFragScaleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AsxPartDayOfInjurySymptomsFragScaleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this scale layout.
        return (AsxPartDayOfInjurySymptomsFragScaleBinding) bind(bindingComponent, view, R.layout.asx_part_day_of_injury_symptoms_frag___scale);
    }
}
