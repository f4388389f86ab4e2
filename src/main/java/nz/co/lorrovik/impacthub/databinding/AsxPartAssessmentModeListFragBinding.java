/*
 * Holds typed references to the three views of the assessment mode list layout: a radio group of
 * options, a bottom container and a save text view, each set once in the constructor. The inflate
 * overloads build the layout through the data binding library, and bind wraps a view already built
 * from it. The overloads without a component pass the library's default component, so both paths
 * end in the same library call.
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
import nz.co.lorrovik.widget.RegularTextView;

public abstract class AsxPartAssessmentModeListFragBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroupFromEnum assessmentModesOptions;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RegularTextView tvSave;

  /**
   * Subclasses pass in the views they located; _localFieldCount, the number of observable fields
   * the subclass watches, goes straight to ViewDataBinding.
   */
  protected AsxPartAssessmentModeListFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroupFromEnum assessmentModesOptions,
      RelativeLayout containerBottom, RegularTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentModesOptions = assessmentModesOptions;
    this.containerBottom = containerBottom;
    this.tvSave = tvSave;
  }

  @NonNull
  public static AsxPartAssessmentModeListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil as the default and defers to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.asx_part_assessment_mode_list_frag, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AsxPartAssessmentModeListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AsxPartAssessmentModeListFragBinding>inflateInternal(inflater, R.layout.asx_part_assessment_mode_list_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AsxPartAssessmentModeListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.asx_part_assessment_mode_list_frag, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AsxPartAssessmentModeListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root into
    // a view tree.
    return ViewDataBinding.<AsxPartAssessmentModeListFragBinding>inflateInternal(inflater, R.layout.asx_part_assessment_mode_list_frag, null, false, component);
  }

  public static AsxPartAssessmentModeListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AsxPartAssessmentModeListFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding by this layout id; the cast holds only if the view was
    // inflated from that layout.
    return (AsxPartAssessmentModeListFragBinding)bind(component, view, R.layout.asx_part_assessment_mode_list_frag);
  }
}
