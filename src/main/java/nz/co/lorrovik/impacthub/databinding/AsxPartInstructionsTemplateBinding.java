/*
 * Gives typed access to the instructions screen: a guide title and body, an instructions title and
 * body, an "important" label, and a nested binding for the shared bottom container. inflate builds
 * the tree from the layout and calls bind, which finds each required child in a fixed order. The
 * first missing id raises an exception that names it, so no partly filled binding is ever
 * returned.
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

public final class AsxPartInstructionsTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested bottom binding rather than its view, so its buttons and labels are reached
   * through this field's own fields.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final RegularTextView important;

  @NonNull
  public final RegularTextView userGuide;

  @NonNull
  public final RegularTextView userGuideTitle;

  @NonNull
  public final RegularTextView userInstructions;

  @NonNull
  public final RegularTextView userInstructionsTitle;

  private AsxPartInstructionsTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom, @NonNull RegularTextView important,
      @NonNull RegularTextView userGuide, @NonNull RegularTextView userGuideTitle,
      @NonNull RegularTextView userInstructions,
      @NonNull RegularTextView userInstructionsTitle) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.important = important;
    this.userGuide = userGuide;
    this.userGuideTitle = userGuideTitle;
    this.userInstructions = userInstructions;
    this.userInstructionsTitle = userInstructionsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartInstructionsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root has no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartInstructionsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attach is false so that the result is the layout
    // root, and the parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.asx_part_instructions_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartInstructionsTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this block skips the constructor and reaches the error code, with id
    // holding the failed lookup.
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // The found view is bound right away, so the nested binding exists before the text views
      // below are checked.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      // Text views are checked in the constructor's parameter order; if important and user_guide
      // are both missing, only important is reported.
      id = R.id.important;
      RegularTextView important = ViewBindings.findChildViewById(rootView, id);
      if (important == null) {
        break missingId;
      }

      id = R.id.user_guide;
      RegularTextView userGuide = ViewBindings.findChildViewById(rootView, id);
      if (userGuide == null) {
        break missingId;
      }

      id = R.id.user_guide_title;
      RegularTextView userGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (userGuideTitle == null) {
        break missingId;
      }

      id = R.id.user_instructions;
      RegularTextView userInstructions = ViewBindings.findChildViewById(rootView, id);
      if (userInstructions == null) {
        break missingId;
      }

      id = R.id.user_instructions_title;
      RegularTextView userInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInstructionsTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws even after every lookup succeeded.
      return new AsxPartInstructionsTemplateBinding((RelativeLayout) rootView,
          binding_containerBottom, important, userGuide, userGuideTitle, userInstructions,
          userInstructionsTitle);
    }
    // Reports the missing view by its full resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
