/*
 * Declares the typed view fields for the asx_part_child_symptoms_overall_results_and_comment_frag
 * layout under the data binding library, leaving the rebinding logic to a concrete subclass. Every
 * static inflate and bind overload routes to ViewDataBinding's inflateInternal or bind with this
 * layout's id and casts the result to this type. When the caller gives no component,
 * DataBindingUtil's default component is filled in. Fields are final and are set once by the
 * constructor from views the subclass has already found.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class AsxPartChildSymptomsOverallResultsAndCommentFragBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout childSymptomChildComment;

  @NonNull
  public final RelativeLayout childSymptomOverallContainer;

  @NonNull
  public final LinearLayout childSymptomOverallScore;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final RegularTextView tvChildCommentsTitle;

  @NonNull
  public final RegularTextView tvOverallEight;

  @NonNull
  public final RegularTextView tvOverallFive;

  @NonNull
  public final RegularTextView tvOverallFour;

  @NonNull
  public final RegularTextView tvOverallNine;

  @NonNull
  public final RegularTextView tvOverallOne;

  @NonNull
  public final RegularTextView tvOverallSeven;

  @NonNull
  public final RegularTextView tvOverallSix;

  @NonNull
  public final RegularTextView tvOverallTen;

  @NonNull
  public final RegularTextView tvOverallThree;

  @NonNull
  public final RegularTextView tvOverallTwo;

  /**
   * Together with tvOverallOne to tvOverallTen, this makes eleven number-named text views. The
   * constructor takes them in alphabetical order, not numeric order, so argument position, not
   * name order, decides which view lands in which field.
   */
  @NonNull
  public final RegularTextView tvOverallZero;

  @NonNull
  public final RegularTextView tvQuestion;

  @NonNull
  public final RegularTextView tvSave;

  /**
   * Protected, so only a subclass builds this. The subclass passes the views it mapped plus
   * _localFieldCount, which tells the base class how many observable fields to track.
   */
  protected AsxPartChildSymptomsOverallResultsAndCommentFragBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RelativeLayout childSymptomChildComment,
      RelativeLayout childSymptomOverallContainer, LinearLayout childSymptomOverallScore,
      RelativeLayout containerBottom, RelativeLayout topContainer,
      RegularTextView tvChildCommentsTitle, RegularTextView tvOverallEight,
      RegularTextView tvOverallFive, RegularTextView tvOverallFour, RegularTextView tvOverallNine,
      RegularTextView tvOverallOne, RegularTextView tvOverallSeven, RegularTextView tvOverallSix,
      RegularTextView tvOverallTen, RegularTextView tvOverallThree, RegularTextView tvOverallTwo,
      RegularTextView tvOverallZero, RegularTextView tvQuestion, RegularTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childSymptomChildComment = childSymptomChildComment;
    this.childSymptomOverallContainer = childSymptomOverallContainer;
    this.childSymptomOverallScore = childSymptomOverallScore;
    this.containerBottom = containerBottom;
    this.topContainer = topContainer;
    this.tvChildCommentsTitle = tvChildCommentsTitle;
    this.tvOverallEight = tvOverallEight;
    this.tvOverallFive = tvOverallFive;
    this.tvOverallFour = tvOverallFour;
    this.tvOverallNine = tvOverallNine;
    this.tvOverallOne = tvOverallOne;
    this.tvOverallSeven = tvOverallSeven;
    this.tvOverallSix = tvOverallSix;
    this.tvOverallTen = tvOverallTen;
    this.tvOverallThree = tvOverallThree;
    this.tvOverallTwo = tvOverallTwo;
    this.tvOverallZero = tvOverallZero;
    this.tvQuestion = tvQuestion;
    this.tvSave = tvSave;
  }

  @NonNull
  public static AsxPartChildSymptomsOverallResultsAndCommentFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component set through DataBindingUtil, for callers that need no
    // per-call component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AsxPartChildSymptomsOverallResultsAndCommentFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding. attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<AsxPartChildSymptomsOverallResultsAndCommentFragBinding>inflateInternal(inflater, R.layout.asx_part_child_symptoms_overall_results_and_comment_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AsxPartChildSymptomsOverallResultsAndCommentFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AsxPartChildSymptomsOverallResultsAndCommentFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<AsxPartChildSymptomsOverallResultsAndCommentFragBinding>inflateInternal(inflater, R.layout.asx_part_child_symptoms_overall_results_and_comment_frag, null, false, component);
  }

  @NonNull
  public static AsxPartChildSymptomsOverallResultsAndCommentFragBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AsxPartChildSymptomsOverallResultsAndCommentFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by layout id. The cast assumes the object returned is of
    // this type.
    return (AsxPartChildSymptomsOverallResultsAndCommentFragBinding)bind(component, view, R.layout.asx_part_child_symptoms_overall_results_and_comment_frag);
  }
}
