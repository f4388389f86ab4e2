/*
 * Gives typed access to the nine named views of the recent_activity_player layout: two progress
 * bars, one linear container, two relative containers and four text views. Callers either inflate
 * the layout, which routes through bind, or hand an existing view to bind directly. bind resolves
 * every id in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws with the resource name of the first id it could not find. The root must be a
 * RelativeLayout.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class RecentActivityPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar assessmentProg;

  @NonNull
  public final LinearLayout containerBaseline;

  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final ProgressBar stepperprogressbar;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final RegularTextView tvDateOti;

  @NonNull
  public final RegularTextView tvHia;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvToday;

  private RecentActivityPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar assessmentProg, @NonNull LinearLayout containerBaseline,
      @NonNull RelativeLayout dateContainer, @NonNull ProgressBar stepperprogressbar,
      @NonNull RelativeLayout topContainer, @NonNull RegularTextView tvDateOti,
      @NonNull RegularTextView tvHia, @NonNull RegularTextView tvName,
      @NonNull RegularTextView tvToday) {
    this.rootView = rootView;
    this.assessmentProg = assessmentProg;
    this.containerBaseline = containerBaseline;
    this.dateContainer = dateContainer;
    this.stepperprogressbar = stepperprogressbar;
    this.topContainer = topContainer;
    this.tvDateOti = tvDateOti;
    this.tvHia = tvHia;
    this.tvName = tvName;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it, while
    // attachment stays with the explicit addView below. attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recent_activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentActivityPlayerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name it.
    int id;
    // Labelled block: any null lookup jumps to the code after it and skips the constructor, and id
    // still holds the failing lookup at that point.
    missingId: {
      id = R.id.assessment_prog;
      ProgressBar assessmentProg = ViewBindings.findChildViewById(rootView, id);
      if (assessmentProg == null) {
        break missingId;
      }

      id = R.id.container_baseline;
      LinearLayout containerBaseline = ViewBindings.findChildViewById(rootView, id);
      if (containerBaseline == null) {
        break missingId;
      }

      id = R.id.date_container;
      RelativeLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.stepperprogressbar;
      ProgressBar stepperprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (stepperprogressbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_date_oti;
      RegularTextView tvDateOti = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOti == null) {
        break missingId;
      }

      id = R.id.tv_hia;
      RegularTextView tvHia = ViewBindings.findChildViewById(rootView, id);
      if (tvHia == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_today;
      RegularTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast fails with ClassCastException if
      // the layout root is not a RelativeLayout.
      return new RecentActivityPlayerBinding((RelativeLayout) rootView, assessmentProg,
          containerBaseline, dateContainer, stepperprogressbar, topContainer, tvDateOti, tvHia,
          tvName, tvToday);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_hia yields a message ending in id/tv_hia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
