/*
 * Adapts a paged flow of product data models into paged variant UI models for the product grid
 * state. Collecting a VariantFlow collects its source through a wrapping collector. That collector
 * maps each PagingData it receives and forwards the result downstream. Nothing is mapped until
 * someone collects, and each collection collects the source anew.
 */
package app.search

import alerts.ProductVariantUiModel
import app.cart.model2.DiscountTierUiModel
import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantItemUiModel
import app.cart.model2.VariantUiModel
import androidx.paging.PagingData
import androidx.paging.map
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every emitted page of variant data models to UI models.
class VariantFlow(
    private val source: Flow<PagingData<ProductDataModel>>
) : Flow<PagingData<ProductVariantUiModel>> {

    /**
     * Upstream values pass through VariantFlowCollector in the same coroutine, so cancellation and
     * exceptions travel between source and downstream unchanged.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ProductVariantUiModel>>) {
        source.collect(VariantFlowCollector(collector))
    }

    /**
     * Created fresh for every collect call and bound to that call's downstream collector.
     */
    private class VariantFlowCollector(
        private val downstream: FlowCollector<PagingData<ProductVariantUiModel>>
    ) : FlowCollector<PagingData<ProductDataModel>> {

        override suspend fun emit(value: PagingData<ProductDataModel>) {
            // PagingData.map applies the transform to each item as pages load, rather than
            // converting a whole list at once. Most fields copy straight across. productWeight is
            // parsed from text, so "2.5" becomes 2.5 and unparseable text such as "abc" becomes
            // 0.0.
            val mapped = value.map { variant ->
                ProductVariantUiModel(
                    productId = variant.productId,
                    productName = variant.productName,
                    productUrlImage = variant.productUrlImage,
                    productPrice = variant.productPrice,
                    productStock = variant.productStock,
                    productFavorite = variant.productFavorite,
                    isTwentyOne = variant.isTwentyOne,
                    productInventoryDiscountId = variant.productInventoryDiscountId,
                    productDiscountPrice = variant.productDiscountPrice,
                    productDiscountPercentage = variant.productDiscountPercentage,
                    productDiscountStock = variant.productDiscountStock,
                    productDiscountDailyQuota = variant.productDiscountDailyQuota,
                    productVolume = variant.productVolume,
                    productWeight = variant.productWeight.toDoubleOrNull() ?: 0.0,
                    astroCoin = variant.astroCoin,
                    productQuantity = variant.productQuantity,
                    productGrammationLabel = variant.productGrammationLabel,
                    inventoryDiscountTierLabel = variant.inventoryDiscountTierLabel.map {
                        // Discount tiers are copied field by field, keeping their order.
                        DiscountTierUiModel(
                            qty = it.qty,
                            discountPrice = it.discountPrice,
                            discountPriceFmt = it.discountPriceFmt,
                            discountPercentage = it.discountPercentage,
                            discountPercentageFmt = it.discountPercentageFmt,
                            finalPrice = it.finalPrice,
                            finalPriceFmt = it.finalPriceFmt,
                            label = it.label
                        )
                    },
                    locationTypeIconUrl = variant.locationTypeIconUrl,
                    locationTypeLabelText = variant.locationTypeLabelText,
                    locationTypeLabelHexCode = variant.locationTypeLabelHexCode,
                    locationType = variant.locationType,
                    masterVariants = variant.masterVariants.map {
                        // Master variants are copied as given, levels included; nothing is sorted
                        // here.
                        MasterVariantItemUiModel(
                            masterVariantId = it.masterVariantId,
                            masterVariantName = it.masterVariantName,
                            masterVariantLevel = it.masterVariantLevel
                        )
                    },
                    masterVariantVariants = variant.masterVariantVariants.map {
                        // Each variant item takes masterVariantId from its enclosing group, so a
                        // group with id 7 and items 1 and 2 yields two items that both carry 7.
                        VariantUiModel(
                            masterVariantId = it.masterVariantId,
                            variants = it.items.map { v ->
                                VariantItemUiModel(
                                    variantId = v.variantId,
                                    variantName = v.variantName,
                                    masterVariantId = it.masterVariantId
                                )
                            }
                        )
                    },
                    variantIds = variant.variantIds
                )
            }
            // Emitting suspends until the downstream collector has handled the mapped page, which
            // keeps upstream and downstream in step.
            downstream.emit(mapped)
        }
    }
}
