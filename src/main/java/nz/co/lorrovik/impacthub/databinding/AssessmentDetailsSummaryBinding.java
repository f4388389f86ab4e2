/*
 * Keeps references to the text views of the assessment_details_summary layout: five label/value
 * pairs for assessment date, assessment time, examiner, injury date and injury time. inflate
 * builds the tree and hands its root to bind. bind treats the root itself as the assessmentDetails
 * container and looks up the ten text views by id, throwing a NullPointerException that names the
 * first one not found. Only bind calls the private constructor, so a returned instance always has
 * every field set, and the root must be a LinearLayout.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

public final class AssessmentDetailsSummaryBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot. It is the same object that is stored in
   * assessmentDetails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the root here as well, so this field and getRoot() give the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout assessmentDetails;

  /**
   * Labels and values come in pairs. bind checks each label before its value, in the order
   * assessment date, assessment time, examiner, injury date, injury time.
   */
  @NonNull
  public final TextView assessmentSummaryAssessmentDateLabel;

  @NonNull
  public final TextView assessmentSummaryAssessmentDateValue;

  @NonNull
  public final TextView assessmentSummaryAssessmentTimeLabel;

  @NonNull
  public final TextView assessmentSummaryAssessmentTimeValue;

  @NonNull
  public final TextView assessmentSummaryExaminerLabel;

  @NonNull
  public final TextView assessmentSummaryExaminerValue;

  @NonNull
  public final TextView assessmentSummaryInjuryDateLabel;

  @NonNull
  public final TextView assessmentSummaryInjuryDateValue;

  @NonNull
  public final TextView assessmentSummaryInjuryTimeLabel;

  @NonNull
  public final TextView assessmentSummaryInjuryTimeValue;

  /**
   * Private, and reached only from bind once all ten text views have been found. rootView and
   * assessmentDetails receive the same reference.
   */
  private AssessmentDetailsSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assessmentDetails,
      @NonNull TextView assessmentSummaryAssessmentDateLabel,
      @NonNull TextView assessmentSummaryAssessmentDateValue,
      @NonNull TextView assessmentSummaryAssessmentTimeLabel,
      @NonNull TextView assessmentSummaryAssessmentTimeValue,
      @NonNull TextView assessmentSummaryExaminerLabel,
      @NonNull TextView assessmentSummaryExaminerValue,
      @NonNull TextView assessmentSummaryInjuryDateLabel,
      @NonNull TextView assessmentSummaryInjuryDateValue,
      @NonNull TextView assessmentSummaryInjuryTimeLabel,
      @NonNull TextView assessmentSummaryInjuryTimeValue) {
    this.rootView = rootView;
    this.assessmentDetails = assessmentDetails;
    this.assessmentSummaryAssessmentDateLabel = assessmentSummaryAssessmentDateLabel;
    this.assessmentSummaryAssessmentDateValue = assessmentSummaryAssessmentDateValue;
    this.assessmentSummaryAssessmentTimeLabel = assessmentSummaryAssessmentTimeLabel;
    this.assessmentSummaryAssessmentTimeValue = assessmentSummaryAssessmentTimeValue;
    this.assessmentSummaryExaminerLabel = assessmentSummaryExaminerLabel;
    this.assessmentSummaryExaminerValue = assessmentSummaryExaminerValue;
    this.assessmentSummaryInjuryDateLabel = assessmentSummaryInjuryDateLabel;
    this.assessmentSummaryInjuryDateValue = assessmentSummaryInjuryDateValue;
    this.assessmentSummaryInjuryTimeLabel = assessmentSummaryInjuryTimeLabel;
    this.assessmentSummaryInjuryTimeValue = assessmentSummaryInjuryTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root gets no layout parameters from a container and is not attached.
   */
  @NonNull
  public static AssessmentDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout parameters during inflation; attaching is a separate
   * addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AssessmentDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_details_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static AssessmentDetailsSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // A direct cast rather than a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked and before any id is recorded.
      LinearLayout assessmentDetails = (LinearLayout) rootView;

      // id is assigned before each lookup, so a break reports exactly the view that was just
      // looked for.
      id = R.id.assessment_summary_assessment_date_label;
      TextView assessmentSummaryAssessmentDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSummaryAssessmentDateLabel == null) {
        break missingId;
      }

      id = R.id.assessment_summary_assessment_date_value;
      TextView assessmentSummaryAssessmentDateValue = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSummaryAssessmentDateValue == null) {
        break missingId;
      }

      id = R.id.assessment_summary_assessment_time_label;
      TextView assessmentSummaryAssessmentTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSummaryAssessmentTimeLabel == null) {
        break missingId;
      }

      id = R.id.assessment_summary_assessment_time_value;
      TextView assessmentSummaryAssessmentTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSummaryAssessmentTimeValue == null) {
        break missingId;
      }

      id = R.id.assessment_summary_examiner_label;
      TextView assessmentSummaryExaminerLabel = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSummaryExaminerLabel == null) {
        break missingId;
      }

      id = R.id.assessment_summary_examiner_value;
      TextView assessmentSummaryExaminerValue = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSummaryExaminerValue == null) {
        break missingId;
      }

      id = R.id.assessment_summary_injury_date_label;
      TextView assessmentSummaryInjuryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSummaryInjuryDateLabel == null) {
        break missingId;
      }

      id = R.id.assessment_summary_injury_date_value;
      TextView assessmentSummaryInjuryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSummaryInjuryDateValue == null) {
        break missingId;
      }

      id = R.id.assessment_summary_injury_time_label;
      TextView assessmentSummaryInjuryTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSummaryInjuryTimeLabel == null) {
        break missingId;
      }

      id = R.id.assessment_summary_injury_time_value;
      TextView assessmentSummaryInjuryTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSummaryInjuryTimeValue == null) {
        break missingId;
      }

      // The first two arguments are the same rootView: once as the private root and once as
      // assessmentDetails.
      return new AssessmentDetailsSummaryBinding((LinearLayout) rootView, assessmentDetails,
          assessmentSummaryAssessmentDateLabel, assessmentSummaryAssessmentDateValue,
          assessmentSummaryAssessmentTimeLabel, assessmentSummaryAssessmentTimeValue,
          assessmentSummaryExaminerLabel, assessmentSummaryExaminerValue,
          assessmentSummaryInjuryDateLabel, assessmentSummaryInjuryDateValue,
          assessmentSummaryInjuryTimeLabel, assessmentSummaryInjuryTimeValue);
    }
    // id holds the first failed lookup. For example, if the examiner label exists but its value
    // does not, the value's id is the one turned into a package:type/entry name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
