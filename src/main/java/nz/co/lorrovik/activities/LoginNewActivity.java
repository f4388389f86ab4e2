/*
 * Login screen, marked deprecated, that checks the entered user name and password, authenticates
 * through ServerAggregator on an AsyncTask and opens the splash screen on success. onCreate
 * initializes ServerAggregator with the Koin-provided server and offline cache before any attempt
 * can run, and prefills the saved user name. The mUserAuthenticationTask field acts as the
 * in-progress guard: attemptAuthenticationLogin does nothing while it is set, and the task's
 * outcome callbacks, the dialog cancel listener and the back button clear it. The progress dialog
 * is shown when the task starts and dismissed in each outcome it handles and on destroy.
 */
package nz.co.lorrovik.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.Server;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.offline.OfflineCache;
import nz.co.lorrovik.datasource.offline.RoomCacheImpl;
import nz.co.lorrovik.util.Connectivity;
import nz.co.lorrovik.util.Utils;
import nz.co.lorrovik.widget.RegularTextView;

import org.koin.java.KoinJavaComponent;

@Deprecated
public class LoginNewActivity extends AppCompatActivity {

    private static final String TAG = "LoginNewActivity";

    /**
     * Resolved from the global Koin context when the activity object is constructed, so the
     * application must already have started Koin.
     */
    private final Server csxV1RestServer = KoinJavaComponent.get(CSxV1RestServer.class);
    private final OfflineCache roomCacheImpl = KoinJavaComponent.get(RoomCacheImpl.class);

    private EditText mPasswordView;
    private EditText mUsernameView;
    private View mView;
    TextView mVersionInfo;

    ProgressDialog mProgressDialog;
    public UserAuthenticationTask mUserAuthenticationTask = null;

    SharedPreferences mPrefs;
    SharedPreferences mAuthPrefs;

    private void goToNextScreen(){
        // Does nothing if ServerAggregator has not been initialized, leaving the user on this
        // screen.
        if(ServerAggregator.get() == null)
            return;
        Intent intent = new Intent(LoginNewActivity.this, SplashScreenActivity.class);
        startActivity(intent);
        // The keyboard is hidden before finish so it does not stay up over the next activity.
        Utils.hideKeyboard(LoginNewActivity.this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog so it is not leaked with the destroyed window.
        showProgress(false);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.setScreenOrientation(this); // Set screen orientation.
        setContentView(R.layout.activity_login_new_actvity);
        mView = findViewById(R.id.root);

        mVersionInfo = findViewById(R.id.version_info);
        // With the values in MainApplication this shows "CSX 2.2.1(301)".
        mVersionInfo.setText(String.format("%s(%d)", MainApplication.getAppVersion(), MainApplication.getAppVersionCode()));

        mPrefs = getSharedPreferences("PREF_NZ_CO_CSX_HUB", MODE_PRIVATE);
        mAuthPrefs = getSharedPreferences("KEY_AUTH_DETAILS", MODE_PRIVATE);
        // Hides the keyboard by default. The branch below switches to always visible when a saved
        // user name lets focus go straight to the password field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Must run before any login attempt, since the task calls
        // ServerAggregator.get().authenticate.
        ServerAggregator.initialize(csxV1RestServer, roomCacheImpl);

        // Setup the username login form.
        mUsernameView = findViewById(R.id.username);
        String userName = getUserNamePref();
        mUsernameView.setText(userName);

        mPasswordView = findViewById(R.id.password);
        if(!TextUtils.isEmpty(userName)){
            mPasswordView.setFocusable(true);
            mPasswordView.setFocusableInTouchMode(true);
            mPasswordView.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        String password = getPasswordPref();
        mPasswordView.setText(password);
        mPasswordView.setOnEditorActionListener((textView, id, keyEvent) -> {
            // Starts login when the action id equals the username view id, or for IME_NULL, which
            // Enter on a hardware keyboard sends. Other actions fall through to default handling.
            if (id == R.id.username || id == EditorInfo.IME_NULL) {
                attemptAuthenticationLogin();
                return true;
            }
            return false;
        });

        TextView mLoginButton = findViewById(R.id.tv_login);
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptAuthenticationLogin();
            }
        });

        RegularTextView mForgotButton = findViewById(R.id.tv_forgot);
        mForgotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri webpage = Uri.parse("https://portal.sample-vendor.example/forgot");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(webIntent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if(mUserAuthenticationTask != null){
            // cancel(true) may interrupt doInBackground. onCancelled then runs instead of
            // onPostExecute and clears the field and the dialog.
            mUserAuthenticationTask.cancel(true);
            mUserAuthenticationTask = null;
        }
        super.onBackPressed();
    }

    public class UserAuthenticationTask extends AsyncTask<Void, Void, Void> {

        private final String mUserName;
        private final String mPassword;
        private final boolean mIsOnline;

        /**
         * Starts as OK but is replaced in doInBackground before onPostExecute reads it.
         */
        private ServerAggregator.AuthenticationResult mAuthenticatedLoginResult = new ServerAggregator.AuthenticationResult(ServerAggregator.AuthenticationResult.Status.OK);

        UserAuthenticationTask(boolean isOnline, String userName, String password) {
            mIsOnline = isOnline;
            mUserName = userName;
            mPassword = password;
        }

        @Override
        protected void onPreExecute() {
            showProgress(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a background thread; the result is read only in onPostExecute on the main
            // thread.
            mAuthenticatedLoginResult = ServerAggregator.get().authenticate(mIsOnline, mUserName, mPassword);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // A result that arrives after the activity is destroyed is dropped, so no dialog or
            // toast touches a dead window.
            if(LoginNewActivity.this.isDestroyed())
                return;

            if (mAuthenticatedLoginResult.status == ServerAggregator.AuthenticationResult.Status.OK) {
                showProgress(false);
                mUserAuthenticationTask = null;
                goToNextScreen();
            } else if (mAuthenticatedLoginResult.status == ServerAggregator.AuthenticationResult.Status.NO_ACCESS_TOKEN ) {
                showProgress(false);
                mUserAuthenticationTask = null;
                // The online flag tells a rejected login apart from one that could not reach the
                // server, and picks the wrong-credentials or the connectivity message.
                if (mAuthenticatedLoginResult.online) {
                    Log.i(TAG, "mPasswordView.setError - incorrect password");
                    Toast.makeText(getApplicationContext(), R.string.error_incorrect_username_or_password, Toast.LENGTH_LONG).show();
                } else {
                    Log.i(TAG, "mPasswordView.setError - connectivity");
                    Toast.makeText(getApplicationContext(), R.string.error_connectivity, Toast.LENGTH_LONG).show();
                }
                Log.i(TAG, "mPasswordView.setError - request focus");
            } else if (mAuthenticatedLoginResult.status == ServerAggregator.AuthenticationResult.Status.SERVER_ERROR) {
                showProgress(false);
                mUserAuthenticationTask = null;
                if (mAuthenticatedLoginResult.online) {
                    Toast.makeText(getApplicationContext(), R.string.error_could_not_login, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.error_connectivity, Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        protected void onCancelled() {
            mUserAuthenticationTask = null;
            showProgress(false);
        }
    }

    public void attemptAuthenticationLogin() {

        // Only one authentication may run at a time, so a repeat tap while a task is set is
        // ignored.
        if (mUserAuthenticationTask != null) {
            return;
        }

        // Reset errors.
        mUsernameView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        String username = mUsernameView.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean hasEmptyFields = false;

        // Check that a password was entered.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getApplicationContext(),R.string.error_field_password_required, Toast.LENGTH_LONG).show();
            hasEmptyFields = true;
        }

        // Check that a username was entered.
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getApplicationContext(),R.string.error_field_email_required, Toast.LENGTH_LONG).show();
            hasEmptyFields = true;
            Log.d(TAG, "<<<<<<<<<<<<  hasEmptyFields  <<<<<<<<<<<<<<");
        } else if(hasEmptyFields) {
            Log.d(TAG, "<<<<<<<<<<<<  hasEmptyFields  <<<<<<<<<<<<<<");
        } else {
            boolean isOnline = Connectivity.isConnected(getApplicationContext());
            // Being offline does not stop the attempt. A snackbar offers a retry, and the task
            // still runs with isOnline false, leaving ServerAggregator to decide what an offline
            // login does.
            if(!isOnline) {
                Snackbar.make(mView, getString(R.string.sync_no_connection), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.sync_retry), v -> {
                            // Clearing the field first lets the guard at the top pass, so the
                            // retry starts a new task.
                            mUserAuthenticationTask = null;
                            attemptAuthenticationLogin();
                        }).show();
            }
            mUserAuthenticationTask = new UserAuthenticationTask(isOnline, username, password);
            mUserAuthenticationTask.execute();
        }

        // Runs for every attempt that passes the guard, even when validation failed, so an empty
        // user name is saved too.
        putUserNamePref(username); // save username
        checkOfflineDatabase(username);

    }

    private void putUserNamePref(String userName){
        mPrefs.edit().putString("KEY_USER_NAME", userName).apply();
    }

    /**
     * Shows or dismisses the progress dialog.
     * @param show true to show the dialog, false to dismiss it
     */
    public void showProgress(final boolean show) {
        if(show){
            mProgressDialog = new ProgressDialog(LoginNewActivity.this, R.style.AppTheme_Dark_Dialog);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage("Authenticating...");
            mProgressDialog.show();
            // The listener only clears the task field. The running task is not cancelled, and its
            // later onPostExecute still handles the result.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mUserAuthenticationTask = null;
                }
            });
        } else {
            // Null before the first show; dismissing an already dismissed dialog does nothing.
            if(mProgressDialog != null)
                mProgressDialog.dismiss();
        }
    }

    // The password is never stored, so the field always starts empty.
    private String getPasswordPref(){
        return "";
    }

    private boolean checkOfflineDatabase(String userName) {
        return false;
    }

    private String getUserNamePref(){
        // The default here is null, unlike the empty default in MainApplication. setText shows
        // nothing for null, and TextUtils.isEmpty treats null and empty the same.
        return mPrefs.getString("KEY_USER_NAME", null);
    }

}
