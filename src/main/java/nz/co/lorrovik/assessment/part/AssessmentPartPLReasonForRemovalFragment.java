/*
 * Collects the removal details of an injury assessment: whether signs of concussive injury were
 * seen, the match minute, checked reasons for removal, substitution type and when the substitution
 * was used, plus a full-SCAT checkbox that starts checked. Most listeners end in
 * updateCompletionBar, which shows or hides the post-return-to-play minutes input and sets the
 * inherited isComplete flag that getSummaryValue turns into a checkmark. The full-SCAT checkbox
 * instead reports its state straight to the hosting AssessmentNewActivity1. populateAssessmentData
 * copies the inputs into an Assessment, storing enum constant names as text, and the continue
 * button asks the attached listener to advance by one part.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

import org.apache.commons.lang3.StringUtils;

public class AssessmentPartPLReasonForRemovalFragment extends AssessmentPart {
    private final String TAG = getClass().getSimpleName();
    private AssessmentPartListener assessmentPartListener;

    private TwoOptionQuestionLine mHimaSignsOfConcussiveInjury;
    private ViewGroup mSignsOfConcussiveInjuryInputsGroup;
    private RadioGroupFromEnum<PremierLeagueFullScatCriteria> mPremierLeagueFullScatCriteria;
    private RadioGroupFromEnum<PremierLeagueRemovalReasons> mReasonsForRemoval;
    private RegularEditText mMatchMinuteInput;
    private RegularEditText mHimaMinutesElapsedUntilRemovalInput;
    private LinearLayout mHimaMinutesElapsedUntilRemovalInputContainer;
    private View mHimaMinutesElapsedUntilRemovalDivider;
    private RadioGroupFromEnum<TypeOfSubstitution> mTypeOfSubstitution;
    private RadioGroupFromEnum<SubstitutionUsed> mSubstitutionUsed;
    private TextView tv_continue;

    /**
     * Shared by the signs question and the three enum groups; it shows the extra inputs group only
     * while the signs answer is YES, then re-checks completion, which also requires those inputs
     * only for a YES answer.
     */
    private final Runnable mChangeListener = new Runnable() {
        @Override
        public void run() {
            TwoOptionQuestionLine.Option himaSignsOfConcussiveInjuryValue = mHimaSignsOfConcussiveInjury.value();
            mSignsOfConcussiveInjuryInputsGroup.setVisibility(himaSignsOfConcussiveInjuryValue.equals(TwoOptionQuestionLine.Option.YES) ? View.VISIBLE : View.GONE);
            updateCompletionBar();
        }
    };

    /**
     * Re-checks completion after each edit of either minute field; the other two callbacks have
     * nothing to do.
     */
    private final TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCompletionBar();
        }
    };

    /**
     * Reads the FULL_SCAT checkbox using its ordinal (0) as the child index in its group and
     * forwards the state to the host activity, which must be an AssessmentNewActivity1 for the
     * cast to succeed.
     */
    private final Runnable mScatChangeListener = new Runnable() {
        @Override
        public void run() {//get the full scat checked boolean
            boolean fullScatCompleted =  ( (CustomFontCheckBox) mPremierLeagueFullScatCriteria.getChildAt(PremierLeagueFullScatCriteria.FULL_SCAT.ordinal())).isChecked();
            //pass it to the activity
            ((AssessmentNewActivity1) getActivity()).premierLeagueInjuryScatCriteria(fullScatCompleted);
        }
    };

    /**
     * A single constant, so this group shows one checkbox whose checked state is the only value
     * read from it.
     */
    enum PremierLeagueFullScatCriteria implements EnumWithResource {
        FULL_SCAT(R.string.asx_part_premier_league_injury_full_scat_criteria);

        final int mResId;

        PremierLeagueFullScatCriteria(int resId) {
            this.mResId = resId;
        }

        public int getResId() {
            return mResId;
        }
    }

    /**
     * Ordinals fix the order of the reason checkboxes; populateAssessmentData adds
     * getIndexOfFirstItem to each ordinal to find its child view, so reordering constants changes
     * which box maps to which reason.
     */
    enum PremierLeagueRemovalReasons implements EnumWithResource {
        VIDEO_EVIDENCE(R.string.premier_league_reasons_for_removal_video_evidence),
        MECHANISM_OF_INJURY(R.string.premier_league_reasons_for_removal_mechanism_of_injury),
        PLAYER_SYMPTOMS(R.string.premier_league_reasons_for_removal_player_symptoms),
        SIGNS_ON_EXAMINATION(R.string.premier_league_reasons_for_removal_signs_on_examination);

        final int mResId;

        PremierLeagueRemovalReasons(int resId) {
            this.mResId = resId;
        }

        public int getResId() {
            return mResId;
        }
    }

    /**
     * The chosen constant's toString is what gets stored, and updateCompletionBar compares it
     * against the text "POST_RETURN_TO_PLAY", so renaming that constant changes behaviour.
     */
    public enum SubstitutionUsed implements EnumWithResource {

        POST_INJURY(R.string.premier_league_substitution_post_injury),
        POST_ASSESSMENT(R.string.premier_league_substitution_post_assessment),
        POST_RETURN_TO_PLAY(R.string.premier_league_substitution_post_rtp);

        final int mResId;

        SubstitutionUsed(int resId) {
            this.mResId = resId;
        }

        public int getResId() {
            return mResId;
        }

    }

    /**
     * The chosen constant's name is stored in plHimaSubstitutionCategory.
     */
    public enum TypeOfSubstitution implements EnumWithResource {
        NORMAL_SUBSTITUTION(R.string.premier_league_type_of_substitution_normal),
        ADDITIONAL_PERMANENT_CONCUSSION_SUBSTITUTION(R.string.premier_league_type_of_substitution_apcs);

        final int mResId;

        TypeOfSubstitution(int resId) {
            this.mResId = resId;
        }

        public int getResId() {
            return mResId;
        }
    }


    /**
     * Keeps the host as the AssessmentPartListener used by continueClicked; a host that does not
     * implement it fails here with a ClassCastException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.asx_part_premier_league_reasons_for_removal_frag, container, false);
        initViews(v);
        return v;
    }

    /**
     * Every view is looked up before the method returns because the listeners wired here read the
     * other fields when they fire.
     */
    private void initViews(View v) {
        //hima details questions , section

        mHimaSignsOfConcussiveInjury = v.findViewById(R.id.pl_reasons_for_removal_signs_of_concussive_injury);
        mHimaSignsOfConcussiveInjury.setChangedListener(mChangeListener);
        mSignsOfConcussiveInjuryInputsGroup = v.findViewById(R.id.pl_signs_of_concussive_injury_inputs_group);

        //pl injury full scat criteria
        mPremierLeagueFullScatCriteria = v.findViewById(R.id.premier_league_reasons_continue_to_full_scat);
        // The group is built from the enum, then its FULL_SCAT box is set checked so a new
        // assessment starts with full SCAT selected.
        mPremierLeagueFullScatCriteria.createRadioButtons((PremierLeagueFullScatCriteria.class))
                .setChangedListener(mScatChangeListener);
        // set this to default to checked true
        ( (CustomFontCheckBox) mPremierLeagueFullScatCriteria.getChildAt(PremierLeagueFullScatCriteria.FULL_SCAT.ordinal())).setChecked(true);


        mReasonsForRemoval = v.findViewById(R.id.premier_league_reasons_for_removal);
        mReasonsForRemoval.createRadioButtons(PremierLeagueRemovalReasons.class).setChangedListener(mChangeListener);
        mTypeOfSubstitution = v.findViewById(R.id.pl_type_of_substitution);
        mTypeOfSubstitution.createRadioButtons(TypeOfSubstitution.class).setChangedListener(mChangeListener);
        mSubstitutionUsed = v.findViewById(R.id.pl_substitution_used);
        mSubstitutionUsed.createRadioButtons(SubstitutionUsed.class).setChangedListener(mChangeListener);
        mMatchMinuteInput = v.findViewById(R.id.premier_league_reasons_for_removal_match_minute_input);
        mHimaMinutesElapsedUntilRemovalInput = v.findViewById(R.id.premier_league_hima_minutes_elapsed_until_removal_input);
        mMatchMinuteInput.addTextChangedListener(mTextChangeListener);
        mHimaMinutesElapsedUntilRemovalInput.addTextChangedListener(mTextChangeListener);
        mHimaMinutesElapsedUntilRemovalInputContainer = v.findViewById(R.id.premier_league_hima_minutes_elapsed_until_removal_input_container);
        mHimaMinutesElapsedUntilRemovalDivider = v.findViewById(R.id.premier_league_hima_minutes_elapsed_until_removal_divider);
        tv_continue = v.findViewById(R.id.tv_continue);
        clickListeners();
    }

    /**
     * Writes a fresh random linked-assessment UUID on every call, then copies the inputs; the
     * substitution fields and the two minutes are set only when answered, so otherwise any value
     * already in the Assessment is kept.
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        assessment.linkedAssessmentUuids = UUID.randomUUID().toString();

        assessment.plHimaSignsOfConcussiveInjury = mHimaSignsOfConcussiveInjury.value().equals(TwoOptionQuestionLine.Option.YES);
        if (mTypeOfSubstitution.completed()) {
            assessment.plHimaSubstitutionCategory = mTypeOfSubstitution.getSingleValue().toString();
        }
        if (mSubstitutionUsed.completed())
            assessment.plHimaSubstitutionUsed = mSubstitutionUsed.getSingleValue().toString();
        // Integer.valueOf throws NumberFormatException if the text is not a whole number within
        // int range.
        if (!TextUtils.isEmpty(mMatchMinuteInput.getText()))
            assessment.plHimaMatchMinute = Integer.valueOf(Objects.requireNonNull(mMatchMinuteInput.getText()).toString());
        if (!TextUtils.isEmpty(mHimaMinutesElapsedUntilRemovalInput.getText()))
            assessment.plHimaMinutesElapsedUntilRemoval = Integer.valueOf(Objects.requireNonNull(mHimaMinutesElapsedUntilRemovalInput.getText()).toString());

        // The reason checkboxes may sit after other children in the group, so each ordinal is
        // shifted by the first item's index; for example with the first item at index 1,
        // PLAYER_SYMPTOMS (ordinal 2) is read from child 3. A negative index means the group has
        // no items and is rejected.
        int indexOfFirstItem = mReasonsForRemoval.getIndexOfFirstItem();
        if (indexOfFirstItem <= -1) {
            throw new IllegalArgumentException("RadioGroupFromEnum with no RadioButtons or Checkboxes");
        }
        // Reasons are added in enum order; with VIDEO_EVIDENCE and SIGNS_ON_EXAMINATION checked
        // the joined value is "VIDEO_EVIDENCE,SIGNS_ON_EXAMINATION", and with none checked it is
        // an empty string.
        List<String> reasonsForRemovallist = new ArrayList<>();
        if ( ( (CustomFontCheckBox) mReasonsForRemoval.getChildAt(PremierLeagueRemovalReasons.VIDEO_EVIDENCE.ordinal() + indexOfFirstItem)).isChecked() )
            reasonsForRemovallist.add(PremierLeagueRemovalReasons.VIDEO_EVIDENCE.toString());

        if ( ( (CustomFontCheckBox) mReasonsForRemoval.getChildAt(PremierLeagueRemovalReasons.MECHANISM_OF_INJURY.ordinal() + indexOfFirstItem)).isChecked() )
            reasonsForRemovallist.add(PremierLeagueRemovalReasons.MECHANISM_OF_INJURY.toString());
        if ( ( (CustomFontCheckBox) mReasonsForRemoval.getChildAt(PremierLeagueRemovalReasons.PLAYER_SYMPTOMS.ordinal() + indexOfFirstItem)).isChecked() )
            reasonsForRemovallist.add(PremierLeagueRemovalReasons.PLAYER_SYMPTOMS.toString());
        if ( ( (CustomFontCheckBox) mReasonsForRemoval.getChildAt(PremierLeagueRemovalReasons.SIGNS_ON_EXAMINATION.ordinal() + indexOfFirstItem)).isChecked() )
            reasonsForRemovallist.add(PremierLeagueRemovalReasons.SIGNS_ON_EXAMINATION.toString());

        //Convert the reasonsForRemoval list to a comma separated string
        assessment.premierLeagueReasonsForRemoval = StringUtils.join(reasonsForRemovallist, ",");


        //save the full scat boolean
        assessment.premierLeagueReasonsForRemovalFullScatCompleted = ( (CustomFontCheckBox) mPremierLeagueFullScatCriteria.getChildAt(PremierLeagueFullScatCriteria.FULL_SCAT.ordinal())).isChecked();
    }

    /**
     * Forwards the jump count to the host listener kept in onAttach.
     */
    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * The continue button advances by one part.
     */
    private void clickListeners() {
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueClicked(1);
            }
        });
    }

    /**
     * Starts from incomplete and updates the post-return-to-play minutes row before any early
     * return, so its visibility tracks the substitution choice even while the match minute is
     * empty. Completion needs a match minute and an answered signs question; a NO answer completes
     * at once, while YES also needs reasons, substitution type and use, and the elapsed minutes
     * when use is POST_RETURN_TO_PLAY. Example: minute 34, YES, all groups answered with
     * POST_RETURN_TO_PLAY but no elapsed minutes stays incomplete.
     */
    @Override
    public void updateCompletionBar() {
        isComplete = false;
        boolean showPostRTP = mSubstitutionUsed.completed() && mSubstitutionUsed.getSingleValue().toString().equals("POST_RETURN_TO_PLAY");
        if (showPostRTP) {
            mHimaMinutesElapsedUntilRemovalInputContainer.setVisibility(View.VISIBLE);
            mHimaMinutesElapsedUntilRemovalDivider.setVisibility(View.VISIBLE);
        } else {
            mHimaMinutesElapsedUntilRemovalInputContainer.setVisibility(View.GONE);
            mHimaMinutesElapsedUntilRemovalDivider.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mMatchMinuteInput.getText())) return;

        if (mHimaSignsOfConcussiveInjury.completed() ) {
            if (mHimaSignsOfConcussiveInjury.value().equals(TwoOptionQuestionLine.Option.YES)) {
                if (!mReasonsForRemoval.completed()) return;
                if (!mTypeOfSubstitution.completed()) return;
                if (!mSubstitutionUsed.completed()) return;
                if (showPostRTP && TextUtils.isEmpty(mHimaMinutesElapsedUntilRemovalInput.getText())) return;
            }

            isComplete = true;
            fieldLogging(TAG);
        }
    }

    /**
     * Only the middle value changes: a checkmark once isComplete, otherwise an em dash like the
     * other two.
     */
    @Override
    public SummaryValue getSummaryValue() {
        String summaryLeft = AssessmentNewActivity1.EM_DASH;
        String summaryMid = AssessmentNewActivity1.EM_DASH;
        String summaryRight = AssessmentNewActivity1.EM_DASH;
        summaryMid = isComplete ? getString(R.string.generic_checkmark) : summaryMid;
        return new SummaryValue(summaryLeft, summaryMid, summaryRight);
    }
}
