/*
 * Wraps the session item layout, whose root is itself the single TextView, so getRoot and
 * sessionItemName return the same view. inflate builds the view and hands it to bind, which only
 * casts it.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.lorrovik.impacthub.R;

public final class SessionItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sessionItemName;

  private SessionItemViewBinding(@NonNull TextView rootView, @NonNull TextView sessionItemName) {
    this.rootView = rootView;
    this.sessionItemName = sessionItemName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view and not the parent. It is
    // attached by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.session_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionItemViewBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name, even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root is cast directly and throws ClassCastException if it
    // isn't a TextView.
    TextView sessionItemName = (TextView) rootView;

    return new SessionItemViewBinding((TextView) rootView, sessionItemName);
  }
}
