/*
 * Abstract binding for a layout whose only view is its root check box, so it declares no view
 * fields. Every inflate overload ends in inflateInternal with the check box item layout, and every
 * bind overload casts the binding found for an existing view. The overloads without a component
 * use the default binding component.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;

/**
 * Binding for default_checkbox_item, a layout that is a single check box; it has no views with
 * ids.
 */
public abstract class DefaultCheckboxItemBinding extends ViewDataBinding {
  protected DefaultCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The field count is forwarded to size ViewDataBinding's observer storage.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DefaultCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach this call with the check box item layout.
    return ViewDataBinding.<DefaultCheckboxItemBinding>inflateInternal(inflater, R.layout.default_checkbox_item, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The check box comes back detached and without a parent's layout parameters.
    return ViewDataBinding.<DefaultCheckboxItemBinding>inflateInternal(inflater, R.layout.default_checkbox_item, null, false, component);
  }

  public static DefaultCheckboxItemBinding bind(@NonNull View view) {
    // Uses the default component for callers that do not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultCheckboxItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from the check box item layout.
    return (DefaultCheckboxItemBinding)bind(component, view, R.layout.default_checkbox_item);
  }
}
