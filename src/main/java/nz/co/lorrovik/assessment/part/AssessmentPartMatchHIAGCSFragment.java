/*
 * Collects a Glasgow Coma Scale rating through three spinners, for eye, verbal and motor response,
 * each filled from one of the nested enums whose constants carry a JSON id, a score and a label
 * resource. All three spinners share one change callback, which re-totals the scores of the
 * answered spinners into the current-score text and then recomputes completion, logging once all
 * three are answered. populateAssessmentData copies the JSON id of each selection into the
 * Assessment, and the continue button hands a jump of one part to the host activity. The host
 * reference is set in onAttach, so attachment must happen before continue is tapped.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.SpinnerFromEnum;

public class AssessmentPartMatchHIAGCSFragment extends AssessmentPart {
    private SpinnerFromEnum<EyeResponse> eyeResponseSpinner;

    private SpinnerFromEnum<VerbalResponse> verbalResponseSpinner;

    private SpinnerFromEnum<MotorResponse> motorResponseSpinner;

    /**
     * Shows the running total written by setCurrentScore.
     */
    private TextView tv_current;

    private TextView tv_continue;

    /**
     * The host activity, cast in onAttach; continueClicked forwards through it.
     */
    private AssessmentPartListener assessmentPartListener;

    /**
     * Tag passed to fieldLogging once all three responses are answered.
     */
    private String TAG = getClass().getSimpleName();

    /* Interface implementation ********************************************************************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A failed cast is rethrown with the host's description, so a host without the listener
        // fails at attach time rather than on the first continue tap.
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.asx_part_gcs_frag, container, false);
        initViews(v);
        addData();
        return v;
    }

    /* Initialisation ******************************************************************************/
    private void initViews(View v) {
        // createSpinner fills the widget from the enum's constants and returns the spinner kept
        // for reading scores and JSON ids. mOptionsUpdater is already non-null here because field
        // initialisers run at construction, before onCreateView.
        eyeResponseSpinner = ((SpinnerFromEnum<EyeResponse>) v.findViewById(R.id.gcs_eye_response_spinner))
                .createSpinner(EyeResponse.class, 0);
        eyeResponseSpinner.setChangedListener(mOptionsUpdater);

        verbalResponseSpinner = ((SpinnerFromEnum<VerbalResponse>) v.findViewById(R.id.gcs_verbal_response_spinner))
                .createSpinner(VerbalResponse.class, 0);
        verbalResponseSpinner.setChangedListener(mOptionsUpdater);

        motorResponseSpinner = ((SpinnerFromEnum<MotorResponse>) v.findViewById(R.id.gcs_motor_response_spinner))
                .createSpinner(MotorResponse.class, 0);
        motorResponseSpinner.setChangedListener(mOptionsUpdater);

        tv_current = (TextView) v.findViewById(R.id.tv_current);
        tv_continue = (TextView) v.findViewById(R.id.tv_save);
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the host to advance by one part.
                continueClicked(1);
            }
        });

    }

    private void addData() {

    }

    /**
     * A callback that collects all Field Changed events from the children in order to
     * update the Glasgow Coma Scale score and completion state.
     */
    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            // The total is refreshed before completion so the displayed score is current whichever
            // spinner changed; neither step uses the other's result.
            setCurrentScore();
            updateCompletionBar();
        }
    };

    private void setCurrentScore() {
        // Unanswered spinners add nothing, so the total is partial until all three are set: with
        // only motor NO_RESPONSE chosen it is 1, and with TO_SPEECH, CONFUSED and OBEYS_COMMANDS
        // it is 3 + 4 + 6 = 13. A full answer lands between 3 and 15.
        int currentScore = 0;

        // The null checks let the total be computed even while a spinner field is still
        // unassigned.
        if (eyeResponseSpinner != null && eyeResponseSpinner.completed()) {
            currentScore += eyeResponseSpinner.getValue().getScore();
        }
        if (verbalResponseSpinner != null && verbalResponseSpinner.completed()) {
            currentScore += verbalResponseSpinner.getValue().getScore();
        }
        if (motorResponseSpinner != null && motorResponseSpinner.completed()) {
            currentScore += motorResponseSpinner.getValue().getScore();
        }
        // The string resource serves as a format pattern with the integer total as its only
        // argument; getString needs the fragment to be attached.
        String formattedCurrentScore = String.format(getString(R.string.current_score_dynamic), currentScore);
        tv_current.setText(formattedCurrentScore);
    }

    /* Business Logic ******************************************************************************/
    @Override
    public void populateAssessmentData(Assessment assessment) {

        // Each selection is stored by its JSON id, not its score, so eye SPONTANEOUSLY is written
        // as 1 though it scores 4.
        assessment.gcsEyeResponse = eyeResponseSpinner.getValue().getJsonId();

        assessment.gcsVerbalResponse = verbalResponseSpinner.getValue().getJsonId();

        assessment.gcsMotorResponse = motorResponseSpinner.getValue().getJsonId();
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // True only when every spinner is answered; getSummaryValue reads this flag.
        isComplete =
                eyeResponseSpinner.completed()
                        && verbalResponseSpinner.completed()
                        && motorResponseSpinner.completed();

        // Logging happens only for a complete answer, not on every change.
        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    @Override
    public SummaryValue getSummaryValue() {
        String summaryValueEventDescription;
        String summaryValueScoreDescription;
        String summaryValueActionDescription;
        summaryValueEventDescription = AssessmentNewActivity1.EM_DASH;
        // Only the score column varies, showing a checkmark once isComplete is set; the event and
        // action columns show an em dash.
        summaryValueScoreDescription = (isComplete ? getString(R.string.generic_checkmark) : AssessmentNewActivity1.EM_DASH);
        summaryValueActionDescription = AssessmentNewActivity1.EM_DASH;
        return new SummaryValue(summaryValueEventDescription,
                summaryValueScoreDescription,
                summaryValueActionDescription);
    }

    /* Implementation-specific classes *************************************************************/
    @InputHint(R.string.gcs_eye_response_hint)
    public enum EyeResponse implements EnumWithResource {
        /**
         * Constructor arguments are jsonId, score, resId in that order, so SPONTANEOUSLY has JSON
         * id 1 and score 4; for each eye constant jsonId + score is 5.
         */
        SPONTANEOUSLY(1, 4, R.string.gcs_eye_response_spontaneously),
        TO_SPEECH(2, 3, R.string.gcs_eye_response_to_speech),
        TO_PAIN(3, 2, R.string.gcs_eye_response_to_pain),
        NO_RESPONSE(4, 1, R.string.gcs_eye_response_no_response);
        private int resId;
        private int jsonId;
        private int score;

        /**
         * Parameters arrive in a different order from the field declarations, but assignment is by
         * name, so the order of these lines doesn't matter.
         */
        EyeResponse(int jsonId, int score, int resId) {
            this.resId = resId;
            this.jsonId = jsonId;
            this.score = score;
        }

        @Override
        public int getResId() {
            return resId;
        }

        public int getJsonId() {
            return jsonId;
        }

        public int getScore() {
            return score;
        }

    }

    /**
     * Attaches the verbal hint string resource to this enum type, as the other two enums do with
     * their own hints.
     */
    @InputHint(R.string.gcs_verbal_response_hint)
    public enum VerbalResponse implements EnumWithResource {
        /**
         * Scores run from 5 down to 1 as JSON ids run from 1 up to 5.
         */
        ORIENTED_TO_TIME_PLACE_AND_PERSON(1, 5, R.string.gcs_verbal_response_oriented_to_time_place_and_person),
        CONFUSED(2, 4, R.string.gcs_verbal_response_confused),
        INAPPROPRIATE_WORDS(3, 3, R.string.gcs_verbal_response_inappropriate_words),
        INCOMPREHENSIBLE_SOUNDS(4, 2, R.string.gcs_verbal_response_incomprehensible_sounds),
        NO_RESPONSE(5, 1, R.string.gcs_verbal_response_no_response);

        private int resId;
        private int jsonId;
        private int score;

        VerbalResponse(int jsonId, int score, int resId) {
            this.jsonId = jsonId;
            this.resId = resId;
            this.score = score;
        }

        @Override
        public int getResId() {
            return resId;
        }

        public int getJsonId() {
            return jsonId;
        }

        public int getScore() {
            return score;
        }
    }

    @InputHint(R.string.gcs_motor_response_hint)
    public enum MotorResponse implements EnumWithResource {
        /**
         * Motor has the widest range, scores 6 down to 1 against JSON ids 1 up to 6, so it can
         * contribute up to 6 of the total.
         */
        OBEYS_COMMANDS(1, 6, R.string.gcs_motor_response_obeys_commands),
        MOVES_TO_LOCALISED_PAIN(2, 5, R.string.gcs_motor_response_moves_to_localised_pain),
        FLEXION_WITHDRAWAL_FROM_PAIN(3, 4, R.string.gcs_motor_response_flexion_withdrawal_from_pain),
        ABNORMAL_FLEXION_DECORTICATE(4, 3, R.string.gcs_motor_response_abnormal_flexion_decorticate),
        ABNORMAL_EXTENSION_DECEREBRATE(5, 2, R.string.gcs_motor_response_abnormal_extension_decerebrate),
        NO_RESPONSE(6, 1, R.string.gcs_motor_response_no_response);


        private int resId;
        private int jsonId;
        private int score;

        MotorResponse(int jsonId, int score, int resId) {
            this.jsonId = jsonId;
            this.resId = resId;
            this.score = score;
        }

        @Override
        public int getResId() {
            return resId;
        }

        public int getJsonId() {
            return jsonId;
        }

        public int getScore() {
            return score;
        }
    }
}
