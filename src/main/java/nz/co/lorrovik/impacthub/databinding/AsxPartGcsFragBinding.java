/*
 * Declares the view fields and factory methods for the GCS layout, which holds three question
 * texts, each with a SpinnerFromEnum, plus score texts and a save text. The class is abstract, so
 * it is never built directly. Every inflate and bind overload delegates to ViewDataBinding, which
 * creates the concrete binding for the asx_part_gcs_frag layout id and returns it cast to this
 * type. Overloads without a component argument use DataBindingUtil's default component.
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
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.SpinnerFromEnum;

public abstract class AsxPartGcsFragBinding extends ViewDataBinding {
  /**
   * All fields are final and set once by the constructor.
   */
  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RegularTextView gcsEyeResponseQuestion;

  @NonNull
  public final SpinnerFromEnum gcsEyeResponseSpinner;

  @NonNull
  public final RelativeLayout gcsEyeResponseSpinnerLayout;

  @NonNull
  public final RelativeLayout gcsMotorResponseLayout;

  @NonNull
  public final RegularTextView gcsMotorResponseQuestion;

  @NonNull
  public final SpinnerFromEnum gcsMotorResponseSpinner;

  @NonNull
  public final RelativeLayout gcsVerbalResponseLayout;

  @NonNull
  public final RegularTextView gcsVerbalResponseQuestion;

  @NonNull
  public final SpinnerFromEnum gcsVerbalResponseSpinner;

  @NonNull
  public final RegularTextView tvBaseline;

  @NonNull
  public final RegularTextView tvChange;

  @NonNull
  public final RegularTextView tvCurrent;

  @NonNull
  public final RegularTextView tvSave;

  /**
   * Called by the concrete subclass with views it has already mapped. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  protected AsxPartGcsFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerBottom, RegularTextView gcsEyeResponseQuestion,
      SpinnerFromEnum gcsEyeResponseSpinner, RelativeLayout gcsEyeResponseSpinnerLayout,
      RelativeLayout gcsMotorResponseLayout, RegularTextView gcsMotorResponseQuestion,
      SpinnerFromEnum gcsMotorResponseSpinner, RelativeLayout gcsVerbalResponseLayout,
      RegularTextView gcsVerbalResponseQuestion, SpinnerFromEnum gcsVerbalResponseSpinner,
      RegularTextView tvBaseline, RegularTextView tvChange, RegularTextView tvCurrent,
      RegularTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBottom = containerBottom;
    this.gcsEyeResponseQuestion = gcsEyeResponseQuestion;
    this.gcsEyeResponseSpinner = gcsEyeResponseSpinner;
    this.gcsEyeResponseSpinnerLayout = gcsEyeResponseSpinnerLayout;
    this.gcsMotorResponseLayout = gcsMotorResponseLayout;
    this.gcsMotorResponseQuestion = gcsMotorResponseQuestion;
    this.gcsMotorResponseSpinner = gcsMotorResponseSpinner;
    this.gcsVerbalResponseLayout = gcsVerbalResponseLayout;
    this.gcsVerbalResponseQuestion = gcsVerbalResponseQuestion;
    this.gcsVerbalResponseSpinner = gcsVerbalResponseSpinner;
    this.tvBaseline = tvBaseline;
    this.tvChange = tvChange;
    this.tvCurrent = tvCurrent;
    this.tvSave = tvSave;
  }

  @NonNull
  public static AsxPartGcsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at call time, so a component set on DataBindingUtil beforehand
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AsxPartGcsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. Inflation and view mapping happen inside ViewDataBinding, which
    // returns a concrete subclass instance typed as this class.
    return ViewDataBinding.<AsxPartGcsFragBinding>inflateInternal(inflater, R.layout.asx_part_gcs_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AsxPartGcsFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AsxPartGcsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<AsxPartGcsFragBinding>inflateInternal(inflater, R.layout.asx_part_gcs_frag, null, false, component);
  }

  public static AsxPartGcsFragBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AsxPartGcsFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind takes the component first and the layout id last; the
    // ViewDataBinding it returns is cast down to this type.
    return (AsxPartGcsFragBinding)bind(component, view, R.layout.asx_part_gcs_frag);
  }
}
