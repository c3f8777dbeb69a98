/*
 * Holds the state of the product modifier bottom sheet and prices the product for a chosen
 * quantity and set of modifiers. The companion functions take the view model as an argument so
 * they can reach its DiscountInfoBuilder and getUnitPrice. Prices and labels follow one
 * precedence: the product's own discount price first, then a quantity discount tier, then the
 * regular price. Loading and modifier changes run as coroutines in viewModelScope and are handed
 * to continuation functions that receive the view model.
 */
package app.velvivel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.kitchen.modifier.ModifierEvent
import kitchen.modifier.VelviVelBottomSheetState
import kotlinx.coroutines.launch
import app.kitchen.modifier.VelviVelBottomSheetUiState
import app.kitchen.modifier.OperationResult
import app.kitchen.modifier.SelectedModifier
import app.product.category.DiscountInfoBuilder
import app.product.ui.ProductUiModel
import app.product.usecase.ActiveProductModifierUseCase
import app.product.usecase.GetInitialModifierUseCase
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import app.util2.toDoubleWithValue
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.flow.MutableStateFlow
import extensions.toIntOrZero
import kotlin.math.absoluteValue
import kotlin.math.min

class ProductModifierViewModel(
    internal val getInitialModifierUseCase: GetInitialModifierUseCase,
    internal val getActiveProductModifierUseCase: ActiveProductModifierUseCase,
    private val discountThresholdUseCase: DiscountInfoBuilder,
) : ViewModel() {
    /**
     * Starts as a default UI state; productState exposes this same flow.
     */
    private val _productState =
        MutableStateFlow<VelviVelBottomSheetUiState>(VelviVelBottomSheetUiState())
    val productState = _productState

    /**
     * Starts as OperationResult.Loading.
     */
    private val _modifierListState = MutableStateFlow<OperationResult>(OperationResult.Loading)
    val modifierListView = _modifierListState

    companion object {
        /**
         * Label of the product's own discount if it has a discount price,
         * else of the quantity tier discount, else empty.
         */
        fun getDiscountLabel(
            selectedQuantity: Int,
            viewModel: ProductModifierViewModel,
            productUiModel: ProductUiModel,
        ): String {
            // Branch order matters: a product with its own discount price never shows a tier
            // label, even when a tier would apply.
            return when {
                hasActiveDiscount(productUiModel) -> productUiModel.productDiscountPercentage
                shouldApplyQuantityDiscount(selectedQuantity, productUiModel) -> {
                    // The tier discount is capped by the smaller of the daily quota and the
                    // discount stock; with quota 5 and stock 3, maxQty is 3.
                    viewModel.discountThresholdUseCase.buildDiscountInfo(
                        stock = productUiModel.productStock,
                        inventoryDiscountTierLabel = productUiModel.productDiscountTier,
                        qty = selectedQuantity,
                        normalPrice = productUiModel.productPrice,
                        maxQty = getDiscountThreshold(
                            productUiModel.productDiscountDailyQuota,
                            productUiModel.productDiscountStock,
                        ),
                    ).discount
                }

                else -> ""
            }
        }

        fun getDiscountText(
            selectedQuantity: Int,
            velviVelUiState: VelviVelBottomSheetUiState,
            productModel: ProductUiModel,
        ): String {
            return when {
                // With the product's own discount, the text comes from the UI state's
                // discountLabel. Otherwise the applicable tier gives text such as "Beli 3 Diskon "
                // followed by that tier's formatted percentage.
                hasActiveDiscount(productModel) -> velviVelUiState.discountLabel

                else -> {
                    findApplicableTier(selectedQuantity, productModel)?.let { tier ->
                        "Beli ${tier.qty} Diskon ${tier.discountPercentageFmt}"
                    } ?: ""
                }
            }
        }

        fun calculateTotalPrice(
            viewModel: ProductModifierViewModel,
            modifierList: ImmutableSet<SelectedModifier>,
            selectedQuantity: Int,
            productModel: ProductUiModel,
        ): Int {
            // No discount applies here, and each modifier's price change is added per unit before
            // multiplying. For example, price 10000 with modifiers 2000 and 500 at quantity 3
            // gives (10000 + 2500) * 3 = 37500.
            val totalModifierPrice = modifierList.sumOf { it.modifierVariant.priceChange }
            return (productModel.productPrice.toDouble().toInt() + totalModifierPrice) * selectedQuantity
        }

        /**
         * Units up to the daily quota are charged at the unit price, the rest at the regular price.
         */
        fun calculateExtraPrice(
            viewModel: ProductModifierViewModel,
            modifierList: ImmutableSet<SelectedModifier>,
            selectedQuantity: Int,
            productModel: ProductUiModel,
        ): Int {
            val totalModifierPrice = modifierList.sumOf { it.modifierVariant.priceChange }
            // Example: price 10000, discount price 8000, modifiers 1000, quota 2, quantity 5. Two
            // units cost 8000 + 1000 each and three cost 10000 + 1000 each, giving 18000 + 33000 =
            // 51000. A quota at or above the quantity leaves no extra units.
            val totalQtyAtUnitPrice = productModel.productDiscountDailyQuota.coerceAtMost(selectedQuantity)
            val extraQty = (selectedQuantity - totalQtyAtUnitPrice).absoluteValue
            val unitPrice = viewModel.getUnitPrice(selectedQuantity, productModel) + totalModifierPrice
            val extraPrice =
                (productModel.productPrice.toIntOrZero() + totalModifierPrice) * extraQty
            return (unitPrice * totalQtyAtUnitPrice) + extraPrice
        }

        /**
         * A discount price that toIntOrZero reads as zero counts as no discount, even though it is
         * not empty.
         */
        private fun hasActiveDiscount(productModel: ProductUiModel): Boolean =
            productModel.productDiscountPrice.isNotEmpty() && productModel.productDiscountPrice.toIntOrZero() != 0

        private fun shouldApplyQuantityDiscount(
            quantity: Int,
            productModel: ProductUiModel,
        ): Boolean = findApplicableTier(quantity, productModel) != null

        private fun getDiscountThreshold(
            productDiscountDailyQuota: Int,
            productDiscountStock: Int,
        ): Int = min(productDiscountDailyQuota, productDiscountStock)

        /**
         * Returns the first tier whose quantity exceeds the given quantity, so the result depends
         * on list order; when none does, the last tier is used instead.
         */
        fun findApplicableTier(
            quantity: Int,
            productModel: ProductUiModel,
        ): ProductCategoryDiscountTier? {
            val maxDiscountTier = productModel.productDiscountTier.lastOrNull()
            // Example: with tier quantities [2, 5, 10], quantity 3 gives the 5 tier and quantity
            // 12 gives the 10 tier. An empty tier list gives null, which means no quantity
            // discount.
            return productModel.productDiscountTier.firstOrNull { it.qty > quantity }
                ?: maxDiscountTier
        }
    }

    /** Loads the product's modifiers, its prices and the modifiers already chosen, for the product of [selectedProduct]. */
    fun initialData(isShopOnDemand: Boolean, selectedProduct: VelviVelBottomSheetState) {
        // Each call launches a separate coroutine tied to the view model's lifetime; calls are not
        // queued or cancelled against each other.
        viewModelScope.launch { initialDataContinuation(this@ProductModifierViewModel, isShopOnDemand, selectedProduct) }
    }

    /** Chooses ([ModifierEvent.Confirm]) or drops ([ModifierEvent.Retry]) a modifier, and prices the product anew. */
    fun updateSelectedModifier(action: ModifierEvent, modifier: SelectedModifier) {
        viewModelScope.launch { updateSelectedModifierContinuation(this@ProductModifierViewModel, action, modifier) }
    }

    /**
     * The three branches mirror getDiscountLabel, so the unit price and the label shown come from
     * the same discount source.
     */
    fun getUnitPrice(selectedQuantity: Int, productModel: ProductUiModel): Int =
        when {
            hasActiveDiscount(productModel) -> productModel.productDiscountPrice.toDouble().toInt()
            shouldApplyQuantityDiscount(selectedQuantity, productModel) -> {
                val discountInfo = discountThresholdUseCase.buildDiscountInfo(
                    stock = productModel.productStock,
                    inventoryDiscountTierLabel = productModel.productDiscountTier,
                    qty = selectedQuantity,
                    normalPrice = productModel.productPrice,
                    maxQty = getDiscountThreshold(
                        productModel.productDiscountDailyQuota,
                        productModel.productDiscountStock,
                    ),
                )
                discountInfo.price.toDoubleWithValue().toIntOrZero()
            }

            else -> productModel.productPrice.toDouble().toInt()
        }
}
