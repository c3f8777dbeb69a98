/*
 * Chooses the dark or light palette and the matching arrow drawables for Tooltip.
 */
package app.tooltip

enum class TooltipColor {
    DARK,
    LIGHT
}
