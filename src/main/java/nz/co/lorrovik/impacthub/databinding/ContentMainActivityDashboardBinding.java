/*
 * Binds the content_main_activity_dashboard layout, whose ConstraintLayout root contains a
 * SwipeRefreshLayout. Inflating passes the root to bind, which makes one id lookup, throws a
 * NullPointerException naming the id if it is absent, and otherwise builds the binding.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

public final class ContentMainActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind sets it to the root itself, so constraint and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshDashboard;

  private ContentMainActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint,
      @NonNull SwipeRefreshLayout pullToRefreshDashboard) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.pullToRefreshDashboard = pullToRefreshDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ContentMainActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main_activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainActivityDashboardBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout constraint = (ConstraintLayout) rootView;

    // The only lookup, so it is checked and reported directly without a labelled block.
    SwipeRefreshLayout pullToRefreshDashboard = ViewBindings.findChildViewById(rootView, R.id.pullToRefreshDashboard);
    if (pullToRefreshDashboard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pullToRefreshDashboard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root again gives the same object already held in constraint.
    return new ContentMainActivityDashboardBinding((ConstraintLayout) rootView, constraint,
        pullToRefreshDashboard);
  }
}
