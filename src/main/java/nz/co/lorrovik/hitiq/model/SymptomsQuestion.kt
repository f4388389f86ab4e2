/*
 * Pairs a symptom id and a question resource with a mutable severity.
 */
package nz.co.lorrovik.hitiq.model

data class SymptomsQuestion(
    val sympId: String,
    val sympQuestionResId: Int,
    var sympSeverity: Int
)
