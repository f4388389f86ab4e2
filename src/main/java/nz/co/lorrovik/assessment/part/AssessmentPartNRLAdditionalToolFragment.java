/*
 * Records answers for the additional-tool part: two yes/no question lines and a set of
 * checkbox-style options built from NRLAdditionalTool. A change in any of the three widgets runs
 * one Runnable that recomputes completion, which depends only on the two yes/no answers.
 * populateAssessmentData writes each answered question into the Assessment and turns each tool
 * option into 1 or 0 by locating its child view from the enum ordinal. The continue button
 * recomputes completion before handing a jump of one part to the host activity.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.NRLAdditionalTool;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartNRLAdditionalToolFragment extends AssessmentPart {

    private AssessmentPartListener assessmentPartListener;
    private String TAG = getClass().getSimpleName();

    private TextView tv_save;

    private TextView tv_label;

    private TwoOptionQuestionLine nrlSupportToolNormalResultOption;
    private TwoOptionQuestionLine nrlRtpSignOffExpertUsedOption;


    private RadioGroupFromEnum<NRLAdditionalTool> nrlAdditionalToolOptions;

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
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.asx_part_nrl_additional_tool_frag, container, false);
        initViews(v);
        clickListeners();
        return v;
    }

    private void initViews(View v) {
        tv_save = (TextView) v.findViewById(R.id.tv_continue);

        nrlSupportToolNormalResultOption = (TwoOptionQuestionLine) v.findViewById(R.id.nrl_rtp_sign_off_support_tool_normal_result);
        // All three widgets share this listener, so any change triggers updateCompletionBar.
        nrlSupportToolNormalResultOption.setChangedListener(nrlAdditionalToolOptionsChangeListener);

        nrlRtpSignOffExpertUsedOption = (TwoOptionQuestionLine) v.findViewById(R.id.nrl_rtp_sign_off_expert_used);
        nrlRtpSignOffExpertUsedOption.setChangedListener(nrlAdditionalToolOptionsChangeListener);


        nrlAdditionalToolOptions = (RadioGroupFromEnum) v.findViewById(R.id.nrl_additional_tool_options);
        // createRadioButtons fills the group from the enum and returns the object on which the
        // shared listener is set.
        nrlAdditionalToolOptions.createRadioButtons(NRLAdditionalTool.class).setChangedListener(nrlAdditionalToolOptionsChangeListener);

        tv_save.setText(R.string.continue_button);
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCompletionBar();
                // Completion is recomputed first so the flag reflects the current answers even if
                // no change event fired.
                continueClicked(1);
            }
        });
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {

        // An unanswered question leaves its Assessment field as it was; answers map YES and NO to
        // the base class integer constants here and to a boolean in the next block.
        if (nrlSupportToolNormalResultOption.completed()) {
            if (nrlSupportToolNormalResultOption.value().equals(TwoOptionQuestionLine.Option.YES)) {
                assessment.supportToolResultNormal = TWO_OPTION_YES_INTEGER_VALUE;
            } else if (nrlSupportToolNormalResultOption.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.supportToolResultNormal = TWO_OPTION_NO_INTEGER_VALUE;
            }
        }

        if (nrlRtpSignOffExpertUsedOption.completed()) {
            if (nrlRtpSignOffExpertUsedOption.value().equals(TwoOptionQuestionLine.Option.YES)) {
                assessment.nrlExpertConcussionConsultantUsed = true;
            } else if (nrlRtpSignOffExpertUsedOption.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.nrlExpertConcussionConsultantUsed = false;
            }
        }

        if (nrlAdditionalToolOptions.completed()) {
            // The offset is the child index of the first generated option and is added to each
            // ordinal: with an offset of 1, the constant with ordinal 2 is read from child 3. Each
            // child is cast to CustomFontCheckBox and written as 1 when checked, 0 otherwise.
            int radioGroupIndexOffset = nrlAdditionalToolOptions.getIndexOfFirstItem();
            if (radioGroupIndexOffset > -1) {
                assessment.supportToolCogSport = ((CustomFontCheckBox)nrlAdditionalToolOptions.getChildAt(NRLAdditionalTool.TOOL_CONGNIGRAM.ordinal() + radioGroupIndexOffset)).isChecked()?1:0;
                assessment.supportToolOther = ((CustomFontCheckBox)nrlAdditionalToolOptions.getChildAt(NRLAdditionalTool.TOOL_OHTER_TOOLS.ordinal() + radioGroupIndexOffset)).isChecked()?1:0;
                assessment.supportToolNeuropsychometric = ((CustomFontCheckBox)nrlAdditionalToolOptions.getChildAt(NRLAdditionalTool.TOOL_FORMAL_NEUROPSYCH_ASX.ordinal() + radioGroupIndexOffset)).isChecked()?1:0;
                assessment.supportToolSecondOpinionConcussionConsultant = ((CustomFontCheckBox)nrlAdditionalToolOptions.getChildAt(NRLAdditionalTool.TOOL_SECOND_OPINION_CONCUSSION_CONSULTANT.ordinal() + radioGroupIndexOffset)).isChecked()?1:0;
            } else {
                // A negative offset means the group holds no generated options, reported as an
                // IllegalArgumentException.
                throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
            }

        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Starts true and is cleared by either unanswered question; the tool options are not
        // consulted.
        isComplete=true;
        if(!nrlSupportToolNormalResultOption.completed()){
            isComplete=false;
        }
        if(!nrlRtpSignOffExpertUsedOption.completed()){
            isComplete=false;
        }
        // Logged on every call, complete or not.
        fieldLogging(TAG);
    }

    /**
     * Shared by all three widgets; its only job is to refresh completion.
     */
    private Runnable nrlAdditionalToolOptionsChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };




    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

}
