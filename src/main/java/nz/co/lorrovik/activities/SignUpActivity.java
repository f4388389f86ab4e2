/*
 * Collects sign-up details, checks them locally, submits them to the server and reports the
 * outcome. onCreate wires the views and click handlers and starts an asynchronous request for
 * registration support info: recovery questions, linked documents and password rules. That info is
 * kept in userRegistrationSupportInfo, which validate and the document links depend on. Pressing
 * sign-up stores a weak reference to the activity in a static field, validates the form and runs
 * SubmitRegistrationTask. The task shows a progress view, sends the registration on a background
 * thread and passes the resulting CsxResponse to finishRunnable, which turns its result into a
 * message.
 */
package nz.co.lorrovik.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.ref.WeakReference;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.ModalProgressView;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.CsxResponse;
import nz.co.lorrovik.datasource.json.DocumentStore;
import nz.co.lorrovik.datasource.json.RegistrationInfo;
import nz.co.lorrovik.datasource.json.UserRegistrationSupportInfo;
import nz.co.lorrovik.datasource.request.CallbackWithRetry;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;
import nz.co.lorrovik.enums.DocumentType;
import nz.co.lorrovik.interfaces.RunnableWithArg;

import retrofit2.Call;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity {
    private final String TAG = this.getClass().getSimpleName();
    private TextView firstName;
    private TextView lastName;
    private TextView email;
    private TextView emailConfirm;
    private TextView password;
    private TextView passwordConfirm;
    private AppCompatSpinner recoveryQuestionSpinner;
    private TextView recoveryAnswer;
    private CheckBox agreeToCheckBox;
    /**
     * Null until the support-info request succeeds; while it is null, validate refuses to submit
     * and the document links do nothing.
     */
    UserRegistrationSupportInfo userRegistrationSupportInfo;
    private View mView;

    /**
     * Static so the static nested task can clear it from onPostExecute once it finishes.
     */
    private static SubmitRegistrationTask mSubmitRegistrationTask = null;
    /**
     * Weak reference to the activity that started the latest submission, read by the task for its
     * progress view. It must be set before a task is constructed, because the task's progressView
     * field is built from it at that moment.
     */
    private static WeakReference<Activity> mContextRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the form first opens instead of showing it for the
        // first field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_actvity);

        mView = findViewById(R.id.scrollview);

        firstName = (TextView) findViewById(R.id.id_user_first_name);
        lastName = (TextView) findViewById(R.id.id_user_last_name);
        email = (TextView) findViewById(R.id.id_email_address);
        emailConfirm = (TextView) findViewById(R.id.id_email_address_confirm);
        password = (TextView) findViewById(R.id.id_password);
        passwordConfirm = (TextView) findViewById(R.id.id_password_confirm);
        recoveryQuestionSpinner = (AppCompatSpinner) findViewById(R.id.id_recovery_question);
        recoveryAnswer = (TextView) findViewById(R.id.id_recovery_answer);
        agreeToCheckBox = (CheckBox) findViewById(R.id.agree_to);

        TextView agreeToTerms = (TextView) findViewById(R.id.agree_to_terms);
        TextView agreeToPrivacyPolicy = (TextView) findViewById(R.id.agree_to_privacy_policy);
        TextView alreadyHaveAnAccount = (TextView) findViewById(R.id.already_have_an_account_log_in);
        TextView goToEnterAccessCode = (TextView) findViewById(R.id.go_to_verification_code_page);
        final TextView doRegister = (TextView) findViewById(R.id.tv_signup);

        SpannableString content1 = new SpannableString(getResources().getString(R.string.agree_to_terms));
        // Underlines the whole label, from index 0 to its length, so it reads as a link.
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
        agreeToTerms.setText(content1);

        SpannableString content2 = new SpannableString(getResources().getString(R.string.agree_to_privacy_policy));
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
        agreeToPrivacyPolicy.setText(content2);

        agreeToTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userRegistrationSupportInfo is only set once the support-info call succeeds; a
                // tap before then does nothing.
                if (userRegistrationSupportInfo == null) {
                    return;
                }
                // Opens every document whose type is terms and conditions with an ACTION_VIEW
                // intent; if none has that type, the tap does nothing.
                for (DocumentStore documentStore : userRegistrationSupportInfo.getDocuments()) {
                    if (documentStore.getDocType().equals(DocumentType.CSX_TERMS_CONDITIONS)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(documentStore.getDocUri()));
                        startActivity(intent);
                    }
                }

            }
        });

        agreeToPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userRegistrationSupportInfo == null) {
                    return;
                }
                // Same search as the terms link, but for the privacy-policy document type.
                for (DocumentStore documentStore : userRegistrationSupportInfo.getDocuments()) {
                    if (documentStore.getDocType().equals(DocumentType.CSX_PRIVACY_POLICY)) {
                        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(documentStore.getDocUri()));
                        startActivity(openUrlIntent);
                    }
                }

            }
        });

        alreadyHaveAnAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), LoginNewActivity.class));
            }
        });

        goToEnterAccessCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), EnterVerificationCodeActivity.class));
            }
        });

        try {
            // Requested once per onCreate. Retrofit delivers enqueue callbacks on the main thread
            // on Android, so writeToScreen can update the spinner directly.
            Call call = RetrofitServiceManager.getService().getRegisterSupportInfo();
            call.enqueue(new CallbackWithRetry<UserRegistrationSupportInfo>(call) {
                @Override
                public void onFailure(Call<UserRegistrationSupportInfo> call, Throwable t) {
                    // Failure handling is left entirely to CallbackWithRetry.
                    super.onFailure(call, t);
                }

                @Override
                public void onResponse(Call<UserRegistrationSupportInfo> call, Response<UserRegistrationSupportInfo> response) {
                    if (response.isSuccessful()) {
                        UserRegistrationSupportInfo regInfo = response.body();
                        userRegistrationSupportInfo = regInfo;
                        writeToScreen();
                    } else {
                        // Only a non-200 code is logged; the user sees nothing, and
                        // userRegistrationSupportInfo stays null, so later submits stop in
                        // validate with the generic error.
                        if ((response.raw() != null) && (response.raw().code() != 200)) {
                            Log.d(TAG, "Retrofit [getRegisterSupportInfo] network error http: " + response.raw().code());
                        }
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Called on the main thread once the task's delay ends. It receives null if the request
        // threw an IOException or if an error body could not be read or parsed.
        RunnableWithArg<CsxResponse> finishRunnable = new RunnableWithArg<CsxResponse>() {
            @Override
            public void run(CsxResponse response) {
                if (response != null) {
                    // Only a response named "registrationData" has its result interpreted; any
                    // other name shows the generic error.
                    if (response.getName().equals("registrationData")) {
                        // Maps the server's result string to a local code. A string not listed
                        // keeps -1 and falls to the default branch, which shows the same generic
                        // error as "BAD_REQUEST".
                        int result = -1;
                        switch (response.getResult()) {
                            case "MISSING_FIELDS":
                                result = 0;
                                break;
                            case "INVALID_PASSWORD":
                                result = 1;
                                break;
                            case "RECOVERY_ANSWER_TOO_SHORT":
                                result = 2;
                                break;
                            case "BAD_REQUEST":
                                result = 3;
                                break;
                            case "OK":
                                result = 4;
                                break;
                        }

                        switch (result) {
                            case 0:
                                String message;
                                message = getResources().getString(R.string.required_missing_fields);
                                Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
                                break;
                            case 1:
                                message = getResources().getString(R.string.required_password_spec);
                                Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
                                break;
                            case 2:
                                message = getResources().getString(R.string.required_recovery_answer_length);
                                Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
                                break;
                            case 3:
                                message = getResources().getString(R.string.registration_indeterminate_error);
                                Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
                                break;
                            // Only success moves on, opening the verification-code screen on top
                            // of this one; this activity is not finished.
                            case 4:
                                message = getResources().getString(R.string.registration_okay);
                                Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
                                startActivity(new Intent(SignUpActivity.this, EnterVerificationCodeActivity.class));
                                break;
                            default:
                                message = getResources().getString(R.string.registration_indeterminate_error);
                                Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
                                break;
                        }
                    } else {
                        String message = getResources().getString(R.string.registration_indeterminate_error);
                        Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    String message = getResources().getString(R.string.registration_indeterminate_error);
                    Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
                }
            }
        };

        doRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set on every tap and before the task is constructed, because the task's
                // progressView field reads mContextRef during construction.
                mContextRef = new WeakReference<Activity>(SignUpActivity.this);
                if (validate()) {
                    // Build out our registration information
                    RegistrationInfo registrationInfo = new RegistrationInfo();
                    registrationInfo.setFirstName(firstName.getText().toString());
                    registrationInfo.setLastName(lastName.getText().toString());
                    registrationInfo.setEmail(email.getText().toString());
                    registrationInfo.setPassword(password.getText().toString());
                    // validate has already rejected position 0, the prompt row that writeToScreen
                    // inserts, so the selected item is a server-supplied question.
                    registrationInfo.setRecoveryQuestion(recoveryQuestionSpinner.getSelectedItem().toString());
                    registrationInfo.setRecoveryAnswer(recoveryAnswer.getText().toString());
                    // A new task is made for each valid tap, because an AsyncTask instance can
                    // execute only once.
                    mSubmitRegistrationTask = new SubmitRegistrationTask(finishRunnable, registrationInfo);
                    mSubmitRegistrationTask.execute(new Void[0]);
                }
            }
        });
    }

    private void writeToScreen() {
        // Puts the spinner's prompt text at index 0 of the server's question list so the first row
        // acts as a placeholder, and validate treats position 0 as no question chosen. This
        // changes the list held inside userRegistrationSupportInfo itself.
        userRegistrationSupportInfo.getRecoveryQuestions().add(0, recoveryQuestionSpinner.getPrompt().toString());

        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.wrapping_simple_spinner_item, userRegistrationSupportInfo.getRecoveryQuestions());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
        recoveryQuestionSpinner.setAdapter(dataAdapter);
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its message in a snackbar
     * and returning false. For example, email "ann" with confirmation "anne" passes the empty
     * check and fails at the matching check.
     */
    private boolean validate() {
        String errorMessage;

        if (TextUtils.isEmpty(firstName.getText().toString()) || TextUtils.isEmpty(lastName.getText().toString())) {
            errorMessage= getResources().getString(R.string.required_first_and_last_names);
            Snackbar.make(mView, errorMessage, Snackbar.LENGTH_LONG).show();
            return false;
        }

        if (TextUtils.isEmpty(email.getText().toString()) || TextUtils.isEmpty(emailConfirm.getText().toString())) {
            errorMessage = getResources().getString(R.string.required_email_twice);
            Snackbar.make(mView, errorMessage, Snackbar.LENGTH_LONG).show();
            return false;
        }

        if (!email.getText().toString().equals(emailConfirm.getText().toString())) {
            errorMessage = getResources().getString(R.string.required_matching_email);
            Snackbar.make(mView, errorMessage, Snackbar.LENGTH_LONG).show();
            return false;
        }

        if ((TextUtils.isEmpty(password.getText().toString())) || (TextUtils.isEmpty(passwordConfirm.getText().toString()))) {
            errorMessage = getResources().getString(R.string.required_password_twice);
            Snackbar.make(mView, errorMessage, Snackbar.LENGTH_LONG).show();
            return false;
        }

        if (!password.getText().toString().equals(passwordConfirm.getText().toString())) {
            errorMessage = getResources().getString(R.string.required_matching_password);
            Snackbar.make(mView, errorMessage, Snackbar.LENGTH_LONG).show();
            return false;
        }

        // The next check needs the server's password rules, so a submit before the support info
        // arrives is refused with the generic error.
        if (userRegistrationSupportInfo == null) {
            errorMessage = getResources().getString(R.string.registration_indeterminate_error);
            Snackbar.make(mView, errorMessage, Snackbar.LENGTH_LONG).show();
            return false;
        }
        if (!userRegistrationSupportInfo.getPasswordSpec().isValid((password.getText().toString()))) {
            errorMessage = getResources().getString(R.string.required_password_spec);
            Snackbar.make(mView, errorMessage, Snackbar.LENGTH_LONG).show();
            return false;
        }

        // Position 0 is the prompt placeholder, so a recovery question must be chosen and an
        // answer typed.
        if ((recoveryQuestionSpinner.getSelectedItemPosition() == 0) || (TextUtils.isEmpty(recoveryAnswer.getText().toString()))) {
            errorMessage = getResources().getString(R.string.required_recovery);
            Snackbar.make(mView, errorMessage, Snackbar.LENGTH_LONG).show();
            return false;
        }

        // An answer of "abc" (3 characters) is rejected here, while "abcd" passes.
        if (recoveryAnswer.getText().toString().length() < 4) {
            errorMessage = getResources().getString(R.string.required_recovery_answer_length);
            Snackbar.make(mView, errorMessage, Snackbar.LENGTH_LONG).show();
            return false;
        }

        if (!agreeToCheckBox.isChecked()) {
            errorMessage = getResources().getString(R.string.required_agree_to_check);
            Snackbar.make(mView, errorMessage, Snackbar.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Static nested class, so it holds no implicit reference to the activity; it reaches the
     * screen only through mContextRef and the finishRunnable it is given.
     */
    static class SubmitRegistrationTask extends AsyncTask<Void, Void, CsxResponse> {
        /**
         * Initialised when the task is constructed, from whatever mContextRef holds at that
         * moment.
         */
        ModalProgressView progressView = new ModalProgressView(mContextRef);
        RunnableWithArg<CsxResponse> finishRunnable;
        RegistrationInfo registrationInfo;

        SubmitRegistrationTask(RunnableWithArg<CsxResponse> finishRunnable, RegistrationInfo registrationInfo) {
            this.finishRunnable = finishRunnable;
            this.registrationInfo = registrationInfo;
        }

        @Override
        protected CsxResponse doInBackground(Void... voids) {
            CsxResponse responseData = null;
            Call<CsxResponse> call = RetrofitServiceManager.getService().register(registrationInfo);
            try {
                // execute blocks until the reply arrives, which is why the request runs in
                // doInBackground and not on the main thread.
                Response<CsxResponse> response = call.execute();
                if (response.isSuccessful()) {
                    responseData = response.body();
                } else {
                    try {
                        Gson gson = new Gson();
                        // A non-2xx reply has its error body parsed with Gson as a CsxResponse, so
                        // a result such as "INVALID_PASSWORD" still reaches finishRunnable's
                        // mapping. If reading or parsing throws, responseData stays null.
                        responseData = gson.fromJson(response.errorBody().string(), CsxResponse.class);
                    } catch (Exception e) {
                        Log.e(SignUpActivity.class.getSimpleName(), "Could not read error body", e);
                    }
                }
            } catch (IOException e) {
            }
            // Null here, from an IOException or an unreadable error body, makes finishRunnable
            // show the generic error.
            return responseData;

        }

        @Override
        protected void onPreExecute() {
            progressView.setText(R.string.signing_up);
            // Shows the progress view on the activity held by mContextRef before the request
            // starts.
            progressView.show(mContextRef.get());
        }

        @Override
        protected void onPostExecute(final CsxResponse response) {
            // Cleared first so the static field does not keep the finished task.
            mSubmitRegistrationTask = null;

            // onPostExecute runs on the main thread, so this Handler posts there. After 1500 ms it
            // hides the progress view and then passes the response to finishRunnable.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressView.hide(mContextRef.get());
                    finishRunnable.run(response);
                }
            }, 1500);
        }
    }
}
