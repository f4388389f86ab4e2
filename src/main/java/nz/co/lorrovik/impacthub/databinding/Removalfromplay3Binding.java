/*
 * Binds the removalfromplay3 layout to typed fields for its bottom container, its list and two
 * text views. inflate creates the view tree detached and passes it to bind. bind resolves the four
 * children in order and builds the binding only when every one exists; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class Removalfromplay3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularTextView tvTop;

  private Removalfromplay3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull RecyclerView recyclerview,
      @NonNull RegularTextView tvContinue, @NonNull RegularTextView tvTop) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.recyclerview = recyclerview;
    this.tvContinue = tvContinue;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Removalfromplay3Binding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Removalfromplay3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView here rather than by the inflater, so the view given to bind is
    // always the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.removalfromplay3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Removalfromplay3Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name it.
    int id;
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

      id = R.id.tv_top;
      RegularTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // All four children were found by this point; the cast of rootView assumes the layout's root
      // element is a RelativeLayout.
      return new Removalfromplay3Binding((RelativeLayout) rootView, containerBottom, recyclerview,
          tvContinue, tvTop);
    }
    // Runs only after a break out of the block above, with id set to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
