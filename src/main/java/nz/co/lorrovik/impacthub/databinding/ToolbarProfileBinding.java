/*
 * Binds the toolbar_profile layout to a back container, a circular user image, two RegularTextView
 * labels and the header RelativeLayout. bind does not look the header up among the children; it
 * takes the header from the root view, so header and getRoot() return the same object. The other
 * views are resolved in order, and the first absent id stops bind with a NullPointerException
 * naming that resource.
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

import de.hdodenhof.circleimageview.CircleImageView;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class ToolbarProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final RegularTextView tvPlayerHis;

  @NonNull
  public final RegularTextView tvtSave;

  private ToolbarProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backContainer, @NonNull RelativeLayout header,
      @NonNull CircleImageView imgUser, @NonNull RegularTextView tvPlayerHis,
      @NonNull RegularTextView tvtSave) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.header = header;
    this.imgUser = imgUser;
    this.tvPlayerHis = tvPlayerHis;
    this.tvtSave = tvtSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the layout root, not the parent, is returned. addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_container;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      // The header is taken from the root by a cast rather than a child search, so this step
      // cannot fail for a missing id. It throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.img_user;
      // The lookup's generic return type is inferred from this variable, so a different view class
      // under img_user fails with ClassCastException instead of returning null.
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tv_player_his;
      RegularTextView tvPlayerHis = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerHis == null) {
        break missingId;
      }

      id = R.id.tvt_save;
      RegularTextView tvtSave = ViewBindings.findChildViewById(rootView, id);
      if (tvtSave == null) {
        break missingId;
      }

      return new ToolbarProfileBinding((RelativeLayout) rootView, backContainer, header, imgUser,
          tvPlayerHis, tvtSave);
    }
    // The message is built only after a break. For example, a missing tv_player_his leaves id at
    // R.id.tv_player_his, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
