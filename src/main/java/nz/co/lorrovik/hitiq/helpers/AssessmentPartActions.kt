/*
 * One-method callback that a caller implements to advance by numberToJump.
 */
package nz.co.lorrovik.hitiq.helpers

interface AssessmentPartActions {
    fun goToNext(numberToJump: Int)
}
