/*
 * Steps through nine short yes/no symptom questions one at a time and keeps each answer in a list
 * of ShortSymptom, indexed by position. An answer runs updateCompletionBar, which stores it and,
 * unless a previous answer is being restored, moves to the next question after a short delay. The
 * previous and next buttons hide the question area for 300 ms before showing the new question. The
 * last question swaps the next button for the continue button. populateAssessmentData copies the
 * answers into the Assessment, and getSummaryValue adds up the nine symptom fields of the current
 * and baseline assessments and reports their difference.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import nz.co.lorrovik.enums.ShortSymptomEnum;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.Utils;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartShortSymptomsFragment extends AssessmentPart {
    private String TAG = getClass().getSimpleName();
    private List<ShortSymptom> shortShortSymptomCheckArray = new ArrayList<ShortSymptom>();
    /**
     * checkShortSymptoms compares a stored answer with these values to choose the option shown: 1
     * shows YES, 0 shows NO.
     */
    private final int OPTION_YES = 1;
    private final int OPTION_NO = 0;
    /**
     * Index of the question on screen, from 0 up to the list size minus 1. It is a field, so it
     * survives the view being created again.
     */
    private Integer position = 0;
    /**
     * This flag is true while loadNextQuestion restores an earlier answer after going back. It
     * stops updateCompletionBar from advancing automatically on that restored answer.
     */
    private boolean isLoadingPrev = false;
    /**
     * These offsets are added to the question index to get the numbers shown. For index 2 the
     * labels read 2 (previous, the index itself), 3 (current), 4 (next) and 5 (the one after
     * next).
     */
    private static Integer nextButOne = 3;
    private static Integer next = 2;
    private static Integer current = 1;

    //views
    private TextView tv_question_prev;
    private TextView tv_question_next;
    private TextView tv_question_next1;
    private TextView tv_current_q;
    private LinearLayout highlighted_question_container;
    private TextView tv_question;
    private RelativeLayout continue_container;
    private TwoOptionQuestionLine mOption;

    private AssessmentPartListener assessmentPartListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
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
        // addData must fill the list before loadNextQuestion runs, because loadNextQuestion shows
        // nothing when the index is not below the list size.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.asx_part_short_symptoms_frag, container, false);
        initViews(rootView);
        mOption.setChangedListener(mOptionsUpdater);
        addData();
        loadNextQuestion(position);

        tv_question_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is turned off for the transition and turned back on by loadNextQuestion,
                // or at once if this is already the last question.
                scoreTextAndQuestionClickable(false);
                loadNextQuestionImmediate();
            }
        });

        tv_question_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On the first question there is nothing to go back to, so only a toast is shown.
                if (position > 0) {
                    scoreTextAndQuestionClickable(false);
                    Utils.hideView(tv_question_prev);
                    Utils.hideView(tv_question_next);
                    Utils.hideView(highlighted_question_container);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left the screen during the delay.
                            if (!isAdded()) return;
                            Utils.showView(tv_question_prev);
                            Utils.showView(tv_question_next);
                            Utils.showView(highlighted_question_container);
                            position--;
                            // This flag must be set before loading, so restoring the stored answer
                            // does not move straight on to the next question.
                            isLoadingPrev = true;
                            loadNextQuestion(position);
                        }
                    }, 300);
                } else {
                    Toast.makeText(getActivity(), "This is first question", Toast.LENGTH_SHORT).show();
                }
            }
        });

        continue_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueClicked(1);
            }
        });

        return rootView;
    }

    private void initViews(View view) {
        tv_question_prev = (TextView) view.findViewById(R.id.tv_question_prev);
        tv_question_next = (TextView) view.findViewById(R.id.tv_question_next);
        tv_question_next1 = (TextView) view.findViewById(R.id.tv_question_next1);
        tv_current_q = (TextView) view.findViewById(R.id.tv_current_q);
        tv_question = (TextView) view.findViewById(R.id.tv_question);
        mOption = (TwoOptionQuestionLine) view.findViewById(R.id.short_symptoms_options);
        continue_container = (RelativeLayout) view.findViewById(R.id.continue_container);
        // The continue button stays hidden until the next button is pressed on the last question.
        continue_container.setVisibility(View.GONE);
        highlighted_question_container = (LinearLayout) view.findViewById(R.id.highlighted_question_container);
    }

    /**
     * Input is turned off as soon as an answer is given. updateCompletionBar then stores the
     * answer and may schedule the automatic advance, which turns input back on when the next
     * question loads.
     */
    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            scoreTextAndQuestionClickable(false);
            updateCompletionBar();

        }
    };

    /**
     * The size check means the list is built only once per fragment instance, so answers survive
     * the view being recreated. The order of the adds sets the question order from 1 to 9.
     */
    private void addData() {
        if (shortShortSymptomCheckArray.size() == 0) {
            ShortSymptom shortSymptom;

            //1
            shortSymptom = new ShortSymptom(ShortSymptomEnum.SHORT_SYMPTOM_HEADACHE);
            shortShortSymptomCheckArray.add(shortSymptom);

            //2
            shortSymptom = new ShortSymptom(ShortSymptomEnum.SHORT_SYMPTOM_DIZZINESS);
            shortShortSymptomCheckArray.add(shortSymptom);

            //3
            shortSymptom = new ShortSymptom(ShortSymptomEnum.SHORT_SYMPTOM_PRESSURE_IN_HEAD);
            shortShortSymptomCheckArray.add(shortSymptom);

            //4
            shortSymptom = new ShortSymptom(ShortSymptomEnum.SHORT_SYMPTOM_NAUSEA_OR_VOMITING);
            shortShortSymptomCheckArray.add(shortSymptom);

            //5
            shortSymptom = new ShortSymptom(ShortSymptomEnum.SHORT_SYMPTOM_BLURRED_VISION);
            shortShortSymptomCheckArray.add(shortSymptom);

            //6
            shortSymptom = new ShortSymptom(ShortSymptomEnum.SHORT_SYMPTOM_WORRY_LIGHT_OR_NOISE);
            shortShortSymptomCheckArray.add(shortSymptom);

            //7
            shortSymptom = new ShortSymptom(ShortSymptomEnum.SHORT_SYMPTOM_FEELING_SLOWED_DOWN);
            shortShortSymptomCheckArray.add(shortSymptom);

            //8
            shortSymptom = new ShortSymptom(ShortSymptomEnum.SHORT_SYMPTOM_FEELING_LIKE_IN_FOG);
            shortShortSymptomCheckArray.add(shortSymptom);

            //9
            shortSymptom = new ShortSymptom(ShortSymptomEnum.SHORT_SYMPTOM_FEELING_UNWELL);
            shortShortSymptomCheckArray.add(shortSymptom);


        }
    }

    /**
     * Before the last question, the views are hidden and position moves on after 300 ms. The
     * isAdded check stops a fragment that has been removed from touching its views.
     */
    private void loadNextQuestionImmediate() {
        // On the last question there is no advance; the continue button is shown in place of the
        // next button, and input is enabled again.
        if (position < shortShortSymptomCheckArray.size() - 1) {
            Utils.hideView(tv_question_prev);
            Utils.hideView(tv_question_next);
            Utils.hideView(highlighted_question_container);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    Utils.showView(tv_question_prev);
                    Utils.showView(tv_question_next);
                    Utils.showView(highlighted_question_container);
                    position++;
                    loadNextQuestion(position);
                }
            }, 300);

        } else {
            tv_question_next.setVisibility(View.GONE);
            continue_container.setVisibility(View.VISIBLE);
            scoreTextAndQuestionClickable(true);
        }

    }

    /**
     * Every caller passes position, so the step label built from position matches the question
     * loaded. Button visibility depends on where the index falls. Index 0 hides previous and shows
     * the after-next label. The last index hides next. Any other index shows previous and next and
     * hides the after-next label and continue.
     */
    private void loadNextQuestion(int index) {
        if (index < shortShortSymptomCheckArray.size()) {
            if (index == 0) {
                tv_question_prev.setVisibility(View.GONE);
                tv_question_next1.setVisibility(View.VISIBLE);
            } else if ((index + 1) == shortShortSymptomCheckArray.size()) {
                tv_question_next.setVisibility(View.GONE);
            } else {
                tv_question_next1.setVisibility(View.GONE);
                tv_question_prev.setVisibility(View.VISIBLE);
                tv_question_next.setVisibility(View.VISIBLE);
                continue_container.setVisibility(View.GONE);
            }

            ((AssessmentNewActivity1) getActivity()).updateSteps((position + 1) + "/" + shortShortSymptomCheckArray.size());
            // The numbers go into the assessment_symptom_question_text format. For index 0 these
            // are 3, 2, 0 and 1.
            tv_question_next1.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), nextButOne + index));
            tv_question_next.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), next + index));
            tv_question_prev.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), index));
            tv_current_q.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), current + index));
            tv_question.setText(shortShortSymptomCheckArray.get(index).getShortSymptomEnum().getResId());
            // The answer stored for this question is shown again, or no selection if it is
            // unanswered, and input is then turned back on.
            checkShortSymptoms(shortShortSymptomCheckArray.get(index).getValue());
            scoreTextAndQuestionClickable(true);

        }
    }

    /**
     * A null answer, or any value other than 0 or 1, shows no selection. toggleColor runs after
     * every setYesNo so the look matches the option. Clearing isLoadingPrev at the end ends the
     * restore started by the previous button.
     */
    private void checkShortSymptoms(Integer value) {

        if (value != null) {
            if (value.equals(OPTION_YES)) {
                mOption.setYesNo(TwoOptionQuestionLine.Option.YES);
                mOption.toggleColor();
            } else if (value.equals(OPTION_NO)) {
                mOption.setYesNo(TwoOptionQuestionLine.Option.NO);
                mOption.toggleColor();
            } else {
                mOption.setYesNo(TwoOptionQuestionLine.Option.NONE_SELECTED);
                mOption.toggleColor();
            }
        } else {
            mOption.setYesNo(TwoOptionQuestionLine.Option.NONE_SELECTED);
            mOption.toggleColor();
        }
        isLoadingPrev = false;
    }


    /**
     * This adds 100 ms before loadNextQuestionImmediate, which waits a further 300 ms. An answer
     * therefore leads to the next question about 400 ms later.
     */
    private void loadNextQuestionAuto() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                loadNextQuestionImmediate();
            }
        }, 100);

    }


    /**
     * One flag enables or disables the next button, the current label, the previous button and
     * changes to the option together.
     */
    private void scoreTextAndQuestionClickable(boolean clickable) {
        tv_question_next.setEnabled(clickable);
        tv_current_q.setEnabled(clickable);
        tv_question_prev.setEnabled(clickable);
        mOption.changeOption(clickable);
    }

    /**
     * Links a symptom to its answer. The value stays null until the question is answered.
     */
    class ShortSymptom {
        private ShortSymptomEnum shortSymptomEnum;
        private Integer value;

        public ShortSymptom(ShortSymptomEnum shortSymptomEnum) {
            this.shortSymptomEnum = shortSymptomEnum;

        }

        public void setValue(Integer value) {
            this.value = value;
        }

        ShortSymptomEnum getShortSymptomEnum() {
            return shortSymptomEnum;
        }

        public Integer getValue() {
            return value;
        }
    }

    /**
     * Copies one answer into the Assessment field for its symptom. An unanswered symptom writes
     * null, and a constant with no case leaves the Assessment unchanged.
     */
    private void setSymptomInfo(ShortSymptom shortSymptom, Assessment assessment) {

        switch (shortSymptom.getShortSymptomEnum()) {
            case SHORT_SYMPTOM_HEADACHE:
                assessment.symptomHeadache = shortSymptom.getValue();
                break;
            case SHORT_SYMPTOM_DIZZINESS:
                assessment.symptomDizziness = shortSymptom.getValue();
                break;
            case SHORT_SYMPTOM_PRESSURE_IN_HEAD:
                assessment.symptomPressureInHead = shortSymptom.getValue();
                break;
            case SHORT_SYMPTOM_NAUSEA_OR_VOMITING:
                assessment.symptomNauseaOrVomiting = shortSymptom.getValue();
                break;
            case SHORT_SYMPTOM_BLURRED_VISION:
                assessment.symptomBlurredVision = shortSymptom.getValue();
                break;
            case SHORT_SYMPTOM_WORRY_LIGHT_OR_NOISE:
                assessment.symptomSensitivityToLightOrNoise = shortSymptom.getValue();
                break;
            case SHORT_SYMPTOM_FEELING_SLOWED_DOWN:
                assessment.symptomFeelingSlowedDown = shortSymptom.getValue();
                break;
            case SHORT_SYMPTOM_FEELING_LIKE_IN_FOG:
                assessment.symptomFeelingLikeInFog = shortSymptom.getValue();
                break;
            case SHORT_SYMPTOM_FEELING_UNWELL:
                assessment.symptomUnwell = shortSymptom.getValue();
                break;
        }
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // All nine answers are copied, answered or not.
        if (shortShortSymptomCheckArray == null) throw new IllegalStateException();
        for (ShortSymptom ShortSymptomCheck : shortShortSymptomCheckArray) {
            setSymptomInfo(ShortSymptomCheck, assessment);
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * isComplete starts true and is cleared if any question has no answer. For example, eight
     * answers with question 9 still null leave it false and skip logging. If the option has a
     * choice, it is first saved under the current position, and the automatic advance runs unless
     * an earlier answer is being restored.
     */
    @Override
    public void updateCompletionBar() {
        isComplete = true;
        //Check last option
        if (mOption.completed()) {
            ShortSymptom shortSymptom = shortShortSymptomCheckArray.get(position);
            shortSymptom.setValue(mOption.toInt());
            shortShortSymptomCheckArray.set(position, shortSymptom);
            if (!isLoadingPrev) {
                loadNextQuestionAuto();
            } else {
                isLoadingPrev = false;
            }
        }
        //Then check the rest
        for (ShortSymptom shortSymptom : shortShortSymptomCheckArray) {
            if (shortSymptom.getValue() == null) {
                isComplete = false;
                break;
            }
        }
        if (!isComplete) return;

        fieldLogging(TAG);
    }

    /**
     * Each score starts as an em dash. The injured score is filled only when every question is
     * answered. The baseline score is filled whenever a baseline assessment exists. The difference
     * is baseline minus injured, so a baseline of 2 and an injured total of 5 give -3. The totals
     * read the Assessment fields, not the list, so they reflect the answers only after
     * populateAssessmentData has copied them.
     */
    @Override
    public SummaryValue getSummaryValue() {

        String baseScoreString = AssessmentNewActivity1.EM_DASH;
        String injuredScoreString = AssessmentNewActivity1.EM_DASH;
        String diffScoreString = AssessmentNewActivity1.EM_DASH;

        int injuryScore = 0;
        int baseScore = 0;
        Assessment injuredAssessment = getAssessment();
        Assessment preInjuredAssessment = getBaselineAssessment();

        if (injuredAssessment != null) {
            if (isComplete) {
                injuryScore = injuredAssessment.symptomHeadache
                        + injuredAssessment.symptomDizziness
                        + injuredAssessment.symptomPressureInHead
                        + injuredAssessment.symptomNauseaOrVomiting
                        + injuredAssessment.symptomBlurredVision
                        + injuredAssessment.symptomSensitivityToLightOrNoise
                        + injuredAssessment.symptomFeelingSlowedDown
                        + injuredAssessment.symptomFeelingLikeInFog
                        + injuredAssessment.symptomUnwell;

                injuredScoreString = String.valueOf(injuryScore);

            }
        }
        if (preInjuredAssessment != null) {
            baseScore = preInjuredAssessment.symptomHeadache
                    + preInjuredAssessment.symptomDizziness
                    + preInjuredAssessment.symptomPressureInHead
                    + preInjuredAssessment.symptomNauseaOrVomiting
                    + preInjuredAssessment.symptomBlurredVision
                    + preInjuredAssessment.symptomSensitivityToLightOrNoise
                    + preInjuredAssessment.symptomFeelingSlowedDown
                    + preInjuredAssessment.symptomFeelingLikeInFog
                    + preInjuredAssessment.symptomUnwell;

            baseScoreString = String.valueOf(baseScore);
        }
        if (preInjuredAssessment != null && injuredAssessment != null) {
            if (isComplete) {
                diffScoreString = String.valueOf(baseScore - injuryScore);
            }
        }
        return new SummaryValue(baseScoreString, injuredScoreString, diffScoreString);

    }

}
