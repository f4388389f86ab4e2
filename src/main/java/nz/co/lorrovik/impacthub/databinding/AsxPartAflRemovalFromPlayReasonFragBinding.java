/*
 * Gives typed access to the views of the layout
 * R.layout.asx_part_afl_removal_from_play_reason_frag, so callers do not have to look each one up
 * themselves. The static inflate methods build the view tree from that layout and hand its top
 * view to bind. bind looks up 72 child views by id, one after another, and either returns a new
 * instance holding all of them or throws NullPointerException naming the first id it could not
 * find. The private constructor only stores those views in final fields, and getRoot returns the
 * top view, so an instance never changes after bind returns.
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
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * Meets the ViewBinding contract by returning from getRoot the RelativeLayout that bind received.
 * Sixteen question blocks share one four-field shape: a RelativeLayout named ...Layout, a
 * RadioGroupFromEnum named ...Options, a LinearLayout named ...OptionsLayout and a
 * TwoOptionQuestionLine named ...OrNot. The other eight fields are single views. Every field is
 * non-null once construction succeeds, because bind never reaches the constructor when a lookup
 * returns null.
 */
public final class AsxPartAflRemovalFromPlayReasonFragBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot; it is the same object bind
   * received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Opens the behaviour change block and is found in bind under R.id.behaviour_change_layout. Like
   * every ...Layout block field it is typed RelativeLayout, so the layout must put that id on a
   * RelativeLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout behaviourChangeLayout;

  /**
   * Found under R.id.behaviour_change_options. Every ...Options field has this RadioGroupFromEnum
   * type, so changing the widget class in the layout means changing the field type, the
   * constructor parameter and the local variable in bind together.
   */
  @NonNull
  public final RadioGroupFromEnum behaviourChangeOptions;

  /**
   * Found under R.id.behaviour_change_options_layout; it is a separate LinearLayout view from
   * behaviourChangeOptions even though the two ids share a prefix.
   */
  @NonNull
  public final LinearLayout behaviourChangeOptionsLayout;

  /**
   * Found under R.id.behaviour_change_or_not; each block ends with a TwoOptionQuestionLine whose
   * id ends in _or_not, with one exception in the loss of consciousness block.
   */
  @NonNull
  public final TwoOptionQuestionLine behaviourChangeOrNot;

  /**
   * The clinical impression block keeps the same four-part shape, and its ids all start with
   * clinical_impression_from_club_doc.
   */
  @NonNull
  public final RelativeLayout clinicalImpressionFromClubDocLayout;

  @NonNull
  public final RadioGroupFromEnum clinicalImpressionFromClubDocOptions;

  @NonNull
  public final LinearLayout clinicalImpressionFromClubDocOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine clinicalImpressionFromClubDocOrNot;

  /**
   * Single RelativeLayout found under R.id.container_bottom. It belongs to no block, yet bind
   * still requires it, so removing it from the layout makes every bind call throw.
   */
  @NonNull
  public final RelativeLayout containerBottom;

  /**
   * The disorientation block's ids all start with disorientation_ and are looked up right after
   * container_bottom.
   */
  @NonNull
  public final RelativeLayout disorientationLayout;

  @NonNull
  public final RadioGroupFromEnum disorientationOptions;

  @NonNull
  public final LinearLayout disorientationOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine disorientationOrNot;

  /**
   * Ids here start with impact_seizure_or_tonic_posturing. A block using the same words in the
   * other order, possible_tonic_posturing_or_impact_seizure, has four separate fields further
   * down, so the two must not be mixed up when editing.
   */
  @NonNull
  public final RelativeLayout impactSeizureOrTonicPosturingLayout;

  @NonNull
  public final RadioGroupFromEnum impactSeizureOrTonicPosturingOptions;

  @NonNull
  public final LinearLayout impactSeizureOrTonicPosturingOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine impactSeizureOrTonicPosturingOrNot;

  /**
   * The loss of consciousness block; its first three ids start with loss_of_consciousness, but its
   * last field breaks the usual pattern.
   */
  @NonNull
  public final RelativeLayout lossOfConsciousnessLayout;

  @NonNull
  public final RadioGroupFromEnum lossOfConsciousnessOptions;

  @NonNull
  public final LinearLayout lossOfConsciousnessOptionsLayout;

  /**
   * Unlike the other blocks, this id is R.id.loss_of_consciousness_options_or_not rather than
   * loss_of_consciousness_or_not. A layout or other code that assumes the usual pattern will not
   * match this view.
   */
  @NonNull
  public final TwoOptionQuestionLine lossOfConsciousnessOptionsOrNot;

  /**
   * The lying motionless block, with ids starting lying_motionless.
   */
  @NonNull
  public final RelativeLayout lyingMotionlessLayout;

  @NonNull
  public final RadioGroupFromEnum lyingMotionlessOptions;

  @NonNull
  public final LinearLayout lyingMotionlessOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine lyingMotionlessOrNot;

  /**
   * The memory impairment block, with ids starting memory_impairment.
   */
  @NonNull
  public final RelativeLayout memoryImpairmentLayout;

  @NonNull
  public final RadioGroupFromEnum memoryImpairmentOptions;

  @NonNull
  public final LinearLayout memoryImpairmentOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine memoryImpairmentOrNot;

  /**
   * Ids start with motor_incoordination; the possible_motor_incoordination block further down is a
   * separate set of four views.
   */
  @NonNull
  public final RelativeLayout motorIncoordinationLayout;

  @NonNull
  public final RadioGroupFromEnum motorIncoordinationOptions;

  @NonNull
  public final LinearLayout motorIncoordinationOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine motorIncoordinationOrNot;

  /**
   * Ids start with no_protective_action_in_fall, while the related possible block further down
   * drops the word action and uses possible_no_protective_in_fall.
   */
  @NonNull
  public final RelativeLayout noProtectiveActionInFallLayout;

  @NonNull
  public final RadioGroupFromEnum noProtectiveActionInFallOptions;

  @NonNull
  public final LinearLayout noProtectiveActionInFallOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine noProtectiveActionInFallOrNot;

  /**
   * The player not normal self block, with ids starting player_not_normal_self.
   */
  @NonNull
  public final RelativeLayout playerNotNormalSelfLayout;

  @NonNull
  public final RadioGroupFromEnum playerNotNormalSelfOptions;

  @NonNull
  public final LinearLayout playerNotNormalSelfOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine playerNotNormalSelfOrNot;

  /**
   * Ids start with possible_behaviour_change and are separate from the behaviour_change block that
   * opens the field list.
   */
  @NonNull
  public final RelativeLayout possibleBehaviourChangeLayout;

  @NonNull
  public final RadioGroupFromEnum possibleBehaviourChangeOptions;

  @NonNull
  public final LinearLayout possibleBehaviourChangeOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine possibleBehaviourChangeOrNot;

  /**
   * The only possible_ block that has no counterpart without that prefix; its ids start
   * possible_dazed_or_blank_stare.
   */
  @NonNull
  public final RelativeLayout possibleDazedOrBlankStareLayout;

  @NonNull
  public final RadioGroupFromEnum possibleDazedOrBlankStareOptions;

  @NonNull
  public final LinearLayout possibleDazedOrBlankStareOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine possibleDazedOrBlankStareOrNot;

  /**
   * Ids start with possible_motor_incoordination and name different views from motorIncoordination
   * and its siblings.
   */
  @NonNull
  public final RelativeLayout possibleMotorIncoordinationLayout;

  @NonNull
  public final RadioGroupFromEnum possibleMotorIncoordinationOptions;

  @NonNull
  public final LinearLayout possibleMotorIncoordinationOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine possibleMotorIncoordinationOrNot;

  /**
   * Ids start with possible_no_protective_in_fall, without the word action used in the related
   * block.
   */
  @NonNull
  public final RelativeLayout possibleNoProtectiveInFallLayout;

  @NonNull
  public final RadioGroupFromEnum possibleNoProtectiveInFallOptions;

  @NonNull
  public final LinearLayout possibleNoProtectiveInFallOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine possibleNoProtectiveInFallOrNot;

  /**
   * Ids start with possible_tonic_posturing_or_impact_seizure, the reverse word order of the
   * impactSeizureOrTonicPosturing block.
   */
  @NonNull
  public final RelativeLayout possibleTonicPosturingOrImpactSeizureLayout;

  @NonNull
  public final RadioGroupFromEnum possibleTonicPosturingOrImpactSeizureOptions;

  @NonNull
  public final LinearLayout possibleTonicPosturingOrImpactSeizureOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine possibleTonicPosturingOrImpactSeizureOrNot;

  /**
   * The last four-field block; its ids start with significant_concussion_symptoms.
   */
  @NonNull
  public final RelativeLayout significantConcussionSymptomsLayout;

  @NonNull
  public final RadioGroupFromEnum significantConcussionSymptomsOptions;

  @NonNull
  public final LinearLayout significantConcussionSymptomsOptionsLayout;

  @NonNull
  public final TwoOptionQuestionLine significantConcussionSymptomsOrNot;

  /**
   * Single RelativeLayout found under R.id.spotter_input_doc_comments_layout, the first of the
   * eight fields that belong to no block.
   */
  @NonNull
  public final RelativeLayout spotterInputDocCommentsLayout;

  /**
   * RegularTextView found under R.id.tv_clear.
   */
  @NonNull
  public final RegularTextView tvClear;

  /**
   * RegularTextView found under R.id.tv_comments.
   */
  @NonNull
  public final RegularTextView tvComments;

  /**
   * RegularTextView found under R.id.tv_continue.
   */
  @NonNull
  public final RegularTextView tvContinue;

  /**
   * Despite its tv prefix this is a RegularEditText, found under R.id.tv_notes. The layout must
   * declare a RegularEditText or a subclass there, or bind throws ClassCastException.
   */
  @NonNull
  public final RegularEditText tvNotes;

  /**
   * The field name and the id R.id.tv_reuqiure_immediate_removal_from_play_for_further_asx are
   * spelled alike, so renaming one without the other makes bind fail to compile or find nothing.
   */
  @NonNull
  public final RegularTextView tvReuqiureImmediateRemovalFromPlayForFurtherAsx;

  /**
   * RegularTextView found under R.id.tv_top; it is the last id bind checks.
   */
  @NonNull
  public final RegularTextView tvTop;

  /**
   * Private, so instances come only from bind, which has already made sure each argument is
   * non-null and of its declared type. The 73 parameters follow field order, and bind passes them
   * by position in that same order. Because many share a type, swapping two arguments of the same
   * type would still compile and would silently bind the wrong view.
   */
  private AsxPartAflRemovalFromPlayReasonFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout behaviourChangeLayout,
      @NonNull RadioGroupFromEnum behaviourChangeOptions,
      @NonNull LinearLayout behaviourChangeOptionsLayout,
      @NonNull TwoOptionQuestionLine behaviourChangeOrNot,
      @NonNull RelativeLayout clinicalImpressionFromClubDocLayout,
      @NonNull RadioGroupFromEnum clinicalImpressionFromClubDocOptions,
      @NonNull LinearLayout clinicalImpressionFromClubDocOptionsLayout,
      @NonNull TwoOptionQuestionLine clinicalImpressionFromClubDocOrNot,
      @NonNull RelativeLayout containerBottom, @NonNull RelativeLayout disorientationLayout,
      @NonNull RadioGroupFromEnum disorientationOptions,
      @NonNull LinearLayout disorientationOptionsLayout,
      @NonNull TwoOptionQuestionLine disorientationOrNot,
      @NonNull RelativeLayout impactSeizureOrTonicPosturingLayout,
      @NonNull RadioGroupFromEnum impactSeizureOrTonicPosturingOptions,
      @NonNull LinearLayout impactSeizureOrTonicPosturingOptionsLayout,
      @NonNull TwoOptionQuestionLine impactSeizureOrTonicPosturingOrNot,
      @NonNull RelativeLayout lossOfConsciousnessLayout,
      @NonNull RadioGroupFromEnum lossOfConsciousnessOptions,
      @NonNull LinearLayout lossOfConsciousnessOptionsLayout,
      @NonNull TwoOptionQuestionLine lossOfConsciousnessOptionsOrNot,
      @NonNull RelativeLayout lyingMotionlessLayout,
      @NonNull RadioGroupFromEnum lyingMotionlessOptions,
      @NonNull LinearLayout lyingMotionlessOptionsLayout,
      @NonNull TwoOptionQuestionLine lyingMotionlessOrNot,
      @NonNull RelativeLayout memoryImpairmentLayout,
      @NonNull RadioGroupFromEnum memoryImpairmentOptions,
      @NonNull LinearLayout memoryImpairmentOptionsLayout,
      @NonNull TwoOptionQuestionLine memoryImpairmentOrNot,
      @NonNull RelativeLayout motorIncoordinationLayout,
      @NonNull RadioGroupFromEnum motorIncoordinationOptions,
      @NonNull LinearLayout motorIncoordinationOptionsLayout,
      @NonNull TwoOptionQuestionLine motorIncoordinationOrNot,
      @NonNull RelativeLayout noProtectiveActionInFallLayout,
      @NonNull RadioGroupFromEnum noProtectiveActionInFallOptions,
      @NonNull LinearLayout noProtectiveActionInFallOptionsLayout,
      @NonNull TwoOptionQuestionLine noProtectiveActionInFallOrNot,
      @NonNull RelativeLayout playerNotNormalSelfLayout,
      @NonNull RadioGroupFromEnum playerNotNormalSelfOptions,
      @NonNull LinearLayout playerNotNormalSelfOptionsLayout,
      @NonNull TwoOptionQuestionLine playerNotNormalSelfOrNot,
      @NonNull RelativeLayout possibleBehaviourChangeLayout,
      @NonNull RadioGroupFromEnum possibleBehaviourChangeOptions,
      @NonNull LinearLayout possibleBehaviourChangeOptionsLayout,
      @NonNull TwoOptionQuestionLine possibleBehaviourChangeOrNot,
      @NonNull RelativeLayout possibleDazedOrBlankStareLayout,
      @NonNull RadioGroupFromEnum possibleDazedOrBlankStareOptions,
      @NonNull LinearLayout possibleDazedOrBlankStareOptionsLayout,
      @NonNull TwoOptionQuestionLine possibleDazedOrBlankStareOrNot,
      @NonNull RelativeLayout possibleMotorIncoordinationLayout,
      @NonNull RadioGroupFromEnum possibleMotorIncoordinationOptions,
      @NonNull LinearLayout possibleMotorIncoordinationOptionsLayout,
      @NonNull TwoOptionQuestionLine possibleMotorIncoordinationOrNot,
      @NonNull RelativeLayout possibleNoProtectiveInFallLayout,
      @NonNull RadioGroupFromEnum possibleNoProtectiveInFallOptions,
      @NonNull LinearLayout possibleNoProtectiveInFallOptionsLayout,
      @NonNull TwoOptionQuestionLine possibleNoProtectiveInFallOrNot,
      @NonNull RelativeLayout possibleTonicPosturingOrImpactSeizureLayout,
      @NonNull RadioGroupFromEnum possibleTonicPosturingOrImpactSeizureOptions,
      @NonNull LinearLayout possibleTonicPosturingOrImpactSeizureOptionsLayout,
      @NonNull TwoOptionQuestionLine possibleTonicPosturingOrImpactSeizureOrNot,
      @NonNull RelativeLayout significantConcussionSymptomsLayout,
      @NonNull RadioGroupFromEnum significantConcussionSymptomsOptions,
      @NonNull LinearLayout significantConcussionSymptomsOptionsLayout,
      @NonNull TwoOptionQuestionLine significantConcussionSymptomsOrNot,
      @NonNull RelativeLayout spotterInputDocCommentsLayout, @NonNull RegularTextView tvClear,
      @NonNull RegularTextView tvComments, @NonNull RegularTextView tvContinue,
      @NonNull RegularEditText tvNotes,
      @NonNull RegularTextView tvReuqiureImmediateRemovalFromPlayForFurtherAsx,
      @NonNull RegularTextView tvTop) {
    // Plain assignments with no checks; each field refers to the very view inside the tree under
    // rootView, so changes made through a field are changes to that view.
    this.rootView = rootView;
    this.behaviourChangeLayout = behaviourChangeLayout;
    this.behaviourChangeOptions = behaviourChangeOptions;
    this.behaviourChangeOptionsLayout = behaviourChangeOptionsLayout;
    this.behaviourChangeOrNot = behaviourChangeOrNot;
    this.clinicalImpressionFromClubDocLayout = clinicalImpressionFromClubDocLayout;
    this.clinicalImpressionFromClubDocOptions = clinicalImpressionFromClubDocOptions;
    this.clinicalImpressionFromClubDocOptionsLayout = clinicalImpressionFromClubDocOptionsLayout;
    this.clinicalImpressionFromClubDocOrNot = clinicalImpressionFromClubDocOrNot;
    this.containerBottom = containerBottom;
    this.disorientationLayout = disorientationLayout;
    this.disorientationOptions = disorientationOptions;
    this.disorientationOptionsLayout = disorientationOptionsLayout;
    this.disorientationOrNot = disorientationOrNot;
    this.impactSeizureOrTonicPosturingLayout = impactSeizureOrTonicPosturingLayout;
    this.impactSeizureOrTonicPosturingOptions = impactSeizureOrTonicPosturingOptions;
    this.impactSeizureOrTonicPosturingOptionsLayout = impactSeizureOrTonicPosturingOptionsLayout;
    this.impactSeizureOrTonicPosturingOrNot = impactSeizureOrTonicPosturingOrNot;
    this.lossOfConsciousnessLayout = lossOfConsciousnessLayout;
    this.lossOfConsciousnessOptions = lossOfConsciousnessOptions;
    this.lossOfConsciousnessOptionsLayout = lossOfConsciousnessOptionsLayout;
    this.lossOfConsciousnessOptionsOrNot = lossOfConsciousnessOptionsOrNot;
    this.lyingMotionlessLayout = lyingMotionlessLayout;
    this.lyingMotionlessOptions = lyingMotionlessOptions;
    this.lyingMotionlessOptionsLayout = lyingMotionlessOptionsLayout;
    this.lyingMotionlessOrNot = lyingMotionlessOrNot;
    this.memoryImpairmentLayout = memoryImpairmentLayout;
    this.memoryImpairmentOptions = memoryImpairmentOptions;
    this.memoryImpairmentOptionsLayout = memoryImpairmentOptionsLayout;
    this.memoryImpairmentOrNot = memoryImpairmentOrNot;
    this.motorIncoordinationLayout = motorIncoordinationLayout;
    this.motorIncoordinationOptions = motorIncoordinationOptions;
    this.motorIncoordinationOptionsLayout = motorIncoordinationOptionsLayout;
    this.motorIncoordinationOrNot = motorIncoordinationOrNot;
    this.noProtectiveActionInFallLayout = noProtectiveActionInFallLayout;
    this.noProtectiveActionInFallOptions = noProtectiveActionInFallOptions;
    this.noProtectiveActionInFallOptionsLayout = noProtectiveActionInFallOptionsLayout;
    this.noProtectiveActionInFallOrNot = noProtectiveActionInFallOrNot;
    this.playerNotNormalSelfLayout = playerNotNormalSelfLayout;
    this.playerNotNormalSelfOptions = playerNotNormalSelfOptions;
    this.playerNotNormalSelfOptionsLayout = playerNotNormalSelfOptionsLayout;
    this.playerNotNormalSelfOrNot = playerNotNormalSelfOrNot;
    this.possibleBehaviourChangeLayout = possibleBehaviourChangeLayout;
    this.possibleBehaviourChangeOptions = possibleBehaviourChangeOptions;
    this.possibleBehaviourChangeOptionsLayout = possibleBehaviourChangeOptionsLayout;
    this.possibleBehaviourChangeOrNot = possibleBehaviourChangeOrNot;
    this.possibleDazedOrBlankStareLayout = possibleDazedOrBlankStareLayout;
    this.possibleDazedOrBlankStareOptions = possibleDazedOrBlankStareOptions;
    this.possibleDazedOrBlankStareOptionsLayout = possibleDazedOrBlankStareOptionsLayout;
    this.possibleDazedOrBlankStareOrNot = possibleDazedOrBlankStareOrNot;
    this.possibleMotorIncoordinationLayout = possibleMotorIncoordinationLayout;
    this.possibleMotorIncoordinationOptions = possibleMotorIncoordinationOptions;
    this.possibleMotorIncoordinationOptionsLayout = possibleMotorIncoordinationOptionsLayout;
    this.possibleMotorIncoordinationOrNot = possibleMotorIncoordinationOrNot;
    this.possibleNoProtectiveInFallLayout = possibleNoProtectiveInFallLayout;
    this.possibleNoProtectiveInFallOptions = possibleNoProtectiveInFallOptions;
    this.possibleNoProtectiveInFallOptionsLayout = possibleNoProtectiveInFallOptionsLayout;
    this.possibleNoProtectiveInFallOrNot = possibleNoProtectiveInFallOrNot;
    this.possibleTonicPosturingOrImpactSeizureLayout = possibleTonicPosturingOrImpactSeizureLayout;
    this.possibleTonicPosturingOrImpactSeizureOptions = possibleTonicPosturingOrImpactSeizureOptions;
    this.possibleTonicPosturingOrImpactSeizureOptionsLayout = possibleTonicPosturingOrImpactSeizureOptionsLayout;
    this.possibleTonicPosturingOrImpactSeizureOrNot = possibleTonicPosturingOrImpactSeizureOrNot;
    this.significantConcussionSymptomsLayout = significantConcussionSymptomsLayout;
    this.significantConcussionSymptomsOptions = significantConcussionSymptomsOptions;
    this.significantConcussionSymptomsOptionsLayout = significantConcussionSymptomsOptionsLayout;
    this.significantConcussionSymptomsOrNot = significantConcussionSymptomsOrNot;
    this.spotterInputDocCommentsLayout = spotterInputDocCommentsLayout;
    this.tvClear = tvClear;
    this.tvComments = tvComments;
    this.tvContinue = tvContinue;
    this.tvNotes = tvNotes;
    this.tvReuqiureImmediateRemovalFromPlayForFurtherAsx = tvReuqiureImmediateRemovalFromPlayForFurtherAsx;
    this.tvTop = tvTop;
  }

  /**
   * Returns the stored top view; repeated calls give the same object, and it is the view that
   * inflate added to parent when attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, the inflater has nothing to
   * build LayoutParams from, so the root's layout_ attributes take effect only once the caller
   * adds the root to a container.
   */
  @NonNull
  public static AsxPartAflRemovalFromPlayReasonFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null, because the addView call on it throws NullPointerException otherwise.
   */
  @NonNull
  public static AsxPartAflRemovalFromPlayReasonFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. The inflater then returns the layout's
    // own top view rather than parent, which is what bind needs; if parent is given, it is still
    // used to create matching LayoutParams for that view.
    View root = inflater.inflate(R.layout.asx_part_afl_removal_from_play_reason_frag, parent, false);
    // Adding the view after inflating, with addView(View), keeps the LayoutParams created by the
    // inflater and leaves root, not parent, as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id; in the attaching case the view has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and stops at the first one
   * that is absent. rootView must be a RelativeLayout, since it is cast at the return. Any other
   * view type throws ClassCastException there, even if it contains all 72 ids.
   */
  @NonNull
  public static AsxPartAflRemovalFromPlayReasonFragBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the error message then names.
    int id;
    // A labelled block used as a jump target. Any break leaves it and skips the return, so leaving
    // the block this way always means a view was missing.
    missingId: {
      id = R.id.behaviour_change_layout;
      // findChildViewById returns null when no view under rootView carries the id. Its generic
      // result is cast to the declared local type on assignment, so a view of the wrong class
      // throws ClassCastException here instead of counting as missing.
      RelativeLayout behaviourChangeLayout = ViewBindings.findChildViewById(rootView, id);
      // Each null check stops the search at the first gap, and later ids are not tried. For
      // example, if both behaviour_change_layout and tv_top were absent, only
      // behaviour_change_layout would be reported.
      if (behaviourChangeLayout == null) {
        break missingId;
      }

      id = R.id.behaviour_change_options;
      RadioGroupFromEnum behaviourChangeOptions = ViewBindings.findChildViewById(rootView, id);
      if (behaviourChangeOptions == null) {
        break missingId;
      }

      id = R.id.behaviour_change_options_layout;
      LinearLayout behaviourChangeOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (behaviourChangeOptionsLayout == null) {
        break missingId;
      }

      id = R.id.behaviour_change_or_not;
      TwoOptionQuestionLine behaviourChangeOrNot = ViewBindings.findChildViewById(rootView, id);
      if (behaviourChangeOrNot == null) {
        break missingId;
      }

      // Ids are checked in alphabetical order of their names, which is also the field and
      // parameter order. A new view needs its lookup, field, parameter and constructor argument
      // added in matching positions.
      id = R.id.clinical_impression_from_club_doc_layout;
      RelativeLayout clinicalImpressionFromClubDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (clinicalImpressionFromClubDocLayout == null) {
        break missingId;
      }

      id = R.id.clinical_impression_from_club_doc_options;
      RadioGroupFromEnum clinicalImpressionFromClubDocOptions = ViewBindings.findChildViewById(rootView, id);
      if (clinicalImpressionFromClubDocOptions == null) {
        break missingId;
      }

      id = R.id.clinical_impression_from_club_doc_options_layout;
      LinearLayout clinicalImpressionFromClubDocOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clinicalImpressionFromClubDocOptionsLayout == null) {
        break missingId;
      }

      id = R.id.clinical_impression_from_club_doc_or_not;
      TwoOptionQuestionLine clinicalImpressionFromClubDocOrNot = ViewBindings.findChildViewById(rootView, id);
      if (clinicalImpressionFromClubDocOrNot == null) {
        break missingId;
      }

      // container_bottom is checked between the clinical impression and disorientation blocks only
      // because of that alphabetical order.
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.disorientation_layout;
      RelativeLayout disorientationLayout = ViewBindings.findChildViewById(rootView, id);
      if (disorientationLayout == null) {
        break missingId;
      }

      id = R.id.disorientation_options;
      RadioGroupFromEnum disorientationOptions = ViewBindings.findChildViewById(rootView, id);
      if (disorientationOptions == null) {
        break missingId;
      }

      id = R.id.disorientation_options_layout;
      LinearLayout disorientationOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (disorientationOptionsLayout == null) {
        break missingId;
      }

      id = R.id.disorientation_or_not;
      TwoOptionQuestionLine disorientationOrNot = ViewBindings.findChildViewById(rootView, id);
      if (disorientationOrNot == null) {
        break missingId;
      }

      id = R.id.impact_seizure_or_tonic_posturing_layout;
      RelativeLayout impactSeizureOrTonicPosturingLayout = ViewBindings.findChildViewById(rootView, id);
      if (impactSeizureOrTonicPosturingLayout == null) {
        break missingId;
      }

      id = R.id.impact_seizure_or_tonic_posturing_options;
      RadioGroupFromEnum impactSeizureOrTonicPosturingOptions = ViewBindings.findChildViewById(rootView, id);
      if (impactSeizureOrTonicPosturingOptions == null) {
        break missingId;
      }

      id = R.id.impact_seizure_or_tonic_posturing_options_layout;
      LinearLayout impactSeizureOrTonicPosturingOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (impactSeizureOrTonicPosturingOptionsLayout == null) {
        break missingId;
      }

      id = R.id.impact_seizure_or_tonic_posturing_or_not;
      TwoOptionQuestionLine impactSeizureOrTonicPosturingOrNot = ViewBindings.findChildViewById(rootView, id);
      if (impactSeizureOrTonicPosturingOrNot == null) {
        break missingId;
      }

      id = R.id.loss_of_consciousness_layout;
      RelativeLayout lossOfConsciousnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (lossOfConsciousnessLayout == null) {
        break missingId;
      }

      id = R.id.loss_of_consciousness_options;
      RadioGroupFromEnum lossOfConsciousnessOptions = ViewBindings.findChildViewById(rootView, id);
      if (lossOfConsciousnessOptions == null) {
        break missingId;
      }

      id = R.id.loss_of_consciousness_options_layout;
      LinearLayout lossOfConsciousnessOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lossOfConsciousnessOptionsLayout == null) {
        break missingId;
      }

      // Uses loss_of_consciousness_options_or_not to match the field's unusual name; a layout that
      // declared loss_of_consciousness_or_not instead would fail at this step.
      id = R.id.loss_of_consciousness_options_or_not;
      TwoOptionQuestionLine lossOfConsciousnessOptionsOrNot = ViewBindings.findChildViewById(rootView, id);
      if (lossOfConsciousnessOptionsOrNot == null) {
        break missingId;
      }

      id = R.id.lying_motionless_layout;
      RelativeLayout lyingMotionlessLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyingMotionlessLayout == null) {
        break missingId;
      }

      id = R.id.lying_motionless_options;
      RadioGroupFromEnum lyingMotionlessOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyingMotionlessOptions == null) {
        break missingId;
      }

      id = R.id.lying_motionless_options_layout;
      LinearLayout lyingMotionlessOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyingMotionlessOptionsLayout == null) {
        break missingId;
      }

      id = R.id.lying_motionless_or_not;
      TwoOptionQuestionLine lyingMotionlessOrNot = ViewBindings.findChildViewById(rootView, id);
      if (lyingMotionlessOrNot == null) {
        break missingId;
      }

      id = R.id.memory_impairment_layout;
      RelativeLayout memoryImpairmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryImpairmentLayout == null) {
        break missingId;
      }

      id = R.id.memory_impairment_options;
      RadioGroupFromEnum memoryImpairmentOptions = ViewBindings.findChildViewById(rootView, id);
      if (memoryImpairmentOptions == null) {
        break missingId;
      }

      id = R.id.memory_impairment_options_layout;
      LinearLayout memoryImpairmentOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryImpairmentOptionsLayout == null) {
        break missingId;
      }

      id = R.id.memory_impairment_or_not;
      TwoOptionQuestionLine memoryImpairmentOrNot = ViewBindings.findChildViewById(rootView, id);
      if (memoryImpairmentOrNot == null) {
        break missingId;
      }

      id = R.id.motor_incoordination_layout;
      RelativeLayout motorIncoordinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (motorIncoordinationLayout == null) {
        break missingId;
      }

      id = R.id.motor_incoordination_options;
      RadioGroupFromEnum motorIncoordinationOptions = ViewBindings.findChildViewById(rootView, id);
      if (motorIncoordinationOptions == null) {
        break missingId;
      }

      id = R.id.motor_incoordination_options_layout;
      LinearLayout motorIncoordinationOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (motorIncoordinationOptionsLayout == null) {
        break missingId;
      }

      id = R.id.motor_incoordination_or_not;
      TwoOptionQuestionLine motorIncoordinationOrNot = ViewBindings.findChildViewById(rootView, id);
      if (motorIncoordinationOrNot == null) {
        break missingId;
      }

      id = R.id.no_protective_action_in_fall_layout;
      RelativeLayout noProtectiveActionInFallLayout = ViewBindings.findChildViewById(rootView, id);
      if (noProtectiveActionInFallLayout == null) {
        break missingId;
      }

      id = R.id.no_protective_action_in_fall_options;
      RadioGroupFromEnum noProtectiveActionInFallOptions = ViewBindings.findChildViewById(rootView, id);
      if (noProtectiveActionInFallOptions == null) {
        break missingId;
      }

      id = R.id.no_protective_action_in_fall_options_layout;
      LinearLayout noProtectiveActionInFallOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noProtectiveActionInFallOptionsLayout == null) {
        break missingId;
      }

      id = R.id.no_protective_action_in_fall_or_not;
      TwoOptionQuestionLine noProtectiveActionInFallOrNot = ViewBindings.findChildViewById(rootView, id);
      if (noProtectiveActionInFallOrNot == null) {
        break missingId;
      }

      id = R.id.player_not_normal_self_layout;
      RelativeLayout playerNotNormalSelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerNotNormalSelfLayout == null) {
        break missingId;
      }

      id = R.id.player_not_normal_self_options;
      RadioGroupFromEnum playerNotNormalSelfOptions = ViewBindings.findChildViewById(rootView, id);
      if (playerNotNormalSelfOptions == null) {
        break missingId;
      }

      id = R.id.player_not_normal_self_options_layout;
      LinearLayout playerNotNormalSelfOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerNotNormalSelfOptionsLayout == null) {
        break missingId;
      }

      id = R.id.player_not_normal_self_or_not;
      TwoOptionQuestionLine playerNotNormalSelfOrNot = ViewBindings.findChildViewById(rootView, id);
      if (playerNotNormalSelfOrNot == null) {
        break missingId;
      }

      // The five possible_ blocks come after player_not_normal_self in alphabetical order, and
      // each is checked as four consecutive ids.
      id = R.id.possible_behaviour_change_layout;
      RelativeLayout possibleBehaviourChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleBehaviourChangeLayout == null) {
        break missingId;
      }

      id = R.id.possible_behaviour_change_options;
      RadioGroupFromEnum possibleBehaviourChangeOptions = ViewBindings.findChildViewById(rootView, id);
      if (possibleBehaviourChangeOptions == null) {
        break missingId;
      }

      id = R.id.possible_behaviour_change_options_layout;
      LinearLayout possibleBehaviourChangeOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleBehaviourChangeOptionsLayout == null) {
        break missingId;
      }

      id = R.id.possible_behaviour_change_or_not;
      TwoOptionQuestionLine possibleBehaviourChangeOrNot = ViewBindings.findChildViewById(rootView, id);
      if (possibleBehaviourChangeOrNot == null) {
        break missingId;
      }

      id = R.id.possible_dazed_or_blank_stare_layout;
      RelativeLayout possibleDazedOrBlankStareLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleDazedOrBlankStareLayout == null) {
        break missingId;
      }

      id = R.id.possible_dazed_or_blank_stare_options;
      RadioGroupFromEnum possibleDazedOrBlankStareOptions = ViewBindings.findChildViewById(rootView, id);
      if (possibleDazedOrBlankStareOptions == null) {
        break missingId;
      }

      id = R.id.possible_dazed_or_blank_stare_options_layout;
      LinearLayout possibleDazedOrBlankStareOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleDazedOrBlankStareOptionsLayout == null) {
        break missingId;
      }

      id = R.id.possible_dazed_or_blank_stare_or_not;
      TwoOptionQuestionLine possibleDazedOrBlankStareOrNot = ViewBindings.findChildViewById(rootView, id);
      if (possibleDazedOrBlankStareOrNot == null) {
        break missingId;
      }

      id = R.id.possible_motor_incoordination_layout;
      RelativeLayout possibleMotorIncoordinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleMotorIncoordinationLayout == null) {
        break missingId;
      }

      id = R.id.possible_motor_incoordination_options;
      RadioGroupFromEnum possibleMotorIncoordinationOptions = ViewBindings.findChildViewById(rootView, id);
      if (possibleMotorIncoordinationOptions == null) {
        break missingId;
      }

      id = R.id.possible_motor_incoordination_options_layout;
      LinearLayout possibleMotorIncoordinationOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleMotorIncoordinationOptionsLayout == null) {
        break missingId;
      }

      id = R.id.possible_motor_incoordination_or_not;
      TwoOptionQuestionLine possibleMotorIncoordinationOrNot = ViewBindings.findChildViewById(rootView, id);
      if (possibleMotorIncoordinationOrNot == null) {
        break missingId;
      }

      id = R.id.possible_no_protective_in_fall_layout;
      RelativeLayout possibleNoProtectiveInFallLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleNoProtectiveInFallLayout == null) {
        break missingId;
      }

      id = R.id.possible_no_protective_in_fall_options;
      RadioGroupFromEnum possibleNoProtectiveInFallOptions = ViewBindings.findChildViewById(rootView, id);
      if (possibleNoProtectiveInFallOptions == null) {
        break missingId;
      }

      id = R.id.possible_no_protective_in_fall_options_layout;
      LinearLayout possibleNoProtectiveInFallOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleNoProtectiveInFallOptionsLayout == null) {
        break missingId;
      }

      id = R.id.possible_no_protective_in_fall_or_not;
      TwoOptionQuestionLine possibleNoProtectiveInFallOrNot = ViewBindings.findChildViewById(rootView, id);
      if (possibleNoProtectiveInFallOrNot == null) {
        break missingId;
      }

      id = R.id.possible_tonic_posturing_or_impact_seizure_layout;
      RelativeLayout possibleTonicPosturingOrImpactSeizureLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleTonicPosturingOrImpactSeizureLayout == null) {
        break missingId;
      }

      id = R.id.possible_tonic_posturing_or_impact_seizure_options;
      RadioGroupFromEnum possibleTonicPosturingOrImpactSeizureOptions = ViewBindings.findChildViewById(rootView, id);
      if (possibleTonicPosturingOrImpactSeizureOptions == null) {
        break missingId;
      }

      id = R.id.possible_tonic_posturing_or_impact_seizure_options_layout;
      LinearLayout possibleTonicPosturingOrImpactSeizureOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleTonicPosturingOrImpactSeizureOptionsLayout == null) {
        break missingId;
      }

      id = R.id.possible_tonic_posturing_or_impact_seizure_or_not;
      TwoOptionQuestionLine possibleTonicPosturingOrImpactSeizureOrNot = ViewBindings.findChildViewById(rootView, id);
      if (possibleTonicPosturingOrImpactSeizureOrNot == null) {
        break missingId;
      }

      id = R.id.significant_concussion_symptoms_layout;
      RelativeLayout significantConcussionSymptomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (significantConcussionSymptomsLayout == null) {
        break missingId;
      }

      id = R.id.significant_concussion_symptoms_options;
      RadioGroupFromEnum significantConcussionSymptomsOptions = ViewBindings.findChildViewById(rootView, id);
      if (significantConcussionSymptomsOptions == null) {
        break missingId;
      }

      id = R.id.significant_concussion_symptoms_options_layout;
      LinearLayout significantConcussionSymptomsOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (significantConcussionSymptomsOptionsLayout == null) {
        break missingId;
      }

      id = R.id.significant_concussion_symptoms_or_not;
      TwoOptionQuestionLine significantConcussionSymptomsOrNot = ViewBindings.findChildViewById(rootView, id);
      if (significantConcussionSymptomsOrNot == null) {
        break missingId;
      }

      // From here on each lookup is a single view rather than part of a block of four.
      id = R.id.spotter_input_doc_comments_layout;
      RelativeLayout spotterInputDocCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotterInputDocCommentsLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      RegularTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      RegularTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // tv_notes is read into a RegularEditText; every other tv_ lookup expects a RegularTextView,
      // so a type mix-up here shows up as ClassCastException.
      id = R.id.tv_notes;
      RegularEditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_reuqiure_immediate_removal_from_play_for_further_asx;
      RegularTextView tvReuqiureImmediateRemovalFromPlayForFurtherAsx = ViewBindings.findChildViewById(rootView, id);
      if (tvReuqiureImmediateRemovalFromPlayForFurtherAsx == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 72 views are known to be present and of the expected
      // types.
      id = R.id.tv_top;
      RegularTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The only normal return from bind. It casts rootView to RelativeLayout and passes every
      // view in field order to the private constructor.
      return new AsxPartAflRemovalFromPlayReasonFragBinding((RelativeLayout) rootView,
          behaviourChangeLayout, behaviourChangeOptions, behaviourChangeOptionsLayout,
          behaviourChangeOrNot, clinicalImpressionFromClubDocLayout,
          clinicalImpressionFromClubDocOptions, clinicalImpressionFromClubDocOptionsLayout,
          clinicalImpressionFromClubDocOrNot, containerBottom, disorientationLayout,
          disorientationOptions, disorientationOptionsLayout, disorientationOrNot,
          impactSeizureOrTonicPosturingLayout, impactSeizureOrTonicPosturingOptions,
          impactSeizureOrTonicPosturingOptionsLayout, impactSeizureOrTonicPosturingOrNot,
          lossOfConsciousnessLayout, lossOfConsciousnessOptions, lossOfConsciousnessOptionsLayout,
          lossOfConsciousnessOptionsOrNot, lyingMotionlessLayout, lyingMotionlessOptions,
          lyingMotionlessOptionsLayout, lyingMotionlessOrNot, memoryImpairmentLayout,
          memoryImpairmentOptions, memoryImpairmentOptionsLayout, memoryImpairmentOrNot,
          motorIncoordinationLayout, motorIncoordinationOptions, motorIncoordinationOptionsLayout,
          motorIncoordinationOrNot, noProtectiveActionInFallLayout, noProtectiveActionInFallOptions,
          noProtectiveActionInFallOptionsLayout, noProtectiveActionInFallOrNot,
          playerNotNormalSelfLayout, playerNotNormalSelfOptions,
          playerNotNormalSelfOptionsLayout, playerNotNormalSelfOrNot, possibleBehaviourChangeLayout,
          possibleBehaviourChangeOptions, possibleBehaviourChangeOptionsLayout,
          possibleBehaviourChangeOrNot, possibleDazedOrBlankStareLayout,
          possibleDazedOrBlankStareOptions, possibleDazedOrBlankStareOptionsLayout,
          possibleDazedOrBlankStareOrNot, possibleMotorIncoordinationLayout,
          possibleMotorIncoordinationOptions, possibleMotorIncoordinationOptionsLayout,
          possibleMotorIncoordinationOrNot, possibleNoProtectiveInFallLayout,
          possibleNoProtectiveInFallOptions, possibleNoProtectiveInFallOptionsLayout,
          possibleNoProtectiveInFallOrNot, possibleTonicPosturingOrImpactSeizureLayout,
          possibleTonicPosturingOrImpactSeizureOptions,
          possibleTonicPosturingOrImpactSeizureOptionsLayout,
          possibleTonicPosturingOrImpactSeizureOrNot, significantConcussionSymptomsLayout,
          significantConcussionSymptomsOptions, significantConcussionSymptomsOptionsLayout,
          significantConcussionSymptomsOrNot, spotterInputDocCommentsLayout, tvClear, tvComments,
          tvContinue, tvNotes, tvReuqiureImmediateRemovalFromPlayForFurtherAsx, tvTop);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // resource name, of the form package:id/entry, so a missing tv_top yields a name ending in
    // id/tv_top.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding. In
    // the attaching inflate path, though, the root has already been added to parent when this
    // fires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
