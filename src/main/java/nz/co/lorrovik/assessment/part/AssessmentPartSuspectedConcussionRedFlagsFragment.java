/*
 * Lists concussion red flags as checkable options built from the RedFlags enum and maps each
 * checked box onto its own boolean field of the Assessment. Every change in the group shows a long
 * toast urging immediate medical attention and runs updateCompletionBar. That method always marks
 * the part complete, so ticking no red flag still lets the user move on. The save button repeats
 * that step and advances one part. populateAssessmentData reads each box by position, relying on
 * the group's children following the enum's declaration order.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartSuspectedConcussionRedFlagsFragment extends AssessmentPart {
    private AssessmentPartListener assessmentPartListener;
    private RadioGroupFromEnum<RedFlags> redFlagsOptions;
    private TextView tv_save;
    private String TAG = this.getClass().getSimpleName();

    /**
     * The toast appears on every change in the group, including when a box is unticked.
     */
    private Runnable redFlagsOptionsChangeListener = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(getActivity(), R.string.red_flags_seek_immediate_medical_attention, Toast.LENGTH_LONG).show();
            updateCompletionBar();
        }
    };

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // A host that does not implement AssessmentPartListener makes attaching fail with a
            // ClassCastException naming it.
            assessmentPartListener = (AssessmentPartListener) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_suspected_concussion_red_flags_frg, container, false);

        initViews(view);
        clickListeners();
        return view;
    }

    private void initViews(View view) {
        tv_save = (TextView) view.findViewById(R.id.tv_continue);
        redFlagsOptions = (RadioGroupFromEnum<RedFlags>)view.findViewById(R.id.suspected_concussion_red_flag_options);
        redFlagsOptions.createRadioButtons(RedFlags.class);
        redFlagsOptions.setChangedListener(redFlagsOptionsChangeListener);
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion is set before continuing, so save works even with no flag ticked.
                updateCompletionBar();
                continueClicked(1);
            }
        });
    }

    @Override
    public void populateAssessmentData(Assessment assessment)
    {
        if (redFlagsOptions.completed()) {
            // offset is the child index of the first option, which lets the group hold other views
            // before the boxes; -1 means no option view was found.
            int offset = redFlagsOptions.getIndexOfFirstItem();
            if(offset > -1){
                // Each field reads the child at offset plus the constant's ordinal: with offset 1,
                // DOUBLE_VISION (ordinal 4) reads child 5. Each such child must be a
                // CustomFontCheckBox, or the cast throws ClassCastException.
                assessment.redFlagsNeckPain = ((CustomFontCheckBox)redFlagsOptions.getChildAt(offset + RedFlags.COMPLAINS_OF_NECK_PAIN.ordinal())).isChecked();
                assessment.redFlagsDeterioratingConsciousness = ((CustomFontCheckBox)redFlagsOptions.getChildAt(offset + RedFlags.DETERIORATING_CONSCIOUS_STATE.ordinal())).isChecked();
                assessment.redFlagsDoubleVision = ((CustomFontCheckBox)redFlagsOptions.getChildAt(offset + RedFlags.DOUBLE_VISION.ordinal())).isChecked();
                assessment.redFlagsIncreasedConfusionIrritability = ((CustomFontCheckBox)redFlagsOptions.getChildAt(offset + RedFlags.INCREASED_CONFUSION_OR_IRRITABILITY.ordinal())).isChecked();
                assessment.redFlagsSeizureConvulsion = ((CustomFontCheckBox)redFlagsOptions.getChildAt(offset + RedFlags.SEIZURE_OR_CONVULSION.ordinal())).isChecked();
                assessment.redFlagsSevereIncreasingHeadache = ((CustomFontCheckBox)redFlagsOptions.getChildAt(offset + RedFlags.SEVERE_OR_INCREASING_HEADACHE.ordinal())).isChecked();
                assessment.redFlagsVomiting = ((CustomFontCheckBox)redFlagsOptions.getChildAt(offset + RedFlags.REPEATED_VOMITING.ordinal())).isChecked();
                assessment.redFlagsWeaknessTinglingBurningLimbs = ((CustomFontCheckBox)redFlagsOptions.getChildAt(offset + RedFlags.WEAKNESS.ordinal())).isChecked();
                assessment.redFlagsBehaviouralChanges = ((CustomFontCheckBox)redFlagsOptions.getChildAt(offset + RedFlags.UNUSUAL_BEHAVIOUR_CHANGE.ordinal())).isChecked();
            }
            else
            {
                // Rather than save a partial set of flags, a group that reports itself completed
                // yet has no option views throws.
                throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
            }
        } else {
            // With no flag checked, flags stored by an earlier save are cleared.
            clearRedFlags(assessment);
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump)
    {
        // Advances straight away, with no confirmation step.
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Always complete, since moving on needs no ticked flag.
        this.isComplete = true;
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    /**
     * The order of constants carries meaning: populateAssessmentData maps each ordinal to a child
     * position, so inserting or reordering constants changes which Assessment field each box
     * feeds.
     */
    public enum RedFlags implements EnumWithResource{
        COMPLAINS_OF_NECK_PAIN(R.string.suspected_concussion_red_flags_complains_of_neck_pain),
        REPEATED_VOMITING(R.string.suspected_concussion_red_flags_repeated_vomiting),
        WEAKNESS(R.string.suspected_concussion_red_flags_weakness),
        SEVERE_OR_INCREASING_HEADACHE(R.string.suspected_concussion_red_flags_severe_or_increasing_headache),
        DOUBLE_VISION(R.string.suspected_concussion_red_flags_double_vision),
        INCREASED_CONFUSION_OR_IRRITABILITY(R.string.suspected_concussion_red_flags_increased_confusion_or_irritability),
        SEIZURE_OR_CONVULSION(R.string.suspected_concussion_red_flags_seizure_or_convulsion),
        DETERIORATING_CONSCIOUS_STATE(R.string.suspected_concussion_red_flags_deteriorating_conscious_state),
        UNUSUAL_BEHAVIOUR_CHANGE(R.string.suspected_concussion_red_flags_unusual_behaviour_change);

        final int mResId;

        RedFlags(int resId)
        {
            mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }
    }
}
