/*
 * Exposes the round item layout's name container and text view as final fields. Static factories
 * either inflate select_round_item through the parent's inflateInternal or attach to an existing
 * view through bind. Each non-deprecated overload adds DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes a component.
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

public abstract class SelectRoundItemBinding extends ViewDataBinding {
  public final RelativeLayout containerName;

  public final RegularTextView tvName;

  protected SelectRoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerName, RegularTextView tvName) {
    // The parent receives the local field count, and the two views are stored after it returns, so
    // they stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerName = containerName;
    this.tvName = tvName;
  }

  @NonNull
  public static SelectRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers don't have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. A null root inflates without
    // parent layout params.
    return ViewDataBinding.<SelectRoundItemBinding>inflateInternal(inflater, R.layout.select_round_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and the view is not attached.
    return ViewDataBinding.<SelectRoundItemBinding>inflateInternal(inflater, R.layout.select_round_item, null, false, component);
  }

  public static SelectRoundItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectRoundItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the parent's result for the select_round_item layout to this type.
    return (SelectRoundItemBinding)bind(component, view, R.layout.select_round_item);
  }
}
