/*
 * Binds the views of the tandem gait timer-control layout to typed fields, so callers reach the
 * clock, trial labels and buttons without repeated lookups. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by ID and either
 * returns a binding holding every view or throws an exception naming the first missing ID. The
 * root must be a RelativeLayout, and the same object is exposed both through getRoot and through
 * the timerControlBlockTandemGait field.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

/**
 * Instances come only from bind, because the constructor is private, and bind passes the
 * constructor only non-null views.
 */
public final class AssessmentPartBalanceTimerControlBlockTandemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout abnormalResultInstructionalComment;

  @NonNull
  public final Button addTimeToTrial;

  @NonNull
  public final TextView assessmentBalanceTandemGaitTrial1;

  @NonNull
  public final TextView assessmentBalanceTandemGaitTrial2;

  @NonNull
  public final TextView assessmentBalanceTandemGaitTrial3;

  @NonNull
  public final TextView assessmentBalanceTandemGaitTrial4;

  @NonNull
  public final TextView assessmentDigitalNumbersLabel;

  @NonNull
  public final LinearLayout clockBlockTandemGait;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final TextView clockTandemGait;

  @NonNull
  public final LinearLayout controlButtonsClock;

  @NonNull
  public final LinearLayout controlButtonsTrials;

  @NonNull
  public final Button resetTandemGait;

  @NonNull
  public final TextView secondsText;

  @NonNull
  public final Button startTandemGait;

  @NonNull
  public final RelativeLayout timerControlBlockTandemGait;

  private AssessmentPartBalanceTimerControlBlockTandemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout abnormalResultInstructionalComment, @NonNull Button addTimeToTrial,
      @NonNull TextView assessmentBalanceTandemGaitTrial1,
      @NonNull TextView assessmentBalanceTandemGaitTrial2,
      @NonNull TextView assessmentBalanceTandemGaitTrial3,
      @NonNull TextView assessmentBalanceTandemGaitTrial4,
      @NonNull TextView assessmentDigitalNumbersLabel, @NonNull LinearLayout clockBlockTandemGait,
      @NonNull ImageView clockImage, @NonNull TextView clockTandemGait,
      @NonNull LinearLayout controlButtonsClock, @NonNull LinearLayout controlButtonsTrials,
      @NonNull Button resetTandemGait, @NonNull TextView secondsText, @NonNull Button startTandemGait,
      @NonNull RelativeLayout timerControlBlockTandemGait) {
    this.rootView = rootView;
    this.abnormalResultInstructionalComment = abnormalResultInstructionalComment;
    this.addTimeToTrial = addTimeToTrial;
    this.assessmentBalanceTandemGaitTrial1 = assessmentBalanceTandemGaitTrial1;
    this.assessmentBalanceTandemGaitTrial2 = assessmentBalanceTandemGaitTrial2;
    this.assessmentBalanceTandemGaitTrial3 = assessmentBalanceTandemGaitTrial3;
    this.assessmentBalanceTandemGaitTrial4 = assessmentBalanceTandemGaitTrial4;
    this.assessmentDigitalNumbersLabel = assessmentDigitalNumbersLabel;
    this.clockBlockTandemGait = clockBlockTandemGait;
    this.clockImage = clockImage;
    this.clockTandemGait = clockTandemGait;
    this.controlButtonsClock = controlButtonsClock;
    this.controlButtonsTrials = controlButtonsTrials;
    this.resetTandemGait = resetTandemGait;
    this.secondsText = secondsText;
    this.startTandemGait = startTandemGait;
    this.timerControlBlockTandemGait = timerControlBlockTandemGait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentPartBalanceTimerControlBlockTandemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentPartBalanceTimerControlBlockTandemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // rather than the layout's own root, and bind would then look in the wrong tree.
    View root = inflater.inflate(R.layout.assessment_part_balance_timer_control_block_tandem, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentPartBalanceTimerControlBlockTandemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    // Any break skips the return and falls to the error code with id still holding the ID that
    // failed. Lookups run in field order, so only the first missing view is reported; for example,
    // if clockImage is absent, id is R.id.clock_image when the break runs.
    missingId: {
      id = R.id.abnormalResultInstructionalComment;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      LinearLayout abnormalResultInstructionalComment = ViewBindings.findChildViewById(rootView, id);
      if (abnormalResultInstructionalComment == null) {
        break missingId;
      }

      id = R.id.addTimeToTrial;
      Button addTimeToTrial = ViewBindings.findChildViewById(rootView, id);
      if (addTimeToTrial == null) {
        break missingId;
      }

      id = R.id.assessment_balance_tandem_gait_trial_1;
      TextView assessmentBalanceTandemGaitTrial1 = ViewBindings.findChildViewById(rootView, id);
      if (assessmentBalanceTandemGaitTrial1 == null) {
        break missingId;
      }

      id = R.id.assessment_balance_tandem_gait_trial_2;
      TextView assessmentBalanceTandemGaitTrial2 = ViewBindings.findChildViewById(rootView, id);
      if (assessmentBalanceTandemGaitTrial2 == null) {
        break missingId;
      }

      id = R.id.assessment_balance_tandem_gait_trial_3;
      TextView assessmentBalanceTandemGaitTrial3 = ViewBindings.findChildViewById(rootView, id);
      if (assessmentBalanceTandemGaitTrial3 == null) {
        break missingId;
      }

      id = R.id.assessment_balance_tandem_gait_trial_4;
      TextView assessmentBalanceTandemGaitTrial4 = ViewBindings.findChildViewById(rootView, id);
      if (assessmentBalanceTandemGaitTrial4 == null) {
        break missingId;
      }

      id = R.id.assessment_digital_numbers_label;
      TextView assessmentDigitalNumbersLabel = ViewBindings.findChildViewById(rootView, id);
      if (assessmentDigitalNumbersLabel == null) {
        break missingId;
      }

      id = R.id.clock_block_tandem_gait;
      LinearLayout clockBlockTandemGait = ViewBindings.findChildViewById(rootView, id);
      if (clockBlockTandemGait == null) {
        break missingId;
      }

      id = R.id.clock_image;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.clock_tandem_gait;
      TextView clockTandemGait = ViewBindings.findChildViewById(rootView, id);
      if (clockTandemGait == null) {
        break missingId;
      }

      id = R.id.control_buttons_clock;
      LinearLayout controlButtonsClock = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonsClock == null) {
        break missingId;
      }

      id = R.id.control_buttons_trials;
      LinearLayout controlButtonsTrials = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonsTrials == null) {
        break missingId;
      }

      id = R.id.resetTandemGait;
      Button resetTandemGait = ViewBindings.findChildViewById(rootView, id);
      if (resetTandemGait == null) {
        break missingId;
      }

      id = R.id.seconds_text;
      TextView secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      id = R.id.startTandemGait;
      Button startTandemGait = ViewBindings.findChildViewById(rootView, id);
      if (startTandemGait == null) {
        break missingId;
      }

      // The root is itself the timer control block, so it is cast rather than looked up, because a
      // child lookup would never return the root.
      RelativeLayout timerControlBlockTandemGait = (RelativeLayout) rootView;

      // Reached only when all fifteen lookups succeeded.
      return new AssessmentPartBalanceTimerControlBlockTandemBinding((RelativeLayout) rootView,
          abnormalResultInstructionalComment, addTimeToTrial, assessmentBalanceTandemGaitTrial1,
          assessmentBalanceTandemGaitTrial2, assessmentBalanceTandemGaitTrial3,
          assessmentBalanceTandemGaitTrial4, assessmentDigitalNumbersLabel, clockBlockTandemGait,
          clockImage, clockTandemGait, controlButtonsClock, controlButtonsTrials, resetTandemGait,
          secondsText, startTandemGait, timerControlBlockTandemGait);
    }
    // getResourceName turns the int ID into its full package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind produces no partly filled binding; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
