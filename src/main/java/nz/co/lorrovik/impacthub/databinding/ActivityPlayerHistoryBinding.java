/*
 * Holds direct references to the eight child views of the activity_player_history layout under a
 * CoordinatorLayout root. inflate builds the tree unattached, adds it to the parent itself if
 * asked, then calls bind. bind checks each required id in turn and either builds the binding or
 * throws naming the first missing view. All fields are final once built.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import nz.co.lorrovik.impacthub.R;

public final class ActivityPlayerHistoryBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final Toolbar baseToolBar;

  @NonNull
  public final LinearLayout images;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final ImageView playerAvatar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private ActivityPlayerHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView avatarCard, @NonNull Toolbar baseToolBar, @NonNull LinearLayout images,
      @NonNull AppBarLayout mainAppbar, @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull ImageView playerAvatar, @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.baseToolBar = baseToolBar;
    this.images = images;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.playerAvatar = playerAvatar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived LayoutParams and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root itself is returned. The parent only shapes
    // LayoutParams. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_player_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block for the throw below. The return runs only if all eight views are
    // found.
    missingId: {
      id = R.id.avatarCard;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.base_tool_bar;
      Toolbar baseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolBar == null) {
        break missingId;
      }

      id = R.id.images;
      LinearLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.player_avatar;
      ImageView playerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (playerAvatar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the given view to CoordinatorLayout throws ClassCastException for a different root
      // type.
      return new ActivityPlayerHistoryBinding((CoordinatorLayout) rootView, avatarCard, baseToolBar,
          images, mainAppbar, mainCollapsing, playerAvatar, tabs, viewPager);
    }
    // id keeps the last id tried. For example, if tabs is absent, id is R.id.tabs and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
