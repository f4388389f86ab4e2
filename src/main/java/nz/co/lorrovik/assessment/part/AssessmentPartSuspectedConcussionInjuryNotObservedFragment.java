/*
 * Presents a single-choice list of reasons why a suspected concussion injury was not observed,
 * built from the private enum at the bottom, and stores the chosen entry's string form in the
 * Assessment. Changing the selection runs updateCompletionBar, which marks the part complete once
 * a choice exists and then calls fieldLogging. The continue button advances one part directly,
 * without recomputing completion. getSummaryValue shows a checkmark only when the last selection
 * change left the part complete.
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
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartSuspectedConcussionInjuryNotObservedFragment extends AssessmentPart {

    private AssessmentPartListener assessmentPartListener;
    private RadioGroupFromEnum<SuspectedConcussionInjuryNotObservedEnum> suspectedConcussionInjuryNotObservedOptions;
    private TextView tv_continue;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Runs on each selection change, so isComplete tracks the radio group without waiting for
     * continue.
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
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            // Rethrown with the host context named so a wrongly hosted fragment is easy to spot.
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_sus_con_injury_not_observed_frag, container, false);

        initViews(view);
        // Continue advances one part whether or not a choice has been made.
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked(1);
            }
        });

        return view;
    }

    private void initViews(View view) {

        suspectedConcussionInjuryNotObservedOptions = (RadioGroupFromEnum<SuspectedConcussionInjuryNotObservedEnum>) view.findViewById(R.id.suspected_concussion_injury_not_observed_options);
        // The group's options are built from the enum class before the change listener is
        // attached.
        suspectedConcussionInjuryNotObservedOptions.createRadioButtons(SuspectedConcussionInjuryNotObservedEnum.class);
        suspectedConcussionInjuryNotObservedOptions.setChangedListener(mOptionsUpdater);
        tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        setUserInteraction(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Stores whatever getStringValue returns for the current selection; nothing here checks
        // that a choice was made first.
        assessment.suspectedConcussionInjuryNotObservedDetails = suspectedConcussionInjuryNotObservedOptions.getStringValue();
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump); // Pass back up to the listening activity
    }

    @Override
    public void updateCompletionBar() {
        // Starts true and is cleared when no choice exists, so fieldLogging runs only for a
        // completed selection.
        this.isComplete = true;
        if (!this.suspectedConcussionInjuryNotObservedOptions.completed()) {
            this.isComplete = false;
        }
        if (!this.isComplete) {
            return; // Reached if logic to check data is not complete yet
        }
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue(){
        String value1 = AssessmentNewActivity1.EM_DASH;
        String value2 = AssessmentNewActivity1.EM_DASH;
        String value3 = AssessmentNewActivity1.EM_DASH;

        // Only the middle of the three columns can change, to a checkmark.
        if(isComplete){
            value2 = getString(R.string.generic_checkmark);
        }
        return new SummaryValue(value1, value2, value3);
    }

    /**
     * Each constant pairs the string saved to JSON with a label resource, and toString returns
     * that JSON string. Renaming a constant therefore leaves saved data unchanged as long as its
     * first argument stays the same.
     */
    private enum SuspectedConcussionInjuryNotObservedEnum implements EnumWithResource {
        PLAYER_PRESENT_SYMPTOMS_AFTER_GAME("PLAYER_PRESENT_SYMPTOMS_AFTER_GAME", R.string.suspected_concussion_injury_not_observed_player_present_symptoms_after_game),
        PLAYER_PRESENT_SYMPTOMS_UP_TO_48HRS_AFTER_EVENT("PLAYER_PRESENT_SYMPTOMS_UP_TO_48HRS_AFTER_EVENT", R.string.suspected_concussion_injury_not_observed_player_present_symptoms_up_to_48hrs_after_event),
        OTHER("OTHER", R.string.suspected_concussion_injury_not_observed_other);

        final String mJsonVal;
        final int mResId;

        SuspectedConcussionInjuryNotObservedEnum(String jsonVal, int resId) {
            mJsonVal = jsonVal;
            mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }

        @Override
        public String toString() {
            return mJsonVal;
        }
    }
}
