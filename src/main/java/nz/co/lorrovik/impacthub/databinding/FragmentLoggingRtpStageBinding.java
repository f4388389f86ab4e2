/*
 * Declares typed fields for each view of the fragment_logging_rtp_stage layout that the data
 * binding library locates, plus static factories that inflate or bind that layout. Stages 1 to 6
 * each have a container, a title text, a content text and a log button. Separate fields cover
 * medical clearance, the stage 6 notes, findings and confirm views, and the close-or-reopen
 * button. The factories pass the layout id to the library, which builds the concrete subclass and
 * calls the protected constructor with the views already found. Overloads without a component use
 * DataBindingUtil's default one.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class FragmentLoggingRtpStageBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so it keeps pointing at a view of the
   * layout this binding was made from. Binding a different inflated view needs a new binding
   * object.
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
  public final RelativeLayout containerLogRtpStage6Notes;

  /**
   * containerMain is the layout's root view, and the concrete class takes it from slot 0 of its
   * bindings array.
   */
  @NonNull
  public final RelativeLayout containerMain;

  @NonNull
  public final RelativeLayout containerRtpInfo;

  @NonNull
  public final RelativeLayout containerRtpInfoXXX;

  @NonNull
  public final RelativeLayout containerRtpMedicalClearance;

  @NonNull
  public final RelativeLayout containerTitleRtpStage;

  @NonNull
  public final RegularTextView introWelcomeToCsx;

  @NonNull
  public final RegularTextView introWelcomeToCsxDesc;

  @NonNull
  public final LinearLayout plGroupStage6FindingsAndOutcome;

  @NonNull
  public final NestedScrollView rtpScrollContainer;

  @NonNull
  public final RegularTextView titleRtpStage;

  /**
   * Despite the tv prefix, tvCloseOrReopenCase and the other tv-prefixed buttons below are
   * MaterialButton instances, so button APIs apply to them rather than plain text view ones.
   */
  @NonNull
  public final MaterialButton tvCloseOrReopenCase;

  @NonNull
  public final MaterialButton tvConfirmLogStage6;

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

  /**
   * The log buttons tvLogStage1 to tvLogStage6 line up by number with tvTitleLogStageN and
   * tvContentLogStageN. Code that handles a stage by its number has to pick all three with the
   * same N.
   */
  @NonNull
  public final MaterialButton tvLogStage1;

  @NonNull
  public final MaterialButton tvLogStage2;

  @NonNull
  public final MaterialButton tvLogStage3;

  @NonNull
  public final MaterialButton tvLogStage4;

  @NonNull
  public final MaterialButton tvLogStage5;

  @NonNull
  public final MaterialButton tvLogStage6;

  @NonNull
  public final MaterialButton tvLogStageMedicalClearance;

  @NonNull
  public final RegularTextView tvLogStageMedicalClearanceDesc;

  /**
   * The only editable view among these fields; all the others are text views, buttons, scroll
   * views or layouts.
   */
  @NonNull
  public final RegularEditText tvPlStage6FindingsAndOutcome;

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
   * Parameters come in alphabetical field order, not the order the views are numbered in. The
   * concrete class picks each one from its slot in the bindings array, so adding a view means
   * changing both this list and that mapping.
   */
  protected FragmentLoggingRtpStageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerLogRtpStage1, RelativeLayout containerLogRtpStage2,
      RelativeLayout containerLogRtpStage3, RelativeLayout containerLogRtpStage4,
      RelativeLayout containerLogRtpStage5, RelativeLayout containerLogRtpStage6,
      RelativeLayout containerLogRtpStage6Notes, RelativeLayout containerMain,
      RelativeLayout containerRtpInfo, RelativeLayout containerRtpInfoXXX,
      RelativeLayout containerRtpMedicalClearance, RelativeLayout containerTitleRtpStage,
      RegularTextView introWelcomeToCsx, RegularTextView introWelcomeToCsxDesc,
      LinearLayout plGroupStage6FindingsAndOutcome, NestedScrollView rtpScrollContainer,
      RegularTextView titleRtpStage, MaterialButton tvCloseOrReopenCase,
      MaterialButton tvConfirmLogStage6, RegularTextView tvContentLogStage1,
      RegularTextView tvContentLogStage2, RegularTextView tvContentLogStage3,
      RegularTextView tvContentLogStage4, RegularTextView tvContentLogStage5,
      RegularTextView tvContentLogStage6, MaterialButton tvLogStage1, MaterialButton tvLogStage2,
      MaterialButton tvLogStage3, MaterialButton tvLogStage4, MaterialButton tvLogStage5,
      MaterialButton tvLogStage6, MaterialButton tvLogStageMedicalClearance,
      RegularTextView tvLogStageMedicalClearanceDesc, RegularEditText tvPlStage6FindingsAndOutcome,
      RegularTextView tvTitleLogStage1, RegularTextView tvTitleLogStage2,
      RegularTextView tvTitleLogStage3, RegularTextView tvTitleLogStage4,
      RegularTextView tvTitleLogStage5, RegularTextView tvTitleLogStage6) {
    // _localFieldCount tells the base class how many observed fields to track; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLogRtpStage1 = containerLogRtpStage1;
    this.containerLogRtpStage2 = containerLogRtpStage2;
    this.containerLogRtpStage3 = containerLogRtpStage3;
    this.containerLogRtpStage4 = containerLogRtpStage4;
    this.containerLogRtpStage5 = containerLogRtpStage5;
    this.containerLogRtpStage6 = containerLogRtpStage6;
    this.containerLogRtpStage6Notes = containerLogRtpStage6Notes;
    this.containerMain = containerMain;
    this.containerRtpInfo = containerRtpInfo;
    this.containerRtpInfoXXX = containerRtpInfoXXX;
    this.containerRtpMedicalClearance = containerRtpMedicalClearance;
    this.containerTitleRtpStage = containerTitleRtpStage;
    this.introWelcomeToCsx = introWelcomeToCsx;
    this.introWelcomeToCsxDesc = introWelcomeToCsxDesc;
    this.plGroupStage6FindingsAndOutcome = plGroupStage6FindingsAndOutcome;
    this.rtpScrollContainer = rtpScrollContainer;
    this.titleRtpStage = titleRtpStage;
    this.tvCloseOrReopenCase = tvCloseOrReopenCase;
    this.tvConfirmLogStage6 = tvConfirmLogStage6;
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
    this.tvPlStage6FindingsAndOutcome = tvPlStage6FindingsAndOutcome;
    this.tvTitleLogStage1 = tvTitleLogStage1;
    this.tvTitleLogStage2 = tvTitleLogStage2;
    this.tvTitleLogStage3 = tvTitleLogStage3;
    this.tvTitleLogStage4 = tvTitleLogStage4;
    this.tvTitleLogStage5 = tvTitleLogStage5;
    this.tvTitleLogStage6 = tvTitleLogStage6;
  }

  /**
   * The parent supplies layout params for the root, and with attachToRoot true the inflated view
   * is also added to it.
   */
  @NonNull
  public static FragmentLoggingRtpStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoggingRtpStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed through unchanged as the binding component for this instance; null
    // is accepted.
    return ViewDataBinding.<FragmentLoggingRtpStageBinding>inflateInternal(inflater, R.layout.fragment_logging_rtp_stage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoggingRtpStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoggingRtpStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoggingRtpStageBinding>inflateInternal(inflater, R.layout.fragment_logging_rtp_stage, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast in the overload below assumes the
   * library returns a binding of this type for fragment_logging_rtp_stage.
   */
  public static FragmentLoggingRtpStageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoggingRtpStageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoggingRtpStageBinding)bind(component, view, R.layout.fragment_logging_rtp_stage);
  }
}
