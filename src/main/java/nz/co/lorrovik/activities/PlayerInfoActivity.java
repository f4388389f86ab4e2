/*
 * Shows one player's details as swipeable tabs: assessment history, an optional return-to-play
 * tab, and an editable profile with a save menu item. onCreate reads the player id and flags from
 * the launching intent, pulls cached player data and protocols from ServerAggregator, and builds
 * the pager. On each resume, and on each sync broadcast while resumed, two loaders fetch the
 * assessment history and the latest baseline assessment; their results are pushed into every
 * attached AssessmentHistoryFragment. Saving may first require answered questions and a consent
 * screen. It then runs a static background task that reaches back to the activity only through a
 * weak reference.
 */
package nz.co.lorrovik.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

import nz.co.lorrovik.ModalProgressView;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.NZRBaselineTermsAndConsentActivity;
import nz.co.lorrovik.dashboard.activity.PlayerEmergencyContactsActivity;
import nz.co.lorrovik.dashboard.activity.PlayerProfileFragmentGeneral;
import nz.co.lorrovik.dashboard.fragment.AssessmentHistoryFragment;
import nz.co.lorrovik.dashboard.fragment.LoggingRTPStageFragment;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.Protocol;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.task.AssessmentHistoryLoaderTask;
import nz.co.lorrovik.datasource.task.AsyncTaskLoaderBase;
import nz.co.lorrovik.datasource.task.LatestAssessmentOfTypeLoaderTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.datasource.task.SubmitPlayerProfileToServerTask;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.widget.AvatarView;

public class PlayerInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();

    /**
     * Intent extra key for the tab to open first; its value is one of the INSTANCE_EXTRA_*
     * constants below, and history is the default.
     */
    public static final String INSTANCE_EXTRA_TAB_POSITION = "INSTANCE_EXTRA_TAB_POSITION";

    private final int MENU_SAVE = 0;
    /**
     * Controls whether the save item is shown. It is set by the page listener and read in
     * onCreateOptionsMenu each time the menu is rebuilt.
     */
    private boolean mShowSaveMenu = false;
    /**
     * True when any protocol of the player's teams is a return-to-play type. It decides the page
     * count, what page 1 holds and the profile tab position.
     */
    private boolean showRtpTab = false;

    /**
     * Logical tab ids passed by callers. INSTANCE_EXTRA_PROFILE is remapped in onCreate because
     * the real profile position depends on showRtpTab.
     */
    public static final int INSTANCE_EXTRA_HISTORY = 0;
    public static final int INSTANCE_EXTRA_RTP     = 1;
    public static final int INSTANCE_EXTRA_PROFILE = 2;

    public static final String OPERATION_LOADER_PLAYER_ID = "OPERATION_LOADER_PLAYER_ID";

    /**
     * Static, so each id is drawn once per process and stays the same across every instance of
     * this activity.
     */
    private static final int ASX_HISTORY_LOADER = AsyncTaskLoaderBase.getNewUniqueLoaderId();
    private static final int LATEST_BASELINE_LOADER = AsyncTaskLoaderBase.getNewUniqueLoaderId();

    public final int HISTORY_TAB_POSITION = 0;
    public final int RETURN_TO_PLAY_TAB_POSITION = 1;
    /**
     * Not final: onCreate decrements it from 2 to 1 when the return-to-play tab is hidden.
     */
    public int PLAYER_PROFILE_TAB_POSITION = 2;
    /**
     * Request code matched in onActivityResult to recognise the consent screen's result.
     */
    private static final int CONSENT_REQUEST = 13;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    private AvatarView playerImageButton;
    private Activity mContext;

    /**
     * Static weak reference to the latest created instance. The static submit task reaches the
     * activity through it without holding it alive.
     */
    private static WeakReference<Activity> mContextRef;

    private GetDataRunnable mGetDataRunnable;

    private PlayerData mPlayerData;
    private Integer mPlayerId;

    private RelativeLayout container_player_profile;

    LoggingRTPStageFragment loggingRTPStageFragment;
    PlayerProfileFragmentGeneral playerProfileFragmentGeneral;
    AssessmentHistoryFragment assessmentHistoryFragment;

    /**
     * Non-null while a save is in flight; saveChanges returns early if one exists and
     * onPostExecute clears it. Being static, it blocks a second save even from a new instance.
     */
    private static SubmitPlayerProfileTask mSubmitPlayerProfileTask = null;
    /**
     * Static so the static submit task can read it. Each onCreate overwrites it from the intent.
     */
    private static Boolean isFromRS2Baseline = false;

    /**
     * Becomes true only after the consent activity returns RESULT_OK; until then saveChanges
     * reroutes baseline saves to the consent screen.
     */
    private boolean hasNZRLegalAcceptance = false;
    private ProtocolType mProtocolType;

    /**
     * Method references used by the loader callbacks, so the finished results go to
     * setPlayerHistory and setPlayerBaseline.
     */
    private final PostTaskListener<List<Assessment>> assessmentHistoryPostTaskListener = this::setPlayerHistory;
    private final PostTaskListener<Assessment> latestBaselinePostTaskListener = this::setPlayerBaseline;

    private final LoaderManager.LoaderCallbacks<List<Assessment>> assessmentHistoryLoaderTaskListener =
            new LoaderManager.LoaderCallbacks<List<Assessment>>() {

                @Override
                public Loader<List<Assessment>> onCreateLoader( int id, final Bundle args ) {
                    // args is the bundle built in loadAssessmentHistoryOperation, carrying the
                    // player id under OPERATION_LOADER_PLAYER_ID.
                    return new AssessmentHistoryLoaderTask( mContext, args);
                }

                @Override
                public void onLoadFinished( Loader<List<Assessment>> loader, List<Assessment> data ) {
                    assessmentHistoryPostTaskListener.onPostTask(data);
                }

                @Override
                public void onLoaderReset(Loader<List<Assessment>> loader) { }
            };

    private final LoaderManager.LoaderCallbacks<Assessment> latestBaselineLoaderTask =
        new LoaderManager.LoaderCallbacks<Assessment>() {

            @Override
            public Loader<Assessment> onCreateLoader( int id, final Bundle args ) {
                // Same player-id bundle; the loader is restricted to the baseline assessment
                // types.
                return new LatestAssessmentOfTypeLoaderTask( mContext, args, AssessmentType.getBaselineTypes());
            }

            @Override
            public void onLoadFinished( Loader<Assessment> loader, Assessment data ) {
                latestBaselinePostTaskListener.onPostTask(data);

            }

            @Override
            public void onLoaderReset(Loader<Assessment> loader) { }
        };

    ProgressDialog mProgressDialog;

    /**
     * Built at field initialisation. Its page count and contents read showRtpTab and the fragment
     * fields at the time the pager asks.
     */
    private final SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter( getSupportFragmentManager());

    /**
     * Starts both loads for the given player; each result arrives independently through its own
     * callback.
     */
    private void getData(final int playerID) {
        loadAssessmentHistoryOperation(playerID);
        loadLatestBaselineOperation(playerID);
    }

    private void loadAssessmentHistoryOperation( int playerID ) {
        final Bundle bundle = new Bundle();
        bundle.putInt( OPERATION_LOADER_PLAYER_ID, playerID );
        final LoaderManager loaderManager = LoaderManager.getInstance( this );
        final Loader<List<Assessment>> loader = loaderManager.getLoader( ASX_HISTORY_LOADER );
        // initLoader would reuse an existing loader and its old data. An existing loader is
        // therefore restarted, so every reload runs again with the fresh bundle.
        if (loader == null) {
            loaderManager.initLoader( ASX_HISTORY_LOADER, bundle, assessmentHistoryLoaderTaskListener );
        } else {
            loaderManager.restartLoader( ASX_HISTORY_LOADER, bundle, assessmentHistoryLoaderTaskListener );
        }
    }

    private void loadLatestBaselineOperation( int playerID ) {
        final Bundle bundle = new Bundle();
        bundle.putInt( OPERATION_LOADER_PLAYER_ID, playerID );
        final LoaderManager loaderManager = LoaderManager.getInstance( this );
        final Loader<Assessment> loader = loaderManager.getLoader( LATEST_BASELINE_LOADER );
        if (loader == null) {
            loaderManager.initLoader( LATEST_BASELINE_LOADER, bundle, latestBaselineLoaderTask );
        } else {
            loaderManager.restartLoader( LATEST_BASELINE_LOADER, bundle, latestBaselineLoaderTask );
        }
    }


    /**
     * Each call with true builds a new dialog and keeps only the newest one; false dismisses that
     * newest dialog, if any.
     */
    public void showProgress(final boolean show) {
        if (show) {
            mProgressDialog = new ProgressDialog(this,
                    R.style.AppTheme_Dark_Dialog);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage( getResources().getString(R.string.player_profile_submit_saving) );
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }


    private void setPlayerData( PlayerData data) {
        try {
            mPlayerData = data;
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }


    /**
     * Entry point for the save menu item. It validates, then gates on consent, then prevents a
     * second save while one is in flight, and only then submits.
     */
    public void saveChanges(){
        // The baseline flow needs every medical question answered and consent given. The consent
        // screen is reopened until it returns RESULT_OK.
        if (isFromRS2Baseline){
            if (!validateAnswer()){
                showMissingFieldsDialog();
                return;
            } else if (!hasNZRLegalAcceptance){
                startNZRTermsCheck();
                return;
            }
        }

        // A task still running from an earlier tap, or from another instance of this activity,
        // stops this save silently.
        if (null != mSubmitPlayerProfileTask) {
            return;
        }

        // Refreshes the header from mPlayerData before the same object is handed to the submit
        // task.
        populatePlayerData();
        mSubmitPlayerProfileTask = new SubmitPlayerProfileTask( mPlayerData, postSavedRunnable, finishRunnable );
        mSubmitPlayerProfileTask.execute();
        // Schedules finish() 500 ms after the task starts, independent of the task's outcome; the
        // task's own callbacks then use mContextRef.
        finishRunnable.run();
    }

    /**
     * True only when player data exists and all seven answer fields are non-null; any null answer
     * fails the save with the missing-fields dialog.
     */
    private boolean validateAnswer(){
        return mPlayerData != null
                && mPlayerData.hospitalizedForHeadInjuryAnswer != null && mPlayerData.diagnosedHeadachesMigrainesAnswer != null
                && mPlayerData.diagnosedLearningDisorderDyslexiaAnswer != null && mPlayerData.diagnosedDepressionAnxietyPsycDisorderAnswer != null
                && mPlayerData.diagnosedAddOrAdhdAnswer != null && mPlayerData.diagnosedOrTreatedForChronicPainSyndromeAnswer != null
                && mPlayerData.anyAntiCoagulantsAnswer != null;
    }

    public void showMissingFieldsDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.player_profile_submit_fail)
                .setMessage(R.string.player_profile_missing_fields)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Any other request code, or a cancelled consent screen, leaves the flag unchanged.
        if ((requestCode == CONSENT_REQUEST) && (resultCode == Activity.RESULT_OK)) {
            hasNZRLegalAcceptance = true;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Register to receive sync broadcasts and reload the player's data.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only between onResume and onPause, so sync broadcasts trigger
        // reloads only while this screen is in the foreground.
        OfflineSyncService.registerForSyncBroadcast( mContext, mSyncBroadcastReceiver);

        try {
            // The runnable is created in onCreate, which always runs before onResume; any
            // exception from the reload is swallowed. It is posted to the pager so it runs once
            // the pager has laid out its pages: results reach only fragments already attached.
            findViewById(R.id.viewPager).post(mGetDataRunnable);
        } catch (Exception e){
        }
    }


    /**
     * Disable reception of broadcasts when paused.
     */
    @Override
    public void onPause() {
        // Unregistered before super.onPause, which mirrors the registration made after
        // super.onResume.
        OfflineSyncService.unregisterForSyncBroadcast( mContext,mSyncBroadcastReceiver);
        super.onPause();
    }



    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        mContext = this;
        setContentView( R.layout.activity_player_profile_tabbed);

        final Toolbar toolbar = (Toolbar) findViewById( R.id.base_tool_bar);
        if (toolbar != null) {
            setSupportActionBar( toolbar);
            if (null != getSupportActionBar()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled( true);
                getSupportActionBar().setHomeButtonEnabled( true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                final Drawable upArrow = getResources().getDrawable( R.drawable.ic_left_arrow);
                upArrow.setColorFilter( getResources().getColor( R.color.black_oil), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator( upArrow);
            }
        }

        // Refreshed on every create, so the static task always resolves to the newest instance.
        mContextRef = new WeakReference<>(this);

        mGetDataRunnable = new GetDataRunnable();

        final Intent intent = getIntent();
        // A missing extra yields player id 0, which is then used for the cache lookups and the
        // loaders.
        mPlayerId = intent.getIntExtra( "playerId", 0);
        final int tabPosition = intent.getIntExtra( INSTANCE_EXTRA_TAB_POSITION, INSTANCE_EXTRA_HISTORY);
        // This also resets the static flag for a normal launch, so a previous baseline launch does
        // not leak into this one.
        isFromRS2Baseline = intent.getBooleanExtra( "isFromRS2Baseline", false);
        mProtocolType = (ProtocolType) intent.getSerializableExtra( "ProtocolType");

        // Without an aggregator, showRtpTab stays false and mPlayerData stays null, so the header
        // is not populated and the RTP tab is hidden.
        final ServerAggregator serverAggregator = ServerAggregator.get();
        if( null != serverAggregator ) {
            final PlayerData data = serverAggregator.getPlayerData( mPlayerId, true);
            if( null != data ) {
                setPlayerData( data);
            }

            final Set<Protocol> protocols = serverAggregator.getProtocolsByTeamIds( serverAggregator.getTeamsByPlayer( mPlayerId));
            // The first return-to-play protocol found is enough; the loop stops there.
            showRtpTab = false;
            for( Protocol p : protocols){
                if (ProtocolType.isRTPProtocolType( p.protocolType)) {
                    showRtpTab = true;
                    break;
                }
            }
        }

        // For example, with no RTP protocol the pager has two pages, history at 0 and profile at
        // 1, so the profile position drops from 2 to 1.
        if (!showRtpTab)
            PLAYER_PROFILE_TAB_POSITION--;

        final TabLayout tabLayout = findViewById( R.id.tabs);
        final ViewPager viewPager = findViewById( R.id.viewPager);
        tabLayout.setTabGravity( TabLayout.GRAVITY_CENTER);

        viewPager.setAdapter( mSectionsPagerAdapter);
        tabLayout.setupWithViewPager( viewPager);
        // A limit of 3 keeps every page (at most three) alive, so the fragments stay attached for
        // the history and baseline pushes.
        viewPager.setOffscreenPageLimit( 3);

        // Registered before the initial tab is selected, so opening straight on the profile tab
        // fires onPageSelected and shows the save item. Opening on tab 0 fires nothing, and the
        // item stays hidden.
        viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected( int position) {
                mShowSaveMenu = (position == PLAYER_PROFILE_TAB_POSITION);
                invalidateOptionsMenu();
            }

            @Override public void onPageScrollStateChanged( int state) { }
        });
        // The profile tab position extra maps to the shifted profile position when the RTP tab
        // is hidden.
        final int selectedTab = (tabPosition == INSTANCE_EXTRA_PROFILE) ? PLAYER_PROFILE_TAB_POSITION : tabPosition;
        // For example, a profile request without the RTP tab selects position 1, while a request
        // for 1 selects page 1 either way.
        tabLayout.getTabAt( selectedTab).select();

        initViews();
        populatePlayerData();

        // A baseline launch opens the consent screen at once. Its result arrives through
        // onActivityResult before any save.
        if (isFromRS2Baseline){
            startNZRTermsCheck();
        }
    }

    /**
     * Passes along the player id, baseline flag and protocol type; the result comes back under
     * CONSENT_REQUEST.
     */
    private void startNZRTermsCheck(){
        Intent intent = new Intent( getApplicationContext(), NZRBaselineTermsAndConsentActivity.class);
        intent.putExtra("playerId", mPlayerId);
        intent.putExtra("isFromRS2Baseline", true);
        intent.putExtra("ProtocolType", mProtocolType);
        startActivityForResult(intent, CONSENT_REQUEST);
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        // The menu is rebuilt from scratch on each invalidateOptionsMenu call, so the save item is
        // never added twice.
        menu.clear();

        final int order = Menu.NONE;
        final MenuItem item0 = menu.add( Menu.NONE, MENU_SAVE, order, getString( R.string.player_profile_save));
        item0.setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Visibility follows the current page: shown only when the profile tab is selected.
        menu.findItem( MENU_SAVE).setVisible( mShowSaveMenu);

        super.onCreateOptionsMenu( menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // Save falls through to super after starting the save; home finishes the activity and
        // consumes the event.
        switch( item.getItemId()) {
            case MENU_SAVE: {
                saveChanges();
                break;
            }

            case android.R.id.home: {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected( item);
    }


    /**
     * Must run before populatePlayerData, which uses appBarLayout and playerImageButton.
     */
    private void initViews() {
        collapsingToolbarLayout = findViewById(R.id.main_collapsing);
        collapsingToolbarLayout.setExpandedTitleTextAppearance( R.style.collapsingToolbarLayoutTitleColor );
        collapsingToolbarLayout.setCollapsedTitleTextAppearance( R.style.collapsingToolbarLayoutTitleColor );
        appBarLayout = findViewById(R.id.main_appbar);

        container_player_profile = findViewById(R.id.container_player_profile);
        playerImageButton = findViewById(R.id.player_avatar);

        container_player_profile.setOnClickListener(this);
    }


    /**
     * A null mPlayerData, for example when the cache had no entry, leaves the header untouched.
     */
    private void populatePlayerData(){
        if (mPlayerData == null){
            return;
        }

        if (playerImageButton != null){
            playerImageButton.setText(mPlayerData.getName());
        }
        // A new listener is registered on every call; each one reads mPlayerData when an offset
        // change happens.
        appBarLayout.addOnOffsetChangedListener( new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged( AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback and cached; -1 marks it as
                // not yet read.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset >= 0) {
                    collapsingToolbarLayout.setTitle( mPlayerData.getName());
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }


    /**
     * Runs on a successful submit; it uses the application context, so the toast can still show
     * after this activity is gone.
     */
    Runnable postSavedRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(getApplicationContext(), getString( R.string.player_profile_submit_success), Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Posts to a Handler on the calling thread, so finish() runs 500 ms later.
     */
    Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlayerInfoActivity.this.finish();
                }
            }, 500);



        }
    };


    /**
     * Static nested class, so it holds no implicit reference to the activity. It reaches the
     * activity through mContextRef and receives its callbacks as runnables.
     */
    private static class SubmitPlayerProfileTask extends SubmitPlayerProfileToServerTask {

        /**
         * Created when the task is constructed, from the static weak reference as it stands at
         * that moment.
         */
        ModalProgressView progressView = new ModalProgressView( mContextRef);

        Runnable postSavedRunnable;
        Runnable finishRunnable;
        PlayerData playerData;

        SubmitPlayerProfileTask(PlayerData playerData, Runnable postSavedRunnable, Runnable finishRunnable) {
            super(playerData);
            this.postSavedRunnable = postSavedRunnable;
            this.finishRunnable = finishRunnable;
            this.playerData = playerData;
        }

        @Override
        protected void onPreExecute() {
            // Shows the modal progress view on the instance held by mContextRef before the
            // background work starts.
            this.progressView.show( mContextRef.get());
            this.progressView.setText(R.string.player_profile_submit_saving);
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Cleared first, on both success and failure, so a later saveChanges can submit again.
            mSubmitPlayerProfileTask = null;

            // On success the toast shows at once, while the progress view stays up for another 900
            // ms.
            if (success) {

                postSavedRunnable.run();

                Handler handler = new Handler();
                // After 900 ms the progress view is hidden; for a baseline flow the emergency
                // contacts screen opens next, with the same player id.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        progressView.hide(mContextRef.get());
                        if (isFromRS2Baseline){
                            Intent intent = new Intent( mContextRef.get(), PlayerEmergencyContactsActivity.class);
                            intent.putExtra("playerId", playerData.playerId);
                            intent.putExtra("isFromRS2Baseline", true);
                            mContextRef.get().startActivity(intent);
                        }
                    }
                }, 900);

            } else {
                // On failure the progress view is hidden at once, and the failure toast appears
                // only if the weak reference still resolves.
                this.progressView.hide(mContextRef.get());
                if (mContextRef.get() != null) {
                    Toast.makeText(mContextRef.get(), R.string.player_profile_submit_fail, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Shared by onResume and the sync receiver. Each run reloads with the current mPlayerId.
     */
    private class GetDataRunnable implements Runnable {
        @Override
        public void run() {
            getData(PlayerInfoActivity.this.mPlayerId);
        }
    }

    /**
     * Delivers the history to every attached AssessmentHistoryFragment; when none is attached yet,
     * the result is dropped.
     */
    private void setPlayerHistory(List<Assessment> data) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AssessmentHistoryFragment) {
                ((AssessmentHistoryFragment) fragment).setHistory(data);
            }
        }
    }

    private void setPlayerBaseline(Assessment assessment) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AssessmentHistoryFragment) {
                ((AssessmentHistoryFragment) fragment).setPlayerBaseline(assessment);
            }
        }
    }

    /**
     * Page 0 is always history. Page 1 is return-to-play when showRtpTab is true, otherwise the
     * profile page, and any higher position is the profile page.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // For example, three pages with the RTP tab and two without; this must agree with
            // PLAYER_PROFILE_TAB_POSITION.
            return showRtpTab ? 3 : 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case HISTORY_TAB_POSITION:
                    return new AssessmentHistoryFragment();

                // The RTP fragment is reused when it already exists. It receives fresh arguments
                // naming the player, the fit-for-return assessment type and the CSX protocol.
                case RETURN_TO_PLAY_TAB_POSITION:
                    if (showRtpTab) {
                        if (loggingRTPStageFragment == null)
                            loggingRTPStageFragment = new LoggingRTPStageFragment();

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dashboard_selected_player", mPlayerData);
                        bundle.putSerializable("AssessmentType", AssessmentType.AM_FIT_FOR_GRTP);
                        bundle.putSerializable("ProtocolType", ProtocolType.CSX);
                        loggingRTPStageFragment.setArguments(bundle);
                        return loggingRTPStageFragment;
                    } else {
                        if (playerProfileFragmentGeneral != null) {
                            playerProfileFragmentGeneral.setPlayerData(mPlayerData);
                        } else {
                            playerProfileFragmentGeneral = new PlayerProfileFragmentGeneral();
                            playerProfileFragmentGeneral.setPlayerData(mPlayerData);
                        }
                        return playerProfileFragmentGeneral;
                    }

                // The profile fragment is created once and reused; each request refreshes its
                // player data.
                default:
                    if (playerProfileFragmentGeneral != null) {
                        playerProfileFragmentGeneral.setPlayerData(mPlayerData);
                    } else {
                        playerProfileFragmentGeneral = new PlayerProfileFragmentGeneral();
                        playerProfileFragmentGeneral.setPlayerData(mPlayerData);
                    }
                    return playerProfileFragmentGeneral;

            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case HISTORY_TAB_POSITION:
                    return getResources().getString(R.string.tab_assessment_history);

                // Without the RTP tab this case falls through to default, so page 1 is titled as
                // the profile.
                case RETURN_TO_PLAY_TAB_POSITION:
                    if (showRtpTab) {
                        return getResources().getString(R.string.tab_return_to_play);
                    }
                default:
                    return getResources().getString(R.string.tab_player_profile);
            }
        }
    }

    /**
     * Reloads the history and baseline whenever the offline sync service broadcasts. It is live
     * only while the activity is resumed.
     */
    private final BroadcastReceiver mSyncBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive( Context context, Intent intent)
        {
            Log.d( TAG, "got broadcast");
            try {
                // Runs the reload directly in onReceive rather than posting it; any exception is
                // swallowed.
                mGetDataRunnable.run();
            } catch (Exception e){
            }
        }
    };
}
