/*
 * Hides one bottom sheet by setting the shared sheet state to NoneOption, but only while that
 * sheet is the one showing.
 */
package app.pdp.viewmodel

import app.modifier.ModifierOption
import kotlinx.coroutines.flow.update

class HideBottomSheetCoroutine(
    private val viewModel: ProductDetailPageViewModel,
    private val bottomSheet: ModifierOption
) {
    suspend operator fun invoke() {
        //this method is for hide bottomsheet
        viewModel._bottomSheetState.update { option ->
            if (option.name == bottomSheet.name) {
                ModifierOption.NoneOption
            } else {
                // Another open sheet, matched by name, stays open.
                option
            }
        }
    }
}
