/*
 * Shows the second dual-task tandem gait instruction as one scrollable paragraph built from
 * several localized strings, followed by a continue control. Like the first instruction view, it
 * obtains the tandem gait view model from ServiceLocator. Its init block registers the composable
 * and that model with ComposeAssessmentPartBase. Unlike the first view, it offers no skip toggle.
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
import nz.co.lorrovik.hitiq.helpers.formatOneVariable
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartTandemGaitViewModel

class AssessmentPartTandemGaitDualTaskInstruction2View: ComposeAssessmentPartBase() {
	private val TAG = AssessmentPartTandemGaitDualTaskInstruction2View::class.java.simpleName
	/**
	 * Declared before init so it is already set when init copies it into viewModel; Kotlin
	 * initializes in textual order.
	 */
	private val vm = ServiceLocator.instance.getSharedAssessmentPartTandemGaitViewModel()

	init {
		view = {
			View()
		}
		viewModel = vm
	}

	@Composable
	fun View() {
		// Drawn before the Column, in the same order as in the first instruction view.
		BaseView()

		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(horizontal = 0.dp, vertical = 0.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {

			// weight(1f) leaves room below for ContinueToNextView, and the list scrolls when the
			// composed paragraph is taller than the remaining space.
			LazyColumn(
				modifier = Modifier
					.fillMaxSize()
					.weight(1f)
					.padding(start = 12.dp, end = 12.dp)
			) {

				item {

					Spacer(Modifier.height(8.dp))
					// The string read from tandemGaitLearningTrialsDualTaskInstructionPart1 serves
					// as the template; its single placeholder is filled with the concatenation of
					// the texts of the four other keys in the order shown.
					Text(vm.strings.getString(vm.strings.tandemGaitLearningTrialsDualTaskInstructionPart1)
						.formatOneVariable(vm.strings.getString(vm.strings.tandemGaitLearningTrialsTotalInitial) + vm.strings.getString(vm.strings.tandemGaitLearningTrialsDualTaskInstructionPart2) + vm.strings.getString(vm.strings.tandemGaitLearningTrialsTotalRepeat) + vm.strings.getString(vm.strings.tandemGaitLearningTrialsDualTaskInstructionPart3),))
				}
			}

			// Passes the fixed value 1 and no identifier string, unlike the first instruction
			// view, which passes the result of checkIfNeedToSkipDelayRecall and an identifier.
			ContinueToNextView(1, viewModel)
		}
	}

	/**
	 * Ignores the assessment argument and only asks the view model to populate itself.
	 */
	override fun populateAssessmentData(assessment: Assessment) {

		viewModel.populateAssessment()
	}
}
