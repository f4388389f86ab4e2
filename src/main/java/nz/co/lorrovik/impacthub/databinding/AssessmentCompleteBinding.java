/*
 * Looks up the four views of the assessment_complete layout by id and holds them in final fields
 * beside the layout's RelativeLayout root. Both inflate overloads only inflate the layout and then
 * pass its root to bind. bind is the single place that checks that the views exist, and a missing
 * one aborts construction with an exception that names its id. A caller can therefore rely on
 * every public field being non-null once it holds an instance.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class AssessmentCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerOfCompleteStage;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularTextView tvStage;

  @NonNull
  public final RegularTextView tvStageComplete;

  private AssessmentCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerOfCompleteStage, @NonNull RegularTextView tvContinue,
      @NonNull RegularTextView tvStage, @NonNull RegularTextView tvStageComplete) {
    this.rootView = rootView;
    this.containerOfCompleteStage = containerOfCompleteStage;
    this.tvContinue = tvContinue;
    this.tvStage = tvStage;
    this.tvStageComplete = tvStageComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from the
    // parent, and the attaching is done separately below.
    View root = inflater.inflate(R.layout.assessment_complete, parent, false);
    // Asking to attach while passing a null parent fails here on parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentCompleteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // The labeled block is left with break at the first view that cannot be found. For example, if
    // tv_continue and tv_stage are both missing, id still holds tv_continue when control reaches
    // the error below.
    missingId: {
      id = R.id.container_of_complete_stage;
      RelativeLayout containerOfCompleteStage = ViewBindings.findChildViewById(rootView, id);
      if (containerOfCompleteStage == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      RegularTextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_stage_complete;
      RegularTextView tvStageComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvStageComplete == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the view handed to bind is
      // the layout's RelativeLayout root.
      return new AssessmentCompleteBinding((RelativeLayout) rootView, containerOfCompleteStage,
          tvContinue, tvStage, tvStageComplete);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
