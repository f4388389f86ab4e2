/*
 * Keeps typed references to the children of the view_two_option_question layout so callers use
 * fields instead of repeated id lookups. Both inflate overloads create the layout and pass its
 * root to bind, which finds every required child by id and hands them to the private constructor.
 * The root must be a LinearLayout and is exposed twice, through getRoot and as chkContainer. If
 * any child is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException naming that id.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class ViewTwoOptionQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup assessmentHiaOrientationWhatMonthOptions;

  /**
   * The same object as the root, not a child found by id, so changes to it act on the whole
   * question view.
   */
  @NonNull
  public final LinearLayout chkContainer;

  @NonNull
  public final RegularTextView hint;

  @NonNull
  public final Button infoBtn;

  @NonNull
  public final RegularTextView label;

  @NonNull
  public final RadioButton optionAffirmative;

  @NonNull
  public final RadioButton optionNegative;

  @NonNull
  public final View optionNegativeView;

  @NonNull
  public final View optionPositiveView;

  /**
   * Private so that instances come only from bind, after every reference has been checked as
   * non-null.
   */
  private ViewTwoOptionQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup assessmentHiaOrientationWhatMonthOptions,
      @NonNull LinearLayout chkContainer, @NonNull RegularTextView hint, @NonNull Button infoBtn,
      @NonNull RegularTextView label, @NonNull RadioButton optionAffirmative,
      @NonNull RadioButton optionNegative, @NonNull View optionNegativeView,
      @NonNull View optionPositiveView) {
    this.rootView = rootView;
    this.assessmentHiaOrientationWhatMonthOptions = assessmentHiaOrientationWhatMonthOptions;
    this.chkContainer = chkContainer;
    this.hint = hint;
    this.infoBtn = infoBtn;
    this.label = label;
    this.optionAffirmative = optionAffirmative;
    this.optionNegative = optionNegative;
    this.optionNegativeView = optionNegativeView;
    this.optionPositiveView = optionPositiveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoOptionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoOptionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build fitting layout params; attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_two_option_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoOptionQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw at its end, with id still holding the
    // failing id; only a full match returns from inside.
    missingId: {
      id = R.id.assessment_hia_orientation_what_month_options;
      // findChildViewById searches the views below the root, so an id carried by the root itself
      // is not matched here.
      RadioGroup assessmentHiaOrientationWhatMonthOptions = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHiaOrientationWhatMonthOptions == null) {
        break missingId;
      }

      // No lookup here: this casts the root, throwing ClassCastException before the remaining
      // lookups if the layout's root is not a LinearLayout.
      LinearLayout chkContainer = (LinearLayout) rootView;

      id = R.id.hint;
      RegularTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.info_btn;
      Button infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.label;
      RegularTextView label = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.optionPositiveView;
      View optionPositiveView = ViewBindings.findChildViewById(rootView, id);
      if (optionPositiveView == null) {
        break missingId;
      }

      return new ViewTwoOptionQuestionBinding((LinearLayout) rootView,
          assessmentHiaOrientationWhatMonthOptions, chkContainer, hint, infoBtn, label,
          optionAffirmative, optionNegative, optionNegativeView, optionPositiveView);
    }
    // getResourceName gives the full package:type/entry form, so the message names the id rather
    // than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
