/*
 * Declares the data-binding type for select_existing_event_item, exposing its root container and
 * five text views as typed fields. Instances come from the inflate and bind overloads, all of
 * which pass the select_existing_event_item layout id to ViewDataBinding. The overloads without a
 * component argument use DataBindingUtil's default component.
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

public abstract class SelectExistingEventItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerName;

  @NonNull
  public final RegularTextView tvCompName;

  @NonNull
  public final RegularTextView tvDate;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvTeamName;

  @NonNull
  public final RegularTextView tvVenueName;

  /**
   * The five text views arrive in alphabetical parameter order. SelectExistingEventItemBindingImpl
   * must follow that order when it maps its bindings array onto them.
   */
  protected SelectExistingEventItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerName, RegularTextView tvCompName,
      RegularTextView tvDate, RegularTextView tvName, RegularTextView tvTeamName,
      RegularTextView tvVenueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerName = containerName;
    this.tvCompName = tvCompName;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTeamName = tvTeamName;
    this.tvVenueName = tvVenueName;
  }

  @NonNull
  public static SelectExistingEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectExistingEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectExistingEventItemBinding>inflateInternal(inflater, R.layout.select_existing_event_item, root, attachToRoot, component);
  }

  /**
   * The no-parent overload leaves the new tree unattached and gives it no layout params from a
   * container.
   */
  @NonNull
  public static SelectExistingEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectExistingEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach set to false; the component parameter is the deprecated
    // way to supply a binding component.
    return ViewDataBinding.<SelectExistingEventItemBinding>inflateInternal(inflater, R.layout.select_existing_event_item, null, false, component);
  }

  public static SelectExistingEventItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectExistingEventItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id ties the returned binding to select_existing_event_item; the cast
    // assumes the view was inflated from that layout.
    return (SelectExistingEventItemBinding)bind(component, view, R.layout.select_existing_event_item);
  }
}
