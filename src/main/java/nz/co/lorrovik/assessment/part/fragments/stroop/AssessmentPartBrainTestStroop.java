/*
 * Hosts the Stroop brain test as one assessment part, built as a non-swipeable pager of six step
 * pages. The step fragments move each other forward through the static viewPager field. The
 * page-change listener keeps the step title and back arrow in line with the current page, and on
 * the last page it hands StepSix this fragment as its completion listener. When StepSix's continue
 * is tapped, onBrainTestCompleted forwards a jump of 1 to the activity listener captured in
 * onAttach. populateAssessmentData later copies the trial results that StepFive keeps in its
 * static list into the assessment.
 */
package nz.co.lorrovik.assessment.part.fragments.stroop;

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
import nz.co.lorrovik.model.braintasks.CollectionResultStroop;
import nz.co.lorrovik.util.BrainTasksLockableViewPager;

public class AssessmentPartBrainTestStroop extends AssessmentPart implements BrainTestCompleteListener {

    private String TAG = this.getClass().getSimpleName();
    private AssessmentPartListener assessmentPartListener;
    private View view;
    /**
     * Static so the step fragments can call setCurrentItem without a reference to this fragment;
     * it holds whichever instance set it last.
     */
    public static BrainTasksLockableViewPager viewPager;
    private TextView title;
    private ImageView back;
    private BottomSheetDialog dialog;
    /**
     * Holds this fragment so the anonymous page listener can pass it to StepSix as the
     * BrainTestCompleteListener.
     */
    private BrainTestCompleteListener mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement AssessmentPartListener, because continueClicked
            // sends every jump through it.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        mContext = this;
        view = inflater.inflate(R.layout.stroop_fragment_first, container, false);
        initViews(view);

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static pager only when it is still this view's pager, so a pager set by a
        // newer instance is not wiped.
        if (getView() != null && viewPager != null && getView().findViewById(R.id.viewpager) == viewPager) {
            viewPager = null;
        }
    }

    private void initViews(View view) {

        title = view.findViewById(R.id.header_title);
        back = view.findViewById(R.id.back);
        // The header starts at step 1; the page listener rewrites it as position + 1.
        title.setText(getString(R.string.step_of_6_string,"1"));
        viewPager=view.findViewById(R.id.viewpager);
        back.setVisibility(View.INVISIBLE);

        // Initialize the ViewPager and set an adapter
        FragmentPagerAdapter fragmentPagerAdapter=new StroopViewPagerAdapter(getChildFragmentManager());
        // With swiping off, pages change only through the step buttons, the countdown timer and
        // the back arrow.
        viewPager.setSwipeable(false);
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count keeps all six step fragments alive, so the instance
        // reached through instantiateItem below is the one already built.
        viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText(getString(R.string.step_of_6_string, String.valueOf(position +1)));

                // The back arrow shows only on positions 1 and 2. For example, position 2 shows
                // "step 3" with the arrow, while the countdown, trial and finish pages hide it.
                if (position>0 && position < 3){
                    back.setVisibility(View.VISIBLE);
                }else{
                    if(position ==5){
                        back.setVisibility(View.INVISIBLE);
                        // instantiateItem returns the fragment the adapter already holds for
                        // position 5, and that fragment gets this one as its listener each time
                        // the page is selected.
                        Fragment page = (Fragment) fragmentPagerAdapter.instantiateItem(viewPager, position);
                        if (page instanceof StepSix) {
                            ((StepSix) page).setOnHeadlineSelectedListener(mContext);
                        }
                    }
                    else {
                        back.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos =  viewPager.getCurrentItem();
                // Steps back one page; since the arrow is only visible on positions 1 and 2, this
                // lands on 0 or 1.
                viewPager.setCurrentItem(pos-1);
            }
        });
    }

    /**
     * Shows a bottom sheet whose end-task and cancel buttons both only dismiss it.
     */
    private void popUpDialog(){

        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.braintasks_pop_up_dialog);
        Button endTask = (Button)dialog.findViewById(R.id.endTask);
        Button cancel = (Button)dialog.findViewById(R.id.cancel);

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
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        CollectionResultStroop collectionResultStroop = new CollectionResultStroop();
        // Takes the list StepFive built in its static field, so the results come from that
        // fragment's latest onCreateView.
        collectionResultStroop.setResults(StepFive.stroopResultList);

        // Creates the results holder on first use and otherwise keeps the existing one, along with
        // anything else stored in it.
        if (assessment.collectionBrainTaskResults == null)
            assessment.collectionBrainTaskResults = new CollectionBrainTaskResults();
        assessment.collectionBrainTaskResults.setCollectionResultStroop(collectionResultStroop);
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    // The last page's continue: the brain test is done, so the assessment moves on.
    @Override
    public void onBrainTestCompleted() {
        continueClicked(1);
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // isComplete is set just before the check, so fieldLogging runs on every call.
        isComplete = true;
        if (isComplete) {
            fieldLogging(TAG);
        }
    }
}
