/*
 * Tandem stance variant of the shared balance screen. It shows the tandem illustration and title,
 * takes the TANDEM index on each resume so the shared counter and labels use the tandem entries,
 * and keeps its own baseline reference for judging normality. It writes only balanceTandemErrors,
 * and builds a summary row of baseline, current and change from the stored assessments.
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

public class AssessmentPartBalanceStanceTandemFragment extends AssessmentPartBalanceStanceBaseFragment {

    private Assessment baselineAssessment;
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Layout inflation and view binding happen in the base, so the illustration and title
        // follow that call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Picasso.get().load(R.drawable.balance_stance_tandem).into(balance_stance_illustration);
        tv_current_q.setText(R.string.tandem_stance);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after the base onResume, then the labels are redrawn for the tandem slot.
        activeBalanceFragment = TANDEM;
        setErrorScoreTexts();
    }

    @Override
    public void setBaselineData(Assessment baselineAssessment) {
        super.setBaselineData(baselineAssessment);
        // A null baseline is kept, which makes isNormalResult use the fixed tandem limit.
        this.baselineAssessment = baselineAssessment;
    }

    @Override
    public boolean isNormalResult() {
        // With a baseline, a count above it is abnormal. Without a baseline, up to 3 errors counts
        // as normal.
        if (null != baselineAssessment) {
            // Only a count strictly above the baseline is abnormal. Example: baseline 1 with count
            // 2 is abnormal.
            if (numOfErrorsCount > baselineAssessment.balanceTandemErrors) {
                return false;
            }
        } else {
            if (numOfErrorsCount > NormativeReferenceLimits.balanceStanceTandem) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Writes the counter straight into the tandem field and expects a non-null assessment.
        assessment.balanceTandemErrors = numOfErrorsCount;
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

        // Any column without a usable value keeps its dash.
        String baselineValue = AssessmentNewActivity1.EM_DASH;
        String currentValue = AssessmentNewActivity1.EM_DASH;
        String changeValue = AssessmentNewActivity1.EM_DASH;

        Assessment baseline = getBaselineAssessment();
        Assessment current = getAssessment();

        if (baseline != null) {
            // A negative stored tandem count counts as not recorded.
            if (baseline.balanceTandemErrors >= 0) {
                baselineValue = String.valueOf(baseline.balanceTandemErrors);
            }
        }
        // Current and change are filled only after the timer has been started.
        if(isComplete) {
            if (current != null) {
                if (current.balanceTandemErrors >= 0)
                    currentValue = String.valueOf(current.balanceTandemErrors);
            }

            if (baseline != null && baseline.balanceTandemErrors >= 0) {
                if (current != null && current.balanceTandemErrors >= 0) {
                    // Baseline minus current. Example: baseline 3 and current 3 give "0".
                    changeValue = String.valueOf(baseline.balanceTandemErrors
                            - current.balanceTandemErrors);
                }
            }
        }

        return new SummaryValue(baselineValue, currentValue, changeValue);
    }
}
