/*
 * Loads the first page of up to 20 products for the selected address's location and publishes them
 * as gift product choices. When sending as a gift, the page is requested by the address's megahub
 * location, with its ordinary location passed as the receiver; otherwise it uses the ordinary
 * location alone. Products already in the cart are marked EDIT, and others ADD.
 */
package app.cart.presentation

import mapper.toProductUiModel
import app.cart.model.Cart
import app.ui.model.AdditionalGiftProductModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import extensions.toIntOrZero
import com.fendavel.shop.data.product.model.EditGiftCartType

class SendAsGiftProductLoader(
    private val viewModel: CartStateViewModel,
    private val products: List<Cart>,
    private val sendAsGift: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load(scope)

    suspend fun load(scope: CoroutineScope) {
        // async followed at once by await runs the request in the given scope and suspends until
        // its result is ready.
        val result = scope.async {
            val address = viewModel.userSession.selectedAddress()
            val locationId = when {
                sendAsGift -> address?.locationMegahubId.toIntOrZero()
                else -> address?.locationId.toIntOrZero()
            }

            val receiverLocationId = when {
                // Stays null when not sending as a gift, so only the category id picks the
                // products.
                sendAsGift -> viewModel.userSession.selectedAddress()?.locationId.toIntOrZero()
                else -> null
            }

            viewModel.productRepository.getProductsByCategoryPage(
                categoryId = locationId,
                pageNumber = 0,
                pageSize = 20,
                returnEmptyIfNotExists = null,
                isSearchSelect = receiverLocationId,
            )
        }.await()

        result.onSuccess {
            val list = when {
                products.isNotEmpty() -> it.map { product ->
                    // Products already in the list take over its quantity and get status 2
                    val cartItem = products.find { item -> item.productId == product.productId }
                    val status = if (cartItem != null) {
                        // The fetched product is changed before it is mapped below, so the UI
                        // model carries the cart quantity; for example, a cart quantity of 3 gives
                        // 3, and null gives 0.
                        product.productQuantity = cartItem.productQuantity ?: 0
                        2
                    } else 1

                    AdditionalGiftProductModel(productDataModel = product.toProductUiModel(), editCartType = if (status == 2) EditGiftCartType.EDIT else EditGiftCartType.ADD)
                }
                else -> it.map { product ->
                    AdditionalGiftProductModel(
                        productDataModel = product.toProductUiModel(),
                        editCartType = EditGiftCartType.ADD,
                    )
                }
            }
            viewModel.mutableState.value = ProductsState.ProductsSuccess(list)
        }.onFailure {
            // A failure resets the state to the initial products state and shows no error.
            viewModel.mutableState.value = ProductsState.ProductsInitial()
        }
    }
}
