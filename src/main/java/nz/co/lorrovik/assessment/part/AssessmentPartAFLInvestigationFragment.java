/*
 * Fragment step that collects follow-up investigation answers: two yes/no questions about a
 * cognitive test and a checkbox group of other investigations built from a private enum.
 * onCreateView finds the views and wires the listeners. Toggling a checkbox or pressing continue
 * refreshes the completion state. The host activity, which must implement AssessmentPartListener,
 * is told which part to show next. populateAssessmentData later copies the answers into the shared
 * Assessment. It overwrites only the fields whose questions were answered.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartAFLInvestigationFragment extends AssessmentPart {

    /**
     * Tag passed to fieldLogging when the completion state is refreshed.
     */
    private String TAG = this.getClass().getSimpleName();

    private TextView tv_other_detail, tv_save;

    private RadioGroupFromEnum<AssessmentPartAFLInvestigationFragment.AFLOtherInvestigationEnum> otherInvestigationOptions;

    private TwoOptionQuestionLine cogsportCompletedOrNot, cogsportReturnToBaselineOrWithinNormativeLimitsOrNot;


    private AssessmentPartListener assessmentPartListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }


    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }


/* UI SECTION */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.asx_part_afl_investigation, container, false);
        // initViews must run before clickListeners, because the latter sets a listener on tv_save,
        // which initViews assigns.
        initViews(v);
        clickListeners();
        return v;
    }


    private void initViews(View v) {

        tv_save = (TextView) v.findViewById(R.id.tv_continue);

        tv_other_detail = (TextView) v.findViewById(R.id.tv_notes);

        cogsportCompletedOrNot = (TwoOptionQuestionLine) v.findViewById(R.id.afl_cogsport_completed_or_not);

        cogsportReturnToBaselineOrWithinNormativeLimitsOrNot = (TwoOptionQuestionLine) v.findViewById(R.id.afl_investigation_cogsport_return_to_baseline_or_within_normative_limits_or_not);


        otherInvestigationOptions = (RadioGroupFromEnum) v.findViewById(R.id.afl_other_investigation_options);
        // The group's checkboxes are generated from the enum constants, so child positions follow
        // declaration order; the chained call registers the change listener on the group
        // createRadioButtons returns.
        otherInvestigationOptions.createRadioButtons(AFLOtherInvestigationEnum.class)
                .setChangedListener(otherInvestigationOptionsChangeListener);

        tv_save.setText(R.string.continue_button);

    }

    /**
     * Invoked by the group whenever a checkbox changes, keeping the completion state in step with
     * the user's ticks.
     */
    private Runnable otherInvestigationOptionsChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };


    /**
     * Declaration order is relied on: populateAssessmentData finds each checkbox at ordinal plus
     * the group's first-item index, so reordering or inserting constants would read the wrong
     * boxes.
     */
    private enum AFLOtherInvestigationEnum implements EnumWithResource {
        NONE(R.string.afl_investigation_other_none),
        IMAGING(R.string.afl_investigation_other_imaging),
        REFERRAL(R.string.afl_investigation_other_specialist_referral),
        NEUROPSYCH(R.string.afl_investigation_other_formal_neuropsych),
        OTHER(R.string.afl_investigation_other_other);

        final int mResId;

        AFLOtherInvestigationEnum(int resId) {
            this.mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }
    }


    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshes completion before the host moves on to part 1.
                updateCompletionBar();
                continueClicked(1);
            }
        });
    }


    /* END UI SECTION */

    /* STORE DATA */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        // A yes/no line that is not answered leaves its Assessment field untouched, so any earlier
        // value survives.
        boolean cogsportCompletedOrNotIsComplete = cogsportCompletedOrNot.completed();
        boolean cogsportReturnToBaselineOrWithinNormativeLimitsOrNotIsComplete = cogsportReturnToBaselineOrWithinNormativeLimitsOrNot.completed();

        if (cogsportCompletedOrNotIsComplete) {
            if (cogsportCompletedOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                assessment.aflCogsportCompleted = true;
            } else if (cogsportCompletedOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflCogsportCompleted = false;
            }
        }

        if (cogsportReturnToBaselineOrWithinNormativeLimitsOrNotIsComplete) {
            if (cogsportReturnToBaselineOrWithinNormativeLimitsOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                assessment.aflCogsportReturnToBaselineOrWithinNormal = true;
            } else if (cogsportReturnToBaselineOrWithinNormativeLimitsOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                assessment.aflCogsportReturnToBaselineOrWithinNormal = false;
            }
        }

        if (otherInvestigationOptions.completed()) {

            if (otherInvestigationOptions.completed()) {
                // checkbox positions are offset by the index of the group's first item
                int firstRouteInGroupIndex = otherInvestigationOptions.getIndexOfFirstItem();
                // Example: with a first-item index of 1, IMAGING (ordinal 1) is read from child 2
                // and OTHER (ordinal 4) from child 5; each of those children must be a
                // CustomFontCheckBox or the cast throws.
                if (firstRouteInGroupIndex > -1) {
                    // Starts a fresh string on each call: "NONE" if that box is ticked, otherwise
                    // empty, so earlier selections are not appended to twice.
                    if (((CustomFontCheckBox) otherInvestigationOptions.getChildAt(AFLOtherInvestigationEnum.NONE.ordinal() + firstRouteInGroupIndex)).isChecked()) {
                        assessment.aflOtherInvestigations = AFLOtherInvestigationEnum.NONE.toString();
                    } else {
                        assessment.aflOtherInvestigations = "";
                    }

                    // Each ticked box appends a comma and its constant name; e.g. IMAGING and
                    // OTHER ticked without NONE gives ",IMAGING,OTHER", and NONE plus IMAGING
                    // gives "NONE,IMAGING".
                    if (((CustomFontCheckBox) otherInvestigationOptions.getChildAt(AFLOtherInvestigationEnum.IMAGING.ordinal() + firstRouteInGroupIndex)).isChecked()) {
                        assessment.aflOtherInvestigations = assessment.aflOtherInvestigations + ("," + AFLOtherInvestigationEnum.IMAGING.toString());
                    } else {
                        assessment.aflOtherInvestigations = assessment.aflOtherInvestigations + ("");
                    }

                    if (((CustomFontCheckBox) otherInvestigationOptions.getChildAt(AFLOtherInvestigationEnum.REFERRAL.ordinal() + firstRouteInGroupIndex)).isChecked()) {
                        assessment.aflOtherInvestigations = assessment.aflOtherInvestigations +  ("," + AFLOtherInvestigationEnum.REFERRAL.toString());
                    } else {
                        assessment.aflOtherInvestigations = assessment.aflOtherInvestigations +  ("");
                    }

                    if (((CustomFontCheckBox) otherInvestigationOptions.getChildAt(AFLOtherInvestigationEnum.NEUROPSYCH.ordinal() + firstRouteInGroupIndex)).isChecked()) {
                        assessment.aflOtherInvestigations = assessment.aflOtherInvestigations +  ("," + AFLOtherInvestigationEnum.NEUROPSYCH.toString());
                    } else {
                        assessment.aflOtherInvestigations = assessment.aflOtherInvestigations + ("");
                    }

                    if (((CustomFontCheckBox) otherInvestigationOptions.getChildAt(AFLOtherInvestigationEnum.OTHER.ordinal() + firstRouteInGroupIndex)).isChecked()) {
                        assessment.aflOtherInvestigations = assessment.aflOtherInvestigations +  ("," + AFLOtherInvestigationEnum.OTHER.toString());
                    } else {
                        assessment.aflOtherInvestigations = assessment.aflOtherInvestigations +  ("");
                    }

                    // The free-text detail is stored only when OTHER is ticked and the notes field
                    // has text; otherwise any earlier detail stays in the Assessment.
                    if (((CustomFontCheckBox) otherInvestigationOptions.getChildAt(AFLOtherInvestigationEnum.OTHER.ordinal() + firstRouteInGroupIndex)).isChecked() && !TextUtils.isEmpty(tv_other_detail.getText())) {
                        assessment.aflOtherInvestigationsOtherDetail = tv_other_detail.getText().toString();
                    }
                } else {
                    //no radiogroup has been set, throw an informational exception
                    throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
                }

            }
        }
    }

    @Override
    protected void continueClicked(Integer partToJumpTo) {
        // Hands navigation to the host activity captured in onAttach.
        assessmentPartListener.onContinueClicked(partToJumpTo);
    }

    /* COMPLETION STATUS */
    @Override
    public void updateCompletionBar() {
        // Marks this part complete whatever has been answered, then logs the fields under TAG.
        isComplete = true;
        fieldLogging(TAG);
    }

    /* SUMMARY */
    @Override
    public SummaryValue getSummaryValue() {
        // Supplies no summary row for this part; callers receive null.
        return null;
    }


}
