/*
 * Binds the removal-from-play reason layout, exposing its bottom container, reason option group
 * and continue text view as typed fields. Both inflate overloads funnel into bind. bind checks
 * those three ids in order and either builds the binding or throws, naming the first id it could
 * not find.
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

public final class AsxPartRemovalFromPlayReasonFragBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot hands back this same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RadioGroupFromEnum removalFromPlayReasonCheckBox;

  @NonNull
  public final RegularTextView tvContinue;

  /**
   * Only bind calls this, after all three lookups succeeded, so no field can hold null.
   */
  private AsxPartRemovalFromPlayReasonFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom,
      @NonNull RadioGroupFromEnum removalFromPlayReasonCheckBox,
      @NonNull RegularTextView tvContinue) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.removalFromPlayReasonCheckBox = removalFromPlayReasonCheckBox;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartRemovalFromPlayReasonFragBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartRemovalFromPlayReasonFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view; attaching, when
    // requested, happens on the next lines and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.asx_part_removal_from_play_reason_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartRemovalFromPlayReasonFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id left at the failing resource, and the constructor
    // below is skipped.
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.removal_from_play_reason_check_box;
      RadioGroupFromEnum removalFromPlayReasonCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (removalFromPlayReasonCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout; otherwise this cast throws
      // ClassCastException.
      return new AsxPartRemovalFromPlayReasonFragBinding((RelativeLayout) rootView, containerBottom,
          removalFromPlayReasonCheckBox, tvContinue);
    }
    // If the root has container_bottom but not removal_from_play_reason_check_box, id still holds
    // that second id. The message names it, and tv_continue is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
