/*
 * Exposes the views of a schedule list layout as final public fields: a search view, a recycler
 * view, three text views, two linear layouts and two plain views. Static factories build the
 * binding in one of two ways. New views are inflated through ViewDataBinding.inflateInternal, and
 * an existing hierarchy is wrapped through ViewDataBinding.bind, both keyed by
 * dashboard_schedule_list_frg. Overloads without a component argument fill in DataBindingUtil's
 * default component.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class DashboardScheduleListFrgBinding extends ViewDataBinding {
  @NonNull
  public final SearchView actionSearch;

  @NonNull
  public final LinearLayout bottomLineContainer;

  @NonNull
  public final LinearLayout btnContiners;

  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineGroup;

  /**
   * Holds the list that callers fill through their own adapter; the binding sets no adapter
   * itself.
   */
  @NonNull
  public final RecyclerView scheduleRecyclerView;

  @NonNull
  public final RegularTextView tvAllPlayers;

  @NonNull
  public final RegularTextView tvFilteredPlayers;

  @NonNull
  public final RegularTextView tvYourMembers;

  /**
   * Subclasses must pass the views in exactly this order. Several parameters share a type, so
   * swapping two of them would still compile but would store the wrong views.
   */
  protected DashboardScheduleListFrgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView actionSearch, LinearLayout bottomLineContainer, LinearLayout btnContiners,
      View lineAll, View lineGroup, RecyclerView scheduleRecyclerView, RegularTextView tvAllPlayers,
      RegularTextView tvFilteredPlayers, RegularTextView tvYourMembers) {
    // The base class is set up with the local field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSearch = actionSearch;
    this.bottomLineContainer = bottomLineContainer;
    this.btnContiners = btnContiners;
    this.lineAll = lineAll;
    this.lineGroup = lineGroup;
    this.scheduleRecyclerView = scheduleRecyclerView;
    this.tvAllPlayers = tvAllPlayers;
    this.tvFilteredPlayers = tvFilteredPlayers;
    this.tvYourMembers = tvYourMembers;
  }

  @NonNull
  public static DashboardScheduleListFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardScheduleListFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached. With true, the view is added to root.
    return ViewDataBinding.<DashboardScheduleListFrgBinding>inflateInternal(inflater, R.layout.dashboard_schedule_list_frg, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardScheduleListFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardScheduleListFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view detached and without parent layout parameters.
    return ViewDataBinding.<DashboardScheduleListFrgBinding>inflateInternal(inflater, R.layout.dashboard_schedule_list_frg, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static DashboardScheduleListFrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardScheduleListFrgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from the layout id, so the cast only holds for views
    // inflated from dashboard_schedule_list_frg.
    return (DashboardScheduleListFrgBinding)bind(component, view, R.layout.dashboard_schedule_list_frg);
  }
}
