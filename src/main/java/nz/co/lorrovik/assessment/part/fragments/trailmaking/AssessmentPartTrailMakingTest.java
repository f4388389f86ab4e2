/*
 * Runs the six-page trail making task inside an assessment part. Each step sits in a pager that
 * cannot be swiped, under a "step N of 6" header. Step fragments change page through the static
 * viewPager field that initViews sets, and onDestroyView clears that field only if it still points
 * at this host's pager. When the last page reports completion, onBrainTestCompleted forwards a
 * jump of one to the activity's AssessmentPartListener. populateAssessmentData copies the results
 * held by the fifth step into the assessment. The hosting activity must implement
 * AssessmentPartListener, or onAttach throws.
 */
package nz.co.lorrovik.assessment.part.fragments.trailmaking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.part.AssessmentPart;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.interfaces.BrainTestCompleteListener;
import nz.co.lorrovik.model.braintasks.CollectionBrainTaskResults;
import nz.co.lorrovik.model.braintasks.CollectionResultTrailmaking;
import nz.co.lorrovik.util.BrainTasksLockableViewPager;

public class AssessmentPartTrailMakingTest extends AssessmentPart implements BrainTestCompleteListener {

    private View mView;
    /**
     * Holds this fragment as the completion listener that is handed to the last page when it is
     * selected.
     */
    private BrainTestCompleteListener mContext;
    private String TAG = this.getClass().getSimpleName();
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Static so the step pages can change page without holding a reference to their host; it holds
     * only the pager of the most recent initViews call.
     */
    public static BrainTasksLockableViewPager viewPager;
    private BottomSheetDialog dialog;
    private TextView title;
    private ImageView back;
    private AssessmentPartListener assessmentPartListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A context that does not implement the interface fails here, and the rethrown
            // exception names that context.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        this.mContext = this;

        View view = inflater.inflate(R.layout.activity_trail_making_test,container, false);
        mView = view;
        initViews(view);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the field only when it still refers to this view's pager, so the pager of a newer
        // host instance set in the meantime is not lost.
        if (mView != null && viewPager != null && mView.findViewById(R.id.viewpager) == viewPager) {
            viewPager = null;
        }
    }

    private void initViews(View view) {
        title = view.findViewById(R.id.header_title);
        back = view.findViewById(R.id.back);
        back.setVisibility(View.INVISIBLE);
        // Set by hand because the page-change callback does not fire for the first page, page 0.
        title.setText(getString(R.string.step_of_6_string, "1"));

        viewPager = (BrainTasksLockableViewPager) view.findViewById(R.id.viewpager);
        fragmentPagerAdapter = new TrailMakingViewPagerAdapter(getChildFragmentManager());
        // With swiping off, pages change only through setCurrentItem calls from the step buttons,
        // the countdown timer or the back arrow.
        viewPager.setSwipeable(false);
        viewPager.setAdapter(fragmentPagerAdapter);

        // A limit equal to the page count keeps every page alive once it is created, so later
        // lookups find the existing fragment.
        viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so position 2 shows step "3".
                title.setText(getString(R.string.step_of_6_string, String.valueOf(position+1)));

                // The back arrow shows only on pages 1 and 2; the countdown page 3 and page 4 hide
                // it.
                if (position > 0 && position < 3){
                    back.setVisibility(View.VISIBLE);
                }else if(position == 5){
                    back.setVisibility(View.INVISIBLE);
                    // instantiateItem returns the fragment the adapter holds for the last page, so
                    // the listener is attached before the user can press its continue.
                    Fragment fragment = (Fragment) fragmentPagerAdapter.instantiateItem(AssessmentPartTrailMakingTest.viewPager, position);
                    if (fragment instanceof StepSixTrailMakingFragment){
                        ((StepSixTrailMakingFragment) fragment).setOnHeadlineSelectedListener(mContext);
                    }
                }else{
                    back.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is visible only on pages 1 and 2, so this lands on page 0 or 1.
                int current = viewPager.getCurrentItem();
                viewPager.setCurrentItem(current-1);
            }
        });
    }

    /**
     * Shows a bottom sheet whose two buttons each just dismiss it; the dialog is kept in a field
     * so onDestroy can dismiss it.
     */
    private void popUpDialog(){
        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.braintasks_pop_up_dialog);

        Button endTaskButton = (Button) dialog.findViewById(R.id.endTask);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);

        endTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still open so it does not outlive the fragment's window.
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        CollectionResultTrailmaking collectionResultTrailmaking = new CollectionResultTrailmaking();
        // Reads the static result list kept by the fifth step, so it holds data only once that
        // step has run.
        collectionResultTrailmaking.setResults(StepFiveTrailMakingFragment.trailMakingResultsList);

        // An existing results container is reused, so results already stored in it by other parts
        // are not dropped.
        if (assessment.collectionBrainTaskResults == null) {
            assessment.collectionBrainTaskResults = new CollectionBrainTaskResults();
        }

        assessment.collectionBrainTaskResults.setCollectionResultTrailmaking(collectionResultTrailmaking);
    }

    // The last page's continue: the brain test is done, so the assessment moves on.
    @Override
    public void onBrainTestCompleted() {
        continueClicked(1);
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        this.assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Marks the part complete and logs it under this class's simple name.
        isComplete = true;
        if(isComplete)
            fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        // This part gives no summary value.
        return null;
    }
}
