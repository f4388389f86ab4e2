/*
 * Shows a single yes/no question on tandem gait within an assessment, fills it from a stored
 * Assessment, writes the answer back, and builds a baseline/current/change summary row. onAttach
 * takes the host activity as the listener that handles continue taps. onCreateView inflates the
 * layout, then binds views, wires the bottom tap and preloads data, in that order. Each answer
 * change runs updateCompletionBar, which sets the inherited isComplete flag that getSummaryValue
 * later reads.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartBalanceTandemGaitFragment extends AssessmentPart {

    /**
     * Built from the runtime class's simple name and passed to fieldLogging once the part is
     * complete.
     */
    private String TAG = this.getClass().getSimpleName();
    private AssessmentPartListener assessmentPartListener;

    private RelativeLayout container_bottom;
    // constants for the arrays
    private final int OPTION_TANDEM_GAIT = 0;
    /**
     * One slot per question, indexed by OPTION_TANDEM_GAIT; initViews must fill it before any loop
     * or read, or those calls fail on a null element.
     */
    private TwoOptionQuestionLine[] mOptions = new TwoOptionQuestionLine[1];
    /**
     * Given to every question as its change listener, so completion is recomputed on each answer
     * change.
     */
    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails if the host does not implement AssessmentPartListener; the rethrown
            // exception names the context so the cause is clear.
            this.assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException castException) {
            // The hosting activity does not implement the listener
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }


    // Fragment View Creation
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate
                (R.layout.asx_part_balance_tandem_gait_frag,
                        container, false);
        // Must run first, because clickListeners and addData use the fields it assigns.
        initViews(view);
        clickListeners();
        addData();
        return view;
    }


    private void clickListeners() {
        container_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always asks the listener to move forward by one part.
                continueClicked(1);
            }
        });
    }


    /**
     * Private methods for views
     */
    private void initViews(View rootView) {

        mOptions[OPTION_TANDEM_GAIT] = (TwoOptionQuestionLine) rootView.findViewById(R.id.tandem_gait_question);
        container_bottom = (RelativeLayout) rootView.findViewById(R.id.container_bottom);

        for (TwoOptionQuestionLine option : mOptions) {
            option.setChangedListener(mOptionsUpdater);
        }
    }


    private void addData() {
        // A null stored result means unanswered, so the question is left in its default state.
        if (getAssessment() != null && getAssessment().balanceGaitSucceeded != null) {
            if (getAssessment().balanceGaitSucceeded) {
                mOptions[OPTION_TANDEM_GAIT].setYesNo(TwoOptionQuestionLine.Option.YES);
            } else {
                mOptions[OPTION_TANDEM_GAIT].setYesNo(TwoOptionQuestionLine.Option.NO);
            }
        }
    }

    /**
     * Fragment Lifecycle
     */

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // If the value is neither NO nor YES, the assessment field keeps whatever it held before.
        if (mOptions[OPTION_TANDEM_GAIT].value().equals(TwoOptionQuestionLine.Option.NO)) {
            assessment.balanceGaitSucceeded = false;
        }
        if (mOptions[OPTION_TANDEM_GAIT].value().equals(TwoOptionQuestionLine.Option.YES)) {
            assessment.balanceGaitSucceeded = true;
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Starts as complete and is cleared if the question is unanswered; fieldLogging runs only
        // when the part ends up complete.
        isComplete = true;

        if (!mOptions[OPTION_TANDEM_GAIT].completed()) {
            isComplete = false;
        }
        if (!isComplete) {
            return;
        } else {
            fieldLogging(TAG);
        }
    }

    @Override
    public SummaryValue getSummaryValue() {

        // Each column stays a dash unless the matching data below is present.
        String baselineValue = AssessmentNewActivity1.EM_DASH;
        String currentValue = AssessmentNewActivity1.EM_DASH;
        String changeValue = AssessmentNewActivity1.EM_DASH;

        Assessment previousAssessment = getBaselineAssessment();
        Assessment assessment = getAssessment();

        if (previousAssessment != null) {
            if (previousAssessment.balanceGaitSucceeded != null) {
                // The baseline column does not depend on whether this part is complete.
                baselineValue = previousAssessment.balanceGaitSucceeded ? getString(R.string.generic_checkmark) : getString(R.string.generic_crossmark);
            }
        }

        // The current and change columns are filled only after the question is answered.
        if (this.isComplete) {
            if (assessment != null) {
                if (assessment.balanceGaitSucceeded != null) {
                    currentValue = assessment.balanceGaitSucceeded ? getString(R.string.generic_checkmark) : getString(R.string.generic_crossmark);
                }
            }
        }

        if (this.isComplete) {
            if (previousAssessment != null && previousAssessment.balanceGaitSucceeded != null) {
                if (assessment != null && assessment.balanceGaitSucceeded != null) {
                    // A change mark appears only when the result flips: baseline true and current
                    // false gives a crossmark, false then true gives a checkmark, and an unchanged
                    // result keeps the dash.
                    if (previousAssessment.balanceGaitSucceeded && !assessment.balanceGaitSucceeded) {
                        changeValue = getString(R.string.generic_crossmark);
                    }
                    if (!previousAssessment.balanceGaitSucceeded && assessment.balanceGaitSucceeded) {
                        changeValue = getString(R.string.generic_checkmark);
                    }
                }
            }
        }
        return new SummaryValue(baselineValue, currentValue, changeValue);
    }
    
}
