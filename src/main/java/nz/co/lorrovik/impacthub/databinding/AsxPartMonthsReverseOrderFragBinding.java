/*
 * Gives typed access to the asx_part_months_reverse_order_frag views: a nested binding for the
 * bottom container, two RelativeLayout containers, and eighteen RegularTextView views, twelve of
 * which have month names in their IDs. inflate builds the tree and passes it to bind. bind looks
 * up each required ID in a fixed order and stops at the first one it cannot find. Only a complete
 * set reaches the private constructor, so each instance holds non-null references to every view.
 * The root must be a RelativeLayout, since bind casts it to one after all lookups succeed.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class AsxPartMonthsReverseOrderFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final RelativeLayout patientRemeberContainer;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * There is one field per month ID, twelve in all. Each is a separate required view with no array
   * or index over them, so code that walks the months must name each field.
   */
  @NonNull
  public final RegularTextView tvApril;

  @NonNull
  public final RegularTextView tvAug;

  @NonNull
  public final RegularTextView tvBaseline;

  @NonNull
  public final RegularTextView tvChange;

  @NonNull
  public final RegularTextView tvCurrent;

  @NonNull
  public final RegularTextView tvDec;

  @NonNull
  public final RegularTextView tvFeb;

  @NonNull
  public final RegularTextView tvJan;

  @NonNull
  public final RegularTextView tvJuly;

  @NonNull
  public final RegularTextView tvJune;

  @NonNull
  public final RegularTextView tvMarch;

  @NonNull
  public final RegularTextView tvMay;

  @NonNull
  public final RegularTextView tvMonthsinrevers;

  @NonNull
  public final RegularTextView tvNov;

  @NonNull
  public final RegularTextView tvOct;

  @NonNull
  public final RegularTextView tvPoint;

  @NonNull
  public final RegularTextView tvQuestion;

  @NonNull
  public final RegularTextView tvSept;

  /**
   * The argument order must match the call in bind exactly. With eighteen parameters of the same
   * RegularTextView type, a swapped pair would still compile and would bind the wrong view to a
   * field.
   */
  private AsxPartMonthsReverseOrderFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull RelativeLayout patientRemeberContainer, @NonNull RelativeLayout topContainer,
      @NonNull RegularTextView tvApril, @NonNull RegularTextView tvAug,
      @NonNull RegularTextView tvBaseline, @NonNull RegularTextView tvChange,
      @NonNull RegularTextView tvCurrent, @NonNull RegularTextView tvDec,
      @NonNull RegularTextView tvFeb, @NonNull RegularTextView tvJan,
      @NonNull RegularTextView tvJuly, @NonNull RegularTextView tvJune,
      @NonNull RegularTextView tvMarch, @NonNull RegularTextView tvMay,
      @NonNull RegularTextView tvMonthsinrevers, @NonNull RegularTextView tvNov,
      @NonNull RegularTextView tvOct, @NonNull RegularTextView tvPoint,
      @NonNull RegularTextView tvQuestion, @NonNull RegularTextView tvSept) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.patientRemeberContainer = patientRemeberContainer;
    this.topContainer = topContainer;
    this.tvApril = tvApril;
    this.tvAug = tvAug;
    this.tvBaseline = tvBaseline;
    this.tvChange = tvChange;
    this.tvCurrent = tvCurrent;
    this.tvDec = tvDec;
    this.tvFeb = tvFeb;
    this.tvJan = tvJan;
    this.tvJuly = tvJuly;
    this.tvJune = tvJune;
    this.tvMarch = tvMarch;
    this.tvMay = tvMay;
    this.tvMonthsinrevers = tvMonthsinrevers;
    this.tvNov = tvNov;
    this.tvOct = tvOct;
    this.tvPoint = tvPoint;
    this.tvQuestion = tvQuestion;
    this.tvSept = tvSept;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartMonthsReverseOrderFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartMonthsReverseOrderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.asx_part_months_reverse_order_frag, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view error leaves the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static AsxPartMonthsReverseOrderFragBinding bind(@NonNull View rootView) {
    // Records the ID under test at each step, so the throw after the block can name whichever view
    // broke the chain.
    int id;
    // Any null result breaks to the code after this block. Falling through to the return means all
    // twenty-one lookups succeeded.
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, R.id.container_bottom);
      if (containerBottom == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the remaining IDs are checked, and only
      // the binding is kept.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.patient_remeber_container;
      RelativeLayout patientRemeberContainer = ViewBindings.findChildViewById(rootView, R.id.patient_remeber_container);
      if (patientRemeberContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, R.id.top_container);
      if (topContainer == null) {
        break missingId;
      }

      // Lookups follow alphabetical ID order, not calendar order: tv_april, tv_aug, then
      // tv_baseline. So if tv_jan and tv_dec are both absent, tv_dec is reported, because it is
      // checked first.
      id = R.id.tv_april;
      RegularTextView tvApril = ViewBindings.findChildViewById(rootView, R.id.tv_april);
      if (tvApril == null) {
        break missingId;
      }

      id = R.id.tv_aug;
      RegularTextView tvAug = ViewBindings.findChildViewById(rootView, R.id.tv_aug);
      if (tvAug == null) {
        break missingId;
      }

      id = R.id.tv_baseline;
      RegularTextView tvBaseline = ViewBindings.findChildViewById(rootView, R.id.tv_baseline);
      if (tvBaseline == null) {
        break missingId;
      }

      id = R.id.tv_change;
      RegularTextView tvChange = ViewBindings.findChildViewById(rootView, R.id.tv_change);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_current;
      RegularTextView tvCurrent = ViewBindings.findChildViewById(rootView, R.id.tv_current);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      RegularTextView tvDec = ViewBindings.findChildViewById(rootView, R.id.tv_dec);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_feb;
      RegularTextView tvFeb = ViewBindings.findChildViewById(rootView, R.id.tv_feb);
      if (tvFeb == null) {
        break missingId;
      }

      id = R.id.tv_jan;
      RegularTextView tvJan = ViewBindings.findChildViewById(rootView, R.id.tv_jan);
      if (tvJan == null) {
        break missingId;
      }

      id = R.id.tv_july;
      RegularTextView tvJuly = ViewBindings.findChildViewById(rootView, R.id.tv_july);
      if (tvJuly == null) {
        break missingId;
      }

      id = R.id.tv_june;
      RegularTextView tvJune = ViewBindings.findChildViewById(rootView, R.id.tv_june);
      if (tvJune == null) {
        break missingId;
      }

      id = R.id.tv_march;
      RegularTextView tvMarch = ViewBindings.findChildViewById(rootView, R.id.tv_march);
      if (tvMarch == null) {
        break missingId;
      }

      id = R.id.tv_may;
      RegularTextView tvMay = ViewBindings.findChildViewById(rootView, R.id.tv_may);
      if (tvMay == null) {
        break missingId;
      }

      id = R.id.tv_monthsinrevers;
      RegularTextView tvMonthsinrevers = ViewBindings.findChildViewById(rootView, R.id.tv_monthsinrevers);
      if (tvMonthsinrevers == null) {
        break missingId;
      }

      id = R.id.tv_nov;
      RegularTextView tvNov = ViewBindings.findChildViewById(rootView, R.id.tv_nov);
      if (tvNov == null) {
        break missingId;
      }

      id = R.id.tv_oct;
      RegularTextView tvOct = ViewBindings.findChildViewById(rootView, R.id.tv_oct);
      if (tvOct == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RegularTextView tvPoint = ViewBindings.findChildViewById(rootView, R.id.tv_point);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_question;
      RegularTextView tvQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_question);
      if (tvQuestion == null) {
        break missingId;
      }

      // tv_sept is checked last, so it is reported only when every other view was found.
      id = R.id.tv_sept;
      RegularTextView tvSept = ViewBindings.findChildViewById(rootView, R.id.tv_sept);
      if (tvSept == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all lookups pass, not the missing-view error.
      return new AsxPartMonthsReverseOrderFragBinding((RelativeLayout) rootView, binding_containerBottom,
          patientRemeberContainer, topContainer, tvApril, tvAug, tvBaseline, tvChange, tvCurrent,
          tvDec, tvFeb, tvJan, tvJuly, tvJune, tvMarch, tvMay, tvMonthsinrevers, tvNov, tvOct,
          tvPoint, tvQuestion, tvSept);
    }
    // Converts the int ID held in id into its readable resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
