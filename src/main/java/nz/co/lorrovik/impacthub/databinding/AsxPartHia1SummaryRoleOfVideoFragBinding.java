/*
 * Holds typed references to the views of the asx_part_hia1_summary_role_of_video_frag layout.
 * These are three enum-driven radio groups, a two-option question line, and an included bottom
 * container wrapped in its own AsxPartBottomContainerBinding. inflate creates the layout
 * unattached, optionally adds it to a parent, and passes the root to bind. bind resolves the IDs
 * in a fixed order, and the first one not found aborts with a NullPointerException naming that
 * resource. After construction, every reference is final.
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
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartHia1SummaryRoleOfVideoFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included bottom layout, not a plain view.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final RadioGroupFromEnum criteria1ClarificationBy;

  @NonNull
  public final TwoOptionQuestionLine hia1SummaryRoleOfVideoUsedOrNot;

  @NonNull
  public final RadioGroupFromEnum injuryIdentifiedBy;

  @NonNull
  public final RadioGroupFromEnum returnToPlaySupportedBy;

  private AsxPartHia1SummaryRoleOfVideoFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull RadioGroupFromEnum criteria1ClarificationBy,
      @NonNull TwoOptionQuestionLine hia1SummaryRoleOfVideoUsedOrNot,
      @NonNull RadioGroupFromEnum injuryIdentifiedBy,
      @NonNull RadioGroupFromEnum returnToPlaySupportedBy) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.criteria1ClarificationBy = criteria1ClarificationBy;
    this.hia1SummaryRoleOfVideoUsedOrNot = hia1SummaryRoleOfVideoUsedOrNot;
    this.injuryIdentifiedBy = injuryIdentifiedBy;
    this.returnToPlaySupportedBy = returnToPlaySupportedBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartHia1SummaryRoleOfVideoFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false creates a detached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartHia1SummaryRoleOfVideoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the returned root is the layout's own; attaching
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.asx_part_hia1_summary_role_of_video_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartHia1SummaryRoleOfVideoFragBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.container_bottom;
      // Found as a plain View and then wrapped, because the stored field is the nested binding.
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // Any required view missing inside the included layout makes this call throw before the four
      // lookups below are tried.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.criteria_1_clarification_by;
      // findChildViewById searches the whole subtree under rootView, not only its direct children.
      RadioGroupFromEnum criteria1ClarificationBy = ViewBindings.findChildViewById(rootView, id);
      if (criteria1ClarificationBy == null) {
        break missingId;
      }

      id = R.id.hia1_summary_role_of_video_used_or_not;
      TwoOptionQuestionLine hia1SummaryRoleOfVideoUsedOrNot = ViewBindings.findChildViewById(rootView, id);
      if (hia1SummaryRoleOfVideoUsedOrNot == null) {
        break missingId;
      }

      id = R.id.injury_identified_by;
      RadioGroupFromEnum injuryIdentifiedBy = ViewBindings.findChildViewById(rootView, id);
      if (injuryIdentifiedBy == null) {
        break missingId;
      }

      id = R.id.return_to_play_supported_by;
      RadioGroupFromEnum returnToPlaySupportedBy = ViewBindings.findChildViewById(rootView, id);
      if (returnToPlaySupportedBy == null) {
        break missingId;
      }

      // The constructor receives the root cast to RelativeLayout, which throws ClassCastException
      // for any other root type.
      return new AsxPartHia1SummaryRoleOfVideoFragBinding((RelativeLayout) rootView,
          binding_containerBottom, criteria1ClarificationBy, hia1SummaryRoleOfVideoUsedOrNot,
          injuryIdentifiedBy, returnToPlaySupportedBy);
    }
    // Reached only through a break, which happens when a lookup returns null; id then names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
