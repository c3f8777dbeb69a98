/*
 * Relays each selected bottom sheet state, unchanged and synchronously, to the callback given at
 * construction.
 */
package app.cart.ui2

class BottomSheetTypeRelay(
    private val onBottomSheetSelected: (BottomSheetState) -> Unit
) : (BottomSheetState) -> Unit {

    override fun invoke(bottomSheetType: BottomSheetState) {
        onBottomSheetSelected(bottomSheetType)
    }
}
