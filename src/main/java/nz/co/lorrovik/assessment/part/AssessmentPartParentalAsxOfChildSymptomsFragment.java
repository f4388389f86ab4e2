/*
 * Walks the parent through one rating per ParentalEvaluationEnum constant, showing a single
 * question at a time with four score buttons and number labels for the questions around it.
 * Tapping a score highlights it and stores its value in the matching entry of symptomCheckArray.
 * After a 100 ms pause and a 300 ms hidden transition, the fragment advances mPosition and redraws
 * through loadNextQuestion; the prev button and the next button, which needs an answer first, move
 * the same index with the same transition. Controls are disabled while a move is pending and
 * re-enabled when the next question is drawn. On the last question the next button gives way to
 * the continue container, and populateAssessmentData copies every stored score into the
 * Assessment, using 0 for any left unanswered.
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
import nz.co.lorrovik.enums.ChildSymptomsIntensity;
import nz.co.lorrovik.enums.ParentalEvaluationEnum;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.Utils;

/**
 * A fragment where the parent rates the child's symptoms one question at a time
 */
public class AssessmentPartParentalAsxOfChildSymptomsFragment extends AssessmentPart implements View.OnClickListener {

    /**
     * Offsets added to the zero-based position to form the labels for the question after next, the
     * next one and the current one; position 4 gives labels 7, 6 and 5, while the previous label
     * uses the position itself, 4.
     */
    private static Integer nextButOne = 3;
    public static Integer next = 2;
    public static Integer current = 1;

    /**
     * Host activity, set in onAttach; continue taps are forwarded to it.
     */
    private AssessmentPartListener assessmentPartListener;

    private RelativeLayout continue_container;
    private TextView tv_question_prev, tv_question_next, tv_question_next1, tv_current_q, tv_question;
    private TextView tv_0, tv_1, tv_2, tv_3;
    private String TAG = this.getClass().getSimpleName();

    private LinearLayout highlighted_question_container;
    /**
     * Zero-based index of the question on screen; onCreateView does not reset it, and it is only
     * moved inside the delayed runnables.
     */
    private Integer mPosition = 0;

    /**
     * One entry per ParentalEvaluationEnum constant in declaration order, each with a nullable
     * score; null means not yet answered, which blocks the next button and keeps the part
     * incomplete.
     */
    private List<ParentalEvaluation> symptomCheckArray = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails fast with a message naming the context if the host cannot receive continue
            // events.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(boolean isVisible) {
        super.setMenuVisibility(isVisible);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.asx_part_child_symptoms_frag, container, false);

        initViews(view);
        addData();
        // addData must run before this, since loadNextQuestion indexes into the list; because
        // mPosition is not reset, a re-created view reopens on the question last shown, along with
        // its stored answer.
        loadNextQuestion(mPosition);

        tv_question_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advancing by hand is allowed only once the current question has a score;
                // controls are disabled first so a second tap cannot queue another move during the
                // delay.
                if (!(symptomCheckArray.get(mPosition).getValue() == null)) {
                    scoreTextAndQuestionClickable(false);

                    loadNextQuestionImmediate();
                } else {
                    // Tapping next on an unanswered question leaves mPosition unchanged and the
                    // controls enabled.
                    Toast.makeText(getContext(), getResources().getString(R.string.child_symptom_overall_intensity_desc), Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_question_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //if not first one
                if (mPosition > 0) {
                    scoreTextAndQuestionClickable(false);

                    // The three views stay hidden for 300 ms and reappear just before the earlier
                    // question is drawn, matching the forward transition.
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

        continue_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the host to move ahead by one part.
                continueClicked(1);
            }
        });

        return view;
    }

    /**
     * Moves to the next question, or finishes the sequence when mPosition is already the last
     * index; with five entries, index 3 moves to 4 after 300 ms, while index 4 stays put and shows
     * continue.
     */
    private void loadNextQuestionImmediate() {
        //IF NOT LAST QUESTION
        if (mPosition < symptomCheckArray.size() - 1) {
            Utils.hideView(tv_question_prev);
            Utils.hideView(tv_question_next);
            Utils.hideView(highlighted_question_container);

            // mPosition changes only after the delay, so optionSelected and the next check keep
            // working on the answered question until then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    Utils.showView(tv_question_prev);
                    Utils.showView(tv_question_next);
                    Utils.showView(highlighted_question_container);

                    mPosition++;
                    loadNextQuestion(mPosition);
                }
            }, 300);
        } else {
            // Re-enabling is needed because every caller disabled the controls first; without it
            // the last answer could not be changed once the continue button appears.
            updateCompletionBar();
            tv_question_next.setVisibility(View.GONE);
            continue_container.setVisibility(View.VISIBLE);

            scoreTextAndQuestionClickable(true);
        }
    }

    /**
     * Keeps the highlighted choice on screen for 100 ms before the 300 ms transition starts; the
     * guard skips the step if the fragment was removed meanwhile.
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

    private void initViews(View view) {
        tv_question_prev = (TextView) view.findViewById(R.id.tv_question_prev);
        tv_question_next = (TextView) view.findViewById(R.id.tv_question_next);
        tv_question_next1 = (TextView) view.findViewById(R.id.tv_question_next1);
        tv_current_q = (TextView) view.findViewById(R.id.tv_current_q);
        this.tv_question = (TextView) view.findViewById(R.id.tv_question);

        this.tv_0 = (TextView) view.findViewById(R.id.tv_0);
        this.tv_1 = (TextView) view.findViewById(R.id.tv_1);
        this.tv_2 = (TextView) view.findViewById(R.id.tv_2);
        this.tv_3 = (TextView) view.findViewById(R.id.tv_3);

        this.continue_container = (RelativeLayout) view.findViewById(R.id.continue_container);
        // Continue stays hidden until loadNextQuestionImmediate reaches the end of the list.
        this.continue_container.setVisibility(View.GONE);

        this.highlighted_question_container = (LinearLayout) view.findViewById(R.id.highlighted_question_container);

        // All four score buttons share the fragment's onClick.
        this.tv_0.setOnClickListener(this);
        this.tv_1.setOnClickListener(this);
        this.tv_2.setOnClickListener(this);
        this.tv_3.setOnClickListener(this);
    }

    /**
     * Redraws the screen for position: completion is re-checked and the highlight cleared first,
     * then button visibility, step counter, number labels, question text and any stored answer are
     * set, and the controls are re-enabled last.
     */
    private void loadNextQuestion(int position) {
        updateCompletionBar();
        clickNone();
        // Past the end, only the reset above happens, and the controls keep whatever enabled state
        // they had.
        if (position >= symptomCheckArray.size()) {
            return;
        }

        // The first question hides prev and shows the after-next label; the last hides next; any
        // other restores prev and next and hides continue, so going back from the end to a middle
        // question removes the continue container again.
        if (position == 0) {
            tv_question_prev.setVisibility(View.GONE);
            tv_question_next1.setVisibility(View.VISIBLE);
        } else if (position + 1 == symptomCheckArray.size()) {
            tv_question_next.setVisibility(View.GONE);
        } else {
            tv_question_next1.setVisibility(View.GONE);
            tv_question_prev.setVisibility(View.VISIBLE);
            tv_question_next.setVisibility(View.VISIBLE);
            continue_container.setVisibility(View.GONE);
        }

        ((AssessmentNewActivity1)getActivity()).updateSteps((mPosition + 1) + "/" + symptomCheckArray.size());

        this.tv_question_next1.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), nextButOne + position));
        this.tv_question_next.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), next + position));
        this.tv_question_prev.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), position));
        this.tv_current_q.setText(String.format(getResources().getString(R.string.assessment_symptom_question_text), (current + position)));

        // The question text comes from the string resource held by the entry's enum constant.
        this.tv_question.setText(symptomCheckArray.get(position).getParentalEvaluationEnum().getResId());

        // Revisiting an answered question restores its highlight by mapping the stored value back
        // through ChildSymptomsIntensity.fromId.
        if (symptomCheckArray.get(position).getValue() != null) {
            checkSymptoms(ChildSymptomsIntensity.fromId(symptomCheckArray.get(position).getValue()));
        }

        // Releases the controls disabled by the tap that started this move.
        scoreTextAndQuestionClickable(true);
    }

    /**
     * Builds the list only when it is empty, so a call for a re-created view keeps the earlier
     * answers.
     */
    private void addData() {
        if (symptomCheckArray.size() == 0) {
            for (ParentalEvaluationEnum item : ParentalEvaluationEnum.values()) {
                //INIT CHILD SYMPTOMS
                ParentalEvaluation obj = new ParentalEvaluation(item);
                symptomCheckArray.add(obj);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each score button disables input, highlights itself and records its intensity, and
        // recording the intensity schedules the advance to the next question.
        switch (v.getId()) {
            case R.id.tv_0: {
                scoreTextAndQuestionClickable(false);

                this.checkSymptoms(ChildSymptomsIntensity.ZERO);
                optionSelected(ChildSymptomsIntensity.ZERO);

                break;
            }
            case R.id.tv_1: {
                scoreTextAndQuestionClickable(false);

                this.checkSymptoms(ChildSymptomsIntensity.ONE);
                optionSelected(ChildSymptomsIntensity.ONE);

                break;
            }
            case R.id.tv_2: {
                scoreTextAndQuestionClickable(false);

                this.checkSymptoms(ChildSymptomsIntensity.TWO);
                optionSelected(ChildSymptomsIntensity.TWO);

                break;
            }
            case R.id.tv_3: {
                scoreTextAndQuestionClickable(false);

                this.checkSymptoms(ChildSymptomsIntensity.THREE);
                optionSelected(ChildSymptomsIntensity.THREE);

                break;
            }
        }
    }

    /**
     * Toggles the inputs that can change mPosition or the stored score: false while a move is
     * pending, true once the next question is drawn or the end is reached.
     */
    private void scoreTextAndQuestionClickable(boolean clickable) {
        tv_question_next.setEnabled(clickable);
        tv_current_q.setEnabled(clickable);
        tv_question_prev.setEnabled(clickable);
        tv_0.setEnabled(clickable);
        tv_1.setEnabled(clickable);
        tv_2.setEnabled(clickable);
        tv_3.setEnabled(clickable);
    }

    /**
     * Gives the chosen option the filled background and white text and greys out the other three.
     */
    private void checkSymptoms(ChildSymptomsIntensity selection) {
        switch (selection) {
            case ZERO: {
                tv_0.setBackgroundResource(R.drawable.option_round_bg);
                tv_1.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_2.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_3.setBackgroundResource(R.drawable.option_round_bg_disable);

                tv_0.setTextColor(getResources().getColor(R.color.white));
                tv_1.setTextColor(getResources().getColor(R.color.aluminum));
                tv_2.setTextColor(getResources().getColor(R.color.aluminum));
                tv_3.setTextColor(getResources().getColor(R.color.aluminum));
                break;
            }
            case ONE: {
                tv_0.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_1.setBackgroundResource(R.drawable.option_round_bg);
                tv_2.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_3.setBackgroundResource(R.drawable.option_round_bg_disable);

                tv_0.setTextColor(getResources().getColor(R.color.aluminum));
                tv_1.setTextColor(getResources().getColor(R.color.white));
                tv_2.setTextColor(getResources().getColor(R.color.aluminum));
                tv_3.setTextColor(getResources().getColor(R.color.aluminum));
                break;
            }
            case TWO: {
                tv_0.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_1.setBackgroundResource(R.drawable.option_round_bg_disable);
                tv_2.setBackgroundResource(R.drawable.option_round_bg);
                tv_3.setBackgroundResource(R.drawable.option_round_bg_disable);

                tv_0.setTextColor(getResources().getColor(R.color.aluminum));
                tv_1.setTextColor(getResources().getColor(R.color.aluminum));
                tv_2.setTextColor(getResources().getColor(R.color.white));
                tv_3.setTextColor(getResources().getColor(R.color.aluminum));
                break;
            }
            case THREE: {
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
    }

    /**
     * Puts all four options in the unselected look; this runs before each question is drawn so an
     * earlier highlight does not carry over.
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
     * Writes the chosen intensity's value into the entry at mPosition, then starts the delayed
     * advance; the set call stores back the same object.
     */
    private void optionSelected(ChildSymptomsIntensity selected) {
        ParentalEvaluation askedQ = symptomCheckArray.get(mPosition);
        askedQ.setValue(selected.getValue());
        symptomCheckArray.set(mPosition, askedQ);

        loadNextQuestionAuto();
    }

    /**
     * Copies one entry's score into the Assessment field for its question, writing 0 when it is
     * unanswered; a constant with no case here leaves the Assessment untouched.
     */
    private void setSymptomInfo(ParentalEvaluation obj, Assessment assessmentToPopulate){
        switch(obj.getParentalEvaluationEnum()){
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_TROUBLE_SUSTAIN_ATTENTION:{
                assessmentToPopulate.childSympParentTroublePayingAttention = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_DISTRACTED_EASILY:{
                assessmentToPopulate.childSympParentDistractedEasily = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_DIFFICULTY_CONCENTRATING:{
                assessmentToPopulate.childSympParentTroubleConcentrating = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_PROBLEM_REMEMBERING:{
                assessmentToPopulate.childSympParentTroubleRemembering = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_DIFFICULTY_FOLLOW_DIRECTIONS:{
                assessmentToPopulate.childSympParentTroubleWithInstructions = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_DAY_DREAM:{
                assessmentToPopulate.childSympParentDaydreamTooMuch = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_CONFUSED:{
                assessmentToPopulate.childSympParentConfused = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_FORGETFUL:{
                assessmentToPopulate.childSympParentForgetful = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_DIFFICULTY_COMPLETING_TASKS:{
                assessmentToPopulate.childSympParentTroubleCompletingTasks = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_POOR_PROBLEM_SOLVING_SKILLS:{
                assessmentToPopulate.childSympParentTroubleFiguringThingsOut = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_PROBLEM_LEARNING:{
                assessmentToPopulate.childSympParentTroubleLearning = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_HEADACHES:{
                assessmentToPopulate.childSympParentHeadaches = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_DIZZY:{
                assessmentToPopulate.childSympParentDizzy = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_ROOM_SPINNING:{
                assessmentToPopulate.childSympParentRoomSpinning = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_FAINT:{
                assessmentToPopulate.childSympParentFeelFaint = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_BLURRY:{
                assessmentToPopulate.childSympParentBlurredVision = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_DOUBLE_VISION:{
                assessmentToPopulate.childSympParentDoubleVision = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_SORE_NECK:{
                assessmentToPopulate.childSympParentSoreNeck = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_EXPERIENCES_NAUSEA:{
                assessmentToPopulate.childSympParentNausea = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_TIRED:{
                assessmentToPopulate.childSympParentOftenTired = obj.getValue()!=null?obj.getValue():0;
                break;
            }
            case CHILD_SYMPTOM_PARENTAL_EVALUATION_TIRED_EASILY:{
                assessmentToPopulate.childSympParentEasilyTired = obj.getValue()!=null?obj.getValue():0;
                break;
            }
        }
    }

    @Override
    public void populateAssessmentData(Assessment assessmentToPopulate) {
        if(symptomCheckArray==null){
            throw new IllegalStateException();
        }

        // Because unanswered entries become 0, the Assessment can be filled before the parent has
        // rated every question.
        for(ParentalEvaluation obj : symptomCheckArray){
            setSymptomInfo(obj, assessmentToPopulate);
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // isComplete is true only when every entry has a score, and it is re-checked each time a
        // question is drawn, so field logging repeats on each such check after the last answer.
        isComplete = true;

        for(ParentalEvaluation obj : symptomCheckArray){
            if((obj.getValue()==null)){
                isComplete = false;
                break;
            }
        }

        if (!isComplete) {
            return;
        }
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    /**
     * Pairs one question's enum constant with its score; the score starts null and is set only
     * through optionSelected.
     */
    class ParentalEvaluation{
        private Integer value;
        private ParentalEvaluationEnum parentalEvaluationEnum;

        public ParentalEvaluation(ParentalEvaluationEnum parentalEvaluationEnum){
            this.parentalEvaluationEnum = parentalEvaluationEnum;
        }

        public void setValue(Integer value){
            this.value = value;
        }

        public ParentalEvaluationEnum getParentalEvaluationEnum(){
            return this.parentalEvaluationEnum;
        }

        public Integer getValue(){
            return this.value;
        }

    }
}
