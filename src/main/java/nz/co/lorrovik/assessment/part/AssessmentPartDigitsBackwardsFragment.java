/*
 * Runs a four-question digits-backwards test. Each question shows a digit sequence from one of six
 * lists picked at random, can be read aloud by text-to-speech, and is marked correct or incorrect
 * with a two-option control. A change on that control disables the controls; updateCompletionBar
 * then records the answer in dictOfDigitsAnswers and either advances after short Handler delays or
 * switches the question to its second-attempt text. The answer list, the chosen list index and
 * position are shared by every method, so addData must build them in onCreateView before any
 * question is loaded. Scores are recounted from the answers and compared with a baseline, and
 * populateAssessmentData copies answered questions into the Assessment's four result fields.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.modals.DicitDigit;
import nz.co.lorrovik.util.Utils;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

// Digits backwards assessment part
public class AssessmentPartDigitsBackwardsFragment extends AssessmentPart {

    /**
     * Passed to fieldLogging once the current answer is complete.
     */
    private String TAG = this.getClass().getSimpleName();

    // region -- Member
    private TextView tv_question_prev;
    private TextView tv_question_next;
    private TextView tv_current_q;
    private TextView tv_question;
    private TextView tv_question_sub;
    private TextView tv_change_ques_list;
    private RelativeLayout continue_container;
    private RelativeLayout play_container;
    private TextView tv_continue;
    private TextView tv_play;
    private TextView tv_current;
    private TextView tv_baseline;
    private TextView tv_change;
    private LinearLayout normal_abnormal_container;
    private TextView tv_normal_abnormal;
    private LinearLayout highlighted_question_container;
    private TwoOptionQuestionLine mOption;
    private AssessmentPartListener assessmentPartListener;
    Context mContext;

    /**
     * Null until setErrorScoreTexts runs with the answer list built; from then on it is the count
     * of CORRECT answers, so it is 0 even before any answer is given.
     */
    private Integer mCurrentScore; // tracks current score of part
    /**
     * Sum of the baseline assessment's four results, or null when setBaselineData gets no
     * assessment; null makes the baseline and change texts show their plain labels.
     */
    private Integer mBaselineScore; // tracks baseline score of part

    TextToSpeech textToSpeech;

    /**
     * Per-question incorrect-attempt counter states: -1 means no incorrect answer yet, 1 one
     * incorrect answer (second attempt shown), and 2 a second incorrect answer, which ends the
     * question and shows continue.
     */
    private final Integer DEFAULT_COUNT = -1;
    private final Integer FIRST_TRY = 1;
    private final Integer LAST_TRY = 2;
    /**
     * Bounds used by changeDigitList; with these values its result always lands in 0..5, one index
     * per list in numberListsArray.
     */
    private final Integer DIGIT_LIST_INDEX_MAX = 5;
    private final Integer DIGIT_LIST_INDEX_MIN = DEFAULT_COUNT;


    // SPEECH_RATE: Slow = .6f | Normal = 1.0f | Fast = 1.5f | Faster = 2f |
    private final float SPEECH_RATE = 1.0f;
    /**
     * Index of the shown question in dictOfDigitsAnswers, kept within 0..size-1 by the previous
     * and next handlers.
     */
    private int position = 0;
    /**
     * Which of the six lists supplies the question texts; set only by changeDigitList.
     */
    private Integer changeListIndex;
    /**
     * Set true by continue; afterwards neither loadNextQuestion nor selectIncorrect shows the play
     * button again.
     */
    private boolean isPlayed = false;

    /**
     * One entry per question, four in all, each holding the answer status, the text shown when it
     * was marked, and the incorrect-attempt counter.
     */
    List<DicitDigit> dictOfDigitsAnswers;

    /**
     * Outer index is the list (0..5), inner index 0 is the first-attempt array and 1 the
     * second-attempt array, and the array index is the question position, so each array needs at
     * least four items.
     */
    List<List<String[]>> numberListsArray;

    private List<String[]> arrListA;
    private List<String[]> arrListB;
    private List<String[]> arrListC;
    private List<String[]> arrListD;
    private List<String[]> arrListE;
    private List<String[]> arrListF;

    // endregion

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.mContext = context;

		/* This makes sure that the container activity has implemented
         * the callback interface. If not, it throws an exception
		 */
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }


    // region -- Life cycle

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            // Hiding the fragment stops and releases the speech engine, so queued digits are not
            // spoken while the part is out of view.
            disableTTS();
        }

    }

    private void enableTTS() {
    }

    /**
     * Stops queued speech, releases the engine and clears the field, so a later call does nothing
     * and textToSpeech() takes its null path, which only hides the play button.
     */
    private void disableTTS() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    @Override
    public void onStop() {
        // Releasing here as well as in onDestroy costs nothing, because disableTTS returns at once
        // when the field is already null.
        disableTTS();

        super.onStop();
    }

    @Override
    public void onDestroy() {

        disableTTS();

        super.onDestroy();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_digits_backwards_frag, container, false);

        // two option result control;
        mOption = view.findViewById(R.id.digits_backwards_result);
        // The control is handed mOptionsUpdater, the runnable that records the marked answer.
        mOption.setChangedListener(mOptionsUpdater);

        // initViews must come first: the baseline check, addData (through changeQuestionText) and
        // loadNextQuestion all touch the views it looks up.
        initViews(view);

        if(AssessmentType.isBaselineType(getAssessment().assessmentTypeID)) {
            // hide normal/abnormal text
            normal_abnormal_container.setVisibility(View.GONE);
        }

        // Builds the lists and answers and picks a random list; loadNextQuestion reads both, so
        // this order is required.
        addData(getContext());

        // position is 0 on a new fragment, so this shows question 1 with the change-list button
        // and no previous button.
        loadNextQuestion(position);

        tv_question_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Controls stay disabled until loadNextQuestion re-enables them after the 300 ms
                // transition; on the last question loadNextQuestionImmediate shows continue
                // instead.
                scoreTextAndQuestionClickable(false);
                loadNextQuestionImmediate();
            }
        });

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every question's incorrect counter before control passes to the activity,
                // and isPlayed keeps the play button hidden if this part is shown again.
                clearDigitsIncorrectStatus();
                isPlayed = true;
                continueClicked(1);
            }
        });

        tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudioForCurrentWords();
            }
        });

        tv_change_ques_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offered only on the first question; draws a new random list and rewrites the
                // current text without touching stored answers.
                changeDigitList();
            }
        });

        tv_question_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position > 0) {
                    scoreTextAndQuestionClickable(false);

                    Utils.hideView(tv_question_prev);
                    Utils.hideView(tv_question_next);
                    Utils.hideView(highlighted_question_container);

                    // Views are hidden for 300 ms before position is decremented and the previous
                    // question redrawn, matching the forward transition.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left the screen during the delay.
                            if (!isAdded()) return;
                            Utils.showView(tv_question_prev);
                            Utils.showView(tv_question_next);
                            Utils.showView(highlighted_question_container);
                            position--;

                            loadNextQuestion(position);
                        }
                    }, 300);
                } else {
                    Toast.makeText(getActivity(), "This is first question", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recounts the score from the stored answers on each resume, so the texts match what was
        // marked before leaving.
        setErrorScoreTexts();

        enableTTS();

    }
    // endregion

    //region -- Utility Methods
    private void setNormalAbnormalText() {

        // Sets the Normal Abnormal Score here
        // the fields will change to red and abnormal : if score < 2.
        // otherwise the normal abnormal text field will be grey and normal

        if (mCurrentScore != null) {

            // Two or more correct answers count as normal: 1 correct shows abnormal on red, 2
            // shows normal on grey.
            if (mCurrentScore < 2) {
                tv_normal_abnormal.setText(R.string.generic_option_abnormal);
                tv_normal_abnormal.setBackground(getResources().getDrawable(R.drawable.bg_red, null));
            }

            if (mCurrentScore >= 2) {
                tv_normal_abnormal.setText(R.string.generic_option_normal);
                tv_normal_abnormal.setBackground(getResources().getDrawable(R.drawable.bg_iron, null));
            }
        } else {
            tv_normal_abnormal.setText(EM_DASH); // user has not selected any option yet, make it grey and normal
            tv_normal_abnormal.setBackground(getResources().getDrawable(R.drawable.bg_iron, null));
        }


    }

    /**
     * Recounts CORRECT entries into mCurrentScore, then fills the current, baseline and change
     * texts, each falling back to its plain label when a value is missing, and last updates the
     * normal/abnormal row.
     */
    private void setErrorScoreTexts() {

        if (dictOfDigitsAnswers != null) {
            int correctAnswerCount = 0;
            for (DicitDigit obj : dictOfDigitsAnswers) {
                if (obj.getAnswer() != null) {
                    if (obj.getAnswer().equals(DicitDigit.AnswerStatus.CORRECT)) {
                        ++correctAnswerCount;
                    }
                }
            }
            // The count starts from zero on every call, so turning an answer from correct to
            // incorrect lowers it at once.
            mCurrentScore = correctAnswerCount;

        }

        if (tv_current != null)
            if (mCurrentScore != null) {
                tv_current.setText(String.format(getString(R.string.current_score_dynamic), mCurrentScore));
            } else {
                tv_current.setText(getString(R.string.current_score));
            }


        if (tv_baseline != null) {
            if (mBaselineScore != null) {
                tv_baseline.setText(String.format(getString(R.string.baseline_score_dynamic), mBaselineScore));
            } else {
                tv_baseline.setText(getString(R.string.baseline_score));
            }
        }


        if (tv_change != null) {
            if (mBaselineScore != null && mCurrentScore != null) {
                // Change is current minus baseline: 3 correct against a baseline of 2 shows 1.
                tv_change.setText(String.format(getString(R.string.change_score_dynamic), mCurrentScore - mBaselineScore));
            } else {
                tv_change.setText(getString(R.string.change_score));
            }
        }
        
        setNormalAbnormalText();
    }

    /**
     * Speaks the question one hyphen-separated piece at a time, each followed by one second of
     * silence, all queued behind any pending speech; a text like "4-7-1" queues six items. The
     * play button is hidden once the last piece is queued, or at once when there is no engine.
     */
    private void textToSpeech(String question) {

        if (textToSpeech == null) {
            play_container.setVisibility(View.GONE);
            return;
        }

        String[] letters = question.split("-");
        for (int b = 0; b < letters.length; b++) {

            int speechStatus = 0;
            if (textToSpeech != null) {
                // The piece itself is the utterance id, so repeated digits share an id.
                speechStatus = textToSpeech.speak(letters[b], TextToSpeech.QUEUE_ADD, null, letters[b]);

                textToSpeech.playSilentUtterance(1000, TextToSpeech.QUEUE_ADD, letters[b]);

                if (speechStatus == TextToSpeech.ERROR) {
                    Log.e("TTS", "Error in converting Text to Speech!");
                }
            }

            if (b == letters.length - 1) {
                play_container.setVisibility(View.GONE);
            }

        }
    }

    private void playAudioForCurrentWords() {
        // Picks the text the same way changeQuestionText does: first-attempt array at counter -1,
        // second-attempt array at 1 or 2, empty text otherwise.
        Integer incorrectAnswerCount = dictOfDigitsAnswers.get(position).getIncorrectAnswerCount();

        String questionText = incorrectAnswerCount.equals(DEFAULT_COUNT) ? numberListsArray.get(changeListIndex).get(0)[position] : incorrectAnswerCount.equals(FIRST_TRY) ? numberListsArray.get(changeListIndex).get(1)[position] : incorrectAnswerCount.equals(LAST_TRY) ? numberListsArray.get(changeListIndex).get(1)[position] : "";

        textToSpeech(questionText);
    }

    /**
     * Stored answers are kept; only the attempt counters go back to -1, so a revisited question
     * shows its first-attempt text.
     */
    private void clearDigitsIncorrectStatus() {
        for (DicitDigit obj3 : dictOfDigitsAnswers) {
            obj3.setIncorrectAnswerCount(DEFAULT_COUNT);
        }
        continue_container.setVisibility(View.GONE);
        play_container.setVisibility(View.GONE);
    }

    private void changeDigitList() {
        // Math.random() * 7 truncates to 0..6, so the raw value is -1..5; 5 is folded to -1 and
        // the increment shifts the range to 0..5. Raw 2 becomes 3 and raw 5 becomes 0, so index 0
        // is drawn twice as often as each other index.
        changeListIndex = DIGIT_LIST_INDEX_MIN + (int) (Math.random() * (DIGIT_LIST_INDEX_MAX + 1 - DIGIT_LIST_INDEX_MIN));
        if (changeListIndex.equals(DIGIT_LIST_INDEX_MAX)) {
            changeListIndex = DIGIT_LIST_INDEX_MIN;
        }
        ++changeListIndex;
        // The new list may equal the old one; the text is refreshed either way.
        changeQuestionText();
    }

    /**
     * Shows the current question's text from the chosen list with the matching attempt hint;
     * counters 1 and 2 both use the second-attempt array and differ only in the hint.
     */
    private void changeQuestionText() {
        Integer incorrectAnswerCount = dictOfDigitsAnswers.get(position).getIncorrectAnswerCount();
        if (incorrectAnswerCount.equals(DEFAULT_COUNT)) {
            String questionText = numberListsArray.get(changeListIndex).get(0)[position];
            tv_question.setText(questionText);
            tv_question_sub.setText(getResources().getString(R.string.digits_backwards_first_attempt));
        } else if (incorrectAnswerCount.equals(FIRST_TRY)) {
            String questionText = numberListsArray.get(changeListIndex).get(1)[position];
            tv_question.setText(questionText);
            tv_question_sub.setText(getResources().getString(R.string.digits_backwards_second_attempt));
        } else if (incorrectAnswerCount.equals(LAST_TRY)) {
            String questionText = numberListsArray.get(changeListIndex).get(1)[position];
            tv_question.setText(questionText);
            tv_question_sub.setText(getResources().getString(R.string.digits_backwards_second_attempt_incorrect));
        }
    }

    private void loadNextQuestionImmediate() {
        // Advances only when a later question exists; on the last one it shows continue and hides
        // next and play instead.
        if (position < dictOfDigitsAnswers.size() - 1) {
            Utils.hideView(tv_question_prev);
            Utils.hideView(tv_question_next);
            Utils.hideView(tv_question);
            // Views stay hidden for 300 ms; the isAdded check skips the update if the fragment was
            // removed in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    Utils.showView(tv_question_prev);
                    Utils.showView(tv_question_next);
                    Utils.showView(tv_question);
                    ++position;
                    loadNextQuestion(position);
                }
            }, 300);
        } else {
            continue_container.setVisibility(View.VISIBLE);
            play_container.setVisibility(View.GONE);
            tv_question_next.setVisibility(View.GONE);
        }
    }

    private void loadNextQuestionAuto() {
        // Adds 100 ms before loadNextQuestionImmediate's own 300 ms, so a correct answer advances
        // after about 400 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                loadNextQuestionImmediate();
            }
        }, 100);
    }

    private void initViews(View view) {
        tv_question_prev = view.findViewById(R.id.tv_question_prev);
        tv_change_ques_list = view.findViewById(R.id.tv_change_ques_list);
        tv_question_next = view.findViewById(R.id.tv_question_next);
        tv_current_q = view.findViewById(R.id.tv_current_q);
        tv_question = view.findViewById(R.id.tv_question);
        tv_question_sub = view.findViewById(R.id.tv_question_sub);
        tv_continue = view.findViewById(R.id.tv_continue);
        tv_play = view.findViewById(R.id.tv_play);
        play_container = view.findViewById(R.id.play_container);
        continue_container = view.findViewById(R.id.continue_container);
        // Continue starts hidden and appears when a question reaches counter 2 or when advancing
        // from the last question.
        continue_container.setVisibility(View.GONE);
        highlighted_question_container = view.findViewById(R.id.highlighted_question_container);
        tv_current = view.findViewById(R.id.tv_current_score);
        tv_baseline = view.findViewById(R.id.tv_baseline_score);
        tv_change = view.findViewById(R.id.tv_score_change);

        normal_abnormal_container = view.findViewById(R.id.normal_abnormal_container);
        tv_normal_abnormal = view.findViewById(R.id.tv_normal_abnormal);
    }

    /**
     * Redraws the question at position. Every caller passes position as step, so step drives the
     * one-based labels: at position 1 the previous label uses 1, the current 2 and the next 3.
     */
    private void loadNextQuestion(int step) {

        if (position >= dictOfDigitsAnswers.size())
            return;

        // A question at counter 2 hides next and shows continue, as right after its second
        // incorrect answer.
        if (dictOfDigitsAnswers.get(position).getIncorrectAnswerCount().equals(LAST_TRY)) {
            tv_question_next.setVisibility(View.GONE);
            continue_container.setVisibility(View.VISIBLE);
        } else {
            if (!isPlayed) {
                play_container.setVisibility(View.VISIBLE);
            }
            tv_question_next.setVisibility(View.VISIBLE);
            continue_container.setVisibility(View.GONE);
        }

        // The option is cleared first and any stored answer is put back below, so a revisited
        // question shows its earlier mark.
        clickNone();

        // Only the first question offers the change-list button, so later questions stay on the
        // list chosen there.
        if (step == 0) {
            tv_question_prev.setVisibility(View.GONE);
            tv_change_ques_list.setVisibility(View.VISIBLE);
        } else {
            tv_question_prev.setVisibility(View.VISIBLE);
            tv_change_ques_list.setVisibility(View.GONE);
        }

        if (dictOfDigitsAnswers.get(position).getAnswer() != null) {
            if (dictOfDigitsAnswers.get(position).getAnswer().equals(DicitDigit.AnswerStatus.CORRECT)) {
                mOption.setYesNo(TwoOptionQuestionLine.Option.YES);
            } else if (dictOfDigitsAnswers.get(position).getAnswer().equals(DicitDigit.AnswerStatus.INCORRECT)) {
                mOption.setYesNo(TwoOptionQuestionLine.Option.NO);
            }
        }

        ((AssessmentNewActivity1) getActivity()).updateSteps((position + 1) + "/" + dictOfDigitsAnswers.size());

        tv_question_next.setText(String.format(getResources().getString(R.string.digits_backwards_question_text), step + 2));
        tv_question_prev.setText(String.format(getResources().getString(R.string.digits_backwards_question_text), step));
        tv_current_q.setText(String.format(getResources().getString(R.string.digits_backwards_question_text), step + 1));

        changeQuestionText();

        // On the last question the next button is hidden, though its text is still set to the
        // completion string.
        if (position + 1 == dictOfDigitsAnswers.size()) {
            tv_question_next.setText(getResources().getString(R.string.digits_backwards_complete));
            tv_question_next.setVisibility(View.GONE);
        } else {
            tv_question_next.setVisibility(View.VISIBLE);
        }
        // Re-enables the controls disabled by the next, previous and option handlers.
        scoreTextAndQuestionClickable(true);
    }

    /**
     * Both lazy blocks keep earlier data when the view is recreated, so answers survive, while
     * changeDigitList runs on every call and a recreated view draws a fresh list.
     */
    private void addData(Context context) {

        if (numberListsArray == null) {
            String[] listArrA_firstTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_a);
            String[] listArrA_SecondTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_a_alt);
            String[] listArrB_firstTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_b);
            String[] listArrB_SecondTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_b_alt);
            String[] listArrC_firstTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_c);
            String[] listArrC_SecondTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_c_alt);
            String[] listArrD_firstTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_d);
            String[] listArrD_SecondTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_d_alt);
            String[] listArrE_firstTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_e);
            String[] listArrE_SecondTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_e_alt);
            String[] listArrF_firstTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_f);
            String[] listArrF_SecondTry = context.getResources().getStringArray(R.array.assessment_digits_backwards_list_f_alt);

            arrListA = new ArrayList<>();
            arrListA.add(listArrA_firstTry);
            arrListA.add(listArrA_SecondTry);

            arrListB = new ArrayList<>();
            arrListB.add(listArrB_firstTry);
            arrListB.add(listArrB_SecondTry);

            arrListC = new ArrayList<>();
            arrListC.add(listArrC_firstTry);
            arrListC.add(listArrC_SecondTry);

            arrListD = new ArrayList<>();
            arrListD.add(listArrD_firstTry);
            arrListD.add(listArrD_SecondTry);

            arrListE = new ArrayList<>();
            arrListE.add(listArrE_firstTry);
            arrListE.add(listArrE_SecondTry);

            arrListF = new ArrayList<>();
            arrListF.add(listArrF_firstTry);
            arrListF.add(listArrF_SecondTry);


            numberListsArray = new ArrayList<>();
            numberListsArray.add(arrListA);
            numberListsArray.add(arrListB);
            numberListsArray.add(arrListC);
            numberListsArray.add(arrListD);
            numberListsArray.add(arrListE);
            numberListsArray.add(arrListF);

        }

        // Four entries, each at counter -1 with no answer; this count sets the number of
        // questions, and populateAssessmentData reads exactly indices 0..3.
        if (dictOfDigitsAnswers == null) {
            dictOfDigitsAnswers = new ArrayList<>();
            DicitDigit dicitDigitFirst = new DicitDigit();
            dicitDigitFirst.setIncorrectAnswerCount(DEFAULT_COUNT);
            dictOfDigitsAnswers.add(dicitDigitFirst);

            DicitDigit dicitDigitSecond = new DicitDigit();
            dicitDigitSecond.setIncorrectAnswerCount(DEFAULT_COUNT);
            dictOfDigitsAnswers.add(dicitDigitSecond);

            DicitDigit dicitDigitThird = new DicitDigit();
            dicitDigitThird.setIncorrectAnswerCount(DEFAULT_COUNT);
            dictOfDigitsAnswers.add(dicitDigitThird);

            DicitDigit dicitDigitFourth = new DicitDigit();
            dicitDigitFourth.setIncorrectAnswerCount(DEFAULT_COUNT);
            dictOfDigitsAnswers.add(dicitDigitFourth);
        }

        changeDigitList();

    }

    /**
     * Records the shown text as INCORRECT. A first failure sets the counter to 1 and after 100 ms
     * clears the option for a second attempt on the alternative text; a later failure sets 2,
     * shows continue and keeps NO selected.
     */
    private void selectIncorrect() {
        DicitDigit dicitDigit = dictOfDigitsAnswers.get(position);
        dicitDigit.setAnswerValue(tv_question.getText().toString());
        dicitDigit.setAnswer(DicitDigit.AnswerStatus.INCORRECT);
        if (dictOfDigitsAnswers.get(position).getIncorrectAnswerCount().equals(DEFAULT_COUNT)) {
            dicitDigit.setIncorrectAnswerCount(FIRST_TRY);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickNone();
                    if (!isPlayed)
                        play_container.setVisibility(View.VISIBLE);
                }
            }, 100);
        } else {
            dicitDigit.setIncorrectAnswerCount(LAST_TRY);
            continue_container.setVisibility(View.VISIBLE);
            tv_question_next.setVisibility(View.GONE);
            mOption.setYesNo(TwoOptionQuestionLine.Option.NO);
        }
        dictOfDigitsAnswers.set(position, dicitDigit);
        // Must follow the counter change so the text switches to the second-attempt array and
        // hint.
        changeQuestionText();

        scoreTextAndQuestionClickable(true);
        // An incorrect mark also replaces an earlier CORRECT at this position, so the recount can
        // drop.
        setErrorScoreTexts();
    }

    /**
     * Only the status and the shown text change; the incorrect-attempt counter is left as it was.
     */
    private void selectCorrect() {

        // Guard against an out-of-range position
        if(position < dictOfDigitsAnswers.size() ) {
            DicitDigit dicitDigit = dictOfDigitsAnswers.get(position);
            dicitDigit.setAnswer(DicitDigit.AnswerStatus.CORRECT);
            dicitDigit.setAnswerValue(tv_question.getText().toString());
            dictOfDigitsAnswers.set(position, dicitDigit);
            setErrorScoreTexts();
        }
    }

    private void clickNone() {
        mOption.clear();
        mOption.toggleColor();
    }

    /**
     * Disabled during transitions and while an answer is processed, and re-enabled once a question
     * is drawn or an incorrect answer is handled.
     */
    private void scoreTextAndQuestionClickable(boolean clickable) {
        tv_question_next.setEnabled(clickable);
        tv_current_q.setEnabled(clickable);
        tv_question_prev.setEnabled(clickable);
        tv_play.setEnabled(clickable);
        mOption.changeOption(clickable);
    }


    //endregion

    //region -- AssessmentPart methods

	/* (non-Javadoc)
	 * @see nz.co.lorrovik.assessment.part.AssessmentPart#setBaselineData(nz.co.lorrovik.datasource.json.Assessment)
	 */
    @Override
    public void setBaselineData(Assessment assessment) {
        // Null results count as 0: results 1, null, 1, 0 give a baseline of 2.
        if (assessment == null) {
            mBaselineScore = null;
            return;
        }
        mBaselineScore = 0;
        mBaselineScore += assessment.number1Result != null ? assessment.number1Result : 0;
        mBaselineScore += assessment.number2Result != null ? assessment.number2Result : 0;
        mBaselineScore += assessment.number3Result != null ? assessment.number3Result : 0;
        mBaselineScore += assessment.number4Result != null ? assessment.number4Result : 0;
    }


    @Override
    public boolean isNormalResult() {
        // Scores the populated Assessment, not the on-screen answers. It is normal when the sum
        // reaches the baseline, or the normative limit when there is no baseline: baseline 3 with
        // current 2 is not normal, current 3 is.
        int currentScore = 0;
        currentScore += getAssessment().number1Result != null ? getAssessment().number1Result : 0;
        currentScore += getAssessment().number2Result != null ? getAssessment().number2Result : 0;
        currentScore += getAssessment().number3Result != null ? getAssessment().number3Result : 0;
        currentScore += getAssessment().number4Result != null ? getAssessment().number4Result : 0;

        if (mBaselineScore != null) {
            if (currentScore < mBaselineScore) {
                return false;
            }
        } else {
            if (currentScore < NormativeReferenceLimits.digitsBackwards) {
                return false;
            }
        }

        return true;
    }


    /* (non-Javadoc)
     * @see nz.co.lorrovik.assessment.part.AssessmentPart#populateAssessmentData(nz.co.lorrovik.datasource.json.Assessment)
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Answers are built in onCreateView, so calling this before the view exists throws.
        if (dictOfDigitsAnswers == null) {
            throw new IllegalStateException();
        }
        // Unanswered questions leave their fields untouched; an answer maps to 1 if CORRECT, else
        // 0, and stores the digit text shown when it was marked.
        if (dictOfDigitsAnswers.get(0).getAnswer() != null) {
            assessment.number1Result = dictOfDigitsAnswers.get(0).getAnswer().equals(DicitDigit.AnswerStatus.CORRECT) ? 1 : 0;
            assessment.number1Value = dictOfDigitsAnswers.get(0).getAnswerValue();
        }
        if (dictOfDigitsAnswers.get(1).getAnswer() != null) {
            assessment.number2Result = dictOfDigitsAnswers.get(1).getAnswer().equals(DicitDigit.AnswerStatus.CORRECT) ? 1 : 0;
            assessment.number2Value = dictOfDigitsAnswers.get(1).getAnswerValue();
        }
        if (dictOfDigitsAnswers.get(2).getAnswer() != null) {
            assessment.number3Result = dictOfDigitsAnswers.get(2).getAnswer().equals(DicitDigit.AnswerStatus.CORRECT) ? 1 : 0;
            assessment.number3Value = dictOfDigitsAnswers.get(2).getAnswerValue();
        }
        if (dictOfDigitsAnswers.get(3).getAnswer() != null) {
            assessment.number4Result = dictOfDigitsAnswers.get(3).getAnswer().equals(DicitDigit.AnswerStatus.CORRECT) ? 1 : 0;
            assessment.number4Value = dictOfDigitsAnswers.get(3).getAnswerValue();
        }
    }

	/* (non-Javadoc)
	 * @see nz.co.lorrovik.assessment.part.AssessmentPart#continueClicked(java.lang.Integer)
	 */
    @Override
    protected void continueClicked(Integer i) {
        assessmentPartListener.onContinueClicked(i);
    }

    // region -- methods
    @Override
    public void updateCompletionBar() {
        // Complete only when the option holds a value. NO goes to selectIncorrect without
        // advancing, YES records a correct answer and advances automatically, and both are logged.
        isComplete = true;

        if (mOption != null && mOption.completed()) {
            if (mOption.value().equals(TwoOptionQuestionLine.Option.NO))
                selectIncorrect();
        } else {
            isComplete = false;
        }

        if ((mOption != null) && !mOption.completed()) {
            isComplete = false;
        }

        // An unmarked option ends here without recording or logging.
        if (!isComplete) return;
        // Correct answer: record it and move to the next question
        if ((mOption != null) && mOption.completed() && mOption.value().equals(TwoOptionQuestionLine.Option.YES)) {
            selectCorrect();
            loadNextQuestionAuto();
        }

        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    @Override
    public AssessmentPart.SummaryValue getSummaryValue() {
        // Each missing value stays an em dash. Baseline sums its results with nulls as 0, and
        // current is summed only when the part is complete and question 1 has a result. Change is
        // baseline minus current, so baseline 3 and current 2 give "1".
        String baseline = EM_DASH;
        String current = EM_DASH;
        String change = EM_DASH;
        Assessment o = getBaselineAssessment();
        Assessment n = getAssessment();
        Integer baseScore = null;
        if (o != null) {
            Integer score = 0;
            if (o.number1Result != null) {
                score += o.number1Result;
            }
            if (o.number2Result != null) {
                score += o.number2Result;
            }
            if (o.number3Result!= null) {
                score += o.number3Result;
            }
            if (o.number4Result!= null) {
                score += o.number4Result;
            }
            baseScore = score;
            baseline = String.valueOf(score);
        }
        Integer currentScore = null;
        // isComplete is set by updateCompletionBar and is false after a change that leaves the
        // option unmarked.
        if(isComplete) {
            if (n != null && n.number1Result != null) {
                currentScore = 0 + n.number1Result;
                if(n.number2Result != null) {
                    currentScore += n.number2Result;
                }
                if(n.number3Result != null) {
                    currentScore += n.number3Result;
                }
                if(n.number4Result != null) {
                    currentScore += n.number4Result;
                }
                current = String.valueOf(currentScore);
            }
            if((baseScore != null) && (currentScore != null)) {
                change = String.valueOf(baseScore - currentScore);
            }
        }

        return new AssessmentPart.SummaryValue(baseline, current, change);
    }

    /**
     * Disabling the controls first blocks taps during the delayed transition that a correct answer
     * starts.
     */
    private final Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {

            scoreTextAndQuestionClickable(false);
            updateCompletionBar();
        }
    };
    //endregion
}
