/*
 * Records through a two-option question line whether the player was removed, and forwards the
 * continue tap to the host activity as a one-step move. populateAssessmentData stores the line's
 * integer form in the Assessment. updateCompletionBar marks the part complete once the line
 * reports completed, and getSummaryValue turns that flag into a checkmark in the middle column.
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
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * A fragment recording whether the player was removed
 */
public class AssessmentPartPlayerRemovedFragment extends AssessmentPart {
    private AssessmentPartListener assessmentPartListener;
    private String TAG = this.getClass().getSimpleName();
    private TwoOptionQuestionLine mPlayerRemovedOrNotOptions;
    private TextView tv_continue;
    private Runnable mOptionsUpdater = new Runnable() {
        @Override
        public void run() {
            updatePlayerRemovedReasons();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Throws with the context's name if the host cannot receive continue events.
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.asx_part_player_removed_frag, container, false);
        initViews(view);

        return view;
    }

    private void initViews(View view) {
        mPlayerRemovedOrNotOptions = (TwoOptionQuestionLine) view.findViewById(R.id.two_options_line_player_removed);
        mPlayerRemovedOrNotOptions.setChangedListener(mOptionsUpdater);
        this.tv_continue = (TextView)view.findViewById(R.id.tv_continue);
        this.tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue moves ahead by one part whether or not an option has been chosen.
                continueClicked(1);
            }
        });

        setUserInteraction(false);
    }

    private void updatePlayerRemovedReasons() {

    }

    @Override
    public void populateAssessmentData(Assessment assessmentToPopulate) {
        // Stores the option line's integer encoding of the current choice.
        assessmentToPopulate.playerRemoved = mPlayerRemovedOrNotOptions.toInt();
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        isComplete = true;

        // Completion depends only on the option line's own completed check, and logging runs only
        // when that check passes.
        if (!mPlayerRemovedOrNotOptions.completed()) {
            isComplete = false;
        }
        if (!isComplete) {
            return;
        }

        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        String col1 = AssessmentNewActivity1.EM_DASH;
        String col3 = AssessmentNewActivity1.EM_DASH;

        String col2;
        // isComplete holds whatever the last updateCompletionBar call left, so the checkmark shows
        // only if that call found the question answered; the outer columns are always dashes.
        if (isComplete) {
            col2 = getString(R.string.generic_checkmark);
        } else {
            col2 = AssessmentNewActivity1.EM_DASH;
        }

        return new SummaryValue(col1, col2, col3);
    }
}
