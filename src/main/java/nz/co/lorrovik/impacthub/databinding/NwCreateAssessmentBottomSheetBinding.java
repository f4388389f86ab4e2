/*
 * Binds the nw_create_assessment_bottom_sheet layout: a LinearLayout root holding a dismiss
 * LinearLayout and a RecyclerView. inflate builds the view tree and passes its root to bind. bind
 * resolves both children by id, in that order, before building the holder. Both fields are final,
 * so a holder always refers to the views found at bind time.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

public final class NwCreateAssessmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetDismiss;

  @NonNull
  public final RecyclerView listRecylerview;

  private NwCreateAssessmentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetDismiss, @NonNull RecyclerView listRecylerview) {
    this.rootView = rootView;
    this.bottomSheetDismiss = bottomSheetDismiss;
    this.listRecylerview = listRecylerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static NwCreateAssessmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NwCreateAssessmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root by hand means bind gets the inflated
    // root even when a parent is given. parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.nw_create_assessment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NwCreateAssessmentBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottom_sheet_dismiss;
      LinearLayout bottomSheetDismiss = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDismiss == null) {
        break missingId;
      }

      // Reached only when bottomSheetDismiss was found. A layout lacking both views therefore
      // reports bottom_sheet_dismiss, the first id checked.
      id = R.id.list_recylerview;
      RecyclerView listRecylerview = ViewBindings.findChildViewById(rootView, id);
      if (listRecylerview == null) {
        break missingId;
      }

      return new NwCreateAssessmentBottomSheetBinding((LinearLayout) rootView, bottomSheetDismiss,
          listRecylerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
