/*
 * Lists the kinds of free-text notes, one constant per note or symptom field.
 */
package nz.co.lorrovik.hitiq.view.components

enum class EditTextType {
    COGNITIVE_SCORE_NOTES,
    ATHLETE_BACKGROUND_CLINICAL_NOTES,
    ATHLETE_BACKGROUND_MEDICATION_NOTES,
    OCULAR_EYE_MOVEMENTS,
    SYMPTOM_EVAL_FEELING_100,
    SYMPTOM_EVAL_NOT_FEELING_100,
}
