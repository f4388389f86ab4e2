/*
 * Holds typed references to the dashboard's views: a drawer root with an app bar, toolbar,
 * navigation view, main content frame and a nested content binding. The inflate overloads build
 * the tree from R.layout.activity_dashboard and pass it to bind. bind finds each required view by
 * id and builds the holder in one step, so every public field is set once. If any required view is
 * absent, bind throws rather than returning a partly filled holder.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import nz.co.lorrovik.impacthub.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout dashboardMainContent;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child,
   * so the layout root must be a DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested holder for the included content layout, built by that class's own bind, so its views
   * are reached through this field.
   */
  @NonNull
  public final ContentMainActivityDashboardBinding include;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout dashboardMainContent,
      @NonNull DrawerLayout drawerLayout,
      @NonNull ContentMainActivityDashboardBinding include, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dashboardMainContent = dashboardMainContent;
    this.drawerLayout = drawerLayout;
    this.include = include;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand only when asked, while passing
   * parent still lets the inflater create the root's layout params. When attachToParent is true,
   * parent must not be null.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_main_content;
      FrameLayout dashboardMainContent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMainContent == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the nested layout can throw its own missing-view error before nav_view and toolbar
      // are ever checked.
      ContentMainActivityDashboardBinding binding_include = ContentMainActivityDashboardBinding.bind(include);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((DrawerLayout) rootView, appBarLayout,
          dashboardMainContent, drawerLayout, binding_include, navView, toolbar);
    }
    // Only the first missing id in lookup order is reported: if both nav_view and toolbar are
    // absent, the message names nav_view. getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
