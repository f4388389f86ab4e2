/*
 * Declares the view references for the RTP stage logging screen and the static ways to obtain
 * them. The inflate overloads inflate R.layout.activity_logging_rtp_stage through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view tree.
 * ActivityLoggingRtpStageBindingImpl finds every view and passes it to the protected constructor,
 * which only stores them. Each field is public and final, so callers read views directly and the
 * set of views is fixed once the binding is constructed.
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

import com.google.android.material.appbar.AppBarLayout;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class ActivityLoggingRtpStageBinding extends ViewDataBinding {
  /**
   * Six stage rows repeat one shape: a RelativeLayout container per stage, matched by number to
   * tvLogStageN, tvTitleLogStageN and tvContentLogStageN below.
   */
  @NonNull
  public final RelativeLayout containerLogRtpStage1;

  @NonNull
  public final RelativeLayout containerLogRtpStage2;

  @NonNull
  public final RelativeLayout containerLogRtpStage3;

  @NonNull
  public final RelativeLayout containerLogRtpStage4;

  @NonNull
  public final RelativeLayout containerLogRtpStage5;

  @NonNull
  public final RelativeLayout containerLogRtpStage6;

  @NonNull
  public final RelativeLayout containerRtpInfo;

  /**
   * The medical clearance block sits outside the numbered rows and has its own pair of text views,
   * tvLogStageMedicalClearance and tvLogStageMedicalClearanceDesc.
   */
  @NonNull
  public final RelativeLayout containerRtpMedicalClearance;

  @NonNull
  public final RelativeLayout containerTitleRtpStage;

  /**
   * These text views stand alone, like tvCloseOrReopenCase and tvSeeExplanation, rather than
   * belonging to a numbered stage row.
   */
  @NonNull
  public final RegularTextView introWelcomeToCsx;

  @NonNull
  public final RegularTextView introWelcomeToCsxDesc;

  /**
   * The only AppBarLayout reference; the impl clears its tag after construction.
   */
  @NonNull
  public final AppBarLayout layoutToolbar;

  @NonNull
  public final RegularTextView titleRtpStage;

  /**
   * Typed as plain View, so callers must cast it to use toolbar-specific methods; the impl takes
   * it from slot 2 without a narrower cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final RegularTextView tvCloseOrReopenCase;

  @NonNull
  public final RegularTextView tvContentLogStage1;

  @NonNull
  public final RegularTextView tvContentLogStage2;

  @NonNull
  public final RegularTextView tvContentLogStage3;

  @NonNull
  public final RegularTextView tvContentLogStage4;

  @NonNull
  public final RegularTextView tvContentLogStage5;

  @NonNull
  public final RegularTextView tvContentLogStage6;

  @NonNull
  public final RegularTextView tvLogStage1;

  @NonNull
  public final RegularTextView tvLogStage2;

  @NonNull
  public final RegularTextView tvLogStage3;

  @NonNull
  public final RegularTextView tvLogStage4;

  @NonNull
  public final RegularTextView tvLogStage5;

  @NonNull
  public final RegularTextView tvLogStage6;

  @NonNull
  public final RegularTextView tvLogStageMedicalClearance;

  @NonNull
  public final RegularTextView tvLogStageMedicalClearanceDesc;

  @NonNull
  public final RegularTextView tvSeeExplanation;

  @NonNull
  public final RegularTextView tvTitleLogStage1;

  @NonNull
  public final RegularTextView tvTitleLogStage2;

  @NonNull
  public final RegularTextView tvTitleLogStage3;

  @NonNull
  public final RegularTextView tvTitleLogStage4;

  @NonNull
  public final RegularTextView tvTitleLogStage5;

  @NonNull
  public final RegularTextView tvTitleLogStage6;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, and each is stored
   * unchanged. _localFieldCount tells ViewDataBinding how many observable fields to track, and the
   * impl passes 0.
   */
  protected ActivityLoggingRtpStageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLogRtpStage1, RelativeLayout containerLogRtpStage2,
      RelativeLayout containerLogRtpStage3, RelativeLayout containerLogRtpStage4,
      RelativeLayout containerLogRtpStage5, RelativeLayout containerLogRtpStage6,
      RelativeLayout containerRtpInfo, RelativeLayout containerRtpMedicalClearance,
      RelativeLayout containerTitleRtpStage, RegularTextView introWelcomeToCsx,
      RegularTextView introWelcomeToCsxDesc, AppBarLayout layoutToolbar,
      RegularTextView titleRtpStage, View toolbar, RegularTextView tvCloseOrReopenCase,
      RegularTextView tvContentLogStage1, RegularTextView tvContentLogStage2,
      RegularTextView tvContentLogStage3, RegularTextView tvContentLogStage4,
      RegularTextView tvContentLogStage5, RegularTextView tvContentLogStage6,
      RegularTextView tvLogStage1, RegularTextView tvLogStage2, RegularTextView tvLogStage3,
      RegularTextView tvLogStage4, RegularTextView tvLogStage5, RegularTextView tvLogStage6,
      RegularTextView tvLogStageMedicalClearance, RegularTextView tvLogStageMedicalClearanceDesc,
      RegularTextView tvSeeExplanation, RegularTextView tvTitleLogStage1,
      RegularTextView tvTitleLogStage2, RegularTextView tvTitleLogStage3,
      RegularTextView tvTitleLogStage4, RegularTextView tvTitleLogStage5,
      RegularTextView tvTitleLogStage6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLogRtpStage1 = containerLogRtpStage1;
    this.containerLogRtpStage2 = containerLogRtpStage2;
    this.containerLogRtpStage3 = containerLogRtpStage3;
    this.containerLogRtpStage4 = containerLogRtpStage4;
    this.containerLogRtpStage5 = containerLogRtpStage5;
    this.containerLogRtpStage6 = containerLogRtpStage6;
    this.containerRtpInfo = containerRtpInfo;
    this.containerRtpMedicalClearance = containerRtpMedicalClearance;
    this.containerTitleRtpStage = containerTitleRtpStage;
    this.introWelcomeToCsx = introWelcomeToCsx;
    this.introWelcomeToCsxDesc = introWelcomeToCsxDesc;
    this.layoutToolbar = layoutToolbar;
    this.titleRtpStage = titleRtpStage;
    this.toolbar = toolbar;
    this.tvCloseOrReopenCase = tvCloseOrReopenCase;
    this.tvContentLogStage1 = tvContentLogStage1;
    this.tvContentLogStage2 = tvContentLogStage2;
    this.tvContentLogStage3 = tvContentLogStage3;
    this.tvContentLogStage4 = tvContentLogStage4;
    this.tvContentLogStage5 = tvContentLogStage5;
    this.tvContentLogStage6 = tvContentLogStage6;
    this.tvLogStage1 = tvLogStage1;
    this.tvLogStage2 = tvLogStage2;
    this.tvLogStage3 = tvLogStage3;
    this.tvLogStage4 = tvLogStage4;
    this.tvLogStage5 = tvLogStage5;
    this.tvLogStage6 = tvLogStage6;
    this.tvLogStageMedicalClearance = tvLogStageMedicalClearance;
    this.tvLogStageMedicalClearanceDesc = tvLogStageMedicalClearanceDesc;
    this.tvSeeExplanation = tvSeeExplanation;
    this.tvTitleLogStage1 = tvTitleLogStage1;
    this.tvTitleLogStage2 = tvTitleLogStage2;
    this.tvTitleLogStage3 = tvTitleLogStage3;
    this.tvTitleLogStage4 = tvTitleLogStage4;
    this.tvTitleLogStage5 = tvTitleLogStage5;
    this.tvTitleLogStage6 = tvTitleLogStage6;
  }

  @NonNull
  public static ActivityLoggingRtpStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil as the default, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it takes the component as Object, so any component or null is passed on to
   * inflateInternal as given.
   */
  @NonNull
  @Deprecated
  public static ActivityLoggingRtpStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is added
    // to it.
    return ViewDataBinding.<ActivityLoggingRtpStageBinding>inflateInternal(inflater, R.layout.activity_logging_rtp_stage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoggingRtpStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with no parent, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoggingRtpStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root's layout attributes get no parent params until the
    // caller adds the view somewhere.
    return ViewDataBinding.<ActivityLoggingRtpStageBinding>inflateInternal(inflater, R.layout.activity_logging_rtp_stage, null, false, component);
  }

  public static ActivityLoggingRtpStageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoggingRtpStageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id; the cast narrows the result to this type.
    return (ActivityLoggingRtpStageBinding)bind(component, view, R.layout.activity_logging_rtp_stage);
  }
}
