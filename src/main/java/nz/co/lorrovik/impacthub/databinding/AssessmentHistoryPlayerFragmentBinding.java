/*
 * Binds the assessment_history_player_fragment layout, whose root is a CoordinatorLayout, and
 * exposes eleven children: an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a TabLayout, a
 * ViewPager, a FloatingActionButton, two CardViews, two ImageViews and a LinearLayout. The inflate
 * methods produce the tree and hand it to bind. bind finds every id below the root in one pass and
 * either returns a binding with all fields set or throws, naming the first id it could not find.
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

public final class AssessmentHistoryPlayerFragmentBinding implements ViewBinding {
  /**
   * The same object bind received; the cast in bind fixes its type as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView avatarCard;

  /**
   * Typed as the AndroidX Toolbar, so the layout must use that class under base_tool_bar; a
   * platform android.widget.Toolbar with that id fails the cast in bind.
   */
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
   * Reachable only from bind, which passes each view after its null check.
   */
  private AssessmentHistoryPlayerFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView avatarCard, @NonNull Toolbar baseToolBar, @NonNull FloatingActionButton fab,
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

  @NonNull
  public static AssessmentHistoryPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached, with its layout_ attributes not
    // converted to layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentHistoryPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, since attachToRoot true returns the parent instead of the
    // root; the parent, if any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.assessment_history_player_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentHistoryPlayerFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Checks run in this order, avatarCard first and viewPager last, and only the first absent
      // view is reported.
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
      // Material widgets are cast like any other view, so a view under this id that is not a
      // FloatingActionButton throws ClassCastException rather than breaking out.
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

      // All eleven children were found; the root must be a CoordinatorLayout or this cast throws
      // ClassCastException.
      return new AssessmentHistoryPlayerFragmentBinding((CoordinatorLayout) rootView, avatarCard,
          baseToolBar, fab, images, mainAppbar, mainCollapsing, playerAvatar, tabs, teamCard,
          teamLogoImage, viewPager);
    }
    // Only a break lands here, leaving id set to the missing view's id, which getResourceName
    // expands to package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
