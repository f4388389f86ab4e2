/*
 * Binds a summary row that shows baseline, change, symptom detail, position and result text inside
 * a container, with a RelativeLayout root. inflate inflates the layout and then calls bind. bind
 * must find all six children in order before it creates the binding. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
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

public final class SummarySingleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final RegularTextView tvBaseline;

  @NonNull
  public final RegularTextView tvChange;

  @NonNull
  public final RegularTextView tvDetailSymptom;

  @NonNull
  public final RegularTextView tvPositionName;

  @NonNull
  public final RegularTextView tvResult;

  private SummarySingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout summaryContainer, @NonNull RegularTextView tvBaseline,
      @NonNull RegularTextView tvChange, @NonNull RegularTextView tvDetailSymptom,
      @NonNull RegularTextView tvPositionName, @NonNull RegularTextView tvResult) {
    this.rootView = rootView;
    this.summaryContainer = summaryContainer;
    this.tvBaseline = tvBaseline;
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
  public static SummarySingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummarySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated view itself is returned. It is added to parent only on
    // request, and bind always gets the layout root.
    View root = inflater.inflate(R.layout.summary_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummarySingleItemBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message if it is missing.
    int id;
    // Breaking out of this block skips construction and falls through to the error, keeping the
    // last id assigned.
    missingId: {
      id = R.id.summary_container;
      // Only descendants of rootView are searched, so the root's own id never matches.
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      // Reached only when the container exists. Order matters because the first missing view is
      // the one reported.
      id = R.id.tv_baseline;
      RegularTextView tvBaseline = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseline == null) {
        break missingId;
      }

      // Example: if tv_baseline is missing, the break happens at the step above with id equal to
      // tv_baseline. tv_change and the rest are never looked up.
      id = R.id.tv_change;
      RegularTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // The variable's declared type is the inferred return type, so a different widget at this id
      // fails with ClassCastException.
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

      // This is the last lookup. If it succeeds, every field is non-null.
      id = R.id.tv_result;
      RegularTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The binding is built from views that all passed their null checks. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new SummarySingleItemBinding((RelativeLayout) rootView, summaryContainer, tvBaseline,
          tvChange, tvDetailSymptom, tvPositionName, tvResult);
    }
    // Converts the failed id into its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
