/*
 * Gives typed access to the asx_part_maddocks_frag views: a nested binding for the bottom
 * container, a GridLayout, and five TwoOptionQuestionLine views, each found by ID. inflate builds
 * the tree and defers to bind. bind checks each ID in turn and stops at the first missing one;
 * only when all are present does it build an instance through the private constructor. The root
 * must be a RelativeLayout, because bind casts it to one at the end.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartMaddocksFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final GridLayout content;

  @NonNull
  public final TwoOptionQuestionLine maddocksLastGameWon;

  @NonNull
  public final TwoOptionQuestionLine maddocksWhatTeamPlayed;

  @NonNull
  public final TwoOptionQuestionLine maddocksWhatVenue;

  @NonNull
  public final TwoOptionQuestionLine maddocksWhichHalf;

  @NonNull
  public final TwoOptionQuestionLine maddocksWhoScoredLast;

  private AsxPartMaddocksFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom, @NonNull GridLayout content,
      @NonNull TwoOptionQuestionLine maddocksLastGameWon,
      @NonNull TwoOptionQuestionLine maddocksWhatTeamPlayed,
      @NonNull TwoOptionQuestionLine maddocksWhatVenue,
      @NonNull TwoOptionQuestionLine maddocksWhichHalf,
      @NonNull TwoOptionQuestionLine maddocksWhoScoredLast) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.content = content;
    this.maddocksLastGameWon = maddocksLastGameWon;
    this.maddocksWhatTeamPlayed = maddocksWhatTeamPlayed;
    this.maddocksWhatVenue = maddocksWhatVenue;
    this.maddocksWhichHalf = maddocksWhichHalf;
    this.maddocksWhoScoredLast = maddocksWhoScoredLast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartMaddocksFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartMaddocksFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment happens below, so it is never done
    // twice.
    View root = inflater.inflate(R.layout.asx_part_maddocks_frag, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartMaddocksFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container_bottom is checked first, so when several views are absent, its name is the one
      // reported.
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, R.id.container_bottom);
      if (containerBottom == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind at once, before the later IDs are
      // checked. Only the returned binding is kept.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.content;
      GridLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.maddocks_last_game_won;
      TwoOptionQuestionLine maddocksLastGameWon = ViewBindings.findChildViewById(rootView, R.id.maddocks_last_game_won);
      if (maddocksLastGameWon == null) {
        break missingId;
      }

      id = R.id.maddocks_what_team_played;
      TwoOptionQuestionLine maddocksWhatTeamPlayed = ViewBindings.findChildViewById(rootView, R.id.maddocks_what_team_played);
      if (maddocksWhatTeamPlayed == null) {
        break missingId;
      }

      id = R.id.maddocks_what_venue;
      TwoOptionQuestionLine maddocksWhatVenue = ViewBindings.findChildViewById(rootView, R.id.maddocks_what_venue);
      if (maddocksWhatVenue == null) {
        break missingId;
      }

      id = R.id.maddocks_which_half;
      TwoOptionQuestionLine maddocksWhichHalf = ViewBindings.findChildViewById(rootView, R.id.maddocks_which_half);
      if (maddocksWhichHalf == null) {
        break missingId;
      }

      id = R.id.maddocks_who_scored_last;
      TwoOptionQuestionLine maddocksWhoScoredLast = ViewBindings.findChildViewById(rootView, R.id.maddocks_who_scored_last);
      if (maddocksWhoScoredLast == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a RelativeLayout
      // therefore fails with ClassCastException instead of the missing-view error, and only once
      // all IDs have been found.
      return new AsxPartMaddocksFragBinding((RelativeLayout) rootView, binding_containerBottom,
          content, maddocksLastGameWon, maddocksWhatTeamPlayed, maddocksWhatVenue,
          maddocksWhichHalf, maddocksWhoScoredLast);
    }
    // id still holds the last ID set before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
