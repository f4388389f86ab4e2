/*
 * Exposes the views of one dashboard_baseline_members_item layout as typed final fields: the outer
 * RelativeLayout, an AvatarView, a LinearLayout and seven RegularTextViews. As with the fragment
 * binding, callers either inflate the item layout through one of four inflate overloads or wrap an
 * inflated view with bind. Both routes go through ViewDataBinding with
 * R.layout.dashboard_baseline_members_item, and the subclass supplies the view references that the
 * constructor stores.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.AvatarView;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class DashboardBaselineMembersItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerMember;

  @NonNull
  public final AvatarView imgMember;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final RegularTextView tvCompleted;

  @NonNull
  public final RegularTextView tvCreate;

  @NonNull
  public final RegularTextView tvFilteredPlayers;

  @NonNull
  public final RegularTextView tvIncomplete;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvRedo;

  @NonNull
  public final RegularTextView tvView;

  /**
   * Stores each view supplied by the subclass. Parameters follow the field names alphabetically,
   * so a subclass that swapped two RegularTextView arguments would compile but bind the wrong
   * labels.
   */
  protected DashboardBaselineMembersItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerMember, AvatarView imgMember,
      LinearLayout layoutView, RegularTextView tvCompleted, RegularTextView tvCreate,
      RegularTextView tvFilteredPlayers, RegularTextView tvIncomplete, RegularTextView tvName,
      RegularTextView tvRedo, RegularTextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMember = containerMember;
    this.imgMember = imgMember;
    this.layoutView = layoutView;
    this.tvCompleted = tvCompleted;
    this.tvCreate = tvCreate;
    this.tvFilteredPlayers = tvFilteredPlayers;
    this.tvIncomplete = tvIncomplete;
    this.tvName = tvName;
    this.tvRedo = tvRedo;
    this.tvView = tvView;
  }

  @NonNull
  public static DashboardBaselineMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardBaselineMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout; when attachToRoot is false, root only provides layout parameters
    // and the caller adds the view later.
    return ViewDataBinding.<DashboardBaselineMembersItemBinding>inflateInternal(inflater, R.layout.dashboard_baseline_members_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardBaselineMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardBaselineMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters.
    return ViewDataBinding.<DashboardBaselineMembersItemBinding>inflateInternal(inflater, R.layout.dashboard_baseline_members_item, null, false, component);
  }

  public static DashboardBaselineMembersItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the item layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardBaselineMembersItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class pick the binding for the view; the cast assumes that view
    // came from dashboard_baseline_members_item.
    return (DashboardBaselineMembersItemBinding)bind(component, view, R.layout.dashboard_baseline_members_item);
  }
}
