package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.LongSymptom;
import nz.co.lorrovik.impacthub.databinding.AsxPartLongSymptomsFragBinding;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.Utils;

/**
 * Symptom evaluation: steps through the 22 symptoms of LongSymptom, in declaration order, one
 * question at a time, and rates each one from 0 (none) to 6 (severe). The ratings live in
 * mRatings until populateAssessmentData copies them into the Assessment's symptom fields.
 * The summary compares the total severity score (0 to 132) with the baseline; the result is
 * normal when neither the number of symptoms nor the severity is above the baseline (or above the
 * normative limit when there is no baseline).
 */
public class AssessmentPartLongSymptomsFragment extends AssessmentPart implements View.OnClickListener {
    private String TAG = getClass().getSimpleName();

    /**
     * Highest rating a symptom can get; the options are 0 to MAX_RATING.
     */
    public static final int MAX_RATING = 6;

    /**
     * Offsets that turn the zero-based position into question labels: at position 4 the current
     * label is 5, next is 6 and next-but-one is 7; the previous label is the bare position.
     */
    private static final int CURRENT = 1;
    private static final int NEXT = 2;
    private static final int NEXT_BUT_ONE = 3;

    /**
     * The hide and show swap between questions lasts this long.
     */
    private static final long TRANSITION_DELAY_MS = 300;
    /**
     * The short pause lets the highlight show after a tap. A tap therefore moves on after 100 +
     * 300 ms.
     */
    private static final long AUTO_ADVANCE_DELAY_MS = 100;

    /**
     * values() gives declaration order; mRatings, the option positions and the "n/22" step text
     * all index by it.
     */
    private final LongSymptom[] mSymptoms = LongSymptom.values();
    /**
     * One rating per symptom, indexed like mSymptoms; null until rated. Kept in the fragment so
     * answers survive a recreated view.
     */
    private final Integer[] mRatings = new Integer[mSymptoms.length];
    /**
     * Zero-based index of the question on screen.
     */
    private int mPosition = 0;

    private AsxPartLongSymptomsFragBinding mBinding;
    /**
     * The index in this list is the rating, so the order must run tv0 to tv6.
     */
    private final List<TextView> mOptionViews = new ArrayList<>();
    /**
     * Posts to the main thread; every pending post is dropped in onDestroyView.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AssessmentPartListener assessmentPartListener;

    public AssessmentPartLongSymptomsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement the listener; any other host fails here at attach
            // time.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = AsxPartLongSymptomsFragBinding.inflate(inflater, container, false);
        initViews();
        // Reloading mPosition brings back the same question and its stored rating when the view is
        // recreated.
        loadQuestion(mPosition);

        mBinding.tvQuestionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving forward is refused until the current symptom is rated.
                if (mRatings[mPosition] == null) {
                    Toast.makeText(getContext(), R.string.generic_hint_select, Toast.LENGTH_SHORT).show();
                } else {
                    // Input stays off through the transition and comes back on in loadQuestion.
                    setInputEnabled(false);
                    loadNextQuestionImmediate();
                }
            }
        });

        mBinding.tvQuestionPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPosition > 0) {
                    setInputEnabled(false);
                    hideQuestion();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delay can outlast the view, so a destroyed view ends the step
                            // here.
                            if (mBinding == null) return;
                            showQuestion();
                            mPosition--;
                            loadQuestion(mPosition);
                        }
                    }, TRANSITION_DELAY_MS);
                } else {
                    Toast.makeText(getActivity(), "This is the first question", Toast.LENGTH_SHORT).show();
                }
            }
        });

        View.OnClickListener continueListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container and its text forward the same jump of 1 to the listener.
                continueClicked(1);
            }
        };
        mBinding.continueContainer.setOnClickListener(continueListener);
        mBinding.tvContinue.setOnClickListener(continueListener);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pending transitions are dropped so none touch a released binding; mPosition and mRatings
        // survive for the next view.
        mHandler.removeCallbacksAndMessages(null);
        mBinding = null;
        mOptionViews.clear();
        super.onDestroyView();
    }

    private void initViews() {
        mOptionViews.clear();
        mOptionViews.add(mBinding.tv0);
        mOptionViews.add(mBinding.tv1);
        mOptionViews.add(mBinding.tv2);
        mOptionViews.add(mBinding.tv3);
        mOptionViews.add(mBinding.tv4);
        mOptionViews.add(mBinding.tv5);
        mOptionViews.add(mBinding.tv6);
        // Each option's label is its own rating number, 0 to 6.
        for (int rating = 0; rating < mOptionViews.size(); rating++) {
            TextView option = mOptionViews.get(rating);
            option.setText(String.valueOf(rating));
            option.setOnClickListener(this);
        }
        mBinding.tvContinue.setText(R.string.generic_continue);
        // Continue appears only once the last question has been reached with every symptom rated.
        mBinding.continueContainer.setVisibility(allRated() && mPosition == mSymptoms.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Views that are not options give -1 and are ignored.
        int rating = mOptionViews.indexOf(v);
        if (rating < 0) return;
        // Input is disabled before the answer is stored so a second tap cannot start a second
        // advance; loadQuestion turns it back on.
        setInputEnabled(false);
        highlightRating(rating);
        // The completion check runs on every tap, so rating the last unrated symptom marks the
        // part complete at once.
        mRatings[mPosition] = rating;
        updateCompletionBar();
        // loadNextQuestionImmediate returns early if the view is gone by the time this runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadNextQuestionImmediate();
            }
        }, AUTO_ADVANCE_DELAY_MS);
    }

    /**
     * Moves forward after a short pause when there is a next question. On the last question it
     * hides Next and shows Continue instead.
     */
    private void loadNextQuestionImmediate() {
        if (mBinding == null) return;
        // With 22 symptoms the last index is 21, so the forward move happens only from positions 0
        // to 20.
        if (mPosition < mSymptoms.length - 1) {
            hideQuestion();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mBinding == null) return;
                    showQuestion();
                    mPosition++;
                    loadQuestion(mPosition);
                }
            }, TRANSITION_DELAY_MS);
        } else {
            updateCompletionBar();
            mBinding.tvQuestionNext.setVisibility(View.GONE);
            mBinding.continueContainer.setVisibility(View.VISIBLE);
            // loadQuestion does not run on the last question, so input is re-enabled here.
            setInputEnabled(true);
        }
    }

    /**
     * Draws the question at position with its navigation labels and re-highlights a stored
     * rating, so a revisited question shows its old answer.
     */
    private void loadQuestion(int position) {
        // Positions outside 0..21 are ignored, leaving the screen as it was.
        if (mBinding == null || position < 0 || position >= mSymptoms.length) return;
        clearRatingHighlight();

        // The next-but-one label shows only on the first question.
        if (position == 0) {
            mBinding.tvQuestionPrev.setVisibility(View.GONE);
            mBinding.tvQuestionNext.setVisibility(View.VISIBLE);
            mBinding.tvQuestionNext1.setVisibility(View.VISIBLE);
            mBinding.continueContainer.setVisibility(View.GONE);
        } else if (position == mSymptoms.length - 1) {
            mBinding.tvQuestionPrev.setVisibility(View.VISIBLE);
            mBinding.tvQuestionNext.setVisibility(View.GONE);
            mBinding.tvQuestionNext1.setVisibility(View.GONE);
        } else {
            mBinding.tvQuestionPrev.setVisibility(View.VISIBLE);
            mBinding.tvQuestionNext.setVisibility(View.VISIBLE);
            mBinding.tvQuestionNext1.setVisibility(View.GONE);
            mBinding.continueContainer.setVisibility(View.GONE);
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof AssessmentNewActivity1) {
            ((AssessmentNewActivity1) activity).updateSteps((position + 1) + "/" + mSymptoms.length);
        }
        // Example: at position 0 the labels are current 1, next 2 and next-but-one 3; the previous
        // label would be 0, but it is hidden there.
        mBinding.tvQuestionNext1.setText(questionLabel(NEXT_BUT_ONE + position));
        mBinding.tvQuestionNext.setText(questionLabel(NEXT + position));
        mBinding.tvQuestionPrev.setText(questionLabel(position));
        mBinding.tvCurrentQ.setText(questionLabel(CURRENT + position));
        mBinding.tvQuestion.setText(mSymptoms[position].getResId());
        if (mRatings[position] != null) {
            highlightRating(mRatings[position]);
        }
        // Ends the input lock set by a tap, Next or Prev.
        setInputEnabled(true);
    }

    private String questionLabel(int questionNumber) {
        return String.format(getResources().getString(R.string.assessment_symptom_question_text), questionNumber);
    }

    private void hideQuestion() {
        Utils.hideView(mBinding.tvQuestionPrev);
        Utils.hideView(mBinding.tvQuestionNext);
        Utils.hideView(mBinding.highlightedQuestionContainer);
    }

    private void showQuestion() {
        Utils.showView(mBinding.tvQuestionPrev);
        Utils.showView(mBinding.tvQuestionNext);
        Utils.showView(mBinding.highlightedQuestionContainer);
    }

    /**
     * Toggles every control that could change the answer or the position.
     */
    private void setInputEnabled(boolean enable) {
        if (mBinding == null) return;
        mBinding.tvQuestionNext.setEnabled(enable);
        mBinding.tvCurrentQ.setEnabled(enable);
        mBinding.tvQuestionPrev.setEnabled(enable);
        for (TextView option : mOptionViews) {
            option.setEnabled(enable);
        }
    }

    /**
     * Gives the chosen rating the selected background and white text and greys out the others.
     */
    private void highlightRating(int rating) {
        for (int i = 0; i < mOptionViews.size(); i++) {
            TextView option = mOptionViews.get(i);
            if (i == rating) {
                option.setBackgroundResource(R.drawable.option_round_bg);
                option.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            } else {
                option.setBackgroundResource(R.drawable.option_round_bg_disable);
                option.setTextColor(ContextCompat.getColor(requireContext(), R.color.aluminum));
            }
        }
    }

    private void clearRatingHighlight() {
        // -1 matches no option, so every option is greyed out.
        highlightRating(-1);
    }

    private boolean allRated() {
        for (Integer rating : mRatings) {
            if (rating == null) return false;
        }
        return true;
    }

    /**
     * Copies one rating into its matching Assessment field.
     */
    private static void setSymptomInfo(LongSymptom symptom, int rating, Assessment assessment) {
        // There is no default case, so a symptom without a case here is never written to the
        // assessment.
        switch (symptom) {
            case SYMPTOM_HEADACHE:
                assessment.symptomHeadache = rating;
                break;
            case SYMPTOM_PRESSURE_IN_HEAD:
                assessment.symptomPressureInHead = rating;
                break;
            case SYMPTOM_NECK_PAIN:
                assessment.symptomNeckPain = rating;
                break;
            case SYMPTOM_NAUSEA_OR_VOMITING:
                assessment.symptomNauseaOrVomiting = rating;
                break;
            case SYMPTOM_DIZZINESS:
                assessment.symptomDizziness = rating;
                break;
            case SYMPTOM_BLURRED_VISION:
                assessment.symptomBlurredVision = rating;
                break;
            case SYMPTOM_BALANCE_PROBLEMS:
                assessment.symptomBalanceProblems = rating;
                break;
            case SYMPTOM_SENSITIVITY_TO_LIGHT:
                assessment.symptomSensitivityToLight = rating;
                break;
            case SYMPTOM_SENSITIVITY_TO_NOISE:
                assessment.symptomSensitivityToNoise = rating;
                break;
            case SYMPTOM_FEELING_SLOWED_DOWN:
                assessment.symptomFeelingSlowedDown = rating;
                break;
            case SYMPTOM_FEELING_LIKE_IN_FOG:
                assessment.symptomFeelingLikeInFog = rating;
                break;
            case SYMPTOM_DONT_FEEL_RIGHT:
                assessment.symptomDontFeelRight = rating;
                break;
            case SYMPTOM_DIFF_CONCENTRATING:
                assessment.symptomDiffConcentrating = rating;
                break;
            case SYMPTOM_DIFF_REMEMBERING:
                assessment.symptomDiffRemembering = rating;
                break;
            case SYMPTOM_FATIGUE_OR_LOW_ENERGY:
                assessment.symptomFatigueOrLowEnergy = rating;
                break;
            case SYMPTOM_CONFUSION:
                assessment.symptomConfusion = rating;
                break;
            case SYMPTOM_DROWSINESS:
                assessment.symptomDrowsiness = rating;
                break;
            case SYMPTOM_TROUBLE_SLEEPING:
                assessment.symptomTroubleSleeping = rating;
                break;
            case SYMPTOM_MORE_EMOTIONAL:
                assessment.symptomMoreEmotional = rating;
                break;
            case SYMPTOM_IRRITABILITY:
                assessment.symptomIrritability = rating;
                break;
            case SYMPTOM_SADNESS:
                assessment.symptomSadness = rating;
                break;
            case SYMPTOM_NERVOUS_ANXIOUS:
                assessment.symptomNervousAnxious = rating;
                break;
        }
    }

    /**
     * The 22 symptom ratings of an assessment, in LongSymptom order.
     */
    private static int[] symptomRatings(Assessment assessment) {
        // A symptom field left out of this list is missing from the baseline count and severity.
        return new int[]{
                assessment.symptomHeadache,
                assessment.symptomPressureInHead,
                assessment.symptomNeckPain,
                assessment.symptomNauseaOrVomiting,
                assessment.symptomDizziness,
                assessment.symptomBlurredVision,
                assessment.symptomBalanceProblems,
                assessment.symptomSensitivityToLight,
                assessment.symptomSensitivityToNoise,
                assessment.symptomFeelingSlowedDown,
                assessment.symptomFeelingLikeInFog,
                assessment.symptomDontFeelRight,
                assessment.symptomDiffConcentrating,
                assessment.symptomDiffRemembering,
                assessment.symptomFatigueOrLowEnergy,
                assessment.symptomConfusion,
                assessment.symptomDrowsiness,
                assessment.symptomTroubleSleeping,
                assessment.symptomMoreEmotional,
                assessment.symptomIrritability,
                assessment.symptomSadness,
                assessment.symptomNervousAnxious
        };
    }

    /**
     * Number of symptoms rated above 0.
     */
    private static int symptomCount(int[] ratings) {
        // Example: ratings 2, 3 and twenty zeros give a count of 2.
        int count = 0;
        for (int rating : ratings) {
            if (rating > 0) count++;
        }
        return count;
    }

    /**
     * Sum of all ratings (0 to 22 x 6 = 132).
     */
    private static int symptomSeverity(int[] ratings) {
        // Example: ratings 2, 3 and twenty zeros give a severity of 5. Every rating at 6 gives
        // 132.
        int severity = 0;
        for (int rating : ratings) {
            severity += rating;
        }
        return severity;
    }

    /**
     * The ratings given so far on this screen; unrated symptoms count as 0.
     */
    private int[] currentRatings() {
        int[] ratings = new int[mRatings.length];
        for (int i = 0; i < mRatings.length; i++) {
            // Unrated symptoms count as 0, so a partly rated screen still gives totals.
            ratings[i] = mRatings[i] != null ? mRatings[i] : 0;
        }
        return ratings;
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        for (int i = 0; i < mSymptoms.length; i++) {
            // Unrated symptoms are skipped, so the assessment keeps whatever value those fields
            // already had.
            if (mRatings[i] != null) {
                setSymptomInfo(mSymptoms[i], mRatings[i], assessment);
            }
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Complete when every symptom has a rating; then the ratings are written to the assessment.
     */
    @Override
    public void updateCompletionBar() {
        // Completion is recomputed on every call, so a later change can never clear an earlier
        // full set of ratings.
        isComplete = allRated();
        if (!isComplete) return;
        fieldLogging(TAG);
    }

    /**
     * Normal when neither the number of symptoms nor the severity score is above the baseline's.
     * Without a baseline, normal only when both are within the normative limit (no symptoms).
     */
    @Override
    public boolean isNormalResult() {
        // Unrated symptoms count as 0 here, so an incomplete screen can still come out normal.
        int[] current = currentRatings();
        int currentCount = symptomCount(current);
        int currentSeverity = symptomSeverity(current);
        Assessment baseline = getBaselineAssessment();
        if (baseline != null) {
            int[] baselineRatings = symptomRatings(baseline);
            // Example: baseline count 3 and severity 5 against current count 3 and severity 6 is
            // not normal. Both values must stay at or below the baseline's.
            return currentCount <= symptomCount(baselineRatings)
                    && currentSeverity <= symptomSeverity(baselineRatings);
        }
        // The same normative limit bounds both the count and the severity.
        return currentCount <= NormativeReferenceLimits.symptoms
                && currentSeverity <= NormativeReferenceLimits.symptoms;
    }

    /**
     * Baseline, current and change of the symptom severity score. The current value and the
     * change are shown only once every symptom is rated; change is current minus baseline, so a
     * positive change means more severe symptoms than at baseline.
     */
    @Override
    public SummaryValue getSummaryValue() {
        String baselineValue = AssessmentNewActivity1.EM_DASH;
        String currentValue = AssessmentNewActivity1.EM_DASH;
        String changeValue = AssessmentNewActivity1.EM_DASH;

        Integer baselineSeverity = null;
        Assessment baseline = getBaselineAssessment();
        if (baseline != null) {
            baselineSeverity = symptomSeverity(symptomRatings(baseline));
            baselineValue = String.valueOf(baselineSeverity);
        }
        // Before completion, current and change stay as dashes even when a baseline exists.
        if (isComplete) {
            int currentSeverity = symptomSeverity(currentRatings());
            currentValue = String.valueOf(currentSeverity);
            if (baselineSeverity != null) {
                // Example: baseline 5 and current 8 give "3"; baseline 5 and current 2 give "-2".
                changeValue = String.valueOf(currentSeverity - baselineSeverity);
            }
        }
        return new SummaryValue(baselineValue, currentValue, changeValue);
    }
}
