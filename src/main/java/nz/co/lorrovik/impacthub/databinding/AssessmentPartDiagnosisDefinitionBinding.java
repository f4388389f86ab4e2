/*
 * Binds the diagnosis-definition layout, whose root is a GridLayout, to typed fields. inflate
 * creates the view tree and passes its root to bind. bind casts the root and looks up the one
 * required child, the heading TextView, then returns a binding or throws with the missing ID's
 * resource name. balanceErrorTypes and getRoot refer to the same GridLayout.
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

public final class AssessmentPartDiagnosisDefinitionBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Holds the root view itself, not a child.
   */
  @NonNull
  public final GridLayout balanceErrorTypes;

  @NonNull
  public final TextView heading;

  private AssessmentPartDiagnosisDefinitionBinding(@NonNull GridLayout rootView,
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
  public static AssessmentPartDiagnosisDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentPartDiagnosisDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs; attaching to the
    // parent happens by hand just below.
    View root = inflater.inflate(R.layout.assessment_part_diagnosis_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentPartDiagnosisDefinitionBinding bind(@NonNull View rootView) {
    // The root is cast rather than searched for, because a child lookup never returns the root; a
    // root that is not a GridLayout throws ClassCastException here.
    GridLayout balanceErrorTypes = (GridLayout) rootView;

    int id;
    missingId: {
      TextView heading = ViewBindings.findChildViewById(rootView, R.id.heading);
      if (heading == null) {
        // id is set only on this failure path, because heading is the only lookup that can fail.
        id = R.id.heading;
        break missingId;
      }

      return new AssessmentPartDiagnosisDefinitionBinding((GridLayout) rootView, balanceErrorTypes,
          heading);
    }
    // Builds the error message from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
