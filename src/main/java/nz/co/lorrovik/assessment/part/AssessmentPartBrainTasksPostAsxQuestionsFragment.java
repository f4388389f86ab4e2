/*
 * Shows three yes/no questions asked after the brain tasks, held in a fixed array indexed by named
 * constants. onCreateView fills the array, attaches one change callback to each line, and wires
 * Continue to jump 1 through the host listener. onResume restores answers from the current
 * assessment's Boolean fields, and populateAssessmentData writes back only the answered ones. The
 * part always counts as complete and as a normal result, returns no summary, and ignores baseline
 * data.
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

public class AssessmentPartBrainTasksPostAsxQuestionsFragment extends AssessmentPart {
    private String TAG = getClass().getSimpleName();

    private AssessmentPartListener assessmentPartListener;
    private TextView tv_continue;

    /**
     * Indices into mOptions. The array length of 3 must cover each of them.
     */
    private final int OPTION_COULD_HAVE_DONE_BETTER = 0;
    private final int OPTION_NEW_SYMPTOMS = 1;
    private final int OPTION_SYMPTOMS_WORSENED = 2;

    private TwoOptionQuestionLine[] mOptions = new TwoOptionQuestionLine[3];

    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    /**
     * Each answer change only re-runs the completion check.
     */
    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragView = inflater.inflate(R.layout.asx_part_brain_tasks_post_asx_questions_frag, container, false);
        // Must run before the loop below, because the array slots stay null until initViews fills
        // them.
        initViews(fragView);

        for (TwoOptionQuestionLine line : mOptions) {
            line.setChangedListener(mOptionsUpdater);
        }

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked(1);
            }
        });

        return fragView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so stored answers are reapplied whenever the page comes back into
        // view. A null Boolean means unanswered and leaves that line untouched.
        if (getAssessment() != null) {
            if (getAssessment().brainTaskThinksCouldHaveDoneBetter != null) {
                if (getAssessment().brainTaskThinksCouldHaveDoneBetter) {
                    mOptions[OPTION_COULD_HAVE_DONE_BETTER].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else {
                    mOptions[OPTION_COULD_HAVE_DONE_BETTER].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
            if (getAssessment().brainTaskDevelopedNewSymptoms != null) {
                if (getAssessment().brainTaskDevelopedNewSymptoms) {
                    mOptions[OPTION_NEW_SYMPTOMS].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else {
                    mOptions[OPTION_NEW_SYMPTOMS].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
            if (getAssessment().brainTaskExistingSymptomsWorsened != null) {
                if (getAssessment().brainTaskExistingSymptomsWorsened) {
                    mOptions[OPTION_SYMPTOMS_WORSENED].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else {
                    mOptions[OPTION_SYMPTOMS_WORSENED].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
        }
    }

    @Override
    public SummaryValue getSummaryValue() {
        // Returns no summary value for this part.
        return null;
    }

    @Override
    public boolean isNormalResult() {
        // Counts as a normal result whatever the answers are.
        return true;
    }

    @Override
    public void setBaselineData(Assessment baseline) {
    }

    private void initViews(View fragView) {
        tv_continue = (TextView) fragView.findViewById(R.id.tv_continue);

        mOptions[OPTION_COULD_HAVE_DONE_BETTER] = (TwoOptionQuestionLine) fragView.findViewById(R.id.brain_task_post_asx_questions_could_have_done_better);
        mOptions[OPTION_NEW_SYMPTOMS] = (TwoOptionQuestionLine) fragView.findViewById(R.id.brain_task_post_asx_questions_new_symptoms);
        mOptions[OPTION_SYMPTOMS_WORSENED] = (TwoOptionQuestionLine) fragView.findViewById(R.id.brain_task_post_asx_questions_symptoms_worsened);
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Only answered lines are written, so an unanswered question leaves its Assessment field
        // unchanged, for example still null.
        if (mOptions[OPTION_COULD_HAVE_DONE_BETTER].completed()) {
            assessment.brainTaskThinksCouldHaveDoneBetter = mOptions[OPTION_COULD_HAVE_DONE_BETTER].toBoolean();
        }
        if (mOptions[OPTION_NEW_SYMPTOMS].completed()) {
            assessment.brainTaskDevelopedNewSymptoms = mOptions[OPTION_NEW_SYMPTOMS].toBoolean();
        }
        if (mOptions[OPTION_SYMPTOMS_WORSENED].completed()) {
            assessment.brainTaskExistingSymptomsWorsened = mOptions[OPTION_SYMPTOMS_WORSENED].toBoolean();
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // None of these questions is required, so the part is complete right away, and
        // fieldLogging runs on every answer change.
        isComplete = true;

        if (isComplete) { fieldLogging(TAG); }
    }
}
