/*
 * The eight places Tooltip can draw its arrow: three along the top, one on each side and three
 * along the bottom.
 */
package app.tooltip

enum class ArrowPosition {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    LEFT,
    RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT
}
