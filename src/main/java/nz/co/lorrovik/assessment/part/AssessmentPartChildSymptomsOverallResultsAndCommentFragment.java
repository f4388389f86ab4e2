/*
 * Shows an eleven-option rating row, from zero to ten, lets the user pick one value and writes it
 * into an Assessment on request. onAttach captures the host as a listener, onCreateView inflates
 * the layout through data binding and wires the click handlers, and each option click stores its
 * enum in currentScore, repaints the row and re-runs the completion check. The repaint fills the
 * row up to the chosen option, so that option and every lower one light up. The save control runs
 * the completion check and then asks the host to advance by one, whether or not a score was
 * chosen.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.ChildSymptomsIntensity;
import nz.co.lorrovik.impacthub.databinding.AsxPartChildSymptomsOverallResultsAndCommentFragBinding;
import nz.co.lorrovik.interfaces.AssessmentPartListener;

/**
 * Assessment part whose shown handlers read only the rating options and the save option; it relies
 * on the base class for the isComplete flag, fieldLogging and the continue and populate contracts
 * it overrides.
 */
public class AssessmentPartChildSymptomsOverallResultsAndCommentFragment extends AssessmentPart {
    /**
     * Runtime simple class name, handed to fieldLogging once the part is complete; because it
     * comes from getClass(), a subclass would log under its own name rather than this one.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Host captured in onAttach; continueClicked calls through it, so every save request goes to
     * whatever context this fragment is attached to.
     */
    private AssessmentPartListener assessmentPartListener;

    /**
     * Runs before onCreateView in the fragment lifecycle, so the listener is in place before any
     * button exists and before the save handler can fire.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast is the only check that the host implements the interface; catching the failure
        // lets the rethrown exception name the offending context, so a wrong host fails at attach
        // time instead of on the first save tap.
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    /**
     * Holds the inflated layout's views; assigned in onCreateView and read by clickListeners and
     * optionSeleted, so neither of those may run before the view has been created.
     */
    private AsxPartChildSymptomsOverallResultsAndCommentFragBinding dataBinding;
    /**
     * The chosen rating, null until the user taps an option; it is the only record of the
     * selection, since the views show it only through their colours and backgrounds.
     */
    private ChildSymptomsIntensity currentScore;

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }

    /**
     * Builds the view from the rating layout and wires its buttons; the base onCreateView is
     * called first but its return value is ignored, so only the binding's root is shown.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        // attachToParent is false because the fragment returns the root and the fragment framework
        // adds it to the container itself; passing true would try to add the same view a second
        // time.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.asx_part_child_symptoms_overall_results_and_comment_frag, parent, false);

        // Must follow the inflate, because every listener is set on a field of dataBinding, which
        // is null until the line above assigns it.
        clickListeners();

        return dataBinding.getRoot();
    }

    /**
     * Gives each of the eleven rating options a handler that records its own enum constant,
     * repaints the row and re-runs the completion check, and gives the save option a handler that
     * checks completion and moves on. All twelve handlers are set once per view creation, so a
     * recreated view gets fresh handlers tied to its new binding.
     */
    private void clickListeners() {
        dataBinding.tvOverallZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the value first matters: optionSeleted receives it as an argument, and
                // updateCompletionBar reads the field to decide whether the part is complete, so
                // swapping the order would check the old score.
                currentScore = ChildSymptomsIntensity.ZERO;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        // ONE, like every option above ZERO, also repaints the options below it as selected,
        // because optionSeleted fills the row rather than marking a single option.
        dataBinding.tvOverallOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.ONE;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.TWO;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.THREE;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three steps as the other options; only the constant differs, and that
                // constant alone decides how far the fill reaches in optionSeleted.
                currentScore = ChildSymptomsIntensity.FOUR;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.FIVE;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        // Tapping a lower option after a higher one shrinks the fill; for example SIX after NINE
        // turns Seven, Eight and Nine back to the disabled look.
        dataBinding.tvOverallSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.SIX;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.SEVEN;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.EIGHT;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        // After this tap only Ten keeps the disabled look, since NINE fills every option up to
        // itself.
        dataBinding.tvOverallNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.NINE;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TEN is the top of the scale and leaves no option dimmed after the repaint.
                currentScore = ChildSymptomsIntensity.TEN;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        // The save option sets no score and never repaints the row; it only re-checks completion
        // and then asks the host to advance.
        dataBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The completion check runs before the host is asked to advance, so a chosen score
                // is logged first; without a score it just leaves isComplete false and the host
                // still receives the request.
                updateCompletionBar();
                // The increment 1 is passed through unchanged to the host's onContinueClicked,
                // which decides what advancing by one means.
                continueClicked(1);
            }
        });
    }


    /**
     * Repaints the whole row as a fill up to the chosen value: the chosen option and every lower
     * one get the selected background with white text, every higher one gets the disabled
     * background with aluminum text. Each case writes all eleven options, so no earlier highlight
     * survives a new choice and no reset step is needed. The parameter shadows the field of the
     * same name; a null value would make the switch throw a NullPointerException, and the shown
     * callers always pass a constant that was just assigned.
     */
    private void optionSeleted(ChildSymptomsIntensity currentScore) {
        // For example FOUR lights Zero through Four, five options, and dims Five through Ten, six
        // options; in general a value n lights n plus one options and dims ten minus n.
        switch (currentScore) {
            // ZERO is the one case where a single option lights; the other ten are all dimmed.
            case ZERO:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                // Colours are looked up through getContext(), so this method depends on the
                // fragment being attached whenever an option is tapped.
                dataBinding.tvOverallZero.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallOne.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallOne.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallTwo.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTwo.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallThree.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallThree.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallFour.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallFour.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallFive.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallFive.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallSix.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSix.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallSeven.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSeven.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallEight.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallEight.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallNine.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallNine.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallTen.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTen.setTextColor(getContext().getColor(R.color.aluminum));
                break;
            // ONE lights two options, Zero and One, and dims the nine from Two to Ten.
            case ONE:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallZero.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallOne.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallOne.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTwo.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTwo.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallThree.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallThree.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallFour.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallFour.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallFive.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallFive.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallSix.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSix.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallSeven.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSeven.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallEight.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallEight.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallNine.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallNine.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallTen.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTen.setTextColor(getContext().getColor(R.color.aluminum));
                break;
            case TWO:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallZero.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallOne.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallOne.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTwo.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallTwo.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallThree.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallThree.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallFour.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallFour.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallFive.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallFive.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallSix.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSix.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallSeven.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSeven.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallEight.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallEight.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallNine.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallNine.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallTen.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTen.setTextColor(getContext().getColor(R.color.aluminum));
                break;
            // THREE gives four lit options, Zero to Three, and seven dimmed ones, Four to Ten.
            case THREE:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallZero.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallOne.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallOne.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTwo.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallTwo.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallThree.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallThree.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFour.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallFour.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallFive.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallFive.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallSix.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSix.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallSeven.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSeven.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallEight.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallEight.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallNine.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallNine.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallTen.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTen.setTextColor(getContext().getColor(R.color.aluminum));
                break;
            case FOUR:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallZero.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallOne.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallOne.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTwo.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallTwo.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallThree.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallThree.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFour.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFour.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFive.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallFive.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallSix.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSix.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallSeven.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSeven.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallEight.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallEight.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallNine.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallNine.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallTen.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTen.setTextColor(getContext().getColor(R.color.aluminum));
                break;
            case FIVE:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallZero.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallOne.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallOne.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTwo.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallTwo.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallThree.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallThree.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFour.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFour.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFive.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFive.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallSix.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSix.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallSeven.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSeven.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallEight.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallEight.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallNine.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallNine.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallTen.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTen.setTextColor(getContext().getColor(R.color.aluminum));
                break;
            // SIX lights seven options, Zero to Six, and dims the four from Seven to Ten.
            case SIX:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallZero.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallOne.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallOne.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTwo.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallTwo.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallThree.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallThree.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFour.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFour.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFive.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFive.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallSix.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallSix.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallSeven.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallSeven.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallEight.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallEight.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallNine.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallNine.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallTen.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTen.setTextColor(getContext().getColor(R.color.aluminum));
                break;
            case SEVEN:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallZero.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallOne.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallOne.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTwo.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallTwo.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallThree.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallThree.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFour.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFour.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFive.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFive.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallSix.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallSix.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallSeven.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallSeven.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallEight.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallEight.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallNine.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallNine.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallTen.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTen.setTextColor(getContext().getColor(R.color.aluminum));
                break;

            // EIGHT lights nine options and leaves only Nine and Ten dimmed.
            case EIGHT:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallZero.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallOne.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallOne.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTwo.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallTwo.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallThree.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallThree.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFour.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFour.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFive.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFive.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallSix.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallSix.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallSeven.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallSeven.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallEight.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallEight.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallNine.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallNine.setTextColor(getContext().getColor(R.color.aluminum));

                dataBinding.tvOverallTen.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTen.setTextColor(getContext().getColor(R.color.aluminum));
                break;
            // NINE lights ten options; Ten is the only one left with the disabled look.
            case NINE:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallZero.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallOne.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallOne.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTwo.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallTwo.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallThree.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallThree.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFour.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFour.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFive.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFive.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallSix.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallSix.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallSeven.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallSeven.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallEight.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallEight.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallNine.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallNine.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTen.setBackgroundResource(R.drawable.option_rectangle_bg_disable);
                dataBinding.tvOverallTen.setTextColor(getContext().getColor(R.color.aluminum));
                break;
            // TEN has no dimmed options, so every one of the eleven shows the selected look.
            case TEN:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallZero.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallOne.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallOne.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTwo.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallTwo.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallThree.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallThree.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFour.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFour.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallFive.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallFive.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallSix.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallSix.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallSeven.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallSeven.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallEight.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallEight.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallNine.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallNine.setTextColor(getContext().getColor(R.color.white));

                dataBinding.tvOverallTen.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
                dataBinding.tvOverallTen.setTextColor(getContext().getColor(R.color.white));
                break;
        }
    }

    /**
     * This part contributes no summary value; callers always get null from it and have to handle
     * that.
     */
    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }


    /**
     * Copies the rating into childSympSelfFeelingRating through the enum's getValue; a score has
     * to be chosen first, because with currentScore still null this line throws a
     * NullPointerException.
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        assessment.childSympSelfFeelingRating = currentScore.getValue();
    }

    /**
     * Forwards the increment to the host captured in onAttach; the save handler in this class
     * always passes 1.
     */
    @Override
    protected void continueClicked(Integer indexIncremement) {
        assessmentPartListener.onContinueClicked(indexIncremement);
    }

    /**
     * Marks the part complete exactly when a score has been chosen and, only in that case, logs
     * through fieldLogging under TAG. Nothing is drawn here; the method only updates the inherited
     * isComplete flag and writes the log.
     */
    @Override
    public void updateCompletionBar() {
        // isComplete is set to true on each call and then cleared when no score exists, so the
        // flag reflects the current selection rather than the result of an earlier call.
        isComplete = true;
        if (currentScore == null) {
            isComplete = false;
        }
        if (!isComplete) {
            // Returning early keeps an incomplete part from being logged; once a score is set the
            // logging happens on every call, so each option tap and each save logs again.
            return;
        }
        fieldLogging(TAG);
    }
}
