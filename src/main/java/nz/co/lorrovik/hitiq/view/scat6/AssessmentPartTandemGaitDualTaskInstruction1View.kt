/*
 * Shows a scrollable page of dual-task tandem gait instruction texts, with a module skip toggle
 * and a continue control below it. The init block hands this class's composable and its tandem
 * gait view model to ComposeAssessmentPartBase. All text is read through vm.strings. The toggle
 * and the continue control receive the same view model and the same identifier string.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartTandemGaitViewModel

class AssessmentPartTandemGaitDualTaskInstruction1View : ComposeAssessmentPartBase() {

	private val TAG = AssessmentPartTandemGaitDualTaskInstruction1View::class.java.simpleName
	/**
	 * Must stay declared above the init block, because Kotlin runs property initializers and init
	 * blocks in textual order and init reads vm.
	 */
	private val vm = ServiceLocator.instance.getSharedAssessmentPartTandemGaitViewModel()

	/**
	 * Names the module that SkipModuleToggle acts on; View passes it there and nowhere else.
	 */
	private val assessmentPart = AssessmentScat6.AssessmentPartId.COORD_BALANCE_TANDEM_GAIT_DUAL_TASK

	init {
		view = {
			View()
		}
		viewModel = vm
	}

	@Composable
	fun View() {
		// BaseView is composed first, ahead of the Column that holds this page's own content.
		BaseView()

		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(horizontal = 0.dp, vertical = 0.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {

			// weight(1f) gives the list only the height left after the toggle and continue control
			// are measured, so those stay on screen while long instructions scroll.
			LazyColumn(
				modifier = Modifier
					.fillMaxSize()
					.weight(1f)
					.padding(start = 12.dp, end = 12.dp)
			) {

				// One item holds all six texts, so they scroll as a single block: Part1 after 8
				// dp, Part4 and Part5a each after 16 dp, then Part5b to Part5d spaced 8 dp apart.
				item {

					Spacer(Modifier.height(8.dp))
					Text(vm.strings.getString(vm.strings.tandemGaitLearningTrialsDualTaskInstructionPart1))

					Spacer(Modifier.height(16.dp))
					Text(vm.strings.getString(vm.strings.tandemGaitLearningTrialsDualTaskInstructionPart4))

					Spacer(Modifier.height(16.dp))
					Text(vm.strings.getString(vm.strings.tandemGaitLearningTrialsDualTaskInstructionPart5a))
					Spacer(Modifier.height(8.dp))
					Text(vm.strings.getString(vm.strings.tandemGaitLearningTrialsDualTaskInstructionPart5b))
					Spacer(Modifier.height(8.dp))
					Text(vm.strings.getString(vm.strings.tandemGaitLearningTrialsDualTaskInstructionPart5c))
					Spacer(Modifier.height(8.dp))
					Text(vm.strings.getString(vm.strings.tandemGaitLearningTrialsDualTaskInstructionPart5d))
				}
			}

			// Receives the same identifier string literal that ContinueToNextView gets below.
			SkipModuleToggle(viewModel, assessmentPart, "ID_TANDEM_GAIT_NO_VALIDATION")

			// The first argument is whatever checkIfNeedToSkipDelayRecall returns at composition
			// time, whereas the second instruction view passes the fixed value 1.
			ContinueToNextView(
				vm.checkIfNeedToSkipDelayRecall(),
				viewModel,
				"ID_TANDEM_GAIT_NO_VALIDATION",
			)
		}
	}

	/**
	 * The passed assessment is not read; filling is left entirely to the view model's
	 * populateAssessment.
	 */
	override fun populateAssessmentData(assessment: Assessment) {
		viewModel.populateAssessment()
	}
}
