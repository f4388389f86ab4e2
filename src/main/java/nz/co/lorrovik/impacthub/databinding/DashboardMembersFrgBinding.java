/*
 * Declares a data-binding class for the dashboard_members_frg layout, holding a search view,
 * add-assessment button, containers, filter chips and a member list. It extends ViewDataBinding
 * and is abstract, so any instance is a subclass built through the library. Each inflate overload
 * ends in ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataBinding's static
 * bind, always with the dashboard_members_frg layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so the deprecated forms differ only in letting the caller
 * choose that component.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import nz.co.lorrovik.impacthub.R;

public abstract class DashboardMembersFrgBinding extends ViewDataBinding {
  /**
   * Declared first but assigned last: the constructor takes it as its final argument, so views
   * must be passed in constructor order, not field order.
   */
  @NonNull
  public final SearchView actionSearch;

  @NonNull
  public final LinearLayout asxButtonContainer;

  @NonNull
  public final Button btnAddAssessment;

  @NonNull
  public final LinearLayout btnContainers;

  @NonNull
  public final View divider;

  @NonNull
  public final Chip filterChipBaselineIncomplete;

  @NonNull
  public final Chip filterChipClearFilters;

  @NonNull
  public final ChipGroup filterChipGroup;

  @NonNull
  public final Chip filterChipOpenCase;

  @NonNull
  public final Chip filterChipRtpIncomplete;

  @NonNull
  public final Chip filterChipTeams;

  @NonNull
  public final RecyclerView memberRecyclerView;

  /**
   * Protected because the class is abstract; the first three arguments go to the ViewDataBinding
   * constructor, and the rest are stored as given with no null checks here.
   */
  protected DashboardMembersFrgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout asxButtonContainer, Button btnAddAssessment, LinearLayout btnContainers,
      View divider, Chip filterChipBaselineIncomplete, Chip filterChipClearFilters,
      ChipGroup filterChipGroup, Chip filterChipOpenCase, Chip filterChipRtpIncomplete,
      Chip filterChipTeams, RecyclerView memberRecyclerView, SearchView actionSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asxButtonContainer = asxButtonContainer;
    this.btnAddAssessment = btnAddAssessment;
    this.btnContainers = btnContainers;
    this.divider = divider;
    this.filterChipBaselineIncomplete = filterChipBaselineIncomplete;
    this.filterChipClearFilters = filterChipClearFilters;
    this.filterChipGroup = filterChipGroup;
    this.filterChipOpenCase = filterChipOpenCase;
    this.filterChipRtpIncomplete = filterChipRtpIncomplete;
    this.filterChipTeams = filterChipTeams;
    this.memberRecyclerView = memberRecyclerView;
    this.actionSearch = actionSearch;
  }

  /**
   * Inflates under the given parent, attaching only if attachToRoot is true, using the default
   * binding component.
   */
  @NonNull
  public static DashboardMembersFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater,ViewGroup,
   *    boolean)} or {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DashboardMembersFrgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fixed, so every inflate path builds the same layout; root and attachToRoot
    // are forwarded unchanged.
    return ViewDataBinding.<DashboardMembersFrgBinding>inflateInternal(inflater, R.layout.dashboard_members_frg, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is unattached and has no parent layout parameters.
   */
  @NonNull
  public static DashboardMembersFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   *    or {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DashboardMembersFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the no-parent inflate overload.
    return ViewDataBinding.<DashboardMembersFrgBinding>inflateInternal(inflater, R.layout.dashboard_members_frg, null, false, component);
  }

  /**
   * Binds an existing view with the default component, like the inflate overloads that take none.
   */
  @NonNull
  public static DashboardMembersFrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static DashboardMembersFrgBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id along with the view and casts the library's result to this type.
    return (DashboardMembersFrgBinding)bind(component, view, R.layout.dashboard_members_frg);
  }
}
