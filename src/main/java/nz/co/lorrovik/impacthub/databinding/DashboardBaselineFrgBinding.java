/*
 * Exposes the views of the dashboard_baseline_frg layout as typed final fields: a search box,
 * three player labels each paired with an underline view, and three recycler views. Callers get an
 * instance in one of two ways. An inflate overload inflates that layout, and bind wraps a view
 * already inflated from it. Each route ends in a ViewDataBinding helper keyed by
 * R.layout.dashboard_baseline_frg. The constructor only stores the view references a subclass
 * hands it, so the fields are fixed for the binding's life.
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

public abstract class DashboardBaselineFrgBinding extends ViewDataBinding {
  @NonNull
  public final SearchView actionSearch;

  @NonNull
  public final RegularTextView baselineCompletedTvPlayers;

  @NonNull
  public final RegularTextView baselineIncompleteTvPlayers;

  @NonNull
  public final RegularTextView baselineTvAllPlayers;

  @NonNull
  public final LinearLayout bottomLineContainer;

  @NonNull
  public final LinearLayout btnContiners;

  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineCompleted;

  @NonNull
  public final View lineIncomplete;

  @NonNull
  public final RecyclerView memberBlCompletedRecyclerView;

  @NonNull
  public final RecyclerView memberBlIncompleteRecyclerView;

  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final RegularTextView tvBaseline;

  /**
   * Receives each view already located by the subclass and assigns it once. The parameters follow
   * the field names in alphabetical order, so a subclass must pass views in exactly this order. If
   * it swapped two neighbours of the same type, such as two RegularTextViews, the code would still
   * compile but the fields would point at the wrong views.
   */
  protected DashboardBaselineFrgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView actionSearch, RegularTextView baselineCompletedTvPlayers,
      RegularTextView baselineIncompleteTvPlayers, RegularTextView baselineTvAllPlayers,
      LinearLayout bottomLineContainer, LinearLayout btnContiners, View lineAll, View lineCompleted,
      View lineIncomplete, RecyclerView memberBlCompletedRecyclerView,
      RecyclerView memberBlIncompleteRecyclerView, RecyclerView memberRecyclerView,
      RegularTextView tvBaseline) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass in
    // this package passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSearch = actionSearch;
    this.baselineCompletedTvPlayers = baselineCompletedTvPlayers;
    this.baselineIncompleteTvPlayers = baselineIncompleteTvPlayers;
    this.baselineTvAllPlayers = baselineTvAllPlayers;
    this.bottomLineContainer = bottomLineContainer;
    this.btnContiners = btnContiners;
    this.lineAll = lineAll;
    this.lineCompleted = lineCompleted;
    this.lineIncomplete = lineIncomplete;
    this.memberBlCompletedRecyclerView = memberBlCompletedRecyclerView;
    this.memberBlIncompleteRecyclerView = memberBlIncompleteRecyclerView;
    this.memberRecyclerView = memberRecyclerView;
    this.tvBaseline = tvBaseline;
  }

  @NonNull
  public static DashboardBaselineFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so callers without a custom component
    // take the same path as the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardBaselineFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<DashboardBaselineFrgBinding>inflateInternal(inflater, R.layout.dashboard_baseline_frg, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardBaselineFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardBaselineFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view gets no parent-derived layout
    // parameters and is not attached anywhere.
    return ViewDataBinding.<DashboardBaselineFrgBinding>inflateInternal(inflater, R.layout.dashboard_baseline_frg, null, false, component);
  }

  public static DashboardBaselineFrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardBaselineFrgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the cast assumes the
    // view was inflated from dashboard_baseline_frg.
    return (DashboardBaselineFrgBinding)bind(component, view, R.layout.dashboard_baseline_frg);
  }
}
