/*
 * Records in the assessment whether a spotter gave input at removal from play, along with an
 * optional detail option, a yes/no answer for assisting the HIA decision, and free-text notes.
 * Both yes/no lines share mOptionsUpdater, so a change to either one refreshes completion.
 * Completion depends only on the first question. Continue asks the host listener to advance by one
 * part, and this part provides no summary.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartSpotterInputFragment extends AssessmentPart
{
	private String TAG = getClass().getSimpleName();

	private TwoOptionQuestionLine spotterGaveInputYesOrNot;
	private RadioGroupFromEnum<SpotterInputDetailEnum> spotterInputDetailOptions;
	private TwoOptionQuestionLine spotterInputDetailYesOrNot;
	private RegularEditText tv_notes;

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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.asx_part_spotter_input_frag, container, false);

		initViews(rootView);
		addData();

		return rootView;
	}


	private void initViews(View view)
	{
		spotterGaveInputYesOrNot = view.findViewById(R.id.spotter_input_options);
		spotterGaveInputYesOrNot.setChangedListener(mOptionsUpdater);
		spotterInputDetailYesOrNot = view.findViewById(R.id.spotter_input_assisted_in_HIA_options);
		spotterInputDetailYesOrNot.setChangedListener(mOptionsUpdater);
		// The detail group is built from the two SpotterInputDetailEnum constants and has no
		// change listener, so choosing a detail does not call updateCompletionBar.
		spotterInputDetailOptions = view.findViewById(R.id.spotter_input_detail_check_box);
		spotterInputDetailOptions.createRadioButtons(SpotterInputDetailEnum.class);

		// Continue is wired to the view with id tv_save.
		tv_continue = (TextView) view.findViewById(R.id.tv_save);
		tv_notes = (RegularEditText) view.findViewById(R.id.tv_notes);

		tv_continue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				continueClicked(1);
			}
		});
	}

	private void addData()
	{

	}

	@Override
	public void populateAssessmentData(Assessment currentAssessment)
	{
		// Data fields must exist in Assessment object:
		// nrlRemovalFromPlaySpotterGaveInput
		// nrlRemovalFromPlaySpotterInputDetail (can include assisted in HIA)
		// nrlRemovalFromPlaySpotterInputDetailOther (freetext description)

		currentAssessment.nrlRemovalFromPlaySpotterGaveInput = spotterGaveInputYesOrNot.toBoolean();

		if ( spotterInputDetailOptions.completed() )
		{
			// This field is written only when a detail option is chosen; otherwise it keeps
			// whatever value the assessment already holds.
			currentAssessment.nrlRemovalFromPlaySpotterInputDetail = spotterInputDetailOptions.getStringValue();

		}

		// If chose Yes assisted in HIA
		if ( spotterInputDetailYesOrNot.completed() )
		{
			if ( spotterInputDetailYesOrNot.value().equals(TwoOptionQuestionLine.Option.YES) )
			{
				// With no detail, the field becomes just the marker. With an existing detail D, it
				// becomes "D, ASSISTED_IN_HIA_DECISION".
				if (currentAssessment.nrlRemovalFromPlaySpotterInputDetail == null){
					currentAssessment.nrlRemovalFromPlaySpotterInputDetail = ASSISTED_IN_HIA_DECISION;
				}
				else{
					currentAssessment.nrlRemovalFromPlaySpotterInputDetail += (", "+ASSISTED_IN_HIA_DECISION);
				}

			}
		}

		// Notes are copied only when non-empty, so an empty box leaves any earlier value
		// unchanged.
		if ( !TextUtils.isEmpty(tv_notes.getText())  )
		{
			currentAssessment.nrlRemovalFromPlaySpotterInputDetailOther = tv_notes.getText().toString();
		}
	}

	@Override
	protected void continueClicked(Integer numberToJump)
	{
		assessmentPartListener.onContinueClicked(numberToJump);
	}

	// Updates
	public Runnable mOptionsUpdater = new Runnable()
	{
		// Shared by both yes/no lines and fires on a change to either one.
		public void run()
		{
			updateCompletionBar();
		}
	};

	@Override
	public void updateCompletionBar()
	{
		// Basic requirement: spotterInputYesOrNot
		// NB: the combination options are addressed in populateAssessmentData
		isComplete = spotterGaveInputYesOrNot.completed();
		// fieldLogging runs only once the first question is answered.
		if (!isComplete)
			return;

		// Logging
		fieldLogging(TAG);
	}

	@Override
	public AssessmentPart.SummaryValue getSummaryValue()
	{
		// This part produces no summary and returns null.
		return null;
	}


	/**
	 * Supplies the label resources for the detail radio buttons.
	 */
	private enum SpotterInputDetailEnum implements EnumWithResource
	{
		INCIDENT_ALREADY_NOTED(R.string.nrl_assessment_spotter_input_incident_already_noted),
		INCIDENT_NOT_SEEN(R.string.nrl_assessment_spotter_input_incident_not_seen);

		private int resId;
		SpotterInputDetailEnum(int resId) {
			this.resId = resId;
		}
		public int getResId() {
			return resId;
		}
	}

	/**
	 * Marker appended to the detail field when the spotter assisted in the HIA decision.
	 */
	private final String ASSISTED_IN_HIA_DECISION = "ASSISTED_IN_HIA_DECISION";
}
