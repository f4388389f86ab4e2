/*
 * Keeps typed references to the children of the view_yes_no_na layout, a radio question with three
 * buttons: affirmative, negative and neutral. Both inflate overloads create the layout and pass
 * its root to bind, which finds each required child by id and hands them to the private
 * constructor. The root must be a LinearLayout and is exposed twice, through getRoot and as the
 * options wrapper. A missing child ends binding with a NullPointerException naming the first
 * absent id in lookup order.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

public final class ViewYesNoNaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup assessmentHiaOrientationWhatMonthOptions;

  /**
   * The same object as the root, not a child looked up by id; see bind.
   */
  @NonNull
  public final LinearLayout assessmentHiaOrientationWhatMonthOptionsWrapper;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButton optionAffirmative;

  @NonNull
  public final RadioButton optionNegative;

  @NonNull
  public final View optionNegativeView;

  @NonNull
  public final RadioButton optionNeutral;

  @NonNull
  public final View optionPositiveView;

  /**
   * Private so that instances come only from bind, once every reference has been found.
   */
  private ViewYesNoNaBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup assessmentHiaOrientationWhatMonthOptions,
      @NonNull LinearLayout assessmentHiaOrientationWhatMonthOptionsWrapper,
      @NonNull TextView hint, @NonNull TextView label, @NonNull RadioButton optionAffirmative,
      @NonNull RadioButton optionNegative, @NonNull View optionNegativeView,
      @NonNull RadioButton optionNeutral, @NonNull View optionPositiveView) {
    this.rootView = rootView;
    this.assessmentHiaOrientationWhatMonthOptions = assessmentHiaOrientationWhatMonthOptions;
    this.assessmentHiaOrientationWhatMonthOptionsWrapper = assessmentHiaOrientationWhatMonthOptionsWrapper;
    this.hint = hint;
    this.label = label;
    this.optionAffirmative = optionAffirmative;
    this.optionNegative = optionNegative;
    this.optionNegativeView = optionNegativeView;
    this.optionNeutral = optionNeutral;
    this.optionPositiveView = optionPositiveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYesNoNaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYesNoNaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_yes_no_na, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYesNoNaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw after this block with id still set to the failing
    // id; a full match returns from inside.
    missingId: {
      id = R.id.assessment_hia_orientation_what_month_options;
      // findChildViewById looks only below the root, so the root's own id never matches.
      RadioGroup assessmentHiaOrientationWhatMonthOptions = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHiaOrientationWhatMonthOptions == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException here,
      // before the later children are checked.
      LinearLayout assessmentHiaOrientationWhatMonthOptionsWrapper = (LinearLayout) rootView;

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.option_affirmative;
      RadioButton optionAffirmative = ViewBindings.findChildViewById(rootView, id);
      if (optionAffirmative == null) {
        break missingId;
      }

      id = R.id.option_negative;
      RadioButton optionNegative = ViewBindings.findChildViewById(rootView, id);
      if (optionNegative == null) {
        break missingId;
      }

      id = R.id.optionNegativeView;
      View optionNegativeView = ViewBindings.findChildViewById(rootView, id);
      if (optionNegativeView == null) {
        break missingId;
      }

      // Checked after optionNegativeView, so if both are missing the error names
      // optionNegativeView, as lookup order decides which id is reported.
      id = R.id.option_neutral;
      RadioButton optionNeutral = ViewBindings.findChildViewById(rootView, id);
      if (optionNeutral == null) {
        break missingId;
      }

      id = R.id.optionPositiveView;
      View optionPositiveView = ViewBindings.findChildViewById(rootView, id);
      if (optionPositiveView == null) {
        break missingId;
      }

      return new ViewYesNoNaBinding((LinearLayout) rootView,
          assessmentHiaOrientationWhatMonthOptions, assessmentHiaOrientationWhatMonthOptionsWrapper,
          hint, label, optionAffirmative, optionNegative, optionNegativeView, optionNeutral,
          optionPositiveView);
    }
    // getResourceName returns the full package:type/entry name, making the message readable
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
