/*
 * Binds the toolbar_with_title layout to a back container, a step progress bar, a step counter
 * label and a title label under a RelativeLayout root. Both inflate overloads finish in bind. bind
 * looks up the four children in a fixed order with ViewBindings.findChildViewById and builds the
 * binding only when every one is present. The first missing id stops the search and is named in
 * the NullPointerException that is thrown.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class ToolbarWithTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is bound from R.id.back_container_b, unlike the back_container id that the other
   * toolbar bindings here use.
   */
  @NonNull
  public final LinearLayout backContainerB;

  @NonNull
  public final ProgressBar stepperprogressbar;

  @NonNull
  public final RegularTextView tvStepcounter;

  @NonNull
  public final RegularTextView tvTitle;

  private ToolbarWithTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backContainerB, @NonNull ProgressBar stepperprogressbar,
      @NonNull RegularTextView tvStepcounter, @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.backContainerB = backContainerB;
    this.stepperprogressbar = stepperprogressbar;
    this.tvStepcounter = tvStepcounter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself. Attaching is done by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithTitleBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.back_container_b;
      LinearLayout backContainerB = ViewBindings.findChildViewById(rootView, id);
      if (backContainerB == null) {
        break missingId;
      }

      // The progress bar is required; a layout without stepperprogressbar fails here, before the
      // counter and the title are checked.
      id = R.id.stepperprogressbar;
      ProgressBar stepperprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (stepperprogressbar == null) {
        break missingId;
      }

      id = R.id.tv_stepcounter;
      RegularTextView tvStepcounter = ViewBindings.findChildViewById(rootView, id);
      if (tvStepcounter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarWithTitleBinding((RelativeLayout) rootView, backContainerB,
          stepperprogressbar, tvStepcounter, tvTitle);
    }
    // Only a break reaches this point. For example, if tv_stepcounter is missing, the first two
    // lookups have passed and the message names tv_stepcounter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
