/*
 * Shows two radio groups, one built from DiagnosisToDate and one from RTPProgress, and writes each
 * chosen constant's name into its own Assessment field. Both groups share one change Runnable, so
 * a change in either group re-checks completion. That check needs both groups to report
 * completed(). onAttach captures the host as AssessmentPartListener, and the continue button sends
 * it an increment of 1. Unlike its siblings, this part returns no SummaryValue.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartPLDiagnosisScreenFragment extends AssessmentPart {
    private final String TAG = getClass().getSimpleName();
    private TextView tv_continue;
    private AssessmentPartListener assessmentPartListener;
    private RadioGroupFromEnum<DiagnosisToDate> mDiagnosisToDate;
    private RadioGroupFromEnum<RTPProgress> mProgressToDate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast surfaces a host that lacks the listener interface as a ClassCastException
            // at attach time, before any continue click relies on it.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.asx_part_premier_league_diagnosis_scan_frag, container, false);
        mDiagnosisToDate = view.findViewById(R.id.premier_league_diagnosis_screen_diagnosis_to_date);
        // Each group gets the same mChangeListener, so completion is re-evaluated whichever group
        // changes.
        mDiagnosisToDate.createRadioButtons(DiagnosisToDate.class).setChangedListener(mChangeListener);

        mProgressToDate = view.findViewById(R.id.premier_league_diagnosis_screen_rtp_progress);
        mProgressToDate.createRadioButtons(RTPProgress.class).setChangedListener(mChangeListener);

        // initViews runs after the radio groups are wired, and clickListeners must follow it
        // because it dereferences tv_continue, which initViews assigns.
        initViews(view);
        clickListeners();
        return view;
    }

    private void initViews(View view) {
        tv_continue = view.findViewById(R.id.tv_continue);
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Each group is read on its own. When getSingleValue returns null, the matching Assessment
        // field is left as it was rather than cleared, so one group can be saved while the other
        // is still unanswered.
        DiagnosisToDate diagnosisValue = mDiagnosisToDate.getSingleValue();
        if (diagnosisValue != null) {
            // The enum's default toString stores the constant name, for example PLAYER_CONCUSSED.
            assessment.premierLeagueDiagnosisScreenDiagnosisToDate = diagnosisValue.toString();
        }
        RTPProgress progressValue = mProgressToDate.getSingleValue();
        if (progressValue != null) {
            assessment.premierLeagueDiagnosisScreenRtpProgress = progressValue.toString();
        }
    }

    private void clickListeners() {
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueClicked(1);
            }
        });
    }

    protected void continueClicked(Integer increment) {
        assessmentPartListener.onContinueClicked(increment);
    }

    /**
     * This is a single shared instance, assigned at construction, so it exists before onCreateView
     * hands it to both groups.
     */
    private final Runnable mChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    public void updateCompletionBar() {
        // isComplete is only ever set to true here, never back to false. Once both groups have
        // reported completed(), the flag stays true for this instance. fieldLogging runs on each
        // later change while both groups still report completed().
        if (mDiagnosisToDate.completed() && mProgressToDate.completed()) {
            isComplete = true;
            fieldLogging(TAG);
        }
    }

    public SummaryValue getSummaryValue() {
        return null;
    }

    /**
     * These are the first group's options. Their names are what populateAssessmentData saves, so
     * renaming a constant changes the stored value.
     */
    public enum DiagnosisToDate implements EnumWithResource {
        PLAYER_CONCUSSED(R.string.premier_league_diagnosis_screen_player_concussed),
        PLAYER_NOT_CONCUSSED(R.string.premier_league_diagnosis_screen_player_not_concussed),
        PLAYER_IS_RECOVERED(R.string.premier_league_diagnosis_screen_player_is_recovered);

        final int mResId;

        DiagnosisToDate(int resId) {
            mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }
    }

    /**
     * These are the second group's options. Their constant names are persisted just as
     * DiagnosisToDate's are, and each carries a label resource returned by getResId.
     */
    public enum RTPProgress implements EnumWithResource {
        PLAYER_ABLE_TO_PROGRESS_TO_NEXT_STAGE(R.string.premier_league_reasons_diagnosis_screen_rtp_progress_able_to_progress),
        PLAYER_UNABLE_TO_PROGRESS_TO_NEXT_STAGE(R.string.premier_league_reasons_diagnosis_screen_rtp_progress_unable_to_progess),
        PLAYER_TO_GO_TO_PREVIOUS_STAGE(R.string.premier_league_reasons_diagnosis_screen_rtp_progress_go_back_a_stage);

        final int mResId;

        RTPProgress(int resId) {
            mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }
    }
}
