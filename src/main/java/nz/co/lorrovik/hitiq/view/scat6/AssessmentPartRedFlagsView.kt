/*
 * Shows the red flags part of the SCAT6 assessment as a scrollable, fixed list of warning bullet
 * points, with a footer that moves ahead by one part. The class plugs into
 * ComposeAssessmentPartBase by setting the base's view lambda and view model in its initializer.
 * On construction it also registers the RED_FLAGS part id with the shared skip module manager from
 * the service locator. The screen takes no input. populateAssessmentData ignores the assessment it
 * is given and only asks the view model to populate itself. A tablet-sized Compose preview renders
 * the same View used at runtime.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.BulletPointView
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartRedFlagsViewModel

/**
 * Building an instance has side effects: it creates a new view model and adds RED_FLAGS to the
 * shared skip module manager, so each construction registers the part again.
 */
class AssessmentPartRedFlagsView :
    ComposeAssessmentPartBase() {

    /**
     * Declared above the init block, so it is already set when init copies it into the base
     * class's viewModel.
     */
    private val vm = AssessmentPartRedFlagsViewModel()
    private val TAG = javaClass.simpleName

    /**
     * assessmentPart is declared further down but is a getter with no backing field, so reading it
     * here already gives RED_FLAGS rather than null.
     */
    init {
        // The base class calls this lambda to draw the screen. The lambda defers the call, so View
        // runs only at composition, after construction finishes.
        view = { View() }
        viewModel = vm

        // Register this part with the skip module manager.
        ServiceLocator.getInstance().getSharedSkipModuleManager().addAssessmentPart(assessmentPart)
    }

    /**
     * AssessmentPartId is the identifier for this AssessmentPart
     */
    private val assessmentPart: AssessmentScat6.AssessmentPartId
        get() = AssessmentScat6.AssessmentPartId.RED_FLAGS

    // -------------------------------------------------------------------------------------------
    // UI View
    // -------------------------------------------------------------------------------------------
    @Composable
    fun View() {

        // Base view
        BaseView()

        // Main View
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 0.dp, horizontal = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Body
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(weight = 1f)
                    .padding(start = 12.dp, end = 12.dp)
            ) {

                // All bullets sit in one lazy item, so the eleven flags scroll as a single block
                // instead of being composed item by item.
                item {

                    // The flags appear in this fixed order, each text taken from a string
                    // resource. Adding a flag means adding a resource and another BulletPointView
                    // here.
                    Section(
                        content = {

                            BulletPointView(
                                text = stringResource(id = R.string.ID_RED_FLAGS_NECK_PAIN)
                            )

                            BulletPointView(
                                text = stringResource(id = R.string.ID_RED_FLAGS_SEIZURE)
                            )

                            BulletPointView(
                                text = stringResource(id = R.string.ID_RED_FLAGS_DOUBLE_VISION)
                            )

                            BulletPointView(
                                text = stringResource(id = R.string.ID_RED_FLAGS_LOSS_OF_CONSCIOUSNESS)
                            )

                            BulletPointView(
                                text = stringResource(id = R.string.ID_RED_FLAGS_WEAKNESS_TINGLING)
                            )

                            BulletPointView(
                                text = stringResource(id = R.string.ID_RED_FLAGS_DETERIORATING_STATE)
                            )

                            BulletPointView(
                                text = stringResource(id = R.string.ID_RED_FLAGS_VOMITING)
                            )

                            BulletPointView(
                                text = stringResource(id = R.string.ID_RED_FLAGS_SEVERE_HEADACHE)
                            )

                            BulletPointView(
                                text = stringResource(id = R.string.ID_RED_FLAGS_AGGITATION)
                            )

                            BulletPointView(
                                text = stringResource(id = R.string.ID_RED_FLAGS_GCS_LESS_THAN_15)
                            )

                            BulletPointView(
                                text = stringResource(id = R.string.ID_RED_FLAGS_VISIBLE_DEFORMITY)
                            )

                            Spacer(modifier = Modifier.weight(1f))
                        }
                    )
                }
            }

            // Footer
            ContinueToNextView(
                numberToJump = 1,
                viewModel = viewModel
            )

        }

    }

    // -------------------------------------------------------------------------------------------
    // MVVM Interface Implementation
    // -------------------------------------------------------------------------------------------
    override fun populateAssessmentData(assessment: Assessment?) {

        // The assessment argument is never read. The call goes to the base class's viewModel,
        // which init set to vm, so this part fills itself from the view model alone.
        viewModel.populateAssessment()
    }

    // -------------------------------------------------------------------------------------------
    // Preview
    // -------------------------------------------------------------------------------------------
    @Preview(showBackground = true, showSystemUi = true, device = Devices.TABLET, widthDp = 720)
    @Composable
    fun AssessmentPartRedFlagsView_Preview() {

        // The preview goes through the same View, including BaseView and the footer, so it shows
        // the full runtime layout at a 720dp width.
        View()
    }

}
