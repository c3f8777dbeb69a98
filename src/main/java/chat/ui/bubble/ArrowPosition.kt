/*
 * Names the sides and corners where a tooltip bubble's arrow can sit.
 */
package chat.ui.bubble

enum class ArrowPosition {
    LEFT,
    BOTTOM_CENTER,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    RIGHT,
    TOP_RIGHT,
    TOP_CENTER,
    TOP_LEFT,
}
