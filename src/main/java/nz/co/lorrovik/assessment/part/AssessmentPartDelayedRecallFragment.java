/*
 * Runs the delayed-recall step of an assessment: ten word buttons toggle between selected and
 * unselected, and each toggle moves a running score that is shown beside a baseline score and
 * their difference, along with a normal or abnormal verdict. The verdict compares against the
 * baseline when one was derived from a previous assessment, or against a normative limit
 * otherwise. Until the host activity clears its time-elapsed flag, word taps only raise an alert
 * and the continue control stays disabled. A handler-driven countdown started through startTimer
 * clears that flag once five minutes of uptime pass. Selections are written back into an
 * Assessment as 1 or 0 per word, and the summary sums those fields.
 */
package nz.co.lorrovik.assessment.part;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;

public class AssessmentPartDelayedRecallFragment extends AssessmentPart {

    /**
     * Passed to fieldLogging when a word is toggled.
     */
    private String TAG = this.getClass().getSimpleName();
    private Context mContext;
    /**
     * Guards wordList so words handed in through wordList(List) before the view exists are only
     * stored; onCreateView applies them once initViews has returned true.
     */
    private boolean mViewsInitialized = false;
    /**
     * Counts currently selected word buttons; starts at zero and only moves by one per toggle.
     */
    private Integer mCurrentScore = 0;
    /**
     * Null means no usable baseline; setBaselineData leaves it null when a baseline assessment has
     * no recalled word, which sends isNormalResult to the normative limit.
     */
    private Integer mBaselineScore;
    private AssessmentPartListener assessmentPartListener;
    private List<Button> arrayButtons;
    private int currentMinute;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        try {
            // The host must implement the listener, because continueClicked forwards to it; a host
            // that does not fails here rather than on the first continue tap.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }


    private TextView tv_current;
    private TextView tv_baseline;
    private TextView tv_change;
    private LinearLayout normal_abnormal_container;
    private TextView tv_normal_abnormal;
    private Button btn_word1;
    private Button btn_word2;
    private Button btn_word3;
    private Button btn_word4;
    private Button btn_word5;
    private Button btn_word6;
    private Button btn_word7;
    private Button btn_word8;
    private Button btn_word9;
    private Button btn_word10;
    private TextView tv_continue;
    private List<String> mWordList;

    private void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be cancelled by back or outside taps, so OK is the only way to dismiss
        // it.
        builder.setMessage("The delayed recall can not be started before the 5 minutes has elapsed.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void onHiddenChanged (boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Reapplies the stored words when the fragment is shown again, since the list may have
        // been replaced while it was hidden.
        if(!hidden)
        {
            wordList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        if(getContext() != null)
        {
            mContext = getContext();
        }

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.asx_part_immediate_memory_delayed_recall_frag, container, false);

        // The view lookups must finish before wordList and the button list below, which read the
        // button fields.
        mViewsInitialized = initViews(view);

        wordList();

        // Baseline-type assessments hide the verdict container; setErrorScoreTexts still updates
        // its text view.
        if (AssessmentType.isBaselineType(getAssessment().assessmentTypeID))
            normal_abnormal_container.setVisibility(View.GONE);

        // The order here fixes which button receives which click listener; the mapping of buttons
        // to recall fields is fixed separately in populateAssessmentData.
        arrayButtons = new ArrayList<>();
        arrayButtons.add(btn_word1);
        arrayButtons.add(btn_word2);
        arrayButtons.add(btn_word3);
        arrayButtons.add(btn_word4);
        arrayButtons.add(btn_word5);
        arrayButtons.add(btn_word6);
        arrayButtons.add(btn_word7);
        arrayButtons.add(btn_word8);
        arrayButtons.add(btn_word9);
        arrayButtons.add(btn_word10);

        clickListeners();
        setErrorScoreTexts();

        return view;

    }

    @Override
    public void onResume() {

        super.onResume();
        // Refreshes the score texts on resume, picking up a baseline set through setBaselineData
        // after the view was built.
        setErrorScoreTexts();

    }

    public void wordList(List<String> words)
    {
        // Stores the list even when the view is not built yet; the no-argument overload then
        // either applies it or waits for onCreateView.
        mWordList = words;
        wordList();
    }

    private void wordList() {

        if (mViewsInitialized)
        {
            if (mWordList != null)
            {
                // The list must hold at least ten entries, since indexes 0 to 9 are read; an empty
                // or null word leaves that button's layout text unchanged.
                if (!TextUtils.isEmpty(mWordList.get(0))) btn_word1.setText(mWordList.get(0));
                if (!TextUtils.isEmpty(mWordList.get(1))) btn_word2.setText(mWordList.get(1));
                if (!TextUtils.isEmpty(mWordList.get(2))) btn_word3.setText(mWordList.get(2));
                if (!TextUtils.isEmpty(mWordList.get(3))) btn_word4.setText(mWordList.get(3));
                if (!TextUtils.isEmpty(mWordList.get(4))) btn_word5.setText(mWordList.get(4));
                if (!TextUtils.isEmpty(mWordList.get(5))) btn_word6.setText(mWordList.get(5));
                if (!TextUtils.isEmpty(mWordList.get(6))) btn_word7.setText(mWordList.get(6));
                if (!TextUtils.isEmpty(mWordList.get(7))) btn_word8.setText(mWordList.get(7));
                if (!TextUtils.isEmpty(mWordList.get(8))) btn_word9.setText(mWordList.get(8));
                if (!TextUtils.isEmpty(mWordList.get(9))) btn_word10.setText(mWordList.get(9));
            }
        }

    }

    private void decrementScore() {
        // Stops at zero so an unselect can never take the score negative.
        if (mCurrentScore > 0) {
            mCurrentScore = (mCurrentScore - 1);
            setErrorScoreTexts();
        }
    }

    private void incrementScore() {
        if (mCurrentScore <= 10) {
            mCurrentScore = (mCurrentScore + 1);
            setErrorScoreTexts();
        }
    }

    /**
     * Each text view falls back to a static label when its score is missing; for example current 6
     * and baseline 8 show a change of -2.
     */
    private void setErrorScoreTexts() {

        // Current Score
        if (tv_current != null) {
            if (mCurrentScore != null) {
                tv_current.setText(String.format(getString(R.string.current_score_dynamic), mCurrentScore));
            } else {
                tv_current.setText(getString(R.string.current_score));
            }
        }

        // Baseline Score
        if (tv_baseline != null) {
            if (mBaselineScore != null) {
                tv_baseline.setText(String.format(getString(R.string.baseline_score_dynamic), mBaselineScore));
            } else {
                tv_baseline.setText(getString(R.string.baseline_score));
            }
        }

        // Change Score
        if (tv_change != null) {
            if (mBaselineScore != null && mCurrentScore != null) {
                tv_change.setText(String.format(getString(R.string.change_score_dynamic), (mCurrentScore - mBaselineScore)));
            } else {
                tv_change.setText(getString(R.string.change_score));
            }
        }

        // Runs on every score change so the verdict follows the current count.
        setNormalAbnormalText();

    }

    private void setNormalAbnormalText() {

        // The verdict drives both the label and the background, red for abnormal.
        if (!isNormalResult()) {
            //the abnormal colour
            tv_normal_abnormal.setText(R.string.generic_option_abnormal);
            tv_normal_abnormal.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_red));

        } else {
            //the normal color
            tv_normal_abnormal.setText(R.string.generic_option_normal);
            tv_normal_abnormal.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_iron));

        }
    }

    private void selectButton(Button button) {
        // Marking the button selected first is what buttonClick reads on the next tap to decide
        // whether to undo the selection.
        button.setSelected(true);
        incrementScore();
        button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        button.setBackgroundResource(R.drawable.bg_red);
    }

    private void unSelectButton(Button button) {
        button.setSelected(false);
        decrementScore();
        button.setTextColor(ContextCompat.getColor(mContext, R.color.aluminum));
        button.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
    }

    private void buttonClick(Button button) {

        // The button's own selected state is the toggle record, so the score always moves opposite
        // to the previous state.
        if (button.isSelected()) {
            unSelectButton(button);
        } else {
            selectButton(button);
        }
    }

    private void clickListeners() {
        for (final Button tv : arrayButtons) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host activity's flag is read on every tap, so taps are accepted only
                    // once the timer or the activity has cleared it; the context must be that
                    // activity or the cast throws.
                    if (((AssessmentNewActivity1)mContext).getShowTimeElapsedDialog()) {
                        showAlert();
                    } else	{
                        buttonClick(tv);
                        // Any accepted tap marks the part complete, even one that unselects the
                        // last word.
                        updateCompletionBar();
                    }
                }
            });
        }


        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 1 as the jump count to the host listener.
                continueClicked(1);
            }
        });
    }

    private boolean initViews(View view) {

        btn_word1 = (Button) view.findViewById(R.id.tv_word1);
        btn_word2 = (Button) view.findViewById(R.id.tv_word2);
        btn_word3 = (Button) view.findViewById(R.id.tv_word3);
        btn_word4 = (Button) view.findViewById(R.id.tv_word4);
        btn_word5 = (Button) view.findViewById(R.id.tv_word5);
        btn_word6 = (Button) view.findViewById(R.id.tv_word6);
        btn_word7 = (Button) view.findViewById(R.id.tv_word7);
        btn_word8 = (Button) view.findViewById(R.id.tv_word8);
        btn_word9 = (Button) view.findViewById(R.id.tv_word9);
        btn_word10 = (Button) view.findViewById(R.id.tv_word10);

        tv_current = (TextView) view.findViewById(R.id.tv_current_score);
        tv_baseline = (TextView) view.findViewById(R.id.tv_baseline_score);
        tv_change = (TextView) view.findViewById(R.id.tv_score_change);

        normal_abnormal_container = (LinearLayout) view.findViewById(R.id.normal_abnormal_container);
        tv_normal_abnormal = (TextView) view.findViewById(R.id.tv_normal_abnormal);

        tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        // The continue control starts disabled with the timer label while the host still requires
        // the wait; the timer runnable later enables it.
        if (((AssessmentNewActivity1)getActivity()).getShowTimeElapsedDialog()) {
            tv_continue.setText(R.string.initial_timer);
            tv_continue.setEnabled(false);
        } else {
            tv_continue.setText(R.string.continue_button);
            tv_continue.setEnabled(true);
        }

        // Returns true unconditionally; a missing view would surface as a null field later, not
        // here.
        return true;
    }

    @Override
    public void setBaselineData(Assessment assessment) {

        if (assessment != null) {
            //set baseline score
            Integer score = 0;

            // Counts each word recorded with a positive value; for example three nonzero fields
            // give a baseline of 3.
            if (assessment.delayedRecall1 > 0) {
                score++;
            }

            if (assessment.delayedRecall2 > 0) {
                score++;
            }

            if (assessment.delayedRecall3 > 0) {
                score++;
            }

            if (assessment.delayedRecall4 > 0) {
                score++;
            }

            if (assessment.delayedRecall5 > 0) {
                score++;
            }

            if (assessment.delayedRecall6 > 0) {
                score++;
            }

            if (assessment.delayedRecall7 > 0) {
                score++;
            }

            if (assessment.delayedRecall8 > 0) {
                score++;
            }

            if (assessment.delayedRecall9 > 0) {
                score++;
            }

            if (assessment.delayedRecall10 > 0) {
                score++;
            }

            // A count of zero is stored as null, so a baseline with no recalled words is treated
            // as no baseline at all.
            mBaselineScore = score > 0 ? score: null;
        } else {
            mBaselineScore = null;
        }

    }

    @Override
    public boolean isNormalResult() {
        // With a baseline of 7, a current score of 6 is abnormal and 7 or more is normal; ties
        // count as normal in both branches.
        if (mBaselineScore != null) {

            if (mBaselineScore > mCurrentScore)
                return false;

            return true;
        }
        else {
            // Without a baseline, the same comparison is made against the normative delayed-recall
            // limit.
            if (NormativeReferenceLimits.delayedRecall > mCurrentScore)
                return false;

            return true;
        }
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Reads the buttons' selected state, so the view must be built before this is called; the
        // counts written here are what getSummaryValue sums.
        assessment.delayedRecall1 = btn_word1.isSelected() ? 1 : 0;
        assessment.delayedRecall2 = btn_word2.isSelected() ? 1 : 0;
        assessment.delayedRecall3 = btn_word3.isSelected() ? 1 : 0;
        assessment.delayedRecall4 = btn_word4.isSelected() ? 1 : 0;
        assessment.delayedRecall5 = btn_word5.isSelected() ? 1 : 0;
        assessment.delayedRecall6 = btn_word6.isSelected() ? 1 : 0;
        assessment.delayedRecall7 = btn_word7.isSelected() ? 1 : 0;
        assessment.delayedRecall8 = btn_word8.isSelected() ? 1 : 0;
        assessment.delayedRecall9 = btn_word9.isSelected() ? 1 : 0;
        assessment.delayedRecall10 = btn_word10.isSelected() ? 1 : 0;
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
            // isComplete is inherited and set on every accepted tap, so the check below always
            // passes.
            isComplete = true;

        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment.
     */
    private final Handler mTimerHandler = new Handler();
    private long mStartTime = 0;
    /**
     * Set by startTimer so the runnable can clear the activity's time-elapsed flag when the wait
     * ends.
     */
    private AssessmentNewActivity1 assessmentNewActivity1 = null;

    private final Runnable updateTimerThread = new Runnable()
    {
        private int BALANCE_TANDEM_STANCE_TIME_START_IN_MINUTES = 4;
        // With these values a zero elapsed time displays 04:59.
        private int BALANCE_TANDEM_STANCE_TIME_START_IN_SECONDS = 60 - 1;
        private int BALANCE_TANDEM_STANCE_TIME_ALLOWED_IN_MINUTES = 5;

        public void run()
        {
            long currentTime = SystemClock.uptimeMillis();
            // Elapsed uptime split into whole minutes and leftover seconds; for 75 s that is
            // minutesNow 1 and secondsNow 15, shown as 03:44.
            int secondsNow = (int) ((currentTime - mStartTime) / 1000);
            int minutesNow = secondsNow / 60;
            secondsNow = secondsNow % 60;

            int secondsOfTimer = BALANCE_TANDEM_STANCE_TIME_START_IN_SECONDS - secondsNow;
            int minutesOfTimer = BALANCE_TANDEM_STANCE_TIME_START_IN_MINUTES - minutesNow;

            // Below five whole minutes the continue control shows the countdown; from 300 s on it
            // reverts to its label and is enabled.
            if(minutesNow < BALANCE_TANDEM_STANCE_TIME_ALLOWED_IN_MINUTES) {
                if (tv_continue != null)
                    tv_continue.setText(String.format(Locale.US, "%02d:%02d", minutesOfTimer, secondsOfTimer));
            } else {
                if (tv_continue != null) {
                    tv_continue.setText(R.string.continue_button);
                    tv_continue.setEnabled(true);
                }

                // Clearing the flag is what lets the word-button listeners accept taps.
                if (assessmentNewActivity1 != null)
                    assessmentNewActivity1.setShowTimeElapsedDialog(false);
            }

            if(minutesNow < BALANCE_TANDEM_STANCE_TIME_ALLOWED_IN_MINUTES) //it been less than 5 minutes, keep the timer running
            {
                // Reposts itself with no delay, so the countdown text is recomputed on every pass
                // of the handler's queue until five minutes pass.
                mTimerHandler.postDelayed(this, 0);//keep the timer running
            }
            else
            {
                // Removes any pending posts of the runnable once the wait is over.
                mTimerHandler.removeCallbacks(updateTimerThread);
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
    }

    public void startTimer(AssessmentNewActivity1 assessmentNewActivity1) {
        this.assessmentNewActivity1 = assessmentNewActivity1;
        // Uptime is the reference, so time spent with the device asleep does not count toward the
        // five minutes.
        mStartTime = SystemClock.uptimeMillis();
        // Each call resets the start time and posts the runnable again.
        mTimerHandler.postDelayed(updateTimerThread, 0);
    }

    @Override
    public SummaryValue getSummaryValue() {
        // Each column shows an em dash unless its score can be computed.
        String baseline = AssessmentNewActivity1.EM_DASH;
        String current = AssessmentNewActivity1.EM_DASH;
        String change = AssessmentNewActivity1.EM_DASH;

        Assessment baselineAssessment = getBaselineAssessment();
        Assessment thisAssessment = getAssessment();

        Integer baselineScore = null;
        Integer currentScore = null;

        if(baselineAssessment != null)
        {
            baselineScore = 0;
            // Sums the raw field values, which equal the selected-word count when the fields hold
            // 1 or 0 as populateAssessmentData writes them.
            baselineScore += baselineAssessment.delayedRecall1;
            baselineScore += baselineAssessment.delayedRecall2;
            baselineScore += baselineAssessment.delayedRecall3;
            baselineScore += baselineAssessment.delayedRecall4;
            baselineScore += baselineAssessment.delayedRecall5;
            baselineScore += baselineAssessment.delayedRecall6;
            baselineScore += baselineAssessment.delayedRecall7;
            baselineScore += baselineAssessment.delayedRecall8;
            baselineScore += baselineAssessment.delayedRecall9;
            baselineScore += baselineAssessment.delayedRecall10;

            baseline = String.valueOf(baselineScore);
        }

        // The current score is only shown after a word tap has marked the part complete.
        if(isComplete) //this assessment completed
        {
            // The current score also requires the assessment's balanceTandemErrors to be zero or
            // more.
            if(thisAssessment != null  && thisAssessment.balanceTandemErrors >= 0)
            {
                currentScore = 0;
                currentScore += thisAssessment.delayedRecall1;
                currentScore += thisAssessment.delayedRecall2;
                currentScore += thisAssessment.delayedRecall3;
                currentScore += thisAssessment.delayedRecall4;
                currentScore += thisAssessment.delayedRecall5;
                currentScore += thisAssessment.delayedRecall6;
                currentScore += thisAssessment.delayedRecall7;
                currentScore += thisAssessment.delayedRecall8;
                currentScore += thisAssessment.delayedRecall9;
                currentScore += thisAssessment.delayedRecall10;

                current = String.valueOf(currentScore);
            }

            if(baselineScore != null && currentScore != null)
            {
                // Subtracts current from baseline, so a baseline of 8 and a current score of 6
                // give "2", the opposite sign of the on-screen change text.
                change = String.valueOf(baselineScore - currentScore);
            }
        }

        return new SummaryValue(baseline, current, change);
    }

}
