/*
 * Holds typed references to the views of the assessment history layout, whose root is a
 * NestedScrollView. inflate builds the layout from R.layout.fragment_assessment_history without
 * attaching it, adds it to the parent only on request, then passes the root to bind. bind looks up
 * each required child by id, wraps the included header row in its own binding, and throws
 * NullPointerException naming the first id it cannot find. The root is also stored as
 * pageContainerViewGroup, so that field and getRoot return the same view.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

public final class FragmentAssessmentHistoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView ah;

  @NonNull
  public final ListView assessmentBaselineList;

  @NonNull
  public final TextView assessmentBaselineListLabel;

  @NonNull
  public final AssessmentHistoryHeaderListBinding assessmentHistoryHeaderRow;

  /**
   * Same object as rootView; bind casts the root view once for each of the two fields.
   */
  @NonNull
  public final NestedScrollView pageContainerViewGroup;

  private FragmentAssessmentHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView ah, @NonNull ListView assessmentBaselineList,
      @NonNull TextView assessmentBaselineListLabel,
      @NonNull AssessmentHistoryHeaderListBinding assessmentHistoryHeaderRow,
      @NonNull NestedScrollView pageContainerViewGroup) {
    this.rootView = rootView;
    this.ah = ah;
    this.assessmentBaselineList = assessmentBaselineList;
    this.assessmentBaselineListLabel = assessmentBaselineListLabel;
    this.assessmentHistoryHeaderRow = assessmentHistoryHeaderRow;
    this.pageContainerViewGroup = pageContainerViewGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssessmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssessmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done below. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_assessment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Ids are checked in a fixed order: ah, assessment_baseline_list,
    // assessment_baseline_list_label, assessment_history_header_row. Only the first missing one is
    // reported, so a layout lacking both the list and its label names only
    // assessment_baseline_list.
    missingId: {
      id = R.id.ah;
      RecyclerView ah = ViewBindings.findChildViewById(rootView, id);
      if (ah == null) {
        break missingId;
      }

      id = R.id.assessment_baseline_list;
      ListView assessmentBaselineList = ViewBindings.findChildViewById(rootView, id);
      if (assessmentBaselineList == null) {
        break missingId;
      }

      id = R.id.assessment_baseline_list_label;
      TextView assessmentBaselineListLabel = ViewBindings.findChildViewById(rootView, id);
      if (assessmentBaselineListLabel == null) {
        break missingId;
      }

      id = R.id.assessment_history_header_row;
      View assessmentHistoryHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHistoryHeaderRow == null) {
        break missingId;
      }
      // Binding the header row checks that row's own required children too, so a child missing
      // there throws from that binding's bind, not from the block below.
      AssessmentHistoryHeaderListBinding binding_assessmentHistoryHeaderRow = AssessmentHistoryHeaderListBinding.bind(assessmentHistoryHeaderRow);

      // Assumes the root is a NestedScrollView; any other root type ends in ClassCastException
      // here.
      NestedScrollView pageContainerViewGroup = (NestedScrollView) rootView;

      return new FragmentAssessmentHistoryBinding((NestedScrollView) rootView, ah,
          assessmentBaselineList, assessmentBaselineListLabel, binding_assessmentHistoryHeaderRow,
          pageContainerViewGroup);
    }
    // id still holds the last id assigned before the break, which is the one not found;
    // getResourceName turns it into a readable "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
