/*
 * Binds the reference summary row, a RelativeLayout root with a container, a two-option question
 * line and four text views. inflate inflates the layout and passes its root to bind. bind looks up
 * each required child in a fixed order. All six must be present before the binding is built. The
 * first one missing aborts the lookup and throws a NullPointerException naming that id.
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
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class SummaryReferenceSingleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final TwoOptionQuestionLine summaryReferenceOptions;

  @NonNull
  public final RegularTextView tvChange;

  @NonNull
  public final RegularTextView tvDetailSymptom;

  @NonNull
  public final RegularTextView tvPositionName;

  @NonNull
  public final RegularTextView tvResult;

  private SummaryReferenceSingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout summaryContainer,
      @NonNull TwoOptionQuestionLine summaryReferenceOptions, @NonNull RegularTextView tvChange,
      @NonNull RegularTextView tvDetailSymptom, @NonNull RegularTextView tvPositionName,
      @NonNull RegularTextView tvResult) {
    this.rootView = rootView;
    this.summaryContainer = summaryContainer;
    this.summaryReferenceOptions = summaryReferenceOptions;
    this.tvChange = tvChange;
    this.tvDetailSymptom = tvDetailSymptom;
    this.tvPositionName = tvPositionName;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryReferenceSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryReferenceSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root is returned rather than the parent. It is
    // added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.summary_reference_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryReferenceSingleItemBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message if it is missing.
    int id;
    // Each step sets id before its lookup, so a break reports exactly the view that failed.
    missingId: {
      id = R.id.summary_container;
      // Searches the descendants of rootView for this id.
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      // Checked only after summary_container was found. Lookups stop at the first gap.
      id = R.id.summary_reference_options;
      TwoOptionQuestionLine summaryReferenceOptions = ViewBindings.findChildViewById(rootView, id);
      if (summaryReferenceOptions == null) {
        break missingId;
      }

      // Example: if summary_container and summary_reference_options exist but tv_change does not,
      // the break happens here. The message names tv_change, and the last three ids are never
      // checked.
      id = R.id.tv_change;
      RegularTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // Each lookup's generic return type is inferred from the variable, so a view of another type
      // at this id throws ClassCastException.
      id = R.id.tv_detail_symptom;
      RegularTextView tvDetailSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSymptom == null) {
        break missingId;
      }

      id = R.id.tv_position_name;
      RegularTextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      // This is the final required view. Once it is found, construction can go ahead.
      id = R.id.tv_result;
      RegularTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new SummaryReferenceSingleItemBinding((RelativeLayout) rootView, summaryContainer,
          summaryReferenceOptions, tvChange, tvDetailSymptom, tvPositionName, tvResult);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
