/*
 * Abstract binding for the out-of-play tab, exposing its search view and list as final fields that
 * a subclass fills through the constructor. The inflate overloads differ only in parent,
 * attachment and component, and every path ends in inflateInternal with the out-of-play layout.
 * bind casts the binding found for a view that already exists; the overloads without a component
 * use the default one.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.lorrovik.impacthub.R;

/**
 * Binding for the dashboard out-of-play tab: a search field over the list of players out of
 * play.
 */
public abstract class DashboardOutOfPlayFrgBinding extends ViewDataBinding {
  @NonNull
  public final SearchView actionSearch;

  /**
   * The field keeps the spelling of its view id, so renaming it means changing that id as well.
   */
  @NonNull
  public final RecyclerView outOfPlayerRecylerview;

  protected DashboardOutOfPlayFrgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView actionSearch, RecyclerView outOfPlayerRecylerview) {
    // The field count goes to ViewDataBinding to size its observer storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSearch = actionSearch;
    this.outOfPlayerRecylerview = outOfPlayerRecylerview;
  }

  @NonNull
  public static DashboardOutOfPlayFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; attachToRoot only takes effect when a root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardOutOfPlayFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the single place the four-argument overload names the layout.
    return ViewDataBinding.<DashboardOutOfPlayFrgBinding>inflateInternal(inflater, R.layout.dashboard_out_of_play_frg, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardOutOfPlayFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardOutOfPlayFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachment is off, so the view comes back detached with no parent
    // layout parameters.
    return ViewDataBinding.<DashboardOutOfPlayFrgBinding>inflateInternal(inflater, R.layout.dashboard_out_of_play_frg, null, false, component);
  }

  public static DashboardOutOfPlayFrgBinding bind(@NonNull View view) {
    // Relies on the default component, so no component needs to be passed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardOutOfPlayFrgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from the out-of-play layout.
    return (DashboardOutOfPlayFrgBinding)bind(component, view, R.layout.dashboard_out_of_play_frg);
  }
}
