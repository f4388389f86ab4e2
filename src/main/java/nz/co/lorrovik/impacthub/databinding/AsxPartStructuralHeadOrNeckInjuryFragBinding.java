/*
 * Gives typed access to the views of the asx_part_structural_head_or_neck_injury_frag layout,
 * whose root is a LinearLayout. inflate produces the view tree and passes it to bind. bind uses
 * the root itself for one field and looks up thirteen children by ID, one after another. The first
 * child that cannot be found stops the process with a NullPointerException carrying its resource
 * name; otherwise all fourteen public views and the root are stored in final fields.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartStructuralHeadOrNeckInjuryFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a child, since bind assigns rootView directly to it.
   */
  @NonNull
  public final LinearLayout activityAssessment;

  @NonNull
  public final LinearLayout bottomQuestionContainer;

  /**
   * A plain RelativeLayout, so any views inside container_bottom are not bound through this class.
   */
  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final LinearLayout highlightedQuestionContainer;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final LinearLayout questionContainer;

  /**
   * This field and twoOptionYesNo are two distinct TwoOptionQuestionLine views, found under
   * short_symptoms_options and two_option_yes_no respectively.
   */
  @NonNull
  public final TwoOptionQuestionLine shortSymptomsOptions;

  @NonNull
  public final RegularTextView tvCurrentQ;

  @NonNull
  public final RegularTextView tvQuestion;

  @NonNull
  public final RegularTextView tvQuestionNext;

  @NonNull
  public final RegularTextView tvQuestionNext1;

  @NonNull
  public final RegularTextView tvQuestionPrev;

  @NonNull
  public final TwoOptionQuestionLine twoOptionYesNo;

  @NonNull
  public final RelativeLayout yesNoContainer;

  /**
   * Stores the views without checking them; bind has already confirmed each one exists before
   * calling this.
   */
  private AsxPartStructuralHeadOrNeckInjuryFragBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAssessment, @NonNull LinearLayout bottomQuestionContainer,
      @NonNull RelativeLayout containerBottom,
      @NonNull LinearLayout highlightedQuestionContainer, @NonNull LinearLayout optionContainer,
      @NonNull LinearLayout questionContainer, @NonNull TwoOptionQuestionLine shortSymptomsOptions,
      @NonNull RegularTextView tvCurrentQ, @NonNull RegularTextView tvQuestion,
      @NonNull RegularTextView tvQuestionNext, @NonNull RegularTextView tvQuestionNext1,
      @NonNull RegularTextView tvQuestionPrev, @NonNull TwoOptionQuestionLine twoOptionYesNo,
      @NonNull RelativeLayout yesNoContainer) {
    this.rootView = rootView;
    this.activityAssessment = activityAssessment;
    this.bottomQuestionContainer = bottomQuestionContainer;
    this.containerBottom = containerBottom;
    this.highlightedQuestionContainer = highlightedQuestionContainer;
    this.optionContainer = optionContainer;
    this.questionContainer = questionContainer;
    this.shortSymptomsOptions = shortSymptomsOptions;
    this.tvCurrentQ = tvCurrentQ;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNext = tvQuestionNext;
    this.tvQuestionNext1 = tvQuestionNext1;
    this.tvQuestionPrev = tvQuestionPrev;
    this.twoOptionYesNo = twoOptionYesNo;
    this.yesNoContainer = yesNoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root is returned detached and without layout
   * params from any parent.
   */
  @NonNull
  public static AsxPartStructuralHeadOrNeckInjuryFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartStructuralHeadOrNeckInjuryFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false here so the returned view is the layout root that bind needs;
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.asx_part_structural_head_or_neck_injury_frag, parent, false);
    // Adds the root to parent manually; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartStructuralHeadOrNeckInjuryFragBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere inside skips straight to the error path below, with id already holding the
    // ID that failed.
    missingId: {
      // This cast comes before any search, so a root of the wrong type throws ClassCastException
      // before any missing view can be reported.
      LinearLayout activityAssessment = (LinearLayout) rootView;

      // findChildViewById looks only among the root's descendants; a null result ends the block
      // with id still equal to this ID.
      id = R.id.bottom_question_container;
      LinearLayout bottomQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomQuestionContainer == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.highlighted_question_container;
      LinearLayout highlightedQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightedQuestionContainer == null) {
        break missingId;
      }

      id = R.id.option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.short_symptoms_options;
      TwoOptionQuestionLine shortSymptomsOptions = ViewBindings.findChildViewById(rootView, id);
      if (shortSymptomsOptions == null) {
        break missingId;
      }

      id = R.id.tv_current_q;
      RegularTextView tvCurrentQ = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentQ == null) {
        break missingId;
      }

      id = R.id.tv_question;
      RegularTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_next;
      RegularTextView tvQuestionNext = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNext == null) {
        break missingId;
      }

      id = R.id.tv_question_next1;
      RegularTextView tvQuestionNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNext1 == null) {
        break missingId;
      }

      id = R.id.tv_question_prev;
      RegularTextView tvQuestionPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPrev == null) {
        break missingId;
      }

      id = R.id.two_option_yes_no;
      TwoOptionQuestionLine twoOptionYesNo = ViewBindings.findChildViewById(rootView, id);
      if (twoOptionYesNo == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all thirteen searches found their views.
      id = R.id.yes_no_container;
      RelativeLayout yesNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (yesNoContainer == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as activityAssessment, so both fields point at one
      // LinearLayout.
      return new AsxPartStructuralHeadOrNeckInjuryFragBinding((LinearLayout) rootView,
          activityAssessment, bottomQuestionContainer, containerBottom,
          highlightedQuestionContainer, optionContainer, questionContainer, shortSymptomsOptions,
          tvCurrentQ, tvQuestion, tvQuestionNext, tvQuestionNext1, tvQuestionPrev, twoOptionYesNo,
          yesNoContainer);
    }
    // Only reached after a break; the ID becomes a name of the form package:id/yes_no_container
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
