/*
 * Offers two server actions: submitting a verification code, and asking for a code to be resent to
 * an email address. Each button first checks that its field is not empty, then starts its own
 * AsyncTask. The task shows a modal progress dialog, calls ServerAggregator off the main thread,
 * and on return dismisses the dialog and toasts the server's result text. Only a verification
 * reply named "success" moves on to LoginNewActivity. onDestroy cancels whichever tasks exist and
 * closes the dialog, because a cancelled task never reaches onPostExecute.
 */
package nz.co.lorrovik.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;
import java.util.Objects;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.CsxResponse;
import nz.co.lorrovik.widget.RegularTextView;

public class EnterVerificationCodeActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private RegularTextView tv_resendNow, tv_verifyNow;
    private TextInputEditText enteredEmailAddress, enteredVerificationCode;
    ProgressDialog mProgressDialog;
    // Authentication
    private SubmitVerificationTask submitVerificationCodeTask;
    private SubmitResendVerificationTask submitResendVerificationTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_verification_code);
        initView();

        tv_verifyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty checks only for zero length, so a code of spaces passes this
                // check and is sent to the server as typed.
                if (!TextUtils.isEmpty(String.valueOf(enteredVerificationCode.getText()))) {
                    submitVerificationCodeTask = new EnterVerificationCodeActivity.SubmitVerificationTask(EnterVerificationCodeActivity.this);
                    submitVerificationCodeTask.execute();
                } else {
                    Toast.makeText(EnterVerificationCodeActivity.this, R.string.reminding_enter_verification_code, Toast.LENGTH_LONG).show();
                    return;
                }

            }

        });

        tv_resendNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(String.valueOf(enteredEmailAddress.getText()))) {

                    submitResendVerificationTask = new EnterVerificationCodeActivity.SubmitResendVerificationTask(EnterVerificationCodeActivity.this);
                    submitResendVerificationTask.execute();
                } else {
                    Toast.makeText(EnterVerificationCodeActivity.this, R.string.reminding_enter_resend_email, Toast.LENGTH_LONG).show();
                    return;
                }

            }

        });
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Throws NullPointerException if no support action bar exists. The setSupportActionBar
        // call just above is what normally makes it present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        enteredEmailAddress = (TextInputEditText) findViewById(R.id.resend_verification_code_email);
        tv_resendNow = (RegularTextView) findViewById(R.id.tv_resend_now);
        enteredVerificationCode = (TextInputEditText) findViewById(R.id.entered_verification_code);
        tv_verifyNow = (RegularTextView) findViewById(R.id.tv_verify_now);
    }

    @Override
    protected void onDestroy() {
        // cancel(false) does not interrupt a request already in doInBackground; it only makes
        // AsyncTask call onCancelled instead of onPostExecute. Nothing would then dismiss the
        // dialog, which is why showProgress(false) follows.
        if (submitVerificationCodeTask != null) submitVerificationCodeTask.cancel(false);
        if (submitResendVerificationTask != null) submitResendVerificationTask.cancel(false);
        showProgress(false);
        super.onDestroy();
    }

    /**
     * Called with true from each task's onPreExecute and with false from onPostExecute and
     * onDestroy. The false branch tolerates a dialog that was never created.
     */
    public void showProgress(boolean pShow) {
        if (pShow) {
            // A new dialog is built on every true call and replaces the stored reference. Making
            // it non-cancelable means the user can't close it by tapping back or outside; only
            // showProgress(false) ends it.
            mProgressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
            mProgressDialog.setIndeterminate(true);

            mProgressDialog.setMessage(getResources().getString(R.string.group_submit_sending));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) mProgressDialog.dismiss();
        }
    }

    private class SubmitVerificationTask extends AsyncTask<Void, Void, CsxResponse> {
        /**
         * contextRef is read before the request and again before the toast. If it returns null,
         * the request is skipped or the result is dropped.
         */
        private WeakReference<EnterVerificationCodeActivity> contextRef;

        SubmitVerificationTask(EnterVerificationCodeActivity context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            showProgress(true);
        }

        @Override
        protected CsxResponse doInBackground(Void... params) {
            ServerAggregator serverAggregator = ServerAggregator.get();

            if (serverAggregator != null) {
                EnterVerificationCodeActivity context = contextRef.get();

                if (context != null) {
                    // Returns the server's reply to the typed code. The method yields null when
                    // ServerAggregator.get() or the context is null, and onPostExecute then only
                    // dismisses the dialog.
                    return serverAggregator.sendVerificationCode(enteredVerificationCode.getText().toString());
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(CsxResponse response) {
            showProgress(false);
            if (response != null) {
                EnterVerificationCodeActivity context = contextRef.get();

                if (context != null) {
                    Toast.makeText(context, response.getResult(), Toast.LENGTH_LONG).show();

                    // Comparing from the literal side is null-safe when getName() returns null.
                    // Only an exact lowercase "success" opens the login screen, and this activity
                    // is not finished, so it stays on the back stack.
                    if ("success".equals(response.getName())) {
                        startActivity(new Intent(EnterVerificationCodeActivity.this, LoginNewActivity.class));
                    }
                }
            }
        }

        /**
         * Runs instead of onPostExecute after a cancel. It does nothing beyond the default,
         * because onDestroy has already dismissed the dialog.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

    /**
     * Same lifecycle as SubmitVerificationTask, but it sends the email field to
     * resendVerificationCode. The reply is only toasted, with no navigation on any outcome.
     */
    private class SubmitResendVerificationTask extends AsyncTask<Void, Void, CsxResponse> {
        private WeakReference<EnterVerificationCodeActivity> contextRef;

        SubmitResendVerificationTask(EnterVerificationCodeActivity context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            showProgress(true);
        }

        @Override
        protected CsxResponse doInBackground(Void... params) {
            ServerAggregator serverAggregator = ServerAggregator.get();

            if (serverAggregator != null) {
                EnterVerificationCodeActivity context = contextRef.get();

                if (context != null) {
                    // Same null rules as the verification request: no aggregator or no context
                    // means a null result and no toast.
                    return serverAggregator.resendVerificationCode(enteredEmailAddress.getText().toString());
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(CsxResponse response) {
            showProgress(false);
            if (response != null) {
                EnterVerificationCodeActivity context = contextRef.get();

                if (context != null) {
                    Toast.makeText(context, response.getResult(), Toast.LENGTH_LONG).show();

                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

}
