/*
 * Shows a player's return-to-play (RTP) state and lets staff log RTP stages 1 to 6, close the case
 * or reopen it, sending each change to the server and mirroring it in the locally saved player
 * profile. onCreateView reads the player, assessment type and protocol from the arguments and
 * wires the buttons. A stage tap goes through executeSubmitRTPStageToServerTask,
 * SubmitRTPStageToServerTask and rtpStagePostTaskListener. Closing launches
 * AssessmentCloseCaseActivity, whose result feeds closeCase; reopening sends an OUT_OF_PLAY status
 * through SubmitPersonFitForPlayStatusTask. The static nested tasks share the static
 * mProgressDialog, so onCreateView must have run before any task starts.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.dashboard.activity.AssessmentCloseCaseActivity;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.datasource.task.SubmitAssessmentToServerTask;
import nz.co.lorrovik.datasource.task.SubmitPersonFitForPlayStatusToServerTask;
import nz.co.lorrovik.dialogfragments.ClearedToRTPOverrideDialogFragment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ClearedToRtpResult;
import nz.co.lorrovik.impacthub.databinding.FragmentLoggingRtpStageBinding;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.Connectivity;
import nz.co.lorrovik.util.PrettyDate;
import nz.co.lorrovik.util.Utils;

public class LoggingRTPStageFragment extends Fragment
        implements ClearedToRTPOverrideDialogFragment.OnSelectionListener,
        AssessmentCloseCaseFragment.OnClearedToRtpResultListener {

    /**
     * Static so the static nested task classes can show and hide it without a fragment reference;
     * every onCreateView replaces it with a dialog built on the current activity.
     */
    private static ProgressDialog mProgressDialog;
    private Activity mContext;


    private FragmentLoggingRtpStageBinding mDataBinding;

    private PlayerData mPlayerData;

    /**
     * Working assessment for stage submissions; setUpAssessment rebuilds it before each submit, so
     * stage number, comment and examiner from an earlier stage do not carry over.
     */
    private Assessment mAssessment;
    private Integer mPlayerId;
    private ProtocolType mProtocolType;
    private Integer mTeamId;

    protected AssessmentType mAssessmentType;
    private String returnedToPlayBy;
    /**
     * These two fields are filled by OnClearedToRtpResult and read when the close-case fragment's
     * runnable fires in closeCaseRtpResultDialog.
     */
    private ClearedToRtpResult mClearedToRtpResult;
    private String mClearedDate;
    /**
     * Stays null until the stage 6 log button reveals the notes, so a stage 6 submit only attaches
     * a comment after that.
     */
    private TextView tvStage6FindingsAndOutcomes;
    private SubmitPersonFitForPlayStatusTask mSubmitPersonFitForPlayStatusToServerTask =null;
    /**
     * Chooses what the close/reopen button does: true sends OUT_OF_PLAY to reopen, false opens the
     * close-case screen. initView and each post-task listener keep it in step with the label.
     */
    private boolean isInPlay = false;

    @Override
    public void OnClearedToRtpResult(String clearedDate, ClearedToRtpResult clearedToRtpResult) {
        mClearedDate = clearedDate;
        mClearedToRtpResult = clearedToRtpResult;
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it reaches the created state as the Activity Result API requires. Only
     * RESULT_OK is handled; a cancelled close-case screen changes nothing.
     */
    ActivityResultLauncher<Intent> mAssessmentCloseActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {

                        Intent data = result.getData();

                        // A missing date or result extra arrives as null, and closeCase then
                        // leaves that assessment field unset.
                        String clearedDate = data.getStringExtra("RESULT_CLOSE_CASE_ASSESSMENT_CLEARED_DATE");
                        ClearedToRtpResult clearedResult = (ClearedToRtpResult)data.getSerializableExtra("RESULT_CLOSE_CASE_ASSESSMENT_CLEARED_RESULT");
                        // Defaults to 0 when absent, which closeCase treats as "use the player's
                        // own team".
                        int teamId = data.getIntExtra("RESULT_CLOSE_CASE_TEAM_ID",0);


                        closeCase(clearedDate, clearedResult, teamId);
                    }

                }
            });


    public LoggingRTPStageFragment() {
        super();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Kept for the task constructors and resource lookups in the listeners.
        mContext = getActivity();

        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_logging_rtp_stage, container, false);
        // The lifecycle owner is the host activity rather than this fragment's view.
        mDataBinding.setLifecycleOwner(getActivity());
        View view = mDataBinding.getRoot();

        // Get arguments received from the previous player activity
        Bundle argsBundle = getArguments();
        // Type and protocol may stay null; setUpAssessment checks both before deriving IDs.
        if (argsBundle != null) {
            mPlayerData = (PlayerData) argsBundle.getSerializable("dashboard_selected_player");

            mAssessmentType = (AssessmentType) argsBundle.getSerializable("AssessmentType");
            mProtocolType = (ProtocolType) argsBundle.getSerializable("ProtocolType");
        }

        mPlayerId = mPlayerData.playerId;

        mTeamId = mPlayerData.teamId;


        // Must exist before any task runs, because every task's showProgress call uses this static
        // dialog.
        mProgressDialog = new ProgressDialog(mContext, R.style.AppTheme_Dark_Dialog);

        // initView sets the texts and isInPlay from the stored status before the buttons can be
        // used.
        initView();

        setUpAssessment();

        // Stages 1 to 5 submit as soon as their button is tapped.
        mDataBinding.tvLogStage1.setOnClickListener(view1 -> {

            executeSubmitRTPStageToServerTask(1);
        });

        mDataBinding.tvLogStage2.setOnClickListener(view1 -> {

            executeSubmitRTPStageToServerTask(2);

        });
        mDataBinding.tvLogStage3.setOnClickListener(view1 -> {

            executeSubmitRTPStageToServerTask(3);

        });
        mDataBinding.tvLogStage4.setOnClickListener(view1 -> {

            executeSubmitRTPStageToServerTask(4);
        });
        mDataBinding.tvLogStage5.setOnClickListener(view1 -> {

            executeSubmitRTPStageToServerTask(5);
        });


        // Stage 6 is submitted from this confirm button; the stage 6 log button below only reveals
        // the notes.
        mDataBinding.tvConfirmLogStage6.setOnClickListener(view1 -> {

            executeSubmitRTPStageToServerTask(6);
        });


        // Reveals the notes box and keeps its text view so the stage 6 submit can read it. The
        // layout listener waits for the container to be laid out, and post defers fullScroll until
        // that pass ends, so the scroll reaches the newly shown notes.
        mDataBinding.tvLogStage6.setOnClickListener(view1 -> {
            mDataBinding.containerLogRtpStage6Notes.setVisibility(View.VISIBLE);
            tvStage6FindingsAndOutcomes = mDataBinding.tvPlStage6FindingsAndOutcome;
            final NestedScrollView logContainer = mDataBinding.rtpScrollContainer;
            logContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    logContainer.post(() -> logContainer.fullScroll(View.FOCUS_DOWN));
                }
            });

        });


        // In play: send OUT_OF_PLAY, handled by postTaskReopenCaseListener. Out of play: open the
        // close-case screen, whose result comes back through
        // mAssessmentCloseActivityResultLauncher.
        mDataBinding.tvCloseOrReopenCase.setOnClickListener(view1 -> {
            if(isInPlay){
                PersonFitForPlayStatus mPersonFitForPlayStatus = new PersonFitForPlayStatus(mPlayerId,"OUT_OF_PLAY");
                mSubmitPersonFitForPlayStatusToServerTask = new SubmitPersonFitForPlayStatusTask(mContext, postTaskReopenCaseListener, mPersonFitForPlayStatus);
                mSubmitPersonFitForPlayStatusToServerTask.execute();
            }
            else {
                //show close case screen
                 openAssessmentCloseCaseActivityForResult();
            }
        });


        return view;
    }


    /**
     * The player extra is added only when present; the outcome arrives in the launcher callback,
     * not as a return value.
     */
    public void openAssessmentCloseCaseActivityForResult(){
        Intent intent = new Intent(mContext, AssessmentCloseCaseActivity.class);
        if (mPlayerData != null) {
            intent.putExtra("INSTANCE_CURRENT_PLAYER", mPlayerData);
        }

        mAssessmentCloseActivityResultLauncher.launch(intent);
    }

    /**
     * Adds an AssessmentCloseCaseFragment into R.id.container_main. When its runnable fires, the
     * fragment is removed and closeCaseDialog receives the date and result that
     * OnClearedToRtpResult stored.
     */
    public void closeCaseRtpResultDialog() {
        AssessmentCloseCaseFragment  assessmentCloseCaseFragment = new AssessmentCloseCaseFragment(mPlayerData);
        assessmentCloseCaseFragment.setRunnable(new Runnable() {
            @Override
            public void run() {
                getFragmentManager().beginTransaction().remove(assessmentCloseCaseFragment).commit();
                closeCaseDialog(mClearedDate, mClearedToRtpResult);
            }
        });
        assessmentCloseCaseFragment.setOnClearedToRtpResultListener(this);
        getFragmentManager().beginTransaction().add(R.id.container_main, assessmentCloseCaseFragment).commit();

    }

    private void closeCaseDialog(String clearedDate, ClearedToRtpResult clearedToRtpResult) {
    }

    /**
     * Stores the name chosen in the override dialog; closeCase copies it into the cleared
     * assessment when it is not null.
     */
    @Override
    public void onSelection(String returnedToPlayBy) {
        this.returnedToPlayBy = returnedToPlayBy;
    }

    /**
     * Builds and submits a cleared-to-RTP assessment, then marks the player IN_PLAY locally.
     * Nothing happens when ServerAggregator.get() returns null. The UI is switched before the
     * background submit finishes, so the in-play state does not depend on the server's answer.
     */
    private void closeCase(String clearedDate, ClearedToRtpResult clearedToRtpResult, int teamId) {
        ServerAggregator aggregator = ServerAggregator.get();
        if (aggregator != null) {
            // This local shadows the field, so the stage assessment held in mAssessment is left
            // untouched.
            Assessment mAssessment = new Assessment();
            mAssessment.playerID = mPlayerData.playerId;
            TeamInfo totalTeamInfo = null;

            // A team ID returned by the close-case screen wins; for example teamId 0, from a
            // missing extra, falls back to mPlayerData.teamId.
            if(teamId>0) {
                mAssessment.teamID = teamId;
                totalTeamInfo = aggregator.getTeamInfo(teamId, true);
            }else{
                mAssessment.teamID = mPlayerData.teamId;
                totalTeamInfo = aggregator.getTeamInfo(mPlayerData.teamId, true);
            }


            // Protocol comes from the chosen team's info rather than from the fragment's argument
            // protocol.
            mAssessment.protocolId = totalTeamInfo.team.protocolType.getProtocolTypeId();
            mAssessment.assessmentTypeID = AssessmentType.RS2_CLEARED_TO_RTP;
            mAssessment.assessmentVersionID = mAssessment.assessmentTypeID.getAssessmentVersionId();

            if (this.returnedToPlayBy != null) {
                mAssessment.playerClearedToReturnToPlayBy = this.returnedToPlayBy;
            }


            mAssessment.assessmentDateTime = PrettyDate.now();

            if(clearedDate!=null){
                mAssessment.playerClearedToRtpDate = clearedDate;
            }

            if (clearedToRtpResult != null) {
                mAssessment.playerClearedToRtpResult = clearedToRtpResult;
            }


            // Receives the player ID as its parameter; this subclass shows no progress and only
            // toasts on success.
            SubmitAssessmentTask submitAssessmentTask = new SubmitAssessmentTask(mAssessment);
            submitAssessmentTask.execute(mPlayerData.playerId);



            // Updated at once, before the submit result is known.
            mDataBinding.introWelcomeToCsxDesc.setText(R.string.intro_player_in_play);
            mDataBinding.tvCloseOrReopenCase.setText(R.string.intro_rtp_reopen_case);
            isInPlay = true;
            if (mPlayerData != null) {
                mPlayerData.fitForPlayStatus = "IN_PLAY";
                aggregator.savePlayerProfile(mPlayerData);

                initView();
            }
        }

    }


    /**
     * Recreates the assessment from scratch with the current time, the fragment's team and type.
     * Protocol and version IDs are set only when the type or protocol from the arguments is
     * present.
     */
    private void setUpAssessment() {
        mAssessment = new Assessment();
        mAssessment.assessmentDateTime = PrettyDate.now();
        mAssessment.teamID = mTeamId;
        mAssessment.assessmentTypeID = mAssessmentType;
        if (mProtocolType != null) {
            mAssessment.protocolId = mProtocolType.getProtocolTypeId();
        }
        if (mAssessmentType != null) {
            mAssessment.assessmentVersionID = mAssessmentType.getAssessmentVersionId();
        }
    }

    /**
     * Renders from mPlayerData and does nothing when it is null. Only the exact status
     * "OUT_OF_PLAY" counts as out of play; any other value, including null, is shown as in play.
     * Also attaches the medical clearance listener.
     */
    private void initView() {
        if (mPlayerData != null) {

            if ("OUT_OF_PLAY".equals(mPlayerData.fitForPlayStatus)) {


                // With a stage, for example first name "Sam" and stage 3, the formatted text
                // receives "Sam" then "3"; without one the plain out-of-play text is used.
                if(mPlayerData.rtpStageNumber!=null){
                    mDataBinding.introWelcomeToCsxDesc.setText(String.format(mContext.getResources().getString(R.string.intro_player_out_of_play_with_stage_and_and_name), mPlayerData.firstName, String.valueOf(mPlayerData.rtpStageNumber)));
                } else{
                    mDataBinding.introWelcomeToCsxDesc.setText(R.string.intro_player_out_of_play);
                }



                mDataBinding.tvCloseOrReopenCase.setText(R.string.intro_rtp_close_case);

                isInPlay = false;
            } else {
                mDataBinding.introWelcomeToCsxDesc.setText(R.string.intro_player_in_play);
                mDataBinding.tvCloseOrReopenCase.setText(R.string.intro_rtp_reopen_case);
                isInPlay = true;
            }

            // Starts a new SCAT6 off-field assessment. Its protocol comes from the first team
            // returned for the player, not from mTeamId.
            mDataBinding.tvLogStageMedicalClearance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AssessmentNewActivity1.class);
                    intent.putExtra("AssessmentType", AssessmentType.SCAT6_OFF_FIELD);
                    intent.putExtra("playerId", mPlayerId);
                    intent.putExtra("playerName", mPlayerData.getName());
                    TeamInfo teamInfo = ServerAggregator.get().getTeamsByPlayer(mPlayerId).get(0);
                    ProtocolType protocolType = teamInfo.team.protocolType;
                    intent.putExtra("ProtocolType", protocolType);
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Rebuilds the assessment, fills the examiner from the signed-in user's name when blank, and
     * submits. A null stage number submits nothing. For stage 6 the notes text is attached only if
     * the notes were revealed and hold at least one character.
     */
    public void executeSubmitRTPStageToServerTask(Integer rtpStageNumber) {
        setUpAssessment();
        if (TextUtils.isEmpty(mAssessment.examiner)) {
            mAssessment.examiner = ServerAggregator.get().getAuthDetails().getUserFullName();
        }

        if (rtpStageNumber != null) {
            mAssessment.rtpStageNumber = rtpStageNumber;

            if (rtpStageNumber != null && rtpStageNumber.intValue() == 6) {
                if(tvStage6FindingsAndOutcomes!=null && tvStage6FindingsAndOutcomes.getText().length()>0){
                    mAssessment.playerClearedToRtpFinalStageComment = tvStage6FindingsAndOutcomes.getText().toString();
                }

            }

            // On success the task hands the stage number back to rtpStagePostTaskListener.
            SubmitRTPStageToServerTask submitRTPStageToServerTask = new SubmitRTPStageToServerTask(mContext, rtpStagePostTaskListener, rtpStageNumber, mAssessment);
            submitRTPStageToServerTask.execute(mPlayerData.playerId);
        }
    }

    /**
     * Marks the player OUT_OF_PLAY at the submitted stage and saves the profile. Because
     * rtpStageNumber is now set, initView then replaces this intro text with the name-and-stage
     * version.
     */
    private final PostTaskListener<Integer> rtpStagePostTaskListener = new PostTaskListener<Integer>() {
        @Override
        public void onPostTask(Integer id) {
            mDataBinding.introWelcomeToCsxDesc.setText(String.format(mContext.getResources().getString(R.string.intro_player_out_of_play_with_stage), String.valueOf(id)));
            mDataBinding.tvCloseOrReopenCase.setText(R.string.intro_rtp_close_case);
            isInPlay = false;
            if (mPlayerData != null) {
                mPlayerData.rtpStageNumber = id;
                mPlayerData.fitForPlayStatus = "OUT_OF_PLAY";
                ServerAggregator aggregator = ServerAggregator.get();
                aggregator.savePlayerProfile(mPlayerData);

                initView();
            }

        }
    };

    /**
     * Clears the task reference, then on true marks the player IN_PLAY and saves; on false nothing
     * changes.
     */
    PostTaskListener<Boolean> postTaskCloseCaseListener = new PostTaskListener<Boolean>() {
        @Override
        public void onPostTask(Boolean fitForPlayStatusIsOkay) {
            mSubmitPersonFitForPlayStatusToServerTask = null;

            if (fitForPlayStatusIsOkay) {
                mDataBinding.introWelcomeToCsxDesc.setText(R.string.intro_player_in_play);
                mDataBinding.tvCloseOrReopenCase.setText(R.string.intro_rtp_reopen_case);
                isInPlay = true;
                if (mPlayerData != null) {
                    mPlayerData.fitForPlayStatus = "IN_PLAY";
                    ServerAggregator aggregator = ServerAggregator.get();
                    aggregator.savePlayerProfile(mPlayerData);

                    initView();
                }
            }
        }
    };

    /**
     * On true, marks the player OUT_OF_PLAY and saves; initView may swap the plain text for the
     * stage version when rtpStageNumber is set. On false, isInPlay stays true and the button still
     * offers reopening.
     */
    PostTaskListener<Boolean> postTaskReopenCaseListener = new PostTaskListener<Boolean>() {
        @Override
        public void onPostTask(Boolean fitForPlayStatusIsOkay) {
            if (fitForPlayStatusIsOkay) {
                mDataBinding.introWelcomeToCsxDesc.setText(R.string.intro_player_out_of_play);
                mDataBinding.tvCloseOrReopenCase.setText(R.string.intro_rtp_close_case);
                isInPlay = false;
                if (mPlayerData != null) {
                    mPlayerData.fitForPlayStatus = "OUT_OF_PLAY";
                    ServerAggregator aggregator = ServerAggregator.get();
                    aggregator.savePlayerProfile(mPlayerData);

                    initView();
                }
            }
        }
    };

    /**
     * Static and holding the activity only weakly, so a running save does not keep the fragment or
     * activity alive. The execute parameter is the player ID; the stage number is reported to the
     * listener only on success.
     */
    public static class SubmitRTPStageToServerTask extends AsyncTask<Integer, Void, Boolean> {
        private final WeakReference<Activity> mContextRef;
        private final PostTaskListener<Integer> postTaskListener;
        private final Integer selectedRtpStageNumber;
        private final Assessment mAssessment;

        public SubmitRTPStageToServerTask(Activity context, final PostTaskListener<Integer> postTaskListener, Integer nRtpStageNumber, Assessment assessment) {
            this.mContextRef = new WeakReference<>(context);
            this.postTaskListener = postTaskListener;
            this.selectedRtpStageNumber = nRtpStageNumber;
            this.mAssessment = assessment;
        }

        @Override
        protected void onPreExecute() {


            // Going offline only shows a warning; the save is still attempted.
            if (!Connectivity.isConnected(mContextRef.get())) {
                Snackbar.make(mContextRef.get().findViewById(android.R.id.content), mContextRef.get().getString(R.string.sync_no_connection), Snackbar.LENGTH_LONG).show();
            }

            Utils.showProgress(mContextRef.get(), mProgressDialog, MainApplication.getContext().getResources().getString(R.string.player_profile_submit_saving), true);
        }

        @Override
        protected Boolean doInBackground(Integer... integers) {

            ServerAggregator aggregator = ServerAggregator.get();
            if (aggregator != null) {
                // integers[0] is the player ID passed to execute.
                return aggregator.saveAssessment(integers[0], mAssessment);
            }


            // Reached only when no aggregator exists, and reported as failure.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                Utils.pause(1000);
                Utils.showProgress(mContextRef.get(), mProgressDialog, MainApplication.getContext().getResources().getString(R.string.player_profile_submit_saving), false);
                // Stage 6 gets a toast that also reminds the user to close the case; other stages
                // get the plain success toast.
                if (selectedRtpStageNumber.intValue() == 6) {
                    Toast.makeText(mContextRef.get(), mContextRef.get().getString(R.string.player_rtp_stage_submit_success_with_close_case_reminder), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContextRef.get(), mContextRef.get().getString(R.string.player_rtp_stage_submit_success), Toast.LENGTH_LONG).show();
                }
                postTaskListener.onPostTask(selectedRtpStageNumber);
            } else {
                Utils.pause(1000);
                Utils.showProgress(mContextRef.get(), mProgressDialog, MainApplication.getContext().getResources().getString(R.string.player_profile_submit_saving), false);
            }
        }
    }


    /**
     * Used by closeCase. It has no progress UI, and the success toast uses the application
     * context, so it needs no activity. Failure is silent.
     */
    public static class SubmitAssessmentTask extends SubmitAssessmentToServerTask {


        public SubmitAssessmentTask(Assessment assessment) {
            super(assessment);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                Toast.makeText(MainApplication.getContext(), MainApplication.getContext().getString(R.string.assessment_submit_success), Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * Adds a connectivity warning, the shared progress dialog and a status-specific toast around
     * the base status submit. Unlike the stage task, it calls its listener on both success and
     * failure.
     */
    private static class SubmitPersonFitForPlayStatusTask extends SubmitPersonFitForPlayStatusToServerTask {

        private final WeakReference<Activity> mContextRef;
        private final PersonFitForPlayStatus mPersonFitForPlayStatus;
        private final PostTaskListener<Boolean> mPostTaskCloseCaseListener;


        public SubmitPersonFitForPlayStatusTask(Activity context, PostTaskListener<Boolean> postTaskCloseCaseListener, PersonFitForPlayStatus personFitForPlayStatus) {
            super(personFitForPlayStatus);
            this.mContextRef = new WeakReference<>(context);
            this.mPostTaskCloseCaseListener = postTaskCloseCaseListener;
            this.mPersonFitForPlayStatus = personFitForPlayStatus;
        }

        @Override
        protected void onPreExecute() {
            if (!Connectivity.isConnected(mContextRef.get())) {
                String warning = mContextRef.get().getResources().getString(R.string.sync_no_connection);
                Snackbar.make(mContextRef.get().findViewById(android.R.id.content), warning, Snackbar.LENGTH_LONG).show();
            }

            Utils.showProgress(mContextRef.get(), mProgressDialog, mContextRef.get().getResources().getString(R.string.player_profile_submit_saving), true);
        }

        @Override
        protected void onPostExecute(Boolean success) {

            if (success) {
                Utils.pause(1000);
                Utils.showProgress(mContextRef.get(), mProgressDialog, mContextRef.get().getResources().getString(R.string.player_profile_submit_saving), false);

                // The toast follows the status sent: IN_PLAY gives the close-case message,
                // OUT_OF_PLAY the reopen message, any other status an empty toast.
                String toastMessage = "";
                if (mPersonFitForPlayStatus.getFitForPlayStatus().equals("IN_PLAY")) {
                    toastMessage = mContextRef.get().getResources().getString(R.string.player_close_case_submit_success);
                } else if (mPersonFitForPlayStatus.getFitForPlayStatus().equals("OUT_OF_PLAY")) {
                    toastMessage = mContextRef.get().getResources().getString(R.string.player_reopen_case_submit_success);
                }
                Toast.makeText(mContextRef.get(), toastMessage, Toast.LENGTH_LONG).show();
            } else {
                Utils.pause(1000);
                Utils.showProgress(mContextRef.get(), mProgressDialog, mContextRef.get().getResources().getString(R.string.player_profile_submit_saving), false);
            }
            // Always called; the listeners act only when success is true.
            mPostTaskCloseCaseListener.onPostTask(success);
        }
    }
}
