/*
 * Declares the typed view handles for the activity_general_advice_detail layout and the static
 * factories that produce them. inflate builds a new view tree from the layout, while bind wraps a
 * tree that already exists; both delegate to ViewDataBinding. Every field is final and set once in
 * the constructor, so the handles stay tied to the one tree the binding was built from. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nz.co.lorrovik.widget.RegularTextView;

public abstract class ActivityGeneralAdviceDetailBinding extends ViewDataBinding {
  /**
   * ActivityGeneralAdviceDetailBindingImpl fills these from its id table. For example, slot 5,
   * mapped to R.id.activity_general_advice_and_exercise_content, becomes
   * activityGeneralAdviceAndExerciseContent.
   */
  @NonNull
  public final RegularTextView activityGeneralAdviceAndExerciseContent;

  @NonNull
  public final Toolbar baseToolBar;

  @NonNull
  public final NestedScrollView generalAdviceWordingScrollView;

  @NonNull
  public final RegularTextView gpCodeShareButton;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final RegularTextView personalAdviceGpCodeCode;

  @NonNull
  public final RegularTextView personalAdviceGpCodeCodeTitle;

  @NonNull
  public final RegularTextView personalAdviceGpCodeKeyword;

  @NonNull
  public final RegularTextView personalAdviceGpCodeKeywordTitle;

  @NonNull
  public final NestedScrollView personalAdviceGpCodeScrollView;

  @NonNull
  public final RegularTextView personalAdviceGpCodeSusconLoggedDate;

  @NonNull
  public final RegularTextView personalAdviceGpCodeSusconLoggedDateTitle;

  /**
   * This is the layout's root view: the Impl passes its slot 0, the only slot not keyed by an id.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * _localFieldCount is how many observable fields the binding watches; the Impl passes 0. The
   * views arrive in the same alphabetical order as the fields, not in layout order.
   */
  protected ActivityGeneralAdviceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegularTextView activityGeneralAdviceAndExerciseContent, Toolbar baseToolBar,
      NestedScrollView generalAdviceWordingScrollView, RegularTextView gpCodeShareButton,
      AppBarLayout mainAppbar, CollapsingToolbarLayout mainCollapsing,
      RegularTextView personalAdviceGpCodeCode, RegularTextView personalAdviceGpCodeCodeTitle,
      RegularTextView personalAdviceGpCodeKeyword, RegularTextView personalAdviceGpCodeKeywordTitle,
      NestedScrollView personalAdviceGpCodeScrollView,
      RegularTextView personalAdviceGpCodeSusconLoggedDate,
      RegularTextView personalAdviceGpCodeSusconLoggedDateTitle,
      SwipeRefreshLayout pullToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityGeneralAdviceAndExerciseContent = activityGeneralAdviceAndExerciseContent;
    this.baseToolBar = baseToolBar;
    this.generalAdviceWordingScrollView = generalAdviceWordingScrollView;
    this.gpCodeShareButton = gpCodeShareButton;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.personalAdviceGpCodeCode = personalAdviceGpCodeCode;
    this.personalAdviceGpCodeCodeTitle = personalAdviceGpCodeCodeTitle;
    this.personalAdviceGpCodeKeyword = personalAdviceGpCodeKeyword;
    this.personalAdviceGpCodeKeywordTitle = personalAdviceGpCodeKeywordTitle;
    this.personalAdviceGpCodeScrollView = personalAdviceGpCodeScrollView;
    this.personalAdviceGpCodeSusconLoggedDate = personalAdviceGpCodeSusconLoggedDate;
    this.personalAdviceGpCodeSusconLoggedDateTitle = personalAdviceGpCodeSusconLoggedDateTitle;
    this.pullToRefresh = pullToRefresh;
  }

  @NonNull
  public static ActivityGeneralAdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralAdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new tree is not added to root, and root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityGeneralAdviceDetailBinding>inflateInternal(inflater, nz.co.lorrovik.impacthub.R.layout.activity_general_advice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeneralAdviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralAdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the tree is created detached, so the caller must add
    // binding.getRoot() to a parent or pass it to setContentView.
    return ViewDataBinding.<ActivityGeneralAdviceDetailBinding>inflateInternal(inflater, nz.co.lorrovik.impacthub.R.layout.activity_general_advice_detail, null, false, component);
  }

  public static ActivityGeneralAdviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneralAdviceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_general_advice_detail layout, because the
    // result is cast to this binding type.
    return (ActivityGeneralAdviceDetailBinding)bind(component, view, nz.co.lorrovik.impacthub.R.layout.activity_general_advice_detail);
  }
}
