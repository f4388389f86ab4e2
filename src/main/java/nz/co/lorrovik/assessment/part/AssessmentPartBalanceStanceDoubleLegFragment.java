/*
 * Double-leg stance variant of the shared balance screen. It sets its own illustration and
 * question text, then marks itself as the DOUBLELEG stance on each resume, so the shared counter
 * and score labels use the double-leg entries. It keeps its own baseline reference to judge
 * whether the count is normal. It writes the counter into balanceDoubleLegErrors, and builds the
 * summary row from the stored baseline and current assessments.
 */
package nz.co.lorrovik.assessment.part;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;

public class AssessmentPartBalanceStanceDoubleLegFragment extends AssessmentPartBalanceStanceBaseFragment {

    private Assessment baselineAssessment;
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The base call inflates the layout and binds the views used on the next two lines, so it
        // must come first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Picasso.get().load(R.drawable.balance_stance_double_leg).into(balance_stance_illustration);
        tv_current_q.setText(R.string.assessment_balance_stance_double_leg);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assigned after super.onResume, so on the first resume the base skips its reset. The
        // labels are then refreshed for this stance.
        activeBalanceFragment = DOUBLELEG;
        setErrorScoreTexts();
    }

    @Override
    public void setBaselineData(Assessment baselineAssessment) {
        super.setBaselineData(baselineAssessment);
        // A null baseline is stored as well, which sends isNormalResult to the reference-limit
        // branch.
        this.baselineAssessment = baselineAssessment;
    }

    @Override
    public boolean isNormalResult() {
        // With a baseline, the result is abnormal when this count is above the baseline count.
        // Without one, any error at all is abnormal.
        if (null != baselineAssessment) {
            // Equality counts as normal. Example: baseline 2 with count 2 is normal, and count 3
            // is not.
            if (numOfErrorsCount > baselineAssessment.balanceDoubleLegErrors) {
                return false;
            }
        } else {
            if(numOfErrorsCount > NormativeReferenceLimits.balanceStanceDoubleLeg) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        if (null != assessment) {
            // Writes the live counter, not the score list, and skips a null assessment.
            assessment.balanceDoubleLegErrors = numOfErrorsCount;
        }
    }

    @Override
    public void updateCompletionBar() {
        isComplete = timerUsedAtLeastOnce;
        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    @Override
    public SummaryValue getSummaryValue() {

        // Each column shows a dash unless a usable value is found below.
        String baselineValue = AssessmentNewActivity1.EM_DASH;
        String currentValue = AssessmentNewActivity1.EM_DASH;
        String changeValue = AssessmentNewActivity1.EM_DASH;

        Assessment baseline = getBaselineAssessment();
        Assessment current = getAssessment();

        if (baseline != null) {
            // A negative stored count is treated as not recorded and leaves the dash.
            if (baseline.balanceDoubleLegErrors >= 0) {
                baselineValue = String.valueOf(baseline.balanceDoubleLegErrors);
            }
        }

        // Current and change appear only once the timer has been started. Before that only the
        // baseline column can be filled.
        if(isComplete) {
            if (current != null && current.balanceDoubleLegErrors >= 0) {
                currentValue = String.valueOf(current.balanceDoubleLegErrors);
            }

            if (baseline != null && baseline.balanceDoubleLegErrors >= 0) {
                if (current != null && current.balanceDoubleLegErrors >= 0) {
                    // Computed as baseline minus current, the opposite sign to the on-screen
                    // change label. Example: baseline 2 and current 5 give "-3".
                    changeValue = String.valueOf(baseline.balanceDoubleLegErrors
                            - current.balanceDoubleLegErrors);
                }
            }
        }
        return new SummaryValue(baselineValue, currentValue, changeValue);
    }
}
