/*
 * Shows seven yes/no questions about visible clues and copies the answers into an Assessment.
 * onAttach takes the host context as the listener. onCreateView inflates the layout, binds the
 * question widgets and the save label, then wires the click handler. A tap on save marks the part
 * complete, logs its fields and asks the host to continue. populateAssessmentData reads the
 * widgets bound in onCreateView, so it needs the view to have been created first.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartPSCAFragment extends AssessmentPart {
	
	// Private Data Fields
	private String TAG = this.getClass().getSimpleName();
	
	// Private Views
	private TextView tv_save;
    private TwoOptionQuestionLine seeInjuryOrNotOptions;
    private TwoOptionQuestionLine lossOfConsciousnessOptions;
    private TwoOptionQuestionLine layingMotionlessOnTheGroundOptions;
    private TwoOptionQuestionLine unsteadyOnFeetOptions;
    private TwoOptionQuestionLine grabbingOfHeadOptions;
    private TwoOptionQuestionLine dazedLookOptions;
    private TwoOptionQuestionLine confusedPlaysOrEventsOptions;

    /**
     * Set from the host context in onAttach; continueClicked uses it, so a tap before attach would
     * fail.
     */
    private AssessmentPartListener assessmentPartListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting here makes a host that lacks the interface fail at attach time rather than at
        // the first save tap.
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
        	// The new exception names the offending context, which the bare cast failure would
        	// not.
        	throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }
	
	// Override Methods
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.asx_part_psca_frag, container, false);
        // initViews must run before clickListeners, which reads tv_save and would hit a null field
        // otherwise.
        initViews(view);
        clickListeners();
        return view;
    }
    
	// Views Initialisation
	private void initViews(View view) {
		// The layout's continue label is reused as the save button, and its text is replaced with
		// lbl_save below.
		tv_save = (TextView)view.findViewById(R.id.tv_continue);
        seeInjuryOrNotOptions = (TwoOptionQuestionLine)view.findViewById(R.id.psca_see_injury_or_not);
        lossOfConsciousnessOptions = (TwoOptionQuestionLine)view.findViewById(R.id.psca_loss_of_consciousness_or_responsiveness);
        layingMotionlessOnTheGroundOptions = (TwoOptionQuestionLine)view.findViewById(R.id.psca_laying_motionless_on_the_ground);
        unsteadyOnFeetOptions = (TwoOptionQuestionLine)view.findViewById(R.id.psca_unsteady_on_feet);
        grabbingOfHeadOptions = (TwoOptionQuestionLine)view.findViewById(R.id.psca_grabbing_of_head);
        dazedLookOptions = (TwoOptionQuestionLine)view.findViewById(R.id.psca_dazed_look);
        confusedPlaysOrEventsOptions = (TwoOptionQuestionLine)view.findViewById(R.id.psca_confused_plays_or_events);
        tv_save.setText(R.string.lbl_save);
	}
	
	// Click Listeners
	private void clickListeners() {
		tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Flags completion and logs before notifying the host, so the part is already
            	// marked complete when the host reacts.
            	updateCompletionBar();
                // Passes 1 through to the listener as the number to jump.
                continueClicked(1);
            }
        });
	}
    
    @Override
    public AssessmentPart.SummaryValue getSummaryValue() {
        // This part supplies no summary, so callers receive null.
        return null;
    }
    
    @Override
    public void updateCompletionBar() {
    	
        // Final flag to say the assessment part is complete
        isComplete = true;
    	
        // Do some logging
        fieldLogging(TAG);
    }
    
    @Override
    protected void continueClicked(Integer numberToJump) {
    	// Forwards the jump count unchanged to the host set in onAttach.
    	assessmentPartListener.onContinueClicked(numberToJump);
    }
    
    @Override
    public void populateAssessmentData(Assessment assessment)
    {
    	// PSCA Multiple Choice Questions
    	if (seeInjuryOrNotOptions.completed()) {
    		if (seeInjuryOrNotOptions.value().equals(TwoOptionQuestionLine.Option.YES)) {
    			assessment.visibleCluesInjuryObserved = true;
    		} else if (seeInjuryOrNotOptions.value().equals(TwoOptionQuestionLine.Option.NO)) {
    			assessment.visibleCluesInjuryObserved = false;
    		}
    	}
    	
    	// Loss of Consciousness or loss of Responsiveness
    	if (lossOfConsciousnessOptions.completed()) {
    		if (lossOfConsciousnessOptions.value().equals(TwoOptionQuestionLine.Option.YES)) {
    			assessment.visibleCluesLossConsciousnessResponsiveness = true;
    		} else if (lossOfConsciousnessOptions.value().equals(TwoOptionQuestionLine.Option.NO)) {
    			assessment.visibleCluesLossConsciousnessResponsiveness = false;
    		}
    	}
    	
    	// Laying motionless on the ground
    	if (layingMotionlessOnTheGroundOptions.completed()) {
    		if (layingMotionlessOnTheGroundOptions.value().equals(TwoOptionQuestionLine.Option.YES)) {
    			assessment.visibleCluesLyingMotionless = true;
    		} else if (layingMotionlessOnTheGroundOptions.value().equals(TwoOptionQuestionLine.Option.NO)) {
    			assessment.visibleCluesLyingMotionless = false;
    		}
    	}
    	
    	// Unsteady, lack of coordination, unsteady on their feet
    	if (unsteadyOnFeetOptions.completed()) {
    		if (unsteadyOnFeetOptions.value().equals(TwoOptionQuestionLine.Option.YES)) {
    			assessment.visibleCluesBalanceProblemsUncoordination = true;
    		} else if (unsteadyOnFeetOptions.value().equals(TwoOptionQuestionLine.Option.NO)) {
    			assessment.visibleCluesBalanceProblemsUncoordination = false;
    		}
    	}
    	
    	// Grabbing, Clutching of Head
    	if (grabbingOfHeadOptions.completed()) {
    		if (grabbingOfHeadOptions.value().equals(TwoOptionQuestionLine.Option.YES)) {
    			assessment.visibleCluesGrabbingClutchingHead = true;
    		} else if (grabbingOfHeadOptions.value().equals(TwoOptionQuestionLine.Option.NO)) {
    			assessment.visibleCluesGrabbingClutchingHead = false;
    		}
    	}
    	
    	// Dazed look, Blank, vacant look
    	if (dazedLookOptions.completed()) {
    		if (dazedLookOptions.value().equals(TwoOptionQuestionLine.Option.YES)) {
    			assessment.visibleCluesDazedBlankVacant = true;
    		} else if (dazedLookOptions.value().equals(TwoOptionQuestionLine.Option.NO)) {
    			assessment.visibleCluesDazedBlankVacant = false;
    		}
    	}
    	
    	// Confused about Plays or Events, not aware
    	if (confusedPlaysOrEventsOptions.completed()) {
    		if (confusedPlaysOrEventsOptions.value().equals(TwoOptionQuestionLine.Option.YES)) {
    			assessment.visibleCluesConfusedNotAware = true;
    		} else if (confusedPlaysOrEventsOptions.value().equals(TwoOptionQuestionLine.Option.NO)) {
    			assessment.visibleCluesConfusedNotAware = false;
    		}
    	}
    }
}
