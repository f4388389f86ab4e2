package nz.co.lorrovik.assessment.part;

import android.os.Bundle;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

/**
 * Abstract Fragment class which will be used for the top level fragments in the assessment process.
 */
public abstract class AssessmentPart extends Fragment {

	/**
	 * Static and reassigned by every part's onCreate, so it holds whichever string resource value
	 * was loaded last.
	 */
	public static String EM_DASH;

	static final String FIELD_LOGGER_TAG = "FIELD_LOGGER";
	static final Integer TWO_OPTION_YES_INTEGER_VALUE = 1;
	static final Integer TWO_OPTION_NO_INTEGER_VALUE = 0;

	private static Field[] fields;
	private boolean isEnabled = true;
	public boolean isComplete = false;
	private Assessment tmpAsxCopy = null;
	/**
	 * Static, so one baseline is shared by every part instance until clearBaselineAssessment is
	 * called.
	 */
	private static Assessment mBaselineAssessment;
	private Assessment mAssessment;
	private int stageNum;
	private String title;
	private boolean isUserInteraction = false;

	public AssessmentPart() {
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Get the em-dash value
		EM_DASH = this.getResources().getString(R.string.generic_em_dash);
		// This captures the application's assessment at creation. getAssessment instead reads
		// MainApplication on every call, so the two can differ if the application's assessment is
		// replaced later.
		mAssessment = MainApplication.getAssessment();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public static void setBaselineAssessment(Assessment assessment) {
		mBaselineAssessment = assessment;
	}

	public static void clearBaselineAssessment() {
		mBaselineAssessment = null;
	}

	/**
	 * Used to make a copy of the current assessment
	 *
	 * @return a copy of the current assessment object
	 */
	private Assessment copyAsx() {
		// If the copy constructor throws, the stack trace is printed and the previous copy, or
		// null, is returned.
		try {
			tmpAsxCopy = new Assessment(mAssessment);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return tmpAsxCopy;
	}

	/**
	 * The TAG argument is not used. This writes the part's input into the assessment, then enables
	 * submit only when hosted by AssessmentNewActivity1.
	 */
	protected void fieldLogging(String TAG) {
			populateAssessmentData(mAssessment);
		FragmentActivity mAttachedActivity = getActivity();
		if (mAttachedActivity != null && mAttachedActivity instanceof AssessmentNewActivity1) {
			((AssessmentNewActivity1) getActivity()).enableSubmitButton();
		}
	}

	/**
	 * Clears every red flag, for a red flags step saved with none checked.
	 */
	protected static void clearRedFlags(Assessment assessment) {
		assessment.redFlagsNeckPain = null;
		assessment.redFlagsDeterioratingConsciousness = null;
		assessment.redFlagsDoubleVision = null;
		assessment.redFlagsIncreasedConfusionIrritability = null;
		assessment.redFlagsSeizureConvulsion = null;
		assessment.redFlagsSevereIncreasingHeadache = null;
		assessment.redFlagsVomiting = null;
		assessment.redFlagsWeaknessTinglingBurningLimbs = null;
		assessment.redFlagsBehaviouralChanges = null;
	}

	public Assessment getBaselineAssessment() {
		return mBaselineAssessment;
	}

	public Assessment getAssessment() {
		return MainApplication.getAssessment();
	}

	/**
	 * The child index is the enum ordinal offset by the group's first item index. For example,
	 * ordinal 2 with a first item at 1 gives child 3. The cast must match the group mode:
	 * RadioButton when the group is single-select, CustomFontCheckBox otherwise.
	 */
	public void addSelectionForRadioGroupFromEnum(RadioGroupFromEnum<?> view, Enum<?> toggle) {
		final int indexOfFirstItem = view.getIndexOfFirstItem();
		if (view.getSingleSelectionStates()) { // Single Radio-button is checked
			final RadioButton optionsRadioButton = (RadioButton) view.getChildAt(toggle.ordinal() + indexOfFirstItem);
			// The check is posted to the view's message queue, so it takes effect after the
			// current layout pass. The group's selection list is updated immediately below.
			optionsRadioButton.post(new Runnable() {
				@Override
				public void run() {
					optionsRadioButton.setChecked(true);
				}
			});
		} else { // Multi check-box is checked
			final CustomFontCheckBox optionsCheckBox = (CustomFontCheckBox) view.getChildAt(toggle.ordinal() + indexOfFirstItem);
			optionsCheckBox.post(new Runnable() {
				@Override
				public void run() {
					optionsCheckBox.setChecked(true);
				}
			});
		}

		view.addSelection(toggle);
	}

	public void removeSelectionForRadioGroupFromEnum(RadioGroupFromEnum<?> view, Enum toggle) {
		final int indexOfFirstItem = view.getIndexOfFirstItem();
		if (view.getSingleSelectionStates()) { // Single Radio-button is unchecked
			final RadioButton optionsRadioButton = (RadioButton) view.getChildAt(toggle.ordinal() + indexOfFirstItem);
			optionsRadioButton.post(new Runnable() {
				@Override
				public void run() {
					optionsRadioButton.setChecked(false);
				}
			});
		} else { // Multi check-box is unchecked
			final CustomFontCheckBox optionsCheckBox = (CustomFontCheckBox) view.getChildAt(toggle.ordinal() + indexOfFirstItem);
			optionsCheckBox.post(new Runnable() {
				@Override
				public void run() {
					optionsCheckBox.setChecked(false);
				}
			});
		}

		view.removeSelectionIfExists(toggle);
	}

	public boolean isUserInteraction() {
		return isUserInteraction;
	}

	public void setUserInteraction(boolean userInteraction) {
		isUserInteraction = userInteraction;
	}

	/***
	 * Generic method for populating the current Assessment object's fields based on the user's
	 * input into the current Fragment (assessment part) view. This should be implemented by every
	 * Assessment Part Fragment.
	 *
	 * @param asx Fields will be set in this Assessment object.
	 */
	public abstract void populateAssessmentData(Assessment asx);

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean mIsEnabled) {
		this.isEnabled = mIsEnabled;
	}

	/**
	 * Called before an assessment part moves to the next part.
	 */
	protected abstract void continueClicked(Integer numberToJump);

	/**
	 * Checks to see if the entire part is complete.
	 */
	public abstract void updateCompletionBar();

	/**
	 * Returning null hides the part's values; hasSummary is then false and the summary shows an
	 * inactive row.
	 */
	public abstract SummaryValue getSummaryValue();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getStageNum() {
		return stageNum;
	}

	public void setStageNum(int stageNum) {
		this.stageNum = stageNum;
	}

	/**
	 * Returns true if the part is enabled and provides a summary value.
	 *
	 * @return boolean
	 */
	public boolean hasSummary() {
		// getSummaryValue is evaluated only for enabled parts.
		return isEnabled && getSummaryValue() != null;
	}

	/**
	 * This method can be override to handle logic for setting the baseline data for the deferred baseline cases
	 *
	 * @param asx the assessment to set the baseline data on
	 */
	public void setBaselineData(Assessment asx) {
	}

	/**
	 * Get if the result is not abnormal.
	 *
	 * @return true by default
	 */
	public boolean isNormalResult() {
		return true;
	}

	public static class SummaryValue {
		public String baselineScore;
		public String currentScore;
		public String scoreChange;

		public SummaryValue(String baselineScore, String currentScore, String scoreChange) {
			this.baselineScore = baselineScore;
			this.currentScore = currentScore;
			this.scoreChange = scoreChange;
		}
	}

	/**
	 * Normative reference limits for the assessment scores.
	 */
	public interface NormativeReferenceLimits {
		int balanceStanceDoubleLeg = 0;
		int balanceStanceSingleLeg = 5;
		int balanceStanceTandem = 3;
		int immediateMemory = 16;
		int concentration = 3;
		int delayedRecall = 4;
		int orientation = 4;
		int tandemGait = 13;
		int digitsBackwards = 2;
		int monthsInReverse = 1;
		int symptoms = 0;
		int neuro = 5;
	}

	/**
	 * Normal or abnormal result.
	 */
	public enum NormalAbnormal {
		NORMAL,
		ABNORMAL
	}

}
