package nz.co.lorrovik.hitiq.view.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.AssessmentScat6.AssessmentPartId
import nz.co.lorrovik.datasource.json.AssessmentScat6.SkippedAssessmentPart
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartBalanceStanceExaminationViewModel

@Composable
fun SkipModuleToggle(viewModel: AssessmentPartBaseViewModel, assessmentPartId: AssessmentPartId, callerId: String) {
    val fred = remember{mutableStateOf("")}
    val skipModule =
        when(assessmentPartId){
            AssessmentPartId.COORD_BALANCE_SINGLE_LEG_STANCE
                     -> viewModel.skipModuleSingleLegStance
            AssessmentPartId.COORD_BALANCE_DOUBLE_LEG_STANCE
                     -> viewModel.skipModuleDoubleLegStance
            AssessmentPartId.COORD_BALANCE_TANDEM_STANCE
                     -> viewModel.skipModuleTandemStance
            AssessmentPartId.COORD_BALANCE_MBESS_ON_FOAM
                     -> viewModel.skipModuleBalanceExamOnFoam
            AssessmentPartId.COORD_BALANCE_SINGLE_LEG_STANCE_FOAM
                     -> viewModel.skipModuleSingleLegStanceOnFoam
            AssessmentPartId.COORD_BALANCE_DOUBLE_LEG_STANCE_FOAM
                     -> viewModel.skipModuleDoubleLegStanceOnFoam
            AssessmentPartId.COORD_BALANCE_TANDEM_STANCE_FOAM
                     -> viewModel.skipModuleTandemStanceOnFoam
            AssessmentPartId.COORD_BALANCE_TANDEM_GAIT
                     -> viewModel.skipModuleTandemGait
            AssessmentPartId.COORD_BALANCE_TANDEM_GAIT_DUAL_TASK
                     -> viewModel.skipModuleTandemGaitDualTask
            AssessmentPartId.COGNITIVE_REVERSE_MONTHS
                     -> viewModel.skipModuleCogMonths
            else ->  viewModel.skipModule
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        SkipModuleCheckboxRow(
            skipModule,
            onChecked = {
                doSkip(assessmentPartId, viewModel, callerId, it)
            }
        )
    }
}

private fun doSkip(
    assessmentPartId: AssessmentPartId,
    viewModel: AssessmentPartBaseViewModel,
    callerId: String,
    it: Boolean
) {
    val skipModule = SkippedAssessmentPart(assessmentPartId,
        viewModel.skipModuleReason.value as String
    )
    ServiceLocator.instance.sharedSkipModuleManager.toggleSkippedAssessmentPart(skipModule)
    viewModel.resetAssessment(callerId)
}

private fun doLogging(msg: String){
}


@Composable
fun SkipModuleCheckboxRow(skipModule: MutableState<Boolean>, onChecked: (Boolean) -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = skipModule.value,
            onCheckedChange = {
                skipModule.value = it
                onChecked(it)
            },
            modifier = Modifier.padding(end = 8.dp)
        )
        Text(
            stringResource(R.string.ID_SKIP_MODULE),
            modifier = Modifier.clickable(){
                skipModule.value = !skipModule.value
                onChecked(skipModule.value)
            },

        )
    }
}



@Preview
@Composable
fun SkipModuleTogglePreview(){
    val state = remember{mutableStateOf(false)}
    var (someBool, setSomeBool) = state
    SkipModuleToggle(
        AssessmentPartBalanceStanceExaminationViewModel(),
        AssessmentPartId.COORD_BALANCE_DOUBLE_LEG_STANCE,
        "")
}
