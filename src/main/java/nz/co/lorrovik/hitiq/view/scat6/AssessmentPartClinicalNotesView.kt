/*
 * Shows a SCAT6 assessment screen where free-text clinical notes are typed into a field bound
 * directly to the view model's notes state. On construction it hands its composable and view model
 * to the base class and registers its part ID with the shared skip-module manager. Pressing the
 * continue control marks the part complete.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToSaveView
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartClinicalNotesViewModel

class AssessmentPartClinicalNotesView : ComposeAssessmentPartBase() {

    /**
     * Kept with its concrete type so View can reach notes, and also assigned to the base
     * viewModel.
     */
    private val vm = AssessmentPartClinicalNotesViewModel()

    init {
        this.view = { View() }
        this.viewModel = vm
        // The assessmentPart getter has no backing field, so it already returns its constant here
        // even though it is declared below init.
        ServiceLocator.instance.sharedSkipModuleManager.addAssessmentPart(this.assessmentPart)
    }

    private fun setIsComplete() {
        this.isComplete = true
    }

    private val assessmentPart: AssessmentScat6.AssessmentPartId
        get() {
            return AssessmentScat6.AssessmentPartId.ADDITIONAL_CLINICAL_NOTES
        }

    @Composable
    fun View() {
        BaseView()

        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Each keystroke writes the new text into vm.notes, and the field shows whatever
                // that state holds on the next recomposition.
                OutlinedTextField(
                    value = vm.notes.value,
                    onValueChange = { vm.notes.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp),
                    readOnly = false,
                    label = {
                        Text(
                            text =
                            stringResource(R.string.ID_CLINICAL_NOTES)
                        )
                    },
                    singleLine = false,
                    maxLines = 5)
                Text(text = stringResource(R.string.ID_CLINICAL_NOTES_FOOTNOTE), modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(), fontSize = 14.sp, textAlign = TextAlign.Start)
            }

            // Takes up any leftover height, so the continue control sits at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Its callback is the only place that sets isComplete to true.
            ContinueToSaveView(viewModel) {
                setIsComplete()
            }
        }


    }

    override fun populateAssessmentData(assessment: Assessment) {
        // The assessment argument is not passed on; populateAssessment takes no arguments.
        this.viewModel.populateAssessment()
    }

    @Composable
    fun AssessmentPartClinicalNotesView_Preview() {
        // Building a new instance runs init again, including the skip-manager registration.
        AssessmentPartClinicalNotesView()
    }
}
