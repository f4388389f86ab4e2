/*
 * Binds the assessment_detail layout, a RelativeLayout root holding the views of an assessment
 * detail form. It covers player and team selectors, competition and round choices, date and time,
 * quarter and time-in-quarter, a jersey-number input, assessor and comment texts, and an included
 * bottom container. bind resolves 33 ids one after another and stops at the first that is absent,
 * reporting its resource name in an exception. Only after every lookup succeeds does it call the
 * private constructor, which copies each view into a final public field. Both inflate overloads
 * produce the root and then defer to bind, so every path to an instance goes through these checks.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.SpinnerFromEnum;

public final class AssessmentDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularTextView asxSelectPlayer;

  @NonNull
  public final RelativeLayout asxSelectPlayerContainer;

  @NonNull
  public final RegularTextView asxSelectTeam;

  @NonNull
  public final RelativeLayout asxSelectTeamContainer;

  @NonNull
  public final LinearLayout containerAflCompetition;

  @NonNull
  public final LinearLayout containerAflRound;

  /**
   * Unlike the other fields this holds a nested binding object, built from the included view, so
   * that container's own children are reached through its fields.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final RelativeLayout containerDate;

  @NonNull
  public final LinearLayout containerPlayerNumber;

  @NonNull
  public final RelativeLayout containerTime;

  @NonNull
  public final LinearLayout containerTimeInQuarter;

  @NonNull
  public final ImageView eventSelectTeamNarrow;

  @NonNull
  public final LinearLayout matchTypeContainer;

  @NonNull
  public final LinearLayout quarterContainer;

  /**
   * The two SpinnerFromEnum fields are the only spinners bound here, one for the round and one for
   * time within a quarter.
   */
  @NonNull
  public final SpinnerFromEnum spinnerAflRound;

  @NonNull
  public final SpinnerFromEnum spinnerTimeInQ;

  /**
   * The only RegularEditText among the fields, and so the one bound view typed as a text input.
   */
  @NonNull
  public final RegularEditText textInputPlayerJerseyNumber;

  @NonNull
  public final RegularTextView tvAssessor;

  @NonNull
  public final RegularTextView tvComments;

  @NonNull
  public final RegularTextView tvCompAfl;

  @NonNull
  public final RegularTextView tvCompAflw;

  @NonNull
  public final RegularTextView tvCompVfl;

  @NonNull
  public final RegularTextView tvCompVflw;

  @NonNull
  public final RegularTextView tvDate;

  @NonNull
  public final RegularTextView tvE1;

  @NonNull
  public final RegularTextView tvE2;

  @NonNull
  public final RegularTextView tvGame;

  @NonNull
  public final RegularTextView tvPractice;

  @NonNull
  public final RegularTextView tvQ1;

  @NonNull
  public final RegularTextView tvQ2;

  @NonNull
  public final RegularTextView tvQ3;

  @NonNull
  public final RegularTextView tvQ4;

  @NonNull
  public final RegularTextView tvTime;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   * The parameter order must stay in step with the call at the end of bind, because neighbouring
   * arguments share types and a swap would still compile.
   */
  private AssessmentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularTextView asxSelectPlayer,
      @NonNull RelativeLayout asxSelectPlayerContainer, @NonNull RegularTextView asxSelectTeam,
      @NonNull RelativeLayout asxSelectTeamContainer,
      @NonNull LinearLayout containerAflCompetition, @NonNull LinearLayout containerAflRound,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull RelativeLayout containerDate, @NonNull LinearLayout containerPlayerNumber,
      @NonNull RelativeLayout containerTime, @NonNull LinearLayout containerTimeInQuarter,
      @NonNull ImageView eventSelectTeamNarrow, @NonNull LinearLayout matchTypeContainer,
      @NonNull LinearLayout quarterContainer, @NonNull SpinnerFromEnum spinnerAflRound,
      @NonNull SpinnerFromEnum spinnerTimeInQ,
      @NonNull RegularEditText textInputPlayerJerseyNumber, @NonNull RegularTextView tvAssessor,
      @NonNull RegularTextView tvComments, @NonNull RegularTextView tvCompAfl,
      @NonNull RegularTextView tvCompAflw, @NonNull RegularTextView tvCompVfl,
      @NonNull RegularTextView tvCompVflw, @NonNull RegularTextView tvDate,
      @NonNull RegularTextView tvE1, @NonNull RegularTextView tvE2,
      @NonNull RegularTextView tvGame, @NonNull RegularTextView tvPractice,
      @NonNull RegularTextView tvQ1, @NonNull RegularTextView tvQ2,
      @NonNull RegularTextView tvQ3, @NonNull RegularTextView tvQ4,
      @NonNull RegularTextView tvTime) {
    this.rootView = rootView;
    this.asxSelectPlayer = asxSelectPlayer;
    this.asxSelectPlayerContainer = asxSelectPlayerContainer;
    this.asxSelectTeam = asxSelectTeam;
    this.asxSelectTeamContainer = asxSelectTeamContainer;
    this.containerAflCompetition = containerAflCompetition;
    this.containerAflRound = containerAflRound;
    this.containerBottom = containerBottom;
    this.containerDate = containerDate;
    this.containerPlayerNumber = containerPlayerNumber;
    this.containerTime = containerTime;
    this.containerTimeInQuarter = containerTimeInQuarter;
    this.eventSelectTeamNarrow = eventSelectTeamNarrow;
    this.matchTypeContainer = matchTypeContainer;
    this.quarterContainer = quarterContainer;
    this.spinnerAflRound = spinnerAflRound;
    this.spinnerTimeInQ = spinnerTimeInQ;
    this.textInputPlayerJerseyNumber = textInputPlayerJerseyNumber;
    this.tvAssessor = tvAssessor;
    this.tvComments = tvComments;
    this.tvCompAfl = tvCompAfl;
    this.tvCompAflw = tvCompAflw;
    this.tvCompVfl = tvCompVfl;
    this.tvCompVflw = tvCompVflw;
    this.tvDate = tvDate;
    this.tvE1 = tvE1;
    this.tvE2 = tvE2;
    this.tvGame = tvGame;
    this.tvPractice = tvPractice;
    this.tvQ1 = tvQ1;
    this.tvQ2 = tvQ2;
    this.tvQ3 = tvQ3;
    this.tvQ4 = tvQ4;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so inflating and then reading getRoot yields the
    // view that was inflated.
    return rootView;
  }

  @NonNull
  public static AssessmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root without a parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, and attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.assessment_detail, parent, false);
    // If attachToParent is true the parent must not be null, or addView throws before any view is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Every step below writes id before calling findChildViewById, so breaking out leaves id on
    // the first missing view in this order. For example, if tv_date and tv_time are both absent,
    // tv_date is reported.
    missingId: {
      // The player selector text is checked first, so a layout without it fails before any other
      // view is examined.
      id = R.id.asx_select_player;
      RegularTextView asxSelectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (asxSelectPlayer == null) {
        break missingId;
      }

      id = R.id.asx_select_player_container;
      RelativeLayout asxSelectPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (asxSelectPlayerContainer == null) {
        break missingId;
      }

      id = R.id.asx_select_team;
      RegularTextView asxSelectTeam = ViewBindings.findChildViewById(rootView, id);
      if (asxSelectTeam == null) {
        break missingId;
      }

      id = R.id.asx_select_team_container;
      RelativeLayout asxSelectTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (asxSelectTeamContainer == null) {
        break missingId;
      }

      id = R.id.container_afl_competition;
      LinearLayout containerAflCompetition = ViewBindings.findChildViewById(rootView, id);
      if (containerAflCompetition == null) {
        break missingId;
      }

      id = R.id.container_afl_round;
      LinearLayout containerAflRound = ViewBindings.findChildViewById(rootView, id);
      if (containerAflRound == null) {
        break missingId;
      }

      // The bottom container is looked up as a plain View because its children are bound by
      // another class.
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // Runs before the lookups further down, so any exception from the nested bind surfaces ahead
      // of a missing id that comes later in the list.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.container_date;
      RelativeLayout containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.container_player_number;
      LinearLayout containerPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayerNumber == null) {
        break missingId;
      }

      id = R.id.container_time;
      RelativeLayout containerTime = ViewBindings.findChildViewById(rootView, id);
      if (containerTime == null) {
        break missingId;
      }

      id = R.id.container_time_in_quarter;
      LinearLayout containerTimeInQuarter = ViewBindings.findChildViewById(rootView, id);
      if (containerTimeInQuarter == null) {
        break missingId;
      }

      // The one ImageView in this binding is looked up here and must be present like the others.
      id = R.id.event_select_team_narrow;
      ImageView eventSelectTeamNarrow = ViewBindings.findChildViewById(rootView, id);
      if (eventSelectTeamNarrow == null) {
        break missingId;
      }

      id = R.id.match_type_container;
      LinearLayout matchTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchTypeContainer == null) {
        break missingId;
      }

      id = R.id.quarter_container;
      LinearLayout quarterContainer = ViewBindings.findChildViewById(rootView, id);
      if (quarterContainer == null) {
        break missingId;
      }

      id = R.id.spinner_afl_round;
      SpinnerFromEnum spinnerAflRound = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAflRound == null) {
        break missingId;
      }

      id = R.id.spinner_time_in_q;
      SpinnerFromEnum spinnerTimeInQ = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeInQ == null) {
        break missingId;
      }

      // The jersey-number field is resolved by id just like the text views; its edit-text type
      // comes only from the declared variable.
      id = R.id.text_input_player_jersey_number;
      RegularEditText textInputPlayerJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputPlayerJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tv_assessor;
      RegularTextView tvAssessor = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessor == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      RegularTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      // The four competition text views are checked in the order afl, aflw, vfl, vflw, which is
      // the order in which a missing one would be reported.
      id = R.id.tv_comp_afl;
      RegularTextView tvCompAfl = ViewBindings.findChildViewById(rootView, id);
      if (tvCompAfl == null) {
        break missingId;
      }

      id = R.id.tv_comp_aflw;
      RegularTextView tvCompAflw = ViewBindings.findChildViewById(rootView, id);
      if (tvCompAflw == null) {
        break missingId;
      }

      id = R.id.tv_comp_vfl;
      RegularTextView tvCompVfl = ViewBindings.findChildViewById(rootView, id);
      if (tvCompVfl == null) {
        break missingId;
      }

      id = R.id.tv_comp_vflw;
      RegularTextView tvCompVflw = ViewBindings.findChildViewById(rootView, id);
      if (tvCompVflw == null) {
        break missingId;
      }

      id = R.id.tv_date;
      RegularTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // tv_e1 and tv_e2 are required like every other id, so a layout lacking either fails to
      // bind.
      id = R.id.tv_e1;
      RegularTextView tvE1 = ViewBindings.findChildViewById(rootView, id);
      if (tvE1 == null) {
        break missingId;
      }

      id = R.id.tv_e2;
      RegularTextView tvE2 = ViewBindings.findChildViewById(rootView, id);
      if (tvE2 == null) {
        break missingId;
      }

      id = R.id.tv_game;
      RegularTextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      RegularTextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      // The four quarter text views are looked up in order q1 to q4, so the lowest-numbered
      // missing one is named in the error.
      id = R.id.tv_q1;
      RegularTextView tvQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ1 == null) {
        break missingId;
      }

      id = R.id.tv_q2;
      RegularTextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ2 == null) {
        break missingId;
      }

      id = R.id.tv_q3;
      RegularTextView tvQ3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ3 == null) {
        break missingId;
      }

      id = R.id.tv_q4;
      RegularTextView tvQ4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ4 == null) {
        break missingId;
      }

      // The last of the 33 lookups; passing it means every required view exists.
      id = R.id.tv_time;
      RegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Receives the nested binding rather than the raw bottom view, and casts the root, so a root
      // that is not a RelativeLayout throws ClassCastException here even when every child was
      // found.
      return new AssessmentDetailBinding((RelativeLayout) rootView, asxSelectPlayer,
          asxSelectPlayerContainer, asxSelectTeam, asxSelectTeamContainer, containerAflCompetition,
          containerAflRound, binding_containerBottom, containerDate, containerPlayerNumber,
          containerTime, containerTimeInQuarter, eventSelectTeamNarrow, matchTypeContainer,
          quarterContainer, spinnerAflRound, spinnerTimeInQ, textInputPlayerJerseyNumber, tvAssessor,
          tvComments, tvCompAfl, tvCompAflw, tvCompVfl, tvCompVflw, tvDate, tvE1, tvE2, tvGame,
          tvPractice, tvQ1, tvQ2, tvQ3, tvQ4, tvTime);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers of bind and inflate see
    // this exception type for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
