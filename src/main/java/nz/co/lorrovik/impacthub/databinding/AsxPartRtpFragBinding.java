/*
 * Gives typed access to the views of the asx_part_rtp_frag layout. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by ID and returns a binding
 * holding all of them, or throws naming the first ID it could not find. The bottom container is
 * exposed as a nested AsxPartBottomContainerBinding, not as a plain view, and every field is final
 * and set once in the private constructor.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public final class AsxPartRtpFragBinding implements ViewBinding {
  /**
   * The layout's top view, a RelativeLayout, handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by passing the view found under container_bottom to AsxPartBottomContainerBinding.bind,
   * so that view's own children are reached through this field.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final RadioGroupFromEnum playerClearedReturnToPlayer;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvRtpDesc;

  private AsxPartRtpFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull RadioGroupFromEnum playerClearedReturnToPlayer,
      @NonNull LinearLayout topContainer, @NonNull TextView tvRtpDesc) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.playerClearedReturnToPlayer = playerClearedReturnToPlayer;
    this.topContainer = topContainer;
    this.tvRtpDesc = tvRtpDesc;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartRtpFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartRtpFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false, even when the caller asked to attach, makes inflate
    // return the layout's root rather than the parent, and bind needs that root; parent is still
    // passed so the root receives layout params from it.
    View root = inflater.inflate(R.layout.asx_part_rtp_frag, parent, false);
    // Attachment is done by hand here instead; a null parent combined with attachToParent true
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartRtpFragBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID into id before searching, so after a break id holds the first view
    // that was not found; because the lookups run in this fixed order, only the earliest missing
    // view is reported.
    int id;
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.player_cleared_return_to_player;
      RadioGroupFromEnum playerClearedReturnToPlayer = ViewBindings.findChildViewById(rootView, id);
      if (playerClearedReturnToPlayer == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_rtp_desc;
      TextView tvRtpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRtpDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new AsxPartRtpFragBinding((RelativeLayout) rootView, binding_containerBottom,
          playerClearedReturnToPlayer, topContainer, tvRtpDesc);
    }
    // getResourceName turns the numeric ID into its full name, such as one ending in
    // id/tv_rtp_desc, so the error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
