/*
 * Units for a time amount, with UNSELECTED used when none has been chosen.
 */
package nz.co.lorrovik.hitiq.model

enum class TimeUnits {
    MINS, HOURS, DAYS, UNSELECTED
}
