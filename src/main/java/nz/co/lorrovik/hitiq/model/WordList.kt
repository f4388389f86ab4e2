/*
 * Chooses word list A, B or C, or UNSELECTED when none is picked.
 */
package nz.co.lorrovik.hitiq.model

enum class WordList {
    LIST_A, LIST_B, LIST_C, UNSELECTED
}
