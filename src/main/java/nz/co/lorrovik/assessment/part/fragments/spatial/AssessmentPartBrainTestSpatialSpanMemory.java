/*
 * Runs the spatial span memory brain test as one assessment part: a four-page pager that cannot be
 * swiped, with a step header and a back arrow that change as pages are selected. The pager sits in
 * a static field so the step fragments can move it directly, and it is cleared when this view is
 * torn down. When page index 3 is selected, that page gets this fragment as its completion
 * listener. Completion is forwarded to the host activity's AssessmentPartListener. Results come
 * from a static list held by the step-three fragment and are written into the assessment's brain
 * task results.
 */
package nz.co.lorrovik.assessment.part.fragments.spatial;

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
import nz.co.lorrovik.model.braintasks.CollectionResultSpatialSpanMemory;
import nz.co.lorrovik.util.BrainTasksLockableViewPager;

public class AssessmentPartBrainTestSpatialSpanMemory extends AssessmentPart implements BrainTestCompleteListener {

    private View mView;
    /**
     * Holds this fragment as a BrainTestCompleteListener; it is set in onCreateView and later
     * handed to the last page.
     */
    private BrainTestCompleteListener mContext;

    /**
     * Static so the step fragments can reach it through the class name; it refers to a live pager
     * only between initViews and onDestroyView.
     */
    static BrainTasksLockableViewPager  viewPager;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private ImageView back;
    private TextView title;
    private BottomSheetDialog dialog;
    private String TAG = getClass().getSimpleName();

    private AssessmentPartListener assessmentPartListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement AssessmentPartListener fails here at attach time, with a
        // message naming the context, instead of failing later on continue.
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must be assigned before initViews, because the page listener registered there passes
        // this value to the last page.
        mContext = this;
        mView = inflater.inflate(R.layout.spatial_memory, container, false);
        initViews(mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared pager only if it is still the one inside this view, so a pager set by
        // a newer view is left alone.
        if (mView != null && viewPager != null && mView.findViewById(R.id.viewpager) == viewPager) {
            viewPager = null;
        }
    }

    private void initViews(View view) {
        title = (TextView) view.findViewById(R.id.header_title);
        back = (ImageView) view.findViewById(R.id.back);
        back.setVisibility(View.INVISIBLE);
        // Page 0 is shown first, so the header starts at step 1. onPageSelected then shows
        // position + 1; for example, position 2 shows "3".
        title.setText(getString(R.string.step_of_4_string, "1"));
        viewPager   = (BrainTasksLockableViewPager) view.findViewById(R.id.viewpager);
        fragmentPagerAdapter = new SpatialSpanMemoryViewPagerAdapter(getChildFragmentManager());
        // With swiping off, pages change only through setCurrentItem calls from the step buttons
        // and the back arrow.
        viewPager.setSwipeable(false);
        viewPager.setAdapter(fragmentPagerAdapter);
        // The limit equals the page count of 4, so every page is kept alive while the user moves
        // between them.
        viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // No Code
            }

            @Override
            public void onPageSelected(int position) {
                title.setText(getString(R.string.step_of_4_string, String.valueOf(position+1)));

                // The back arrow shows only on page index 1, the second intro, which lets the user
                // return to index 0. It is hidden on every other page.
                if (position== 1) {
                    back.setVisibility(View.VISIBLE);
                } else if (position==3){
                    back.setVisibility(View.INVISIBLE);
                    // instantiateItem returns the fragment the adapter already holds for this
                    // position. The last page's continue tap works only once this page has been
                    // selected and this wiring has run.
                    Fragment changedFragment    = (Fragment) fragmentPagerAdapter.instantiateItem(viewPager, position);
                    if (changedFragment instanceof StepFourSpatialMemoryFragment) {
                        ((StepFourSpatialMemoryFragment) changedFragment).setOnHeadlineSelectedListener(mContext);
                    }
                }
                else {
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
                // Steps back one page; from index 1 this lands on index 0.
                int currentPosition = viewPager.getCurrentItem();
                viewPager.setCurrentItem(currentPosition - 1);
            }
        });
    }

     /**
      * Does the same thing as the back arrow, for callers in this package.
      */
     void onBackClick() {
        int currentPosition = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentPosition - 1);
    }

    /**
     * Builds a bottom sheet with end-task and cancel buttons, and both only dismiss it. The dialog
     * is kept in a field so onDestroy can close it.
     */
    private void popUpDialog() {
        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.braintasks_pop_up_dialog);
        Button endTask = (Button) dialog.findViewById(R.id.endTask);
        Button cancel  = (Button) dialog.findViewById(R.id.cancel);
        endTask.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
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
        // Dismissing here stops the dialog from outliving the fragment, and nulling the field
        // drops the reference.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        CollectionResultSpatialSpanMemory collectionResultSpatialSpanMemory = new CollectionResultSpatialSpanMemory();
        // Takes whatever the step-three fragment's static result list holds at the moment of the
        // call, so this should run after the test has been played.
        collectionResultSpatialSpanMemory.setResults(StepThreeSpatialMemoryFragment.spatialSpanMemoryResultList);
        // Creates the brain task results container the first time a brain test stores results in
        // this assessment.
        if(assessment.collectionBrainTaskResults==null){
            assessment.collectionBrainTaskResults=new CollectionBrainTaskResults();
        }
        assessment.collectionBrainTaskResults.setCollectionResultSpatialSpanMemory(collectionResultSpatialSpanMemory);
    }

    // The last page's continue: the brain test is done, so the assessment moves on.
    @Override
    public void onBrainTestCompleted() {
        continueClicked(1);
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        // Passes the jump count to the host activity captured in onAttach.
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Marks this part complete and logs under the class's simple name.
        isComplete = true;
        if(isComplete) {
            fieldLogging(TAG);
        }
    }

    @Override
    public SummaryValue getSummaryValue() {
        // This part supplies no summary value.
        return null;
    }

}
