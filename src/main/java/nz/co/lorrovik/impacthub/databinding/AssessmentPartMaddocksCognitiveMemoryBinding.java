/*
 * Ties the views of the assessment_part_maddocks_cognitive_memory layout to typed fields so
 * callers can reach them without their own id lookups. A caller gets an instance from inflate,
 * which builds the layout and hands its root to bind, or from bind on a view already inflated.
 * bind looks up every required id in a fixed order and throws on the first one absent, so a
 * returned object holds a view in each field. The root must be a ViewFlipper, and that same object
 * is also exposed as viewFlipper.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;

/**
 * Each field is final and set once in the constructor, so an instance keeps pointing at the views
 * it was built from; a replaced view tree needs a new call to bind.
 */
public final class AssessmentPartMaddocksCognitiveMemoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as viewFlipper, since bind casts the one rootView
   * for both.
   */
  @NonNull
  private final ViewFlipper rootView;

  /**
   * assessmentMemory1OutOfN to assessmentMemory3OutOfN are bound from assessment_memory_1_out_of_n
   * to assessment_memory_3_out_of_n. Their numbers line up with trial1 to trial3 and
   * llRightCbView1 to llRightCbView3 only by name, because this class does not link any of them.
   */
  @NonNull
  public final TextView assessmentMemory1OutOfN;

  @NonNull
  public final TextView assessmentMemory2OutOfN;

  @NonNull
  public final TextView assessmentMemory3OutOfN;

  @NonNull
  public final LinearLayout llRightCbView1;

  @NonNull
  public final LinearLayout llRightCbView2;

  @NonNull
  public final LinearLayout llRightCbView3;

  /**
   * The trial container ids have no underscore (trial1), but their labels do (trial_1_label), so a
   * rename in the layout must keep both forms in step with bind.
   */
  @NonNull
  public final LinearLayout trial1;

  @NonNull
  public final TextView trial1Label;

  @NonNull
  public final LinearLayout trial2;

  @NonNull
  public final TextView trial2Label;

  @NonNull
  public final LinearLayout trial3;

  @NonNull
  public final TextView trial3Label;

  /**
   * Not looked up by id: bind sets it to rootView itself, so it and getRoot return one and the
   * same ViewFlipper.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The thirty word checkboxes form three groups of ten, and each field name is the layout id
   * word_R_C without underscores. For example, word14 is bound from R.id.word_1_4 and word29 from
   * R.id.word_2_9, so the first digit picks the group and the second the position in it.
   */
  @NonNull
  public final CheckBox word00;

  @NonNull
  public final CheckBox word01;

  @NonNull
  public final CheckBox word02;

  @NonNull
  public final CheckBox word03;

  @NonNull
  public final CheckBox word04;

  @NonNull
  public final CheckBox word05;

  @NonNull
  public final CheckBox word06;

  @NonNull
  public final CheckBox word07;

  @NonNull
  public final CheckBox word08;

  @NonNull
  public final CheckBox word09;

  @NonNull
  public final CheckBox word10;

  @NonNull
  public final CheckBox word11;

  @NonNull
  public final CheckBox word12;

  @NonNull
  public final CheckBox word13;

  @NonNull
  public final CheckBox word14;

  @NonNull
  public final CheckBox word15;

  @NonNull
  public final CheckBox word16;

  @NonNull
  public final CheckBox word17;

  @NonNull
  public final CheckBox word18;

  @NonNull
  public final CheckBox word19;

  @NonNull
  public final CheckBox word20;

  @NonNull
  public final CheckBox word21;

  @NonNull
  public final CheckBox word22;

  @NonNull
  public final CheckBox word23;

  @NonNull
  public final CheckBox word24;

  @NonNull
  public final CheckBox word25;

  @NonNull
  public final CheckBox word26;

  @NonNull
  public final CheckBox word27;

  @NonNull
  public final CheckBox word28;

  @NonNull
  public final CheckBox word29;

  /**
   * Many parameters share a type, so a swapped argument in the call from bind would still compile;
   * the order here and in that call must match exactly.
   */
  private AssessmentPartMaddocksCognitiveMemoryBinding(@NonNull ViewFlipper rootView,
      @NonNull TextView assessmentMemory1OutOfN, @NonNull TextView assessmentMemory2OutOfN,
      @NonNull TextView assessmentMemory3OutOfN, @NonNull LinearLayout llRightCbView1,
      @NonNull LinearLayout llRightCbView2, @NonNull LinearLayout llRightCbView3,
      @NonNull LinearLayout trial1, @NonNull TextView trial1Label, @NonNull LinearLayout trial2,
      @NonNull TextView trial2Label, @NonNull LinearLayout trial3, @NonNull TextView trial3Label,
      @NonNull ViewFlipper viewFlipper, @NonNull CheckBox word00, @NonNull CheckBox word01,
      @NonNull CheckBox word02, @NonNull CheckBox word03, @NonNull CheckBox word04,
      @NonNull CheckBox word05, @NonNull CheckBox word06, @NonNull CheckBox word07,
      @NonNull CheckBox word08, @NonNull CheckBox word09, @NonNull CheckBox word10,
      @NonNull CheckBox word11, @NonNull CheckBox word12, @NonNull CheckBox word13,
      @NonNull CheckBox word14, @NonNull CheckBox word15, @NonNull CheckBox word16,
      @NonNull CheckBox word17, @NonNull CheckBox word18, @NonNull CheckBox word19,
      @NonNull CheckBox word20, @NonNull CheckBox word21, @NonNull CheckBox word22,
      @NonNull CheckBox word23, @NonNull CheckBox word24, @NonNull CheckBox word25,
      @NonNull CheckBox word26, @NonNull CheckBox word27, @NonNull CheckBox word28,
      @NonNull CheckBox word29) {
    this.rootView = rootView;
    this.assessmentMemory1OutOfN = assessmentMemory1OutOfN;
    this.assessmentMemory2OutOfN = assessmentMemory2OutOfN;
    this.assessmentMemory3OutOfN = assessmentMemory3OutOfN;
    this.llRightCbView1 = llRightCbView1;
    this.llRightCbView2 = llRightCbView2;
    this.llRightCbView3 = llRightCbView3;
    this.trial1 = trial1;
    this.trial1Label = trial1Label;
    this.trial2 = trial2;
    this.trial2Label = trial2Label;
    this.trial3 = trial3;
    this.trial3Label = trial3Label;
    this.viewFlipper = viewFlipper;
    this.word00 = word00;
    this.word01 = word01;
    this.word02 = word02;
    this.word03 = word03;
    this.word04 = word04;
    this.word05 = word05;
    this.word06 = word06;
    this.word07 = word07;
    this.word08 = word08;
    this.word09 = word09;
    this.word10 = word10;
    this.word11 = word11;
    this.word12 = word12;
    this.word13 = word13;
    this.word14 = word14;
    this.word15 = word15;
    this.word16 = word16;
    this.word17 = word17;
    this.word18 = word18;
    this.word19 = word19;
    this.word20 = word20;
    this.word21 = word21;
    this.word22 = word22;
    this.word23 = word23;
    this.word24 = word24;
    this.word25 = word25;
    this.word26 = word26;
    this.word27 = word27;
    this.word28 = word28;
    this.word29 = word29;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    // Returns the root stored at construction, the same instance as viewFlipper.
    return rootView;
  }

  @NonNull
  public static AssessmentPartMaddocksCognitiveMemoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentPartMaddocksCognitiveMemoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout params, and attaching is done by hand below, so that the layout's own
    // ViewFlipper goes to bind rather than the parent that LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.assessment_part_maddocks_cognitive_memory, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentPartMaddocksCognitiveMemoryBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    // The order of checks decides which id is reported when several are missing. For example, if
    // both trial2 and word_0_0 were absent, trial2 would be named, because it is checked first.
    missingId: {
      id = R.id.assessment_memory_1_out_of_n;
      TextView assessmentMemory1OutOfN = ViewBindings.findChildViewById(rootView, id);
      if (assessmentMemory1OutOfN == null) {
        break missingId;
      }

      id = R.id.assessment_memory_2_out_of_n;
      TextView assessmentMemory2OutOfN = ViewBindings.findChildViewById(rootView, id);
      if (assessmentMemory2OutOfN == null) {
        break missingId;
      }

      id = R.id.assessment_memory_3_out_of_n;
      TextView assessmentMemory3OutOfN = ViewBindings.findChildViewById(rootView, id);
      if (assessmentMemory3OutOfN == null) {
        break missingId;
      }

      id = R.id.llRightCbView1;
      LinearLayout llRightCbView1 = ViewBindings.findChildViewById(rootView, id);
      if (llRightCbView1 == null) {
        break missingId;
      }

      id = R.id.llRightCbView2;
      LinearLayout llRightCbView2 = ViewBindings.findChildViewById(rootView, id);
      if (llRightCbView2 == null) {
        break missingId;
      }

      id = R.id.llRightCbView3;
      LinearLayout llRightCbView3 = ViewBindings.findChildViewById(rootView, id);
      if (llRightCbView3 == null) {
        break missingId;
      }

      id = R.id.trial1;
      LinearLayout trial1 = ViewBindings.findChildViewById(rootView, id);
      if (trial1 == null) {
        break missingId;
      }

      id = R.id.trial_1_label;
      TextView trial1Label = ViewBindings.findChildViewById(rootView, id);
      if (trial1Label == null) {
        break missingId;
      }

      id = R.id.trial2;
      LinearLayout trial2 = ViewBindings.findChildViewById(rootView, id);
      if (trial2 == null) {
        break missingId;
      }

      id = R.id.trial_2_label;
      TextView trial2Label = ViewBindings.findChildViewById(rootView, id);
      if (trial2Label == null) {
        break missingId;
      }

      id = R.id.trial3;
      LinearLayout trial3 = ViewBindings.findChildViewById(rootView, id);
      if (trial3 == null) {
        break missingId;
      }

      id = R.id.trial_3_label;
      TextView trial3Label = ViewBindings.findChildViewById(rootView, id);
      if (trial3Label == null) {
        break missingId;
      }

      // This cast runs after the twelve lookups above. A missing one of those views is therefore
      // reported as a missing id first, and a root that is not a ViewFlipper fails with
      // ClassCastException only once they are all found.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      id = R.id.word_0_0;
      CheckBox word00 = ViewBindings.findChildViewById(rootView, id);
      if (word00 == null) {
        break missingId;
      }

      id = R.id.word_0_1;
      CheckBox word01 = ViewBindings.findChildViewById(rootView, id);
      if (word01 == null) {
        break missingId;
      }

      id = R.id.word_0_2;
      CheckBox word02 = ViewBindings.findChildViewById(rootView, id);
      if (word02 == null) {
        break missingId;
      }

      id = R.id.word_0_3;
      CheckBox word03 = ViewBindings.findChildViewById(rootView, id);
      if (word03 == null) {
        break missingId;
      }

      id = R.id.word_0_4;
      CheckBox word04 = ViewBindings.findChildViewById(rootView, id);
      if (word04 == null) {
        break missingId;
      }

      id = R.id.word_0_5;
      CheckBox word05 = ViewBindings.findChildViewById(rootView, id);
      if (word05 == null) {
        break missingId;
      }

      id = R.id.word_0_6;
      CheckBox word06 = ViewBindings.findChildViewById(rootView, id);
      if (word06 == null) {
        break missingId;
      }

      id = R.id.word_0_7;
      CheckBox word07 = ViewBindings.findChildViewById(rootView, id);
      if (word07 == null) {
        break missingId;
      }

      id = R.id.word_0_8;
      CheckBox word08 = ViewBindings.findChildViewById(rootView, id);
      if (word08 == null) {
        break missingId;
      }

      id = R.id.word_0_9;
      CheckBox word09 = ViewBindings.findChildViewById(rootView, id);
      if (word09 == null) {
        break missingId;
      }

      id = R.id.word_1_0;
      CheckBox word10 = ViewBindings.findChildViewById(rootView, id);
      if (word10 == null) {
        break missingId;
      }

      id = R.id.word_1_1;
      CheckBox word11 = ViewBindings.findChildViewById(rootView, id);
      if (word11 == null) {
        break missingId;
      }

      id = R.id.word_1_2;
      CheckBox word12 = ViewBindings.findChildViewById(rootView, id);
      if (word12 == null) {
        break missingId;
      }

      id = R.id.word_1_3;
      CheckBox word13 = ViewBindings.findChildViewById(rootView, id);
      if (word13 == null) {
        break missingId;
      }

      id = R.id.word_1_4;
      CheckBox word14 = ViewBindings.findChildViewById(rootView, id);
      if (word14 == null) {
        break missingId;
      }

      id = R.id.word_1_5;
      CheckBox word15 = ViewBindings.findChildViewById(rootView, id);
      if (word15 == null) {
        break missingId;
      }

      id = R.id.word_1_6;
      CheckBox word16 = ViewBindings.findChildViewById(rootView, id);
      if (word16 == null) {
        break missingId;
      }

      id = R.id.word_1_7;
      CheckBox word17 = ViewBindings.findChildViewById(rootView, id);
      if (word17 == null) {
        break missingId;
      }

      id = R.id.word_1_8;
      CheckBox word18 = ViewBindings.findChildViewById(rootView, id);
      if (word18 == null) {
        break missingId;
      }

      id = R.id.word_1_9;
      CheckBox word19 = ViewBindings.findChildViewById(rootView, id);
      if (word19 == null) {
        break missingId;
      }

      id = R.id.word_2_0;
      CheckBox word20 = ViewBindings.findChildViewById(rootView, id);
      if (word20 == null) {
        break missingId;
      }

      id = R.id.word_2_1;
      CheckBox word21 = ViewBindings.findChildViewById(rootView, id);
      if (word21 == null) {
        break missingId;
      }

      id = R.id.word_2_2;
      CheckBox word22 = ViewBindings.findChildViewById(rootView, id);
      if (word22 == null) {
        break missingId;
      }

      id = R.id.word_2_3;
      CheckBox word23 = ViewBindings.findChildViewById(rootView, id);
      if (word23 == null) {
        break missingId;
      }

      id = R.id.word_2_4;
      CheckBox word24 = ViewBindings.findChildViewById(rootView, id);
      if (word24 == null) {
        break missingId;
      }

      id = R.id.word_2_5;
      CheckBox word25 = ViewBindings.findChildViewById(rootView, id);
      if (word25 == null) {
        break missingId;
      }

      id = R.id.word_2_6;
      CheckBox word26 = ViewBindings.findChildViewById(rootView, id);
      if (word26 == null) {
        break missingId;
      }

      id = R.id.word_2_7;
      CheckBox word27 = ViewBindings.findChildViewById(rootView, id);
      if (word27 == null) {
        break missingId;
      }

      id = R.id.word_2_8;
      CheckBox word28 = ViewBindings.findChildViewById(rootView, id);
      if (word28 == null) {
        break missingId;
      }

      id = R.id.word_2_9;
      CheckBox word29 = ViewBindings.findChildViewById(rootView, id);
      if (word29 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the second cast of rootView here cannot fail,
      // because the same cast already succeeded for viewFlipper.
      return new AssessmentPartMaddocksCognitiveMemoryBinding((ViewFlipper) rootView,
          assessmentMemory1OutOfN, assessmentMemory2OutOfN, assessmentMemory3OutOfN, llRightCbView1,
          llRightCbView2, llRightCbView3, trial1, trial1Label, trial2, trial2Label, trial3,
          trial3Label, viewFlipper, word00, word01, word02, word03, word04, word05, word06, word07,
          word08, word09, word10, word11, word12, word13, word14, word15, word16, word17, word18,
          word19, word20, word21, word22, word23, word24, word25, word26, word27, word28, word29);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks any required id fail at
    // bind time rather than at the first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
