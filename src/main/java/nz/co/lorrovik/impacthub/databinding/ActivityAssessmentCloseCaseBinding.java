/*
 * Declares the typed view fields of the activity_assessment_close_case data binding layout and
 * leaves change tracking to a concrete subclass. The static inflate and bind methods never
 * construct the binding directly. Instead they pass the layout id to ViewDataBinding, which
 * creates the matching subclass instance for the view tree. The overloads without a component
 * argument use DataBindingUtil's default component, and the deprecated ones take the component
 * explicitly.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class ActivityAssessmentCloseCaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutCloseCaseMain;

  @NonNull
  public final RegularTextView teamSelect;

  @NonNull
  public final ToolbarWithTitleCancelBinding toolbar;

  @NonNull
  public final RegularTextView tvClearedToRtpDate;

  @NonNull
  public final RegularTextView tvCloseCaseDesc;

  @NonNull
  public final RegularTextView tvNoRtpNotCompleted;

  @NonNull
  public final RegularTextView tvYesRtpCompleted;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding and sizes the set of observed fields
   * the subclass tracks. The view arguments are stored as given.
   */
  protected ActivityAssessmentCloseCaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutCloseCaseMain, RegularTextView teamSelect,
      ToolbarWithTitleCancelBinding toolbar, RegularTextView tvClearedToRtpDate,
      RegularTextView tvCloseCaseDesc, RegularTextView tvNoRtpNotCompleted,
      RegularTextView tvYesRtpCompleted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCloseCaseMain = layoutCloseCaseMain;
    this.teamSelect = teamSelect;
    this.toolbar = toolbar;
    this.tvClearedToRtpDate = tvClearedToRtpDate;
    this.tvCloseCaseDesc = tvCloseCaseDesc;
    this.tvNoRtpNotCompleted = tvNoRtpNotCompleted;
    this.tvYesRtpCompleted = tvYesRtpCompleted;
  }

  @NonNull
  public static ActivityAssessmentCloseCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so every overload ends in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentCloseCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_assessment_close_case into root, attaching only
    // when attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<ActivityAssessmentCloseCaseBinding>inflateInternal(inflater, R.layout.activity_assessment_close_case, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssessmentCloseCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the result is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentCloseCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false so the root is never attached; the caller adds it to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityAssessmentCloseCaseBinding>inflateInternal(inflater, R.layout.activity_assessment_close_case, null, false, component);
  }

  public static ActivityAssessmentCloseCaseBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssessmentCloseCaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses which binding class is built for the view. The cast therefore holds
    // only when the view came from this layout.
    return (ActivityAssessmentCloseCaseBinding)bind(component, view, R.layout.activity_assessment_close_case);
  }
}
