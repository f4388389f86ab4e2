/*
 * Holds direct references to the views of the finger-to-nose layout, whose root is a
 * RelativeLayout. inflate builds the layout and hands it to bind, which finds each required child
 * by ID in a fixed order and throws on the first one that is absent. The bottom container is not
 * kept as a plain view: bind wraps it in its own nested binding, so callers reach its inner views
 * through containerBottom. The private constructor sets every field once, and all are final.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartFingerToNoseFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding object rather than a view; its root is the view found under container_bottom.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final GridLayout content;

  @NonNull
  public final LinearLayout normalAbnormalContainer;

  @NonNull
  public final TwoOptionQuestionLine noseTestTaskCompleted;

  @NonNull
  public final TwoOptionQuestionLine noseTestWhichArm;

  @NonNull
  public final RegularTextView tvBaseline;

  @NonNull
  public final RegularTextView tvChange;

  @NonNull
  public final RegularTextView tvCurrent;

  @NonNull
  public final RegularTextView tvNormalAbnormal;

  @NonNull
  public final LinearLayout xxxx;

  private AsxPartFingerToNoseFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom, @NonNull GridLayout content,
      @NonNull LinearLayout normalAbnormalContainer,
      @NonNull TwoOptionQuestionLine noseTestTaskCompleted,
      @NonNull TwoOptionQuestionLine noseTestWhichArm, @NonNull RegularTextView tvBaseline,
      @NonNull RegularTextView tvChange, @NonNull RegularTextView tvCurrent,
      @NonNull RegularTextView tvNormalAbnormal, @NonNull LinearLayout xxxx) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.content = content;
    this.normalAbnormalContainer = normalAbnormalContainer;
    this.noseTestTaskCompleted = noseTestTaskCompleted;
    this.noseTestWhichArm = noseTestWhichArm;
    this.tvBaseline = tvBaseline;
    this.tvChange = tvChange;
    this.tvCurrent = tvCurrent;
    this.tvNormalAbnormal = tvNormalAbnormal;
    this.xxxx = xxxx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartFingerToNoseFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartFingerToNoseFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here and the view is added by hand afterwards, so a true attachToParent
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.asx_part_finger_to_nose_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartFingerToNoseFragBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // On a break, id still holds the last ID tried, which the code after the block turns into the
    // error message.
    missingId: {
      id = R.id.container_bottom;
      // Looked up as a plain View, because its type is left to the nested binding.
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining lookups. Any failure
      // inside AsxPartBottomContainerBinding.bind therefore surfaces before content and the other
      // views are checked.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.content;
      GridLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.normal_abnormal_container;
      LinearLayout normalAbnormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalAbnormalContainer == null) {
        break missingId;
      }

      id = R.id.nose_test_task_completed;
      TwoOptionQuestionLine noseTestTaskCompleted = ViewBindings.findChildViewById(rootView, id);
      if (noseTestTaskCompleted == null) {
        break missingId;
      }

      id = R.id.nose_test_which_arm;
      TwoOptionQuestionLine noseTestWhichArm = ViewBindings.findChildViewById(rootView, id);
      if (noseTestWhichArm == null) {
        break missingId;
      }

      id = R.id.tv_baseline;
      RegularTextView tvBaseline = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseline == null) {
        break missingId;
      }

      id = R.id.tv_change;
      RegularTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_current;
      RegularTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_normal_abnormal;
      RegularTextView tvNormalAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalAbnormal == null) {
        break missingId;
      }

      id = R.id.xxxx;
      // xxxx is the last of the ten required lookups; reaching the return means none was missing.
      LinearLayout xxxx = ViewBindings.findChildViewById(rootView, id);
      if (xxxx == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout. The
      // nested binding, not the raw view, is passed for containerBottom.
      return new AsxPartFingerToNoseFragBinding((RelativeLayout) rootView, binding_containerBottom,
          content, normalAbnormalContainer, noseTestTaskCompleted, noseTestWhichArm, tvBaseline,
          tvChange, tvCurrent, tvNormalAbnormal, xxxx);
    }
    // For example, if nose_test_which_arm is absent, the message names that ID by its full
    // resource name, one ending in :id/nose_test_which_arm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
