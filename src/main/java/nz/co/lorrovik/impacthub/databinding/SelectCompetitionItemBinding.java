/*
 * Declares the data-binding type for select_competition_item, with typed fields for its name
 * container and name text view. The class is abstract, so instances come only from the inflate and
 * bind methods. Each of these ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import nz.co.lorrovik.widget.RegularTextView;

public abstract class SelectCompetitionItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerName;

  @NonNull
  public final RegularTextView tvName;

  /**
   * _localFieldCount is the number of observable fields the ViewDataBinding base tracks for this
   * binding; the two views are stored as given.
   */
  protected SelectCompetitionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerName, RegularTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerName = containerName;
    this.tvName = tvName;
  }

  @NonNull
  public static SelectCompetitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCompetitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectCompetitionItemBinding>inflateInternal(inflater, R.layout.select_competition_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCompetitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCompetitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectCompetitionItemBinding>inflateInternal(inflater, R.layout.select_competition_item, null, false, component);
  }

  public static SelectCompetitionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCompetitionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, and the cast assumes the view was inflated from
    // select_competition_item.
    return (SelectCompetitionItemBinding)bind(component, view, R.layout.select_competition_item);
  }
}
