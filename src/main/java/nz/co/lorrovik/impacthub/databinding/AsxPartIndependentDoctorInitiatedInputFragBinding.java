/*
 * Declares the data-binding type for the independent-doctor input form: a two-option question
 * line, an enum-driven radio group, a notes field, a comments label and a save control inside
 * their layouts. Every inflate and bind overload ends up in a ViewDataBinding helper with this
 * form's layout id and a binding component, which is the default component unless a caller passes
 * one. The concrete subclass resolves the views and hands them to the protected constructor, so
 * callers get instances only through these factory methods.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * Abstract so that data binding can supply the subclass matching the layout; fields are set once
 * by the constructor and never reassigned here.
 */
public abstract class AsxPartIndependentDoctorInitiatedInputFragBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RadioGroupFromEnum independentDoctorInitiatedDetailCheckBox;

  @NonNull
  public final TwoOptionQuestionLine independentDoctorInitiatedOptions;

  @NonNull
  public final RelativeLayout spotterInputDetailLayout;

  @NonNull
  public final RelativeLayout spotterInputDocCommentsLayout;

  @NonNull
  public final RelativeLayout spotterInputLayout;

  @NonNull
  public final RegularTextView tvComments;

  @NonNull
  public final RegularEditText tvNotes;

  @NonNull
  public final RegularTextView tvSave;

  /**
   * _root is the layout's root view and _localFieldCount is the number of observable fields the
   * subclass tracks; both pass straight to ViewDataBinding.
   */
  protected AsxPartIndependentDoctorInitiatedInputFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerBottom,
      RadioGroupFromEnum independentDoctorInitiatedDetailCheckBox,
      TwoOptionQuestionLine independentDoctorInitiatedOptions,
      RelativeLayout spotterInputDetailLayout, RelativeLayout spotterInputDocCommentsLayout,
      RelativeLayout spotterInputLayout, RegularTextView tvComments, RegularEditText tvNotes,
      RegularTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBottom = containerBottom;
    this.independentDoctorInitiatedDetailCheckBox = independentDoctorInitiatedDetailCheckBox;
    this.independentDoctorInitiatedOptions = independentDoctorInitiatedOptions;
    this.spotterInputDetailLayout = spotterInputDetailLayout;
    this.spotterInputDocCommentsLayout = spotterInputDocCommentsLayout;
    this.spotterInputLayout = spotterInputLayout;
    this.tvComments = tvComments;
    this.tvNotes = tvNotes;
    this.tvSave = tvSave;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static AsxPartIndependentDoctorInitiatedInputFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsxPartIndependentDoctorInitiatedInputFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the explicit type argument
    // makes the result this class without a cast at the call site.
    return ViewDataBinding.<AsxPartIndependentDoctorInitiatedInputFragBinding>inflateInternal(inflater, R.layout.asx_part_independent_doctor_initiated_input_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AsxPartIndependentDoctorInitiatedInputFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same path as the overload above, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsxPartIndependentDoctorInitiatedInputFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned binding's root is not added to
    // any container.
    return ViewDataBinding.<AsxPartIndependentDoctorInitiatedInputFragBinding>inflateInternal(inflater, R.layout.asx_part_independent_doctor_initiated_input_frag, null, false, component);
  }

  /**
   * Binds a view tree built from this layout, using the default component.
   */
  public static AsxPartIndependentDoctorInitiatedInputFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AsxPartIndependentDoctorInitiatedInputFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout id, and its result is cast to this type; a view built
    // from another layout would not produce an instance of this class.
    return (AsxPartIndependentDoctorInitiatedInputFragBinding)bind(component, view, R.layout.asx_part_independent_doctor_initiated_input_frag);
  }
}
