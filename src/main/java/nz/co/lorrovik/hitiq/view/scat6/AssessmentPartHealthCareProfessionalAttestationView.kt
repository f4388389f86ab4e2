/*
 * Builds the Compose screen where a health care professional's name and date are recorded for a
 * SCAT6 assessment. Constructing the view hands its composable View and its view model to the base
 * class, and registers this part with the shared skip-module manager. View draws the base content,
 * then a scrolling list holding the name field, then a control that moves one step on.
 * populateAssessmentData delegates to the view model without reading its argument. The date button
 * writes the picked date into the view model and shows it as its label.
 */
package nz.co.lorrovik.hitiq.view.scat6

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.MonthDay
import java.time.Year
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartHealthCareProfessionalAttestationViewModel

class AssessmentPartHealthCareProfessionalAttestationView : ComposeAssessmentPartBase() {
    private val TAG = this.javaClass.simpleName
    private fun getAssessmentPart(): AssessmentScat6.AssessmentPartId {
        return AssessmentScat6.AssessmentPartId.HCP_ATTESTATION

    }

    /**
     * Public so HcpAttestationNameField can reach the name state through the view; the same
     * instance becomes the base viewModel in init.
     */
    val vm: AssessmentPartHealthCareProfessionalAttestationViewModel = AssessmentPartHealthCareProfessionalAttestationViewModel()

    init {
        view = { View() }
        viewModel = vm
        // Registration runs at construction, before any composition.
        ServiceLocator.getInstance().getSharedSkipModuleManager().addAssessmentPart(getAssessmentPart())
    }

    @Composable
    fun View() {
        BaseView()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp, 0.dp), // Apply inner padding
            verticalArrangement = Arrangement.Top, // Align children at the top
            horizontalAlignment = Alignment.Start // Align children horizontally
        ) {
            // weight(1f) gives the list only the height left over, so ContinueToNextView stays
            // visible below it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp)
            )
            {
                item {
                    HcpAttestationNameField(view = this@AssessmentPartHealthCareProfessionalAttestationView)
                }
            }
            ContinueToNextView(
                numberToJump = 1,
                viewModel = viewModel
            )
        }
    }

    /**
     * Populate any GUI elements for this Assessment
     */
    override fun populateAssessmentData(assessment: Assessment?) {
            viewModel.populateAssessment()
    }

    @Composable
    fun DatePickerDialogComposable(viewModel: AssessmentPartHealthCareProfessionalAttestationViewModel)
    {
        val context = LocalContext.current

        // remember keeps one dialog across recompositions, so it keeps its date and is not rebuilt
        // on each redraw.
        val mDatePickerDialog = remember{
            // DatePickerDialog months are zero-based, hence monthValue - 1 (March gives 2); the
            // callback's zero-based month goes to setDate unchanged.
            DatePickerDialog(
                context,
                { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                    viewModel.setDate(year,month, dayOfMonth)
                }, Year.now().value, MonthDay.now().monthValue - 1, MonthDay.now().dayOfMonth
            )
        }
        Button(
            onClick = {
                //open the datePicker dialog...
                mDatePickerDialog.show()
            },
            colors = ButtonDefaults.buttonColors(backgroundColor = Scat6Color.BLUE_LIGHT)
        ) {
            // Shows the stored date once set; while it is empty the label resource is shown
            // instead.
            Text(
                text = viewModel.attestationHCPDate.value.ifEmpty { stringResource(id = R.string.ID_HCP_ATTESTATION_DATE_LABEL)},
            )
        }

    }

    @Composable
    fun AssessmentPartHealthCareProfessionalAttestationView_Preview() {
        View()
    }
}
