/*
 * Hides the product-variant bottom sheet.
 */
package app.pdp.viewmodel

import androidx.lifecycle.viewModelScope
import app.modifier.ModifierOption
import kotlinx.coroutines.launch

class HideBottomSheetVariantCoroutine( private val viewModel: ProductDetailPageViewModel ) {

    suspend operator fun invoke(){
        // Runs in viewModelScope, so invoke returns at once and cancelling the caller won't stop
        // the hide.
        viewModel.viewModelScope.launch {
            HideBottomSheetCoroutine( viewModel, ModifierOption.ProductVariantOption)()
        }
    }

}
