/*
 * Lets the user link their account by entering an email address and tapping the link button. Each
 * tap starts a background task that shows a progress dialog the user cannot cancel, sends the
 * entered text to the server aggregator off the main thread, then dismisses the dialog and shows
 * the returned message as a long toast.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;
import java.util.Objects;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.widget.RegularTextView;

public class LinkAccountActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextInputEditText enteredEmailAddress;
    private RegularTextView tv_linkNow;
    /**
     * Replaced by a new task on every tap, and nothing here cancels an earlier task, so several
     * requests can be in flight at once.
     */
    private SubmitAssessmentTask submitAssessmentTask;
    /**
     * Holds only the most recently shown dialog, so showProgress(false) dismisses that one alone.
     */
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_link_account);

        initView();

        tv_linkNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitAssessmentTask = new SubmitAssessmentTask(LinkAccountActivity.this);
                submitAssessmentTask.execute();


            }
        });
    }

    private void initView() {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();


            }
        });

        enteredEmailAddress = (TextInputEditText) findViewById(R.id.entered_email_address);
        tv_linkNow = (RegularTextView) findViewById(R.id.tv_link_now);

    }

    public void showProgress(boolean show) {
        if (show) {
            // Set to not cancelable, so this dialog closes only through showProgress(false).
            mProgressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(getResources().getString(R.string.group_submit_sending));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();

        }
    }

    /**
     * As an inner class it reads the email field and calls showProgress on the outer activity
     * directly; the weak reference is used only for the null check and the toast.
     */
    private class SubmitAssessmentTask extends AsyncTask<Void, Void, String> {

        private WeakReference<LinkAccountActivity> contextRef;

        SubmitAssessmentTask(LinkAccountActivity context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            showProgress(true);
        }

        @Override
        protected String doInBackground(Void... params) {
            ServerAggregator serverAggregator = ServerAggregator.get();

            // Returns an empty string rather than null when there is no aggregator or the activity
            // is gone, so onPostExecute still dismisses the dialog.
            if (serverAggregator != null && contextRef.get() != null) {

                String currentUserEnteredValue = enteredEmailAddress.getText().toString();
                return serverAggregator.linkAccount(currentUserEnteredValue);

            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            // Only a non-null result dismisses the dialog and shows the toast, and the toast also
            // needs the activity to still be reachable.
            if (result != null) {
                showProgress(false);

                LinkAccountActivity currentContext = contextRef.get();
                if (currentContext != null) {
                    Toast linkAccountToast = Toast.makeText(currentContext, result, Toast.LENGTH_LONG);
                    linkAccountToast.show();
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

        }
    }
}
