/*
 * Binds the asx_part_immediate_memory_instructions_frag layout. Its only required child is the
 * container_bottom view, which is wrapped in a nested AsxPartBottomContainerBinding. Both inflate
 * overloads lead to bind, which finds that view and binds it before building the instance around
 * the RelativeLayout root.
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

public final class AsxPartImmediateMemoryInstructionsFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  private AsxPartImmediateMemoryInstructionsFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartImmediateMemoryInstructionsFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params. Attaching happens below, so bind always gets the
   * layout's own root, and attachToParent true requires a non-null parent.
   */
  @NonNull
  public static AsxPartImmediateMemoryInstructionsFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asx_part_immediate_memory_instructions_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartImmediateMemoryInstructionsFragBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // The nested layout is bound before construction, so a failure inside that bind stops this
      // binding from being created at all.
      AsxPartBottomContainerBinding containerBottomBinding = AsxPartBottomContainerBinding.bind(containerBottom);

      // The RelativeLayout cast comes last. A root of another type throws ClassCastException after
      // container_bottom has already been found and bound.
      return new AsxPartImmediateMemoryInstructionsFragBinding((RelativeLayout) rootView,
          containerBottomBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
