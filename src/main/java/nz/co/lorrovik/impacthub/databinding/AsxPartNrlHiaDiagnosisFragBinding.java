/*
 * Binds the asx_part_nrl_hia_diagnosis_frag layout through the data binding library rather than
 * plain view lookups. The class is abstract: its four view fields are filled through the protected
 * constructor, and the static methods return instances produced by ViewDataBinding. The overloads
 * without a component use DataBindingUtil.getDefaultComponent, and the overloads that take one are
 * deprecated.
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

public abstract class AsxPartNrlHiaDiagnosisFragBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RelativeLayout diagnosisLayout;

  @NonNull
  public final RadioGroupFromEnum diagnosisRadios;

  @NonNull
  public final RegularTextView tvSave;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding; the view
   * arguments are stored as the public fields.
   */
  protected AsxPartNrlHiaDiagnosisFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerBottom, RelativeLayout diagnosisLayout,
      RadioGroupFromEnum diagnosisRadios, RegularTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBottom = containerBottom;
    this.diagnosisLayout = diagnosisLayout;
    this.diagnosisRadios = diagnosisRadios;
    this.tvSave = tvSave;
  }

  @NonNull
  public static AsxPartNrlHiaDiagnosisFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result matches calling the four-argument overload
    // with DataBindingUtil.getDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsxPartNrlHiaDiagnosisFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attachToRoot goes straight to
    // ViewDataBinding.inflateInternal together with this layout id, instead of the root being
    // added by hand.
    return ViewDataBinding.<AsxPartNrlHiaDiagnosisFragBinding>inflateInternal(inflater, R.layout.asx_part_nrl_hia_diagnosis_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AsxPartNrlHiaDiagnosisFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsxPartNrlHiaDiagnosisFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<AsxPartNrlHiaDiagnosisFragBinding>inflateInternal(inflater, R.layout.asx_part_nrl_hia_diagnosis_frag, null, false, component);
  }

  @NonNull
  public static AsxPartNrlHiaDiagnosisFragBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsxPartNrlHiaDiagnosisFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind with this layout id and casts the result to this
    // type.
    return (AsxPartNrlHiaDiagnosisFragBinding)bind(component, view, R.layout.asx_part_nrl_hia_diagnosis_frag);
  }
}
