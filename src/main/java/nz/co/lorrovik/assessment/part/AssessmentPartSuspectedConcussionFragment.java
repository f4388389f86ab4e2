/*
 * Asks whether the suspected concussion injury was seen and reports the answer to the host
 * activity as it changes. Each change on the yes/no line and each tap on continue runs
 * updateCompletionBar. That method marks the part complete only once the question is answered,
 * then tells AssessmentNewActivity1 whether the injury was observed. The continue tap then
 * advances one part, and populateAssessmentData writes the same answer into the Assessment.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartSuspectedConcussionFragment extends AssessmentPart {

    private AssessmentPartListener assessmentPartListener;
    private TwoOptionQuestionLine seeInjuryOrNot;
    private TextView tv_save, tv_label;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Runs on every change of the yes/no line, so the host activity hears about a new answer
     * immediately, not only on continue.
     */
    private Runnable updateSeeInjuryOrNotListener = new Runnable() {

        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails fast with a descriptive ClassCastException when the host activity does not
            // implement AssessmentPartListener.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // An unanswered line leaves suspectedConcussionInjuryObserved as it was, so a value from
        // an earlier save is kept.
        if (this.seeInjuryOrNot.completed()) {
            if (this.seeInjuryOrNot.value().equals(TwoOptionQuestionLine.Option.YES))
                assessment.suspectedConcussionInjuryObserved = true;
            else if (this.seeInjuryOrNot.value().equals(TwoOptionQuestionLine.Option.NO))
                assessment.suspectedConcussionInjuryObserved = false;
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        this.isComplete = true;
        if (!this.seeInjuryOrNot.completed()) {
            this.isComplete = false;
        } else {
            // The host activity is cast to AssessmentNewActivity1, so this part works only inside
            // that activity; any completed answer other than YES is reported as false.
            if (this.seeInjuryOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                ((AssessmentNewActivity1) getActivity()).suspectedConcussionInjuryObserved(true);
            } else {
                ((AssessmentNewActivity1) getActivity()).suspectedConcussionInjuryObserved(false);
            }
        }

        if (!this.isComplete) {
            return; // Reached if logic to check data is not complete yet
        }
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        // This part produces no summary values; callers receive null.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_suspected_concussion, container, false);

        initViews(view);
        clickListeners();
        return view;
    }

    private void initViews(View view) {
        tv_save = (TextView) view.findViewById(R.id.tv_continue);
        tv_label = (TextView) view.findViewById(R.id.label);
        // The layout's label is hidden on this screen.
        tv_label.setVisibility(View.GONE);
        seeInjuryOrNot = (TwoOptionQuestionLine) view.findViewById(R.id.seeInjuryOrNot);
        seeInjuryOrNot.setChangedListener(updateSeeInjuryOrNotListener);
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion is recomputed before moving on so the activity holds the latest
                // answer; continueClicked still runs when the question is unanswered.
                updateCompletionBar();
                continueClicked(1);
            }
        });
    }

}
