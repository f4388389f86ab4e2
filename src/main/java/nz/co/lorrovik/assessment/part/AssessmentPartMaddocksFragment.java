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
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * This fragment shows the Maddocks questions. Answers to these
 * questions are saved in the Assessment DTO.
 */

public class AssessmentPartMaddocksFragment extends AssessmentPart {

    // Reference variable to the host activity event listener
    private AssessmentPartListener assessmentPartListener;
    private String TAG = this.getClass().getSimpleName();

    /* Constants for the indexes of the Maddocks questions */
    private final int MADDOCKS_WHAT_VENUE = 0;
    private final int MADDOCKS_WHICH_HALF = 1;
    private final int MADDOCKS_WHO_SCORED_LAST = 2;
    private final int MADDOCKS_LAST_TEAM_PLAYED = 3;
    private final int MADDOCKS_LAST_GAME_WON = 4;

    /* Constants for answer to the Maddocks questions */
    private final int MADDOCKS_SCORE_YES = 1;
    private final int MADDOCKS_SCORE_NO = 0;

    private TwoOptionQuestionLine[] mOptions = new TwoOptionQuestionLine[5];
    private TextView tv_continue;

    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    public AssessmentPartMaddocksFragment() {

        // Empty constructor is needed as Android calls it when recreating the fragment.
    }

    /*=============================================
                Lifecycle callbacks
     ==============================================*/

    // This container Activity must implement this interface
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    /**
     * The system calls this when creating the layout for
     * the fragment. At the end, we must return the root of the layout.
     * Here we will inflate the views from XML and connect the listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.asx_part_maddocks_frag, container, false);
        initViews(rootView);
        addData();
        return rootView;
    }

    /**
     * This method is used to initialization and UI data of the widgets in
     * an asx_part_maddocks_frag UI layout
     * and connect the listener.
     */
    private void initViews(View view) {

        mOptions[MADDOCKS_WHAT_VENUE] = view.findViewById(R.id.maddocks_what_venue);
        mOptions[MADDOCKS_WHICH_HALF] = view.findViewById(R.id.maddocks_which_half);
        mOptions[MADDOCKS_WHO_SCORED_LAST] = view.findViewById(R.id.maddocks_who_scored_last);
        mOptions[MADDOCKS_LAST_TEAM_PLAYED] = view.findViewById(R.id.maddocks_what_team_played);
        mOptions[MADDOCKS_LAST_GAME_WON] = view.findViewById(R.id.maddocks_last_game_won);
        tv_continue = view.findViewById(R.id.tv_continue);
        // Labels are swapped only after every mOptions slot is filled, because
        // checkMaddocksQuestions reads slots 1, 2 and 4.
        checkMaddocksQuestions();
        // Listener has to be added before data is added because it show the
        // completion bar.
        for (TwoOptionQuestionLine qEOLine : mOptions) {
            // findViewById returns null for an id missing from the layout, which would fail here.
            qEOLine.setChangedListener(mOptionsUpdater);
        }

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked(1);
            }
        });
    }

    private void checkMaddocksQuestions() {
        if (getAssessment() != null) {
            if (AssessmentType.CRICKET_PSCA.equals(getAssessment().assessmentTypeID)
                    && ProtocolType.ENGLAND_CRICKET.getProtocolTypeId().equals(getAssessment().protocolId)) {
                // Only the labels of these three change; answers are stored in the same fields.
                mOptions[MADDOCKS_WHICH_HALF].setLabel(R.string.assessment_orientation_cricket_which_session);
                mOptions[MADDOCKS_WHO_SCORED_LAST].setLabel(R.string.assessment_orientation_cricket_who_is_bowling_or_batting);
                mOptions[MADDOCKS_LAST_GAME_WON].setLabel(R.string.assessment_orientation_cricket_what_score);
            }
        }
    }

    private void addData() {

        if (getAssessment() != null) {

            if (getAssessment().maddocksVenue != null) {
                // The int constant is autoboxed, so equals() compares Integer values; a null field
                // leaves the question unanswered.
                if (getAssessment().maddocksVenue.equals(MADDOCKS_SCORE_YES)) {
                    mOptions[MADDOCKS_WHAT_VENUE].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else {
                    mOptions[MADDOCKS_WHAT_VENUE].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            if (getAssessment().maddocksHalf != null) {
                if (getAssessment().maddocksHalf.equals(MADDOCKS_SCORE_YES)) {
                    mOptions[MADDOCKS_WHICH_HALF].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else {
                    mOptions[MADDOCKS_WHICH_HALF].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            if (getAssessment().maddocksLastScored != null) {
                if (getAssessment().maddocksLastScored.equals(MADDOCKS_SCORE_YES)) {
                    mOptions[MADDOCKS_WHO_SCORED_LAST].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else {
                    mOptions[MADDOCKS_WHO_SCORED_LAST].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            if (getAssessment().maddocksLastTeamPlayed != null) {
                if (getAssessment().maddocksLastTeamPlayed.equals(MADDOCKS_SCORE_YES)) {
                    mOptions[MADDOCKS_LAST_TEAM_PLAYED].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else {
                    mOptions[MADDOCKS_LAST_TEAM_PLAYED].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }

            if (getAssessment().maddocksLastGameWon != null) {
                if (getAssessment().maddocksLastGameWon.equals(MADDOCKS_SCORE_YES)) {
                    mOptions[MADDOCKS_LAST_GAME_WON].setYesNo(TwoOptionQuestionLine.Option.YES);
                } else {
                    mOptions[MADDOCKS_LAST_GAME_WON].setYesNo(TwoOptionQuestionLine.Option.NO);
                }
            }
        }
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Every field is overwritten with score(), including for questions that have not been
        // answered.
        assessment.maddocksVenue = mOptions[MADDOCKS_WHAT_VENUE].score();
        assessment.maddocksHalf = mOptions[MADDOCKS_WHICH_HALF].score();
        assessment.maddocksLastScored = mOptions[MADDOCKS_WHO_SCORED_LAST].score();
        assessment.maddocksLastTeamPlayed = mOptions[MADDOCKS_LAST_TEAM_PLAYED].score();
        assessment.maddocksLastGameWon = mOptions[MADDOCKS_LAST_GAME_WON].score();
    }


    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {

        // The completion status of this assessment Section is based on the completion of
        // all question lines that make up this Section.
        isComplete = mOptions[MADDOCKS_WHAT_VENUE].completed();
        isComplete &= mOptions[MADDOCKS_WHICH_HALF].completed();
        isComplete &= mOptions[MADDOCKS_WHO_SCORED_LAST].completed();
        isComplete &= mOptions[MADDOCKS_LAST_TEAM_PLAYED].completed();
        isComplete &= mOptions[MADDOCKS_LAST_GAME_WON].completed();

        if (isComplete) {

            fieldLogging(TAG);
        }
    }

    @Override
    public SummaryValue getSummaryValue() {
        // An em dash is shown for any value that cannot be computed.
        String baselineValue = AssessmentNewActivity1.EM_DASH;
        String currentValue = AssessmentNewActivity1.EM_DASH;
        String differenceValue = AssessmentNewActivity1.EM_DASH;
        Integer baselineTotal = null;
        Integer currentTotal = null;

        Assessment baselineAssessment = getBaselineAssessment();
        Assessment currentAssessment = getAssessment();

        // Baseline Total
        if (baselineAssessment != null) {
            // The baseline total adds venue, half, last scored, last team played and last game
            // won, and a null field counts as 0. For example, 1, 1, 0, 1 and 1 give "4".
            baselineTotal = 0;
            if (baselineAssessment.maddocksVenue != null)
                baselineTotal += baselineAssessment.maddocksVenue;
            if (baselineAssessment.maddocksHalf != null)
                baselineTotal += baselineAssessment.maddocksHalf;
            if (baselineAssessment.maddocksLastScored != null)
                baselineTotal += baselineAssessment.maddocksLastScored;
            if (baselineAssessment.maddocksLastTeamPlayed != null)
                baselineTotal += baselineAssessment.maddocksLastTeamPlayed;
            if (baselineAssessment.maddocksLastGameWon != null)
                baselineTotal += baselineAssessment.maddocksLastGameWon;
            baselineValue = String.valueOf(baselineTotal);
        }

        // Check that the section is complete and that the value is valid
        if (isComplete) {
            // Current Total
            if (currentAssessment != null) {
                // The current total is computed only when balanceTandemErrors is zero or more.
                if (currentAssessment.balanceTandemErrors >= 0) {
                    currentTotal = 0;
                    if (currentAssessment.maddocksVenue != null)
                        currentTotal += currentAssessment.maddocksVenue;
                    if (currentAssessment.maddocksHalf != null)
                        currentTotal += currentAssessment.maddocksHalf;
                    if (currentAssessment.maddocksLastScored != null)
                        currentTotal += currentAssessment.maddocksLastScored;
                    if (currentAssessment.maddocksLastTeamPlayed != null)
                        currentTotal += currentAssessment.maddocksLastTeamPlayed;
                    if (currentAssessment.maddocksLastGameWon != null)
                        currentTotal += currentAssessment.maddocksLastGameWon;
                    currentValue = String.valueOf(currentTotal);
                }
            }
            if (baselineTotal != null && currentTotal != null) {
                // The difference is baseline minus current, e.g. 4 - 3 gives "1"; it stays an em
                // dash unless both totals exist.
                differenceValue = String.valueOf(baselineTotal - currentTotal);
            }
        }
        return new SummaryValue(baselineValue, currentValue, differenceValue);
    }
}
