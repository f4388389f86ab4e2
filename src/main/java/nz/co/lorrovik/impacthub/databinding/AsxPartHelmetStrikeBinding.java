/*
 * Holds typed references to the five required children of the asx_part_helmet_strike layout and to
 * its RelativeLayout root. The inflate methods create the layout, optionally add it to a parent,
 * and then call bind. bind looks up each child by ID in a fixed order. If a child is missing, the
 * lookup stops at that child and throws a NullPointerException naming its resource. If all are
 * found, they go into the private constructor, and the binding is immutable from then on.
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
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartHelmetStrikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final LinearLayout gameOptionsLayout;

  @NonNull
  public final RadioGroupFromEnum helmetStrikeOptions;

  @NonNull
  public final TwoOptionQuestionLine seeInjuryOrNot;

  @NonNull
  public final RegularTextView tvContinue;

  private AsxPartHelmetStrikeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull LinearLayout gameOptionsLayout,
      @NonNull RadioGroupFromEnum helmetStrikeOptions, @NonNull TwoOptionQuestionLine seeInjuryOrNot,
      @NonNull RegularTextView tvContinue) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.gameOptionsLayout = gameOptionsLayout;
    this.helmetStrikeOptions = helmetStrikeOptions;
    this.seeInjuryOrNot = seeInjuryOrNot;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static AsxPartHelmetStrikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartHelmetStrikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand, so bind receives the layout's own
    // root rather than the parent; if attachToParent is true and parent is null, addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.asx_part_helmet_strike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartHelmetStrikeBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so the code after the block can report which view
    // was missing.
    int id;
    // Every break leaves this labeled block and falls through to the exception below; only the
    // return inside it escapes normally.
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

      id = R.id.helmet_strike_options;
      RadioGroupFromEnum helmetStrikeOptions = ViewBindings.findChildViewById(rootView, id);
      if (helmetStrikeOptions == null) {
        break missingId;
      }

      id = R.id.seeInjuryOrNot;
      TwoOptionQuestionLine seeInjuryOrNot = ViewBindings.findChildViewById(rootView, id);
      if (seeInjuryOrNot == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new AsxPartHelmetStrikeBinding((RelativeLayout) rootView, containerBottom,
          gameOptionsLayout, helmetStrikeOptions, seeInjuryOrNot, tvContinue);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
