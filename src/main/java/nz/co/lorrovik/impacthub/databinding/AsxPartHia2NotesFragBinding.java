/*
 * Holds typed references to the views of the asx_part_hia_2_notes_frag layout: two
 * RegularTextViews, a RegularEditText, and an included bottom container wrapped in
 * AsxPartBottomContainerBinding. The inflate methods build the layout detached, optionally add it
 * to a parent, and delegate to bind. bind checks the required IDs in order and throws a
 * NullPointerException naming the first missing one; otherwise it builds the immutable binding.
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
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;

public final class AsxPartHia2NotesFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding whose own fields expose the views of the included bottom layout.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final RegularTextView tvComments;

  @NonNull
  public final RegularTextView tvCriteria;

  @NonNull
  public final RegularEditText tvNotes;

  private AsxPartHia2NotesFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull RegularTextView tvComments, @NonNull RegularTextView tvCriteria,
      @NonNull RegularEditText tvNotes) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.tvComments = tvComments;
    this.tvCriteria = tvCriteria;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartHia2NotesFragBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartHia2NotesFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the view that bind receives; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.asx_part_hia_2_notes_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartHia2NotesFragBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so that the failure message can name it.
    int id;
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // The nested bind checks its own required views and can throw before tv_comments is looked
      // up.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.tv_comments;
      RegularTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_criteria;
      RegularTextView tvCriteria = ViewBindings.findChildViewById(rootView, id);
      if (tvCriteria == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      RegularEditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException.
      return new AsxPartHia2NotesFragBinding((RelativeLayout) rootView, binding_containerBottom,
          tvComments, tvCriteria, tvNotes);
    }
    // Converts the failing numeric ID into its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
