/*
 * Shows an eleven-step rating of the child's symptoms, from ZERO to HUNDRED in steps of ten, with
 * a notes field and two two-option questions, and copies the answers into an Assessment. Tapping a
 * step stores its ChildSymptomsIntensity in currentScore and repaints the row so that step and
 * every lower step look selected. It then re-evaluates completion. The click handlers,
 * populateAssessmentData and updateCompletionBar share currentScore, the layout binding and the
 * inherited isComplete flag, and they apply one rule: a rating below HUNDRED counts only when the
 * notes are non-empty. The save button re-checks completion and then asks the Context captured in
 * onAttach to move on by one part.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.ChildSymptomsIntensity;
import nz.co.lorrovik.impacthub.databinding.AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * One assessment part whose answers live only in its views and in currentScore until
 * populateAssessmentData copies them out. onAttach must run before any save tap, because
 * continueClicked needs the listener it stores. onCreateView must run before any method that
 * touches dataBinding, which is every method below except continueClicked.
 */
public class AssessmentPartParentalAsxOfChildSymptomsOverallResultsFragment extends AssessmentPart {

    /**
     * Generated binding for the part's layout; it is null until onCreateView inflates it, so every
     * view lookup depends on that call having happened first.
     */
    private AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding dataBinding;
    /**
     * Receives the request to move to another part; it is set once in onAttach from the attaching
     * Context and read only by continueClicked.
     */
    private AssessmentPartListener assessmentPartListener;
    /**
     * The runtime simple class name, not a constant, so a subclass would log under its own name;
     * passed to fieldLogging when the part becomes complete.
     */
    private String TAG = this.getClass().getSimpleName();
    /**
     * The chosen step, or null while no option has been tapped; updateCompletionBar treats null as
     * incomplete, and populateAssessmentData calls equals on it directly, so it relies on a step
     * having been picked.
     */
    private ChildSymptomsIntensity currentScore;

    @Override
    public void onAttach(Context context) {
        // The superclass attach runs first so the fragment is attached before the cast below.
        super.onAttach(context);

        // The cast is the only check that the host can receive continue events; doing it here
        // makes a wrong host fail as soon as it attaches, not later at the first save tap.
        try {
            assessmentPartListener =
                    (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            // Rethrown with the Context's text so the crash names which host lacks the interface;
            // the original exception is not passed on as the cause.
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    private Runnable mChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded; only the data-binding root built below is returned
        // as this part's view.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself; passing true would attach it twice.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.asx_part_parental_asx_of_child_symptoms_overall_results_frag, container, false);
        // Listeners are wired only after inflation, since each handler reads views from
        // dataBinding; calling this earlier would dereference a null binding.
        clickListeners();
        // The root of the binding is the view the framework shows and later hands back through
        // getView.
        return dataBinding.getRoot();
    }

    /**
     * Wires the eleven step views and the save view; every step handler does the same three things
     * in the same order: record the step, repaint the row, re-check completion.
     */
    private void clickListeners() {
        // Step views map to scores by position: tvOverallZero gives ZERO, tvOverallOne gives TEN,
        // and so on up to tvOverallTen giving HUNDRED, so the view's word times ten is the score.
        dataBinding.tvOverallZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is written before the repaint and the completion check, because
                // updateCompletionBar reads the field rather than taking the step as an argument.
                currentScore = ChildSymptomsIntensity.ZERO;
                // Repaints the whole row each time, so tapping a lower step after a higher one
                // greys out the steps above it again.
                optionSeleted(currentScore);
                // Re-checked on every tap because the chosen step alone can change the outcome:
                // moving from SIXTY to HUNDRED lifts the need for notes.
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.TEN;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.TWENTY;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.THIRTY;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.FORTY;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.FIFTY;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.SIXTY;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.SEVENTY;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.EIGHTY;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        dataBinding.tvOverallNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.NINETY;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        // The top step is the only one that completes the rating without notes, per the HUNDRED
        // branches in updateCompletionBar and populateAssessmentData.
        dataBinding.tvOverallTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentScore = ChildSymptomsIntensity.HUNDRED;
                optionSeleted(currentScore);
                updateCompletionBar();
            }
        });
        // Save refreshes isComplete and then jumps; updateCompletionBar only sets the flag and
        // logs, so the jump is requested whatever the flag ends up being.
        dataBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ensures isComplete reflects edits made since the last step tap, such as notes
                // typed or the two questions answered, before the part is left.
                updateCompletionBar();
                // Asks the listener to advance by one part; the number is passed through unchanged
                // by continueClicked.
                continueClicked(1);
            }
        });
    }


    // Highlights every option up to and including the selected score, greys out the rest.
    private void optionSeleted(ChildSymptomsIntensity currentScore) {
        // Each case sets all eleven views, eleven background and eleven text calls, so no view
        // keeps styling from an earlier pick. A null argument would throw in the switch, and a
        // constant with no case here matches nothing and leaves every view as it was.
        switch (currentScore) {
            // Lowest step: only tvOverallZero gets the selected background and white text; the
            // other ten get the disabled background and aluminum text.
            case ZERO:
                dataBinding.tvOverallZero.setBackgroundResource(R.drawable.option_rectangle_selected_bg);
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

            // Two views selected, tvOverallZero and tvOverallOne, and nine greyed; each later case
            // moves the boundary one view to the right.
            case TEN:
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

            case TWENTY:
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
            case THIRTY:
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
            case FORTY:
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
            // Worked example: FIFTY selects six views, tvOverallZero through tvOverallFive, and
            // greys the five from tvOverallSix to tvOverallTen, so selected plus greyed is always
            // eleven.
            case FIFTY:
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
            case SIXTY:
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
            case SEVENTY:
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
            case EIGHTY:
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
            case NINETY:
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
            // Top step: all eleven views are selected and none is greyed.
            case HUNDRED:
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
     * Returns no summary value for this part.
     */
    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // HUNDRED writes the rating but never the notes comment, even if notes were typed; the
        // comment field on the assessment is left as it was.
        if (currentScore.equals(ChildSymptomsIntensity.HUNDRED)) {
            assessment.childSympParentFeelingRating = currentScore.getValue();
        } else if (!TextUtils.isEmpty(dataBinding.tvChildNotes.getText())) {
            assessment.childSympParentFeelingRating = currentScore.getValue();
            assessment.childSympParentFeelingRatingComment = dataBinding.tvChildNotes.getText().toString();
        }
        // Only an explicit YES gives true; any other value, including no answer, stores false, so
        // an unanswered question is saved as false rather than left unset.
        if (dataBinding.childSymptomParentalEvaluationPhysicalActivity.value() == TwoOptionQuestionLine.Option.YES) {
            assessment.childSympParentSymptomsWorsenWithPhysicalActivity = true;
        } else {
            assessment.childSympParentSymptomsWorsenWithPhysicalActivity = false;
        }
        // Same mapping for the mental-activity question: YES gives true and anything else gives
        // false, always overwriting the field.
        if (dataBinding.childSymptomParentalEvaluationMentalActivity.value() == TwoOptionQuestionLine.Option.YES) {
            assessment.childSympParentSymptomsWorsenWithMentalActivity = true;
        } else {
            assessment.childSympParentSymptomsWorsenWithMentalActivity = false;
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        // Forwards the jump count unchanged to the listener captured in onAttach; it throws if
        // onAttach has not run.
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Starts from complete and lets each failing check below clear the flag, so the order of
        // the checks does not change the result.
        isComplete = true;
        // No step tapped yet means incomplete, and the null test comes first so the equals call in
        // the next branch never runs on null.
        if (currentScore == null) {
            isComplete = false;
        } else if (!currentScore.equals(ChildSymptomsIntensity.HUNDRED) && TextUtils.isEmpty(dataBinding.tvChildNotes.getText())) {
            isComplete = false;
        }
        // Both two-option questions must report completed, whatever the rating; with HUNDRED
        // picked and the mental-activity question unanswered, the part stays incomplete.
        if (!dataBinding.childSymptomParentalEvaluationPhysicalActivity.completed() || !dataBinding.childSymptomParentalEvaluationMentalActivity.completed()) {
            isComplete = false;
        }
        // Incomplete parts return without logging, so fieldLogging runs only on calls that end
        // with isComplete true, which may be many times, once per tap or save.
        if (!isComplete) {
            return;
        } else {
            // Logs under this class's simple name once all three conditions hold: a step is
            // chosen, notes exist or the step is HUNDRED, and both questions are answered.
            fieldLogging(TAG);
        }
    }
}
