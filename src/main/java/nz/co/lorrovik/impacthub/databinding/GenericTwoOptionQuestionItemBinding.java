/*
 * Exposes the four views of the generic_two_option_question_item layout, a LinearLayout container
 * and three RegularTextViews, on top of the data-binding base class. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's id, and both bind overloads go through
 * ViewDataBinding.bind. The forms without a component argument fill in DataBindingUtil's default
 * component. The base library builds the binding object for the layout id, so the constructor is
 * protected and only subclasses call it.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class GenericTwoOptionQuestionItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chkContainer;

  @NonNull
  public final RegularTextView tvOption1;

  @NonNull
  public final RegularTextView tvOption2;

  @NonNull
  public final RegularTextView tvQuestionText;

  protected GenericTwoOptionQuestionItemBinding(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, @NonNull LinearLayout chkContainer,
      @NonNull RegularTextView tvOption1, @NonNull RegularTextView tvOption2,
      @NonNull RegularTextView tvQuestionText) {
    // localFieldCount tells the base class how many observable fields the subclass will track for
    // change notifications.
    super(bindingComponent, root, localFieldCount);
    this.chkContainer = chkContainer;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvQuestionText = tvQuestionText;
  }

  @NonNull
  public static GenericTwoOptionQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericTwoOptionQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the inflater unchanged, so attaching happens during inflation
    // rather than by a separate addView call.
    return ViewDataBinding.<GenericTwoOptionQuestionItemBinding>inflateInternal(inflater, R.layout.generic_two_option_question_item, root, attachToRoot, component);
  }

  @NonNull
  public static GenericTwoOptionQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericTwoOptionQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GenericTwoOptionQuestionItemBinding>inflateInternal(inflater, R.layout.generic_two_option_question_item, null, false, component);
  }

  public static GenericTwoOptionQuestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenericTwoOptionQuestionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method resolves the binding registered for this layout id, and the cast narrows its
    // general ViewDataBinding result to this type.
    return (GenericTwoOptionQuestionItemBinding)bind(component, view, R.layout.generic_two_option_question_item);
  }
}
