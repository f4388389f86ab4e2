/*
 * Holds the nw_create_bottom_sheet layout: a LinearLayout root, a dismiss LinearLayout and a
 * RecyclerView. Both inflate overloads finish in bind. bind also accepts a view inflated
 * elsewhere, provided its root is a LinearLayout and it contains both ids with the expected view
 * types.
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

public final class NwCreateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetDismiss;

  @NonNull
  public final RecyclerView listRecylerview;

  private NwCreateBottomSheetBinding(@NonNull LinearLayout rootView,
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
   * Inflates without a parent, so the root has no parent layout params until it is added
   * somewhere.
   */
  @NonNull
  public static NwCreateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NwCreateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only when asked. That step calls
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.nw_create_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after both children are found, so a missing child is
   * reported before a wrong root type would be.
   */
  @NonNull
  public static NwCreateBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottom_sheet_dismiss;
      LinearLayout bottomSheetDismiss = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDismiss == null) {
        break missingId;
      }

      id = R.id.list_recylerview;
      RecyclerView listRecylerview = ViewBindings.findChildViewById(rootView, id);
      if (listRecylerview == null) {
        break missingId;
      }

      // The constructor is reached only after both lookups return non-null, so no field of the
      // holder is null.
      return new NwCreateBottomSheetBinding((LinearLayout) rootView, bottomSheetDismiss,
          listRecylerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
