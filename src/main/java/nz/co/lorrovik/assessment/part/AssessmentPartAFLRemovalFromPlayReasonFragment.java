/*
 * Shows a checklist of sixteen yes/no removal-from-play questions, each paired with a hidden group
 * of source checkboxes, and writes the answers into an Assessment. Every yes/no line reports
 * changes through one shared Runnable that re-runs showRemovalReasons over all sixteen questions.
 * On YES it slides that question's group into view; on NO it unticks and hides the group. Every
 * source group reports through a second shared Runnable that only recomputes completion.
 * updateCompletionBar sets the inherited isComplete flag, and populateAssessmentData turns each
 * answer into the token NO or a comma-joined list of ticked source names. onAttach must supply the
 * host listener before the continue button forwards to it.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * Assessment part whose view fields come in sixteen triples: a yes/no line, a layout shown only
 * while that line is YES, and a group of source options typed by one of three option enums. Every
 * method below handles all sixteen triples in its own fixed order, and the blocks in each method
 * are independent of one another.
 */
public class AssessmentPartAFLRemovalFromPlayReasonFragment extends AssessmentPart {

    /**
     * Host activity, cast from the Context in onAttach. continueClicked forwards to it, so it has
     * to be set before the continue button is used.
     */
    private AssessmentPartListener assessmentPartListener;

    /**
     * Loss-of-consciousness triple. Its group uses the two-option enum (OBSERVED_DIRECTLY,
     * REPORTED), its answer is stored in aflRemovalFromPlayReasonLossOfConsciousness, and its line
     * has no info button.
     */
    private LinearLayout lossOfConsciousnessOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalTwoOptionsEnum> lossOfConsciousnessOptions;
    private TwoOptionQuestionLine lossOfConsciousnessOrNot;

    /**
     * No-protective-action-in-fall triple. Its group uses the three-option enum, its answer goes
     * to aflRemovalFromPlayReasonNoProtectiveActionInFall, and its line gets an info button with a
     * toggled hint.
     */
    private LinearLayout noProtectiveActionInFallOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalThreeOptionsEnum> noProtectiveActionInFallOptions;
    private TwoOptionQuestionLine noProtectiveActionInFallOrNot;

    /**
     * Impact-seizure or tonic-posturing triple with the three-option enum. Its answer is stored in
     * aflRemovalFromPlayReasonImpactSeizureTonicPosturing, and it has an info button whose hint
     * text is the same resource used by the possible tonic posturing line.
     */
    private LinearLayout impactSeizureOrTonicPosturingOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalThreeOptionsEnum> impactSeizureOrTonicPosturingOptions;
    private TwoOptionQuestionLine impactSeizureOrTonicPosturingOrNot;

    /**
     * Motor-incoordination triple with the three-option enum. Its answer is stored under the
     * differently named field aflRemovalFromPlayReasonBalanceDisturbance, and it has an info
     * button.
     */
    private LinearLayout motorIncoordinationOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalThreeOptionsEnum> motorIncoordinationOptions;
    private TwoOptionQuestionLine motorIncoordinationOrNot;

    /**
     * Not-normal-self triple with the three-option enum. Its answer is stored in
     * aflRemovalFromPlayReasonDazedBlankNotNormalSelf, and its info button shows the same hint
     * resource as the possible dazed or blank stare line.
     */
    private LinearLayout playerNotNormalSelfOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalThreeOptionsEnum> playerNotNormalSelfOptions;
    private TwoOptionQuestionLine playerNotNormalSelfOrNot;

    /**
     * Behaviour-change triple with the three-option enum. Its answer is stored in
     * aflRemovalFromPlayReasonBehaviourChange, and it has no info button.
     */
    private LinearLayout behaviourChangeOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalThreeOptionsEnum> behaviourChangeOptions;
    private TwoOptionQuestionLine behaviourChangeOrNot;

    /**
     * Disorientation triple with the two-option enum. Its answer is stored under
     * aflRemovalFromPlayReasonConfusionDisorientation, and it has no info button.
     */
    private LinearLayout disorientationOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalTwoOptionsEnum> disorientationOptions;
    private TwoOptionQuestionLine disorientationOrNot;

    /**
     * Memory-impairment triple with the two-option enum. Its answer is stored in
     * aflRemovalFromPlayReasonMemoryImpairment, and it has no info button.
     */
    private LinearLayout memoryImpairmentOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalTwoOptionsEnum> memoryImpairmentOptions;
    private TwoOptionQuestionLine memoryImpairmentOrNot;

    /**
     * Concussion-symptoms triple with the two-option enum. Its answer is stored under
     * aflRemovalFromPlayReasonPlayerReportsConcussionSymptoms, and it has no info button.
     */
    private LinearLayout significantConcussionSymptomsOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalTwoOptionsEnum> significantConcussionSymptomsOptions;
    private TwoOptionQuestionLine significantConcussionSymptomsOrNot;

    /**
     * Lying-motionless triple with the three-option enum. Its answer is stored under
     * aflRemovalFromPlayReasonLossOfResponsiveness, and it has an info button with its own hint
     * resource.
     */
    private LinearLayout lyingMotionlessOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalThreeOptionsEnum> lyingMotionlessOptions;
    private TwoOptionQuestionLine lyingMotionlessOrNot;

    /**
     * Possible tonic posturing or impact seizure triple with the three-option enum. Its answer is
     * stored in aflRemovalFromPlayReasonPossibleTonicPosturing, and it has an info button.
     */
    private LinearLayout possibleTonicPosturingOrImpactSeizureOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalThreeOptionsEnum> possibleTonicPosturingOrImpactSeizureOptions;
    private TwoOptionQuestionLine possibleTonicPosturingOrImpactSeizureOrNot;

    /**
     * Possible motor-incoordination triple with the three-option enum. Its answer is stored under
     * aflRemovalFromPlayReasonPossibleBalanceDisturbance, and it has an info button.
     */
    private LinearLayout possibleMotorIncoordinationOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalThreeOptionsEnum> possibleMotorIncoordinationOptions;
    private TwoOptionQuestionLine possibleMotorIncoordinationOrNot;

    /**
     * Clinical-impression triple, the only one using the observed-and-video enum, so its group has
     * no REPORTED option. Its answer is stored in aflRemovalFromPlayReasonClinicalUncertainty, and
     * it has no info button.
     */
    private LinearLayout clinicalImpressionFromClubDocOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalObservedAndVideoReviewedOptionsEnum> clinicalImpressionFromClubDocOptions;
    private TwoOptionQuestionLine clinicalImpressionFromClubDocOrNot;

    /**
     * Possible no-protective-action triple with the three-option enum. Its answer is stored in
     * aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall, and its view ids drop the word
     * action, as in possible_no_protective_in_fall_or_not.
     */
    private LinearLayout possibleNoProtectiveActionInFallOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalThreeOptionsEnum> possibleNoProtectiveActionInFallOptions;
    private TwoOptionQuestionLine possibleNoProtectiveActionInFallOrNot;

    /**
     * Possible dazed or blank stare triple with the three-option enum. Its answer is stored in
     * aflRemovalFromPlayReasonPossibleDazedBlankStare, and it has an info button.
     */
    private LinearLayout possibleDazedOrBlankStareOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalThreeOptionsEnum> possibleDazedOrBlankStareOptions;
    private TwoOptionQuestionLine possibleDazedOrBlankStareOrNot;

    /**
     * Possible behaviour-change triple with the three-option enum. Its answer is stored in
     * aflRemovalFromPlayReasonPossibleBehaviourChange, and it has no info button.
     */
    private LinearLayout possibleBehaviourChangeOptionsLayout;
    private RadioGroupFromEnum<AFLRemovalThreeOptionsEnum> possibleBehaviourChangeOptions;
    private TwoOptionQuestionLine possibleBehaviourChangeOrNot;

    /**
     * tv_save is bound to the view with id tv_continue and relabelled in initViews. tv_notes
     * supplies the free-text doctor comment that populateAssessmentData copies when it is
     * non-empty.
     */
    private TextView tv_save, tv_notes;

    /**
     * Simple class name, computed per instance when the fragment is constructed. It is passed to
     * fieldLogging only when updateCompletionBar finds every question satisfied.
     */
    private String TAG = getClass().getSimpleName();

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
     * Attached to all sixteen yes/no lines in initViews. Because any single change re-runs every
     * question, each layout whose line is YES replays its slide-down animation whenever any other
     * yes/no answer changes.
     */
    private Runnable updateAFLRemovalYesOrNoOptionListener = new Runnable() {
        @Override
        public void run() {
            showRemovalReasons();
        }
    };

    /**
     * Applies the three states of each yes/no line. Unanswered (completed() false) leaves the
     * layout as it is. YES shows the layout and animates it. NO unticks every CheckBox child of
     * the group, clears the group, hides the layout and recomputes completion. YES does not
     * recompute completion here; that happens when a source in the group changes or continue is
     * pressed.
     */
    private void showRemovalReasons() {
        // Block for loss of consciousness. The same shape repeats for the other fifteen questions,
        // and only the fields differ.
        if (lossOfConsciousnessOrNot.completed()) {
            if (lossOfConsciousnessOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                // A fresh Animation is loaded from R.anim.slide_down for each call. VISIBLE is set
                // before startAnimation so the slide plays on a view that is being drawn.
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                lossOfConsciousnessOptionsLayout.setVisibility(View.VISIBLE);
                lossOfConsciousnessOptionsLayout.startAnimation(animation);
            } else if (lossOfConsciousnessOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                // Walks every child of the group but touches only CheckBox instances, so any other
                // child view in the group is left alone.
                for (int i = 0; i < lossOfConsciousnessOptions.getChildCount(); i++) {
                    if (lossOfConsciousnessOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) lossOfConsciousnessOptions.getChildAt(i)).setChecked(false);
                        // Resets the group-level selection as well as the child's own checked
                        // flag. It runs once for each CheckBox child found, not once per group.
                        lossOfConsciousnessOptions.clearCheck();
                    }
                }
                // GONE rather than INVISIBLE, so the hidden layout takes up no space in the form.
                lossOfConsciousnessOptionsLayout.setVisibility(View.GONE);
                // Recomputed because a NO answer alone satisfies this question in
                // updateCompletionBar, whatever its group held before.
                updateCompletionBar();
            }
        }

        // No-protective-action block. Its three-option group is unticked and hidden on NO, so
        // switching back to YES shows the group with nothing ticked.
        if (noProtectiveActionInFallOrNot.completed()) {
            if (noProtectiveActionInFallOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                noProtectiveActionInFallOptionsLayout.setVisibility(View.VISIBLE);
                noProtectiveActionInFallOptionsLayout.startAnimation(animation);
            } else if (noProtectiveActionInFallOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < noProtectiveActionInFallOptions.getChildCount(); i++) {
                    if (noProtectiveActionInFallOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) noProtectiveActionInFallOptions.getChildAt(i)).setChecked(false);
                        noProtectiveActionInFallOptions.clearCheck();
                    }
                }
                noProtectiveActionInFallOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Impact-seizure block, identical in shape. Only the layout and group fields change.
        if (impactSeizureOrTonicPosturingOrNot.completed()) {
            if (impactSeizureOrTonicPosturingOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                impactSeizureOrTonicPosturingOptionsLayout.setVisibility(View.VISIBLE);
                impactSeizureOrTonicPosturingOptionsLayout.startAnimation(animation);
            } else if (impactSeizureOrTonicPosturingOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < impactSeizureOrTonicPosturingOptions.getChildCount(); i++) {
                    if (impactSeizureOrTonicPosturingOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) impactSeizureOrTonicPosturingOptions.getChildAt(i)).setChecked(false);
                        impactSeizureOrTonicPosturingOptions.clearCheck();
                    }
                }
                impactSeizureOrTonicPosturingOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Motor-incoordination block. A NO here also recomputes completion, even though the answer
        // will be stored under the balance-disturbance field.
        if (motorIncoordinationOrNot.completed()) {
            if (motorIncoordinationOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                motorIncoordinationOptionsLayout.setVisibility(View.VISIBLE);
                motorIncoordinationOptionsLayout.startAnimation(animation);
            } else if (motorIncoordinationOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < motorIncoordinationOptions.getChildCount(); i++) {
                    if (motorIncoordinationOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) motorIncoordinationOptions.getChildAt(i)).setChecked(false);
                        motorIncoordinationOptions.clearCheck();
                    }
                }
                motorIncoordinationOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Not-normal-self block with the same show-or-clear handling as the others.
        if (playerNotNormalSelfOrNot.completed()) {
            if (playerNotNormalSelfOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                playerNotNormalSelfOptionsLayout.setVisibility(View.VISIBLE);
                playerNotNormalSelfOptionsLayout.startAnimation(animation);
            } else if (playerNotNormalSelfOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < playerNotNormalSelfOptions.getChildCount(); i++) {
                    if (playerNotNormalSelfOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) playerNotNormalSelfOptions.getChildAt(i)).setChecked(false);
                        playerNotNormalSelfOptions.clearCheck();
                    }
                }
                playerNotNormalSelfOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Behaviour-change block with the same show-or-clear handling.
        if (behaviourChangeOrNot.completed()) {
            if (behaviourChangeOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                behaviourChangeOptionsLayout.setVisibility(View.VISIBLE);
                behaviourChangeOptionsLayout.startAnimation(animation);
            } else if (behaviourChangeOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < behaviourChangeOptions.getChildCount(); i++) {
                    if (behaviourChangeOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) behaviourChangeOptions.getChildAt(i)).setChecked(false);
                        behaviourChangeOptions.clearCheck();
                    }
                }
                behaviourChangeOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Disorientation block. Its group holds two-option checkboxes, but the clearing loop does
        // not depend on how many options there are.
        if (disorientationOrNot.completed()) {
            if (disorientationOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                disorientationOptionsLayout.setVisibility(View.VISIBLE);
                disorientationOptionsLayout.startAnimation(animation);
            } else if (disorientationOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < disorientationOptions.getChildCount(); i++) {
                    if (disorientationOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) disorientationOptions.getChildAt(i)).setChecked(false);
                        disorientationOptions.clearCheck();
                    }
                }
                disorientationOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Memory-impairment block with the same show-or-clear handling.
        if (memoryImpairmentOrNot.completed()) {
            if (memoryImpairmentOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                memoryImpairmentOptionsLayout.setVisibility(View.VISIBLE);
                memoryImpairmentOptionsLayout.startAnimation(animation);
            } else if (memoryImpairmentOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < memoryImpairmentOptions.getChildCount(); i++) {
                    if (memoryImpairmentOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) memoryImpairmentOptions.getChildAt(i)).setChecked(false);
                        memoryImpairmentOptions.clearCheck();
                    }
                }
                memoryImpairmentOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Concussion-symptoms block with the same show-or-clear handling.
        if (significantConcussionSymptomsOrNot.completed()) {
            if (significantConcussionSymptomsOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                significantConcussionSymptomsOptionsLayout.setVisibility(View.VISIBLE);
                significantConcussionSymptomsOptionsLayout.startAnimation(animation);
            } else if (significantConcussionSymptomsOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < significantConcussionSymptomsOptions.getChildCount(); i++) {
                    if (significantConcussionSymptomsOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) significantConcussionSymptomsOptions.getChildAt(i)).setChecked(false);
                        significantConcussionSymptomsOptions.clearCheck();
                    }
                }
                significantConcussionSymptomsOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Lying-motionless block with the same show-or-clear handling.
        if (lyingMotionlessOrNot.completed()) {
            if (lyingMotionlessOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                lyingMotionlessOptionsLayout.setVisibility(View.VISIBLE);
                lyingMotionlessOptionsLayout.startAnimation(animation);
            } else if (lyingMotionlessOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < lyingMotionlessOptions.getChildCount(); i++) {
                    if (lyingMotionlessOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) lyingMotionlessOptions.getChildAt(i)).setChecked(false);
                        lyingMotionlessOptions.clearCheck();
                    }
                }
                lyingMotionlessOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Possible tonic posturing block with the same show-or-clear handling.
        if (possibleTonicPosturingOrImpactSeizureOrNot.completed()) {
            if (possibleTonicPosturingOrImpactSeizureOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                possibleTonicPosturingOrImpactSeizureOptionsLayout.setVisibility(View.VISIBLE);
                possibleTonicPosturingOrImpactSeizureOptionsLayout.startAnimation(animation);
            } else if (possibleTonicPosturingOrImpactSeizureOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < possibleTonicPosturingOrImpactSeizureOptions.getChildCount(); i++) {
                    if (possibleTonicPosturingOrImpactSeizureOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) possibleTonicPosturingOrImpactSeizureOptions.getChildAt(i)).setChecked(false);
                        possibleTonicPosturingOrImpactSeizureOptions.clearCheck();
                    }
                }
                possibleTonicPosturingOrImpactSeizureOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Possible motor-incoordination block with the same show-or-clear handling.
        if (possibleMotorIncoordinationOrNot.completed()) {
            if (possibleMotorIncoordinationOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                possibleMotorIncoordinationOptionsLayout.setVisibility(View.VISIBLE);
                possibleMotorIncoordinationOptionsLayout.startAnimation(animation);
            } else if (possibleMotorIncoordinationOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < possibleMotorIncoordinationOptions.getChildCount(); i++) {
                    if (possibleMotorIncoordinationOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) possibleMotorIncoordinationOptions.getChildAt(i)).setChecked(false);
                        possibleMotorIncoordinationOptions.clearCheck();
                    }
                }
                possibleMotorIncoordinationOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Possible no-protective-action block. It runs before the clinical-impression block here,
        // unlike the field order, which has no effect because the blocks are independent.
        if (possibleNoProtectiveActionInFallOrNot.completed()) {
            if (possibleNoProtectiveActionInFallOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                possibleNoProtectiveActionInFallOptionsLayout.setVisibility(View.VISIBLE);
                possibleNoProtectiveActionInFallOptionsLayout.startAnimation(animation);
            } else if (possibleNoProtectiveActionInFallOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < possibleNoProtectiveActionInFallOptions.getChildCount(); i++) {
                    if (possibleNoProtectiveActionInFallOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) possibleNoProtectiveActionInFallOptions.getChildAt(i)).setChecked(false);
                        possibleNoProtectiveActionInFallOptions.clearCheck();
                    }
                }
                possibleNoProtectiveActionInFallOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Possible dazed or blank stare block with the same show-or-clear handling.
        if (possibleDazedOrBlankStareOrNot.completed()) {
            if (possibleDazedOrBlankStareOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                possibleDazedOrBlankStareOptionsLayout.setVisibility(View.VISIBLE);
                possibleDazedOrBlankStareOptionsLayout.startAnimation(animation);
            } else if (possibleDazedOrBlankStareOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < possibleDazedOrBlankStareOptions.getChildCount(); i++) {
                    if (possibleDazedOrBlankStareOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) possibleDazedOrBlankStareOptions.getChildAt(i)).setChecked(false);
                        possibleDazedOrBlankStareOptions.clearCheck();
                    }
                }
                possibleDazedOrBlankStareOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Possible behaviour-change block with the same show-or-clear handling.
        if (possibleBehaviourChangeOrNot.completed()) {
            if (possibleBehaviourChangeOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                possibleBehaviourChangeOptionsLayout.setVisibility(View.VISIBLE);
                possibleBehaviourChangeOptionsLayout.startAnimation(animation);
            } else if (possibleBehaviourChangeOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < possibleBehaviourChangeOptions.getChildCount(); i++) {
                    if (possibleBehaviourChangeOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) possibleBehaviourChangeOptions.getChildAt(i)).setChecked(false);
                        possibleBehaviourChangeOptions.clearCheck();
                    }
                }
                possibleBehaviourChangeOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
        // Clinical-impression block, handled last. Its two-option group is cleared the same way on
        // NO.
        if (clinicalImpressionFromClubDocOrNot.completed()) {
            if (clinicalImpressionFromClubDocOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                clinicalImpressionFromClubDocOptionsLayout.setVisibility(View.VISIBLE);
                clinicalImpressionFromClubDocOptionsLayout.startAnimation(animation);
            } else if (clinicalImpressionFromClubDocOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                for (int i = 0; i < clinicalImpressionFromClubDocOptions.getChildCount(); i++) {
                    if (clinicalImpressionFromClubDocOptions.getChildAt(i) instanceof CheckBox) {
                        ((CheckBox) clinicalImpressionFromClubDocOptions.getChildAt(i)).setChecked(false);
                        clinicalImpressionFromClubDocOptions.clearCheck();
                    }
                }
                clinicalImpressionFromClubDocOptionsLayout.setVisibility(View.GONE);
                updateCompletionBar();
            }
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever the superclass returns is ignored; only the view inflated below is returned.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_afl_removal_from_play_reason_frag, container, false);

        initViews(view);
        clickListeners();

        return view;
    }

    /**
     * Full set of source choices. The per-question enums below wrap its constants and borrow their
     * string resources, and their constant names match these names. A stored token such as
     * OBSERVED_DIRECTLY is therefore the same whichever enum produced it. NO carries resource id 0
     * and is used here only by name, written when a question is answered NO.
     */
    public enum AFLRemoveFromPlayReasonDetailEnum implements EnumWithResource {
        OBSERVED_DIRECTLY(R.string.assessment_afl_removal_from_play_observed_directly),
        REPORTED(R.string.assessment_afl_removal_from_play_reported),
        VIDEO_REVIEW(R.string.assessment_afl_removal_from_play_video_review),
        NO(0);

        /**
         * String resource id returned through EnumWithResource; 0 for NO.
         */
        private int resId;

        AFLRemoveFromPlayReasonDetailEnum(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

    /**
     * Options for questions that allow only OBSERVED_DIRECTLY and REPORTED, with ordinals 0 and 1.
     * populateAssessmentData reads child indexOfFirstItem plus ordinal, so this declaration order
     * must match the order of the option children in the group.
     */
    private enum AFLRemovalTwoOptionsEnum implements EnumWithResource {
        OBSERVED_DIRECTLY(AFLRemoveFromPlayReasonDetailEnum.OBSERVED_DIRECTLY),
        REPORTED(AFLRemoveFromPlayReasonDetailEnum.REPORTED);

        /**
         * Wrapped detail constant that supplies the label resource.
         */
        final AFLRemoveFromPlayReasonDetailEnum item;

        AFLRemovalTwoOptionsEnum(AFLRemoveFromPlayReasonDetailEnum item) {
            this.item = item;
        }

        /**
         * Delegates to the wrapped detail constant, so each label is defined only once, in
         * AFLRemoveFromPlayReasonDetailEnum.
         */
        @Override
        public int getResId() {
            return item.getResId();
        }
    }

    /**
     * Options with all three sources, with ordinals 0, 1 and 2. With a first item at child 0,
     * VIDEO_REVIEW is read from child 2, so reordering these constants changes which checkbox each
     * stored name comes from.
     */
    private enum AFLRemovalThreeOptionsEnum implements EnumWithResource {
        OBSERVED_DIRECTLY(AFLRemoveFromPlayReasonDetailEnum.OBSERVED_DIRECTLY),
        REPORTED(AFLRemoveFromPlayReasonDetailEnum.REPORTED),
        VIDEO_REVIEW(AFLRemoveFromPlayReasonDetailEnum.VIDEO_REVIEW);

        final AFLRemoveFromPlayReasonDetailEnum item;

        AFLRemovalThreeOptionsEnum(AFLRemoveFromPlayReasonDetailEnum item) {
            this.item = item;
        }

        @Override
        public int getResId() {
            // Delegates to the wrapped detail constant for the label.
            return item.getResId();
        }
    }

    /**
     * Options without REPORTED, used only by the clinical-impression group. Here VIDEO_REVIEW has
     * ordinal 1, not 2 as in the three-option enum, so its checkbox is read one place after the
     * first item.
     */
    private enum AFLRemovalObservedAndVideoReviewedOptionsEnum implements EnumWithResource {
        OBSERVED_DIRECTLY(AFLRemoveFromPlayReasonDetailEnum.OBSERVED_DIRECTLY),
        VIDEO_REVIEW(AFLRemoveFromPlayReasonDetailEnum.VIDEO_REVIEW);

        final AFLRemoveFromPlayReasonDetailEnum item;

        AFLRemovalObservedAndVideoReviewedOptionsEnum(AFLRemoveFromPlayReasonDetailEnum item) {
            this.item = item;
        }

        @Override
        public int getResId() {
            // Delegates to the wrapped detail constant for the label.
            return item.getResId();
        }
    }

    /**
     * Attached to all sixteen source groups. A tick change only needs completion recomputed,
     * because layout visibility depends solely on the yes/no lines.
     */
    private Runnable aflRemovalOptionsChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    /**
     * Binds all sixteen triples in the same order of steps: find the yes/no line and attach the
     * shared yes/no Runnable, find the layout, find the group, then build its options from an enum
     * class and attach the shared options Runnable. Nine of the lines also get an info button that
     * toggles a hint.
     */
    private void initViews(View view) {
        // Looked up by the tv_continue id, so the field name and the view id differ. Its text is
        // set at the end of this method.
        tv_save = view.findViewById(R.id.tv_continue);
        tv_notes = view.findViewById(R.id.tv_notes);

        lossOfConsciousnessOrNot = view.findViewById(R.id.loss_of_consciousness_options_or_not);
        // All sixteen lines share this one Runnable, so a change on any line is handled by
        // showRemovalReasons for every line.
        lossOfConsciousnessOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        lossOfConsciousnessOptionsLayout = view.findViewById(R.id.loss_of_consciousness_options_layout);
        // The generic cast is unchecked and only asserts the type. The enum class passed to
        // createRadioButtons on the next line is what must agree with the ordinals used when
        // reading answers.
        lossOfConsciousnessOptions = (RadioGroupFromEnum<AFLRemovalTwoOptionsEnum>) view.findViewById(R.id.loss_of_consciousness_options);
        // Passes AFLRemovalTwoOptionsEnum, the same enum whose ordinals populateAssessmentData
        // adds to getIndexOfFirstItem. Changing one without the other makes the reader pick the
        // wrong checkbox.
        lossOfConsciousnessOptions.createRadioButtons(AFLRemovalTwoOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);

        // No-protective-action line. Its group is built from the three-option enum, and an info
        // button is added below.
        noProtectiveActionInFallOrNot = view.findViewById(R.id.no_protective_action_in_fall_or_not);
        noProtectiveActionInFallOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        noProtectiveActionInFallOptionsLayout = view.findViewById(R.id.no_protective_action_in_fall_options_layout);
        noProtectiveActionInFallOptions = (RadioGroupFromEnum<AFLRemovalThreeOptionsEnum>) view.findViewById(R.id.no_protective_action_in_fall_options);
        // Three-option group, so populateAssessmentData reads three consecutive children starting
        // at the first item.
        noProtectiveActionInFallOptions.createRadioButtons(AFLRemovalThreeOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);

        //set hint for noProtectiveActionInFallOrNot option
        noProtectiveActionInFallOrNot.getInfoBtn().setVisibility(View.VISIBLE);
        // Toggles the hint: a visible hint is hidden, and any other state shows it and sets its
        // text, so the text is reassigned on each opening. getHint() is cast to RegularTextView,
        // so this line's hint view must be of that type.
        noProtectiveActionInFallOrNot.getInfoBtn().setOnClickListener(v -> {
            if (noProtectiveActionInFallOrNot.getHint().getVisibility() == View.VISIBLE) {
                noProtectiveActionInFallOrNot.getHint().setVisibility(View.GONE);
            } else {
                noProtectiveActionInFallOrNot.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView)noProtectiveActionInFallOrNot.getHint()).setText(R.string.assessment_afl_removal_from_play_possible_no_protective_action_in_fall_info);
            }
        });

        // Impact-seizure line, bound in the same order of steps as the others.
        impactSeizureOrTonicPosturingOrNot = view.findViewById(R.id.impact_seizure_or_tonic_posturing_or_not);
        impactSeizureOrTonicPosturingOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        impactSeizureOrTonicPosturingOptionsLayout = view.findViewById(R.id.impact_seizure_or_tonic_posturing_options_layout);
        impactSeizureOrTonicPosturingOptions = (RadioGroupFromEnum<AFLRemovalThreeOptionsEnum>) view.findViewById(R.id.impact_seizure_or_tonic_posturing_options);
        impactSeizureOrTonicPosturingOptions.createRadioButtons(AFLRemovalThreeOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);
        //set hint for impactSeizureOrTonicPosturingOrNot option
        impactSeizureOrTonicPosturingOrNot.getInfoBtn().setVisibility(View.VISIBLE);
        // Same toggle as above. The text comes from the possible tonic posturing or impact seizure
        // resource, which the possible tonic posturing line also shows.
        impactSeizureOrTonicPosturingOrNot.getInfoBtn().setOnClickListener(v -> {
            if (impactSeizureOrTonicPosturingOrNot.getHint().getVisibility() == View.VISIBLE) {
                impactSeizureOrTonicPosturingOrNot.getHint().setVisibility(View.GONE);
            } else {
                impactSeizureOrTonicPosturingOrNot.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView)impactSeizureOrTonicPosturingOrNot.getHint()).setText(R.string.assessment_afl_removal_from_play_significant_possible_tonic_posturing_or_impact_seizure_info);
            }
        });

        // Motor-incoordination line, bound in the same order of steps.
        motorIncoordinationOrNot = view.findViewById(R.id.motor_incoordination_or_not);
        motorIncoordinationOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        motorIncoordinationOptionsLayout = view.findViewById(R.id.motor_incoordination_options_layout);
        motorIncoordinationOptions = (RadioGroupFromEnum<AFLRemovalThreeOptionsEnum>) view.findViewById(R.id.motor_incoordination_options);
        motorIncoordinationOptions.createRadioButtons(AFLRemovalThreeOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);
        //set hint for motorIncoordinationOrNot option
        motorIncoordinationOrNot.getInfoBtn().setVisibility(View.VISIBLE);
        // Same toggle. Its text resource is shared with the possible motor-incoordination line.
        motorIncoordinationOrNot.getInfoBtn().setOnClickListener(v -> {
            if (motorIncoordinationOrNot.getHint().getVisibility() == View.VISIBLE) {
                motorIncoordinationOrNot.getHint().setVisibility(View.GONE);
            } else {
                motorIncoordinationOrNot.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView)motorIncoordinationOrNot.getHint()).setText(R.string.assessment_afl_removal_from_play_significant_possible_motor_incoordination_info);
            }
        });

        // Not-normal-self line, bound in the same order of steps.
        playerNotNormalSelfOrNot = view.findViewById(R.id.player_not_normal_self_or_not);
        playerNotNormalSelfOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        playerNotNormalSelfOptionsLayout = view.findViewById(R.id.player_not_normal_self_options_layout);
        playerNotNormalSelfOptions = (RadioGroupFromEnum<AFLRemovalThreeOptionsEnum>) view.findViewById(R.id.player_not_normal_self_options);
        playerNotNormalSelfOptions.createRadioButtons(AFLRemovalThreeOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);
        //set hint for playerNotNormalSelfOrNot option
        playerNotNormalSelfOrNot.getInfoBtn().setVisibility(View.VISIBLE);
        // Same toggle. Its text is the possible dazed or blank stare resource, the one the
        // possible dazed line also uses.
        playerNotNormalSelfOrNot.getInfoBtn().setOnClickListener(v -> {
            if (playerNotNormalSelfOrNot.getHint().getVisibility() == View.VISIBLE) {
                playerNotNormalSelfOrNot.getHint().setVisibility(View.GONE);
            } else {
                playerNotNormalSelfOrNot.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView)playerNotNormalSelfOrNot.getHint()).setText(R.string.assessment_afl_removal_from_play_significant_possible_dazed_or_blank_stare_info);
            }
        });

        // Behaviour-change line. It gets no info button, so its hint is never set from here.
        behaviourChangeOrNot = view.findViewById(R.id.behaviour_change_or_not);
        behaviourChangeOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        behaviourChangeOptionsLayout = view.findViewById(R.id.behaviour_change_options_layout);
        behaviourChangeOptions = (RadioGroupFromEnum<AFLRemovalThreeOptionsEnum>) view.findViewById(R.id.behaviour_change_options);
        behaviourChangeOptions.createRadioButtons(AFLRemovalThreeOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);

        // Disorientation line with a two-option group and no info button.
        disorientationOrNot = view.findViewById(R.id.disorientation_or_not);
        disorientationOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        disorientationOptionsLayout = view.findViewById(R.id.disorientation_options_layout);
        disorientationOptions = (RadioGroupFromEnum<AFLRemovalTwoOptionsEnum>) view.findViewById(R.id.disorientation_options);
        disorientationOptions.createRadioButtons(AFLRemovalTwoOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);

        // Memory-impairment line with a two-option group and no info button.
        memoryImpairmentOrNot = view.findViewById(R.id.memory_impairment_or_not);
        memoryImpairmentOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        memoryImpairmentOptionsLayout = view.findViewById(R.id.memory_impairment_options_layout);
        memoryImpairmentOptions = (RadioGroupFromEnum<AFLRemovalTwoOptionsEnum>) view.findViewById(R.id.memory_impairment_options);
        memoryImpairmentOptions.createRadioButtons(AFLRemovalTwoOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);

        // Concussion-symptoms line with a two-option group and no info button.
        significantConcussionSymptomsOrNot = view.findViewById(R.id.significant_concussion_symptoms_or_not);
        significantConcussionSymptomsOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        significantConcussionSymptomsOptionsLayout = view.findViewById(R.id.significant_concussion_symptoms_options_layout);
        significantConcussionSymptomsOptions = (RadioGroupFromEnum<AFLRemovalTwoOptionsEnum>) view.findViewById(R.id.significant_concussion_symptoms_options);
        significantConcussionSymptomsOptions.createRadioButtons(AFLRemovalTwoOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);

        // Lying-motionless line with a three-option group.
        lyingMotionlessOrNot = view.findViewById(R.id.lying_motionless_or_not);
        lyingMotionlessOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        lyingMotionlessOptionsLayout = view.findViewById(R.id.lying_motionless_options_layout);
        lyingMotionlessOptions = (RadioGroupFromEnum<AFLRemovalThreeOptionsEnum>) view.findViewById(R.id.lying_motionless_options);
        lyingMotionlessOptions.createRadioButtons(AFLRemovalThreeOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);
        //set hint for lyingMotionlessOrNot option
        lyingMotionlessOrNot.getInfoBtn().setVisibility(View.VISIBLE);
        // Same toggle, using the lying-motionless hint resource, which only this line uses.
        lyingMotionlessOrNot.getInfoBtn().setOnClickListener(v -> {
            if (lyingMotionlessOrNot.getHint().getVisibility() == View.VISIBLE) {
                lyingMotionlessOrNot.getHint().setVisibility(View.GONE);
            } else {
                lyingMotionlessOrNot.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView)lyingMotionlessOrNot.getHint()).setText(R.string.assessment_afl_removal_from_play_significant_lying_motionless_info);
            }
        });

        // Possible tonic posturing line with a three-option group.
        possibleTonicPosturingOrImpactSeizureOrNot = view.findViewById(R.id.possible_tonic_posturing_or_impact_seizure_or_not);
        possibleTonicPosturingOrImpactSeizureOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        possibleTonicPosturingOrImpactSeizureOptionsLayout = view.findViewById(R.id.possible_tonic_posturing_or_impact_seizure_options_layout);
        possibleTonicPosturingOrImpactSeizureOptions = (RadioGroupFromEnum<AFLRemovalThreeOptionsEnum>) view.findViewById(R.id.possible_tonic_posturing_or_impact_seizure_options);
        possibleTonicPosturingOrImpactSeizureOptions.createRadioButtons(AFLRemovalThreeOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);
        //set hint for possibleTonicPosturingOrImpactSeizureOrNot option
        possibleTonicPosturingOrImpactSeizureOrNot.getInfoBtn().setVisibility(View.VISIBLE);
        // Same toggle, sharing its text resource with the impact-seizure line.
        possibleTonicPosturingOrImpactSeizureOrNot.getInfoBtn().setOnClickListener(v -> {
            if (possibleTonicPosturingOrImpactSeizureOrNot.getHint().getVisibility() == View.VISIBLE) {
                possibleTonicPosturingOrImpactSeizureOrNot.getHint().setVisibility(View.GONE);
            } else {
                possibleTonicPosturingOrImpactSeizureOrNot.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView)possibleTonicPosturingOrImpactSeizureOrNot.getHint()).setText(R.string.assessment_afl_removal_from_play_significant_possible_tonic_posturing_or_impact_seizure_info);
            }
        });

        // Possible motor-incoordination line with a three-option group.
        possibleMotorIncoordinationOrNot = view.findViewById(R.id.possible_motor_incoordination_or_not);
        possibleMotorIncoordinationOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        possibleMotorIncoordinationOptionsLayout = view.findViewById(R.id.possible_motor_incoordination_options_layout);
        possibleMotorIncoordinationOptions = (RadioGroupFromEnum<AFLRemovalThreeOptionsEnum>) view.findViewById(R.id.possible_motor_incoordination_options);
        possibleMotorIncoordinationOptions.createRadioButtons(AFLRemovalThreeOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);
        //set hint for possibleMotorIncoordinationOrNot option
        possibleMotorIncoordinationOrNot.getInfoBtn().setVisibility(View.VISIBLE);
        // Same toggle, sharing its text resource with the motor-incoordination line.
        possibleMotorIncoordinationOrNot.getInfoBtn().setOnClickListener(v -> {
            if (possibleMotorIncoordinationOrNot.getHint().getVisibility() == View.VISIBLE) {
                possibleMotorIncoordinationOrNot.getHint().setVisibility(View.GONE);
            } else {
                possibleMotorIncoordinationOrNot.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView)possibleMotorIncoordinationOrNot.getHint()).setText(R.string.assessment_afl_removal_from_play_significant_possible_motor_incoordination_info);
            }
        });

        // Clinical-impression line. Its group is the only one built from the observed-and-video
        // enum, so it holds two options without REPORTED.
        clinicalImpressionFromClubDocOrNot = view.findViewById(R.id.clinical_impression_from_club_doc_or_not);
        clinicalImpressionFromClubDocOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        clinicalImpressionFromClubDocOptionsLayout = view.findViewById(R.id.clinical_impression_from_club_doc_options_layout);
        clinicalImpressionFromClubDocOptions = (RadioGroupFromEnum<AFLRemovalObservedAndVideoReviewedOptionsEnum>) view.findViewById(R.id.clinical_impression_from_club_doc_options);
        clinicalImpressionFromClubDocOptions.createRadioButtons(AFLRemovalObservedAndVideoReviewedOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);

        // Possible no-protective-action line. Its ids use possible_no_protective_in_fall without
        // the word action.
        possibleNoProtectiveActionInFallOrNot = view.findViewById(R.id.possible_no_protective_in_fall_or_not);
        possibleNoProtectiveActionInFallOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        possibleNoProtectiveActionInFallOptionsLayout = view.findViewById(R.id.possible_no_protective_in_fall_options_layout);
        possibleNoProtectiveActionInFallOptions = (RadioGroupFromEnum<AFLRemovalThreeOptionsEnum>) view.findViewById(R.id.possible_no_protective_in_fall_options);
        possibleNoProtectiveActionInFallOptions.createRadioButtons(AFLRemovalThreeOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);
        // Info button for this line, added the same way as for the other lines with hints.
        possibleNoProtectiveActionInFallOrNot.getInfoBtn().setVisibility(View.VISIBLE);
        // Same toggle, sharing its text resource with the no-protective-action line.
        possibleNoProtectiveActionInFallOrNot.getInfoBtn().setOnClickListener(v -> {
            if (possibleNoProtectiveActionInFallOrNot.getHint().getVisibility() == View.VISIBLE) {
                possibleNoProtectiveActionInFallOrNot.getHint().setVisibility(View.GONE);
            } else {
                possibleNoProtectiveActionInFallOrNot.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView)possibleNoProtectiveActionInFallOrNot.getHint()).setText(R.string.assessment_afl_removal_from_play_possible_no_protective_action_in_fall_info);
            }
        });

        // Possible dazed or blank stare line with a three-option group.
        possibleDazedOrBlankStareOrNot = view.findViewById(R.id.possible_dazed_or_blank_stare_or_not);
        possibleDazedOrBlankStareOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        possibleDazedOrBlankStareOptionsLayout = view.findViewById(R.id.possible_dazed_or_blank_stare_options_layout);
        possibleDazedOrBlankStareOptions = (RadioGroupFromEnum<AFLRemovalThreeOptionsEnum>) view.findViewById(R.id.possible_dazed_or_blank_stare_options);
        possibleDazedOrBlankStareOptions.createRadioButtons(AFLRemovalThreeOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);
        //set hint for possibleDazedOrBlankStareOrNot option
        possibleDazedOrBlankStareOrNot.getInfoBtn().setVisibility(View.VISIBLE);
        // Same toggle. Its text resource is also shown by the not-normal-self line.
        possibleDazedOrBlankStareOrNot.getInfoBtn().setOnClickListener(v -> {
            if (possibleDazedOrBlankStareOrNot.getHint().getVisibility() == View.VISIBLE) {
                possibleDazedOrBlankStareOrNot.getHint().setVisibility(View.GONE);
            } else {
                possibleDazedOrBlankStareOrNot.getHint().setVisibility(View.VISIBLE);
                ((RegularTextView)possibleDazedOrBlankStareOrNot.getHint()).setText(R.string.assessment_afl_removal_from_play_significant_possible_dazed_or_blank_stare_info);
            }
        });

        // Possible behaviour-change line with a three-option group and no info button.
        possibleBehaviourChangeOrNot = view.findViewById(R.id.possible_behaviour_change_or_not);
        possibleBehaviourChangeOrNot.setChangedListener(updateAFLRemovalYesOrNoOptionListener);
        possibleBehaviourChangeOptionsLayout = view.findViewById(R.id.possible_behaviour_change_options_layout);
        possibleBehaviourChangeOptions = (RadioGroupFromEnum<AFLRemovalThreeOptionsEnum>) view.findViewById(R.id.possible_behaviour_change_options);
        possibleBehaviourChangeOptions.createRadioButtons(AFLRemovalThreeOptionsEnum.class).setChangedListener(aflRemovalOptionsChangeListener);

        // Sets the continue label from code, replacing whatever text the layout gave this view.
        tv_save.setText(R.string.continue_button);
    }

    /**
     * Wires only the continue view. Pressing it recomputes completion and then moves on with
     * numberToJump 1 whatever isComplete ends up holding.
     */
    private void clickListeners() {

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                updateCompletionBar();
                continueClicked(1);
            }
        });

    }

    /**
     * Copies the sixteen answers into the given Assessment, one field each. An unanswered question
     * leaves its field untouched. NO writes the token NO. YES with a completed group writes the
     * ticked source names in enum order, and YES with an incomplete group leaves the field
     * untouched. A completed group that reports no first item throws IllegalArgumentException. The
     * notes text is copied only when non-empty.
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {

        // Each answer is stored as a comma-separated list of the checked sources
        if (lossOfConsciousnessOrNot.completed()) {
            // Loss of consciousness, two-option. Example: with only REPORTED ticked, the
            // OBSERVED_DIRECTLY check yields "", so the empty branch assigns "REPORTED". With both
            // ticked, the result is "OBSERVED_DIRECTLY,REPORTED".
            if (lossOfConsciousnessOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                // Only a completed group is read; otherwise any value already on the Assessment
                // stays as it was.
                if (lossOfConsciousnessOptions.completed()) {
                    // Position of the group's first option child. Each option is then found at
                    // this index plus its enum ordinal; for example, a first item at child 1 puts
                    // REPORTED at child 2.
                    final int indexOfFirstItem = lossOfConsciousnessOptions.getIndexOfFirstItem();
                    // A result of -1 is taken to mean the group has no option children, and it is
                    // reported with an exception rather than skipped.
                    if (indexOfFirstItem > -1) {
                        // Seeds the field from the first option, replacing any earlier value. The
                        // cast assumes every option child is a CustomFontCheckBox.
                        assessment.aflRemovalFromPlayReasonLossOfConsciousness = ((CustomFontCheckBox) lossOfConsciousnessOptions.getChildAt(indexOfFirstItem + AFLRemovalTwoOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalTwoOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        // Emptiness decides the separator. An empty field takes the next name
                        // bare, and a non-empty one gets a comma plus the name, so the result
                        // never starts with a comma.
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonLossOfConsciousness)) {
                            assessment.aflRemovalFromPlayReasonLossOfConsciousness = ((CustomFontCheckBox) lossOfConsciousnessOptions.getChildAt (indexOfFirstItem + AFLRemovalTwoOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalTwoOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonLossOfConsciousness = assessment.aflRemovalFromPlayReasonLossOfConsciousness + (((CustomFontCheckBox) lossOfConsciousnessOptions.getChildAt (indexOfFirstItem + AFLRemovalTwoOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalTwoOptionsEnum.REPORTED.toString() : "");
                        }
                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (lossOfConsciousnessOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                // The name of the detail enum's NO constant is written, so a NO answer is stored
                // as the literal token NO with no source list.
                assessment.aflRemovalFromPlayReasonLossOfConsciousness = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }

        // No-protective-action, three-option, so there are two join steps after the seed. Example:
        // with only VIDEO_REVIEW ticked, "" stays "" after REPORTED and then becomes
        // "VIDEO_REVIEW". With OBSERVED_DIRECTLY and VIDEO_REVIEW ticked, the result is
        // "OBSERVED_DIRECTLY,VIDEO_REVIEW".
        if (noProtectiveActionInFallOrNot.completed()) {
            if (noProtectiveActionInFallOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (noProtectiveActionInFallOptions.completed()) {
                    final int indexOfFirstItem = noProtectiveActionInFallOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonNoProtectiveActionInFall = ((CustomFontCheckBox) noProtectiveActionInFallOptions.getChildAt(indexOfFirstItem + AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonNoProtectiveActionInFall)) {
                            assessment.aflRemovalFromPlayReasonNoProtectiveActionInFall = ((CustomFontCheckBox) noProtectiveActionInFallOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonNoProtectiveActionInFall = assessment.aflRemovalFromPlayReasonNoProtectiveActionInFall + (((CustomFontCheckBox) noProtectiveActionInFallOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.REPORTED.toString() : "");
                        }
                        // Second join step. It repeats the empty check, so VIDEO_REVIEW gets a
                        // leading comma only when an earlier name was written.
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonNoProtectiveActionInFall)) {
                            assessment.aflRemovalFromPlayReasonNoProtectiveActionInFall = ((CustomFontCheckBox) noProtectiveActionInFallOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonNoProtectiveActionInFall = assessment.aflRemovalFromPlayReasonNoProtectiveActionInFall + (((CustomFontCheckBox) noProtectiveActionInFallOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }
                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (noProtectiveActionInFallOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                // A NO answer replaces any source list stored for this question earlier.
                assessment.aflRemovalFromPlayReasonNoProtectiveActionInFall = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Impact seizure, three-option, stored in
        // aflRemovalFromPlayReasonImpactSeizureTonicPosturing. Example: with all three ticked, the
        // steps give "OBSERVED_DIRECTLY", then "OBSERVED_DIRECTLY,REPORTED", then
        // "OBSERVED_DIRECTLY,REPORTED,VIDEO_REVIEW".
        if (impactSeizureOrTonicPosturingOrNot.completed()) {
            if (impactSeizureOrTonicPosturingOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (impactSeizureOrTonicPosturingOptions.completed()) {
                    // Same first-item lookup; VIDEO_REVIEW is read at this index plus 2.
                    final int indexOfFirstItem = impactSeizureOrTonicPosturingOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonImpactSeizureTonicPosturing = ((CustomFontCheckBox) impactSeizureOrTonicPosturingOptions.getChildAt(indexOfFirstItem + AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonImpactSeizureTonicPosturing)) {
                            assessment.aflRemovalFromPlayReasonImpactSeizureTonicPosturing = ((CustomFontCheckBox) impactSeizureOrTonicPosturingOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonImpactSeizureTonicPosturing = assessment.aflRemovalFromPlayReasonImpactSeizureTonicPosturing + (((CustomFontCheckBox) impactSeizureOrTonicPosturingOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.REPORTED.toString() : "");
                        }
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonImpactSeizureTonicPosturing)) {
                            assessment.aflRemovalFromPlayReasonImpactSeizureTonicPosturing = ((CustomFontCheckBox) impactSeizureOrTonicPosturingOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonImpactSeizureTonicPosturing = assessment.aflRemovalFromPlayReasonImpactSeizureTonicPosturing + (((CustomFontCheckBox) impactSeizureOrTonicPosturingOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }
                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (impactSeizureOrTonicPosturingOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonImpactSeizureTonicPosturing = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Motor incoordination, three-option, written to
        // aflRemovalFromPlayReasonBalanceDisturbance. Example: with REPORTED and VIDEO_REVIEW
        // ticked, the seed is "", the first step gives "REPORTED", and the second gives
        // "REPORTED,VIDEO_REVIEW".
        if (motorIncoordinationOrNot.completed()) {
            if (motorIncoordinationOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (motorIncoordinationOptions.completed()) {
                    final int indexOfFirstItem = motorIncoordinationOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonBalanceDisturbance = ((CustomFontCheckBox) motorIncoordinationOptions.getChildAt(indexOfFirstItem + AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonBalanceDisturbance)) {
                            assessment.aflRemovalFromPlayReasonBalanceDisturbance = ((CustomFontCheckBox) motorIncoordinationOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonBalanceDisturbance = assessment.aflRemovalFromPlayReasonBalanceDisturbance + (((CustomFontCheckBox) motorIncoordinationOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.REPORTED.toString() : "");
                        }
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonBalanceDisturbance)) {
                            assessment.aflRemovalFromPlayReasonBalanceDisturbance = ((CustomFontCheckBox) motorIncoordinationOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonBalanceDisturbance = assessment.aflRemovalFromPlayReasonBalanceDisturbance + (((CustomFontCheckBox) motorIncoordinationOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }

                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (motorIncoordinationOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonBalanceDisturbance = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Not normal self, three-option, written to
        // aflRemovalFromPlayReasonDazedBlankNotNormalSelf. Each name is appended at most once, in
        // the order OBSERVED_DIRECTLY, REPORTED, VIDEO_REVIEW, whatever order the boxes were
        // ticked in.
        if (playerNotNormalSelfOrNot.completed()) {
            if (playerNotNormalSelfOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (playerNotNormalSelfOptions.completed()) {
                    final int indexOfFirstItem = playerNotNormalSelfOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonDazedBlankNotNormalSelf = ((CustomFontCheckBox) playerNotNormalSelfOptions.getChildAt(indexOfFirstItem + AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonDazedBlankNotNormalSelf)) {
                            assessment.aflRemovalFromPlayReasonDazedBlankNotNormalSelf = ((CustomFontCheckBox) playerNotNormalSelfOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonDazedBlankNotNormalSelf = assessment.aflRemovalFromPlayReasonDazedBlankNotNormalSelf + (((CustomFontCheckBox) playerNotNormalSelfOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.REPORTED.toString() : "");
                        }
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonDazedBlankNotNormalSelf)) {
                            assessment.aflRemovalFromPlayReasonDazedBlankNotNormalSelf = ((CustomFontCheckBox) playerNotNormalSelfOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonDazedBlankNotNormalSelf = assessment.aflRemovalFromPlayReasonDazedBlankNotNormalSelf + (((CustomFontCheckBox) playerNotNormalSelfOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }
                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (playerNotNormalSelfOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonDazedBlankNotNormalSelf = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Behaviour change, three-option, written to aflRemovalFromPlayReasonBehaviourChange with
        // the same seed-and-join steps.
        if (behaviourChangeOrNot.completed()) {
            if (behaviourChangeOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (behaviourChangeOptions.completed()) {
                    final int indexOfFirstItem = behaviourChangeOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonBehaviourChange = ((CustomFontCheckBox) behaviourChangeOptions.getChildAt(indexOfFirstItem + AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonBehaviourChange)) {
                            assessment.aflRemovalFromPlayReasonBehaviourChange = ((CustomFontCheckBox) behaviourChangeOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonBehaviourChange = assessment.aflRemovalFromPlayReasonBehaviourChange + (((CustomFontCheckBox) behaviourChangeOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.REPORTED.toString() : "");
                        }
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonBehaviourChange)) {
                            assessment.aflRemovalFromPlayReasonBehaviourChange = ((CustomFontCheckBox) behaviourChangeOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonBehaviourChange = assessment.aflRemovalFromPlayReasonBehaviourChange + (((CustomFontCheckBox) behaviourChangeOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }

                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (behaviourChangeOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonBehaviourChange = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Disorientation, two-option, written to aflRemovalFromPlayReasonConfusionDisorientation.
        // There is only the REPORTED join step, because this enum has no VIDEO_REVIEW.
        if (disorientationOrNot.completed()) {
            if (disorientationOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (disorientationOptions.completed()) {
                    final int indexOfFirstItem = disorientationOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonConfusionDisorientation = ((CustomFontCheckBox) disorientationOptions.getChildAt(indexOfFirstItem + AFLRemovalTwoOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalTwoOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonConfusionDisorientation)) {
                            assessment.aflRemovalFromPlayReasonConfusionDisorientation = ((CustomFontCheckBox) disorientationOptions.getChildAt (indexOfFirstItem + AFLRemovalTwoOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalTwoOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonConfusionDisorientation = assessment.aflRemovalFromPlayReasonConfusionDisorientation + (((CustomFontCheckBox) disorientationOptions.getChildAt (indexOfFirstItem + AFLRemovalTwoOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalTwoOptionsEnum.REPORTED.toString() : "");
                        }

                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (disorientationOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonConfusionDisorientation = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Memory impairment, two-option, written to aflRemovalFromPlayReasonMemoryImpairment.
        // Example: with only OBSERVED_DIRECTLY ticked, the seed gives "OBSERVED_DIRECTLY" and the
        // REPORTED step appends nothing.
        if (memoryImpairmentOrNot.completed()) {
            if (memoryImpairmentOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (memoryImpairmentOptions.completed()) {
                    final int indexOfFirstItem = memoryImpairmentOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonMemoryImpairment = ((CustomFontCheckBox) memoryImpairmentOptions.getChildAt(indexOfFirstItem + AFLRemovalTwoOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalTwoOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonMemoryImpairment)) {
                            assessment.aflRemovalFromPlayReasonMemoryImpairment = ((CustomFontCheckBox) memoryImpairmentOptions.getChildAt (indexOfFirstItem + AFLRemovalTwoOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalTwoOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonMemoryImpairment = assessment.aflRemovalFromPlayReasonMemoryImpairment + (((CustomFontCheckBox) memoryImpairmentOptions.getChildAt (indexOfFirstItem + AFLRemovalTwoOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalTwoOptionsEnum.REPORTED.toString() : "");
                        }

                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (memoryImpairmentOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonMemoryImpairment = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Concussion symptoms, two-option, written to
        // aflRemovalFromPlayReasonPlayerReportsConcussionSymptoms with a single REPORTED join
        // step.
        if (significantConcussionSymptomsOrNot.completed()) {
            if (significantConcussionSymptomsOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (significantConcussionSymptomsOptions.completed()) {
                    final int indexOfFirstItem = significantConcussionSymptomsOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonPlayerReportsConcussionSymptoms = ((CustomFontCheckBox) significantConcussionSymptomsOptions.getChildAt(indexOfFirstItem + AFLRemovalTwoOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalTwoOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonPlayerReportsConcussionSymptoms)) {
                            assessment.aflRemovalFromPlayReasonPlayerReportsConcussionSymptoms = ((CustomFontCheckBox) significantConcussionSymptomsOptions.getChildAt (indexOfFirstItem + AFLRemovalTwoOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalTwoOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonPlayerReportsConcussionSymptoms = assessment.aflRemovalFromPlayReasonPlayerReportsConcussionSymptoms + (((CustomFontCheckBox) significantConcussionSymptomsOptions.getChildAt (indexOfFirstItem + AFLRemovalTwoOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalTwoOptionsEnum.REPORTED.toString() : "");
                        }

                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (significantConcussionSymptomsOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonPlayerReportsConcussionSymptoms = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Lying motionless, three-option, written to aflRemovalFromPlayReasonLossOfResponsiveness
        // with the same seed and two join steps.
        if (lyingMotionlessOrNot.completed()) {
            if (lyingMotionlessOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (lyingMotionlessOptions.completed()) {
                    final int indexOfFirstItem = lyingMotionlessOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonLossOfResponsiveness = ((CustomFontCheckBox) lyingMotionlessOptions.getChildAt(indexOfFirstItem + AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonLossOfResponsiveness)) {
                            assessment.aflRemovalFromPlayReasonLossOfResponsiveness = ((CustomFontCheckBox) lyingMotionlessOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonLossOfResponsiveness = assessment.aflRemovalFromPlayReasonLossOfResponsiveness + (((CustomFontCheckBox) lyingMotionlessOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.REPORTED.toString() : "");
                        }
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonLossOfResponsiveness)) {
                            assessment.aflRemovalFromPlayReasonLossOfResponsiveness = ((CustomFontCheckBox) lyingMotionlessOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonLossOfResponsiveness = assessment.aflRemovalFromPlayReasonLossOfResponsiveness + (((CustomFontCheckBox) lyingMotionlessOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }
                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (lyingMotionlessOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonLossOfResponsiveness = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Possible tonic posturing, three-option, written to
        // aflRemovalFromPlayReasonPossibleTonicPosturing. The group is a separate view from the
        // impact-seizure group, so the two questions are stored independently.
        if (possibleTonicPosturingOrImpactSeizureOrNot.completed()) {
            if (possibleTonicPosturingOrImpactSeizureOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (possibleTonicPosturingOrImpactSeizureOptions.completed()) {
                    final int indexOfFirstItem = possibleTonicPosturingOrImpactSeizureOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonPossibleTonicPosturing = ((CustomFontCheckBox) possibleTonicPosturingOrImpactSeizureOptions.getChildAt(indexOfFirstItem + AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonPossibleTonicPosturing)) {
                            assessment.aflRemovalFromPlayReasonPossibleTonicPosturing = ((CustomFontCheckBox) possibleTonicPosturingOrImpactSeizureOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonPossibleTonicPosturing = assessment.aflRemovalFromPlayReasonPossibleTonicPosturing + (((CustomFontCheckBox) possibleTonicPosturingOrImpactSeizureOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.REPORTED.toString() : "");
                        }
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonPossibleTonicPosturing)) {
                            assessment.aflRemovalFromPlayReasonPossibleTonicPosturing = ((CustomFontCheckBox) possibleTonicPosturingOrImpactSeizureOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonPossibleTonicPosturing = assessment.aflRemovalFromPlayReasonPossibleTonicPosturing + (((CustomFontCheckBox) possibleTonicPosturingOrImpactSeizureOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }
                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (possibleTonicPosturingOrImpactSeizureOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonPossibleTonicPosturing = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Possible motor incoordination, three-option, written to
        // aflRemovalFromPlayReasonPossibleBalanceDisturbance.
        if (possibleMotorIncoordinationOrNot.completed()) {
            if (possibleMotorIncoordinationOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (possibleMotorIncoordinationOptions.completed()) {
                    final int indexOfFirstItem = possibleMotorIncoordinationOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonPossibleBalanceDisturbance = ((CustomFontCheckBox) possibleMotorIncoordinationOptions.getChildAt(indexOfFirstItem + AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonPossibleBalanceDisturbance)) {
                            assessment.aflRemovalFromPlayReasonPossibleBalanceDisturbance = ((CustomFontCheckBox) possibleMotorIncoordinationOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonPossibleBalanceDisturbance = assessment.aflRemovalFromPlayReasonPossibleBalanceDisturbance + (((CustomFontCheckBox) possibleMotorIncoordinationOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.REPORTED.toString() : "");
                        }
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonPossibleBalanceDisturbance)) {
                            assessment.aflRemovalFromPlayReasonPossibleBalanceDisturbance = ((CustomFontCheckBox) possibleMotorIncoordinationOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonPossibleBalanceDisturbance = assessment.aflRemovalFromPlayReasonPossibleBalanceDisturbance + (((CustomFontCheckBox) possibleMotorIncoordinationOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }
                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (possibleMotorIncoordinationOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonPossibleBalanceDisturbance = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Possible no-protective-action, three-option, written to
        // aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall.
        if (possibleNoProtectiveActionInFallOrNot.completed()) {
            if (possibleNoProtectiveActionInFallOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (possibleNoProtectiveActionInFallOptions.completed()) {
                    final int indexOfFirstItem = possibleNoProtectiveActionInFallOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall = ((CustomFontCheckBox) possibleNoProtectiveActionInFallOptions.getChildAt(indexOfFirstItem + AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall)) {
                            assessment.aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall = ((CustomFontCheckBox) possibleNoProtectiveActionInFallOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall = assessment.aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall + (((CustomFontCheckBox) possibleNoProtectiveActionInFallOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.REPORTED.toString() : "");
                        }
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall)) {
                            assessment.aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall = ((CustomFontCheckBox) possibleNoProtectiveActionInFallOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall = assessment.aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall + (((CustomFontCheckBox) possibleNoProtectiveActionInFallOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }
                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (possibleNoProtectiveActionInFallOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonPossibleNoProtectiveActionInFall = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Possible dazed or blank stare, three-option, written to
        // aflRemovalFromPlayReasonPossibleDazedBlankStare.
        if (possibleDazedOrBlankStareOrNot.completed()) {
            if (possibleDazedOrBlankStareOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (possibleDazedOrBlankStareOptions.completed()) {
                    final int indexOfFirstItem = possibleDazedOrBlankStareOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonPossibleDazedBlankStare = ((CustomFontCheckBox) possibleDazedOrBlankStareOptions.getChildAt(indexOfFirstItem + AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonPossibleDazedBlankStare)) {
                            assessment.aflRemovalFromPlayReasonPossibleDazedBlankStare = ((CustomFontCheckBox) possibleDazedOrBlankStareOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonPossibleDazedBlankStare = assessment.aflRemovalFromPlayReasonPossibleDazedBlankStare + (((CustomFontCheckBox) possibleDazedOrBlankStareOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.REPORTED.toString() : "");
                        }
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonPossibleDazedBlankStare)) {
                            assessment.aflRemovalFromPlayReasonPossibleDazedBlankStare = ((CustomFontCheckBox) possibleDazedOrBlankStareOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonPossibleDazedBlankStare = assessment.aflRemovalFromPlayReasonPossibleDazedBlankStare + (((CustomFontCheckBox) possibleDazedOrBlankStareOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }
                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (possibleDazedOrBlankStareOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonPossibleDazedBlankStare = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Possible behaviour change, three-option, written to
        // aflRemovalFromPlayReasonPossibleBehaviourChange.
        if (possibleBehaviourChangeOrNot.completed()) {
            if (possibleBehaviourChangeOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (possibleBehaviourChangeOptions.completed()) {
                    final int indexOfFirstItem = possibleBehaviourChangeOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonPossibleBehaviourChange = ((CustomFontCheckBox) possibleBehaviourChangeOptions.getChildAt(indexOfFirstItem + AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonPossibleBehaviourChange)) {
                            assessment.aflRemovalFromPlayReasonPossibleBehaviourChange = ((CustomFontCheckBox) possibleBehaviourChangeOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.REPORTED.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonPossibleBehaviourChange = assessment.aflRemovalFromPlayReasonPossibleBehaviourChange + (((CustomFontCheckBox) possibleBehaviourChangeOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.REPORTED.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.REPORTED.toString() : "");
                        }
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonPossibleBehaviourChange)) {
                            assessment.aflRemovalFromPlayReasonPossibleBehaviourChange = ((CustomFontCheckBox) possibleBehaviourChangeOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonPossibleBehaviourChange = assessment.aflRemovalFromPlayReasonPossibleBehaviourChange + (((CustomFontCheckBox) possibleBehaviourChangeOptions.getChildAt (indexOfFirstItem + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalThreeOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }
                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (possibleBehaviourChangeOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonPossibleBehaviourChange = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }
        // Clinical impression, observed-and-video enum, written to
        // aflRemovalFromPlayReasonClinicalUncertainty. VIDEO_REVIEW has ordinal 1 here, so with a
        // first item at child 0 it is read from child 1. With both ticked, the result is
        // "OBSERVED_DIRECTLY,VIDEO_REVIEW".
        if (clinicalImpressionFromClubDocOrNot.completed()) {
            if (clinicalImpressionFromClubDocOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (clinicalImpressionFromClubDocOptions.completed()) {
                    final int indexOfFirstItem = clinicalImpressionFromClubDocOptions.getIndexOfFirstItem();
                    if (indexOfFirstItem > -1) {
                        assessment.aflRemovalFromPlayReasonClinicalUncertainty = ((CustomFontCheckBox) clinicalImpressionFromClubDocOptions.getChildAt(indexOfFirstItem + AFLRemovalObservedAndVideoReviewedOptionsEnum.OBSERVED_DIRECTLY.ordinal())).isChecked() ? AFLRemovalObservedAndVideoReviewedOptionsEnum.OBSERVED_DIRECTLY.toString() : "";
                        if (TextUtils.isEmpty(assessment.aflRemovalFromPlayReasonClinicalUncertainty)) {
                            assessment.aflRemovalFromPlayReasonClinicalUncertainty = ((CustomFontCheckBox) clinicalImpressionFromClubDocOptions.getChildAt (indexOfFirstItem + AFLRemovalObservedAndVideoReviewedOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? AFLRemovalObservedAndVideoReviewedOptionsEnum.VIDEO_REVIEW.toString() : "";
                        } else {
                            assessment.aflRemovalFromPlayReasonClinicalUncertainty = assessment.aflRemovalFromPlayReasonClinicalUncertainty + (((CustomFontCheckBox) clinicalImpressionFromClubDocOptions.getChildAt (indexOfFirstItem + AFLRemovalObservedAndVideoReviewedOptionsEnum.VIDEO_REVIEW.ordinal())).isChecked() ? "," + AFLRemovalObservedAndVideoReviewedOptionsEnum.VIDEO_REVIEW.toString() : "");
                        }
                    } else {
                        throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                    }
                }
            } else if (clinicalImpressionFromClubDocOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflRemovalFromPlayReasonClinicalUncertainty = AFLRemoveFromPlayReasonDetailEnum.NO.toString();
            }
        }

        // TextUtils.isEmpty treats both null and "" as empty, so an empty notes view leaves any
        // earlier doctor comment on the Assessment unchanged.
        if (!TextUtils.isEmpty(tv_notes.getText())) {
            assessment.aflRemovalFromPlayDoctorComment = tv_notes.getText().toString();
        }
    }

    /**
     * Forwards straight to the host listener set in onAttach, so it relies on the fragment having
     * been attached.
     */
    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Sets the inherited isComplete flag. It starts true and clears the flag on any failing
     * question without stopping early, so all sixteen checks run each time. A question fails when
     * unanswered, or when answered YES while its group is not completed; NO passes whatever its
     * group holds. Example: fifteen NO answers plus one YES with nothing ticked leaves isComplete
     * false.
     */
    @Override
    public void updateCompletionBar() {
        // Reset to true on every call, so a part that was incomplete becomes complete again once
        // every check below passes.
        isComplete = true;

        // An unanswered loss-of-consciousness line fails, and so does YES with its group
        // incomplete. NO passes.
        if (lossOfConsciousnessOrNot.completed()) {
            if (lossOfConsciousnessOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!lossOfConsciousnessOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }

        // Same rule for no-protective-action.
        if (noProtectiveActionInFallOrNot.completed()) {
            if (noProtectiveActionInFallOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!noProtectiveActionInFallOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }
        // Same rule for impact seizure.
        if (impactSeizureOrTonicPosturingOrNot.completed()) {
            if (impactSeizureOrTonicPosturingOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!impactSeizureOrTonicPosturingOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }
        // Same rule for motor incoordination.
        if (motorIncoordinationOrNot.completed()) {
            if (motorIncoordinationOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!motorIncoordinationOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }
        // Same rule for not normal self.
        if (playerNotNormalSelfOrNot.completed()) {
            if (playerNotNormalSelfOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!playerNotNormalSelfOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }
        // Same rule for behaviour change.
        if (behaviourChangeOrNot.completed()) {
            if (behaviourChangeOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!behaviourChangeOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }
        // Same rule for disorientation, whose group has only two options.
        if (disorientationOrNot.completed()) {
            if (disorientationOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!disorientationOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }
        // Same rule for memory impairment.
        if (memoryImpairmentOrNot.completed()) {
            if (memoryImpairmentOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!memoryImpairmentOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }
        // Same rule for concussion symptoms.
        if (significantConcussionSymptomsOrNot.completed()) {
            if (significantConcussionSymptomsOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!significantConcussionSymptomsOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }
        // Same rule for lying motionless.
        if (lyingMotionlessOrNot.completed()) {
            if (lyingMotionlessOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!lyingMotionlessOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }
        // Same rule for possible tonic posturing.
        if (possibleTonicPosturingOrImpactSeizureOrNot.completed()) {
            if (possibleTonicPosturingOrImpactSeizureOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!possibleTonicPosturingOrImpactSeizureOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }
        // Same rule for possible motor incoordination.
        if (possibleMotorIncoordinationOrNot.completed()) {
            if (possibleMotorIncoordinationOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!possibleMotorIncoordinationOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }
        // Same rule for clinical impression, checked here before the last three possible
        // questions. The order does not matter, since each block only ever clears the flag.
        if (clinicalImpressionFromClubDocOrNot.completed()) {
            if (clinicalImpressionFromClubDocOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!clinicalImpressionFromClubDocOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }

        // Same rule for possible no-protective-action.
        if (possibleNoProtectiveActionInFallOrNot.completed()) {
            if (possibleNoProtectiveActionInFallOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!possibleNoProtectiveActionInFallOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }

        // Same rule for possible dazed or blank stare.
        if (possibleDazedOrBlankStareOrNot.completed()) {
            if (possibleDazedOrBlankStareOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!possibleDazedOrBlankStareOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }

        // Same rule for possible behaviour change.
        if (possibleBehaviourChangeOrNot.completed()) {
            if (possibleBehaviourChangeOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!possibleBehaviourChangeOptions.completed()) {
                    isComplete = false;
                }
            }
        } else {
            isComplete = false;
        }

        // Logs with TAG on every call that ends complete, so repeated calls on a complete part log
        // each time.
        if (isComplete) {
            fieldLogging(TAG);
        }
    }

    /**
     * This part supplies no summary; callers receive null.
     */
    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }
}
