/*
 * Gives typed, non-null access to each view of the check-in form layout
 * R.layout.asx_part_check_in_frag, so callers use fields instead of looking views up by id. The
 * static inflate overloads create the view tree from a LayoutInflater, and the bind overloads
 * attach to a view already inflated from that layout. In both cases a concrete subclass fills
 * every final field once, through the protected constructor. The form has four rating rows
 * (physical, mental, emotional and sleep), each with seven image views numbered 0 to 6 and a
 * LinearLayout field, plus two spinners, text views, a notes edit text and a save text view.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.SpinnerFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * Abstract so that inflate and bind can return a subclass that knows how each slot of the inflated
 * tree maps to these fields; callers only ever hold this type.
 */
public abstract class AsxPartCheckInFragBinding extends ViewDataBinding {
  /**
   * Together with checkInHoursOfSleepSpinnerLayout, this is the hours-of-sleep picker; the task
   * picker below follows the same spinner-plus-RelativeLayout pairing.
   */
  @NonNull
  public final SpinnerFromEnum checkInHoursOfSleepSpinner;

  @NonNull
  public final RelativeLayout checkInHoursOfSleepSpinnerLayout;

  @NonNull
  public final TwoOptionQuestionLine checkInStillUnwell;

  @NonNull
  public final SpinnerFromEnum checkInTasksSpinner;

  @NonNull
  public final RelativeLayout checkInTasksSpinnerLayout;

  @NonNull
  public final RelativeLayout containerBottom;

  /**
   * The first of seven emotional-rating images; suffixes 0 to 6 follow the same order as the
   * mentally, physically and sleep rows, so code that treats a row as an array can index all four
   * alike.
   */
  @NonNull
  public final ImageView emotionally0;

  @NonNull
  public final ImageView emotionally1;

  @NonNull
  public final ImageView emotionally2;

  @NonNull
  public final ImageView emotionally3;

  @NonNull
  public final ImageView emotionally4;

  @NonNull
  public final ImageView emotionally5;

  @NonNull
  public final ImageView emotionally6;

  /**
   * These four LinearLayout fields are separate from the numbered images, so changing a row's
   * visibility goes through them rather than through each image.
   */
  @NonNull
  public final LinearLayout layoutCheckInFeelEmotionallyImg;

  @NonNull
  public final LinearLayout layoutCheckInFeelMentallyImg;

  @NonNull
  public final LinearLayout layoutCheckInFeelPhysicallyImg;

  @NonNull
  public final LinearLayout layoutCheckInSleepImg;

  @NonNull
  public final ImageView mentally0;

  @NonNull
  public final ImageView mentally1;

  @NonNull
  public final ImageView mentally2;

  @NonNull
  public final ImageView mentally3;

  @NonNull
  public final ImageView mentally4;

  @NonNull
  public final ImageView mentally5;

  @NonNull
  public final ImageView mentally6;

  @NonNull
  public final ImageView physically0;

  @NonNull
  public final ImageView physically1;

  @NonNull
  public final ImageView physically2;

  @NonNull
  public final ImageView physically3;

  @NonNull
  public final ImageView physically4;

  @NonNull
  public final ImageView physically5;

  @NonNull
  public final ImageView physically6;

  @NonNull
  public final ImageView sleep0;

  @NonNull
  public final ImageView sleep1;

  @NonNull
  public final ImageView sleep2;

  @NonNull
  public final ImageView sleep3;

  @NonNull
  public final ImageView sleep4;

  @NonNull
  public final ImageView sleep5;

  @NonNull
  public final ImageView sleep6;

  @NonNull
  public final RegularTextView tvCheckInFeelEmotionally;

  @NonNull
  public final RegularTextView tvCheckInFeelMentally;

  @NonNull
  public final RegularTextView tvCheckInFeelPhysically;

  @NonNull
  public final RegularTextView tvCheckInRating;

  @NonNull
  public final RegularTextView tvCheckInSleep;

  @NonNull
  public final RegularTextView tvComments;

  @NonNull
  public final RegularTextView tvLastNightSleep;

  /**
   * Despite the tv prefix this is an editable RegularEditText, the only free-text input in the
   * form.
   */
  @NonNull
  public final RegularEditText tvNotes;

  @NonNull
  public final RegularTextView tvSave;

  @NonNull
  public final RegularTextView tvSelectTask;

  /**
   * Parameters run in alphabetical field order and the subclass must pass views in exactly this
   * order; swapping two arguments of the same type, such as two ImageViews, still compiles but
   * silently binds the wrong view. _localFieldCount sets how many observable fields the parent
   * tracks.
   */
  protected AsxPartCheckInFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinnerFromEnum checkInHoursOfSleepSpinner, RelativeLayout checkInHoursOfSleepSpinnerLayout,
      TwoOptionQuestionLine checkInStillUnwell, SpinnerFromEnum checkInTasksSpinner,
      RelativeLayout checkInTasksSpinnerLayout, RelativeLayout containerBottom,
      ImageView emotionally0, ImageView emotionally1, ImageView emotionally2,
      ImageView emotionally3, ImageView emotionally4, ImageView emotionally5,
      ImageView emotionally6, LinearLayout layoutCheckInFeelEmotionallyImg,
      LinearLayout layoutCheckInFeelMentallyImg, LinearLayout layoutCheckInFeelPhysicallyImg,
      LinearLayout layoutCheckInSleepImg, ImageView mentally0, ImageView mentally1, ImageView mentally2,
      ImageView mentally3, ImageView mentally4, ImageView mentally5, ImageView mentally6,
      ImageView physically0, ImageView physically1, ImageView physically2, ImageView physically3,
      ImageView physically4, ImageView physically5, ImageView physically6, ImageView sleep0,
      ImageView sleep1, ImageView sleep2, ImageView sleep3, ImageView sleep4, ImageView sleep5,
      ImageView sleep6, RegularTextView tvCheckInFeelEmotionally, RegularTextView tvCheckInFeelMentally,
      RegularTextView tvCheckInFeelPhysically, RegularTextView tvCheckInRating,
      RegularTextView tvCheckInSleep, RegularTextView tvComments, RegularTextView tvLastNightSleep,
      RegularEditText tvNotes, RegularTextView tvSave, RegularTextView tvSelectTask) {
    // Java requires the parent constructor to run first; it records the binding component, the
    // root view and the observable-field count before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInHoursOfSleepSpinner = checkInHoursOfSleepSpinner;
    this.checkInHoursOfSleepSpinnerLayout = checkInHoursOfSleepSpinnerLayout;
    this.checkInStillUnwell = checkInStillUnwell;
    this.checkInTasksSpinner = checkInTasksSpinner;
    this.checkInTasksSpinnerLayout = checkInTasksSpinnerLayout;
    this.containerBottom = containerBottom;
    this.emotionally0 = emotionally0;
    this.emotionally1 = emotionally1;
    this.emotionally2 = emotionally2;
    this.emotionally3 = emotionally3;
    this.emotionally4 = emotionally4;
    this.emotionally5 = emotionally5;
    this.emotionally6 = emotionally6;
    this.layoutCheckInFeelEmotionallyImg = layoutCheckInFeelEmotionallyImg;
    this.layoutCheckInFeelMentallyImg = layoutCheckInFeelMentallyImg;
    this.layoutCheckInFeelPhysicallyImg = layoutCheckInFeelPhysicallyImg;
    this.layoutCheckInSleepImg = layoutCheckInSleepImg;
    this.mentally0 = mentally0;
    this.mentally1 = mentally1;
    this.mentally2 = mentally2;
    this.mentally3 = mentally3;
    this.mentally4 = mentally4;
    this.mentally5 = mentally5;
    this.mentally6 = mentally6;
    this.physically0 = physically0;
    this.physically1 = physically1;
    this.physically2 = physically2;
    this.physically3 = physically3;
    this.physically4 = physically4;
    this.physically5 = physically5;
    this.physically6 = physically6;
    this.sleep0 = sleep0;
    this.sleep1 = sleep1;
    this.sleep2 = sleep2;
    this.sleep3 = sleep3;
    this.sleep4 = sleep4;
    this.sleep5 = sleep5;
    this.sleep6 = sleep6;
    this.tvCheckInFeelEmotionally = tvCheckInFeelEmotionally;
    this.tvCheckInFeelMentally = tvCheckInFeelMentally;
    this.tvCheckInFeelPhysically = tvCheckInFeelPhysically;
    this.tvCheckInRating = tvCheckInRating;
    this.tvCheckInSleep = tvCheckInSleep;
    this.tvComments = tvComments;
    this.tvLastNightSleep = tvLastNightSleep;
    this.tvNotes = tvNotes;
    this.tvSave = tvSave;
    this.tvSelectTask = tvSelectTask;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static AsxPartCheckInFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes an explicit component; inflateInternal inflates the check-in
   * layout and returns the binding typed through the generic argument.
   */
  @NonNull
  @Deprecated
  public static AsxPartCheckInFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AsxPartCheckInFragBinding>inflateInternal(inflater, R.layout.asx_part_check_in_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters from a container apply and the view is not
   * attached anywhere.
   */
  @NonNull
  public static AsxPartCheckInFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsxPartCheckInFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag here are what make the one-argument inflate produce a detached
    // view.
    return ViewDataBinding.<AsxPartCheckInFragBinding>inflateInternal(inflater, R.layout.asx_part_check_in_frag, null, false, component);
  }

  /**
   * For a view that was already inflated from the check-in layout; it goes through the default
   * component just as inflate does.
   */
  public static AsxPartCheckInFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AsxPartCheckInFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (AsxPartCheckInFragBinding)bind(component, view, R.layout.asx_part_check_in_frag);
  }
}
