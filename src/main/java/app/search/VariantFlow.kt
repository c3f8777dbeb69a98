package app.search

import alerts.ProductVariantUiModel
import app.cart.model2.DiscountTierUiModel
import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantItemUiModel
import app.cart.model2.VariantUiModel
import com.fendavel.shop.data.product.model.ProductVariantDataModel
import flow.Flow
import flow.FlowCollector
import paging.PagingResult
import transforms.mapItems

// Maps every emitted page of variant data models to UI models.
class VariantFlow(
    private val source: Flow<PagingResult<ProductVariantDataModel>>
) : Flow<PagingResult<ProductVariantUiModel>> {

    /**
     * Each collect subscribes to the source again. Nothing is cached, and every page is mapped as
     * it arrives.
     */
    override suspend fun collect(collector: FlowCollector<PagingResult<ProductVariantUiModel>>) {
        source.collect(VariantFlowCollector(collector))
    }

    /**
     * Wraps the downstream collector so that every page from the source is converted before it is
     * passed on.
     */
    private class VariantFlowCollector(
        private val downstream: FlowCollector<PagingResult<ProductVariantUiModel>>
    ) : FlowCollector<PagingResult<ProductVariantDataModel>> {

        override suspend fun emit(value: PagingResult<ProductVariantDataModel>) {
            // Copies each variant field by field into its UI model. Nested lists keep their order,
            // and an empty list maps to an empty list.
            val mapped = value.mapItems { variant ->
                ProductVariantUiModel(
                    productId = variant.getProductId(),
                    productName = variant.getProductName(),
                    productUrlImage = variant.getProductUrlImage(),
                    productPrice = variant.getProductPrice(),
                    productStock = variant.getProductStock(),
                    productFavorite = variant.getProductFavorite(),
                    isTwentyOne = variant.isTwentyOne(),
                    productInventoryDiscountId = variant.getProductInventoryDiscountId(),
                    productDiscountPrice = variant.getProductDiscountPrice(),
                    productDiscountPercentage = variant.getProductDiscountPercentage(),
                    productDiscountStock = variant.getProductDiscountStock(),
                    productDiscountDailyQuota = variant.getProductDiscountDailyQuota(),
                    productVolume = variant.getProductVolume(),
                    productWeight = variant.getProductWeight(),
                    astroCoin = variant.getAstroCoin(),
                    productQuantity = variant.getProductQuantity(),
                    productGrammationLabel = variant.getProductGrammationLabel(),
                    inventoryDiscountTierLabel = variant.getInventoryDiscountTierLabel().map {
                        // One DiscountTierUiModel per tier label. Both formatted and raw prices
                        // are carried over unchanged.
                        DiscountTierUiModel(
                            qty = it.getQty(),
                            discountPrice = it.getDiscountPrice(),
                            discountPriceFmt = it.getDiscountPriceFmt(),
                            discountPercentage = it.getDiscountPercentage(),
                            discountPercentageFmt = it.getDiscountPercentageFmt(),
                            finalPrice = it.getFinalPrice(),
                            finalPriceFmt = it.getFinalPriceFmt(),
                            label = it.getLabel()
                        )
                    },
                    locationTypeIconUrl = variant.getLocationTypeIconUrl(),
                    locationTypeLabelText = variant.getLocationTypeLabelText(),
                    locationTypeLabelHexCode = variant.getLocationTypeLabelHexCode(),
                    locationType = variant.getLocationType(),
                    masterVariants = variant.getMasterVariants().map {
                        // Master variants keep their id, name and level as given, with no sorting
                        // by level.
                        MasterVariantItemUiModel(
                            masterVariantId = it.getMasterVariantId(),
                            masterVariantName = it.getMasterVariantName(),
                            masterVariantLevel = it.getMasterVariantLevel()
                        )
                    },
                    masterVariantVariants = variant.getMasterVariantVariants().map {
                        // Each group keeps its masterVariantId, and each variant inside it also
                        // carries its own masterVariantId.
                        VariantUiModel(
                            masterVariantId = it.getMasterVariantId(),
                            variants = it.getVariants().map { v ->
                                VariantItemUiModel(
                                    variantId = v.getVariantId(),
                                    variantName = v.getVariantName(),
                                    masterVariantId = v.getMasterVariantId()
                                )
                            }
                        )
                    },
                    variantIds = variant.getVariantIds()
                )
            }
            // emit suspends until downstream has handled the page, so a slow collector also slows
            // the source.
            downstream.emit(mapped)
        }
    }
}
