/*
 * Holds references into the assessment_history_fragment layout, whose root is a NestedScrollView.
 * bind looks up a RecyclerView, a ListView with its label, and a header-row view by id. It wraps
 * the header row by passing it to AssessmentHistoryHeaderListBinding.bind and stores the root
 * itself as pageContainerViewGroup. The first view not found ends bind with a NullPointerException
 * naming its id.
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

public final class AssessmentHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView ah;

  @NonNull
  public final ListView assessmentBaselineList;

  @NonNull
  public final TextView assessmentBaselineListLabel;

  /**
   * Held as a nested binding object rather than a raw view, so the header's children are reached
   * through it.
   */
  @NonNull
  public final AssessmentHistoryHeaderListBinding assessmentHistoryHeaderRow;

  /**
   * The same object as the root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final NestedScrollView pageContainerViewGroup;

  private AssessmentHistoryFragmentBinding(@NonNull NestedScrollView rootView,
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
  public static AssessmentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters at inflation. attachToParent true calls addView on
   * it, so the parent must then be non-null.
   */
  @NonNull
  public static AssessmentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentHistoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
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
      // Found as a plain View and then wrapped; the nested bind runs only after this null check
      // passes.
      View assessmentHistoryHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHistoryHeaderRow == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here, so they leave this method directly
      // instead of going through the missingId path.
      AssessmentHistoryHeaderListBinding binding_assessmentHistoryHeaderRow = AssessmentHistoryHeaderListBinding.bind(assessmentHistoryHeaderRow);

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would throw ClassCastException.
      NestedScrollView pageContainerViewGroup = (NestedScrollView) rootView;

      return new AssessmentHistoryFragmentBinding((NestedScrollView) rootView, ah,
          assessmentBaselineList, assessmentBaselineListLabel, binding_assessmentHistoryHeaderRow,
          pageContainerViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
