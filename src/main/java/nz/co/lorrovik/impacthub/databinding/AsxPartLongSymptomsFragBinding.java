/*
 * Holds typed references to the views of the asx_part_long_symptoms_frag layout, so callers can
 * use them without looking up IDs. Callers either go through inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree they already have. bind resolves every
 * required child by ID and passes them all to the private constructor, so an instance exists only
 * when every reference is non-null. The fields are final and point into that one tree, so changing
 * a view through a field changes the tree itself.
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

public final class AsxPartLongSymptomsFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityAssessment;

  @NonNull
  public final LinearLayout bottomQuestionContainer;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RelativeLayout continueContainer;

  @NonNull
  public final LinearLayout highlightedQuestionContainer;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RegularTextView tv0;

  @NonNull
  public final RegularTextView tv1;

  @NonNull
  public final RegularTextView tv2;

  @NonNull
  public final RegularTextView tv3;

  @NonNull
  public final RegularTextView tv4;

  @NonNull
  public final RegularTextView tv5;

  @NonNull
  public final RegularTextView tv6;

  @NonNull
  public final RegularTextView tvContinue;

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
  public final RegularTextView tvStage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores the arguments without checking them again.
   */
  private AsxPartLongSymptomsFragBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAssessment, @NonNull LinearLayout bottomQuestionContainer,
      @NonNull RelativeLayout containerBottom, @NonNull RelativeLayout continueContainer,
      @NonNull LinearLayout highlightedQuestionContainer, @NonNull LinearLayout optionContainer,
      @NonNull LinearLayout questionContainer, @NonNull RegularTextView tv0,
      @NonNull RegularTextView tv1, @NonNull RegularTextView tv2, @NonNull RegularTextView tv3,
      @NonNull RegularTextView tv4, @NonNull RegularTextView tv5, @NonNull RegularTextView tv6,
      @NonNull RegularTextView tvContinue, @NonNull RegularTextView tvCurrentQ,
      @NonNull RegularTextView tvQuestion, @NonNull RegularTextView tvQuestionNext,
      @NonNull RegularTextView tvQuestionNext1, @NonNull RegularTextView tvQuestionPrev,
      @NonNull RegularTextView tvStage) {
    this.rootView = rootView;
    this.activityAssessment = activityAssessment;
    this.bottomQuestionContainer = bottomQuestionContainer;
    this.containerBottom = containerBottom;
    this.continueContainer = continueContainer;
    this.highlightedQuestionContainer = highlightedQuestionContainer;
    this.optionContainer = optionContainer;
    this.questionContainer = questionContainer;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvContinue = tvContinue;
    this.tvCurrentQ = tvCurrentQ;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNext = tvQuestionNext;
    this.tvQuestionNext1 = tvQuestionNext1;
    this.tvQuestionPrev = tvQuestionPrev;
    this.tvStage = tvStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartLongSymptomsFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not built against any container during
    // inflation, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartLongSymptomsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built against it. Attachment
    // is always left to the next step, so the view is never added twice.
    View root = inflater.inflate(R.layout.asx_part_long_symptoms_frag, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AsxPartLongSymptomsFragBinding bind(@NonNull View rootView) {
    // Holds the ID being checked at each step. After a break, the error names the first view that
    // was not found.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below. Reaching the return
    // means every view was found.
    missingId: {
      // The root itself is cast rather than searched for. A root that is not a LinearLayout fails
      // here with ClassCastException, before any ID is checked.
      LinearLayout activityAssessment = (LinearLayout) rootView;
      id = R.id.bottom_question_container;
      // The lookup searches rootView's descendants and returns null when no view has the ID. The
      // result is cast to the declared type, so a view of another class fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout bottomQuestionContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_question_container);
      if (bottomQuestionContainer == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, R.id.container_bottom);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.continue_container;
      RelativeLayout continueContainer = ViewBindings.findChildViewById(rootView, R.id.continue_container);
      if (continueContainer == null) {
        break missingId;
      }

      id = R.id.highlighted_question_container;
      LinearLayout highlightedQuestionContainer = ViewBindings.findChildViewById(rootView, R.id.highlighted_question_container);
      if (highlightedQuestionContainer == null) {
        break missingId;
      }

      id = R.id.option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, R.id.option_container);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, R.id.question_container);
      if (questionContainer == null) {
        break missingId;
      }

      // The tv_0 to tv_6 lookups run in numeric order. If tv_3 and tv_5 are both absent, id holds
      // tv_3 when the break happens, and only tv_3 is reported.
      id = R.id.tv_0;
      RegularTextView tv0 = ViewBindings.findChildViewById(rootView, R.id.tv_0);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      RegularTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      RegularTextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv_2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      RegularTextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv_3);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      RegularTextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv_4);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      RegularTextView tv5 = ViewBindings.findChildViewById(rootView, R.id.tv_5);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      RegularTextView tv6 = ViewBindings.findChildViewById(rootView, R.id.tv_6);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, R.id.tv_continue);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_current_q;
      RegularTextView tvCurrentQ = ViewBindings.findChildViewById(rootView, R.id.tv_current_q);
      if (tvCurrentQ == null) {
        break missingId;
      }

      id = R.id.tv_question;
      RegularTextView tvQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_question);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_next;
      RegularTextView tvQuestionNext = ViewBindings.findChildViewById(rootView, R.id.tv_question_next);
      if (tvQuestionNext == null) {
        break missingId;
      }

      id = R.id.tv_question_next1;
      RegularTextView tvQuestionNext1 = ViewBindings.findChildViewById(rootView, R.id.tv_question_next1);
      if (tvQuestionNext1 == null) {
        break missingId;
      }

      id = R.id.tv_question_prev;
      RegularTextView tvQuestionPrev = ViewBindings.findChildViewById(rootView, R.id.tv_question_prev);
      if (tvQuestionPrev == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      RegularTextView tvStage = ViewBindings.findChildViewById(rootView, R.id.tv_stage);
      if (tvStage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as activityAssessment.
      return new AsxPartLongSymptomsFragBinding((LinearLayout) rootView, activityAssessment,
          bottomQuestionContainer, containerBottom, continueContainer, highlightedQuestionContainer,
          optionContainer, questionContainer, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tvContinue,
          tvCurrentQ, tvQuestion, tvQuestionNext, tvQuestionNext1, tvQuestionPrev, tvStage);
    }
    // getResourceName turns the int ID into its readable package:type/name form for the message,
    // for example one ending in id/tv_stage.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
    // promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
