/*
 * On each call, builds an OnSubmitClick event from the current bottom-sheet state and sends it to
 * onStateChanged. Product fields come from activeProductUiModel, while the quantity and the chosen
 * modifier variant ids come from the state itself, all read at call time rather than at
 * construction.
 */
package app.product.kitchen

import androidx.compose.runtime.State
import app.kitchen.modifier.VelviVelBottomSheetUiState
import bb0.o_2
import kitchen.modifier.VelviVelEvent
import kitchen.modifier.VelviVelProductData
import t1.c_2

class VariantStateUpdater(
    private val onStateChanged: (VelviVelEvent) -> Unit,
    private val stateHolder: State<VelviVelBottomSheetUiState>,
) : () -> Unit {
    override fun invoke() {
        // The product model is read once, so every product field below comes from the same model;
        // stateHolder.value is read again later for quantity and selectedModifier.
        val product = stateHolder.value.activeProductUiModel
        // Most fields copy straight across. minimumQuantity is derived from productWeight through
        // o_2.A1 and then c_2.c0, and productGrammationFactor is fixed at 0. modifierVariantIds
        // lists each selected modifier's variant id in selection order and is empty when nothing
        // is selected.
        val productData = VelviVelEvent.OnSubmitClick(
            productData = VelviVelProductData(
                productId = product.productId,
                productName = product.productName,
                productUrlImage = product.productUrlImage,
                productPrice = product.productPrice,
                productStock = product.productStock,
                productFavorite = product.productFavorite,
                isTwentyOne = product.isTwentyOne,
                productInventoryDiscountId = product.productInventoryDiscountId,
                productDiscountPrice = product.productDiscountPrice,
                productDiscountPercentage = product.productDiscountPercentage,
                productDiscountStock = product.productDiscountStock,
                productDiscountDailyQuota = product.productDiscountDailyQuota,
                productVolume = product.productVolume,
                minimumQuantity = c_2.c0(o_2.A1(product.productWeight)),
                productCoin = product.astroCoin,
                quantity = product.productQuantity,
                productGrammationFactor = 0,
                gramationLabel = product.productGrammationLabel,
                productVariantIds = product.variantIds,
                productRelatedProductIds = product.variantRelativeProductIds,
            ),
            quantity = stateHolder.value.quantity,
            modifierVariantIds = stateHolder.value.selectedModifier.map { selected ->
                selected.modifierVariant.id
            },
        )
        // The handler is called exactly once per invoke, with the finished event.
        onStateChanged(productData)
    }
}
