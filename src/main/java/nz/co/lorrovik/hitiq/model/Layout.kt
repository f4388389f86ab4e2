/*
 * Names the two orientations a layout can take: horizontal or vertical.
 */
package nz.co.lorrovik.hitiq.model

enum class Layout {
    HORIZONTAL, VERTICAL
}
