/*
 * Gives typed access to the RelativeLayout root and six child views of the
 * asx_part_suspected_concussion_red_flags_frg layout. Either inflate overload creates the tree and
 * hands its root to bind, which finds each child by id in a fixed order and builds the binding
 * only when none is missing. A missing child makes bind throw a NullPointerException with that
 * id's resource name, so no instance ever holds a null field.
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

public final class AsxPartSuspectedConcussionRedFlagsFrgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final LinearLayout gameOptionsLayout;

  @NonNull
  public final RegularEditText inputOther;

  @NonNull
  public final RadioGroupFromEnum suspectedConcussionInjuryOptions;

  @NonNull
  public final RadioGroupFromEnum suspectedConcussionRedFlagOptions;

  @NonNull
  public final RegularTextView tvContinue;

  /**
   * Only bind calls this, after every lookup has returned non-null; nothing here checks the
   * arguments again.
   */
  private AsxPartSuspectedConcussionRedFlagsFrgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull LinearLayout gameOptionsLayout,
      @NonNull RegularEditText inputOther,
      @NonNull RadioGroupFromEnum suspectedConcussionInjuryOptions,
      @NonNull RadioGroupFromEnum suspectedConcussionRedFlagOptions,
      @NonNull RegularTextView tvContinue) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.gameOptionsLayout = gameOptionsLayout;
    this.inputOther = inputOther;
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
   * Equivalent to the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static AsxPartSuspectedConcussionRedFlagsFrgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, because addView is called on it.
   * Passing false to the inflater keeps the return value the inflated root instead of the parent;
   * the parent still shapes the root's layout parameters.
   */
  @NonNull
  public static AsxPartSuspectedConcussionRedFlagsFrgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asx_part_suspected_concussion_red_flags_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartSuspectedConcussionRedFlagsFrgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the end of this block; the code after it then reports whatever id
    // was set last. E.g. if only tv_continue is missing, five lookups succeed, id is
    // R.id.tv_continue when the break fires, and the exception names it.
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

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even when all
      // six children were found.
      return new AsxPartSuspectedConcussionRedFlagsFrgBinding((RelativeLayout) rootView,
          containerBottom, gameOptionsLayout, inputOther, suspectedConcussionInjuryOptions,
          suspectedConcussionRedFlagOptions, tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
