/*
 * Gives typed access to the word-selection screen's views: its containers, score and trial labels,
 * and ten word buttons. Callers get an instance either from inflate, which builds the view tree
 * from the layout and then calls bind, or by calling bind on a tree they already have. bind looks
 * up each required id in a fixed order and fails on the first one it cannot find. Once built, the
 * object holds only final references, so the binding reflects the tree it was created from and
 * nothing else.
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

/**
 * Every field is final and non-null once the constructor has run, because bind only calls the
 * constructor after all 26 child lookups have succeeded.
 */
public final class AsxPartImmediateMemoryWordSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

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
  public final RegularTextView tvChangeWordList;

  @NonNull
  public final RegularTextView tvCurrentScore;

  @NonNull
  public final RegularTextView tvMonthsinrevers;

  @NonNull
  public final RegularTextView tvNextTrial;

  @NonNull
  public final RegularTextView tvNoAnswersCorrect;

  @NonNull
  public final RegularTextView tvNormalAbnormal;

  @NonNull
  public final RegularTextView tvPoint;

  @NonNull
  public final RegularTextView tvPrevTrial;

  @NonNull
  public final RegularTextView tvScoreChange;

  @NonNull
  public final RegularTextView tvTrial;

  /**
   * The ten word buttons are separate fields, not an array, so code that handles all of them must
   * name each one.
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
   * Parameters follow the fields' sorted order, so tvWord10 comes between tvWord1 and tvWord2; a
   * positional call must keep that order or buttons end up on the wrong fields.
   */
  private AsxPartImmediateMemoryWordSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull LinearLayout normalAbnormalContainer,
      @NonNull RelativeLayout patientRemeberContainer, @NonNull LinearLayout pointsContainer,
      @NonNull RelativeLayout topContainer, @NonNull RegularTextView tvBaselineScore,
      @NonNull RegularTextView tvChangeWordList, @NonNull RegularTextView tvCurrentScore,
      @NonNull RegularTextView tvMonthsinrevers, @NonNull RegularTextView tvNextTrial,
      @NonNull RegularTextView tvNoAnswersCorrect, @NonNull RegularTextView tvNormalAbnormal,
      @NonNull RegularTextView tvPoint, @NonNull RegularTextView tvPrevTrial,
      @NonNull RegularTextView tvScoreChange, @NonNull RegularTextView tvTrial,
      @NonNull Button tvWord1, @NonNull Button tvWord10, @NonNull Button tvWord2,
      @NonNull Button tvWord3, @NonNull Button tvWord4, @NonNull Button tvWord5,
      @NonNull Button tvWord6, @NonNull Button tvWord7, @NonNull Button tvWord8,
      @NonNull Button tvWord9) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.normalAbnormalContainer = normalAbnormalContainer;
    this.patientRemeberContainer = patientRemeberContainer;
    this.pointsContainer = pointsContainer;
    this.topContainer = topContainer;
    this.tvBaselineScore = tvBaselineScore;
    this.tvChangeWordList = tvChangeWordList;
    this.tvCurrentScore = tvCurrentScore;
    this.tvMonthsinrevers = tvMonthsinrevers;
    this.tvNextTrial = tvNextTrial;
    this.tvNoAnswersCorrect = tvNoAnswersCorrect;
    this.tvNormalAbnormal = tvNormalAbnormal;
    this.tvPoint = tvPoint;
    this.tvPrevTrial = tvPrevTrial;
    this.tvScoreChange = tvScoreChange;
    this.tvTrial = tvTrial;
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

  @NonNull
  public static AsxPartImmediateMemoryWordSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartImmediateMemoryWordSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attach is false so that
    // the inflater returns the inflated view itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.asx_part_immediate_memory_word_select, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching happens before bind, a layout missing a required id is already in the
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate, as long as the
   * root is a RelativeLayout and every required id is present below it.
   */
  @NonNull
  public static AsxPartImmediateMemoryWordSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of the labeled block, skipping the constructor and landing on
    // the error code below with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was missing;
      // if both main_view and tv_trial are absent, only main_view is reported.
      id = R.id.main_view;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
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

      id = R.id.tv_change_word_list;
      RegularTextView tvChangeWordList = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWordList == null) {
        break missingId;
      }

      id = R.id.tv_current_score;
      RegularTextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tv_monthsinrevers;
      RegularTextView tvMonthsinrevers = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthsinrevers == null) {
        break missingId;
      }

      id = R.id.tv_next_trial;
      RegularTextView tvNextTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTrial == null) {
        break missingId;
      }

      id = R.id.tv_no_answers_correct;
      RegularTextView tvNoAnswersCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnswersCorrect == null) {
        break missingId;
      }

      id = R.id.tv_normal_abnormal;
      RegularTextView tvNormalAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RegularTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_prev_trial;
      RegularTextView tvPrevTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevTrial == null) {
        break missingId;
      }

      id = R.id.tv_score_change;
      RegularTextView tvScoreChange = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreChange == null) {
        break missingId;
      }

      id = R.id.tv_trial;
      RegularTextView tvTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial == null) {
        break missingId;
      }

      id = R.id.tv_word1;
      Button tvWord1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord1 == null) {
        break missingId;
      }

      // Lookups run in the same sorted order as the constructor parameters, so tv_word10 is
      // checked right after tv_word1.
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new AsxPartImmediateMemoryWordSelectBinding((RelativeLayout) rootView, mainView,
          normalAbnormalContainer, patientRemeberContainer, pointsContainer, topContainer,
          tvBaselineScore, tvChangeWordList, tvCurrentScore, tvMonthsinrevers, tvNextTrial,
          tvNoAnswersCorrect, tvNormalAbnormal, tvPoint, tvPrevTrial, tvScoreChange, tvTrial,
          tvWord1, tvWord10, tvWord2, tvWord3, tvWord4, tvWord5, tvWord6, tvWord7, tvWord8, tvWord9);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
