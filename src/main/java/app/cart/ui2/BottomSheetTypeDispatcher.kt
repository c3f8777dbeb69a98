/*
 * Wraps a bottom-sheet callback as an object that passes each state through unchanged.
 */
package app.cart.ui2

class BottomSheetTypeDispatcher(
    private val onBottomSheetType: (BottomSheetState) -> Unit
) : (BottomSheetState) -> Unit {

    override fun invoke(bottomSheetType: BottomSheetState) {
        onBottomSheetType(bottomSheetType)
    }
}
