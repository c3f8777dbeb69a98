/*
 * Returns validFlow when state's location type is listed and invalidFlow otherwise, checking on
 * each call rather than once.
 */
package alerts

import app.cart.model2.CartUiModel
import kotlinx.collections.immutable.PersistentList

class ValidityFlowSelector(
    val state: CrossSellProductUiModel,
    val validFlow: PersistentList<CartUiModel>,
    val invalidFlow: PersistentList<CartUiModel>
) : () -> PersistentList<CartUiModel> {
    override fun invoke(): PersistentList<CartUiModel> {
        return if (state.isLocationTypeListed())
            validFlow
        else
            invalidFlow
    }
}
