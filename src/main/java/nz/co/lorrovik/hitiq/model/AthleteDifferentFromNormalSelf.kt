/*
 * Four answers; UNSELECTED stands apart from NO and NOT_APPLICABLE.
 */
package nz.co.lorrovik.hitiq.model

enum class AthleteDifferentFromNormalSelf {
    YES,
    NO,
    NOT_APPLICABLE,
    UNSELECTED
}
