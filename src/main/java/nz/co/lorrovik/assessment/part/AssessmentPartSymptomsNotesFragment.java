package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.RegularEditText;

/**
 * Free text notes part of the assessment; it adds nothing to the summary.
 */
public class AssessmentPartSymptomsNotesFragment extends AssessmentPart {
    private final String TAG = getClass().getSimpleName();
    private TextView tv_save;
    private RegularEditText tv_notes;

    private AssessmentPartListener assessmentPartListener;


    // Stores the hosting context as the listener
    @Override
    public void onAttach(Context context) {
        // The cast below throws ClassCastException with a clearer message when the host activity
        // does not implement AssessmentPartListener.
        super.onAttach(context);

        try {
            /*only works if the parent implement the interface,
            * making sure they implement the interface*/
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException castException) {
            /* The activity does not implement the listener. */
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_symptoms_notes_frag, container, false);

        initViews(view);
        clickListeners();

        return view;
    }

    // Handles button clicking
    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                updateCompletionBar(); // check the state of completion
                // Moves forward by one part.
                continueClicked(1);
            }
        });
    }

    // InitVIew
    private void initViews(View view) {
        tv_save = view.findViewById(R.id.tv_continue);

        tv_notes = view.findViewById(R.id.tv_notes); // find widget
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Only the notes text is copied; an empty field gives an empty string.
        if(tv_notes.getText() != null) {
            assessment.ifTheInjuredNotExplanation_1 = tv_notes.getText().toString();
        }
    }

    // Invoked by assessment to handle user interactions with this fragment
    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);// calls the implementation by activity to control flow
    }

    @Override
    public void updateCompletionBar() {
        // Notes are optional, so this part always counts as complete.
        isComplete = true;

        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }
}
