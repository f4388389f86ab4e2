/*
 * Holds five answer states as Compose state, counts the ON answers into an observable score, and
 * copies each answer into the shared assessment record. The UI changes the checkmark states
 * directly, so updateMaddocksScore has to be called after changes for maddocksScore to follow;
 * nothing else in this class recomputes it. inputIsValid controls progress: it writes the answers
 * through populateAssessment only once every question is answered. A skipped module passes without
 * writing anything.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import android.util.Log

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.BooleanCheckmark
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.model.TriState
import nz.co.lorrovik.hitiq.model.toIntOrNull
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

class AssessmentPartMaddocksViewModel : AssessmentPartBaseViewModel() {
    private val TAG = javaClass.simpleName
    private class QuestionIds {
        val MADDOCKS_VENUE_TODAY = "MADDOCKS_VENUE_TODAY"
        val MADDOCKS_WHICH_HALF = "MADDOCKS_WHICH_HALF"
        val MADDOCKS_LAST_SCORE = "MADDOCKS_LAST_SCORE"
        val MADDOCKS_LAST_WEEK_TEAM = "MADDOCKS_LAST_WEEK_TEAM"
        val MADDOCKS_LAST_GAME_WIN = "MADDOCKS_LAST_GAME_WIN"
    }
    private val questionIds = QuestionIds()

    /**
     * Each entry's id must match one of the when branches in populateAssessment; otherwise its
     * answer is logged as unhandled and not stored.
     */
    val maddocksQuestionsCheckmarks = mutableStateListOf<BooleanCheckmark>()
    init {
        maddocksQuestionsCheckmarks.addAll(
            listOf(
                BooleanCheckmark(questionIds.MADDOCKS_VENUE_TODAY, R.string.ID_MADDOCKS_VENUE_TODAY, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.MADDOCKS_WHICH_HALF, R.string.ID_MADDOCKS_WHICH_HALF, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.MADDOCKS_LAST_SCORE, R.string.ID_MADDOCKS_LAST_SCORE, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.MADDOCKS_LAST_WEEK_TEAM, R.string.ID_MADDOCKS_LAST_WEEK_TEAM, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.MADDOCKS_LAST_GAME_WIN, R.string.ID_MADDOCKS_LAST_GAME_WIN, mutableStateOf(TriState.UNSELECTED))
            )
        )
    }

    private val _maddocksScore = MutableLiveData<Int>()
    val maddocksScore: LiveData<Int> = _maddocksScore
    /**
     * The score is the count of ON states, so it ranges from 0 to 5. For example, ON on the first
     * three and any other state on the last two gives 3, and UNSELECTED entries add nothing.
     */
    fun updateMaddocksScore() {
        _maddocksScore.value = maddocksQuestionsCheckmarks.count { it.state.value == TriState.ON }
    }

    // Answers are only cleared when the module is being skipped
    override fun resetAssessment(callerId: String) {
        // The cast needs skipModule to hold a non-null Boolean, and callerId is not used.
        if (skipModule.value as Boolean) {
            maddocksQuestionsCheckmarks.forEach { it.state.value = TriState.UNSELECTED }
        }
    }

    override fun getSummaryValues(callerId: String): List<SummaryValue>? {
        return null
    }

    override fun inputIsValid(callerId: String?): Boolean {
        // A skipped module passes at once and, unlike the answered path, leaves the assessment
        // fields untouched.
        if (skipModule.value as Boolean) return true

        maddocksQuestionsCheckmarks.forEach {
            if (it.state.value == TriState.UNSELECTED) return false
        }
        // This is reached only when all five are answered, so no UNSELECTED state is written into
        // the assessment here.
        populateAssessment()
        return true
    }

    override fun populateAssessment() {
        maddocksQuestionsCheckmarks.forEach {
            when (it.id) {
                questionIds.MADDOCKS_VENUE_TODAY -> {
                    // If assessment or its assessmentScat6 is null, the safe calls skip the write
                    // silently.
                    assessment?.assessmentScat6?.maddocksVenue = it.state.value.toIntOrNull()
                } questionIds.MADDOCKS_WHICH_HALF -> {
            assessment?.assessmentScat6?.maddocksHalf = it.state.value.toIntOrNull()
                } questionIds.MADDOCKS_LAST_SCORE -> {
            assessment?.assessmentScat6?.maddocksLastScored = it.state.value.toIntOrNull()
                } questionIds.MADDOCKS_LAST_WEEK_TEAM -> {
            assessment?.assessmentScat6?.maddocksLastTeamPlayed = it.state.value.toIntOrNull()
                } questionIds.MADDOCKS_LAST_GAME_WIN -> {
            assessment?.assessmentScat6?.maddocksLastGameWon = it.state.value.toIntOrNull()
            } else -> {
                    Log.e(TAG, "populateAssessment: unhandled BooleanCheckmark")
                }
            }

        }
    }
}
