/*
 * Asks one question, whether the player is cleared to return to play, using a radio group built
 * from the private enum. A change of selection runs updateCompletionBar, which marks the part
 * complete once an option is chosen. populateAssessmentData turns the choice into a boolean on the
 * Assessment. The continue button hands control back to the host activity through
 * AssessmentPartListener, with a jump of 1.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartRtpPlayerClearedReturnToPlayerFragment extends AssessmentPart {

    private RadioGroupFromEnum<PlayerClearedReturnToPlay> playerClearedReturnToPlayRadioGroupFromEnum;
    private String TAG = getClass().getSimpleName();

    private AssessmentPartListener assessmentPartListener;
    private TextView tv_continue;
    private TextView tv_rtp_desc;


    /**
     * The host activity must implement AssessmentPartListener, because continueClicked calls it.
     * Any other host fails here with a ClassCastException that names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AssessmentPartListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.asx_part_rtp_frag, container, false);
        // The buttons come from the constants of PlayerClearedReturnToPlay. mChangeListener runs
        // on each change of selection, so completion is re-checked every time the answer changes.
        playerClearedReturnToPlayRadioGroupFromEnum = (RadioGroupFromEnum<PlayerClearedReturnToPlay>) rootView.findViewById(R.id.player_cleared_return_to_player);
        playerClearedReturnToPlayRadioGroupFromEnum.createRadioButtons(PlayerClearedReturnToPlay.class).setChangedListener(mChangeListener);


        // initViews must run before the click listener is attached, because tv_continue is only
        // assigned there.
        initViews(rootView);
        addData();
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueClicked(1);
            }
        });

        return rootView;
    }

    private void initViews(View view) {
        tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        tv_rtp_desc = (TextView) view.findViewById(R.id.tv_rtp_desc);
        // The constant is on the left, so a null assessmentTypeID just fails the check. Only the
        // AFL match type gets this description; every other type keeps the text from the layout.
        if (AssessmentType.AFL_MATCH_SCAT.equals(getAssessment().assessmentTypeID)){
            tv_rtp_desc.setText(R.string.is_the_player_clear_to_return_to_play);
        }

    }

    private Runnable mChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    private void addData() {

    }

    /**
     * This part returns no summary values.
     */
    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    /**
     * Nothing is written until an option is chosen, so an unanswered question leaves
     * playerClearedToReturnToPlay as it was. YES stores true and NO stores false.
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        if (playerClearedReturnToPlayRadioGroupFromEnum.completed()) {
            if (playerClearedReturnToPlayRadioGroupFromEnum.getSingleValue().equals(PlayerClearedReturnToPlay.YES_PLAYER_CLEARED_TO_PLAY)) {
                assessment.playerClearedToReturnToPlay = true;
            } else if (playerClearedReturnToPlayRadioGroupFromEnum.getSingleValue().equals(PlayerClearedReturnToPlay.NO_PLAYER_HAS_SIGNS_OR_SYMPTOMS_OF_CONCUSSION)) {
                assessment.playerClearedToReturnToPlay = false;
            }
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    /**
     * isComplete is only ever set to true here, never back to false. Once an option is chosen,
     * every later change logs the field again.
     */
    @Override
    public void updateCompletionBar() {
        if (playerClearedReturnToPlayRadioGroupFromEnum.completed()) {
            isComplete = true;
            fieldLogging(TAG);
        }
    }

    /**
     * Each constant carries the string resource returned by getResId, which gives the text for
     * that option.
     */
    private enum PlayerClearedReturnToPlay implements EnumWithResource {
        YES_PLAYER_CLEARED_TO_PLAY(R.string.yes_person_cleared_to_return_to_play),
        NO_PLAYER_HAS_SIGNS_OR_SYMPTOMS_OF_CONCUSSION(R.string.no_person_has_signs_symptoms_of_concussion);
        final int mResId;

        PlayerClearedReturnToPlay(int resId) {
            mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }
    }
}
