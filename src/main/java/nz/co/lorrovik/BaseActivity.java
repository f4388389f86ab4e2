/*
 * Shared base for the app's screens: it sets up the toolbar and an action-bar header showing the
 * signed-in user name, and routes navigation-drawer choices to other screens, a full sync,
 * offline-data clearing or logout. Clearing offline data first asks for confirmation, then wipes
 * the cache for the current user and the stored credentials before logging out. Logout cancels all
 * sync work and returns to the login screen. Attached fragments are tracked through weak
 * references so the visible ones can be listed on demand.
 */
package nz.co.lorrovik;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.activities.LoginNewActivity;
import nz.co.lorrovik.activities.NoBaselineActivity;
import nz.co.lorrovik.activities.PlayersReportsActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.util.Connectivity;

public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "BaseActivity";

    protected Menu       mMenu;
    public    ActionBar  mBar;
    public    Toolbar    mToolbar;
    protected TextView   mUserNameView;
    /**
     * Weak references keep this list from holding fragments in memory; entries are never removed,
     * so cleared references stay in the list and are skipped when it is read.
     */
    List<WeakReference<Fragment>> fragList = new ArrayList<WeakReference<Fragment>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.setScreenOrientation(this);

        // The toolbar may be absent from a layout; only when it is found does it become the
        // support action bar.
        mToolbar = (Toolbar) findViewById(R.id.live_tool_bar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Read after the toolbar step so it returns the toolbar-backed bar when one was set; if it
        // is null, no header is shown.
        mBar = getSupportActionBar();
        if (mBar != null) {
            mBar.setDisplayHomeAsUpEnabled(true);
            ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.actionbar_header, null);
            mBar.setCustomView(viewGroup);
            mUserNameView = (TextView) viewGroup.findViewById(R.id.login_name);
            // ServerAggregator.get() can return null, and then the user name text is left unset.
            if (ServerAggregator.get() != null) {
                mUserNameView.setText(ServerAggregator.get().getAuthDetails().getUserName());
            }
            mBar.setDisplayShowCustomEnabled(true);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
        }
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId())
        {

            case R.id.main_nav_activity:
                Intent i = new Intent(this, PlayersReportsActivity.class);
                startActivity(i);
                break;
            case R.id.main_nav_event_set_up:
                // The game (event) is set up on the match-day set-up screen.
                startActivity(new Intent(this, MDDSetupActivity.class));
                break;
            case R.id.main_nav_item_mdd_setup:
                startActivity(new Intent(this, MDDSetupActivity.class));
                break;
            case R.id.main_nav_item_clear_offline_data:
                offlineDataClear();
                break;
            case R.id.main_nav_item_log_out:
                logout();
                break;
            case R.id.main_nav_item_sync:
                // A full sync starts only with a network connection; otherwise a long toast
                // reports that the device is offline.
                if (Connectivity.isConnected(this)) {
                    MainApplication.startFullSync();
                } else {
                    Toast.makeText(this, getString(R.string.offline_no_connection), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.main_nav_no_baseline:
                startActivity(new Intent(this, NoBaselineActivity.class));
                break;
        }

        // The drawer is closed after every selection, including ids no case matches; layouts
        // without a drawer skip this step. Returning true marks the item as handled.
        DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        if(drawerLayout!=null)
            drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public void offlineDataClear() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no aggregator, nothing is cleared, but the user is still logged out below.
                ServerAggregator sa = ServerAggregator.get();
                if (sa != null) {
                    // The cache is cleaned under the lower-cased user name, so a stored name such
                    // as "Sam" cleans the entry for "sam".
                    String user = sa.getAuthDetails().getUserName().toLowerCase();
                    sa.getOfflineCache().clean(user);
                    // Remember to delete saved creds. So that they'll have to log in again. The
                    // server keeps them in its encrypted preferences, so it deletes them.
                    sa.deleteAuthDetails();
                }
                dialog.dismiss();
                logout();
            }
        };

        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.offline_data_clear_title))
                .setMessage(getResources().getString(R.string.offline_data_clear_message))
                .setPositiveButton(getResources().getText(R.string.generic_proceed), dialogClickListener)
                .setNegativeButton(getResources().getText(R.string.generic_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        fragList.add(new WeakReference<Fragment>(fragment));
    }


    /**
     * Builds a new list on each call with the fragments that are still reachable and visible, in
     * the order they were attached; a fragment attached twice can appear twice.
     */
    public List<Fragment> getActiveFragments() {
        ArrayList<Fragment> ret = new ArrayList<Fragment>();
        for (WeakReference<Fragment> ref : fragList) {
            Fragment f = ref.get();
            if ((f != null) && f.isVisible()) {
                ret.add(f);
            }
        }

        return ret;
    }


    public void logout() {
        // Sync is cancelled before leaving this screen. FLAG_ACTIVITY_CLEAR_TOP removes any
        // activities above an existing login activity, and finish() takes this activity off the
        // stack as well.
        MainApplication.cancelAllSync();

        // Logout.
        Intent intent = new Intent(getApplicationContext(), LoginNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
