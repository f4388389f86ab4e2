package nz.co.lorrovik.assessment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;
import java.lang.ref.WeakReference;
import java.util.List;
import nz.co.lorrovik.ModalProgressView;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.part.AssessmentPart;
import nz.co.lorrovik.assessment.part.AssessmentPartPLDiagnosisScreenFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartStructuralHeadOrNeckInjuryFragment;
import nz.co.lorrovik.dashboard.activity.ViewModelShared;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.task.SubmitAssessmentToServerTask;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ClearedToRtpResult;
import nz.co.lorrovik.hitiq.helpers.AssessmentPartActions;
import nz.co.lorrovik.hitiq.view.scat6.AssessmentPartClinicalNotesView;
import nz.co.lorrovik.interfaces.AssessmentPartListener;

public class AssessmentNewActivity1 extends FragmentActivity implements AssessmentPartListener, AssessmentPartActions {
    private ViewPager2 mAsxPartsViewPager;
    private AsxPartPagerAdapter mAsxPartsAdapter;
    private AssessmentViewModel mAssessmentViewModel;
    private String mPlayerName;

    /**
     * The assessment being filled in
     */
    protected Assessment mAssessment;

    private Assessment previousAssessment;
    private Assessment baselineAssessment;

    /**
     * Type of the assessment
     */
    protected AssessmentType mAssessmentType;

    /**
     * Protocol being assessed
     */
    protected ProtocolType mProtocolType;

    /**
     * Static fields outlive a single activity instance; the activity itself is held only through
     * WeakReference, and callers must handle get() returning null.
     */
    private static SubmitAssessmentTask mSubmitAssessmentToServerTask;
    /**
     * Set on each save just before the submit task or dev progress view is built; both read it
     * instead of taking the activity directly.
     */
    private static WeakReference<Activity> mContextRef;

    Runnable postAssessmentSavedRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(
                    getApplicationContext(),
                    getString(R.string.assessment_submit_success),
                    Toast.LENGTH_LONG
            ).show();
        }
    };

    Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    };

    private Boolean mSaveButtonEnabled = false;

    private enum DIRECTION {
        NEXT,
        PREV,
        NRL_CONTINUE_AFTER_JUMP,
        NRL_CONTINUE_NO_JUMP,
        EPL_EARLY_EXIT_FROM_FIT_FOR_GRTP,
    }

    private boolean showTimeElapsedDialog = true;

    @Override
    public void onContinueClicked(Integer numberToJump) {
        // getCurrentItem() is used as an index before the position < 0 check further down, so that
        // check does not guard this lookup.
        int position = mAsxPartsViewPager.getCurrentItem();
        AssessmentPart currentPart = mAsxPartsAdapter.getItem(position);

        // The clinical notes part decides whether saving is allowed; it skips the completion check
        // that other parts must pass.
        if (currentPart instanceof AssessmentPartClinicalNotesView) {
            enableSubmitButtonNewGen();
        } else {
            // A disabled part is never blocking, so the user may continue past it without
            // answering its questions.
            if (position < 0 || !currentPart.isEnabled()) {
                // No current fragment, or it is disabled
            } else {
                currentPart.updateCompletionBar();
                // updateCompletionBar() is called first so isComplete reflects the latest answers
                // before it is tested.
                if (!currentPart.isComplete) {
                    // Fragment & sub-fragments are enabled but not completed
                    Toast.makeText(
                            getApplicationContext(),
                            "Please answer all questions.",
                            Toast.LENGTH_SHORT
                    ).show();

                    return;
                }
            }
        }

        // This part moves forward without applying numberToJump; every other part is passed to
        // NEXT with the jump count.
        if (currentPart instanceof AssessmentPartStructuralHeadOrNeckInjuryFragment) {
            // Continue without jumping
            showOrHideFragment(DIRECTION.NRL_CONTINUE_NO_JUMP, numberToJump);
        } else {
            // Goes to the next part
            showOrHideFragment(DIRECTION.NEXT, numberToJump);
        }

        // check & handle early-exit of AM assessment as it's a slightly different flow
        if (mProtocolType != null &&
                mProtocolType.equals(ProtocolType.PL_PROTOCOL) &&
                mAssessmentType.equals(AssessmentType.AM_FIT_FOR_GRTP)) {

            showOrHideFragment(DIRECTION.EPL_EARLY_EXIT_FROM_FIT_FOR_GRTP, numberToJump);
            return;
        }

        // Only set by enableSubmitButton or enableSubmitButtonNewGen; while false, continuing just
        // changes page and nothing is saved or scored.
        if (mSaveButtonEnabled) {
            // The previous and baseline assessments are fetched before the submit task starts, so
            // the dialog comparisons further down use data from before this save.
            if (ProtocolType.CSX.getProtocolTypeId().equals(mAssessment.protocolId)) {
                if (AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS.equals(mAssessment.assessmentTypeID)) {
                    previousAssessment = ServerAggregator.get().getMostRecentAssessmentOfType(
                            mAssessment.playerID,
                            AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS);
                }
                else if (AssessmentType.RFU_SYMPTOM_ASSESSMENT.equals(mAssessment.assessmentTypeID)) {
                    // Get the baseline SCAT for the same player as well as the previous symptom assessment
                    baselineAssessment = ServerAggregator.get().getMostRecentAssessmentOfType(
                            mAssessment.playerID,
                            AssessmentType.SCAT5_BASELINE);

                    previousAssessment = ServerAggregator.get().getMostRecentAssessmentOfType(
                            mAssessment.playerID,
                            AssessmentType.RFU_SYMPTOM_ASSESSMENT);
                } else if (AssessmentType.RS2_CHILD_INJURY_SYMPTOMS.equals(mAssessment.assessmentTypeID)) {
                    previousAssessment = ServerAggregator.get().getMostRecentAssessmentOfType(
                            mAssessment.playerID,
                            AssessmentType.RS2_CHILD_INJURY_SYMPTOMS
                    );
                }
            }
            // The reference is static and is overwritten on every save, so it always points at the
            // most recent activity to submit.
            mContextRef = new WeakReference<Activity>(this);
            // A blank examiner, empty or null, is filled with the signed-in user's full name
            // before the assessment is submitted.
            if (TextUtils.isEmpty((mAssessment.examiner))) {
                mAssessment.examiner = ServerAggregator.get().getAuthDetails().getUserFullName();
            }

            // DEV assessments are saved only when the developer preference is on; otherwise the
            // same progress and finish delay is mimicked without any server call.
            if (mAssessment.assessmentTypeID.equals(AssessmentType.DEV)) {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
                boolean prefSaveDev = sharedPrefs.getBoolean(getString(R.string.key_asx_save_dev), false);

                if (prefSaveDev) {
                    mSubmitAssessmentToServerTask = new SubmitAssessmentTask(
                            this,
                            mAssessment,
                            postAssessmentSavedRunnable,
                            finishRunnable);

                    mSubmitAssessmentToServerTask.execute(mAssessmentViewModel.getPlayerId().getValue());
                }
                else {
                    // DEV assessments are not saved
                    final ModalProgressView progressView = new ModalProgressView(mContextRef);

                    progressView.show(mContextRef.get());

                    Handler handler_dev = new Handler();
                    handler_dev.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressView.hide(mContextRef.get());

                            finishRunnable.run();
                        }
                    }, 500);
                }
            } else {
                mSubmitAssessmentToServerTask = new SubmitAssessmentTask(
                        this,
                        mAssessment,
                        postAssessmentSavedRunnable,
                        finishRunnable);

                mSubmitAssessmentToServerTask.execute(mAssessmentViewModel.getPlayerId().getValue());
            }

            if (ProtocolType.CSX.getProtocolTypeId().equals(mAssessment.protocolId)) {
                // A null player name is replaced by an empty string so String.format never prints
                // "null" in the dialogs.
                String userName = (null != mPlayerName) ? mPlayerName : "";

                if (null != mAssessment) {
                    Integer cbaSympScore = getSympScore(mAssessment);

                    if (AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS.equals(mAssessment.assessmentTypeID)) {
                        // Compare with the previous assessment from the current event
                        if (previousAssessment != null && previousAssessment.eventId.equals(mAssessment.eventId)) {
                            Integer previousSempScore = getSympScore(previousAssessment);

                            if (cbaSympScore != null && previousSempScore != null) {
                                // Worse than last time shows the worsening text. Equal or lower
                                // but still above zero shows the same-level text. Zero shows back
                                // to zero. For example, 4 against 6 gives same-level, and 0
                                // against 6 gives back to zero.
                                if (cbaSympScore > previousSempScore) {
                                    showDialog(null, String.format(getResources().getString(R.string.day_of_injury_symp_worsening_content), userName));
                                }
                                else if (cbaSympScore > 0 && cbaSympScore <= previousSempScore) {
                                    showDialog(null, String.format(getResources().getString(R.string.symp_same_level_content), userName, userName));
                                } else if (cbaSympScore == 0) {
                                    showDialog(null, String.format(getResources().getString(R.string.day_of_injury_symp_back_to_zero_content), userName));
                                }
                            }
                        } else {
                            // No previous assessment from this event
                            if (cbaSympScore != null) {
                                if (cbaSympScore > 0) {
                                    showDialog(null, String.format(getResources().getString(R.string.initial_day_of_injury_has_symp_content), userName));
                                } else {
                                    showDialog(null, String.format(getResources().getString(R.string.initial_day_of_injury_no_symp_content), userName, userName));
                                }
                            }
                        }
                    } else if (AssessmentType.RFU_SYMPTOM_ASSESSMENT.equals(mAssessment.assessmentTypeID)) {
                        // Baseline symptom score, 0 when there is no baseline
                        Integer symptomScoreOfBaseline = getSympScore(baselineAssessment) != null ? getSympScore(baselineAssessment) : 0;

                        if (previousAssessment != null && previousAssessment.eventId.equals(mAssessment.eventId)) {
                            Integer previousSempScore = getSympScore(previousAssessment);

                            // Unlike the other branches, these scores are unboxed without a null
                            // check, so a null score throws here. With baseline 2 and previous 5:
                            // a score of 7 is worsening, 5 is same, 3 is improved, and 2 or lower
                            // falls to the final branch.
                            if (cbaSympScore > previousSempScore &&
                                    cbaSympScore > symptomScoreOfBaseline) {
                                showDialog(null, String.format(getResources().getString(R.string.symp_worsening_content), userName));
                            } else if (cbaSympScore.equals(previousSempScore) &&
                                    cbaSympScore > symptomScoreOfBaseline) {
                                showDialog(null, String.format(getResources().getString(R.string.symp_same_level_content), userName, userName));
                            } else if (cbaSympScore < previousSempScore &&
                                    cbaSympScore > symptomScoreOfBaseline) {
                                showDialog(null, String.format(getResources().getString(R.string.symp_improved_but_still_have_content), userName));
                            } else {
                                // Score is at or below the baseline
                                showDialog(null, String.format(getResources().getString(R.string.symp_at_bl_or_zero_content), userName));
                            }
                        }
                    }
                    else if (AssessmentType.RS2_CHILD_INJURY_SYMPTOMS.equals(mAssessment.assessmentTypeID)) {
                        // Compare with the previous assessment from the current event
                        if (previousAssessment != null && previousAssessment.eventId.equals(mAssessment.eventId)) {
                            Integer previousSempScore = getSympScore(previousAssessment);

                            if (cbaSympScore != null && previousSempScore != null) {
                                // Only worsening and equal scores show a dialog; a lower score
                                // shows nothing.
                                if (cbaSympScore > previousSempScore) {
                                    showDialog(null, String.format(getResources().getString(R.string.parent_report_symp_worsening_content), userName, userName));
                                }
                                else if (cbaSympScore.equals(previousSempScore)) {
                                    showDialog(null, String.format(getResources().getString(R.string.parent_report_symp_same_level_content), userName, userName));
                                }
                            }
                        } else {
                            if (cbaSympScore != null) {
                                if (cbaSympScore > 0) {
                                    showDialog(null, String.format(getResources().getString(R.string.parent_report_has_symp_content), userName, userName));
                                } else {
                                    showDialog(null, String.format(getResources().getString(R.string.parent_report_no_symp_content), userName));
                                }
                            }
                        }
                    }
                }
            }

            // These types prompt a jump to a full SCAT after saving, and they are the same types
            // that the submit task leaves open.
            if (mAssessment.assessmentTypeID.equals(AssessmentType.AFL_MATCH_HIAF)
                ||
                mAssessment.assessmentTypeID.equals(AssessmentType.PL_INJURY_SCAT)) {
                showJumpToFullScatDialog(mAssessment);
            }

            if (mAssessment.assessmentTypeID.equals(AssessmentType.PL_FOLLOW_UP_SCAT)) {
                if (mAssessment.premierLeagueDiagnosisScreenDiagnosisToDate != null) {
                    String caseStatus = mAssessment.premierLeagueDiagnosisScreenDiagnosisToDate;

                    // Either diagnosis closes the case, dated at the assessment time.
                    if (caseStatus.equals(AssessmentPartPLDiagnosisScreenFragment.DiagnosisToDate.PLAYER_NOT_CONCUSSED.name()) ||
                        caseStatus.equals(AssessmentPartPLDiagnosisScreenFragment.DiagnosisToDate.PLAYER_IS_RECOVERED.name())) {

                        ViewModelShared.closeCase(
                            mAssessment.assessmentDateTime,
                            ClearedToRtpResult.RTP_COMPLETED_AND_CASE_CLOSED,
                            mAssessment.playerID,
                            mAssessment.teamID);
                    }
                }

                if (mAssessment.premierLeagueDiagnosisScreenRtpProgress != null) {
                    String rtpResult = mAssessment.premierLeagueDiagnosisScreenRtpProgress;

                    // Only these two RTP results change the stage; any other value leaves it as it
                    // is.
                    if (rtpResult.equals(AssessmentPartPLDiagnosisScreenFragment.RTPProgress.PLAYER_ABLE_TO_PROGRESS_TO_NEXT_STAGE.name())) {
                        ViewModelShared.setPersonRtpStage(
                            ProtocolType.PL_PROTOCOL,
                            mAssessment.teamID,
                            mAssessment.playerID,
                            ViewModelShared.RtpStageDelta.INCREMENT);
                    } else if (rtpResult.equals(AssessmentPartPLDiagnosisScreenFragment.RTPProgress.PLAYER_TO_GO_TO_PREVIOUS_STAGE.name())) {
                        ViewModelShared.setPersonRtpStage(
                            ProtocolType.PL_PROTOCOL,
                            mAssessment.teamID,
                            mAssessment.playerID,
                            ViewModelShared.RtpStageDelta.DECREMENT);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When a summary fragment is present it takes the back press; otherwise the pager moves
        // back one part.
        if (!fragmentsOnBackPressed()) {
            showOrHideFragment(DIRECTION.PREV, 1);
        }
    }

    private boolean fragmentsOnBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment frag : fragments) {
            if (frag instanceof SummaryFragment) {
                ((SummaryFragment) frag).onBackPressed();
                return true;
            }
        }

        return false;
    }

    public void enableSubmitButton() {
        // Any enabled and incomplete part blocks saving; disabled parts are ignored. With an empty
        // list, saving is allowed.
        for (AssessmentPart part : mAsxPartsAdapter.getFragmentList()) {
            if (part.isEnabled() && !part.isComplete) {
                mSaveButtonEnabled = false;
                return;
            }
        }

        mSaveButtonEnabled = true;
    }

    public void enableSubmitButtonNewGen() {
        // This assumes the clinical notes part is last; with no parts, position is -1.
        int position = mAsxPartsAdapter.getItemCount() - 1;
        AssessmentPart clinicalNotesPart = mAsxPartsAdapter.getItem(position);

        if (clinicalNotesPart != null && clinicalNotesPart.isComplete) {
            mSaveButtonEnabled = true;
            return;
        }

        mSaveButtonEnabled = false;
    }

    public boolean getShowTimeElapsedDialog() {
        return showTimeElapsedDialog;
    }

    public void setShowTimeElapsedDialog(boolean showTimeElapsedDialog) {
        this.showTimeElapsedDialog = showTimeElapsedDialog;
    }

    /**
     * This recurses into nested groups except container_bottom, whose children keep their state.
     * Text views are also dimmed to 0.3 alpha when disabled.
     */
    public static void enableViewGroup(ViewGroup layout, boolean b) {
        if (layout == null) {
            return;
        }

        int childCount = layout.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = layout.getChildAt(i);

            child.setEnabled(b);

            if (child instanceof TextView) {
                if (b) {
                    child.setAlpha(1f);
                } else {
                    child.setAlpha(0.3f);
                }
            }

            if ((child instanceof ViewGroup) && child.getId() != R.id.container_bottom) {
                enableViewGroup((ViewGroup) child, b);
            }
        }
    }

    // AsyncTask for saving the new assessment to the server
    static class SubmitAssessmentTask extends SubmitAssessmentToServerTask {
        private final WeakReference<AssessmentNewActivity1> contextRef;
        Assessment assessment;
        Runnable postAssessmentSavedRunnable;
        Runnable finishRunnable;

        ModalProgressView progressView;

        SubmitAssessmentTask(AssessmentNewActivity1 context,
                             Assessment asx,
                             Runnable postAssessmentSavedRunnable,
                             Runnable finishRunnable) {

            super(asx);

            // Uses the static mContextRef rather than the context argument, so the caller must
            // assign mContextRef before constructing this task.
            progressView = new ModalProgressView(mContextRef);
            this.postAssessmentSavedRunnable = postAssessmentSavedRunnable;
            this.finishRunnable = finishRunnable;

            assessment = asx;
            contextRef = new WeakReference<AssessmentNewActivity1>(context);
        }

        @Override
        protected void onPreExecute() {

            // The progress view is shown on whatever activity mContextRef holds at this moment,
            // which may be null if that activity was collected.
            progressView.show(mContextRef.get());
            progressView.setText(R.string.assessment_submit_saving);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The static reference is cleared first, before either branch runs, so a finished task
            // is never held past its result, whether or not the save succeeded.
            mSubmitAssessmentToServerTask = null;

            // result is a Boolean and is unboxed here, so a null result would throw.
            if (result) {
                postAssessmentSavedRunnable.run();

                // Keep the progress view up briefly before continuing
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressView.hide(mContextRef.get());

                        // A SCAT5 baseline shows the summary in this activity instead of finishing
                        // it; the activity may already be gone, so the weak reference is checked
                        // for null.
                        if (AssessmentType.SCAT5_BASELINE.equals(assessment.assessmentTypeID)) {
                            final AssessmentNewActivity1 activity = contextRef.get();

                            if (activity != null) {
                                activity.showSummaryAfterSavingAsx(true);
                            }
                        }
                        // Assessments that are followed by a dialog keep the activity open
                        else if ((!ProtocolType.CSX.getProtocolTypeId().equals(assessment.protocolId) ||
                                !(AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS.equals(assessment.assessmentTypeID) ||
                                        AssessmentType.RFU_SYMPTOM_ASSESSMENT.equals(assessment.assessmentTypeID) ||
                                        AssessmentType.RS2_CHILD_INJURY_SYMPTOMS.equals(assessment.assessmentTypeID)
                                ))
                                && (!ProtocolType.AFL_PROTOCOL.getProtocolTypeId().equals(assessment.protocolId) ||
                                        !AssessmentType.AFL_MATCH_HIAF.equals(assessment.assessmentTypeID))
                                && (!ProtocolType.PL_PROTOCOL.getProtocolTypeId().equals(assessment.protocolId) ||
                                        !AssessmentType.PL_INJURY_SCAT.equals(assessment.assessmentTypeID))
                        ) {
                            finishRunnable.run();
                        }
                    }
                }, 500);
            } else {
                // On failure the progress view is only hidden: no toast, no finish, so the user
                // stays on the form and can submit again.
                progressView.hide(mContextRef.get());
            }
        }
    }
}
