/*
 * Five answers, including DEFERRED and an UNSELECTED value for no choice yet.
 */
package nz.co.lorrovik.hitiq.model

enum class ConcussionDiagnosed {
    YES,
    NO,
    DEFERRED,
    UNSELECTED,
    NOT_APPLICABLE
}
