/*
 * Exposes the back container and three RegularTextView labels of the toolbar_with_title_cancel
 * layout through the data binding base class. The class is abstract. Its inflate and bind entry
 * points delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id
 * and cast the result, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). This class does no view lookup; the constructor receives
 * the views ready-made.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class ToolbarWithTitleCancelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final RegularTextView cancelButton;

  @NonNull
  public final RegularTextView tvSummary;

  @NonNull
  public final RegularTextView tvTitleStage;

  protected ToolbarWithTitleCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backContainer, RegularTextView cancelButton,
      RegularTextView tvSummary, RegularTextView tvTitleStage) {
    // Base state is set up before the view fields, and those fields are final, so they cannot be
    // rebound later.
    super(_bindingComponent, _root, _localFieldCount);
    this.backContainer = backContainer;
    this.cancelButton = cancelButton;
    this.tvSummary = tvSummary;
    this.tvTitleStage = tvTitleStage;
  }

  @NonNull
  public static ToolbarWithTitleCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This routes through the overload below with the default component; passing null for root
    // requires attachToRoot to be false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithTitleCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarWithTitleCancelBinding>inflateInternal(inflater, R.layout.toolbar_with_title_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarWithTitleCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithTitleCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and its root's layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ToolbarWithTitleCancelBinding>inflateInternal(inflater, R.layout.toolbar_with_title_cancel, null, false, component);
  }

  public static ToolbarWithTitleCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarWithTitleCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from toolbar_with_title_cancel, since bind
    // picks the binding class from the layout id.
    return (ToolbarWithTitleCancelBinding)bind(component, view, R.layout.toolbar_with_title_cancel);
  }
}
