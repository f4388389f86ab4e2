/*
 * Shows a player's assessment history in a RecyclerView and one baseline assessment in a ListView,
 * both drawn with the assessment_history_list_row layout. onCreateView builds both views and the
 * baseline adapter. Callers then push data through setHistory and setPlayerBaseline, which must
 * come after onCreateView because they use mRecyclerView, mBaseLineAdapter and mView, all null
 * before it. History rows go through AssessmentHistoryAdapter. The baseline row is drawn by the
 * inner ArrayAdapter, which restyles the shared row layout and sets no click listeners.
 */
package legacy.nz.co.csx.player;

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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.util.PrettyDate;

/**
 * Shows a player's assessment history and baseline assessment.
 */
public class AssessmentHistoryFragment extends Fragment {
    ListView mBaseLineListView = null;
    private Context mContext;
    /**
     * Starts as an empty list so that the clear in the first setHistory call has a list to act on.
     */
    private List<Assessment> mHistory = new ArrayList<>();
    private AssessmentHistoryAdapter mHistoryAdapter = null;
    private AssessmentHistoryBaselineAdapter mBaseLineAdapter = null;
    RecyclerView mRecyclerView;
    View mView;

    public AssessmentHistoryFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The activity, not the application context, goes to the history adapter because that
        // adapter builds AlertDialogs from it; the baseline adapter gets the application context.
        mContext = getActivity();
        mView = inflater.inflate(R.layout.fragment_assessment_history, container, false);
        TextView assessmentTypeHeader = mView.findViewById(R.id.assessment_type_header);

        TextView assessmentType = mView.findViewById(R.id.assessment_type);
        // These are the fragment's own header views, not row views: the type header is shown and
        // the type text hidden.
        assessmentTypeHeader.setVisibility(View.VISIBLE);
        assessmentType.setVisibility(View.GONE);
        mRecyclerView = mView.findViewById(R.id.ah);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(), LinearLayoutManager.VERTICAL));
        mBaseLineListView = mView.findViewById(R.id.assessment_baseline_list);
        mBaseLineAdapter = new AssessmentHistoryBaselineAdapter(getActivity().getApplicationContext(), inflater);
        mBaseLineListView.setAdapter(mBaseLineAdapter);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * history must be non-null, since the new adapter's constructor reads its size. A fresh
     * adapter is built on every call and shares the given list by reference.
     */
    public void setHistory(List<Assessment> history) {
        // This empties the list held before the reference moves. On later calls that is the same
        // object the caller passed last time.
        mHistory.clear();
        mHistory = history;
        mHistoryAdapter = new AssessmentHistoryAdapter(mContext, mHistory);
        mRecyclerView.setAdapter(mHistoryAdapter);
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Wrapping the single assessment in a list lets clear-then-addAll replace any earlier baseline
     * row. A null assessment only hides the label; rows already in the adapter stay.
     */
    public void setPlayerBaseline(Assessment assessment) {
        if (assessment != null) {
            List<Assessment> temp = new ArrayList<>();
            temp.add(assessment);
            mBaseLineAdapter.clear();
            mBaseLineAdapter.addAll(temp);
            mBaseLineAdapter.notifyDataSetChanged();
        } else {
            TextView baselineTitle = mView.findViewById(R.id.assessment_baseline_list_label);
            baselineTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static, so each instance keeps a reference to its fragment.
     */
    class AssessmentHistoryBaselineAdapter extends ArrayAdapter<Assessment> {

        private final LayoutInflater mInflater;

        AssessmentHistoryBaselineAdapter(Context context, LayoutInflater inflater) {

            super(context, R.layout.assessment_history_list_row);
            mInflater = inflater;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // Reuses the view the ListView hands back when there is one; otherwise inflates the
            // row with no parent.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.assessment_history_list_row, null);
            } else {
                view = convertView;
            }

            // retrieve the assessment shown in this row
            final Assessment assessment = getItem(position);

            // The else branch blanks every text field so a reused view shows no text from an
            // earlier item.
            if (assessment != null) {
                AssessmentType assessmentType = null;
                if (assessment.assessmentTypeID != null) {
                    assessmentType = assessment.assessmentTypeID;
                }
                TextView assessmentTypeHeader = view.findViewById(R.id.assessment_type);
                // The type goes into the assessment_type view, styled bold and in capitals to set
                // it apart from history rows.
                assessmentTypeHeader.setText((assessmentType != null) ? assessmentType.resId : R.string.generic_unknown);
                assessmentTypeHeader.setTypeface(null, Typeface.BOLD);
                assessmentTypeHeader.setAllCaps(true);


                String formattedDate = PrettyDate.reformatDate(assessment.assessmentDateTime, "dd MMM yyyy");
                TextView assessmentDate = view.findViewById(R.id.assessment_date);
                assessmentDate.setGravity(Gravity.LEFT);
                // setPadding takes pixels, so this is a 5-pixel left inset on any screen density.
                assessmentDate.setPadding(5, 0, 0, 0);
                assessmentDate.setText(formattedDate);

                TextView assessmentExaminer = view.findViewById(R.id.assessment_examiner);
                assessmentExaminer.setGravity(Gravity.LEFT);
                assessmentExaminer.setPadding(5, 0, 0, 0);

                if ((assessment.examiner != null) && (!assessment.examiner.equalsIgnoreCase("null"))) {
                    assessmentExaminer.setText(assessment.examiner);
                } else {
                    assessmentExaminer.setText("");
                }

                // Shows the ivExaminer and ivDate icons and hides the download icon, because the
                // baseline row has no download action.
                ImageView assesmentPDF = view.findViewById(R.id.ivExaminer);
                assesmentPDF.setVisibility(View.VISIBLE);

                ImageView assessmentDateIcon = view.findViewById(R.id.ivDate);
                assessmentDateIcon.setVisibility(View.VISIBLE);

                ImageView assessmentPdfDownload = view.findViewById(R.id.pdf_cloud_download);
                assessmentPdfDownload.setVisibility(View.GONE);
            } else {
                TextView assessmentTypeHeader = view.findViewById(R.id.assessment_type_header);
                assessmentTypeHeader.setText("");
                TextView assessmentType = view.findViewById(R.id.assessment_type);
                assessmentType.setText("");
                TextView assessmentDate = view.findViewById(R.id.assessment_date);
                assessmentDate.setText("");
                TextView assessmentExaminer = view.findViewById(R.id.assessment_examiner);
                assessmentExaminer.setText("");
                TextView assessmentHeaderStatus = view.findViewById(R.id.assessment_header_status);
                assessmentHeaderStatus.setText("");
                TextView assessmentStatus = view.findViewById(R.id.assessment_status);
                assessmentStatus.setText("");
            }
            return view;
        }

    }
}
