/*
 * Runs a three-trial word-recall test. A random pair of word resource arrays is joined into one
 * word list, and the ten word buttons take the first ten words. A ViewSwitcher alternates between
 * a word-playback panel, where words step forward by tap or through a timed Handler chain, and a
 * selection panel, where each tapped button adds or removes one point from a running score shared
 * by all three trials. Tapping the shown word speaks it through a TextToSpeech engine that is
 * created in onResume and released on stop, destroy or hide. Continuing past trial 3 notifies the
 * hosting AssessmentPartListener, while populateAssessmentData, isNormalResult and getSummaryValue
 * turn button and score state into assessment fields and summary text.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.Utils;

/**
 * Fragment for Immediate Memory test
 */
public class AssessmentPartImmediateMemoryFragment extends AssessmentPart {

    /**
     * Used as the key passed to fieldLogging in updateCompletionBar.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Written into assessment.wordListSize; it equals the number of word buttons and of stored
     * word values.
     */
    private final int DEFAULT_WORD_LIST_SIZE = 10;
    private AssessmentPartListener assessmentPartListener;
    /**
     * Activity captured in onAttach; used for resources, colours, Toasts and building the
     * TextToSpeech engine.
     */
    private FragmentActivity mContext;
    private TextView tv_continue;
    private TextView tv_change_word_list;
    private TextView tv_word;
    private TextView tv_word_next;
    private TextView tv_word_prev;
    private TextView tv_current_word_label;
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
    private TextToSpeech textToSpeech;
    private ViewSwitcher viewSwitcher;
    private LinearLayout highlighted_word_container;
    /**
     * Trial indices 0, 1 and 2 stored in currentTrial; every navigation switch and continue branch
     * compares against these.
     */
    private final int TRIAL_1 = 0;
    private final int TRIAL_2 = 1;
    private final int TRIAL_3 = 2;
    /**
     * A trial's flag is set when it is finished from the selection panel or marked as no answers.
     * The trial 2 and 3 flags decide whether entering that trial opens on playback or on
     * selection, and all three must be true before onTimerStarted fires.
     */
    private boolean isPlayedForTrial1 = false;
    private boolean isPlayedForTrial2 = false;
    private boolean isPlayedForTrial3 = false;
    /**
     * Indices into wordListResIds chosen by setRandomWordListIds; list A fills the front of words
     * and list B follows it.
     */
    private int wordListAId = 0;
    private int wordListBId = 0;
    /**
     * Index of the next word to show in playback. After loadWord shows word i, callers raise it to
     * i + 1, so once playback has begun the word on screen is words[position - 1].
     */
    private Integer position = 0;
    /**
     * Starts empty and is replaced by getWordList, so anything that reads an entry must run after
     * changeWordList.
     */
    private List<String> words = new ArrayList<>();
    /**
     * Twenty ordered pairs of distinct list indices, built in onCreateView; each index selects an
     * entry of wordListResIds, so that array's order fixes which resources a pair loads.
     */
    private List<WordListPair> wordListPairs;
    // WARNING: Do not change the order!
    private final int[] wordListResIds = new int[]{
            R.array.assessment_immediate_memory_5_word_list_1,
            R.array.assessment_immediate_memory_5_word_list_2,
            R.array.assessment_immediate_memory_5_word_list_3,
            R.array.assessment_immediate_memory_5_word_list_4,
            R.array.assessment_immediate_memory_5_word_list_5
    };

    /**
     * The ten word buttons in order; button i is labelled words[i] and maps to ItemN (N = i + 1)
     * fields and to entry i of each per-trial flag list.
     */
    private List<Button> arrayButtons;
    private View wordRollView;
    private View wordSelectView;
    private TextView tv_current;
    private TextView tv_baseline;
    private TextView tv_change;
    private TextView tv_no_answers_correct;
    /**
     * True while the timed playback chain runs. loadWord schedules the next step only while it is
     * set, so clearing it stops the chain after the step already queued.
     */
    private boolean autoPlayNextAudio = false;
    private TextView tv_trial;
    private TextView tv_prev_trial;
    private TextView tv_next_trial;
    /**
     * Running total of selected buttons across all three trials, kept between 0 and 30 by
     * decrementScore and incrementScore; it starts at 0 and is only changed by those two methods.
     */
    private Integer mCurrentScore = 0;
    /**
     * Null means no baseline; assigned only in setBaselineData.
     */
    private Integer mBaselineScore;
    /**
     * Indices into wordListPairs already drawn; cleared once all twenty are used, so draws cycle
     * through every pair before any pair repeats.
     */
    private final Set<Integer> usedWordListPairs = new HashSet<>();
    /**
     * Holds one of TRIAL_1 to TRIAL_3 and is moved only by incrementTrial and decrementTrial.
     */
    private int currentTrial = 0;
    /**
     * Saved selection flags per trial, indexed like arrayButtons; restored on a trial change only
     * when the list is non-empty.
     */
    private List<Boolean> arrayButtonsForTrial1;
    private List<Boolean> arrayButtonsForTrial2;
    private List<Boolean> arrayButtonsForTrial3;
    private LinearLayout normal_abnormal_container;
    private TextView tv_normal_abnormal;


    /**
     * Empty public constructor, which the framework needs to re-create the fragment.
     */
    public AssessmentPartImmediateMemoryFragment() {
    }

    /**
     * Keeps the context both as activity and as listener. The FragmentActivity cast sits outside
     * the try, so a non-activity context throws an unwrapped ClassCastException, while a host
     * lacking the listener gets one naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (FragmentActivity) context;
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    /**
     * Steps back one trial and always shows child 0 of the switcher, without checking the played
     * flags; from TRIAL_1 nothing happens.
     */
    private void decrementTrial() {
        switch (currentTrial) {
            case TRIAL_3: {
                currentTrial = TRIAL_2;
                viewSwitcher.setDisplayedChild(0);
                tv_next_trial.setEnabled(true);
                // Clears only the highlight; points earned in the trial being left stay in
                // mCurrentScore.
                clearSelections(false);

                if (arrayButtonsForTrial2.size() > 0) {
                    getPreviousSelections(arrayButtonsForTrial2);
                }

                tv_trial.setText(R.string.assessment_immediate_memory_list_label_2);
                tv_continue.setText(R.string.assessment_immediate_memory_continue_to_trial_3);
                break;
            }
            case TRIAL_2: {
                currentTrial = TRIAL_1;
                viewSwitcher.setDisplayedChild(0);
                tv_prev_trial.setEnabled(false);
                clearSelections(false);

                if (arrayButtonsForTrial1.size() > 0) {
                    getPreviousSelections(arrayButtonsForTrial1);
                }

                tv_trial.setText(R.string.assessment_immediate_memory_list_label_1);
                tv_continue.setText(R.string.assessment_immediate_memory_continue_to_trial_2);
                // Back in trial 1, the back button gets its change-word-list text again and is
                // hidden.
                tv_change_word_list.setText(R.string.assessment_immediate_memory_change_word_list);
                tv_change_word_list.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Steps forward one trial; from TRIAL_3 nothing happens. Each branch passes the target trial's
     * played flag to hidePlayAudioViews, so an unplayed trial opens on playback and a played one
     * on selection.
     */
    private void incrementTrial() {
        switch (currentTrial) {
            case TRIAL_1: {
                // Set before hidePlayAudioViews, which picks the continue label from currentTrial.
                currentTrial = TRIAL_2;
                hidePlayAudioViews(isPlayedForTrial2);
                tv_prev_trial.setEnabled(true);
                clearSelections(false);

                if (arrayButtonsForTrial2.size() > 0) {
                    getPreviousSelections(arrayButtonsForTrial2);
                }

                tv_trial.setText(R.string.assessment_immediate_memory_list_label_2);
                // From trial 2 onward this view acts as a back button, since its click handler
                // calls decrementTrial whenever the trial is not 1.
                tv_change_word_list.setText(R.string.assessment_immediate_memory_prev);
                tv_change_word_list.setVisibility(View.VISIBLE);
                break;
            }
            case TRIAL_2: {
                currentTrial = TRIAL_3;
                hidePlayAudioViews(isPlayedForTrial3);
                // Trial 3 is last, so the forward arrow is disabled until decrementTrial
                // re-enables it.
                tv_next_trial.setEnabled(false);
                clearSelections(false);

                if (arrayButtonsForTrial3.size() > 0) {
                    getPreviousSelections(arrayButtonsForTrial3);
                }

                tv_trial.setText(R.string.assessment_immediate_memory_list_label_3);
                break;
            }
        }
    }

    /**
     * Unselects every button, first taking one point per selected button when resetScore is true;
     * for example, 4 selected with a score of 9 leaves 5. With false the score keeps those points,
     * which is how trial navigation carries the running total.
     */
    private void clearSelections(boolean resetScore) {

        for (Button button : arrayButtons) {
            if (button.isSelected() && resetScore) {
                decrementScore();
            }
            unSelectButton(button);
        }
        setErrorScoreTexts();
    }

    /**
     * Re-selects buttons whose flag is true, changing only their look and not the score. items
     * must have at least as many entries as arrayButtons, or get throws.
     */
    private void getPreviousSelections(List<Boolean> items) {

        for (int i = 0; i < arrayButtons.size(); i++) {
            if (items.get(i)) {
                selectButton(arrayButtons.get(i));
            }
        }
    }

    /**
     * Stops and releases the engine and nulls the field so enableTTS builds a fresh one; a second
     * call does nothing because of the null check.
     */
    private void disableTTS() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    /**
     * A new engine is built on every resume. onInit runs asynchronously, so setLanguage happens
     * later while setSpeechRate applies at once. An unsupported language is only logged, and
     * speech is still attempted.
     */
    private void enableTTS() {
        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.UK);

                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "The Language is not supported!");
                    } else {
                        Log.i("TTS", "Language Supported.");
                    }
                    Log.i("TTS", "Initialization success.");
                } else {
                    Toast.makeText(mContext, "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        textToSpeech.setSpeechRate(1.0f);
    }

    @Override
    public void onStop() {
        disableTTS();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disableTTS();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            disableTTS();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.asx_part_immediate_memory_frag, container, false);
        // Every ordered pair of distinct indices among the five lists, 5 × 4 = 20, grouped by the
        // first index.
        wordListPairs = new ArrayList<>();
        wordListPairs.add(new WordListPair(0, 1));
        wordListPairs.add(new WordListPair(0, 2));
        wordListPairs.add(new WordListPair(0, 3));
        wordListPairs.add(new WordListPair(0, 4));

        wordListPairs.add(new WordListPair(1, 0));
        wordListPairs.add(new WordListPair(1, 2));
        wordListPairs.add(new WordListPair(1, 3));
        wordListPairs.add(new WordListPair(1, 4));

        wordListPairs.add(new WordListPair(2, 0));
        wordListPairs.add(new WordListPair(2, 1));
        wordListPairs.add(new WordListPair(2, 3));
        wordListPairs.add(new WordListPair(2, 4));

        wordListPairs.add(new WordListPair(3, 0));
        wordListPairs.add(new WordListPair(3, 1));
        wordListPairs.add(new WordListPair(3, 2));
        wordListPairs.add(new WordListPair(3, 4));

        wordListPairs.add(new WordListPair(4, 0));
        wordListPairs.add(new WordListPair(4, 1));
        wordListPairs.add(new WordListPair(4, 2));
        wordListPairs.add(new WordListPair(4, 3));

        // Must come first, because everything below reads the looked-up views.
        initViews(view);

        // Baseline assessments hide the normal/abnormal indicator.
        if (AssessmentType.isBaselineType(getAssessment().assessmentTypeID)) {
            normal_abnormal_container.setVisibility(View.GONE);
        }

        // Trial 1 opens on playback unless it is already marked as played.
        hidePlayAudioViews(isPlayedForTrial1);

        // arrayButtons is filled before clickListeners, which attaches one listener per entry, and
        // before changeWordList, which labels the buttons by index.
        arrayButtons = new ArrayList<>();
        arrayButtonsForTrial1 = new ArrayList<>();
        arrayButtonsForTrial2 = new ArrayList<>();
        arrayButtonsForTrial3 = new ArrayList<>();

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

        // Loads words before initialFirstWordPanel reads words[position]; on the initial empty
        // list that read would throw.
        changeWordList();
        initialFirstWordPanel();
        setErrorScoreTexts();

        return view;
    }

    @Override
    public void onResume() {
        // Redraws the score texts and builds the speech engine each time the fragment resumes.
        super.onResume();
        setErrorScoreTexts();
        enableTTS();
    }

    /**
     * True shows child 0 with a continue label for the current trial (trial 1 leads to trial 2,
     * trial 3 shows the plain continue text). False shows child 1 with the play label.
     */
    private void hidePlayAudioViews(boolean isRedisplaying) {
        if (isRedisplaying) {

            if (currentTrial == TRIAL_1) {
                tv_continue.setText(R.string.assessment_immediate_memory_continue_to_trial_2);
            } else if (currentTrial == TRIAL_2) {
                tv_continue.setText(R.string.assessment_immediate_memory_continue_to_trial_3);
            } else if (currentTrial == TRIAL_3) {
                tv_continue.setText(R.string.continue_button);
            }

            viewSwitcher.setDisplayedChild(0);
        } else {
            tv_continue.setText(R.string.assessment_immediate_memory_continue_play);
            viewSwitcher.setDisplayedChild(1);
        }
    }

    /**
     * Waits 2000 ms, then runs one step on the thread that created the Handler, normally the UI
     * thread.
     */
    private void loadNextWordAuto() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadNextWordImmediate();
            }
        }, 2000);
    }

    /**
     * While words remain, it hides prev, next and the highlight, then after 300 ms shows them with
     * the next word and advances position. A full automatic cycle is therefore about 2.3 s per
     * word.
     */
    private void loadNextWordImmediate() {

        if (position < words.size()) {
            Utils.hideView(tv_word_prev);
            Utils.hideView(tv_word_next);
            Utils.hideView(highlighted_word_container);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.showView(tv_word_prev);
                    Utils.showView(tv_word_next);
                    Utils.showView(highlighted_word_container);
                    loadWord(position, false);
                    position++;
                }
            }, 300);

        } else { // display continue button at the end of the list
            // End of list: for example, with 10 words this branch runs when position is 10. The
            // next label is cleared, the continue label is set for the trial, and the switcher
            // goes back one child.
            tv_word_next.setText(R.string.generic_empty_string);

            if (currentTrial == TRIAL_1) {
                tv_continue.setText(R.string.assessment_immediate_memory_continue_to_trial_2);
            } else if (currentTrial == TRIAL_2) {
                tv_continue.setText(R.string.assessment_immediate_memory_continue_to_trial_3);
            } else if (currentTrial == TRIAL_3) {
                tv_continue.setText(R.string.continue_button);
            }
            viewSwitcher.showPrevious();
            // Reset before initialFirstWordPanel, which previews words[position].
            position = 0;
            initialFirstWordPanel();
            tv_word_next.setClickable(true);
        }
    }

    /**
     * Preview before playback starts. At position 0 it shows no previous label, label 1 over
     * words[0], and label 2 as next.
     */
    private void initialFirstWordPanel() {
        tv_word_prev.setText(R.string.generic_empty_string);
        tv_current_word_label.setText(String.format(mContext.getString(R.string.imm_mem_word_text_label), position + 1));//current label
        tv_word.setText(words.get(position));//current word
        tv_word_next.setText(String.format(mContext.getString(R.string.imm_mem_word_text_label), position + 2));//next label
    }

    /**
     * The parameter shadows the field, which callers advance. With a 10-word list and position 4,
     * it shows previous label 4, current label 5 over words[4], and next label 6. The last word
     * drops the next label. Speech happens only when clicked is true, and the shown callers pass
     * false.
     */
    private void loadWord(int position, boolean clicked) {

        if (position == 0) {
            tv_word_prev.setText(R.string.generic_empty_string);
            tv_current_word_label.setText(String.format(mContext.getString(R.string.imm_mem_word_text_label), position + 1));
            tv_word.setText(words.get(position));
            tv_word_next.setText(String.format(mContext.getString(R.string.imm_mem_word_text_label), position + 2));
            if (clicked) {
                textToSpeech(words.get(position));
            }
            if (autoPlayNextAudio) {
                loadNextWordAuto();
            }
        } else if (position > words.size() - 1) {
            if (autoPlayNextAudio) {
                loadNextWordAuto();
            }
        } else if (position == words.size() - 1) {
            tv_word_prev.setText(String.format(mContext.getString(R.string.imm_mem_word_text_label), position));
            tv_current_word_label.setText(String.format(mContext.getString(R.string.imm_mem_word_text_label), position + 1));
            tv_word.setText(words.get(position));
            tv_word_next.setText(R.string.generic_empty_string);
            if (clicked) {
                textToSpeech(words.get(position));
            }
            if (autoPlayNextAudio) {
                loadNextWordAuto();
            }
        } else {
            tv_word_prev.setText(String.format(mContext.getString(R.string.imm_mem_word_text_label), position));
            tv_current_word_label.setText(String.format(mContext.getString(R.string.imm_mem_word_text_label), position + 1));
            tv_word.setText(words.get(position));
            tv_word_next.setText(String.format(mContext.getString(R.string.imm_mem_word_text_label), position + 2));
            if (clicked) {
                textToSpeech(words.get(position));
            }
            if (autoPlayNextAudio) {
                loadNextWordAuto();
            }
        }

        // Re-enables the next tap that its click handler disables to block repeats during the 300
        // ms delay.
        tv_word_next.setClickable(true);
    }

    /**
     * QUEUE_FLUSH cuts off any word still being spoken. Any exception, including one from a null
     * engine after disableTTS, is caught so a tap does not crash.
     */
    private void textToSpeech(String word) {
        try {
            if (textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null) == TextToSpeech.ERROR) {
                Log.e("TTS", "Error in converting Text to Speech!");
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * The selected state is what buttonClick, clearSelections and populateAssessmentData read; the
     * colours only mirror it.
     */
    private void selectButton(Button button) {
        button.setSelected(true);
        button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        button.setBackgroundResource(R.drawable.bg_red);
    }

    private void unSelectButton(Button button) {
        button.setSelected(false);
        button.setTextColor(ContextCompat.getColor(mContext, R.color.aluminum));
        button.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
    }

    private void setNormalAbnormalText(NormalAbnormal normalAbnormal) {
        // findViewById gives null when the inflated layout lacks the view, so the indicator is
        // simply skipped.
        if (tv_normal_abnormal == null) {
            return;
        }
        if (normalAbnormal.equals(NormalAbnormal.ABNORMAL)) {
            this.tv_normal_abnormal.setText(R.string.generic_option_abnormal);
            this.tv_normal_abnormal.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red, null));
        } else {
            this.tv_normal_abnormal.setText(R.string.generic_option_normal);
            this.tv_normal_abnormal.setBackground(mContext.getResources().getDrawable(R.drawable.bg_iron, null));
        }
    }

    /**
     * The on-screen rule is a fixed threshold: a score of 15 reads abnormal and 16 reads normal,
     * unlike isNormalResult. Change is current minus baseline, so 14 against 18 shows -4. Each
     * view is skipped if absent.
     */
    private void setErrorScoreTexts() {
        if (mCurrentScore != null) {
            if (mCurrentScore >= 16) {
                setNormalAbnormalText(NormalAbnormal.NORMAL);
            } else {
                setNormalAbnormalText(NormalAbnormal.ABNORMAL);
            }
        }
        if (this.tv_current != null) {
            if (mCurrentScore != null) {
                this.tv_current.setText(String.format(getString(R.string.current_score_dynamic), mCurrentScore));
            } else {
                this.tv_current.setText(getString(R.string.current_score));
            }
        }
        if (this.tv_baseline != null) {
            if (mBaselineScore != null) {
                this.tv_baseline.setText(String.format(getString(R.string.baseline_score_dynamic), mBaselineScore));
            } else {
                this.tv_baseline.setText(getString(R.string.baseline_score));
            }
        }
        if (this.tv_change != null) {
            if (mBaselineScore != null && mCurrentScore != null) {
                this.tv_change.setText(String.format(getString(R.string.change_score_dynamic), mCurrentScore - mBaselineScore));
            } else {
                this.tv_change.setText(getString(R.string.change_score));
            }
        }
    }

    /**
     * Each click toggles one button and moves the score by exactly one point, within the limits of
     * decrementScore and incrementScore.
     */
    private void buttonClick(Button button) {
        if (button.isSelected()) {
            unSelectButton(button);
            decrementScore();
        } else {
            selectButton(button);
            incrementScore();
        }
    }

    /**
     * Must run after arrayButtons is filled, since it only wires the buttons present in that list.
     */
    private void clickListeners() {
        tv_word_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A manual step stops the timed chain, and disabling the view blocks repeat taps
                // until loadWord re-enables it.
                autoPlayNextAudio = false;
                tv_word_next.setClickable(false);
                loadNextWordImmediate();
            }
        });

        tv_current_word_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks the word on screen, words[position - 1]; before playback starts (position
                // 0) nothing is spoken even though words[0] is previewed.
                if (position > 0) {
                    textToSpeech(words.get(position - 1));
                }
            }
        });

        tv_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position > 0) {
                    textToSpeech(words.get(position - 1));
                }
            }
        });

        // Any selection change also calls updateCompletionBar, which marks the part complete.
        for (final Button button : arrayButtons) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonClick(button);
                    updateCompletionBar();
                }
            });
        }

        tv_change_word_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In trial 1 the view is hidden after a return from trial 2, and a click does
                // nothing.
                if (currentTrial != TRIAL_1) {
                    decrementTrial();
                }
            }
        });

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the selection panel, trials 1 and 2 are marked played and advanced. Trial 3
                // starts the timer and marks completion only when all three flags are set, yet
                // continueClicked(1) runs either way.
                if (viewSwitcher.getCurrentView() == wordSelectView) {
                    autoPlayNextAudio = false;

                    if (currentTrial == TRIAL_1) {
                        isPlayedForTrial1 = true;
                        incrementTrial();
                    } else if (currentTrial == TRIAL_2) {
                        isPlayedForTrial2 = true;
                        incrementTrial();
                    } else if (currentTrial == TRIAL_3) {
                        isPlayedForTrial3 = true;

                        if (isPlayedForTrial1 && isPlayedForTrial2 && isPlayedForTrial3) {
                            assessmentPartListener.onTimerStarted();
                            updateCompletionBar();
                        }
                        continueClicked(1);
                    }
                } else if (viewSwitcher.getCurrentView() == wordRollView) {
                    // On the playback panel the first press starts the chain from the current
                    // position; presses while it runs are ignored.
                    if (!autoPlayNextAudio) {
                        autoPlayNextAudio = true;
                        loadWord(position, false);
                        position++;
                    }
                }
                // Redraws the score texts after every press, whichever panel was showing.
                setErrorScoreTexts();
            }
        });

        tv_no_answers_correct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes only the current trial's points, then marks that trial played; for
                // example, a score of 12 with 3 selected becomes 9.
                clearSelections(true);

                switch (currentTrial) {
                    case TRIAL_1: {
                        isPlayedForTrial1 = true;
                    }
                    break;
                    case TRIAL_2: {
                        isPlayedForTrial2 = true;
                    }
                    break;
                    case TRIAL_3:
                        isPlayedForTrial3 = true;
                        break;
                    default:
                        break;
                }
                updateCompletionBar();
            }
        });

        // Arrow navigation never sets the played flags, so it can reach trial 3 without trials 1
        // or 2 being marked.
        tv_prev_trial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decrementTrial();
            }
        });

        tv_next_trial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                incrementTrial();
            }
        });
    }

    /**
     * Looks up every view used elsewhere; the word buttons use ids with a tv_word prefix.
     */
    private void initViews(View view) {

        tv_continue = view.findViewById(R.id.tv_continue);
        tv_change_word_list = view.findViewById(R.id.tv_change_word_list);
        tv_word = view.findViewById(R.id.tv_word);
        tv_current_word_label = view.findViewById(R.id.tv_current_word_label);
        tv_word_next = view.findViewById(R.id.tv_word_next);
        tv_word_prev = view.findViewById(R.id.tv_word_prev);
        highlighted_word_container = view.findViewById(R.id.highlighted_word_container);

        btn_word1 = view.findViewById(R.id.tv_word1);
        btn_word2 = view.findViewById(R.id.tv_word2);
        btn_word3 = view.findViewById(R.id.tv_word3);
        btn_word4 = view.findViewById(R.id.tv_word4);
        btn_word5 = view.findViewById(R.id.tv_word5);
        btn_word6 = view.findViewById(R.id.tv_word6);
        btn_word7 = view.findViewById(R.id.tv_word7);
        btn_word8 = view.findViewById(R.id.tv_word8);
        btn_word9 = view.findViewById(R.id.tv_word9);
        btn_word10 = view.findViewById(R.id.tv_word10);

        viewSwitcher = view.findViewById(R.id.viewSwitcher);
        wordSelectView = view.findViewById(R.id.word_select);
        wordRollView = view.findViewById(R.id.word_roll);
        tv_current = view.findViewById(R.id.tv_current_score);
        tv_baseline = view.findViewById(R.id.tv_baseline_score);
        tv_change = view.findViewById(R.id.tv_score_change);
        tv_no_answers_correct = view.findViewById(R.id.tv_no_answers_correct);
        tv_trial = view.findViewById(R.id.tv_trial);
        tv_prev_trial = view.findViewById(R.id.tv_prev_trial);
        tv_next_trial = view.findViewById(R.id.tv_next_trial);
        normal_abnormal_container = view.findViewById(R.id.normal_abnormal_container);
        tv_normal_abnormal = view.findViewById(R.id.tv_normal_abnormal);
    }

    /**
     * Draws an index from 0 to 19 and retries by recursion while it hits a used pair, clearing the
     * set first when all twenty are used. For example, Math.random() of 0.37 gives index 7, the
     * pair (1, 4).
     */
    private void setRandomWordListIds() {
        int idx = (int) (Math.random() * wordListPairs.size());

        if (usedWordListPairs.contains(idx)) {
            if (usedWordListPairs.size() == wordListPairs.size()) {
                usedWordListPairs.clear();
            }
            setRandomWordListIds();
            return;
        }
        usedWordListPairs.add(idx);
        wordListAId = wordListPairs.get(idx).wordListAId;
        wordListBId = wordListPairs.get(idx).wordListBId;
    }

    private List<String> getWordList() {
        // Joins list A then list B; for the pair (1, 4) that is the second resource array followed
        // by the fifth.
        setRandomWordListIds();
        words = new ArrayList<>();
        words.addAll(Arrays.asList(mContext.getResources().getStringArray(wordListResIds[wordListAId])));
        words.addAll(Arrays.asList(mContext.getResources().getStringArray(wordListResIds[wordListBId])));
        return words;
    }

    private void changeWordList() {
        // Tells the listener about the new list, then labels each button with the word at its
        // index, so the joined list must hold at least ten words.
        List<String> currentWords = getWordList();
        assessmentPartListener.onImmediateMemoryWordListChanged(currentWords);
        for (int i = 0; i < arrayButtons.size(); i++) {
            arrayButtons.get(i).setText(currentWords.get(i));
        }
    }

    /**
     * The baseline is the number of the 30 item fields above zero, so 7 + 8 + 9 recalled words
     * gives 24. A count of 0 becomes null, so an all-zero baseline reads as no baseline.
     */
    @Override
    public void setBaselineData(Assessment assessment) {
        if (assessment != null) {
            int count = 0;

            if (assessment.wordsTrial1Item1 > 0) {
                count++;
            }

            if (assessment.wordsTrial1Item2 > 0) {
                count++;
            }

            if (assessment.wordsTrial1Item3 > 0) {
                count++;
            }

            if (assessment.wordsTrial1Item4 > 0) {
                count++;
            }

            if (assessment.wordsTrial1Item5 > 0) {
                count++;
            }

            if (assessment.wordsTrial1Item6 > 0) {
                count++;
            }

            if (assessment.wordsTrial1Item7 > 0) {
                count++;
            }

            if (assessment.wordsTrial1Item8 > 0) {
                count++;
            }

            if (assessment.wordsTrial1Item9 > 0) {
                count++;
            }

            if (assessment.wordsTrial1Item10 > 0) {
                count++;
            }

            if (assessment.wordsTrial2Item1 > 0) {
                count++;
            }

            if (assessment.wordsTrial2Item2 > 0) {
                count++;
            }

            if (assessment.wordsTrial2Item3 > 0) {
                count++;
            }

            if (assessment.wordsTrial2Item4 > 0) {
                count++;
            }

            if (assessment.wordsTrial2Item5 > 0) {
                count++;
            }

            if (assessment.wordsTrial2Item6 > 0) {
                count++;
            }

            if (assessment.wordsTrial2Item7 > 0) {
                count++;
            }

            if (assessment.wordsTrial2Item8 > 0) {
                count++;
            }

            if (assessment.wordsTrial2Item9 > 0) {
                count++;
            }

            if (assessment.wordsTrial2Item10 > 0) {
                count++;
            }

            if (assessment.wordsTrial3Item1 > 0) {
                count++;
            }

            if (assessment.wordsTrial3Item2 > 0) {
                count++;
            }

            if (assessment.wordsTrial3Item3 > 0) {
                count++;
            }

            if (assessment.wordsTrial3Item4 > 0) {
                count++;
            }

            if (assessment.wordsTrial3Item5 > 0) {
                count++;
            }

            if (assessment.wordsTrial3Item6 > 0) {
                count++;
            }

            if (assessment.wordsTrial3Item7 > 0) {
                count++;
            }

            if (assessment.wordsTrial3Item8 > 0) {
                count++;
            }

            if (assessment.wordsTrial3Item9 > 0) {
                count++;
            }

            if (assessment.wordsTrial3Item10 > 0) {
                count++;
            }

            mBaselineScore = count > 0 ? count : null;
        } else {
            mBaselineScore = null;
        }
        setErrorScoreTexts();
    }

    /**
     * Sums all 30 item values from getAssessment(). The result is normal when the sum reaches the
     * baseline, or NormativeReferenceLimits.immediateMemory when there is none; a sum of 20
     * against a baseline of 22 is abnormal.
     */
    @Override
    public boolean isNormalResult() {

        int add = getAssessment().wordsTrial1Item1
                + getAssessment().wordsTrial1Item2
                + getAssessment().wordsTrial1Item3
                + getAssessment().wordsTrial1Item4
                + getAssessment().wordsTrial1Item5
                + getAssessment().wordsTrial1Item6
                + getAssessment().wordsTrial1Item7
                + getAssessment().wordsTrial1Item8
                + getAssessment().wordsTrial1Item9
                + getAssessment().wordsTrial1Item10
                + getAssessment().wordsTrial2Item1
                + getAssessment().wordsTrial2Item2
                + getAssessment().wordsTrial2Item3
                + getAssessment().wordsTrial2Item4
                + getAssessment().wordsTrial2Item5
                + getAssessment().wordsTrial2Item6
                + getAssessment().wordsTrial2Item7
                + getAssessment().wordsTrial2Item8
                + getAssessment().wordsTrial2Item9
                + getAssessment().wordsTrial2Item10
                + getAssessment().wordsTrial3Item1
                + getAssessment().wordsTrial3Item2
                + getAssessment().wordsTrial3Item3
                + getAssessment().wordsTrial3Item4
                + getAssessment().wordsTrial3Item5
                + getAssessment().wordsTrial3Item6
                + getAssessment().wordsTrial3Item7
                + getAssessment().wordsTrial3Item8
                + getAssessment().wordsTrial3Item9
                + getAssessment().wordsTrial3Item10;

        if (mBaselineScore != null) {
            if (add < mBaselineScore) return false;
        } else {
            if (add < NormativeReferenceLimits.immediateMemory) return false;
        }
        return true;
    }

    /**
     * Writes 1 or 0 per button only into the current trial's fields and leaves the other trials'
     * fields as they were, so saving all three needs a call while each trial is current.
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        if (assessment == null) {
            return;
        }

        assessment.wordListSize = DEFAULT_WORD_LIST_SIZE;

        if (currentTrial == TRIAL_1) {

            assessment.wordsTrial1Item1 = btn_word1.isSelected() ? 1 : 0;
            assessment.wordsTrial1Item2 = btn_word2.isSelected() ? 1 : 0;
            assessment.wordsTrial1Item3 = btn_word3.isSelected() ? 1 : 0;
            assessment.wordsTrial1Item4 = btn_word4.isSelected() ? 1 : 0;
            assessment.wordsTrial1Item5 = btn_word5.isSelected() ? 1 : 0;
            assessment.wordsTrial1Item6 = btn_word6.isSelected() ? 1 : 0;
            assessment.wordsTrial1Item7 = btn_word7.isSelected() ? 1 : 0;
            assessment.wordsTrial1Item8 = btn_word8.isSelected() ? 1 : 0;
            assessment.wordsTrial1Item9 = btn_word9.isSelected() ? 1 : 0;
            assessment.wordsTrial1Item10 = btn_word10.isSelected() ? 1 : 0;

        } else if (currentTrial == TRIAL_2) {

            assessment.wordsTrial2Item1 = btn_word1.isSelected() ? 1 : 0;
            assessment.wordsTrial2Item2 = btn_word2.isSelected() ? 1 : 0;
            assessment.wordsTrial2Item3 = btn_word3.isSelected() ? 1 : 0;
            assessment.wordsTrial2Item4 = btn_word4.isSelected() ? 1 : 0;
            assessment.wordsTrial2Item5 = btn_word5.isSelected() ? 1 : 0;
            assessment.wordsTrial2Item6 = btn_word6.isSelected() ? 1 : 0;
            assessment.wordsTrial2Item7 = btn_word7.isSelected() ? 1 : 0;
            assessment.wordsTrial2Item8 = btn_word8.isSelected() ? 1 : 0;
            assessment.wordsTrial2Item9 = btn_word9.isSelected() ? 1 : 0;
            assessment.wordsTrial2Item10 = btn_word10.isSelected() ? 1 : 0;

        } else if (currentTrial == TRIAL_3) {

            assessment.wordsTrial3Item1 = btn_word1.isSelected() ? 1 : 0;
            assessment.wordsTrial3Item2 = btn_word2.isSelected() ? 1 : 0;
            assessment.wordsTrial3Item3 = btn_word3.isSelected() ? 1 : 0;
            assessment.wordsTrial3Item4 = btn_word4.isSelected() ? 1 : 0;
            assessment.wordsTrial3Item5 = btn_word5.isSelected() ? 1 : 0;
            assessment.wordsTrial3Item6 = btn_word6.isSelected() ? 1 : 0;
            assessment.wordsTrial3Item7 = btn_word7.isSelected() ? 1 : 0;
            assessment.wordsTrial3Item8 = btn_word8.isSelected() ? 1 : 0;
            assessment.wordsTrial3Item9 = btn_word9.isSelected() ? 1 : 0;
            assessment.wordsTrial3Item10 = btn_word10.isSelected() ? 1 : 0;
        }

        // Word text goes into the Trial1 value fields whatever trial is current, taken from
        // words[0] to words[9].
        assessment.wordsTrial1Item1Value = words.get(0);
        assessment.wordsTrial1Item2Value = words.get(1);
        assessment.wordsTrial1Item3Value = words.get(2);
        assessment.wordsTrial1Item4Value = words.get(3);
        assessment.wordsTrial1Item5Value = words.get(4);
        assessment.wordsTrial1Item6Value = words.get(5);
        assessment.wordsTrial1Item7Value = words.get(6);
        assessment.wordsTrial1Item8Value = words.get(7);
        assessment.wordsTrial1Item9Value = words.get(8);
        assessment.wordsTrial1Item10Value = words.get(9);
    }

    /**
     * The score never drops below 0, and texts are redrawn only when it actually changes.
     */
    private void decrementScore() {
        if (mCurrentScore > 0) {
            mCurrentScore--;
            setErrorScoreTexts();
        }
    }

    /**
     * The cap of 30 is three trials times ten buttons, since trial changes carry the score over
     * instead of resetting it.
     */
    private void incrementScore() {
        // score is capped at 30
        if (mCurrentScore < 30) {
            mCurrentScore++;
            setErrorScoreTexts();
        }
    }

    @Override
    protected void continueClicked(Integer fragmentIndexIncrement) {
        assessmentPartListener.onContinueClicked(fragmentIndexIncrement);
    }

    @Override
    public void updateCompletionBar() {
        // isComplete is set unconditionally, so the check below always passes and each call logs.
        isComplete = true;

        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    /**
     * Unknown values show an em dash. The baseline appears whenever it is set, but current and
     * change appear only once complete; a baseline of 20 and a current score of 18 give "20", "18"
     * and "-2".
     */
    @Override
    public SummaryValue getSummaryValue() {

        String baseline = AssessmentNewActivity1.EM_DASH;
        String current = AssessmentNewActivity1.EM_DASH;
        String change = AssessmentNewActivity1.EM_DASH;

        if (mBaselineScore != null) {
            baseline = String.valueOf(mBaselineScore);
        }

        if (mCurrentScore != null && isComplete) {
            current = String.valueOf(mCurrentScore);
        }

        if (mBaselineScore != null && mCurrentScore != null && isComplete) {
            change = String.valueOf(mCurrentScore - mBaselineScore);
        }

        return new SummaryValue(baseline, current, change);
    }

    /**
     * Two indices into wordListResIds naming the first and second word lists joined by
     * getWordList.
     */
    private static class WordListPair {
        int wordListAId;
        int wordListBId;

        WordListPair(int wordListA, int wordListB) {
            this.wordListAId = wordListA;
            this.wordListBId = wordListB;
        }
    }
}
