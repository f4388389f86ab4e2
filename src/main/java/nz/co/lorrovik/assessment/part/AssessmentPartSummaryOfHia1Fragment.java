/*
 * Runs one step of an assessment that summarises the HIA1 outcome. A YES/NO question decides which
 * answer groups show: YES shows the "player removed" and "player not removed" groups, and NO shows
 * the "not completed" group. When the user picks an option, a dialog asks for a reason and keeps
 * the text in a per-option field. populateAssessmentData writes the chosen constant and any stored
 * reason into the Assessment. updateCompletionBar sets isComplete, which getSummaryValue reports.
 * On resume, autoFill can preselect an answer from a string the host activity supplies, while no
 * answer is chosen yet.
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
import nz.co.lorrovik.enums.WRHia1CompletedAndResultOrReasonNo;
import nz.co.lorrovik.enums.WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved;
import nz.co.lorrovik.enums.WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved;
import nz.co.lorrovik.enums.WRHia1PlayerNotRemovedAndReasonNo;
import nz.co.lorrovik.enums.WRHia1PlayerRemovedAndReasonYes;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.util.AlertBuilder;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * Fragment for summarising the results of the hia1
 */

public class AssessmentPartSummaryOfHia1Fragment extends AssessmentPart {

    /**
     * Set in onAttach from the host context; continueClicked forwards through it, so it must not
     * be called before attach.
     */
    private AssessmentPartListener assessmentPartListener;
    /**
     * The YES/NO question; its answer decides which of the three groups below is visible and which
     * one populateAssessmentData and updateCompletionBar read.
     */
    private TwoOptionQuestionLine mHia1SummaryCompletedOrNotOptions;
    /**
     * Shown under YES. Its listener clears mHia1PlayerRemovedOptionsNo, so the two YES groups act
     * as one choice.
     */
    private RadioGroupFromEnum<WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved> mHia1PlayerRemovedOptionsYes;
    private RadioGroupFromEnum<WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved> mHia1PlayerRemovedOptionsNo;
    /**
     * Shown only under NO; its changes are handled by mChangeListener.
     */
    private RadioGroupFromEnum<WRHia1CompletedAndResultOrReasonNo> mHia1SummaryCompletedOptionsNo;
    private TextView tv_continue;
    /**
     * Passed to fieldLogging once the step is complete; it holds the runtime class's simple name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * One reason field per selectable option, each null until the user confirms that option's
     * dialog with OK. The NO_ fields here belong to the "not completed" group.
     */
    private String reasonsForOverRule_NO_SMPTOMS_AFTER_GAME;
    private String reasonsForOverRule_NO_SCREEN_NOT_COMPLETED_DESPITE_INDICATION;
    private String reasonsForOverRule_NO_SUSPICIOUS_EVENT;
    private String reasonsForOverRule_NO_CRITERIA_1_OR_SYMPTOM_IDENTIFIED_BUT_SCREEN_NOT_COMPLETED;
    private String reasonsForOverRule_YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED;
    private String reasonsForOverRule_YES_SCREEN_ABNORMAL;
    private String reasonsForOverRule_YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN;
    private String reasonsForOverRule_YES_OTHER_INJURY;
    private String reasonsForOverRule_YES_UNDER_19;
    /**
     * These four hold reasons for the "player not removed" group, although that group's constants
     * start with YES_.
     */
    private String reasonsForOverRule_NO_RETURNED_AFTER_SCREEN;
    private String reasonsForOverRule_NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL;
    private String reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_RETURNED;
    private String reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED;

    /**
     * Syncs group visibility with the YES/NO answer. Example: answering YES shows both removal
     * groups, hides the NO group and slides the two shown groups in. With no answer, all three
     * groups are hidden.
     */
    private void updateCompletedOrNotOptions() {
        if (mHia1SummaryCompletedOrNotOptions.completed()) {
            // Clear radio buttons so parts aren't shown as complete unless the value is reset
            mHia1PlayerRemovedOptionsYes.clearCheck();
            mHia1PlayerRemovedOptionsNo.clearCheck();
            mHia1SummaryCompletedOptionsNo.clearCheck();
            // One animation instance is loaded and started on each view shown in this call.
            Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
            if (mHia1SummaryCompletedOrNotOptions.value().equals(TwoOptionQuestionLine.Option.YES)) {
                mHia1PlayerRemovedOptionsYes.setVisibility(View.VISIBLE);
                mHia1PlayerRemovedOptionsNo.setVisibility(View.VISIBLE);
                mHia1SummaryCompletedOptionsNo.setVisibility(View.GONE);

                mHia1PlayerRemovedOptionsYes.startAnimation(slideDown);
                mHia1PlayerRemovedOptionsNo.startAnimation(slideDown);
            } else {
                mHia1PlayerRemovedOptionsYes.setVisibility(View.GONE);
                mHia1PlayerRemovedOptionsNo.setVisibility(View.GONE);
                mHia1SummaryCompletedOptionsNo.setVisibility(View.VISIBLE);

                mHia1SummaryCompletedOptionsNo.startAnimation(slideDown);
            }
        } else {
            // No answer yet, so none of the follow-up groups applies.
            mHia1PlayerRemovedOptionsYes.setVisibility(View.GONE);
            mHia1PlayerRemovedOptionsNo.setVisibility(View.GONE);
            mHia1SummaryCompletedOptionsNo.setVisibility(View.GONE);
        }
    }

    /**
     * Requires the host to implement AssessmentPartListener. A failed cast is rethrown with a
     * message naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }

    }

    /**
     * Only delegates to the superclass; it adds no behaviour of its own.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.asx_part_hia1_summary_frag, container, false);
        // Binds every view field and its listener. Every other method here dereferences these
        // fields, so none of them may run before this.
        initViews(view);
        return view;
    }

    //There are options to choose between Yes and No. If Yes; we might have Player removed or not, if No there are few options to choose some reason.
    @Override
    public void onResume() {
        super.onResume();
        // Only while no answer is chosen, so the user's choice is kept when the step comes back.
        if (!mHia1SummaryCompletedOrNotOptions.completed()) {
            // autoFill runs at most once per resume and only while the question is unanswered.
            autoFill();
        }
    }

    /**
     * Translates a constant from the activity's HIA1 "removed" enum into the matching option of
     * this step's removed group. Constants without a case map to null.
     */
    private WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved getWRHia1CompletedResultOrReasonAndPlayerRemoved(WRHia1PlayerRemovedAndReasonYes value) {
        switch (value) {
            case YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN:
                return WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN;
            case YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED:
                return WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_CRITERIA_1_OR_SYMPTOM_CONFIRMED;
            case YES_OTHER_INJURY:
                return WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_REMOVED_FOR_OTHER_INJURY;
            case YES_SCREEN_ABNORMAL:
                return WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_SCREEN_ABNORMAL;
            case YES_UNDER_19:
                return WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_UNDER_19;
            default: return null;
        }
    }

    /**
     * Same translation for the "not removed" enum. Each NO_ constant maps to the YES_ option of
     * the same meaning. Constants without a case map to null.
     */
    private WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved getWRHia1CompletedResultOrReasonAndPlayerNotRemoved(WRHia1PlayerNotRemovedAndReasonNo value) {
        switch (value) {
            case NO_RETURNED_AFTER_SCREEN:
                return WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_RETURNED_AFTER_SCREEN;
            case NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL:
                return WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL;
            case NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED:
                return WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED;
            case NO_GAME_FINISHED_WOULD_HAVE_RETURNED:
                return WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_GAME_FINISHED_WOULD_HAVE_RETURNED;
            default: return null;
        }
    }


    /**
     * Tries the activity's stored string as a name in three enums in turn. Each valueOf that
     * matches sets the YES/NO answer, updates the visible groups and selects the mapped option.
     * valueOf throws IllegalArgumentException when no constant has that name, and the empty catch
     * then moves on to the next enum.
     */
    @SuppressWarnings("ConstantConditions")
    private void autoFill() {
        // The cast requires the host to be AssessmentNewActivity1. The suppression covers the
        // possibly-null getActivity() result.
        String playerRemovedDuringHia1 = ((AssessmentNewActivity1) getActivity()).playerRemovedDuringHia1();
        // A null string leaves the step unanswered, and it is offered again on the next resume.
        if (playerRemovedDuringHia1 != null) {
            try {
                WRHia1PlayerRemovedAndReasonYes value = WRHia1PlayerRemovedAndReasonYes.valueOf(playerRemovedDuringHia1);
                mHia1SummaryCompletedOrNotOptions.setYesNo(TwoOptionQuestionLine.Option.YES);
                // Must come before the selection, because updateCompletedOrNotOptions clears all
                // three groups and would undo a selection made earlier.
                updateCompletedOrNotOptions();
                addSelectionForRadioGroupFromEnum(mHia1PlayerRemovedOptionsYes, getWRHia1CompletedResultOrReasonAndPlayerRemoved(value));
            } catch (Exception ignored) {
            }
            // Independent of the previous block. A string that names no constant of the first enum
            // still reaches this check.
            try {
                WRHia1PlayerNotRemovedAndReasonNo value = WRHia1PlayerNotRemovedAndReasonNo.valueOf(playerRemovedDuringHia1);
                mHia1SummaryCompletedOrNotOptions.setYesNo(TwoOptionQuestionLine.Option.YES);
                updateCompletedOrNotOptions();
                addSelectionForRadioGroupFromEnum(mHia1PlayerRemovedOptionsNo, getWRHia1CompletedResultOrReasonAndPlayerNotRemoved(value));
            } catch (Exception ignored) {
            }

            try {
                WRHia1CompletedAndResultOrReasonNo value = WRHia1CompletedAndResultOrReasonNo.valueOf(playerRemovedDuringHia1);
                // A match here answers NO, and the constant is selected directly because the two
                // enums are the same type.
                mHia1SummaryCompletedOrNotOptions.setYesNo(TwoOptionQuestionLine.Option.NO);
                updateCompletedOrNotOptions();
                addSelectionForRadioGroupFromEnum(mHia1SummaryCompletedOptionsNo, value);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Finds and configures the four widgets. The Runnable fields used here are set by field
     * initializers during construction, so they already exist when this runs.
     */
    private void initViews(View view) {
        mHia1SummaryCompletedOrNotOptions = (TwoOptionQuestionLine) view.findViewById(R.id.hia1_summary_completed_or_not);
        // mOptionsUpdater runs on each YES/NO change to re-sync visibility and completeness.
        mHia1SummaryCompletedOrNotOptions.setChangedListener(mOptionsUpdater);

        mHia1PlayerRemovedOptionsYes = (RadioGroupFromEnum) view.findViewById(R.id.hia1_summary_completed_player_removed);
        // Builds the radio buttons from the constants of the given enum, so adding a constant adds
        // an option.
        mHia1PlayerRemovedOptionsYes.createRadioButtons(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.class);
        mHia1PlayerRemovedOptionsYes.setChangedListener(new Runnable() {
            @Override
            public void run() {
                // Ask the user for a reason when a removal option is selected
                if (isUserInteraction() && mHia1PlayerRemovedOptionsYes.completed()) {
                    // Each option opens its own dialog, and only OK copies the entered text into
                    // that option's field. Any other way of closing it leaves the field as it was.
                    if (mHia1PlayerRemovedOptionsYes.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_CRITERIA_1_OR_SYMPTOM_CONFIRMED)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    }

                    if (mHia1PlayerRemovedOptionsYes.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_SCREEN_ABNORMAL)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_YES_SCREEN_ABNORMAL = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    }
                    if (mHia1PlayerRemovedOptionsYes.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    }
                    if (mHia1PlayerRemovedOptionsYes.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_REMOVED_FOR_OTHER_INJURY)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_YES_OTHER_INJURY = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    }
                    if (mHia1PlayerRemovedOptionsYes.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_UNDER_19)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_YES_UNDER_19 = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    }
                }
                // Runs even when no dialog opened, so a change here always clears the other YES
                // group and recomputes completeness.
                mHia1PlayerRemovedOptionsNo.clearCheck();
                updateCompletionBar();
            }
        });

        mHia1PlayerRemovedOptionsNo = (RadioGroupFromEnum) view.findViewById(R.id.hia1_summary_completed_player_not_removed);
        mHia1PlayerRemovedOptionsNo.createRadioButtons(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.class);
        // Mirrors the removed group: it asks for a reason per option, clears
        // mHia1PlayerRemovedOptionsYes and updates completeness.
        mHia1PlayerRemovedOptionsNo.setChangedListener(new Runnable() {
            @Override
            public void run() {
                if (isUserInteraction() && mHia1PlayerRemovedOptionsNo.completed()) {
                    if (mHia1PlayerRemovedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_RETURNED_AFTER_SCREEN)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The reason is stored in the NO_-named field that
                                // populateAssessmentData pairs with YES_RETURNED_AFTER_SCREEN.
                                reasonsForOverRule_NO_RETURNED_AFTER_SCREEN = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    }
                    if (mHia1PlayerRemovedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    }
                    if (mHia1PlayerRemovedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_GAME_FINISHED_WOULD_HAVE_RETURNED)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_RETURNED = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    }
                    if (mHia1PlayerRemovedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED)) {
                        AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                        alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED = AlertBuilder.getInput().getText().toString();
                            }
                        });
                        alert.show();
                    }
                }
                mHia1PlayerRemovedOptionsYes.clearCheck();
                updateCompletionBar();
            }
        });

        mHia1SummaryCompletedOptionsNo = (RadioGroupFromEnum) view.findViewById(R.id.hia1_summary_not_completed);
        mHia1SummaryCompletedOptionsNo.createRadioButtons(WRHia1CompletedAndResultOrReasonNo.class);
        // mChangeListener prompts for reasons in this group and then recomputes completeness.
        mHia1SummaryCompletedOptionsNo.setChangedListener(mChangeListener );

        tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the host to advance by 1.
                continueClicked(1);
            }
        });
        // Leaves the base class's interaction flag false after setup, so the groups' listeners
        // open no dialogs until it is set to true.
        setUserInteraction(false);
    }

    /**
     * Writes this step into the Assessment. The answer name goes into
     * wrHia1CompletedAndResultOrReason, and the selected option's reason, when one was confirmed,
     * is appended to generalNotes.
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        // TextUtils.isEmpty is true for null or "", so null becomes "" before the appends and no
        // "null" text is written.
        if (TextUtils.isEmpty(assessment.generalNotes))
            assessment.generalNotes = "";

        // value() is compared before any completed() check, so the NO branch assumes a selection
        // exists in the "not completed" group.
        if (mHia1SummaryCompletedOrNotOptions.value().equals(TwoOptionQuestionLine.Option.NO)) {

            // Stores the selected constant's toString(), not its display text.
            assessment.wrHia1CompletedAndResultOrReason = mHia1SummaryCompletedOptionsNo.getSingleValue().toString();

            String intro; // appended to the notes as "<option text>: <reason>, "

            // Reason fields keep their text after the selection changes. Only the reason of the
            // option currently selected is written, and only when it is non-null.
            if (mHia1SummaryCompletedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonNo.NO_SMPTOMS_AFTER_GAME) && reasonsForOverRule_NO_SMPTOMS_AFTER_GAME != null) {
                intro = getResources().getString(WRHia1CompletedAndResultOrReasonNo.NO_SMPTOMS_AFTER_GAME.getResId());
                // Example: with empty notes, option text "X" and reason "Y", generalNotes becomes
                // "X: Y, ". A later append follows the trailing comma and space.
                assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_NO_SMPTOMS_AFTER_GAME+", ";
            } else if (mHia1SummaryCompletedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonNo.NO_SCREEN_NOT_COMPLETED_DESPITE_INDICATION) && reasonsForOverRule_NO_SCREEN_NOT_COMPLETED_DESPITE_INDICATION != null) {
                intro = getResources().getString(WRHia1CompletedAndResultOrReasonNo.NO_SCREEN_NOT_COMPLETED_DESPITE_INDICATION.getResId());
                assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_NO_SCREEN_NOT_COMPLETED_DESPITE_INDICATION+", ";
            } else if (mHia1SummaryCompletedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonNo.NO_SUSPICIOUS_EVENT) && reasonsForOverRule_NO_SUSPICIOUS_EVENT != null) {
                intro = getResources().getString(WRHia1CompletedAndResultOrReasonNo.NO_SUSPICIOUS_EVENT.getResId());
                assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_NO_SUSPICIOUS_EVENT+", ";
            } else if(mHia1SummaryCompletedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonNo.NO_CRITERIA_1_OR_SYMPTOM_IDENTIFIED_BUT_SCREEN_NOT_COMPLETED) && reasonsForOverRule_NO_CRITERIA_1_OR_SYMPTOM_IDENTIFIED_BUT_SCREEN_NOT_COMPLETED != null) {
                intro = getResources().getString(WRHia1CompletedAndResultOrReasonNo.NO_CRITERIA_1_OR_SYMPTOM_IDENTIFIED_BUT_SCREEN_NOT_COMPLETED.getResId());
                assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_NO_CRITERIA_1_OR_SYMPTOM_IDENTIFIED_BUT_SCREEN_NOT_COMPLETED+", ";
            }

        } else
        {
            // The YES branch writes nothing when neither removal group holds a selection, and the
            // stored answer keeps its earlier value.
            if ( mHia1PlayerRemovedOptionsYes.completed())
            {
                assessment.wrHia1CompletedAndResultOrReason = mHia1PlayerRemovedOptionsYes.getSingleValue().toString();

                String intro; //In case of Yes and Player removed

                if (mHia1PlayerRemovedOptionsYes.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_CRITERIA_1_OR_SYMPTOM_CONFIRMED) && reasonsForOverRule_YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED != null) {
                    intro = getResources().getString(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_CRITERIA_1_OR_SYMPTOM_CONFIRMED.getResId());
                    assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED+", ";
                } else if (mHia1PlayerRemovedOptionsYes.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_SCREEN_ABNORMAL) && reasonsForOverRule_YES_SCREEN_ABNORMAL != null) {
                    intro = getResources().getString(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_SCREEN_ABNORMAL.getResId());
                    assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_YES_SCREEN_ABNORMAL+", ";
                } else if (mHia1PlayerRemovedOptionsYes.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN) && reasonsForOverRule_YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN != null) {
                    intro = getResources().getString(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN.getResId());
                    assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN+", ";
                } else if (mHia1PlayerRemovedOptionsYes.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_REMOVED_FOR_OTHER_INJURY) && reasonsForOverRule_YES_OTHER_INJURY != null) {
                    intro = getResources().getString(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_REMOVED_FOR_OTHER_INJURY.getResId());
                    assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_YES_OTHER_INJURY+", ";
                } else if (mHia1PlayerRemovedOptionsYes.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_UNDER_19) && reasonsForOverRule_YES_UNDER_19 != null) {
                    intro = getResources().getString(WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved.YES_UNDER_19.getResId());
                    assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_YES_UNDER_19+", ";
                }
            } // end of first if

            // Checked after the removed group. If both groups held a selection, this one's value
            // would overwrite the answer and its note would follow the first.
            if ( mHia1PlayerRemovedOptionsNo.completed()) {
                assessment.wrHia1CompletedAndResultOrReason = mHia1PlayerRemovedOptionsNo.getSingleValue().toString();

                String intro; //In case of Yes and Player not removed

                if (mHia1PlayerRemovedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_RETURNED_AFTER_SCREEN) && reasonsForOverRule_NO_RETURNED_AFTER_SCREEN != null) {
                    intro = getResources().getString(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_RETURNED_AFTER_SCREEN.getResId());
                    assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_NO_RETURNED_AFTER_SCREEN+", ";
                } else if (mHia1PlayerRemovedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL) && reasonsForOverRule_NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL != null) {
                    intro = getResources().getString(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL.getResId());
                    assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL+", ";
                } else if (mHia1PlayerRemovedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_GAME_FINISHED_WOULD_HAVE_RETURNED) && reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_RETURNED != null) {
                    intro = getResources().getString(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_GAME_FINISHED_WOULD_HAVE_RETURNED.getResId());
                    assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_RETURNED+", ";
                } else if (mHia1PlayerRemovedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED) && reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED != null) {
                    intro = getResources().getString(WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved.YES_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED.getResId());
                    assessment.generalNotes = assessment.generalNotes+intro+": "+reasonsForOverRule_NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED+", ";
                }
            }//End of 2nd if
        }//end of last else
    }

    /**
     * Delegates navigation to the host by the given step count.
     */
    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Computes isComplete from the visible groups. No answer is incomplete. NO needs a selection
     * in the "not completed" group. YES needs a selection in either removal group.
     */
    @Override
    public void updateCompletionBar() {
        isComplete = true;

        if (!mHia1SummaryCompletedOrNotOptions.completed()) {
            isComplete = false;
        } else if (mHia1SummaryCompletedOrNotOptions.value().equals(TwoOptionQuestionLine.Option.NO)) {
            if (!mHia1SummaryCompletedOptionsNo.completed()) {
                isComplete = false;
            }
        } else {
            // Example: YES with a "not removed" choice and nothing in the removed group is still
            // complete, because only one of the two groups needs a value.
            if (!mHia1PlayerRemovedOptionsYes.completed() && !mHia1PlayerRemovedOptionsNo.completed()) {
                isComplete = false;
            }
        }

        // fieldLogging runs only when the step is complete.
        if (!isComplete)
            return;

        fieldLogging(TAG);
    }

    /**
     * Builds the row shown for this step. Initial and treatment are always an em dash, and the
     * complete column shows a checkmark once updateCompletionBar has set isComplete.
     */
    @Override
    public SummaryValue getSummaryValue() {
        String initial = AssessmentNewActivity1.EM_DASH;
        String treatment = AssessmentNewActivity1.EM_DASH;
        String complete = AssessmentNewActivity1.EM_DASH;

        if (isComplete) {
            complete = getString(R.string.generic_checkmark);
        }

        // The constructor takes complete second and treatment third, so the argument order differs
        // from the local declarations.
        return new SummaryValue(initial, complete, treatment);
    }

    /**
     * Shared handler for the YES/NO question. It refreshes visibility first, then completeness, so
     * completeness is judged on groups already cleared by the refresh.
     */
    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletedOrNotOptions();
            updateCompletionBar();
        }
    };

    /**
     * Handler for the "not completed" group. It opens a reason dialog for each listed option under
     * the same interaction gate as the other groups, then recomputes completeness.
     */
    private Runnable mChangeListener = new Runnable() {
        @Override
        public void run() {
            // Ask the user for a reason when a "not completed" option is selected
            if (isUserInteraction() && mHia1SummaryCompletedOptionsNo.completed()) {

                if (mHia1SummaryCompletedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonNo.NO_SMPTOMS_AFTER_GAME)) {
                    AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                    alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            reasonsForOverRule_NO_SMPTOMS_AFTER_GAME = AlertBuilder.getInput().getText().toString();
                        }
                    });
                    alert.show();
                }

                if(mHia1SummaryCompletedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonNo.NO_SCREEN_NOT_COMPLETED_DESPITE_INDICATION)) {
                    AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                    alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            reasonsForOverRule_NO_SCREEN_NOT_COMPLETED_DESPITE_INDICATION = AlertBuilder.getInput().getText().toString();
                        }
                    });
                    alert.show();
                }

                if(mHia1SummaryCompletedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonNo.NO_SUSPICIOUS_EVENT)) {
                    AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                    alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            reasonsForOverRule_NO_SUSPICIOUS_EVENT = AlertBuilder.getInput().getText().toString();
                        }
                    });
                    alert.show();
                }

                if(mHia1SummaryCompletedOptionsNo.getSingleValue().equals(WRHia1CompletedAndResultOrReasonNo.NO_CRITERIA_1_OR_SYMPTOM_IDENTIFIED_BUT_SCREEN_NOT_COMPLETED)) {
                    AlertDialog.Builder alert = AlertBuilder.getAlert(getContext());
                    alert.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            reasonsForOverRule_NO_CRITERIA_1_OR_SYMPTOM_IDENTIFIED_BUT_SCREEN_NOT_COMPLETED = AlertBuilder.getInput().getText().toString();
                        }
                    });
                    alert.show();
                }
            }
            // Outside the gate, so even a programmatic selection or clear updates isComplete.
            updateCompletionBar();
        }
    };


}
