/*
 * Holds the front screen's views: a TextureView named introvideo, a center container and four
 * RegularTextView labels, all under a RelativeLayout root. inflate creates the tree, and bind
 * resolves each of the six ids in field order, returning a holder only when every one is present.
 * The fields are final and set once in the private constructor, so a holder never changes which
 * views it points at.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class ActivityFrontScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerContainer;

  /**
   * Exposed as a TextureView, and this holder sets no surface listener on it.
   */
  @NonNull
  public final TextureView introvideo;

  @NonNull
  public final RegularTextView tvAlreadyHaveAcct;

  @NonNull
  public final RegularTextView tvLogin;

  @NonNull
  public final RegularTextView tvSneakPeak;

  @NonNull
  public final RegularTextView tvWelcome;

  private ActivityFrontScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerContainer, @NonNull TextureView introvideo,
      @NonNull RegularTextView tvAlreadyHaveAcct, @NonNull RegularTextView tvLogin,
      @NonNull RegularTextView tvSneakPeak, @NonNull RegularTextView tvWelcome) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.introvideo = introvideo;
    this.tvAlreadyHaveAcct = tvAlreadyHaveAcct;
    this.tvLogin = tvLogin;
    this.tvSneakPeak = tvSneakPeak;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrontScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because attachToRoot is passed as false, the inflater returns the layout's own root, which
   * bind needs. parent, when non-null, only shapes the root's layout params until addView.
   */
  @NonNull
  public static ActivityFrontScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_front_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrontScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // Lookups run center_container, introvideo, tv_already_have_acct, tv_login, tv_sneak_peak,
    // tv_welcome. For example, with tv_login and tv_welcome both missing, the thrown message names
    // tv_login.
    missingId: {
      id = R.id.center_container;
      RelativeLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.introvideo;
      TextureView introvideo = ViewBindings.findChildViewById(rootView, id);
      if (introvideo == null) {
        break missingId;
      }

      id = R.id.tv_already_have_acct;
      RegularTextView tvAlreadyHaveAcct = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveAcct == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RegularTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_sneak_peak;
      RegularTextView tvSneakPeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSneakPeak == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      RegularTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new ActivityFrontScreenBinding((RelativeLayout) rootView, centerContainer, introvideo,
          tvAlreadyHaveAcct, tvLogin, tvSneakPeak, tvWelcome);
    }
    // Turns the int id back into its resource name so the message is readable, in a
    // package:id/tv_login style form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
