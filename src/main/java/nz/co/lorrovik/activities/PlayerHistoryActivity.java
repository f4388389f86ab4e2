/*
 * Shows a player's assessment history in a two-page tabbed pager under a collapsing app bar. The
 * player, team and protocol arrive as intent extras in onCreate. Each time the activity resumes,
 * and on each offline-sync broadcast while it is in the foreground, three parallel background
 * tasks fetch the player's data, their assessment history and their latest baseline assessment.
 * The history and baseline results are pushed into whichever AssessmentHistoryFragment instances
 * are attached and visible at that moment. Fragments are tracked through weak references collected
 * as they attach.
 */
package nz.co.lorrovik.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import legacy.nz.co.csx.player.AssessmentHistoryFragment;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.task.LoadLatestAssessmentOfTypeAsyncTask;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.model.PlayerData;

public class PlayerHistoryActivity extends AppCompatActivity {
	private static final String TAG = "PlayerHistoryActivity";

	/**
	 * Set to true by exitThread after the history or baseline results arrive.
	 */
	private final AtomicBoolean mExitThread = new AtomicBoolean(false);
	private int mPlayerId;
	private String mPlayerName;
	private int mTeamId;
	/**
	 * Once true, later player-data results are ignored, so the first non-null PlayerData wins for
	 * the life of this activity instance.
	 */
	public boolean playerDataFlag = false;

	Context mContext;
	GetDataRunnable mGetDataRunnable;

	private PlayerData mPlayerData = null;

	private TabLayout tabs;
	private ProtocolType mTeamProtocolType;
	private final SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(
			getSupportFragmentManager());

	/**
	 * Filled by onAttachFragment. Weak references let detached fragments be collected without this
	 * list holding them alive.
	 */
	List<WeakReference<Fragment>> fragList = new ArrayList<WeakReference<Fragment>>();

	@Override
	public void onAttachFragment(Fragment fragment) {
		fragList.add(new WeakReference<Fragment>(fragment));
	}

	/**
	 * Skips references whose fragment has been collected and fragments not currently visible, so
	 * results are delivered only to pages on screen.
	 */
	public List<Fragment> getActiveFragments() {
		ArrayList<Fragment> ret = new ArrayList<Fragment>();
		for(WeakReference<Fragment> ref : fragList) {
			Fragment f = ref.get();
			if(f != null) {
				if(f.isVisible()) {
					ret.add(f);
				}
			}
		}
		return ret;
	}

	/* Let other parts of the activity signal that it's time to exit the Thread */
	private void exitThread() { mExitThread.set(true); }

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		setContentView(R.layout.activity_player_history);
		mContext = this;
		super.onCreate(savedInstanceState);

		Toolbar toolbar = (Toolbar) findViewById(R.id.base_tool_bar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
			if (getSupportActionBar() != null) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setHomeButtonEnabled(true);
				getSupportActionBar().setDisplayShowTitleEnabled(false);
				Drawable upArrow = getResources().getDrawable(R.drawable.ic_left_arrow);
				upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
				getSupportActionBar().setHomeAsUpIndicator(upArrow);

			}
		}

		tabs = (TabLayout) findViewById(R.id.tabs);
		final ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
		tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
		pager.setAdapter(mSectionsPagerAdapter);
		tabs.setupWithViewPager(pager);

		//Refresh the options menu when the selected page changes
		pager.addOnPageChangeListener(
				new ViewPager.OnPageChangeListener() {
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
					public void onPageScrollStateChanged(int state) {}
					public void onPageSelected(int position) { invalidateOptionsMenu();	}
				});
		mGetDataRunnable = new GetDataRunnable();

		final Intent intent = getIntent();
		// Missing int extras default to 0.
		mPlayerId = intent.getIntExtra("playerId", 0);
		mPlayerName = intent.getStringExtra("playerName");
		mTeamId = intent.getIntExtra("teamId", 0);
		// Read by GetDataRunnable. If the extra is absent this stays null, and the resulting
		// exception is caught by both callers of run.
		mTeamProtocolType = (ProtocolType)intent.getSerializableExtra("teamProtocol");

		/**
		 * App Bar
		 */

		final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)findViewById(R.id.main_collapsing);

		// verticalOffset is 0 when the bar is fully expanded and grows more negative as it
		// collapses. The range is read once, on the first callback, after layout.
		AppBarLayout appBarLayout = findViewById(R.id.main_appbar);
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			boolean isShow = false;
			int scrollRange = -1;

			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				if (scrollRange == -1) {
					scrollRange = appBarLayout.getTotalScrollRange();
				}
				// With a range of 300 and an offset of -120 the sum is 180, so the title is set to
				// the player's name. The else branch replaces it with a single space only when the
				// sum goes negative after the name was shown.
				if (scrollRange + verticalOffset >= 0) {
					// getPlayerName returns an empty string until player data has loaded.
					collapsingToolbarLayout.setTitle(getPlayerName());
					isShow = true;
				} else if (isShow) {
					collapsingToolbarLayout.setTitle(" ");
					isShow = false;
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the unregister in onPause, so sync broadcasts trigger reloads only while the
		// activity is in the foreground.
		OfflineSyncService.registerForSyncBroadcast(this, mSyncBroadcastReceiver);
		// This runs on the main thread and starts all three background loads each time the
		// activity resumes, once the pager has laid out its pages: results reach only the
		// fragments already shown.
		findViewById(R.id.viewPager).post(() -> {
			try {
				mGetDataRunnable.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The up arrow enabled in onCreate closes this activity instead of navigating to a
			// declared parent.
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	public int getPlayerId() {
		return mPlayerId;
	}

	public int getTeamId() {
		return mTeamId;
	}

	public String getPlayerName() {
		if (mPlayerData != null) {
			return mPlayerData.getName();
		} else {
			return "";
		}
	}

	/**
	 * Fetches PlayerData for the id in params[0] and returns null when no ServerAggregator is
	 * available. onPostExecute runs on the main thread.
	 */
	private class LoadPlayerDataAsyncTask extends AsyncTask<Integer, Void, PlayerData > {

		@Override
		protected void onPreExecute() { }

		@Override
		protected PlayerData doInBackground(Integer... params) {
			ServerAggregator serverAggregator = ServerAggregator.get();
			if (serverAggregator != null) {
				return serverAggregator.getPlayerData(params[0], true);
			}
			return null;
		}

		@Override
		protected void onPostExecute(PlayerData playerData) {
			// Null results and any result after the first accepted one are dropped.
			if (playerData == null || playerDataFlag) {
				return;
			}
			playerDataFlag = true;
			mPlayerData = playerData;
			setPlayerData(playerData);
		}
	}

	/**
	 * Returns null when no aggregator exists, and a null history is never delivered to the
	 * fragments.
	 */
	private class LoadAssessmentHistoryAsyncTask extends AsyncTask<Integer, Void, List<Assessment> > {

		@Override
		protected List<Assessment> doInBackground(Integer... params) {
			ServerAggregator serverAggregator = ServerAggregator.get();
			if (serverAggregator != null) {
				return serverAggregator.getPlayerAssessmentHistory(params[0]);
			}
			return null;
		}

		@Override
		protected void onPostExecute(List<Assessment> assessmentHistory) {
			if (assessmentHistory != null) {
				setPlayerHistory(assessmentHistory);
				exitThread();
			}
		}
	}

	@Override
	protected void onPause() {
		OfflineSyncService.unregisterForSyncBroadcast(this, mSyncBroadcastReceiver);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Reads the activity's fields at call time, so it uses whatever player and protocol onCreate
	 * stored.
	 */
	private class GetDataRunnable implements Runnable {
		public void run() {
			// The protocol id is passed to getData, but none of the three loads uses it.
			getData(mPlayerId, mTeamProtocolType.getProtocolTypeId());
		}
	}

	/**
	 * All three tasks run on the shared thread pool, so they proceed in parallel and may finish in
	 * any order. Each onPostExecute runs independently on the main thread.
	 */
	private void getData(final int playerId, final int protocolId) {
		LoadPlayerDataAsyncTask loadPD = new LoadPlayerDataAsyncTask();
		loadPD.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, playerId);

		LoadAssessmentHistoryAsyncTask loadAH = new LoadAssessmentHistoryAsyncTask();
		loadAH.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, playerId);

		// Asks for the most recent assessment among the baseline types for this player.
		LoadLatestAssessmentOfTypeAsyncTask loadLatestBase =  new LoadLatestAssessmentOfTypeAsyncTask(AssessmentType.getBaselineTypes()) {
			@Override
			protected void onPostExecute(final Assessment latestAssessment) {
				// The result is forwarded without a null check, unlike the history task.
				setPlayerBaseline(latestAssessment);
				exitThread();
			}
		};
		loadLatestBase.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, playerId);
	}

	/**
	 * Reloads all three data sets on each sync broadcast. Exceptions such as a missing protocol
	 * are printed rather than propagated.
	 */
	private final BroadcastReceiver mSyncBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d(TAG, "got broadcast");
			try {
				mGetDataRunnable.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Stores the data so getPlayerName can return the name for the app bar title.
	 */
	private void setPlayerData(PlayerData playerData) {
		if (playerData == null) {
			return;
		}
		mPlayerData = playerData;
		final ImageView avatar = (ImageView) findViewById(R.id.player_avatar);

		avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
	}

	/**
	 * Only visible history fragments receive the list. A page created after this call does not get
	 * it until the next resume or sync reload.
	 */
	void setPlayerHistory(List<Assessment> assessmentHistory) {

		List<Fragment> fragments = getActiveFragments();
		for (Fragment f : fragments) {
			if (f instanceof AssessmentHistoryFragment) {
				((AssessmentHistoryFragment) f).setHistory(assessmentHistory);
			}
		}
	}

	/**
	 * Delivered the same way as the history, to visible AssessmentHistoryFragment pages only.
	 */
	void setPlayerBaseline(Assessment assessment) {
		List<Fragment> fragments = getActiveFragments();
		for (Fragment f : fragments) {
			if (f instanceof AssessmentHistoryFragment) {
				((AssessmentHistoryFragment) f).setPlayerBaseline(assessment);
			}
		}
	}

	private class SectionsPagerAdapter extends FragmentPagerAdapter {

		SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Both positions get a new AssessmentHistoryFragment. FragmentPagerAdapter calls this only
		 * when no fragment exists yet for that position.
		 */
		public Fragment getItem(int position) {
			return new AssessmentHistoryFragment();
		}

		/**
		 * Both tabs share the same title.
		 */
		public CharSequence getPageTitle(int position) {
			return getResources().getString(R.string.tab_assessment_history);
		}

		@Override
		public int getCount() {
			return 2;
		}
	}
}
