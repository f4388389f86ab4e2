/*
 * Records who completed the video review and at what match minute. Typing in the minute field or
 * choosing a role re-runs updateCompletionBar, which sets the inherited isComplete flag once both
 * are given; choosing a role also hides the keyboard and clears focus from the minute field.
 * populateAssessmentData writes to the Assessment only when complete, and getSummaryValue shows a
 * checkmark in that case.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.Utils;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularEditText;

public class AssessmentPartPLVideoReviewClinicianFragment extends AssessmentPart {
    private final String TAG = getClass().getSimpleName();
    private AssessmentPartListener assessmentPartListener;

    private RegularEditText mMatchMinuteInput;
    private RadioGroupFromEnum<VideoReviewCompletedBy> mReviewCompletedBy;
    private TextView tv_continue;

    /**
     * Runs when a role is chosen; requireNonNull makes it fail at once if the fragment has no
     * activity, and clearing focus takes the caret off the minute field before completion is
     * re-checked.
     */
    private final Runnable mChangeListener = new Runnable() {
        @Override
        public void run() {
            Utils.hideKeyboard(Objects.requireNonNull(getActivity()));
            mMatchMinuteInput.clearFocus();
            updateCompletionBar();
        }
    };


    /**
     * The chosen constant's name is stored in plVideoReviewCompletedBy.
     */
    public enum VideoReviewCompletedBy implements EnumWithResource {

        MEDICAL_VIDEO_OPERATOR(R.string.premier_league_reasons_video_review_clinician_completing_medical_video_operator),
        MEDICAL_COORDINATOR(R.string.premier_league_reasons_video_review_clinician_completing_medical_coordinator),
        TEAM_DOCTOR(R.string.premier_league_reasons_video_review_clinician_completing_team_doctor);

        final int mResId;

        VideoReviewCompletedBy(int resId) {
            this.mResId = resId;
        }

        public int getResId() {
            return mResId;
        }
    }



    /**
     * Keeps the host as the listener used by continueClicked and rejects, with a
     * ClassCastException, any host that does not implement AssessmentPartListener.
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

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.asx_part_premier_league_video_review_clinician_frag, container, false);
        initViews(v);
        return v;
    }

    private void initViews(View v) {
        mMatchMinuteInput = v.findViewById(R.id.premier_league_reasons_video_review_clinician_match_minute_input);
        mMatchMinuteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCompletionBar();
            }
        });
        mReviewCompletedBy = v.findViewById(R.id.premier_league_video_review_clinician_completed_by);
        mReviewCompletedBy.createRadioButtons(VideoReviewCompletedBy.class).setChangedListener(mChangeListener);
        tv_continue = v.findViewById(R.id.tv_continue);
        clickListeners();
    }

    /**
     * Returns without writing anything until updateCompletionBar has marked the part complete, so
     * an unfinished part leaves the Assessment's video review fields as they were; the minute text
     * goes through Integer.valueOf, which throws NumberFormatException for text that is not a
     * whole number within int range.
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        if(!isComplete) return;

        if (!TextUtils.isEmpty(mMatchMinuteInput.getText()))
            assessment.plVideoReviewMatchMinute = Integer.valueOf(Objects.requireNonNull(mMatchMinuteInput.getText()).toString());

       VideoReviewCompletedBy videoReviewCompletedBy = mReviewCompletedBy.getSingleValue();
       if (videoReviewCompletedBy != null) assessment.plVideoReviewCompletedBy = videoReviewCompletedBy.toString();
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * The continue button advances by one part.
     */
    private void clickListeners() {
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueClicked(1);
            }
        });
    }

    /**
     * Needs both a non-empty minute and a chosen role, for example minute 58 with TEAM_DOCTOR
     * chosen; this method sets isComplete only to true and leaves it unchanged otherwise.
     */
    @Override
    public void updateCompletionBar() {
        if (TextUtils.isEmpty(mMatchMinuteInput.getText())) return;
        // Completion is checked when a role is chosen and whenever the minute text changes.
        if (!mReviewCompletedBy.completed()) return;
        isComplete = true;
        fieldLogging(TAG);
    }

    /**
     * Left and right stay em dashes; the middle becomes a checkmark once isComplete.
     */
    @Override
    public SummaryValue getSummaryValue() {
        String summaryLeft = AssessmentNewActivity1.EM_DASH;
        String summaryMid = AssessmentNewActivity1.EM_DASH;
        String summaryRight = AssessmentNewActivity1.EM_DASH;
        summaryMid = isComplete ? getString(R.string.generic_checkmark) : summaryMid;
        return new SummaryValue(summaryLeft, summaryMid, summaryRight);
    }
}
