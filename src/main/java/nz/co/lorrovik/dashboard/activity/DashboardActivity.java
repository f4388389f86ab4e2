package nz.co.lorrovik.dashboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.BaseActivity;
import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.fragment.DashboardBaselinesFragment;
import nz.co.lorrovik.dashboard.fragment.DashboardMembersFragment;
import nz.co.lorrovik.dashboard.fragment.DashboardMoreFragment;
import nz.co.lorrovik.dashboard.fragment.DashboardOutOfPlayFragment;
import nz.co.lorrovik.enums.ClearedToRtpResult;
import nz.co.lorrovik.impacthub.databinding.ActivityDashboardBinding;
import nz.co.lorrovik.model.PlayerData;

/**
 * The main dashboard of institutional users, opened after the first data pull and from the
 * assessment PDF notification.
 *
 * <p>Its tabs are the players list, the out-of-play list, the baselines list (the tab the
 * dashboard's "pick assessment" actions select) and the "more" settings. Each tab is a fragment
 * shown in R.id.main_container; screens opened over a tab (team selection, a player's history) are
 * added to the same container on the back stack. The drawer is the one of {@link BaseActivity}.
 */
public class DashboardActivity extends BaseActivity {

    private static final String TAG = "DashboardActivity";

    private static final String TAG_TAB_PLAYERS = "dashboard_tab_players";
    private static final String TAG_TAB_OUT_OF_PLAY = "dashboard_tab_out_of_play";
    private static final String TAG_TAB_BASELINES = "dashboard_tab_baselines";
    private static final String TAG_TAB_MORE = "dashboard_tab_more";

    /**
     * These indices must agree with the order of addTab in setUpTabs and the order of
     * tabFragments().
     */
    public static final int TAB_PLAYERS = 0;
    public static final int TAB_OUT_OF_PLAY = 1;
    public static final int TAB_ASSESSMENTS = 2;
    public static final int TAB_MORE = 3;

    /**
     * Set by the more tab when it opens team selection over the tabs. Selecting a tab goes by the
     * fragment back stack instead, which every screen opened over the tabs joins.
     */
    public static boolean isShowPlayFragment = false;

    public TabLayout tabs;

    private ActivityDashboardBinding binding;
    private DashboardViewModel mDashboardViewModel;

    private DashboardMembersFragment mDashboardMembersFragment;
    private DashboardOutOfPlayFragment mDashboardOutOfPlayFragment;
    private DashboardBaselinesFragment mDashboardBaselinesFragment;
    private DashboardMoreFragment mDashboardMoreFragment;

    /**
     * Registered in a field initializer, so it is registered before the activity starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> mAssessmentCloseActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    String clearedDate = data.getStringExtra(AssessmentCloseCaseActivity.RESULT_CLOSE_CASE_ASSESSMENT_CLEARED_DATE);
                    ClearedToRtpResult clearedResult = (ClearedToRtpResult) data.getSerializableExtra(
                            AssessmentCloseCaseActivity.RESULT_CLOSE_CASE_ASSESSMENT_CLEARED_RESULT);
                    int teamId = data.getIntExtra(AssessmentCloseCaseActivity.RESULT_CLOSE_CASE_TEAM_ID, 0);
                    PlayerData player = (PlayerData) data.getSerializableExtra(AssessmentCloseCaseActivity.INSTANCE_CURRENT_PLAYER);
                    // The returned player fills in only when the view model holds none; a player
                    // already selected is never replaced.
                    if (mDashboardViewModel.getPlayerData().getValue() == null && player != null) {
                        mDashboardViewModel.setPlayerData(player);
                    }
                    // A team id of 0 means none was chosen.
                    // onResume, which follows the result, reloads the tabs.
                    mDashboardViewModel.closeCase(clearedDate, clearedResult, teamId != 0 ? teamId : null);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mToolbar = binding.toolbar;
        setSupportActionBar(mToolbar);
        mBar = getSupportActionBar();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, mToolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);

        mDashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // LiveData delivers only once the activity is started, so tabs, set later in onCreate by
        // setUpTabs, exists by then. Resetting the flag to false makes each request select the tab
        // once.
        mDashboardViewModel.getShowAssessmentsTab().observe(this, show -> {
            if (show != null && show) {
                tabs.getTabAt(TAB_ASSESSMENTS).select();
                mDashboardViewModel.showAssessmentsTab(false);
            }
        });

        // The reload reads the cache as it stands; the spinner is cleared at once rather than when
        // the sync finishes.
        binding.include.pullToRefreshDashboard.setOnRefreshListener(() -> {
            MainApplication.startFullSync();
            executeLoadDataTask();
            binding.include.pullToRefreshDashboard.setRefreshing(false);
        });

        setUpTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tabs' views exist from here on; returning from an assessment or a player's screen
        // shows what was saved there.
        executeLoadDataTask();
    }

    private void setUpTabs() {
        tabs = binding.getRoot().findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(R.string.dashboard_tab_players));
        tabs.addTab(tabs.newTab().setText(R.string.dashboard_tab_out_of_play));
        tabs.addTab(tabs.newTab().setText(R.string.dashboard_tab_baselines));
        tabs.addTab(tabs.newTab().setText(R.string.dashboard_tab_more));

        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager restores the tab fragments by tag; looking them up
        // keeps a second set from being added on top.
        mDashboardMembersFragment = (DashboardMembersFragment) manager.findFragmentByTag(TAG_TAB_PLAYERS);
        mDashboardOutOfPlayFragment = (DashboardOutOfPlayFragment) manager.findFragmentByTag(TAG_TAB_OUT_OF_PLAY);
        mDashboardBaselinesFragment = (DashboardBaselinesFragment) manager.findFragmentByTag(TAG_TAB_BASELINES);
        mDashboardMoreFragment = (DashboardMoreFragment) manager.findFragmentByTag(TAG_TAB_MORE);

        // The players title stands until a tab with a title of its own is shown.
        setTitle(R.string.dashboard_tab_players, 0);
        // Only the players fragment is checked; all four are added in one commit, so either all
        // exist or none.
        if (mDashboardMembersFragment == null) {
            mDashboardMembersFragment = new DashboardMembersFragment();
            mDashboardOutOfPlayFragment = new DashboardOutOfPlayFragment();
            mDashboardBaselinesFragment = new DashboardBaselinesFragment();
            mDashboardMoreFragment = new DashboardMoreFragment();

            manager.beginTransaction()
                    .add(R.id.main_container, mDashboardMembersFragment, TAG_TAB_PLAYERS)
                    .add(R.id.main_container, mDashboardOutOfPlayFragment, TAG_TAB_OUT_OF_PLAY)
                    .add(R.id.main_container, mDashboardBaselinesFragment, TAG_TAB_BASELINES)
                    .add(R.id.main_container, mDashboardMoreFragment, TAG_TAB_MORE)
                    .hide(mDashboardOutOfPlayFragment)
                    .hide(mDashboardBaselinesFragment)
                    .hide(mDashboardMoreFragment)
                    .commitNow();
            // Without this the hidden tabs would still contribute their option menu items.
            mDashboardOutOfPlayFragment.setMenuVisibility(false);
            mDashboardBaselinesFragment.setMenuVisibility(false);
            mDashboardMoreFragment.setMenuVisibility(false);
        } else {
            // This selection runs before the listener is added, so it does not call showTab and
            // pop screens restored over the tabs.
            List<Fragment> restored = tabFragments();
            for (int i = 0; i < restored.size(); i++) {
                boolean shown = !restored.get(i).isHidden();
                restored.get(i).setMenuVisibility(shown);
                if (shown) {
                    tabs.getTabAt(i).select();
                    setTabTitle(i);
                }
            }
        }

        // Added after the initial selection, so neither the default first tab nor a restored one
        // triggers showTab.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab also runs showTab, which closes any screen opened
                // over it.
                showTab(tab.getPosition());
            }
        });
    }

    private List<Fragment> tabFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mDashboardMembersFragment);
        fragments.add(mDashboardOutOfPlayFragment);
        fragments.add(mDashboardBaselinesFragment);
        fragments.add(mDashboardMoreFragment);
        return fragments;
    }

    /**
     * Shows the fragment of one tab and hides the others, closing first any screen opened over the
     * tabs.
     */
    private void showTab(int position) {
        FragmentManager manager = getSupportFragmentManager();
        // Every back-stack entry is popped immediately, so the show and hide below act on the tab
        // fragments alone, with no screen left in the container.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        List<Fragment> fragments = tabFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // Committed synchronously so menu visibility and the title change with the shown fragment.
        transaction.commitNow();
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setMenuVisibility(i == position);
        }
        setTabTitle(position);
    }

    /**
     * Titles the toolbar for the players, baselines and more tabs; the out-of-play tab keeps the
     * title shown before it.
     */
    private void setTabTitle(int position) {
        if (position == TAB_PLAYERS) {
            setTitle(R.string.dashboard_tab_players, 0);
        } else if (position == TAB_ASSESSMENTS) {
            setTitle(R.string.dashboard_tab_baselines, 0);
        } else if (position == TAB_MORE) {
            setTitle(R.string.dashboard_tab_more, 0);
        }
    }

    public TabLayout getTabs() {
        return tabs;
    }

    public DashboardMembersFragment getDashboardMembersFragment() {
        return mDashboardMembersFragment;
    }

    /**
     * Titles the toolbar for a screen opened over the tabs.
     */
    public void settingsToolBar(String title) {
        if (mBar != null) {
            mBar.setTitle(title);
        }
    }

    /**
     * Titles the toolbar for a tab; a drawable of 0 shows no logo.
     */
    public void setTitle(int titleRes, int drawableRes) {
        if (mBar != null) {
            mBar.setTitle(titleRes);
        }
        if (mToolbar != null) {
            if (drawableRes != 0) {
                mToolbar.setLogo(drawableRes);
            } else {
                mToolbar.setLogo(null);
            }
        }
    }

    /**
     * Reloads the players from the offline cache into every tab: the players list through the view
     * model, the out-of-play and baselines tabs directly.
     */
    public void executeLoadDataTask() {
        mDashboardViewModel.executeLoadDataTask();
        // getValue returns whatever the LiveData holds at this moment; until a load has set it,
        // the two tabs get an empty list.
        List<PlayerData> players = mDashboardViewModel.getAllPlayerData().getValue();
        if (players == null) {
            players = new ArrayList<>();
        }
        List<PlayerData> outOfPlayPlayers = new ArrayList<>();
        for (PlayerData player : players) {
            // Compared against the exact string; a status with other case or spelling is not
            // counted as out of play.
            if ("OUT_OF_PLAY".equals(player.fitForPlayStatus)) {
                outOfPlayPlayers.add(player);
            }
        }
        // setUpTabs creates or restores these in onCreate, so they are non-null whenever onResume
        // calls this.
        mDashboardOutOfPlayFragment.setPlayers(outOfPlayPlayers);
        mDashboardBaselinesFragment.setPlayers(players);
        mDashboardBaselinesFragment.executeLoadDataTask();
    }

    /**
     * Opens the close-case screen for the player selected in the view model; its result closes the
     * case through {@link DashboardViewModel#closeCase}.
     */
    public void openAssessmentCloseCaseActivityForResult() {
        Intent intent = new Intent(this, AssessmentCloseCaseActivity.class);
        PlayerData playerData = mDashboardViewModel.getPlayerData().getValue();
        // With no selected player the screen opens with no player extra.
        if (playerData != null) {
            intent.putExtra(AssessmentCloseCaseActivity.INSTANCE_CURRENT_PLAYER, playerData);
        }
        mAssessmentCloseActivityResultLauncher.launch(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard_app_bar_menu, menu);
        mMenu = menu;
        MenuItem searchItem = menu.findItem(R.id.action_app_bar_search);
        View searchField = searchItem.getActionView();
        // Each time the menu is created, the view model is handed the new search view in place of
        // the old.
        mDashboardViewModel.setSearchField(searchField);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then a screen opened over the tabs, and only then leaves
        // the dashboard.
        if (binding.drawerLayout.isDrawerOpen(binding.navView)) {
            binding.drawerLayout.closeDrawer(binding.navView);
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        Log.d(TAG, "back from the dashboard");
        super.onBackPressed();
    }
}
