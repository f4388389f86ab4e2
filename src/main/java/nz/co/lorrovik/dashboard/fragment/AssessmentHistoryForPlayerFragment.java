/*
 * Shows one player's header (photo and a collapsing title) above a one-page tab pager, and fills
 * that page with the player's assessment history and latest baseline. The player travels in the
 * arguments bundle and is read back in onCreateView, which also creates the runnable that onResume
 * and the sync receiver call. Each refresh starts or restarts two loaders keyed by player id. When
 * a loader finishes, its callback forwards the result through a PostTaskListener to
 * setPlayerHistory or setPlayerBaseline, which hand it to the child pages. The sync receiver is
 * only registered between onResume and onPause, so sync-driven refreshes happen only while the
 * fragment is resumed.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.activities.PlayerInfoActivity;
import nz.co.lorrovik.datasource.image.ImageSyncService;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.task.AssessmentHistoryLoaderTask;
import nz.co.lorrovik.datasource.task.AsyncTaskLoaderBase;
import nz.co.lorrovik.datasource.task.LatestAssessmentOfTypeLoaderTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.model.PlayerData;

/**
 * Hosts a single assessment history tab for one player, loads the player's assessment history and
 * latest baseline, and pushes both results into every AssessmentHistoryFragment this fragment's
 * child fragment manager holds.
 */
public class AssessmentHistoryForPlayerFragment extends Fragment {
    /**
     * Log tag taken from the runtime class name; the sync receiver uses it.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Both loader ids are taken once, when the class is initialised, so every instance uses the
     * same pair; each instance gets its own LoaderManager from LoaderManager.getInstance(this),
     * which keeps the loaders of different instances apart.
     */
    private static final int ASX_HISTORY_LOADER = AsyncTaskLoaderBase.getNewUniqueLoaderId();
    private static final int LATEST_BASELINE_LOADER = AsyncTaskLoaderBase.getNewUniqueLoaderId();

    private TabLayout tabs;
    private ViewPager mViewPager;
    /**
     * Set in onCreateView. The loaders use it as their context, and the avatar click uses it to
     * start the player activity.
     */
    private FragmentActivity mContext;
    private ImageView playerAvatar;
    /**
     * Copied from mPlayerData in onCreateView; GetDataRunnable loads data for this id.
     */
    private int mPlayerId;
    private int mTeamId;

    /**
     * setPlayerData never writes null here, so once a player is stored it is only replaced by
     * another player.
     */
    private PlayerData mPlayerData = null;
    private GetDataRunnable mGetDataRunnable;

    /**
     * A final int with a constant initialiser is a compile-time constant, which is what lets it
     * serve as a case label in the adapter's switch statements.
     */
    private final int HISTORY_TAB_POSITION = 0;
    private static final String ARG_PLAYER_DATA = "playerData";

    /**
     * The player is stored both in the field and in the arguments. A recreated fragment comes back
     * through the no-arg constructor, and onCreateView then restores the player from the
     * arguments.
     */
    public AssessmentHistoryForPlayerFragment(PlayerData mPlayerData) {
        setPlayerData(mPlayerData);
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_PLAYER_DATA, mPlayerData);
        setArguments(arguments);
    }

    /**
     * The form the fragment manager recreates this fragment with; the player comes back from the
     * arguments.
     */
    public AssessmentHistoryForPlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.assessment_history_player_fragment, container, false);

        // Cast to FragmentActivity and kept, because the loader callbacks and the click listener
        // use it after this method returns.
        mContext = (FragmentActivity) getActivity();

        tabs = (TabLayout) rootView.findViewById(R.id.tabs);
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        playerAvatar = rootView.findViewById(R.id.player_avatar);

        tabs.setTabGravity(TabLayout.GRAVITY_CENTER);

        // The pager is given this fragment's child fragment manager, so the history page is a child
        // of this fragment; this is why setPlayerHistory and setPlayerBaseline search that manager
        // for it.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // setupWithViewPager creates the tabs from the adapter's getCount and getPageTitle, which
        // here gives one tab titled tab_assessment_history.
        tabs.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The runnable is created here, so onResume and the sync receiver can only run it once a
        // view has been created.
        mGetDataRunnable = new GetDataRunnable();
        // requireArguments throws if no arguments were set. If the bundle has no player,
        // setPlayerData keeps the current value, and the next line needs a non-null player.
        setPlayerData((PlayerData) requireArguments().getSerializable(ARG_PLAYER_DATA));
        mPlayerId = mPlayerData.playerId;
        mTeamId = mPlayerData.teamId;

        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.main_collapsing);
        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.main_appbar);

        // scrollRange is read once, on the first callback, and then kept. Example: with a range of
        // 300 and an offset of -120, the sum is 180, which is zero or more, so the title shows the
        // player's name. The title is blanked to a single space only on the first callback after
        // the sum turns negative; isShow tracks which title was last set.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset >= 0) {
                    collapsingToolbarLayout.setTitle(getPlayerName());
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });

        // Loads the player's photo into the avatar and passes default_player as the default image.
        ImageSyncService.loadImage(mPlayerData.photo,
                playerAvatar,
                R.drawable.default_player);

        // Tapping the photo opens PlayerInfoActivity for the player id copied above.
        playerAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayerEditActivity(mContext, mPlayerId);
            }
        });

        return rootView;
    }
    private PostTaskListener<Assessment> latestBaselinePostTaskListener = new PostTaskListener<Assessment>() {
        @Override
        public void onPostTask(Assessment latestBaseline) {
            setPlayerBaseline(latestBaseline);
        }
    };

    private PostTaskListener<List<Assessment>> assessmentHistoryPostTaskListener = new PostTaskListener<List<Assessment>>() {
        @Override
        public void onPostTask(List<Assessment> playerAssessmentHistory) {
            setPlayerHistory(playerAssessmentHistory);
        }
    };

    /**
     * The bundle passed to onCreateLoader is the one given to initLoader or restartLoader, so it
     * carries the player id under OPERATION_LOADER_PLAYER_ID. The loader is also given the
     * baseline assessment types to search.
     */
    LoaderManager.LoaderCallbacks<Assessment> latestBaselineLoaderTaskListener = new LoaderManager.LoaderCallbacks<Assessment>() {
        @Override
        public Loader<Assessment> onCreateLoader(int id, Bundle bundle) {
            // This is called when a new Loader needs to be created.
            return new LatestAssessmentOfTypeLoaderTask(mContext, bundle, AssessmentType.getBaselineTypes());
        }

        @Override
        public void onLoadFinished(Loader<Assessment> loader, Assessment assessment) {
            // The finished result goes through the PostTaskListener to setPlayerBaseline.
            latestBaselinePostTaskListener.onPostTask(assessment);
        }

        @Override
        public void onLoaderReset(Loader<Assessment> loader) {
        }
    };

    /**
     * Same flow as the baseline callbacks, but the loader returns the player's whole assessment
     * list and needs no type filter.
     */
    LoaderManager.LoaderCallbacks<List<Assessment>> assessmentHistoryLoaderTaskListener = new LoaderManager.LoaderCallbacks<List<Assessment>>() {
        @Override
        public Loader<List<Assessment>> onCreateLoader(int id, Bundle bundle) {
            // This is called when a new Loader needs to be created.
            return new AssessmentHistoryLoaderTask(mContext, bundle);
        }

        @Override
        public void onLoadFinished(Loader<List<Assessment>> loader, List<Assessment> list) {
            assessmentHistoryPostTaskListener.onPostTask(list);
        }

        @Override
        public void onLoaderReset(Loader<List<Assessment>> loader) {
        }
    };

    /**
     * On the first call no loader exists, so initLoader creates one. On later calls restartLoader
     * is used, because initLoader on an existing loader keeps the old loader and its old bundle,
     * and would ignore a new player id.
     */
    private void loadLatestBaselineOperation(int playerId) {
        Bundle bundle = new Bundle();
        bundle.putInt("OPERATION_LOADER_PLAYER_ID", playerId);
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        Loader<Assessment> loader = loaderManager.getLoader(LATEST_BASELINE_LOADER);

        if (loader == null) {
            loaderManager.initLoader(LATEST_BASELINE_LOADER, bundle, latestBaselineLoaderTaskListener);
        } else {
            loaderManager.restartLoader(LATEST_BASELINE_LOADER, bundle, latestBaselineLoaderTaskListener);
        }
    }

    /**
     * Uses the same init-or-restart pattern as loadLatestBaselineOperation, under the history
     * loader id.
     */
    private void loadAssessmentHistoryOperation(int playerId) {
        Bundle bundle = new Bundle();
        bundle.putInt("OPERATION_LOADER_PLAYER_ID", playerId);
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        Loader<List<Assessment>> loader = loaderManager.getLoader(ASX_HISTORY_LOADER);

        if (loader == null) {
            loaderManager.initLoader(ASX_HISTORY_LOADER, bundle, assessmentHistoryLoaderTaskListener);
        } else {
            loaderManager.restartLoader(ASX_HISTORY_LOADER, bundle, assessmentHistoryLoaderTaskListener);
        }
    }

    /**
     * Serves a single page. FragmentPagerAdapter looks up an existing page fragment before it
     * calls getItem, so getItem only runs when the child manager has no fragment for that
     * position.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        //getItem is called to instantiate the fragment for the given page.
        @Override
        public Fragment getItem(int position) {

            // Both branches return a fresh AssessmentHistoryFragment, so any position gets the
            // history page.
            switch (position) {
                case HISTORY_TAB_POSITION:
                    return new AssessmentHistoryFragment();
                default:
                    return new AssessmentHistoryFragment();
            }
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // HISTORY_TAB_POSITION falls through to default, so every position gets the same
            // title.
            switch (position) {
                case HISTORY_TAB_POSITION:
                default:
                    return getResources().getString(R.string.tab_assessment_history);
            }
        }
    }

    /**
     * run calls getData directly rather than posting it, so the loaders are started on whatever
     * thread calls run.
     */
    private class GetDataRunnable implements Runnable  {
        @Override
        public void run() {
            getData(mPlayerId);
        }
    }

    private BroadcastReceiver mSyncBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            Log.d(TAG, "got broadcast");

            try {
                // Refresh the ui on sync.
                mGetDataRunnable.run();
            } catch (Exception ex) {

            }
        }
    };

    @Override
    public void onResume() {
    	super.onResume();
        // Registered here and unregistered in onPause, so the receiver and the refresh below run
        // only while the fragment is resumed.
        OfflineSyncService.registerForSyncBroadcast(getContext(), mSyncBroadcastReceiver);
        try {
            // Refresh the ui on resume.
            mGetDataRunnable.run();
        } catch (Exception ex) {
            
        }
    }

    public int getPlayerId() {
        return mPlayerId;
    }

    public int getTeamId() {
        return mTeamId;
    }

    /**
     * Returns an empty string when no player has been set.
     */
    public String getPlayerName() {
        if (mPlayerData != null)
            return mPlayerData.getName();

        return "";
    }

    /**
     * The two loaders run independently, so either result can arrive first, and each one is pushed
     * to the page on its own.
     */
    private void getData(int playerId) {
        loadAssessmentHistoryOperation(playerId);
        loadLatestBaselineOperation(playerId);
    }

    @Override
    public void onPause() {
    	// Unregisters before super.onPause, matching the registration in onResume.
    	OfflineSyncService.unregisterForSyncBroadcast(getContext(), mSyncBroadcastReceiver);
    	super.onPause(); 
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null player is ignored and the current value is kept.
     */
    private void setPlayerData(PlayerData player) {
        if (player == null) return;

        mPlayerData = player;
    }

    /**
     * The activity receives the player id as the int extra "playerId".
     */
    private void openPlayerEditActivity(Context context, int playerId) {
        Intent intent = new Intent(context, PlayerInfoActivity.class);
        intent.putExtra("playerId", playerId);
        context.startActivity(intent);
    }

    private void setPlayerHistory(List<Assessment> playerAssessmentHistory) {
        // Every AssessmentHistoryFragment in this fragment's child fragment manager receives the
        // list.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if(fragment instanceof AssessmentHistoryFragment) {
                ((AssessmentHistoryFragment)fragment).setHistory(playerAssessmentHistory);
            }
        }
    }

    /**
     * Mirrors setPlayerHistory for the baseline. If the child manager holds no history page when
     * the result arrives, nothing receives it.
     */
    private void setPlayerBaseline(Assessment latestBaseline) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if(fragment instanceof AssessmentHistoryFragment) {
                ((AssessmentHistoryFragment)fragment).setPlayerBaseline(latestBaseline);
            }
        }
    }
}
