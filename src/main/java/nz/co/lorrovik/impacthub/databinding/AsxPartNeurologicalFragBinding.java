/*
 * Binds the views of the asx_part_neurological_frag layout into non-null public fields: three
 * question lines, four result or label text views, a container layout and a nested
 * bottom-container binding. Both inflate overloads inflate the layout and then call bind, which
 * looks each view up by id under the given root. If any lookup returns null, bind throws instead
 * of building an instance. The first missing view in lookup order is the one reported, so a layout
 * missing several views names only one per run.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartNeurologicalFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final TwoOptionQuestionLine neurologicalScreenCervicalSpine;

  @NonNull
  public final RegularTextView neurologicalScreenCervicalSpineResult;

  @NonNull
  public final RegularTextView neurologicalScreenFingerNoseResult;

  @NonNull
  public final TwoOptionQuestionLine neurologicalScreenReadAloud;

  @NonNull
  public final RegularTextView neurologicalScreenTandemGaitResult;

  @NonNull
  public final TwoOptionQuestionLine neurologicalScreenWithoutDoubleVision;

  @NonNull
  public final LinearLayout normalAbnormalContainer;

  @NonNull
  public final RegularTextView tvNormalAbnormal;

  @NonNull
  public final RegularTextView tvStartsin;

  private AsxPartNeurologicalFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull TwoOptionQuestionLine neurologicalScreenCervicalSpine,
      @NonNull RegularTextView neurologicalScreenCervicalSpineResult,
      @NonNull RegularTextView neurologicalScreenFingerNoseResult,
      @NonNull TwoOptionQuestionLine neurologicalScreenReadAloud,
      @NonNull RegularTextView neurologicalScreenTandemGaitResult,
      @NonNull TwoOptionQuestionLine neurologicalScreenWithoutDoubleVision,
      @NonNull LinearLayout normalAbnormalContainer, @NonNull RegularTextView tvNormalAbnormal,
      @NonNull RegularTextView tvStartsin) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.neurologicalScreenCervicalSpine = neurologicalScreenCervicalSpine;
    this.neurologicalScreenCervicalSpineResult = neurologicalScreenCervicalSpineResult;
    this.neurologicalScreenFingerNoseResult = neurologicalScreenFingerNoseResult;
    this.neurologicalScreenReadAloud = neurologicalScreenReadAloud;
    this.neurologicalScreenTandemGaitResult = neurologicalScreenTandemGaitResult;
    this.neurologicalScreenWithoutDoubleVision = neurologicalScreenWithoutDoubleVision;
    this.normalAbnormalContainer = normalAbnormalContainer;
    this.tvNormalAbnormal = tvNormalAbnormal;
    this.tvStartsin = tvStartsin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartNeurologicalFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartNeurologicalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes the root's layout params. A
    // null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.asx_part_neurological_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks whether the view was just inflated or not.
    return bind(root);
  }

  @NonNull
  public static AsxPartNeurologicalFragBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the labeled block is left early it still holds the id
    // that was not found.
    int id;
    // Any null lookup breaks out here, skipping the constructor below and reaching the exception
    // path.
    missingId: {
      // container_bottom is looked up first here, so its absence is reported ahead of any question
      // line.
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // Resolved right after the include view is found, so any failure inside
      // AsxPartBottomContainerBinding.bind comes before the remaining lookups run.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.neurological_screen_cervical_spine;
      TwoOptionQuestionLine neurologicalScreenCervicalSpine = ViewBindings.findChildViewById(rootView, id);
      if (neurologicalScreenCervicalSpine == null) {
        break missingId;
      }

      id = R.id.neurological_screen_cervical_spine_result;
      RegularTextView neurologicalScreenCervicalSpineResult = ViewBindings.findChildViewById(rootView, id);
      if (neurologicalScreenCervicalSpineResult == null) {
        break missingId;
      }

      id = R.id.neurological_screen_finger_nose_result;
      RegularTextView neurologicalScreenFingerNoseResult = ViewBindings.findChildViewById(rootView, id);
      if (neurologicalScreenFingerNoseResult == null) {
        break missingId;
      }

      id = R.id.neurological_screen_read_aloud;
      TwoOptionQuestionLine neurologicalScreenReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (neurologicalScreenReadAloud == null) {
        break missingId;
      }

      id = R.id.neurological_screen_tandem_gait_result;
      RegularTextView neurologicalScreenTandemGaitResult = ViewBindings.findChildViewById(rootView, id);
      if (neurologicalScreenTandemGaitResult == null) {
        break missingId;
      }

      id = R.id.neurological_screen_without_double_vision;
      TwoOptionQuestionLine neurologicalScreenWithoutDoubleVision = ViewBindings.findChildViewById(rootView, id);
      if (neurologicalScreenWithoutDoubleVision == null) {
        break missingId;
      }

      // The container and its label are looked up separately; a label placed outside the container
      // is still found because the search covers views under rootView, not just under the
      // container.
      id = R.id.normal_abnormal_container;
      LinearLayout normalAbnormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalAbnormalContainer == null) {
        break missingId;
      }

      id = R.id.tv_normal_abnormal;
      RegularTextView tvNormalAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_startsin;
      RegularTextView tvStartsin = ViewBindings.findChildViewById(rootView, id);
      if (tvStartsin == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new AsxPartNeurologicalFragBinding((RelativeLayout) rootView, binding_containerBottom,
          neurologicalScreenCervicalSpine, neurologicalScreenCervicalSpineResult,
          neurologicalScreenFingerNoseResult, neurologicalScreenReadAloud,
          neurologicalScreenTandemGaitResult, neurologicalScreenWithoutDoubleVision,
          normalAbnormalContainer, tvNormalAbnormal, tvStartsin);
    }
    // Example: with every view present except tv_startsin, id holds R.id.tv_startsin here, and the
    // message ends with that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
