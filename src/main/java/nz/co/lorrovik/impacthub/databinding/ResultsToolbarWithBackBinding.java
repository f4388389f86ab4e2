/*
 * Binds the results_toolbar_with_back layout. A back container and two text views are looked up as
 * children, while the header field is the root RelativeLayout itself. inflate builds the tree
 * detached and delegates to bind. bind throws NullPointerException with the resource name of the
 * first required child it cannot find.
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

public final class ResultsToolbarWithBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backContainer;

  /**
   * The same object that getRoot returns; bind sets it from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RegularTextView tvSummary;

  @NonNull
  public final RegularTextView tvTitleStage;

  private ResultsToolbarWithBackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backContainer, @NonNull RelativeLayout header,
      @NonNull RegularTextView tvSummary, @NonNull RegularTextView tvTitleStage) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.header = header;
    this.tvSummary = tvSummary;
    this.tvTitleStage = tvTitleStage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsToolbarWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsToolbarWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; the addView below attaches
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.results_toolbar_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsToolbarWithBackBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name it.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the given view rather than the view itself,
      // which is why the header, being the root, is taken by cast instead of by lookup.
      id = R.id.back_container;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      // The root layout itself is the header.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.tv_summary;
      RegularTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title_stage;
      RegularTextView tvTitleStage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStage == null) {
        break missingId;
      }

      // header and rootView are the same RelativeLayout, so the binding holds the root twice. A
      // root of another type has already failed at the header cast, before the text view lookups.
      return new ResultsToolbarWithBackBinding((RelativeLayout) rootView, backContainer, header,
          tvSummary, tvTitleStage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
