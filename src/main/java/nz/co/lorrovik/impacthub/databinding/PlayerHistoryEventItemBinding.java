/*
 * Holds the player_history_event_item layout: a RelativeLayout root, a date container and four
 * text views. bind takes the root itself as containerMember, then finds the five remaining
 * children by id in order. If one is missing, it throws with the resource name of the first one.
 * containerMember and getRoot therefore return the same view.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class PlayerHistoryEventItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout containerMember;

  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final RegularTextView tvAssessmentType;

  /**
   * A plain TextView, unlike the three RegularTextView fields, so the tv_date lookup is typed
   * TextView.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RegularTextView tvFilteredPlayers;

  @NonNull
  public final RegularTextView tvName;

  private PlayerHistoryEventItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerMember, @NonNull RelativeLayout dateContainer,
      @NonNull RegularTextView tvAssessmentType, @NonNull TextView tvDate,
      @NonNull RegularTextView tvFilteredPlayers, @NonNull RegularTextView tvName) {
    this.rootView = rootView;
    this.containerMember = containerMember;
    this.dateContainer = dateContainer;
    this.tvAssessmentType = tvAssessmentType;
    this.tvDate = tvDate;
    this.tvFilteredPlayers = tvFilteredPlayers;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static PlayerHistoryEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerHistoryEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item's own root for bind, while parent
    // supplies layout params. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_history_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerHistoryEventItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // No id is assigned before this cast, so a root that is not a RelativeLayout throws
      // ClassCastException before any lookup. id is first set on the next step, so it is always
      // assigned before any break can read it.
      RelativeLayout containerMember = (RelativeLayout) rootView;

      id = R.id.date_container;
      RelativeLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.tv_assessment_type;
      RegularTextView tvAssessmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_filtered_players;
      RegularTextView tvFilteredPlayers = ViewBindings.findChildViewById(rootView, id);
      if (tvFilteredPlayers == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PlayerHistoryEventItemBinding((RelativeLayout) rootView, containerMember,
          dateContainer, tvAssessmentType, tvDate, tvFilteredPlayers, tvName);
    }
    // The exception message carries the resource name of the missing child, such as the name for
    // R.id.tv_filtered_players when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
