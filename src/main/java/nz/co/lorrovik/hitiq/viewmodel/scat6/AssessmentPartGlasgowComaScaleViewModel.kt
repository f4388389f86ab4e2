/*
 * Collects the three Glasgow Coma Scale answers (eye, verbal and motor), each an enum entry
 * carrying its point score and a string resource for its label. The selection handlers store
 * answers in private LiveData, and observers set up in init recompute gcsScore from them.
 * inputIsValid accepts the input only when all three are chosen or the module is skipped. It then
 * has populateAssessment write the three scores, but not the total, into the shared assessment's
 * SCAT6 record. resetAssessment clears everything, but only when the module is skipped.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

class AssessmentPartGlasgowComaScaleViewModel : AssessmentPartBaseViewModel() {

    /**
     * Common shape of the three response enums, so that one handler parameter type and one UI list
     * can serve all three scales.
     */
    interface GlasgowComaScaleResponse {
        val score: Int

        val localizedDescription: String
            /**
             * The getter is composable because it resolves the label with stringResource, so it
             * can only be read during composition.
             */
            @Composable get
    }

    /**
     * Eye scores run from 1 to 4; with verbal running from 1 to 5 and motor from 1 to 6, a
     * complete total ranges from 3 to 15.
     */
    enum class EyeResponse(override var score: Int, private val descriptionId: Int) : GlasgowComaScaleResponse {
        NO_RESPONSE(
            1,
            R.string.ID_GLASGOW_COMA_SCALE_EYE_ITEM_NO_RESPONSE
        ),
        TO_PAIN(
            2,
            R.string.ID_GLASGOW_COMA_SCALE_EYE_ITEM_TO_PAIN
        ),
        TO_SPEECH(
            3,
            R.string.ID_GLASGOW_COMA_SCALE_EYE_ITEM_TO_SPEECH
        ),
        SPONTANEOUSLY(
            4,
            R.string.ID_GLASGOW_COMA_SCALE_EYE_ITEM_SPONTANEOUSLY
        );

        override val localizedDescription: String
            @Composable
            get() {
                return stringResource(id = descriptionId)
            }
    }

    enum class VerbalResponse(override var score: Int, private val descriptionId: Int) : GlasgowComaScaleResponse {
        NO_RESPONSE(
            1,
            R.string.ID_GLASGOW_COMA_SCALE_VERBAL_ITEM_NO_RESPONSE
        ),
        INCOMPREHENSIBLE_SOUNDS(
            2,
            R.string.ID_GLASGOW_COMA_SCALE_VERBAL_ITEM_INCOMPREHENSIBLE_SOUNDS
        ),
        INAPPROPRIATE_WORDS(
            3,
            R.string.ID_GLASGOW_COMA_SCALE_VERBAL_ITEM_INAPPROPRIATE_WORDS
        ),
        CONFUSED(
            4,
            R.string.ID_GLASGOW_COMA_SCALE_VERBAL_ITEM_CONFUSED
        ),
        ORIENTED_TO_TIME_PLACE_AND_PERSON(
            5,
            R.string.ID_GLASGOW_COMA_SCALE_VERBAL_ITEM_ORIENTED
        );

        override val localizedDescription: String
            @Composable
            get() {
                return stringResource(id = descriptionId)
            }
    }

    enum class MotorResponse(override var score: Int, private val descriptionId: Int) : GlasgowComaScaleResponse {
        NO_RESPONSE(
            1,
            R.string.ID_GLASGOW_COMA_SCALE_MOTOR_ITEM_NO_RESPONSE
        ),
        ABNORMAL_EXTENSION_DECEREBRATE(
            2,
            R.string.ID_GLASGOW_COMA_SCALE_MOTOR_ITEM_ABNORMAL_EXTENSION
        ),
        ABNORMAL_FLEXION_DECORTICATE(
            3,
            R.string.ID_GLASGOW_COMA_SCALE_MOTOR_ITEM_ABNORMAL_FLEXION
        ),
        FLEXION_WITHDRAWAL_FROM_PAIN(
            4,
            R.string.ID_GLASGOW_COMA_SCALE_MOTOR_ITEM_FLEXION_PAIN_WITHDRAWAL
        ),
        MOVES_TO_LOCALISED_PAIN(
            5,
            R.string.ID_GLASGOW_COMA_SCALE_MOTOR_ITEM_MOVES_TO_LOCALISED_PAIN
        ),
        OBEYS_COMMANDS(
            6,
            R.string.ID_GLASGOW_COMA_SCALE_MOTOR_ITEM_OBEYS_COMMANDS
        );

        override val localizedDescription: String
            @Composable
            get() {
                return stringResource(id = descriptionId)
            }
    }
    private val _eyeResponse = MutableLiveData<EyeResponse>()

    val eyeResponse: LiveData<EyeResponse> get() = _eyeResponse

    private val _verbalResponse = MutableLiveData<VerbalResponse>()
    val verbalResponse: LiveData<VerbalResponse> get() = _verbalResponse

    private val _motorResponse = MutableLiveData<MotorResponse>()
    val motorResponse: LiveData<MotorResponse> get() = _motorResponse

    private val _gcsScore = MutableLiveData<Int>()
    val gcsScore: LiveData<Int> get() = _gcsScore

    /**
     * An unchosen response counts as 0, so a partial total shows while answering. For example, eye
     * TO_SPEECH 3, verbal CONFUSED 4 and motor OBEYS_COMMANDS 6 give 13, and eye SPONTANEOUSLY
     * alone gives 4.
     */
    private fun updateGcsScore() {
        _gcsScore.value = (_eyeResponse.value?.score ?: 0) +
                (_verbalResponse.value?.score ?: 0) +
                (_motorResponse.value?.score ?: 0)
    }

    fun onEyeResponseSelected(response: GlasgowComaScaleResponse) {
        // Takes the shared interface type so that a generic UI handler can call it; an entry from
        // another scale is ignored without error.
        if (response is EyeResponse) {
            _eyeResponse.value = response
        }
    }

    fun onVerbalResponseSelected(response: GlasgowComaScaleResponse) {
        if (response is VerbalResponse) {
            _verbalResponse.value = response
        }
    }

    fun onMotorResponseSelected(response: GlasgowComaScaleResponse) {
        if (response is MotorResponse) {
            _motorResponse.value = response
        }
    }

    override fun resetAssessment(callerId: String) {
        // Setting each response to null also fires the init observers, which recompute the total;
        // once all three are null it stays 0.
        if (skipModule.value) {
            _gcsScore.value = 0
            _eyeResponse.value = null
            _verbalResponse.value = null
            _motorResponse.value = null
        }
    }

    override fun getSummaryValues(callerId: String?): List<SummaryValue>? {
        return null
    }

    override fun inputIsValid(callerId: String?): Boolean {
        // A missing answer is valid only when the module is skipped, and in that case nothing is
        // written to the assessment.
        if (_eyeResponse.value == null || _verbalResponse.value == null || _motorResponse.value == null) {
            return skipModule.value
        }

        // Reached whenever all three are chosen, even if the module is skipped.
        populateAssessment()
        return true
    }

    override fun populateAssessment() {
        // Each score is stored as an integer, or null if that response is unset.
        getAssessment()?.assessmentScat6?.gcsEyeResponse = eyeResponse.value?.score
        getAssessment()?.assessmentScat6?.gcsVerbalResponse = verbalResponse.value?.score
        getAssessment()?.assessmentScat6?.gcsMotorResponse = motorResponse.value?.score
    }

    /**
     * observeForever needs no lifecycle owner, so the total updates even while no screen is
     * observing; every setValue from the handlers or from resetAssessment triggers a recompute.
     */
    init {
        // Recalculate the total score whenever any of the three responses changes.
        listOf(_eyeResponse, _verbalResponse, _motorResponse).forEach { data ->
            data.observeForever {
                updateGcsScore()
            }
        }
    }
}
