/*
 * Shows the signed-in user's members in an alphabetical vertical list with a letter side bar for
 * jumping, plus a horizontal strip of members whose fit-for-play status is OUT_OF_PLAY. onCreate
 * builds the views, then starts LoadMembersTask, which fetches members off the main thread and on
 * completion fills both lists and the count line. Tapping a member that has a join request id
 * opens a dialog: OK submits JOINED and Cancel submits REJECTED through SubmitAssessmentTask. That
 * task shows a progress dialog, then toasts the server's message and starts a fresh
 * LoadMembersTask. initView must run before any task result arrives, because the callbacks use the
 * adapters and text views it assigns.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreno.genericadapter.GenericAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.adapter.MembersSortAdapter;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Person;
import nz.co.lorrovik.impacthub.databinding.ActivityMyMembersOpenCasesItemBinding;
import nz.co.lorrovik.widget.AvatarView;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.SideBar;

public class MyMembersActivity extends AppCompatActivity {

    /**
     * Join statuses passed to approveOrRejectPendingRequest; the dialog's OK button sends JOINED
     * and its Cancel button sends REJECTED.
     */
    public static String JOIN_STATUS_JOINED = "JOINED";
    public static String JOIN_STATUS_REJECTED = "REJECTED";
    /**
     * Backing list handed to the open-cases adapter when it is built; loaded results reach it
     * through setOpenCaseMembers rather than by reassigning this field.
     */
    private ArrayList<Person> membersOpenCaseList = new ArrayList<>();
    /**
     * Starts empty and is given to MembersSortAdapter; loaded data arrives later through
     * updateList in setAllMembers.
     */
    private List<Person> membersList = new ArrayList<>();
    private Toolbar toolbar;
    private MembersSortAdapter membersSortAdapter;
    private LinearLayoutManager manager;
    private RegularTextView tvName, tvMyMembersNumber;
    private AvatarView imgCurrentUser;
    private SideBar sideBar;
    private RecyclerView rvMyMembers, rvOpenCases;
    private GenericAdapter<Person, ActivityMyMembersOpenCasesItemBinding> openCasesMemberListAdapter;
    /**
     * Kept so showProgress(false) can dismiss the dialog created by the last showProgress(true);
     * null until the first submission.
     */
    ProgressDialog mProgressDialog;
    private SubmitAssessmentTask submitAssessmentTask;
    private LoadMembersTask loadMembersTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_members);

        // Must come before the task starts, since onPostExecute writes into the adapters and text
        // views assigned here.
        initView();

        loadMembersTask = new LoadMembersTask(this);
        loadMembersTask.execute();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar above; requireNonNull
        // turns a missing bar into an immediate exception.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow simply finishes this activity, returning to whichever screen
                // started it.
                finish();
            }
        });

        tvName = findViewById(R.id.tv_name);
        // The name text and the avatar both show the logged-in user's full name from the auth
        // details.
        tvName.setText(ServerAggregator.get().getAuthDetails().getUserFullName());

        tvMyMembersNumber = findViewById(R.id.tv_members_number);

        imgCurrentUser = findViewById(R.id.img_member);
        imgCurrentUser.setText(ServerAggregator.get().getAuthDetails().getUserFullName());

        sideBar = findViewById(R.id.side_bar_my_members);
        sideBar.setOnTouchingLetterChangedListner(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is used; the adapter's
                // getPositionForSection supplies the row, and an offset of 0 puts that row at the
                // top of the list.
                int position = membersSortAdapter.getPositionForSection((s.charAt(0)));
                manager.scrollToPositionWithOffset(position, 0);
            }
        });

        rvMyMembers = findViewById(R.id.recycler_view_my_members);
        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvMyMembers.setLayoutManager(manager);
        membersSortAdapter = new MembersSortAdapter(this, membersList);
        rvMyMembers.setAdapter(membersSortAdapter);
        membersSortAdapter.setOnItemClickListener(new MembersSortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Members whose join request id is null are ordinary members, so tapping them does
                // nothing.
                final Person pendingPerson = (Person) membersSortAdapter.getItem(position);
                if (pendingPerson.getJoinRequestId() != null) {
                    // Cancel here is not a plain dismissal: it rejects the request. Closing the
                    // dialog by back press or an outside touch sends nothing.
                    new AlertDialog.Builder(MyMembersActivity.this)
                            .setIcon(R.drawable.ic_dialog_alert)
                            .setTitle(R.string.group_join_request_dialog_title)
                            .setMessage(pendingPerson.toString() + " " + getResources().getString(R.string.group_join_request_dialog_message))
                            .setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A new task is made for each choice because an AsyncTask
                                    // instance can be executed only once.
                                    submitAssessmentTask = new SubmitAssessmentTask(MyMembersActivity.this, pendingPerson, JOIN_STATUS_JOINED);
                                    submitAssessmentTask.execute();
                                }
                            })
                            .setNegativeButton(R.string.generic_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submitAssessmentTask = new SubmitAssessmentTask(MyMembersActivity.this, pendingPerson, JOIN_STATUS_REJECTED);
                                    submitAssessmentTask.execute();
                                }
                            })
                            .show();
                }
            }
        });

        rvOpenCases = findViewById(R.id.open_case_members_recyclerview);
        openCasesMemberListAdapter = new GenericAdapter<Person, ActivityMyMembersOpenCasesItemBinding>(MyMembersActivity.this, membersOpenCaseList) {
            @Override
            public void onBindData(Person member, int position, ActivityMyMembersOpenCasesItemBinding binding) {
                // The name text and the avatar text both come from Person.toString.
                binding.tvName.setText(member.toString());
                binding.imgMember.setText(member.toString());
                // The stage number is written only when it is present; when it is null, the stage
                // view is left untouched.
                if (member.getRtpStageNumber() != null) {
                    binding.tvRtpStageNumber.setText(String.valueOf(member.getRtpStageNumber()));
                }
            }

            @Override
            public int getLayoutResId() {
                return R.layout.activity_my_members_open_cases_item;
            }

            @Override
            public void onItemClick(Person data, int position) {

            }
        };

        // Horizontal, unlike the vertical members list, so open cases scroll sideways in a single
        // row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyMembersActivity.this, RecyclerView.HORIZONTAL, false);
        rvOpenCases.setLayoutManager(layoutManager);
        rvOpenCases.setAdapter(openCasesMemberListAdapter);


    }

    /**
     * Example: 12 members of which 3 are OUT_OF_PLAY gives "12 members * 3 open cases". Any
     * exception is printed and swallowed rather than crashing the screen.
     */
    public void displayMembersCount(int totalMembers, int openCases) {
        try {
            tvMyMembersNumber.setText(String.valueOf(totalMembers) + " members * " + String.valueOf(openCases) + " open cases");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the caller's list in place by first name before passing it to the adapter, so the list
     * object the task returned is reordered too.
     */
    public void setAllMembers(List<Person> membersList) {
        try {
            Collections.sort(membersList, new MemberNameComparator());
            membersSortAdapter.updateList(membersList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the filtered members to the generic adapter's addItems; errors are printed and
     * swallowed like the other setters.
     */
    public void setOpenCaseMembers(ArrayList<Person> list) {
        try {
            openCasesMemberListAdapter.addItems(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static nested class holding only a WeakReference, so a pending load does not keep a closed
     * activity alive; results are dropped if the activity is gone.
     */
    private static class LoadMembersTask extends AsyncTask<Void, Void, List<Person>> {

        private WeakReference<MyMembersActivity> contextRef;

        LoadMembersTask(MyMembersActivity context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<Person> doInBackground(Void... voids) {
            // If the aggregator is unavailable, the task returns an empty list, which displays as
            // "0 members * 0 open cases".
            ServerAggregator serverAggregator = ServerAggregator.get();
            if (serverAggregator != null) {
                List<Person> members = serverAggregator.loadMyMembers();
                return members;
            }
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<Person> members) {
            // A null result from loadMyMembers leaves every view unchanged.
            if (members != null) {
                MyMembersActivity context = contextRef.get();
                if (context != null) {
                    ArrayList<Person> openCaseMember = new ArrayList<>();
                    // Only the exact string OUT_OF_PLAY counts as an open case; calling equals on
                    // the constant means a null status does not throw.
                    for (Person person : members) {
                        if ("OUT_OF_PLAY".equals(person.getFitForPlayStatus())) {
                            openCaseMember.add(person);
                        }
                    }
                    // The open-case list is built before this sort, so it keeps the order
                    // loadMyMembers returned, while the main list becomes ordered by first name.
                    context.setAllMembers(members);
                    context.setOpenCaseMembers(openCaseMember);
                    context.displayMembersCount(members.size(), openCaseMember.size());
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Inner class, unlike LoadMembersTask, so it can call showProgress and replace loadMembersTask
     * on the enclosing activity directly.
     */
    private class SubmitAssessmentTask extends AsyncTask<Void, Void, String> {

        private WeakReference<MyMembersActivity> contextRef;
        private Person pendingPerson;
        private String targetJoinStatus;

        SubmitAssessmentTask(MyMembersActivity activity, Person person, String joinStatus) {
            contextRef = new WeakReference<>(activity);
            pendingPerson = person;
            targetJoinStatus = joinStatus;
        }

        @Override
        protected void onPreExecute() {
            // Shows a non-cancelable progress dialog before the network call starts.
            showProgress(true);
        }

        @Override
        protected String doInBackground(Void... voids) {
            ServerAggregator serverAggregator = ServerAggregator.get();
            // Returns an empty string rather than null when the aggregator or activity is missing,
            // so onPostExecute still takes its non-null branch and dismisses the dialog.
            if (serverAggregator != null && contextRef.get() != null) {
                return serverAggregator.approveOrRejectPendingRequest(pendingPerson.getJoinRequestId(), targetJoinStatus, pendingPerson.getId());
            }
            return "";
        }

        @Override
        protected void onPostExecute(String message) {

            // A non-null message closes the progress dialog; if the activity still exists, the
            // message is toasted and the member lists are reloaded.
            if (message != null) {
                showProgress(false);
                MyMembersActivity activity = contextRef.get();
                if (activity != null) {

                    Toast.makeText(MyMembersActivity.this, message, Toast.LENGTH_LONG).show();
                    // Reloading after a decision refreshes the approved or rejected member's state
                    // and the counts from the server.
                    loadMembersTask = new LoadMembersTask(MyMembersActivity.this);
                    loadMembersTask.execute();
                }
            }
        }

        @Override
        protected void onCancelled() {
            // A cancelled submission also closes the progress dialog.
            showProgress(false);
            super.onCancelled();
        }
    }

    /**
     * Each true call creates a new dialog and overwrites the field, so a false call dismisses only
     * the most recent one.
     */
    public void showProgress(boolean shown) {
        if (shown) {
            mProgressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(getResources().getString(R.string.group_submit_sending));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; any progress dialog still referenced is then
        // dismissed.
        super.onBackPressed();
        showProgress(false);
    }

    /**
     * Compares first names with String.compareTo, which is case-sensitive: "Zoe" sorts before
     * "adam" because uppercase letters have lower char codes.
     */
    public class MemberNameComparator implements Comparator<Person> {
        @Override
        public int compare(Person p1, Person p2) {
            return p1.getFirstName().compareTo(p2.getFirstName());
        }
    }
}
