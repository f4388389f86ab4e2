/*
 * Keeps the two views of activity_select_open_case as final fields and provides static factories
 * for the binding. inflate builds a fresh view tree and bind wraps an existing one. Each short
 * overload supplies DataBindingUtil's default component and forwards to a long overload, which
 * gives the layout id to ViewDataBinding and casts the result.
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
import nz.co.lorrovik.widget.HorizontalScrollViewWithSnappingEffectLayout;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Binding for the open case list screen: a snapping horizontal pager of open cases and a
 * choose-another-player action, under the title/cancel toolbar.
 */
public abstract class ActivitySelectOpenCaseBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollViewWithSnappingEffectLayout horizontalScrollView;

  @NonNull
  public final RegularTextView tvChooseAnotherPlayer;

  /**
   * Both views arrive already found by the subclass, in the same order as their slots in the
   * mapped array, and are fixed once set.
   */
  protected ActivitySelectOpenCaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollViewWithSnappingEffectLayout horizontalScrollView,
      RegularTextView tvChooseAnotherPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScrollView = horizontalScrollView;
    this.tvChooseAnotherPlayer = tvChooseAnotherPlayer;
  }

  @NonNull
  public static ActivitySelectOpenCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectOpenCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root attaches nothing; a non-null root with attachToRoot false only supplies layout
    // params for the new tree.
    return ViewDataBinding.<ActivitySelectOpenCaseBinding>inflateInternal(inflater, R.layout.activity_select_open_case, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectOpenCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectOpenCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the long form with a null parent and attachToRoot false, so the tree comes back
    // detached.
    return ViewDataBinding.<ActivitySelectOpenCaseBinding>inflateInternal(inflater, R.layout.activity_select_open_case, null, false, component);
  }

  public static ActivitySelectOpenCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectOpenCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared code which binding to build for view; the result is cast to
    // this type.
    return (ActivitySelectOpenCaseBinding)bind(component, view, R.layout.activity_select_open_case);
  }
}
