/*
 * Declares the data-binding holder for layout_notification_content, exposing a RelativeLayout info
 * container and a TextView for the content. It extends ViewDataBinding and is abstract, so its
 * factories delegate to ViewDataBinding's inflateInternal and bind helpers with the layout id and
 * return their result as this type. The plain overloads use DataBindingUtil's default component,
 * while the deprecated ones let the caller pass a component explicitly.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

public abstract class LayoutNotificationContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerNotificationInfo;

  @NonNull
  public final TextView contentNotification;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding before storing the
   * two child views.
   */
  protected LayoutNotificationContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerNotificationInfo,
      TextView contentNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNotificationInfo = containerNotificationInfo;
    this.contentNotification = contentNotification;
  }

  @NonNull
  public static LayoutNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNotificationContentBinding>inflateInternal(inflater, R.layout.layout_notification_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated layout is returned unattached.
    return ViewDataBinding.<LayoutNotificationContentBinding>inflateInternal(inflater, R.layout.layout_notification_content, null, false, component);
  }

  public static LayoutNotificationContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotificationContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which layout the view was inflated from; its result is cast to this
    // type.
    return (LayoutNotificationContentBinding)bind(component, view, R.layout.layout_notification_content);
  }
}
