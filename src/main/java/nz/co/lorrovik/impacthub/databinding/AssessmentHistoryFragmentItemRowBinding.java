/*
 * Holds references to the views of one assessment_history_fragment_item_row layout: seven text
 * views and five image views under a LinearLayout root. Each inflate call builds a fresh tree, and
 * bind looks up all twelve children by id in a fixed order. Repeated inflation therefore gives
 * separate instances, each with its own views. bind calls the private constructor only after every
 * lookup succeeds; otherwise the first missing view raises a NullPointerException with its
 * resource name.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

public final class AssessmentHistoryFragmentItemRowBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the root to this type without a check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assessmentDate;

  @NonNull
  public final TextView assessmentExaminer;

  @NonNull
  public final TextView assessmentHeaderStatus;

  @NonNull
  public final TextView assessmentNa;

  @NonNull
  public final TextView assessmentStatus;

  @NonNull
  public final TextView assessmentType;

  @NonNull
  public final TextView assessmentTypeHeader;

  /**
   * The field names match the layout ids as written, so ivDate and ivExaminer are looked up
   * through R.id.ivDate and R.id.ivExaminer rather than snake_case names.
   */
  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivExaminer;

  /**
   * pdfCloudDownload, pdfCloudOff and pdfIcon are three distinct views, looked up in that order,
   * and each must be present.
   */
  @NonNull
  public final ImageView pdfCloudDownload;

  @NonNull
  public final ImageView pdfCloudOff;

  @NonNull
  public final ImageView pdfIcon;

  /**
   * Private, so every instance comes from bind with all twelve views already checked for null.
   */
  private AssessmentHistoryFragmentItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assessmentDate, @NonNull TextView assessmentExaminer,
      @NonNull TextView assessmentHeaderStatus, @NonNull TextView assessmentNa,
      @NonNull TextView assessmentStatus, @NonNull TextView assessmentType,
      @NonNull TextView assessmentTypeHeader, @NonNull ImageView ivDate,
      @NonNull ImageView ivExaminer, @NonNull ImageView pdfCloudDownload,
      @NonNull ImageView pdfCloudOff, @NonNull ImageView pdfIcon) {
    this.rootView = rootView;
    this.assessmentDate = assessmentDate;
    this.assessmentExaminer = assessmentExaminer;
    this.assessmentHeaderStatus = assessmentHeaderStatus;
    this.assessmentNa = assessmentNa;
    this.assessmentStatus = assessmentStatus;
    this.assessmentType = assessmentType;
    this.assessmentTypeHeader = assessmentTypeHeader;
    this.ivDate = ivDate;
    this.ivExaminer = ivExaminer;
    this.pdfCloudDownload = pdfCloudDownload;
    this.pdfCloudOff = pdfCloudOff;
    this.pdfIcon = pdfIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row root gets no layout parameters from a container and is
   * not attached.
   */
  @NonNull
  public static AssessmentHistoryFragmentItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToRoot false lets it build the row's layout parameters without
   * adding it. attachToParent true then calls addView, which needs a non-null parent.
   */
  @NonNull
  public static AssessmentHistoryFragmentItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_history_fragment_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a row missing a child throws while its root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static AssessmentHistoryFragmentItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view; success
    // ends in the return inside it.
    missingId: {
      // Text views are checked first and image views after them. If both assessmentNa and pdfIcon
      // are missing, assessmentNa is reported.
      id = R.id.assessment_date;
      TextView assessmentDate = ViewBindings.findChildViewById(rootView, id);
      if (assessmentDate == null) {
        break missingId;
      }

      id = R.id.assessment_examiner;
      TextView assessmentExaminer = ViewBindings.findChildViewById(rootView, id);
      if (assessmentExaminer == null) {
        break missingId;
      }

      id = R.id.assessment_header_status;
      TextView assessmentHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHeaderStatus == null) {
        break missingId;
      }

      id = R.id.assessment_na;
      TextView assessmentNa = ViewBindings.findChildViewById(rootView, id);
      if (assessmentNa == null) {
        break missingId;
      }

      id = R.id.assessment_status;
      TextView assessmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (assessmentStatus == null) {
        break missingId;
      }

      id = R.id.assessment_type;
      TextView assessmentType = ViewBindings.findChildViewById(rootView, id);
      if (assessmentType == null) {
        break missingId;
      }

      id = R.id.assessment_type_header;
      TextView assessmentTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (assessmentTypeHeader == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivExaminer;
      ImageView ivExaminer = ViewBindings.findChildViewById(rootView, id);
      if (ivExaminer == null) {
        break missingId;
      }

      id = R.id.pdf_cloud_download;
      ImageView pdfCloudDownload = ViewBindings.findChildViewById(rootView, id);
      if (pdfCloudDownload == null) {
        break missingId;
      }

      id = R.id.pdf_cloud_off;
      ImageView pdfCloudOff = ViewBindings.findChildViewById(rootView, id);
      if (pdfCloudOff == null) {
        break missingId;
      }

      id = R.id.pdf_icon;
      ImageView pdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdfIcon == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a LinearLayout throws ClassCastException here, after
      // all twelve children were found.
      return new AssessmentHistoryFragmentItemRowBinding((LinearLayout) rootView, assessmentDate,
          assessmentExaminer, assessmentHeaderStatus, assessmentNa, assessmentStatus,
          assessmentType, assessmentTypeHeader, ivDate, ivExaminer, pdfCloudDownload, pdfCloudOff,
          pdfIcon);
    }
    // id is the first failed lookup, converted to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
