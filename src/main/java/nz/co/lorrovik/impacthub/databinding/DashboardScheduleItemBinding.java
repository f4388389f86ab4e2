/*
 * Holds typed references to the container and five text views of the dashboard_schedule_item
 * layout and offers static factories to create them. inflate builds a new view tree from
 * R.layout.dashboard_schedule_item through ViewDataBinding.inflateInternal. bind wraps a tree
 * already inflated from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept one.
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

/**
 * Abstract; callers obtain an instance through inflate or bind and then set text on the fields
 * directly.
 */
public abstract class DashboardScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerMember;

  @NonNull
  public final RegularTextView tvDate;

  @NonNull
  public final RegularTextView tvHomeName;

  @NonNull
  public final RegularTextView tvKickOffTime;

  @NonNull
  public final RegularTextView tvOppoName;

  @NonNull
  public final RegularTextView tvVenueName;

  /**
   * The five RegularTextView arguments share a type, so a caller passing them in another order
   * would compile but show date, kickoff time, team names and venue in the wrong views.
   */
  protected DashboardScheduleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerMember, RegularTextView tvDate,
      RegularTextView tvHomeName, RegularTextView tvKickOffTime, RegularTextView tvOppoName,
      RegularTextView tvVenueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMember = containerMember;
    this.tvDate = tvDate;
    this.tvHomeName = tvHomeName;
    this.tvKickOffTime = tvKickOffTime;
    this.tvOppoName = tvOppoName;
    this.tvVenueName = tvVenueName;
  }

  /**
   * Attaches the inflated item to root when attachToRoot is true; otherwise root, if non-null,
   * only supplies layout params.
   */
  @NonNull
  public static DashboardScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardScheduleItemBinding>inflateInternal(inflater, R.layout.dashboard_schedule_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the item stays detached and gets no
   * parent-derived layout params.
   */
  @Deprecated
  @NonNull
  public static DashboardScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardScheduleItemBinding>inflateInternal(inflater, R.layout.dashboard_schedule_item, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from dashboard_schedule_item; the default component
   * is used.
   */
  public static DashboardScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardScheduleItemBinding)bind(component, view, R.layout.dashboard_schedule_item);
  }
}
