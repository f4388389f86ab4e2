/*
 * Holds direct references to the views of the assessment_detail_for_mhia layout, so callers can
 * reach them without repeated id lookups. Either inflate method builds the view tree and passes
 * its root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after all of them are found, so every public field of a returned instance is
 * non-null. A child that cannot be found ends bind with a NullPointerException naming its
 * resource, and the root itself must be a RelativeLayout because bind casts it.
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

public final class AssessmentDetailForMhiaBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, whose return type
   * narrows ViewBinding's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root, so it is a different view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final LinearLayout containerCircu;

  @NonNull
  public final LinearLayout containerDate;

  @NonNull
  public final LinearLayout containerTime;

  @NonNull
  public final RegularTextView tvCircu;

  @NonNull
  public final RegularTextView tvComments;

  @NonNull
  public final RegularTextView tvDate;

  /**
   * tvQ1 to tvQ4 are four separate lookups, checked in that numeric order.
   */
  @NonNull
  public final RegularTextView tvQ1;

  @NonNull
  public final RegularTextView tvQ2;

  @NonNull
  public final RegularTextView tvQ3;

  @NonNull
  public final RegularTextView tvQ4;

  @NonNull
  public final RegularTextView tvSave;

  @NonNull
  public final RegularTextView tvTime;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check; the
   * constructor itself only stores them.
   */
  private AssessmentDetailForMhiaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull LinearLayout containerCircu,
      @NonNull LinearLayout containerDate, @NonNull LinearLayout containerTime,
      @NonNull RegularTextView tvCircu, @NonNull RegularTextView tvComments,
      @NonNull RegularTextView tvDate, @NonNull RegularTextView tvQ1, @NonNull RegularTextView tvQ2,
      @NonNull RegularTextView tvQ3, @NonNull RegularTextView tvQ4, @NonNull RegularTextView tvSave,
      @NonNull RegularTextView tvTime) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.containerCircu = containerCircu;
    this.containerDate = containerDate;
    this.containerTime = containerTime;
    this.tvCircu = tvCircu;
    this.tvComments = tvComments;
    this.tvDate = tvDate;
    this.tvQ1 = tvQ1;
    this.tvQ2 = tvQ2;
    this.tvQ3 = tvQ3;
    this.tvQ4 = tvQ4;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static AssessmentDetailForMhiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies the root's layout parameters during inflation; attaching
   * is done afterwards by addView. attachToParent true therefore needs a non-null parent, because
   * addView is called on it directly.
   */
  @NonNull
  public static AssessmentDetailForMhiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_detail_for_mhia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static AssessmentDetailForMhiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every path through this labelled block either returns a binding or breaks out with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_circu;
      LinearLayout containerCircu = ViewBindings.findChildViewById(rootView, id);
      if (containerCircu == null) {
        break missingId;
      }

      id = R.id.container_date;
      LinearLayout containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.container_time;
      LinearLayout containerTime = ViewBindings.findChildViewById(rootView, id);
      if (containerTime == null) {
        break missingId;
      }

      id = R.id.tv_circu;
      RegularTextView tvCircu = ViewBindings.findChildViewById(rootView, id);
      if (tvCircu == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      RegularTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_date;
      RegularTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_q1;
      RegularTextView tvQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ1 == null) {
        break missingId;
      }

      id = R.id.tv_q2;
      RegularTextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ2 == null) {
        break missingId;
      }

      id = R.id.tv_q3;
      RegularTextView tvQ3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ3 == null) {
        break missingId;
      }

      id = R.id.tv_q4;
      RegularTextView tvQ4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ4 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RegularTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here even when every child was found.
      return new AssessmentDetailForMhiaBinding((RelativeLayout) rootView, containerBottom,
          containerCircu, containerDate, containerTime, tvCircu, tvComments, tvDate, tvQ1, tvQ2,
          tvQ3, tvQ4, tvSave, tvTime);
    }
    // getResourceName gives the package:type/entry form of the id. For example, if both tv_q2 and
    // tv_save are absent, tv_q2 is checked first and is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
