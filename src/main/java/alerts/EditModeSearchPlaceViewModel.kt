/*
 * Returns the cart rows tied to a long-pressed item by filtering the state's current value on each
 * call, so the result follows later changes to the state.
 */
package alerts

import androidx.compose.runtime.State
import app.cart.model2.CartUiModel
import kotlinx.collections.immutable.PersistentList

class EditModeSearchPlaceViewModel(
    private val state: State<PersistentList<CartUiModel>>,
    private val itemRef: ItemLongClickRef
) : () -> List<CartUiModel> {
    override fun invoke(): List<CartUiModel> {
        // For a variant, rows whose product id is in the related id list are kept; otherwise only
        // rows matching the exact product id are kept.
        return if (itemRef.isProductVariant) {
            state.value.filter { element ->
                itemRef.variantRelativeProductIds.contains(element.productId)
            }
        } else {
            state.value.filter { element ->
                element.productId == itemRef.productId
            }
        }
    }
}
