/*
 * Records which computerised neurocognitive tools were used and what the test result was, using
 * two enum-backed groups. Any change to either group calls updateCompletionBar, which marks the
 * part complete and logs once both groups are filled. populateAssessmentData turns each tool
 * checkbox into a 1 or 0 flag and maps the result to an integer. getSummaryValue shows a checkmark
 * in the middle row once complete, and continue forwards a jump of one to the host listener.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartComputerCognitiveFragment extends AssessmentPart {

    private String TAG = this.getClass().getSimpleName();

    /**
     * Host activity, cast in onAttach; continueClicked forwards to it.
     */
    private AssessmentPartListener assessmentPartListener;

    private RadioGroupFromEnum<NeuroCognitiveSystems> mSystemUsed;
    private RadioGroupFromEnum<NeuroCognitiveTestResult> mNeuroCogTestResult;
    private TextView tv_continue;

    /**
     * Shared by both groups, so either change triggers the same completion check.
     */
    private Runnable mChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_computer_cognitive_frag, container, false);

        // Raw cast; populateAssessmentData later reads the generated children of this group as
        // CustomFontCheckBox views.
        mSystemUsed = (RadioGroupFromEnum) view.findViewById(R.id.neuro_cog_system_used);
        mSystemUsed.createRadioButtons(NeuroCognitiveSystems.class).setChangedListener(mChangeListener);

        mNeuroCogTestResult = (RadioGroupFromEnum) view.findViewById(R.id.neuro_cog_test_result);
        mNeuroCogTestResult.createRadioButtons(NeuroCognitiveTestResult.class).setChangedListener(mChangeListener);

        initViews(view);
        clickListeners();

        return view;
    }

    private void initViews(View view) {
        tv_continue = (TextView) view.findViewById(R.id.tv_continue);
    }

    private void clickListeners() {
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueClicked(1);
            }
        });
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {

        // Child index of the first generated item. The tool checkboxes follow in enum order from
        // there, so a tool's view sits at its ordinal plus offset; with offset 1, IMPACT (ordinal
        // 2) is child 3.
        int offset = mSystemUsed.getIndexOfFirstItem();

        // Minus one or below means the group produced no items, so the lookups below cannot work.
        if (offset <= -1) {
            throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
        }

        // Each tool becomes 1 if its box is checked, otherwise 0; the cast fails if that child is
        // not a CustomFontCheckBox.
        assessment.supportToolCogSport = ((CustomFontCheckBox) mSystemUsed.getChildAt(NeuroCognitiveSystems.COGSPORT.ordinal() + offset)).isChecked() ? 1 : 0;
        assessment.supportToolHeadMinder = ((CustomFontCheckBox) mSystemUsed.getChildAt(NeuroCognitiveSystems.HEADMINDER.ordinal() + offset)).isChecked() ? 1 : 0;
        assessment.supportToolImpact = ((CustomFontCheckBox) mSystemUsed.getChildAt(NeuroCognitiveSystems.IMPACT.ordinal() + offset)).isChecked() ? 1 : 0;
        assessment.supportToolOther = ((CustomFontCheckBox) mSystemUsed.getChildAt(NeuroCognitiveSystems.OTHER.ordinal() + offset)).isChecked() ? 1 : 0;

        NeuroCognitiveTestResult testResult = mNeuroCogTestResult.getSingleValue();
        // A test that was not used leaves the result unset.
        if (testResult == NeuroCognitiveTestResult.NORMAL) {
            // NORMAL maps to the inherited yes constant and ABNORMAL to the no constant. An
            // unselected result, like NOT_USED, leaves the field as it was.
            assessment.supportToolResultNormal = TWO_OPTION_YES_INTEGER_VALUE;
        } else if (testResult == NeuroCognitiveTestResult.ABNORMAL) {
            assessment.supportToolResultNormal = TWO_OPTION_NO_INTEGER_VALUE;
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // isComplete is set only here and only to true; this method never sets it back to false.
        if (!mSystemUsed.completed()) {
            return;
        }

        if (!mNeuroCogTestResult.completed()) {
            return;
        }

        isComplete = true;
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {

        // Every row defaults to an em dash; only the middle row changes, to a checkmark once the
        // part is complete.
        String row1 = AssessmentNewActivity1.EM_DASH;
        String row2 = AssessmentNewActivity1.EM_DASH;
        String row3 = AssessmentNewActivity1.EM_DASH;

        row2 = isComplete ? getString(R.string.generic_checkmark) : row2;

        return new SummaryValue(row1, row2, row3);
    }

    /**
     * Tool choices whose declaration order must match the checkbox order used by the ordinal plus
     * offset lookup. All JSON strings are empty, so toString() returns "" for each value.
     */
    enum NeuroCognitiveSystems implements EnumWithResource {
        COGSPORT(R.string.evaluation_additional_tool_3, ""),
        HEADMINDER(R.string.evaluation_additional_tool_4, ""),
        IMPACT(R.string.evaluation_additional_tool_5, ""),
        OTHER(R.string.evaluation_additional_tool_6, "");

        final int mResId;
        final String mJsonString;

        NeuroCognitiveSystems(int resId, String jsonString) {
            mResId = resId;
            mJsonString = jsonString;
        }

        public int getResId() {
            return mResId;
        }

        @Override
        public String toString() {
            return mJsonString;
        }
    }

    /**
     * Result choices; toString() returns "" for each value.
     */
    enum NeuroCognitiveTestResult implements EnumWithResource {
        NORMAL(R.string.generic_option_normal, ""),
        ABNORMAL(R.string.generic_option_abnormal, ""),
        NOT_USED(R.string.generic_option_not_used, "");

        final int mResId;
        final String mJsonString;

        NeuroCognitiveTestResult(int resId, String jsonString) {
            mResId = resId;
            mJsonString = jsonString;
        }

        public int getResId() {
            return mResId;
        }

        @Override
        public String toString() {
            return mJsonString;
        }
    }
}
