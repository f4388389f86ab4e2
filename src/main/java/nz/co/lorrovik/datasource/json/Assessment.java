/*
 * Holds one assessment record as a flat set of public fields that callers read and write directly,
 * with no methods, validation or derived values. The no-argument constructor fills guid and uuid
 * with two separate random UUID strings. Every instance, however it is built, gets its own empty
 * AssessmentMeta from the field initializer. The copy constructor walks the declared fields by
 * reflection and copies only wrapper, primitive, Date and String values, so fields of other types
 * such as AssessmentType, AssessmentScat6 and CollectionBrainTaskResults stay null in the copy.
 * Primitive fields default to 0 or false while boxed ones default to null, which is the only way
 * "unset" can be told apart from zero.
 */
package nz.co.lorrovik.datasource.json;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ClearedToRtpResult;
import nz.co.lorrovik.model.braintasks.CollectionBrainTaskResults;

/**
 * Implements Serializable, so Java serialization of an instance succeeds only if every
 * non-transient field's value is itself serializable; matchTimePart is transient and is left out.
 */
public class Assessment implements Serializable {
	/**
	 * Being an instance field of type long, this is picked up by the copy constructor's long
	 * branch and copied like the data fields.
	 */
	private long serialVersionUID = 1L;

	/**
	 * A separate nested type holding only an int id; getDeclaredFields does not list nested
	 * classes, so the copy constructor never touches it.
	 */
	public static class SendAssessmentResponse {
		public int id;
	}

	/**
	 * A primitive int, so an instance that was never given an id reads 0 rather than null.
	 */
	public int id;
	/**
	 * guid and uuid each get their own random UUID string from the no-argument constructor, so the
	 * two never start equal; the copy constructor does not regenerate them but copies both from
	 * the source.
	 */
	public String guid;
	public String uuid;

	/**
	 * timeOfEvent is a primitive long and always has a value (0 by default), while lastUpdated is
	 * a boxed Long that can be null; the copy constructor copies the first unconditionally and the
	 * second only when non-null.
	 */
	public long timeOfEvent;
	public Long lastUpdated;
	/**
	 * These ids are primitive ints, so a zero here cannot be told apart from an id that was never
	 * set.
	 */
	public int playerID;
	public int playerTechniqueID;
	public String playerTechniqueOther;
	public int collisionID;
	public String collisionOther;
	public int contactID;
	public String contactOther;
	public String gameEventOther;
	/**
	 * The three response scores are stored separately; no total is kept in this class, so any sum
	 * is left to callers.
	 */
	public int gcsEyeResponse;
	public int gcsVerbalResponse;
	public int gcsMotorResponse;
	public int teamID;
	public int createdByPersonId;
	/**
	 * Symptom fields are primitive ints, unlike the Boolean signsAndSymptoms fields further down,
	 * so each defaults to 0 and is never null.
	 */
	public int symptomSadness;
	public int symptomNervousAnxious;
	public int symptomNeckPain;
	public int symptomHeadache;
	public int symptomDizziness;
	public int symptomConfusion;
	public int symptomNauseaOrVomiting;
	public int symptomBalanceProblems;
	public int symptomDrowsiness;
	public int symptomBlurredVision;
	/**
	 * Both a combined light-or-noise field and separate light and noise fields exist; nothing in
	 * this class keeps them consistent with each other.
	 */
	public int symptomSensitivityToLightOrNoise;
	public int symptomSensitivityToLight;
	public int symptomSensitivityToNoise;
	public int symptomFeelingSlowedDown;
	public int symptomDiffConcentrating;
	public int symptomDiffRemembering;
	public int symptomFeelingLikeInFog;
	public int symptomPressureInHead;
	public int symptomMoreEmotional;
	public int symptomIrritability;
	public int symptomDontFeelRight;
	public int symptomUnwell;
	public int symptomTroubleSleeping;
	public int symptomFatigueOrLowEnergy;

	/**
	 * Ten fixed delayedRecall slots follow; this class never checks them against wordListSize, so
	 * readers must bound any loop by it themselves.
	 */
	public int wordListSize;
	public int delayedRecall1;
	public int delayedRecall2;
	public int delayedRecall3;
	public int delayedRecall4;
	public int delayedRecall5;
	public int delayedRecall6;
	public int delayedRecall7;
	public int delayedRecall8;
	public int delayedRecall9;
	public int delayedRecall10;
	public int other;
	public int reverseMonthResult;
	public int videoReviewPerformed;
	public int playerRemoved;

	/**
	 * Only trial 1 carries per-item Value strings; trials 2 and 3 store just the ten int items
	 * each, so the item text exists once, on trial 1.
	 */
	public int wordsTrial1Item1;
	public int wordsTrial1Item2;
	public int wordsTrial1Item3;
	public int wordsTrial1Item4;
	public int wordsTrial1Item5;
	public int wordsTrial1Item6;
	public int wordsTrial1Item7;
	public int wordsTrial1Item8;
	public int wordsTrial1Item9;
	public int wordsTrial1Item10;
	public String wordsTrial1Item1Value;
	public String wordsTrial1Item2Value;
	public String wordsTrial1Item3Value;
	public String wordsTrial1Item4Value;
	public String wordsTrial1Item5Value;
	public String wordsTrial1Item6Value;
	public String wordsTrial1Item7Value;
	public String wordsTrial1Item8Value;
	public String wordsTrial1Item9Value;
	public String wordsTrial1Item10Value;

	public int wordsTrial2Item1;
	public int wordsTrial2Item2;
	public int wordsTrial2Item3;
	public int wordsTrial2Item4;
	public int wordsTrial2Item5;
	public int wordsTrial2Item6;
	public int wordsTrial2Item7;
	public int wordsTrial2Item8;
	public int wordsTrial2Item9;
	public int wordsTrial2Item10;

	public int wordsTrial3Item1;
	public int wordsTrial3Item2;
	public int wordsTrial3Item3;
	public int wordsTrial3Item4;
	public int wordsTrial3Item5;
	public int wordsTrial3Item6;
	public int wordsTrial3Item7;
	public int wordsTrial3Item8;
	public int wordsTrial3Item9;
	public int wordsTrial3Item10;

	/**
	 * Error counts are primitive ints, so a missing count and a count of zero both read 0.
	 */
	public int balanceDoubleLegErrors;
	public int balanceSingleLegErrors;
	public int balanceTandemErrors;

	/**
	 * Each numberN pair couples a nullable Integer result with a String value; a null result is
	 * skipped by the copy constructor, which leaves the copy's field null as well.
	 */
	public Integer number1Result;
	public String number1Value;

	public Integer number2Result;
	public String number2Value;

	public Integer number3Result;
	public String number3Value;

	public Integer number4Result;
	public String number4Value;

	// NRL fields

	public int structuralHeadOrNeckInjuryPresent;

	/**
	 * An int here, whereas the rlwc clearance field further down is a Boolean, so the two cannot
	 * be compared directly.
	 */
	public int nrlPlayerClearedToReturnToPlay;
	public String nrlPlayerClearedToReturnToPlaySignature;
	public int nrlOutcome;
	public int nrlCircumstance;
	public int nrlRemovalFromPlayReasonOther;
	public String nrlRemovalFromPlayReasonOtherDoctorComment;
	public String nrlRemovalFromPlayDoctorComment;

	public int nrlRemovalFromPlayReasonBehaviourChange;
	public int nrlRemovalFromPlayReasonConfusionDisorientation;
	public int nrlRemovalFromPlayReasonDazedBlankNotNormalSelf;
	public int nrlRemovalFromPlayReasonImpactSeizureTonicPosturing;
	public int nrlRemovalFromPlayReasonLossOfConsciousness;
	public int nrlRemovalFromPlayReasonLossOfResponsiveness;
	public int nrlRemovalFromPlayReasonMemoryImpairment;
	public int nrlRemovalFromPlayReasonNoProtectiveActionInFall;
	public int nrlRemovalFromPlayReasonPlayerReportsConcussionSymptoms;
	public int nrlRemovalFromPlayReasonSlowToStand;
	public int nrlRemovalFromPlayReasonSuspectedFacialFracture;
	public int nrlDecision;
	public int nrlRemovalFromPlayReasonTonicPosturing;

	public int nrlRemovalFromPlayReasonBalanceDisturbance;

	public int nrlRemovalFromPlayReasonPossibleImpactSeizureObserved;
	public int nrlRemovalFromPlayReasonImpactSeizure;

	public int nrlRemovalFromPlayReasonPossibleTonicPosturingObserved;

	public int nrlRemovalFromPlayReasonPossibleBalanceDisturbanceObserved;

	/**
	 * Trainer reasons are nullable Booleans, so unlike the int reasons above they have three
	 * states: true, false and unset.
	 */
	public Boolean nrlRemovalFromPlayTrainerReasonInstructedByCMOToRemovePlayer;
	public Boolean nrlRemovalFromPlayTrainerReasonImpactSeizure;
	public Boolean nrlRemovalFromPlayTrainerReasonTonicPosturing;
	public Boolean nrlRemovalFromPlayTrainerReasonBalanceDisturbance;
	public Boolean nrlRemovalFromPlayTrainerReasonBehaviourChange;
	public Boolean nrlRemovalFromPlayTrainerReasonPlayerReportsConcussionSymptoms;
	public Boolean nrlRemovalFromPlayTrainerReasonConfusionDisorientation;
	public Boolean nrlRemovalFromPlayTrainerReasonMemoryImpairment;
	public Boolean nrlRemovalFromPlayTrainerReasonDazedBlankNotNormalSelf;
	public Boolean nrlRemovalFromPlayTrainerReasonLossOfConsciousness;
	public Boolean nrlRemovalFromPlayTrainerReasonLossOfResponsiveness;
	public Boolean nrlRemovalFromPlayTrainerReasonSuspectedFacialFracture;
	public Boolean nrlRemovalFromPlayTrainerReasonSlowToStand;
	public Boolean nrlRemovalFromPlayTrainerReasonNoProtectiveActionInFall;

	/**
	 * The two detail strings are independent of the Boolean; setting detail text does not set
	 * nrlRemovalFromPlaySpotterGaveInput.
	 */
	public Boolean nrlRemovalFromPlaySpotterGaveInput;
	public String nrlRemovalFromPlaySpotterInputDetail;
	public String nrlRemovalFromPlaySpotterInputDetailOther;

	public String nrlIndependentDoctorInitiatedDetail;
	public String nrlIndependentDoctorInitiatedDetailOther;
	public Boolean nrlIndependentDoctorInitiated;
	public Boolean nrlExpertConcussionConsultantUsed;
	public String nrlHiaDiagnosis;

	/**
	 * Boolean wrappers, so each sign can be true, false or null; the copy constructor copies only
	 * the non-null ones, leaving the rest null.
	 */
	public Boolean signsAndSymptomsBalanceProblems;
	public Boolean signsAndSymptomsBlurredVision;
	public Boolean signsAndSymptomsClearlyDazed;
	public Boolean signsAndSymptomsConfusion;
	public Boolean signsAndSymptomsDiffConcentrating;
	public Boolean signsAndSymptomsDiffRemembering;
	public Boolean signsAndSymptomsDizziness;
	public Boolean signsAndSymptomsDontFeelRight;
	public Boolean signsAndSymptomsDrowsiness;
	public Boolean signsAndSymptomsFatigueOrLowEnergy;
	public Boolean signsAndSymptomsFeelingLikeInFog;
	public Boolean signsAndSymptomsFeelingSlowedDown;
	public Boolean signsAndSymptomsHeadache;
	public Boolean signsAndSymptomsIrritability;
	public Boolean signsAndSymptomsLossOfConsciousness;
	public Boolean signsAndSymptomsMoreEmotional;
	public Boolean signsAndSymptomsNauseaOrVomiting;
	public Boolean signsAndSymptomsNervousAnxious;
	public Boolean signsAndSymptomsNeckPain;
	public Boolean signsAndSymptomsPrecaution;
	public Boolean signsAndSymptomsPressureInHead;
	public Boolean signsAndSymptomsSadness;
	public Boolean signsAndSymptomsSensitivityToLight;
	public Boolean signsAndSymptomsSensitivityToNoise;
	public Boolean signsAndSymptomsAmnesia;
	public Boolean signsAndSymptomsSeizureConvulsion;
	public String modesUsed;
	public String modeScenario;
	public String modes;
	public Boolean outOfCompetition;

	public String examiner;
	public String generalNotes;
	/**
	 * Dates and times in this class such as dateOfInjury, matchDateTime and assessmentDateTime are
	 * plain Strings, so no format is enforced here.
	 */
	public String dateOfInjury;
	public String aflGameEvent;
	public String aflRound;
	public String aflCompetition;

	public String aflContact;
	public String aflOtherInvestigations;

	public Boolean aflCogsportCompleted;
	public Boolean aflCogsportReturnToBaselineOrWithinNormal;
	public String aflOtherInvestigationsOtherDetail;
	public String aflOutcomeAction;
	public String aflRemovalFromPlayDoctorComment;
	/**
	 * Each AFL removal reason is a String, unlike the int and Boolean reason fields of the other
	 * groups, so callers cannot reuse the same checks across groups.
	 */
	public String aflRemovalFromPlayReasonBalanceDisturbance;
	public String aflRemovalFromPlayReasonBehaviourChange;
	public String aflRemovalFromPlayReasonClinicalUncertainty;
	public String aflRemovalFromPlayReasonConfusionDisorientation;
	public String aflRemovalFromPlayReasonDazedBlankNotNormalSelf;
	public String aflRemovalFromPlayReasonImpactSeizureTonicPosturing;
	public String aflRemovalFromPlayReasonLossOfConsciousness;
	public String aflRemovalFromPlayReasonLossOfResponsiveness;
	public String aflRemovalFromPlayReasonMemoryImpairment;
	public String aflRemovalFromPlayReasonNoProtectiveActionInFall;
	public String aflRemovalFromPlayReasonPlayerReportsConcussionSymptoms;
	public String aflRemovalFromPlayReasonPossibleBalanceDisturbance;
	public String aflRemovalFromPlayReasonPossibleBehaviourChange;
	public String aflRemovalFromPlayReasonPossibleDazedBlankStare;
	public String aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall;
	public String aflRemovalFromPlayReasonPossibleTonicPosturing;

	// HIA 1 off-field screen fields
	public String hia1OffFieldScreenCriteria1ClarificationBy;
	/**
	 * Each of these screen fields is boxed or a String, so all start null.
	 */
	public String hia1OffFieldScreenHeadInjuryIdentifiedBy;
	public Boolean hia1OffFieldScreenReturnToPlaySupportedByVideoContribution;

	// HIA 1 reasons for the off-field screen and for immediate removal (1 ticked, 0 not)
	public Integer reasonForHia1SubThresholdCriteriaSign;
	/**
	 * Integer wrappers, so besides the 1 and 0 values each reason can also be null when never
	 * answered.
	 */
	public Integer reasonForHia1PossibleConfusion;
	public Integer reasonForHia1PossibleConcussiveEvent;
	public Integer reasonForHia1HeadInjuryDiagnosisNotApparent;
	public Integer reasonForHia1BehaviourChangePossible;
	public String reasonForHia1OtherDetail;
	public Integer removalReasonTonicPos;
	public Integer removalReasonConvulsions;
	public Integer removalReasonConfirmedLossCon;
	public Integer removalReasonSuspectedLossCon;
	public Integer removalReasonBalanceDisturbanceAtaxia;
	public Integer removalReasonNotOrientedInTimeAndSpace;
	public Integer removalReasonDazedOrDinged;
	public Integer removalReasonDefiniteConfusion;
	public Integer removalReasonDefiniteBehaviorChanges;
	public Integer removalReasonOnFieldIndicationOfConcussion;
	public Integer removalReasonOculomotorSigns;
	public Integer removalReasonU19RecogniseAndRemove;
	public String hia1PlayerRemovedAndReason;

	// HIA 1, 2 and 3 summaries (enum names of the chosen result or reason)
	public String wrHia1CompletedAndResultOrReason;
	/**
	 * wrHia2ConcussionDiagnosisToDate is a Boolean and sits between the String summaries; it is
	 * copied by the Boolean branch, not with them.
	 */
	public String wrHia2CompletedAndResultOrReason;
	public Boolean wrHia2ConcussionDiagnosisToDate;
	public String wrHia3CompletedAndResultOrReason;
	public Integer reasonForHia3FollowUpHia1or2;
	public Integer reasonForHia3DevelopedSymptomsAfterGame;
	public Integer reasonForHia3RequestedPostVideoReview;
	public Integer overallDiagnosticConcussionConfirmed;
	public String overallDiagnosticConcussionConfirmedReasons;

	// HIA clinical signs and amnesia (1 yes, 0 no; durations are Duration json ids)
	public Integer clinicalSignEmotional;
	/**
	 * The duration ids pair with the yes/no field before them; nothing in this class checks that a
	 * duration is set only when the answer is yes.
	 */
	public Integer clinicalSignPoorConcentration;
	public Integer clinicalDoctorSuspectsConcussionDespiteNegativeHia;
	public Integer amnesiaRetrograde;
	public Integer amnesiaRetrogradeDurationID;
	public Integer amnesiaAnterograde;
	public Integer amnesiaAnterogradeDurationID;

	public String matchDateTime;
	public String premierLeagueDiagnosisScreenDiagnosisToDate;
	public String premierLeagueDiagnosisScreenRtpProgress;
	public Boolean hia1OffFieldScreenVideoUsed;

	// related to suspected concussion injury
	public Boolean suspectedConcussionInjuryObserved;

	public String suspectedConcussionInjuryNotObservedDetails;

	/**
	 * A Boolean, so unlike the int NRL clearance field it can be null when the question was never
	 * answered.
	 */
	public Boolean rlwcPlayerClearedToReturnToPlay;
	public String rlwcPlayerClearedToReturnToPlaySignature;

	public Boolean rlwcRtpChecklistResultNormal;
	public String rlwcRtpChecklistAdditionalTools;
	public Boolean rlwcRtpDocumentsEmailedToRLWC;

	public String specificIncidentPrecipitatedHIAProcessPostGame;
	public Boolean helmetStrikeSeenByDoctor;
	public String helmetStrikeLocations;
	/**
	 * A single String, not a list; how several uuids would be packed into it is not defined in
	 * this class.
	 */
	public String linkedAssessmentUuids;

	public String eplContact;
	public String eplGameEvent;
	public String foulPlaySanction;
	public Integer comparisonBaselineId;

	public Boolean playerClearedToReturnToPlay;
	public String playerClearedToReturnToPlayBy;
	public String playerClearedToRtpDate;
	public String premierLeagueReasonsForRemoval;
	public Boolean premierLeagueReasonsForRemovalFullScatCompleted;
	public String dayOfInjuryNotes;
	public Integer dayOfInjurySympBlurredVision;
	public Integer dayOfInjurySympDizziness;
	public Integer dayOfInjurySympFeelingLikeInFog;
	public Integer dayOfInjurySympFeelingSlowedDown;
	public Integer dayOfInjurySympFeelingUnwell;
	public Integer dayOfInjurySympHeadaches;
	public Integer dayOfInjurySympLightOrNoise;
	public Integer dayOfInjurySympNauseaOrVomiting;
	public Integer dayOfInjurySympPressureInHead;
	/**
	 * Each neck and neuro check is a separate nullable Boolean; neuroScreenNormal is stored
	 * independently and is not computed from the two checks before it.
	 */
	public Boolean neckExamPainFreeAtRest;
	public Boolean neckExamPainFreeMovement;
	public Boolean neckExamPainFreeCervicalSpineMovement;
	public Boolean neckExamLimbStrengthAndSensationNormal;
	public String neckExamComment;
	public Boolean neuroPatientCanLookSideToSideUpAndDown;
	public Boolean neuroPatientCanReadAloudAndFollowInstructions;
	public Boolean neuroScreenNormal;
	public Boolean visibleCluesInjuryObserved;
	public Boolean visibleCluesGrabbingClutchingHead;
	public Boolean visibleCluesLossConsciousnessResponsiveness;
	public Boolean visibleCluesLyingMotionless;
	public Boolean visibleCluesDazedBlankVacant;
	public Boolean visibleCluesBalanceProblemsUncoordination;
	public Boolean visibleCluesConfusedNotAware;

	public String plVideoReviewCompletedBy;
	public Boolean plVideoReviewConfirmedAsCodeGreen;

	// Sign / Symptom Red Flags
	public Boolean redFlagsNeckPain;
	public Boolean redFlagsVomiting;
	public Boolean redFlagsSeizureConvulsion;
	public Boolean redFlagsDeterioratingConsciousness;
	public Boolean redFlagsDoubleVision;
	public Boolean redFlagsWeaknessTinglingBurningLimbs;
	public Boolean redFlagsSevereIncreasingHeadache;
	public Boolean redFlagsIncreasedConfusionIrritability;
	public Boolean redFlagsBehaviouralChanges;

	public String redFlagsClinicalNotes;

	public String plVideoReviewHeadInjuryCategoryConsensusNotReachedComment;
	public Boolean plVideoReviewHeadInjuryCategoryConsensusReached;
	public Boolean plVideoReviewIndicationsOfCodeAmber;
	public Boolean plVideoReviewCommunicatedAsCodeAmber;
	public Boolean plVideoReviewCommunicatedAsCodeRed;
	public String plVideoReviewNotCommunicatedAsCodeAmberComment;
	public String plVideoReviewNotCommunicatedAsCodeRedComment;
	public Boolean plVideoReviewRemovalReasonSeizureOrConvulsion;
	public Boolean plVideoReviewRemovalReasonLyingMotionless;
	public Boolean plVideoReviewRemovalReasonDazed;
	public Boolean plVideoReviewRemovalReasonNoProtectiveAction;
	public Boolean plVideoReviewRemovalReasonTonicPosturing;
	public Boolean plVideoReviewRemovalReasonMotorIncoordination;
	/**
	 * Match minutes are nullable Integers, so a minute of 0 stays distinct from no minute
	 * recorded.
	 */
	public Integer plVideoReviewMatchMinute;

	public String plVideoReviewReasonsForCodeAmber;
	public String plVideoReviewRemovalComment;
	public String plVideoReviewGeneralComment;

	public Integer plHimaMatchMinute;
	public Integer plHimaMinutesElapsedUntilRemoval;
	public Boolean plHimaSignsOfConcussiveInjury;
	public String plHimaSubstitutionCategory;
	public String plHimaSubstitutionUsed;

	public Integer sourceAsxId;

	/**
	 * Five independent nullable Integers; nothing here checks that they form a valid date or time.
	 */
	public Integer cogDate;
	public Integer cogTime;
	public Integer cogDay;
	public Integer cogMonth;
	public Integer cogYear;

	public Integer noseTestArmSideID;
	public Integer noseTestResult;

	public String playerClearedToRtpFinalStageComment;
	/**
	 * Typed as ClearedToRtpResult, which matches none of the copy constructor's branches, so a
	 * copy always has this null.
	 */
	public ClearedToRtpResult playerClearedToRtpResult;
	public Integer rtpStageNumber;
	/**
	 * Support tool flags are Integers, so each may be 1, 0 or null; supportToolResultNormal is not
	 * derived from the others.
	 */
	public Integer supportToolCogSport;
	public Integer supportToolKingDevick;
	public Integer supportToolNeuropsychometric;
	public Integer supportToolOther;
	public Integer supportToolResultNormal;
	public Integer supportToolSecondOpinionConcussionConsultant;
	public Integer supportToolHeadMinder;
	public Integer supportToolImpact;

	/**
	 * An object reference the copy constructor never copies, so a copy starts with this null.
	 */
	public AssessmentScat6 assessmentScat6;

	/**
	 * transient, so Java serialization leaves it out and a deserialized instance has it null; the
	 * copy constructor still copies the reference, so the source and the copy share one mutable
	 * Date.
	 */
	public transient Date matchTimePart;

	public Integer protocolId;

	/**
	 * Runs the field initializers first, creating assessmentMeta, then assigns two separate random
	 * UUIDs.
	 */
	public Assessment() {
		this.guid = UUID.randomUUID().toString();
		this.uuid = UUID.randomUUID().toString();
	}

	// Copies every boxed, primitive, Date and String field of another assessment by reflection
	public Assessment(Assessment another) throws IllegalAccessException {
		// This constructor does not call this(), so guid and uuid get no fresh random values and
		// are copied like any other String, leaving the copy with the source's identifiers; field
		// initializers still run, so assessmentMeta is a new empty AssessmentMeta, not the
		// source's.
		Assessment target = this;
		Assessment source = another;

		// getDeclaredFields lists private and transient fields of the runtime class but no
		// inherited ones; each field is handled on its own, so their order does not matter. Each
		// test asks whether the field's declared type can hold the named class, which for the
		// fields here means an exact match. Fields of any other type (the enums, AssessmentMeta,
		// AssessmentScat6, AssessmentScat6Comparable, CollectionBrainTaskResults) match no branch
		// and keep the values their initializers gave.
		for (var f : this.getClass().getDeclaredFields()) {
			if (f.getType().isAssignableFrom(Integer.class)) {
				Integer v = (Integer)f.get(source);
				// A null source value is skipped, which leaves the target's field at its default;
				// every boxed field here defaults to null, so the result is the same as copying
				// the null.
				if (v != null) {
					// Wraps the value in a new Integer object instead of reusing the source's; the
					// numeric value is the same either way.
					f.set(target, new Integer(v));
				}
			}
			else if (f.getType().isAssignableFrom(int.class)) {
				// Primitives cannot be null, so they are copied with no check; for example, a
				// source wordListSize of 10 gives the copy 10.
				int v = f.getInt(source);
				f.setInt(target, v);
			}
			else if (f.getType().isAssignableFrom(Long.class)) {
				// lastUpdated is the only Long field here, copied only when non-null.
				Long v = (Long)f.get(source);
				if (v != null) {
					f.set(target, new Long(v));
				}
			}
			else if (f.getType().isAssignableFrom(long.class)) {
				// Covers timeOfEvent and serialVersionUID, the two primitive long fields.
				var v = f.getLong(source);
				f.setLong(target, v);
			}
			else if (f.getType().isAssignableFrom(Float.class)) {
				// Covers the deprecated balanceGaitTime fields, which are still copied.
				Float v = (Float)f.get(source);
				if (v != null) {
					f.set(target, new Float(v));
				}
			}
			else if (f.getType().isAssignableFrom(float.class)) {
				var v = f.getFloat(source);
				f.setFloat(target, v);
			}
			else if (f.getType().isAssignableFrom(Boolean.class)) {
				// Covers the many nullable Boolean flags; a null source flag leaves the copy's
				// flag null.
				Boolean v = (Boolean)f.get(source);
				if (v != null) {
					f.set(target, new Boolean(v));
				}
			}
			else if (f.getType().isAssignableFrom(boolean.class)) {
				var v = f.getBoolean(source);
				f.setBoolean(target, v);
			}
			else if (f.getType().isAssignableFrom(Date.class)) {
				// Only the reference is copied, so any later change to the Date through one object
				// is seen by the other.
				Date v = (Date)f.get(source);
				f.set(target, v);
			}
			else if (f.getType().isAssignableFrom(String.class)) {
				// Strings are immutable, so sharing the reference is enough; a null source value
				// is copied as null.
				String v = (String)f.get(source);
				f.set(target, v);
			}
		}
	}

	/**
	 * The initializer runs in both constructors, so every instance starts with its own non-null,
	 * empty AssessmentMeta; the copy constructor never replaces it with the source's.
	 */
	public AssessmentMeta assessmentMeta = new AssessmentMeta();

	public String assessmentCompletedBy;
	public String dayOfInjuryPostDuration;

	/**
	 * A nullable Integer, so an assessment can carry eventGuid alone while eventId is still unset.
	 */
	public Integer eventId;
	/**
	 * The guid of the assessment's event; an event made on the device has no server id (eventId -1)
	 * until the sync sends it.
	 */
	public String eventGuid;

	public String assessmentRequestedBy;
	public String assessmentDateTime;

	/**
	 * A primitive int, so an unset version reads 0.
	 */
	public int assessmentVersionID;

	public String checkInType;

	/**
	 * The feeling ratings are nullable Integers, while checkInHoursSleptLastNight below is a
	 * String, so hours are not numerically checked here.
	 */
	public Integer checkInMentallyFeeling;
	public Integer checkInEmotionallyFeeling;
	public Integer checkInPhysicallyFeeling;

	public Boolean checkInCurrentlySickOrUnwell;

	public Integer checkInHowWellSleptLastNight;
	public String checkInHoursSleptLastNight;
	public String checkInNotes;

	public String appVersion;

	public Integer gameEventID;
	public String matchInjuryQuarter;
	public Integer gamePeriodMinute;

	public String ifTheInjuredNotExplanation_1;

	/**
	 * The self-report set has 26 Integer items; the parent set below has 22, lacks dontFeelRight,
	 * both sensitivity items and TroubleFallingAsleep, and adds two Boolean worsening questions,
	 * so the two cannot be matched item for item.
	 */
	public Integer childSympSelfdontFeelRight;
	public Integer childSympSelfBlurredVision;
	public Integer childSympSelfConfused;
	public Integer childSympSelfDaydreamTooMuch;
	public Integer childSympSelfDistractedEasily;
	public Integer childSympSelfDizzy;
	public Integer childSympSelfDoubleVision;
	public Integer childSympSelfEasilyTired;
	public Integer childSympSelfFeelFaint;
	public Integer childSympSelfFeelingRating;
	public Integer childSympSelfForgetful;
	public Integer childSympSelfHeadaches;
	public Integer childSympSelfNausea;
	public Integer childSympSelfOftenTired;
	public Integer childSympSelfRoomSpinning;
	public Integer childSympSelfSensitivityToLight;
	public Integer childSympSelfSensitivityToNoise;
	public Integer childSympSelfSoreNeck;
	public Integer childSympSelfTroubleCompletingTasks;
	public Integer childSympSelfTroubleConcentrating;
	public Integer childSympSelfTroubleFallingAsleep;
	public Integer childSympSelfTroubleFiguringThingsOut;
	public Integer childSympSelfTroubleLearning;
	public Integer childSympSelfTroublePayingAttention;
	public Integer childSympSelfTroubleRemembering;
	public Integer childSympSelfTroubleWithInstructions;
	public String childSympSelfFeelingRatingComment;

	public Integer childSympParentBlurredVision;
	public Integer childSympParentConfused;
	public Integer childSympParentDaydreamTooMuch;
	public Integer childSympParentDistractedEasily;
	public Integer childSympParentDizzy;
	public Integer childSympParentDoubleVision;
	public Integer childSympParentEasilyTired;
	public Integer childSympParentFeelFaint;
	public Integer childSympParentFeelingRating;
	public Integer childSympParentForgetful;
	public Integer childSympParentHeadaches;
	public Integer childSympParentNausea;
	public Integer childSympParentOftenTired;
	public Integer childSympParentRoomSpinning;
	public Integer childSympParentSoreNeck;
	public Integer childSympParentTroubleCompletingTasks;
	public Integer childSympParentTroubleConcentrating;
	public Integer childSympParentTroubleFiguringThingsOut;
	public Integer childSympParentTroubleLearning;
	public Integer childSympParentTroublePayingAttention;
	public Integer childSympParentTroubleRemembering;
	public Integer childSympParentTroubleWithInstructions;
	public String childSympParentFeelingRatingComment;
	public Boolean childSympParentSymptomsWorsenWithPhysicalActivity;
	public Boolean childSympParentSymptomsWorsenWithMentalActivity;

	/**
	 * Despite the ID suffix this holds an AssessmentType, not a number, and the copy constructor
	 * leaves it null in a copy.
	 */
	public AssessmentType assessmentTypeID;

	/**
	 * All nullable Integers, so an unanswered question reads null rather than 0.
	 */
	public Integer maddocksLastScored;
	public Integer maddocksLastGameWon;
	public Integer maddocksVenue;
	public Integer maddocksHalf;
	public Integer maddocksLastTeamPlayed;

	/**
	 * Deprecated but still public and still copied by the copy constructor's Float branch.
	 */
	@Deprecated
	public Float balanceGaitTime1;
	@Deprecated
	public Float balanceGaitTime2;
	@Deprecated
	public Float balanceGaitTime3;
	@Deprecated
	public Float balanceGaitTime4;

	public Boolean balanceGaitSucceeded;

	// Answers after the brain tasks, and the brain tasks' own results
	public Boolean brainTaskThinksCouldHaveDoneBetter;
	public Boolean brainTaskDevelopedNewSymptoms;
	public Boolean brainTaskExistingSymptomsWorsened;
	/**
	 * Neither the brain task results nor scat6Comparable match any copy constructor branch, so a
	 * copy starts with both null.
	 */
	public CollectionBrainTaskResults collectionBrainTaskResults;

	public AssessmentScat6Comparable scat6Comparable;
}
