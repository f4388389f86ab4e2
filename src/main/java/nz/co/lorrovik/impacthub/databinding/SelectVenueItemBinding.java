/*
 * Exposes the root container and the name text view of a venue selection item, plus static
 * factories that inflate or bind R.layout.select_venue_item. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). Both fields are final and are set once from the
 * constructor's positional arguments.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class SelectVenueItemBinding extends ViewDataBinding {
  /**
   * The root of the item, taken from slot 0 of the mapped array.
   */
  @NonNull
  public final RelativeLayout containerName;

  @NonNull
  public final RegularTextView tvName;

  /**
   * _localFieldCount is the number of observable fields tracked by the subclass. The two views are
   * matched by position.
   */
  protected SelectVenueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerName, RegularTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerName = containerName;
    this.tvName = tvName;
  }

  /**
   * attachToRoot true adds the item to root; false uses root only for layout parameters.
   */
  @Deprecated
  public static SelectVenueItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SelectVenueItemBinding>inflateInternal(inflater, R.layout.select_venue_item, root, attachToRoot, component);
  }

  @Deprecated
  public static SelectVenueItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so no parent layout parameters apply.
    return ViewDataBinding.<SelectVenueItemBinding>inflateInternal(inflater, R.layout.select_venue_item, null, false, component);
  }

  public static SelectVenueItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SelectVenueItemBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectVenueItemBinding bind(View view, Object component) {
    // The view must be the root of select_venue_item for the cast to this type to hold.
    return (SelectVenueItemBinding)bind(component, view, R.layout.select_venue_item);
  }

  public static SelectVenueItemBinding bind(View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
