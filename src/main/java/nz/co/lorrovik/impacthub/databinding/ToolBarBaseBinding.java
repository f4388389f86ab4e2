/*
 * Binds the tool_bar_base layout, whose root is itself a Toolbar, to typed fields for the toolbar,
 * a status progress bar and a status text view. inflate always inflates detached and then, when
 * asked, adds the root to the parent before handing it to bind. bind looks up each required child
 * by id in turn and throws on the first one that is absent, so every instance it returns has all
 * fields non-null.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

public final class ToolBarBaseBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * This is the same object as rootView, since the layout's root view is the toolbar.
   */
  @NonNull
  public final Toolbar baseToolBar;

  @NonNull
  public final ProgressBar toolbarStatusProgressBar;

  @NonNull
  public final TextView toolbarStatusTextView;

  private ToolBarBaseBinding(@NonNull Toolbar rootView, @NonNull Toolbar baseToolBar,
      @NonNull ProgressBar toolbarStatusProgressBar, @NonNull TextView toolbarStatusTextView) {
    this.rootView = rootView;
    this.baseToolBar = baseToolBar;
    this.toolbarStatusProgressBar = toolbarStatusProgressBar;
    this.toolbarStatusTextView = toolbarStatusTextView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the layout root, not the parent, is returned, while the parent
    // still shapes the root's layout params. addView below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_bar_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBaseBinding bind(@NonNull View rootView) {
    // This throws ClassCastException if the view was not inflated from a layout whose root is a
    // Toolbar.
    Toolbar baseToolBar = (Toolbar) rootView;
    int id;
    // id keeps the last id tried, so a break out of this block reports exactly which child was
    // missing.
    missingId: {
      id = R.id.toolbarStatusProgressBar;
      ProgressBar toolbarStatusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbarStatusTextView;
      TextView toolbarStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusTextView == null) {
        break missingId;
      }

      return new ToolBarBaseBinding((Toolbar) rootView, baseToolBar, toolbarStatusProgressBar,
          toolbarStatusTextView);
    }
    // This turns the numeric id into its full resource name. For example, if the second lookup
    // fails, the message ends with the name for toolbarStatusTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
