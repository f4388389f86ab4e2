package nz.co.lorrovik.assessment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import nz.co.lorrovik.assessment.part.AssessmentPart;
import nz.co.lorrovik.assessment.part.AssessmentPartDelayedRecallFragment;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.task.LoadLatestAssessmentOfTypeAsyncTask;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ModeScenarioEnum;
import nz.co.lorrovik.hitiq.helpers.AssessmentPartActions;
import nz.co.lorrovik.hitiq.model.SummaryComparisonData;
import nz.co.lorrovik.interfaces.AssessmentPartListener;

public class AssessmentNewActivity1 extends FragmentActivity implements AssessmentPartListener, AssessmentPartActions {

    private static WeakReference<Activity> mContextRef;

    private final String TAG = getClass().getSimpleName();

    public final static String INSTANCE_EXTRA_CHECK_IN_TYPE = "checkInType";
    public final static String INSTANCE_EXTRA_PLAYER_ID = "playerId";
    public static final String INSTANCE_EXTRA_PLAYER_NAME = "playerName";
    public static final String INSTANCE_EXTRA_TEAM_ID = "teamId";
    public static final String INSTANCE_EXTRA_TEAM_PROTOCOL = "teamProtocol";
    public static final String INSTANCE_EXTRA_LINKED_ASSESSMENT_UUID_ID = "linkedAsxUuid";
    public static final String INSTANCE_EXTRA_PROVIDED_ASSESSMENT_UUID_ID = "providedAsxUuid";
    public static final String INSTANCE_EXTRA_IS_FROM_RS2_BASELINE = "isFromRS2Baseline";
    public static final String INSTANCE_EXTRA_ABNORMAL_MODE = "abnormalModes";
    public static final String INSTANCE_EXTRA_MODE_SCENARIO = "modeScenario";
    public static final String INSTANCE_EXTRA_SOURCE_ASX_ID = "sourceAsxId";

    public static String EM_DASH;

    private static final LoadLatestAssessmentOfTypeAsyncTask mLoadBaselineTask = null;

    private static SubmitAssessmentTask mSubmitAssessmentToServerTask;
    protected AssessmentType mAssessmentType;
    protected ProtocolType mProtocolType;
    protected Assessment mAssessment;
    protected Integer sourceAsxId;
    private Integer mStageCount;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection1;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection2;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection3;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionCommon;
    private int mAssessmentPartsSuspectedConcussionSection1StageCount;
    private int mAssessmentPartsSuspectedConcussionSection2StageCount;
    private int mAssessmentPartsSuspectedConcussionSection3StageCount;
    private int mAssessmentPartsSuspectedConcussionCommonCount;
    private Assessment previousAssessment;
    private Assessment baselineAssessment;
    protected ModeScenarioEnum modeScenario;
    private AsxPartPagerAdapter mAsxPartsAdapter;
    private TextView tv_title, tv_title_stage, tv_stepcounter;

    private ViewPager2 mAsxPartsViewPager;
    private ProgressBar stepperProgressBar;
    private String mPlayerName;

    private AssessmentViewModel mAssessmentViewModel;

    private final List<SummaryComparisonData> summaryComparisonDataList = new ArrayList<>();
    private final List<SummaryComparisonData> assessmentPartDataList = new ArrayList<>();
    protected Integer mTeamId;
    private boolean injuryObserved = false;
    private boolean playerRemoved = false;
    private RelativeLayout assessment_activity_main;
    protected List<AssessmentModeResult> abnormalModeList = new ArrayList<>();
    private Boolean mSaveButtonEnabled = false;

    Runnable postAssessmentSavedRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(getApplicationContext(), getString(nz.co.lorrovik.app.R.string.assessment_submit_success), Toast.LENGTH_LONG).show();
        }
    };

    // Closes the activity shortly after being run
    Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // The finish is posted 500 ms later rather than run at once. This leaves time for UI
            // feedback queued just before, such as the success toast, to appear first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500L);
        }
    };

    /**
     * Joins two values with a comma and never adds an empty element. An empty or null first value
     * returns the second unchanged, even if that is empty too. An empty second value returns the
     * first. For example, ("a", "b") gives "a,b", ("", "b") gives "b" and ("a", null) gives "a".
     */
    public String addCommaSeparatedValue(String finalValue, String valueToAdd){
        if(TextUtils.isEmpty(finalValue)){
            return valueToAdd;
        }else{
            if(TextUtils.isEmpty(valueToAdd)){
                return finalValue;
            }else{
                return finalValue+","+valueToAdd;
            }
        }
    }

    @Override
    public void onTimerStarted() {
        // Delayed recall is timed from the start of the earlier memory part. That is why the timer
        // start is passed on to the later fragment as soon as it happens.
        AssessmentPartDelayedRecallFragment delayedRecallFragment = (AssessmentPartDelayedRecallFragment) getFrag(AssessmentPartDelayedRecallFragment.class);
        if (delayedRecallFragment != null) {
            delayedRecallFragment.startTimer(this);
        }
    }

    @Override
    public void onImmediateMemoryWordListChanged(List<String> words) {
        AssessmentPartDelayedRecallFragment delayedRecallFragment = (AssessmentPartDelayedRecallFragment) getFrag(AssessmentPartDelayedRecallFragment.class);
        if (delayedRecallFragment != null) {
            delayedRecallFragment.wordList(words);
        }
    }



    /**
     * Returns the first adapter fragment that is an instance of the given class, so a subclass
     * also matches. Returns null when none is found. Callers cast the result and must null-check
     * it, because the delayed recall part may not be in this assessment's part list.
     */
    protected Fragment getFrag(Class<?> t) {
        for (AssessmentPart fragment : mAsxPartsAdapter.getFragmentList()) {
            if (t.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    // Sums the symptom scores that apply to the assessment's type
    private Integer getSympScore(Assessment assessment) {
        if (assessment == null) {
            return null;
        }
        // The int sums here would throw on unboxing if any of the added fields is a null Integer.
        // Every field read for the chosen branch must be set before this is called.
        if (AssessmentType.RS2_BASELINE.equals(assessment.assessmentTypeID) || AssessmentType.RS2_CHILD_INJURY_SYMPTOMS.equals(assessment.assessmentTypeID)) {
            return assessment.childSympSelfHeadaches + assessment.childSympSelfDizzy + assessment.childSympSelfRoomSpinning + assessment.childSympSelfFeelFaint + assessment.childSympSelfBlurredVision + assessment.childSympSelfDoubleVision + assessment.childSympSelfNausea + assessment.childSympSelfSoreNeck + assessment.childSympSelfOftenTired + assessment.childSympSelfEasilyTired + assessment.childSympSelfTroublePayingAttention + assessment.childSympSelfDistractedEasily + assessment.childSympSelfTroubleConcentrating + assessment.childSympSelfTroubleRemembering + assessment.childSympSelfTroubleWithInstructions + assessment.childSympSelfDaydreamTooMuch + assessment.childSympSelfConfused + assessment.childSympSelfForgetful + assessment.childSympSelfTroubleCompletingTasks + assessment.childSympSelfTroubleFiguringThingsOut + assessment.childSympSelfTroubleLearning + assessment.childSympSelfTroubleFallingAsleep + assessment.childSympSelfdontFeelRight + assessment.childSympSelfSensitivityToNoise + assessment.childSympSelfSensitivityToLight;
        } else if (AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS.equals(assessment.assessmentTypeID)) {
            return assessment.dayOfInjurySympHeadaches + assessment.dayOfInjurySympDizziness + assessment.dayOfInjurySympPressureInHead + assessment.dayOfInjurySympNauseaOrVomiting + assessment.dayOfInjurySympBlurredVision + assessment.dayOfInjurySympLightOrNoise + assessment.dayOfInjurySympFeelingSlowedDown + assessment.dayOfInjurySympFeelingLikeInFog + assessment.dayOfInjurySympFeelingUnwell;
        } else {
            return assessment.symptomHeadache + assessment.symptomPressureInHead + assessment.symptomNeckPain + assessment.symptomNauseaOrVomiting + assessment.symptomDizziness + assessment.symptomBlurredVision + assessment.symptomBalanceProblems + assessment.symptomSensitivityToLight + assessment.symptomSensitivityToNoise + assessment.symptomFeelingSlowedDown + assessment.symptomFeelingLikeInFog + assessment.symptomDontFeelRight + assessment.symptomDiffConcentrating + assessment.symptomDiffRemembering + assessment.symptomFatigueOrLowEnergy + assessment.symptomConfusion + assessment.symptomDrowsiness + assessment.symptomTroubleSleeping + assessment.symptomMoreEmotional + assessment.symptomIrritability + assessment.symptomSadness + assessment.symptomNervousAnxious;
        }
    }



    private boolean showTimeElapsedDialog = true;

    public void showDialog(String title, String message) {
        // Any confirmation of this dialog closes the activity, so it is only for conditions where
        // the assessment cannot go on.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AssessmentNewActivity1.this.finish();
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    public void showJumpToFullScatDialog(Assessment previousAssessmentResult) {
        new AlertDialog.Builder(this).setTitle(null).setMessage(nz.co.lorrovik.app.R.string.afl_reminder_match_scat)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts a fresh full SCAT6 assessment for the same player and team. It is
                        // linked to the earlier result by passing that result's uuid and its
                        // linked uuids. This activity then finishes, so Back does not return to
                        // the completed screening.
                        Intent intent = new Intent(AssessmentNewActivity1.this, AssessmentNewActivity1.class);
                        intent.putExtra("AssessmentType", AssessmentType.SCAT6_FULL);
                        intent.putExtra("ProtocolType", getProtocolType());
                        intent.putExtra(INSTANCE_EXTRA_PLAYER_ID, previousAssessmentResult.playerID);
                        intent.putExtra(INSTANCE_EXTRA_PLAYER_NAME, mPlayerName);
                        intent.putExtra(INSTANCE_EXTRA_TEAM_ID, mTeamId);
                        intent.putExtra(INSTANCE_EXTRA_LINKED_ASSESSMENT_UUID_ID, previousAssessmentResult.uuid);
                        intent.putExtra(INSTANCE_EXTRA_PROVIDED_ASSESSMENT_UUID_ID, previousAssessmentResult.linkedAssessmentUuids);
                        startActivity(intent);
                        finish();
                    }
                }).setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            finish();
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is an inner instance that refers back to this activity. It is unregistered
        // so the pager does not keep calling it after destroy.
        mAsxPartsViewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
    }




    public String getPlayerName() {
        return mPlayerName;
    }

    public ProtocolType getProtocolType() {
        return mProtocolType;
    }

    public AssessmentType getAssessmentType() {
        return mAssessmentType;
    }

    private void reallyCancelAssessmentCheck() {
        // Not cancelable, so the user must choose either Yes or No. Tapping outside the dialog
        // cannot dismiss it without a decision. No leaves the assessment as it is.
        new AlertDialog.Builder(this).setTitle(nz.co.lorrovik.app.R.string.assessment_back_button_dialog_title).setMessage(nz.co.lorrovik.app.R.string.assessment_back_button_dialog_message).setCancelable(false).setPositiveButton(nz.co.lorrovik.app.R.string.assessment_back_button_dialog_message_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Each part fragment is removed with commitAllowingStateLoss. This lets the cancel
                // go through even after state has been saved, at the price of the removal possibly
                // not being recorded in that saved state.
                for (AssessmentPart fragment : mAsxPartsAdapter.getFragmentList()) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    setBaselineAssessment(null);
                }

                // The adapter list is cleared only after all removals have been queued, so the
                // loop above never iterates a list that is changing under it.
                mAsxPartsAdapter.clearFragmentList();
                finish();
            }
        }).setNegativeButton(nz.co.lorrovik.app.R.string.assessment_back_button_dialog_message_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            // getItem may return null for a position with no part. Title and stage are updated
            // only when a part exists, but hideSecondStep runs on every page change.
            AssessmentPart part = mAsxPartsAdapter.getItem(position);

            if (part != null) {
                updateTitle(part.getTitle());
                updateStage(part);
            }

            hideSecondStep();
        }

    };
}
