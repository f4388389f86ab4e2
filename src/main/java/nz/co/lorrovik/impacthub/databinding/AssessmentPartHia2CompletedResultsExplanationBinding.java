/*
 * Binds the completed-results explanation layout to typed fields, with a GridLayout as its root.
 * Both inflate overloads create the tree and then call bind. bind takes the root as
 * balanceErrorTypes and finds the heading TextView among its descendants, and throws when the
 * heading is absent. The structure matches the diagnosis-definition binding, but this one inflates
 * its own layout resource.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

public final class AssessmentPartHia2CompletedResultsExplanationBinding implements ViewBinding {
  /**
   * The GridLayout returned by getRoot, which is the same object as balanceErrorTypes.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final GridLayout balanceErrorTypes;

  @NonNull
  public final TextView heading;

  private AssessmentPartHia2CompletedResultsExplanationBinding(@NonNull GridLayout rootView,
      @NonNull GridLayout balanceErrorTypes, @NonNull TextView heading) {
    this.rootView = rootView;
    this.balanceErrorTypes = balanceErrorTypes;
    this.heading = heading;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentPartHia2CompletedResultsExplanationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentPartHia2CompletedResultsExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root and not the parent.
    View root = inflater.inflate(R.layout.assessment_part_hia2_completed_results_explanation, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentPartHia2CompletedResultsExplanationBinding bind(@NonNull View rootView) {
    // A cast rather than a lookup, because the error-types grid is the root view itself.
    GridLayout balanceErrorTypes = (GridLayout) rootView;

    int id;
    // Breaking out of this block skips the return and goes to the exception, with id set to the ID
    // that was not found.
    missingId: {
      TextView heading = ViewBindings.findChildViewById(rootView, R.id.heading);
      if (heading == null) {
        id = R.id.heading;
        break missingId;
      }

      // Reached only once heading was found, so every field of the new binding is non-null.
      return new AssessmentPartHia2CompletedResultsExplanationBinding((GridLayout) rootView,
          balanceErrorTypes, heading);
    }
    // Reports the missing view by resource name, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
