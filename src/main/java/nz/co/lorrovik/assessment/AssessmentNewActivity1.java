/*
 * Runs one assessment as a sequence of part screens in a ViewPager2 that the user cannot swipe,
 * and submits the filled Assessment once the parts allow saving. onCreate copies the launch extras
 * into a new Assessment, chooses the parts by AssessmentType, and gives most parts a stage number
 * that the header shows as "stage/total". Parts call back through the AssessmentPartListener and
 * AssessmentPartActions methods. Continue checks that the current part is complete and moves to
 * the next enabled part, while other callbacks enable or disable parts to branch the flow. On
 * save, SubmitAssessmentTask posts the assessment, and for some types a dialog compares symptom
 * scores with earlier assessments; the flag that dialog sets decides whether the activity finishes
 * after the save. All parts must be added before setAdapter, and the static mContextRef must be
 * set before a submit task is built.
 */
package nz.co.lorrovik.assessment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.ModalProgressView;
import nz.co.lorrovik.activities.PlayerInfoActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.part.AssessmentPart;
import nz.co.lorrovik.assessment.part.AssessmentPartAFLIncidentDetailFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartAFLInvestigationFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartAFLOutcomeFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartAFLRemovalFromPlayReasonFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceDoubleLegFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceSingleLegFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceTandemFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceTandemGaitFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartCheckInFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartChildSymptomsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartChildSymptomsOverallResultsAndCommentFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartCognitiveOrientationFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartDayOfInjurySymptomsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartDecisionMadeByFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartDelayedRecallFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartDetailFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartDigitsBackwardsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartFingerToNoseFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartHelmetStrikeFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartHia1ImmediateRemovalCriteriaFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartHia1OffFieldScreenFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartImmediateMemoryFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartIncidentDetailFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartIndependentDoctorInitiated;
import nz.co.lorrovik.assessment.part.AssessmentPartInstructionsFragment.Instruction;
import nz.co.lorrovik.assessment.part.AssessmentPartInstructionsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartLongSymptomsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartMaddocksFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartMatchHIAGCSFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartMonthsInReverseFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartNRLAdditionalToolFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartNRLHiaSummaryFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartNeckExamFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartNeurologicalFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartNotesFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartNrlHiaDiagnosisFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartOutcomeFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartPLDiagnosisScreenFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartPLReasonForRemovalFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartPLVideoReviewClinicianFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartPLVideoReviewRemovalFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartPSCAFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartPlayerRemovedFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartRLWCHiaSummaryFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartRLWCReturnToPlayChecklist;
import nz.co.lorrovik.assessment.part.AssessmentPartRedFlagsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartRemovalFromPlayCAT1CriteriaFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartRemovalFromPlayCAT2CriteriaFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartRemovalFromPlayReasonFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartRtpPlayerClearedReturnToPlayerFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartSignAndSymptomsForNZRFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartSignAndSymptomsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartStructuralHeadOrNeckInjuryFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartSuspectedConcussionFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartSuspectedConcussionInjuryNotObservedFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartSuspectedConcussionNotesFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartSuspectedConcussionRedFlagsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartSymptomsNotesFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartWRBaselineModeListFragment;
import nz.co.lorrovik.dashboard.activity.ViewModelShared;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.task.LoadLatestAssessmentOfTypeAsyncTask;
import nz.co.lorrovik.datasource.task.SubmitAssessmentToServerTask;
import nz.co.lorrovik.enums.AssessmentModesEnum;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ClearedToRtpResult;
import nz.co.lorrovik.enums.ModeScenarioEnum;
import nz.co.lorrovik.enums.WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved;
import nz.co.lorrovik.enums.WRHia2CompletedAndResultOrReasonYes;
import nz.co.lorrovik.hitiq.helpers.AssessmentPartActions;
import nz.co.lorrovik.hitiq.model.SummaryComparisonData;
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartAthleteBackgroundView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartBalanceDoubleLegStanceExaminationView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartBalanceOnFoamDoubleLegExaminationView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartBalanceOnFoamSingleLegExaminationView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartBalanceOnFoamTandemStanceExaminationView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartBalanceSingleLegStanceExaminationView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartBalanceStanceExaminationView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartBalanceStanceOnFoamExaminationView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartBalanceTandemStanceExaminationView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartCervicalSpineAssessmentView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartClinicalNotesView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartCognitiveConcentrationDigitsPart1View;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartCognitiveConcentrationDigitsPart2View;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartCognitiveConcentrationMonthsView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartCognitiveOrientationView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartCoordOcularMotorView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartDecisionView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartDelayedRecallView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartGlasgowComaScaleView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartHealthCareProfessionalAttestationView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartImmediateMemoryPart1View;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartImmediateMemoryPart2View;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartMaddocksView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartObservableSignsView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartRedFlagsView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartSymptomEvalPart1View;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartSymptomEvalPart2View;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartSymptomEvalPart3View;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartTandemGaitDualTaskInstruction1View;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartTandemGaitDualTaskInstruction2View;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartTandemGaitDualTaskView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartTandemGaitView;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartTotalCognitiveScoreView;
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.model.PlayerData;

/**
 * Serves as the one listener for every part: the callbacks below read and write the shared
 * mAssessment and move the pager. Every move uses an index into mAsxPartsAdapter, so the jump and
 * skip logic depends on each part's position in the order onCreate builds them.
 */
public class AssessmentNewActivity1 extends FragmentActivity implements AssessmentPartListener, AssessmentPartActions {

    /**
     * Weak reference to the activity, assigned in onContinueClicked just before a submit task is
     * created. SubmitAssessmentTask builds, shows and hides its ModalProgressView through this
     * static field rather than through its own contextRef. The field must therefore be set before
     * the task's constructor runs.
     */
    private static WeakReference<Activity> mContextRef;

    private final String TAG = getClass().getSimpleName();

    /**
     * onCreate reads these extras by typing the same key strings as literals, not through these
     * constants. A changed constant value would then no longer match what onCreate reads, while
     * showJumpToFullScatDialog, which writes through the constants, would follow the new value.
     */
    public final static String INSTANCE_EXTRA_CHECK_IN_TYPE = "checkInType";
    public final static String INSTANCE_EXTRA_PLAYER_ID = "playerId";
    public static final String INSTANCE_EXTRA_PLAYER_NAME = "playerName";
    public static final String INSTANCE_EXTRA_TEAM_ID = "teamId";
    public static final String INSTANCE_EXTRA_TEAM_PROTOCOL = "teamProtocol";
    public static final String INSTANCE_EXTRA_LINKED_ASSESSMENT_UUID_ID = "linkedAsxUuid";
    public static final String INSTANCE_EXTRA_PROVIDED_ASSESSMENT_UUID_ID = "providedAsxUuid";
    /**
     * The RS2_BASELINE branch of onCreate puts this flag on the PlayerInfoActivity intent it
     * starts, typing the key as a literal.
     */
    public static final String INSTANCE_EXTRA_IS_FROM_RS2_BASELINE = "isFromRS2Baseline";
    public static final String INSTANCE_EXTRA_ABNORMAL_MODE = "abnormalModes";
    public static final String INSTANCE_EXTRA_MODE_SCENARIO = "modeScenario";
    public static final String INSTANCE_EXTRA_SOURCE_ASX_ID = "sourceAsxId";

    /**
     * Static, so it is overwritten from resources on every onCreate and shared by all instances.
     */
    public static String EM_DASH;

    private static final LoadLatestAssessmentOfTypeAsyncTask mLoadBaselineTask = null;

    /**
     * Static handle on the save in progress; onPostExecute sets it back to null whether the save
     * succeeded or failed.
     */
    private static SubmitAssessmentTask mSubmitAssessmentToServerTask;
    /**
     * Read from the "AssessmentType" extra. When it is null, onCreate builds only the WHOOPS
     * instruction part and most of the later type checks are skipped.
     */
    protected AssessmentType mAssessmentType;
    protected ProtocolType mProtocolType;
    protected Assessment mAssessment;
    /**
     * Taken from the "sourceAsxId" extra, which defaults to 0; it is copied into the assessment
     * only when it is positive.
     */
    protected Integer sourceAsxId;
    /**
     * Total shown after the slash in the stage header. Most branches of onCreate set it to their
     * last stage number, and suspectedConcussionInjuryObserved recomputes it. The SCAT6,
     * SYMPTOM_TRACKER and default branches never set it, so it stays null and updateStage falls
     * back to the adapter's filtered item count.
     */
    private Integer mStageCount;
    /**
     * Holding lists for the SUSPECTED_CONCUSSION flow. The parts are built into these lists first
     * and then copied into the adapter. Every list keeps its own parts, so sections 1 and 2 can
     * later be switched on or off as groups.
     */
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection1;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection2;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection3;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionCommon;
    /**
     * Stage counts per section. Each section setup sets its own count to 1 and the common count is
     * 3; suspectedConcussionInjuryObserved adds them to get mStageCount.
     */
    private int mAssessmentPartsSuspectedConcussionSection1StageCount;
    private int mAssessmentPartsSuspectedConcussionSection2StageCount;
    private int mAssessmentPartsSuspectedConcussionSection3StageCount;
    private int mAssessmentPartsSuspectedConcussionCommonCount;
    /**
     * Filled only during a CSX save in onContinueClicked, so that the new symptom score can be
     * compared with them. This baselineAssessment field is separate from the view model's
     * baseline, which reaches setBaselineAssessment as a parameter of the same name.
     */
    private Assessment previousAssessment;
    private Assessment baselineAssessment;
    protected ModeScenarioEnum modeScenario;
    /**
     * Owns the ordered list of parts. Every index passed to getItem, indexOf or setCurrentItem in
     * this class refers to its list.
     */
    private AsxPartPagerAdapter mAsxPartsAdapter;
    private TextView tv_title, tv_title_stage, tv_stepcounter;

    private ViewPager2 mAsxPartsViewPager;
    private ProgressBar stepperProgressBar;
    private String mPlayerName;

    private AssessmentViewModel mAssessmentViewModel;

    /**
     * Filled only by the addFragment overload that takes a unique id, and handed to the bottom
     * sheet in showSummary. Parts added through the other overloads never appear in it.
     */
    private final List<SummaryComparisonData> summaryComparisonDataList = new ArrayList<>();
    private final List<SummaryComparisonData> assessmentPartDataList = new ArrayList<>();
    protected Integer mTeamId;
    /**
     * Set by suspectedConcussionInjuryObserved. playerRemoved is read in nrlMatchHIAJumpToTheEnd
     * and starts false.
     */
    private boolean injuryObserved = false;
    private boolean playerRemoved = false;
    private RelativeLayout assessment_activity_main;
    /**
     * Starts empty. It is replaced only when the "abnormalModes" extra is present, and is used
     * only for a SCAT5_BASELINE under a WR protocol.
     */
    protected List<AssessmentModeResult> abnormalModeList = new ArrayList<>();
    /**
     * Save gate for onContinueClicked, set by enableSubmitButton or enableSubmitButtonNewGen.
     * While it is false, Continue only navigates.
     */
    private Boolean mSaveButtonEnabled = false;

    /**
     * Run by SubmitAssessmentTask right after a successful save, before its own 500 ms delay.
     */
    Runnable postAssessmentSavedRunnable = new Runnable() {
        @Override
        public void run() {
            // Uses the application context, so the toast can still show if the activity finishes.
            Toast.makeText(getApplicationContext(), getString(nz.co.lorrovik.app.R.string.assessment_submit_success), Toast.LENGTH_LONG).show();
        }
    };

    // Closes the activity shortly after being run
    Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Adds another 500 ms on top of the caller's delay. After a successful save the task
            // waits 500 ms and then runs this runnable, so finish() comes about 1 s after the save
            // returns. The DEV path without saving takes the same total.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500L);
        }
    };

    /**
     * Appends valueToAdd to a comma-separated list. It does nothing when valueToAdd is empty, and
     * adds no leading comma when the list is empty. TextUtils.isEmpty treats null as empty, so
     * ("a","b") gives "a,b", (null,"b") gives "b", and ("a",null) gives "a".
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
        // Forwards the timer start to the delayed recall part, so that its countdown begins when
        // another part reports the start. Types without that part make getFrag return null, and
        // the call is then skipped.
        AssessmentPartDelayedRecallFragment delayedRecallFragment = (AssessmentPartDelayedRecallFragment) getFrag(AssessmentPartDelayedRecallFragment.class);
        if (delayedRecallFragment != null) {
            delayedRecallFragment.startTimer(this);
        }
    }

    @Override
    public void onImmediateMemoryWordListChanged(List<String> words) {
        // Passes the word list chosen in the immediate memory part to delayed recall, so that
        // recall is scored against the same words.
        AssessmentPartDelayedRecallFragment delayedRecallFragment = (AssessmentPartDelayedRecallFragment) getFrag(AssessmentPartDelayedRecallFragment.class);
        if (delayedRecallFragment != null) {
            delayedRecallFragment.wordList(words);
        }
    }



    /**
     * Linear search over the adapter's parts that returns the first one that is an instance of t,
     * subclasses included. It returns null when no part matches. With two parts of the same class,
     * only the earlier one is found.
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
        // A missing assessment gives null rather than 0. The RFU branch of onContinueClicked
        // relies on this to use 0 for an absent baseline.
        if (assessment == null) {
            return null;
        }
        // Both RS2 types use the 25 child self-report fields. Each field is added as stored, so
        // the total is the plain sum of the ratings.
        if (AssessmentType.RS2_BASELINE.equals(assessment.assessmentTypeID) || AssessmentType.RS2_CHILD_INJURY_SYMPTOMS.equals(assessment.assessmentTypeID)) {
            return assessment.childSympSelfHeadaches + assessment.childSympSelfDizzy + assessment.childSympSelfRoomSpinning + assessment.childSympSelfFeelFaint + assessment.childSympSelfBlurredVision + assessment.childSympSelfDoubleVision + assessment.childSympSelfNausea + assessment.childSympSelfSoreNeck + assessment.childSympSelfOftenTired + assessment.childSympSelfEasilyTired + assessment.childSympSelfTroublePayingAttention + assessment.childSympSelfDistractedEasily + assessment.childSympSelfTroubleConcentrating + assessment.childSympSelfTroubleRemembering + assessment.childSympSelfTroubleWithInstructions + assessment.childSympSelfDaydreamTooMuch + assessment.childSympSelfConfused + assessment.childSympSelfForgetful + assessment.childSympSelfTroubleCompletingTasks + assessment.childSympSelfTroubleFiguringThingsOut + assessment.childSympSelfTroubleLearning + assessment.childSympSelfTroubleFallingAsleep + assessment.childSympSelfdontFeelRight + assessment.childSympSelfSensitivityToNoise + assessment.childSympSelfSensitivityToLight;
        } else if (AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS.equals(assessment.assessmentTypeID)) {
            // The nine day-of-injury fields are used only for CSX_DAY_OF_INJURY_SYMPTOMS.
            return assessment.dayOfInjurySympHeadaches + assessment.dayOfInjurySympDizziness + assessment.dayOfInjurySympPressureInHead + assessment.dayOfInjurySympNauseaOrVomiting + assessment.dayOfInjurySympBlurredVision + assessment.dayOfInjurySympLightOrNoise + assessment.dayOfInjurySympFeelingSlowedDown + assessment.dayOfInjurySympFeelingLikeInFog + assessment.dayOfInjurySympFeelingUnwell;
        } else {
            // Every other type uses these 22 symptom fields. The SCAT5_BASELINE fetched as the RFU
            // baseline is scored through this branch.
            return assessment.symptomHeadache + assessment.symptomPressureInHead + assessment.symptomNeckPain + assessment.symptomNauseaOrVomiting + assessment.symptomDizziness + assessment.symptomBlurredVision + assessment.symptomBalanceProblems + assessment.symptomSensitivityToLight + assessment.symptomSensitivityToNoise + assessment.symptomFeelingSlowedDown + assessment.symptomFeelingLikeInFog + assessment.symptomDontFeelRight + assessment.symptomDiffConcentrating + assessment.symptomDiffRemembering + assessment.symptomFatigueOrLowEnergy + assessment.symptomConfusion + assessment.symptomDrowsiness + assessment.symptomTroubleSleeping + assessment.symptomMoreEmotional + assessment.symptomIrritability + assessment.symptomSadness + assessment.symptomNervousAnxious;
        }
    }



    /**
     * Starts true and is changed only through setShowTimeElapsedDialog.
     */
    private boolean showTimeElapsedDialog = true;
    /**
     * Set by both result dialogs. SubmitAssessmentTask reads it after a save to decide whether to
     * finish the activity itself or leave that to the dialog's OK button.
     */
    private boolean mResultDialogShown = false;

    /**
     * Sets the flag before showing, so that a save completing after this call leaves the activity
     * open. The dialog's OK button then finishes the activity.
     */
    public void showDialog(String title, String message) {
        mResultDialogShown = true;
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AssessmentNewActivity1.this.finish();
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Offers to start a SCAT6_FULL assessment linked to the one just saved. Both buttons finish
     * this activity, and OK first starts the new one.
     */
    public void showJumpToFullScatDialog(Assessment previousAssessmentResult) {
        mResultDialogShown = true;
        new AlertDialog.Builder(this).setTitle(null).setMessage(nz.co.lorrovik.app.R.string.afl_reminder_match_scat)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(AssessmentNewActivity1.this, AssessmentNewActivity1.class);
                        // These keys match the literal keys onCreate reads, so the new activity
                        // builds the SCAT6_FULL part list under the same protocol.
                        intent.putExtra("AssessmentType", AssessmentType.SCAT6_FULL);
                        intent.putExtra("ProtocolType", getProtocolType());
                        intent.putExtra(INSTANCE_EXTRA_PLAYER_ID, previousAssessmentResult.playerID);
                        intent.putExtra(INSTANCE_EXTRA_PLAYER_NAME, mPlayerName);
                        intent.putExtra(INSTANCE_EXTRA_TEAM_ID, mTeamId);
                        // The new assessment records the saved assessment's uuid as its link. It
                        // also receives the saved assessment's linkedAssessmentUuids as its
                        // provided uuid, which onCreate uses as the new uuid when that value is
                        // not empty.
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
        // Balances the registration made in onCreate. The callback refers to the adapter and
        // views, so it must not outlive the activity.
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

    /**
     * Confirmation for the cancel control. It cannot be dismissed without a choice, and "no"
     * leaves everything as it was.
     */
    private void reallyCancelAssessmentCheck() {
        new AlertDialog.Builder(this).setTitle(nz.co.lorrovik.app.R.string.assessment_back_button_dialog_title).setMessage(nz.co.lorrovik.app.R.string.assessment_back_button_dialog_message).setCancelable(false).setPositiveButton(nz.co.lorrovik.app.R.string.assessment_back_button_dialog_message_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // On "yes" every part is removed from the fragment manager with
                // commitAllowingStateLoss, so the removal goes through even after state has been
                // saved. The baseline is then cleared from all parts and from AssessmentPart's
                // shared store, and the adapter's list is emptied before finish().
                for (AssessmentPart fragment : mAsxPartsAdapter.getFragmentList()) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    setBaselineAssessment(null);
                }

                mAsxPartsAdapter.clearFragmentList();
                finish();
            }
        }).setNegativeButton(nz.co.lorrovik.app.R.string.assessment_back_button_dialog_message_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Registered in onCreate and removed in onDestroy. Each page change updates the header from
     * the new part and hides the step counter, so a part that wants steps shown has to set them
     * again.
     */
    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            // getItem may return null, and then the title and stage keep their previous values.
            AssessmentPart part = mAsxPartsAdapter.getItem(position);

            if (part != null) {
                updateTitle(part.getTitle());
                updateStage(part);
            }

            hideSecondStep();
        }

    };


    /**
     * Builds the whole assessment session. It records the launch extras on a new Assessment, wires
     * the view model observers, and builds the part list for the type before handing it to the
     * pager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores a new Assessment in MainApplication and reads it back as mAssessment, which every
        // later step in this class writes to.
        MainApplication.setAssessment(new Assessment());
        mAssessment = MainApplication.getAssessment();

        // Reset before the view model and any parts are created, so they do not see state from an
        // earlier session.
        ServiceLocator.resetInstance();

        Intent intent = getIntent();

        EM_DASH = getResources().getString(R.string.generic_em_dash);

        // Read with the literal key "AssessmentType". The value is null when the extra is missing,
        // and onCreate then builds only the WHOOPS part.
        mAssessmentType = (AssessmentType) intent.getSerializableExtra("AssessmentType");

        mProtocolType = (ProtocolType) intent.getSerializableExtra("ProtocolType");

        modeScenario = (ModeScenarioEnum) intent.getSerializableExtra("modeScenario");

        Bundle bundle = intent.getExtras();
        // The mode list arrives as a Serializable and is cast without a check. It is kept only
        // when present, so abnormalModeList otherwise stays the empty list.
        if (bundle != null && bundle.getSerializable("abnormalModes") != null) {
            abnormalModeList = (List<AssessmentModeResult>) bundle.getSerializable("abnormalModes");
        }
        // Defaults: sourceAsxId 0, playerId -2 and teamId 0. Each default means the value was not
        // given, so it is not pushed to the view model or the assessment. mTeamId is therefore 0
        // rather than null when no team was passed.
        sourceAsxId = intent.getIntExtra("sourceAsxId", 0);
        int playerId = intent.getIntExtra("playerId", -2);
        mPlayerName = intent.getStringExtra("playerName");
        mTeamId = intent.getIntExtra("teamId", 0);
        // The event the launcher picked or made: a saved event by its id, a new one by its guid (its
        // id is then -1 until the sync has sent the event).
        if (intent.hasExtra("INSTANCE_EXTRA_EVENT_ID")) {
            // Read only when the extra is present, so an assessment without it keeps the eventId
            // that Assessment starts with.
            mAssessment.eventId = intent.getIntExtra("INSTANCE_EXTRA_EVENT_ID", 0);
        }
        mAssessment.eventGuid = intent.getStringExtra("INSTANCE_EXTRA_GUID");
        // The linked uuid is appended to any existing links rather than replacing them. An empty
        // or missing value adds nothing.
        String linkedAssessmentUuid = intent.getStringExtra("linkedAsxUuid");
        if(!TextUtils.isEmpty(linkedAssessmentUuid)) {
            mAssessment.linkedAssessmentUuids = addCommaSeparatedValue(mAssessment.linkedAssessmentUuids, linkedAssessmentUuid);
        }

        // A provided uuid replaces the new assessment's own uuid; showJumpToFullScatDialog passes
        // one.
        String providedAsxUuid = intent.getStringExtra("providedAsxUuid");
        if(!TextUtils.isEmpty(providedAsxUuid)) {
            mAssessment.uuid = providedAsxUuid;
        }

        // Scoped to this activity, so the observers below keep the same model until the activity
        // is destroyed.
        mAssessmentViewModel = new ViewModelProvider(this).get(AssessmentViewModel.class);

        mAssessmentViewModel.setProtocolType(mProtocolType);
        mAssessmentViewModel.setAssessmentType(mAssessmentType);
        // Only a real id above 0 is sent, so the default of -2 triggers no player lookup and the
        // player observer gets nothing to report.
        if (playerId > 0) {
            mAssessmentViewModel.setPlayerData(playerId);
        }
        if (mTeamId != null) {
            mAssessmentViewModel.setTeamId(mTeamId);
        }

        // When player data arrives it fills in the name and, if no team was given, chooses one. A
        // player on more than one team gets team 0; otherwise the team comes from the player
        // record. The chosen team is copied into mAssessment.teamID.
        mAssessmentViewModel.getPlayerData().observe(this, new Observer<PlayerData>() {
            @Override
            public void onChanged(@Nullable final PlayerData newPlayerData) {
                if (newPlayerData == null) {
                    Log.e(AssessmentNewActivity1.this.TAG, "newPlayerData is null.");
                    return;
                }

                // Runs only when no team was given. A team passed in the extras is never
                // overwritten by the player's own team here.
                if (AssessmentNewActivity1.this.mTeamId == null || AssessmentNewActivity1.this.mTeamId == 0) {
                    ServerAggregator sa = ServerAggregator.get();

                    if (AssessmentNewActivity1.this.mAssessmentViewModel.getPlayerId().getValue() != null) {
                        // Example: a player listed on teams 3 and 7 has two teams, so mTeamId
                        // becomes 0; a player on only team 3 gets newPlayerData.teamId.
                        if (sa != null && sa.getTeamsByPlayer(AssessmentNewActivity1.this.mAssessmentViewModel.getPlayerId().getValue()).size() > 1) {
                            AssessmentNewActivity1.this.mTeamId = 0; //Set to default
                        } else {
                            AssessmentNewActivity1.this.mTeamId = newPlayerData.teamId;
                        }
                        AssessmentNewActivity1.this.mAssessment.teamID = AssessmentNewActivity1.this.mTeamId;
                    }

                }

                AssessmentNewActivity1.this.mPlayerName = newPlayerData.getName();
                Log.d(AssessmentNewActivity1.this.TAG, "mPlayerId: " + AssessmentNewActivity1.this.mAssessmentViewModel.getPlayerId().getValue() + " mTeamId: " + AssessmentNewActivity1.this.mTeamId + " mPlayerName: " + AssessmentNewActivity1.this.mPlayerName);

            }
        });
        // Keeps mAssessment.playerID in step with the view model, so the save, which passes the
        // same id to the task, stores this player.
        mAssessmentViewModel.getPlayerId().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer newPlayerId) {
                AssessmentNewActivity1.this.mAssessment.playerID = newPlayerId;
            }
        });
        // Any team change in the view model replaces mTeamId, but it does not update
        // mAssessment.teamID.
        mAssessmentViewModel.getTeamId().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer newTeamId) {
                AssessmentNewActivity1.this.mTeamId = newTeamId;
            }
        });
        // Applies the baseline the view model loads. A null baseline clears baseline data from
        // every part; a non-null one is applied only when the type's super type, or the type
        // itself if it has none, is not BASELINE.
        mAssessmentViewModel.getBaselineAssessment().observe(this, new Observer<Assessment>() {
            @Override
            public void onChanged(@Nullable final Assessment baselineAssessment) {

                // Both type and protocol must be known, so an activity opened without them never
                // receives baseline data.
                if (AssessmentNewActivity1.this.mAssessmentType != null && AssessmentNewActivity1.this.mProtocolType != null) {
                    if (baselineAssessment == null) {
                        AssessmentNewActivity1.this.setBaselineAssessment(baselineAssessment);
                    }
                    // getSuperType may be null, and the type itself is then checked. Example: a
                    // type whose super type is BASELINE does not pick up a baseline here.
                    AssessmentType superType = AssessmentNewActivity1.this.mAssessmentType.getSuperType();
                    AssessmentType assessmentTypeBaseline = superType == null ? AssessmentNewActivity1.this.mAssessmentType : superType;

                    if (!assessmentTypeBaseline.equals(AssessmentType.BASELINE)) {
                        AssessmentNewActivity1.this.setBaselineAssessment(baselineAssessment);
                    }
                }
            }
        });

        // Must come before any findViewById, including the ones in initViews.
        setContentView(R.layout.activity_assessment_new1);

        mAsxPartsViewPager = findViewById(R.id.viewPager);
        // Keeps up to 50 pages on each side bound. More parts therefore have views that getView
        // can return when the enable and disable helpers dim them; enableViewGroup skips parts
        // whose view is null.
        mAsxPartsViewPager.setOffscreenPageLimit(50);
        // Users cannot swipe between parts, so every move goes through showOrHideFragment,
        // jumpToIndex or asxJumpToTheTargetModes, which enforce completion and enabled state.
        mAsxPartsViewPager.setUserInputEnabled(false);
        mAsxPartsViewPager.registerOnPageChangeCallback(onPageChangeCallback);

        // The adapter is created before the switch because each addFragment call adds to it. It is
        // attached to the pager only after all parts exist.
        mAsxPartsAdapter = new AsxPartPagerAdapter(this);

        // The signed-in user's full name becomes the examiner unless one is already set.
        // onContinueClicked checks this again before saving.
        if(TextUtils.isEmpty(mAssessment.examiner)){
            mAssessment.examiner = ServerAggregator.get().getAuthDetails().getUserFullName();
        }

        // Needs the layout set above. It also binds the summary control, whose click reads
        // mAssessmentType.
        initViews();

        // These lists must exist before the switch, because the SUSPECTED_CONCUSSION branch clears
        // and fills them.
        mAssessmentPartsSuspectedConcussionCommon = new ArrayList<>();
        mAssessmentPartsSuspectedConcussionSection1 = new ArrayList<>();
        mAssessmentPartsSuspectedConcussionSection2 = new ArrayList<>();
        mAssessmentPartsSuspectedConcussionSection3 = new ArrayList<>();

        // Copies the launch settings into the assessment that will be saved. Each copy is skipped
        // when its source is absent, so Assessment's own starting values remain.
        if (mTeamId != null)
            mAssessment.teamID = mTeamId;

        if (mAssessmentType != null)
            mAssessment.assessmentTypeID = mAssessmentType;

        // Only positive ids are recorded, so the default of 0 leaves the field untouched.
        if (sourceAsxId > 0)
            mAssessment.sourceAsxId = sourceAsxId;

        if (mProtocolType != null)
            mAssessment.protocolId = mProtocolType.getProtocolTypeId();

        if (mAssessmentType != null)
            mAssessment.assessmentVersionID = mAssessmentType.getAssessmentVersionId();

        // A FULL scenario records every AssessmentModesEnum name, joined by commas in declaration
        // order, as both the modes and the modes used.
        if (modeScenario != null) {
            mAssessment.modeScenario = modeScenario.toString();
            if(ModeScenarioEnum.FULL.equals(modeScenario)){
                String modes = Arrays.stream(AssessmentModesEnum.values()).map(el -> el.toString()).collect(Collectors.joining(","));
                mAssessment.modes = modes;
                mAssessment.modesUsed = modes;
            }
        }


        // Each case below adds parts in display order. A stage number is shared by an instruction
        // part and the test part after it, and mStageCount is then set to the last stage number.
        if (mAssessmentType != null) {
            switch (mAssessmentType) {
                // SCAT5 baseline flow. The mode list appears only for a scenario other than FULL,
                // and it shifts every stage number after it up by one.
                case SCAT5_BASELINE: {

                    int stages = 0;

                    // The details screen is skipped for a baseline when the player belongs to at
                    // most one team; see shouldShowAssessmentDetailsScreen.
                    if (shouldShowAssessmentDetailsScreen(mAssessmentViewModel.getPlayerId().getValue(), AssessmentType.SCAT5_BASELINE)) {
                        addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    }
                    // A null or FULL scenario runs every test, so no mode list is added.
                    if (modeScenario == null || ModeScenarioEnum.FULL.equals(modeScenario)) {
                        // no modes
                    } else {
                        addFragment(new AssessmentPartWRBaselineModeListFragment(), R.string.assessment_mode_list, ++stages);
                    }
                    // The instruction part takes the next stage and the test part repeats it. Here
                    // both are stage 1, or stage 2 after the mode list.
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.ORIENTATION), Instruction.ORIENTATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.MONTHS_BACKWARDS), Instruction.MONTHS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, stages);

                    addFragment(new AssessmentPartNeckExamFragment(), R.string.assessment_neck_exam, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.COORDINATION), Instruction.COORDINATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartFingerToNoseFragment(), R.string.assessment_coordination_exam, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);

                    addFragment(new AssessmentPartNeurologicalFragment(), R.string.neurological_screen, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    // Without the mode list the last stage, notes, is 14, so the header runs from
                    // 1/14 to 14/14; with the mode list the total is 15.
                    mStageCount = stages;
                    break;
                }

                // Same tests as SCAT5_BASELINE, but the mode list is always first, gets no stage
                // number, and there is no details screen; mStageCount ends at 14.
                case DEV: {

                    int stages = 0;
                    addFragment(new AssessmentPartWRBaselineModeListFragment(), R.string.assessment_mode_list);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);

                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.ORIENTATION), Instruction.ORIENTATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.MONTHS_BACKWARDS), Instruction.MONTHS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, stages);

                    addFragment(new AssessmentPartNeckExamFragment(), R.string.assessment_neck_exam, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.COORDINATION), Instruction.COORDINATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartFingerToNoseFragment(), R.string.assessment_coordination_exam, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);

                    addFragment(new AssessmentPartNeurologicalFragment(), R.string.neurological_screen, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);
                    mStageCount = stages;
                    break;
                }

                // Child baseline flow. It opens PlayerInfoActivity over this activity while the
                // parts are built, so the player screen is shown first.
                case RS2_BASELINE: {
                    int stages = 0;
                    boolean shouldShow = shouldShowAssessmentDetailsScreen(mAssessmentViewModel.getPlayerId().getValue(), AssessmentType.RS2_BASELINE);
                    if (shouldShow) {
                        addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    }

                    // The player id comes from the view model here, so it holds whatever value was
                    // set from the "playerId" extra by this point.
                    Intent playerInfoIntent = new Intent(getApplicationContext(), PlayerInfoActivity.class);
                    playerInfoIntent.putExtra("playerId", mAssessmentViewModel.getPlayerId().getValue());
                    playerInfoIntent.putExtra("isFromRS2Baseline", true);
                    playerInfoIntent.putExtra("ProtocolType", getProtocolType());
                    startActivity(playerInfoIntent);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartChildSymptomsFragment(), R.string.assessment_type_rs2_child_baseline_symptoms, stages);
                    // The overall results part takes a stage of its own rather than sharing the
                    // child symptoms stage.
                    addFragment(new AssessmentPartChildSymptomsOverallResultsAndCommentFragment(), R.string.assessment_type_rs2_child_baseline_symptoms, ++stages);
                    addFragment(new AssessmentPartSymptomsNotesFragment(), R.string.assessment_symptoms_notes, ++stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.MONTHS_BACKWARDS), Instruction.MONTHS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    // Stages run immediate memory 1, symptoms 2, overall results 3, symptom notes
                    // 4, digits 5, months 6, tandem gait 7, delayed recall 8, notes 9, so the
                    // total is 9.
                    mStageCount = stages;
                    break;
                }

                // Always shows details. Stages run to clear-to-RTP at 13 and notes at 14, so
                // mStageCount is 14.
                case RS2_U16_SCAT5_INJURY: {
                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartChildSymptomsFragment(), R.string.assessment_type_child_symptoms_injury, stages);
                    addFragment(new AssessmentPartChildSymptomsOverallResultsAndCommentFragment(), R.string.assessment_type_child_symptoms_injury, ++stages);
                    addFragment(new AssessmentPartSymptomsNotesFragment(), R.string.assessment_symptoms_notes, ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, ++stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);
                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, ++stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);
                    addFragment(new AssessmentPartRtpPlayerClearedReturnToPlayerFragment(), R.string.clear_to_rtp, ++stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }

                // Same as the U16 injury flow without digits backwards, so notes is stage 13 and
                // mStageCount is 13.
                case RS2_U16_SCAT5_RTP: {
                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartChildSymptomsFragment(), R.string.assessment_type_child_symptoms_injury, stages);
                    addFragment(new AssessmentPartChildSymptomsOverallResultsAndCommentFragment(), R.string.assessment_type_child_symptoms_injury, ++stages);
                    addFragment(new AssessmentPartSymptomsNotesFragment(), R.string.assessment_symptoms_notes, ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, ++stages);
                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, ++stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);
                    addFragment(new AssessmentPartRtpPlayerClearedReturnToPlayerFragment(), R.string.clear_to_rtp, ++stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                // The order differs from SCAT5_BASELINE: orientation comes before immediate
                // memory, months backwards and neck exam have no instruction part, and there is no
                // tandem gait. Notes is stage 12.
                case NRL_BASELINE: {

                    int stages = 0;

                    if (shouldShowAssessmentDetailsScreen(mAssessmentViewModel.getPlayerId().getValue(), AssessmentType.NRL_BASELINE)) {
                        addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    }

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.ORIENTATION), Instruction.ORIENTATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);

                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, ++stages);

                    addFragment(new AssessmentPartNeckExamFragment(), R.string.assessment_neck_exam, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.COORDINATION), Instruction.COORDINATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartFingerToNoseFragment(), R.string.assessment_coordination_exam, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                // Both types share a short symptom flow. PL_SYMPTOMS also gets a diagnosis screen
                // at stage 0, for which updateStage shows no stage text. Notes is stage 2.
                case RFU_SYMPTOM_ASSESSMENT:
                case PL_SYMPTOMS: {

                    int stages = 0;
                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    if (mAssessmentType.equals(AssessmentType.PL_SYMPTOMS)) {
                        addFragment(new AssessmentPartPLDiagnosisScreenFragment(), R.string.assessment_premier_league_diagnosis_screen, 0);
                    }

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.assessment_symptoms_notes, ++stages);

                    mStageCount = stages;
                    break;
                }

                // The parts are staged in four holding lists and copied into the adapter in order:
                // common, section 1, section 2, section 3. Sections 1 and 2 both enter the pager,
                // and suspectedConcussionInjuryObserved later enables only one of them.
                case SUSPECTED_CONCUSSION: {

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    // Cleared so that a repeat of this branch cannot leave duplicates in the
                    // holding lists.
                    mAssessmentPartsSuspectedConcussionCommon.clear();
                    mAssessmentPartsSuspectedConcussionSection1.clear();
                    mAssessmentPartsSuspectedConcussionSection2.clear();
                    mAssessmentPartsSuspectedConcussionSection3.clear();

                    // The intro goes through the overload without a stage, so updateStage leaves
                    // its stage text blank. Red flags, signs and player removed are stages 1 to 3.
                    addFragment(mAssessmentPartsSuspectedConcussionCommon, new AssessmentPartSuspectedConcussionFragment(), R.string.intro_fragment_suspected_concussion);
                    addFragment(mAssessmentPartsSuspectedConcussionCommon, new AssessmentPartSuspectedConcussionRedFlagsFragment(), R.string.assessment_type_red_flag, 1);
                    addFragment(mAssessmentPartsSuspectedConcussionCommon, new AssessmentPartSignAndSymptomsForNZRFragment(), R.string.assessment_signs_and_symptoms, 2);
                    addFragment(mAssessmentPartsSuspectedConcussionCommon, new AssessmentPartPlayerRemovedFragment(), R.string.assessment_summary_player_removed_title, 3);
                    // Matches the three numbered common parts. suspectedConcussionInjuryObserved
                    // adds the section counts to it.
                    mAssessmentPartsSuspectedConcussionCommonCount = 3;

                    // Uses the overload without a title so that the titles and stages set while
                    // staging are kept.
                    for (AssessmentPart part : mAssessmentPartsSuspectedConcussionCommon) {
                        addFragment(part);
                    }

                    //This will append to mAssessmentPartsSuspectedConcussionSection1
                    addAssessmentPartsSuspectedConcussionSection1();

                    for (AssessmentPart part : mAssessmentPartsSuspectedConcussionSection1) {
                        addFragment(part);
                    }

                    addAssessmentPartsSuspectedConcussionSection2();

                    for (AssessmentPart part : mAssessmentPartsSuspectedConcussionSection2) {
                        addFragment(part);
                    }

                    addAssessmentPartsSuspectedConcussionSection3();

                    for (AssessmentPart part : mAssessmentPartsSuspectedConcussionSection3) {
                        addFragment(part);
                    }

                    // Three until the injury-observed answer arrives.
                    // suspectedConcussionInjuryObserved then sets it to 5: 3 common, 1 for the
                    // chosen section, 1 for the notes section.
                    mStageCount = 3;
                    break;
                }
                // Full follow-up test battery shared by two types. They differ only at the end:
                // AFL_FOLLOW_UP_RTP_HIA gets a clear-to-RTP stage, while PL_FOLLOW_UP_SCAT gets
                // the diagnosis screen on the investigations stage.
                case AFL_FOLLOW_UP_RTP_HIA:
                case PL_FOLLOW_UP_SCAT: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.assessment_symptoms_notes, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.ORIENTATION), Instruction.ORIENTATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);

                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, ++stages);

                    addFragment(new AssessmentPartNeckExamFragment(), R.string.assessment_neck_exam, ++stages);


                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.COORDINATION), Instruction.COORDINATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartFingerToNoseFragment(), R.string.assessment_coordination_exam, stages);

                    addFragment(new AssessmentPartNeurologicalFragment(), R.string.neurological_screen, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);

                    addFragment(new AssessmentPartAFLInvestigationFragment(), R.string.investigations, ++stages);

                    // Investigations is stage 15. The clear-to-RTP part becomes 16 and notes 17
                    // for the AFL type, while the PL type reuses 15 for the diagnosis screen and
                    // ends at 16.
                    if (!mAssessmentType.equals(AssessmentType.PL_FOLLOW_UP_SCAT)) {
                        addFragment(new AssessmentPartRtpPlayerClearedReturnToPlayerFragment(), R.string.clear_to_rtp, ++stages);
                    }

                    if (mAssessmentType.equals(AssessmentType.PL_FOLLOW_UP_SCAT)) {
                        addFragment(new AssessmentPartPLDiagnosisScreenFragment(), R.string.assessment_premier_league_diagnosis_screen, stages);
                    }

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                // Two stages: reasons for removal, then notes. After saving, onContinueClicked
                // offers the jump to a full SCAT6.
                case PL_INJURY_SCAT: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartPLReasonForRemovalFragment(), R.string.assessment_premier_league_reasons_for_removal, ++stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                // A single stage. This type's symptom score is compared with earlier ones after
                // saving.
                case CSX_DAY_OF_INJURY_SYMPTOMS: {

                    int stages = 0;

                    if (shouldShowAssessmentDetailsScreen(mAssessmentViewModel.getPlayerId().getValue(), AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS)) {
                        addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    }
                    addFragment(new AssessmentPartDayOfInjurySymptomsFragment(), R.string.assessment_type_csx_day_of_injury_symptoms, ++stages);

                    mStageCount = stages;
                    break;
                }
                case CSX_PROGRESS_CHECK_IN: {

                    int stages = 0;

                    if (shouldShowAssessmentDetailsScreen(mAssessmentViewModel.getPlayerId().getValue(), AssessmentType.CSX_PROGRESS_CHECK_IN)) {
                        addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    }
                    addFragment(new AssessmentPartCheckInFragment(), R.string.assessment_type_csx_progress_check_in, ++stages);

                    mStageCount = stages;
                    break;
                }
                // The NRL_BASELINE order plus a diagnosis stage. Diagnosis is 12 and notes 13.
                case NRL_HIA: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.ORIENTATION), Instruction.ORIENTATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);

                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, ++stages);

                    addFragment(new AssessmentPartNeckExamFragment(), R.string.assessment_neck_exam, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.COORDINATION), Instruction.COORDINATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartFingerToNoseFragment(), R.string.assessment_coordination_exam, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);
                    addFragment(new AssessmentPartNrlHiaDiagnosisFragment(), R.string.diagnosis, ++stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                // Longest staged flow, with 24 stages. The structural head or neck part at stage 2
                // makes Continue use NRL_CONTINUE_NO_JUMP. The independent-doctor part at stage 20
                // is where NRL_CONTINUE_AFTER_JUMP lands, disabling the parts between.
                case NRL_MATCH_HIA: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartMatchHIAGCSFragment(), R.string.gcs, ++stages);
                    addFragment(new AssessmentPartStructuralHeadOrNeckInjuryFragment(), R.string.assessment_structural_head_or_neck_injury, ++stages);
                    addFragment(new AssessmentPartMaddocksFragment(), R.string.maddocks_score, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.ORIENTATION), Instruction.ORIENTATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);

                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, ++stages);

                    addFragment(new AssessmentPartNeckExamFragment(), R.string.assessment_neck_exam, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, stages);


                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);


                    addFragment(new AssessmentPartInstructionsFragment(Instruction.COORDINATION), Instruction.COORDINATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartFingerToNoseFragment(), R.string.assessment_coordination_exam, stages);

                    addFragment(new AssessmentPartNeurologicalFragment(), R.string.neurological_screen, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);
                    // Stages 17 to 19 all carry the removal-from-play title, so the header changes
                    // only in its stage number across them.
                    addFragment(new AssessmentPartRemovalFromPlayCAT1CriteriaFragment(), R.string.removal_from_play, ++stages);
                    addFragment(new AssessmentPartRemovalFromPlayCAT2CriteriaFragment(), R.string.removal_from_play, ++stages);
                    addFragment(new AssessmentPartRemovalFromPlayReasonFragment(), R.string.removal_from_play, ++stages);
                    addFragment(new AssessmentPartIndependentDoctorInitiated(), R.string.independent_doctor_initiated, ++stages);
                    addFragment(new AssessmentPartOutcomeFragment(), R.string.assessment_outcome, ++stages);
                    addFragment(new AssessmentPartDecisionMadeByFragment(), R.string.assessment_decision, ++stages);
                    addFragment(new AssessmentPartIncidentDetailFragment(), R.string.incident_details, ++stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                // Three stages: additional tool, HIA summary, notes.
                case NRL_RTP: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartNRLAdditionalToolFragment(), R.string.assessment_additional_tool, ++stages);
                    addFragment(new AssessmentPartNRLHiaSummaryFragment(), R.string.assessment_hia_summary, ++stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }

                // SCAT6 parts get no stage numbers and mStageCount stays null. All these calls use
                // the two-argument overload, so summaryComparisonDataList stays empty for this
                // type and showSummary shows no comparison rows.
                case SCAT6_BASELINE: {
                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    addFragment(new AssessmentPartAthleteBackgroundView(), R.string.ID_MAIN_TITLE_ATHLETE_BACKGROUND);
                    addFragment(new AssessmentPartSymptomEvalPart1View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL);
                    addFragment(new AssessmentPartSymptomEvalPart2View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL);
                    addFragment(new AssessmentPartSymptomEvalPart3View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL);
                    addFragment(new AssessmentPartCognitiveOrientationView(), R.string.ID_MAIN_TITLE_COGNITIVE_SCREENING_SAC_BASED);

                    addFragment(new AssessmentPartImmediateMemoryPart1View(), R.string.ID_MAIN_IMMEDIATE_MEMORY);
                    addFragment(new AssessmentPartImmediateMemoryPart2View(), R.string.ID_MAIN_IMMEDIATE_MEMORY_TRIALS);

                    addFragment(new AssessmentPartCognitiveConcentrationDigitsPart1View(),
                            R.string.ID_MAIN_TITLE_DIGITS_BACKWARDS);
                    addFragment(new AssessmentPartCognitiveConcentrationDigitsPart2View(),
                            R.string.ID_MAIN_TITLE_DIGITS_BACKWARDS);
                    addFragment(new AssessmentPartCognitiveConcentrationMonthsView(),
                            R.string.ID_MAIN_TITLE_MONTHS_BACKWARDS);
                    addFragment(new AssessmentPartBalanceStanceExaminationView(), R.string.ID_MAIN_TITLE_BALANCE);
                    addFragment(new AssessmentPartBalanceDoubleLegStanceExaminationView(), R.string.ID_MAIN_TITLE_BALANCE);
                    addFragment(new AssessmentPartBalanceTandemStanceExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_STANCE);
                    addFragment(new AssessmentPartBalanceSingleLegStanceExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_SINGLE_LEG_STANCE);
                    addFragment(new AssessmentPartBalanceStanceOnFoamExaminationView(), R.string.ID_MAIN_TITLE_BALANCE);
                    addFragment(new AssessmentPartBalanceOnFoamDoubleLegExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_DOUBLE_LEG_STANCE_ON_FOAM);
                    addFragment(new AssessmentPartBalanceOnFoamTandemStanceExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_STANCE_ON_FOAM);
                    addFragment(new AssessmentPartBalanceOnFoamSingleLegExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_SINGLE_LEG_STANCE_ON_FOAM);

                    addFragment(new AssessmentPartTandemGaitView(), R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT);
                    addFragment(new AssessmentPartTandemGaitDualTaskInstruction1View(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK);
                    // The true argument gives the practice run of the dual-task gait, and the
                    // later call without it gives the scored trials.
                    addFragment(new AssessmentPartTandemGaitDualTaskView(true),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK_PRACTICE);
                    addFragment(new AssessmentPartTandemGaitDualTaskInstruction2View(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK);
                    addFragment(new AssessmentPartTandemGaitDualTaskView(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK_TRIALS);

                    addFragment(new AssessmentPartDelayedRecallView(), R.string.ID_MAIN_TITLE_DELAYED_RECALL);
                    addFragment(new AssessmentPartTotalCognitiveScoreView(), R.string.ID_MAIN_TITLE_TOTAL_COG_SCORE);
                    addFragment(new AssessmentPartDecisionView(), R.string.ID_MAIN_TITLE_DECISION);
                    addFragment(new AssessmentPartHealthCareProfessionalAttestationView(), R.string.ID_MAIN_TITLE_HCP_ATTESTATION);
                    addFragment(new AssessmentPartClinicalNotesView(), R.string.ID_MAIN_TITLE_CLINICAL_NOTES);
                    break;
                }

                // The parts added with an id string go into summaryComparisonDataList for the
                // summary sheet; an empty string still adds an entry. The last four parts use the
                // two-argument overload, so they are left out of it.
                case SCAT6_FULL: {
                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartRedFlagsView(), R.string.ID_MAIN_TITLE_RED_FLAGS, "");
                    addFragment(new AssessmentPartObservableSignsView(), R.string.ID_MAIN_TITLE_OBSERVABLE_SIGNS, "");
                    addFragment(new AssessmentPartGlasgowComaScaleView(), R.string.ID_MAIN_TITLE_GLASGOW_COMA_SCALE,"");
                    addFragment(new AssessmentPartCervicalSpineAssessmentView(), R.string.ID_MAIN_TITLE_CERVICAL_SPINE,"");
                    addFragment(new AssessmentPartCoordOcularMotorView(), R.string.ID_MAIN_TITLE_COORD_OCULAR_MOTOR,"");
                    addFragment(new AssessmentPartMaddocksView(), R.string.ID_MAIN_TITLE_MADDOCKS,"");
                    addFragment(new AssessmentPartAthleteBackgroundView(), R.string.ID_MAIN_TITLE_ATHLETE_BACKGROUND,"");
                    addFragment(new AssessmentPartSymptomEvalPart1View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_ONE");
                    addFragment(new AssessmentPartSymptomEvalPart2View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_TWO");
                    addFragment(new AssessmentPartSymptomEvalPart3View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_THREE");
                    addFragment(new AssessmentPartCognitiveOrientationView(), R.string.ID_MAIN_TITLE_COGNITIVE_SCREENING_SAC_BASED,"");

                    addFragment(new AssessmentPartImmediateMemoryPart1View(), R.string.ID_MAIN_IMMEDIATE_MEMORY, "ID_IM_MEM_PART1");
                    addFragment(new AssessmentPartImmediateMemoryPart2View(), R.string.ID_MAIN_IMMEDIATE_MEMORY_TRIALS,"ID_IM_MEM_PART2");

                    addFragment(new AssessmentPartCognitiveConcentrationDigitsPart1View(),
                            R.string.ID_MAIN_TITLE_DIGITS_BACKWARDS,"");
                    addFragment(new AssessmentPartCognitiveConcentrationDigitsPart2View(),
                            R.string.ID_MAIN_TITLE_DIGITS_BACKWARDS, "ID_COGNITIVE_DIGITS_2");
                    addFragment(new AssessmentPartCognitiveConcentrationMonthsView(),
                            R.string.ID_MAIN_TITLE_MONTHS_BACKWARDS, "ID_COGNITIVE_MONTHS");
                    addFragment(new AssessmentPartBalanceStanceExaminationView(), R.string.ID_MAIN_TITLE_BALANCE, "ID_BALANCE_EXAM");
                    addFragment(new AssessmentPartBalanceDoubleLegStanceExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_DOUBLE_LEG_STANCE, "ID_BALANCE_DOUBLE_LEG");
                    addFragment(new AssessmentPartBalanceTandemStanceExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_STANCE,"ID_BALANCE_TANDEM");
                    addFragment(new AssessmentPartBalanceSingleLegStanceExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_SINGLE_LEG_STANCE,"ID_BALANCE_SINGLE_LEG");
                    addFragment(new AssessmentPartBalanceStanceOnFoamExaminationView(), R.string.ID_MAIN_TITLE_BALANCE,"ID_BALANCE_EXAM_ON_FOAM");
                    addFragment(new AssessmentPartBalanceOnFoamDoubleLegExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_DOUBLE_LEG_STANCE_ON_FOAM, "ID_BALANCE_ON_FOAM_DOUBLE_LEG");
                    addFragment(new AssessmentPartBalanceOnFoamTandemStanceExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_STANCE_ON_FOAM,"ID_BALANCE_ON_FOAM_TANDEM");
                    addFragment(new AssessmentPartBalanceOnFoamSingleLegExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_SINGLE_LEG_STANCE_ON_FOAM,"ID_BALANCE_ON_FOAM__SINGLE_LEG");

                    addFragment(new AssessmentPartTandemGaitView(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT, "ID_TANDEM_GAIT_SINGLE_TASK");
                    addFragment(new AssessmentPartTandemGaitDualTaskInstruction1View(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK,"");
                    addFragment(new AssessmentPartTandemGaitDualTaskView(true),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK_PRACTICE, "ID_TANDEM_GAIT_DUAL_TASK_PRACTICE");
                    addFragment(new AssessmentPartTandemGaitDualTaskInstruction2View(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK,"");
                    addFragment(new AssessmentPartTandemGaitDualTaskView(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK_TRIALS, "ID_TANDEM_GAIT_DUAL_TASK");

                    addFragment(new AssessmentPartDelayedRecallView(), R.string.ID_MAIN_TITLE_DELAYED_RECALL, "ID_DELAYED_RECALL");
                    addFragment(new AssessmentPartTotalCognitiveScoreView(), R.string.ID_MAIN_TITLE_TOTAL_COG_SCORE);
                    addFragment(new AssessmentPartDecisionView(), R.string.ID_MAIN_TITLE_DECISION);
                    addFragment(new AssessmentPartHealthCareProfessionalAttestationView(), R.string.ID_MAIN_TITLE_HCP_ATTESTATION);
                    addFragment(new AssessmentPartClinicalNotesView(), R.string.ID_MAIN_TITLE_CLINICAL_NOTES);
                    break;
                }
                // Same parts and ids as SCAT6_FULL without the on-field screens: red flags,
                // observable signs, coma scale, cervical spine, ocular motor and Maddocks.
                case SCAT6_OFF_FIELD: {
                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    addFragment(new AssessmentPartAthleteBackgroundView(), R.string.ID_MAIN_TITLE_ATHLETE_BACKGROUND,"");
                    addFragment(new AssessmentPartSymptomEvalPart1View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_ONE");
                    addFragment(new AssessmentPartSymptomEvalPart2View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_TWO");
                    addFragment(new AssessmentPartSymptomEvalPart3View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_THREE");
                    addFragment(new AssessmentPartCognitiveOrientationView(),
                            R.string.ID_MAIN_TITLE_COGNITIVE_SCREENING_SAC_BASED,"");

                    addFragment(new AssessmentPartImmediateMemoryPart1View(), R.string.ID_MAIN_IMMEDIATE_MEMORY, "ID_IM_MEM_PART1");
                    addFragment(new AssessmentPartImmediateMemoryPart2View(), R.string.ID_MAIN_IMMEDIATE_MEMORY_TRIALS,"ID_IM_MEM_PART2");

                    addFragment(new AssessmentPartCognitiveConcentrationDigitsPart1View(),
                            R.string.ID_MAIN_TITLE_DIGITS_BACKWARDS, "");
                    addFragment(new AssessmentPartCognitiveConcentrationDigitsPart2View(),
                            R.string.ID_MAIN_TITLE_DIGITS_BACKWARDS, "ID_COGNITIVE_DIGITS_2");
                    addFragment(new AssessmentPartCognitiveConcentrationMonthsView(),
                            R.string.ID_MAIN_TITLE_MONTHS_BACKWARDS, "ID_COGNITIVE_MONTHS");
                    addFragment(new AssessmentPartBalanceStanceExaminationView(), R.string.ID_MAIN_TITLE_BALANCE, "ID_BALANCE_EXAM");
                    addFragment(new AssessmentPartBalanceDoubleLegStanceExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_DOUBLE_LEG_STANCE, "ID_BALANCE_DOUBLE_LEG");
                    addFragment(new AssessmentPartBalanceTandemStanceExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_STANCE,"ID_BALANCE_TANDEM");
                    addFragment(new AssessmentPartBalanceSingleLegStanceExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_SINGLE_LEG_STANCE,"ID_BALANCE_SINGLE_LEG");
                    addFragment(new AssessmentPartBalanceStanceOnFoamExaminationView(), R.string.ID_MAIN_TITLE_BALANCE,"ID_BALANCE_EXAM_ON_FOAM");
                    addFragment(new AssessmentPartBalanceOnFoamDoubleLegExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_DOUBLE_LEG_STANCE_ON_FOAM, "ID_BALANCE_ON_FOAM_DOUBLE_LEG");
                    addFragment(new AssessmentPartBalanceOnFoamTandemStanceExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_STANCE_ON_FOAM,"ID_BALANCE_ON_FOAM_TANDEM");
                    addFragment(new AssessmentPartBalanceOnFoamSingleLegExaminationView(),
                            R.string.ID_MAIN_TITLE_BALANCE_SINGLE_LEG_STANCE_ON_FOAM,"ID_BALANCE_ON_FOAM__SINGLE_LEG");

                    addFragment(new AssessmentPartTandemGaitView(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT, "ID_TANDEM_GAIT_SINGLE_TASK");
                    addFragment(new AssessmentPartTandemGaitDualTaskInstruction1View(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK,"");
                    addFragment(new AssessmentPartTandemGaitDualTaskView(true),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK_PRACTICE, "ID_TANDEM_GAIT_DUAL_TASK_PRACTICE");
                    addFragment(new AssessmentPartTandemGaitDualTaskInstruction2View(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK,"");
                    addFragment(new AssessmentPartTandemGaitDualTaskView(),
                            R.string.ID_MAIN_TITLE_BALANCE_TANDEM_GAIT_DUAL_TASK_TRIALS, "ID_TANDEM_GAIT_DUAL_TASK");

                    addFragment(new AssessmentPartDelayedRecallView(), R.string.ID_MAIN_TITLE_DELAYED_RECALL, "ID_DELAYED_RECALL");
                    addFragment(new AssessmentPartTotalCognitiveScoreView(), R.string.ID_MAIN_TITLE_TOTAL_COG_SCORE);
                    addFragment(new AssessmentPartDecisionView(), R.string.ID_MAIN_TITLE_DECISION);
                    addFragment(new AssessmentPartHealthCareProfessionalAttestationView(), R.string.ID_MAIN_TITLE_HCP_ATTESTATION);
                    addFragment(new AssessmentPartClinicalNotesView(), R.string.ID_MAIN_TITLE_CLINICAL_NOTES);
                    break;
                }
                // No details screen. Clinical notes is the last part, which is what
                // enableSubmitButtonNewGen reads when Continue is pressed there.
                case SYMPTOM_TRACKER:{
                    // Symptom Tracker Assessment
                    addFragment(new AssessmentPartSymptomEvalPart1View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_ONE");
                    addFragment(new AssessmentPartSymptomEvalPart2View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_TWO");
                    addFragment(new AssessmentPartSymptomEvalPart3View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_THREE");
                    addFragment(new AssessmentPartClinicalNotesView(), R.string.ID_MAIN_TITLE_CLINICAL_NOTES);
                    break;
                }
                // Five stages ending with notes. After saving, the jump-to-full-SCAT dialog is
                // shown, and SubmitAssessmentTask leaves finishing to that dialog.
                case AFL_MATCH_HIAF: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartStructuralHeadOrNeckInjuryFragment(), R.string.assessment_structural_head_or_neck_injury, ++stages);
                    addFragment(new AssessmentPartAFLRemovalFromPlayReasonFragment(), R.string.removal_from_play, ++stages);
                    addFragment(new AssessmentPartAFLOutcomeFragment(), R.string.assessment_outcome, ++stages);
                    addFragment(new AssessmentPartAFLIncidentDetailFragment(), R.string.incident_details, ++stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                // Three stages: symptoms, clear-to-RTP, notes.
                case AFL_SYMPTOMS: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartRtpPlayerClearedReturnToPlayerFragment(), R.string.clear_to_rtp, ++stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                // Full battery with symptom notes at stage 2 and clear-to-RTP at 15. Notes is
                // stage 16.
                case AFL_MATCH_SCAT: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.assessment_symptoms_notes, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.ORIENTATION), Instruction.ORIENTATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);

                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, ++stages);

                    addFragment(new AssessmentPartNeckExamFragment(), R.string.assessment_neck_exam, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.COORDINATION), Instruction.COORDINATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartFingerToNoseFragment(), R.string.assessment_coordination_exam, stages);

                    addFragment(new AssessmentPartNeurologicalFragment(), R.string.neurological_screen, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);

                    addFragment(new AssessmentPartRtpPlayerClearedReturnToPlayerFragment(), R.string.clear_to_rtp, ++stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                // Like AFL_MATCH_SCAT but incident details comes first as stage 1, which shifts
                // everything by one, so notes is 17.
                case AFL_TRAINING_INCIDENT_HIA: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartAFLIncidentDetailFragment(), R.string.incident_details, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.assessment_symptoms_notes, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.ORIENTATION), Instruction.ORIENTATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);

                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, ++stages);

                    addFragment(new AssessmentPartNeckExamFragment(), R.string.assessment_neck_exam, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.COORDINATION), Instruction.COORDINATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartFingerToNoseFragment(), R.string.assessment_coordination_exam, stages);

                    addFragment(new AssessmentPartNeurologicalFragment(), R.string.neurological_screen, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);

                    addFragment(new AssessmentPartRtpPlayerClearedReturnToPlayerFragment(), R.string.clear_to_rtp, ++stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }

                // Two review stages and no notes part.
                case PL_VIDEO_REVIEW: {
                    int stages = 0;
                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    addFragment(new AssessmentPartPLVideoReviewClinicianFragment(), R.string.premier_league_reasons_video_review_clinician_title, ++stages);
                    addFragment(new AssessmentPartPLVideoReviewRemovalFragment(), R.string.premier_league_reasons_video_review_removal_title, ++stages);

                    mStageCount = stages;
                    break;
                }

                // A single stage after the details screen.
                case kCRICKET_HELMET_STRIKE: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    addFragment(new AssessmentPartHelmetStrikeFragment(), R.string.assessment_type_kcricket_helmet_strike, ++stages);

                    mStageCount = stages;
                    break;
                }
                // Five stages. Only details and notes are shared with the other flows.
                case CRICKET_PSCA: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartPSCAFragment(), R.string.visible_clues, ++stages);
                    addFragment(new AssessmentPartSignAndSymptomsFragment(), R.string.assessment_signs_and_symptoms, ++stages);
                    addFragment(new AssessmentPartMaddocksFragment(), R.string.maddocks_score, ++stages);
                    addFragment(new AssessmentPartRedFlagsFragment(), R.string.suspected_concussion_red_flags, ++stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                // Months backwards has its own instruction part here, unlike AFL_MATCH_SCAT, yet
                // the stage count is still 16 with clear-to-RTP at 15.
                case CRICKET_GAME_HIA: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.assessment_symptoms_notes, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.ORIENTATION), Instruction.ORIENTATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.MONTHS_BACKWARDS), Instruction.MONTHS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, stages);

                    addFragment(new AssessmentPartNeckExamFragment(), R.string.assessment_neck_exam, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.COORDINATION), Instruction.COORDINATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartFingerToNoseFragment(), R.string.assessment_coordination_exam, stages);

                    addFragment(new AssessmentPartNeurologicalFragment(), R.string.neurological_screen, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);

                    addFragment(new AssessmentPartRtpPlayerClearedReturnToPlayerFragment(), R.string.clear_to_rtp, ++stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                // Same as CRICKET_GAME_HIA without the clear-to-RTP stage, so notes is 15.
                case CRICKET_RTP_HIA: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.assessment_symptoms_notes, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.ORIENTATION), Instruction.ORIENTATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.MONTHS_BACKWARDS), Instruction.MONTHS_BACKWARDS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, stages);

                    addFragment(new AssessmentPartNeckExamFragment(), R.string.assessment_neck_exam, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.COORDINATION), Instruction.COORDINATION.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartFingerToNoseFragment(), R.string.assessment_coordination_exam, stages);

                    addFragment(new AssessmentPartNeurologicalFragment(), R.string.neurological_screen, ++stages);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }

                // Three stages: RTP checklist, HIA summary, notes.
                case RLWC_RTP_SIGN_OFF: {
                    int stages = 0;
                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    addFragment(new AssessmentPartRLWCReturnToPlayChecklist(), R.string.assessment_rlwc_rtp_checklist, ++stages);
                    addFragment(new AssessmentPartRLWCHiaSummaryFragment(), R.string.assessment_hia_summary, ++stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }

                // Adds no parts: it opens the player screen on its RTP tab and finishes this
                // activity. setAdapter still runs afterwards with an empty list.
                case AM_FIT_FOR_GRTP: {
                    Intent intent1 = new Intent(this, PlayerInfoActivity.class);
                    intent1.putExtra("playerId", mAssessmentViewModel.getPlayerId().getValue());
                    intent1.putExtra(PlayerInfoActivity.INSTANCE_EXTRA_TAB_POSITION, PlayerInfoActivity.INSTANCE_EXTRA_RTP);
                    startActivity(intent1);
                    finish();
                    break;
                }

                // Stage numbers are fixed literals here rather than counted. Single-leg stance and
                // the neurological screen both show 11, and the total is set directly to 14.
                case AM_GAME_HGA:
                case SCAT3: {
                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, 1);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), 2);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, 2);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.ORIENTATION), Instruction.ORIENTATION.getTitleResId(), 3);
                    addFragment(new AssessmentPartCognitiveOrientationFragment(), R.string.orientation, 3);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DIGITS_BACKWARDS), Instruction.DIGITS_BACKWARDS.getTitleResId(), 4);
                    addFragment(new AssessmentPartDigitsBackwardsFragment(), R.string.digits_backwards, 4);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.MONTHS_BACKWARDS), Instruction.MONTHS_BACKWARDS.getTitleResId(), 5);
                    addFragment(new AssessmentPartMonthsInReverseFragment(), R.string.assessment_months_backwards, 5);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.TANDEM_GAIT), Instruction.TANDEM_GAIT.getTitleResId(), 6);
                    addFragment(new AssessmentPartBalanceTandemGaitFragment(), R.string.tandem_gait, 6);

                    addFragment(new AssessmentPartNeckExamFragment(), R.string.assessment_neck_exam, 7);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.COORDINATION), Instruction.COORDINATION.getTitleResId(), 8);
                    addFragment(new AssessmentPartFingerToNoseFragment(), R.string.assessment_coordination_exam, 8);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_DOUBLE_LEG_STANCE), Instruction.BALANCE_DOUBLE_LEG_STANCE.getTitleResId(), 9);
                    addFragment(new AssessmentPartBalanceStanceDoubleLegFragment(), R.string.assessment_balance_stance_double_leg, 9);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_TANDEM_STANCE), Instruction.BALANCE_TANDEM_STANCE.getTitleResId(), 10);
                    addFragment(new AssessmentPartBalanceStanceTandemFragment(), R.string.tandem_stance, 10);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BALANCE_SINGLE_LEG_STANCE), Instruction.BALANCE_SINGLE_LEG_STANCE.getTitleResId(), 11);
                    addFragment(new AssessmentPartBalanceStanceSingleLegFragment(), R.string.assessment_balance_stance_single_leg, 11);
                    addFragment(new AssessmentPartNeurologicalFragment(), R.string.neurological_screen, 11);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), 12);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, 12);

                    addFragment(new AssessmentPartRtpPlayerClearedReturnToPlayerFragment(), R.string.clear_to_rtp, 13);

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, 14);

                    mStageCount = 14;
                    break;
                }

                // Unlisted types build no parts, so the pager is empty and mStageCount stays null.
                default: {
                    break;
                }
            }
        } else {
            // A missing type produces a single WHOOPS instruction screen instead of an empty
            // pager.
            addFragment(new AssessmentPartInstructionsFragment(Instruction.WHOOPS), Instruction.WHOOPS.getTitleResId());
        }
        // The adapter is attached only after every part is in its list, so the pager's first page
        // is the first part added.
        mAsxPartsViewPager.setAdapter(mAsxPartsAdapter);

        // Only a WR SCAT5 baseline gets the abnormal modes and source id. This must run after the
        // parts exist, because it searches the adapter for the mode list part.
        if (mAssessmentType != null && mProtocolType != null && AssessmentType.SCAT5_BASELINE.equals(mAssessmentType) && ProtocolType.isWRProtocolType(mProtocolType)) {
            setAbnormalModeAndSourceAsxId(abnormalModeList, sourceAsxId, modeScenario);
        }
    }


    /**
     * How showOrHideFragment should move. NEXT and PREV skip disabled parts. The NRL values
     * disable or re-enable the parts ahead; the EPL value finishes at once.
     */
    private enum DIRECTION {NEXT, PREV, NRL_CONTINUE_AFTER_JUMP, NRL_CONTINUE_NO_JUMP, EPL_EARLY_EXIT_FROM_FIT_FOR_GRTP}


    /**
     * The details screen is shown unless a baseline-type assessment is for a known player who is
     * on at most one team. A null or 0 player id and any non-baseline type always show it.
     * Example: a baseline for a player on teams 2 and 5 shows it, while one on team 2 alone does
     * not; with no ServerAggregator the screen is hidden.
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


    /**
     * Clears and rebuilds section 1 as the single incident details part at stage 4, the section
     * used when the injury was observed.
     */
    private void addAssessmentPartsSuspectedConcussionSection1() {
        mAssessmentPartsSuspectedConcussionSection1.clear();
        addFragment(mAssessmentPartsSuspectedConcussionSection1, new AssessmentPartIncidentDetailFragment(), R.string.incident_details, 4);
        mAssessmentPartsSuspectedConcussionSection1StageCount = 1;
    }


    /**
     * Section 2 reuses stage 4 with the injury-not-observed part. Sections 1 and 2 are
     * alternatives, so only one of them is enabled at a time.
     */
    private void addAssessmentPartsSuspectedConcussionSection2() {
        mAssessmentPartsSuspectedConcussionSection2.clear();
        addFragment(mAssessmentPartsSuspectedConcussionSection2, new AssessmentPartSuspectedConcussionInjuryNotObservedFragment(), R.string.intro_fragment_suspected_concussion, 4);
        mAssessmentPartsSuspectedConcussionSection2StageCount = 1;
    }


    /**
     * The notes section always follows at stage 5, whichever of sections 1 and 2 is enabled.
     */
    private void addAssessmentPartsSuspectedConcussionSection3() {

        mAssessmentPartsSuspectedConcussionSection3.clear();
        addFragment(mAssessmentPartsSuspectedConcussionSection3, new AssessmentPartSuspectedConcussionNotesFragment(), R.string.suspected_concussion_notes_title, 5);
        mAssessmentPartsSuspectedConcussionSection3StageCount = 1;
    }


    /**
     * Every part in the adapter must report a normal result, disabled parts included. An empty
     * list counts as normal.
     */
    @Override
    public boolean assessmentResultIsNormal() {
        for (AssessmentPart assessmentPart : mAsxPartsAdapter.getFragmentList()) {
            if (!assessmentPart.isNormalResult()) {
                return false;
            }
        }

        return true;
    }


    /**
     * A null baseline clears per-part data and AssessmentPart's shared copy. A non-null one is
     * stored as the comparison id and pushed to every part, but only when the type, or its super
     * type, is not BASELINE.
     */
    private void setBaselineAssessment(Assessment baselineAssessment) {
        if (baselineAssessment == null) {
            for (AssessmentPart part : mAsxPartsAdapter.getFragmentList()) {
                part.setBaselineData(null);
            }
            AssessmentPart.clearBaselineAssessment();
        } else {
            AssessmentType parentType = mAssessmentType.getSuperType();
            // Compares by reference, which is equivalent to equals for enum constants.
            if ((parentType != null ? parentType : mAssessmentType) != AssessmentType.BASELINE) {
                // Records which baseline the new assessment was compared against, so that the id
                // is saved with it.
                mAssessment.comparisonBaselineId = baselineAssessment.id;
                AssessmentPart.setBaselineAssessment(baselineAssessment);
                for (AssessmentPart part : mAsxPartsAdapter.getFragmentList()) {
                    part.setBaselineData(baselineAssessment);
                }
            }
        }
    }


    /**
     * Passes the same arguments to every mode list part. The SCAT5_BASELINE build adds at most
     * one.
     */
    private void setAbnormalModeAndSourceAsxId(List<AssessmentModeResult> modeResultList, Integer sourceAsxId, ModeScenarioEnum modeScenarioEnum) {
        for (AssessmentPart part : mAsxPartsAdapter.getFragmentList()) {
            if (part instanceof AssessmentPartWRBaselineModeListFragment) {
                ((AssessmentPartWRBaselineModeListFragment) part).setAbnormalModesAndSourceAsxId(modeResultList, sourceAsxId, modeScenarioEnum);
            }
        }
    }


    /**
     * Overload for Compose parts that also records a unique id in summaryComparisonDataList; only
     * this overload adds to that list.
     */
    private void addFragment(ComposeAssessmentPartBase fragment, @StringRes int titleResId, String uniqueId) {
        fragment.setTitle(getString(titleResId));
        mAsxPartsAdapter.addFragment(fragment);
        summaryComparisonDataList.add(new SummaryComparisonData(uniqueId, fragment));
    }


    /**
     * Adds a part with a title but no stage, so the part keeps whatever stage number it started
     * with.
     */
    private void addFragment(AssessmentPart fragment, @StringRes int titleResId) {
        fragment.setTitle(getString(titleResId));
        mAsxPartsAdapter.addFragment(fragment);
    }


    /**
     * The stage number is set before the part enters the adapter, so updateStage finds it when the
     * page is first selected.
     */
    private void addFragment(AssessmentPart fragment, @StringRes int titleResId, int stageCount) {
        fragment.setStageNum(stageCount);
        fragment.setTitle(getString(titleResId));
        mAsxPartsAdapter.addFragment(fragment);
    }


    /**
     * Adds a part as it is, keeping the title and stage already set while it sat in a holding
     * list.
     */
    private void addFragment(AssessmentPart fragment) {
        mAsxPartsAdapter.addFragment(fragment);
    }


    /**
     * Stages a part into a holding list instead of the adapter; the caller copies it in later.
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


    /**
     * Binds the header views and wires the three header controls: cancel, back and summary.
     */
    private void initViews() {
        assessment_activity_main = findViewById(R.id.assessment_activity_main);
        tv_stepcounter = findViewById(R.id.tv_stepcounter);
        stepperProgressBar = findViewById(R.id.stepperprogressbar);
        tv_title = findViewById(R.id.tv_title);
        TextView tv_summary = findViewById(R.id.tv_summary);
        tv_title_stage = findViewById(R.id.tv_title_stage);

        LinearLayout back_container = findViewById(R.id.back_container);
        LinearLayout back_container_b = findViewById(R.id.back_container_b);

        // Cancel always asks for confirmation before discarding the assessment.
        back_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reallyCancelAssessmentCheck();
            }
        });


        // Back goes through onBackPressed, so an open summary gets the press first.
        back_container_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types whose id is at or above SCAT6_BASELINE's use the Compose summary sheet.
                // Older types open SummaryFragment marked as not yet saved.
                if (mAssessmentType.assessmentTypeId >= AssessmentType.SCAT6_BASELINE.assessmentTypeId) {
                    showSummary();
                } else {
                    showSummaryAfterSavingAsx(false);
                }
            }
        });

    }


    /**
     * Shows the Compose summary built from summaryComparisonDataList. Only parts added with a
     * unique id appear in it.
     */
    private void showSummary() {
        ComposeBottomSheetFragment bottomSheetFragment = ComposeBottomSheetFragment.Companion.newInstance(summaryComparisonDataList, this);
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }


    /**
     * Moves straight to index without any animation. A disabled target is ignored and the pager
     * stays where it is.
     */
    void jumpToIndex(int index) {
        AssessmentPart fragmentNext = mAsxPartsAdapter.getItem(index);
        if (fragmentNext.isEnabled()) {
            mAsxPartsViewPager.setCurrentItem(index, false);
        }
    }


    /**
     * Hands SummaryFragment the live part list and pager so it can show results and move the
     * pager. The saved flag tells it whether the save has already happened.
     */
    private void showSummaryAfterSavingAsx(boolean saved) {
        SummaryFragment summaryFragment = new SummaryFragment();
        summaryFragment.setAsxPartsList(mAsxPartsAdapter.getFragmentList());
        summaryFragment.setAsxViewPager(mAsxPartsViewPager);
        summaryFragment.setSaved(saved);

        // Replaces the main container and adds the change to the back stack, so
        // fragmentsOnBackPressed finds the summary and hands it the back press.
        getSupportFragmentManager().beginTransaction().replace(R.id.assessment_activity_main, summaryFragment).addToBackStack(null).attach(summaryFragment).commit();
    }


    /**
     * Only logs the flag; it changes no parts and does not move the pager.
     */
    public void premierLeagueInjuryScatCriteria(boolean shouldCompleteFullScat) {
        Log.d(TAG, ">> premierLeagueInjuryScatCriteria: " + shouldCompleteFullScat);
    }


    /**
     * HIA1 criteria 1 answered: with a criteria 1 sign the player is removed, so the immediate
     * removal criteria are asked and the off-field screen is skipped; without one it is the other
     * way round. Then the pager moves to the next enabled part.
     */
    public void hia1Criteria1RemovePlayer(Boolean removePlayer) {
        // The two parts get opposite states from the same answer, so only one of them can be
        // reached by the NEXT move below.
        for (AssessmentPart part : mAsxPartsAdapter.getFragmentList()) {
            if (part instanceof AssessmentPartHia1ImmediateRemovalCriteriaFragment) {
                part.setIsEnabled(removePlayer);
            } else if (part instanceof AssessmentPartHia1OffFieldScreenFragment) {
                part.setIsEnabled(!removePlayer);
            }
        }
        // Example: with removePlayer true, the off-field screen is disabled, so the search from
        // the next index skips it and lands on the enabled immediate removal part.
        showOrHideFragment(DIRECTION.NEXT, 1);
    }

    // True when any HIA1 immediate removal (criteria 1) reason is ticked in the assessment.
    public static boolean criteria1IdentifiedAtHia1(Assessment assessment) {
        // The twelve removal reasons checked for criteria 1. A new reason field must be added here
        // to count.
        Integer[] reasons = {
                assessment.removalReasonTonicPos,
                assessment.removalReasonConvulsions,
                assessment.removalReasonConfirmedLossCon,
                assessment.removalReasonSuspectedLossCon,
                assessment.removalReasonBalanceDisturbanceAtaxia,
                assessment.removalReasonNotOrientedInTimeAndSpace,
                assessment.removalReasonDazedOrDinged,
                assessment.removalReasonDefiniteConfusion,
                assessment.removalReasonDefiniteBehaviorChanges,
                assessment.removalReasonOnFieldIndicationOfConcussion,
                assessment.removalReasonOculomotorSigns,
                assessment.removalReasonU19RecogniseAndRemove};
        for (Integer reason : reasons) {
            // Null means unanswered and is skipped, and only the value 1 counts. Example: all
            // nulls except a 1 for convulsions gives true; every reason at 0 gives false.
            if (reason != null && reason == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean criteria1IdentifiedAtHia1() {
        // Applies the static check to this session's assessment.
        return criteria1IdentifiedAtHia1(mAssessment);
    }

    // HIA1 summary: removed on clinical suspicion although the screen was normal.
    @Override
    public boolean hia1ClinicalSuspicion() {
        // Compares the enum's string with the stored answer, so a null or different answer gives
        // false.
        return WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN.toString()
                .equals(mAssessment.wrHia1CompletedAndResultOrReason);
    }

    // HIA2 summary: normal, but clinical suspicion supports a concussion.
    @Override
    public boolean hia2ClinicalSuspicion() {
        // Same string comparison; no answer yet gives false.
        return WRHia2CompletedAndResultOrReasonYes.YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION.toString()
                .equals(mAssessment.wrHia2CompletedAndResultOrReason);
    }

    // HIA2 summary: abnormal, concussion confirmed.
    @Override
    public boolean hia2AbnormalConcussionConfirmed() {
        return WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_CONFIRMED_CONCUSSION.toString()
                .equals(mAssessment.wrHia2CompletedAndResultOrReason);
    }

    // The enum name of the HIA1 "player removed" answer given earlier in this assessment, or null.
    public String playerRemovedDuringHia1() {
        // Read from the shared assessment, so it reflects whatever a part wrote there earlier in
        // this session.
        return mAssessment.hia1PlayerRemovedAndReason;
    }

    // The enum name of the HIA2 clinical summary given earlier in this assessment, or null.
    public String hia2CompletedAndResult() {
        return mAssessment.wrHia2CompletedAndResultOrReason;
    }


    // Enables section 1 when the injury was observed, section 2 otherwise, and recomputes the stage count.
    public void suspectedConcussionInjuryObserved(Boolean isInjuryObserved) {
        // Unboxes the answer, then enables one section's parts and dims the other's views. It is
        // called with the answer chosen in the flow.
        injuryObserved = isInjuryObserved;
        if (isInjuryObserved) {
            {
                // Example: common 3 + section 1's 1 + section 3's 1 gives a total of 5.
                mStageCount = 0;
                for (AssessmentPart part : mAssessmentPartsSuspectedConcussionSection1) {
                    enableViewGroup((ViewGroup) part.getView(), true);
                    part.setIsEnabled(true);
                }
                for (AssessmentPart part : mAssessmentPartsSuspectedConcussionSection2) {
                    enableViewGroup((ViewGroup) part.getView(), false);
                    part.setIsEnabled(false);
                }
                mStageCount += mAssessmentPartsSuspectedConcussionCommonCount;
                mStageCount += mAssessmentPartsSuspectedConcussionSection1StageCount;
                mStageCount += mAssessmentPartsSuspectedConcussionSection3StageCount;
            }
        } else {
            {
                // Mirror case: section 2 is enabled and section 1 disabled, and the total is again
                // 3 + 1 + 1 = 5.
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


    /**
     * Parts with a stage number of 0 or less show no stage text and leave the progress bar
     * unchanged. Otherwise the header shows "stage/total" and the bar is set to the stage.
     * Example: stage 3 with mStageCount 14 shows "3/14". With mStageCount null, the total comes
     * from the adapter's filtered item count.
     */
    public void updateStage(AssessmentPart currentPart) {
        if (currentPart.getStageNum() > 0) {
            int stageNumber = currentPart.getStageNum();
            if (mStageCount != null) {
                tv_title_stage.setText("" +
                        stageNumber +
                        "/" +
                        mStageCount);
            } else {
                tv_title_stage.setText(stageNumber + "/" + mAsxPartsAdapter.getFilteredItemCount());
            }
            stepperProgressBar.setProgress(stageNumber);
        } else {
            tv_title_stage.setText("");
        }
    }


    /**
     * Only sets the text. Visibility is left as it is, and each page change hides the counter
     * again.
     */
    public void updateSteps(String steps) {
        if (tv_stepcounter != null) {
            tv_stepcounter.setText(steps);
        }
    }


    /**
     * An empty title keeps the previous one on screen, so a part without a title inherits its
     * predecessor's.
     */
    public void updateTitle(String title) {
        if (!title.equalsIgnoreCase("")) {
            tv_title.setText(title);
        }
    }


    public void hideSecondStep() {
        if (tv_stepcounter != null) {
            tv_stepcounter.setVisibility(View.GONE);
        }
    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }


    /**
     * Parts ask to advance through here. numberOfSections is the offset from the current index at
     * which the search for an enabled part starts.
     */
    @Override
    public void goToNext(int numberOfSections) {
        showOrHideFragment(DIRECTION.NEXT, numberOfSections);
    }


    /**
     * All pager moves for Continue, back and the NRL branches pass through here. Each direction
     * either searches for an enabled part, changes which parts are enabled, or finishes the
     * activity.
     */
    private void showOrHideFragment(final DIRECTION direction, int numberOfSections) {
        switch (direction) {
            case NEXT:
            default:
                // At the last part nothing happens, so NEXT never finishes the activity.
                if (mAsxPartsViewPager.getCurrentItem() < mAsxPartsAdapter.getItemCount() - 1) {
                    // The search starts numberOfSections ahead and takes the first enabled part.
                    // Example: at index 4 with 1, if 5 is disabled and 6 enabled, the pager moves
                    // to 6. With 2 it starts at 6 even if 5 is enabled. If nothing ahead is
                    // enabled, the pager stays put.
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
                // At the last part, continuing ends the activity.
                if (mAsxPartsViewPager.getCurrentItem() == mAsxPartsAdapter.getItemCount() - 1) {
                    finish();
                } else if (mAsxPartsViewPager.getCurrentItem() < mAsxPartsAdapter.getItemCount() - 1) {
                    // Walks forward, disabling and dimming every part until the first
                    // independent-doctor part, which becomes current. Without such a part, every
                    // remaining part ends up disabled and the pager does not move.
                    for (int i = mAsxPartsViewPager.getCurrentItem() + 1; i < mAsxPartsAdapter.getItemCount(); i++) {
                        if (mAsxPartsAdapter.getItem(i) instanceof AssessmentPartIndependentDoctorInitiated) {
                            // The position is looked up through indexOf in the full fragment list
                            // before moving.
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
                    // Re-enables and restores every part after the current one, undoing an earlier
                    // jump that had disabled them.
                    int nrlStartIndex = mAsxPartsViewPager.getCurrentItem() + 1;
                    for (int i = nrlStartIndex; i < mAsxPartsAdapter.getItemCount(); i++) {
                        AssessmentPart abstractAssessmentFragment = mAsxPartsAdapter.getItem(i);
                        enableViewGroup((ViewGroup) abstractAssessmentFragment.getView(), true);
                        abstractAssessmentFragment.setIsEnabled(true);
                    }
                    AssessmentPart abstractAssessmentFragment = mAsxPartsAdapter.getItem(nrlStartIndex);
                    int correctPosition = mAsxPartsAdapter.getFragmentList().indexOf(abstractAssessmentFragment);
                    // Unlike the other moves this one scrolls smoothly, because setCurrentItem
                    // without the flag animates.
                    mAsxPartsViewPager.setCurrentItem(correctPosition);
                }
                break;
            // Ends the activity at once, whatever page is showing.
            case EPL_EARLY_EXIT_FROM_FIT_FOR_GRTP:
                finish();
                break;
            case PREV:
                // Walks back to the nearest enabled part. Disabled parts are skipped, so back
                // mirrors the path that NEXT took.
                if (mAsxPartsViewPager.getCurrentItem() > 0) {
                    for (int i = mAsxPartsViewPager.getCurrentItem() - 1; i >= 0; i--) {
                        AssessmentPart abstractAssessmentFragment = mAsxPartsAdapter.getItem(i);
                        if (abstractAssessmentFragment.isEnabled()) {
                            mAsxPartsViewPager.setCurrentItem(i, false);
                            break;
                        }
                    }
                } else {
                    // The first part cannot go back; the user has to use cancel to leave.
                    Toast.makeText(this, "Press cancel to leave this assessment", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    /**
     * Called with the part's decision after an NRL screen: true jumps past the parts ahead to the
     * independent-doctor part, false re-enables them and continues.
     */
    @Override
    public void nrlMatchHIAJumpToTheEnd(boolean shouldJumpToTheEnd) {
        // Refreshes the current part's completion state before moving on, unless playerRemoved is
        // set.
        if (!playerRemoved && mAsxPartsViewPager.getCurrentItem() >= 0) {
            mAsxPartsAdapter.getItem(mAsxPartsViewPager.getCurrentItem()).updateCompletionBar();
        }
        if (shouldJumpToTheEnd) {
            showOrHideFragment(DIRECTION.NRL_CONTINUE_AFTER_JUMP, 1);
        } else {
            showOrHideFragment(DIRECTION.NRL_CONTINUE_NO_JUMP, 1);
        }
    }



    /**
     * Helper function for jumping between the valid assessment parts(MODES) in the viewpager
     * @param assessmentModes set of assessmentmodes
     */
    @Override
    public void asxJumpToTheTargetModes(Set<AssessmentModesEnum> assessmentModes) {
        // Cached because the checks below refer to the starting page.
        int currentPageIndxCache = mAsxPartsViewPager.getCurrentItem();
        // Navigation from the last part finishes the activity.
        if (currentPageIndxCache == mAsxPartsAdapter.getItemCount() - 1) {
            this.finish();
            return; // We are done
        }
        // Lets process our action
        if (currentPageIndxCache >= 0
                && mAsxPartsAdapter.getItem(currentPageIndxCache).isEnabled()) {
            // Checking away from the current fragment to validate if it is complete.
            mAsxPartsAdapter.getItem(currentPageIndxCache).updateCompletionBar();
            // updateCompletionBar runs first, so isComplete reflects the current answers. An
            // incomplete part stops the jump with a toast, and the pager stays put.
            if (!mAsxPartsAdapter.getItem(currentPageIndxCache).isComplete) {
                Toast.makeText(getApplicationContext(), "Please answer all questions.", Toast.LENGTH_SHORT).show();
                return; // We are done
            }
        }

        // Current Fragment is complete
        // Disable all enabled fragments before enabling the target fragment
        mAsxPartsAdapter.getFragmentList().forEach(fragment -> {
            // Details, the mode list and notes stay enabled, so after the chosen modes the flow
            // still reaches notes, and back still reaches the mode list. Every other enabled part
            // is disabled before the chosen ones are switched back on.
            if (fragment.isEnabled() && !(fragment instanceof AssessmentPartDetailFragment)
                    && !(fragment instanceof AssessmentPartWRBaselineModeListFragment)
                    && !(fragment instanceof AssessmentPartNotesFragment)) {
                fragment.setIsEnabled(false);
            }
        });
        int index = mAsxPartsViewPager.getCurrentItem();
        // The search starts after the current part. Since index is at least 1, the tempIndex - 1
        // lookups below never go below 0.
        index++;    // We are in the next index
        for (AssessmentModesEnum modes : assessmentModes) {
            switch (modes) {
                case NEUROLOGICAL:
                    // Neurological mode covers three parts: tandem gait and finger-to-nose, each
                    // with the instruction part just before it, and the neurological screen, which
                    // has no instruction. The loop stops early only once all three are found.
                    boolean foundNeurologicalFrag = false, foundTandemGaitFrag = false, foundFingerToNoseFrag = false;
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartBalanceTandemGaitFragment) {
                            // Enable the tandem gait fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous Part and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }

                            foundTandemGaitFrag = true;
                            if (foundFingerToNoseFrag && foundNeurologicalFrag) {
                                break;
                            }
                        }
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartFingerToNoseFragment) {
                            // Enable the Finger to nose fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragment and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }

                            foundFingerToNoseFrag = true;
                            if (foundTandemGaitFrag && foundNeurologicalFrag) {
                                break;
                            }
                        }
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartNeurologicalFragment) {
                            // Enable the Neurological fragment
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }

                            foundNeurologicalFrag = true;
                            if (foundTandemGaitFrag && foundFingerToNoseFrag) {
                                break;
                            }
                        }
                    }
                    break;
                case BALANCE_STANCE_TANDEM:
                    // Enables the first tandem stance part after the current index together with
                    // its instruction part, then stops.
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartBalanceStanceTandemFragment) {
                            // Enable the tandem stance fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragement and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case BALANCE_STANCE_SINGLE_LEG:
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartBalanceStanceSingleLegFragment) {
                            // Enable the single leg stance fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragment and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case BALANCE_STANCE_DOUBLE_LEG:
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartBalanceStanceDoubleLegFragment) {
                            // Enable the double leg stance fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragement and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case NECK_EXAM:
                    // The neck exam has no instruction part in these flows, so only the exam
                    // itself is enabled.
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartNeckExamFragment) {
                            // Enable the neck exam fragment
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case CONCENTRATION:
                    // Concentration covers digits backwards and months in reverse. Both are
                    // searched in one pass, each with its preceding part, and the pass stops once
                    // both have been found.
                    boolean foundMIRFrag = false;
                    boolean foundDBFrag = false;
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartDigitsBackwardsFragment) {
                            // Enable the Digit backwards fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragement and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            foundDBFrag = true;
                            if (foundMIRFrag) {
                                break;
                            }
                        }
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartMonthsInReverseFragment) {
                            // Enable the months in reverse fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragement and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            foundMIRFrag = true;
                            if (foundDBFrag) {
                                break;
                            }
                        }
                    }
                    break;
                case COGNITIVE_ORIENTATION:
                    // Orientation is enabled together with its preceding instruction part. The
                    // search stops at the first orientation part after the current index.
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartCognitiveOrientationFragment) {
                            // Enable the cognitive orientation fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragment and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case DELAYED_RECALL:
                    // Only the first delayed recall part after the current index is enabled,
                    // together with the part before it.
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartDelayedRecallFragment) {
                            // Enable the delayed recall fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous Fragment and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case IMMEDIATE_MEMORY:
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartImmediateMemoryFragment) {
                            // Enable the immediate memory fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous Fragement and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case LONG_SYMPTOMS:
                    // Same pattern for long symptoms. The part before it is enabled too, whether
                    // or not it is an instruction.
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartLongSymptomsFragment) {
                            // Enable the long symptoms fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragment and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                // Set partprv to true
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }

        }
        // Loop through the fragment list of AsxPartPagerAdapter
        for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
            if (mAsxPartsAdapter.getItem(tempIndex).isEnabled()) {
                // Target fragment is enabled
                //And Set the view pager current item to the target fragment
                mAsxPartsViewPager.setCurrentItem(mAsxPartsAdapter.getFragmentList()
                        .indexOf(mAsxPartsAdapter.getItem(tempIndex)), false);
                break;
            }
        }
    }


    /**
     * Continue handler: check completion, move on, then save if saving is enabled. The move
     * happens before the save checks, so the pager advances even on the press that triggers the
     * save.
     */
    @Override
    public void onContinueClicked(Integer numberToJump) {
        int position = mAsxPartsViewPager.getCurrentItem();
        AssessmentPart currentPart = mAsxPartsAdapter.getItem(position);

        // The Compose clinical notes part decides the save gate from the last part's completion
        // instead of being checked here.
        if (currentPart instanceof AssessmentPartClinicalNotesView) {
            enableSubmitButtonNewGen();
        } else {
            // A disabled part, or a negative position, is let through without a completion check.
            if (position < 0 || !currentPart.isEnabled()) {
                // No current fragment, or it is disabled
            } else {
                // updateCompletionBar is called first so that isComplete is current. An incomplete
                // part blocks Continue, and nothing after this runs.
                currentPart.updateCompletionBar();
                if (!currentPart.isComplete) {
                    // Fragment & sub-fragments are enabled but not completed
                    Toast.makeText(
                            getApplicationContext(),
                            "Please answer all questions.",
                            Toast.LENGTH_SHORT
                    ).show();

                    return;
                }
            }
        }

        // The structural head or neck part re-enables everything after it before moving on.
        if (currentPart instanceof AssessmentPartStructuralHeadOrNeckInjuryFragment) {
            // Continue without jumping
            showOrHideFragment(DIRECTION.NRL_CONTINUE_NO_JUMP, numberToJump);
        } else {
            // Goes to the next part
            showOrHideFragment(DIRECTION.NEXT, numberToJump);
        }

        // check & handle early-exit of AM assessment as it's a slightly different flow
        if (mProtocolType != null &&
                mProtocolType.equals(ProtocolType.PL_PROTOCOL) &&
                mAssessmentType.equals(AssessmentType.AM_FIT_FOR_GRTP)) {

            // For a PL protocol AM_FIT_FOR_GRTP the activity ends here, and none of the save steps
            // below run.
            showOrHideFragment(DIRECTION.EPL_EARLY_EXIT_FROM_FIT_FOR_GRTP, numberToJump);
            return;
        }

        // Saving happens only after enableSubmitButton or enableSubmitButtonNewGen has opened the
        // gate; otherwise Continue only navigates.
        if (mSaveButtonEnabled) {
            // For CSX types the earlier assessments are fetched before the save task starts, and
            // the result dialogs below compare scores with them.
            if (ProtocolType.CSX.getProtocolTypeId().equals(mAssessment.protocolId)) {
                if (AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS.equals(mAssessment.assessmentTypeID)) {
                    // The player's most recent assessment of the same type becomes the previous
                    // assessment.
                    previousAssessment = ServerAggregator.get().getMostRecentAssessmentOfType(
                            mAssessment.playerID,
                            AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS);
                }
                else if (AssessmentType.RFU_SYMPTOM_ASSESSMENT.equals(mAssessment.assessmentTypeID)) {
                    // Get the baseline SCAT for the same player as well as the previous symptom assessment
                    baselineAssessment = ServerAggregator.get().getMostRecentAssessmentOfType(
                            mAssessment.playerID,
                            AssessmentType.SCAT5_BASELINE);

                    previousAssessment = ServerAggregator.get().getMostRecentAssessmentOfType(
                            mAssessment.playerID,
                            AssessmentType.RFU_SYMPTOM_ASSESSMENT);
                } else if (AssessmentType.RS2_CHILD_INJURY_SYMPTOMS.equals(mAssessment.assessmentTypeID)) {
                    previousAssessment = ServerAggregator.get().getMostRecentAssessmentOfType(
                            mAssessment.playerID,
                            AssessmentType.RS2_CHILD_INJURY_SYMPTOMS
                    );
                }
            }
            // Must be set before SubmitAssessmentTask is built, because the task's constructor
            // creates its progress view from this static reference.
            mContextRef = new WeakReference<Activity>(this);
            // Checked again here in case a part cleared the examiner after onCreate set it.
            if (TextUtils.isEmpty((mAssessment.examiner))) {
                mAssessment.examiner = ServerAggregator.get().getAuthDetails().getUserFullName();
            }

            // DEV assessments are saved only when the developer save preference is on, and it
            // defaults to off.
            if (mAssessment.assessmentTypeID.equals(AssessmentType.DEV)) {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
                boolean prefSaveDev = sharedPrefs.getBoolean(getString(R.string.key_asx_save_dev), false);

                if (prefSaveDev) {
                    mSubmitAssessmentToServerTask = new SubmitAssessmentTask(
                            this,
                            mAssessment,
                            postAssessmentSavedRunnable,
                            finishRunnable);

                    // Passes the player id from the view model to the task, the same id the
                    // observer copied into mAssessment.playerID.
                    mSubmitAssessmentToServerTask.execute(mAssessmentViewModel.getPlayerId().getValue());
                }
                else {
                    // DEV assessments are not saved
                    final ModalProgressView progressView = new ModalProgressView(mContextRef);

                    progressView.show(mContextRef.get());

                    Handler handler_dev = new Handler();
                    handler_dev.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressView.hide(mContextRef.get());

                            finishRunnable.run();
                        }
                    }, 500);
                }
            } else {
                // Every non-DEV type is submitted. The dialogs below may open before the save
                // finishes, and their flag then tells SubmitAssessmentTask not to finish the
                // activity.
                mSubmitAssessmentToServerTask = new SubmitAssessmentTask(
                        this,
                        mAssessment,
                        postAssessmentSavedRunnable,
                        finishRunnable);

                mSubmitAssessmentToServerTask.execute(mAssessmentViewModel.getPlayerId().getValue());
            }

            // The result dialogs run only for CSX assessments, and they set mResultDialogShown
            // when they appear.
            if (ProtocolType.CSX.getProtocolTypeId().equals(mAssessment.protocolId)) {
                // A missing player name is formatted as an empty string rather than the text
                // "null".
                String userName = (null != mPlayerName) ? mPlayerName : "";

                if (null != mAssessment) {
                    // Uses the field sum for this type: child fields for RS2, day-of-injury fields
                    // for CSX_DAY_OF_INJURY_SYMPTOMS, and the general symptom fields otherwise.
                    Integer cbaSympScore = getSympScore(mAssessment);

                    if (AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS.equals(mAssessment.assessmentTypeID)) {
                        // Compare with the previous assessment from the current event
                        if (previousAssessment != null && previousAssessment.eventId.equals(mAssessment.eventId)) {
                            Integer previousSempScore = getSympScore(previousAssessment);

                            if (cbaSympScore != null && previousSempScore != null) {
                                // Example: a current score of 5 against a previous 3 gives the
                                // worsening dialog. A current 3 against 3 or 4 gives same-level. A
                                // current 0 gives back-to-zero.
                                if (cbaSympScore > previousSempScore) {
                                    showDialog(null, String.format(getResources().getString(R.string.day_of_injury_symp_worsening_content), userName));
                                }
                                else if (cbaSympScore > 0 && cbaSympScore <= previousSempScore) {
                                    showDialog(null, String.format(getResources().getString(R.string.symp_same_level_content), userName, userName));
                                } else if (cbaSympScore == 0) {
                                    showDialog(null, String.format(getResources().getString(R.string.day_of_injury_symp_back_to_zero_content), userName));
                                }
                            }
                        } else {
                            // No previous assessment from this event
                            if (cbaSympScore != null) {
                                // With no earlier assessment from this event, any score above 0
                                // gives the has-symptoms dialog and 0 gives the no-symptoms one.
                                if (cbaSympScore > 0) {
                                    showDialog(null, String.format(getResources().getString(R.string.initial_day_of_injury_has_symp_content), userName));
                                } else {
                                    showDialog(null, String.format(getResources().getString(R.string.initial_day_of_injury_no_symp_content), userName, userName));
                                }
                            }
                        }
                    } else if (AssessmentType.RFU_SYMPTOM_ASSESSMENT.equals(mAssessment.assessmentTypeID)) {
                        // Baseline symptom score, 0 when there is no baseline
                        Integer symptomScoreOfBaseline = getSympScore(baselineAssessment) != null ? getSympScore(baselineAssessment) : 0;

                        // A dialog appears only when the previous RFU assessment belongs to the
                        // same event; otherwise no RFU dialog is shown and the save decides
                        // whether to finish.
                        if (previousAssessment != null && previousAssessment.eventId.equals(mAssessment.eventId)) {
                            Integer previousSempScore = getSympScore(previousAssessment);

                            // Example with baseline 4 and previous 6: a current 8 is worsening, 6
                            // is same-level, 5 is improved-but-still, and 4 or less falls to the
                            // at-baseline dialog.
                            if (cbaSympScore > previousSempScore &&
                                    cbaSympScore > symptomScoreOfBaseline) {
                                showDialog(null, String.format(getResources().getString(R.string.symp_worsening_content), userName));
                            } else if (cbaSympScore.equals(previousSempScore) &&
                                    cbaSympScore > symptomScoreOfBaseline) {
                                showDialog(null, String.format(getResources().getString(R.string.symp_same_level_content), userName, userName));
                            } else if (cbaSympScore < previousSempScore &&
                                    cbaSympScore > symptomScoreOfBaseline) {
                                showDialog(null, String.format(getResources().getString(R.string.symp_improved_but_still_have_content), userName));
                            } else {
                                // Score is at or below the baseline
                                showDialog(null, String.format(getResources().getString(R.string.symp_at_bl_or_zero_content), userName));
                            }
                        }
                    }
                    else if (AssessmentType.RS2_CHILD_INJURY_SYMPTOMS.equals(mAssessment.assessmentTypeID)) {
                        // Compare with the previous assessment from the current event
                        if (previousAssessment != null && previousAssessment.eventId.equals(mAssessment.eventId)) {
                            // The RS2 parent report has no dialog for an improving score. A
                            // current 2 against a previous 5 shows nothing, so the save then
                            // finishes the activity.
                            Integer previousSempScore = getSympScore(previousAssessment);

                            if (cbaSympScore != null && previousSempScore != null) {
                                if (cbaSympScore > previousSempScore) {
                                    showDialog(null, String.format(getResources().getString(R.string.parent_report_symp_worsening_content), userName, userName));
                                }
                                else if (cbaSympScore.equals(previousSempScore)) {
                                    showDialog(null, String.format(getResources().getString(R.string.parent_report_symp_same_level_content), userName, userName));
                                }
                            }
                        } else {
                            // First report in the event: any score above 0 gives has-symptoms, and
                            // 0 gives no-symptoms.
                            if (cbaSympScore != null) {
                                if (cbaSympScore > 0) {
                                    showDialog(null, String.format(getResources().getString(R.string.parent_report_has_symp_content), userName, userName));
                                } else {
                                    showDialog(null, String.format(getResources().getString(R.string.parent_report_no_symp_content), userName));
                                }
                            }
                        }
                    }
                }
            }

            // These two types always get the jump-to-full-SCAT dialog. It sets mResultDialogShown,
            // so the save leaves finishing to the dialog buttons.
            if (mAssessment.assessmentTypeID.equals(AssessmentType.AFL_MATCH_HIAF)
                ||
                mAssessment.assessmentTypeID.equals(AssessmentType.PL_INJURY_SCAT)) {
                showJumpToFullScatDialog(mAssessment);
            }

            if (mAssessment.assessmentTypeID.equals(AssessmentType.PL_FOLLOW_UP_SCAT)) {
                // A diagnosis of not concussed or recovered closes the case, using the
                // assessment's time, player and team.
                if (mAssessment.premierLeagueDiagnosisScreenDiagnosisToDate != null) {
                    String caseStatus = mAssessment.premierLeagueDiagnosisScreenDiagnosisToDate;

                    if (caseStatus.equals(AssessmentPartPLDiagnosisScreenFragment.DiagnosisToDate.PLAYER_NOT_CONCUSSED.name()) ||
                        caseStatus.equals(AssessmentPartPLDiagnosisScreenFragment.DiagnosisToDate.PLAYER_IS_RECOVERED.name())) {

                        ViewModelShared.closeCase(
                            mAssessment.assessmentDateTime,
                            ClearedToRtpResult.RTP_COMPLETED_AND_CASE_CLOSED,
                            mAssessment.playerID,
                            mAssessment.teamID);
                    }
                }

                // An RTP answer moves the player's stage up or down by one. Any other answer
                // leaves it unchanged.
                if (mAssessment.premierLeagueDiagnosisScreenRtpProgress != null) {
                    String rtpResult = mAssessment.premierLeagueDiagnosisScreenRtpProgress;

                    if (rtpResult.equals(AssessmentPartPLDiagnosisScreenFragment.RTPProgress.PLAYER_ABLE_TO_PROGRESS_TO_NEXT_STAGE.name())) {
                        ViewModelShared.setPersonRtpStage(
                            ProtocolType.PL_PROTOCOL,
                            mAssessment.teamID,
                            mAssessment.playerID,
                            ViewModelShared.RtpStageDelta.INCREMENT);
                    } else if (rtpResult.equals(AssessmentPartPLDiagnosisScreenFragment.RTPProgress.PLAYER_TO_GO_TO_PREVIOUS_STAGE.name())) {
                        ViewModelShared.setPersonRtpStage(
                            ProtocolType.PL_PROTOCOL,
                            mAssessment.teamID,
                            mAssessment.playerID,
                            ViewModelShared.RtpStageDelta.DECREMENT);
                    }
                }
            }
        }
    }


    /**
     * An open SummaryFragment takes the back press. Otherwise the pager steps back to the previous
     * enabled part.
     */
    @Override
    public void onBackPressed() {
        if (!fragmentsOnBackPressed()) {
            showOrHideFragment(DIRECTION.PREV, 1);
        }
    }


    /**
     * Returns true once the first SummaryFragment found has handled the press.
     */
    private boolean fragmentsOnBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment frag : fragments) {
            if (frag instanceof SummaryFragment) {
                ((SummaryFragment) frag).onBackPressed();
                return true;
            }
        }

        return false;
    }


    /**
     * Opens the save gate only when every enabled part is complete; disabled parts are ignored.
     * Example: with three enabled parts and one incomplete, the gate stays closed even if the
     * incomplete part is the only one left.
     */
    public void enableSubmitButton() {
        for (AssessmentPart part : mAsxPartsAdapter.getFragmentList()) {
            if (part.isEnabled() && !part.isComplete) {
                mSaveButtonEnabled = false;
                return;
            }
        }

        mSaveButtonEnabled = true;
    }


    /**
     * Reads only the last part in the adapter. This matches the Compose flows, where clinical
     * notes is last and its completion alone opens the gate.
     */
    public void enableSubmitButtonNewGen() {
        int position = mAsxPartsAdapter.getItemCount() - 1;
        AssessmentPart clinicalNotesPart = mAsxPartsAdapter.getItem(position);

        if (clinicalNotesPart != null && clinicalNotesPart.isComplete) {
            mSaveButtonEnabled = true;
            return;
        }

        mSaveButtonEnabled = false;
    }


    public boolean getShowTimeElapsedDialog() {
        return showTimeElapsedDialog;
    }


    public void setShowTimeElapsedDialog(boolean showTimeElapsedDialog) {
        this.showTimeElapsedDialog = showTimeElapsedDialog;
    }


    /**
     * Recursively enables or disables every descendant view. TextViews, including their subclasses
     * such as buttons and edit fields, are dimmed to 0.3 alpha when disabled and restored to full
     * alpha when enabled. A null layout, as from a part whose view is not yet created, is skipped.
     */
    public static void enableViewGroup(ViewGroup layout, boolean b) {
        if (layout == null) {
            return;
        }

        int childCount = layout.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = layout.getChildAt(i);

            // Every child is switched before the container check below, so a container_bottom
            // group itself is still enabled or disabled.
            child.setEnabled(b);

            if (child instanceof TextView) {
                if (b) {
                    child.setAlpha(1f);
                } else {
                    child.setAlpha(0.3f);
                }
            }

            // Children inside container_bottom are not visited, so their state and alpha are left
            // as they were.
            if ((child instanceof ViewGroup) && child.getId() != R.id.container_bottom) {
                enableViewGroup((ViewGroup) child, b);
            }
        }
    }


    // AsyncTask for saving the new assessment to the server
    static class SubmitAssessmentTask extends SubmitAssessmentToServerTask {
        /**
         * Weak reference to the activity, used after the save to show the summary and to read
         * mResultDialogShown. A destroyed activity yields null and those steps are skipped.
         */
        private final WeakReference<AssessmentNewActivity1> contextRef;
        Assessment assessment;
        Runnable postAssessmentSavedRunnable;
        Runnable finishRunnable;

        /**
         * Created from the outer class's static mContextRef, not from this task's own contextRef.
         */
        ModalProgressView progressView;

        /**
         * Built by onContinueClicked with the activity's two runnables. The first is run on
         * success and the second finishes the activity.
         */
        SubmitAssessmentTask(AssessmentNewActivity1 context,
                             Assessment asx,
                             Runnable postAssessmentSavedRunnable,
                             Runnable finishRunnable) {

            // The assessment goes to the parent task for submission and is also kept here to
            // choose the post-save step.
            super(asx);

            progressView = new ModalProgressView(mContextRef);
            this.postAssessmentSavedRunnable = postAssessmentSavedRunnable;
            this.finishRunnable = finishRunnable;

            assessment = asx;
            contextRef = new WeakReference<AssessmentNewActivity1>(context);
        }

        @Override
        protected void onPreExecute() {

            // Shows the saving text over the activity held in the static reference before the
            // submission starts.
            progressView.show(mContextRef.get());
            progressView.setText(R.string.assessment_submit_saving);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Clears the static handle on both success and failure.
            mSubmitAssessmentToServerTask = null;

            // On success the toast shows at once, and the progress view stays up for another 500
            // ms.
            if (result) {
                postAssessmentSavedRunnable.run();

                // Keep the progress view up briefly before continuing
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressView.hide(mContextRef.get());

                        // A SCAT5 baseline opens the summary marked as saved instead of finishing,
                        // so the activity stays open.
                        if (AssessmentType.SCAT5_BASELINE.equals(assessment.assessmentTypeID)) {
                            final AssessmentNewActivity1 activity = contextRef.get();

                            if (activity != null) {
                                activity.showSummaryAfterSavingAsx(true);
                            }
                        }
                        // Assessments that are followed by a dialog keep the activity open
                        else if ((!ProtocolType.CSX.getProtocolTypeId().equals(assessment.protocolId) ||
                                !(AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS.equals(assessment.assessmentTypeID) ||
                                        AssessmentType.RFU_SYMPTOM_ASSESSMENT.equals(assessment.assessmentTypeID) ||
                                        AssessmentType.RS2_CHILD_INJURY_SYMPTOMS.equals(assessment.assessmentTypeID)
                                ))
                                && (!ProtocolType.AFL_PROTOCOL.getProtocolTypeId().equals(assessment.protocolId) ||
                                        !AssessmentType.AFL_MATCH_HIAF.equals(assessment.assessmentTypeID))
                                && (!ProtocolType.PL_PROTOCOL.getProtocolTypeId().equals(assessment.protocolId) ||
                                        !AssessmentType.PL_INJURY_SCAT.equals(assessment.assessmentTypeID))
                        ) {
                            // Finishes unless the type can be followed by a result dialog: the
                            // three CSX symptom types under the CSX protocol, AFL_MATCH_HIAF under
                            // the AFL protocol, or PL_INJURY_SCAT under the PL protocol.
                            finishRunnable.run();
                        }
                        else if (contextRef.get() != null && !contextRef.get().mResultDialogShown) {
                            // For the dialog types the activity finishes only if no dialog was
                            // shown. Example: an RS2 report with an improving score shows nothing,
                            // so it finishes here.
                            finishRunnable.run();
                        }
                    }
                }, 500);
            } else {
                // On failure only the progress view is hidden. The activity stays on the current
                // part, and Continue can be pressed again.
                progressView.hide(mContextRef.get());
            }
        }
    }
}
