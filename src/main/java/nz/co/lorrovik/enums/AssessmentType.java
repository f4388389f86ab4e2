/*
 * Enumerates assessment types, each with a numeric type id, a label string resource, an assessment
 * version id and an optional parent type. fromId finds a type by its number, getBaselineTypes and
 * getPro7AsxTypes walk values() and collect types by their parent, and the is helpers answer
 * membership questions built on those lists. The optional trailing constructor argument is the
 * only thing that sets a type's parent.
 */
package nz.co.lorrovik.enums;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

/**
 * Gson reads and writes each constant by its SerializedName. The numeric id passed to the
 * constructor matches that name except for AFL_BASELINE, which shares its id with SCAT5_BASELINE.
 */
@InputHint(R.string.button_assessment)
public enum AssessmentType implements EnumWithResource {

	/**
	 * BASELINE has no parent of its own. Any type built with BASELINE as its trailing argument
	 * becomes its child for getBaselineTypes.
	 */
	@SerializedName("1") BASELINE(1, R.string.assessment_type_baseline, 101),

	/**
	 * Deprecated constants keep their SerializedName, so Gson still maps stored values such as 2,
	 * 4 and 5 back to them.
	 */
	@Deprecated @SerializedName("2") INJURY(2, R.string.assessment_type_injury, 0),

	@Deprecated @SerializedName("4") PSCA1(4, R.string.assessment_type_psca1, 0),
	@Deprecated @SerializedName("5") HIA2(5, R.string.assessment_type_hia2, 507),
	@Deprecated @SerializedName("6") HIA3(6, R.string.assessment_type_hia3, 606),

	@Deprecated @SerializedName("7") SCAT3(7, R.string.assessment_type_scat3, 701),

	@Deprecated @SerializedName("8") HIA1(8, R.string.assessment_type_hia_1, 804),

	@SerializedName("9") POST_INCIDENT(9, R.string.assessment_type_post_incident, 901),
	@SerializedName("10") RED_FLAG(10, R.string.assessment_type_red_flag, 1001),

	/**
	 * The trailing BASELINE argument sets superType, which puts NRL_BASELINE in getBaselineTypes
	 * and makes isBaselineType true for it.
	 */
	@SerializedName("11") NRL_BASELINE(11, R.string.assessment_type_nrl_baseline, 1102, BASELINE),
	@SerializedName("12") NRL_MATCH_HIA(12, R.string.assessment_type_nrl_match_hia, 1205),
	@SerializedName("13") NRL_HIA(13, R.string.assessment_type_nrl_hia, 1302),
	@SerializedName("14") NRL_RTP(14, R.string.assessment_type_nrl_rtp, 1402),

	/**
	 * CRICKET_BASELINE passes no parent argument, so isBaselineType returns false for it despite
	 * its name.
	 */
	@SerializedName("17") CRICKET_BASELINE(17, R.string.assessment_type_cricket_baseline, 1701),
	@SerializedName("18") CRICKET_PSCA(18, R.string.assessment_type_cricket_psca, 1801),
	@SerializedName("19") CRICKET_GAME_HIA(19, R.string.assessment_type_cricket_game_hia, 1901),
	@SerializedName("20") CRICKET_RTP_HIA(20, R.string.assessment_type_cricket_rtp_hia, 2001),

	@SerializedName("21") RFU_GRTP_STAGE_SUMMARY(21, R.string.assessment_type_rfu_grtp_summary, 2101),
	@SerializedName("22") RFU_SYMPTOM_ASSESSMENT(22, R.string.assessment_type_rfu_symptom_assessment, 2201),

	@SerializedName("23") AM_BASELINE(23, R.string.assessment_type_amateur_baseline, 2301, BASELINE),
	@SerializedName("24") AM_PITCH_SIDE_ASSESSMENT(24, R.string.assessment_type_amateur_pitch_side, 2401),
	@SerializedName("25") AM_GAME_HGA(25, R.string.assessment_type_amateur_game_hga, 2503),
	@SerializedName("26") AM_POST_GAME_HGA(26, R.string.assessment_type_amateur_post_game_hga, 2601),
	@SerializedName("27") AM_HCP_CLEARANCE(27, R.string.assessment_type_amateur_hcp_clearance, 2701),
	@SerializedName("28") AM_SYMPTOM_CHECK_IN(28, R.string.assessment_type_amateur_symptom_check, 2801),
	@SerializedName("29") AM_SYMPTOM_ASSESSMENT(29, R.string.assessment_type_amateur_symptom_assessment, 2901),
	@SerializedName("30") AM_SCHOOL_CLEARANCE(30, R.string.assessment_type_amateur_school_clearance, 3001),
	@SerializedName("31") AM_PARENT_DECLARATION(31, R.string.assessment_type_amateur_parent_declaration, 3101),
	@SerializedName("32") AM_RTP_HGA(32, R.string.assessment_type_amateur_rtp_hga, 3201),
	@SerializedName("33") AM_FIT_FOR_GRTP(33, R.string.out_of_play_view_assessment, 3301),

	@SerializedName("34") SUSPECTED_CONCUSSION(34, R.string.assessment_type_suspected_concussion, 3401),

	@SerializedName("35") RS2_BASELINE(35, R.string.assessment_type_rs2_baseline, 3504, BASELINE),

	@SerializedName("37") SCAT5_BASELINE(37, R.string.assessment_type_scat5_baseline, 3702, BASELINE),

	@Deprecated
	@SerializedName("38") EXERCISE_SCAT5_BASELINE(38, R.string.assessment_type_exercise_scat5_baseline, 3801, BASELINE),
	@Deprecated
	@SerializedName("39") FIVE_IMMEDIATE_MEMORY(39, R.string.assessment_type_5_immediate_memory, 3901, BASELINE),
	@Deprecated
	@SerializedName("40") HIA1_PRO14(40, R.string.assessment_type_rs2_hia_r1, 4002),

	/**
	 * AFL_BASELINE passes no parent, so it is not a baseline type here. fromId(37) never returns
	 * it, because the scan reaches SCAT5_BASELINE first. Its version id 3702 also equals that of
	 * SCAT5_BASELINE.
	 */
	@SerializedName("AFL_BASELINE") AFL_BASELINE(37, R.string.assessment_type_afl_baseline, 3702),
	@SerializedName("41") AFL_MATCH_HIAF(41, R.string.assessment_type_afl_match_hiaf, 4101),
	@SerializedName("42") AFL_MATCH_SCAT(42, R.string.assessment_type_afl_match_scat, 4202),
	@SerializedName("44") AFL_FOLLOW_UP_RTP_HIA(44, R.string.assessment_type_afl_rtp_hia, 4402),
	@SerializedName("45") AFL_TRAINING_INCIDENT_HIA(45, R.string.assessment_type_afl_training_incident_hia, 4502),
	@SerializedName("62") AFL_SYMPTOMS(62, R.string.assessment_type_afl_symptoms, 6201),

	@SerializedName("46") kCRICKET_HELMET_STRIKE(46, R.string.assessment_type_kcricket_helmet_strike, 4601),

	@Deprecated
	@SerializedName("47") WR_Research_Baseline(47, R.string.assessment_type_wr_research_baseline, 4701),
	@Deprecated
	@SerializedName("48") WR_Research_Injury(48, R.string.assessment_type_wr_research_injury, 4801),

	@SerializedName("54") RS2_CHILD_BASELINE_SYMPTOMS(54, R.string.assessment_type_rs2_child_baseline_symptoms, 5401, BASELINE),
	@SerializedName("55") RS2_CHILD_INJURY_SYMPTOMS(55, R.string.assessment_type_rs2_child_injury_symptoms, 5501),

	@SerializedName("56") RS2_CLEARED_TO_RTP(56, R.string.assessment_type_rs2_cleared_to_rtp, 5601),

	@Deprecated
	@SerializedName("57") RS2_BYPASS_RTP(57, R.string.assessment_type_rs2_bypass_rtp, 5701),

	@SerializedName("59") RS2_U16_SCAT5_INJURY(59, R.string.assessment_type_rs2_u16_scat5_injury, 5901),
	@SerializedName("60") RS2_U16_SCAT5_RTP(60, R.string.assessment_type_rs2_u16_scat5_rtp, 6001),
	@SerializedName("61") RS2_Point_Of_Injury(61, R.string.assessment_type_rs2_point_of_injury, 6101),

	/**
	 * HIA2_TP_15 and HIA3_TP_15 reuse the label resource of RS2_Point_Of_Injury, so all three
	 * resolve to the same string.
	 */
	@SerializedName("63") HIA2_TP_15(63, R.string.assessment_type_rs2_point_of_injury, 6301),
	@SerializedName("64") HIA3_TP_15(64, R.string.assessment_type_rs2_point_of_injury, 6401),

	@SerializedName("65") CSX_PROGRESS_CHECK_IN(65, R.string.assessment_type_csx_progress_check_in, 6501),
	@SerializedName("66") CSX_DAY_OF_INJURY_SYMPTOMS(66, R.string.assessment_type_csx_day_of_injury_symptoms, 6601),
	@Deprecated
	@SerializedName("67") CSX_SPORTS_INJURY(67, R.string.assessment_type_csx_sports_injury, 6701),
	@Deprecated
	@SerializedName("68") CSX_SPORTS_INJURY_SOAP_NOTES(68, R.string.assessment_type_csx_sports_injury_soap_notes, 6801),

	@SerializedName("69") PL_INJURY_SCAT(69, R.string.assessment_type_premier_league_injury_scat, 6901),
	@SerializedName("70") PL_FOLLOW_UP_SCAT(70, R.string.assessment_type_premier_league_follow_up_scat, 7001),
	@SerializedName("71") PL_SYMPTOMS(71, R.string.assessment_type_premier_league_symptoms, 7101),
	/**
	 * PL_VIDEO_REVIEW (73) is declared before RLWC_RTP_SIGN_OFF (72). values(), and so every list
	 * built here, follows declaration order, not id order.
	 */
	@SerializedName("73") PL_VIDEO_REVIEW(73, R.string.assessment_type_premier_league_video_review, 7302),

	@SerializedName("72") RLWC_RTP_SIGN_OFF(72, R.string.assessment_type_rlwc_rtp_hia, 7201),

	@SerializedName("100") SCAT6_BASELINE(100, R.string.assessment_type_scat6_baseline, 10001, BASELINE),
	@SerializedName("101") SCAT6_FULL(101, R.string.assessment_type_scat6_full, 10101),
	@SerializedName("102") SCAT6_OFF_FIELD(102, R.string.assessment_type_scat6_off_field, 10201),
	@SerializedName("103") SYMPTOM_TRACKER(103, R.string.assessment_type_symptom_tracker, 10301),

	/**
	 * DEV uses a placeholder string as its label and the same version id as RS2_Point_Of_Injury,
	 * 6101, so version ids are not unique.
	 */
	@SerializedName("999") DEV(999, R.string.placeholder_imm_mem_word_01, 6101);


	public static final String INSTANCE_EXTRA_ASSESSMENT_TYPE = "AssessmentType";
	public final int assessmentTypeId;
	public final int resId;
	private final int assessmentVersionId;
	private final AssessmentType superType;

	AssessmentType(int assessmentTypeId, int res, int assessmentVersionId, AssessmentType... superType) {
		this.assessmentTypeId = assessmentTypeId;
		this.resId = res;
		this.assessmentVersionId = assessmentVersionId;
		// A call with no trailing argument gives an empty array, so superType becomes null. Any
		// arguments after the first are ignored.
		this.superType = (superType != null && superType.length > 0) ? superType[0] : null;
	}

	/**
	 * Scans values() in declaration order and returns the first type with that id. An id with no
	 * constant, such as 3, 15 or 43, throws IllegalArgumentException instead of returning null.
	 */
	public static AssessmentType fromId(int id) {
		for (AssessmentType value : values()) {
			if (value.assessmentTypeId == id) {
				return value;
			}
		}
		throw new IllegalArgumentException("Couldn't find AssessmentType with id " + id);
	}

	/**
	 * Builds a new list on each call. It holds BASELINE itself plus every type whose parent is
	 * BASELINE, deprecated ones included, which makes nine with the constants as declared.
	 */
	public static List<AssessmentType> getBaselineTypes() {
		List<AssessmentType> baselineTypes = new ArrayList<>();

		for (AssessmentType type : values()) {
			if (type.getSuperType() == BASELINE || type == BASELINE) {
				baselineTypes.add(type);
			}
		}

		return baselineTypes;
	}

	/**
	 * Get all variations from Pro7 ASX or the standard SCAT3 form
	 *
	 * @return List of Pro7 Asx and SCAT3 form assessment types
	 */
	public static List<AssessmentType> getPro7AsxTypes() {
		// No constant declared here names SCAT3 as its parent, so the loop yields just
		// RFU_SYMPTOM_ASSESSMENT and then AM_GAME_HGA, in declaration order.
		List<AssessmentType> pro7AsxTypes = new ArrayList<>();

		for (AssessmentType type : values()) {
			if (type.getSuperType() == SCAT3 || type == RFU_SYMPTOM_ASSESSMENT || type == AM_GAME_HGA) {
				pro7AsxTypes.add(type);
			}
		}

		return pro7AsxTypes;
	}

	/**
	 * SCAT5_BASELINE is a baseline type, so this is true only for SCAT5_BASELINE. For null the
	 * contains check is false and the equals call is never reached.
	 */
	public static boolean isModesEnabled(AssessmentType assessmentType) {
		return (AssessmentType.isBaselineType(assessmentType) &&
			assessmentType.equals(SCAT5_BASELINE));
	}

	/**
	 * Rebuilds the baseline list on every call and checks membership. Null gives false because the
	 * list holds no nulls.
	 */
	public static boolean isBaselineType(AssessmentType assessmentType) {
		return getBaselineTypes().contains(assessmentType);
	}

	/**
	 * Only the three SCAT6 constants count; SYMPTOM_TRACKER does not, though its id is 103.
	 */
	public static boolean isScat6Type(AssessmentType assessmentType) {
		if (assessmentType == null) {
			return false;
		}
		return (assessmentType == AssessmentType.SCAT6_BASELINE ||
			assessmentType == AssessmentType.SCAT6_FULL ||
			assessmentType == AssessmentType.SCAT6_OFF_FIELD);
	}

	/**
	 * Returns the same value as assessmentTypeId, so AFL_BASELINE gives 37 even though Gson writes
	 * it as "AFL_BASELINE".
	 */
	public int getValue() {
		return assessmentTypeId;
	}

	public int getAssessmentVersionId() {
		return assessmentVersionId;
	}

	public AssessmentType getSuperType() {
		return superType;
	}

	@Override
	public int getResId() {
		return resId;
	}
}
