/*
 * Shows a checklist of reasons for doing an off-field screen, plus a free-text other reason, and
 * moves those answers between the views and an Assessment. onCreateView inflates the layout and
 * keeps it in mView, so onResume can run initViews and addData again on the same view. addData
 * copies stored 1/0 values onto the check boxes, and populateAssessmentData copies the boxes back
 * as 1 or 0. Both methods find a box at the group's first item index plus the enum ordinal. Each
 * box change and each Continue tap recomputes isComplete through updateCompletionBar.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

public class AssessmentPartHia1OffFieldScreenFragment extends AssessmentPart {

    private EditText tv_reasons_other;
    private RadioGroupFromEnum<ReasonsForPerformingOffFieldScreen> mOffFieldScreenReasons;
    private TextView tv_continue;
    /**
     * Inflated root, kept so onResume can look the views up again without inflating a new layout.
     */
    private View mView;
    private AssessmentPartListener assessmentPartListener;
    /**
     * Simple class name, passed to fieldLogging when the part is found complete.
     */
    private String TAG = getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement AssessmentPartListener because continueClicked forwards to
            // it, so a host that doesn't fails here at attach rather than on the first Continue
            // tap.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first show this repeats the work onCreateView just did; initViews' null guard stops
        // the boxes being rebuilt, while the text views and click listener are fetched and set
        // again and addData reapplies the stored answers.
        initViews(mView);
        addData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.asx_part_hia1_off_field_screen_frag, container, false);
        mView = v;
        initViews(v);
        addData();
        return v;
    }

    private void initViews(View v) {
        // Guarded so the enum's buttons are created and the change listener attached only on the
        // first call, although initViews runs from both onCreateView and onResume.
        if (mOffFieldScreenReasons == null) {
            mOffFieldScreenReasons = (RadioGroupFromEnum<ReasonsForPerformingOffFieldScreen>) v.findViewById(R.id.reasons_for_performing_off_field_screen);
            mOffFieldScreenReasons.createRadioButtons(ReasonsForPerformingOffFieldScreen.class).setChangedListener(mChangeListener);
        }
        tv_continue = v.findViewById(R.id.tv_continue);
        tv_reasons_other = v.findViewById(R.id.tv_reasons_other);

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the host to move one part on, then recomputes isComplete from the current
                // boxes.
                continueClicked(1);

                updateCompletionBar();
            }
        });
    }

    private void addData() {
        // With no assessment loaded, nothing is restored and the boxes and text keep their current
        // state.
        if (getAssessment() != null) {
            // Check boxes follow any non-button children, so enum ordinals are offset by the first item's index
            final int firstItem = mOffFieldScreenReasons.getIndexOfFirstItem();
            if (firstItem > -1) {

                if (getAssessment().reasonForHia1HeadInjuryDiagnosisNotApparent != null) {
                    // Example: if firstItem is 1, REASON_HEAD_IMPACT (ordinal 0) is child 1 and
                    // REASON_SUB_THRESHOLD_CRITERIA_1 (ordinal 4) is child 5. A null field skips
                    // its box, leaving it as it is.
                    final CustomFontCheckBox reasonHeadImpact = ((CustomFontCheckBox)mOffFieldScreenReasons.getChildAt(firstItem + ReasonsForPerformingOffFieldScreen.REASON_HEAD_IMPACT.ordinal()));
                    // setChecked is posted to the box's queue, so it runs after the current pass
                    // and reads the assessment value at that later time; any stored value other
                    // than 1, such as 0, leaves the box unchecked.
                    reasonHeadImpact.post(new Runnable() {
                        @Override
                        public void run() {
                            reasonHeadImpact.setChecked(getAssessment().reasonForHia1HeadInjuryDiagnosisNotApparent == 1);
                        }
                    });
                }
                if (getAssessment().reasonForHia1BehaviourChangePossible != null) {
                    final CustomFontCheckBox reasonPossibleBehaviourChange = ((CustomFontCheckBox)mOffFieldScreenReasons.getChildAt(firstItem + ReasonsForPerformingOffFieldScreen.REASON_POSSIBLE_BEHAVIOUR_CHANGE.ordinal()));
                    reasonPossibleBehaviourChange.post(new Runnable() {
                        @Override
                        public void run() {
                            reasonPossibleBehaviourChange.setChecked(getAssessment().reasonForHia1BehaviourChangePossible == 1);
                        }
                    });
                }
                if (getAssessment().reasonForHia1PossibleConfusion != null) {
                    final CustomFontCheckBox reasonPossibleConfusion = ((CustomFontCheckBox)mOffFieldScreenReasons.getChildAt(firstItem + ReasonsForPerformingOffFieldScreen.REASON_POSSIBLE_CONFUSION.ordinal()));
                    reasonPossibleConfusion.post(new Runnable() {
                        @Override
                        public void run() {
                            reasonPossibleConfusion.setChecked(getAssessment().reasonForHia1PossibleConfusion == 1);
                        }
                    });
                }
                if (getAssessment().reasonForHia1PossibleConcussiveEvent != null) {
                    // REASON_INJURY_WITNESSED is paired with reasonForHia1PossibleConcussiveEvent
                    // here and in populateAssessmentData; the two methods must keep the same
                    // pairs.
                    final CustomFontCheckBox reasonInjuryWitnessed = ((CustomFontCheckBox)mOffFieldScreenReasons.getChildAt(firstItem + ReasonsForPerformingOffFieldScreen.REASON_INJURY_WITNESSED.ordinal()));
                    reasonInjuryWitnessed.post(new Runnable() {
                        @Override
                        public void run() {
                            reasonInjuryWitnessed.setChecked(getAssessment().reasonForHia1PossibleConcussiveEvent == 1);
                        }
                    });
                }
                // The field name differs from the enum constant; the pairing is by ordinal, not by
                // name.
                if (getAssessment().reasonForHia1SubThresholdCriteriaSign != null) {
                    final CustomFontCheckBox reasonSubThresholdCriteria1 = ((CustomFontCheckBox)mOffFieldScreenReasons.getChildAt(firstItem + ReasonsForPerformingOffFieldScreen.REASON_SUB_THRESHOLD_CRITERIA_1.ordinal()));
                    reasonSubThresholdCriteria1.post(new Runnable() {
                        @Override
                        public void run() {
                            reasonSubThresholdCriteria1.setChecked(getAssessment().reasonForHia1SubThresholdCriteriaSign == 1);
                        }
                    });
                }

                // An empty stored detail leaves whatever text the field already holds.
                if (!TextUtils.isEmpty(getAssessment().reasonForHia1OtherDetail)) {
                    tv_reasons_other.setText(getAssessment().reasonForHia1OtherDetail);
                }
            }
        }

    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // mOffFieldScreenReasons is only assigned in initViews, so onCreateView must have run
        // before this is called.
        final int firstItem = mOffFieldScreenReasons.getIndexOfFirstItem();

        if (firstItem > -1) {
            // Each box is written as 1 when checked and 0 otherwise, so a box that addData skipped
            // for a null field still saves 0 here.
            assessment.reasonForHia1HeadInjuryDiagnosisNotApparent = ((CustomFontCheckBox)mOffFieldScreenReasons.getChildAt(firstItem + ReasonsForPerformingOffFieldScreen.REASON_HEAD_IMPACT.ordinal())).isChecked() ? 1 : 0;
            assessment.reasonForHia1BehaviourChangePossible = ((CustomFontCheckBox)mOffFieldScreenReasons.getChildAt(firstItem + ReasonsForPerformingOffFieldScreen.REASON_POSSIBLE_BEHAVIOUR_CHANGE.ordinal())).isChecked() ? 1 : 0;
            assessment.reasonForHia1PossibleConfusion = ((CustomFontCheckBox)mOffFieldScreenReasons.getChildAt(firstItem + ReasonsForPerformingOffFieldScreen.REASON_POSSIBLE_CONFUSION.ordinal())).isChecked() ? 1 : 0;
            assessment.reasonForHia1PossibleConcussiveEvent = ((CustomFontCheckBox)mOffFieldScreenReasons.getChildAt(firstItem + ReasonsForPerformingOffFieldScreen.REASON_INJURY_WITNESSED.ordinal())).isChecked() ? 1 : 0;
            assessment.reasonForHia1SubThresholdCriteriaSign = ((CustomFontCheckBox)mOffFieldScreenReasons.getChildAt(firstItem + ReasonsForPerformingOffFieldScreen.REASON_SUB_THRESHOLD_CRITERIA_1.ordinal())).isChecked() ? 1 : 0;

            // Empty text clears any earlier reasonForHia1OtherDetail, so clearing the field
            // erases a saved value.
            if (!TextUtils.isEmpty(tv_reasons_other.getText().toString())) {
                assessment.reasonForHia1OtherDetail = tv_reasons_other.getText().toString();
            } else {
                assessment.reasonForHia1OtherDetail = null;
            }

        } else {
            // A first item index of -1 means there are no boxes to read, so nothing is written and
            // the call fails.
            throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
        }
    }


    @Override
    protected void continueClicked(Integer numberToJump) {
        // numberToJump is passed through unchanged; the Continue button always sends 1.
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * Given to the group as its change callback, so each change to a box recomputes isComplete.
     */
    private Runnable mChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    @Override
    public void updateCompletionBar() {
        // Before the group is built, isComplete keeps its previous value.
        if (mOffFieldScreenReasons != null) {
           // isComplete follows the current reasons, so unchecking every reason later clears it.
           if (mOffFieldScreenReasons.completed()) {
               isComplete = true;
               // Logging runs on every recompute that finds the group complete, not only on the
               // change to complete.
               fieldLogging(TAG);
           } else {
               isComplete = false;
           }
        }
    }

    @Override
    public SummaryValue getSummaryValue() {
        // This part contributes no summary value.
        return null;
    }

    @SuppressWarnings("unused")
    private enum ReasonsForPerformingOffFieldScreen implements EnumWithResource {
        REASON_HEAD_IMPACT(R.string.assessment_hia_reasons_10, ""),
        REASON_POSSIBLE_BEHAVIOUR_CHANGE(R.string.assessment_hia_reasons_11, ""),
        REASON_POSSIBLE_CONFUSION(R.string.assessment_hia_reasons_12, ""),
        REASON_INJURY_WITNESSED(R.string.assessment_hia_reasons_13, ""),
        @SuppressWarnings("SpellCheckingInspection")
        REASON_SUB_THRESHOLD_CRITERIA_1(R.string.assessment_hia_reasons_20, ""),
        REASON_OTHER(R.string.assessment_hia_reasons_14, "");

        /**
         * String resource for the button label, returned through getResId.
         */
        final int mResId;
        final String mJsonString;

        ReasonsForPerformingOffFieldScreen(int id, String jsonString) {
            mResId = id;
            mJsonString = jsonString;
        }

        @Override
        public int getResId() {
            return mResId;
        }

        @Override
        public String toString() {
            // Returns the JSON string rather than the constant name, so code that shows or matches
            // on toString sees that value.
            return mJsonString;
        }
    }
}
