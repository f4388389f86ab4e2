/*
 * Shows a step of the assessment that asks whether the player was removed and why, and writes the
 * answer into the assessment. The Yes/No line drives updatePlayerRemovedReasons, which shows one
 * of two enum radio groups and clears the other. Picking a reason by hand opens a note dialog, and
 * the note is kept in a per-reason field. populateAssessmentData later copies the chosen reason
 * and its note into the Assessment. onAttach needs a host that implements AssessmentPartListener,
 * and onCreateView must build the views before onResume can pre-fill defaults.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.WRHia1PlayerNotRemovedAndReasonNo;
import nz.co.lorrovik.enums.WRHia1PlayerRemovedAndReasonYes;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.AlertBuilder;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * Each reason group change runs mChangeListener, which recomputes isComplete. getSummaryValue
 * reports isComplete as a checkmark or a dash.
 */
public class AssessmentPartHia1SummaryPlayerRemovedFragment extends AssessmentPart {

    /**
     * Top-level Yes/No answer. Its changed listener is mOptionsUpdater, and its value() picks
     * which reason group is read everywhere else.
     */
    private TwoOptionQuestionLine mPlayerRemovedOrNotOptions;

    /**
     * Reasons shown for a Yes answer. It is cleared and hidden whenever the answer becomes No, so
     * at most one of the two groups holds a selection.
     */
    private RadioGroupFromEnum<WRHia1PlayerRemovedAndReasonYes> mPlayerRemovedYesOptions;

    /**
     * Reasons shown for a No answer. It is cleared and hidden whenever the answer becomes Yes.
     */
    private RadioGroupFromEnum<WRHia1PlayerNotRemovedAndReasonNo> mPlayerRemovedNoOptions;

    /**
     * Each reasonsForOverRule_ field holds the note typed for one reason. It stays null until the
     * OK button of that reason's dialog is pressed. Nothing here resets these fields, but
     * populateAssessmentData reads only the field for the reason selected at the time.
     */
    private String reasonsForOverRule_YES_OTHER_INJURY;
    private String reasonsForOverRule_YES_SCREEN_ABNORMAL;
    private String reasonsForOverRule_YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED;

    private String reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED;

    private String reasonsForOverRule_YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN;
    private String reasonsForOverRule_NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL;
    private String reasonsForOverRule_YES_UNDER_19;

    private String reasonsForOverRule_NO_RETURNED_AFTER_SCREEN;
    private String reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_RETURNED;

    /**
     * Host activity cast in onAttach. continueClicked forwards navigation through it.
     */
    private AssessmentPartListener assessmentPartListener;

    /**
     * Passed to fieldLogging once updateCompletionBar finds the step complete.
     */
    private String TAG = getClass().getSimpleName();

    private TextView tv_continue;

    /**
     * Updates UI for player removed reasons based on Yes/No selection changes.
     */
    private Runnable mOptionsUpdater = new Runnable()
    {
        @Override
        public void run()
        {
            // The same method runs straight from autoFill after setYesNo, so the shown group also
            // matches defaults set in code.
            updatePlayerRemovedReasons();
        }
    };

    /**
     * On a user's reason selection, asks for a note on that reason, then updates completion.
     */
    private Runnable mChangeListener = new Runnable()
    {
        @Override
        public void run()
        {
            // Dialogs open only while isUserInteraction() is true. initViews starts it as false.
            // The completion bar at the end is refreshed either way.
            if(isUserInteraction())
            {
                // completed() is checked before getSingleValue() so the comparisons only run when
                // a reason is actually selected. Every Yes reason has its own branch and its own
                // note field.
                if(mPlayerRemovedYesOptions.completed())
                {
                    // On OK, the text of AlertBuilder.getInput() is read at click time and stored.
                    // If the dialog is dismissed another way, the earlier note, or null, stays.
                    // For example, typing "knee" and pressing OK sets this field to "knee".
                    if(mPlayerRemovedYesOptions.getSingleValue().equals(WRHia1PlayerRemovedAndReasonYes.YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED))
                    {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());

                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED = AlertBuilder.getInput().getText().toString();
                            }
                        });

                        alert.show();
                    }

                    // Same pattern as above, storing into the screen-abnormal note.
                    if(mPlayerRemovedYesOptions.getSingleValue().equals(WRHia1PlayerRemovedAndReasonYes.YES_SCREEN_ABNORMAL))
                    {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());

                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_YES_SCREEN_ABNORMAL = AlertBuilder.getInput().getText().toString();
                            }
                        });

                        alert.show();
                    }

                    // Same pattern, storing into the clinical-suspicion note.
                    if(mPlayerRemovedYesOptions.getSingleValue().equals(WRHia1PlayerRemovedAndReasonYes.YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN))
                    {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());

                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN = AlertBuilder.getInput().getText().toString();
                            }
                        });

                        alert.show();
                    }

                    // Same pattern, storing into the other-injury note.
                    if(mPlayerRemovedYesOptions.getSingleValue().equals(WRHia1PlayerRemovedAndReasonYes.YES_OTHER_INJURY))
                    {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());

                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_YES_OTHER_INJURY = AlertBuilder.getInput().getText().toString();
                            }
                        });

                        alert.show();
                    }

                    // Same pattern, storing into the under-19 note.
                    if(mPlayerRemovedYesOptions.getSingleValue().equals(WRHia1PlayerRemovedAndReasonYes.YES_UNDER_19))
                    {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());

                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_YES_UNDER_19 = AlertBuilder.getInput().getText().toString();
                            }
                        });

                        alert.show();
                    }
                }

                // Mirrors the Yes block for the No group. Each of its four reasons opens a dialog
                // and stores the note in its own field.
                if(mPlayerRemovedNoOptions.completed())
                {
                    if(mPlayerRemovedNoOptions.getSingleValue().equals(WRHia1PlayerNotRemovedAndReasonNo.NO_RETURNED_AFTER_SCREEN))
                    {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());

                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_NO_RETURNED_AFTER_SCREEN = AlertBuilder.getInput().getText().toString();
                            }
                        });

                        alert.show();
                    }

                    if(mPlayerRemovedNoOptions.getSingleValue().equals(WRHia1PlayerNotRemovedAndReasonNo.NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL))
                    {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());

                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL = AlertBuilder.getInput().getText().toString();
                            }
                        });

                        alert.show();
                    }

                    if(mPlayerRemovedNoOptions.getSingleValue().equals(WRHia1PlayerNotRemovedAndReasonNo.NO_GAME_FINISHED_WOULD_HAVE_RETURNED))
                    {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());

                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_RETURNED = AlertBuilder.getInput().getText().toString();
                            }
                        });

                        alert.show();
                    }

                    if(mPlayerRemovedNoOptions.getSingleValue().equals(WRHia1PlayerNotRemovedAndReasonNo.NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED))
                    {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());

                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED = AlertBuilder.getInput().getText().toString();
                            }
                        });

                        alert.show();
                    }
                }
            }

            // Runs on every reason change, not only on user changes, so isComplete follows
            // selections made in code as well.
            updateCompletionBar();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try
        {
            // The host context must implement AssessmentPartListener. A failed cast is rethrown
            // with a message naming the context.
            assessmentPartListener = (AssessmentPartListener) context;
        }
        catch (final ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Defaults are applied on resume rather than in onCreateView, so the assessment state is
        // read when the step becomes visible and no answer has been chosen yet.
        if (!mPlayerRemovedOrNotOptions.completed())
            autoFill();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // initViews runs before the view is returned, so the widget fields are set by the time
        // onResume calls completed().
        final View view = inflater.inflate(R.layout.asx_part_hia1_summary_player_removed_frag, container, false);

        initViews(view);

        return view;
    }

    /**
     * Picks defaults from the assessment itself. Criterion 1 found at this stage means Yes with
     * that reason. A normal result means No, returned after screen. Anything else means Yes,
     * screen abnormal. This runs on resume only while no answer is chosen, so earlier choices are
     * kept when the fragment comes back.
     */
    private void autoFill()
    {
        // getActivity() must be an AssessmentNewActivity1 or this cast throws. The instance is
        // used only for the normal-result check.
        AssessmentNewActivity1 rootInstanceAssessmentNewActivity1 = (AssessmentNewActivity1)getActivity();

        // The order of checks sets priority. Criterion 1 found at this stage wins even if the
        // result would also count as normal.
        if(AssessmentNewActivity1.criteria1IdentifiedAtHia1(getAssessment()))
        {
            mPlayerRemovedOrNotOptions.setYesNo(TwoOptionQuestionLine.Option.YES);
            // The matching reason group is made visible, and the other one cleared, before the
            // default reason is checked in it.
            updatePlayerRemovedReasons();
            addSelectionForRadioGroupFromEnum(mPlayerRemovedYesOptions, WRHia1PlayerRemovedAndReasonYes.YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED);
        }
        else if(rootInstanceAssessmentNewActivity1.assessmentResultIsNormal())
        {
            mPlayerRemovedOrNotOptions.setYesNo(TwoOptionQuestionLine.Option.NO);
            updatePlayerRemovedReasons();
            addSelectionForRadioGroupFromEnum(mPlayerRemovedNoOptions, WRHia1PlayerNotRemovedAndReasonNo.NO_RETURNED_AFTER_SCREEN);
        }
        else
        {
            mPlayerRemovedOrNotOptions.setYesNo(TwoOptionQuestionLine.Option.YES);
            updatePlayerRemovedReasons();
            addSelectionForRadioGroupFromEnum(mPlayerRemovedYesOptions, WRHia1PlayerRemovedAndReasonYes.YES_SCREEN_ABNORMAL);
        }
    }

    /**
     * Looks up the three widgets and the continue button and wires their listeners. Both reason
     * groups share mChangeListener, so one runnable handles notes and completion for either
     * answer.
     */
    private void initViews(View view)
    {
        /**
         * Listens for overall selection of whether or not player was removed from the game.
         */
        mPlayerRemovedOrNotOptions = (TwoOptionQuestionLine)view.findViewById(R.id.hia1_summary_player_removed);
        mPlayerRemovedOrNotOptions.setChangedListener(mOptionsUpdater);

        /**
         * Reasons why the player was removed (Expanded for 'Yes' answer).
         */
        mPlayerRemovedYesOptions = (RadioGroupFromEnum)view.findViewById(R.id.reasons_for_player_removed_yes);
        // createRadioButtons makes the buttons from the enum class and returns the group, so the
        // listener is chained onto it.
        mPlayerRemovedYesOptions.createRadioButtons(WRHia1PlayerRemovedAndReasonYes.class).setChangedListener(mChangeListener);

        /**
         * Reasons why the player was not removed (Expanded for 'No' answer).
         */
        mPlayerRemovedNoOptions = (RadioGroupFromEnum)view.findViewById(R.id.reasons_for_player_removed_no);
        mPlayerRemovedNoOptions.createRadioButtons(WRHia1PlayerNotRemovedAndReasonNo.class).setChangedListener(mChangeListener);

        tv_continue = (TextView)view.findViewById(R.id.tv_continue);
        tv_continue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Passes 1 as the jump count to the host listener.
                continueClicked(1);
            }
        });

        // Selections made before user interaction is switched on do not open note dialogs.
        setUserInteraction(false);
    }

    /**
     * Update reasons for removal/not been of a player based on the overall response to the current
     * question about whether a player was removed from the game.
     */
    private void updatePlayerRemovedReasons()
    {
        // While the Yes/No line is unanswered, both reason groups are hidden (else branch).
        if (mPlayerRemovedOrNotOptions.completed())
        {
            // One slide-down animation is loaded per call and played only on the group being
            // shown.
            Animation slide_down = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);

            if (mPlayerRemovedOrNotOptions.value().equals(TwoOptionQuestionLine.Option.YES))
            {
                // Clearing before hiding keeps a stale No reason from counting as completed in
                // mChangeListener or updateCompletionBar.
                mPlayerRemovedNoOptions.clearCheck();
                mPlayerRemovedNoOptions.setVisibility(View.GONE);

                mPlayerRemovedYesOptions.setVisibility(View.VISIBLE);
                mPlayerRemovedYesOptions.startAnimation(slide_down);
            }
            else
            {
                mPlayerRemovedYesOptions.clearCheck();
                mPlayerRemovedYesOptions.setVisibility(View.GONE);

                mPlayerRemovedNoOptions.setVisibility(View.VISIBLE);
                mPlayerRemovedNoOptions.startAnimation(slide_down);
            }
        }
        else
        {
            mPlayerRemovedNoOptions.setVisibility(View.GONE);
            mPlayerRemovedYesOptions.setVisibility(View.GONE);
        }
    }

    @Override
    public void populateAssessmentData(Assessment assessment)
    {
        // Java string concatenation turns a null into the text "null". Starting from "" keeps the
        // appends below from producing "null" plus the label.
        if (TextUtils.isEmpty(assessment.generalNotes))
            assessment.generalNotes = "";

        // Only the note for the currently selected reason is appended, if one was entered.
        // Output looks like "Label: text, ", with a trailing comma and space.
        if(mPlayerRemovedOrNotOptions.value().equals(TwoOptionQuestionLine.Option.YES))
        {
            // Stores toString() of the selected Yes constant. This reads getSingleValue()
            // directly, so it relies on a reason being selected, which updateCompletionBar also
            // requires for completion.
            assessment.hia1PlayerRemovedAndReason = mPlayerRemovedYesOptions.getSingleValue().toString();

            if(mPlayerRemovedYesOptions.getSingleValue().equals(WRHia1PlayerRemovedAndReasonYes.YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED) && reasonsForOverRule_YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED != null)
            {
                // The label comes from the constant's string resource. If it read "L" and the note
                // were "knee", an empty generalNotes would become "L: knee, ".
                String word = getResources().getString(WRHia1PlayerRemovedAndReasonYes.YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED.getResId());
                assessment.generalNotes += word + ": " + reasonsForOverRule_YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED + ", ";
            }
            else if(mPlayerRemovedYesOptions.getSingleValue().equals(WRHia1PlayerRemovedAndReasonYes.YES_SCREEN_ABNORMAL) && reasonsForOverRule_YES_SCREEN_ABNORMAL != null)
            {
                String word = getResources().getString(WRHia1PlayerRemovedAndReasonYes.YES_SCREEN_ABNORMAL.getResId());
                assessment.generalNotes += word + ": " + reasonsForOverRule_YES_SCREEN_ABNORMAL + ", ";
            }
            else if(mPlayerRemovedYesOptions.getSingleValue().equals(WRHia1PlayerRemovedAndReasonYes.YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN) && reasonsForOverRule_YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN != null)
            {
                String word = getResources().getString(WRHia1PlayerRemovedAndReasonYes.YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN.getResId());
                assessment.generalNotes += word + ": " + reasonsForOverRule_YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN + ", ";
            }
            else if(mPlayerRemovedYesOptions.getSingleValue().equals(WRHia1PlayerRemovedAndReasonYes.YES_OTHER_INJURY) && reasonsForOverRule_YES_OTHER_INJURY != null)
            {
                String word = getResources().getString(WRHia1PlayerRemovedAndReasonYes.YES_OTHER_INJURY.getResId());
                assessment.generalNotes += word + ": " + reasonsForOverRule_YES_OTHER_INJURY + ", ";
            }
            else if(mPlayerRemovedYesOptions.getSingleValue().equals(WRHia1PlayerRemovedAndReasonYes.YES_UNDER_19) && reasonsForOverRule_YES_UNDER_19 != null)
            {
                String word = getResources().getString(WRHia1PlayerRemovedAndReasonYes.YES_UNDER_19.getResId());
                assessment.generalNotes += word + ": " + reasonsForOverRule_YES_UNDER_19 + ", ";
            }
        }

        // Same rule as the Yes branch. Only the note for the selected No reason is appended.
        if(mPlayerRemovedOrNotOptions.value().equals(TwoOptionQuestionLine.Option.NO))
        {
            // Stores toString() of the selected No constant, the same way as the Yes branch.
            assessment.hia1PlayerRemovedAndReason = mPlayerRemovedNoOptions.getSingleValue().toString();

            if(mPlayerRemovedNoOptions.getSingleValue().equals(WRHia1PlayerNotRemovedAndReasonNo.NO_RETURNED_AFTER_SCREEN) && reasonsForOverRule_NO_RETURNED_AFTER_SCREEN != null)
            {
                // Label lookup and append follow the same format as the Yes branch.
                String word = getResources().getString(WRHia1PlayerNotRemovedAndReasonNo.NO_RETURNED_AFTER_SCREEN.getResId());
                assessment.generalNotes += word + ": " + reasonsForOverRule_NO_RETURNED_AFTER_SCREEN + ", ";
            }
            else if(mPlayerRemovedNoOptions.getSingleValue().equals(WRHia1PlayerNotRemovedAndReasonNo.NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL) && reasonsForOverRule_NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL != null)
            {
                String word = getResources().getString(WRHia1PlayerNotRemovedAndReasonNo.NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL.getResId());
                assessment.generalNotes += word + ": " + reasonsForOverRule_NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL + ", ";
            }
            else if(mPlayerRemovedNoOptions.getSingleValue().equals(WRHia1PlayerNotRemovedAndReasonNo.NO_GAME_FINISHED_WOULD_HAVE_RETURNED) && reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_RETURNED != null)
            {
                String word = getResources().getString(WRHia1PlayerNotRemovedAndReasonNo.NO_GAME_FINISHED_WOULD_HAVE_RETURNED.getResId());
                assessment.generalNotes += word + ": " + reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_RETURNED + ", ";
            }
            else if(mPlayerRemovedNoOptions.getSingleValue().equals(WRHia1PlayerNotRemovedAndReasonNo.NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED) && reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED != null)
            {
                String word = getResources().getString(WRHia1PlayerNotRemovedAndReasonNo.NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED.getResId());
                assessment.generalNotes += word + ": " + reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED + ", ";
            }
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump)
    {
        // Navigation is handled by the host, not here.
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar()
    {
        // Starts as complete and is turned off only when the chosen answer's group has no reason.
        // If value() matches neither option, both checks are false and isComplete stays true.
        isComplete = true;

        // A Yes answer needs a Yes reason.
        if(mPlayerRemovedOrNotOptions.value().equals(TwoOptionQuestionLine.Option.YES) && !mPlayerRemovedYesOptions.completed())
            isComplete = false;

        // A No answer needs a No reason.
        if(mPlayerRemovedOrNotOptions.value().equals(TwoOptionQuestionLine.Option.NO) && !mPlayerRemovedNoOptions.completed())
            isComplete = false;

        if (!isComplete)
            return;

        // Logging happens only on the complete path, each time this runs while complete.
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue()
    {
        // All three slots start as the em dash. Only the completion slot changes, and it shows a
        // checkmark when isComplete is true. The two reason slots always stay dashes.
        String okClickReason = AssessmentNewActivity1.EM_DASH;
        String notClickReason = AssessmentNewActivity1.EM_DASH;
        String okIsComplete = AssessmentNewActivity1.EM_DASH;

        if(isComplete)
        {
            okIsComplete = getString(R.string.generic_checkmark);
        }

        // Arguments go in the order ok-reason, completion, not-reason, matching the SummaryValue
        // constructor.
        return new SummaryValue(okClickReason, okIsComplete, notClickReason);
    }
}
