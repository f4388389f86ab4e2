/*
 * Result of a neurological exam: normal, abnormal, or not yet chosen.
 */
package nz.co.lorrovik.hitiq.model

enum class NeuroLogicalExam {
    NORMAL, ABNORMAL, UNSELECTED
}
