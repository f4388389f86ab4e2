/*
 * Holds direct references to the eleven child views of the activity_player layout under a
 * CoordinatorLayout root, so callers skip repeated findViewById lookups. inflate builds the tree
 * unattached, adds it to the parent itself if asked, then hands the root to bind. bind looks up
 * each required view by id in a fixed order. It either builds the binding or throws on the first
 * id it cannot find. All fields are final, so a binding never changes after construction.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import nz.co.lorrovik.impacthub.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * layout.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final Toolbar baseToolBar;

  @NonNull
  public final FloatingActionButton fab;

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
  public final CardView teamCard;

  @NonNull
  public final ImageView teamLogoImage;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private ActivityPlayerBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView avatarCard,
      @NonNull Toolbar baseToolBar, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout images, @NonNull AppBarLayout mainAppbar,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull ImageView playerAvatar,
      @NonNull TabLayout tabs, @NonNull CardView teamCard, @NonNull ImageView teamLogoImage,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.baseToolBar = baseToolBar;
    this.fab = fab;
    this.images = images;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.playerAvatar = playerAvatar;
    this.tabs = tabs;
    this.teamCard = teamCard;
    this.teamLogoImage = teamLogoImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no parent to produce LayoutParams, and the
   * caller must attach the view itself.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. This makes inflate return
    // the layout root rather than the parent; the parent is used only to build LayoutParams.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The labeled block makes any break jump straight to the throw after it. The return inside is
    // reached only when all eleven lookups succeed.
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

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      id = R.id.teamCard;
      CardView teamCard = ViewBindings.findChildViewById(rootView, id);
      if (teamCard == null) {
        break missingId;
      }

      id = R.id.team_logo_image;
      ImageView teamLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (teamLogoImage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the given view to CoordinatorLayout, so binding a view whose root is another type
      // throws ClassCastException.
      return new ActivityPlayerBinding((CoordinatorLayout) rootView, avatarCard, baseToolBar, fab,
          images, mainAppbar, mainCollapsing, playerAvatar, tabs, teamCard, teamLogoImage,
          viewPager);
    }
    // id still holds the last id tried. For example, if fab is absent, id equals R.id.fab,
    // getResourceName yields its package:id/fab name, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
