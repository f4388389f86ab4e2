/*
 * Runs a child symptom questionnaire one question at a time. It keeps a list with one entry per
 * ChildSymptomEnum constant, each holding the chosen 0–3 intensity or null. Choosing an option
 * stores the value and moves on after a short delay. The previous and next labels move the cursor
 * mPosition back and forth, and answering the last question reveals the continue button. The host
 * activity must implement AssessmentPartListener and be an AssessmentNewActivity1. It receives the
 * step counter, the continue event and, through populateAssessmentData, the answers copied into an
 * Assessment.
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
import nz.co.lorrovik.enums.ChildSymptomEnum;
import nz.co.lorrovik.enums.ChildSymptomsIntensity;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.Utils;

/**
 * Question fragment whose answers and cursor live in instance fields, not in the view, so they
 * outlive a rebuild of the view on the same instance.
 */
public class AssessmentPartChildSymptomsFragment extends AssessmentPart implements View.OnClickListener {
    private LinearLayout highlighted_question_container;
    /**
     * One entry per question, in enum declaration order; a null value in an entry means the
     * question has not been answered yet.
     */
    private List<ChildSymptom> symptomCheckArray = new ArrayList<>();
    private TextView tv_question, tv_current_q, tv_0, tv_1, tv_2, tv_3,
            tv_question_next, tv_question_next1, tv_question_prev;
    /**
     * Static label offsets, so they are shared by every instance; added to the zero-based
     * position, they give one-based question numbers for the current, next and following labels.
     */
    public static Integer current = 1;
    private static Integer nextButOne = 3;
    public static Integer next = 2;
    private AssessmentPartListener assessmentPartListener;
    private RelativeLayout continue_container;
    /**
     * Zero-based index of the question on screen; the navigation code keeps it between 0 and
     * symptomCheckArray.size() - 1.
     */
    private Integer mPosition = 0;

    public AssessmentPartChildSymptomsFragment() {
    }

    /**
     * Caches the host as the listener that later receives continue events; a host that does not
     * implement it fails here with a message naming the context, not later on a click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    /**
     * Inflates the layout, builds the question list and shows the question at mPosition, which is
     * 0 on a new instance or the remembered index when the view is rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.asx_part_child_symptoms_frag, container, false);
        initViews(view);
        addData();
        loadNextQuestion(mPosition);
        // Forward navigation needs the current question answered: with no value, only a toast is
        // shown; otherwise input is locked and the move goes through the same delayed path an
        // option tap uses.
        tv_question_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (symptomCheckArray.get(mPosition).getValue() == null) {
                    Toast.makeText(getContext(), getResources().getString(R.string.child_symptom_overall_intensity_desc), Toast.LENGTH_SHORT).show();
                } else {
                    scoreTextAndQuestionClickable(false);
                    loadNextQuestionImmediate();
                }


            }
        });

        // Back navigation at index 0 only shows a toast; otherwise it locks input, hides the
        // controls and, after 300 ms, steps the cursor back and reloads.
        tv_question_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPosition > 0) {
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

                            mPosition--;
                            loadNextQuestion(mPosition);
                        }
                    }, 300);
                } else {
                    Toast.makeText(getActivity(), "This is the first question", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The continue button is shown only after the last question is answered, and it asks the
        // listener to advance by 1.
        continue_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked(1);
            }
        });

        return view;
    }

    /**
     * Built from the runtime class name and passed to fieldLogging when every question has an
     * answer.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Moves forward after an answer. Before the last question it hides the navigation and question
     * area for 300 ms, then increments mPosition and redraws. On the last question it leaves
     * mPosition alone: it refreshes completion, swaps the next label for the continue button and
     * unlocks input, since the tap handlers locked it.
     */
    private void loadNextQuestionImmediate() {
        if (mPosition < symptomCheckArray.size() - 1) {

            Utils.hideView(tv_question_prev);
            Utils.hideView(tv_question_next);
            Utils.hideView(highlighted_question_container);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Resources and the host activity are not available once the fragment is
                    // detached, so the stale callback stops before touching them.
                    if (!isAdded()) return;
                    Utils.showView(tv_question_prev);
                    Utils.showView(tv_question_next);
                    Utils.showView(highlighted_question_container);

                    mPosition++;
                    loadNextQuestion(mPosition);
                }
            }, 300);
        } else {
            updateCompletionBar();
            tv_question_next.setVisibility(View.GONE);
            continue_container.setVisibility(View.VISIBLE);
            scoreTextAndQuestionClickable(true);
        }
    }

    /**
     * An option tap therefore advances about 100 ms plus 300 ms after the tap, which leaves the
     * chosen option highlighted for a moment first.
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
     * Connects the widgets and routes the four score options to this fragment's onClick; the
     * continue button starts hidden and appears only after the last question.
     */
    private void initViews(View view) {
        tv_question_prev = (TextView) view.findViewById(R.id.tv_question_prev);
        tv_question_next = (TextView) view.findViewById(R.id.tv_question_next);
        tv_question_next1 = (TextView) view.findViewById(R.id.tv_question_next1);
        tv_current_q = (TextView) view.findViewById(R.id.tv_current_q);
        tv_question = (TextView) view.findViewById(R.id.tv_question);

        tv_0 = (TextView) view.findViewById(R.id.tv_0);
        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        continue_container = (RelativeLayout) view.findViewById(R.id.continue_container);
        continue_container.setVisibility(View.GONE);

        highlighted_question_container = (LinearLayout) view.findViewById(R.id.highlighted_question_container);

        tv_0.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
    }

    /**
     * Redraws every control for the question at position. It refreshes completion, clears the
     * option highlight, sets the navigation for first, middle or last, updates the host's step
     * counter and labels, and re-highlights any stored answer so revisited questions show their
     * earlier choice.
     */
    private void loadNextQuestion(int position) {
        updateCompletionBar();
        clickNone();

        // Guard for an index past the list: options are cleared, but nothing else changes.
        if (position >= symptomCheckArray.size()) {
            return;
        }
        // With 25 questions, index 0 hides the back label, index 24 hides only the next label, and
        // indexes 1 to 23 show back and next and hide continue. A one-question list takes the
        // index-0 branch.
        if (position == 0) {
            tv_question_prev.setVisibility(View.GONE);
            tv_question_next1.setVisibility(View.VISIBLE);
        } else {
            if (position + 1 == symptomCheckArray.size()) {
                tv_question_next.setVisibility(View.GONE);
            } else {
                tv_question_next1.setVisibility(View.GONE);
                tv_question_prev.setVisibility(View.VISIBLE);
                tv_question_next.setVisibility(View.VISIBLE);
                continue_container.setVisibility(View.GONE);
            }
        }
        ((AssessmentNewActivity1) getActivity()).updateSteps((mPosition + 1) + "/" + symptomCheckArray.size());
        // Worked example at position 4: the following label reads 7, the next label 6, the
        // previous label 4 and the current label 5, each formatted through the same string
        // resource.
        tv_question_next1.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), nextButOne + position));
        tv_question_next.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), next + position));
        tv_question_prev.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), (position)));
        tv_current_q.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), current + position));
        // The question text is the string resource held by the symptom's enum constant.
        tv_question.setText(symptomCheckArray.get(position).getChildSymptomEnum().getResId());
        if (symptomCheckArray.get(position).getValue() != null) {
            checkSymptoms(ChildSymptomsIntensity.fromId(symptomCheckArray.get(position).getValue()));
        }
        // Re-enables input that the option and navigation handlers turn off before their delayed
        // step.
        scoreTextAndQuestionClickable(true);
    }

    /**
     * Fills the list only when it is empty, so a second view creation on the same instance keeps
     * the existing answers instead of adding a second set.
     */
    private void addData() {
        if (symptomCheckArray.size() == 0) {
            for (ChildSymptomEnum symptomEnum : ChildSymptomEnum.values()) {
                ChildSymptom childSymptom = new ChildSymptom(symptomEnum);
                symptomCheckArray.add(childSymptom);
            }
        }
    }

    /**
     * Each option locks input first, so a second tap during the delayed advance cannot record a
     * value against the question that follows; it then highlights the choice and stores it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_0:
                scoreTextAndQuestionClickable(false);
                checkSymptoms(ChildSymptomsIntensity.ZERO);
                optionSelected(ChildSymptomsIntensity.ZERO);

                break;

            case R.id.tv_1:
                scoreTextAndQuestionClickable(false);
                checkSymptoms(ChildSymptomsIntensity.ONE);
                optionSelected(ChildSymptomsIntensity.ONE);

                break;

            case R.id.tv_2:
                scoreTextAndQuestionClickable(false);
                checkSymptoms(ChildSymptomsIntensity.TWO);
                optionSelected(ChildSymptomsIntensity.TWO);

                break;

            case R.id.tv_3:
                scoreTextAndQuestionClickable(false);
                checkSymptoms(ChildSymptomsIntensity.THREE);
                optionSelected(ChildSymptomsIntensity.THREE);

                break;
        }
    }

    /**
     * Turns all navigation labels and score options on or off together; the next-but-one label and
     * the continue button are not affected.
     */
    private void scoreTextAndQuestionClickable(boolean enable) {
        tv_question_next.setEnabled(enable);
        tv_current_q.setEnabled(enable);
        tv_question_prev.setEnabled(enable);
        tv_0.setEnabled(enable);
        tv_1.setEnabled(enable);
        tv_2.setEnabled(enable);
        tv_3.setEnabled(enable);
    }

    /**
     * Shows exactly one option as selected, with the filled background and white text, and the
     * other three as unselected, with the disabled background and aluminum text.
     */
    private void checkSymptoms(ChildSymptomsIntensity ChildSymptomsIntensity) {
        switch (ChildSymptomsIntensity) {
            case ZERO:
                tv_0.setBackgroundResource(R.drawable.option_round_bg);
                tv_1.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_2.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_3.setBackgroundResource(R.drawable.option_round_bg_disable);

                tv_0.setTextColor(getResources().getColor(R.color.white));
                tv_1.setTextColor(getResources().getColor(R.color.aluminum));
                tv_2.setTextColor(getResources().getColor(R.color.aluminum));
                tv_3.setTextColor(getResources().getColor(R.color.aluminum));
                break;

            case ONE:
                tv_0.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_1.setBackgroundResource(R.drawable.option_round_bg);
                tv_2.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_3.setBackgroundResource(R.drawable.option_round_bg_disable);

                tv_0.setTextColor(getResources().getColor(R.color.aluminum));
                tv_1.setTextColor(getResources().getColor(R.color.white));
                tv_2.setTextColor(getResources().getColor(R.color.aluminum));
                tv_3.setTextColor(getResources().getColor(R.color.aluminum));
                break;

            case TWO:
                tv_0.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_1.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_2.setBackgroundResource(R.drawable.option_round_bg);
                tv_3.setBackgroundResource(R.drawable.option_round_bg_disable);

                tv_0.setTextColor(getResources().getColor(R.color.aluminum));
                tv_1.setTextColor(getResources().getColor(R.color.aluminum));
                tv_2.setTextColor(getResources().getColor(R.color.white));
                tv_3.setTextColor(getResources().getColor(R.color.aluminum));
                break;

            case THREE:
                tv_0.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_1.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_2.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_3.setBackgroundResource(R.drawable.option_round_bg);

                tv_0.setTextColor(getResources().getColor(R.color.aluminum));
                tv_1.setTextColor(getResources().getColor(R.color.aluminum));
                tv_2.setTextColor(getResources().getColor(R.color.aluminum));
                tv_3.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Resets all four options to the unselected look; loadNextQuestion calls it before
     * re-highlighting any stored answer.
     */
    private void clickNone() {
        tv_0.setBackgroundResource(R.drawable.option_round_bg_disable);
        tv_1.setBackgroundResource(R.drawable.option_round_bg_disable);
        tv_2.setBackgroundResource(R.drawable.option_round_bg_disable);
        tv_3.setBackgroundResource(R.drawable.option_round_bg_disable);

        tv_0.setTextColor(getResources().getColor(R.color.aluminum));
        tv_1.setTextColor(getResources().getColor(R.color.aluminum));
        tv_2.setTextColor(getResources().getColor(R.color.aluminum));
        tv_3.setTextColor(getResources().getColor(R.color.aluminum));
    }

    /**
     * Writes the intensity's integer value into the entry at mPosition, which makes it count as
     * answered for the next button and for the completion check.
     */
    private void optionSelected(ChildSymptomsIntensity ChildSymptomsIntensity) {
        ChildSymptom childSymptom = symptomCheckArray.get(mPosition);
        childSymptom.setValue(ChildSymptomsIntensity.getValue());
        symptomCheckArray.set(mPosition, childSymptom);

        // Delay of 100 ms
        loadNextQuestionAuto();
    }

    /**
     * One question: the enum constant decides its text and its Assessment field, and value stays
     * null until an option is chosen.
     */
    class ChildSymptom {
        private ChildSymptomEnum childSymptomEnum;
        private Integer value;

        public ChildSymptom(ChildSymptomEnum childSymptomEnum) {
            this.childSymptomEnum = childSymptomEnum;
        }

        public void setValue(Integer value) {
            this.value = value;
        }

        public ChildSymptomEnum getChildSymptomEnum() {
            return childSymptomEnum;
        }

        public Integer getValue() {
            return value;
        }
    }

    /**
     * Maps one answered symptom onto its matching Assessment field. A null value leaves that field
     * as it was, so unanswered questions never overwrite earlier data.
     */
    private void setSymptomInfo(ChildSymptom symptom, Assessment assessment) {
        switch (symptom.getChildSymptomEnum()) {
            case CHILD_SYMPTOM_HEADACHE:
                if (symptom.getValue() != null)
                    assessment.childSympSelfHeadaches = symptom.getValue();
                break;

            case CHILD_SYMPTOM_DIZZY:
                if (symptom.getValue() != null)
                    assessment.childSympSelfDizzy = symptom.getValue();
                break;

            case CHILD_SYMPTOM_ROOM_SPINNING:
                if (symptom.getValue() != null) {
                    if (symptom.getValue() != null) {
                        assessment.childSympSelfRoomSpinning = symptom.getValue();
                    }
                }
                break;

            case CHILD_SYMPTOM_FAINT:
                if (symptom.getValue() != null)
                    assessment.childSympSelfFeelFaint = symptom.getValue();
                break;

            case CHILD_SYMPTOM_BLURRY:
                if (symptom.getValue() != null)
                    assessment.childSympSelfBlurredVision = symptom.getValue();
                break;

            case CHILD_SYMPTOM_DOUBLE:
                if (symptom.getValue() != null)
                    assessment.childSympSelfDoubleVision = symptom.getValue();
                break;

            case CHILD_SYMPTOM_SICK_IN_STOMACH:
                if (symptom.getValue() != null)
                    assessment.childSympSelfNausea = symptom.getValue();
                break;

            case CHILD_SYMPTOM_NECK_HURTS:
                if (symptom.getValue() != null)
                    assessment.childSympSelfSoreNeck = symptom.getValue();
                break;

            case CHILD_SYMPTOM_TIRED:
                if (symptom.getValue() != null)
                    assessment.childSympSelfOftenTired = symptom.getValue();
                break;

            case CHILD_SYMPTOM_TIRED_EASILY:
                if (symptom.getValue() != null)
                    assessment.childSympSelfEasilyTired = symptom.getValue();
                break;

            case CHILD_SYMPTOM_TROUBLE_PAY_ATTENTION:
                if (symptom.getValue() != null)
                    assessment.childSympSelfTroublePayingAttention = symptom.getValue();
                break;

            case CHILD_SYMPTOM_DISTRACTED_EASILY:
                if (symptom.getValue() != null)
                    assessment.childSympSelfDistractedEasily = symptom.getValue();
                break;

            case CHILD_SYMPTOM_HARD_TIME_CONCENTRATING:
                if (symptom.getValue() != null)
                    assessment.childSympSelfTroubleConcentrating = symptom.getValue();
                break;

            case CHILD_SYMPTOM_PROBLEM_REMEMBERING:
                if (symptom.getValue() != null)
                    assessment.childSympSelfTroubleRemembering = symptom.getValue();
                break;

            case CHILD_SYMPTOM_PROBLEM_FOLLOW_INSTRUCTION:
                if (symptom.getValue() != null)
                    assessment.childSympSelfTroubleWithInstructions = symptom.getValue();
                break;

            case CHILD_SYMPTOM_DAY_DREAM:
                if (symptom.getValue() != null)
                    assessment.childSympSelfDaydreamTooMuch = symptom.getValue();
                break;

            case CHILD_SYMPTOM_CONFUSED:
                if (symptom.getValue() != null)
                    assessment.childSympSelfConfused = symptom.getValue();
                break;

            case CHILD_SYMPTOM_FORGOT_THINGS:
                if (symptom.getValue() != null)
                    assessment.childSympSelfForgetful = symptom.getValue();
                break;

            case CHILD_SYMPTOM_HARD_TO_LEARN:
                if (symptom.getValue() != null)
                    assessment.childSympSelfTroubleLearning = symptom.getValue();
                break;

            case CHILD_SYMPTOM_TROUBLE_FINISH_THINGS:
                if (symptom.getValue() != null)
                    assessment.childSympSelfTroubleCompletingTasks = symptom.getValue();
                break;

            case CHILD_SYMPTOM_TROUBLE_FINGERING_THINGS_OUT:
                if (symptom.getValue() != null)
                    assessment.childSympSelfTroubleFiguringThingsOut = symptom.getValue();
                break;

            case CHILD_SYMPTOM_TROUBLE_FALLING_ASLEEP:
                if (symptom.getValue() != null)
                    assessment.childSympSelfTroubleFallingAsleep = symptom.getValue();
                break;

            case CHILD_SYMPTOM_DONT_FELL_RIGHT:
                if (symptom.getValue() != null)
                    assessment.childSympSelfdontFeelRight = symptom.getValue();
                break;

            case CHILD_SYMPTOM_SENSITIVITY_TO_NOISE:
                if (symptom.getValue() != null)
                    assessment.childSympSelfSensitivityToNoise = symptom.getValue();
                break;

            case CHILD_SYMPTOM_SENSITIVITY_TO_LIGHT:
                if (symptom.getValue() != null)
                    assessment.childSympSelfSensitivityToLight = symptom.getValue();
                break;
        }
    }


    /**
     * Copies every answered symptom into the given Assessment, one field per enum constant;
     * unanswered entries are skipped by setSymptomInfo.
     */
    public void populateAssessmentData(Assessment assessment) {
        if (symptomCheckArray == null) {
            throw new IllegalStateException();
        }
        for (ChildSymptom symptom : symptomCheckArray) {
            setSymptomInfo(symptom, assessment);
        }
    }

    /**
     * Forwards the jump count to the host listener cached in onAttach.
     */
    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Marks the part complete only when every symptom has a value; the loop stops at the first
     * null. Logging runs only in the complete case; an empty list counts as complete.
     */
    @Override
    public void updateCompletionBar() {
        isComplete = true;
        for (ChildSymptom symptom : symptomCheckArray) {
            if (symptom.getValue() == null) {
                isComplete = false;
                break;
            }
        }
        if (!isComplete)
            return;
        fieldLogging(TAG);
    }

    public SummaryValue getSummaryValue() {
        return null;
    }
}
