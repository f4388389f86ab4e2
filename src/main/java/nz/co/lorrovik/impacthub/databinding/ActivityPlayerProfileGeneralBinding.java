/*
 * Ties the views of the player profile general layout to typed, non-null fields so callers reach
 * each one without repeated id lookups. Callers use one of the static inflate methods, which
 * inflate R.layout.activity_player_profile_general and pass the new root to bind, or they call
 * bind directly on a view tree they already hold. bind looks up every required descendant by id in
 * a fixed order. Only when all lookups succeed does it call the private constructor, which stores
 * the views in final fields. The object keeps no other state, and getRoot hands back the
 * LinearLayout the tree was bound from.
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
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Implements ViewBinding, whose one contract method is getRoot. The class is final and its
 * constructor private, so every instance comes from bind, either directly or through an inflate
 * overload.
 */
public final class ActivityPlayerProfileGeneralBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. It is the same object
   * bind received, narrowed by a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularTextView anyAntiCoagulantsLeft;

  @NonNull
  public final RegularTextView chronicPainSyndromeLeft;

  /**
   * The container fields come mostly in pairs that share a stem: a RelativeLayout named containerX
   * followed by a LinearLayout named containerXVal. This class records only each view's type;
   * every lookup in bind is made from rootView, so the nesting of these views is not reflected
   * here.
   */
  @NonNull
  public final RelativeLayout containerAdhd;

  @NonNull
  public final LinearLayout containerAdhdVal;

  @NonNull
  public final RelativeLayout containerAnyAntiCoagulants;

  @NonNull
  public final LinearLayout containerAnyAntiCoagulantsVal;

  /**
   * The one RelativeLayout container with no matching ...Val LinearLayout field.
   */
  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RelativeLayout containerChronicPainSyndrome;

  @NonNull
  public final LinearLayout containerChronicPainSyndromeVal;

  @NonNull
  public final RelativeLayout containerDob;

  @NonNull
  public final LinearLayout containerDobVal;

  @NonNull
  public final RelativeLayout containerDyslexia;

  @NonNull
  public final LinearLayout containerDyslexiaVal;

  @NonNull
  public final RelativeLayout containerEducation;

  @NonNull
  public final LinearLayout containerEducationVal;

  @NonNull
  public final RelativeLayout containerEmail;

  @NonNull
  public final LinearLayout containerEmailVal;

  @NonNull
  public final RelativeLayout containerFoot;

  @NonNull
  public final LinearLayout containerFootVal;

  @NonNull
  public final RelativeLayout containerHadConcussionLastForFourWeeks;

  @NonNull
  public final LinearLayout containerHadConcussionLastForFourWeeksVal;

  @NonNull
  public final RelativeLayout containerHand;

  @NonNull
  public final LinearLayout containerHandVal;

  @NonNull
  public final RelativeLayout containerHeadaches;

  @NonNull
  public final LinearLayout containerHeadachesVal;

  @NonNull
  public final RelativeLayout containerHeight;

  @NonNull
  public final LinearLayout containerHeightVal;

  @NonNull
  public final RelativeLayout containerHospitalized;

  @NonNull
  public final LinearLayout containerHospitalizedVal;

  @NonNull
  public final RelativeLayout containerHowManyConcussions;

  @NonNull
  public final LinearLayout containerHowManyConcussionsVal;

  @NonNull
  public final RelativeLayout containerLastConcussionReturnToPlayPeriod;

  @NonNull
  public final LinearLayout containerLastConcussionReturnToPlayPeriodVal;

  @NonNull
  public final RelativeLayout containerMostRecentConcussion;

  @NonNull
  public final LinearLayout containerMostRecentConcussionVal;

  @NonNull
  public final RelativeLayout containerNumberConcussionPastTwelveMonths;

  @NonNull
  public final LinearLayout containerNumberConcussionPastTwelveMonthsVal;

  @NonNull
  public final RelativeLayout containerPsycDisorder;

  @NonNull
  public final LinearLayout containerPsycDisorderVal;

  @NonNull
  public final RelativeLayout containerWeight;

  @NonNull
  public final LinearLayout containerWeightVal;

  /**
   * Spelled genralContainer to match its id, R.id.genral_container. A rename has to change the
   * field, the constructor parameter, the lookup in bind and the id together.
   */
  @NonNull
  public final LinearLayout genralContainer;

  /**
   * The player-prefixed fields are RegularTextView instances, with the single exception of
   * playerEmail. If any of these views changes type in the layout, both the field type and the
   * local type in bind must change with it.
   */
  @NonNull
  public final RegularTextView playerAdhd;

  @NonNull
  public final RegularTextView playerAnyAntiCoagulants;

  @NonNull
  public final RegularTextView playerChronicPainSyndrome;

  @NonNull
  public final RegularTextView playerDateOfBirth;

  @NonNull
  public final RegularTextView playerDyslexia;

  @NonNull
  public final RegularTextView playerEducation;

  /**
   * The only RegularEditText among the bound views. Code that reads input back from this screen
   * can get an editable field only through this reference.
   */
  @NonNull
  public final RegularEditText playerEmail;

  @NonNull
  public final RegularTextView playerFoot;

  @NonNull
  public final RegularTextView playerHadConcussionLastForFourWeeks;

  @NonNull
  public final RegularTextView playerHand;

  @NonNull
  public final RegularTextView playerHeadaches;

  @NonNull
  public final RegularTextView playerHeight;

  @NonNull
  public final RegularTextView playerHospitalized;

  @NonNull
  public final RegularTextView playerHowManyConcussions;

  @NonNull
  public final RegularTextView playerLastConcussionReturnToPlayPeriod;

  @NonNull
  public final RegularTextView playerMostRecentConcussion;

  @NonNull
  public final RegularTextView playerNumberConcussionPastTwelveMonths;

  @NonNull
  public final RegularTextView playerPsycDisorder;

  @NonNull
  public final RegularTextView playerWeight;

  /**
   * One of three views whose names end in Left, alongside anyAntiCoagulantsLeft and
   * chronicPainSyndromeLeft. None of the three has a container field of its own in this class.
   */
  @NonNull
  public final RegularTextView psycDisorderLeft;

  /**
   * Looked up last in bind, so a missing tv_continue is reported only when every other required
   * view is present.
   */
  @NonNull
  public final RegularTextView tvContinue;

  /**
   * Only bind calls this constructor, and it runs no checks of its own; it relies on bind having
   * rejected every null. Many parameters share a type, so swapping two RelativeLayout or
   * RegularTextView arguments in the call would still compile and leave a field pointing at the
   * wrong view. The parameter order must therefore match the call in bind exactly.
   */
  private ActivityPlayerProfileGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull RegularTextView anyAntiCoagulantsLeft,
      @NonNull RegularTextView chronicPainSyndromeLeft, @NonNull RelativeLayout containerAdhd,
      @NonNull LinearLayout containerAdhdVal, @NonNull RelativeLayout containerAnyAntiCoagulants,
      @NonNull LinearLayout containerAnyAntiCoagulantsVal, @NonNull RelativeLayout containerBottom,
      @NonNull RelativeLayout containerChronicPainSyndrome,
      @NonNull LinearLayout containerChronicPainSyndromeVal, @NonNull RelativeLayout containerDob,
      @NonNull LinearLayout containerDobVal, @NonNull RelativeLayout containerDyslexia,
      @NonNull LinearLayout containerDyslexiaVal, @NonNull RelativeLayout containerEducation,
      @NonNull LinearLayout containerEducationVal, @NonNull RelativeLayout containerEmail,
      @NonNull LinearLayout containerEmailVal, @NonNull RelativeLayout containerFoot,
      @NonNull LinearLayout containerFootVal,
      @NonNull RelativeLayout containerHadConcussionLastForFourWeeks,
      @NonNull LinearLayout containerHadConcussionLastForFourWeeksVal,
      @NonNull RelativeLayout containerHand, @NonNull LinearLayout containerHandVal,
      @NonNull RelativeLayout containerHeadaches, @NonNull LinearLayout containerHeadachesVal,
      @NonNull RelativeLayout containerHeight, @NonNull LinearLayout containerHeightVal,
      @NonNull RelativeLayout containerHospitalized,
      @NonNull LinearLayout containerHospitalizedVal,
      @NonNull RelativeLayout containerHowManyConcussions,
      @NonNull LinearLayout containerHowManyConcussionsVal,
      @NonNull RelativeLayout containerLastConcussionReturnToPlayPeriod,
      @NonNull LinearLayout containerLastConcussionReturnToPlayPeriodVal,
      @NonNull RelativeLayout containerMostRecentConcussion,
      @NonNull LinearLayout containerMostRecentConcussionVal,
      @NonNull RelativeLayout containerNumberConcussionPastTwelveMonths,
      @NonNull LinearLayout containerNumberConcussionPastTwelveMonthsVal,
      @NonNull RelativeLayout containerPsycDisorder, @NonNull LinearLayout containerPsycDisorderVal,
      @NonNull RelativeLayout containerWeight, @NonNull LinearLayout containerWeightVal,
      @NonNull LinearLayout genralContainer, @NonNull RegularTextView playerAdhd,
      @NonNull RegularTextView playerAnyAntiCoagulants,
      @NonNull RegularTextView playerChronicPainSyndrome,
      @NonNull RegularTextView playerDateOfBirth, @NonNull RegularTextView playerDyslexia,
      @NonNull RegularTextView playerEducation, @NonNull RegularEditText playerEmail,
      @NonNull RegularTextView playerFoot,
      @NonNull RegularTextView playerHadConcussionLastForFourWeeks,
      @NonNull RegularTextView playerHand, @NonNull RegularTextView playerHeadaches,
      @NonNull RegularTextView playerHeight, @NonNull RegularTextView playerHospitalized,
      @NonNull RegularTextView playerHowManyConcussions,
      @NonNull RegularTextView playerLastConcussionReturnToPlayPeriod,
      @NonNull RegularTextView playerMostRecentConcussion,
      @NonNull RegularTextView playerNumberConcussionPastTwelveMonths,
      @NonNull RegularTextView playerPsycDisorder, @NonNull RegularTextView playerWeight,
      @NonNull RegularTextView psycDisorderLeft, @NonNull RegularTextView tvContinue) {
    // Each assignment stores a reference to a view already in the tree; no views are created or
    // copied here.
    this.rootView = rootView;
    this.anyAntiCoagulantsLeft = anyAntiCoagulantsLeft;
    this.chronicPainSyndromeLeft = chronicPainSyndromeLeft;
    this.containerAdhd = containerAdhd;
    this.containerAdhdVal = containerAdhdVal;
    this.containerAnyAntiCoagulants = containerAnyAntiCoagulants;
    this.containerAnyAntiCoagulantsVal = containerAnyAntiCoagulantsVal;
    this.containerBottom = containerBottom;
    this.containerChronicPainSyndrome = containerChronicPainSyndrome;
    this.containerChronicPainSyndromeVal = containerChronicPainSyndromeVal;
    this.containerDob = containerDob;
    this.containerDobVal = containerDobVal;
    this.containerDyslexia = containerDyslexia;
    this.containerDyslexiaVal = containerDyslexiaVal;
    this.containerEducation = containerEducation;
    this.containerEducationVal = containerEducationVal;
    this.containerEmail = containerEmail;
    this.containerEmailVal = containerEmailVal;
    this.containerFoot = containerFoot;
    this.containerFootVal = containerFootVal;
    this.containerHadConcussionLastForFourWeeks = containerHadConcussionLastForFourWeeks;
    this.containerHadConcussionLastForFourWeeksVal = containerHadConcussionLastForFourWeeksVal;
    this.containerHand = containerHand;
    this.containerHandVal = containerHandVal;
    this.containerHeadaches = containerHeadaches;
    this.containerHeadachesVal = containerHeadachesVal;
    this.containerHeight = containerHeight;
    this.containerHeightVal = containerHeightVal;
    this.containerHospitalized = containerHospitalized;
    this.containerHospitalizedVal = containerHospitalizedVal;
    this.containerHowManyConcussions = containerHowManyConcussions;
    this.containerHowManyConcussionsVal = containerHowManyConcussionsVal;
    this.containerLastConcussionReturnToPlayPeriod = containerLastConcussionReturnToPlayPeriod;
    this.containerLastConcussionReturnToPlayPeriodVal = containerLastConcussionReturnToPlayPeriodVal;
    this.containerMostRecentConcussion = containerMostRecentConcussion;
    this.containerMostRecentConcussionVal = containerMostRecentConcussionVal;
    this.containerNumberConcussionPastTwelveMonths = containerNumberConcussionPastTwelveMonths;
    this.containerNumberConcussionPastTwelveMonthsVal = containerNumberConcussionPastTwelveMonthsVal;
    this.containerPsycDisorder = containerPsycDisorder;
    this.containerPsycDisorderVal = containerPsycDisorderVal;
    this.containerWeight = containerWeight;
    this.containerWeightVal = containerWeightVal;
    this.genralContainer = genralContainer;
    this.playerAdhd = playerAdhd;
    this.playerAnyAntiCoagulants = playerAnyAntiCoagulants;
    this.playerChronicPainSyndrome = playerChronicPainSyndrome;
    this.playerDateOfBirth = playerDateOfBirth;
    this.playerDyslexia = playerDyslexia;
    this.playerEducation = playerEducation;
    this.playerEmail = playerEmail;
    this.playerFoot = playerFoot;
    this.playerHadConcussionLastForFourWeeks = playerHadConcussionLastForFourWeeks;
    this.playerHand = playerHand;
    this.playerHeadaches = playerHeadaches;
    this.playerHeight = playerHeight;
    this.playerHospitalized = playerHospitalized;
    this.playerHowManyConcussions = playerHowManyConcussions;
    this.playerLastConcussionReturnToPlayPeriod = playerLastConcussionReturnToPlayPeriod;
    this.playerMostRecentConcussion = playerMostRecentConcussion;
    this.playerNumberConcussionPastTwelveMonths = playerNumberConcussionPastTwelveMonths;
    this.playerPsycDisorder = playerPsycDisorder;
    this.playerWeight = playerWeight;
    this.psycDisorderLeft = psycDisorderLeft;
    this.tvContinue = tvContinue;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type LinearLayout, so callers get the
   * concrete type without casting. Every call returns the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. LayoutInflater then has no parent from which to build layout
   * params, so the root's layout attributes take effect only once a caller places the returned
   * root into a container.
   */
  @NonNull
  public static ActivityPlayerProfileGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the three-argument overload with attachToParent false, so the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to create matching layout params for the root. A
   * true attachToParent then adds the root to parent before binding. Passing attachToParent true
   * requires a non-null parent: inflate(inflater, null, true) reaches parent.addView with null and
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityPlayerProfileGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because with true
    // LayoutInflater returns the parent instead of the inflated root. bind needs the layout's own
    // root, which it casts to LinearLayout and searches from. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_player_profile_general, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params the inflater made from
      // that parent.
      parent.addView(root);
    }
    // Binding happens after attaching. If a required view is missing, bind throws while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any existing tree, not only freshly inflated ones. Two preconditions apply: rootView
   * must contain every required id among its descendants, and rootView itself must be a
   * LinearLayout, because it is cast at the end. Any failure throws; bind never returns null.
   */
  @NonNull
  public static ActivityPlayerProfileGeneralBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends the lookup and is reported by id.
    int id;
    // id is declared outside this labeled block so that its last value survives a break. Any break
    // skips the return at the end of the block and lands on the error path below, so that path
    // runs only on a miss. The error message therefore names exactly the id whose lookup failed.
    missingId: {
      // Lookups run in alphabetical order of the field names. When several views are missing, only
      // the first in that order is reported. For example, if both container_dob and player_weight
      // are absent, the exception names container_dob, and player_weight is never looked up.
      id = R.id.any_anti_coagulants_left;
      // findChildViewById is generic, and its result type is inferred from this local variable. If
      // a view with this id exists but has a different type, the assignment throws
      // ClassCastException instead of taking the null branch below.
      RegularTextView anyAntiCoagulantsLeft = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant of rootView carries this id. Every block below follows the same
      // set-id, look-up, test pattern, so a newly required view needs a block of its own here plus
      // a field and a constructor parameter.
      if (anyAntiCoagulantsLeft == null) {
        break missingId;
      }

      id = R.id.chronic_pain_syndrome_left;
      RegularTextView chronicPainSyndromeLeft = ViewBindings.findChildViewById(rootView, id);
      if (chronicPainSyndromeLeft == null) {
        break missingId;
      }

      id = R.id.container_adhd;
      RelativeLayout containerAdhd = ViewBindings.findChildViewById(rootView, id);
      if (containerAdhd == null) {
        break missingId;
      }

      id = R.id.container_adhd_val;
      LinearLayout containerAdhdVal = ViewBindings.findChildViewById(rootView, id);
      if (containerAdhdVal == null) {
        break missingId;
      }

      id = R.id.container_any_anti_coagulants;
      RelativeLayout containerAnyAntiCoagulants = ViewBindings.findChildViewById(rootView, id);
      if (containerAnyAntiCoagulants == null) {
        break missingId;
      }

      id = R.id.container_any_anti_coagulants_val;
      LinearLayout containerAnyAntiCoagulantsVal = ViewBindings.findChildViewById(rootView, id);
      if (containerAnyAntiCoagulantsVal == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_chronic_pain_syndrome;
      RelativeLayout containerChronicPainSyndrome = ViewBindings.findChildViewById(rootView, id);
      if (containerChronicPainSyndrome == null) {
        break missingId;
      }

      id = R.id.container_chronic_pain_syndrome_val;
      LinearLayout containerChronicPainSyndromeVal = ViewBindings.findChildViewById(rootView, id);
      if (containerChronicPainSyndromeVal == null) {
        break missingId;
      }

      id = R.id.container_dob;
      RelativeLayout containerDob = ViewBindings.findChildViewById(rootView, id);
      if (containerDob == null) {
        break missingId;
      }

      id = R.id.container_dob_val;
      LinearLayout containerDobVal = ViewBindings.findChildViewById(rootView, id);
      if (containerDobVal == null) {
        break missingId;
      }

      id = R.id.container_dyslexia;
      RelativeLayout containerDyslexia = ViewBindings.findChildViewById(rootView, id);
      if (containerDyslexia == null) {
        break missingId;
      }

      id = R.id.container_dyslexia_val;
      LinearLayout containerDyslexiaVal = ViewBindings.findChildViewById(rootView, id);
      if (containerDyslexiaVal == null) {
        break missingId;
      }

      id = R.id.container_education;
      RelativeLayout containerEducation = ViewBindings.findChildViewById(rootView, id);
      if (containerEducation == null) {
        break missingId;
      }

      id = R.id.container_education_val;
      LinearLayout containerEducationVal = ViewBindings.findChildViewById(rootView, id);
      if (containerEducationVal == null) {
        break missingId;
      }

      id = R.id.container_email;
      RelativeLayout containerEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerEmail == null) {
        break missingId;
      }

      id = R.id.container_email_val;
      LinearLayout containerEmailVal = ViewBindings.findChildViewById(rootView, id);
      if (containerEmailVal == null) {
        break missingId;
      }

      id = R.id.container_foot;
      RelativeLayout containerFoot = ViewBindings.findChildViewById(rootView, id);
      if (containerFoot == null) {
        break missingId;
      }

      id = R.id.container_foot_val;
      LinearLayout containerFootVal = ViewBindings.findChildViewById(rootView, id);
      if (containerFootVal == null) {
        break missingId;
      }

      // Lines like this run past the usual wrap width, but each block still follows the same
      // pattern; the id assignment must come before the lookup so that a break reports this view.
      id = R.id.container_had_concussion_last_for_four_weeks;
      RelativeLayout containerHadConcussionLastForFourWeeks = ViewBindings.findChildViewById(rootView, id);
      if (containerHadConcussionLastForFourWeeks == null) {
        break missingId;
      }

      id = R.id.container_had_concussion_last_for_four_weeks_val;
      LinearLayout containerHadConcussionLastForFourWeeksVal = ViewBindings.findChildViewById(rootView, id);
      if (containerHadConcussionLastForFourWeeksVal == null) {
        break missingId;
      }

      id = R.id.container_hand;
      RelativeLayout containerHand = ViewBindings.findChildViewById(rootView, id);
      if (containerHand == null) {
        break missingId;
      }

      id = R.id.container_hand_val;
      LinearLayout containerHandVal = ViewBindings.findChildViewById(rootView, id);
      if (containerHandVal == null) {
        break missingId;
      }

      id = R.id.container_headaches;
      RelativeLayout containerHeadaches = ViewBindings.findChildViewById(rootView, id);
      if (containerHeadaches == null) {
        break missingId;
      }

      id = R.id.container_headaches_val;
      LinearLayout containerHeadachesVal = ViewBindings.findChildViewById(rootView, id);
      if (containerHeadachesVal == null) {
        break missingId;
      }

      id = R.id.container_height;
      RelativeLayout containerHeight = ViewBindings.findChildViewById(rootView, id);
      if (containerHeight == null) {
        break missingId;
      }

      id = R.id.container_height_val;
      LinearLayout containerHeightVal = ViewBindings.findChildViewById(rootView, id);
      if (containerHeightVal == null) {
        break missingId;
      }

      id = R.id.container_hospitalized;
      RelativeLayout containerHospitalized = ViewBindings.findChildViewById(rootView, id);
      if (containerHospitalized == null) {
        break missingId;
      }

      id = R.id.container_hospitalized_val;
      LinearLayout containerHospitalizedVal = ViewBindings.findChildViewById(rootView, id);
      if (containerHospitalizedVal == null) {
        break missingId;
      }

      id = R.id.container_how_many_concussions;
      RelativeLayout containerHowManyConcussions = ViewBindings.findChildViewById(rootView, id);
      if (containerHowManyConcussions == null) {
        break missingId;
      }

      id = R.id.container_how_many_concussions_val;
      LinearLayout containerHowManyConcussionsVal = ViewBindings.findChildViewById(rootView, id);
      if (containerHowManyConcussionsVal == null) {
        break missingId;
      }

      id = R.id.container_last_concussion_return_to_play_period;
      RelativeLayout containerLastConcussionReturnToPlayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (containerLastConcussionReturnToPlayPeriod == null) {
        break missingId;
      }

      id = R.id.container_last_concussion_return_to_play_period_val;
      LinearLayout containerLastConcussionReturnToPlayPeriodVal = ViewBindings.findChildViewById(rootView, id);
      if (containerLastConcussionReturnToPlayPeriodVal == null) {
        break missingId;
      }

      id = R.id.container_most_recent_concussion;
      RelativeLayout containerMostRecentConcussion = ViewBindings.findChildViewById(rootView, id);
      if (containerMostRecentConcussion == null) {
        break missingId;
      }

      id = R.id.container_most_recent_concussion_val;
      LinearLayout containerMostRecentConcussionVal = ViewBindings.findChildViewById(rootView, id);
      if (containerMostRecentConcussionVal == null) {
        break missingId;
      }

      id = R.id.container_number_concussion_past_twelve_months;
      RelativeLayout containerNumberConcussionPastTwelveMonths = ViewBindings.findChildViewById(rootView, id);
      if (containerNumberConcussionPastTwelveMonths == null) {
        break missingId;
      }

      id = R.id.container_number_concussion_past_twelve_months_val;
      LinearLayout containerNumberConcussionPastTwelveMonthsVal = ViewBindings.findChildViewById(rootView, id);
      if (containerNumberConcussionPastTwelveMonthsVal == null) {
        break missingId;
      }

      id = R.id.container_psyc_disorder;
      RelativeLayout containerPsycDisorder = ViewBindings.findChildViewById(rootView, id);
      if (containerPsycDisorder == null) {
        break missingId;
      }

      id = R.id.container_psyc_disorder_val;
      LinearLayout containerPsycDisorderVal = ViewBindings.findChildViewById(rootView, id);
      if (containerPsycDisorderVal == null) {
        break missingId;
      }

      id = R.id.container_weight;
      RelativeLayout containerWeight = ViewBindings.findChildViewById(rootView, id);
      if (containerWeight == null) {
        break missingId;
      }

      id = R.id.container_weight_val;
      LinearLayout containerWeightVal = ViewBindings.findChildViewById(rootView, id);
      if (containerWeightVal == null) {
        break missingId;
      }

      // Searched for below rootView, like every other lookup, so a match here is a descendant of
      // the root rather than the root itself.
      id = R.id.genral_container;
      LinearLayout genralContainer = ViewBindings.findChildViewById(rootView, id);
      if (genralContainer == null) {
        break missingId;
      }

      id = R.id.player_adhd;
      RegularTextView playerAdhd = ViewBindings.findChildViewById(rootView, id);
      if (playerAdhd == null) {
        break missingId;
      }

      id = R.id.player_any_anti_coagulants;
      RegularTextView playerAnyAntiCoagulants = ViewBindings.findChildViewById(rootView, id);
      if (playerAnyAntiCoagulants == null) {
        break missingId;
      }

      id = R.id.player_chronic_pain_syndrome;
      RegularTextView playerChronicPainSyndrome = ViewBindings.findChildViewById(rootView, id);
      if (playerChronicPainSyndrome == null) {
        break missingId;
      }

      id = R.id.player_date_of_birth;
      RegularTextView playerDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (playerDateOfBirth == null) {
        break missingId;
      }

      id = R.id.player_dyslexia;
      RegularTextView playerDyslexia = ViewBindings.findChildViewById(rootView, id);
      if (playerDyslexia == null) {
        break missingId;
      }

      id = R.id.player_education;
      RegularTextView playerEducation = ViewBindings.findChildViewById(rootView, id);
      if (playerEducation == null) {
        break missingId;
      }

      // The one lookup typed as RegularEditText. A layout that gives player_email a
      // RegularTextView would fail at this assignment with ClassCastException, not with the
      // missing-view exception.
      id = R.id.player_email;
      RegularEditText playerEmail = ViewBindings.findChildViewById(rootView, id);
      if (playerEmail == null) {
        break missingId;
      }

      id = R.id.player_foot;
      RegularTextView playerFoot = ViewBindings.findChildViewById(rootView, id);
      if (playerFoot == null) {
        break missingId;
      }

      id = R.id.player_had_concussion_last_for_four_weeks;
      RegularTextView playerHadConcussionLastForFourWeeks = ViewBindings.findChildViewById(rootView, id);
      if (playerHadConcussionLastForFourWeeks == null) {
        break missingId;
      }

      id = R.id.player_hand;
      RegularTextView playerHand = ViewBindings.findChildViewById(rootView, id);
      if (playerHand == null) {
        break missingId;
      }

      id = R.id.player_headaches;
      RegularTextView playerHeadaches = ViewBindings.findChildViewById(rootView, id);
      if (playerHeadaches == null) {
        break missingId;
      }

      id = R.id.player_height;
      RegularTextView playerHeight = ViewBindings.findChildViewById(rootView, id);
      if (playerHeight == null) {
        break missingId;
      }

      id = R.id.player_hospitalized;
      RegularTextView playerHospitalized = ViewBindings.findChildViewById(rootView, id);
      if (playerHospitalized == null) {
        break missingId;
      }

      id = R.id.player_how_many_concussions;
      RegularTextView playerHowManyConcussions = ViewBindings.findChildViewById(rootView, id);
      if (playerHowManyConcussions == null) {
        break missingId;
      }

      id = R.id.player_last_concussion_return_to_play_period;
      RegularTextView playerLastConcussionReturnToPlayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (playerLastConcussionReturnToPlayPeriod == null) {
        break missingId;
      }

      id = R.id.player_most_recent_concussion;
      RegularTextView playerMostRecentConcussion = ViewBindings.findChildViewById(rootView, id);
      if (playerMostRecentConcussion == null) {
        break missingId;
      }

      id = R.id.player_number_concussion_past_twelve_months;
      RegularTextView playerNumberConcussionPastTwelveMonths = ViewBindings.findChildViewById(rootView, id);
      if (playerNumberConcussionPastTwelveMonths == null) {
        break missingId;
      }

      // Order matters only for which id gets reported. Moving a block changes which missing view
      // is named first but has no effect on a successful bind.
      id = R.id.player_psyc_disorder;
      RegularTextView playerPsycDisorder = ViewBindings.findChildViewById(rootView, id);
      if (playerPsycDisorder == null) {
        break missingId;
      }

      id = R.id.player_weight;
      RegularTextView playerWeight = ViewBindings.findChildViewById(rootView, id);
      if (playerWeight == null) {
        break missingId;
      }

      id = R.id.psyc_disorder_left;
      RegularTextView psycDisorderLeft = ViewBindings.findChildViewById(rootView, id);
      if (psycDisorderLeft == null) {
        break missingId;
      }

      // Final lookup. Falling through this check means every required view was found, and control
      // goes on to construct the binding.
      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to LinearLayout is checked
      // only here, after all lookups. A root of another type that holds every id therefore fails
      // with ClassCastException at this point, while one that lacks an id fails earlier with the
      // missing-view exception. The argument order must mirror the constructor's parameter list.
      return new ActivityPlayerProfileGeneralBinding((LinearLayout) rootView, anyAntiCoagulantsLeft,
          chronicPainSyndromeLeft, containerAdhd, containerAdhdVal, containerAnyAntiCoagulants,
          containerAnyAntiCoagulantsVal, containerBottom, containerChronicPainSyndrome,
          containerChronicPainSyndromeVal, containerDob, containerDobVal, containerDyslexia,
          containerDyslexiaVal, containerEducation, containerEducationVal, containerEmail,
          containerEmailVal, containerFoot, containerFootVal, containerHadConcussionLastForFourWeeks,
          containerHadConcussionLastForFourWeeksVal, containerHand, containerHandVal,
          containerHeadaches, containerHeadachesVal, containerHeight, containerHeightVal,
          containerHospitalized, containerHospitalizedVal, containerHowManyConcussions,
          containerHowManyConcussionsVal, containerLastConcussionReturnToPlayPeriod,
          containerLastConcussionReturnToPlayPeriodVal, containerMostRecentConcussion,
          containerMostRecentConcussionVal, containerNumberConcussionPastTwelveMonths,
          containerNumberConcussionPastTwelveMonthsVal, containerPsycDisorder,
          containerPsycDisorderVal, containerWeight, containerWeightVal, genralContainer, playerAdhd,
          playerAnyAntiCoagulants, playerChronicPainSyndrome, playerDateOfBirth, playerDyslexia,
          playerEducation, playerEmail, playerFoot, playerHadConcussionLastForFourWeeks,
          playerHand, playerHeadaches, playerHeight, playerHospitalized, playerHowManyConcussions,
          playerLastConcussionReturnToPlayPeriod, playerMostRecentConcussion,
          playerNumberConcussionPastTwelveMonths, playerPsycDisorder, playerWeight,
          psycDisorderLeft, tvContinue);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName
    // returns the full package:type/entry form, so the message names the view unambiguously, for
    // example a string ending in id/container_dob.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return of bind and of both
    // inflate overloads true. Callers see a NullPointerException whose message carries the missing
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
