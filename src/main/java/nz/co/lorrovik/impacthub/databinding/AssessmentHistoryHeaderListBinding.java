/*
 * Wraps the assessment_history_header_list layout, giving typed access to its LinearLayout root
 * and eleven child views, eight TextViews and three ImageViews. Both inflate methods build the
 * view tree and pass it to bind, and a caller that already holds an inflated tree can call bind
 * directly. bind resolves each id once, in a fixed order, and throws on the first one it cannot
 * find, so any instance it returns has every field set. All fields are final, so an instance stays
 * tied to one view tree.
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

public final class AssessmentHistoryHeaderListBinding implements ViewBinding {
  /**
   * getRoot hands this back typed as LinearLayout, and the cast in bind is what guarantees that
   * type.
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
  public final ImageView pdfCloudDownload;

  @NonNull
  public final ImageView pdfCloudOff;

  @NonNull
  public final ImageView pdfIcon;

  @NonNull
  public final TextView tvDownload;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private AssessmentHistoryHeaderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assessmentDate, @NonNull TextView assessmentExaminer,
      @NonNull TextView assessmentHeaderStatus, @NonNull TextView assessmentNa,
      @NonNull TextView assessmentStatus, @NonNull TextView assessmentType,
      @NonNull TextView assessmentTypeHeader, @NonNull ImageView pdfCloudDownload,
      @NonNull ImageView pdfCloudOff, @NonNull ImageView pdfIcon, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.assessmentDate = assessmentDate;
    this.assessmentExaminer = assessmentExaminer;
    this.assessmentHeaderStatus = assessmentHeaderStatus;
    this.assessmentNa = assessmentNa;
    this.assessmentStatus = assessmentStatus;
    this.assessmentType = assessmentType;
    this.assessmentTypeHeader = assessmentTypeHeader;
    this.pdfCloudDownload = pdfCloudDownload;
    this.pdfCloudOff = pdfCloudOff;
    this.pdfIcon = pdfIcon;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentHistoryHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_ attributes into layout
    // params, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentHistoryHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because a true value makes the inflater return the parent
    // rather than the new root; the parent is still passed so the root gets layout params suited
    // to it.
    View root = inflater.inflate(R.layout.assessment_history_header_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentHistoryHeaderListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Order matters only for reporting: when several views are absent, the exception names the
      // first in this sequence, so assessment_date is reported before tvDownload.
      id = R.id.assessment_date;
      // The lookup's result is cast to the declared type, so a view with this id that is not a
      // TextView throws ClassCastException instead of being reported missing.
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

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AssessmentHistoryHeaderListBinding((LinearLayout) rootView, assessmentDate,
          assessmentExaminer, assessmentHeaderStatus, assessmentNa, assessmentStatus,
          assessmentType, assessmentTypeHeader, pdfCloudDownload, pdfCloudOff, pdfIcon, tvDownload);
    }
    // Reached only through a break, so id is the first id whose lookup returned null;
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
