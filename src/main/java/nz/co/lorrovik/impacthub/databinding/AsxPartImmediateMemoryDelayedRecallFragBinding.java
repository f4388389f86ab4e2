/*
 * Holds typed references to the views of the asx_part_immediate_memory_delayed_recall_frag layout,
 * so callers reach them as fields instead of repeating ID lookups. Both inflate overloads end in
 * bind, which checks that all twenty-two required descendant views exist before it calls the
 * private constructor, so a returned instance never holds a null field. If any view is absent,
 * binding throws a NullPointerException naming that ID, and the root must be a RelativeLayout. All
 * fields are final, so an instance stays tied to one inflated hierarchy.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class AsxPartImmediateMemoryDelayedRecallFragBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It stays private and is reached only through getRoot, which is
   * the view callers attach or display.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the fields below are descendants of rootView that bind finds by ID. Each is non-null
   * by construction, because bind throws before the constructor runs if any lookup fails.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final LinearLayout normalAbnormalContainer;

  @NonNull
  public final RelativeLayout patientRemeberContainer;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final RegularTextView tvBaselineScore;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularTextView tvCurrentScore;

  @NonNull
  public final RegularTextView tvNoCorrAns;

  @NonNull
  public final RegularTextView tvNormalAbnormal;

  @NonNull
  public final RegularTextView tvQuestion;

  @NonNull
  public final RegularTextView tvScoreChange;

  /**
   * The ten word Buttons are separate fields, not an array, so code that walks them as a sequence
   * must list them itself. Their declaration order puts tvWord10 right after tvWord1.
   */
  @NonNull
  public final Button tvWord1;

  @NonNull
  public final Button tvWord10;

  @NonNull
  public final Button tvWord2;

  @NonNull
  public final Button tvWord3;

  @NonNull
  public final Button tvWord4;

  @NonNull
  public final Button tvWord5;

  @NonNull
  public final Button tvWord6;

  @NonNull
  public final Button tvWord7;

  @NonNull
  public final Button tvWord8;

  @NonNull
  public final Button tvWord9;

  /**
   * The arguments are positional and many share a type. Swapping two Button or RegularTextView
   * arguments still compiles but wires the wrong view into a field, so this order must match the
   * call at the end of bind.
   */
  private AsxPartImmediateMemoryDelayedRecallFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull LinearLayout normalAbnormalContainer,
      @NonNull RelativeLayout patientRemeberContainer, @NonNull LinearLayout pointsContainer,
      @NonNull RelativeLayout topContainer, @NonNull RegularTextView tvBaselineScore,
      @NonNull RegularTextView tvContinue, @NonNull RegularTextView tvCurrentScore,
      @NonNull RegularTextView tvNoCorrAns, @NonNull RegularTextView tvNormalAbnormal,
      @NonNull RegularTextView tvQuestion, @NonNull RegularTextView tvScoreChange,
      @NonNull Button tvWord1, @NonNull Button tvWord10, @NonNull Button tvWord2,
      @NonNull Button tvWord3, @NonNull Button tvWord4, @NonNull Button tvWord5,
      @NonNull Button tvWord6, @NonNull Button tvWord7, @NonNull Button tvWord8,
      @NonNull Button tvWord9) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.normalAbnormalContainer = normalAbnormalContainer;
    this.patientRemeberContainer = patientRemeberContainer;
    this.pointsContainer = pointsContainer;
    this.topContainer = topContainer;
    this.tvBaselineScore = tvBaselineScore;
    this.tvContinue = tvContinue;
    this.tvCurrentScore = tvCurrentScore;
    this.tvNoCorrAns = tvNoCorrAns;
    this.tvNormalAbnormal = tvNormalAbnormal;
    this.tvQuestion = tvQuestion;
    this.tvScoreChange = tvScoreChange;
    this.tvWord1 = tvWord1;
    this.tvWord10 = tvWord10;
    this.tvWord2 = tvWord2;
    this.tvWord3 = tvWord3;
    this.tvWord4 = tvWord4;
    this.tvWord5 = tvWord5;
    this.tvWord6 = tvWord6;
    this.tvWord7 = tvWord7;
    this.tvWord8 = tvWord8;
    this.tvWord9 = tvWord9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. Add it to a parent yourself, or use the three-argument overload.
   */
  @NonNull
  public static AsxPartImmediateMemoryDelayedRecallFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so the root's layout params suit that parent,
   * and the inflater is told not to attach. Attaching is done separately below, so bind always
   * receives the layout's own root rather than the parent.
   */
  @NonNull
  public static AsxPartImmediateMemoryDelayedRecallFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asx_part_immediate_memory_delayed_recall_frag, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException here. The view is
    // added before binding, so if bind then fails, the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartImmediateMemoryDelayedRecallFragBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below. id is
    // reassigned before each lookup, so it always names the view that just failed.
    missingId: {
      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.normal_abnormal_container;
      LinearLayout normalAbnormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalAbnormalContainer == null) {
        break missingId;
      }

      id = R.id.patient_remeber_container;
      RelativeLayout patientRemeberContainer = ViewBindings.findChildViewById(rootView, id);
      if (patientRemeberContainer == null) {
        break missingId;
      }

      id = R.id.points_container;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_baseline_score;
      RegularTextView tvBaselineScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBaselineScore == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_current_score;
      RegularTextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tv_no_corr_ans;
      RegularTextView tvNoCorrAns = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCorrAns == null) {
        break missingId;
      }

      id = R.id.tv_normal_abnormal;
      RegularTextView tvNormalAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_question;
      RegularTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_score_change;
      RegularTextView tvScoreChange = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreChange == null) {
        break missingId;
      }

      id = R.id.tv_word1;
      Button tvWord1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord1 == null) {
        break missingId;
      }

      // tv_word10 is checked right after tv_word1 and before tv_word2. If tv_word2 and tv_word10
      // are both absent, the error names tv_word10.
      id = R.id.tv_word10;
      Button tvWord10 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord10 == null) {
        break missingId;
      }

      id = R.id.tv_word2;
      Button tvWord2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord2 == null) {
        break missingId;
      }

      id = R.id.tv_word3;
      Button tvWord3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord3 == null) {
        break missingId;
      }

      id = R.id.tv_word4;
      Button tvWord4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord4 == null) {
        break missingId;
      }

      id = R.id.tv_word5;
      Button tvWord5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord5 == null) {
        break missingId;
      }

      id = R.id.tv_word6;
      Button tvWord6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord6 == null) {
        break missingId;
      }

      id = R.id.tv_word7;
      Button tvWord7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord7 == null) {
        break missingId;
      }

      id = R.id.tv_word8;
      Button tvWord8 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord8 == null) {
        break missingId;
      }

      id = R.id.tv_word9;
      Button tvWord9 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord9 == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has succeeded. A root of another type
      // therefore fails with a ClassCastException, not the missing-view error.
      return new AsxPartImmediateMemoryDelayedRecallFragBinding((RelativeLayout) rootView,
          bottomContainer, normalAbnormalContainer, patientRemeberContainer, pointsContainer,
          topContainer, tvBaselineScore, tvContinue, tvCurrentScore, tvNoCorrAns, tvNormalAbnormal,
          tvQuestion, tvScoreChange, tvWord1, tvWord10, tvWord2, tvWord3, tvWord4, tvWord5, tvWord6,
          tvWord7, tvWord8, tvWord9);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example,
    // when the tv_word3 Button is absent, the message ends in id/tv_word3 rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
