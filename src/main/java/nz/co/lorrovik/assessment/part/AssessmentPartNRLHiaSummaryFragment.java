/*
 * Records a single cleared-to-return-to-play option, built as a checkbox-style group from the
 * private one-constant enum, plus a free-text signature. populateAssessmentData turns the option
 * into 1 or 0 and copies the signature only when something was typed. Completion doesn't depend on
 * either input: a change to the option or a continue tap sets it true, and continue then hands a
 * jump of one part to the host activity.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartNRLHiaSummaryFragment extends AssessmentPart {

    private AssessmentPartListener assessmentPartListener;
    private String TAG = getClass().getSimpleName();

    private TextView tv_save;

    private TextView tv_label;

    private RadioGroupFromEnum<NRLClearedRTPEnum> nrlHiaSummaryOptions;

    private EditText nrlHiaSummarySignature;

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
        View v = inflater.inflate(R.layout.asx_part_nrl_hia_summary_frag, container, false);
        initViews(v);
        clickListeners();
        return v;
    }

    private void initViews(View v) {
        tv_save = (TextView) v.findViewById(R.id.tv_continue);

        nrlHiaSummaryOptions = (RadioGroupFromEnum) v.findViewById(R.id.nrl_hia_summary_options);
        // Only the option group gets the listener; edits to the signature don't trigger
        // updateCompletionBar.
        nrlHiaSummaryOptions.createRadioButtons(NRLClearedRTPEnum.class).setChangedListener(nrlHiaSummaryOptionsChangeListener);

        nrlHiaSummarySignature = (EditText)v.findViewById(R.id.nrl_hia_summary_signature);

        tv_save.setText(R.string.continue_button);
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion is set before moving on, so the part is marked complete even when the
                // option was never touched.
                updateCompletionBar();
                continueClicked(1);
            }
        });
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {

        if (nrlHiaSummaryOptions.completed()) {
            // CLEARED_AND_RETURN_TO_PLAY has ordinal 0, so the child read is the one at the offset
            // itself, for example child 1 when the offset is 1; it is written as 1 when checked
            // and 0 otherwise.
            int radioGroupIndexOffset = nrlHiaSummaryOptions.getIndexOfFirstItem();
            if (radioGroupIndexOffset > -1) {
                assessment.nrlPlayerClearedToReturnToPlay = ((CustomFontCheckBox)nrlHiaSummaryOptions.getChildAt(NRLClearedRTPEnum.CLEARED_AND_RETURN_TO_PLAY.ordinal() + radioGroupIndexOffset)).isChecked()?1:0;
            } else {
                // A negative offset means no generated options, reported as an
                // IllegalArgumentException.
                throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
            }
        }

        // Empty text leaves any existing signature in the Assessment untouched.
        if(nrlHiaSummarySignature.getText().length() > 0) {
            assessment.nrlPlayerClearedToReturnToPlaySignature = nrlHiaSummarySignature.getText().toString();
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        // Set true unconditionally, so this part counts as complete even with nothing chosen or
        // signed.
        isComplete=true;
        fieldLogging(TAG);
    }

    private Runnable nrlHiaSummaryOptionsChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };




    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }


    /**
     * Single-constant enum feeding createRadioButtons; its label comes from getResId.
     */
    private enum NRLClearedRTPEnum implements EnumWithResource {
        CLEARED_AND_RETURN_TO_PLAY(R.string.nrl_assessment_hia_summary);

        final int mResId;

        NRLClearedRTPEnum(final int resId) {
            mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }
    }

}
