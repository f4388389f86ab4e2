/*
 * Binds the four views of the asx_part_notes_frag layout, a bottom container, a comments label, an
 * editable notes field and a save text view, to non-null fields. The inflate overloads inflate the
 * layout and pass its root to bind, which looks each view up by id and throws if any is missing.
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

public final class AsxPartNotesFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RegularTextView tvComments;

  @NonNull
  public final RegularEditText tvNotes;

  @NonNull
  public final RegularTextView tvSave;

  private AsxPartNotesFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull RegularTextView tvComments,
      @NonNull RegularEditText tvNotes, @NonNull RegularTextView tvSave) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.tvComments = tvComments;
    this.tvNotes = tvNotes;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartNotesFragBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartNotesFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; when attachToParent is true the root is added here by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.asx_part_notes_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartNotesFragBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name whichever view was not found.
    int id;
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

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

      id = R.id.tv_save;
      RegularTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise.
      return new AsxPartNotesFragBinding((RelativeLayout) rootView, containerBottom, tvComments,
          tvNotes, tvSave);
    }
    // Example: if tv_notes is absent, id holds R.id.tv_notes and its package:type/entry name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
