package nz.co.lorrovik.assessment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import nz.co.lorrovik.MainApplication;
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
import nz.co.lorrovik.assessment.part.AssessmentPartImmediateMemoryFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartIncidentDetailFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartIndependentDoctorInitiated;
import nz.co.lorrovik.assessment.part.AssessmentPartInstructionsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartInstructionsFragment.Instruction;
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
import nz.co.lorrovik.assessment.part.AssessmentPartSuspectedConcussionRedFlagsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartSymptomsNotesFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartWRBaselineModeListFragment;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.enums.AssessmentModesEnum;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ModeScenarioEnum;
import nz.co.lorrovik.hitiq.helpers.AssessmentPartActions;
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
 * Hosts one assessment as a sequence of part pages in a ViewPager2. The pages and their stage
 * numbers depend on the AssessmentType passed in the launching Intent. Results are written into
 * the Assessment held by MainApplication.
 */
public class AssessmentNewActivity1 extends FragmentActivity implements AssessmentPartListener, AssessmentPartActions {

    protected Integer mTeamId;
    private Integer mStageCount;
    private ViewPager2 mAsxPartsViewPager;
    private AsxPartPagerAdapter mAsxPartsAdapter;
    protected Assessment mAssessment;
    private Assessment baselineAssessment;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionCommon;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection1;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection2;
    private List<AssessmentPart> mAssessmentPartsSuspectedConcussionSection3;
    private int mAssessmentPartsSuspectedConcussionCommonCount;

    protected AssessmentType mAssessmentType;
    protected ProtocolType mProtocolType;
    protected ModeScenarioEnum modeScenario;
    protected List<AssessmentModeResult> abnormalModeList = new ArrayList<>();
    protected Integer sourceAsxId;
    public static String EM_DASH;

    private String mPlayerName;

    private AssessmentViewModel mAssessmentViewModel;

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every launch starts from a new Assessment. mAssessment and
        // MainApplication.getAssessment() refer to the same object, so the writes made below are
        // visible through either reference.
        MainApplication.setAssessment(new Assessment());
        mAssessment = MainApplication.getAssessment();

        // The service locator is reset on each launch, so no state carries over from a previous
        // assessment.
        ServiceLocator.Companion.resetInstance();

        Intent intent = getIntent();

        // EM_DASH is static. Each onCreate overwrites it from resources, so it holds the value for
        // the current configuration.
        EM_DASH = getResources().getString(R.string.generic_em_dash);

        mAssessmentType = (AssessmentType) intent.getSerializableExtra("AssessmentType");

        mProtocolType = (ProtocolType) intent.getSerializableExtra("ProtocolType");

        modeScenario = (ModeScenarioEnum) intent.getSerializableExtra("modeScenario");

        Bundle bundle = intent.getExtras();
        // The list is replaced only when the extra exists. Otherwise it stays the empty list set
        // at its declaration and is never null.
        if (bundle != null && bundle.getSerializable("abnormalModes") != null) {
            abnormalModeList = (List<AssessmentModeResult>) bundle.getSerializable("abnormalModes");
        }
        // The default is 0 when the extra is absent. Only values above 0 are copied into the
        // assessment.
        sourceAsxId = intent.getIntExtra("sourceAsxId", 0);
        // The default is -2 when the extra is absent. Only ids above 0 reach the view model, so 0
        // and negative ids leave the player unset.
        int playerId = intent.getIntExtra("playerId", -2);
        mPlayerName = intent.getStringExtra("playerName");
        // getIntExtra returns a primitive, so mTeamId is never null at this point. A value of 0
        // means no team was passed.
        mTeamId = intent.getIntExtra("teamId", 0);
        String linkedAssessmentUuid = intent.getStringExtra("linkedAsxUuid");
        // The linked uuid is appended to any existing comma-separated list rather than replacing
        // it. A null or empty extra is ignored.
        if(!TextUtils.isEmpty(linkedAssessmentUuid)) {
            mAssessment.linkedAssessmentUuids = addCommaSeparatedValue(mAssessment.linkedAssessmentUuids, linkedAssessmentUuid);
        }

        String providedAsxUuid = intent.getStringExtra("providedAsxUuid");
        // A uuid supplied by the caller replaces the one the new Assessment started with. A null
        // or empty extra keeps the original.
        if(!TextUtils.isEmpty(providedAsxUuid)) {
            mAssessment.uuid = providedAsxUuid;
        }

        // The view model is scoped to this activity, so it survives configuration changes. The
        // Assessment object above does not.
        mAssessmentViewModel = new ViewModelProvider(this).get(AssessmentViewModel.class);

        mAssessmentViewModel.setProtocolType(mProtocolType);
        mAssessmentViewModel.setAssessmentType(mAssessmentType);
        // Only positive ids trigger a player lookup. With the -2 default, the player-data observer
        // never fires from this call.
        if (playerId > 0) {
            mAssessmentViewModel.setPlayerData(playerId);
        }
        if (mTeamId != null) {
            mAssessmentViewModel.setTeamId(mTeamId);
        }

        // Player data can arrive after the pages are built. Anything it sets must therefore
        // tolerate late delivery.
        mAssessmentViewModel.getPlayerData().observe(this, new Observer<PlayerData>() {
            @Override
            public void onChanged(@Nullable final PlayerData newPlayerData) {
                if (newPlayerData == null) {
                    Log.e(AssessmentNewActivity1.this.TAG, "newPlayerData is null.");
                    return;
                }

                // The team is derived only when none was passed in, meaning mTeamId is null or 0.
                if (AssessmentNewActivity1.this.mTeamId == null || AssessmentNewActivity1.this.mTeamId == 0) {
                    ServerAggregator sa = ServerAggregator.get();

                    if (AssessmentNewActivity1.this.mAssessmentViewModel.getPlayerId().getValue() != null) {
                        // A player in more than one team leaves the team at 0, because no single
                        // team can be picked. A player in one team takes that team. For example,
                        // if getTeamsByPlayer returns 2 teams, mTeamId stays 0.
                        if (sa != null && sa.getTeamsByPlayer(AssessmentNewActivity1.this.mAssessmentViewModel.getPlayerId().getValue()).size() > 1) {
                            AssessmentNewActivity1.this.mTeamId = 0; //Set to default
                        } else {
                            AssessmentNewActivity1.this.mTeamId = newPlayerData.teamId;
                        }
                        // This keeps the assessment's teamID in step with the derived team. It
                        // runs only when a player id is known.
                        AssessmentNewActivity1.this.mAssessment.teamID = AssessmentNewActivity1.this.mTeamId;
                    }

                }

                AssessmentNewActivity1.this.mPlayerName = newPlayerData.getName();
                Log.d(AssessmentNewActivity1.this.TAG, "mPlayerId: " + AssessmentNewActivity1.this.mAssessmentViewModel.getPlayerId().getValue() + " mTeamId: " + AssessmentNewActivity1.this.mTeamId + " mPlayerName: " + AssessmentNewActivity1.this.mPlayerName);

            }
        });
        // The player id is copied straight onto the assessment, including null, whenever the view
        // model changes it.
        mAssessmentViewModel.getPlayerId().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer newPlayerId) {
                AssessmentNewActivity1.this.mAssessment.playerID = newPlayerId;
            }
        });
        // A team id from the view model overwrites mTeamId. It does not update mAssessment.teamID;
        // only the player-data observer and the assignment after initViews do that.
        mAssessmentViewModel.getTeamId().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer newTeamId) {
                AssessmentNewActivity1.this.mTeamId = newTeamId;
            }
        });
        mAssessmentViewModel.getBaselineAssessment().observe(this, new Observer<Assessment>() {
            @Override
            public void onChanged(@Nullable final Assessment baselineAssessment) {

                // Nothing happens until both the type and the protocol are known, because the
                // baseline decision depends on the type.
                if (AssessmentNewActivity1.this.mAssessmentType != null && AssessmentNewActivity1.this.mProtocolType != null) {
                    if (baselineAssessment == null) {
                        AssessmentNewActivity1.this.setBaselineAssessment(baselineAssessment);
                    }
                    // Subtypes are judged by their super type. A type without one is judged by
                    // itself.
                    AssessmentType superType = AssessmentNewActivity1.this.mAssessmentType.getSuperType();
                    AssessmentType assessmentTypeBaseline = superType == null ? AssessmentNewActivity1.this.mAssessmentType : superType;

                    // Assessments whose type, or super type, is not BASELINE receive the loaded
                    // baseline for comparison.
                    if (!assessmentTypeBaseline.equals(AssessmentType.BASELINE)) {
                        AssessmentNewActivity1.this.setBaselineAssessment(baselineAssessment);
                    }
                }
            }
        });

        // The layout must be set before findViewById. The pager is looked up just below.
        setContentView(R.layout.activity_assessment_new1);

        mAsxPartsViewPager = findViewById(R.id.viewPager);
        // Up to 50 pages on each side of the current one stay alive, so part fragments keep their
        // entered values while the examiner moves through the sequence.
        mAsxPartsViewPager.setOffscreenPageLimit(50);
        // Swiping is off. Pages change only through code, so each part controls when the examiner
        // can advance.
        mAsxPartsViewPager.setUserInputEnabled(false);
        // The callback is registered before the adapter is attached, so it also sees the first
        // page.
        mAsxPartsViewPager.registerOnPageChangeCallback(onPageChangeCallback);

        // The adapter starts empty. The addFragment calls in the switch fill it before it is
        // attached to the pager.
        mAsxPartsAdapter = new AsxPartPagerAdapter(this);

        // The signed-in user becomes the examiner only when none is set. For a new Assessment,
        // that depends on the default value of examiner.
        if(TextUtils.isEmpty(mAssessment.examiner)){
            mAssessment.examiner = ServerAggregator.get().getAuthDetails().getUserFullName();
        }

        initViews();

        // These lists are created before the switch, because the SUSPECTED_CONCUSSION case fills
        // them.
        mAssessmentPartsSuspectedConcussionCommon = new ArrayList<>();
        mAssessmentPartsSuspectedConcussionSection1 = new ArrayList<>();
        mAssessmentPartsSuspectedConcussionSection2 = new ArrayList<>();
        mAssessmentPartsSuspectedConcussionSection3 = new ArrayList<>();

        // Intent values are copied onto the assessment here. The observers above may later
        // overwrite teamID and playerID.
        if (mTeamId != null)
            mAssessment.teamID = mTeamId;

        if (mAssessmentType != null)
            mAssessment.assessmentTypeID = mAssessmentType;

        if (sourceAsxId > 0)
            mAssessment.sourceAsxId = sourceAsxId;

        if (mProtocolType != null)
            mAssessment.protocolId = mProtocolType.getProtocolTypeId();

        if (mAssessmentType != null)
            mAssessment.assessmentVersionID = mAssessmentType.getAssessmentVersionId();

        // The scenario is stored as its enum name.
        if (modeScenario != null) {
            mAssessment.modeScenario = modeScenario.toString();
            // FULL selects every mode. The enum names are joined with commas; for enum values A,
            // B, C both fields become "A,B,C".
            if(ModeScenarioEnum.FULL.equals(modeScenario)){
                String modes = Arrays.stream(AssessmentModesEnum.values()).map(el -> el.toString()).collect(Collectors.joining(","));
                mAssessment.modes = modes;
                mAssessment.modesUsed = modes;
            }
        }


        // Each case adds pages in display order. Instruction pages take the incremented stage
        // number and the test page after them reuses it, so a pair counts as one stage. A details
        // page is added without a stage.
        if (mAssessmentType != null) {
            switch (mAssessmentType) {
                case SCAT5_BASELINE: {

                    // With no mode list, the first instruction and the symptom page both get stage
                    // 1.
                    int stages = 0;

                    if (shouldShowAssessmentDetailsScreen(mAssessmentViewModel.getPlayerId().getValue(), AssessmentType.SCAT5_BASELINE)) {
                        addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    }
                    // The mode list appears only for a partial scenario. A null scenario is
                    // treated like FULL.
                    if (modeScenario == null || ModeScenarioEnum.FULL.equals(modeScenario)) {
                        // no modes
                    } else {
                        // When shown, the mode list takes stage 1 and every later stage moves up
                        // by one.
                        addFragment(new AssessmentPartWRBaselineModeListFragment(), R.string.assessment_mode_list, ++stages);
                    }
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

                    // mStageCount is the last stage number used, which is the total number of
                    // numbered stages.
                    mStageCount = stages;
                    break;
                }

                // DEV always shows the mode list, but without a stage number, so its numbering
                // starts at the symptom instructions.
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

                case RS2_BASELINE: {
                    int stages = 0;
                    // The details page depends on whether the player already needs one for
                    // RS2_BASELINE.
                    boolean shouldShow = shouldShowAssessmentDetailsScreen(mAssessmentViewModel.getPlayerId().getValue(), AssessmentType.RS2_BASELINE);
                    if (shouldShow) {
                        addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    }

                    // PlayerInfoActivity is started on top of this activity while the pages are
                    // still being built. This activity stays in the back stack underneath.
                    Intent trapezoidIntent = new Intent(getApplicationContext(), PlayerInfoActivity.class);
                    trapezoidIntent.putExtra("playerId", (Serializable) mAssessmentViewModel.getPlayerId().getValue());
                    trapezoidIntent.putExtra("isFromRS2Baseline", true);
                    trapezoidIntent.putExtra("ProtocolType", getProtocolType());
                    startActivity(trapezoidIntent);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    // The symptoms page shares stage 2 with its instructions. The overall-results
                    // page that follows starts stage 3.
                    addFragment(new AssessmentPartChildSymptomsFragment(), R.string.assessment_type_rs2_child_baseline_symptoms, stages);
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

                    mStageCount = stages;
                    break;
                }

                // The injury and RTP variants for under-16s both add the details page
                // unconditionally. They differ only in the digits-backwards pair, which RTP omits.
                case RS2_U16_SCAT5_INJURY: {
                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.IMMEDIATE_MEMORY), Instruction.IMMEDIATE_MEMORY.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartImmediateMemoryFragment(), R.string.immediate_memory, stages);
                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartChildSymptomsFragment(), R.string.assessment_type_child_symptoms_injury, stages);
                    addFragment(new AssessmentPartChildSymptomsOverallResultsAndCommentFragment(), R.string.assessment_type_child_symptoms_injury, ++stages);
                    addFragment(new AssessmentPartSymptomsNotesFragment(), R.string.assessment_symptoms_notes, ++stages);
                    // Orientation and months-backwards have no instruction page here. Each takes
                    // its own stage.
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
                // Both symptom types share one page list. PL_SYMPTOMS adds one extra page.
                case RFU_SYMPTOM_ASSESSMENT:
                case PL_SYMPTOMS: {

                    int stages = 0;
                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    if (mAssessmentType.equals(AssessmentType.PL_SYMPTOMS)) {
                        // The diagnosis screen is given stage 0, so it sits before the numbered
                        // stages and adds nothing to mStageCount.
                        addFragment(new AssessmentPartPLDiagnosisScreenFragment(), R.string.assessment_premier_league_diagnosis_screen, 0);
                    }

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.BASELINE_SYMPTOMS), Instruction.BASELINE_SYMPTOMS.getTitleResId(), ++stages);
                    addFragment(new AssessmentPartLongSymptomsFragment(), R.string.assessment_symptom_evaluation, stages);

                    addFragment(new AssessmentPartNotesFragment(), R.string.assessment_symptoms_notes, ++stages);

                    mStageCount = stages;
                    break;
                }

                // This case does not use addFragment with a running stage counter. Parts are first
                // collected into four lists, then added to the pager in list order.
                case SUSPECTED_CONCUSSION: {

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    // The lists are cleared so that running this case again does not add duplicate
                    // parts.
                    mAssessmentPartsSuspectedConcussionCommon.clear();
                    mAssessmentPartsSuspectedConcussionSection1.clear();
                    mAssessmentPartsSuspectedConcussionSection2.clear();
                    mAssessmentPartsSuspectedConcussionSection3.clear();

                    // The intro part has no stage. The next three are numbered 1 to 3.
                    addFragment(mAssessmentPartsSuspectedConcussionCommon, new AssessmentPartSuspectedConcussionFragment(), R.string.intro_fragment_suspected_concussion);
                    addFragment(mAssessmentPartsSuspectedConcussionCommon, new AssessmentPartSuspectedConcussionRedFlagsFragment(), R.string.assessment_type_red_flag, 1);
                    addFragment(mAssessmentPartsSuspectedConcussionCommon, new AssessmentPartSignAndSymptomsForNZRFragment(), R.string.assessment_signs_and_symptoms, 2);
                    addFragment(mAssessmentPartsSuspectedConcussionCommon, new AssessmentPartPlayerRemovedFragment(), R.string.assessment_summary_player_removed_title, 3);
                    // This must match the number of staged parts in the common list, which is 3 as
                    // added above.
                    mAssessmentPartsSuspectedConcussionCommonCount = 3;

                    for (AssessmentPart part : mAssessmentPartsSuspectedConcussionCommon) {
                        addFragment(part);
                    }

                    //This will append to mAssessmentPartsSuspectedConcussionSection1
                    addAssessmentPartsSuspectedConcussionSection1();

                    // The section lists are added to the pager after the common parts. Their order
                    // here is their page order.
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

                    // The stage count covers only the three common stages. Section parts do not
                    // increase it.
                    mStageCount = 3;
                    break;
                }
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

                    // PL_FOLLOW_UP_SCAT skips the return-to-play page. Its later notes page
                    // therefore gets a stage one lower than in AFL_FOLLOW_UP_RTP_HIA.
                    if (!mAssessmentType.equals(AssessmentType.PL_FOLLOW_UP_SCAT)) {
                        addFragment(new AssessmentPartRtpPlayerClearedReturnToPlayerFragment(), R.string.clear_to_rtp, ++stages);
                    }

                    if (mAssessmentType.equals(AssessmentType.PL_FOLLOW_UP_SCAT)) {
                        // There is no increment here, so the diagnosis screen shares the
                        // investigations stage.
                        addFragment(new AssessmentPartPLDiagnosisScreenFragment(), R.string.assessment_premier_league_diagnosis_screen, stages);
                    }

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
                case PL_INJURY_SCAT: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartPLReasonForRemovalFragment(), R.string.assessment_premier_league_reasons_for_removal, ++stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }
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
                    // The three removal-from-play pages share one title, but each takes its own
                    // stage.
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
                case NRL_RTP: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    addFragment(new AssessmentPartNRLAdditionalToolFragment(), R.string.assessment_additional_tool, ++stages);
                    addFragment(new AssessmentPartNRLHiaSummaryFragment(), R.string.assessment_hia_summary, ++stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }

                // The SCAT6 cases pass no stage number and never set mStageCount. It keeps
                // whatever value it had before.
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
                    // The true argument marks the practice run of the dual task. The version
                    // without the argument at the end of the sequence is the scored trials.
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

                case SCAT6_FULL: {
                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);

                    // In this variant each page also carries a string key as its third argument.
                    // Pages that share a title are told apart by that key.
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
                            R.string.ID_MAIN_TITLE_DIGITS_BACKWARDS, "ID_COGNITIVE_DIGITS_2");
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
                // The symptom tracker has no details page, so the pager opens directly on symptom
                // evaluation.
                case SYMPTOM_TRACKER:{
                    // Symptom Tracker Assessment
                    addFragment(new AssessmentPartSymptomEvalPart1View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_ONE");
                    addFragment(new AssessmentPartSymptomEvalPart2View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_TWO");
                    addFragment(new AssessmentPartSymptomEvalPart3View(), R.string.ID_MAIN_TITLE_SYMPTOM_EVAL, "ID_SYMPTOM_EVAL_PART_THREE");
                    addFragment(new AssessmentPartClinicalNotesView(), R.string.ID_MAIN_TITLE_CLINICAL_NOTES);
                    break;
                }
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

                case PL_VIDEO_REVIEW: {
                    int stages = 0;
                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    // Video review has no notes page. Its last stage is the removal page.
                    addFragment(new AssessmentPartPLVideoReviewClinicianFragment(), R.string.premier_league_reasons_video_review_clinician_title, ++stages);
                    addFragment(new AssessmentPartPLVideoReviewRemovalFragment(), R.string.premier_league_reasons_video_review_removal_title, ++stages);

                    mStageCount = stages;
                    break;
                }

                case kCRICKET_HELMET_STRIKE: {

                    int stages = 0;

                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    addFragment(new AssessmentPartHelmetStrikeFragment(), R.string.assessment_type_kcricket_helmet_strike, ++stages);

                    mStageCount = stages;
                    break;
                }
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

                case RLWC_RTP_SIGN_OFF: {
                    int stages = 0;
                    addFragment(new AssessmentPartDetailFragment(), R.string.assessment_details);
                    addFragment(new AssessmentPartRLWCReturnToPlayChecklist(), R.string.assessment_rlwc_rtp_checklist, ++stages);
                    addFragment(new AssessmentPartRLWCHiaSummaryFragment(), R.string.assessment_hia_summary, ++stages);
                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, ++stages);

                    mStageCount = stages;
                    break;
                }

                // This type builds no pages. It opens the player screen on tab position 1 and
                // closes this activity. The empty adapter is still attached below before the
                // finish takes effect.
                case AM_FIT_FOR_GRTP: {
                    Intent intent1 = new Intent(this, PlayerInfoActivity.class);
                    intent1.putExtra("playerId", (Serializable) mAssessmentViewModel.getPlayerId().getValue());
                    intent1.putExtra("INSTANCE_EXTRA_TAB_POSITION", 1);
                    startActivity(intent1);
                    finish();
                    break;
                }

                case AM_GAME_HGA:
                // These types use fixed stage numbers rather than a counter. Inserting a page
                // means renumbering every later stage and updating mStageCount by hand.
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
                    // The neurological screen shares stage 11 with single-leg stance.
                    addFragment(new AssessmentPartNeurologicalFragment(), R.string.neurological_screen, 11);

                    addFragment(new AssessmentPartInstructionsFragment(Instruction.DELAYED_RECALL), Instruction.DELAYED_RECALL.getTitleResId(), 12);
                    addFragment(new AssessmentPartDelayedRecallFragment(), R.string.delayed_recall, 12);

                    addFragment(new AssessmentPartRtpPlayerClearedReturnToPlayerFragment(), R.string.clear_to_rtp, 13);

                    addFragment(new AssessmentPartNotesFragment(), R.string.ass_notes, 14);

                    // This must equal the highest stage number used above, which is 14 for the
                    // notes page.
                    mStageCount = 14;
                    break;
                }

                // An unrecognised type adds no pages, so the pager is attached with an empty
                // adapter.
                default: {
                    break;
                }
            }
        } else {
            // A missing type still shows one page, the WHOOPS instruction, instead of an empty
            // pager.
            addFragment(new AssessmentPartInstructionsFragment(Instruction.WHOOPS), Instruction.WHOOPS.getTitleResId());
        }
        // The adapter is attached only after every page is added, so the pager's first layout sees
        // the complete list.
        mAsxPartsViewPager.setAdapter(mAsxPartsAdapter);

        // Abnormal modes and the source id are applied only to a SCAT5 baseline under a WR
        // protocol. This runs after the pages exist, so they can receive the values.
        if (mAssessmentType != null && mProtocolType != null && AssessmentType.SCAT5_BASELINE.equals(mAssessmentType) && ProtocolType.isWRProtocolType(mProtocolType)) {
            setAbnormalModeAndSourceAsxId(abnormalModeList, sourceAsxId, modeScenario);
        }
    }

}
