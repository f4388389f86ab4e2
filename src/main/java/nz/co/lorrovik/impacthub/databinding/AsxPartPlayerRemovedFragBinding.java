/*
 * Plain view binding for the player-removed layout, holding its root, a nested binding for the
 * bottom container and one yes/no question line. inflate builds the view tree and passes its root
 * to bind. bind looks up each required child by id and builds the object, or throws with the name
 * of the first id it cannot find.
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
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartPlayerRemovedFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  /**
   * The single question shown on this screen. It is looked up after the bottom container.
   */
  @NonNull
  public final TwoOptionQuestionLine twoOptionsLinePlayerRemoved;

  private AsxPartPlayerRemovedFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull TwoOptionQuestionLine twoOptionsLinePlayerRemoved) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.twoOptionsLinePlayerRemoved = twoOptionsLinePlayerRemoved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartPlayerRemovedFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartPlayerRemovedFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. Attachment is
    // then done explicitly below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.asx_part_player_removed_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartPlayerRemovedFragBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path. Because id always holds
    // the id last tried, the exception names the view that was missing.
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom != null) {
        // The bottom container is an included layout, so its own binding is built from the found
        // view and stored instead of the raw view.
        AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);
        id = R.id.two_options_line_player_removed;
        TwoOptionQuestionLine twoOptionsLinePlayerRemoved = ViewBindings.findChildViewById(rootView, id);
        if (twoOptionsLinePlayerRemoved != null) {
          return new AsxPartPlayerRemovedFragBinding((RelativeLayout) rootView, binding_containerBottom,
              twoOptionsLinePlayerRemoved);
        }
      }
      // Reached only when one of the two lookups returned null.
      break missingId;
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
