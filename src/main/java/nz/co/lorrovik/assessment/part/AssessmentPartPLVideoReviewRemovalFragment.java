/*
 * Drives one step of an assessment form: a video review of a player's removal, asked as yes/no
 * question lines plus free-text fields. Every answer change runs updateCompletionBar, which
 * derives a review code from the six removal-reason lines and then shows or hides the red, amber
 * and green sections to match. The same pass decides whether the step is complete and sets the
 * inherited isComplete flag, which getSummaryValue reads. populateAssessmentData copies every
 * answer and text field into the Assessment, and the continue button forwards to the host's
 * AssessmentPartListener.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * Implements the AssessmentPart hooks for this step; the derived code in mVideoReviewCode is the
 * state shared between the visibility logic and the completion check.
 */
public class AssessmentPartPLVideoReviewRemovalFragment extends AssessmentPart {

    /**
     * Passed to fieldLogging only when updateCompletionBar finds the step complete.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Set in onAttach and used only by continueClicked, so it must not be null before the continue
     * button can be tapped.
     */
    private AssessmentPartListener assessmentPartListener;

    /**
     * Indices into mRemovalOptions. hintOnClickListener is called with literals 0 to 5 in this
     * same order, so renumbering these constants would pair lines with the wrong definition text.
     */
    private final int MOTOR_INCOORDINATION = 0;
    private final int NO_PROTECTIVE_ACTION = 1;
    private final int SEIZURE_OR_CONVULSION = 2;
    private final int TONIC_POSTURING = 3;
    private final int LYING_MOTIONLESS = 4;
    private final int DAZED = 5;
    /**
     * Sizes the removal array; getPlayerRemovalStatus and the red completion check both loop over
     * all of its slots.
     */
    private final int OPTIONS_SIZE = 6;
    /**
     * Elements stay null until initViews fills them, so any loop over the array must run after
     * onCreateView.
     */
    private final TwoOptionQuestionLine[] mRemovalOptions = new TwoOptionQuestionLine[OPTIONS_SIZE];
    private TwoOptionQuestionLine mCommunicatedAsCodeRed;
    private TextView videoReviewRemovalFindingsComment;
    private TextView reasonNotCommunicatedAsCodeRed;
    private ViewGroup reasonNotCommunicatedAsCodeRedGroup;

    private TwoOptionQuestionLine mIndicationsOfCodeAmberEvident;
    private TwoOptionQuestionLine mCommunicatedAsCodeAmber;
    private ViewGroup reasonNotCommunicatedAsCodeAmberGroup;

    private TextView reasonNotCommunicatedAsCodeAmber;

    private ViewGroup codeAmberSignsGroup;
    private TextView codeAmberSigns;

    private View codeAmberGroup;
    private View codeGreenGroup;

    private TwoOptionQuestionLine mDeemedToBeCodeGreen;

    private TwoOptionQuestionLine mVideoReviewConsensusReached;
    private TextView mVideoReviewConsensusNotReachedComment;
    private TextView videoReviewGeneralComment;
    private TextView tv_continue;

    /**
     * Derived review state. CODE_UNKOWN is both the starting value and the state after amber signs
     * are answered NO, while the green question is still open.
     */
    enum VideoReviewCode {
        CODE_RED,
        CODE_AMBER,
        CODE_GREEN_AFFIRMATIVE,
        CODE_GREEN_NEGATIVE,
        CODE_UNKOWN
    }

    /**
     * Summary of the six removal-reason lines: REMOVED if a YES is met first, NOT_REMOVED if all
     * are answered and none is YES, UNKNOWN otherwise.
     */
    enum PlayerRemovalStatus {
        REMOVED,
        NOT_REMOVED,
        UNKNOWN
    }

    /**
     * Kept between calls; every updateCompletionBar call whose removal status is not UNKNOWN
     * overwrites it first, so a stale green or amber value does not carry over.
     */
    private VideoReviewCode mVideoReviewCode = VideoReviewCode.CODE_UNKOWN;

    // Re-evaluates visibility and completion whenever an answer changes
    private final Runnable mChangeListener = () -> updateCompletionBar();

    /**
     * The host context must implement AssessmentPartListener; any other host fails fast at attach
     * time with a ClassCastException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement AssessmentPartListener");
        }
    }

    /**
     * Inflates without attaching to the container, then binds views before wiring listeners.
     * clickListeners dereferences the fields that initViews sets, so this order is required.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.asx_part_premier_league_video_review_removal_frag, container, false);
        initViews(view);
        clickListeners();
        return view;
    }

    /**
     * Binds every view by id. findViewById returns null for an id missing from the layout, and the
     * later listener setup would then throw a NullPointerException.
     */
    private void initViews(View view) {

        mRemovalOptions[MOTOR_INCOORDINATION] = (TwoOptionQuestionLine) view.findViewById(R.id.pl_vid_review_removal_que_1);
        mRemovalOptions[NO_PROTECTIVE_ACTION] = (TwoOptionQuestionLine) view.findViewById(R.id.pl_vid_review_removal_que_2);
        mRemovalOptions[SEIZURE_OR_CONVULSION] = (TwoOptionQuestionLine) view.findViewById(R.id.pl_vid_review_removal_que_3);
        mRemovalOptions[TONIC_POSTURING] = (TwoOptionQuestionLine) view.findViewById(R.id.pl_vid_review_removal_que_4);
        mRemovalOptions[LYING_MOTIONLESS] = (TwoOptionQuestionLine) view.findViewById(R.id.pl_vid_review_removal_que_5);
        mRemovalOptions[DAZED] = (TwoOptionQuestionLine) view.findViewById(R.id.pl_vid_review_removal_que_6);

        mCommunicatedAsCodeRed = (TwoOptionQuestionLine) view.findViewById(R.id.pl_vid_review_removal_communicated_as_code_red);
        reasonNotCommunicatedAsCodeRedGroup = (ViewGroup) view.findViewById(R.id.pl_group_reason_not_communicated_as_code_red);
        reasonNotCommunicatedAsCodeRed = (TextView) view.findViewById(R.id.tv_pl_reason_not_communicated_as_code_red);
        videoReviewRemovalFindingsComment = (TextView) view.findViewById(R.id.tv_premier_league_reasons_video_review_removal_code_red_findings);

        mIndicationsOfCodeAmberEvident = (TwoOptionQuestionLine) view.findViewById(R.id.pl_video_review_removal_code_amber_signs_evident);
        codeAmberSignsGroup = (ViewGroup) view.findViewById(R.id.pl_group_what_were_the_code_amber_signs);
        codeAmberSigns = (TextView) view.findViewById(R.id.tv_pl_what_were_the_code_amber_signs);
        mCommunicatedAsCodeAmber = (TwoOptionQuestionLine) view.findViewById(R.id.pl_vid_review_removal_communicated_as_code_amber);
        reasonNotCommunicatedAsCodeAmberGroup = (ViewGroup) view.findViewById(R.id.pl_reason_group_not_communicated_as_code_amber);
        reasonNotCommunicatedAsCodeAmber = (TextView) view.findViewById(R.id.tv_pl_reason_not_communicated_as_code_amber);

        mDeemedToBeCodeGreen = (TwoOptionQuestionLine) view.findViewById(R.id.pl_reasons_video_review_deemed_to_be_code_green);

        codeAmberGroup = view.findViewById(R.id.pl_code_amber_section);
        codeGreenGroup = view.findViewById(R.id.pl_code_green_section);

        mVideoReviewConsensusReached = (TwoOptionQuestionLine) view.findViewById(R.id.pl_reasons_video_review_removal_consensus);
        mVideoReviewConsensusNotReachedComment = (TextView) view.findViewById(R.id.pl_reasons_video_review_removal_consensus_not_reached);

        videoReviewGeneralComment = (TextView) view.findViewById(R.id.tv_pl_reasons_video_review_removal_general_comments);
        tv_continue = (TextView) view.findViewById(R.id.tv_continue);
    }

    /**
     * Shared toggle for one removal line. Tapping either the line or its info button flips the
     * hint between GONE and VISIBLE. The definition text is set each time the hint is shown.
     */
    private void hintOnClickListener(int removalOptionsIdx, int resId) {
        mRemovalOptions[removalOptionsIdx].setOnClickListener(view -> {
            if (mRemovalOptions[removalOptionsIdx].getHint().getVisibility() == View.VISIBLE) {
                mRemovalOptions[removalOptionsIdx].getHint().setVisibility(View.GONE);
            } else {
                mRemovalOptions[removalOptionsIdx].getHint().setVisibility(View.VISIBLE);
                ((RegularTextView) mRemovalOptions[removalOptionsIdx].getHint()).setText(resId);
            }
        });

        // Same toggle on the info button, so both controls act on one hint view and stay in step.
        mRemovalOptions[removalOptionsIdx].getInfoBtn().setOnClickListener(view -> {
            if (mRemovalOptions[removalOptionsIdx].getHint().getVisibility() == View.VISIBLE) {
                mRemovalOptions[removalOptionsIdx].getHint().setVisibility(View.GONE);
            } else {
                mRemovalOptions[removalOptionsIdx].getHint().setVisibility(View.VISIBLE);
                ((RegularTextView) mRemovalOptions[removalOptionsIdx].getHint()).setText(resId);
            }
        });
    }

    /**
     * Only the question lines are given mChangeListener here. Typing in a text field does not
     * re-run updateCompletionBar from this code; completion is rechecked on the next answer
     * change.
     */
    private void clickListeners() {

        // Every removal line reports changes and shows its info button. This loop needs initViews
        // to have filled the whole array.
        for (TwoOptionQuestionLine line : mRemovalOptions) {
            line.setChangedListener(mChangeListener);
            line.getInfoBtn().setVisibility(View.VISIBLE);
        }

        // The literal indices match the constant order MOTOR_INCOORDINATION through DAZED.
        hintOnClickListener(0, R.string.premier_league_reasons_video_review_removal_motor_incoordination_definition);
        hintOnClickListener(1, R.string.premier_league_reasons_video_review_removal_no_protective_action_definition);
        hintOnClickListener(2, R.string.premier_league_reasons_video_review_removal_seizure_or_convulsion_definition);
        hintOnClickListener(3, R.string.premier_league_reasons_video_review_removal_tonic_posturing_definition);
        hintOnClickListener(4, R.string.premier_league_reasons_video_review_removal_lying_motionless_definition);
        hintOnClickListener(5, R.string.premier_league_reasons_video_review_removal_dazed_definition);

        // The code red, amber-signs and code green lines below repeat the toggle from
        // hintOnClickListener inline, each with its own hint string.
        mCommunicatedAsCodeRed.setChangedListener(mChangeListener);
        mCommunicatedAsCodeRed.getInfoBtn().setVisibility(View.VISIBLE);
        mCommunicatedAsCodeRed.setOnClickListener(view -> {
            if (mCommunicatedAsCodeRed.getHint().getVisibility() == View.VISIBLE) {
                mCommunicatedAsCodeRed.getHint().setVisibility(View.GONE);
            } else {
                mCommunicatedAsCodeRed.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView) mCommunicatedAsCodeRed.getHint()).setText(R.string.premier_league_reasons_video_review_code_red_hint);
            }
        });

        mCommunicatedAsCodeRed.getInfoBtn().setOnClickListener(view -> {
            if (mCommunicatedAsCodeRed.getHint().getVisibility() == View.VISIBLE) {
                mCommunicatedAsCodeRed.getHint().setVisibility(View.GONE);
            } else {
                mCommunicatedAsCodeRed.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView) mCommunicatedAsCodeRed.getHint()).setText(R.string.premier_league_reasons_video_review_code_red_hint);
            }
        });

        mIndicationsOfCodeAmberEvident.setChangedListener(mChangeListener);
        mIndicationsOfCodeAmberEvident.getInfoBtn().setVisibility(View.VISIBLE);
        mIndicationsOfCodeAmberEvident.setOnClickListener(view -> {
            if (mIndicationsOfCodeAmberEvident.getHint().getVisibility() == View.VISIBLE) {
                mIndicationsOfCodeAmberEvident.getHint().setVisibility(View.GONE);
            } else {
                mIndicationsOfCodeAmberEvident.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView) mIndicationsOfCodeAmberEvident.getHint()).setText(R.string.premier_league_reasons_video_review_code_amber_hint);
            }
        });

        mIndicationsOfCodeAmberEvident.getInfoBtn().setOnClickListener(view -> {
            if (mIndicationsOfCodeAmberEvident.getHint().getVisibility() == View.VISIBLE) {
                mIndicationsOfCodeAmberEvident.getHint().setVisibility(View.GONE);
            } else {
                mIndicationsOfCodeAmberEvident.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView) mIndicationsOfCodeAmberEvident.getHint()).setText(R.string.premier_league_reasons_video_review_code_amber_hint);
            }
        });


        // This line only triggers re-evaluation; it has no info button or hint.
        mCommunicatedAsCodeAmber.setChangedListener(mChangeListener);

        mDeemedToBeCodeGreen.setChangedListener(mChangeListener);
        mDeemedToBeCodeGreen.getInfoBtn().setVisibility(View.VISIBLE);
        mDeemedToBeCodeGreen.setOnClickListener(view -> {
            if (mDeemedToBeCodeGreen.getHint().getVisibility() == View.VISIBLE) {
                mDeemedToBeCodeGreen.getHint().setVisibility(View.GONE);
            } else {
                mDeemedToBeCodeGreen.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView) mDeemedToBeCodeGreen.getHint()).setText(R.string.premier_league_reasons_video_review_code_green_hint);
            }
        });

        mDeemedToBeCodeGreen.getInfoBtn().setOnClickListener(view -> {
            if (mDeemedToBeCodeGreen.getHint().getVisibility() == View.VISIBLE) {
                mDeemedToBeCodeGreen.getHint().setVisibility(View.GONE);
            } else {
                mDeemedToBeCodeGreen.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView) mDeemedToBeCodeGreen.getHint()).setText(R.string.premier_league_reasons_video_review_code_green_hint);
            }
        });

        // Its answer controls whether the consensus-not-reached comment is shown.
        mVideoReviewConsensusReached.setChangedListener(mChangeListener);

        // Continue asks the host to move forward by one part.
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueClicked(1);
            }
        });

    }

    /**
     * Each yes/no line is stored as true only when its value is YES, so NO and unanswered both
     * become false. Text fields are copied as they stand, even when their group is hidden.
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        assessment.plVideoReviewRemovalReasonMotorIncoordination = mRemovalOptions[MOTOR_INCOORDINATION].value().equals(TwoOptionQuestionLine.Option.YES);
        assessment.plVideoReviewRemovalReasonNoProtectiveAction = mRemovalOptions[NO_PROTECTIVE_ACTION].value().equals(TwoOptionQuestionLine.Option.YES);
        assessment.plVideoReviewRemovalReasonSeizureOrConvulsion = mRemovalOptions[SEIZURE_OR_CONVULSION].value().equals(TwoOptionQuestionLine.Option.YES);
        assessment.plVideoReviewRemovalReasonTonicPosturing = mRemovalOptions[TONIC_POSTURING].value().equals(TwoOptionQuestionLine.Option.YES);
        assessment.plVideoReviewRemovalReasonLyingMotionless = mRemovalOptions[LYING_MOTIONLESS].value().equals(TwoOptionQuestionLine.Option.YES);
        assessment.plVideoReviewRemovalReasonDazed = mRemovalOptions[DAZED].value().equals(TwoOptionQuestionLine.Option.YES);
        assessment.plVideoReviewCommunicatedAsCodeRed = mCommunicatedAsCodeRed.value().equals(TwoOptionQuestionLine.Option.YES);
        assessment.plVideoReviewNotCommunicatedAsCodeRedComment = reasonNotCommunicatedAsCodeRed.getText().toString();
        assessment.plVideoReviewRemovalComment = videoReviewRemovalFindingsComment.getText().toString();
        assessment.plVideoReviewIndicationsOfCodeAmber = mIndicationsOfCodeAmberEvident.value().equals(TwoOptionQuestionLine.Option.YES);
        assessment.plVideoReviewCommunicatedAsCodeAmber = mCommunicatedAsCodeAmber.value().equals(TwoOptionQuestionLine.Option.YES);
        assessment.plVideoReviewNotCommunicatedAsCodeAmberComment = reasonNotCommunicatedAsCodeAmber.getText().toString();
        // Holds an empty string whenever updateCompletionBar has cleared codeAmberSigns, which
        // happens when amber signs are answered NO or left unanswered.
        assessment.plVideoReviewReasonsForCodeAmber = codeAmberSigns.getText().toString();
        assessment.plVideoReviewConfirmedAsCodeGreen = mDeemedToBeCodeGreen.value().equals(TwoOptionQuestionLine.Option.YES);
        assessment.plVideoReviewHeadInjuryCategoryConsensusReached = mVideoReviewConsensusReached.value().equals(TwoOptionQuestionLine.Option.YES);
        assessment.plVideoReviewHeadInjuryCategoryConsensusNotReachedComment = mVideoReviewConsensusNotReachedComment.getText().toString();
        assessment.plVideoReviewGeneralComment = videoReviewGeneralComment.getText().toString();
    }

    /**
     * Delegates navigation to the host; numberToJump is passed on unchanged.
     */
    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Scans the lines in order and stops at the first line that decides the result. For example,
     * answers [NO, YES, unanswered, ...] give REMOVED, while [NO, unanswered, YES, ...] give
     * UNKNOWN because the unanswered line comes first.
     */
    private PlayerRemovalStatus getPlayerRemovalStatus() {
        for (TwoOptionQuestionLine line : mRemovalOptions) {
            if (!line.completed())
                return PlayerRemovalStatus.UNKNOWN;
            if (line.value().equals(TwoOptionQuestionLine.Option.YES))
                return PlayerRemovalStatus.REMOVED;
        }
        return PlayerRemovalStatus.NOT_REMOVED;
    }

    /**
     * Runs on every answer change. It first derives mVideoReviewCode and sets visibility, then
     * checks the rules for that code and sets isComplete.
     */
    @Override
    public void updateCompletionBar() {
        switch (getPlayerRemovalStatus()) {
            case UNKNOWN:
                // While the removal status is undecided, this returns without changing any view or
                // isComplete, so the previous layout and completion state stay as they were.
                return;
            case REMOVED:
                mVideoReviewCode = VideoReviewCode.CODE_RED;
                codeAmberGroup.setVisibility(View.GONE);
                codeGreenGroup.setVisibility(View.GONE);
                mCommunicatedAsCodeRed.setVisibility(View.VISIBLE);

                // If the red line is still unanswered, neither branch runs and the reason group
                // keeps its earlier visibility.
                if (mCommunicatedAsCodeRed.value().equals(TwoOptionQuestionLine.Option.NO)) {
                    reasonNotCommunicatedAsCodeRedGroup.setVisibility(View.VISIBLE);
                } else if (mCommunicatedAsCodeRed.value().equals(TwoOptionQuestionLine.Option.YES)) {
                    reasonNotCommunicatedAsCodeRedGroup.setVisibility(View.GONE);
                }
                break;
            case NOT_REMOVED:
                // All six reasons are answered NO, so the flow continues into the amber block
                // below.
                mVideoReviewCode = VideoReviewCode.CODE_AMBER;
                break;
        }

        // Resets the amber section to its base state: red controls hidden and the
        // communicated-as-amber line hidden until signs are confirmed.
        if (mVideoReviewCode.equals(VideoReviewCode.CODE_AMBER)) {
            codeGreenGroup.setVisibility(View.GONE);
            mCommunicatedAsCodeRed.setVisibility(View.GONE);
            codeAmberGroup.setVisibility(View.VISIBLE);
            mCommunicatedAsCodeAmber.setVisibility(View.GONE);
            reasonNotCommunicatedAsCodeRedGroup.setVisibility(View.GONE);

            // No amber signs means the code falls back to CODE_UNKOWN so the green block below
            // runs. The signs text is cleared so populateAssessmentData stores an empty string.
            if (mIndicationsOfCodeAmberEvident.value().equals(TwoOptionQuestionLine.Option.NO)) {
                mCommunicatedAsCodeAmber.setVisibility(View.GONE);
                reasonNotCommunicatedAsCodeAmberGroup.setVisibility(View.GONE);
                mVideoReviewCode = VideoReviewCode.CODE_UNKOWN;
                codeAmberSignsGroup.setVisibility(View.GONE);
                codeAmberSigns.setText("");
            } else if (mIndicationsOfCodeAmberEvident.value().equals(TwoOptionQuestionLine.Option.YES)) {
                codeAmberSignsGroup.setVisibility(View.VISIBLE);
                mCommunicatedAsCodeAmber.setVisibility(View.VISIBLE);
                if (mCommunicatedAsCodeAmber.value().equals(TwoOptionQuestionLine.Option.NO)) {
                    reasonNotCommunicatedAsCodeAmberGroup.setVisibility(View.VISIBLE);
                } else if (mCommunicatedAsCodeAmber.value().equals(TwoOptionQuestionLine.Option.YES)) {
                    reasonNotCommunicatedAsCodeAmberGroup.setVisibility(View.GONE);
                }
            } else {
                codeAmberSignsGroup.setVisibility(View.GONE);
                reasonNotCommunicatedAsCodeAmberGroup.setVisibility(View.GONE);
                codeAmberSigns.setText("");
            }
        } else {
            // On the red path, the amber-only groups are hidden so a switch from amber to red
            // leaves none of them visible.
            reasonNotCommunicatedAsCodeAmberGroup.setVisibility(View.GONE);
            codeAmberSignsGroup.setVisibility(View.GONE);
        }

        // Reached after amber signs are answered NO. The green answer picks GREEN_NEGATIVE or
        // GREEN_AFFIRMATIVE. An unanswered line leaves CODE_UNKOWN, which the check below treats
        // as incomplete.
        if (mVideoReviewCode.equals(VideoReviewCode.CODE_UNKOWN)) {
            codeGreenGroup.setVisibility(View.VISIBLE);
            if (mDeemedToBeCodeGreen.value().equals(TwoOptionQuestionLine.Option.NO)) {
                mVideoReviewCode = VideoReviewCode.CODE_GREEN_NEGATIVE;
            } else if (mDeemedToBeCodeGreen.value().equals(TwoOptionQuestionLine.Option.YES)) {
                mVideoReviewCode = VideoReviewCode.CODE_GREEN_AFFIRMATIVE;
            }
        }

        // The comment shows only on an explicit NO; YES and unanswered both hide it.
        if (mVideoReviewConsensusReached.value().equals(TwoOptionQuestionLine.Option.NO)) {
            mVideoReviewConsensusNotReachedComment.setVisibility(View.VISIBLE);
        } else {
            mVideoReviewConsensusNotReachedComment.setVisibility(View.GONE);
        }

        // Cleared first so that each early return below leaves the step incomplete.
        isComplete = false;

        // Red needs all six lines answered, even though REMOVED can be returned with later lines
        // still open. It also needs the red line answered, and on NO a non-empty reason.
        if (mVideoReviewCode.equals(VideoReviewCode.CODE_RED)) {
            for (TwoOptionQuestionLine line : mRemovalOptions) {
                if (!line.completed()) {
                    return;
                }
            }

            if (!mCommunicatedAsCodeRed.completed() || (mCommunicatedAsCodeRed.value().equals(TwoOptionQuestionLine.Option.NO) && TextUtils.isEmpty(reasonNotCommunicatedAsCodeRed.getText()))) {
                return;
            }
        }

        // In this state the signs answer is not NO, because NO switches the code away from amber.
        // So it must be completed, the signs text must be filled, and when YES the communicated
        // line must be answered with a reason on NO.
        if (mVideoReviewCode.equals(VideoReviewCode.CODE_AMBER)) {
            if (!mIndicationsOfCodeAmberEvident.completed()) {
                return;
            }

            if (TextUtils.isEmpty(codeAmberSigns.getText())) {
                return;
            }

            if (mIndicationsOfCodeAmberEvident.value().equals(TwoOptionQuestionLine.Option.YES) && (!mCommunicatedAsCodeAmber.completed() || (mCommunicatedAsCodeAmber.value().equals(TwoOptionQuestionLine.Option.NO) && TextUtils.isEmpty(reasonNotCommunicatedAsCodeAmber.getText())))) {
                return;
            }
        }

        if ((mVideoReviewCode.equals(VideoReviewCode.CODE_GREEN_AFFIRMATIVE) || mVideoReviewCode.equals(VideoReviewCode.CODE_GREEN_NEGATIVE)) && !mDeemedToBeCodeGreen.completed() && mDeemedToBeCodeGreen.value().equals(TwoOptionQuestionLine.Option.NO)) {
            return;
        }

        // The green question is still unanswered, so the step stays incomplete.
        if (mVideoReviewCode.equals(VideoReviewCode.CODE_UNKOWN)) {
            return;
        }

        // All checks for the current code passed; the state is logged under TAG.
        isComplete = true;

        fieldLogging(TAG);
    }

    /**
     * All three lines default to an em dash; only the middle line changes, to a checkmark once
     * isComplete is true.
     */
    @Override
    public SummaryValue getSummaryValue() {
        String line1 = AssessmentNewActivity1.EM_DASH;
        String line2 = AssessmentNewActivity1.EM_DASH;
        String line3 = AssessmentNewActivity1.EM_DASH;
        if (isComplete) {
            line2 = getString(R.string.generic_checkmark);
        }
        return new SummaryValue(line1, line2, line3);
    }

}
