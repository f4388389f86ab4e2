package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.view.components.ContinueToNextArrowView
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SpeechBubbleInstructionsView
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator

@Composable
fun AssessmentPartTandemGaitDualTaskInstruction1() {
    // Local helper shadows nothing and is never called here; it only names which SCAT6 part this
    // screen belongs to.
    fun getAssessmentPart() = AssessmentScat6.AssessmentPartId.COORD_BALANCE_TANDEM_GAIT_DUAL_TASK

    // Both instruction screens use the same shared view model from the service locator, so
    // continuing from either advances one tandem gait flow rather than separate state.
    val sharedAssessmentPartTandemGaitViewModel = ServiceLocator.instance.sharedAssessmentPartTandemGaitViewModel

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Picture
        Section {
            // No alt text is passed, so the picture carries no accessibility description.
            SimpleImageView(
                assetPath = "scat6Images/balance_walking_arrow_image.png",
                altText = null
            )
        }
        // Video
        Section {
            SimpleVideoView(
                assetPath = "scat6Videos/dual_task_tandem_walking.mp4"
            )
        }
        // Practice instructions
        Section(
            title = stringResource(R.string.ID_BALANCE_TANDEM_GAIT_PRACTICE),
            subtitle = stringResource(R.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_INSTRUCTION_3),
        ) {
            // The subtitle uses instruction 3 while the bubble shows instruction 2, so the string
            // order on screen differs from the resource numbering.
            SpeechBubbleInstructionsView(stringResource(R.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_INSTRUCTION_2))
            ContinueToNextArrowView(sharedAssessmentPartTandemGaitViewModel)
        }
    }
}

@Composable
fun AssessmentPartTandemGaitDualTaskInstruction2() {
    val sharedAssessmentPartTandemGaitViewModel = ServiceLocator.instance.sharedAssessmentPartTandemGaitViewModel
    Section(

        title = stringResource(R.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_HEADER)
    ) {
        // Instruction 2
        SpeechBubbleInstructionsView(stringResource(R.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_INSTRUCTION_4))
        ContinueToNextArrowView(sharedAssessmentPartTandemGaitViewModel)

    }
}

/**
 * The background colour is opaque white in ARGB, with the alpha byte last in the literal.
 */
@Preview(showBackground = true, backgroundColor = 0xffffffFF)
@Composable
fun AssessmentPartTandemGaitDualTaskInstruction2_Preview() {
    AssessmentPartTandemGaitDualTaskInstruction2()
}

@Preview(showBackground = true, backgroundColor = 0xffffffFF)
@Composable
fun AssessmentPartTandemGaitDualTaskInstruction1_Preview() {
    AssessmentPartTandemGaitDualTaskInstruction1()
}
