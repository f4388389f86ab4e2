/*
 * Shows a single-choice radio group for the HIA3 result, pre-selects an option from the host
 * activity's normal or abnormal outcome, and writes the chosen option into the assessment. When
 * the user picks one of three override options, a dialog opens, and pressing OK stores the text
 * from AlertBuilder.getInput() in that option's reason field. populateAssessmentData later appends
 * to generalNotes only the reason that matches the current selection. Every change to the radio
 * group refreshes isComplete, which getSummaryValue reads. The host context must implement
 * AssessmentPartListener, which receives the continue jump.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.AlertBuilder;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartResultOfHia3Fragment extends AssessmentPart {

	/**
	 * Passed to fieldLogging, which is called only once the part is complete.
	 */
	private String TAG = getClass().getSimpleName();

	private RadioGroupFromEnum<WRHia3CompletedAndResultOrReason> mHia3ResultOptions;

	/**
	 * Each reason stays null until OK is pressed in its dialog, and a null reason means nothing is
	 * appended to the notes.
	 */
	private String reasonForOverRule_YES_NORMAL_SUSPICION_SUPPORT_CONCUSSION = null;
	private String reasonForOverRule_YES_ABNORMAL_NO_CONCUSSION = null;
	private String reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS = null;

	private TextView tv_continue;
	private AssessmentPartListener assessmentPartListener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// The host must implement the listener; otherwise attaching fails with a
			// ClassCastException that names the context.
			this.assessmentPartListener = (AssessmentPartListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement AssessmentPartListener");
		}
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.asx_part_result_of_hia3_frag, container, false);

		initViews(rootView);

		tv_continue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Continue asks the listener to advance by one part.
				continueClicked(1);
			}
		});

		return rootView;
	}

	/**
	 * Autofill fields with data
	 */
	private void autoFill()
	{
		// The cast requires the host to be AssessmentNewActivity1. A normal result selects
		// YES_NORMAL, and any other result selects YES_ABNORMAL_CONFIRMED_CONCUSSION.
		if ( ((AssessmentNewActivity1) getActivity()).assessmentResultIsNormal() ) {
			addSelectionForRadioGroupFromEnum(mHia3ResultOptions, WRHia3CompletedAndResultOrReason.YES_NORMAL);
		}

		else {
			addSelectionForRadioGroupFromEnum(mHia3ResultOptions, WRHia3CompletedAndResultOrReason.YES_ABNORMAL_CONFIRMED_CONCUSSION);
		}
	}

	private void initViews(View view) {

		// Unchecked cast: the layout view must be a RadioGroupFromEnum holding this enum's
		// constants.
		mHia3ResultOptions = (RadioGroupFromEnum<WRHia3CompletedAndResultOrReason>) view.findViewById(R.id.hia3_result);
		mHia3ResultOptions.createRadioButtons(WRHia3CompletedAndResultOrReason.class);
		mHia3ResultOptions.setChangedListener(mChangeListener);

		tv_continue		= view.findViewById(R.id.tv_continue);

		// mChangeListener opens reason dialogs only while isUserInteraction() is true, so clearing
		// the flag keeps selections made in code, such as autoFill, from prompting.
		setUserInteraction(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs only while no option is selected, so a selection made by the user is kept when the
		// fragment comes back.
		if (!mHia3ResultOptions.completed()) {
			autoFill();
		}
	}

	@Override
	public void populateAssessmentData(Assessment currentAssessment) {
		// getSingleValue() is dereferenced here, so an option must be selected. The stored value
		// is the constant's name, because the enum does not override toString.
		currentAssessment.wrHia3CompletedAndResultOrReason = mHia3ResultOptions.getSingleValue().toString();

		// A null note becomes "", so the += below does not produce a note starting with the text
		// "null".
		if (TextUtils.isEmpty(currentAssessment.generalNotes)) {
			currentAssessment.generalNotes = "";
		}

		// Only the reason for the currently selected option is appended; a reason typed earlier
		// for another option is ignored.
		if (WRHia3CompletedAndResultOrReason.YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS.equals(mHia3ResultOptions.getSingleValue())
				&& reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS != null)
		{
			String noteAnnotation = getResources().getString(WRHia3CompletedAndResultOrReason.YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS.getResId());
			// Example: with label L and reason "dizzy", the notes gain "L: dizzy, "; the trailing
			// comma and space are left in place.
			currentAssessment.generalNotes += noteAnnotation + ": " + reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS + ", ";
		}
		else if (WRHia3CompletedAndResultOrReason.YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT.equals(mHia3ResultOptions.getSingleValue())
				&& reasonForOverRule_YES_ABNORMAL_NO_CONCUSSION != null)
		{
			String noteAnnotation = getResources().getString(WRHia3CompletedAndResultOrReason.YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT.getResId());
			// This option pairs with reasonForOverRule_YES_ABNORMAL_NO_CONCUSSION, which is the
			// field the listener fills when this option is picked.
			currentAssessment.generalNotes += noteAnnotation + ": " + reasonForOverRule_YES_ABNORMAL_NO_CONCUSSION + ", ";
		}
		else if (WRHia3CompletedAndResultOrReason.YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION.equals(mHia3ResultOptions.getSingleValue())
				&& reasonForOverRule_YES_NORMAL_SUSPICION_SUPPORT_CONCUSSION != null)
		{
			// The normal-but-suspicion reason is labelled with the option that captured it.
			String noteAnnotation = getResources().getString(WRHia3CompletedAndResultOrReason.YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION.getResId());
			currentAssessment.generalNotes += noteAnnotation + ": " + reasonForOverRule_YES_NORMAL_SUSPICION_SUPPORT_CONCUSSION + ", ";
		}
	}

	@Override
	protected void continueClicked(Integer numberToJump) {
		assessmentPartListener.onContinueClicked(numberToJump);
	}

	/**
	 * Registered on the radio group in initViews and runs on every selection change.
	 */
	private Runnable mChangeListener = new Runnable() {
		public void run() {

			// Something happened, only respond to user interaction
			if (isUserInteraction() && mHia3ResultOptions.completed()) {

				// If "Yes normal but may support concussion" is selected
				if ( mHia3ResultOptions.getSingleValue().equals(WRHia3CompletedAndResultOrReason.YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION) )
				{
					// Dismissing the dialog without OK leaves the earlier reason, or null, in
					// place. Picking the option again reopens the dialog, and OK overwrites the
					// reason.
					AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
					alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int whichButton)
						{
							TextView input = AlertBuilder.getInput();
							reasonForOverRule_YES_NORMAL_SUSPICION_SUPPORT_CONCUSSION = input.getText().toString();
						}
					});
					alert.show();
				}

				// If "Yes but abnormal but overruled by clinical judgement" is selected
				if ( mHia3ResultOptions.getSingleValue().equals(WRHia3CompletedAndResultOrReason.YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT) )
				{
					AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
					alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int whichButton)
						{
							TextView input = AlertBuilder.getInput();
							reasonForOverRule_YES_ABNORMAL_NO_CONCUSSION = input.getText().toString();
						}
					});
					alert.show();
				}

				// If "abnormal but cause is non-concussive injury" is selected
				if ( mHia3ResultOptions.getSingleValue().equals(WRHia3CompletedAndResultOrReason.YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS) )
				{
					AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
					alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int whichButton)
						{
							TextView input = AlertBuilder.getInput();
							reasonForOverRule_YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS = input.getText().toString();
						}
					});
					alert.show();
				}
			}
			// Runs on every change, including changes made in code, so isComplete always follows
			// the current selection.
			updateCompletionBar();
		}
	};


	/**
	 * Each constant supplies its label's string resource through getResId, and its name is the
	 * value stored in the assessment.
	 */
	public enum WRHia3CompletedAndResultOrReason implements EnumWithResource
	{
		YES_NORMAL(R.string.assessment_hia3_result_yes_normal),
		YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION(R.string.assessment_hia3_result_yes_normal_suspicion_support_concussion),
		YES_ABNORMAL_CONFIRMED_CONCUSSION(R.string.assessment_hia3_result_yes_abnormal_confirmed_concussion),
		YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT(R.string.assessment_hia3_result_yes_no_concussion),
		YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS(R.string.assessment_hia3_result_yes_abnormal_non_concussive_injury_or_illness);

		final int mResId;
		WRHia3CompletedAndResultOrReason(int resId) {
			mResId = resId;
		}

		@Override
		public int getResId() {
			return mResId;
		}
	}

	@Override
	public void updateCompletionBar() {
		// The part is complete exactly when an option is selected, and logging happens only in
		// that case.
		isComplete = true;

		if(!mHia3ResultOptions.completed())
			isComplete = false;

		if(!isComplete)
			return;

		// Logging
		fieldLogging(TAG);
	}

	@Override
	public SummaryValue getSummaryValue() {

		// All three strings are dashes. The checkmark appears only if the last updateCompletionBar
		// call found the part complete.
		String leftString = AssessmentNewActivity1.EM_DASH;
		String middleString = AssessmentNewActivity1.EM_DASH;
		String rightString = AssessmentNewActivity1.EM_DASH;
		String rightIcon = isComplete ?
				getString(R.string.generic_checkmark) : middleString;

		return new SummaryValue(leftString, rightIcon, rightString);
	}

}
