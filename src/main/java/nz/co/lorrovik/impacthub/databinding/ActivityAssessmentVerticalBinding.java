/*
 * Declares typed fields for the activity_assessment_vertical data binding layout: an app bar, an
 * included toolbar, a scroll view, a LinearLayout container, a bottom frame and a bottom include.
 * The static inflate and bind methods pass R.layout.activity_assessment_vertical to
 * ViewDataBinding, which builds the concrete subclass. Overloads without a component use
 * DataBindingUtil's default component. Change tracking for the two includes lives in the subclass.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import nz.co.lorrovik.impacthub.R;

public abstract class ActivityAssessmentVerticalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout assessmentFragmentContainer;

  @NonNull
  public final NestedScrollView assessmentScrollview;

  @NonNull
  public final FrameLayout containerBottomFrame;

  @NonNull
  public final AsxPartBottomContainerBinding containerBottomInclude;

  @NonNull
  public final AppBarLayout layoutToolbar;

  @NonNull
  public final ToolbarWithTitleCancelBinding toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 2, one for each
   * included binding.
   */
  protected ActivityAssessmentVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout assessmentFragmentContainer,
      NestedScrollView assessmentScrollview, FrameLayout containerBottomFrame,
      AsxPartBottomContainerBinding containerBottomInclude, AppBarLayout layoutToolbar,
      ToolbarWithTitleCancelBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentFragmentContainer = assessmentFragmentContainer;
    this.assessmentScrollview = assessmentScrollview;
    this.containerBottomFrame = containerBottomFrame;
    this.containerBottomInclude = containerBottomInclude;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAssessmentVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so every overload shares the same inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivityAssessmentVerticalBinding>inflateInternal(inflater, R.layout.activity_assessment_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssessmentVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false keep the root detached with no parent layout params.
    return ViewDataBinding.<ActivityAssessmentVerticalBinding>inflateInternal(inflater, R.layout.activity_assessment_vertical, null, false, component);
  }

  public static ActivityAssessmentVerticalBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssessmentVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is created, so the cast holds only for views from
    // this layout.
    return (ActivityAssessmentVerticalBinding)bind(component, view, R.layout.activity_assessment_vertical);
  }
}
