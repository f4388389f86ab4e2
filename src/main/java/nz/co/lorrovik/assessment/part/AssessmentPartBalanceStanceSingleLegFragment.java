/*
 * Single-leg stance variant of the shared balance screen. It shows the single-leg illustration and
 * question, claims the SINGLELEG index on each resume so the shared counter edits that entry, and
 * keeps its own baseline reference for isNormalResult. Only balanceSingleLegErrors is written
 * back, and the summary row reads that field from the stored baseline and current assessments.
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

public class AssessmentPartBalanceStanceSingleLegFragment extends AssessmentPartBalanceStanceBaseFragment {

    private Assessment baselineAssessment;
    private String TAG = this.getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views exist only after the base inflates the layout, so the image and text are set
        // afterwards.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Picasso.get().load(R.drawable.balance_stance_single_leg).into(balance_stance_illustration);
        tv_current_q.setText(R.string.assessment_balance_stance_single_leg);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must follow super.onResume: the base does its reset only once an index is set. The
        // refresh here shows this stance's scores.
        activeBalanceFragment = SINGLELEG;
        setErrorScoreTexts();
    }

    @Override
    public void setBaselineData(Assessment baselineAssessment) {
        super.setBaselineData(baselineAssessment);
        // Kept even when null, in which case the fixed single-leg limit decides normality.
        this.baselineAssessment = baselineAssessment;
    }

    @Override
    public boolean isNormalResult() {
        // With a baseline, a count above it is abnormal. Without a baseline, up to 5 errors counts
        // as normal.
        if (null != baselineAssessment) {
            // Example: baseline 4 with count 4 is normal, and count 5 is abnormal.
            if (numOfErrorsCount > baselineAssessment.balanceSingleLegErrors) {
                return false;
            }
        } else {
            if (numOfErrorsCount > NormativeReferenceLimits.balanceStanceSingleLeg) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Copies the live counter into the single-leg field. Unlike the double-leg variant, there
        // is no null check, so a non-null assessment is required.
        assessment.balanceSingleLegErrors = numOfErrorsCount;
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

        // Dashes stand for missing values in the summary row.
        String baselineValue = AssessmentNewActivity1.EM_DASH;
        String currentValue = AssessmentNewActivity1.EM_DASH;
        String changeValue = AssessmentNewActivity1.EM_DASH;

        Assessment baseline = getBaselineAssessment();
        Assessment current = getAssessment();

        if (baseline != null) {
            // Negative baseline counts are shown as a dash.
            if (baseline.balanceSingleLegErrors >= 0) {
                baselineValue = String.valueOf(baseline.balanceSingleLegErrors);
            }
        }
        // Before the timer has been used, current and change stay as dashes.
        if(isComplete) {
            if (current != null) {
                if (current.balanceSingleLegErrors >= 0) {
                    currentValue = String.valueOf(current.balanceSingleLegErrors);
                }
            }

            if (baseline != null && baseline.balanceSingleLegErrors >= 0) {
                if (current != null && current.balanceSingleLegErrors >= 0) {
                    // Baseline minus current. Example: baseline 6 and current 3 give "3".
                    changeValue = String.valueOf(baseline.balanceSingleLegErrors
                            - current.balanceSingleLegErrors);
                }
            }
        }
        return new SummaryValue(baselineValue, currentValue, changeValue);
    }
}
