/*
 * Binds the asx_part_symptoms_notes_frag layout: a RelativeLayout root, two text views and a
 * nested layout under container_bottom that is wrapped in its own binding. Both inflate overloads
 * hand the new tree to bind, which resolves children by id in order and throws a
 * NullPointerException naming the first id that is not found.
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

public final class AsxPartSymptomsNotesFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final RegularTextView tvComments;

  @NonNull
  public final RegularEditText tvNotes;

  /**
   * Called only from bind after all lookups, so each argument is already known non-null.
   */
  private AsxPartSymptomsNotesFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull RegularTextView tvComments, @NonNull RegularEditText tvNotes) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.tvComments = tvComments;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartSymptomsNotesFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it; the inflater
   * never attaches, so root is the inflated layout.
   */
  @NonNull
  public static AsxPartSymptomsNotesFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asx_part_symptoms_notes_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartSymptomsNotesFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_bottom;
      // Fetched as a plain View because it is only handed to the nested binding's bind.
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // Any exception the nested bind raises is not caught here and leaves this method directly.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.tv_comments;
      RegularTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      RegularEditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AsxPartSymptomsNotesFragBinding((RelativeLayout) rootView, binding_containerBottom,
          tvComments, tvNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
