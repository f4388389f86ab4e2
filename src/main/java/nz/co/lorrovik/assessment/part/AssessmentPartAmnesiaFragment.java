/*
 * Collects two yes/no amnesia answers, anterograde and retrograde, each with its own duration
 * spinner, and copies them into an Assessment. onCreateView inflates the layout, and initViews
 * finds the widgets and wires all four to one shared Runnable. That Runnable enables a spinner
 * only while its question reads YES, then recomputes isComplete. populateAssessmentData turns
 * YES/NO into 1/0 plus a duration JSON id. getSummaryValue compares whether the baseline recorded
 * both answers with whether this part is complete, and Continue passes a jump of 1 to the host
 * activity.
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
import nz.co.lorrovik.enums.Duration;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.SpinnerFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartAmnesiaFragment extends AssessmentPart {
    /**
     * Passed to fieldLogging as the label once the part is complete.
     */
    private String TAG = getClass().getSimpleName();

    private AssessmentPartListener assessmentPartListener;
    private SpinnerFromEnum<Duration> mAnterogradeDurationSpinner;
    private SpinnerFromEnum<Duration> mRetrogradeDurationSpinner;
    private TwoOptionQuestionLine anterogradeButton;
    private TwoOptionQuestionLine retrogradeButton;
    private TextView tv_continue;

    /**
     * The host must implement AssessmentPartListener, because continueClicked calls it. Any other
     * host fails here with a ClassCastException that names the context.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View fragView = inflater.inflate(R.layout.asx_part_amnesia_fragment, container, false);
        initViews(fragView);
        return fragView;
    }

    private void initViews(View fragView) {
        tv_continue = (TextView) fragView.findViewById(R.id.tv_continue);

        SpinnerFromEnum<Duration> anterogradeDurationSpinner = (SpinnerFromEnum<Duration>) fragView.findViewById(R.id.anterograde_amnesia_duration_spinner);
        // The spinner returned by createSpinner is the one stored and used from here on, not the
        // raw view found in the layout.
        mAnterogradeDurationSpinner = anterogradeDurationSpinner.createSpinner(Duration.class, 1);
        SpinnerFromEnum<Duration> retrogradeDurationSpinner = (SpinnerFromEnum<Duration>) fragView.findViewById(R.id.retrograde_amnesia_duration_spinner);
        mRetrogradeDurationSpinner = retrogradeDurationSpinner.createSpinner(Duration.class, 2);

        anterogradeButton = (TwoOptionQuestionLine) fragView.findViewById(R.id.anterograde_amnesia);
        retrogradeButton = (TwoOptionQuestionLine) fragView.findViewById(R.id.retrograde_amnesia);

        // All four widgets share one callback, so a change to any of them re-runs both the spinner
        // enabling and the completion check.
        mAnterogradeDurationSpinner.setChangedListener(mUpdateCompletionBar);
        mRetrogradeDurationSpinner.setChangedListener(mUpdateCompletionBar);
        anterogradeButton.setChangedListener(mUpdateCompletionBar);
        retrogradeButton.setChangedListener(mUpdateCompletionBar);

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked(1);
            }
        });
    }

    // Duration spinners are only enabled when the matching amnesia question is answered "yes"
    private Runnable mUpdateCompletionBar = new Runnable() {
        public void run() {
            // A spinner's enabled state changes only once its question has an answer; an
            // unanswered question leaves the spinner as it was.
            if (anterogradeButton.completed()) {
                mAnterogradeDurationSpinner.setEnabled(anterogradeButton.value().equals(TwoOptionQuestionLine.Option.YES));
            }

            if (retrogradeButton.completed()) {
                mRetrogradeDurationSpinner.setEnabled(retrogradeButton.value().equals(TwoOptionQuestionLine.Option.YES));
            }

            // Runs after the enabling so completion is judged on the current answers.
            updateCompletionBar();
        }
    };

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // If a question is neither YES nor NO, both branches below are skipped and the Assessment
        // field keeps whatever it already held.
        boolean anterogradeYes = anterogradeButton.value().equals(TwoOptionQuestionLine.Option.YES);
        boolean retrogradeYes = retrogradeButton.value().equals(TwoOptionQuestionLine.Option.YES);
        // Boxed values for the Integer amnesia flags: 1 means yes and 0 means no.
        Integer ONE = 1;
        Integer ZERO = 0;

        if (anterogradeYes) {
            assessment.amnesiaAnterograde = ONE;
            // The duration id is written only for a YES with a chosen duration. A NO answer sets
            // only the flag and leaves the duration id field as it is.
            if (mAnterogradeDurationSpinner.getValue() != null) {
                assessment.amnesiaAnterogradeDurationID = mAnterogradeDurationSpinner.getValue().getJsonId();
            }
        } else if (anterogradeButton.value().equals(TwoOptionQuestionLine.Option.NO)) {
            assessment.amnesiaAnterograde = ZERO;
        }

        if (retrogradeYes) {
            assessment.amnesiaRetrograde = ONE;
            if (mRetrogradeDurationSpinner.getValue() != null) {
                assessment.amnesiaRetrogradeDurationID = mRetrogradeDurationSpinner.getValue().getJsonId();
            }
        } else if (retrogradeButton.value().equals(TwoOptionQuestionLine.Option.NO)) {
            assessment.amnesiaRetrograde = ZERO;
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Starts true and each rule that fails clears it. For example, if both questions are
        // answered but anterograde is YES with no duration chosen, the result is false.
        isComplete = true;

        if (!anterogradeButton.completed()) {
            isComplete = false;
        }
        if (!retrogradeButton.completed()) {
            isComplete = false;
        }
        if (retrogradeButton.completed() && retrogradeButton.value().equals(TwoOptionQuestionLine.Option.YES) && !mRetrogradeDurationSpinner.completed()) {
            isComplete = false;
        }
        if (anterogradeButton.completed() && anterogradeButton.value().equals(TwoOptionQuestionLine.Option.YES) && !mAnterogradeDurationSpinner.completed()) {
            isComplete = false;
        }
        // Field logging happens only when every rule above passes.
        if (isComplete) { fieldLogging(TAG); }
    }

    @Override
    public SummaryValue getSummaryValue() {
        // An em dash fills any column with no value; the difference column always stays a dash.
        final String ND = AssessmentNewActivity1.EM_DASH;
        String baselineValue = ND;
        String completedValue = ND;
        String differenceValue = ND;

        Assessment baseline = getBaselineAssessment();
        if (baseline != null) {
            // The baseline shows a checkmark only when both amnesia flags were recorded; baseline
            // durations are not checked.
            if (baseline.amnesiaAnterograde != null && baseline.amnesiaRetrograde != null) {
                baselineValue = getString(R.string.generic_checkmark);
            } else {
                baselineValue = getString(R.string.generic_crossmark);
            }
        }

        // The completed column shows a checkmark only when complete; otherwise it keeps the dash.
        if (isComplete) {
            completedValue = getString(R.string.generic_checkmark);
        }

        return new SummaryValue(baselineValue, completedValue, differenceValue);
    }
}
