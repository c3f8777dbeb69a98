/*
 * Builds the opening state of a product modifier bottom sheet by starting three lookups at once on
 * the injected dispatcher: variant slotting for the default address's location, the product detail
 * (fetched, or built from attributes already carried in the incoming state), and modifier stock
 * from the cart repository. Once all three are awaited, a failed stock or product lookup fails the
 * whole result, while a failed variant lookup only leaves the variant list empty. The three
 * results are then merged into stock lists, required and preselected modifiers, variant items with
 * price differences and a unit price, with selectVariantItem resolving each variant record's
 * label.
 */
package app.product.usecase

import app.cart.domain.CartRepository
import app.kitchen.modifier.VelviVelBottomSheetUiState
import app.kitchen.modifier.SelectedModifier
import app.product.mapper.toModifierStockUiModels
import app.product.mapper.toProductUiModel
import app.product.remote.ProductService2
import app.product.ui.ProductUiModel
import session.UserSession
import util.orZero
import com.fendavel.shop.data.product.model.PdpDataModel
import com.fendavel.shop.data.product.model.ProductImage
import com.fendavel.shop.data.product.model.ProductVariantDataModel
import kitchen.modifier.VelviVelAttribute
import kitchen.modifier.VelviVelBottomSheetState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Each call of invoke runs its whole body on this dispatcher, and the three repository calls run
 * as sibling async children inside it.
 */
class GetInitialModifierUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val productRepository: ProductService2,
    private val cartRepository: CartRepository,
    private val userSession: UserSession
) {

    /**
     * Repository failures come back as Result.failure instead of being thrown; isShopOnDemand
     * picks which location ids of the default address are sent.
     */
    suspend operator fun invoke(
        isShopOnDemand: Boolean,
        state: VelviVelBottomSheetState
    ): Result<VelviVelBottomSheetUiState> = withContext(dispatcher) {

        val localProductVariantJob = async {
            val address = userSession.getDefaultAddress()
            // On-demand requests use the megahub location and others the regular one; orZero turns
            // a missing address or id into zero.
            val locationId = if (isShopOnDemand) {
                address?.locationMegahubId.orZero()
            } else {
                address?.locationId.orZero()
            }
            productRepository.getPdpSlotting(
                locationId = locationId,
                productId = state.productId
            )
        }

        val localProductJob = async {
            // Without preset attributes the product detail is fetched; otherwise it is built from them.
            if (state.modifierAttribute == VelviVelAttribute()) {
                val address = userSession.getDefaultAddress()
                val locationId = if (isShopOnDemand) {
                    address?.locationMegahubId.orZero()
                } else {
                    address?.locationId.orZero()
                }
                // Only on-demand requests send the address's regular locationId as a third
                // argument, so the detail call gets both locations; other requests pass null.
                val secondaryPid = if (isShopOnDemand) {
                    userSession.getDefaultAddress()?.locationId.orZero()
                } else {
                    null
                }
                productRepository.getProductDetail(
                    state.productId,
                    locationId,
                    secondaryPid
                )
            } else {
                val attr = state.modifierAttribute
                // Numeric attribute fields are converted to Double to fit the data model, and the
                // attribute's image URL becomes the only image entry.
                val dataModel = PdpDataModel(
                    productId = state.productId,
                    productName = attr.productName,
                    productImages = listOf(
                        ProductImage(1, imageUrl = attr.productImageUrl)
                    ),
                    productPrice = attr.price.toDouble(),
                    productStock = attr.productStock.toDouble(),
                    productDiscountPrice = attr.discountPrice.toDouble(),
                    productDiscountPercentage = attr.discountPercentageFmt,
                    productDiscountStock = attr.productDiscountStock,
                    productDiscountDailyQuota = attr.productDiscountDailyQuota
                )
                Result.success(dataModel)
            }
        }

        val localModifierStockJob = async {
            cartRepository.getModifierStock(productId = state.productId)
        }

        // All three jobs are already running, so the order of these awaits only decides where this
        // coroutine waits, not the outcome.
        val product = localProductJob.await()
        val modifierStock = localModifierStockJob.await()
        val productVariants = localProductVariantJob.await()

        // When both lookups fail, the stock error is reported; a failure carrying no exception is
        // replaced by a bare Throwable.
        if (!modifierStock.isSuccess || !product.isSuccess) {
            if (!modifierStock.isSuccess) {
                return@withContext Result.failure(modifierStock.exceptionOrNull() ?: Throwable())
            }
            return@withContext Result.failure(product.exceptionOrNull() ?: Throwable())
        }

        // A null success value becomes an empty list, so later steps see no stock rather than
        // null.
        val stocks = modifierStock.getOrNull()
            ?.toModifierStockUiModels()
            .orEmpty()
            .toImmutableList()

        val requiredModifiers = stocks.filter { it.isRequired }
            .map { it.id }
            .toImmutableList()

        val localProduct = product.getOrNull()?.toProductUiModel() ?: ProductUiModel()

        // For each stock, active ids that match one of its variants become SelectedModifier
        // entries tagged with that stock's id; unmatched ids are dropped and the set removes
        // duplicates. Example: active ids 3 and 9, stock 7 holding variants 3 and 4, yields one
        // entry (7, variant 3).
        val selectedModifiers = stocks
            .flatMap { stock ->
                val selected = state.activeModifiers
                    .map { it.toInt() }
                    .mapNotNull { mVarId ->
                        stock.modifierVariants.firstOrNull {
                            mVarId == it.id
                        }
                    }
                selected.map {
                    SelectedModifier(
                        modifierId = stock.id,
                        modifierVariant = it
                    )
                }
            }
            .toImmutableSet()

        val localProductVariantData = productVariants
            .getOrNull()
            .orEmpty()
            .toImmutableList()

        // Falls back to an empty variant record when no slotting entry has the product's id.
        val currentProductVariant = localProductVariantData.firstOrNull {
            it.productId == localProduct.productId
        } ?: ProductVariantDataModel()

        // The group heading comes from the first record's first master variant, or empty when
        // there is none.
        val variantName = localProductVariantData.firstOrNull()
            ?.masterVariants
            ?.firstOrNull()
            ?.masterVariantName
            .orEmpty()

        // priceChange is the integer gap to the main product price; prices that toIntOrNull can't
        // parse, such as "10.5" or "", count as zero. Example: "12000" against "10000" gives 2000.
        val productVariantItems = localProductVariantData.map {
            val variant = selectVariantItem(it)
            VelviVelBottomSheetUiState.ProductVariantItem(
                productData = it,
                variantItem = variant,
                label = variant.variantName,
                priceChange = it.productPrice.toIntOrNull().orZero() -
                        localProduct.productPrice.toIntOrNull().orZero()
            )
        }.toImmutableList()

        val productVariantGroup = VelviVelBottomSheetUiState.ProductVariant(
            masterVariantName = variantName,
            items = productVariantItems
        )

        // The current selection is passed no variantItem, and its priceChange is fixed at zero
        // since it is the reference price.
        val currentProductVariantSelected = VelviVelBottomSheetUiState.ProductVariantItem(
            productData = currentProductVariant,
            label = selectVariantItem(currentProductVariant).variantName,
            priceChange = 0
        )

        // quantity holds the unit price, truncated to Int, so a discount of "8500.9" gives 8500.
        // isRequiredModifierSelected is true when every required stock id has a selected modifier,
        // and so also when nothing is required.
        val uiData = VelviVelBottomSheetUiState(
            // Discount price wins when it is set and non-zero.
            quantity = (
                if (localProduct.productDiscountPrice.isNotEmpty() &&
                    localProduct.productDiscountPrice.toDouble() != 0.0
                ) {
                    localProduct.productDiscountPrice.toDouble()
                } else {
                    localProduct.productPrice.toDouble()
                }
            ).toInt(),
            activeProductUiModel = localProduct,
            mainProductUiModel = localProduct,
            modifierStock = stocks,
            requiredModifier = requiredModifiers,
            selectedModifier = selectedModifiers,
            isRequiredModifierSelected = selectedModifiers.map { it.modifierId }.containsAll(requiredModifiers),
            productVariants = productVariantGroup,
            selectedProductVariant = currentProductVariantSelected,
            disableVariantChange = state.disableVariantChange,
            discountLabel = state.modifierAttribute.discountLabel
        )

        Result.success(uiData)
    }

    // Picks the variant of the first master variant that this product carries.
    private fun selectVariantItem(productVariantData: ProductVariantDataModel): ProductVariantDataModel.VariantItem {
        // With no master variant the id becomes zero, which then matches only a group whose id is
        // zero.
        val masterVariantId = productVariantData
            .masterVariants.firstOrNull()
            ?.masterVariantId
            .orZero()
        val variants = productVariantData
            .masterVariantVariants.firstOrNull {
                it.masterVariantId == masterVariantId
            }
            ?.variants.orEmpty().firstOrNull {
                productVariantData.variantIds.contains(it.variantId)
            }
        // With no match, a default VariantItem is returned, so the caller's label is that
        // default's variantName.
        return variants ?: ProductVariantDataModel.VariantItem()
    }
}
