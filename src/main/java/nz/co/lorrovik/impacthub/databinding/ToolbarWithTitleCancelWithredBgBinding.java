/*
 * Binds the toolbar_with_title_cancel_withred_bg layout to its back container and title label
 * under a RelativeLayout root. inflate inflates detached, attaches to the parent when requested,
 * and hands the root to bind. bind resolves the two children in order and throws a
 * NullPointerException naming the first missing id.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class ToolbarWithTitleCancelWithredBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final RegularTextView tvTitleStage;

  private ToolbarWithTitleCancelWithredBgBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backContainer, @NonNull RegularTextView tvTitleStage) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.tvTitleStage = tvTitleStage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithTitleCancelWithredBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithTitleCancelWithredBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the layout root is what gets bound. addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_with_title_cancel_withred_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithTitleCancelWithredBgBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break the code below knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.back_container;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.tv_title_stage;
      RegularTextView tvTitleStage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStage == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, or it throws ClassCastException.
      return new ToolbarWithTitleCancelWithredBgBinding((RelativeLayout) rootView, backContainer,
          tvTitleStage);
    }
    // For example, if back_container is missing, the title lookup never runs and only
    // back_container is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
