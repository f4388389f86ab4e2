/*
 * Shows a single return-to-play clearance checkbox and a signature field, tracks whether both are
 * filled in, and copies them into an Assessment. onCreateView inflates the layout, builds the
 * option group from RLWCClearedToRTPEnum and wires the continue button. Every option change and
 * every continue tap re-runs updateCompletionBar. The continue tap then asks the host activity,
 * captured in onAttach, to jump one part ahead, so the fragment must be attached before the button
 * is pressed. populateAssessmentData is a separate step that writes the view state into the model.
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

public class AssessmentPartRLWCHiaSummaryFragment extends AssessmentPart {

    private String TAG = getClass().getSimpleName();

    private AssessmentPartListener assessmentPartListener;
    private RadioGroupFromEnum<RLWCClearedToRTPEnum> rlwcHiaSummaryOptions;
    private EditText rlwcHiaSummarySignature;
    private TextView tv_save;
    private TextView tv_label;

    /**
     * Registered on the option group, so every change to the selection recomputes isComplete.
     */
    private final Runnable rlwcHiaSummaryOptionsChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Navigation goes only through the host activity. A host that does not implement
            // AssessmentPartListener fails here, with a message naming it, instead of failing
            // later in continueClicked.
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

        View view = inflater.inflate(R.layout.asx_part_rlwc_hia_summary_frag, container, false);

        // initViews must run first, because clickListeners uses tv_save, which initViews assigns.
        initViews(view);
        clickListeners();
        return view;
    }

    private void initViews(View view) {
        // Get References to the views
        tv_save = (TextView) view.findViewById(R.id.tv_continue);
        rlwcHiaSummaryOptions = (RadioGroupFromEnum<RLWCClearedToRTPEnum>) view.findViewById(R.id.rlwc_hia_summary_options);
        // The child lookup in populateAssessmentData assumes the generated options follow the
        // enum's ordinal order.
        rlwcHiaSummaryOptions.createRadioButtons(RLWCClearedToRTPEnum.class).setChangedListener(rlwcHiaSummaryOptionsChangeListener);
        rlwcHiaSummarySignature = (EditText) view.findViewById(R.id.rlwc_hia_summary_signature);

        tv_save.setText(R.string.continue_button);
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signature field has no change listener, so typing a signature alone is only
                // counted toward completion here.
                updateCompletionBar();
                continueClicked(1);
            }
        });
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {

        // If RadioGroup has had an option selected
        if (rlwcHiaSummaryOptions.completed()) {
            // Get the array position
            int itemIndex = rlwcHiaSummaryOptions.getIndexOfFirstItem();

            // No radio buttons .. Shouldn't be possible, but just in case throw an exception
            if (itemIndex <= -1) {
                throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
            }

            // The option's view is found by adding the enum ordinal to the first option's child
            // index. With the first option at child 1, CLEARED_AND_RETURN_TO_PLAY (ordinal 0) is
            // read from child 1. The cast fails if that child is not a CustomFontCheckBox.
            assessment.rlwcPlayerClearedToReturnToPlay = ((CustomFontCheckBox)rlwcHiaSummaryOptions.getChildAt((RLWCClearedToRTPEnum.CLEARED_AND_RETURN_TO_PLAY.ordinal()) + itemIndex)).isChecked();
        }

        // An empty signature leaves any value already in the assessment unchanged rather than
        // clearing it.
        if (rlwcHiaSummarySignature.getText().length() > 0) {
            assessment.rlwcPlayerClearedToReturnToPlaySignature = rlwcHiaSummarySignature.getText().toString();
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        isComplete = true;

        if (!rlwcHiaSummaryOptions.completed()) {
            isComplete = false;
        }

        // Both a selection and a non-empty signature are required; if either is missing the part
        // stays incomplete.
        if (rlwcHiaSummarySignature.getText().length() <= 0) {
            isComplete = false;
        }

        if (!isComplete) {
            return;
        }

        // Logging runs only for a complete part, because incomplete states return above.
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    private enum RLWCClearedToRTPEnum implements EnumWithResource {
        CLEARED_AND_RETURN_TO_PLAY (R.string.rlwc_assessment_hia_summary);

        final int mResId;

        private RLWCClearedToRTPEnum(int resId) {
            mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }
    }
}
