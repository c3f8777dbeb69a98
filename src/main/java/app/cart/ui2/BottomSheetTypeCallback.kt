/*
 * Function object that passes each selected bottom sheet state to onSelected.
 */
package app.cart.ui2

class BottomSheetTypeCallback(
    private val onSelected: (BottomSheetState) -> Unit
) : (BottomSheetState) -> Unit {
    override fun invoke(bottomSheetType: BottomSheetState) {
        onSelected(bottomSheetType)
    }
}
