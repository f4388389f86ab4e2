/*
 * Shows a free-text notes box with a Save button that sends a jump of 1 to the host's
 * AssessmentPartListener, which onAttach requires. populateAssessmentData appends the typed text
 * to the assessment's general notes. The part is marked complete unconditionally and provides no
 * summary value.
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
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.RegularEditText;

public class AssessmentPartNotesFragment extends AssessmentPart
{

    private String TAG = this.getClass().getSimpleName();
    private AssessmentPartListener assessmentPartListener;
    private TextView               tv_save;
    private RegularEditText tv_notes;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // A host that does not implement the listener fails at attach, with a message naming
            // the context.
            assessmentPartListener = (AssessmentPartListener) context;
        }
        catch ( ClassCastException e )
        {
            throw new ClassCastException( context.toString() + " must implement AssessmentPartListener" );
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView( inflater, container, savedInstanceState);

        View layout = inflater.inflate( R.layout.asx_part_notes_frag, container, false );
        initViews( layout);
        clickListeners();

        return layout;
    }

    private void initViews( View layout)
    {
        tv_save = (TextView) layout.findViewById( R.id.tv_save);
        tv_notes = (RegularEditText) layout.findViewById(R.id.tv_notes);
        // The Save label is set in code, so the layout's default text for this view is replaced.
        tv_save.setText(R.string.lbl_save);
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked(1);
            }
        });
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        // If the existing notes are empty, the text replaces them; otherwise it is appended after
        // a comma, so "A" plus typed "B" gives "A, B".
        if(tv_notes.getText()!=null){
            if(TextUtils.isEmpty(assessment.generalNotes)){
                assessment.generalNotes = tv_notes.getText().toString();
            } else {
                assessment.generalNotes += ", " + tv_notes.getText().toString();
            }
        }
    }


    @Override
    protected void continueClicked(Integer numberToJump)
    {
        assessmentPartListener.onContinueClicked(numberToJump);
    }


    @Override
    public void updateCompletionBar()
    {
        // No input is required, so the part counts as complete and logs as soon as this runs.
        isComplete = true;
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        // Returns null instead of a SummaryValue, so this part has no baseline, new or difference
        // values.
        return null;
    }
}
