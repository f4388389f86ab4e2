/*
 * Binds the assessment_part_balance_error_types layout, whose GridLayout root is also exposed as
 * balanceErrorTypes, together with the heading and sub_heading TextViews. inflate builds the tree,
 * and bind resolves the two text ids and throws on the first absent one.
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

public final class AssessmentPartBalanceErrorTypesBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root rather than looking up an id.
   */
  @NonNull
  public final GridLayout balanceErrorTypes;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView subHeading;

  private AssessmentPartBalanceErrorTypesBinding(@NonNull GridLayout rootView,
      @NonNull GridLayout balanceErrorTypes, @NonNull TextView heading,
      @NonNull TextView subHeading) {
    this.rootView = rootView;
    this.balanceErrorTypes = balanceErrorTypes;
    this.heading = heading;
    this.subHeading = subHeading;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentPartBalanceErrorTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentPartBalanceErrorTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since attachToRoot true would return the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.assessment_part_balance_error_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentPartBalanceErrorTypesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The cast runs before id is assigned but cannot break out, so a root that is not a
      // GridLayout throws ClassCastException instead of reaching the missing-view message.
      GridLayout balanceErrorTypes = (GridLayout) rootView;

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.sub_heading;
      TextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      return new AssessmentPartBalanceErrorTypesBinding((GridLayout) rootView, balanceErrorTypes,
          heading, subHeading);
    }
    // Only heading or sub_heading can be named here, as they are the only ids looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
