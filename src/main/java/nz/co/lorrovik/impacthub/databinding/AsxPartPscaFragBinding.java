/*
 * Binds the views of the layout asx_part_psca_frag, which holds seven TwoOptionQuestionLine items,
 * one text view and a nested bottom container, to typed fields. It follows the same
 * inflate-then-bind path and the same all-or-nothing check as the other binding: each id is looked
 * up in order, and the first one missing aborts with a NullPointerException naming it.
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
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * Only bind creates instances, so a held binding always has all nine of its view references set.
 */
public final class AsxPartPscaFragBinding implements ViewBinding {
  /**
   * Cast from the root given to bind; a root that is not a RelativeLayout fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested part's binding, made by its own bind, rather than the raw View.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  /**
   * The seven psca fields each map to one psca_ id in the layout; the binding keeps references
   * only and reads no answers.
   */
  @NonNull
  public final TwoOptionQuestionLine pscaConfusedPlaysOrEvents;

  @NonNull
  public final TwoOptionQuestionLine pscaDazedLook;

  @NonNull
  public final TwoOptionQuestionLine pscaGrabbingOfHead;

  @NonNull
  public final TwoOptionQuestionLine pscaLayingMotionlessOnTheGround;

  @NonNull
  public final TwoOptionQuestionLine pscaLossOfConsciousnessOrResponsiveness;

  @NonNull
  public final TwoOptionQuestionLine pscaSeeInjuryOrNot;

  @NonNull
  public final TwoOptionQuestionLine pscaUnsteadyOnFeet;

  /**
   * The only plain text view here, found by the id tv_startsin.
   */
  @NonNull
  public final RegularTextView tvStartsin;

  /**
   * All arguments have passed the null checks in bind before they get here.
   */
  private AsxPartPscaFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull TwoOptionQuestionLine pscaConfusedPlaysOrEvents,
      @NonNull TwoOptionQuestionLine pscaDazedLook,
      @NonNull TwoOptionQuestionLine pscaGrabbingOfHead,
      @NonNull TwoOptionQuestionLine pscaLayingMotionlessOnTheGround,
      @NonNull TwoOptionQuestionLine pscaLossOfConsciousnessOrResponsiveness,
      @NonNull TwoOptionQuestionLine pscaSeeInjuryOrNot,
      @NonNull TwoOptionQuestionLine pscaUnsteadyOnFeet, @NonNull RegularTextView tvStartsin) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.pscaConfusedPlaysOrEvents = pscaConfusedPlaysOrEvents;
    this.pscaDazedLook = pscaDazedLook;
    this.pscaGrabbingOfHead = pscaGrabbingOfHead;
    this.pscaLayingMotionlessOnTheGround = pscaLayingMotionlessOnTheGround;
    this.pscaLossOfConsciousnessOrResponsiveness = pscaLossOfConsciousnessOrResponsiveness;
    this.pscaSeeInjuryOrNot = pscaSeeInjuryOrNot;
    this.pscaUnsteadyOnFeet = pscaUnsteadyOnFeet;
    this.tvStartsin = tvStartsin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a root with no parent and no parent layout params.
   */
  @NonNull
  public static AsxPartPscaFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartPscaFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value; the parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.asx_part_psca_frag, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartPscaFragBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first missing view in this order ends the block with id still naming it, for example
    // R.id.psca_dazed_look if only that one is absent.
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // Binding the nested part right away means errors inside it show up before the psca lookups.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.psca_confused_plays_or_events;
      TwoOptionQuestionLine pscaConfusedPlaysOrEvents = ViewBindings.findChildViewById(rootView, id);
      if (pscaConfusedPlaysOrEvents == null) {
        break missingId;
      }

      id = R.id.psca_dazed_look;
      TwoOptionQuestionLine pscaDazedLook = ViewBindings.findChildViewById(rootView, id);
      if (pscaDazedLook == null) {
        break missingId;
      }

      id = R.id.psca_grabbing_of_head;
      TwoOptionQuestionLine pscaGrabbingOfHead = ViewBindings.findChildViewById(rootView, id);
      if (pscaGrabbingOfHead == null) {
        break missingId;
      }

      id = R.id.psca_laying_motionless_on_the_ground;
      TwoOptionQuestionLine pscaLayingMotionlessOnTheGround = ViewBindings.findChildViewById(rootView, id);
      if (pscaLayingMotionlessOnTheGround == null) {
        break missingId;
      }

      id = R.id.psca_loss_of_consciousness_or_responsiveness;
      TwoOptionQuestionLine pscaLossOfConsciousnessOrResponsiveness = ViewBindings.findChildViewById(rootView, id);
      if (pscaLossOfConsciousnessOrResponsiveness == null) {
        break missingId;
      }

      id = R.id.psca_see_injury_or_not;
      TwoOptionQuestionLine pscaSeeInjuryOrNot = ViewBindings.findChildViewById(rootView, id);
      if (pscaSeeInjuryOrNot == null) {
        break missingId;
      }

      id = R.id.psca_unsteady_on_feet;
      TwoOptionQuestionLine pscaUnsteadyOnFeet = ViewBindings.findChildViewById(rootView, id);
      if (pscaUnsteadyOnFeet == null) {
        break missingId;
      }

      // Last lookup: once it passes, every required view exists and construction cannot fail on
      // nulls.
      id = R.id.tv_startsin;
      RegularTextView tvStartsin = ViewBindings.findChildViewById(rootView, id);
      if (tvStartsin == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share the same type and a swap would still compile.
      return new AsxPartPscaFragBinding((RelativeLayout) rootView, binding_containerBottom,
          pscaConfusedPlaysOrEvents, pscaDazedLook, pscaGrabbingOfHead,
          pscaLayingMotionlessOnTheGround, pscaLossOfConsciousnessOrResponsiveness,
          pscaSeeInjuryOrNot, pscaUnsteadyOnFeet, tvStartsin);
    }
    // Resolves the stored id to its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
