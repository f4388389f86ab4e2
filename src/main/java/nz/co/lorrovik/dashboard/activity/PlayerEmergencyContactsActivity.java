package nz.co.lorrovik.dashboard.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.adapter.PLayerECAdapter;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Person;
import nz.co.lorrovik.impacthub.databinding.ActivityPlayerEcsBinding;

/**
 * Shows and edits the emergency contacts of one player (extra "playerId"): first and last name,
 * mobile number and email per contact, with rows to add and remove. The contacts are loaded from
 * and saved to the server; save finishes the screen once the server has them. In the RS2
 * baseline flow (extra "isFromRS2Baseline") at least one contact with a name and a mobile number
 * is required.
 */
public class PlayerEmergencyContactsActivity extends AppCompatActivity {

    private final String TAG = getClass().getSimpleName();

    private ActivityPlayerEcsBinding mBinding;
    private RecyclerView.Adapter mAdapter;
    private final ArrayList<Person> mPlayerECs = new ArrayList<>();

    private int mPlayerId;
    private boolean mIsFromRS2Baseline;
    /** False until the server's list arrives, so a failed load is never saved over it as empty. */
    private boolean mLoaded;

    /**
     * Non-null while a save is running. saveChanges returns early meanwhile, so at most one save
     * is in flight.
     */
    private SaveECsTask mSaveECsTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlayerId = getIntent().getIntExtra("playerId", 0);
        mIsFromRS2Baseline = getIntent().getBooleanExtra("isFromRS2Baseline", false);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_player_ecs);
        // The layout brings its own toolbar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mBinding.baseToolBar.getRoot().setTitle(R.string.player_ecs_title);
        mBinding.baseToolBar.getRoot().setNavigationIcon(R.drawable.ic_left_arrow);
        mBinding.baseToolBar.getRoot().setNavigationOnClickListener(v -> finish());

        mBinding.playerEcRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.playerEcRecyclerView.setAdapter(new PLayerECAdapter(this, mPlayerECs));
        mAdapter = mBinding.playerEcRecyclerView.getAdapter();

        mBinding.tvSaveChanges.setOnClickListener(v -> saveChanges());

        // The rows start as an empty list until the load returns. The result is dropped if the
        // screen has gone or is finishing.
        new LoadECsTask(this, mPlayerId).execute();
    }

    /**
     * Removes the contact at the position; the list always keeps one (blank) row to type into.
     */
    public void removeEC(int position) {
        // A stale or out-of-range position removes nothing, but the list is still topped up to one
        // row and redrawn.
        if (position >= 0 && position < mPlayerECs.size()) {
            mPlayerECs.remove(position);
        }
        if (mPlayerECs.isEmpty()) {
            mPlayerECs.add(new Person());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds a blank contact at the end.
     */
    public void addEC() {
        mPlayerECs.add(new Person());
        mAdapter.notifyDataSetChanged();
        // The new blank row is last, so scroll to it to make it visible.
        mBinding.playerEcRecyclerView.scrollToPosition(mPlayerECs.size() - 1);
    }

    /**
     * Null means the load failed, and mLoaded stays false. An empty list from the server does set
     * mLoaded, so removing every contact can later be saved.
     */
    private void setECs(List<Person> ecs) {
        mPlayerECs.clear();
        if (ecs != null) {
            mPlayerECs.addAll(ecs);
            mLoaded = true;
        }
        if (mPlayerECs.isEmpty()) {
            mPlayerECs.add(new Person());
        }
        mAdapter.notifyDataSetChanged();
    }

    private static boolean isBlank(Person ec) {
        return TextUtils.isEmpty(ec.getFirstName()) && TextUtils.isEmpty(ec.getLastName())
                && TextUtils.isEmpty(ec.getPhoneNumber()) && TextUtils.isEmpty(ec.getEmail());
    }

    private void saveChanges() {
        if (mSaveECsTask != null) {
            return;
        }
        // Blank rows are left out of what is sent.
        List<Person> ecs = new ArrayList<>();
        boolean hasCompleteContact = false;
        for (Person ec : mPlayerECs) {
            if (!isBlank(ec)) {
                ecs.add(ec);
                // A contact counts as complete with a first name and a mobile number; last name
                // and email are optional.
                if (!TextUtils.isEmpty(ec.getFirstName()) && !TextUtils.isEmpty(ec.getPhoneNumber())) {
                    hasCompleteContact = true;
                }
            }
        }
        // Checked before the empty-list rule, so in the RS2 flow an all-blank form always gets the
        // missing-contact message.
        if (mIsFromRS2Baseline && !hasCompleteContact) {
            Toast.makeText(this, R.string.player_ecs_missing_contact, Toast.LENGTH_LONG).show();
            return;
        }
        // Sending an empty list replaces the server's contacts with none. That is allowed only
        // once the server's list has been seen.
        if (ecs.isEmpty() && !mLoaded) {
            Toast.makeText(this, R.string.player_ecs_save_failed, Toast.LENGTH_LONG).show();
            return;
        }

        // onECsSaved re-enables this and also clears mSaveECsTask.
        mBinding.tvSaveChanges.setEnabled(false);
        mSaveECsTask = new SaveECsTask(this, mPlayerId, ecs);
        mSaveECsTask.execute();
    }

    private void onECsSaved(boolean success) {
        mSaveECsTask = null;
        mBinding.tvSaveChanges.setEnabled(true);
        // On failure the rows stay as typed, so the user can try again.
        if (success) {
            Toast.makeText(this, R.string.player_ecs_saved, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, R.string.player_ecs_save_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static, with a weak reference, so a slow request does not keep a closed screen alive.
     */
    private static class LoadECsTask extends AsyncTask<Void, Void, List<Person>> {
        private final WeakReference<PlayerEmergencyContactsActivity> mActivityRef;
        private final int mPlayerId;

        LoadECsTask(PlayerEmergencyContactsActivity activity, int playerId) {
            mActivityRef = new WeakReference<>(activity);
            mPlayerId = playerId;
        }

        @Override
        protected List<Person> doInBackground(Void... voids) {
            ServerAggregator serverAggregator = ServerAggregator.get();
            // Null when the server could not be reached: the screen then starts with a blank row.
            return serverAggregator != null ? serverAggregator.loadPlayerECs(mPlayerId) : null;
        }

        @Override
        protected void onPostExecute(List<Person> ecs) {
            PlayerEmergencyContactsActivity activity = mActivityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.setECs(ecs);
            }
        }
    }

    private static class SaveECsTask extends AsyncTask<Void, Void, Boolean> {
        private final WeakReference<PlayerEmergencyContactsActivity> mActivityRef;
        private final int mPlayerId;
        /**
         * Holds the same Person objects as the rows on screen, not copies.
         */
        private final List<Person> mECs;

        SaveECsTask(PlayerEmergencyContactsActivity activity, int playerId, List<Person> ecs) {
            mActivityRef = new WeakReference<>(activity);
            mPlayerId = playerId;
            mECs = ecs;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            ServerAggregator serverAggregator = ServerAggregator.get();
            // A missing ServerAggregator counts as a failed save.
            return serverAggregator != null && serverAggregator.sendPlayerECs(mPlayerId, mECs);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            PlayerEmergencyContactsActivity activity = mActivityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.onECsSaved(success);
            }
        }
    }
}
