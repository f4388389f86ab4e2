/*
 * Holds typed references to the views of the dashboard_headguard_member layout and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it. The
 * constructor copies each view a subclass passes in into a public final field, so callers reach
 * views directly instead of searching by id. The inflate and bind overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dashboard_headguard_member. DashboardHeadguardMemberBindingImpl below supplies the
 * concrete view instances.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Abstract, so callers obtain an instance through inflate or bind rather than a constructor; the
 * returned object is a subclass that has already located every view.
 */
public abstract class DashboardHeadguardMemberBinding extends ViewDataBinding {
  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final RegularTextView concussionAdviceContent;

  @NonNull
  public final RegularTextView concussionAdviceTitle;

  @NonNull
  public final RelativeLayout containerCloseInjury;

  @NonNull
  public final RelativeLayout containerConcussionAdvice;

  @NonNull
  public final LinearLayout containerLastSymptom;

  @NonNull
  public final RelativeLayout containerMain;

  @NonNull
  public final RelativeLayout containerMemberAsxHistory;

  @NonNull
  public final RelativeLayout containerMemberCheckIn;

  @NonNull
  public final RelativeLayout containerMemberGpCode;

  @NonNull
  public final RelativeLayout containerMemberLogRtpStage;

  @NonNull
  public final RelativeLayout containerParentReport;

  @NonNull
  public final RelativeLayout containerQuickLinks;

  @NonNull
  public final RelativeLayout containerSymptomTracking;

  @NonNull
  public final RelativeLayout containerTasks;

  @NonNull
  public final RelativeLayout containerTopView;

  @NonNull
  public final ImageView dashboardMemberCloseInjury;

  @NonNull
  public final ImageView dashboardMemberParentReport;

  @NonNull
  public final ImageView dashboardMemberSymptomTracking;

  /**
   * In DashboardHeadguardMemberBindingImpl this is slot 0 of the mapped view array, the root of
   * the inflated tree.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgAsxHistory;

  @NonNull
  public final ImageView imgCheckIn;

  @NonNull
  public final ImageView imgGpCode;

  @NonNull
  public final ImageView imgLogRtpStage;

  @NonNull
  public final RegularTextView introFragmentTasksParentReport;

  @NonNull
  public final RegularTextView introFragmentTasksSymptomTracking;

  /**
   * Not reached through an id in the Impl's id table; it fills slot 2, located by its binding tag
   * instead.
   */
  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final RelativeLayout optionAffirmative;

  @NonNull
  public final RelativeLayout optionNegative;

  /**
   * Wraps the scrolling dashboard content; callers attach refresh listeners and stop the spinner
   * through this reference.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefreshGroupDashboard;

  @NonNull
  public final RegularTextView scoreBaselineSymp;

  @NonNull
  public final RegularTextView scoreLastSymp;

  @NonNull
  public final RegularTextView titleBaselineSympScore;

  @NonNull
  public final RegularTextView titleLastSympScore;

  /**
   * Declared as a plain View, so toolbar-specific methods need a cast or a lookup inside it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final RegularTextView tvCheckIn;

  @NonNull
  public final RegularTextView tvCsxGpCode;

  @NonNull
  public final RegularTextView tvGettingStarted;

  @NonNull
  public final RegularTextView tvHello;

  @NonNull
  public final RegularTextView tvLogRtpStage;

  @NonNull
  public final RegularTextView tvMyMembers;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvQuickLinks;

  @NonNull
  public final RegularTextView tvSeeAll;

  @NonNull
  public final RegularTextView tvTasks;

  /**
   * Each argument is assigned to the field of the same name purely by position, so the argument
   * order must match the subclass call exactly. Swapping two arguments of the same type, such as
   * two RelativeLayouts, still compiles but wires the wrong view. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields; the Impl passes 0.
   */
  protected DashboardHeadguardMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView avatarCard, RegularTextView concussionAdviceContent,
      RegularTextView concussionAdviceTitle, RelativeLayout containerCloseInjury,
      RelativeLayout containerConcussionAdvice, LinearLayout containerLastSymptom,
      RelativeLayout containerMain, RelativeLayout containerMemberAsxHistory,
      RelativeLayout containerMemberCheckIn, RelativeLayout containerMemberGpCode,
      RelativeLayout containerMemberLogRtpStage, RelativeLayout containerParentReport,
      RelativeLayout containerQuickLinks, RelativeLayout containerSymptomTracking,
      RelativeLayout containerTasks, RelativeLayout containerTopView,
      ImageView dashboardMemberCloseInjury, ImageView dashboardMemberParentReport,
      ImageView dashboardMemberSymptomTracking, DrawerLayout drawerLayout, ImageView imgAsxHistory,
      ImageView imgCheckIn, ImageView imgGpCode, ImageView imgLogRtpStage,
      RegularTextView introFragmentTasksParentReport,
      RegularTextView introFragmentTasksSymptomTracking, LinearLayout leftDrawer,
      RelativeLayout optionAffirmative, RelativeLayout optionNegative,
      SwipeRefreshLayout pullToRefreshGroupDashboard, RegularTextView scoreBaselineSymp,
      RegularTextView scoreLastSymp, RegularTextView titleBaselineSympScore,
      RegularTextView titleLastSympScore, View toolbar, RegularTextView tvCheckIn,
      RegularTextView tvCsxGpCode, RegularTextView tvGettingStarted, RegularTextView tvHello,
      RegularTextView tvLogRtpStage, RegularTextView tvMyMembers, RegularTextView tvName,
      RegularTextView tvQuickLinks, RegularTextView tvSeeAll, RegularTextView tvTasks) {
    // Java requires the ViewDataBinding constructor to run first, recording the component and root
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarCard = avatarCard;
    this.concussionAdviceContent = concussionAdviceContent;
    this.concussionAdviceTitle = concussionAdviceTitle;
    this.containerCloseInjury = containerCloseInjury;
    this.containerConcussionAdvice = containerConcussionAdvice;
    this.containerLastSymptom = containerLastSymptom;
    this.containerMain = containerMain;
    this.containerMemberAsxHistory = containerMemberAsxHistory;
    this.containerMemberCheckIn = containerMemberCheckIn;
    this.containerMemberGpCode = containerMemberGpCode;
    this.containerMemberLogRtpStage = containerMemberLogRtpStage;
    this.containerParentReport = containerParentReport;
    this.containerQuickLinks = containerQuickLinks;
    this.containerSymptomTracking = containerSymptomTracking;
    this.containerTasks = containerTasks;
    this.containerTopView = containerTopView;
    this.dashboardMemberCloseInjury = dashboardMemberCloseInjury;
    this.dashboardMemberParentReport = dashboardMemberParentReport;
    this.dashboardMemberSymptomTracking = dashboardMemberSymptomTracking;
    this.drawerLayout = drawerLayout;
    this.imgAsxHistory = imgAsxHistory;
    this.imgCheckIn = imgCheckIn;
    this.imgGpCode = imgGpCode;
    this.imgLogRtpStage = imgLogRtpStage;
    this.introFragmentTasksParentReport = introFragmentTasksParentReport;
    this.introFragmentTasksSymptomTracking = introFragmentTasksSymptomTracking;
    this.leftDrawer = leftDrawer;
    this.optionAffirmative = optionAffirmative;
    this.optionNegative = optionNegative;
    this.pullToRefreshGroupDashboard = pullToRefreshGroupDashboard;
    this.scoreBaselineSymp = scoreBaselineSymp;
    this.scoreLastSymp = scoreLastSymp;
    this.titleBaselineSympScore = titleBaselineSympScore;
    this.titleLastSympScore = titleLastSympScore;
    this.toolbar = toolbar;
    this.tvCheckIn = tvCheckIn;
    this.tvCsxGpCode = tvCsxGpCode;
    this.tvGettingStarted = tvGettingStarted;
    this.tvHello = tvHello;
    this.tvLogRtpStage = tvLogRtpStage;
    this.tvMyMembers = tvMyMembers;
    this.tvName = tvName;
    this.tvQuickLinks = tvQuickLinks;
    this.tvSeeAll = tvSeeAll;
    this.tvTasks = tvTasks;
  }

  /**
   * Uses the default binding component. If root is non-null it supplies layout params for the
   * inflated root, and when attachToRoot is true the new tree is also added to root.
   */
  @NonNull
  public static DashboardHeadguardMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.dashboard_headguard_member under the given parent and
   * returns the binding typed as this class; component is passed through as an untyped Object.
   */
  @Deprecated
  @NonNull
  public static DashboardHeadguardMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardHeadguardMemberBinding>inflateInternal(inflater, R.layout.dashboard_headguard_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root is not attached anywhere and the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static DashboardHeadguardMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardHeadguardMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means LayoutInflater has no parent to build layout
    // params from, so the root's layout_ attributes are not applied here.
    return ViewDataBinding.<DashboardHeadguardMemberBinding>inflateInternal(inflater, R.layout.dashboard_headguard_member, null, false, component);
  }

  /**
   * The view must come from a tree inflated from dashboard_headguard_member; bind maps it using
   * the default component.
   */
  public static DashboardHeadguardMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardHeadguardMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind selects the binding class by the layout id, and the cast narrows the
    // result to this type.
    return (DashboardHeadguardMemberBinding)bind(component, view, R.layout.dashboard_headguard_member);
  }
}
