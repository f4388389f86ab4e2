/*
 * Shows a free-text notes field with a save button. Saving marks the part complete and forwards
 * index 1 to the host. populateAssessmentData merges the typed notes into the assessment's
 * generalNotes rather than replacing them, and getSummaryValue returns null, so the notes give no
 * summary values.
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

public class AssessmentPartHia2NotesFragment extends AssessmentPart {

    private String TAG = this.getClass().getSimpleName();
    private AssessmentPartListener assessmentPartListener;

    // Views
    private TextView tv_save;

    private RegularEditText tv_notes;

    //region ================================================ Lifecycle ==============================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement AssessmentPartListener fails here at attach time with
            // a clearer message.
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
        View rootView = inflater.inflate(R.layout.asx_part_hia_2_notes_frag, container, false);

        initViews(rootView);
        clickListeners();

        return rootView;
    }

    //endregion

    //region ================================================ PRIVATE ================================================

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

    private void initViews(View rootView) {
        tv_save          = rootView.findViewById(R.id.tv_continue);
        tv_notes         = rootView.findViewById(R.id.tv_notes);

        tv_save.setText(R.string.lbl_save);
    }
    //endregion

    //region ================================================ AssessmentPart Impl ================================================
    public void populateAssessmentData(Assessment data) {
        // if general doctor notes is empty, use these notes; otherwise append them
        if (TextUtils.isEmpty(data.generalNotes )) {
            // TextUtils.isEmpty is true for both null and "", so in either case the typed notes
            // become the whole value.
            data.generalNotes           = tv_notes.getText().toString();
        } else {
            // Existing "dizzy" and typed "headache" give "dizzy, headache". Each call appends
            // again, and an empty field still adds ", ".
            data.generalNotes           = data.generalNotes + ", " + tv_notes.getText().toString();
        }

    }

    protected void continueClicked(Integer index) {
        assessmentPartListener.onContinueClicked(index);
    }

    public void updateCompletionBar() {
        // Completion does not depend on the notes, so an empty field still counts as complete.
        isComplete = true;

        if (isComplete) fieldLogging(TAG);
    }

    //endregion

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }
}
