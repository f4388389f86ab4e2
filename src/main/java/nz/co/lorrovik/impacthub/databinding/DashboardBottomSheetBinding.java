/*
 * Binds the dashboard_bottom_sheet layout: a LinearLayout root with a back container and four text
 * views for assessment history, closing a case, picking an assessment and viewing one. Either
 * inflate overload builds the tree and hands the root to bind, which looks up the five children by
 * id in order. The binding is created only when all are present; otherwise bind throws a
 * NullPointerException naming the first missing id.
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

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class DashboardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final RegularTextView tvAssessmentHistory;

  @NonNull
  public final RegularTextView tvCloseCase;

  @NonNull
  public final RegularTextView tvPickAssessment;

  @NonNull
  public final RegularTextView tvViewAssessment;

  /**
   * Private, so every instance comes from bind with all five children already confirmed non-null.
   */
  private DashboardBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backContainer, @NonNull RegularTextView tvAssessmentHistory,
      @NonNull RegularTextView tvCloseCase, @NonNull RegularTextView tvPickAssessment,
      @NonNull RegularTextView tvViewAssessment) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.tvAssessmentHistory = tvAssessmentHistory;
    this.tvCloseCase = tvCloseCase;
    this.tvPickAssessment = tvPickAssessment;
    this.tvViewAssessment = tvViewAssessment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is neither attached nor given a parent's layout
   * parameters.
   */
  @NonNull
  public static DashboardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater itself never attaches, keeping the return value the inflated root; the parent only
   * supplies its layout parameters.
   */
  @NonNull
  public static DashboardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, skipping the return; the throw below then reports
    // the id set last. E.g. if tv_pick_assessment is missing, three lookups pass, id is
    // R.id.tv_pick_assessment at the break, and the exception names it.
    missingId: {
      id = R.id.back_container;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.tv_assessment_history;
      RegularTextView tvAssessmentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentHistory == null) {
        break missingId;
      }

      id = R.id.tv_close_case;
      RegularTextView tvCloseCase = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCase == null) {
        break missingId;
      }

      id = R.id.tv_pick_assessment;
      RegularTextView tvPickAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvPickAssessment == null) {
        break missingId;
      }

      id = R.id.tv_view_assessment;
      RegularTextView tvViewAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAssessment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new DashboardBottomSheetBinding((LinearLayout) rootView, backContainer,
          tvAssessmentHistory, tvCloseCase, tvPickAssessment, tvViewAssessment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
