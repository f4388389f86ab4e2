/*
 * Binds the clinician video-review form layout into typed fields for its bottom container, a
 * match-minute text input and a completed-by radio group. The inflate overloads create the tree
 * without attaching it, add it to the parent only on request, then call bind. bind checks the
 * three ids in order and throws, naming the first id it cannot find.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularEditText;

/**
 * The private constructor means every instance has passed the full lookup in bind, so none of its
 * fields is null.
 */
public final class AsxPartPremierLeagueVideoReviewClinicianFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final RegularEditText premierLeagueReasonsVideoReviewClinicianMatchMinuteInput;

  @NonNull
  public final RadioGroupFromEnum premierLeagueVideoReviewClinicianCompletedBy;

  private AsxPartPremierLeagueVideoReviewClinicianFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull RegularEditText premierLeagueReasonsVideoReviewClinicianMatchMinuteInput,
      @NonNull RadioGroupFromEnum premierLeagueVideoReviewClinicianCompletedBy) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.premierLeagueReasonsVideoReviewClinicianMatchMinuteInput = premierLeagueReasonsVideoReviewClinicianMatchMinuteInput;
    this.premierLeagueVideoReviewClinicianCompletedBy = premierLeagueVideoReviewClinicianCompletedBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartPremierLeagueVideoReviewClinicianFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartPremierLeagueVideoReviewClinicianFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the returned root, and not the parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.asx_part_premier_league_video_review_clinician_frag, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent passed in must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartPremierLeagueVideoReviewClinicianFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // The return inside this block is reached only when all three views are found. Every break
    // falls through to the throw.
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // The bottom container's own children are checked here, before the other two lookups run.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.premier_league_reasons_video_review_clinician_match_minute_input;
      RegularEditText premierLeagueReasonsVideoReviewClinicianMatchMinuteInput = ViewBindings.findChildViewById(rootView, id);
      if (premierLeagueReasonsVideoReviewClinicianMatchMinuteInput == null) {
        break missingId;
      }

      id = R.id.premier_league_video_review_clinician_completed_by;
      // A view with this id but a different class fails with ClassCastException at this
      // assignment, not with the missing-view message.
      RadioGroupFromEnum premierLeagueVideoReviewClinicianCompletedBy = ViewBindings.findChildViewById(rootView, id);
      if (premierLeagueVideoReviewClinicianCompletedBy == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws.
      return new AsxPartPremierLeagueVideoReviewClinicianFragBinding((RelativeLayout) rootView,
          binding_containerBottom, premierLeagueReasonsVideoReviewClinicianMatchMinuteInput,
          premierLeagueVideoReviewClinicianCompletedBy);
    }
    // For example, if only the completed-by group is missing, id still holds its id, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
