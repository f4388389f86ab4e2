/*
 * Shows the HIA1 criteria question as two tappable containers. Either tap marks the part complete
 * and logs it, then passes true or false to the activity's hia1Criteria1RemovePlayer, which takes
 * over from there. This part writes no assessment data, gives no summary value, and its continue
 * hook does nothing.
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

public class AssessmentPartHia1CriteriaFragment extends AssessmentPart {

    private String TAG = this.getClass().getSimpleName();

    private RelativeLayout container_yes_allow, no_container_yes_allow;


    /**
     * Both overrides only defer to the superclass.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.hia1_criteria_selection, container, false);

        initViews(view);
        clickListeners();

        return view;
    }

    private void clickListeners() {
        // The first container passes true and the second passes false.
        container_yes_allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextFragment(true);
            }
        });
        no_container_yes_allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextFragment(false);

            }
        });
    }

    /**
     * Completion is marked and logged before control goes to the activity. The cast requires the
     * host to be AssessmentNewActivity1.
     */
    private void loadNextFragment(Boolean yesAllow) {
        updateCompletionBar();
        ((AssessmentNewActivity1) getActivity()).hia1Criteria1RemovePlayer(yesAllow);
    }

    private void initViews(View view) {
        container_yes_allow = (RelativeLayout) view.findViewById(R.id.container_yes_allow);
        no_container_yes_allow = (RelativeLayout) view.findViewById(R.id.no_container_yes_allow);
    }

    /**
     * Sets complete with no checks; in the shown code it is reached only from a container tap,
     * which is itself the answer.
     */
    @Override
    public void updateCompletionBar() {
        isComplete = true;
        fieldLogging(TAG);
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }
}
