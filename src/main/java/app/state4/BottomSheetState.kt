/*
 * Bottom sheet visibility; only the shown state carries the image URL to display.
 */
package app.state4

sealed class BottomSheetState {
    object Hidden : BottomSheetState()
    class Shown(val bottomSheetImageUrl: String) : BottomSheetState()
}
