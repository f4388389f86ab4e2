/*
 * Adds one item to a lazy list for part 1 of the symptom evaluation. The item holds a time-elapsed
 * section, an instructions section and a shared section. The time-elapsed section shows only when
 * the assessment is not a baseline and the module is not skipped. It reads both flags from State
 * values, so it appears or disappears on recomposition when either flag changes. The instructions
 * text comes from the view model's resource id.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableStateFlow

import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.view.components.OptionItem
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SingleChoiceSelection
import nz.co.lorrovik.hitiq.view.components.SpeechBubbleInstructionsView

// Content of the LazyColumn shown by AssessmentPartSymptomEvalPart1View.View.
internal fun AssessmentPartSymptomEvalPart1View.symptomEvalPart1Content(
    lazyListScope: LazyListScope,
    isBaseline: State<Boolean>,
) {
    lazyListScope.item {

        // Both flags must allow it: when isBaseline is true the section stays hidden whatever
        // skipModule says, and a skipped module hides it even after an injury.
        val displayCondition = !isBaseline.value &&
                    !viewModel.skipModule.value
        if (displayCondition) Section(
            stringResource(id = R.string.ID_SYMPTOMS_TIME_ELAPSED)
        ) {
            // The labelled this passes the AssessmentPartSymptomEvalPart1View receiver rather than
            // any receiver the Section content lambda has.
            TimeElapsedSectionContent(this@symptomEvalPart1Content)
        }

        // The condition is the constant false, so this section and its baseline/injury choice
        // never show; the selection's callback is empty, so even if shown it would not change the
        // mode.
        if (false) Section(
            stringResource(id = R.string.ID_COMMON_INSTRUCTIONS)
        ) {
            Text(
                text = stringResource(id = R.string.ID_SYMPTOMS_PREAMBLE),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                fontSize = 14.sp,
                textAlign = TextAlign.Start
            )

            val options = listOf(
                OptionItem(
                    stringResource(id = R.string.ID_SYMPTOMS_BASELINE),
                    true
                ),
                OptionItem(
                    stringResource(id = R.string.ID_SYMPTOMS_INJURY),
                    false
                ),
            )

            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                SingleChoiceSelection(
                    options = options,
                    selectedOptionState = MutableStateFlow(vm.isBaseline()),
                    onOptionSelected = {}
                )
            }
        }

        Section(stringResource(id = R.string.ID_COMMON_INSTRUCTIONS)) {
            // The view model chooses which instruction string resource appears here, so the text
            // can vary while the layout stays the same.
            SpeechBubbleInstructionsView(
                instructionsText = stringResource(
                    vm.instructionTextResId
                )
            )
        }
        // This Section gets no title argument, unlike the two sections above.
        Section {
            SharedSection()
        }
    }
}
