/*
 * Gives typed, final references to the views of the asx_part_day_of_injury_symptoms_frag layout,
 * so callers reach them without looking each one up by id. The static inflate overloads build the
 * view tree from that layout id and return the binding. The bind overloads instead wrap a view
 * tree that already exists. Both paths go through ViewDataBinding, which supplies the concrete
 * object, and the constructor only stores the views it is handed, so each field is set once and
 * never changes afterwards. Eight containers each hold seven numbered image views, followed by a
 * spinner, text views, an edit text and a bottom container.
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

/**
 * Declared abstract, so callers get instances only from the inflate and bind factories below,
 * never by direct construction; the object returned is the concrete subclass that the data binding
 * runtime pairs with this layout id.
 */
public abstract class AsxPartDayOfInjurySymptomsFragBinding extends ViewDataBinding {
  /**
   * Container for the first of eight repeated groups. Each group is a LinearLayout field followed
   * by seven ImageView fields whose names add the suffixes 0 to 6. The same pattern repeats for
   * dizziness, feelingLikeInFog, feelingSlowedDown, feelingUnwell, headache, lightOrNoise,
   * nauseaOrVomiting and pressureInHead.
   */
  @NonNull
  public final LinearLayout blurredVision;

  /**
   * The numeric suffix is the only thing telling these seven views apart in code, and there is no
   * array or list field. A caller that wants to treat them as one series has to name all seven
   * itself or switch on the number.
   */
  @NonNull
  public final ImageView blurredVision0;

  @NonNull
  public final ImageView blurredVision1;

  @NonNull
  public final ImageView blurredVision2;

  @NonNull
  public final ImageView blurredVision3;

  @NonNull
  public final ImageView blurredVision4;

  @NonNull
  public final ImageView blurredVision5;

  @NonNull
  public final ImageView blurredVision6;

  @NonNull
  public final RelativeLayout containerBottom;

  /**
   * SpinnerFromEnum is a custom widget from the widget package; this class only stores the
   * reference and sets no adapter or listener, so any selection handling belongs to whoever holds
   * the binding.
   */
  @NonNull
  public final SpinnerFromEnum dayOfInjurySymptomsPickNumOfHoursPostInjurySpinner;

  /**
   * Held as a RegularTextView rather than an input view; nothing in this class writes text to it,
   * so its content comes from the layout or from the caller.
   */
  @NonNull
  public final RegularTextView dayOfInjurySymptomsRating;

  @NonNull
  public final RelativeLayout dayOfInjurySymptomsSpinnerLayout;

  @NonNull
  public final LinearLayout dizziness;

  @NonNull
  public final ImageView dizziness0;

  @NonNull
  public final ImageView dizziness1;

  @NonNull
  public final ImageView dizziness2;

  @NonNull
  public final ImageView dizziness3;

  @NonNull
  public final ImageView dizziness4;

  @NonNull
  public final ImageView dizziness5;

  @NonNull
  public final ImageView dizziness6;

  @NonNull
  public final LinearLayout feelingLikeInFog;

  @NonNull
  public final ImageView feelingLikeInFog0;

  @NonNull
  public final ImageView feelingLikeInFog1;

  @NonNull
  public final ImageView feelingLikeInFog2;

  @NonNull
  public final ImageView feelingLikeInFog3;

  @NonNull
  public final ImageView feelingLikeInFog4;

  @NonNull
  public final ImageView feelingLikeInFog5;

  @NonNull
  public final ImageView feelingLikeInFog6;

  @NonNull
  public final LinearLayout feelingSlowedDown;

  @NonNull
  public final ImageView feelingSlowedDown0;

  @NonNull
  public final ImageView feelingSlowedDown1;

  @NonNull
  public final ImageView feelingSlowedDown2;

  @NonNull
  public final ImageView feelingSlowedDown3;

  @NonNull
  public final ImageView feelingSlowedDown4;

  @NonNull
  public final ImageView feelingSlowedDown5;

  @NonNull
  public final ImageView feelingSlowedDown6;

  @NonNull
  public final LinearLayout feelingUnwell;

  @NonNull
  public final ImageView feelingUnwell0;

  @NonNull
  public final ImageView feelingUnwell1;

  @NonNull
  public final ImageView feelingUnwell2;

  @NonNull
  public final ImageView feelingUnwell3;

  @NonNull
  public final ImageView feelingUnwell4;

  @NonNull
  public final ImageView feelingUnwell5;

  @NonNull
  public final ImageView feelingUnwell6;

  @NonNull
  public final LinearLayout headache;

  @NonNull
  public final ImageView headache0;

  @NonNull
  public final ImageView headache1;

  @NonNull
  public final ImageView headache2;

  @NonNull
  public final ImageView headache3;

  @NonNull
  public final ImageView headache4;

  @NonNull
  public final ImageView headache5;

  @NonNull
  public final ImageView headache6;

  @NonNull
  public final LinearLayout lightOrNoise;

  @NonNull
  public final ImageView lightOrNoise0;

  @NonNull
  public final ImageView lightOrNoise1;

  @NonNull
  public final ImageView lightOrNoise2;

  @NonNull
  public final ImageView lightOrNoise3;

  @NonNull
  public final ImageView lightOrNoise4;

  @NonNull
  public final ImageView lightOrNoise5;

  @NonNull
  public final ImageView lightOrNoise6;

  @NonNull
  public final LinearLayout nauseaOrVomiting;

  @NonNull
  public final ImageView nauseaOrVomiting0;

  @NonNull
  public final ImageView nauseaOrVomiting1;

  @NonNull
  public final ImageView nauseaOrVomiting2;

  @NonNull
  public final ImageView nauseaOrVomiting3;

  @NonNull
  public final ImageView nauseaOrVomiting4;

  @NonNull
  public final ImageView nauseaOrVomiting5;

  @NonNull
  public final ImageView nauseaOrVomiting6;

  @NonNull
  public final LinearLayout pressureInHead;

  @NonNull
  public final ImageView pressureInHead0;

  @NonNull
  public final ImageView pressureInHead1;

  @NonNull
  public final ImageView pressureInHead2;

  @NonNull
  public final ImageView pressureInHead3;

  @NonNull
  public final ImageView pressureInHead4;

  @NonNull
  public final ImageView pressureInHead5;

  @NonNull
  public final ImageView pressureInHead6;

  /**
   * The four tv-prefixed fields are not all of one type: tvNotes is a RegularEditText, the only
   * editable view among the fields, while tvComments, tvSave and tvSelectTask are RegularTextView,
   * so the prefix alone does not say which one accepts input.
   */
  @NonNull
  public final RegularTextView tvComments;

  @NonNull
  public final RegularEditText tvNotes;

  @NonNull
  public final RegularTextView tvSave;

  @NonNull
  public final RegularTextView tvSelectTask;

  /**
   * Each parameter is copied into the field of the same name, so argument order must match the
   * field order exactly. Because most arguments share the types ImageView or LinearLayout, two
   * swapped arguments still compile but leave a field pointing at the other view.
   */
  protected AsxPartDayOfInjurySymptomsFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout blurredVision, ImageView blurredVision0,
      ImageView blurredVision1, ImageView blurredVision2, ImageView blurredVision3,
      ImageView blurredVision4, ImageView blurredVision5, ImageView blurredVision6,
      RelativeLayout containerBottom,
      SpinnerFromEnum dayOfInjurySymptomsPickNumOfHoursPostInjurySpinner,
      RegularTextView dayOfInjurySymptomsRating, RelativeLayout dayOfInjurySymptomsSpinnerLayout,
      LinearLayout dizziness, ImageView dizziness0, ImageView dizziness1, ImageView dizziness2,
      ImageView dizziness3, ImageView dizziness4, ImageView dizziness5, ImageView dizziness6,
      LinearLayout feelingLikeInFog, ImageView feelingLikeInFog0, ImageView feelingLikeInFog1,
      ImageView feelingLikeInFog2, ImageView feelingLikeInFog3, ImageView feelingLikeInFog4,
      ImageView feelingLikeInFog5, ImageView feelingLikeInFog6, LinearLayout feelingSlowedDown,
      ImageView feelingSlowedDown0, ImageView feelingSlowedDown1, ImageView feelingSlowedDown2,
      ImageView feelingSlowedDown3, ImageView feelingSlowedDown4, ImageView feelingSlowedDown5,
      ImageView feelingSlowedDown6, LinearLayout feelingUnwell, ImageView feelingUnwell0,
      ImageView feelingUnwell1, ImageView feelingUnwell2, ImageView feelingUnwell3,
      ImageView feelingUnwell4, ImageView feelingUnwell5, ImageView feelingUnwell6,
      LinearLayout headache, ImageView headache0, ImageView headache1, ImageView headache2,
      ImageView headache3, ImageView headache4, ImageView headache5, ImageView headache6,
      LinearLayout lightOrNoise, ImageView lightOrNoise0, ImageView lightOrNoise1,
      ImageView lightOrNoise2, ImageView lightOrNoise3, ImageView lightOrNoise4,
      ImageView lightOrNoise5, ImageView lightOrNoise6, LinearLayout nauseaOrVomiting,
      ImageView nauseaOrVomiting0, ImageView nauseaOrVomiting1, ImageView nauseaOrVomiting2,
      ImageView nauseaOrVomiting3, ImageView nauseaOrVomiting4, ImageView nauseaOrVomiting5,
      ImageView nauseaOrVomiting6, LinearLayout pressureInHead, ImageView pressureInHead0,
      ImageView pressureInHead1, ImageView pressureInHead2, ImageView pressureInHead3,
      ImageView pressureInHead4, ImageView pressureInHead5, ImageView pressureInHead6,
      RegularTextView tvComments, RegularEditText tvNotes, RegularTextView tvSave,
      RegularTextView tvSelectTask) {
    // Java requires the superclass call first. It hands ViewDataBinding the binding component, the
    // root view and the count of locally observed fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurredVision = blurredVision;
    this.blurredVision0 = blurredVision0;
    this.blurredVision1 = blurredVision1;
    this.blurredVision2 = blurredVision2;
    this.blurredVision3 = blurredVision3;
    this.blurredVision4 = blurredVision4;
    this.blurredVision5 = blurredVision5;
    this.blurredVision6 = blurredVision6;
    this.containerBottom = containerBottom;
    this.dayOfInjurySymptomsPickNumOfHoursPostInjurySpinner = dayOfInjurySymptomsPickNumOfHoursPostInjurySpinner;
    this.dayOfInjurySymptomsRating = dayOfInjurySymptomsRating;
    this.dayOfInjurySymptomsSpinnerLayout = dayOfInjurySymptomsSpinnerLayout;
    this.dizziness = dizziness;
    this.dizziness0 = dizziness0;
    this.dizziness1 = dizziness1;
    this.dizziness2 = dizziness2;
    this.dizziness3 = dizziness3;
    this.dizziness4 = dizziness4;
    this.dizziness5 = dizziness5;
    this.dizziness6 = dizziness6;
    this.feelingLikeInFog = feelingLikeInFog;
    this.feelingLikeInFog0 = feelingLikeInFog0;
    this.feelingLikeInFog1 = feelingLikeInFog1;
    this.feelingLikeInFog2 = feelingLikeInFog2;
    this.feelingLikeInFog3 = feelingLikeInFog3;
    this.feelingLikeInFog4 = feelingLikeInFog4;
    this.feelingLikeInFog5 = feelingLikeInFog5;
    this.feelingLikeInFog6 = feelingLikeInFog6;
    this.feelingSlowedDown = feelingSlowedDown;
    this.feelingSlowedDown0 = feelingSlowedDown0;
    this.feelingSlowedDown1 = feelingSlowedDown1;
    this.feelingSlowedDown2 = feelingSlowedDown2;
    this.feelingSlowedDown3 = feelingSlowedDown3;
    this.feelingSlowedDown4 = feelingSlowedDown4;
    this.feelingSlowedDown5 = feelingSlowedDown5;
    this.feelingSlowedDown6 = feelingSlowedDown6;
    this.feelingUnwell = feelingUnwell;
    this.feelingUnwell0 = feelingUnwell0;
    this.feelingUnwell1 = feelingUnwell1;
    this.feelingUnwell2 = feelingUnwell2;
    this.feelingUnwell3 = feelingUnwell3;
    this.feelingUnwell4 = feelingUnwell4;
    this.feelingUnwell5 = feelingUnwell5;
    this.feelingUnwell6 = feelingUnwell6;
    this.headache = headache;
    this.headache0 = headache0;
    this.headache1 = headache1;
    this.headache2 = headache2;
    this.headache3 = headache3;
    this.headache4 = headache4;
    this.headache5 = headache5;
    this.headache6 = headache6;
    this.lightOrNoise = lightOrNoise;
    this.lightOrNoise0 = lightOrNoise0;
    this.lightOrNoise1 = lightOrNoise1;
    this.lightOrNoise2 = lightOrNoise2;
    this.lightOrNoise3 = lightOrNoise3;
    this.lightOrNoise4 = lightOrNoise4;
    this.lightOrNoise5 = lightOrNoise5;
    this.lightOrNoise6 = lightOrNoise6;
    this.nauseaOrVomiting = nauseaOrVomiting;
    this.nauseaOrVomiting0 = nauseaOrVomiting0;
    this.nauseaOrVomiting1 = nauseaOrVomiting1;
    this.nauseaOrVomiting2 = nauseaOrVomiting2;
    this.nauseaOrVomiting3 = nauseaOrVomiting3;
    this.nauseaOrVomiting4 = nauseaOrVomiting4;
    this.nauseaOrVomiting5 = nauseaOrVomiting5;
    this.nauseaOrVomiting6 = nauseaOrVomiting6;
    this.pressureInHead = pressureInHead;
    this.pressureInHead0 = pressureInHead0;
    this.pressureInHead1 = pressureInHead1;
    this.pressureInHead2 = pressureInHead2;
    this.pressureInHead3 = pressureInHead3;
    this.pressureInHead4 = pressureInHead4;
    this.pressureInHead5 = pressureInHead5;
    this.pressureInHead6 = pressureInHead6;
    this.tvComments = tvComments;
    this.tvNotes = tvNotes;
    this.tvSave = tvSave;
    this.tvSelectTask = tvSelectTask;
  }

  /**
   * Convenience overload that passes DataBindingUtil's process-wide default component, which stays
   * null unless the app has set one, and otherwise behaves like the four-argument form.
   */
  @NonNull
  public static AsxPartDayOfInjurySymptomsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet still the target of the overload above. It passes this layout's id to
   * inflateInternal, which inflates into root when attachToRoot is true, or uses root only to
   * build layout parameters when it is false.
   */
  @Deprecated
  @NonNull
  public static AsxPartDayOfInjurySymptomsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AsxPartDayOfInjurySymptomsFragBinding>inflateInternal(inflater, R.layout.asx_part_day_of_injury_symptoms_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by forwarding to the two-argument form below, so the returned root
   * view has no parent and no layout parameters taken from a container.
   */
  @NonNull
  public static AsxPartDayOfInjurySymptomsFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AsxPartDayOfInjurySymptomsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means nothing is attached; the caller must add getRoot()
    // of the returned binding to a container itself.
    return ViewDataBinding.<AsxPartDayOfInjurySymptomsFragBinding>inflateInternal(inflater, R.layout.asx_part_day_of_injury_symptoms_frag, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of inflating a new one, using the default
   * component just as the single-argument inflate does.
   */
  public static AsxPartDayOfInjurySymptomsFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AsxPartDayOfInjurySymptomsFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is what ties the view to this binding class. ViewDataBinding's
    // bind returns the base type, so the cast narrows it to this class for the caller.
    return (AsxPartDayOfInjurySymptomsFragBinding)bind(component, view, R.layout.asx_part_day_of_injury_symptoms_frag);
  }
}
