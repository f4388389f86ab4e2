/*
 * Binds the assessment_history_list_row layout: a LinearLayout root with twelve children, seven
 * TextViews and five ImageViews, including ivDate and ivExaminer. inflate creates the row and
 * forwards it to bind, while a caller that already has the row view calls bind itself. bind checks
 * all twelve ids in sequence and throws at the first absent one, so a constructed binding never
 * holds a null. The root and every child reference are fixed at construction and shared with
 * whoever reads the public fields.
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

public final class AssessmentHistoryListRowBinding implements ViewBinding {
  /**
   * Always the view bind was given, after a successful cast to LinearLayout.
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

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivExaminer;

  @NonNull
  public final ImageView pdfCloudDownload;

  @NonNull
  public final ImageView pdfCloudOff;

  @NonNull
  public final ImageView pdfIcon;

  /**
   * Only bind calls this, and only once every argument has been found non-null.
   */
  private AssessmentHistoryListRowBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static AssessmentHistoryListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentHistoryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, because attachToRoot true would make inflate return the
    // parent; passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.assessment_history_list_row, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentHistoryListRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, on a break, id names exactly the view that
      // was missing.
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
      // ivDate and ivExaminer are ImageViews; a view with either id that belongs to another class
      // makes this assignment throw ClassCastException rather than break.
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

      // The return sits inside the labelled block, so the code after the block runs only when a
      // lookup failed.
      return new AssessmentHistoryListRowBinding((LinearLayout) rootView, assessmentDate,
          assessmentExaminer, assessmentHeaderStatus, assessmentNa, assessmentStatus,
          assessmentType, assessmentTypeHeader, ivDate, ivExaminer, pdfCloudDownload, pdfCloudOff,
          pdfIcon);
    }
    // Turns the failing id into its full resource name, package:id/entry, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
