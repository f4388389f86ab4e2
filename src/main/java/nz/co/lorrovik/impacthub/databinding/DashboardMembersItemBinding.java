/*
 * Abstract binding for one member row, exposing its image and name views as final fields that a
 * subclass fills through the constructor. Each inflate overload ends in inflateInternal with the
 * member item layout, and each bind overload casts the binding found for a view that already
 * exists. The overloads that take no component pass the default binding component.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Binding for one row of the dashboard members list: the member's photo and name.
 */
public abstract class DashboardMembersItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final RegularTextView tvName;

  protected DashboardMembersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMember, RegularTextView tvName) {
    // The field count goes to ViewDataBinding, which sizes its observer storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMember = imgMember;
    this.tvName = tvName;
  }

  @NonNull
  public static DashboardMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters but the row is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardMembersItemBinding>inflateInternal(inflater, R.layout.dashboard_members_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the layout parameters of the row's root element are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the row comes back detached, and the caller is responsible for
    // adding it.
    return ViewDataBinding.<DashboardMembersItemBinding>inflateInternal(inflater, R.layout.dashboard_members_item, null, false, component);
  }

  public static DashboardMembersItemBinding bind(@NonNull View view) {
    // Uses the default component so that callers do not have to pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardMembersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the member item layout id, and the result is cast, so the view must come
    // from that layout.
    return (DashboardMembersItemBinding)bind(component, view, R.layout.dashboard_members_item);
  }
}
