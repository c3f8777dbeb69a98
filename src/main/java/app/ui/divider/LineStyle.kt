/*
 * Selects whether drawDividerLine paints a solid bar or dashed segments.
 */
package app.ui.divider

enum class LineStyle { SOLID, DASH }
