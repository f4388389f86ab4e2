/*
 * View binding for fragment_r1_base. inflate creates the layout, and bind looks up its single
 * required child, resultTextView, then wraps it together with the ConstraintLayout root. Instances
 * come only from bind, because the constructor is private.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

/**
 * A view-binding utility class for fragment_r1_base.xml, providing direct
 * access to the views in that layout.
 */
public final class FragmentR1BaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultTextView;

  private FragmentR1BaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resultTextView) {
    this.rootView = rootView;
    this.resultTextView = resultTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentR1BaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentR1BaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The view is added by hand
    // next, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_r1_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentR1BaseBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.resultTextView;
    // Searches the views below rootView. A null result means the id is absent and is turned into a
    // NullPointerException that names the resource.
    TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
    if (resultTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout; any other root type fails here with a
    // ClassCastException.
    return new FragmentR1BaseBinding((ConstraintLayout) rootView, resultTextView);
  }
}
