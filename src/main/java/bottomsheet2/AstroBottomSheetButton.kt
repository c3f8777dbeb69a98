/*
 * Holds one action button's label and the callback BottomSheet runs when that button is tapped.
 */
package bottomsheet2

data class AstroBottomSheetButton(
    val buttonText: String = "Cek Nova Balance",
    val onClickButton: () -> Unit
)
