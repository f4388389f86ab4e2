/*
 * Collects references to the views of the head_or_neck_injury layout: a LinearLayout root, five
 * more container layouts and nine RegularTextViews. Inflating always ends in bind, which reads the
 * root once as activityAssessment and then looks up the other fourteen views by id in a fixed
 * order. The first lookup that returns null stops the search, and its id is turned into a resource
 * name for a NullPointerException. A layout missing several views therefore reports only the
 * earliest one in that order. Every field is final and set once in the private constructor.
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

public final class HeadOrNeckInjuryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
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
  public final LinearLayout questionContainer;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularTextView tvCurrentQ;

  @NonNull
  public final RegularTextView tvHeader;

  @NonNull
  public final RegularTextView tvHeaderSub;

  @NonNull
  public final RegularTextView tvNo;

  @NonNull
  public final RegularTextView tvQuestion;

  @NonNull
  public final RegularTextView tvQuestionNext;

  @NonNull
  public final RegularTextView tvQuestionPrev;

  @NonNull
  public final RegularTextView tvYes;

  /**
   * Parameters arrive in the order bind collects them; rootView and activityAssessment receive the
   * same view.
   */
  private HeadOrNeckInjuryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAssessment, @NonNull LinearLayout bottomQuestionContainer,
      @NonNull RelativeLayout containerBottom, @NonNull RelativeLayout continueContainer,
      @NonNull LinearLayout highlightedQuestionContainer, @NonNull LinearLayout questionContainer,
      @NonNull RegularTextView tvContinue, @NonNull RegularTextView tvCurrentQ,
      @NonNull RegularTextView tvHeader, @NonNull RegularTextView tvHeaderSub,
      @NonNull RegularTextView tvNo, @NonNull RegularTextView tvQuestion,
      @NonNull RegularTextView tvQuestionNext, @NonNull RegularTextView tvQuestionPrev,
      @NonNull RegularTextView tvYes) {
    this.rootView = rootView;
    this.activityAssessment = activityAssessment;
    this.bottomQuestionContainer = bottomQuestionContainer;
    this.containerBottom = containerBottom;
    this.continueContainer = continueContainer;
    this.highlightedQuestionContainer = highlightedQuestionContainer;
    this.questionContainer = questionContainer;
    this.tvContinue = tvContinue;
    this.tvCurrentQ = tvCurrentQ;
    this.tvHeader = tvHeader;
    this.tvHeaderSub = tvHeaderSub;
    this.tvNo = tvNo;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNext = tvQuestionNext;
    this.tvQuestionPrev = tvQuestionPrev;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadOrNeckInjuryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadOrNeckInjuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params. Attaching is then done by addView, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.head_or_neck_injury, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind; inflate only creates and optionally attaches the root.
    return bind(root);
  }

  @NonNull
  public static HeadOrNeckInjuryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so id is not yet set here; the cast still throws
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout activityAssessment = (LinearLayout) rootView;

      // From here each id is written before its lookup, so on a break id holds the missing view's
      // id. For example, if tv_header_sub is absent, the lookups from bottom_question_container
      // through tv_header succeed and the exception names tv_header_sub.
      id = R.id.bottom_question_container;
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

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, R.id.question_container);
      if (questionContainer == null) {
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

      id = R.id.tv_header;
      RegularTextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tv_header);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_sub;
      RegularTextView tvHeaderSub = ViewBindings.findChildViewById(rootView, R.id.tv_header_sub);
      if (tvHeaderSub == null) {
        break missingId;
      }

      id = R.id.tv_no;
      RegularTextView tvNo = ViewBindings.findChildViewById(rootView, R.id.tv_no);
      if (tvNo == null) {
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

      id = R.id.tv_question_prev;
      RegularTextView tvQuestionPrev = ViewBindings.findChildViewById(rootView, R.id.tv_question_prev);
      if (tvQuestionPrev == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      RegularTextView tvYes = ViewBindings.findChildViewById(rootView, R.id.tv_yes);
      if (tvYes == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups returned non-null views, which is what lets
      // every field be declared NonNull.
      return new HeadOrNeckInjuryBinding((LinearLayout) rootView, activityAssessment,
          bottomQuestionContainer, containerBottom, continueContainer, highlightedQuestionContainer,
          questionContainer, tvContinue, tvCurrentQ, tvHeader, tvHeaderSub, tvNo, tvQuestion,
          tvQuestionNext, tvQuestionPrev, tvYes);
    }
    // Only reached through a break, so id always holds the id assigned just before a failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
