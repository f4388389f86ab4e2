/*
 * Shows the category-two removal-from-play criteria as checkboxes built from the nested enum,
 * along with a switch that unticks them, two free-text note fields and a continue button. onAttach
 * stores the host as an AssessmentPartListener, and continue events go to it.
 * populateAssessmentData copies each checkbox's state as 1 or 0 into its Assessment field, finding
 * the box by its enum ordinal offset from the group's first item. It also copies non-empty note
 * text into two comment fields. The seven enum constants must stay in the order in which their
 * Assessment fields are mapped.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import nz.co.lorrovik.widget.RegularEditText;

public class AssessmentPartRemovalFromPlayCAT2CriteriaFragment extends AssessmentPart {

    private String TAG = getClass().getSimpleName();
    private TextView tv_continue;
    /**
     * tv_comments fills nrlRemovalFromPlayDoctorComment and tv_other_comments fills
     * nrlRemovalFromPlayReasonOtherDoctorComment. Both are looked up in initViews.
     */
    private RegularEditText tv_comments,tv_other_comments;
    private Switch switchNoCat1Criteria;
    private RadioGroupFromEnum<RemovalFromPlayCAT2CriteriaEnum> removalFromPlayCAT2CriteriaOptions;
    /**
     * Assigned in onAttach; continueClicked uses it directly, so it needs the fragment to be
     * attached.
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
        try {
            // If the host does not implement the interface, attach fails at once with a message
            // that names the context.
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
        // The fragment framework attaches the returned view, so the inflater does not add it to
        // the container.
        View view = inflater.inflate(R.layout.asx_part_removal_from_play_cat_2_criteria_frag, container, false);
        initViews(view);
        // initViews has to come first, because populateAssessmentData later reads the group and
        // both note views that it looks up.
        addData();
        return view;
    }

    private void initViews(View view) {
        removalFromPlayCAT2CriteriaOptions = view.findViewById(R.id.removal_from_play_cat_2_criteria_check_box);
        // The children are generated from the enum class, and the offsets in
        // populateAssessmentData assume they appear in declaration order.
        removalFromPlayCAT2CriteriaOptions.createRadioButtons(RemovalFromPlayCAT2CriteriaEnum.class);
        switchNoCat1Criteria = view.findViewById(R.id.switchNoCat2Criteria);
        switchNoCat1Criteria.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on "no criteria" unticks every criterion.
                if(isChecked){
                    // Only CheckBox children are cleared. Switching the toggle back off restores
                    // nothing.
                    for (int i=0;i<removalFromPlayCAT2CriteriaOptions.getChildCount();i++){
                        if (removalFromPlayCAT2CriteriaOptions.getChildAt(i) instanceof CheckBox){
                            ((CheckBox)removalFromPlayCAT2CriteriaOptions.getChildAt(i)).setChecked(false);
                            removalFromPlayCAT2CriteriaOptions.clearCheck();

                        }
                    }
                }
            }
        });
        tv_continue = view.findViewById(R.id.tv_continue);
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a jump of one to the host through continueClicked.
                continueClicked(1);
            }
        });
        // populateAssessmentData reads both note views without a null check, so these lookups must
        // succeed.
        tv_comments = view.findViewById(R.id.tv_notes);
        tv_other_comments = view.findViewById(R.id.tv_other_notes);
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // The criteria and the Other note are written only when completed() holds. The general
        // note below is written in either case.
        if (removalFromPlayCAT2CriteriaOptions.completed()) {
            // The ordinal is offset by firstIndex: with firstIndex 0, CAT_2_REMOVAL_REASON_7
            // (ordinal 6) is read from child 6. A result of -1 skips the seven checkbox writes but
            // not the Other note.
            int firstIndex = removalFromPlayCAT2CriteriaOptions.getIndexOfFirstItem();
            if (firstIndex > -1) {
                // A ticked box stores 1 and an unticked box stores 0, overwriting any earlier
                // value.
                assessment.nrlRemovalFromPlayReasonLossOfResponsiveness =
                        ((CustomFontCheckBox) removalFromPlayCAT2CriteriaOptions.getChildAt(RemovalFromPlayCAT2CriteriaEnum.CAT_2_REMOVAL_REASON_1.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonPossibleImpactSeizureObserved =
                        ((CustomFontCheckBox) removalFromPlayCAT2CriteriaOptions.getChildAt(RemovalFromPlayCAT2CriteriaEnum.CAT_2_REMOVAL_REASON_2.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonPossibleTonicPosturingObserved =
                        ((CustomFontCheckBox) removalFromPlayCAT2CriteriaOptions.getChildAt(RemovalFromPlayCAT2CriteriaEnum.CAT_2_REMOVAL_REASON_3.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonPossibleBalanceDisturbanceObserved =
                        ((CustomFontCheckBox) removalFromPlayCAT2CriteriaOptions.getChildAt(RemovalFromPlayCAT2CriteriaEnum.CAT_2_REMOVAL_REASON_4.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonSuspectedFacialFracture =
                        ((CustomFontCheckBox) removalFromPlayCAT2CriteriaOptions.getChildAt(RemovalFromPlayCAT2CriteriaEnum.CAT_2_REMOVAL_REASON_5.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                assessment.nrlRemovalFromPlayReasonSlowToStand =
                        ((CustomFontCheckBox) removalFromPlayCAT2CriteriaOptions.getChildAt(RemovalFromPlayCAT2CriteriaEnum.CAT_2_REMOVAL_REASON_6.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
                // The seventh constant maps to nrlRemovalFromPlayReasonOther, and its free text is
                // stored separately just below.
                assessment.nrlRemovalFromPlayReasonOther =
                        ((CustomFontCheckBox) removalFromPlayCAT2CriteriaOptions.getChildAt(RemovalFromPlayCAT2CriteriaEnum.CAT_2_REMOVAL_REASON_7.ordinal() + firstIndex))
                                .isChecked() ? 1 : 0;
            }
            // TextUtils.isEmpty is true only for null or zero-length text, so text made only of
            // spaces is still stored.
            if (!TextUtils.isEmpty(tv_other_comments.getText())) {
                assessment.nrlRemovalFromPlayReasonOtherDoctorComment = tv_other_comments.getText().toString();
            }
        }
        // Empty text leaves nrlRemovalFromPlayDoctorComment unchanged rather than clearing it.
        if (!TextUtils.isEmpty(tv_comments.getText())) {
            assessment.nrlRemovalFromPlayDoctorComment = tv_comments.getText().toString();
        }
    }
    @Override
    protected void continueClicked(Integer numberToJump) {
        // Forwards numberToJump to the listener stored in onAttach.
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Sets isComplete on every call, so the logging under TAG always runs.
        isComplete = true;
        if(isComplete)
            fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        // The group name and query are always the em dash, and the value becomes the checkmark
        // string once isComplete is set.
        String groupName =AssessmentNewActivity1.EM_DASH;
        String groupValue = isComplete?getString(R.string.generic_checkmark):AssessmentNewActivity1.EM_DASH;
        String queryValue =AssessmentNewActivity1.EM_DASH;
        return new SummaryValue(groupName, groupValue, queryValue);
    }
    private void addData(){
    }
    /**
     * populateAssessmentData maps each constant's ordinal to a child position and an Assessment
     * field, so changing the order of the constants changes which box fills which field.
     */
    private enum RemovalFromPlayCAT2CriteriaEnum implements EnumWithResource {

        CAT_2_REMOVAL_REASON_1(R.string.nrl_cat_2_removal_reason_1),
        CAT_2_REMOVAL_REASON_2(R.string.nrl_cat_2_removal_reason_2),
        CAT_2_REMOVAL_REASON_3(R.string.nrl_cat_2_removal_reason_3),
        CAT_2_REMOVAL_REASON_4(R.string.nrl_cat_2_removal_reason_4),
        CAT_2_REMOVAL_REASON_5(R.string.nrl_cat_2_removal_reason_5),
        CAT_2_REMOVAL_REASON_6(R.string.nrl_cat_2_removal_reason_6),
        CAT_2_REMOVAL_REASON_7(R.string.nrl_cat_2_removal_reason_7)
        ;

        private int resId;

        private RemovalFromPlayCAT2CriteriaEnum(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            // Returns the string resource id given to the constructor.
            return resId;
        }
    };
}
