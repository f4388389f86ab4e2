/*
 * Builds the summary screen from the assessment parts handed in through setAsxPartsList, showing
 * the same rows in a results list and a reference list, with two tabs that switch which list's
 * layout is visible. The rows are rebuilt from each part's SummaryValue every time the view is
 * created and every time the fragment resumes. Clicking a row, through SummaryScreenListener, pops
 * back to the assessment and moves the shared ViewPager2 to that row's position, but only while
 * the assessment is unsaved. Once it is saved, back finishes the host activity instead.
 * setAsxPartsList and setAsxViewPager must be called before the view is created and before rows
 * are clicked.
 */
package nz.co.lorrovik.assessment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.adapters.SummaryAdapter;
import nz.co.lorrovik.adapters.SummaryReferenceAdapter;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.part.AssessmentPart;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.interfaces.SummaryScreenListener;
import nz.co.lorrovik.model.SummaryItem;
import nz.co.lorrovik.widget.RegularTextView;

public class SummaryFragment extends Fragment implements SummaryScreenListener {

    /**
     * Starts empty so addData still builds empty lists when no parts were supplied.
     */
    private List<AssessmentPart> mAsxPartsList = new ArrayList<>();
    private ViewPager2 mViewPager;
    private boolean isSaved = false;
    /**
     * Taken from the first part that has a summary and never reset, so later calls to addData keep
     * the first type found.
     */
    private AssessmentType currentAsxType;
    private RecyclerView recyclerView_result;
    private RecyclerView recyclerView_reference;
    protected LinearLayout back_container;
    private FragmentActivity mContext;
    private RegularTextView tv_summary_result;
    private RegularTextView tv_summary_reference;
    private LinearLayout layout_summary_result;
    private LinearLayout layout_summary_reference;

    /**
     * A null list is ignored and the previous list is kept.
     */
    void setAsxPartsList(List<AssessmentPart> asxPartsList) {
        if (asxPartsList != null) mAsxPartsList = asxPartsList;
    }

    void setAsxViewPager(ViewPager2 asxViewPager) {
        mViewPager = asxViewPager;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public SummaryFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException; the
        // back-stack calls and finish() rely on it.
        mContext = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_summary, container, false);
        initViews(view);
        // addData runs here and again in onResume, so on first display the adapters are built
        // twice; each call replaces both adapters with new ones.
        addData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        addData();
    }

    @Override
    public void onBackPressed() {
        // Unsaved: returns to the assessment parts by popping this fragment, if the back stack
        // holds anything. Saved: there is nothing to go back and edit, so the activity closes.
        if (!isSaved) {
            if (mContext.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                mContext.getSupportFragmentManager().popBackStackImmediate();
            }
        } else {
            mContext.finish();
        }
    }

    @Override
    public void onSummaryItemClicked(int position) {
        // After saving, rows are not navigable. Otherwise the screen is popped first and the pager
        // then moves to the row's index, so mViewPager must already be set.
        if (isSaved) {
            return;
        }
        onBackPressed();
        mViewPager.setCurrentItem(position, true);
    }

    private void addData() {
        ArrayList<SummaryItem> summaryList = new ArrayList<>();
        // summaryList gets exactly one entry per part, in the same order, inactive ones included,
        // so an index into it is also an index into mAsxPartsList. For example, if part 2 of three
        // has no summary, row 2 is inactive and row 3 still maps to the third part.
        for (AssessmentPart asxPartFrag : mAsxPartsList) {
            if (asxPartFrag.hasSummary()) {
                if (currentAsxType == null) {
                    currentAsxType = asxPartFrag.getAssessment().assessmentTypeID;
                }
                AssessmentPart.SummaryValue summVal = asxPartFrag.getSummaryValue();
                SummaryItem summaryObj = new SummaryItem();
                summaryObj.setActive(true);
                summaryObj.setPositionName(String.valueOf(asxPartFrag.getStageNum()));
                summaryObj.setStageName(asxPartFrag.getTitle());
                summaryObj.setBaseline(summVal.baselineScore);
                summaryObj.setCurrent(summVal.currentScore);
                summaryObj.setChange(summVal.scoreChange);
                summaryObj.setAssessmentPart(asxPartFrag);
                summaryList.add(summaryObj);
            } else {
                // A part that is disabled or returns a null SummaryValue (see hasSummary) becomes
                // an inactive placeholder that carries no scores or part.
                SummaryItem summaryObj = new SummaryItem();
                summaryObj.setActive(false);
                summaryList.add(summaryObj);
            }
        }
        // The reference tab is made visible only for SCAT5_BASELINE. Nothing here hides it again.
        if (currentAsxType != null && currentAsxType.equals(AssessmentType.SCAT5_BASELINE))
            tv_summary_reference.setVisibility(View.VISIBLE);
        recyclerView_result.setLayoutManager(new LinearLayoutManager(getContext()));
        SummaryAdapter summAdapter = new SummaryAdapter(summaryList, getContext(), this);
        recyclerView_result.setAdapter(summAdapter);

        recyclerView_reference.setLayoutManager(new LinearLayoutManager(getContext()));
        SummaryReferenceAdapter summRefAdapter = new SummaryReferenceAdapter(summaryList, getContext(), this);
        recyclerView_reference.setAdapter(summRefAdapter);

        summAdapter.notifyDataSetChanged();
        summRefAdapter.notifyDataSetChanged();
    }

    private void initViews(View view) {
        back_container = view.findViewById(R.id.back_container);
        recyclerView_result = view.findViewById(R.id.recyclerview_result);
        recyclerView_reference = view.findViewById(R.id.recyclerview_reference);
        TextView tv_title_stage = view.findViewById(R.id.tv_title_stage);
        tv_title_stage.setText(R.string.summary_screen_title);
        TextView tv_summary = view.findViewById(R.id.tv_summary);
        // The generic summary label from the shared layout is not used on this screen.
        tv_summary.setVisibility(View.GONE);
        tv_summary_result = view.findViewById(R.id.tv_summary_result);
        tv_summary_reference = view.findViewById(R.id.tv_summary_reference);

        layout_summary_result = view.findViewById(R.id.layout_summary_result);
        layout_summary_reference = view.findViewById(R.id.layout_summary_reference);

        back_container.setOnClickListener(v -> onBackPressed());

        // The two tabs are exclusive: each one shows its own layout and hides the other.
        tv_summary_result.setOnClickListener(v -> {
            layout_summary_result.setVisibility(View.VISIBLE);
            layout_summary_reference.setVisibility(View.GONE);
        });

        tv_summary_reference.setOnClickListener(v -> {
            layout_summary_result.setVisibility(View.GONE);
            layout_summary_reference.setVisibility(View.VISIBLE);
        });
    }
}
