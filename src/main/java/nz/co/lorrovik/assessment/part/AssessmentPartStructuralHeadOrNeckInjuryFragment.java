/*
 * Shows one yes/no question on whether a structural head or neck injury is present and decides
 * where the assessment goes as soon as it is answered. Each change on the option line runs
 * popUpSkipDialog. For an NRL match HIA assessment, a YES opens a dialog whose two buttons tell
 * the host activity whether to jump to the end. A NO, or either answer on any other assessment
 * type, moves on one part through continueClicked. populateAssessmentData later copies the answer
 * into the Assessment as 1 or 0.
 */
package nz.co.lorrovik.assessment.part;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartStructuralHeadOrNeckInjuryFragment extends AssessmentPart {

    private TwoOptionQuestionLine structuralHeadOrNeckInjuryOption;
    /**
     * Host activity, captured in onAttach before the view exists; all navigation from this part,
     * including the dialog buttons, goes through it.
     */
    private AssessmentPartListener assessmentPartListener;

    /**
     * Tag handed to fieldLogging; it resolves to this class's simple name at construction.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Installed as the option line's change listener, so the routing in popUpSkipDialog runs on
     * each change of the answer rather than on a continue button.
     */
    private Runnable mOptionsUpdater = new Runnable() {

        @Override
        public void run() {
            popUpSkipDialog();
        }
    };

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // The cast fails unless the hosting activity implements AssessmentPartListener; the
            // failure is rethrown with the context named in the message.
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
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.asx_part_structural_head_or_neck_injury_frag, container, false);

        // initViews sets the option-line field read by every other method and wires its listener,
        // so it has to run before any answer can arrive.
        initViews(view);
        addData();

        return view;
    }

    private void initViews(View view)
    {
        structuralHeadOrNeckInjuryOption = (TwoOptionQuestionLine) view.findViewById(R.id.two_option_yes_no);
        structuralHeadOrNeckInjuryOption.setChangedListener(mOptionsUpdater);
    }

    private void addData()
    {
    }

    @Override
    public void populateAssessmentData(Assessment assessment)
    {
        // Only a toInt result of exactly 1 stores 1; any other result, for example 2, stores 0, so
        // whatever toInt gives for a NO or an unanswered line saves as 0.
        assessment.structuralHeadOrNeckInjuryPresent = structuralHeadOrNeckInjuryOption.toInt() == 1 ? 1 : 0;
    }

    @Override
    protected void continueClicked(Integer numberToJump)
    {
        assessmentPartListener.onContinueClicked(numberToJump); // Pass back up to the listening activity
    }

    @Override
    public void updateCompletionBar()
    {
        // isComplete follows the option line's completed state, and fieldLogging runs only once
        // the question has an answer.
        this.isComplete = this.structuralHeadOrNeckInjuryOption.completed();
        if (!this.isComplete)
        {
            return; // Reached if logic to check data is not complete yet
        }
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue(){
        String value1 = AssessmentNewActivity1.EM_DASH;
        String value2 = AssessmentNewActivity1.EM_DASH;
        String value3 = AssessmentNewActivity1.EM_DASH;

        // Only the middle column can change: a complete part shows a checkmark there, otherwise
        // all three columns keep the em dash.
        if(isComplete){
            value2 = getString(R.string.generic_checkmark);
        }
        return new SummaryValue(value1, value2, value3);
    }

    /**
     * Popup skip dialog
     */
    private void popUpSkipDialog() {
        // An unanswered line does nothing, so a change that leaves the question incomplete never
        // navigates.
        if (this.structuralHeadOrNeckInjuryOption.completed()) {
            // Check if this is an NRL match HIA assessment
            if (getAssessment().assessmentTypeID.equals(AssessmentType.NRL_MATCH_HIA)) {
                // On an NRL match HIA, a value that is neither YES nor NO falls through both
                // branches and leaves the user on this part.
                if (this.structuralHeadOrNeckInjuryOption.value().equals(TwoOptionQuestionLine.Option.YES)) // The answer is yes ? show dialog box - else continue
                {
                    new AlertDialog.Builder(getActivity())
                            .setIcon(R.drawable.ic_dialog_alert)
                            .setTitle(R.string.assessment_structural_head_or_neck_injury)
                            .setMessage(R.string.nrl_assessment_structural_head_neck_injury_jump_to_outcome_question)
                            .setPositiveButton(R.string.nrl_assessment_structural_head_neck_injury_jump_to_outcome_question_jump,
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // true asks the host activity to skip ahead; the
                                            // negative button reports false to the same method
                                            // instead of calling continueClicked.
                                            assessmentPartListener.nrlMatchHIAJumpToTheEnd(true);
                                        }
                                    }
                            )
                            .setNegativeButton(R.string.generic_continue,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            assessmentPartListener.nrlMatchHIAJumpToTheEnd(false);
                                        }
                                    }
                            )
                            .show();
                }else if(this.structuralHeadOrNeckInjuryOption.value().equals(TwoOptionQuestionLine.Option.NO)){
                    // A NO on an NRL match HIA advances one part without asking.
                    continueClicked(1);
                }
            }
            else{
                // Other assessment types advance one part for either answer, with no dialog.
                continueClicked(1);
            }
        }
    }
}
