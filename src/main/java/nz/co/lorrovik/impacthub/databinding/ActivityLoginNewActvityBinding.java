/*
 * Holds the login screen's views under a RelativeLayout root: username and password inputs with
 * their TextInputLayouts, the tv_welcome, tv_login and tv_forgot text views, a version text and
 * two containers. inflate creates the tree from R.layout.activity_login_new_actvity. bind looks up
 * each of the ten child ids in field order and builds the holder only when all are present;
 * otherwise it throws, naming the first missing one.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class ActivityLoginNewActvityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerContainer;

  /**
   * bind assigns the found view to a LinearLayout variable, so a view with the id line that has
   * another type fails with a ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextInputEditText password;

  /**
   * The root itself, cast in bind rather than found, so root and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextInputLayout tipPassword;

  @NonNull
  public final TextInputLayout tipUsername;

  @NonNull
  public final RegularTextView tvForgot;

  @NonNull
  public final RegularTextView tvLogin;

  @NonNull
  public final RegularTextView tvWelcome;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final RegularTextView versionInfo;

  private ActivityLoginNewActvityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerContainer, @NonNull LinearLayout line,
      @NonNull TextInputEditText password, @NonNull RelativeLayout root,
      @NonNull TextInputLayout tipPassword, @NonNull TextInputLayout tipUsername,
      @NonNull RegularTextView tvForgot, @NonNull RegularTextView tvLogin,
      @NonNull RegularTextView tvWelcome, @NonNull TextInputEditText username,
      @NonNull RegularTextView versionInfo) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.line = line;
    this.password = password;
    this.root = root;
    this.tipPassword = tipPassword;
    this.tipUsername = tipUsername;
    this.tvForgot = tvForgot;
    this.tvLogin = tvLogin;
    this.tvWelcome = tvWelcome;
    this.username = username;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the layout root as the return value. The manual addView
   * then attaches it only on request, which needs a non-null parent.
   */
  @NonNull
  public static ActivityLoginNewActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_new_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewActvityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.center_container;
      RelativeLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The cast runs after the password lookup, so a missing password is reported before a wrong
      // root type would be.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tip_password;
      TextInputLayout tipPassword = ViewBindings.findChildViewById(rootView, id);
      if (tipPassword == null) {
        break missingId;
      }

      id = R.id.tip_username;
      TextInputLayout tipUsername = ViewBindings.findChildViewById(rootView, id);
      if (tipUsername == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      RegularTextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RegularTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      RegularTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // username is looked up after tip_username and tv_welcome, so if both the username field and
      // tip_username are missing, the error names tip_username.
      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.version_info;
      RegularTextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      // Every argument was checked non-null above, matching the @NonNull fields, and the
      // constructor stores each one as given.
      return new ActivityLoginNewActvityBinding((RelativeLayout) rootView, centerContainer, line,
          password, root, tipPassword, tipUsername, tvForgot, tvLogin, tvWelcome, username,
          versionInfo);
    }
    // getResourceName turns the int id into a readable name for the message. The
    // NullPointerException signals that the inflated layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
