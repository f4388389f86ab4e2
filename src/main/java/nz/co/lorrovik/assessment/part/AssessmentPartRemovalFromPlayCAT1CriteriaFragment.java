/*
 * Shows the category-one removal-from-play criteria as checkbox children of a RadioGroupFromEnum
 * built from the nested enum, with a switch that unticks them all and a continue button. onAttach
 * stores the host activity as an AssessmentPartListener, and continue events are passed to it with
 * a jump of one. When the assessment is built, populateAssessmentData finds each checkbox by its
 * enum ordinal, offset from the group's first item, and writes 1 or 0 into the matching Assessment
 * field. The order of the enum constants therefore links each checkbox, its label and the field it
 * stores into.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartRemovalFromPlayCAT1CriteriaFragment extends AssessmentPart {

    private String TAG = getClass().getSimpleName();
    private TextView tv_continue;
    private Switch switchNoCat1Criteria;
    private RadioGroupFromEnum<RemovalFromPlayCAT1CriteriaEnum> removalFromPlayCAT1CriteriaOptions;
    /**
     * Set in onAttach from the host context; continueClicked calls it without a null check, so it
     * can only be used after attach.
     */
    private AssessmentPartListener assessmentPartListener;

    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The failed cast is caught at attach time and thrown again with the context's
        // description, so the message names the host that lacks the interface.
        try {
            assessmentPartListener = (AssessmentPartListener)context;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener. */
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.asx_part_removal_from_play_cat_1_criteria_frag, container, false);
        // initViews must run before populateAssessmentData, which reads the group field that
        // initViews assigns. addData runs afterwards and has an empty body.
        initViews(view);
        addData();
        return view;
    }

    private void initViews(View view) {
        removalFromPlayCAT1CriteriaOptions = view.findViewById(R.id.removal_from_play_cat_1_criteria_check_box);
        // createRadioButtons is given the enum class, and populateAssessmentData expects the
        // generated children to follow the enum's declaration order.
        removalFromPlayCAT1CriteriaOptions.createRadioButtons(RemovalFromPlayCAT1CriteriaEnum.class);
        switchNoCat1Criteria = view.findViewById(R.id.switchNoCat1Criteria);
        switchNoCat1Criteria.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on "no criteria" unticks every criterion.
                if(isChecked){
                    // Only CheckBox children are changed, and other child views are skipped.
                    // Switching the toggle off leaves the boxes as they are.
                    for (int i=0;i<removalFromPlayCAT1CriteriaOptions.getChildCount();i++){
                        if (removalFromPlayCAT1CriteriaOptions.getChildAt(i) instanceof CheckBox){
                            ((CheckBox)removalFromPlayCAT1CriteriaOptions.getChildAt(i)).setChecked(false);
                            removalFromPlayCAT1CriteriaOptions.clearCheck();

                        }
                    }
                }
            }
        });
        tv_continue = view.findViewById(R.id.tv_continue);
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 1 as numberToJump through continueClicked to the host listener.
                continueClicked(1);
            }
        });
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Nothing is written unless completed() holds, and in that case the Assessment fields keep
        // whatever values they already had.
        if (removalFromPlayCAT1CriteriaOptions.completed()) {
            // A value of -1 skips all writes. Each child's position is its ordinal plus
            // firstIndex: with firstIndex 2, CAT_1_REMOVAL_REASON_3 (ordinal 2) is read from child
            // 4. The cast throws if the child at that position is not a CustomFontCheckBox.
            int firstIndex = removalFromPlayCAT1CriteriaOptions.getIndexOfFirstItem();
            if (firstIndex > -1) {
                // Each field becomes 1 if its box is ticked and 0 if not, so an unticked box
                // overwrites an earlier 1.
                assessment.nrlRemovalFromPlayReasonLossOfConsciousness =
                        ((CustomFontCheckBox) removalFromPlayCAT1CriteriaOptions.getChildAt(RemovalFromPlayCAT1CriteriaEnum.CAT_1_REMOVAL_REASON_1.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonNoProtectiveActionInFall =
                        ((CustomFontCheckBox) removalFromPlayCAT1CriteriaOptions.getChildAt(RemovalFromPlayCAT1CriteriaEnum.CAT_1_REMOVAL_REASON_2.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonImpactSeizure =
                        ((CustomFontCheckBox) removalFromPlayCAT1CriteriaOptions.getChildAt(RemovalFromPlayCAT1CriteriaEnum.CAT_1_REMOVAL_REASON_3.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonTonicPosturing =
                        ((CustomFontCheckBox) removalFromPlayCAT1CriteriaOptions.getChildAt(RemovalFromPlayCAT1CriteriaEnum.CAT_1_REMOVAL_REASON_4.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonConfusionDisorientation =
                        ((CustomFontCheckBox) removalFromPlayCAT1CriteriaOptions.getChildAt(RemovalFromPlayCAT1CriteriaEnum.CAT_1_REMOVAL_REASON_5.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonMemoryImpairment =
                        ((CustomFontCheckBox) removalFromPlayCAT1CriteriaOptions.getChildAt(RemovalFromPlayCAT1CriteriaEnum.CAT_1_REMOVAL_REASON_6.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonBalanceDisturbance =
                        ((CustomFontCheckBox) removalFromPlayCAT1CriteriaOptions.getChildAt(RemovalFromPlayCAT1CriteriaEnum.CAT_1_REMOVAL_REASON_7.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonPlayerReportsConcussionSymptoms =
                        ((CustomFontCheckBox) removalFromPlayCAT1CriteriaOptions.getChildAt(RemovalFromPlayCAT1CriteriaEnum.CAT_1_REMOVAL_REASON_8.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonDazedBlankNotNormalSelf =
                        ((CustomFontCheckBox) removalFromPlayCAT1CriteriaOptions.getChildAt(RemovalFromPlayCAT1CriteriaEnum.CAT_1_REMOVAL_REASON_9.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                // The tenth constant has ordinal 9, so this reads child firstIndex + 9, the last
                // of the ten.
                assessment.nrlRemovalFromPlayReasonBehaviourChange =
                        ((CustomFontCheckBox) removalFromPlayCAT1CriteriaOptions.getChildAt(RemovalFromPlayCAT1CriteriaEnum.CAT_1_REMOVAL_REASON_10.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;

            }
        }
    }
    @Override
    protected void continueClicked(Integer numberToJump) {
        // Uses the listener captured in onAttach; a call made before attach would dereference
        // null.
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Sets the part to complete on every call, whatever state the checkboxes are in, and then
        // logs the fields under TAG.
        isComplete = true;
        if(isComplete)
            fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        // The group name and query value are always the em dash. Only the group value changes, to
        // the checkmark string, once isComplete is true.
        String groupName =AssessmentNewActivity1.EM_DASH;
        String groupValue = isComplete?getString(R.string.generic_checkmark):AssessmentNewActivity1.EM_DASH;
        String queryValue =AssessmentNewActivity1.EM_DASH;
        return new SummaryValue(groupName, groupValue, queryValue);
    }
    private void addData(){
    }
    /**
     * Each constant's ordinal gives its child position and its Assessment field in
     * populateAssessmentData, so reordering or inserting constants changes which box fills which
     * field.
     */
    private enum RemovalFromPlayCAT1CriteriaEnum implements EnumWithResource {

        CAT_1_REMOVAL_REASON_1(R.string.cat_1_removal_reason_1),
        CAT_1_REMOVAL_REASON_2(R.string.cat_1_removal_reason_2),
        CAT_1_REMOVAL_REASON_3(R.string.cat_1_removal_reason_impact_seizure),
        CAT_1_REMOVAL_REASON_4(R.string.cat_1_removal_reason_tonic_posturing),
        CAT_1_REMOVAL_REASON_5(R.string.cat_1_removal_reason_4),
        CAT_1_REMOVAL_REASON_6(R.string.cat_1_removal_reason_5),
        CAT_1_REMOVAL_REASON_7(R.string.cat_1_removal_reason_6),
        CAT_1_REMOVAL_REASON_8(R.string.cat_1_removal_reason_7),
        CAT_1_REMOVAL_REASON_9(R.string.cat_1_removal_reason_8),
        CAT_1_REMOVAL_REASON_10(R.string.cat_1_removal_reason_9),
        ;

        private int resId;

        private RemovalFromPlayCAT1CriteriaEnum(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            // The string resource id passed to the constructor, returned through EnumWithResource.
            return resId;
        }
    };
}
