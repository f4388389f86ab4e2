/*
 * Shared screen logic for the three balance stance tests: it inflates one layout, runs a countdown
 * the user can start, pause, resume and reset, and keeps an error counter the user moves with
 * minus and plus buttons. Subclasses set activeBalanceFragment in onResume to choose which stance
 * index (DOUBLELEG 0, SINGLELEG 1, TANDEM 2) the counter writes into. setErrorScoreTexts then
 * shows the current, baseline and change values for that index. Baseline scores arrive through
 * setBaselineData, and a part counts as complete once its timer has been started at least once.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;

public abstract class AssessmentPartBalanceStanceBaseFragment extends AssessmentPart {

    private final String TAG = this.getClass().getSimpleName();
    private AssessmentPartListener assessmentPartListener;
    /**
     * Length of every countdown. A reset or return to this screen shows it as "00:20".
     */
    private int BALANCE_TANDEM_STANCE_TIME_ALLOWED_IN_SECONDS = 20;
    private TextView tv_baseline, tv_current, tv_change;
    /**
     * Null while stopped or paused. The pause button reads null as "start or resume" and non-null
     * as "pause".
     */
    private Timer timer;

    /**
     * Stays empty until setBaselineData runs, so every read of it is guarded by a size check. It
     * is indexed by DOUBLELEG, SINGLELEG and TANDEM.
     */
    private final List<Integer> mBalanceBaselineErrorScores = new ArrayList<>(3);
    /**
     * Filled with three zeros on the first onCreateView. setCurrentError then overwrites only the
     * entry at activeBalanceFragment.
     */
    private final List<Integer> mBalanceCurrentErrorScores = new ArrayList<>(3);

    /**
     * Positions in both score lists, and the values a subclass gives activeBalanceFragment.
     */
    static final int DOUBLELEG = 0;
    static final int SINGLELEG = 1;
    static final int TANDEM = 2;

    TextView tv_current_q;
    private TextView tv_timer, tv_start_timer, tv_negative, tv_postive, tv_num_of_errors, tv_continue;
    ImageView balance_stance_illustration;
    private LinearLayout pause_reset_container;
    private TextView tv_pause, tv_reset;

    /**
     * -1 means no stance chosen yet. onResume and setErrorScoreTexts do nothing while it holds -1,
     * and setCurrentError needs a real index before the plus or minus buttons are used.
     */
    int activeBalanceFragment = -1;

    /**
     * Set by startTimer and read by updateCompletionBar. It is the only input to isComplete.
     */
    boolean timerUsedAtLeastOnce = false;
    /**
     * The buttons keep this between 0 and 10.
     */
    int numOfErrorsCount = 0;

    /**
     * Time left when the timer was paused. Zero makes the next start run the full 20 seconds.
     */
    private long mMillisUntilFinished = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity receives continueClicked, so it must implement the listener. Any
            // other host fails at attach.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view =  inflater.inflate(
                R.layout.asx_part_balance_stance_frag, container, false);
        initViews(view);

        // Positional adds rely on the list being empty, so they run only on the first
        // onCreateView; a later one on the same instance keeps the recorded scores.
        if (mBalanceCurrentErrorScores.isEmpty()) {
            mBalanceCurrentErrorScores.add(DOUBLELEG, 0);
            mBalanceCurrentErrorScores.add(SINGLELEG, 0);
            mBalanceCurrentErrorScores.add(TANDEM, 0);
        }
        clickListeners();
        resetTimerIfNavigatedAway();
        setErrorScoreTexts();

        return view;
    }

    /**
     * Copies the counter into the active stance's slot and refreshes the three score labels.
     */
    private void setCurrentError() {
        mBalanceCurrentErrorScores.set(activeBalanceFragment, numOfErrorsCount);
        setErrorScoreTexts();
    }

    private void clickListeners() {
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue only becomes visible in Timer.onFinish, after at least one start, so
                // this call always marks the part complete.
                updateCompletionBar();
                continueClicked(1);
            }
        });

        tv_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floors at zero: pressing minus at 0 leaves 0.
                numOfErrorsCount = (numOfErrorsCount > 0)?
                        numOfErrorsCount - 1: numOfErrorsCount;
                setCurrentError();
                updateCompletionBar();
            }
        });

        tv_postive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps at 10: pressing plus at 10 leaves 10.
                numOfErrorsCount = Math.min(numOfErrorsCount + 1, 10);
                setCurrentError();
                updateCompletionBar();
            }
        });

        tv_start_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
                updateCompletionBar();
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset discards both the running timer and any saved pause time, so the next
                // start runs the full 20 seconds. The start button stays hidden, so pause is the
                // only way to restart.
                if (null != timer) {
                    timer.cancel();
                    timer = null;
                }
                mMillisUntilFinished = 0;

                tv_timer.setText(String.format(Locale.US, "%02d:%02d", 0 ,
                        BALANCE_TANDEM_STANCE_TIME_ALLOWED_IN_SECONDS));
           }
        });

        tv_pause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No timer means paused or stopped, so this resumes from mMillisUntilFinished, or
                // from full time if that is 0.
                if (null == timer) {
                    startTimer();
                } else {
                    // Holds the last onTick value, so it can trail the real time by up to 100 ms.
                    // If no tick has happened yet it is 0, and the resume then runs the full time.
                    mMillisUntilFinished = timer.getMillisUntilFinished();
                    timer.cancel();
                    timer = null;
                }
            }
        });
    }

    private void startTimer() {
        timerUsedAtLeastOnce = true;
        final long timeAllowed = BALANCE_TANDEM_STANCE_TIME_ALLOWED_IN_SECONDS * 1000L;
        // Example: with 20 s the full time is 20000 ms. A pause at a 12700 ms tick makes the next
        // start use 12700 ms.
        long timeStart = (mMillisUntilFinished > 0)? mMillisUntilFinished : timeAllowed;
        timer = new Timer(timeStart, 100);
        // Cleared once consumed, so a later start after expiry or reset does not reuse an old
        // pause time.
        mMillisUntilFinished = 0;
        timer.start();
        tv_continue.setVisibility(View.GONE);
        tv_start_timer.setVisibility(View.GONE);
        pause_reset_container.setVisibility(View.VISIBLE);
        tv_pause.setVisibility(View.VISIBLE);
        tv_reset.setVisibility(View.VISIBLE);
    }

    void setErrorScoreTexts() {
        if (activeBalanceFragment > -1) {
            // Always true after onCreateView, which seeds three zeros.
            if (mBalanceCurrentErrorScores.size() > 0) {
                tv_num_of_errors.setText(String.valueOf(mBalanceCurrentErrorScores.get(activeBalanceFragment)));
                tv_current.setText(String.format(
                        getString(R.string.current_score_dynamic),
                        mBalanceCurrentErrorScores.get(activeBalanceFragment)));
            }

            // With no baseline, the baseline label keeps its layout text.
            if (mBalanceBaselineErrorScores.size() > 0) {
                tv_baseline.setText(String.format(getString(R.string.baseline_score_dynamic),
                        mBalanceBaselineErrorScores.get(activeBalanceFragment)));
            }

            if (mBalanceBaselineErrorScores.size() > 0 && mBalanceCurrentErrorScores.size() > 0) {
                // Shown as current minus baseline. Example: current 4 and baseline 1 give 3.
                tv_change.setText(String.format(getString(R.string.change_score_dynamic),
                        mBalanceCurrentErrorScores.get(activeBalanceFragment)
                                - mBalanceBaselineErrorScores.get(activeBalanceFragment)));
            }
        }
    }

    /**
     * Returns the view to its pre-start state: timer gone, no saved time, "00:20" shown, only the
     * start button visible.
     */
    private void resetTimerIfNavigatedAway() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        mMillisUntilFinished = 0;
        tv_timer.setText(String.format(Locale.US, "%02d:%02d", 0,
                BALANCE_TANDEM_STANCE_TIME_ALLOWED_IN_SECONDS));
        tv_start_timer.setVisibility(View.VISIBLE);
        pause_reset_container.setVisibility(View.GONE);
        tv_continue.setVisibility(View.GONE);
        tv_pause.setVisibility(View.GONE);
        tv_reset.setVisibility(View.GONE);
    }

    // initialise the views
    protected void initViews(View view) {
        balance_stance_illustration = view.findViewById(R.id.balance_stance_illustration);
        tv_current_q = view.findViewById(R.id.tv_current_q);
        tv_timer = view.findViewById(R.id.tv_timer);
        tv_start_timer = view.findViewById(R.id.tv_start_timer);
        tv_negative = view.findViewById(R.id.tv_negative);
        tv_postive = view.findViewById(R.id.tv_postive);
        tv_num_of_errors = view.findViewById(R.id.tv_num_of_errors);
        tv_continue = view.findViewById(R.id.tv_continue);
        pause_reset_container = view.findViewById(R.id.pause_reset_container);
        tv_pause = view.findViewById(R.id.tv_pause);
        tv_reset = view.findViewById(R.id.tv_reset);

        // Initial state before any start: only the start button shows.
        tv_start_timer.setVisibility(View.VISIBLE);
        tv_continue.setVisibility(View.GONE);
        pause_reset_container.setVisibility(View.GONE);
        tv_pause.setVisibility(View.GONE);
        tv_reset.setVisibility(View.GONE);

        tv_baseline = view.findViewById(R.id.tv_baseline);
        tv_current = view.findViewById(R.id.tv_current);
        tv_change = view.findViewById(R.id.tv_change);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels but keeps the reference. The next onResume clears it through
        // resetTimerIfNavigatedAway once a stance is set.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // False on a new instance's first resume, because subclasses assign the stance after
        // calling super. Later resumes reset the timer and refresh the labels.
        if (activeBalanceFragment > -1) {
            resetTimerIfNavigatedAway();
            setErrorScoreTexts();
        }
    }

    @Override
    public void setBaselineData(Assessment baselineAssessment) {
        if (null == baselineAssessment) {
            return;
        }
        // add with an index inserts. A repeated call puts the newest values at 0 to 2 and moves
        // older ones to 3 to 5, so indexed reads see the latest. A null baseline leaves the list
        // empty.
        mBalanceBaselineErrorScores.add(DOUBLELEG, baselineAssessment.balanceDoubleLegErrors);
        mBalanceBaselineErrorScores.add(SINGLELEG, baselineAssessment.balanceSingleLegErrors);
        mBalanceBaselineErrorScores.add(TANDEM, baselineAssessment.balanceTandemErrors);
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Copies all three stored stance scores. The subclasses replace this with a write of their
        // own field from the counter.
        assessment.balanceDoubleLegErrors = mBalanceCurrentErrorScores.get(DOUBLELEG);
        assessment.balanceSingleLegErrors = mBalanceCurrentErrorScores.get(SINGLELEG);
        assessment.balanceTandemErrors = mBalanceCurrentErrorScores.get(TANDEM);
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Completion ignores the error count. Only a timer start counts.
        isComplete = timerUsedAtLeastOnce;
        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    /**
     * A countdown ticking every 100 ms that shows whole seconds left and records the remaining
     * time so a pause can resume from it.
     */
    private class Timer extends CountDownTimer {

        private long millisUntilFinished = 0;

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public long getMillisUntilFinished() {
            return millisUntilFinished;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            this.millisUntilFinished = millisUntilFinished;
            // Integer division floors the seconds: 12700 ms shows "00:12", and anything under 1000
            // ms shows "00:00".
            tv_timer.setText(
                    String.format(Locale.US, "%02d:%02d", 0, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Expiry offers continue and hides pause and reset, leaving no restart control until
            // the screen is reset.
            tv_continue.setVisibility(View.VISIBLE);
            tv_start_timer.setVisibility(View.GONE);
            pause_reset_container.setVisibility(View.GONE);
            tv_timer.setText(String.format(Locale.US, "%02d:%02d", 0, 0));
        }
    }
}
