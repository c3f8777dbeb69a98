/*
 * Fetches a product's detail and its modifier stock at the same time on the injected dispatcher,
 * then merges them into one VelviVelBottomSheetUiState. The megahub flag decides which location
 * ids the detail request carries. A success result needs both fetches to succeed. Otherwise the
 * modifier stock failure is reported ahead of the product detail failure.
 */
package app.product.usecase

import app.kitchen.modifier.VelviVelBottomSheetUiState
import app.product.remote.ProductService2
import app.product.ui.ProductUiModel
import app.product.mapper.toModifierStockUiModels
import app.product.mapper.toProductUiModel
import kotlinx.collections.immutable.toImmutableList
import session.UserSession
import util.orZero
import app.cart.domain.CartRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ActiveProductModifierUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val productRepository: ProductService2,
    private val cartRepository: CartRepository,
    private val userSession: UserSession,
) {
    suspend operator fun invoke(
        id: Int,
        useLocationMegahub: Boolean,
    ): Result<VelviVelBottomSheetUiState> {
        val result = withContext(dispatcher) {
            val productAsync = async {
                val address = userSession.getCustomerAddress()
                // With the flag set, the detail is requested for the megahub location id and the
                // customer's ordinary location id is sent as the pickup location. Without the
                // flag, only the ordinary id is sent and the pickup id is null.
                val locationId = when (useLocationMegahub) {
                    true -> address?.locationMegahubId.orZero()
                    false -> address?.locationId.orZero()
                }
                val pickUpLocationId = when (useLocationMegahub) {
                    true -> userSession.getCustomerAddress()?.locationId.orZero()
                    false -> null
                }
                productRepository.getProductDetail(
                    id,
                    locationId,
                    pickUpLocationId,
                )
            }
            val modifierAsync = async {
                cartRepository.getModifierStock(id)
            }

            // Both async blocks are started before either await, so the two requests run side by
            // side; awaiting the product first does not make them run one after the other.
            val productDetailResult = productAsync.await()
            val modifierStockResult = modifierAsync.await()


            if (modifierStockResult.isSuccess && productDetailResult.isSuccess) {
                val modifierStock =
                    (modifierStockResult.getOrNull()?.toModifierStockUiModels() ?: emptyList()).toImmutableList()
                val requiredModifier =
                    modifierStock.filter { it.isRequired }.map { it.id.orZero() }.toImmutableList()
                // This is true only when the stock lists no required modifier; with required ids
                // such as [3, 5] the sheet starts with the requirement unmet.
                val isRequiredModifierSelected = requiredModifier.isEmpty()
                val productDetailUIModel =
                    productDetailResult.getOrNull()?.toProductUiModel() ?: ProductUiModel()
                Result.success(
                    VelviVelBottomSheetUiState(
                        mainProductUiModel = productDetailUIModel,
                        modifierStock = modifierStock,
                        requiredModifier = requiredModifier,
                        isRequiredModifierSelected = isRequiredModifierSelected,
                    ),
                )
            } else if (modifierStockResult.isFailure) {
                // This branch is reached when the modifier stock fetch failed, even if the product
                // detail fetch failed too; a missing exception becomes a bare Throwable.
                Result.failure(
                    modifierStockResult.exceptionOrNull() ?: Throwable(),
                )
            } else {
                Result.failure(
                    productDetailResult.exceptionOrNull() ?: Throwable(),
                )
            }
        }
        return result
    }
}
