/*
 * Holds the join-a-group screen's views: an app bar with an included toolbar, a join-code input
 * with its TextInputLayout, a divider view and several RegularTextView labels, all under a
 * RelativeLayout root. inflate builds the tree, and bind resolves every id in field order,
 * wrapping the toolbar's included layout in its own ToolbarBinding. Either every view is found and
 * the holder is returned, or a NullPointerException names the first missing id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class ActivityJoinAGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerContainer;

  /**
   * enteredJoinCode and tipEnterJoinCode come from separate lookups, so the edit text and the
   * text-input layout can each be reached directly.
   */
  @NonNull
  public final TextInputEditText enteredJoinCode;

  @NonNull
  public final AppBarLayout layoutToolbar;

  @NonNull
  public final View linetop;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for it, so
   * the root's own id is never looked up.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextInputLayout tipEnterJoinCode;

  /**
   * Not a Toolbar view but a ToolbarBinding for the included toolbar layout; the actual views are
   * reached through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RegularTextView tvEnterJoinCodeIntro;

  @NonNull
  public final RegularTextView tvJoinAGroup;

  @NonNull
  public final RegularTextView tvJoinAGroupIntro;

  @NonNull
  public final RegularTextView tvJoinNow;

  @NonNull
  public final RegularTextView tvSkipThisStep;

  private ActivityJoinAGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerContainer, @NonNull TextInputEditText enteredJoinCode,
      @NonNull AppBarLayout layoutToolbar, @NonNull View linetop, @NonNull RelativeLayout root,
      @NonNull TextInputLayout tipEnterJoinCode, @NonNull ToolbarBinding toolbar,
      @NonNull RegularTextView tvEnterJoinCodeIntro, @NonNull RegularTextView tvJoinAGroup,
      @NonNull RegularTextView tvJoinAGroupIntro, @NonNull RegularTextView tvJoinNow,
      @NonNull RegularTextView tvSkipThisStep) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.enteredJoinCode = enteredJoinCode;
    this.layoutToolbar = layoutToolbar;
    this.linetop = linetop;
    this.root = root;
    this.tipEnterJoinCode = tipEnterJoinCode;
    this.toolbar = toolbar;
    this.tvEnterJoinCodeIntro = tvEnterJoinCodeIntro;
    this.tvJoinAGroup = tvJoinAGroup;
    this.tvJoinAGroupIntro = tvJoinAGroupIntro;
    this.tvJoinNow = tvJoinNow;
    this.tvSkipThisStep = tvSkipThisStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinAGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static ActivityJoinAGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_a_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinAGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.center_container;
      RelativeLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.entered_join_code;
      TextInputEditText enteredJoinCode = ViewBindings.findChildViewById(rootView, id);
      if (enteredJoinCode == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      AppBarLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.linetop;
      View linetop = ViewBindings.findChildViewById(rootView, id);
      if (linetop == null) {
        break missingId;
      }

      // No lookup guards this cast, so a root that is not a RelativeLayout fails with a
      // ClassCastException rather than the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tip_enter_join_code;
      TextInputLayout tipEnterJoinCode = ViewBindings.findChildViewById(rootView, id);
      if (tipEnterJoinCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and handed to ToolbarBinding.bind, which checks the included
      // layout's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind may throw its own missing-view error, in which case the later text
      // views are never checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_enter_join_code_intro;
      RegularTextView tvEnterJoinCodeIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterJoinCodeIntro == null) {
        break missingId;
      }

      id = R.id.tv_join_a_group;
      RegularTextView tvJoinAGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinAGroup == null) {
        break missingId;
      }

      id = R.id.tv_join_a_group_intro;
      RegularTextView tvJoinAGroupIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinAGroupIntro == null) {
        break missingId;
      }

      id = R.id.tv_join_now;
      RegularTextView tvJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNow == null) {
        break missingId;
      }

      id = R.id.tv_skip_this_step;
      RegularTextView tvSkipThisStep = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipThisStep == null) {
        break missingId;
      }

      return new ActivityJoinAGroupBinding((RelativeLayout) rootView, centerContainer,
          enteredJoinCode, layoutToolbar, linetop, root, tipEnterJoinCode, binding_toolbar,
          tvEnterJoinCodeIntro, tvJoinAGroup, tvJoinAGroupIntro, tvJoinNow, tvSkipThisStep);
    }
    // Only the first gap in lookup order is reported: with both tv_join_now and tv_skip_this_step
    // missing, the message names tv_join_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
