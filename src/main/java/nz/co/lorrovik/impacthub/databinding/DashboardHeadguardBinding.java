/*
 * Gives typed access to twenty-three views of the headguard dashboard layout: containers,
 * illustrations, the drawer, a pull-to-refresh wrapper, a list and many text views. Instances come
 * from inflating that layout or from attaching to a view already inflated from it. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * overload that takes one. A subclass must locate every view and pass it to the protected
 * constructor, which stores each in a final field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

@SuppressWarnings("unchecked")
public abstract class DashboardHeadguardBinding extends ViewDataBinding {
    /**
     * Held as a plain View, so anything beyond View methods needs a cast. The same holds for
     * toolbar.
     */
    @NonNull
    public final View bottomContainer;

    @NonNull
    public final RelativeLayout containerAddABaseline;

    @NonNull
    public final RelativeLayout containerConcussionAdvice;

    @NonNull
    public final RelativeLayout containerPickTask;

    @NonNull
    public final RelativeLayout containerQuickLinks;

    @NonNull
    public final RelativeLayout containerTasks;

    @NonNull
    public final RelativeLayout containerTopView;

    @NonNull
    public final ImageView dashboardGroupVersionAddBaselineIllustration;

    @NonNull
    public final ImageView dashboardGroupVersionPickTaskIllustration;

    /**
     * Typed as DrawerLayout, so callers can open or close drawers on it without a cast.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Held as a LinearLayout rather than a ViewGroup, so its specific layout methods are reachable
     * directly.
     */
    @NonNull
    public final LinearLayout leftDrawer;

    /**
     * Typed as SwipeRefreshLayout, so callers can set its refresh listener and refreshing state
     * directly.
     */
    @NonNull
    public final SwipeRefreshLayout pullToRefreshGroupDashboard;

    /**
     * Typed as RecyclerView, so an adapter and layout manager can be attached without a cast.
     */
    @NonNull
    public final RecyclerView rcConcussionAdvice;

    @NonNull
    public final View toolbar;

    @NonNull
    public final RegularTextView tvConcussionAdviceHelp;

    @NonNull
    public final RegularTextView tvGettingStarted;

    @NonNull
    public final RegularTextView tvHello;

    @NonNull
    public final RegularTextView tvManageYourAccount;

    @NonNull
    public final RegularTextView tvMyMembers;

    @NonNull
    public final RegularTextView tvName;

    @NonNull
    public final RegularTextView tvQuickLinks;

    @NonNull
    public final RegularTextView tvTasks;

    @NonNull
    public final RegularTextView tvUsingCsx;

    /**
     * The views arrive in field-name order, and a subclass must pass them in exactly this order.
     * Many share the RegularTextView or RelativeLayout type, so a swapped pair would still compile
     * and bind the wrong view.
     */
    protected DashboardHeadguardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomContainer, RelativeLayout containerAddABaseline,
            RelativeLayout containerConcussionAdvice, RelativeLayout containerPickTask,
            RelativeLayout containerQuickLinks, RelativeLayout containerTasks,
            RelativeLayout containerTopView, ImageView dashboardGroupVersionAddBaselineIllustration,
            ImageView dashboardGroupVersionPickTaskIllustration, DrawerLayout drawerLayout,
            LinearLayout leftDrawer, SwipeRefreshLayout pullToRefreshGroupDashboard,
            RecyclerView rcConcussionAdvice, View toolbar, RegularTextView tvConcussionAdviceHelp,
            RegularTextView tvGettingStarted, RegularTextView tvHello,
            RegularTextView tvManageYourAccount, RegularTextView tvMyMembers,
            RegularTextView tvName, RegularTextView tvQuickLinks, RegularTextView tvTasks,
            RegularTextView tvUsingCsx) {
        // The parent constructor runs first with the component, root and observed-field count,
        // then each view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.containerAddABaseline = containerAddABaseline;
        this.containerConcussionAdvice = containerConcussionAdvice;
        this.containerPickTask = containerPickTask;
        this.containerQuickLinks = containerQuickLinks;
        this.containerTasks = containerTasks;
        this.containerTopView = containerTopView;
        this.dashboardGroupVersionAddBaselineIllustration = dashboardGroupVersionAddBaselineIllustration;
        this.dashboardGroupVersionPickTaskIllustration = dashboardGroupVersionPickTaskIllustration;
        this.drawerLayout = drawerLayout;
        this.leftDrawer = leftDrawer;
        this.pullToRefreshGroupDashboard = pullToRefreshGroupDashboard;
        this.rcConcussionAdvice = rcConcussionAdvice;
        this.toolbar = toolbar;
        this.tvConcussionAdviceHelp = tvConcussionAdviceHelp;
        this.tvGettingStarted = tvGettingStarted;
        this.tvHello = tvHello;
        this.tvManageYourAccount = tvManageYourAccount;
        this.tvMyMembers = tvMyMembers;
        this.tvName = tvName;
        this.tvQuickLinks = tvQuickLinks;
        this.tvTasks = tvTasks;
        this.tvUsingCsx = tvUsingCsx;
    }

    @NonNull
    public static DashboardHeadguardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, the usual entry point when no custom component is
        // in use.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardHeadguardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the headguard layout under root. With attachToRoot false, root only supplies
        // layout parameters and the view is not added.
        return ViewDataBinding.<DashboardHeadguardBinding>inflateInternal(inflater, R.layout.dashboard_headguard, root, attachToRoot, component);
    }

    @NonNull
    public static DashboardHeadguardBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the no-parent overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardHeadguardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and no attaching, so the returned root view is detached until the
        // caller adds it.
        return ViewDataBinding.<DashboardHeadguardBinding>inflateInternal(inflater, R.layout.dashboard_headguard, null, false, component);
    }

    public static DashboardHeadguardBinding bind(@NonNull View view) {
        // Forwards with the default component to the lookup keyed by this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardHeadguardBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by this layout id, and its result is cast down to this type. That
        // only fits a view inflated from this same layout.
        return (DashboardHeadguardBinding) bind(component, view, R.layout.dashboard_headguard);
    }
}
