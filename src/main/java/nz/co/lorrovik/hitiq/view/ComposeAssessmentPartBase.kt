/*
 * Hosts an assessment part's Compose UI inside a fragment and links the host activity, which must
 * implement AssessmentPartActions, to a shared view model. onAttach stores the activity callback
 * and gives the assessment to the view model, so subclasses must assign viewModel before the
 * fragment attaches. onCreateView shows whatever composable a subclass stores in view. BaseView
 * watches the view model's navigation flags and calls continueClicked, which checks the input and
 * asks the activity to move ahead.
 */
package nz.co.lorrovik.hitiq.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.assessment.part.AssessmentPart
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.AssessmentPartActions
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel
import kotlin.ReplaceWith

abstract class ComposeAssessmentPartBase : AssessmentPart() {
    private val TAG = this.javaClass.simpleName
    private var assessmentPartActions: AssessmentPartActions? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is AssessmentPartActions) {
            throw RuntimeException("$context must implement AssessmentPartActions")
        } else {
            assessmentPartActions = context
            // viewModel is lateinit, so reaching this line before a subclass assigns it throws
            // UninitializedPropertyAccessException.
            viewModel.assessment = assessment
            // The assessment must already be set, since the !! throws on null; a missing SCAT6
            // block is replaced by an empty one.
            if (assessment!!.assessmentScat6 == null) {
                assessment!!.assessmentScat6 = AssessmentScat6()
            }
        }
    }

    lateinit var viewModel: AssessmentPartBaseViewModel

    /**
     * Reads the inherited baselineAssessment rather than the parameter, and does nothing while it
     * is null.
     */
    override fun setBaselineData(assessment: Assessment?) {
        if (baselineAssessment != null) {
            viewModel.baselineAssessment = baselineAssessment
            viewModel.updateSummaryValues()
        }
    }
    override fun onDetach() {
        super.onDetach()
        assessmentPartActions= null
    }
    /**
     * A subclass must assign this before the content first composes, or reading it throws.
     */
    lateinit var view:@Composable ()->Unit
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            view()
        }

        return composeView
    }

    @Composable
    fun BaseView() {
        val goToNextState by viewModel.goToNextState.observeAsState()
        val skipToNextState by viewModel.skipToNextState.observeAsState()



        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            // Moves on to the next part whenever the view model signals it
            LaunchedEffect(goToNextState) {
                // Compared with true because observeAsState gives null until the LiveData emits a
                // value.
                if (goToNextState==true) {
                    // When skipToNextState is null nothing navigates, but the flag is still reset.
                    skipToNextState?.let { continueClicked(it) }
                    viewModel.resetGotoNext()

                }
            }

        }
    }

    override fun continueClicked(numberToJump: Int) {
        // Completion is set before navigating, so it is recorded even when the detached fragment
        // has no callback and goToNext is skipped.
        isComplete = viewModel.inputIsValid(null)
        assessmentPartActions?.goToNext(numberToJump)
    }

    override fun updateCompletionBar() {
        if (isComplete) {
            // Only complete parts are logged.
            fieldLogging(TAG)
        }
    }
    @Deprecated(message="This isn't used by the compose part of the app - it is here to fulfill the AssessmentPart contract.",
        replaceWith = ReplaceWith("AssessmentPartBaseViewModel.getSummaryValues()") )
    override fun getSummaryValue(): SummaryValue? {
        return null
    }
}
