/*
 * Runs a two-step question on whether HIA2 was completed: a yes/no line reveals one of two
 * enum-backed radio groups, and some yes picks open a dialog asking for a reason. onCreateView
 * inflates and wires the views, and onResume prefills them from the host activity's stored answer.
 * The two runnables keep group visibility, the typed reasons and completion up to date as answers
 * change. populateAssessmentData writes the chosen enum and any matching reason into the
 * Assessment. Completion lives in the inherited isComplete flag that getSummaryValue reads, so
 * updateCompletionBar must have run before the summary can show a tick.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.WRHia2CompletedAndResultOrReasonNo;
import nz.co.lorrovik.enums.WRHia2CompletedAndResultOrReasonYes;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.AlertBuilder;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartSummaryOfHia2Fragment extends AssessmentPart {

	private TwoOptionQuestionLine mHia2SummaryCompletedOrNotOptions;

	private RadioGroupFromEnum<WRHia2CompletedAndResultOrReasonYes> mHia2SummaryCompletedOptionsYes;

	private RadioGroupFromEnum<WRHia2CompletedAndResultOrReasonNo> mHia2SummaryCompletedOptionsNo;

	private String tmpWrHia2CompletedAndResultOrReason;

	private TextView tv_continue;

	private AssessmentPartListener assessmentPartListener;
	private String TAG = getClass().getSimpleName();

	/**
	 * Each reason field holds the text typed into the dialog for its option; it stays null until
	 * OK is pressed for that option, and then populateAssessmentData adds nothing for it.
	 */
	private String reasonForOverRule_YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION;
	private String reasonForOverRule_YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT;
	private String reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS;

	/**
	 * Runs when the yes/no line changes: it first switches which group is shown, then recomputes
	 * completion from the new state.
	 */
	private Runnable mOptionsUpdater = new Runnable() {

		@Override
		public void run() {
			updateCompletedOrNotOptions();
			updateCompletionBar();
		}
	};



	/**
	 * Shared by both radio groups, so it handles a change in either one; only yes-group picks can
	 * open a reason dialog.
	 */
	private Runnable mChangeListener = new Runnable() {

		@Override
		public void run() {

			// Dialogs open only while the user-interaction flag is on, so selections made while it
			// is off, as after initViews, show no prompt.
			if (isUserInteraction()) {

				//alert to put a reason here
				if (mHia2SummaryCompletedOptionsYes.completed()) {

					WRHia2CompletedAndResultOrReasonYes selected = mHia2SummaryCompletedOptionsYes.getSingleValue();
					if (selected.equals(WRHia2CompletedAndResultOrReasonYes.YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION)) {
						AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
						alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Reads the input that AlertBuilder supplies, at the moment OK is
								// pressed; any other way of closing the dialog leaves the earlier
								// reason as it was.
								reasonForOverRule_YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION = AlertBuilder.getInput().getText().toString();
							}
						});
						alert.show();
					}

					if (selected.equals(WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT)) {
						AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
						alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								reasonForOverRule_YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT = AlertBuilder.getInput().getText().toString();
							}
						});
						alert.show();
					}

					if (selected.equals(WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS)) {
						AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
						alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS = AlertBuilder.getInput().getText().toString();
							}
						});
						alert.show();
					}
				}
			}

			// Completion is recomputed on every change, whether or not the flag allowed a dialog.
			updateCompletionBar();
		}
	};

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		View rootView = inflater.inflate(R.layout.asx_part_hia2_summary_frag, container, false);

		// initViews must run before the click listener is set, because it is what assigns
		// tv_continue.
		initViews(rootView);

		tv_continue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks the host to advance by one part.
				continueClicked(1);
			}
		});

		return rootView;
	}

	private void autoFill() {

		WRHia2CompletedAndResultOrReasonYes optionYes;
		WRHia2CompletedAndResultOrReasonNo optionNo;

		// Requires the host activity to be AssessmentNewActivity1; a null answer skips autofill
		// entirely.
		String wrHia2CompletedAndResultOrReason = ((AssessmentNewActivity1) getActivity()).hia2CompletedAndResult();

		if (wrHia2CompletedAndResultOrReason != null) {

			try {
				// valueOf throws when the string is not a constant of this enum, and the empty
				// catch lets a no-side answer fall through to the next try.
				optionYes = WRHia2CompletedAndResultOrReasonYes.valueOf(wrHia2CompletedAndResultOrReason);
				mHia2SummaryCompletedOrNotOptions.setYesNo(TwoOptionQuestionLine.Option.YES);
				// updateCompletedOrNotOptions clears both groups, so it has to run before the
				// selection is added; in the other order the prefilled pick would be wiped.
				updateCompletedOrNotOptions();
				addSelectionForRadioGroupFromEnum(mHia2SummaryCompletedOptionsYes, optionYes);
			} catch (Exception e) {
			}

			try {
				// Both tries always run, so whichever enum holds the name decides the answer side.
				optionNo = WRHia2CompletedAndResultOrReasonNo.valueOf(wrHia2CompletedAndResultOrReason);
				mHia2SummaryCompletedOrNotOptions.setYesNo(TwoOptionQuestionLine.Option.NO);
				updateCompletedOrNotOptions();
				addSelectionForRadioGroupFromEnum(mHia2SummaryCompletedOptionsNo, optionNo);
			} catch (Exception e) {
			}

		}

	}

	private void initViews(View rootView) {

		mHia2SummaryCompletedOrNotOptions = (TwoOptionQuestionLine) rootView.findViewById(R.id.hia2_summary_completed_or_not);
		mHia2SummaryCompletedOrNotOptions.setChangedListener(mOptionsUpdater);

		mHia2SummaryCompletedOptionsYes = (RadioGroupFromEnum<WRHia2CompletedAndResultOrReasonYes>) rootView.findViewById(R.id.hia2_summary_completed_yes);
		mHia2SummaryCompletedOptionsYes.createRadioButtons(WRHia2CompletedAndResultOrReasonYes.class).setChangedListener(mChangeListener);

		mHia2SummaryCompletedOptionsNo = (RadioGroupFromEnum<WRHia2CompletedAndResultOrReasonNo>) rootView.findViewById(R.id.hia2_summary_completed_no);
		mHia2SummaryCompletedOptionsNo.createRadioButtons(WRHia2CompletedAndResultOrReasonNo.class).setChangedListener(mChangeListener);


		tv_continue = (TextView) rootView.findViewById(R.id.tv_continue);

		// Turned off after the listeners are attached, so the change runnable sees the flag as
		// off.
		setUserInteraction(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Autofill runs only while no answer is chosen, so whatever the user picked is kept when
		// the fragment resumes.
		if (!mHia2SummaryCompletedOrNotOptions.completed()) {
			autoFill();
		}
	}

	@Override
	public void populateAssessmentData(Assessment assessment) {
		
		WRHia2CompletedAndResultOrReasonYes optionYes;
		WRHia2CompletedAndResultOrReasonNo optionNo;

		//populate the right selection of the enums
		if (mHia2SummaryCompletedOrNotOptions.value().equals(TwoOptionQuestionLine.Option.NO)) {
			optionNo = mHia2SummaryCompletedOptionsNo.getSingleValue();
			assessment.wrHia2CompletedAndResultOrReason = optionNo.toString();
		} else {
			optionYes = mHia2SummaryCompletedOptionsYes.getSingleValue();
			assessment.wrHia2CompletedAndResultOrReason = optionYes.toString();

			//save the reason for overrule into the general notes
			if (TextUtils.isEmpty(assessment.generalNotes))
				assessment.generalNotes = "";

			//only the reason for the selected option gets appended
			if (optionYes == WRHia2CompletedAndResultOrReasonYes.YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION && reasonForOverRule_YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION != null) {
				String reasonForOverRuleTitle = getResources().getString(WRHia2CompletedAndResultOrReasonYes.YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION.getResId());
				assessment.generalNotes += reasonForOverRuleTitle + ": " + reasonForOverRule_YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION + ", ";
			} else if (optionYes == WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT && reasonForOverRule_YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT != null) {
				String reasonForOverRuleTitle = getResources().getString(WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT.getResId());
				assessment.generalNotes += reasonForOverRuleTitle + ": " + reasonForOverRule_YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT + ", ";
			} else if (optionYes == WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS && reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS != null) {
				String reasonForOverRuleTitle = getResources().getString(WRHia2CompletedAndResultOrReasonYes.YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS.getResId());
				assessment.generalNotes += reasonForOverRuleTitle + ": " + reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS + ", ";
			}

		}

	}

	@Override
	protected void continueClicked(Integer numberToJump) {
		assessmentPartListener.onContinueClicked(numberToJump);
	}

	@Override
	public void updateCompletionBar() {

		// Starts true and is cleared by any unanswered step; the yes/no line must be answered
		// first.
		isComplete = true;

		if (!mHia2SummaryCompletedOrNotOptions.completed()) {
			isComplete = false;
		} else {
			if (mHia2SummaryCompletedOrNotOptions.value().equals(TwoOptionQuestionLine.Option.NO)) {
				if (!mHia2SummaryCompletedOptionsNo.completed()) {
					isComplete = false;
				}
			} else {
				// On the yes side, a pick in either group counts as complete.
				if ((!mHia2SummaryCompletedOptionsYes.completed()) && (!mHia2SummaryCompletedOptionsNo.completed())) {
					isComplete = false;
				}
			}
		}

		// Field logging happens only once the part is complete.
		if (!isComplete)
			return;

		fieldLogging(TAG);
	}

	@Override
	public SummaryValue getSummaryValue() {

		// The number and sub columns are always the em dash; only the tick column changes, driven
		// by isComplete from the last updateCompletionBar run.
		String no = AssessmentNewActivity1.EM_DASH;
		String tickOrDash = AssessmentNewActivity1.EM_DASH;
		String sub = AssessmentNewActivity1.EM_DASH;

		if (isComplete) {
			tickOrDash = getString(R.string.generic_checkmark);
		}

		return new SummaryValue(no, tickOrDash, sub);
	}

	private void updateCompletedOrNotOptions() {

		// Both groups are cleared whenever the yes/no line has an answer, so switching sides
		// starts with no pick, and the hidden group keeps no stale value.
		if (mHia2SummaryCompletedOrNotOptions.completed()) {

			mHia2SummaryCompletedOptionsYes.clearCheck();
			mHia2SummaryCompletedOptionsNo.clearCheck();

			Animation slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);

			if (mHia2SummaryCompletedOrNotOptions.value().equals(TwoOptionQuestionLine.Option.YES)) {
				mHia2SummaryCompletedOptionsYes.setVisibility(View.VISIBLE);
				mHia2SummaryCompletedOptionsNo.setVisibility(View.GONE);
				mHia2SummaryCompletedOptionsYes.startAnimation(slideDownAnimation);
			} else {
				mHia2SummaryCompletedOptionsYes.setVisibility(View.GONE);
				mHia2SummaryCompletedOptionsNo.setVisibility(View.VISIBLE);
				mHia2SummaryCompletedOptionsNo.startAnimation(slideDownAnimation);
			}

		} else {
			// With no yes/no answer both groups stay hidden.
			mHia2SummaryCompletedOptionsYes.setVisibility(View.GONE);
			mHia2SummaryCompletedOptionsNo.setVisibility(View.GONE);
		}
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host context must implement AssessmentPartListener; continueClicked relies on it,
		// and a mismatch is rethrown with the context's name in the message.
		try {
			assessmentPartListener = (AssessmentPartListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
		}
	}
}
