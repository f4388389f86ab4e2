/*
 * Holds direct references to the views of the digits-backwards layout, so callers can reach them
 * without repeated ID lookups. inflate creates the layout from its resource and passes the result
 * to bind. bind finds every required child by ID and stops at the first one that is absent,
 * reporting it by resource name; otherwise it builds the holder through the private constructor.
 * The root is stored twice, as rootView for getRoot and as activityAssessment. All fields are
 * final, so nothing changes after construction.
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

public final class AsxPartDigitsBackwardsFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root to this field instead of searching the children
   * for it.
   */
  @NonNull
  public final LinearLayout activityAssessment;

  @NonNull
  public final LinearLayout bottomQuestionContainer;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RelativeLayout continueContainer;

  /**
   * Its type is checked only by the implicit cast when bind assigns the lookup result.
   */
  @NonNull
  public final TwoOptionQuestionLine digitsBackwardsResult;

  @NonNull
  public final LinearLayout highlightedQuestionContainer;

  @NonNull
  public final LinearLayout normalAbnormalContainer;

  @NonNull
  public final RelativeLayout playContainer;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RegularTextView tvBaselineScore;

  @NonNull
  public final RegularTextView tvChangeQuesList;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularTextView tvCurrentQ;

  @NonNull
  public final RegularTextView tvCurrentScore;

  @NonNull
  public final RegularTextView tvNormalAbnormal;

  @NonNull
  public final RegularTextView tvPlay;

  @NonNull
  public final RegularTextView tvQuestion;

  @NonNull
  public final RegularTextView tvQuestionNext;

  @NonNull
  public final RegularTextView tvQuestionPrev;

  @NonNull
  public final RegularTextView tvQuestionSub;

  @NonNull
  public final RegularTextView tvScoreChange;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each child
   * view.
   */
  private AsxPartDigitsBackwardsFragBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAssessment, @NonNull LinearLayout bottomQuestionContainer,
      @NonNull RelativeLayout containerBottom, @NonNull RelativeLayout continueContainer,
      @NonNull TwoOptionQuestionLine digitsBackwardsResult,
      @NonNull LinearLayout highlightedQuestionContainer,
      @NonNull LinearLayout normalAbnormalContainer, @NonNull RelativeLayout playContainer,
      @NonNull LinearLayout pointsContainer, @NonNull LinearLayout questionContainer,
      @NonNull RegularTextView tvBaselineScore, @NonNull RegularTextView tvChangeQuesList,
      @NonNull RegularTextView tvContinue, @NonNull RegularTextView tvCurrentQ,
      @NonNull RegularTextView tvCurrentScore, @NonNull RegularTextView tvNormalAbnormal,
      @NonNull RegularTextView tvPlay, @NonNull RegularTextView tvQuestion,
      @NonNull RegularTextView tvQuestionNext, @NonNull RegularTextView tvQuestionPrev,
      @NonNull RegularTextView tvQuestionSub, @NonNull RegularTextView tvScoreChange) {
    this.rootView = rootView;
    this.activityAssessment = activityAssessment;
    this.bottomQuestionContainer = bottomQuestionContainer;
    this.containerBottom = containerBottom;
    this.continueContainer = continueContainer;
    this.digitsBackwardsResult = digitsBackwardsResult;
    this.highlightedQuestionContainer = highlightedQuestionContainer;
    this.normalAbnormalContainer = normalAbnormalContainer;
    this.playContainer = playContainer;
    this.pointsContainer = pointsContainer;
    this.questionContainer = questionContainer;
    this.tvBaselineScore = tvBaselineScore;
    this.tvChangeQuesList = tvChangeQuesList;
    this.tvContinue = tvContinue;
    this.tvCurrentQ = tvCurrentQ;
    this.tvCurrentScore = tvCurrentScore;
    this.tvNormalAbnormal = tvNormalAbnormal;
    this.tvPlay = tvPlay;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNext = tvQuestionNext;
    this.tvQuestionPrev = tvQuestionPrev;
    this.tvQuestionSub = tvQuestionSub;
    this.tvScoreChange = tvScoreChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static AsxPartDigitsBackwardsFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartDigitsBackwardsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.asx_part_digits_backwards_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned holder refers to views that are already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static AsxPartDigitsBackwardsFragBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // Each lookup sets id first, so when a break leaves this block, id holds the ID that was not
    // found. A successful pass returns from inside the block and never reaches the code after it.
    missingId: {
      // The root counts as found, so it gets no lookup and no null check.
      LinearLayout activityAssessment = (LinearLayout) rootView;

      id = R.id.bottom_question_container;
      // The lookup searches the children of rootView, and the generic result is cast to the
      // declared type on assignment. A view with the right ID but the wrong class therefore throws
      // ClassCastException rather than breaking out.
      LinearLayout bottomQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomQuestionContainer == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.continue_container;
      RelativeLayout continueContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueContainer == null) {
        break missingId;
      }

      id = R.id.digits_backwards_result;
      TwoOptionQuestionLine digitsBackwardsResult = ViewBindings.findChildViewById(rootView, id);
      if (digitsBackwardsResult == null) {
        break missingId;
      }

      id = R.id.highlighted_question_container;
      LinearLayout highlightedQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightedQuestionContainer == null) {
        break missingId;
      }

      id = R.id.normal_abnormal_container;
      LinearLayout normalAbnormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalAbnormalContainer == null) {
        break missingId;
      }

      id = R.id.play_container;
      RelativeLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.points_container;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.tv_baseline_score;
      RegularTextView tvBaselineScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBaselineScore == null) {
        break missingId;
      }

      id = R.id.tv_change_ques_list;
      RegularTextView tvChangeQuesList = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeQuesList == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_current_q;
      RegularTextView tvCurrentQ = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentQ == null) {
        break missingId;
      }

      id = R.id.tv_current_score;
      RegularTextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tv_normal_abnormal;
      RegularTextView tvNormalAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_play;
      RegularTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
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

      id = R.id.tv_question_prev;
      RegularTextView tvQuestionPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPrev == null) {
        break missingId;
      }

      id = R.id.tv_question_sub;
      RegularTextView tvQuestionSub = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSub == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means all 21 lookups succeeded.
      id = R.id.tv_score_change;
      RegularTextView tvScoreChange = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreChange == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as activityAssessment.
      return new AsxPartDigitsBackwardsFragBinding((LinearLayout) rootView, activityAssessment,
          bottomQuestionContainer, containerBottom, continueContainer, digitsBackwardsResult,
          highlightedQuestionContainer, normalAbnormalContainer, playContainer, pointsContainer,
          questionContainer, tvBaselineScore, tvChangeQuesList, tvContinue, tvCurrentQ,
          tvCurrentScore, tvNormalAbnormal, tvPlay, tvQuestion, tvQuestionNext, tvQuestionPrev,
          tvQuestionSub, tvScoreChange);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing tv_play is
    // reported with a name ending in :id/tv_play.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException with this message, not as a null field. A
    // layout edit that drops or renames one of these IDs therefore fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
