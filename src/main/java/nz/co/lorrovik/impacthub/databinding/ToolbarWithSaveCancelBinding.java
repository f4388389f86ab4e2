/*
 * Binds the toolbar_with_save_cancel layout, rooted at a RelativeLayout, to its back container and
 * the cancel and save RegularTextView labels. inflate produces a detached root, attaches it when
 * asked and passes it to bind. bind resolves the three children in order and constructs the
 * binding only once all are found; a missing child ends the lookup with a NullPointerException
 * naming the id that failed.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class ToolbarWithSaveCancelBinding implements ViewBinding {
  /**
   * getRoot returns this same view, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final RegularTextView cancelButton;

  @NonNull
  public final RegularTextView tvSave;

  private ToolbarWithSaveCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backContainer, @NonNull RegularTextView cancelButton,
      @NonNull RegularTextView tvSave) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.cancelButton = cancelButton;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithSaveCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithSaveCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root. The manual addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_with_save_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithSaveCancelBinding bind(@NonNull View rootView) {
    // id tracks the id being resolved, and after a break it identifies the missing view for the
    // message.
    int id;
    missingId: {
      id = R.id.back_container;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      RegularTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RegularTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All three children are non-null here, but the root cast still fails with
      // ClassCastException if the view is not a RelativeLayout.
      return new ToolbarWithSaveCancelBinding((RelativeLayout) rootView, backContainer,
          cancelButton, tvSave);
    }
    // For example, if cancel_button is absent, id stays at R.id.cancel_button and the exception
    // reads "Missing required view with ID: " followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
