/*
 * Startup screen that starts background data loading and then closes, opening the dashboard for
 * institutional users. onCreate schedules a repeating sync alarm and starts the protocol,
 * tournament and recent-document pulls. It also runs a full sync after an app update, then either
 * starts a team pull or, when teams are already stored, moves on at once. While the activity is
 * resumed, a broadcast receiver listens for sync events, and the end of a team pull triggers
 * goToNextScreen; onResume repeats the stored-teams check. Cancelling the progress dialog or
 * pressing back cancels all sync and closes the screen.
 */
package nz.co.lorrovik.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.view.MenuItemCompat;

import java.util.Calendar;
import java.util.List;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.enums.UserType;

import org.koin.java.KoinJavaComponent;

public class SplashScreenActivity extends AppCompatActivity {

    private final String TAG = getClass().getSimpleName();

    SharedPreferences mPrefs;
    ProgressBar mProgressBar;
    TextView mProgressMessage;

    ProgressDialog mProgressDialog;

    private final ServerAggregator serverAggregator = KoinJavaComponent.get(ServerAggregator.class);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);

        Log.d(TAG, "setting up alarm (timer) to startFullSync()");
        Calendar calendar = Calendar.getInstance();

        // Request code 0 and the same intent give an equal PendingIntent on every launch, so
        // setting the alarm again replaces the earlier schedule rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0,
                new Intent(this, MainApplication.SyncTimerService.class),
                PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        calendar.setTimeInMillis(System.currentTimeMillis());
        // First run is three minutes (3 * 60 seconds) from now.
        calendar.add(Calendar.SECOND, 3 * 60);
        if (alarm != null) {
            // RTC does not wake the device. The interval INTERVAL_FIFTEEN_MINUTES/5 is 900000 / 5
            // = 180000 ms, so the alarm repeats every three minutes. Being inexact, the system may
            // shift or batch the runs.
            alarm.setInexactRepeating(AlarmManager.RTC,
                    calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_FIFTEEN_MINUTES/5,
                    pendingIntent);
        }

        // Must be found before showProgress, which writes to this view.
        mProgressMessage = findViewById(R.id.progressMessage);
        showProgress(true);
        mProgressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("Fetching teams and data...");
        // Cancelling the dialog stops all sync and closes the splash screen.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressDialog.dismiss();
                MainApplication.cancelAllSync();
                finish();
            }
        });
        ServerAggregator.get().getProtocols(true);
        ServerAggregator.get().getTournaments();
        MainApplication.startRecentDocStorePull();

        mPrefs = getSharedPreferences("PREF_NZ_CO_CSX_HUB", Context.MODE_PRIVATE);

        // Last version code this screen ran with; it is 0 when never stored, so a first install
        // also takes the update path below.
        Long versionNumber = mPrefs.getLong("APP_VERSION_NUMBER", 0);
        PackageInfo packageInfo = null;
        try {
            packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // After an app update, drop the assessment sync token and run a full sync
        if (versionNumber < PackageInfoCompat.getLongVersionCode(packageInfo)) {
            ServerAggregator serverAggregator = ServerAggregator.get();
            if (serverAggregator != null) {
                serverAggregator.clearAssessmentSyncToken();
            }
            // Storing the new code here makes the token clear and full sync happen once per
            // update, not on every launch.
            mPrefs.edit().putLong("APP_VERSION_NUMBER", PackageInfoCompat.getLongVersionCode(packageInfo)).apply();
            MainApplication.startFullSync();
        }


        // With no stored teams, a team pull starts and PULL_TEAMS_FINISHED or onResume moves on
        // later. Otherwise teams are refreshed in the background and the screen leaves now.
        List<Integer> teams = MainApplication.getTeamIds();
        if(teams == null || teams.isEmpty()) {
            MainApplication.startTeamPull();
        }else {
            MainApplication.startNewTeamPull();
            goToNextScreen();
        }

        mProgressBar = findViewById(R.id.syncStatusProgressBar);
        showProgress(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.squad_view_menu, menu);

        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets the SearchView clear the text and close
                return false;
            }
        });


        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainApplication.cancelAllSync();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        showProgress(false);
        // The receiver is registered only while resumed, so broadcasts sent while paused, such as
        // the end of a team pull, are missed; onResume then finds the pulled teams instead.
        OfflineSyncService.unregisterForSyncBroadcast(this, mDataSyncBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgress(true);
        // Registering before the stored-teams check means a pull that finishes just after the
        // check still reaches the receiver.
        OfflineSyncService.registerForSyncBroadcast(this, mDataSyncBroadcastReceiver);
        // A team pull that ended while paused left its teams stored, and no broadcast to hear.
        List<Integer> teams = MainApplication.getTeamIds();
        // isFinishing skips the hand-over once finish has already been requested, so the next
        // screen is not started twice.
        if (!isFinishing() && teams != null && !teams.isEmpty()) {
            goToNextScreen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OfflineSyncService.unregisterForSyncBroadcast(this, mDataSyncBroadcastReceiver);
        showProgress(false);
        finish();
    }

    /**
     * Shows or hides the progress message.
     */
    public void showProgress(final boolean show) {
        // Only the text message is toggled; the progress bar's visibility is not changed here.
        if (show) {
            mProgressMessage.setVisibility(View.VISIBLE);
            mProgressMessage.setText(R.string.splash_screen_fetching_data);
        } else {
            mProgressMessage.setVisibility(View.GONE);
        }
    }

    private void goToNextScreen() {
        showProgress(false);
        // Only institutional users are sent to DashboardActivity; any other user type just closes
        // the splash screen.
        if (ServerAggregator.get().getUserType().equals(UserType.INSTITUTIONAL)) {
            startActivity(new Intent(this, DashboardActivity.class));
        }
        finish();
    }

    /**
     * Actions are matched with compareTo(...) == 0, which is plain string equality. Only the
     * team-pull start and finish actions change state; the others are only logged.
     */
    private final BroadcastReceiver mDataSyncBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.SYNC_FINISHED") == 0) {
                Log.d(TAG, "ACTION_SYNC_FINISHED");
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.SYNC_REQUESTED") == 0) {
                Log.d(TAG, "ACTION_SYNC_REQUESTED");
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.TEAM_SYNC_FINISHED") == 0) {
                Log.d(TAG, "ACTION_TEAM_SYNC_FINISHED");
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.SYNC_TASK_FINISHED") == 0) {
                Log.d(TAG, "ACTION_SYNC_TASK_FINISHED");
            } else if(intent.getAction().compareTo("nz.co.lorrovik.impacthub.PULL_TEAMS_STARTED") == 0){
                Log.d(TAG, "ACTION_PULL_TEAMS_STARTED");
                // The dialog's maximum is changed only when the count extra is present, so the
                // default 0 is never applied.
                if(intent.hasExtra("nz.co.lorrovik.impacthub.PULL_TEAMS_COUNT")){
                    int teamCount = intent.getIntExtra("nz.co.lorrovik.impacthub.PULL_TEAMS_COUNT", 0);
                    mProgressDialog.setMax(teamCount);
                }
                showProgress(true);
            } else if (intent.getAction().compareTo("nz.co.lorrovik.impacthub.PULL_TEAMS_FINISHED") == 0) {
                Log.d(TAG, "ACTION_PULL_TEAMS_FINISHED");
                showProgress(false);
                // Hand-over point for the team pull begun in onCreate when no teams were stored.
                goToNextScreen();
            }
        }
    };
}
