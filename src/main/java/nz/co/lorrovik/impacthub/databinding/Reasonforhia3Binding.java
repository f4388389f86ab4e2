/*
 * Inflates the reasonforhia3 layout, or binds an already inflated view, and exposes its bottom
 * container, list and continue text as typed fields. Both inflate overloads lead into bind. bind
 * looks up each required child by id and either builds the binding or throws, naming the first id
 * it could not find. The root must be a RelativeLayout.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class Reasonforhia3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RegularTextView tvContinue;

  private Reasonforhia3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull RecyclerView recyclerview,
      @NonNull RegularTextView tvContinue) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.recyclerview = recyclerview;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Reasonforhia3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Reasonforhia3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. Attaching is left to the addView below,
    // so attachToParent alone decides it, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.reasonforhia3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Reasonforhia3Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name it.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so the first missing id in
    // the listed order is the one reported. For example, if container_bottom is found but
    // recyclerview is not, the message names recyclerview.
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new Reasonforhia3Binding((RelativeLayout) rootView, containerBottom, recyclerview,
          tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
