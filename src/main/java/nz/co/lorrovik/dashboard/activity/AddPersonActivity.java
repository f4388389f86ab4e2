/*
 * Lets a user enter a new person's details and submit them to the server together with one of the
 * groups they own. onCreate wires up the form, starts a background load of the owned groups, which
 * writeToScreen turns into the group spinner, and makes the create button validate the form, build
 * a NewGroupUser and run SubmitAddPersonTask. That task reaches the activity only through a static
 * weak reference set on each click. It shows a modal progress view, calls ServerAggregator off the
 * UI thread, and after a delay hands the response to a callback that reports the outcome in a
 * snackbar.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.ModalProgressView;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.CsxResponse;
import nz.co.lorrovik.datasource.json.OwnedUserGroup;
import nz.co.lorrovik.datasource.task.LoadOwnedGroupsTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.dialogfragments.DatePickerFragment;
import nz.co.lorrovik.interfaces.RunnableWithArg;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;

public class AddPersonActivity extends AppCompatActivity {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Static so the static nested task can reach the activity for its progress view; weak so the
     * activity can still be collected once it is finished.
     */
    private static WeakReference<Activity> mContextRef;
    /**
     * Holds the running submit task, and is cleared again in its onPostExecute.
     */
    private static SubmitAddPersonTask mSubmitAddPersonTask = null;
    /**
     * Parallel to the group spinner's items: index i holds the code for spinner position i, with a
     * placeholder at index 0 for the prompt.
     */
    List<String> groupCodes = new ArrayList<>();

    /**
     * Anchor view for every snackbar shown by this screen.
     */
    private View mView;
    private TextView firstName;
    private TextView lastName;
    private TextView dateOfBirth;
    private TextView phoneNumber;
    private TextView email;
    private AppCompatSpinner genderSpinner;
    private AppCompatSpinner groupSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard closed when the form first opens, even though it has text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_person);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true); //show back button

        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mView = findViewById(R.id.scrollview);

        firstName = (TextView) findViewById(R.id.id_user_first_name);
        lastName = (TextView) findViewById(R.id.id_user_last_name);
        email = (TextView) findViewById(R.id.id_email_address);
        dateOfBirth = (TextView) findViewById(R.id.id_add_dob);
        dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateOfBirthDatePickerDialog();
            }
        });
        phoneNumber = (TextView) findViewById(R.id.id_add_phone);

        genderSpinner = (AppCompatSpinner) findViewById(R.id.id_gender_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.genders, R.layout.wrapping_simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
        genderSpinner.setAdapter(adapter);

        groupSpinner = (AppCompatSpinner) findViewById(R.id.id_group_spinner);

        // The group list arrives asynchronously; until writeToScreen runs, the group spinner has
        // no adapter.
        PostTaskListener<List<OwnedUserGroup>> postTaskListener = new PostTaskListener<List<OwnedUserGroup>>() {
            @Override
            public void onPostTask(List<OwnedUserGroup> result) {
                writeToScreen(result);
            }
        };
        new LoadOwnedGroupsTask(postTaskListener).execute();

        // Maps the server result to a message. A null response, which is what the task returns
        // when no ServerAggregator is available, and a response for any other request name both
        // get the generic error. A full sync starts only for addPerson responses, whatever their
        // result.
        RunnableWithArg<CsxResponse> finishRunnable = new RunnableWithArg<CsxResponse>() {
            @Override
            public void run(CsxResponse response) {
                if (response != null) {
                    if (response.getName().equals("addPerson")) {
                        String message;
                        switch (response.getResult()) {
                            case "OK":
                                message = getResources().getString(R.string.add_adding_success);
                                Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
                                break;
                            case "MISSING_FIELDS":
                                message = getResources().getString(R.string.required_missing_fields);
                                Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
                                break;
                            // BAD_REQUEST and any unrecognised result fall through to the same
                            // generic message.
                            case "BAD_REQUEST":
                            default:
                                message = getResources().getString(R.string.registration_indeterminate_error);
                                Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
                                break;
                        }
                        MainApplication.startFullSync();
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
        TextView addPersonButton = (TextView) findViewById(R.id.tv_create_member);
        addPersonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before the task is constructed, because the task's progressView
                // field initializer reads mContextRef at construction time.
                mContextRef = new WeakReference<Activity>(AddPersonActivity.this);
                if (validate()) {
                    NewGroupUser newGroupUser = new NewGroupUser();
                    // Spinner positions above 0 map directly into groupCodes through the shared
                    // indexing; otherwise groupCode stays null.
                    if (groupSpinner.getSelectedItemPosition() > 0) {
                        newGroupUser.groupCode = groupCodes.get(groupSpinner.getSelectedItemPosition());
                    }
                    PlayerData groupMember = new PlayerData();
                    groupMember.firstName = firstName.getText().toString();
                    groupMember.lastName = lastName.getText().toString();
                    groupMember.email = email.getText().toString();
                    groupMember.phoneNumber = phoneNumber.getText().toString();
                    // The date text is sent as shown, in the yyyy-MM-dd form written by the date
                    // picker callback.
                    groupMember.dateOfBirth = dateOfBirth.getText().toString();
                    // Position 0 of the gender spinner leaves gender unassigned.
                    if (genderSpinner.getSelectedItemPosition() > 0) {
                        groupMember.gender = genderSpinner.getSelectedItem().toString();
                    }
                    newGroupUser.groupMemberData = groupMember;

                    mSubmitAddPersonTask = new SubmitAddPersonTask(finishRunnable, newGroupUser);
                    mSubmitAddPersonTask.execute();
                }
            }
        });
    }

    /**
     * Builds the spinner items and groupCodes in step. For example, two owned groups give names
     * [prompt, name1, name2] and codes [FAKE, code1, code2], so selecting position 2 yields code2.
     * The spinner must have a prompt set, since its toString is called directly.
     */
    private void writeToScreen(List<OwnedUserGroup> groupOwners) {
        List<String> groupNames = new ArrayList<>();
        groupNames.add(0, groupSpinner.getPrompt().toString());

        groupCodes.add("FAKE"); // Make sure indices are the same for spinned position and groupCodes
        for (OwnedUserGroup ownedGroup : groupOwners) {
            groupCodes.add(ownedGroup.getTeamCode());
            groupNames.add(ownedGroup.getTeamName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.wrapping_simple_spinner_item, groupNames);
        adapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
        groupSpinner.setAdapter(adapter);
    }

    private void showDateOfBirthDatePickerDialog() {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {
                // Year, month and day are passed on exactly as DatePickerDialog delivers them,
                // with month zero-based.
                String date = PrettyDate.Date.of(year, month, day, "yyyy-MM-dd");
                dateOfBirth.setText(date);
            }
        });
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Checks the fields in a fixed order, showing a snackbar only for the first failure and
     * returning false. TextUtils.isEmpty tests only for zero length, so text made only of spaces
     * passes.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(firstName.getText().toString()) || TextUtils.isEmpty(lastName.getText().toString())) {
            String message = getResources().getString(R.string.required_first_and_last_names);
            Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
            return false;
        } else if (TextUtils.isEmpty(dateOfBirth.getText().toString())) {
            String message = getResources().getString(R.string.required_dob);
            Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
            return false;
        } else if (groupSpinner.getSelectedItemPosition() == 0) { // i.e. nothing selected
            String message = getResources().getString(R.string.required_group);
            Snackbar.make(mView, message, Snackbar.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

      /**
       * Static, so it holds no implicit reference to the activity; it reaches the activity only
       * through mContextRef and reports back through finishRunnable.
       */
      static class SubmitAddPersonTask extends AsyncTask<Void, Void, CsxResponse> {
        RunnableWithArg<CsxResponse> finishRunnable;
        NewGroupUser newGroupUser;
        ModalProgressView progressView = new ModalProgressView(mContextRef);

        SubmitAddPersonTask(RunnableWithArg<CsxResponse> finishRunnable, NewGroupUser newGroupUser) {
            this.finishRunnable = finishRunnable;
            this.newGroupUser = newGroupUser;
        }

        @Override
        protected CsxResponse doInBackground(Void... voids) {
            // Runs on a background thread; with no ServerAggregator instance the task returns
            // null, which finishRunnable reports as an error.
            ServerAggregator sms = ServerAggregator.get();
            if (sms != null) {
                return sms.createGroupMember(newGroupUser);
            } else {
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the progress view is visible for the
            // whole request.
            progressView.setText(R.string.add_adding_in_progress);
            progressView.show(mContextRef.get());
        }

        @Override
        protected void onPostExecute(final CsxResponse response) {
            // Cleared here on the UI thread, so the static field only references a task that is
            // still in progress.
            mSubmitAddPersonTask = null;
            // Created in onPostExecute, so the handler is bound to the main thread and the delayed
            // runnable can touch views.
            Handler handler = new Handler();
            // The progress view stays up for 1500 ms after the response before it is hidden and
            // the outcome is shown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressView.hide(mContextRef.get());
                    finishRunnable.run(response);
                }
            }, 1500);
        }
    }

    /**
     * Request payload for createGroupMember: groupCode is null when no group position past the
     * prompt was selected.
     */
    public static class NewGroupUser {
        public String groupCode;
        public PlayerData groupMemberData;
    }
}
