/*
 * Holds one SCAT6 assessment as a flat record of public fields grouped by section, plus a nested
 * enum naming each section and a small class that records a skipped section with its reason. The
 * sections that apply are kept in assessmentPartIds and the skipped ones in
 * skippedAssessmentPartIds, both keyed by AssessmentPartId. Every value field is a boxed type or a
 * String, so each can be null, which is separate from false, 0 or an empty string. The record has
 * no logic of its own; other code reads and writes the fields directly.
 */
package nz.co.lorrovik.datasource.json;

import java.io.Serializable;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unused")
public class AssessmentScat6 {

    // Meta
    public Integer id;
    /**
     * id and assessmentId are separate nullable Integers, and nothing in this class links or
     * checks them against each other.
     */
    public Integer assessmentId;
    /**
     * A Set, so adding the same part twice leaves one entry; the enum constant is the only key.
     */
    public Set<AssessmentPartId> assessmentPartIds;
    /**
     * Membership depends on AssessmentPartId alone, because SkippedAssessmentPart equality ignores
     * the reason. Adding a second skip for the same part with a different reason to a HashSet
     * leaves the first entry and its reason in place.
     */
    public Set<SkippedAssessmentPart> skippedAssessmentPartIds;

    // Glasgow Coma Scale
    public Integer gcsEyeResponse;
    /**
     * The Glasgow Coma Scale responses are plain Integers with no range check here, so any value
     * can be stored, including a negative one or null.
     */
    public Integer gcsMotorResponse;
    public Integer gcsVerbalResponse;

    // Observable Signs
    public Boolean observableSignsFacialInjury;
    /**
     * Each observable sign is a Boolean, so null is a third state separate from false, and nothing
     * here folds it into either.
     */
    public Boolean observableSignsLyingMotionless;
    public Boolean observableSignsImpactSeizure;
    public Boolean observableSignsObservedOnVideo;
    public Boolean observableSignsDisorientation;
    public Boolean observableSignsWitnessed;
    public Boolean observableSignsHighRiskMechanismOfInjury;
    public Boolean observableSignsFallingUnprotected;
    public Boolean observableSignsBalanceDifficulties;
    public Boolean observableSignsBlankVacantLook;

    // Physical Assessment
    public Boolean cervicalScreenNeckPainAtRest;
    public Boolean cervicalScreenTendernessToPalpation;

    public Boolean cervicalScreenFullRangePainFreeMovement;

    public Boolean cervicalScreenNormalLimbStrength;

    public Boolean coordOcularScreenNoDoubleVision;

    public Boolean coordOcularScreenNormalExtraocularEyeMovement;

    public Boolean coordOcularScreenNormalFingerToNose;

    /**
     * Free-text companion to the eye movement Boolean; nothing here requires it to be set, or left
     * empty, for a given value of that flag.
     */
    public String coordOcularScreenNormalExtraocularEyeMovementComment;

    // Maddocks Score
    public Boolean maddocksNotApplicable;
    /**
     * Maddocks answers are Integers rather than Booleans, so they can hold more than two values.
     * maddocksNotApplicable is a separate flag and is not checked against them here.
     */
    public Integer maddocksLastTeamPlayed;
    public Integer maddocksHalf;
    public Integer maddocksLastGameWon;
    public Integer maddocksLastScored;
    public Integer maddocksVenue;

    // HCP Attestation
    public String attestationHCPLicenceNumber;
    public String attestationHCPTitleSpeciality;
    public String attestationHCPName;
    /**
     * The attestation date is a String, so its format is set by whatever writes it; it is not
     * parsed or checked here.
     */
    public String attestationHCPDate;

    // Background
    public Boolean backgroundHeadInjuryHospitalisation;

    public Boolean backgroundPsycDiagnosis;

    public Boolean backgroundLearningDyslexiaDiagnosis;

    public Boolean backgroundADHDDiagnosis;

    public Boolean backgroundHeadacheMigraineDiagnosis;

    public String backgroundCurrentMedications;

    public String backgroundComment;

    // Symptoms
    public Integer symptomHeadache;
    /**
     * Each symptom has its own Integer. This class keeps no count or sum of them; symptomsCount
     * and symptomsSeverity are separate fields in AssessmentScat6Comparable.
     */
    public Integer symptomPressureInHead;
    public Integer symptomNeckPain;
    public Integer symptomNauseaOrVomiting;
    public Integer symptomDizziness;
    public Integer symptomBlurredVision;
    public Integer symptomBalanceProblems;
    public Integer symptomSensitivityToLight;
    public Integer symptomSensitivityToNoise;
    public Integer symptomFeelingSlowedDown;
    public Integer symptomFeelingLikeInFog;
    public Integer symptomDontFeelRight;
    public Integer symptomDiffConcentrating;
    public Integer symptomDiffRemembering;
    public Integer symptomFatigueOrLowEnergy;
    public Integer symptomConfusion;
    public Integer symptomDrowsiness;
    public Integer symptomMoreEmotional;
    public Integer symptomIrritability;
    public Integer symptomSadness;
    public Integer symptomNervousAnxious;
    public Integer symptomSleepTrouble;
    /**
     * Elapsed time is split into a value String and a unit String. Both are needed to read it, and
     * neither is converted here.
     */
    public String symptomTimeElapsedSinceInjury;
    public String symptomTimeElapsedSinceInjuryUnit;
    public Boolean symptomsWorsenWithPhysicalActivity;
    public Boolean symptomsWorsenWithMentalActivity;
    public String symptomsFeelingRating;
    public String symptomsFeelingRatingComment;

    // Cognitive
    public Boolean cogOriDay;
    public Boolean cogOriDate;
    public Boolean cogOriMonth;
    public Boolean cogOriYear;
    public Boolean cogOriTime;

    /**
     * Each of the three immediate memory trials uses the same four fields, with the trial number
     * in the name: list id, no-correct flag, answers and word list. Adding a trial means adding
     * all four.
     */
    public String cogImmMemTrial1WordListId;
    public Boolean cogImmMemTrial1NoCorrectResponse;
    public String cogImmMemTrial1AnswerList;
    public String cogImmMemTrial1WordList;
    public String cogImmMemTrial2WordListId;
    public Boolean cogImmMemTrial2NoCorrectResponse;
    public String cogImmMemTrial2AnswerList;
    public String cogImmMemTrial2WordList;
    public String cogImmMemTrial3WordListId;
    public Boolean cogImmMemTrial3NoCorrectResponse;
    public String cogImmMemTrial3AnswerList;
    public String cogImmMemTrial3WordList;
    /**
     * This time is paired with a separate time zone String, as is the delayed recall start time
     * below, so the two must be read together.
     */
    public String cogImmMemTimeLastTrialEnded;
    public String cogImmMemTimeLastTrialEndedTZ;

    public String cogReverseDigitsDigitListId;
    public String cogReverseDigitsDigitFullList;
    public String cogReverseDigitsAnswerList;
    public String cogReverseDigitsDigitUsedListItems;
    public Boolean cogReverseDigitsNoCorrectResponse;

    public Integer cogReverseMonthsErrorCount;
    /**
     * Stored as a Float with no unit given in this class, alongside the Integer error count above.
     */
    public Float cogReverseMonthsTimeTaken;

    public String cogDelayedRecallWordListId;
    public Boolean cogDelayedRecallNoCorrectResponse;
    public String cogDelayedRecallAnswerList;
    public String cogDelayedRecallWordList;
    public String cogDelayedRecallTimeStarted;
    public String cogDelayedRecallTimeStartedTZ;

    public String cogAthleteDifferentFromNormalSelf;

    // Balance & Gait
    public String balanceTestFoot;
    /**
     * Foot and surface are Strings, not the Foot enum in this package, so any text can be stored.
     */
    public String balanceTestSurface;
    /**
     * The three tandem gait trial times are kept raw. Fastest and average times appear only as
     * fields of AssessmentScat6Comparable.
     */
    public Float balanceTimedTandemGaitTrial1Time;
    public Float balanceTimedTandemGaitTrial2Time;
    public Float balanceTimedTandemGaitTrial3Time;
    public Boolean balanceTrialsNotCompleted;
    public String balanceTrialsNotCompletedComment;

    public String balanceTestFootware;

    /**
     * There are six stance error counts, three on firm ground and three on foam. They line up with
     * the six COORD_BALANCE_*_STANCE constants in AssessmentPartId.
     */
    public Integer balanceDoubleLegStanceErrorCount;
    public Integer balanceSingleLegStanceErrorCount;
    public Integer balanceTandemStanceErrorCount;

    public Integer balanceDoubleLegStanceOnFoamErrorCount;
    public Integer balanceSingleLegStanceOnFoamErrorCount;
    public Integer balanceTandemStanceOnFoamErrorCount;

    /**
     * Dual-task gait has a practice run, three trials and an alternate trial, each with the same
     * error count, time and number list fields.
     */
    public Integer balanceDualTaskGaitPracticeErrorCount;
    public Float balanceDualTaskGaitPracticeTime;
    public String balanceDualTaskGaitPracticeNumberList;

    public Integer balanceDualTaskGaitTrial1ErrorCount;
    public Float balanceDualTaskGaitTrial1Time;
    public String balanceDualTaskGaitTrial1NumberList;

    public Integer balanceDualTaskGaitTrial2ErrorCount;
    public Float balanceDualTaskGaitTrial2Time;
    public String balanceDualTaskGaitTrial2NumberList;

    public Integer balanceDualTaskGaitTrial3ErrorCount;
    public Float balanceDualTaskGaitTrial3Time;
    public String balanceDualTaskGaitTrial3NumberList;

    public Integer balanceDualTaskGaitAltTrialErrorCount;
    public Float balanceDualTaskGaitAltTrialTime;
    public String balanceDualTaskGaitAltTrialNumberList;

    // HCP Decision
    public String decisionDomainNeuro;
    public String decisionConcussionDiagnosed;

    // Additional Clinical Notes
    public String additionalClinicalNotes;

    /**
     * Names each section that can be included or skipped. The constants carry no numbers, so
     * ordinal() follows declaration order. Reordering or inserting constants changes ordinals and
     * the order of values(), and renaming one changes its name().
     */
    public enum AssessmentPartId {
        RED_FLAGS,
        OBSERVABLE_SIGNS,
        GLASGOW_COMA_SCALE,
        CERVICAL_SPINE_ASSESSMENT,
        COORD_OCULAR_MOTOR,
        MADDOCKS,
        CONCUSSION_HISTORY,
        ATHLETE_BACKGROUND,
        SYMPTOM_EVAL,
        COGNITIVE_ORIENTATION,
        COGNITIVE_IMM_MEMORY,
        COGNITIVE_REVERSE_DIGITS,
        COGNITIVE_REVERSE_MONTHS,
        COGNITIVE_DELAYED_RECALL,
        COGNITIVE_TOTALS,
        COORD_BALANCE_MBESS,
        COORD_BALANCE_MBESS_ON_FOAM,
        COORD_BALANCE_MBESS_WALKING_ERR,

        COORD_BALANCE_TANDEM_STANCE,
        COORD_BALANCE_DOUBLE_LEG_STANCE,
        COORD_BALANCE_SINGLE_LEG_STANCE,
        COORD_BALANCE_TANDEM_STANCE_FOAM,
        COORD_BALANCE_DOUBLE_LEG_STANCE_FOAM,
        COORD_BALANCE_SINGLE_LEG_STANCE_FOAM,
        COORD_BALANCE_TANDEM_GAIT,
        COORD_BALANCE_TANDEM_GAIT_DUAL_TASK,
        HCP_DECISION,
        HCP_ATTESTATION,
        ADDITIONAL_CLINICAL_NOTES
    }

    /**
     * Records one skipped part and the reason given. Equality uses only id, so two skips for the
     * same part with different reasons are equal. A null id is allowed and equals another null id.
     */
    public static class SkippedAssessmentPart implements Serializable {
        private AssessmentPartId id;
        private String skipModuleReason;


        /**
         * No no-argument constructor is declared, so every instance is built with a part and a
         * reason, either of which may be null.
         */
        public SkippedAssessmentPart(AssessmentPartId id, String skipModuleReason) {
            this.id = id;
            this.skipModuleReason = skipModuleReason;
        }

        public AssessmentPartId getId() {
            return id;
        }

        public void setId(AssessmentPartId id) {
            this.id = id;
        }

        public String getSkipModuleReason() {
            return skipModuleReason;
        }

        public void setSkipModuleReason(String skipModuleReason) {
            this.skipModuleReason = skipModuleReason;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Compares with getClass() rather than instanceof, so an instance of a subclass never
            // equals a plain SkippedAssessmentPart.
            if (o == null || getClass() != o.getClass()) return false;
            SkippedAssessmentPart that = (SkippedAssessmentPart) o;
            return Objects.equals(id, that.id);
        }

        @Override
        public int hashCode() {
            // Hashes only id to stay consistent with equals. A null id hashes to 31, from
            // Arrays.hashCode over a one-element array holding null.
            return Objects.hash(id);
        }
    }
}
