/*
 * Binds the inflated asx_part_child_symptoms_frag layout to typed fields, so callers reach its
 * containers and text views without repeated lookups. Callers either use an inflate overload,
 * which builds the view tree and hands it to bind, or call bind on a tree they already have. bind
 * looks up each required child by id and stops at the first one that is absent, throwing an error
 * that names it. Otherwise it builds the binding, whose fields are set once. getRoot then returns
 * the same top LinearLayout that was passed to bind.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class AsxPartChildSymptomsFragBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. It is the same object as activityAssessment,
     * because bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set from the root itself rather than from a child lookup, so it is never a separate view
     * from rootView.
     */
    @NonNull
    public final LinearLayout activityAssessment;

    @NonNull
    public final LinearLayout bottomQuestionContainer;

    @NonNull
    public final RelativeLayout containerBottom;

    @NonNull
    public final RelativeLayout continueContainer;

    @NonNull
    public final LinearLayout highlightedQuestionContainer;

    @NonNull
    public final LinearLayout optionContainer;

    @NonNull
    public final LinearLayout questionContainer;

    /**
     * tv0 to tv3 are four required RegularTextView children, and bind fails if any of them is
     * absent.
     */
    @NonNull
    public final RegularTextView tv0;

    @NonNull
    public final RegularTextView tv1;

    @NonNull
    public final RegularTextView tv2;

    @NonNull
    public final RegularTextView tv3;

    @NonNull
    public final RegularTextView tvContinue;

    @NonNull
    public final RegularTextView tvCurrentQ;

    @NonNull
    public final RegularTextView tvQuestion;

    @NonNull
    public final RegularTextView tvQuestionNext;

    @NonNull
    public final RegularTextView tvQuestionNext1;

    @NonNull
    public final RegularTextView tvQuestionPrev;

    @NonNull
    public final RegularTextView tvStage;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private AsxPartChildSymptomsFragBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityAssessment, @NonNull LinearLayout bottomQuestionContainer,
            @NonNull RelativeLayout containerBottom, @NonNull RelativeLayout continueContainer,
            @NonNull LinearLayout highlightedQuestionContainer,
            @NonNull LinearLayout optionContainer, @NonNull LinearLayout questionContainer,
            @NonNull RegularTextView tv0, @NonNull RegularTextView tv1,
            @NonNull RegularTextView tv2, @NonNull RegularTextView tv3,
            @NonNull RegularTextView tvContinue, @NonNull RegularTextView tvCurrentQ,
            @NonNull RegularTextView tvQuestion, @NonNull RegularTextView tvQuestionNext,
            @NonNull RegularTextView tvQuestionNext1, @NonNull RegularTextView tvQuestionPrev,
            @NonNull RegularTextView tvStage) {
        this.rootView = rootView;
        this.activityAssessment = activityAssessment;
        this.bottomQuestionContainer = bottomQuestionContainer;
        this.containerBottom = containerBottom;
        this.continueContainer = continueContainer;
        this.highlightedQuestionContainer = highlightedQuestionContainer;
        this.optionContainer = optionContainer;
        this.questionContainer = questionContainer;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvContinue = tvContinue;
        this.tvCurrentQ = tvCurrentQ;
        this.tvQuestion = tvQuestion;
        this.tvQuestionNext = tvQuestionNext;
        this.tvQuestionNext1 = tvQuestionNext1;
        this.tvQuestionPrev = tvQuestionPrev;
        this.tvStage = tvStage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AsxPartChildSymptomsFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the XML root are not applied and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AsxPartChildSymptomsFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout's own root instead of the parent. Attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.asx_part_child_symptoms_frag, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated tree can still make bind throw if the layout lacks a required id.
        return bind(root);
    }

    @NonNull
    public static AsxPartChildSymptomsFragBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break the error names the first missing
        // view in lookup order.
        int id;
        // Labeled block: any failed lookup breaks out to the throw below instead of reaching the
        // constructor call.
        missingId: {
            // The root is cast, not searched for. A root that is not a LinearLayout throws
            // ClassCastException here, before any id check.
            LinearLayout activityAssessment = (LinearLayout) rootView;

            id = R.id.bottom_question_container;
            // Returns null when no view under rootView has this id. The target type comes from the
            // assignment, so a view of another class with this id fails with a cast error rather
            // than a null.
            LinearLayout bottomQuestionContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomQuestionContainer == null) {
                break missingId;
            }

            id = R.id.container_bottom;
            RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
            if (containerBottom == null) {
                break missingId;
            }

            id = R.id.continue_container;
            RelativeLayout continueContainer = ViewBindings.findChildViewById(rootView, id);
            if (continueContainer == null) {
                break missingId;
            }

            id = R.id.highlighted_question_container;
            LinearLayout highlightedQuestionContainer = ViewBindings.findChildViewById(rootView, id);
            if (highlightedQuestionContainer == null) {
                break missingId;
            }

            id = R.id.option_container;
            LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionContainer == null) {
                break missingId;
            }

            id = R.id.question_container;
            LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionContainer == null) {
                break missingId;
            }

            id = R.id.tv_0;
            RegularTextView tv0 = ViewBindings.findChildViewById(rootView, id);
            if (tv0 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            RegularTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            RegularTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            RegularTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_current_q;
            RegularTextView tvCurrentQ = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentQ == null) {
                break missingId;
            }

            id = R.id.tv_question;
            RegularTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tv_question_next;
            RegularTextView tvQuestionNext = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionNext == null) {
                break missingId;
            }

            id = R.id.tv_question_next1;
            RegularTextView tvQuestionNext1 = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionNext1 == null) {
                break missingId;
            }

            id = R.id.tv_question_prev;
            RegularTextView tvQuestionPrev = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionPrev == null) {
                break missingId;
            }

            id = R.id.tv_stage;
            RegularTextView tvStage = ViewBindings.findChildViewById(rootView, id);
            if (tvStage == null) {
                break missingId;
            }

            // Reached only when all 17 child lookups found a view. rootView is passed twice, once
            // as the root and once as activityAssessment.
            return new AsxPartChildSymptomsFragBinding((LinearLayout) rootView,
                    activityAssessment, bottomQuestionContainer, containerBottom, continueContainer,
                    highlightedQuestionContainer, optionContainer, questionContainer, tv0, tv1, tv2,
                    tv3, tvContinue, tvCurrentQ, tvQuestion, tvQuestionNext, tvQuestionNext1,
                    tvQuestionPrev, tvStage);
        }
        // For example, if tv_stage is the first absent view, id still holds R.id.tv_stage, and
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned; the caller gets a NullPointerException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
