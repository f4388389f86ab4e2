/*
 * Shows part one of the symptom evaluation as a scrolling list above a continue control, keeping
 * every answer in the symptom view model that ServiceLocator shares. Construction installs View as
 * the part's content, sets that view model as viewModel and records SYMPTOM_EVAL in the current
 * assessment through the skip manager. TimeElapsedSectionContent binds a digits-only field and a
 * unit choice straight to the view model's state.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6.AssessmentPartId
import nz.co.lorrovik.hitiq.model.TimeUnits
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.OptionItem
import nz.co.lorrovik.hitiq.view.components.SingleChoiceSelection
import nz.co.lorrovik.hitiq.view.components.UserInstructionView
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartSymptomEvalViewModel

/**
 * Symptom Eval part one view: time since injury (post-injury only) and the instructions.
 */
class AssessmentPartSymptomEvalPart1View : ComposeAssessmentPartBase() {
    private val TAG = javaClass.simpleName

    /**
     * Shared with parts two and three through the service locator.
     */
    internal val vm: AssessmentPartSymptomEvalViewModel =
        ServiceLocator.getInstance().sharedAssessmentPartSymptomEvalViewModel

    /**
     * Property initializers and init blocks run top to bottom, so vm has to stay declared above
     * this block or viewModel would be set to null.
     */
    init {
        view = { View() }
        viewModel = vm

        // assessmentPart is a getter with no backing field, so it can be read here though declared
        // below; the manager does nothing when no assessment is current.
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    private val assessmentPart: AssessmentPartId
        get() = AssessmentPartId.SYMPTOM_EVAL

    @Composable
    fun View() {
        BaseView()

        // Read on every composition: the assessment, and with it its type, is set on attach.
        val isBaseline = rememberUpdatedState(vm.isBaseline())

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list only the height left after the continue control, which
            // keeps that control on screen below the scrolling content.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp)
            ) {
                symptomEvalPart1Content(this, isBaseline)
            }

            // This caller id is the one inputIsValid matches to require the time since injury on
            // post-injury assessments.
            ContinueToNextView(1, viewModel, "ID_SYMPTOM_EVAL_PART_ONE")
        }
    }

    // The rating scale used on the next page, the same for baseline and post-injury assessments.
    @Composable
    fun SharedSection() {
        UserInstructionView(text = stringResource(R.string.ID_SYMPTOMS_RATING_SCALE))
    }

    /**
     * The passed assessment isn't read; the view model writes into the one it holds and stops when
     * that has no SCAT6 section.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }
}

// Time since injury: a whole number and its unit.
@Composable
internal fun TimeElapsedSectionContent(view: AssessmentPartSymptomEvalPart1View) {
    val vm = view.vm
    val options = listOf(
        OptionItem(stringResource(R.string.ID_SYMPTOMS_TIME_UNIT_MINS), TimeUnits.MINS),
        OptionItem(stringResource(R.string.ID_SYMPTOMS_TIME_UNIT_HOURS), TimeUnits.HOURS),
        OptionItem(stringResource(R.string.ID_SYMPTOMS_TIME_UNIT_DAYS), TimeUnits.DAYS),
    )

    // Only digits are kept, so typing "12a" stores "12" and pasting "1.5" stores "15"; the field
    // is disabled while the module is skipped.
    OutlinedTextField(
        value = vm.timeElapsedSinceInjury.value,
        modifier = Modifier.fillMaxWidth(),
        onValueChange = { vm.timeElapsedSinceInjury.value = it.filter { c -> c.isDigit() } },
        label = { Text(stringResource(R.string.ID_COMMON_TEXT_INPUT_HINT)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        enabled = !vm.skipModule.value
    )

    // No option carries TimeUnits.UNSELECTED, the starting value, and inputIsValid rejects part
    // one of a post-injury assessment until a unit is picked.
    SingleChoiceSelection(
        options = options,
        selectedOptionState = vm.timeElapsedSinceInjuryUnit,
        onOptionSelected = { vm.timeElapsedSinceInjuryUnit.value = it }
    )
}
