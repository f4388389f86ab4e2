/*
 * Gives typed access to the event edit dialog's views: a close-event switch and the notes and
 * title text fields under a LinearLayout root. Callers get an instance from inflate or bind. bind
 * looks up all three ids and either returns a fully filled holder or throws, naming the first id
 * it could not find.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import nz.co.lorrovik.impacthub.R;

public final class ActivityEventEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch closeEventSwitch;

  @NonNull
  public final TextInputEditText eventNotes;

  @NonNull
  public final TextInputEditText eventTitle;

  private ActivityEventEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Switch closeEventSwitch,
      @NonNull TextInputEditText eventNotes, @NonNull TextInputEditText eventTitle) {
    this.rootView = rootView;
    this.closeEventSwitch = closeEventSwitch;
    this.eventNotes = eventNotes;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true, in which
   * case parent must not be null.
   */
  @NonNull
  public static ActivityEventEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventEditDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // Ids are checked in the order switch, notes, title, so that order decides which id the error
    // names when several are missing.
    missingId: {
      id = R.id.closeEventSwitch;
      Switch closeEventSwitch = ViewBindings.findChildViewById(rootView, id);
      if (closeEventSwitch == null) {
        break missingId;
      }

      id = R.id.eventNotes;
      TextInputEditText eventNotes = ViewBindings.findChildViewById(rootView, id);
      if (eventNotes == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextInputEditText eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root type fails here
      // with a ClassCastException.
      return new ActivityEventEditDialogBinding((LinearLayout) rootView, closeEventSwitch,
          eventNotes, eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
