/*
 * Gives typed access to the action_view_switch layout, a RelativeLayout root holding a Switch and
 * a SwitchCompat. The inflate overloads build the view tree and pass its root to bind. bind looks
 * up both children by id and either creates the immutable binding or throws, naming the first id
 * it could not find.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

public final class ActionViewSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch switchForActionBar;

  @NonNull
  public final SwitchCompat switcher;

  private ActionViewSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch switchForActionBar, @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.switchForActionBar = switchForActionBar;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent supply only layout params. Attaching is left to the explicit
    // addView below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.action_view_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, so reaching the return means
    // both views were found.
    missingId: {
      id = R.id.switchForActionBar;
      Switch switchForActionBar = ViewBindings.findChildViewById(rootView, id);
      if (switchForActionBar == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a RelativeLayout.
      return new ActionViewSwitchBinding((RelativeLayout) rootView, switchForActionBar, switcher);
    }
    // id still holds the lookup that failed. If only switcher was null, for example, the message
    // names the switcher resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
