/*
 * Keeps an offline cache in step with a server from an Android service. Callers first bind through
 * setServers to hand over the Server and OfflineCache, which every runnable copies under
 * mServerChangeLock before use. Commands go through runCommand, which posts runnables to one
 * background HandlerThread, so posted work runs one runnable at a time in post order. The
 * runnables fetch a SyncStatus, compare each team's server tokens with the cached tokens, and
 * start LoadDataTask subclasses only for newer data, storing teams before events and events before
 * assessments; pushes send events first, then assessments, fit-for-play statuses and player data.
 * Static AtomicBoolean flags make runCommand skip a full pull, new-team pull or push batch while
 * one is flagged, and progress is reported as local broadcasts.
 */
package nz.co.lorrovik.datasource.offline;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.datasource.Server;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.DocumentStore;
import nz.co.lorrovik.datasource.json.Event;
import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus;
import nz.co.lorrovik.datasource.json.SyncStatus;
import nz.co.lorrovik.datasource.json.TeamSyncToken;
import nz.co.lorrovik.datasource.offline.sync.LoadAssessmentDataTask;
import nz.co.lorrovik.datasource.offline.sync.LoadDataTask;
import nz.co.lorrovik.datasource.offline.sync.LoadEventDataTask;
import nz.co.lorrovik.datasource.offline.sync.LoadFixtureDataTask;
import nz.co.lorrovik.datasource.offline.sync.LoadRecentDocStoreDataTask;
import nz.co.lorrovik.datasource.offline.sync.LoadTeamDataTask;
import nz.co.lorrovik.datasource.request.CallbackWithRetry;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;
import nz.co.lorrovik.model.PlayerData;

import org.apache.commons.collections4.ListUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Started (onStartCommand) or bound (setServers, InternalBinder); both ways end in runCommand.
 */
public class OfflineSyncService extends Service {

	private static final String TAG = OfflineSyncService.class.getSimpleName();

	// atomic bools used to avoid loading running
	private static final AtomicBoolean mPullInProgress = new AtomicBoolean(false);
	/**
	 * mPullNewInProgress gates PULL_NEW_TEAMS in runCommand; mPullRecentDocStoreInProgress is set
	 * before and cleared after the recent doc store request.
	 */
	private static final AtomicBoolean mPullNewInProgress = new AtomicBoolean(false);
	private static final AtomicBoolean mPullRecentDocStoreInProgress = new AtomicBoolean(false);
	/**
	 * Guards the whole PUSH_ALL batch of four runnables, not only assessments; only
	 * pushUnsavedAssessmentsRunnable clears it, and syncInProgress reads it.
	 */
	private static final AtomicBoolean mPushAssessmentsInProgress = new AtomicBoolean(false);

	/**
	 * Handed to every LoadAssessmentDataTask; being static, tasks started by different service
	 * instances share it.
	 */
	private static final Lock mAssessmentLock = new ReentrantLock();
	/**
	 * Handed to every LoadEventDataTask, shared in the same way as mAssessmentLock.
	 */
	private static final Lock mEventLock = new ReentrantLock();

	/**
	 * Written into an assessment's lastUpdated once the server has accepted it, just before it is
	 * marked as synced.
	 */
	public static final Long INITIAL_ASX_LAST_UPDATED = 0L;

	/**
	 * Static, so the cache outlives a destroyed service instance, while mOnlineServer does not;
	 * the binder methods start work only when this is non-null. It is written only by
	 * setServersInternal.
	 */
	private static OfflineCache mCache;

	// Broadcast Intents
	public static final String ACTION_SYNC_FINISHED = "nz.co.lorrovik.impacthub.SYNC_FINISHED";
	public static final String ACTION_SYNC_REQUESTED = "nz.co.lorrovik.impacthub.SYNC_REQUESTED";
	public static final String ACTION_TEAM_SYNC_FINISHED = "nz.co.lorrovik.impacthub.TEAM_SYNC_FINISHED";
	public static final String ACTION_SYNC_TASK_FINISHED = "nz.co.lorrovik.impacthub.SYNC_TASK_FINISHED";
	public static final String ACTION_PULL_TEAMS_STARTED = "nz.co.lorrovik.impacthub.PULL_TEAMS_STARTED";
	public static final String ACTION_PULL_TEAMS_FINISHED = "nz.co.lorrovik.impacthub.PULL_TEAMS_FINISHED";
	public static final String ACTION_PULL_NEW_TEAMS_STARTED = "nz.co.lorrovik.impacthub.PULL_NEW_TEAMS_STARTED";
	public static final String ACTION_PULL_NEW_TEAMS_FINISHED = "nz.co.lorrovik.impacthub.PULL_NEW_TEAMS_FINISHED";
	/**
	 * Used as an extra key on pullTeamsStartedIntent, not as a broadcast action.
	 */
	public static final String ACTION_PULL_TEAMS_COUNT = "nz.co.lorrovik.impacthub.PULL_TEAMS_COUNT";

	/**
	 * These intents are static and reused for every broadcast, so an extra put on one stays on it
	 * for later sends.
	 */
	private static final Intent syncFinishedIntent = new Intent(ACTION_SYNC_FINISHED);
	private static final Intent syncRequestedIntent = new Intent(ACTION_SYNC_REQUESTED);
	public static final Intent teamSyncFinishedIntent = new Intent(ACTION_TEAM_SYNC_FINISHED);
	public static final Intent individualSyncTaskFinishedIntent = new Intent(ACTION_SYNC_TASK_FINISHED).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	private static final Intent pullTeamsStartedIntent = new Intent(ACTION_PULL_TEAMS_STARTED);
	private static final Intent pullTeamsFinishedIntent = new Intent(ACTION_PULL_TEAMS_FINISHED);

	/**
	 * Receivers added by registerForSyncBroadcast hear exactly the six actions below; the
	 * PULL_NEW_TEAMS actions and PULL_TEAMS_COUNT are not among them.
	 */
	private static final IntentFilter syncIntentFilter = new IntentFilter();

	static {
		syncIntentFilter.addAction(ACTION_SYNC_FINISHED);
		syncIntentFilter.addAction(ACTION_SYNC_REQUESTED);
		syncIntentFilter.addAction(ACTION_TEAM_SYNC_FINISHED);
		syncIntentFilter.addAction(ACTION_SYNC_TASK_FINISHED);
		syncIntentFilter.addAction(ACTION_PULL_TEAMS_STARTED);
		syncIntentFilter.addAction(ACTION_PULL_TEAMS_FINISHED);
	}

	/**
	 * One looper thread: a runnable that blocks here (latch waits in pullTeamsRunnable and
	 * loadEvents) delays every runnable posted after it.
	 */
	private Handler mBackgroundHandler;
	private HandlerThread mBackgroundHandlerThread;

	Context mContext;

	/**
	 * Guards mOnlineServer and mCache as a pair, so each runnable takes both from the same
	 * setServers call.
	 */
	private final Object mServerChangeLock = new Object();

	/**
	 * Stays null on a new instance until setServers is called again; the runnables check for null
	 * and abort.
	 */
	private Server mOnlineServer = null;

	/**
	 * Android creates the service through this no-argument constructor.
	 */
	public OfflineSyncService() {
	}

	@Override
	public void onCreate() {
		// onCreate runs on the main thread, before any command can be posted.
		super.onCreate();
		mContext = this;
		mBackgroundHandlerThread = new HandlerThread("My-Background-Handler", Process.THREAD_PRIORITY_BACKGROUND);
		mBackgroundHandlerThread.start();
		mBackgroundHandler = new Handler(mBackgroundHandlerThread.getLooper());
		// The flags are static and survive a destroyed instance in the same process, so a new
		// instance clears a pull or push left marked as running; the next command can then start.
		mPullInProgress.compareAndSet(true, false);
		mPushAssessmentsInProgress.compareAndSet(true, false);
		mPullNewInProgress.compareAndSet(true, false);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new binder, but every binder calls into this same service instance.
		return new InternalBinder();
	}

	/**
	 * Counts only the full pull and the push batch; new-team, team and recent doc store pulls are
	 * not reported here.
	 */
	public static boolean syncInProgress() {
		return mPullInProgress.get() || mPushAssessmentsInProgress.get();
	}

	/**
	 * BIND_AUTO_CREATE creates the service if needed; the connection is used once and dropped, so
	 * the service then lives only while something else binds or starts it.
	 */
	public static void setServers(final Context context, final Server onlineServer, final OfflineCache cache) {

		Intent serviceIntent = new Intent(context, OfflineSyncService.class);

		Log.d(TAG, "Attempting to bind service.");

		context.bindService(serviceIntent, new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				Log.d(TAG, "Service connected, setting servers.");
				((InternalBinder) service).setServers(onlineServer, cache);
				// The servers are already set on the instance, so the binding is released
				// immediately after delivery.
				context.unbindService(this);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.d(TAG, "service disconnected.");
			}
		}, BIND_AUTO_CREATE);

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Every start request runs a full pull, subject to the mPullInProgress gate;
		// START_NOT_STICKY means Android will not restart the service after killing it.
		runCommand(Command.PULL_ALL);
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// quit drops runnables still queued on the handler thread, so posted pulls or pushes that
		// have not started are lost.
		mBackgroundHandlerThread.quit();
		super.onDestroy();
	}

	/**
	 * Reached through InternalBinder.setServers; the lock makes the two writes appear together to
	 * the runnables.
	 */
	void setServersInternal(Server onlineServer, OfflineCache cache) {
		synchronized (mServerChangeLock) {
			mOnlineServer = onlineServer;
			mCache = cache;
		}
	}

	/**
	 * Called on the caller's thread; it only posts work. PULL_TEAMS and PULL_RECENT_DOC_STORE have
	 * no gate, so repeated commands queue repeated runs.
	 */
	private void runCommand(Command command) {

		switch (command) {
			case PULL_NEW_TEAMS:
				// compareAndSet lets only one caller start a new-team pull. The flag is cleared in
				// the network callback or when the request cannot be made, so a call that never
				// returns a response or a failure keeps later requests skipped.
				if (mPullNewInProgress.compareAndSet(false, true)) {
					Log.d(TAG, "Running PULL_ALL");
					// The flag stays set from here until pullNewTeamsRunnable or its callback
					// clears it.
					mBackgroundHandler.post(pullNewTeamsRunnable);
				} else {
					Log.d(TAG, "Pull new teams sync already in progress, skipping.");
				}
				break;
			case PULL_TEAMS:
				Log.d(TAG, "Running PULL_TEAMS");
				mBackgroundHandler.post(pullTeamsRunnable);
				break;
			case PULL_ALL:
				// Set here and cleared by pullAllRunnableMoFo's callback or abort path, or by
				// cancelAllSync; while set, extra PULL_ALL commands are dropped, not queued.
				if (mPullInProgress.compareAndSet(false, true)) {
					Log.d(TAG, "Running PULL_ALL");
					mBackgroundHandler.post(pullAllRunnableMoFo);
				} else {
					Log.d(TAG, "Full sync already in progress, skipping.");
				}
				break;
			case PULL_RECENT_DOC_STORE:
				Log.d(TAG, "Running PULL_RECENT_DOC_STORE");
				mBackgroundHandler.post(pullRecentDocStoreRunnable);
				break;
			// No work is queued; startSync passes this through unchanged.
			case NOTHING:
				break;
			case PUSH_ALL:
				// All three pushes share one flag, and pushUnsavedAssessmentsRunnable clears it
				// however it ends; until then, later PUSH_ALL commands are skipped.
				if (mPushAssessmentsInProgress.compareAndSet(false, true)) {
					// Events go first, so assessments of a new event can carry its server id.
					Log.d(TAG, "Pushing events to server.");
					mBackgroundHandler.post(pushUnsavedEventsRunnable);
					Log.d(TAG, "Pushing assessments to server.");
					// The handler thread runs one runnable at a time, so this starts only after
					// every event save call has returned.
					mBackgroundHandler.post(pushUnsavedAssessmentsRunnable);
					Log.d(TAG, "Pushing unsaved PersonFitForPlayStatus to server.");
					mBackgroundHandler.post(pushUnsavedPersonFitForPlayStatusRunnable);
					Log.d(TAG, "Pushing unsaved PlayerData to server.");
					mBackgroundHandler.post(pushUnsavedPlayerDataRunnable);
				} else {
					Log.d(TAG, "Push unsaved items already in progress, skipping.");
				}
				break;
			// PULL_FIXTURES has no case of its own and ends here.
			default:
				Log.e(TAG, "Unhandled sync command.");
				break;
		}
	}

	public static void broadcastIntent(Intent i) {
		Log.i(TAG, "broadcasting ... " + i.getAction());
		// Uses the application context so static code and network callbacks can broadcast; local
		// broadcasts never leave this process.
		LocalBroadcastManager.getInstance(MainApplication.getContext()).sendBroadcast(i);
	}

	/** Drops the receiver's earlier registration first, so each broadcast reaches it once. */
	public static void registerForSyncBroadcast(Context context, BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, syncIntentFilter);
	}

	public static void unregisterForSyncBroadcast(Context context, BroadcastReceiver receiver) {
		// Safe to call for a receiver that was never registered; LocalBroadcastManager ignores it.
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
	}

	/**
	 * Methods run on the bound client's thread; anything that reaches the server goes through
	 * runCommand and the handler thread.
	 */
	public class InternalBinder extends Binder {
		void setServers(Server onlineServer, OfflineCache cache) {
			setServersInternal(onlineServer, cache);
		}

		public void startFullSync() {
			// The push runnables are posted before PULL_ALL, so on the handler thread they run
			// before the pull starts. With no cache the pull is still posted, and
			// pullAllRunnableMoFo then aborts and clears its flag.
			if (mCache != null) {
				if (mCache.getNumUnsyncedItems() > 0) {
					runCommand(Command.PUSH_ALL);
				}
			}
			runCommand(Command.PULL_ALL);
		}

		/**
		 * Pull recent doc store so that if any documents have been added
		 * recently, they are cached
		 */
		public void startRecentDocStorePull() {
			if (mCache != null) {
				runCommand(Command.PULL_RECENT_DOC_STORE);
			}
		}

		/**
		 * Pull the latest sync status from the server (teams, tokens)
		 */
		public void startNewTeamPull() {
			if (mCache != null) {
				runCommand(Command.PULL_NEW_TEAMS);
			}
		}

		public void startTeamPull() {
			if (mCache != null) {
				runCommand(Command.PULL_TEAMS);
			}
		}

		/**
		 * Returns null both when no cache is set and when the cache throws CacheException.
		 */
		public List<Integer> getTeamIds() {
			if(mCache != null)
				try {
					return mCache.getTeamIds();
				} catch (CacheException e) {
					e.printStackTrace();
				}
			return null;
		}

		public void startSync(Command command) {
			// PUSH_ALL is dropped when no cache is set or nothing is unsynced; every other command
			// goes to runCommand as is.
			if (command == Command.PUSH_ALL) {
				if (mCache != null && mCache.getNumUnsyncedItems() > 0){
					runCommand(command);
				}
			}
			else
				runCommand(command);
		}

		public void cancelAllSync() {
			Log.d(TAG, "called cancelAllSync");
			// Cancels only tasks still in mLoadDataTasks; the pull loops remove each task right
			// after calling execute on it.
			if (!mLoadDataTasks.isEmpty()) {
				for (LoadDataTask task : mLoadDataTasks) {
					task.cancel(true);
				}
				mLoadDataTasks.clear();
			}
			// Clearing the flag lets the next PULL_ALL start even if an earlier pull's callback
			// has not run yet.
			mPullInProgress.compareAndSet(true, false);
		}

		/**
		 * Returns the binder itself, so callers reach the service only through these methods.
		 */
		public InternalBinder getService() {
			return this;
		}
	}

	/**
	 * Holds load tasks between being queued and being started by the pull loops; cancelAllSync
	 * reads and clears it from the caller's thread.
	 */
	List<LoadDataTask> mLoadDataTasks = new ArrayList<LoadDataTask>();

	/**
	 * Asks the server for recent documents and, on a successful response, starts
	 * LoadRecentDocStoreDataTask; the response body is not read here, the task gets only the
	 * server and cache.
	 */
	private final Runnable pullRecentDocStoreRunnable = new Runnable() {
		@Override
		public void run() {
			Server onlineServer;
			OfflineCache cache;
			synchronized (mServerChangeLock) {
				onlineServer = mOnlineServer;
				cache = mCache;
			}
			mPullRecentDocStoreInProgress.compareAndSet(false, true);
			try {
				Call<List<DocumentStore>> call = RetrofitServiceManager.getService()
						.getRecentDocStore("Bearer " + onlineServer.getAuthDetails().getAccessToken());
				call.enqueue(new CallbackWithRetry<List<DocumentStore>>(call) {
					@Override
					public void onFailure(Call<List<DocumentStore>> call, Throwable t) {
						mPullRecentDocStoreInProgress.compareAndSet(true, false);
						super.onFailure(call, t);
					}

					@Override
					@EverythingIsNonNull
					public void onResponse(Call<List<DocumentStore>> call, Response<List<DocumentStore>>
							response) {
						Log.d(TAG, "onResponse");
						if (!response.isSuccessful()) {
							if (response.raw().code() != 200) {
								Log.d(TAG, "Retrofit [recent doc store] network error http: " + response.raw().code());
							}
						} else {
							try {
								Log.i(TAG, "Creating LoadRecentDocStoreDataTask to update recent doc store");
								// The server and cache are the snapshot taken at the top of run,
								// even if setServers has changed them since.
								new LoadRecentDocStoreDataTask(onlineServer, cache).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
							mPullRecentDocStoreInProgress.compareAndSet(true, false);
						}
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};


	/**
	 * Diffs the server's team ids against the cached ones: teams no longer listed are deleted and
	 * new teams are loaded with their TEAM_PLAYER token. Existing teams are not reloaded here.
	 */
	private final Runnable pullNewTeamsRunnable = new Runnable() {
		@Override
		public void run() {
			Server onlineServer;
			OfflineCache cache;
			synchronized (mServerChangeLock) {
				onlineServer = mOnlineServer;
				cache = mCache;
			}
			// runCommand has normally set the flag already, so this leaves it set.
			mPullNewInProgress.compareAndSet(false, true);
			broadcastIntent(pullTeamsStartedIntent);
			try {
				Call<SyncStatus> call = RetrofitServiceManager.getService()
						.syncStatus("Bearer " + onlineServer.getAuthDetails().getAccessToken());
				call.enqueue(new CallbackWithRetry<SyncStatus>(call) {
					@Override
					public void onFailure(Call<SyncStatus> call, Throwable t) {
						mPullNewInProgress.compareAndSet(true, false);
						super.onFailure(call, t);
					}

					@Override
					@EverythingIsNonNull
					public void onResponse(Call<SyncStatus> call, Response<SyncStatus> response) {
						Log.d(TAG, "onResponse");
						if (!response.isSuccessful()) {
							if (response.raw().code() != 200) {
								Log.d(TAG, "Retrofit [syncStatus] network error http: " + response.raw().code());
							}
							mPullNewInProgress.compareAndSet(true, false);
						} else {
							try {
								if (null != response.body()) {
									SyncStatus status = response.body();
									if (status.userType != null) {
										onlineServer.getAuthDetails().setUserType(status.userType);
										onlineServer.addOrUpdateAuthDetailsToPool(onlineServer.getAuthDetails());
									}
									Set<Integer> teamIds = status.teamIds;
									List<Integer> cachedTeamIds = cache.getTeamIds();
									Log.d(TAG, "cachedTeamIds: " + cachedTeamIds);
									// ListUtils.removeAll keeps the elements of the first
									// collection absent from the second; with cached [1, 2, 3] and
									// server {2, 3, 4}, team 1 is removed and, below, team 4 is
									// added.
									List<Integer> teamIdsToRemove = ListUtils.removeAll(cachedTeamIds, teamIds);
									Log.d(TAG, "teamIdsToRemove: " + teamIdsToRemove);
									for (Integer teamId : teamIdsToRemove) {
										cache.deleteTeam(teamId);
									}
									List<Integer> teamIdsToAdd = ListUtils.removeAll(teamIds, cachedTeamIds);
									Log.d(TAG, "teamIdsToAdd: " + teamIdsToAdd);
									// Each LoadTeamDataTask gets this latch, but nothing in this
									// runnable waits on it.
									CountDownLatch latch = new CountDownLatch(teamIdsToAdd.size());
									for (Integer teamId : teamIdsToAdd) {
										// Stays 0 when the status has no TEAM_PLAYER token for the
										// team, so the task starts from token 0.
										Integer teamTeamSyncToken = 0;
										for (TeamSyncToken syncToken : status.syncTokens) {
											if (syncToken.getTeamId().compareTo(teamId) == 0 && syncToken.getRecordType()
													.compareToIgnoreCase("TEAM_PLAYER") == 0) {
												teamTeamSyncToken = syncToken.getToken();
												break;
											}
										}
										Log.i(TAG, "Creating LoadTeamDataTask to add new team " + teamId);
										new LoadTeamDataTask(latch, onlineServer, cache, teamId, teamTeamSyncToken).execute();
									}
									// Sent only when the body was non-null;
									// pullTeamsFinishedIntent below is sent for every successful
									// response.
									broadcastIntent(syncFinishedIntent);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							broadcastIntent(pullTeamsFinishedIntent);
							mPullNewInProgress.compareAndSet(true, false);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				mPullNewInProgress.compareAndSet(true, false);
			}
		}
	};


	/**
	 * Reloads every team from token 0 using a blocking syncStatus call on the handler thread, then
	 * loads events, fixtures and assessments newer than the cached assessment token. Finishing is
	 * reported by AwaitTask.
	 */
	private final Runnable pullTeamsRunnable = new Runnable() {
		@Override
		public void run() {
            Server onlineServer;
            OfflineCache cache;
            synchronized (mServerChangeLock) {
			    onlineServer = mOnlineServer;
			    cache = mCache;
            }

            if (null != onlineServer && null != cache) {
                // Runs before the request, so earlier sync work is cancelled even if this pull
                // then fails.
                MainApplication.cancelAllSync();

				try {
					Call<SyncStatus> sync = RetrofitServiceManager.getService()
							.syncStatus("Bearer " + onlineServer.getAuthDetails().getAccessToken());
					// execute blocks the handler thread until the response arrives; a failed
					// response just returns with no broadcast.
					Response<SyncStatus> response = sync.execute();
					if (!response.isSuccessful()) {
						if (response.raw().code() != 200) {
							Log.d(TAG, "Retrofit [syncStatus] network error http: " + response.raw().code());
						}
						return;
					}
					try {
						if (null != response.body()) {
							SyncStatus syncStatus = response.body();
							if (syncStatus.userType != null) {
								onlineServer.getAuthDetails().setUserType(syncStatus.userType);
								onlineServer.addOrUpdateAuthDetailsToPool(onlineServer.getAuthDetails());
							}
							Set<Integer> teamIds = syncStatus.teamIds;
							// latch.await below has no timeout, so the handler thread waits until
							// every team task counts this down.
							CountDownLatch latch = new CountDownLatch(teamIds.size());
							for (Integer teamId : teamIds){
								Log.e(TAG,"Team Id : "+ teamId);
								new LoadTeamDataTask(latch, onlineServer, cache, teamId, 0).execute();
							}
							latch.await();
							// The count stays on the shared static intent, so later broadcasts of
							// pullTeamsStartedIntent, including pullNewTeamsRunnable's, carry it
							// too.
							pullTeamsStartedIntent.putExtra(ACTION_PULL_TEAMS_COUNT, syncStatus.syncTokens.size());
							broadcastIntent(pullTeamsStartedIntent);
							// Sized to all tokens: TEAM_PLAYER tokens count down at once since
							// teams were loaded above, loadEvents counts one per EVENT token, and
							// each ASSESSMENT token is either counted down here or handed to its
							// task. With TEAM_PLAYER, EVENT and a newer ASSESSMENT token it starts
							// at 3 and reaches 1 before the task runs.
							final CountDownLatch taskCountLatch[] = {new CountDownLatch(syncStatus.syncTokens.size())};
							Log.i(TAG, "set latch to " + taskCountLatch[0].getCount());
							List<LoadDataTask> tasks = new ArrayList<>();
							List<TeamSyncToken> eventsToPull = new ArrayList<>();
							for (TeamSyncToken ts : syncStatus.syncTokens) {
								if (ts.getRecordType().compareToIgnoreCase("TEAM_PLAYER") == 0) {
									taskCountLatch[0].countDown();
									Log.i(TAG, "counted down latch to " + taskCountLatch[0].getCount());
								}
								if (ts.getRecordType().compareToIgnoreCase("EVENT") == 0) {
									eventsToPull.add(ts);
								}
								if (ts.getRecordType().compareToIgnoreCase("ASSESSMENT") == 0) {
									Integer latestToken = ts.getToken();
									// Cached assessment token for the team; the latest token must
									// be strictly greater to pull, so equal tokens count as up to
									// date.
									Integer cachedToken = mCache.getAssessmentSyncToken(ts.getTeamId());
									if (latestToken.compareTo(cachedToken) > 0) {
										Log.d(TAG, "ASSESSMENT: " + ts.getTeamId() + ", " + ts.getToken() + ", pulling");
										tasks.add(new LoadAssessmentDataTask(
												taskCountLatch[0],
												mAssessmentLock,
												onlineServer,
												cache,
												ts.getTeamId(),
												ts.getToken()));
									} else {
										Log.d(TAG, "ASSESSMENT: " + ts.getTeamId() + ", " + ts.getToken() + ", up-to-date");
										taskCountLatch[0].countDown();
										Log.i(TAG, "counted down latch to " + taskCountLatch[0].getCount());
									}
								}
							}
							// Events are stored before the assessments that point at them.
							loadEvents(eventsToPull, taskCountLatch[0], onlineServer, cache);
							new LoadFixtureDataTask(onlineServer, cache).execute();
							// Tasks sit in mLoadDataTasks only from here until each is started in
							// the loop below.
							mLoadDataTasks.addAll(tasks);
							Log.i(TAG, "There are " + tasks.size() + " LoadDataTasks to run");
							for (LoadDataTask loadTask : tasks) {
								loadTask.execute();
								mLoadDataTasks.remove(loadTask);
							}
							// Waiting happens on an AsyncTask thread, so the handler thread is
							// free again once this runnable returns.
							new AwaitTask(taskCountLatch[0]).execute();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Log.w(TAG, "Either server or cache implementations missing. pullTeamsRunnable aborted.");
			}
		}
	};

	/**
	 * Waits up to one minute for a latch off the handler thread, then broadcasts
	 * pullTeamsFinishedIntent, whether or not the latch reached zero.
	 */
	public static class AwaitTask extends AsyncTask<Void, Void, Void> {

		CountDownLatch mLatch;

		public AwaitTask(CountDownLatch taskCountLatch) {
			mLatch = taskCountLatch;
		}

		@Override
		protected Void doInBackground(Void... params) {
			Log.i(TAG, "AwaitTask: taskCountLatch " + mLatch.getCount());
			try {
				// A latch with tokens of any record type that nothing counts down holds this wait
				// for the full minute.
				mLatch.await(1, TimeUnit.MINUTES);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Log.i(TAG, "AwaitTask: taskCountLatch " + mLatch.getCount());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// onPostExecute runs on the main thread, after doInBackground returns.
			broadcastIntent(pullTeamsFinishedIntent);
		}

	}

	/**
	 * Fetches the sync status and pulls team and assessment data whose sync tokens are newer than the cached ones.
	 */
	private final Runnable pullAllRunnableMoFo = new Runnable() {

		@Override
		public void run() {

			// A one-element array so the lambda posted below can read a latch created later inside
			// the callback.
			final CountDownLatch[] taskCountLatch = new CountDownLatch[1];
			List<LoadDataTask> tasks = new ArrayList<LoadDataTask>();
			Server onlineServer;
			OfflineCache cache;
			synchronized (mServerChangeLock) {
				onlineServer = mOnlineServer;
				cache = mCache;
			}
			if (null != onlineServer && null != cache) {
				// enqueue returns at once; all work below happens in the callback once the
				// response arrives.
				Call<SyncStatus> call = RetrofitServiceManager.getService()
						.syncStatus("Bearer " + onlineServer.getAuthDetails().getAccessToken());
				call.enqueue(new CallbackWithRetry<SyncStatus>(call) {
					@Override
					public void onFailure(Call<SyncStatus> call, Throwable t) {
						mPullInProgress.compareAndSet(true, false);
						super.onFailure(call, t);
					}

					@Override
					@EverythingIsNonNull
					public void onResponse(Call<SyncStatus> call, Response<SyncStatus> response) {
						if (!response.isSuccessful()) {
							if (response.raw().code() != 200) {
								Log.d(TAG, "Retrofit [syncStatus] network error http: " + response.raw().code());
							}
							// A failed HTTP response ends the pull without any broadcast; only the
							// flag is cleared.
							mPullInProgress.compareAndSet(true, false);
						} else {
							try {
								if (null != response.body()) {
									SyncStatus syncStatus = response.body();
									if (syncStatus.userType != null) {
										onlineServer.getAuthDetails().setUserType(syncStatus.userType);
										onlineServer.addOrUpdateAuthDetailsToPool(onlineServer.getAuthDetails());
									}
									Set<Integer> teamIds = syncStatus.teamIds;
									List<Integer> cachedTeamIds = cache.getTeamIds();
									Log.d(TAG, "cachedTeamIds: " + cachedTeamIds);
									// Teams no longer listed by the server are deleted before
									// anything is loaded, using the same diff as
									// pullNewTeamsRunnable.
									List<Integer> teamIdsToRemove = ListUtils.removeAll(cachedTeamIds, teamIds);
									Log.d(TAG, "teamIdsToRemove: " + teamIdsToRemove);
									for (Integer teamId : teamIdsToRemove) {
										cache.deleteTeam(teamId);
									}
									MainApplication.cancelAllSync();
									// One count per sync token. This loop counts down up-to-date
									// TEAM_PLAYER and ASSESSMENT tokens, and the assessment tasks
									// get the latch for the rest (team tasks count teamsStored).
									// Tokens of any other record type are not counted down here.
									// The latch is not awaited in this runnable.
									taskCountLatch[0] = new CountDownLatch(syncStatus.syncTokens.size());
									Log.i(TAG, "set latch to " + taskCountLatch[0].getCount());
									// Teams (with their players) are stored before any assessment
									// history, which refers to the players.
									List<TeamSyncToken> teamsToPull = new ArrayList<>();
									List<TeamSyncToken> eventsToPull = new ArrayList<>();
									List<LoadDataTask> assessmentTasks = new ArrayList<>();
									for (TeamSyncToken ts : syncStatus.syncTokens) {
										if (ts.getRecordType().compareToIgnoreCase("TEAM_PLAYER") == 0) {
											Integer latestToken = ts.getToken();
											// Team token 5 cached as 5 counts down; token 6
											// against cached 5 queues the team.
											Integer cachedToken = mCache.getTeamSyncToken(ts.getTeamId());
											if (latestToken.compareTo(cachedToken) > 0) {
												Log.d(TAG, "TEAM_PLAYER: " + ts.getTeamId() + ", " + ts.getToken() + ", pulling");
												teamsToPull.add(ts);
											} else {
												Log.d(TAG, "TEAM_PLAYER: " + ts.getTeamId() + ", " + ts.getToken() + ", up-to-date");
												taskCountLatch[0].countDown();
												Log.i(TAG, "counted down latch to " + taskCountLatch[0].getCount());
											}
										}
										if (ts.getRecordType().compareToIgnoreCase("ASSESSMENT") == 0) {
											Integer latestToken = ts.getToken();
											Integer cachedToken = mCache.getAssessmentSyncToken(ts.getTeamId());
											if (latestToken.compareTo(cachedToken) > 0) {
												Log.d(TAG, "ASSESSMENT: " + ts.getTeamId() + ", " + ts.getToken() + ", pulling");
												assessmentTasks.add(new LoadAssessmentDataTask(
														taskCountLatch[0],
														mAssessmentLock,
														onlineServer,
														cache,
														ts.getTeamId(),
														ts.getToken()));
											} else {
												Log.d(TAG, "ASSESSMENT: " + ts.getTeamId() + ", " + ts.getToken() + ", up-to-date");
												taskCountLatch[0].countDown();
												Log.i(TAG, "counted down latch to " + taskCountLatch[0].getCount());
											}
										}
										if (ts.getRecordType().compareToIgnoreCase("EVENT") == 0) {
											// Same strictly-greater rule as the other record
											// types, using the cached event token.
											if (ts.getToken().compareTo(mCache.getEventSyncToken(ts.getTeamId())) > 0) {
												Log.d(TAG, "EVENT: " + ts.getTeamId() + ", " + ts.getToken() + ", pulling");
												eventsToPull.add(ts);
											} else {
												Log.d(TAG, "EVENT: " + ts.getTeamId() + ", " + ts.getToken() + ", up-to-date");
												taskCountLatch[0].countDown();
											}
										}
									}
									// Sized to the teams queued for loading; zero teams lets the
									// wait below return at once.
									final CountDownLatch teamsStored = new CountDownLatch(teamsToPull.size());
									for (TeamSyncToken ts : teamsToPull) {
										tasks.add(new LoadTeamDataTask(teamsStored, onlineServer, cache, ts.getTeamId(), ts.getToken()));
									}
									// Sent before any load task starts, and before
									// syncFinishedIntent at the end of the callback.
									broadcastIntent(syncRequestedIntent);
									mLoadDataTasks.addAll(tasks);
									Log.i(TAG, "There are " + tasks.size() + " LoadDataTask to run");
									for (LoadDataTask loadTask : tasks) {
										loadTask.execute();
										mLoadDataTasks.remove(loadTask);
									}
									new LoadFixtureDataTask(onlineServer, cache).execute();
									// Posted to the handler thread, so it runs after anything
									// already queued there and can block it for up to two minutes:
									// one for teams and one inside loadEvents.
									mBackgroundHandler.post(() -> {
										try {
											// On timeout events and assessments still start, even
											// if some teams have not been stored.
											teamsStored.await(1, TimeUnit.MINUTES);
										} catch (InterruptedException e) {
											Thread.currentThread().interrupt();
										}
										// Events are stored before the assessments that point at them.
										loadEvents(eventsToPull, taskCountLatch[0], onlineServer, cache);
										for (LoadDataTask loadTask : assessmentTasks) {
											// Assessment tasks are not added to mLoadDataTasks, so
											// cancelAllSync cannot cancel them.
											loadTask.execute();
										}
									});
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Sent for every successful HTTP response, even when the body is null
							// or an exception was caught. Every outcome clears mPullInProgress.
							broadcastIntent(syncFinishedIntent);
							mPullInProgress.compareAndSet(true, false);
						}
					}
				});
			} else {
				Log.w(TAG, "Either server or cache implementations missing. pullAllRunnableMoFo aborted.");
				mPullInProgress.compareAndSet(true, false);
			}
		}
	};

	/**
	 * Pulls the events of the teams whose EVENT token is given and waits (at most a minute) until
	 * they are handed to the cache; each token then counts down taskCountLatch. Runs on the
	 * background handler thread.
	 */
	private void loadEvents(List<TeamSyncToken> eventsToPull, CountDownLatch taskCountLatch, Server onlineServer,
							OfflineCache cache) {
		// Sized to the EVENT tokens; an empty list gives a zero count and the wait returns at
		// once.
		CountDownLatch eventsStored = new CountDownLatch(eventsToPull.size());
		for (TeamSyncToken ts : eventsToPull) {
			new LoadEventDataTask(eventsStored, mEventLock, onlineServer, cache, ts.getTeamId(), ts.getToken()).execute();
		}
		try {
			eventsStored.await(1, TimeUnit.MINUTES);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so code after this can still see the interrupt.
			Thread.currentThread().interrupt();
		}
		// Counts one per token after the wait, whether the events arrived or the minute ran out.
		for (TeamSyncToken ignored : eventsToPull) {
			taskCountLatch.countDown();
		}
	}

	/**
	 * Sends the events saved on the device; each one the server takes is kept under its server id.
	 */
	private final Runnable pushUnsavedEventsRunnable = new Runnable() {

		@Override
		public void run() {
			// Leaves mPushAssessmentsInProgress alone; only the assessment push clears it.
			Log.d(TAG, "Starting push of events.");
			Server onlineServer;
			OfflineCache cache;
			synchronized (mServerChangeLock) {
				onlineServer = mOnlineServer;
				cache = mCache;
			}
			if (null != onlineServer && null != cache) {
				// With no access token every request would be refused, so the runnable returns
				// before calling the server.
				if (TextUtils.isEmpty(onlineServer.getAuthDetails().getAccessToken())) {
					Log.w(TAG, "accessToken is empty so saving cannot succeed.");
					return;
				}
				try {
					for (Event event : cache.getUnsavedEvents()) {
						Response<Event> response = RetrofitServiceManager.getService()
								.saveEvent("Bearer " + onlineServer.getAuthDetails().getAccessToken(), event).execute();
						Event saved = response.body();
						if (response.isSuccessful() && saved != null && saved.getId() != null) {
							// The device copy takes the server's id before it is marked as synced,
							// which lets linkEvent match assessments to it.
							event.setId(saved.getId());
							cache.markEventAsSynced(event);
						} else {
							// A refused event is left unsynced and the loop moves on; an exception
							// instead stops the remaining events.
							Log.e(TAG, "Unable to save event, received http " + response.code());
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "Exception caught while sending events to server.", e);
				}
			} else {
				Log.w(TAG, "Either server or cache implementations missing. PUSH_UNSAVED command aborted.");
			}
		}
	};

	/**
	 * Sends each stored fit-for-play status and deletes it by person id once the server reports
	 * SUCCESS; any other status leaves it for a later push.
	 */
	private final Runnable pushUnsavedPersonFitForPlayStatusRunnable = new Runnable() {

		@Override
		public void run() {
			Log.d(TAG, "Starting push of PersonFitForPlayStatus.");
			Server onlineServer;
			OfflineCache cache;
			synchronized (mServerChangeLock) {
				onlineServer = mOnlineServer;
				cache = mCache;
			}
			if (null != onlineServer && null != cache) {
				if (TextUtils.isEmpty(onlineServer.getAuthDetails().getAccessToken())) {
					Log.w(TAG, "accessToken is empty so saving cannot succeed.");
					return;
				}
				try {
					// Reads the static mCache, not the snapshot checked above.
					for (PersonFitForPlayStatus fitForPlayStatus : mCache.getPersonFitForPlayStatusData()) {
						ServerAggregator.SendStatus sendStatus = onlineServer.sendFitForPlayStatus(fitForPlayStatus);
						if (sendStatus == ServerAggregator.SendStatus.SUCCESS) {
							mCache.deleteNewPersonFitForPlayStatus(fitForPlayStatus.getPersonId());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Log.w(TAG, "Either server or cache implementations missing. PUSH_UNSAVED command aborted.");
			}
		}
	};

	/**
	 * Sends assessments whose event is on the server, skips the others, and clears the shared push
	 * flag on every path through run.
	 */
	private final Runnable pushUnsavedAssessmentsRunnable = new Runnable() {

		@Override
		public void run() {
			Log.d(TAG, "Starting push of unsaved assessments.");
			Server onlineServer;
			OfflineCache cache;
			synchronized (mServerChangeLock) {
				onlineServer = mOnlineServer;
				cache = mCache;
			}
			if (null != onlineServer && null != cache) {
				if (TextUtils.isEmpty(onlineServer.getAuthDetails().getAccessToken())) {
					// Returns early but, unlike the other push runnables, clears the flag first so
					// PUSH_ALL can run again.
					Log.w(TAG, "accessToken is empty so saving cannot succeed. Most likely the device logged in offline.");
					mPushAssessmentsInProgress.compareAndSet(true, false);
					return;
				}
				try {
					List<OfflineCache.OfflineAssessment> assessments = cache.getAssessmentsToSync();

					for (OfflineCache.OfflineAssessment offlineAssessment : assessments) {
						Log.d(TAG, "Beginning upload of assessment.");
						// An assessment of an event made on the device carries the event's guid until
						// the event has its server id.
						if (!linkEvent(cache, offlineAssessment)) {
							Log.d(TAG, "The assessment's event is not on the server yet; the assessment waits.");
							continue;
						}
						ServerAggregator.SendAssessmentResult result = onlineServer.sendAssessment(offlineAssessment.assessment.playerID, offlineAssessment.assessment);
						if (result.sendStatus.equals(ServerAggregator.SendStatus.SUCCESS)) {
							// The server's id replaces the local one before marking, so the cache
							// keeps the assessment under its server id.
							offlineAssessment.assessment.id = result.sentAssessmentId;
							offlineAssessment.assessment.lastUpdated = INITIAL_ASX_LAST_UPDATED;
							cache.markAssessmentAsSynced(offlineAssessment);
							Log.d(TAG, "Uploaded an offline assessment.");
						} else {
							// A refused assessment stays unsynced and the loop goes on to the
							// next.
							Log.e(TAG, "Unable to save assessment, received result code " + result.sendStatus);
						}
					}

					// Push complete.
					Log.d(TAG, "Assessment save complete.");
					// The shared push flag is cleared here, and on each way out below.
					if (!mPushAssessmentsInProgress.compareAndSet(true, false)) {
						Log.e(TAG, "mPushAssessmentsInProgress was unexpectedly false after pushing saved assessments.");
					}
					// Sent only when the loop ends without an exception.
					broadcastIntent(syncFinishedIntent);
				} catch (Exception e) {
					// An exception stops the remaining assessments; the flag is still cleared.
					Log.e(TAG, "Exception caught while attempting to send assessments to server. Some assessments have not been saved.", e);
					mPushAssessmentsInProgress.compareAndSet(true, false);
				}
			} else {
				Log.w(TAG, "Either server or cache implementations missing. PUSH_UNSAVED command aborted.");
				mPushAssessmentsInProgress.compareAndSet(true, false);
			}
		}
	};



	/**
	 * Gives an assessment of a new event (eventId INSTANCE_EXTRA_NEW_EVENT_ID, -1) the server id its
	 * event got when it was sent. False while the event waits to be sent.
	 */
	private static boolean linkEvent(OfflineCache cache, OfflineCache.OfflineAssessment offlineAssessment) throws CacheException {
		Assessment assessment = offlineAssessment.assessment;
		// True at once for an assessment with no event guid, or whose eventId is already a
		// positive server id.
		if (assessment.eventGuid == null || (assessment.eventId != null && assessment.eventId > 0)) {
			return true;
		}
		// An assessment with eventId -1 whose eventGuid matches a cached event with id 42 gets 42
		// on both the assessment and its wrapper; if that event's id is null or not positive it
		// gets false and is not sent this round.
		for (OfflineCache.OfflineEvent offlineEvent : cache.getEvents()) {
			Event event = offlineEvent.event;
			if (assessment.eventGuid.equals(event.getGuid()) && event.getId() != null && event.getId() > 0) {
				assessment.eventId = event.getId();
				offlineAssessment.eventId = event.getId();
				return true;
			}
		}
		return false;
	}

	/**
	 * Sends each unsaved player profile and deletes it by player id after SUCCESS; any other
	 * status keeps it for the next push.
	 */
	private final Runnable pushUnsavedPlayerDataRunnable = new Runnable() {

		@Override
		public void run() {
			Log.d(TAG, "Starting push of PlayerData.");
			Server onlineServer;
			OfflineCache cache;
			synchronized (mServerChangeLock) {
				onlineServer = mOnlineServer;
				cache = mCache;
			}
			if (null != onlineServer && null != cache) {
				// Returns without touching mPushAssessmentsInProgress.
				if (TextUtils.isEmpty(onlineServer.getAuthDetails().getAccessToken())) {
					Log.w(TAG, "accessToken is empty so saving cannot succeed.");
					return;
				}
				try {
					// Reads the static mCache; an exception stops the remaining profiles.
					for (PlayerData playerData : mCache.getAllUnsavedPlayerData()) {
						ServerAggregator.SendStatus sendStatus = onlineServer.sendPlayerProfile(playerData);
						if (sendStatus == ServerAggregator.SendStatus.SUCCESS) {
							mCache.deleteUnsavedPlayerData(playerData.playerId);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Log.w(TAG, "Either server or cache implementations missing. PUSH_UNSAVED command aborted.");
			}
		}
	};

	/**
	 * This enum lists all the possible commands that can be executed
	 */
	public enum Command {
		/**
		 * Do nothing
		 */
		NOTHING,
		/**
		 * Fetches new content and caches it locally
		 */
		PULL_ALL,
		/**
		 * Pushes local content to the server
		 */
		PUSH_ALL,
		/**
		 * Pulls team data from the server and caches it locally
		 */
		PULL_TEAMS,
		/**
		 * Diffs server team ids with cached ones, deleting removed teams and loading added ones,
		 * gated by mPullNewInProgress.
		 */
		PULL_NEW_TEAMS,
		/**
		 * runCommand has no case for this value, so it only logs an error.
		 */
		@Deprecated
		PULL_FIXTURES,
		/**
		 * Starts a recent doc store pull, ungated in runCommand, once the binder sees a cache.
		 */
		PULL_RECENT_DOC_STORE
	}

}
