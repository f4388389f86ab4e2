/*
 * Fills a layout with the guide, player instruction and optional warning text for one assessment
 * step, then tells the host to move on by one step when continue is tapped. onAttach takes the
 * host activity as the AssessmentPartListener, and each continue tap is passed to it through
 * continueClicked. The Instruction given to the constructor picks which string resources fill the
 * views in onCreateView. The part counts as complete from onCreate onward, writes nothing into the
 * Assessment and gives no summary value.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;

/**
 * This fragment shows the instructions for an assessment part.
 */

public class AssessmentPartInstructionsFragment extends AssessmentPart {

    // Reference variable to the host activity event listener
    private AssessmentPartListener assessmentPartListener;
    private String TAG = this.getClass().getSimpleName();
    private TextView tv_continue;
    /**
     * Set only by the one-argument constructor; when it is null, onCreateView leaves the layout's
     * own text unchanged.
     */
    private Instruction instruction;
    private TextView tv_user_guide;
    private TextView tv_important;
    private TextView tv_user_instructions;

    public AssessmentPartInstructionsFragment() {

        // Empty constructor is needed as Android calls it when recreating the fragment.
    }

    /**
     * The value kept here is not written to a bundle, so it lasts across a configuration change
     * only because onCreate retains the instance.
     */
    public AssessmentPartInstructionsFragment(Instruction assessmentPartInstruction) {
        this.instruction = assessmentPartInstruction;
    }

    /*=============================================
                Lifecycle callbacks
     ==============================================*/

    // This container Activity must implement this interface
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener, the cast fails and is rethrown with the
            // host's name in the message, so the error points at the activity rather than this
            // part.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the same instance across configuration changes is what keeps the instruction
        // field, since nothing else stores it.
        setRetainInstance(true);
        // Nothing here is answered, so the part is complete as soon as it exists;
        // updateCompletionBar keeps it that way.
        isComplete = true;
    }

    /**
     * The system calls this when creating the layout for
     * the fragment. At the end, we must return the root of the layout.
     * Here we will inflate the views from XML and connect the listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.asx_part_instructions_template, container, false);
        // This must run before the setText calls below and before clickListeners, because those
        // calls use the view fields it looks up.
        initViews(rootView);
        clickListeners();
        if (instruction != null) {
            tv_user_guide.setText(instruction.getUserGuideResId());
            // A warning id of 0 means the step has none, and only a positive id makes the view
            // visible. For example, ORIENTATION shows its warning, while BASELINE_SYMPTOMS leaves
            // the view as the layout defines it.
            if (instruction.getImportantResId() > 0) {
                tv_important.setText(instruction.getImportantResId());
                tv_important.setVisibility(View.VISIBLE);
            }
            tv_user_instructions.setText(instruction.getUserInstructionResId());
        }
        return rootView;
    }

    private void clickListeners() {
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A jump of 1 asks the host to move to the next part.
                continueClicked(1);
            }
        });
    }

    private void initViews(View view) {
        tv_continue = view.findViewById(R.id.tv_continue);
        tv_user_guide = view.findViewById(R.id.user_guide);
        tv_important = view.findViewById(R.id.important);
        tv_user_instructions = view.findViewById(R.id.user_instructions);
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        /*instruction fragments are always complete*/
        isComplete = true;
    }

    @Override
    public SummaryValue getSummaryValue() {
        // An instruction step has no score, so it gives no baseline, current or difference values.
        return null;
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {

    }

    /**
     * Each constant holds four string resource ids in this order: user guide, instruction read to
     * the player, title, and warning. A warning of 0 means none, and only ORIENTATION,
     * DIGITS_BACKWARDS and MONTHS_BACKWARDS supply one.
     */
    public enum Instruction {

        // Symptoms
        BASELINE_SYMPTOMS(R.string.instr_baseline_long_symptoms,
                R.string.instr_baseline_long_symptoms_to_player,
                R.string.instr_title_long_symptoms, 0),

        HIA1_SYMPTOMS(R.string.instr_hia1_long_symptoms,
                R.string.instr_hia1_long_symptoms_to_player,
                R.string.instr_title_long_symptoms, 0),

        OTHER_SYMPTOMS(R.string.instr_other_long_symptoms,
                R.string.instr_other_long_symptoms_to_player,
                R.string.instr_title_long_symptoms, 0),
        // Immediate memory
        IMMEDIATE_MEMORY(R.string.instr_immediate_memory,
                R.string.instr_immediate_memory_to_player,
                R.string.instr_title_immediate_memory, 0),

                // Orientation
        ORIENTATION(R.string.instr_orientation,
                R.string.instr_orientation_to_player,
                R.string.instr_title_orientation,
                R.string.instr_orientation_important),

                // Coordination
        COORDINATION(R.string.instr_coordination,
                R.string.instr_coordination_to_player,
                R.string.instr_title_coordination, 0),

                // Concentration
        DIGITS_BACKWARDS(R.string.instr_digits_backwards,
                R.string.instr_digits_backwards_to_player,
                R.string.instr_title_digits_backwards,
                R.string.instr_digits_backwards_important),

        MONTHS_BACKWARDS(R.string.instr_months_in_reverse,
                R.string.instr_months_in_reverse_to_player,
                R.string.instr_title_months_in_reverse,
                R.string.instr_months_in_reverse_important),

                // Tandem gait
        TANDEM_GAIT(R.string.instr_tandem_gait,
                R.string.instr_tandem_gait_to_player,
                R.string.instr_title_tandem_gait, 0),

                // Balance
        BALANCE_DOUBLE_LEG_STANCE(R.string.instr_balance_double_leg_stance,
                R.string.instr_balance_double_leg_stance_to_player,
                R.string.instr_title_balance_double_leg_stance, 0),

        BALANCE_SINGLE_LEG_STANCE(R.string.instr_balance_single_leg_stance,
                R.string.instr_balance_single_leg_stance_to_player,
                R.string.instr_title_balance_single_leg_stance, 0),

        BALANCE_TANDEM_STANCE(R.string.instr_balance_tandem_stance,
                R.string.instr_balance_tandem_stance_to_player,
                R.string.instr_title_balance_tandem_stance, 0),

                //Delayed recall
        DELAYED_RECALL(R.string.instr_delayed_recall,
                R.string.instr_delayed_recall_to_player,
                R.string.instr_title_delayed_recall, 0),

        WHOOPS(R.string.instr_whoops,
                R.string.instr_whoops_to_player,
                R.string.instr_title_whoops, 0);

        int userGuideResId;
        int userInstructionResId;
        int titleResId;
        int importantResId;

        /**
         * The arguments are stored by position, so two swapped ids in a constant would put text
         * into the wrong views without any error.
         */
        Instruction(int userGuideResId, int userInstructionResId, int titleResId, int importantResId) {

            this.userGuideResId = userGuideResId;
            this.userInstructionResId = userInstructionResId;
            this.titleResId = titleResId;
            this.importantResId = importantResId;
        }

        public int getUserGuideResId() {
            return userGuideResId;
        }

        public int getUserInstructionResId() {
            return userInstructionResId;
        }

        public int getTitleResId() {
            return titleResId;
        }

        public int getImportantResId() {
            // Returns 0 for constants without a warning, which is why onCreateView tests for a
            // value greater than zero before it sets or shows the view.
            return importantResId;
        }
    }
}
