/*
 * A three-way answer with no UNSELECTED value, unlike the other answer enums.
 */
package nz.co.lorrovik.hitiq.model

enum class CognitiveScore {
    YES,
    NO,
    NOT_APPLICABLE
}
