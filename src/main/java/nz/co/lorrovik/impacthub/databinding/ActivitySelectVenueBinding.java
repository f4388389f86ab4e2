/*
 * Abstract binding type for activity_select_venue, holding the list view as a public final field
 * that the concrete subclass fills in from its constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the
 * library's bind with the same id; the shorter overloads just supply
 * DataBindingUtil.getDefaultComponent() as the component.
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

/**
 * Binding for the activity_select_venue layout: a list of venues under the title/cancel toolbar.
 * The toolbar is included without an id, so its views are found by id, not through a field.
 */
public abstract class ActivitySelectVenueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The local field count is passed straight to ViewDataBinding; the concrete subclass passes 0
   * because it observes nothing.
   */
  protected ActivitySelectVenueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivitySelectVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectVenueBinding>inflateInternal(inflater, R.layout.activity_select_venue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left unattached and its
    // layout_ attributes have no container to turn them into LayoutParams.
    return ViewDataBinding.<ActivitySelectVenueBinding>inflateInternal(inflater, R.layout.activity_select_venue, null, false, component);
  }

  public static ActivitySelectVenueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectVenueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding made for
    // R.layout.activity_select_venue, so the view passed in should be the root of that layout.
    return (ActivitySelectVenueBinding)bind(component, view, R.layout.activity_select_venue);
  }
}
