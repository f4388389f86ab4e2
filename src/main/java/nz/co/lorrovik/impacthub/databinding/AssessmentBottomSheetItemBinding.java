/*
 * Wraps the assessment_bottom_sheet_item layout as a data-binding object that exposes its tvName
 * text view. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout, and
 * both bind overloads pass an existing view to the base class bind with the same layout id. The
 * overloads that take no component argument fill it in from DataBindingUtil.getDefaultComponent().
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

public abstract class AssessmentBottomSheetItemBinding extends ViewDataBinding {
  /**
   * Final, so it keeps pointing at the text view supplied when the binding object was built.
   */
  @NonNull
  public final RegularTextView tvName;

  /**
   * The class is abstract, so any instance is a subclass object, and callers obtain one through
   * inflate or bind rather than this constructor.
   */
  protected AssessmentBottomSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static AssessmentBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssessmentBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AssessmentBottomSheetItemBinding>inflateInternal(inflater, R.layout.assessment_bottom_sheet_item, root, attachToRoot, component);
  }

  @NonNull
  public static AssessmentBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and no attaching, so the inflated view comes back without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssessmentBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AssessmentBottomSheetItemBinding>inflateInternal(inflater, R.layout.assessment_bottom_sheet_item, null, false, component);
  }

  public static AssessmentBottomSheetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssessmentBottomSheetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding type, so the result is cast here; it names the same
    // layout as inflate so both paths expect the same view.
    return (AssessmentBottomSheetItemBinding)bind(component, view, R.layout.assessment_bottom_sheet_item);
  }
}
