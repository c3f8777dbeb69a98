/*
 * A single visibility flag for a bottom sheet, hidden by default.
 */
package app.search

data class BottomSheetState(
    val shouldShow: Boolean = false
)
