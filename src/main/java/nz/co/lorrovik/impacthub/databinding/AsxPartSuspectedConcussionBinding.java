/*
 * Gives typed access to the RelativeLayout root and eight child views of the
 * asx_part_suspected_concussion layout, so callers need no id lookups of their own. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up each child by id in a
 * fixed order. The private constructor runs only after every lookup succeeds, so a binding either
 * has all fields set or is never created; the first missing id makes bind throw a
 * NullPointerException naming it.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class AsxPartSuspectedConcussionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final LinearLayout gameOptionsLayout;

  @NonNull
  public final RegularEditText inputOther;

  @NonNull
  public final EditText redFlagsClinicalNotes;

  @NonNull
  public final TwoOptionQuestionLine seeInjuryOrNot;

  @NonNull
  public final RadioGroupFromEnum suspectedConcussionInjuryOptions;

  @NonNull
  public final RadioGroupFromEnum suspectedConcussionRedFlagOptions;

  @NonNull
  public final RegularTextView tvContinue;

  /**
   * Private so instances come only from bind, which has already rejected any null child; the
   * constructor itself checks nothing.
   */
  private AsxPartSuspectedConcussionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull LinearLayout gameOptionsLayout,
      @NonNull RegularEditText inputOther, @NonNull EditText redFlagsClinicalNotes,
      @NonNull TwoOptionQuestionLine seeInjuryOrNot,
      @NonNull RadioGroupFromEnum suspectedConcussionInjuryOptions,
      @NonNull RadioGroupFromEnum suspectedConcussionRedFlagOptions,
      @NonNull RegularTextView tvContinue) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.gameOptionsLayout = gameOptionsLayout;
    this.inputOther = inputOther;
    this.redFlagsClinicalNotes = redFlagsClinicalNotes;
    this.seeInjuryOrNot = seeInjuryOrNot;
    this.suspectedConcussionInjuryOptions = suspectedConcussionInjuryOptions;
    this.suspectedConcussionRedFlagOptions = suspectedConcussionRedFlagOptions;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout parameters from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static AsxPartSuspectedConcussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it. The
   * inflater is always told not to attach, so it returns the inflated root rather than the parent;
   * a given parent still lets it build matching layout parameters before addView attaches the
   * root.
   */
  @NonNull
  public static AsxPartSuspectedConcussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asx_part_suspected_concussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartSuspectedConcussionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of the labelled block, skipping the return and reaching the
    // throw with id still holding the failing id. E.g. if redFlagsClinicalNotes is absent, the
    // first three lookups pass, id becomes R.id.redFlagsClinicalNotes, and the message names that
    // resource.
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.game_options_layout;
      LinearLayout gameOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameOptionsLayout == null) {
        break missingId;
      }

      id = R.id.inputOther;
      RegularEditText inputOther = ViewBindings.findChildViewById(rootView, id);
      if (inputOther == null) {
        break missingId;
      }

      id = R.id.redFlagsClinicalNotes;
      EditText redFlagsClinicalNotes = ViewBindings.findChildViewById(rootView, id);
      if (redFlagsClinicalNotes == null) {
        break missingId;
      }

      id = R.id.seeInjuryOrNot;
      TwoOptionQuestionLine seeInjuryOrNot = ViewBindings.findChildViewById(rootView, id);
      if (seeInjuryOrNot == null) {
        break missingId;
      }

      id = R.id.suspected_concussion_injury_options;
      RadioGroupFromEnum suspectedConcussionInjuryOptions = ViewBindings.findChildViewById(rootView, id);
      if (suspectedConcussionInjuryOptions == null) {
        break missingId;
      }

      id = R.id.suspected_concussion_red_flag_options;
      RadioGroupFromEnum suspectedConcussionRedFlagOptions = ViewBindings.findChildViewById(rootView, id);
      if (suspectedConcussionRedFlagOptions == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AsxPartSuspectedConcussionBinding((RelativeLayout) rootView, containerBottom,
          gameOptionsLayout, inputOther, redFlagsClinicalNotes, seeInjuryOrNot,
          suspectedConcussionInjuryOptions, suspectedConcussionRedFlagOptions, tvContinue);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
