/*
 * Ties the views of the asx_part_afl_investigation layout, whose root is a RelativeLayout, to
 * typed fields. inflate builds the layout and passes its root to bind, and bind can also be called
 * on a view inflated elsewhere. bind looks up seven views by id in a fixed order and throws
 * NullPointerException naming the first one absent. Only after that does it call the private
 * constructor, so a returned instance has every field set.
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
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartAflInvestigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view comes back through the generic findChildViewById and is assigned to a typed local in
   * bind, so a layout view of another class under the same id fails there with ClassCastException.
   */
  @NonNull
  public final TwoOptionQuestionLine aflCogsportCompletedOrNot;

  @NonNull
  public final TwoOptionQuestionLine aflInvestigationCogsportReturnToBaselineOrWithinNormativeLimitsOrNot;

  @NonNull
  public final RadioGroupFromEnum aflOtherInvestigationOptions;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RelativeLayout spotterInputDocCommentsLayout;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularEditText tvNotes;

  /**
   * The two TwoOptionQuestionLine parameters sit next to each other, so swapping them in the call
   * from bind would compile unnoticed; the order must match that call.
   */
  private AsxPartAflInvestigationBinding(@NonNull RelativeLayout rootView,
      @NonNull TwoOptionQuestionLine aflCogsportCompletedOrNot,
      @NonNull TwoOptionQuestionLine aflInvestigationCogsportReturnToBaselineOrWithinNormativeLimitsOrNot,
      @NonNull RadioGroupFromEnum aflOtherInvestigationOptions,
      @NonNull RelativeLayout containerBottom,
      @NonNull RelativeLayout spotterInputDocCommentsLayout, @NonNull RegularTextView tvContinue,
      @NonNull RegularEditText tvNotes) {
    this.rootView = rootView;
    this.aflCogsportCompletedOrNot = aflCogsportCompletedOrNot;
    this.aflInvestigationCogsportReturnToBaselineOrWithinNormativeLimitsOrNot = aflInvestigationCogsportReturnToBaselineOrWithinNormativeLimitsOrNot;
    this.aflOtherInvestigationOptions = aflOtherInvestigationOptions;
    this.containerBottom = containerBottom;
    this.spotterInputDocCommentsLayout = spotterInputDocCommentsLayout;
    this.tvContinue = tvContinue;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartAflInvestigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartAflInvestigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's RelativeLayout rather than the
    // parent. Attaching is done by addView below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.asx_part_afl_investigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartAflInvestigationBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    // Checks follow the constructor's parameter order. With tv_notes missing, for example, the six
    // earlier lookups succeed, id ends as R.id.tv_notes, and the message names that id.
    missingId: {
      id = R.id.afl_cogsport_completed_or_not;
      TwoOptionQuestionLine aflCogsportCompletedOrNot = ViewBindings.findChildViewById(rootView, id);
      if (aflCogsportCompletedOrNot == null) {
        break missingId;
      }

      id = R.id.afl_investigation_cogsport_return_to_baseline_or_within_normative_limits_or_not;
      TwoOptionQuestionLine aflInvestigationCogsportReturnToBaselineOrWithinNormativeLimitsOrNot = ViewBindings.findChildViewById(rootView, id);
      if (aflInvestigationCogsportReturnToBaselineOrWithinNormativeLimitsOrNot == null) {
        break missingId;
      }

      id = R.id.afl_other_investigation_options;
      RadioGroupFromEnum aflOtherInvestigationOptions = ViewBindings.findChildViewById(rootView, id);
      if (aflOtherInvestigationOptions == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.spotter_input_doc_comments_layout;
      RelativeLayout spotterInputDocCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotterInputDocCommentsLayout == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      RegularEditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a RelativeLayout
      // raises ClassCastException only when all seven views were found.
      return new AsxPartAflInvestigationBinding((RelativeLayout) rootView,
          aflCogsportCompletedOrNot,
          aflInvestigationCogsportReturnToBaselineOrWithinNormativeLimitsOrNot,
          aflOtherInvestigationOptions, containerBottom, spotterInputDocCommentsLayout, tvContinue,
          tvNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turning a missing view into an exception here keeps callers from ever receiving a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
