package nz.co.lorrovik.assessment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.List;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.part.AssessmentPart;
import nz.co.lorrovik.assessment.part.AssessmentPartIncidentDetailFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartIndependentDoctorInitiated;
import nz.co.lorrovik.assessment.part.AssessmentPartSuspectedConcussionInjuryNotObservedFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartSuspectedConcussionNotesFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartWRBaselineModeListFragment;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ModeScenarioEnum;
import nz.co.lorrovik.hitiq.helpers.AssessmentPartActions;
import nz.co.lorrovik.hitiq.model.SummaryComparisonData;
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase;
import nz.co.lorrovik.interfaces.AssessmentPartListener;

public class AssessmentNewActivity1 extends FragmentActivity implements AssessmentPartListener, AssessmentPartActions {

    protected Assessment mAssessment;

    protected List<AssessmentModeResult> abnormalModeList = new ArrayList<>();

    private enum DIRECTION {NEXT, PREV, NRL_CONTINUE_AFTER_JUMP, NRL_CONTINUE_NO_JUMP, EPL_EARLY_EXIT_FROM_FIT_FOR_GRTP}


    protected AssessmentType mAssessmentType;

    private AsxPartPagerAdapter mAsxPartsAdapter;
    private ViewPager2 mAsxPartsViewPager;
    private Integer mStageCount;

    /**
     * Returns true when the player id is null or 0, and for every non-baseline type. For baseline
     * types it shows details only when the player belongs to more than one team. If no
     * ServerAggregator is available, it returns false.
     */
    private boolean shouldShowAssessmentDetailsScreen(Integer playerPersonId, AssessmentType assessmentType) {
        if (playerPersonId != null && playerPersonId != 0) {
            if (AssessmentType.getBaselineTypes().contains(assessmentType)) {
                ServerAggregator serverAggregator = ServerAggregator.get();
                if (serverAggregator != null) {
                    return serverAggregator.getTeamsByPlayer(playerPersonId).size() > 1;
                }
                return false;
            }
            return true;
        }

        return true;
    }

    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection1;
    private int mAssessmentPartsSuspectedConcussionSection1StageCount;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection2;
    private int mAssessmentPartsSuspectedConcussionSection2StageCount;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection3;
    private int mAssessmentPartsSuspectedConcussionSection3StageCount;

    private int mAssessmentPartsSuspectedConcussionCommonCount;

    private void addAssessmentPartsSuspectedConcussionSection1() {
        // Clearing first lets the section be rebuilt without duplicating parts. Section 1 parts
        // are shown as stage 4.
        mAssessmentPartsSuspectedConcussionSection1.clear();
        addFragment(mAssessmentPartsSuspectedConcussionSection1, new AssessmentPartIncidentDetailFragment(), R.string.incident_details, 4);
        mAssessmentPartsSuspectedConcussionSection1StageCount = 1;
    }

    private void addAssessmentPartsSuspectedConcussionSection2() {
        mAssessmentPartsSuspectedConcussionSection2.clear();
        addFragment(mAssessmentPartsSuspectedConcussionSection2, new AssessmentPartSuspectedConcussionInjuryNotObservedFragment(), R.string.intro_fragment_suspected_concussion, 4);
        mAssessmentPartsSuspectedConcussionSection2StageCount = 1;
    }

    private void addAssessmentPartsSuspectedConcussionSection3() {

        mAssessmentPartsSuspectedConcussionSection3.clear();
        // Section 3 notes are stage 5, following the stage-4 parts of sections 1 and 2.
        addFragment(mAssessmentPartsSuspectedConcussionSection3, new AssessmentPartSuspectedConcussionNotesFragment(), R.string.suspected_concussion_notes_title, 5);
        mAssessmentPartsSuspectedConcussionSection3StageCount = 1;
    }

    @Override
    public boolean assessmentResultIsNormal() {
        // With no parts, the result counts as normal. One abnormal part makes the whole assessment
        // abnormal.
        for (AssessmentPart assessmentPart : mAsxPartsAdapter.getFragmentList()) {
            if (!assessmentPart.isNormalResult()) {
                return false;
            }
        }

        return true;
    }

    private void setBaselineAssessment(Assessment baselineAssessment) {
        // A null baseline clears both the per-part data and the shared static baseline on
        // AssessmentPart. This runs whatever the assessment type is.
        if (baselineAssessment == null) {
            for (AssessmentPart part : mAsxPartsAdapter.getFragmentList()) {
                part.setBaselineData(null);
            }
            AssessmentPart.clearBaselineAssessment();
        } else {
            // The effective type is the super type when there is one. Baseline-type assessments
            // never get comparison data, and comparisonBaselineId is left untouched for them.
            AssessmentType parentType = mAssessmentType.getSuperType();
            if ((parentType != null ? parentType : mAssessmentType) != AssessmentType.BASELINE) {
                mAssessment.comparisonBaselineId = baselineAssessment.id;
                AssessmentPart.setBaselineAssessment(baselineAssessment);
                for (AssessmentPart part : mAsxPartsAdapter.getFragmentList()) {
                    part.setBaselineData(baselineAssessment);
                }
            }
        }
    }

    private void setAbnormalModeAndSourceAsxId(List<AssessmentModeResult> modeResultList, Integer sourceAsxId, ModeScenarioEnum modeScenarioEnum) {
        for (AssessmentPart part : mAsxPartsAdapter.getFragmentList()) {
            // Only the baseline mode list part accepts abnormal modes; other parts are ignored.
            if (part instanceof AssessmentPartWRBaselineModeListFragment) {
                ((AssessmentPartWRBaselineModeListFragment) part).setAbnormalModesAndSourceAsxId(modeResultList, sourceAsxId, modeScenarioEnum);
            }
        }
    }

    private final List<SummaryComparisonData> summaryComparisonDataList = new ArrayList<>();

    /**
     * Only this overload records SummaryComparisonData. Parts added through the other overloads do
     * not appear in the bottom-sheet summary.
     */
    private void addFragment(ComposeAssessmentPartBase fragment, @StringRes int titleResId, String uniqueId) {
        fragment.setTitle(getString(titleResId));
        mAsxPartsAdapter.addFragment(fragment);
        summaryComparisonDataList.add(new SummaryComparisonData(uniqueId, fragment));
    }

    private void addFragment(AssessmentPart fragment, @StringRes int titleResId) {
        fragment.setTitle(getString(titleResId));
        mAsxPartsAdapter.addFragment(fragment);
    }

    private void addFragment(AssessmentPart fragment, @StringRes int titleResId, int stageCount) {
        fragment.setStageNum(stageCount);
        fragment.setTitle(getString(titleResId));
        mAsxPartsAdapter.addFragment(fragment);
    }

    private void addFragment(AssessmentPart fragment) {
        mAsxPartsAdapter.addFragment(fragment);
    }

    /**
     * The list overloads only collect parts into a section list; they do not add them to the pager
     * adapter.
     */
    private void addFragment(List<AssessmentPart> list, AssessmentPart fragment, @StringRes int titleResId, int stageCount) {
        fragment.setStageNum(stageCount);
        fragment.setTitle(getString(titleResId));
        list.add(fragment);
    }

    private void addFragment(List<AssessmentPart> list, AssessmentPart fragment, @StringRes int titleResId) {
        fragment.setTitle(getString(titleResId));
        list.add(fragment);
    }

    private RelativeLayout assessment_activity_main;

    private TextView tv_stepcounter;
    private ProgressBar stepperProgressBar;
    private TextView tv_title, tv_title_stage;

    private void initViews() {
        assessment_activity_main = findViewById(R.id.assessment_activity_main);
        tv_stepcounter = findViewById(R.id.tv_stepcounter);
        stepperProgressBar = findViewById(R.id.stepperprogressbar);
        tv_title = findViewById(R.id.tv_title);
        TextView tv_summary = findViewById(R.id.tv_summary);
        tv_title_stage = findViewById(R.id.tv_title_stage);

        LinearLayout back_container = findViewById(R.id.back_container);
        LinearLayout back_container_b = findViewById(R.id.back_container_b);

        back_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reallyCancelAssessmentCheck();
            }
        });


        back_container_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types whose id is at or above SCAT6_BASELINE use the comparison bottom sheet.
                // Older types use SummaryFragment in its unsaved state.
                if (mAssessmentType.assessmentTypeId >= AssessmentType.SCAT6_BASELINE.assessmentTypeId) {
                    showSummary();
                } else {
                    showSummaryAfterSavingAsx(false);
                }
            }
        });

    }

    private void showSummary() {
        ComposeBottomSheetFragment bottomSheetFragment = ComposeBottomSheetFragment.Companion.newInstance(summaryComparisonDataList, this);
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    void jumpToIndex(int index) {
        AssessmentPart fragmentNext = mAsxPartsAdapter.getItem(index);
        // Disabled parts cannot be jumped to; the request is silently ignored.
        if (fragmentNext.isEnabled()) {
            mAsxPartsViewPager.setCurrentItem(index, false);
        }
    }

    private void showSummaryAfterSavingAsx(boolean saved) {
        SummaryFragment summaryFragment = new SummaryFragment();
        summaryFragment.setAsxPartsList(mAsxPartsAdapter.getFragmentList());
        summaryFragment.setAsxViewPager(mAsxPartsViewPager);
        summaryFragment.setSaved(saved);

        // The summary replaces the main container and is put on the back stack, so back returns to
        // the parts pager.
        getSupportFragmentManager().beginTransaction().replace(R.id.assessment_activity_main, summaryFragment).addToBackStack(null).attach(summaryFragment).commit();
    }

    private final String TAG = this.getClass().getSimpleName();

    public void premierLeagueInjuryScatCriteria(boolean shouldCompleteFullScat) {
        Log.d(TAG, ">> premierLeagueInjuryScatCriteria: " + shouldCompleteFullScat);
    }

    private boolean playerRemoved, injuryObserved = false;

    // Enables section 1 when the injury was observed, section 2 otherwise, and recomputes the stage count.
    public void suspectedConcussionInjuryObserved(Boolean isInjuryObserved) {
        injuryObserved = isInjuryObserved;
        if (isInjuryObserved) {
            {
                mStageCount = 0;
                // Parts are disabled both at view level and through setIsEnabled. The pager
                // navigation reads only isEnabled, so both calls are needed.
                for (AssessmentPart part : mAssessmentPartsSuspectedConcussionSection1) {
                    enableViewGroup((ViewGroup) part.getView(), true);
                    part.setIsEnabled(true);
                }
                for (AssessmentPart part : mAssessmentPartsSuspectedConcussionSection2) {
                    enableViewGroup((ViewGroup) part.getView(), false);
                    part.setIsEnabled(false);
                }
                // The stage total is the common count, plus the count of whichever of section 1 or
                // 2 is active, plus section 3. For example, 3 common + 1 + 1 gives 5.
                mStageCount += mAssessmentPartsSuspectedConcussionCommonCount;
                mStageCount += mAssessmentPartsSuspectedConcussionSection1StageCount;
                mStageCount += mAssessmentPartsSuspectedConcussionSection3StageCount;
            }
        } else {
            {
                mStageCount = 0;
                for (AssessmentPart part : mAssessmentPartsSuspectedConcussionSection2) {
                    enableViewGroup((ViewGroup) part.getView(), true);
                    part.setIsEnabled(true);
                }
                for (AssessmentPart part : mAssessmentPartsSuspectedConcussionSection1) {
                    enableViewGroup((ViewGroup) part.getView(), false);
                    part.setIsEnabled(false);
                }
                mStageCount += mAssessmentPartsSuspectedConcussionCommonCount;
                mStageCount += mAssessmentPartsSuspectedConcussionSection2StageCount;
                mStageCount += mAssessmentPartsSuspectedConcussionSection3StageCount;
            }
        }

    }

    public void updateStage(AssessmentPart currentPart) {
        // A stage number of 0 or less blanks the stage label and leaves the progress bar
        // unchanged.
        if (currentPart.getStageNum() > 0) {
            int stageNumber = currentPart.getStageNum();
            // When no explicit stage count has been computed, the denominator falls back to the
            // adapter's filtered item count.
            if (mStageCount != null) {
                tv_title_stage.setText("" +
                        stageNumber +
                        "/" +
                        mStageCount);
            } else {
                tv_title_stage.setText(stageNumber + "/" + mAsxPartsAdapter.getFilteredItemCount());
            }
            // The progress bar receives the raw stage number, so its max must be on the same scale
            // as the stage count.
            stepperProgressBar.setProgress(stageNumber);
        } else {
            tv_title_stage.setText("");
        }
    }

    public void updateSteps(String steps) {
        if (tv_stepcounter != null) {
            tv_stepcounter.setText(steps);
        }
    }

    public void updateTitle(String title) {
        // An empty title keeps the previous title rather than blanking it.
        if (!title.equalsIgnoreCase("")) {
            tv_title.setText(title);
        }
    }

    public void hideSecondStep() {
        // The step counter view may be absent from the layout, hence the null checks.
        if (tv_stepcounter != null) {
            tv_stepcounter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    @Override
    public void goToNext(int numberOfSections) {
        showOrHideFragment(DIRECTION.NEXT, numberOfSections);
    }

    /**
     * Direction decides how the pager moves. NEXT and unknown values fall through to the forward
     * search, PREV searches backwards, and the NRL and EPL cases may end the activity instead of
     * paging.
     */
    private void showOrHideFragment(final DIRECTION direction, int numberOfSections) {
        switch (direction) {
            case NEXT:
            default:
                if (mAsxPartsViewPager.getCurrentItem() < mAsxPartsAdapter.getItemCount() - 1) {
                    // The search starts numberOfSections pages ahead and skips disabled parts. For
                    // example, from page 2 with numberOfSections 3 it checks page 5 first. If no
                    // later part is enabled, the pager stays where it is.
                    for (int i = mAsxPartsViewPager.getCurrentItem() + numberOfSections; i < mAsxPartsAdapter.getItemCount(); i++) {
                        AssessmentPart abstractAssessmentFragment = mAsxPartsAdapter.getItem(i);
                        if (abstractAssessmentFragment.isEnabled()) {
                            mAsxPartsViewPager.setCurrentItem(i, false);
                            break;
                        }
                    }
                }
                break;
            case NRL_CONTINUE_AFTER_JUMP:
                // On the last page there is nothing left to continue to, so the activity finishes.
                if (mAsxPartsViewPager.getCurrentItem() == mAsxPartsAdapter.getItemCount() - 1) {
                    finish();
                } else if (mAsxPartsViewPager.getCurrentItem() < mAsxPartsAdapter.getItemCount() - 1) {
                    // Every part between the current page and the first
                    // AssessmentPartIndependentDoctorInitiated is disabled, so later NEXT/PREV
                    // searches skip it. If no such part follows, all remaining parts are disabled
                    // and the page does not change.
                    for (int i = mAsxPartsViewPager.getCurrentItem() + 1; i < mAsxPartsAdapter.getItemCount(); i++) {
                        if (mAsxPartsAdapter.getItem(i) instanceof AssessmentPartIndependentDoctorInitiated) {
                            mAsxPartsViewPager.setCurrentItem(mAsxPartsAdapter.getFragmentList().indexOf(mAsxPartsAdapter.getItem(i)), false);
                            break;
                        }
                        AssessmentPart abstractAssessmentFragment = mAsxPartsAdapter.getItem(i);
                        enableViewGroup((ViewGroup) abstractAssessmentFragment.getView(), false);
                        abstractAssessmentFragment.setIsEnabled(false);
                    }
                }
                break;
            case NRL_CONTINUE_NO_JUMP:
                if (mAsxPartsViewPager.getCurrentItem() == mAsxPartsAdapter.getItemCount() - 1) {
                    finish();
                } else if (mAsxPartsViewPager.getCurrentItem() < mAsxPartsAdapter.getItemCount() - 1) {
                    // Undoes an earlier jump by re-enabling every later part. It then moves to the
                    // next page with the default smooth scroll, unlike the other moves, which pass
                    // false.
                    int nrlStartIndex = mAsxPartsViewPager.getCurrentItem() + 1;
                    for (int i = nrlStartIndex; i < mAsxPartsAdapter.getItemCount(); i++) {
                        AssessmentPart abstractAssessmentFragment = mAsxPartsAdapter.getItem(i);
                        enableViewGroup((ViewGroup) abstractAssessmentFragment.getView(), true);
                        abstractAssessmentFragment.setIsEnabled(true);
                    }
                    AssessmentPart abstractAssessmentFragment = mAsxPartsAdapter.getItem(nrlStartIndex);
                    int correctPosition = mAsxPartsAdapter.getFragmentList().indexOf(abstractAssessmentFragment);
                    mAsxPartsViewPager.setCurrentItem(correctPosition);
                }
                break;
            case EPL_EARLY_EXIT_FROM_FIT_FOR_GRTP:
                finish();
                break;
            case PREV:
                // On the first page there is nowhere to go back to, so the user is told to cancel
                // instead.
                if (mAsxPartsViewPager.getCurrentItem() > 0) {
                    for (int i = mAsxPartsViewPager.getCurrentItem() - 1; i >= 0; i--) {
                        AssessmentPart abstractAssessmentFragment = mAsxPartsAdapter.getItem(i);
                        if (abstractAssessmentFragment.isEnabled()) {
                            mAsxPartsViewPager.setCurrentItem(i, false);
                            break;
                        }
                    }
                } else {
                    Toast.makeText(this, "Press cancel to leave this assessment", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void nrlMatchHIAJumpToTheEnd(boolean shouldJumpToTheEnd) {
        // The current part's completion bar is refreshed before navigating, except once the player
        // has been removed.
        if (!playerRemoved && mAsxPartsViewPager.getCurrentItem() >= 0) {
            mAsxPartsAdapter.getItem(mAsxPartsViewPager.getCurrentItem()).updateCompletionBar();
        }
        if (shouldJumpToTheEnd) {
            showOrHideFragment(DIRECTION.NRL_CONTINUE_AFTER_JUMP, 1);
        } else {
            showOrHideFragment(DIRECTION.NRL_CONTINUE_NO_JUMP, 1);
        }
    }
}
