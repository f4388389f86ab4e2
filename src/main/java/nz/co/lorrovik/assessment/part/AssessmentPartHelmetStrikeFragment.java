/*
 * Runs a helmet-strike step. A yes/no line asks whether a strike was seen, and a yes answer slides
 * in a radio group of strike locations built from HelmetStrike, while a no answer clears and hides
 * that group. populateAssessmentData copies the answer into helmetStrikeSeenByDoctor and a
 * selected location into helmetStrikeLocations. updateCompletionBar marks the part complete
 * without checking any answer, and it runs on each location change and when save is pressed,
 * before the continue click is forwarded with index 1. getSummaryValue returns null, so this part
 * gives no summary values.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public class AssessmentPartHelmetStrikeFragment extends AssessmentPart {

    private String TAG = this.getClass().getSimpleName();
    private AssessmentPartListener assessmentPartListener;

    private TextView tv_save;

    private LinearLayout gameOptionsLayout;
    private TwoOptionQuestionLine seeHelmetStrikeOrNot;
    private RadioGroupFromEnum<HelmetStrike> helmetStrikeOptions;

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
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.asx_part_helmet_strike, container, false);

        // initViews must come first, because clickListeners attaches to tv_save, which initViews
        // assigns.
        initViews(rootView);
        clickListeners();

        return rootView;
    }

    private void initViews(View rootView) {
        tv_save = rootView.findViewById(R.id.tv_continue);
        seeHelmetStrikeOrNot = rootView.findViewById(R.id.seeInjuryOrNot);
        seeHelmetStrikeOrNot.setChangedListener(updateSeeInjuryOrNotListener);
        gameOptionsLayout = rootView.findViewById(R.id.game_options_layout);
        helmetStrikeOptions = rootView.findViewById(R.id.helmet_strike_options);
        // Builds the location options from HelmetStrike and attaches the change listener to the
        // object that createRadioButtons returns.
        helmetStrikeOptions.createRadioButtons(HelmetStrike.class).setChangedListener(helmetStrikeOptionsChangeListener);

        tv_save.setText(R.string.lbl_save);
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the part complete and logs it before the host is told to continue.
                updateCompletionBar();
                continueClicked(1);
            }
        });
    }

    private Runnable updateSeeInjuryOrNotListener = new Runnable() {
        @Override
        public void run() {
            showInjuryReasons();
        }
    };

    private Runnable helmetStrikeOptionsChangeListener = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    private void showInjuryReasons() {
        // While the question is unanswered, the locations layout keeps its current visibility.
        if (seeHelmetStrikeOrNot.completed()) {
            if (seeHelmetStrikeOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                gameOptionsLayout.setVisibility(View.VISIBLE);
                gameOptionsLayout.startAnimation(slideDown);
            } else if (seeHelmetStrikeOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                // Clears the selection before hiding the group, so a location chosen earlier is
                // dropped when the answer changes to no.
                helmetStrikeOptions.clearCheck();
                gameOptionsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void populateAssessmentData(Assessment data) {
        if (seeHelmetStrikeOrNot.completed()) {
            if (seeHelmetStrikeOrNot.value().equals(TwoOptionQuestionLine.Option.YES)) {
                data.helmetStrikeSeenByDoctor = true;
            } else if (seeHelmetStrikeOrNot.value().equals(TwoOptionQuestionLine.Option.NO)) {
                data.helmetStrikeSeenByDoctor = false;
                // The location check below runs after this line, so a completed location group
                // still overwrites this null.
                data.helmetStrikeLocations = null;
            }
        }

        if (helmetStrikeOptions.completed()) {
            data.helmetStrikeLocations = helmetStrikeOptions.getStringValue();
        }
    }

    protected void continueClicked(Integer index) {
        assessmentPartListener.onContinueClicked(index);
    }

    @Override
    public void updateCompletionBar() {
        // Completion is set unconditionally, so the part counts as complete even with nothing
        // answered.
        isComplete = true;

        if (isComplete) fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    /**
     * Each constant carries the string resource id of its label, which it returns through
     * getResId.
     */
    private enum HelmetStrike implements EnumWithResource {

        FRONT(R.string.helmet_strike_front),
        RIGHT_SIDE(R.string.helmet_strike_right),
        LEFT_SIDE(R.string.helmet_strike_left),
        TOP(R.string.helmet_strike_top),
        BACK(R.string.helmet_strike_back),
        GRILL(R.string.helmet_strike_grill);

        final int mResId;

        HelmetStrike(int resId) {
            mResId = resId;
        }

        @Override
        public int getResId() {
            return mResId;
        }
    }
}
