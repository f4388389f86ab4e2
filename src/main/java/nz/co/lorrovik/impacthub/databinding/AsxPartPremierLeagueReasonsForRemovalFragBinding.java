/*
 * Turns the reasons-for-removal form layout into one object with a typed, non-null field for each
 * view the form code uses. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required view by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names it. When every lookup succeeds, bind builds the instance
 * through the private constructor. The bottom container is held as its own nested binding, not as
 * a raw view.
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
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * Instances come only from bind, so a caller that holds one can rely on every public field
 * referring to a live view in the same tree as getRoot.
 */
public final class AsxPartPremierLeagueReasonsForRemovalFragBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, because bind casts the view it is given to that type before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a nested binding, so callers reach the bottom container's own views through it,
   * and those views are checked by that binding's bind.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final TwoOptionQuestionLine plReasonsForRemovalSignsOfConcussiveInjury;

  @NonNull
  public final LinearLayout plSignsOfConcussiveInjuryInputsGroup;

  @NonNull
  public final RadioGroupFromEnum plSubstitutionUsed;

  @NonNull
  public final RadioGroupFromEnum plTypeOfSubstitution;

  @NonNull
  public final View premierLeagueHimaMinutesElapsedUntilRemovalDivider;

  @NonNull
  public final RegularEditText premierLeagueHimaMinutesElapsedUntilRemovalInput;

  @NonNull
  public final LinearLayout premierLeagueHimaMinutesElapsedUntilRemovalInputContainer;

  @NonNull
  public final RadioGroupFromEnum premierLeagueReasonsContinueToFullScat;

  @NonNull
  public final RadioGroupFromEnum premierLeagueReasonsForRemoval;

  @NonNull
  public final RegularEditText premierLeagueReasonsForRemovalMatchMinuteInput;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * keeps the NonNull contract on all eleven view references.
   */
  private AsxPartPremierLeagueReasonsForRemovalFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull TwoOptionQuestionLine plReasonsForRemovalSignsOfConcussiveInjury,
      @NonNull LinearLayout plSignsOfConcussiveInjuryInputsGroup,
      @NonNull RadioGroupFromEnum plSubstitutionUsed,
      @NonNull RadioGroupFromEnum plTypeOfSubstitution,
      @NonNull View premierLeagueHimaMinutesElapsedUntilRemovalDivider,
      @NonNull RegularEditText premierLeagueHimaMinutesElapsedUntilRemovalInput,
      @NonNull LinearLayout premierLeagueHimaMinutesElapsedUntilRemovalInputContainer,
      @NonNull RadioGroupFromEnum premierLeagueReasonsContinueToFullScat,
      @NonNull RadioGroupFromEnum premierLeagueReasonsForRemoval,
      @NonNull RegularEditText premierLeagueReasonsForRemovalMatchMinuteInput) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.plReasonsForRemovalSignsOfConcussiveInjury = plReasonsForRemovalSignsOfConcussiveInjury;
    this.plSignsOfConcussiveInjuryInputsGroup = plSignsOfConcussiveInjuryInputsGroup;
    this.plSubstitutionUsed = plSubstitutionUsed;
    this.plTypeOfSubstitution = plTypeOfSubstitution;
    this.premierLeagueHimaMinutesElapsedUntilRemovalDivider = premierLeagueHimaMinutesElapsedUntilRemovalDivider;
    this.premierLeagueHimaMinutesElapsedUntilRemovalInput = premierLeagueHimaMinutesElapsedUntilRemovalInput;
    this.premierLeagueHimaMinutesElapsedUntilRemovalInputContainer = premierLeagueHimaMinutesElapsedUntilRemovalInputContainer;
    this.premierLeagueReasonsContinueToFullScat = premierLeagueReasonsContinueToFullScat;
    this.premierLeagueReasonsForRemoval = premierLeagueReasonsForRemoval;
    this.premierLeagueReasonsForRemovalMatchMinuteInput = premierLeagueReasonsForRemovalMatchMinuteInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the tree is returned unattached, and the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static AsxPartPremierLeagueReasonsForRemovalFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartPremierLeagueReasonsForRemovalFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. That root is the view bind expects, and the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.asx_part_premier_league_reasons_for_removal_frag, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartPremierLeagueReasonsForRemovalFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any break leaves this block and skips the return, landing on the throw below. The
    // constructor runs only when all eleven lookups find their view.
    missingId: {
      id = R.id.container_bottom;
      // The lookup searches the descendants of rootView for the id, so a view with the same id
      // elsewhere in the window is not found.
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so a child missing inside the
      // bottom container fails there first.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.pl_reasons_for_removal_signs_of_concussive_injury;
      // The generic result is cast to the declared type on assignment. A view that exists but has
      // the wrong class therefore throws ClassCastException instead of reaching the break.
      TwoOptionQuestionLine plReasonsForRemovalSignsOfConcussiveInjury = ViewBindings.findChildViewById(rootView, id);
      if (plReasonsForRemovalSignsOfConcussiveInjury == null) {
        break missingId;
      }

      id = R.id.pl_signs_of_concussive_injury_inputs_group;
      LinearLayout plSignsOfConcussiveInjuryInputsGroup = ViewBindings.findChildViewById(rootView, id);
      if (plSignsOfConcussiveInjuryInputsGroup == null) {
        break missingId;
      }

      id = R.id.pl_substitution_used;
      RadioGroupFromEnum plSubstitutionUsed = ViewBindings.findChildViewById(rootView, id);
      if (plSubstitutionUsed == null) {
        break missingId;
      }

      id = R.id.pl_type_of_substitution;
      RadioGroupFromEnum plTypeOfSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (plTypeOfSubstitution == null) {
        break missingId;
      }

      id = R.id.premier_league_hima_minutes_elapsed_until_removal_divider;
      View premierLeagueHimaMinutesElapsedUntilRemovalDivider = ViewBindings.findChildViewById(rootView, id);
      if (premierLeagueHimaMinutesElapsedUntilRemovalDivider == null) {
        break missingId;
      }

      id = R.id.premier_league_hima_minutes_elapsed_until_removal_input;
      RegularEditText premierLeagueHimaMinutesElapsedUntilRemovalInput = ViewBindings.findChildViewById(rootView, id);
      if (premierLeagueHimaMinutesElapsedUntilRemovalInput == null) {
        break missingId;
      }

      id = R.id.premier_league_hima_minutes_elapsed_until_removal_input_container;
      LinearLayout premierLeagueHimaMinutesElapsedUntilRemovalInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (premierLeagueHimaMinutesElapsedUntilRemovalInputContainer == null) {
        break missingId;
      }

      id = R.id.premier_league_reasons_continue_to_full_scat;
      RadioGroupFromEnum premierLeagueReasonsContinueToFullScat = ViewBindings.findChildViewById(rootView, id);
      if (premierLeagueReasonsContinueToFullScat == null) {
        break missingId;
      }

      id = R.id.premier_league_reasons_for_removal;
      RadioGroupFromEnum premierLeagueReasonsForRemoval = ViewBindings.findChildViewById(rootView, id);
      if (premierLeagueReasonsForRemoval == null) {
        break missingId;
      }

      id = R.id.premier_league_reasons_for_removal_match_minute_input;
      RegularEditText premierLeagueReasonsForRemovalMatchMinuteInput = ViewBindings.findChildViewById(rootView, id);
      if (premierLeagueReasonsForRemovalMatchMinuteInput == null) {
        break missingId;
      }

      // This cast is where a root that is not a RelativeLayout fails.
      return new AsxPartPremierLeagueReasonsForRemovalFragBinding((RelativeLayout) rootView,
          binding_containerBottom, plReasonsForRemovalSignsOfConcussiveInjury,
          plSignsOfConcussiveInjuryInputsGroup, plSubstitutionUsed, plTypeOfSubstitution,
          premierLeagueHimaMinutesElapsedUntilRemovalDivider,
          premierLeagueHimaMinutesElapsedUntilRemovalInput,
          premierLeagueHimaMinutesElapsedUntilRemovalInputContainer,
          premierLeagueReasonsContinueToFullScat, premierLeagueReasonsForRemoval,
          premierLeagueReasonsForRemovalMatchMinuteInput);
    }
    // id still holds the last id tried, which is the one that was not found. For example, if the
    // divider is absent, the message carries that id's full resource name, in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
