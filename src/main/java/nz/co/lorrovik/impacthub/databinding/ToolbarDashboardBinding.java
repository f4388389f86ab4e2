/*
 * Binds the toolbar_dashboard layout, a RelativeLayout root, to seven typed child views: a back
 * container, two image views, a title progress bar and three RegularTextView labels. Callers
 * either inflate the layout or wrap an existing view, and both paths end in bind, which resolves
 * every child by id before it constructs the object. Lookups run in a fixed order and stop at the
 * first missing id, throwing a NullPointerException whose message carries that id's resource name.
 * A partly bound instance is never created.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class ToolbarDashboardBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which types it as RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final ImageView imgAddContact;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ProgressBar progressBarTitleStage;

  @NonNull
  public final RegularTextView tvCancel;

  @NonNull
  public final RegularTextView tvSave;

  @NonNull
  public final RegularTextView tvTitleStage;

  private ToolbarDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backContainer, @NonNull ImageView imgAddContact,
      @NonNull ImageView imgUser, @NonNull ProgressBar progressBarTitleStage,
      @NonNull RegularTextView tvCancel, @NonNull RegularTextView tvSave,
      @NonNull RegularTextView tvTitleStage) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.imgAddContact = imgAddContact;
    this.imgUser = imgUser;
    this.progressBarTitleStage = progressBarTitleStage;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitleStage = tvTitleStage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false even when attaching, so the returned View is the layout root rather
    // than the parent. The root is then added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDashboardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value survives the break and tells the code
    // below which lookup failed.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and not rootView itself, so each of
      // these ids must be on a descendant.
      id = R.id.back_container;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.img_add_contact;
      ImageView imgAddContact = ViewBindings.findChildViewById(rootView, id);
      if (imgAddContact == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.progress_bar_title_stage;
      ProgressBar progressBarTitleStage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTitleStage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RegularTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RegularTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title_stage;
      RegularTextView tvTitleStage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStage == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here,
      // after all the lookups have succeeded.
      return new ToolbarDashboardBinding((RelativeLayout) rootView, backContainer, imgAddContact,
          imgUser, progressBarTitleStage, tvCancel, tvSave, tvTitleStage);
    }
    // This is reached only through a break. For example, if img_user is absent, id still holds
    // R.id.img_user and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
