/*
 * Chooses how BottomSheet lays out its action buttons: one primary button, or a primary and
 * secondary pair either stacked vertically or placed side by side.
 */
package bottomsheet2

sealed class BottomSheetButtonType{
    data class Single(val primaryButton : AstroBottomSheetButton) : BottomSheetButtonType()
    data class Vertical(val primaryButton: AstroBottomSheetButton,val secondaryButton: AstroBottomSheetButton) : BottomSheetButtonType()
    data class Horizontal(val primaryButton: AstroBottomSheetButton,val secondaryButton: AstroBottomSheetButton) : BottomSheetButtonType()
}
