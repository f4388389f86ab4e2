/*
 * Holds the views of a screen where a parent assesses a child's symptoms. The screen has two
 * yes/no question lines for physical and mental activity, an overall score row of eleven labels
 * for the values zero to ten, parent and child note fields, and a save label. Callers obtain an
 * instance through inflate or bind. Each overload without a component fills in DataBindingUtil's
 * default component and delegates to a deprecated variant that calls into ViewDataBinding. A
 * concrete subclass resolves the views and hands them to the protected constructor.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

@SuppressWarnings("deprecation")
public abstract class AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout childSymptomChildComment;
    /**
     * Outer container around the overall-score section; the score row and question label sit in
     * their own views below.
     */
    @NonNull
    public final RelativeLayout childSymptomOverallContainer;
    @NonNull
    public final LinearLayout childSymptomOverallScore;
    @NonNull
    public final RelativeLayout childSymptomParentalEvaluationActivityView;
    /**
     * The mental and physical activity questions are both TwoOptionQuestionLine views, so they can
     * only be told apart by field name.
     */
    @NonNull
    public final TwoOptionQuestionLine childSymptomParentalEvaluationMentalActivity;
    @NonNull
    public final TwoOptionQuestionLine childSymptomParentalEvaluationPhysicalActivity;
    @NonNull
    public final RelativeLayout containerBottom;
    @NonNull
    public final RelativeLayout topContainer;
    @NonNull
    public final RegularTextView tvChildCommentsTitle;
    /**
     * tvChildNotes and tvNotes are the two editable text fields. The other tv-prefixed fields are
     * RegularTextView labels.
     */
    @NonNull
    public final RegularEditText tvChildNotes;
    @NonNull
    public final RegularTextView tvComments;
    @NonNull
    public final RegularEditText tvNotes;
    /**
     * tvOverallZero through tvOverallTen are eleven separate labels, one for each score from 0 to
     * 10. They are declared alphabetically, not numerically, so select one by name and never by
     * position.
     */
    @NonNull
    public final RegularTextView tvOverallEight;
    @NonNull
    public final RegularTextView tvOverallFive;
    @NonNull
    public final RegularTextView tvOverallFour;
    @NonNull
    public final RegularTextView tvOverallNine;
    @NonNull
    public final RegularTextView tvOverallOne;
    @NonNull
    public final RegularTextView tvOverallSeven;
    @NonNull
    public final RegularTextView tvOverallSix;
    @NonNull
    public final RegularTextView tvOverallTen;
    @NonNull
    public final RegularTextView tvOverallThree;
    @NonNull
    public final RegularTextView tvOverallTwo;
    @NonNull
    public final RegularTextView tvOverallZero;
    @NonNull
    public final RegularTextView tvQuestion;
    @NonNull
    public final RegularTextView tvSave;

    /**
     * Parameters follow the alphabetical field order, not the order of the views on screen. Many
     * of them share the type RegularTextView, so passing two of them in the wrong order still
     * compiles but attaches the wrong label to the field.
     */
    protected AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding(Object _bindingComponent,
            View _root, int _localFieldCount, RelativeLayout childSymptomChildComment,
            RelativeLayout childSymptomOverallContainer, LinearLayout childSymptomOverallScore,
            RelativeLayout childSymptomParentalEvaluationActivityView,
            TwoOptionQuestionLine childSymptomParentalEvaluationMentalActivity,
            TwoOptionQuestionLine childSymptomParentalEvaluationPhysicalActivity,
            RelativeLayout containerBottom, RelativeLayout topContainer,
            RegularTextView tvChildCommentsTitle, RegularEditText tvChildNotes,
            RegularTextView tvComments, RegularEditText tvNotes, RegularTextView tvOverallEight,
            RegularTextView tvOverallFive, RegularTextView tvOverallFour,
            RegularTextView tvOverallNine, RegularTextView tvOverallOne,
            RegularTextView tvOverallSeven, RegularTextView tvOverallSix,
            RegularTextView tvOverallTen, RegularTextView tvOverallThree,
            RegularTextView tvOverallTwo, RegularTextView tvOverallZero,
            RegularTextView tvQuestion, RegularTextView tvSave) {
        // A local field count is passed so the superclass can size its tracking of observed fields
        // before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.childSymptomChildComment = childSymptomChildComment;
        this.childSymptomOverallContainer = childSymptomOverallContainer;
        this.childSymptomOverallScore = childSymptomOverallScore;
        this.childSymptomParentalEvaluationActivityView = childSymptomParentalEvaluationActivityView;
        this.childSymptomParentalEvaluationMentalActivity = childSymptomParentalEvaluationMentalActivity;
        this.childSymptomParentalEvaluationPhysicalActivity = childSymptomParentalEvaluationPhysicalActivity;
        this.containerBottom = containerBottom;
        this.topContainer = topContainer;
        this.tvChildCommentsTitle = tvChildCommentsTitle;
        this.tvChildNotes = tvChildNotes;
        this.tvComments = tvComments;
        this.tvNotes = tvNotes;
        this.tvOverallEight = tvOverallEight;
        this.tvOverallFive = tvOverallFive;
        this.tvOverallFour = tvOverallFour;
        this.tvOverallNine = tvOverallNine;
        this.tvOverallOne = tvOverallOne;
        this.tvOverallSeven = tvOverallSeven;
        this.tvOverallSix = tvOverallSix;
        this.tvOverallTen = tvOverallTen;
        this.tvOverallThree = tvOverallThree;
        this.tvOverallTwo = tvOverallTwo;
        this.tvOverallZero = tvOverallZero;
        this.tvQuestion = tvQuestion;
        this.tvSave = tvSave;
    }

    @NonNull
    public static AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched at call time, so a later change to DataBindingUtil's
        // default takes effect on the next inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the results layout with the given root and attach flag and
        // returns the binding registered for that layout id.
        return ViewDataBinding.<AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding>inflateInternal(inflater, R.layout.asx_part_parental_asx_of_child_symptoms_overall_results_frag, root, attachToRoot, component);
    }

    @NonNull
    public static AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This overload has no parent, so it goes through the variant that inflates unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attach set to false. The caller is responsible for
        // placing the returned binding's root.
        return ViewDataBinding.<AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding>inflateInternal(inflater, R.layout.asx_part_parental_asx_of_child_symptoms_overall_results_frag, null, false, component);
    }

    public static AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding bind(
            @NonNull View view) {
        // Use this when the layout was already inflated elsewhere. No new views are created; the
        // existing ones are looked up.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding bind(
            @NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class. The cast holds only for views inflated from
        // asx_part_parental_asx_of_child_symptoms_overall_results_frag.
        return (AsxPartParentalAsxOfChildSymptomsOverallResultsFragBinding)bind(component, view, R.layout.asx_part_parental_asx_of_child_symptoms_overall_results_frag);
    }
}
