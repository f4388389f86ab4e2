/*
 * Abstract binding type for assessment_headguard_bottom_sheet_item, exposing four RegularTextView
 * fields that the constructor stores in the order name, description, detail and stage. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * reach the library's bind with it; the overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Binding for one row of the headguard bottom sheets: a name with optional description,
 * detail and return-to-play stage lines.
 */
public abstract class AssessmentHeadguardBottomSheetItemBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvNameDesc;

  @NonNull
  public final RegularTextView tvNameDetail;

  @NonNull
  public final RegularTextView tvRtpStage;

  /**
   * The subclass must pass the four views in this parameter order; all are RegularTextView, so
   * swapping two would still compile and put text into the wrong line.
   */
  protected AssessmentHeadguardBottomSheetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegularTextView tvName, RegularTextView tvNameDesc,
      RegularTextView tvNameDetail, RegularTextView tvRtpStage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvNameDesc = tvNameDesc;
    this.tvNameDetail = tvNameDetail;
    this.tvRtpStage = tvRtpStage;
  }

  /**
   * Even with attachToRoot false, a non-null root lets the inflater build LayoutParams for the row
   * from its layout_ attributes.
   */
  @NonNull
  public static AssessmentHeadguardBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssessmentHeadguardBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AssessmentHeadguardBottomSheetItemBinding>inflateInternal(inflater, R.layout.assessment_headguard_bottom_sheet_item, root, attachToRoot, component);
  }

  @NonNull
  public static AssessmentHeadguardBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssessmentHeadguardBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the row's layout_ attributes have no container to produce
    // LayoutParams from.
    return ViewDataBinding.<AssessmentHeadguardBottomSheetItemBinding>inflateInternal(inflater, R.layout.assessment_headguard_bottom_sheet_item, null, false, component);
  }

  public static AssessmentHeadguardBottomSheetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssessmentHeadguardBottomSheetItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AssessmentHeadguardBottomSheetItemBinding)bind(component, view, R.layout.assessment_headguard_bottom_sheet_item);
  }
}
