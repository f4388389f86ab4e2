/*
 * Lists a player's past assessments in a RecyclerView and their baseline assessment in a separate
 * ListView. Both lists start empty; data arrives later through setHistory and setPlayerBaseline,
 * which need the view created in onCreateView. When hosted by DashboardActivity, it turns off the
 * activity's pull-to-refresh in onStart and onResume. It turns pull-to-refresh back on in onStop
 * and onDestroy.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DividerItemDecoration;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.dashboard.adapter.AssessmentHistoryAdapter;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.util.PrettyDate;

/**
 * This fragment shows a list of assessments previously carried out
 * on a player.
 */
public class AssessmentHistoryFragment extends Fragment {
    private View mView;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts as an empty list, so the first adapter shows no rows until setHistory is called.
     */
    private List<Assessment> mHistory = new ArrayList<>();
    private AssessmentHistoryAdapter mHistoryAdapter  = null;
    private AssessmentHistoryBaselineAdapter mBaseLineAdapter = null;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mContext = getActivity();
        mView = inflater.inflate(R.layout.assessment_history_fragment, container, false);
        TextView assessmentTypeHeader = mView.findViewById(R.id.assessment_type_header);
        TextView assessmentType = mView.findViewById(R.id.assessment_type);

        // Shows the type header and hides the single-type label.
        assessmentTypeHeader.setVisibility(View.VISIBLE);
        assessmentType.setVisibility(View.GONE);

        mRecyclerView = mView.findViewById(R.id.ah);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not take part in its parent's nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mHistoryAdapter = new AssessmentHistoryAdapter(mContext, mHistory);
        mRecyclerView.setAdapter(mHistoryAdapter);

        ListView listView = mView.findViewById(R.id.assessment_baseline_list);
        // The adapter gets the application context and this fragment's inflater, which it uses to
        // build rows.
        mBaseLineAdapter = new AssessmentHistoryBaselineAdapter(getActivity().getApplicationContext(), inflater);
        listView.setAdapter(mBaseLineAdapter);

        // With any other host the field stays null, and the lifecycle methods below leave refresh
        // alone.
        if (getActivity() instanceof DashboardActivity) {
            swipeRefreshLayout = getActivity().findViewById(R.id.pullToRefreshDashboard);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Kept off while this fragment is resumed, so a pull gesture cannot trigger the
        // dashboard's refresh.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Also disabled on start, which runs before onResume.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Re-enabled once this fragment is no longer visible, so the dashboard's pull-to-refresh
        // works again.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set again on destroy; the swipe layout belongs to the activity and outlives this
        // fragment.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Requires onCreateView to have run, since mRecyclerView is used directly. The previously held
     * list is emptied, the given list becomes mHistory, and a new adapter over it replaces the old
     * one.
     */
    public void setHistory(final List<Assessment> list) {
        mHistory.clear();
        mHistory = list;
        mHistoryAdapter = new AssessmentHistoryAdapter(mContext, mHistory);
        mRecyclerView.setAdapter(mHistoryAdapter);
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * A non-null assessment becomes the only baseline row. A null assessment hides the baseline
     * label and leaves the adapter's rows untouched.
     */
    public void setPlayerBaseline(final Assessment assessment) {

        if (assessment != null) {
            List<Assessment> assessments = new ArrayList<>();
            assessments.add(assessment);
            // Clearing before addAll keeps at most one baseline row across repeated calls.
            mBaseLineAdapter.clear();
            mBaseLineAdapter.addAll(assessments);
            mBaseLineAdapter.notifyDataSetChanged();
        }
        else {
            TextView lbl = mView.findViewById(R.id.assessment_baseline_list_label);
            lbl.setVisibility(View.GONE);
        }
    }


    /**
     * List row adapter used to show players baseline assessment
     *
     */
    static class AssessmentHistoryBaselineAdapter extends ArrayAdapter<Assessment> {
        /**
         * Inflater supplied by the fragment and used to build each row view.
         */
        private final LayoutInflater mInflater;

        AssessmentHistoryBaselineAdapter(Context context, LayoutInflater inflater) {
            // The layout id passed to the super constructor is not used by getView, which inflates
            // rows itself.
            super(context, R.layout.assessment_history_list_row);
            mInflater = inflater;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list passes one in and inflates only when there is
            // none.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.assessment_history_list_row, null);
            }
            // A null item takes the else branch, which blanks the row's text fields.
            Assessment assessment = getItem(position);
            if (assessment != null) {

                TextView value = convertView.findViewById(R.id.assessment_type);
                // A missing type shows the generic unknown string instead; either way a string
                // resource id is set.
                value.setText(assessment.assessmentTypeID != null ? assessment.assessmentTypeID.resId : R.string.generic_unknown);
                value.setTypeface(null, Typeface.BOLD);
                value.setAllCaps(true);

                // Converts the stored date-time to "dd MMM yyyy" for display.
                String assessmentDate = PrettyDate.reformatDate(assessment.assessmentDateTime, "dd MMM yyyy");

                value = convertView.findViewById(R.id.assessment_date);
                // Date and examiner are left-aligned with 5 pixels of left padding.
                value.setGravity(Gravity.LEFT);
                value.setPadding(5,0,0,0);
                value.setText(assessmentDate);

                value = convertView.findViewById(R.id.assessment_examiner);
                value.setGravity(Gravity.LEFT);
                value.setPadding(5,0,0,0);
                // A null examiner and the literal text "null", in any case, both show as empty.
                if (assessment.examiner == null || assessment.examiner.equalsIgnoreCase("null")) {
                    value.setText("");
                }
                else {
                    value.setText(assessment.examiner);
                }

                // Examiner and date icons are shown, while the cloud download icon is hidden for
                // baseline rows.
                ImageView v = convertView.findViewById(R.id.ivExaminer);
                v.setVisibility(View.VISIBLE);

                v = convertView.findViewById(R.id.ivDate);
                v.setVisibility(View.VISIBLE);

                v = convertView.findViewById(R.id.pdf_cloud_download);
                v.setVisibility(View.GONE);

            }
            else {
                // Header and status fields are blanked here too, although the non-null branch
                // never sets them.
                TextView value = convertView.findViewById(R.id.assessment_type_header);
                value.setText("");

                value = convertView.findViewById(R.id.assessment_type);
                value.setText("");

                value = convertView.findViewById(R.id.assessment_date);
                value.setText("");

                value = convertView.findViewById(R.id.assessment_examiner);
                value.setText("");

                value = convertView.findViewById(R.id.assessment_header_status);
                value.setText("");

                value = convertView.findViewById(R.id.assessment_status);
                value.setText("");
            }
            return convertView;
        }
    }


}
