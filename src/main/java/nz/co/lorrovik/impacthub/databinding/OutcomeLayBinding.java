/*
 * Holds the outcome_lay layout: a RelativeLayout root with a bottom container, a RecyclerView, a
 * top LinearLayout and two RegularTextViews. inflate passes the inflated root to bind, which
 * checks the five children in field order and stops at the first absent one. It uses the same ids
 * container_bottom, identify_tv, top_container and tv_continue as OutcomeLay1Binding, with the
 * same view types for those four fields.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class OutcomeLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RegularTextView identifyTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RegularTextView tvContinue;

  private OutcomeLayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull RegularTextView identifyTv,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout topContainer,
      @NonNull RegularTextView tvContinue) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.identifyTv = identifyTv;
    this.recyclerview = recyclerview;
    this.topContainer = topContainer;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static OutcomeLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that root is its own view and not parent. It is added
    // afterwards only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.outcome_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root inflated from outcome_lay, or any view with the same five ids and
   * matching view types.
   */
  @NonNull
  public static OutcomeLayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.identify_tv;
      RegularTextView identifyTv = ViewBindings.findChildViewById(rootView, id);
      if (identifyTv == null) {
        break missingId;
      }

      // If recyclerview is absent, the two views already found are dropped, and the error names
      // R.id.recyclerview.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // All five lookups have passed when this line runs, so the cast of the root is the only
      // remaining way to fail.
      return new OutcomeLayBinding((RelativeLayout) rootView, containerBottom, identifyTv,
          recyclerview, topContainer, tvContinue);
    }
    // Turns the numeric id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
