/*
 * Binds the assessment_part_balance_timer_control_block layout: a RelativeLayout root, also
 * exposed as timerControlBlock, holding thirteen children, which are five TextViews, four Buttons,
 * three LinearLayouts and one ImageView. inflate produces the tree, and bind looks up the thirteen
 * child ids in order and throws on the first it cannot find, so a returned binding has no null
 * field. rootView and timerControlBlock always refer to the same view.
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

public final class AssessmentPartBalanceTimerControlBlockBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assessmentBalanceNumberOfErrorsBaselineCount;

  @NonNull
  public final TextView assessmentBalanceNumberOfErrorsCount;

  @NonNull
  public final TextView assessmentBalanceNumberOfErrorsLabel;

  @NonNull
  public final TextView clock;

  @NonNull
  public final LinearLayout clockBlock;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final LinearLayout controlButtonsClock;

  @NonNull
  public final LinearLayout controlButtonsErrors;

  @NonNull
  public final Button decrement;

  @NonNull
  public final Button increment;

  @NonNull
  public final Button reset;

  @NonNull
  public final TextView secondsText;

  @NonNull
  public final Button start;

  /**
   * Holds the root itself, not a separate child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout timerControlBlock;

  /**
   * Private; bind is the only caller and supplies all fourteen views, each already checked or
   * cast.
   */
  private AssessmentPartBalanceTimerControlBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assessmentBalanceNumberOfErrorsBaselineCount,
      @NonNull TextView assessmentBalanceNumberOfErrorsCount,
      @NonNull TextView assessmentBalanceNumberOfErrorsLabel, @NonNull TextView clock,
      @NonNull LinearLayout clockBlock, @NonNull ImageView clockImage,
      @NonNull LinearLayout controlButtonsClock, @NonNull LinearLayout controlButtonsErrors,
      @NonNull Button decrement, @NonNull Button increment, @NonNull Button reset,
      @NonNull TextView secondsText, @NonNull Button start,
      @NonNull RelativeLayout timerControlBlock) {
    this.rootView = rootView;
    this.assessmentBalanceNumberOfErrorsBaselineCount = assessmentBalanceNumberOfErrorsBaselineCount;
    this.assessmentBalanceNumberOfErrorsCount = assessmentBalanceNumberOfErrorsCount;
    this.assessmentBalanceNumberOfErrorsLabel = assessmentBalanceNumberOfErrorsLabel;
    this.clock = clock;
    this.clockBlock = clockBlock;
    this.clockImage = clockImage;
    this.controlButtonsClock = controlButtonsClock;
    this.controlButtonsErrors = controlButtonsErrors;
    this.decrement = decrement;
    this.increment = increment;
    this.reset = reset;
    this.secondsText = secondsText;
    this.start = start;
    this.timerControlBlock = timerControlBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentPartBalanceTimerControlBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and its root layout_ attributes without
    // matching layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentPartBalanceTimerControlBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make inflate return the parent, not this
    // layout's root; passing parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.assessment_part_balance_timer_control_block, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentPartBalanceTimerControlBlockBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The three number-of-errors text views are checked first; if any is missing, the message
      // names it before any clock or button id is checked.
      id = R.id.assessment_balance_number_of_errors_baseline_count;
      TextView assessmentBalanceNumberOfErrorsBaselineCount = ViewBindings.findChildViewById(rootView, id);
      if (assessmentBalanceNumberOfErrorsBaselineCount == null) {
        break missingId;
      }

      id = R.id.assessment_balance_number_of_errors_count;
      TextView assessmentBalanceNumberOfErrorsCount = ViewBindings.findChildViewById(rootView, id);
      if (assessmentBalanceNumberOfErrorsCount == null) {
        break missingId;
      }

      id = R.id.assessment_balance_number_of_errors_label;
      TextView assessmentBalanceNumberOfErrorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (assessmentBalanceNumberOfErrorsLabel == null) {
        break missingId;
      }

      // clock and clock_image are separate lookups: clock must be a TextView and clock_image an
      // ImageView, and each throws ClassCastException if the layout uses another class.
      id = R.id.clock;
      TextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.clock_block;
      LinearLayout clockBlock = ViewBindings.findChildViewById(rootView, id);
      if (clockBlock == null) {
        break missingId;
      }

      id = R.id.clock_image;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.control_buttons_clock;
      LinearLayout controlButtonsClock = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonsClock == null) {
        break missingId;
      }

      id = R.id.control_buttons_errors;
      LinearLayout controlButtonsErrors = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonsErrors == null) {
        break missingId;
      }

      id = R.id.decrement;
      // Each button lookup is cast to Button, so a view with this id that belongs to another class
      // throws ClassCastException rather than breaking out.
      Button decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.increment;
      Button increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.seconds_text;
      TextView secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      // start is the last required child; once it is found, every lookup has succeeded.
      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Taken from the root only after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here, and the same cast repeats below for rootView.
      RelativeLayout timerControlBlock = (RelativeLayout) rootView;

      return new AssessmentPartBalanceTimerControlBlockBinding((RelativeLayout) rootView,
          assessmentBalanceNumberOfErrorsBaselineCount, assessmentBalanceNumberOfErrorsCount,
          assessmentBalanceNumberOfErrorsLabel, clock, clockBlock, clockImage, controlButtonsClock,
          controlButtonsErrors, decrement, increment, reset, secondsText, start, timerControlBlock);
    }
    // Only reached by a break, so id is the first missing child's id, which getResourceName
    // expands into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
