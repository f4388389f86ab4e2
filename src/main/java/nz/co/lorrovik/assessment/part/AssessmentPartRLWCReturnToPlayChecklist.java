/*
 * Collects a return-to-play checklist and copies the answers into an Assessment. The checklist has
 * a multi-choice group of additional tools and two yes/no questions. One shared Runnable is
 * registered on all three inputs, so any change re-runs updateCompletionBar. The continue button
 * does the same, then asks the host activity, captured in onAttach, to advance one part.
 * Completion depends only on the two yes/no questions; the tool group is saved but not required.
 * populateAssessmentData writes an input only when it reports completed, and otherwise leaves the
 * model's existing value in place.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.RLWCAdditionalTool;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

import org.apache.commons.lang3.StringUtils;

public class AssessmentPartRLWCReturnToPlayChecklist extends AssessmentPart {

    private final String TAG = getClass().getSimpleName();

    private AssessmentPartListener assessmentPartListener;

    private RadioGroupFromEnum<RLWCAdditionalTool> rlwcAdditionalToolOptions;
    private TwoOptionQuestionLine rlwcSupportToolNormalResultOption;
    private TwoOptionQuestionLine rlwcRtpDocumentsEmailedToRLWC;

    private TextView tv_save;

    /**
     * Despite its name, this listener is also attached to both yes/no lines, so it is the single
     * change hook for the whole part.
     */
    private final Runnable rlwcAdditionalToolOptionsChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Navigation goes through this cast host. An activity that lacks
            // AssessmentPartListener fails at attach time with an explicit message.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_rlwc_rtp_checklist_frag, container, false);

        initViews(view);
        clickListeners();
        return view;
    }

    private void initViews(View view) {
        rlwcAdditionalToolOptions = (RadioGroupFromEnum<RLWCAdditionalTool>) view.findViewById(R.id.rlwc_additional_tool_options);
        // The child lookups in populateAssessmentData assume the generated options follow
        // RLWCAdditionalTool's ordinal order.
        rlwcAdditionalToolOptions.createRadioButtons(RLWCAdditionalTool.class).setChangedListener(rlwcAdditionalToolOptionsChangeListener);

        rlwcSupportToolNormalResultOption = (TwoOptionQuestionLine) view.findViewById(R.id.rlwc_rtp_sign_off_support_tool_normal_result);
        rlwcSupportToolNormalResultOption.setChangedListener(rlwcAdditionalToolOptionsChangeListener);

        rlwcRtpDocumentsEmailedToRLWC = (TwoOptionQuestionLine) view.findViewById(R.id.rlwc_rtp_documents_emailed_to_rlwc);
        rlwcRtpDocumentsEmailedToRLWC.setChangedListener(rlwcAdditionalToolOptionsChangeListener);

        tv_save = (TextView) view.findViewById(R.id.tv_continue);

        tv_save.setText(R.string.continue_button);
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCompletionBar();
                continueClicked(1);
            }
        });
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {

        if (rlwcAdditionalToolOptions.completed()) {
            int additionalToolIndex = rlwcAdditionalToolOptions.getIndexOfFirstItem();

            // A negative index means the group holds no option views, so the ordinal offsets below
            // would address the wrong children.
            if (additionalToolIndex <= -1) {
                throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
            }

            // Names are collected in the fixed order of the checks below, not in the order the
            // user ticked them.
            List<String> selectedOptions = new ArrayList<String>();

            // Each tool's checkbox is the child at the first option's index plus that constant's
            // ordinal. With the first option at child 0, a constant of ordinal 2 reads child 2.
            if (((CustomFontCheckBox)rlwcAdditionalToolOptions.getChildAt((RLWCAdditionalTool.TOOL_RLWC_COGNIGRAM.ordinal()) + additionalToolIndex)).isChecked()) {
                selectedOptions.add(RLWCAdditionalTool.TOOL_RLWC_COGNIGRAM.toString());
            }

            if (((CustomFontCheckBox)rlwcAdditionalToolOptions.getChildAt((RLWCAdditionalTool.TOOL_RLWC_PLAYER_CONSENT_FORM.ordinal()) + additionalToolIndex)).isChecked()) {
                selectedOptions.add(RLWCAdditionalTool.TOOL_RLWC_PLAYER_CONSENT_FORM.toString());
            }

            if (((CustomFontCheckBox)rlwcAdditionalToolOptions.getChildAt((RLWCAdditionalTool.TOOL_RLWC_CLINICAL_REASONING.ordinal()) + additionalToolIndex)).isChecked()) {
                selectedOptions.add(RLWCAdditionalTool.TOOL_RLWC_CLINICAL_REASONING.toString());
            }

            if (((CustomFontCheckBox)rlwcAdditionalToolOptions.getChildAt((RLWCAdditionalTool.TOOL_RLWC_CONCUSSION_SPECIALIST.ordinal()) + additionalToolIndex)).isChecked()) {
                selectedOptions.add(RLWCAdditionalTool.TOOL_RLWC_CONCUSSION_SPECIALIST.toString());
            }

            // StringUtils.join gives a comma-separated string with no spaces, so ticked tools A
            // and B become "A,B". With nothing ticked it yields an empty string.
            assessment.rlwcRtpChecklistAdditionalTools = StringUtils.join(selectedOptions, ",");
        }

        if (rlwcSupportToolNormalResultOption.completed()) {
            // Only YES and NO map to a boolean; any other option value leaves the stored field as
            // it was.
            if (rlwcSupportToolNormalResultOption.value().equals(TwoOptionQuestionLine.Option.YES)) {
                assessment.rlwcRtpChecklistResultNormal = true;
            } else if (rlwcSupportToolNormalResultOption.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.rlwcRtpChecklistResultNormal = false;
            }
        }

        if (rlwcRtpDocumentsEmailedToRLWC.completed()) {
            // This uses the same mapping as above: YES stores true, NO stores false, and any other
            // value writes nothing.
            if (rlwcRtpDocumentsEmailedToRLWC.value().equals(TwoOptionQuestionLine.Option.YES)) {
                assessment.rlwcRtpDocumentsEmailedToRLWC = true;
            } else if (rlwcRtpDocumentsEmailedToRLWC.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.rlwcRtpDocumentsEmailedToRLWC = false;
            }
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        isComplete = true;

        // The tool group is not checked here, so the part can be complete with no additional tool
        // selected.
        if (!rlwcSupportToolNormalResultOption.completed()) {
            isComplete = false;
        }

        if (!rlwcRtpDocumentsEmailedToRLWC.completed()) {
            isComplete = false;
        }

        // There is no early return, so logging runs on every update whether or not the part is
        // complete.
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

}
