/*
 * Collects free-text clinical notes for a suspected concussion and asks for confirmation before
 * leaving. The save button marks the part complete, since nothing here is required, then
 * continueClicked opens a dialog. Continue passes the jump count to the host activity; Cancel
 * closes the dialog and stays on this part. populateAssessmentData copies the typed text into the
 * assessment's redFlagsClinicalNotes field.
 */
package nz.co.lorrovik.assessment.part;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;

public class AssessmentPartSuspectedConcussionNotesFragment extends AssessmentPart {

    private AssessmentPartListener assessmentPartListener;
    private RegularEditText tv_notes;
    private TextView tv_save;
    private RegularTextView tv_criteria;
    private String TAG = this.getClass().getSimpleName();


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // The host activity must implement AssessmentPartListener; otherwise attaching fails
            // with a ClassCastException naming the context.
            assessmentPartListener = (AssessmentPartListener) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public void populateAssessmentData(Assessment assessment)
    {
        // A null text leaves the stored notes untouched; empty text is saved as an empty string.
        if(this.tv_notes.getText() != null) {
            assessment.redFlagsClinicalNotes = tv_notes.getText().toString();
        }
    }

    @Override
    protected void continueClicked(final Integer numberToJump)
    {
        new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.ic_dialog_alert)
                .setTitle(R.string.suspected_concussion_dialog_title)
                .setMessage(R.string.suspected_concussion_dialog_message)
                .setPositiveButton(R.string.generic_continue,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Navigation happens only here, after the user confirms.
                                assessmentPartListener.onContinueClicked(numberToJump);
                            }
                        }
                )
                .setNegativeButton(R.string.generic_cancel,
                        new DialogInterface.OnClickListener()
                        {
                            // Empty handler: the dialog closes and nothing is passed to the host
                            // activity.
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {

                            }
                        }
                )
                .show();
    }

    @Override
    public void updateCompletionBar() {
        // No field is required, so the part counts as complete as soon as save is tapped, even
        // with empty notes.
        this.isComplete = true;
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.asx_part_hia_2_notes_frag, container, false);

        initViews(view);
        clickListeners();
        return view;
    }

    private void initViews(View view) {
        tv_save = (TextView) view.findViewById(R.id.tv_continue);
        tv_notes = (RegularEditText) view.findViewById(R.id.tv_notes);
        // The button text and the description are set in code, replacing whatever the layout gives
        // them.
        tv_save.setText(R.string.lbl_save);
        tv_criteria = (RegularTextView) view.findViewById(R.id.tv_criteria);
        tv_criteria.setText(R.string.suspected_concussion_notes_desc);
    }

    private void clickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion is set before the dialog opens, so a cancelled dialog still leaves
                // the part marked complete.
                updateCompletionBar();
                continueClicked(1);
            }
        });
    }
}
