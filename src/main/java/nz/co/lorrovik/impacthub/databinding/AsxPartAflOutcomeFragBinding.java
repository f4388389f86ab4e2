/*
 * Declares the data-binding class for the asx_part_afl_outcome_frag layout; it holds four views
 * and leaves the binding work to a concrete subclass that the data-binding library creates. Every
 * inflate and bind overload funnels into ViewDataBinding with this layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() instead.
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

public abstract class AsxPartAflOutcomeFragBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RelativeLayout outcomeLayout;

  @NonNull
  public final RadioGroupFromEnum outcomeRadios;

  @NonNull
  public final RegularTextView tvSave;

  /**
   * Protected because only a subclass supplies the views; _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding unchanged.
   */
  protected AsxPartAflOutcomeFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerBottom, RelativeLayout outcomeLayout,
      RadioGroupFromEnum outcomeRadios, RegularTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBottom = containerBottom;
    this.outcomeLayout = outcomeLayout;
    this.outcomeRadios = outcomeRadios;
    this.tvSave = tvSave;
  }

  @NonNull
  public static AsxPartAflOutcomeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AsxPartAflOutcomeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; the three-argument overload above reaches it with the default component.
    return ViewDataBinding.<AsxPartAflOutcomeFragBinding>inflateInternal(inflater, R.layout.asx_part_afl_outcome_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AsxPartAflOutcomeFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AsxPartAflOutcomeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root to a view tree.
    return ViewDataBinding.<AsxPartAflOutcomeFragBinding>inflateInternal(inflater, R.layout.asx_part_afl_outcome_frag, null, false, component);
  }

  public static AsxPartAflOutcomeFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AsxPartAflOutcomeFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data-binding library pick the binding class for the view, and the
    // result is cast to this type.
    return (AsxPartAflOutcomeFragBinding)bind(component, view, R.layout.asx_part_afl_outcome_frag);
  }
}
