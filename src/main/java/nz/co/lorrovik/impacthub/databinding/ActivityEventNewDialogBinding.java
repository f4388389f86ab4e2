/*
 * Gives typed access to the new-event dialog's title and notes fields under a LinearLayout root.
 * These are the same two ids the edit dialog binds, without its switch. inflate builds the tree
 * from R.layout.activity_event_new_dialog and passes it to bind, which fills both fields or
 * throws.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import nz.co.lorrovik.impacthub.R;

public final class ActivityEventNewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText eventNotes;

  @NonNull
  public final TextInputEditText eventTitle;

  private ActivityEventNewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText eventNotes, @NonNull TextInputEditText eventTitle) {
    this.rootView = rootView;
    this.eventNotes = eventNotes;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes the inflater return the layout's own root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_event_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventNewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.eventNotes;
      TextInputEditText eventNotes = ViewBindings.findChildViewById(rootView, id);
      if (eventNotes == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      // Reached only after eventNotes was found, so if both views are missing the error names
      // eventNotes.
      TextInputEditText eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Both arguments were checked non-null just above.
      return new ActivityEventNewDialogBinding((LinearLayout) rootView, eventNotes, eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
