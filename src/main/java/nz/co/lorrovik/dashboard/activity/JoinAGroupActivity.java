/*
 * Lets the user type a join code and join a group. Tapping join-now starts a background AsyncTask
 * that calls ServerAggregator.joinAGroup with the code and a null person id. A non-cancelable
 * progress dialog is shown while the task runs, and the returned status string is then shown in a
 * long toast. The skip link and the toolbar back arrow both just finish the activity. The dialog
 * field is shared by the task callbacks, back press and onDestroy, each of which can dismiss it.
 */
package nz.co.lorrovik.dashboard.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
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

public class JoinAGroupActivity extends AppCompatActivity {
    ProgressDialog mProgressDialog;
    private TextInputEditText enteredJoinCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_a_group);

        initView();
    }

    private void initView() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true); //show back button
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        enteredJoinCode = findViewById(R.id.entered_join_code);
        RegularTextView tvJoinNow = findViewById(R.id.tv_join_now);
        tvJoinNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable joinCode = enteredJoinCode.getText();
                // String.valueOf on a null Editable gives the text "null", so that text would be
                // sent as the code.
                String str = String.valueOf(joinCode);

                // Each tap creates a new task and overwrites the field; an earlier task is not
                // cancelled and runs to completion.
                submitAssessmentTask = new SubmitAssessmentTask(JoinAGroupActivity.this, str, null);
                submitAssessmentTask.execute();
            }
        });
        RegularTextView tvSkipThisStep = findViewById(R.id.tv_skip_this_step);
        tvSkipThisStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private SubmitAssessmentTask submitAssessmentTask;

    @SuppressLint("StaticFieldLeak")
    private class SubmitAssessmentTask extends AsyncTask<Void, Void, String> {
        private String joinCode;
        private Integer personId;
        private WeakReference<JoinAGroupActivity> contextRef;

        SubmitAssessmentTask(JoinAGroupActivity context, String joinCode, Integer personId) {
            contextRef = new WeakReference<>(context);
            this.joinCode = joinCode;
            this.personId = personId;
        }

        @Override
        protected void onPreExecute() {
            showProgress(true);
        }

        @Override
        protected String doInBackground(Void... params) {
            // Returns an empty string when there is no aggregator or the activity has been
            // collected. In the first case the toast shows empty text; in the second,
            // onPostExecute finds no activity and shows nothing.
            ServerAggregator sa = ServerAggregator.get();
            if(sa != null) {
                JoinAGroupActivity activity = contextRef.get();
                if (activity != null) {
                    // personId is null for every task created here, since the only construction
                    // passes null.
                    return sa.joinAGroup(joinCode, personId);
                }
            }
            return "";
        }

        @Override
        protected void onPostExecute(final String status) {
            // showProgress is called on the enclosing activity directly, not through the weak
            // reference. A null status dismisses the progress dialog but shows no toast.
            showProgress(false);
            if(status != null) {

                final JoinAGroupActivity activity = contextRef.get();
                if (activity != null) {
                    Toast.makeText(activity, status, Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        protected void onCancelled() {
            showProgress(false);
            super.onCancelled();
        }
    }

    /**
     * Each show call creates a fresh dialog and replaces the field. Hiding only dismisses the
     * current dialog and keeps the reference, so a null field just means no dialog has been shown
     * yet or onDestroy has cleared it.
     */
    public void showProgress(final boolean show) {
        if (show) {
            mProgressDialog = new ProgressDialog(JoinAGroupActivity.this, R.style.AppTheme_Dark_Dialog);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(getResources().getString(R.string.group_submit_sending));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling finishes the activity, then any progress dialog is dismissed.
        super.onBackPressed();
        showProgress(false);
    }

    @Override
    protected void onDestroy() {
        // Clears the field after dismissing, so a task that finishes later finds null and skips
        // the dismiss call.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        super.onDestroy();
    }

}
