/*
 * A fragment that shows a list of reasons for immediate removal as checkboxes and ties each
 * checkbox to one integer field of an Assessment. onCreateView builds the boxes from the
 * ReasonsForPerformingHIAorRemoval enum and then restores saved values from getAssessment() in
 * addData. populateAssessmentData writes the boxes back as 1 or 0. Both directions find a reason's
 * box by its enum ordinal plus the index of the group's first item. Any box change runs
 * updateCompletionBar, and the continue button hands off to the host activity, which must
 * implement AssessmentPartListener.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartHia1ImmediateRemovalCriteriaFragment extends AssessmentPart
{
	/**
	 * Holds the runtime simple class name, which updateCompletionBar passes to fieldLogging.
	 */
	private String TAG = this.getClass().getSimpleName();
	/**
	 * Host activity captured in onAttach, and the only target of continueClicked.
	 */
	private AssessmentPartListener      assessmentPartListener;
	/**
	 * Assigned only in onCreateView, so populateAssessmentData and updateCompletionBar need the
	 * view to have been created first.
	 */
	private RadioGroupFromEnum<ReasonsForPerformingHIAorRemoval> mImmediateRemovalReasons;

	/**
	 * The position of each constant sets which child of the radio group is read and written for
	 * that reason, because lookups use ordinal() + prepend. Reordering, inserting or removing
	 * constants therefore moves every later mapping, while the string resource numbers play no
	 * part in the position.
	 */
	private enum ReasonsForPerformingHIAorRemoval implements EnumWithResource
	{
		REASON_TONIC_POS(
				R.string.assessment_hia_reasons_9,
				""),
		REASON_CONVULSIONS(
				R.string.assessment_hia_reasons_8,
				""),
		REASON_CONFIRMED_LOSS_CON(
				R.string.assessment_hia_reasons_1,
				""),
		REASON_SUSPECTED_LOSS_CON(
				R.string.assessment_hia_reasons_2,
				""),
		REASON_BALANCE_DISTURBANCE(
				R.string.assessment_hia_reasons_3,
				""),
		REASON_NOT_ORIENTED(
				R.string.assessment_hia_reasons_6,
				""),
		REASON_DAZED_DINGED(
				R.string.assessment_hia_reasons_4,
				""),
		REASON_DEFINITE_CONFUSION(
				R.string.assessment_hia_reasons_5,
				""),
		REASON_DEFINITE_BEHAVIOUR_CHANGES(
				R.string.assessment_hia_reasons_7,
				""),
		REASON_OFF_FIELD_INDICATION(
				R.string.assessment_hia_reasons_15,
				""),
		REASON_OCULOMOTOR(
				R.string.assessment_hia_reasons_17,
				""),
		REASON_U19_RECOGNISE_REMOVE(
				R.string.assessment_hia_reasons_19,
				""),;

		final int mResId;
		final String mJsonString;

		/**
		 * Pairs the label resource shown on the box with the string returned by toString.
		 */
		ReasonsForPerformingHIAorRemoval(int resId, String jsonString)
		{
			mResId = resId;
			mJsonString = jsonString;
		}

		@Override
		public int getResId()
		{
			return this.mResId;
		}

		/**
		 * Returns the stored string rather than the constant name, so any code that turns a
		 * constant into text gets mJsonString.
		 */
		@Override
		public String toString()
		{
			return this.mJsonString;
		}
	}

	/**
	 * Passed to the radio group as its change callback, so every selection change re-evaluates
	 * completion.
	 */
	private Runnable mChangeListener = new Runnable()
	{
		@Override
		public void run()
		{
			updateCompletionBar();
		}
	};

	private TextView tv_continue;

	/**
	 * The host context must implement AssessmentPartListener. Otherwise the cast fails and is
	 * rethrown with a message naming the context, so the problem surfaces at attach time rather
	 * than on the first continue click.
	 */
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		//Add interface to receive callback when continue button clicked
		try
		{
			assessmentPartListener = (AssessmentPartListener) context;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The radio group is built before addData runs, because addData indexes into the buttons
		// that createRadioButtons adds.
		super.onCreateView(inflater, container, savedInstanceState);

		View v = inflater.inflate(R.layout.asx_part_hia1_immediate_removal_criteria_frag, container, false);

		mImmediateRemovalReasons = (RadioGroupFromEnum<ReasonsForPerformingHIAorRemoval>)v.findViewById(R.id.reasons_for_performing_hia_or_removal1);
		// createRadioButtons returns an object on which the change listener is set in the same
		// chain.
		mImmediateRemovalReasons.createRadioButtons(ReasonsForPerformingHIAorRemoval.class).setChangedListener(mChangeListener);

		initViews(v);
		addData();

		return v;
	}

	/**
	 * Wires the continue button to jump forward by one part.
	 */
	private void initViews(View v)
	{
		tv_continue = (TextView) v.findViewById(R.id.tv_continue);
		tv_continue.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				continueClicked(1);
			}
		});
	}

	/**
	 * Restores saved choices only when an Assessment exists and the group reports a first item;
	 * otherwise it does nothing and leaves every box in its default state. A null field leaves its
	 * box untouched, 1 checks it, and any other value unchecks it.
	 */
	private void addData()
	{
		if(getAssessment() != null)
		{
			// prepend is the child index of the first checkbox, so any children placed before the
			// boxes are skipped. For example, with prepend 2, REASON_CONVULSIONS (ordinal 1) is
			// child 3.
			final int prepend = mImmediateRemovalReasons.getIndexOfFirstItem();
			if (prepend > -1)
			{
				if(getAssessment().removalReasonTonicPos != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonTonicPos = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_TONIC_POS.ordinal() + prepend);
					// post queues the update on the view's message queue, so the box is set after
					// the current pass. getAssessment() is read again when the runnable runs,
					// which means the value applied is the one present at that moment. Each block
					// below follows the same pattern.
					reasonTonicPos.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonTonicPos.setChecked(getAssessment().removalReasonTonicPos == 1);
						}
					});
				}

				if(getAssessment().removalReasonConvulsions != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonConvulsions = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_CONVULSIONS.ordinal() + prepend);
					reasonConvulsions.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonConvulsions.setChecked(getAssessment().removalReasonConvulsions == 1);
						}
					});
				}

				if(getAssessment().removalReasonConfirmedLossCon != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonConfirmedLossCon = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_CONFIRMED_LOSS_CON.ordinal() + prepend);
					reasonConfirmedLossCon.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonConfirmedLossCon.setChecked(getAssessment().removalReasonConfirmedLossCon == 1);
						}
					});
				}

				if(getAssessment().removalReasonSuspectedLossCon != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonSuscpectedLossCon = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_SUSPECTED_LOSS_CON.ordinal() + prepend);
					reasonSuscpectedLossCon.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonSuscpectedLossCon.setChecked(getAssessment().removalReasonSuspectedLossCon == 1);
						}
					});
				}

				if(getAssessment().removalReasonBalanceDisturbanceAtaxia != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonBalanceDisturbance = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_BALANCE_DISTURBANCE.ordinal() + prepend);
					reasonBalanceDisturbance.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonBalanceDisturbance.setChecked(getAssessment().removalReasonBalanceDisturbanceAtaxia == 1);
						}
					});
				}

				if(getAssessment().removalReasonNotOrientedInTimeAndSpace != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonNotOriented = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_NOT_ORIENTED.ordinal() + prepend);
					reasonNotOriented.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonNotOriented.setChecked(getAssessment().removalReasonNotOrientedInTimeAndSpace == 1);
						}
					});
				}

				if(getAssessment().removalReasonDazedOrDinged != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonDazedDiged = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_DAZED_DINGED.ordinal() + prepend);
					reasonDazedDiged.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonDazedDiged.setChecked(getAssessment().removalReasonDazedOrDinged == 1);
						}
					});
				}

				if(getAssessment().removalReasonDefiniteConfusion != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonDefiniteConfusion = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_DEFINITE_CONFUSION.ordinal() + prepend);
					reasonDefiniteConfusion.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonDefiniteConfusion.setChecked(getAssessment().removalReasonDefiniteConfusion == 1);
						}
					});
				}

				if(getAssessment().removalReasonDefiniteBehaviorChanges != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonDefiniteBehaviourChanges = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_DEFINITE_BEHAVIOUR_CHANGES.ordinal() + prepend);
					reasonDefiniteBehaviourChanges.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonDefiniteBehaviourChanges.setChecked(getAssessment().removalReasonDefiniteBehaviorChanges == 1);
						}
					});
				}

				// REASON_OFF_FIELD_INDICATION is stored in and restored from the
				// removalReasonOnFieldIndicationOfConcussion field.
				if(getAssessment().removalReasonOnFieldIndicationOfConcussion != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonOffFieldIndication = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_OFF_FIELD_INDICATION.ordinal() + prepend);
					reasonOffFieldIndication.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonOffFieldIndication.setChecked(getAssessment().removalReasonOnFieldIndicationOfConcussion == 1);
						}
					});
				}

				if(getAssessment().removalReasonOculomotorSigns != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonOculomotor = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_OCULOMOTOR.ordinal() + prepend);
					reasonOculomotor.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonOculomotor.setChecked(getAssessment().removalReasonOculomotorSigns == 1);
						}
					});
				}

				if(getAssessment().removalReasonU19RecogniseAndRemove != null)
				{
					//get the checkBox and post.
					final CustomFontCheckBox reasonU19RecogniseAndRemove = (CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_U19_RECOGNISE_REMOVE.ordinal() + prepend);
					reasonU19RecogniseAndRemove.post(new Runnable()
					{
						@Override
						public void run()
						{
							reasonU19RecogniseAndRemove.setChecked(getAssessment().removalReasonU19RecogniseAndRemove == 1);
						}
					});
				}
			}
		}
	}

	/**
	 * Overwrites every reason field with 1 for checked or 0 for unchecked, so fields that were
	 * null come back non-null. Unlike addData, it refuses to continue silently when the group has
	 * no items.
	 */
	@Override
	public void populateAssessmentData(Assessment assessment)
	{
		// Each reason's box is located with the same ordinal-plus-offset rule that addData uses,
		// so both directions stay aligned only as long as the enum order matches the child order.
		final int prepend = this.mImmediateRemovalReasons.getIndexOfFirstItem();

		if (prepend > -1)
		{
			assessment.removalReasonTonicPos =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_TONIC_POS.ordinal() + prepend)).isChecked() ? 1 : 0;

			assessment.removalReasonConvulsions =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_CONVULSIONS.ordinal() + prepend)).isChecked() ? 1 : 0;

			assessment.removalReasonConfirmedLossCon =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_CONFIRMED_LOSS_CON.ordinal() + prepend)).isChecked() ? 1 : 0;

			assessment.removalReasonSuspectedLossCon =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_SUSPECTED_LOSS_CON.ordinal() + prepend)).isChecked() ? 1 : 0;

			assessment.removalReasonBalanceDisturbanceAtaxia =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_BALANCE_DISTURBANCE.ordinal() + prepend)).isChecked() ? 1 : 0;

			assessment.removalReasonNotOrientedInTimeAndSpace =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_NOT_ORIENTED.ordinal() + prepend)).isChecked() ? 1 : 0;

			assessment.removalReasonDazedOrDinged =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_DAZED_DINGED.ordinal() + prepend)).isChecked() ? 1 : 0;

			assessment.removalReasonDefiniteConfusion =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_DEFINITE_CONFUSION.ordinal() + prepend)).isChecked() ? 1 : 0;

			assessment.removalReasonDefiniteBehaviorChanges =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_DEFINITE_BEHAVIOUR_CHANGES.ordinal() + prepend)).isChecked() ? 1 : 0;

			assessment.removalReasonOnFieldIndicationOfConcussion =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_OFF_FIELD_INDICATION.ordinal() + prepend)).isChecked() ? 1 : 0;

			assessment.removalReasonOculomotorSigns =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_OCULOMOTOR.ordinal() + prepend)).isChecked() ? 1 : 0;

			assessment.removalReasonU19RecogniseAndRemove =
					((CustomFontCheckBox) this.mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_U19_RECOGNISE_REMOVE.ordinal() + prepend)).isChecked() ? 1 : 0;

		}
		else
		{
			// Thrown when getIndexOfFirstItem returns -1. The Assessment is left partly unchanged,
			// because the exception comes before any field is set.
			throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
		}
	}

	/**
	 * Forwards the jump count to the host captured in onAttach.
	 */
	@Override
	protected void continueClicked(Integer numberToJump)
	{
		assessmentPartListener.onContinueClicked(numberToJump);
	}

	/**
	 * Runs on every change through mChangeListener. This method only ever sets isComplete to true
	 * and logs the field under TAG; when completed() is false it leaves isComplete as it was.
	 */
	@Override
	public void updateCompletionBar()
	{
		if(mImmediateRemovalReasons.completed()){
			final int prepend = mImmediateRemovalReasons.getIndexOfFirstItem();

			((CustomFontCheckBox) mImmediateRemovalReasons.getChildAt(ReasonsForPerformingHIAorRemoval.REASON_U19_RECOGNISE_REMOVE.ordinal() + prepend)).isChecked();

			isComplete = true;
			fieldLogging(TAG);
		}
	}

	/**
	 * Supplies no summary value for this part, so callers receive null.
	 */
	@Override
	public SummaryValue getSummaryValue()
	{
		return null;
	}
}
