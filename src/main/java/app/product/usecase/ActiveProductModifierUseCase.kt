package app.product.usecase

import app.display.r_2
import app.kitchen.modifier.VelviVelBottomSheetUiState
import app.product.remote.ProductService2
import app.product.ui.ProductUiModel
import app.util.toModifierStockUiModels
import app.util.toProductUiModel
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
            // Product detail and modifier stock are fetched concurrently on the injected
            // dispatcher.
            val productAsync = async {
                val address = userSession.getCustomerAddress()
                // With no saved address the location id falls back to 0.
                val locationId = when (useLocationMegahub) {
                    true -> address?.getLocationMegahubId().orZero()
                    false -> address?.getLocationId().orZero()
                }
                // A pickup location is sent only for megahub lookups, and it is the regular
                // location id.
                val pickUpLocationId = when (useLocationMegahub) {
                    true -> userSession.getCustomerAddress()?.getLocationId().orZero()
                    false -> null
                }
                productRepository.getProductDetail(
                    productId = id,
                    predefinedLocationId = locationId,
                    predefinedPickupLocationId = pickUpLocationId,
                )
            }
            val modifierAsync = async {
                cartRepository.getModifierStock(id)
            }

            val productDetailResult = productAsync.await()
            val modifierStockResult = modifierAsync.await()


            // Succeeds only when both calls succeed; if both fail, the modifier stock error is
            // reported.
            if (modifierStockResult.isSuccess && productDetailResult.isSuccess) {
                val modifierStock =
                    r_2.M(modifierStockResult.getOrNull()?.toModifierStockUiModels() ?: emptyList())
                val requiredModifier =
                    r_2.M(modifierStock.filter { it.isRequired }.map { it.id.orZero() })
                // Starts as selected only when the product has no required modifiers.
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
