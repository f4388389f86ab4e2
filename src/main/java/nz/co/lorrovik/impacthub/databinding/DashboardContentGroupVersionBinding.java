/*
 * Holds final, typed references to the views of the dashboard_content_group_version layout, and
 * provides static factories that produce such a binding. Callers either inflate the layout with an
 * inflate overload or attach to an already inflated hierarchy with bind. Each non-deprecated
 * overload only fills in DataBindingUtil's default component and delegates to its deprecated
 * sibling, which takes that component as Object. The inflate paths end in
 * ViewDataBinding.inflateInternal and the bind path ends in ViewDataBinding's bind, all with the
 * same layout id. The constructor passes root, component and local field count to ViewDataBinding
 * and then copies each supplied view into its field, so no field changes after construction.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.AvatarView;
import nz.co.lorrovik.widget.HorizontalScrollViewWithSnappingEffectLayout;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Declared abstract, so instances come from the static inflate and bind factories below rather
 * than from direct construction; a maintainer adding a view to the layout must add a field, a
 * constructor parameter and an assignment here together.
 */
public abstract class DashboardContentGroupVersionBinding extends ViewDataBinding {
  @NonNull
  public final CardView addMemberCard;

  @NonNull
  public final ImageView addMemberCardIllustration;

  @NonNull
  public final RegularTextView assessmentNumbers;

  /**
   * Held as a LinearLayout, separate from the assessmentNumbers text view. Hiding or showing the
   * container and the text inside it are independent calls on two different references.
   */
  @NonNull
  public final LinearLayout assessmentNumbersView;

  @NonNull
  public final CardView assignSubscriptionCard;

  @NonNull
  public final ImageView assignSubscriptionCardIllustration;

  @NonNull
  public final RegularTextView baselineNumbers;

  /**
   * Typed only as View, so anything beyond the base View API needs a cast by the caller to the
   * type the layout really declares.
   */
  @NonNull
  public final View bottomContainer;

  @NonNull
  public final LinearLayout bottomLineContainer;

  @NonNull
  public final CardView brainGamesCard;

  @NonNull
  public final RelativeLayout brainGamesLayout;

  @NonNull
  public final LinearLayout btnContainers;

  @NonNull
  public final CardView buySubscriptionCard;

  @NonNull
  public final ImageView buySubscriptionCardIllustration;

  @NonNull
  public final CardView closeInjuryCard;

  @NonNull
  public final RelativeLayout closeInjuryLayout;

  @NonNull
  public final CardView cognitiveScreenCard;

  @NonNull
  public final RelativeLayout cognitiveScreenLayout;

  @NonNull
  public final LinearLayout containerName;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RegularTextView dashboardGeneralAdvice;

  @NonNull
  public final RegularTextView dashboardGroupExercise;

  @NonNull
  public final RegularTextView dashboardGroupTaskList;

  @NonNull
  public final ImageView dashboardGroupVersionAddBaselineIllustration;

  /**
   * One of two NestedScrollView fields; both share this type, so the constructor relies on
   * argument order alone to keep them from being swapped.
   */
  @NonNull
  public final NestedScrollView dashboardGroupVersionCurrentPersonScrollView;

  @NonNull
  public final NestedScrollView dashboardGroupVersionMemberScrollView;

  @NonNull
  public final ImageView dashboardGroupVersionPickTaskIllustration;

  @NonNull
  public final RegularTextView dashboardMemberPersonalAdvice;

  @NonNull
  public final RegularTextView dashboardQuickLinks;

  @NonNull
  public final RegularTextView dashboardTasks;

  /**
   * Exposed with the DrawerLayout type, so opening or closing drawers can be done through this
   * reference without a cast.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout groupMemberAssessmentView;

  @NonNull
  public final RegularTextView groupMemberCheckIn;

  /**
   * A RecyclerView lays out no items until a layout manager and an adapter are attached, and
   * neither is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView groupMemberExerciseRecyclerview;

  /**
   * This field and horizontalScrollGroupMemberPersonalAdviceView use the custom
   * HorizontalScrollViewWithSnappingEffectLayout type, unlike the three plain HorizontalScrollView
   * fields that follow, so only these two expose that class's own API.
   */
  @NonNull
  public final HorizontalScrollViewWithSnappingEffectLayout horizontalScrollGeneralAdviceView;

  @NonNull
  public final HorizontalScrollViewWithSnappingEffectLayout horizontalScrollGroupMemberPersonalAdviceView;

  /**
   * Plain HorizontalScrollView, the same type as the next two fields; swapping any two of them in
   * the constructor call would still compile.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollGroupMemberTaskListView;

  @NonNull
  public final HorizontalScrollView horizontalScrollQuickLinksView;

  @NonNull
  public final HorizontalScrollView horizontalScrollTasksView;

  /**
   * Typed as AvatarView from the shared widget package rather than as ImageView, so calls specific
   * to that widget are available here without casting.
   */
  @NonNull
  public final AvatarView imgMember;

  @NonNull
  public final RegularTextView introFragmentTasksAddBaselineDesc;

  @NonNull
  public final RegularTextView introFragmentTasksAddBaselineTask;

  @NonNull
  public final RegularTextView introFragmentTasksPickTask;

  @NonNull
  public final RegularTextView introFragmentTasksPickTaskDesc;

  @NonNull
  public final CardView joinGroupCard;

  @NonNull
  public final ImageView joinGroupCardIllustration;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineGroup;

  @NonNull
  public final CardView linkAccountCard;

  @NonNull
  public final ImageView linkAccountCardIllustration;

  @NonNull
  public final CardView myGroupsCard;

  @NonNull
  public final ImageView myGroupsCardIllustration;

  @NonNull
  public final CardView myMemberCard;

  @NonNull
  public final ImageView myMemberCardIllustration;

  /**
   * Exposed as SwipeRefreshLayout, so a refresh listener can be registered and the refreshing
   * indicator turned on or off through this reference.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefreshGroupDashboard;

  @NonNull
  public final RegularTextView recentAssessmentNumbers;

  @NonNull
  public final CardView symptomsTrackingCard;

  @NonNull
  public final RelativeLayout symptomsTrackingLayout;

  @NonNull
  public final CardView tenMinWalkCard;

  @NonNull
  public final RelativeLayout tenMinWalkLayout;

  /**
   * Held only as View like bottomContainer; toolbar-specific calls need a cast to whatever type
   * the layout uses for it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final RegularTextView tvAddBaselineDoTaskNow;

  @NonNull
  public final RegularTextView tvAddMemberContinue;

  @NonNull
  public final RegularTextView tvAllPlayers;

  @NonNull
  public final RegularTextView tvAssignSubscriptionContinue;

  @NonNull
  public final RegularTextView tvBrainGames;

  @NonNull
  public final RegularTextView tvBrainGamesDesc;

  @NonNull
  public final RegularTextView tvBuySubscriptionContinue;

  @NonNull
  public final RegularTextView tvCloseInjury;

  @NonNull
  public final RegularTextView tvCloseInjuryDesc;

  @NonNull
  public final RegularTextView tvCognitiveScreen;

  @NonNull
  public final RegularTextView tvCognitiveScreenDesc;

  @NonNull
  public final RegularTextView tvCurrentPerson;

  @NonNull
  public final RegularTextView tvCurrentPersonDesc;

  @NonNull
  public final RegularTextView tvDoTaskNow;

  @NonNull
  public final RegularTextView tvJoinGroupContinue;

  @NonNull
  public final RegularTextView tvLinkAccountContinue;

  @NonNull
  public final RegularTextView tvMyGroupsContinue;

  @NonNull
  public final RegularTextView tvMyMemberContinue;

  @NonNull
  public final RegularTextView tvSymptomTracking;

  @NonNull
  public final RegularTextView tvSymptomTrackingDesc;

  @NonNull
  public final RegularTextView tvTabGroup;

  @NonNull
  public final RegularTextView tvTenMinWalk;

  @NonNull
  public final RegularTextView tvTenMinWalkDesc;

  @NonNull
  public final View viewAboveGeneralAdvice;

  @NonNull
  public final View viewAboveGroupPersonalAdvice;

  /**
   * Plain View, the same as lineAll, lineGroup and the two viewAbove fields, so these five
   * references differ only by position in the constructor's argument list.
   */
  @NonNull
  public final View viewcentered;

  /**
   * Parameters follow the same alphabetical order as the fields. Many share a type, such as the
   * CardView and RegularTextView groups, so passing two of them in swapped positions compiles
   * without error but binds each field to the other's view.
   */
  protected DashboardContentGroupVersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView addMemberCard, ImageView addMemberCardIllustration,
      RegularTextView assessmentNumbers, LinearLayout assessmentNumbersView,
      CardView assignSubscriptionCard, ImageView assignSubscriptionCardIllustration,
      RegularTextView baselineNumbers, View bottomContainer, LinearLayout bottomLineContainer,
      CardView brainGamesCard, RelativeLayout brainGamesLayout, LinearLayout btnContainers,
      CardView buySubscriptionCard, ImageView buySubscriptionCardIllustration,
      CardView closeInjuryCard, RelativeLayout closeInjuryLayout, CardView cognitiveScreenCard,
      RelativeLayout cognitiveScreenLayout, LinearLayout containerName,
      RelativeLayout contentContainer, RegularTextView dashboardGeneralAdvice,
      RegularTextView dashboardGroupExercise, RegularTextView dashboardGroupTaskList,
      ImageView dashboardGroupVersionAddBaselineIllustration,
      NestedScrollView dashboardGroupVersionCurrentPersonScrollView,
      NestedScrollView dashboardGroupVersionMemberScrollView,
      ImageView dashboardGroupVersionPickTaskIllustration,
      RegularTextView dashboardMemberPersonalAdvice, RegularTextView dashboardQuickLinks,
      RegularTextView dashboardTasks, DrawerLayout drawerLayout,
      LinearLayout groupMemberAssessmentView, RegularTextView groupMemberCheckIn,
      RecyclerView groupMemberExerciseRecyclerview,
      HorizontalScrollViewWithSnappingEffectLayout horizontalScrollGeneralAdviceView,
      HorizontalScrollViewWithSnappingEffectLayout horizontalScrollGroupMemberPersonalAdviceView,
      HorizontalScrollView horizontalScrollGroupMemberTaskListView,
      HorizontalScrollView horizontalScrollQuickLinksView,
      HorizontalScrollView horizontalScrollTasksView, AvatarView imgMember,
      RegularTextView introFragmentTasksAddBaselineDesc,
      RegularTextView introFragmentTasksAddBaselineTask,
      RegularTextView introFragmentTasksPickTask,
      RegularTextView introFragmentTasksPickTaskDesc, CardView joinGroupCard,
      ImageView joinGroupCardIllustration, LinearLayout leftDrawer, View lineAll, View lineGroup,
      CardView linkAccountCard, ImageView linkAccountCardIllustration, CardView myGroupsCard,
      ImageView myGroupsCardIllustration, CardView myMemberCard,
      ImageView myMemberCardIllustration, SwipeRefreshLayout pullToRefreshGroupDashboard,
      RegularTextView recentAssessmentNumbers, CardView symptomsTrackingCard,
      RelativeLayout symptomsTrackingLayout, CardView tenMinWalkCard,
      RelativeLayout tenMinWalkLayout, View toolbar, RegularTextView tvAddBaselineDoTaskNow,
      RegularTextView tvAddMemberContinue, RegularTextView tvAllPlayers,
      RegularTextView tvAssignSubscriptionContinue, RegularTextView tvBrainGames,
      RegularTextView tvBrainGamesDesc, RegularTextView tvBuySubscriptionContinue,
      RegularTextView tvCloseInjury, RegularTextView tvCloseInjuryDesc,
      RegularTextView tvCognitiveScreen, RegularTextView tvCognitiveScreenDesc,
      RegularTextView tvCurrentPerson, RegularTextView tvCurrentPersonDesc,
      RegularTextView tvDoTaskNow, RegularTextView tvJoinGroupContinue,
      RegularTextView tvLinkAccountContinue, RegularTextView tvMyGroupsContinue,
      RegularTextView tvMyMemberContinue, RegularTextView tvSymptomTracking,
      RegularTextView tvSymptomTrackingDesc, RegularTextView tvTabGroup,
      RegularTextView tvTenMinWalk, RegularTextView tvTenMinWalkDesc,
      View viewAboveGeneralAdvice, View viewAboveGroupPersonalAdvice, View viewcentered) {
    // Must run first, as Java requires; ViewDataBinding keeps the root view, the binding component
    // and the count of observable local fields, which is what later lookups such as getRoot rely
    // on.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one parameter into the field of the same name, with no null checks
    // and no lookups; the @NonNull promise depends entirely on the caller supplying real views.
    this.addMemberCard = addMemberCard;
    this.addMemberCardIllustration = addMemberCardIllustration;
    this.assessmentNumbers = assessmentNumbers;
    this.assessmentNumbersView = assessmentNumbersView;
    this.assignSubscriptionCard = assignSubscriptionCard;
    this.assignSubscriptionCardIllustration = assignSubscriptionCardIllustration;
    this.baselineNumbers = baselineNumbers;
    this.bottomContainer = bottomContainer;
    this.bottomLineContainer = bottomLineContainer;
    this.brainGamesCard = brainGamesCard;
    this.brainGamesLayout = brainGamesLayout;
    this.btnContainers = btnContainers;
    this.buySubscriptionCard = buySubscriptionCard;
    this.buySubscriptionCardIllustration = buySubscriptionCardIllustration;
    this.closeInjuryCard = closeInjuryCard;
    this.closeInjuryLayout = closeInjuryLayout;
    this.cognitiveScreenCard = cognitiveScreenCard;
    this.cognitiveScreenLayout = cognitiveScreenLayout;
    this.containerName = containerName;
    this.contentContainer = contentContainer;
    this.dashboardGeneralAdvice = dashboardGeneralAdvice;
    this.dashboardGroupExercise = dashboardGroupExercise;
    this.dashboardGroupTaskList = dashboardGroupTaskList;
    this.dashboardGroupVersionAddBaselineIllustration = dashboardGroupVersionAddBaselineIllustration;
    this.dashboardGroupVersionCurrentPersonScrollView = dashboardGroupVersionCurrentPersonScrollView;
    this.dashboardGroupVersionMemberScrollView = dashboardGroupVersionMemberScrollView;
    this.dashboardGroupVersionPickTaskIllustration = dashboardGroupVersionPickTaskIllustration;
    this.dashboardMemberPersonalAdvice = dashboardMemberPersonalAdvice;
    this.dashboardQuickLinks = dashboardQuickLinks;
    this.dashboardTasks = dashboardTasks;
    this.drawerLayout = drawerLayout;
    this.groupMemberAssessmentView = groupMemberAssessmentView;
    this.groupMemberCheckIn = groupMemberCheckIn;
    this.groupMemberExerciseRecyclerview = groupMemberExerciseRecyclerview;
    this.horizontalScrollGeneralAdviceView = horizontalScrollGeneralAdviceView;
    this.horizontalScrollGroupMemberPersonalAdviceView = horizontalScrollGroupMemberPersonalAdviceView;
    this.horizontalScrollGroupMemberTaskListView = horizontalScrollGroupMemberTaskListView;
    this.horizontalScrollQuickLinksView = horizontalScrollQuickLinksView;
    this.horizontalScrollTasksView = horizontalScrollTasksView;
    this.imgMember = imgMember;
    this.introFragmentTasksAddBaselineDesc = introFragmentTasksAddBaselineDesc;
    this.introFragmentTasksAddBaselineTask = introFragmentTasksAddBaselineTask;
    this.introFragmentTasksPickTask = introFragmentTasksPickTask;
    this.introFragmentTasksPickTaskDesc = introFragmentTasksPickTaskDesc;
    this.joinGroupCard = joinGroupCard;
    this.joinGroupCardIllustration = joinGroupCardIllustration;
    this.leftDrawer = leftDrawer;
    this.lineAll = lineAll;
    this.lineGroup = lineGroup;
    this.linkAccountCard = linkAccountCard;
    this.linkAccountCardIllustration = linkAccountCardIllustration;
    this.myGroupsCard = myGroupsCard;
    this.myGroupsCardIllustration = myGroupsCardIllustration;
    this.myMemberCard = myMemberCard;
    this.myMemberCardIllustration = myMemberCardIllustration;
    this.pullToRefreshGroupDashboard = pullToRefreshGroupDashboard;
    this.recentAssessmentNumbers = recentAssessmentNumbers;
    this.symptomsTrackingCard = symptomsTrackingCard;
    this.symptomsTrackingLayout = symptomsTrackingLayout;
    this.tenMinWalkCard = tenMinWalkCard;
    this.tenMinWalkLayout = tenMinWalkLayout;
    this.toolbar = toolbar;
    this.tvAddBaselineDoTaskNow = tvAddBaselineDoTaskNow;
    this.tvAddMemberContinue = tvAddMemberContinue;
    this.tvAllPlayers = tvAllPlayers;
    this.tvAssignSubscriptionContinue = tvAssignSubscriptionContinue;
    this.tvBrainGames = tvBrainGames;
    this.tvBrainGamesDesc = tvBrainGamesDesc;
    this.tvBuySubscriptionContinue = tvBuySubscriptionContinue;
    this.tvCloseInjury = tvCloseInjury;
    this.tvCloseInjuryDesc = tvCloseInjuryDesc;
    this.tvCognitiveScreen = tvCognitiveScreen;
    this.tvCognitiveScreenDesc = tvCognitiveScreenDesc;
    this.tvCurrentPerson = tvCurrentPerson;
    this.tvCurrentPersonDesc = tvCurrentPersonDesc;
    this.tvDoTaskNow = tvDoTaskNow;
    this.tvJoinGroupContinue = tvJoinGroupContinue;
    this.tvLinkAccountContinue = tvLinkAccountContinue;
    this.tvMyGroupsContinue = tvMyGroupsContinue;
    this.tvMyMemberContinue = tvMyMemberContinue;
    this.tvSymptomTracking = tvSymptomTracking;
    this.tvSymptomTrackingDesc = tvSymptomTrackingDesc;
    this.tvTabGroup = tvTabGroup;
    this.tvTenMinWalk = tvTenMinWalk;
    this.tvTenMinWalkDesc = tvTenMinWalkDesc;
    this.viewAboveGeneralAdvice = viewAboveGeneralAdvice;
    this.viewAboveGroupPersonalAdvice = viewAboveGroupPersonalAdvice;
    // Last assignment; after this point the binding holds every view reference it will ever have.
    this.viewcentered = viewcentered;
  }

  /**
   * Convenience entry point for inflating with a parent; it only adds the default component and
   * forwards all other arguments unchanged.
   */
  @NonNull
  public static DashboardContentGroupVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set with
    // DataBindingUtil.setDefaultComponent, and it may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DashboardContentGroupVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root supplies layout params for the inflated views; when
    // attachToRoot is true the hierarchy is also added to root. A null root with attachToRoot
    // false yields a detached view without parent params.
    return ViewDataBinding.<DashboardContentGroupVersionBinding>inflateInternal(inflater, R.layout.dashboard_content_group_version, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, for callers that will place binding.getRoot() into a container
   * themselves.
   */
  @NonNull
  public static DashboardContentGroupVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload below, which fixes root to null and attachToRoot to
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DashboardContentGroupVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means the returned root is never attached and carries no layout
    // params from a parent; the caller must add it somewhere to display it.
    return ViewDataBinding.<DashboardContentGroupVersionBinding>inflateInternal(inflater, R.layout.dashboard_content_group_version, null, false, component);
  }

  /**
   * For a view hierarchy already inflated from the dashboard_content_group_version layout, for
   * example one created elsewhere; no inflation happens on this path.
   */
  public static DashboardContentGroupVersionBinding bind(@NonNull View view) {
    // Same pattern as the inflate overloads: the default component is filled in and the deprecated
    // two-argument bind does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DashboardContentGroupVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind is called with this layout id and its result is cast to this class;
    // the cast holds only when the view was inflated from that same layout.
    return (DashboardContentGroupVersionBinding)bind(component, view, R.layout.dashboard_content_group_version);
  }
}
