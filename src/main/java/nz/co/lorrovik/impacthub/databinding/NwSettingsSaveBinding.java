/*
 * Declares the data-binding holder for the nw_settings_save layout, exposing a RecyclerView and
 * two RegularTextViews. ViewDataBinding does the construction. The inflate overloads go through
 * inflateInternal and the bind overloads through ViewDataBinding.bind, both keyed by
 * R.layout.nw_settings_save, and each result is cast to this abstract type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class NwSettingsSaveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView selectTeamRecycleview;

  @NonNull
  public final RegularTextView tvAssessmentType;

  @NonNull
  public final RegularTextView tvContinue;

  /**
   * The component, root and _localFieldCount go unchanged to ViewDataBinding; this class only
   * stores the three view references.
   */
  protected NwSettingsSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView selectTeamRecycleview, RegularTextView tvAssessmentType,
      RegularTextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectTeamRecycleview = selectTeamRecycleview;
    this.tvAssessmentType = tvAssessmentType;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static NwSettingsSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NwSettingsSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own binding component. The three-argument overload above delegates
    // here with the default component.
    return ViewDataBinding.<NwSettingsSaveBinding>inflateInternal(inflater, R.layout.nw_settings_save, root, attachToRoot, component);
  }

  @NonNull
  public static NwSettingsSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NwSettingsSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, using whatever component the caller passes.
    return ViewDataBinding.<NwSettingsSaveBinding>inflateInternal(inflater, R.layout.nw_settings_save, null, false, component);
  }

  public static NwSettingsSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NwSettingsSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by the layout id. The cast assumes the view was
    // inflated from nw_settings_save.
    return (NwSettingsSaveBinding)bind(component, view, R.layout.nw_settings_save);
  }
}
