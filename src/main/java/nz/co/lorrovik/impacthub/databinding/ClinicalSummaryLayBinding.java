/*
 * Binds the clinical_summary_lay layout: a RelativeLayout root holding a bottom container, a text
 * view, a RecyclerView, a top container and a continue text view. The inflate overloads build the
 * tree and pass its root to bind, which looks up the five children by id in order and constructs
 * the binding only if all are found. The first missing child ends bind with a NullPointerException
 * that names its resource.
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

public final class ClinicalSummaryLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RegularTextView identifyTv;

  /**
   * Only found and stored; no adapter or layout manager is set here, so the caller must supply
   * both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RegularTextView tvContinue;

  /**
   * Reachable only through bind, which has checked every child for null first.
   */
  private ClinicalSummaryLayBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static ClinicalSummaryLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView; inflating without attaching keeps
   * the returned view the layout's own root.
   */
  @NonNull
  public static ClinicalSummaryLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clinical_summary_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicalSummaryLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks to the throw, where id still holds the lookup that failed. E.g. with no
    // recyclerview, container_bottom and identify_tv pass, id is R.id.recyclerview at the break,
    // and the message names it.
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

      // Reached only when all five children exist; a root that is not a RelativeLayout fails the
      // cast with ClassCastException.
      return new ClinicalSummaryLayBinding((RelativeLayout) rootView, containerBottom, identifyTv,
          recyclerview, topContainer, tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
