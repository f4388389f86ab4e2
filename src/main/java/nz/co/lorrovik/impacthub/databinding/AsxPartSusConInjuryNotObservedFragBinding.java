/*
 * Gives typed access to the views of the asx_part_sus_con_injury_not_observed_frag layout, whose
 * root is a RelativeLayout. inflate builds the tree and calls bind. bind finds three children by
 * ID and wraps the first of them, the bottom container, in its own AsxPartBottomContainerBinding.
 * A missing view makes bind throw NullPointerException naming its resource ID, and all fields are
 * final once constructed.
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
import nz.co.lorrovik.widget.RegularTextView;

public final class AsxPartSusConInjuryNotObservedFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the container_bottom view wrapped by AsxPartBottomContainerBinding.bind, so that view's
   * own children are reached through this field.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final RegularTextView suspectedConcussionInjuryNotObservedDesc;

  @NonNull
  public final RadioGroupFromEnum suspectedConcussionInjuryNotObservedOptions;

  /**
   * Only assigns fields; existence checks happen in bind before this constructor runs.
   */
  private AsxPartSusConInjuryNotObservedFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull RegularTextView suspectedConcussionInjuryNotObservedDesc,
      @NonNull RadioGroupFromEnum suspectedConcussionInjuryNotObservedOptions) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.suspectedConcussionInjuryNotObservedDesc = suspectedConcussionInjuryNotObservedDesc;
    this.suspectedConcussionInjuryNotObservedOptions = suspectedConcussionInjuryNotObservedOptions;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartSusConInjuryNotObservedFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so the root is returned; if attachToParent is true it
   * is added to parent afterwards, which throws NullPointerException when parent is null.
   */
  @NonNull
  public static AsxPartSusConInjuryNotObservedFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asx_part_sus_con_injury_not_observed_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartSusConInjuryNotObservedFragBinding bind(@NonNull View rootView) {
    // Each lookup records its ID here first, so after a break the error path knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // The nested bind runs right after container_bottom is found, before the remaining lookups,
      // so it can fail first on its own children before this method checks the other two views.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.suspected_concussion_injury_not_observed_desc;
      RegularTextView suspectedConcussionInjuryNotObservedDesc = ViewBindings.findChildViewById(rootView, id);
      if (suspectedConcussionInjuryNotObservedDesc == null) {
        break missingId;
      }

      id = R.id.suspected_concussion_injury_not_observed_options;
      RadioGroupFromEnum suspectedConcussionInjuryNotObservedOptions = ViewBindings.findChildViewById(rootView, id);
      if (suspectedConcussionInjuryNotObservedOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new AsxPartSusConInjuryNotObservedFragBinding((RelativeLayout) rootView,
          binding_containerBottom, suspectedConcussionInjuryNotObservedDesc,
          suspectedConcussionInjuryNotObservedOptions);
    }
    // Converts the recorded ID to its resource name so the thrown message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
