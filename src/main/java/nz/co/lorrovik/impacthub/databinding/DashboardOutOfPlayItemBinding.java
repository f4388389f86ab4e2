/*
 * Holds typed references to the views of the dashboard_out_of_play_item layout and offers static
 * factories that inflate it or bind to an existing tree from it. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.dashboard_out_of_play_item.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Abstract; instances come from inflate or bind, with the views supplied by
 * DashboardOutOfPlayItemBindingImpl.
 */
public abstract class DashboardOutOfPlayItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout containerMember;

  @NonNull
  public final LinearLayout containerName;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvOutPlay;

  /**
   * Arguments are stored by position into same-named fields, so a subclass must pass them in this
   * order; swapping the two ImageViews or the two text views would compile but misassign them.
   */
  protected DashboardOutOfPlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, RelativeLayout containerMember, LinearLayout containerName,
      ImageView imgMember, RegularTextView tvName, RegularTextView tvOutPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.containerMember = containerMember;
    this.containerName = containerName;
    this.imgMember = imgMember;
    this.tvName = tvName;
    this.tvOutPlay = tvOutPlay;
  }

  /**
   * When attachToRoot is true the inflated row is added to root; a non-null root also supplies its
   * layout params.
   */
  @NonNull
  public static DashboardOutOfPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardOutOfPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardOutOfPlayItemBinding>inflateInternal(inflater, R.layout.dashboard_out_of_play_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardOutOfPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the row's root layout_ attributes get no parent to build params from and the
   * view stays detached.
   */
  @Deprecated
  @NonNull
  public static DashboardOutOfPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardOutOfPlayItemBinding>inflateInternal(inflater, R.layout.dashboard_out_of_play_item, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from dashboard_out_of_play_item.
   */
  public static DashboardOutOfPlayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardOutOfPlayItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DashboardOutOfPlayItemBinding)bind(component, view, R.layout.dashboard_out_of_play_item);
  }
}
