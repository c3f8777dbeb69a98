/*
 * Turns the landing-page service's nullable responses into non-null data models, and exposes a
 * paged product stream for one tab. getDynamicLandingPage fetches a page by location id and fills
 * every missing field with zero, an empty string or false. It picks each component's model by
 * matching the component's type string against DlpComponentType values. The private extension
 * mappers convert images, products and discount tiers along the way. fetchLandingPageSections
 * builds a Pager whose paging source reads from the same service and uses the injected
 * ProductMapper, and both public methods wrap their work in runCatching so errors come back as a
 * failed Result.
 */
package app.product

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.fendavel.shop.data.product.model.ArticleDataModel
import com.fendavel.shop.data.product.model.BannerDataModel
import com.fendavel.shop.data.product.model.ComponentDataModel
import com.fendavel.shop.data.product.model.DlpChannelDataModel
import com.fendavel.shop.data.product.model.DlpComponentDataModel
import com.fendavel.shop.data.product.model.DlpComponentType
import com.fendavel.shop.data.product.model.DlpImageDataModel
import com.fendavel.shop.data.product.model.DlpProductDataModel
import com.fendavel.shop.data.product.model.DynamicLandingPageDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.model.MastheadDataModel
import com.fendavel.shop.data.product.model.OgImageDataModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductTabbingDataModel
import com.fendavel.shop.data.product.model.SeoStatusDataModel
import com.fendavel.shop.data.product.model.TabItemDataModel
import com.fendavel.shop.data.product.network.model.response.DlpResponse
import com.fendavel.shop.data.product.network.service.DynamicLandingPageService
import util.orZero
import kotlinx.coroutines.flow.Flow
import product.mapper.ProductMapper
import app.product.remote.DynamicLandingPageService2
import variants.mapMasterVariant
import variants.mapVariant

/**
 * Implements DynamicLandingPageService2 on top of the injected service. It keeps no mutable state,
 * so every call builds its result from scratch and calls can run in any order.
 */
internal class DynamicLandingPageRepositoryImpl(
    private val service: DynamicLandingPageService,
    private val productItemMapper: ProductMapper
) : DynamicLandingPageService2 {
    override fun fetchLandingPageSections(
        dlpId: Int,
        tabId: Int,
        pageSize: Int
    ): Result<Flow<PagingData<ProductDataModel>>> {
        // runCatching only covers building the Pager. Errors raised while pages load happen later,
        // inside the paging source as the flow is collected, so they never show up in this Result.
        return runCatching {
            // The factory is a lambda because Pager needs a new paging source for each load
            // generation, for example after the data is invalidated. The pageSize argument becomes
            // the page size in PagingConfig.
            Pager(
                config = PagingConfig(pageSize),
                pagingSourceFactory = { DlpProductPagingSource(service, dlpId, tabId, productItemMapper) }
            ).flow
        }
    }

    override suspend fun getDynamicLandingPage(locationId: String): Result<DynamicLandingPageDataModel> {
        return runCatching {
            // The !! throws when the response has no data. runCatching turns that into a failed
            // Result, so callers never get a page built from a missing body.
            service.getDynamicLandingPage(locationId).data!!.let { dlp ->
                DynamicLandingPageDataModel(
                    id = dlp.id.orZero(),
                    title = dlp.name.orEmpty(),
                    metaDescription = dlp.metaDescription.orEmpty(),
                    metaKeyword = dlp.metaKeyword.orEmpty(),
                    seoStatus = SeoStatusDataModel(
                        id = dlp.seoStatus?.id.orZero(),
                        name = dlp.seoStatus?.name.orEmpty()
                    ),
                    ogImage = OgImageDataModel(
                        url = dlp.ogImage?.url.orEmpty(),
                        width = dlp.ogImage?.width.orZero(),
                        height = dlp.ogImage?.height.orZero()
                    ),
                    isActive = dlp.isActive ?: false,
                    components = dlp.components?.map { component ->
                        ComponentDataModel(
                            id = component?.id.orZero(),
                            type = component?.type.orEmpty(),
                            // Unknown component types fall back to an empty data model
                            data = when (component?.type) {
                                // A null component has a null type, so it matches no branch and
                                // falls to else. That is why component can be used without a null
                                // check inside these branches, while its data still needs one. A
                                // null component still appears in the list, as id 0 with an empty
                                // type.
                                DlpComponentType.BANNER.type -> BannerDataModel(
                                    layout = component.data?.layout.orEmpty(),
                                    items = component.data?.items?.map { item -> item.mapToImageDataModel() }.orEmpty()
                                )

                                // Reads the same layout and item fields as the banner branch. Only
                                // the model type it produces is different.
                                DlpComponentType.MASTHEAD.type -> MastheadDataModel(
                                    layout = component.data?.layout.orEmpty(),
                                    items = component.data?.items?.map { item -> item.mapToImageDataModel() }.orEmpty()
                                )

                                // Every product in the list is mapped, null ones included. A null
                                // product therefore becomes a model full of defaults rather than
                                // being dropped, so a carousel of three entries with one null
                                // still has three products.
                                DlpComponentType.PRODUCT_CAROUSEL.type -> DlpChannelDataModel(
                                    id = component.data?.id.orZero(),
                                    title = component.data?.title.orEmpty(),
                                    products = component.data?.products?.map { item -> item.mapToProductDataModel() }
                                        .orEmpty()
                                )

                                // A null tab entry becomes a tab with id 0, an empty name and
                                // isTwentyOne false. It is kept in place, so the number of tabs
                                // matches the response.
                                DlpComponentType.PRODUCT_TABBING.type -> ProductTabbingDataModel(
                                    items = component.data?.tabbings?.map { item ->
                                        TabItemDataModel(
                                            name = item?.name.orEmpty(),
                                            id = item?.id.orZero(),
                                            isTwentyOne = item?.isTwentyOne ?: false
                                        )
                                    }.orEmpty()
                                )

                                // The article's content comes from the response's body field, not
                                // from a field named content.
                                DlpComponentType.ARTICLE.type -> ArticleDataModel(
                                    title = component.data?.title.orEmpty(),
                                    content = component.data?.body.orEmpty(),
                                )

                                else -> DlpComponentDataModel()
                            }
                        )
                    }.orEmpty()
                )
            }
        }
    }

    /**
     * The receiver is nullable, so a null image item maps to a model with zero id and size and
     * empty strings. Callers can map raw lists without filtering nulls first.
     */
    private fun DlpResponse.Item?.mapToImageDataModel(): DlpImageDataModel {
        return DlpImageDataModel(
            imageId = this?.imageId.orZero(),
            title = this?.title.orEmpty(),
            url = this?.url.orEmpty(),
            width = this?.width.orZero(),
            height = this?.height.orZero(),
            link = this?.link.orEmpty(),
            viewport = this?.viewport.orEmpty()
        )
    }

    /**
     * Nearly every field falls back to zero, an empty string or false. productLabels drops null
     * entries, while variant and category id lists pass through as they are, with orEmpty only
     * replacing a null list. Variant fields are converted by the shared mapMasterVariant and
     * mapVariant helpers.
     */
    private fun DlpResponse.Product?.mapToProductDataModel(): DlpProductDataModel {
        return DlpProductDataModel(
            productId = this?.productId.orZero(),
            productName = this?.productName.orEmpty(),
            productUrlImage = this?.productUrlImage.orEmpty(),
            productPrice = this?.productPrice.orEmpty(),
            productStock = this?.productStock.orZero(),
            remainingQty = this?.remainingQty.orZero(),
            limitQuantity = this?.limitQuantity.orZero(),
            productFavorite = this?.productFavorite ?: false,
            isTwentyOne = this?.isTwentyOne ?: false,
            productInventoryDiscountId = this?.productInventoryDiscountId.orZero(),
            productDiscountPrice = this?.productDiscountPrice.orEmpty(),
            productDiscountPercentage = this?.productDiscountPercentage.orEmpty(),
            productDiscountStock = this?.productDiscountStock.orZero(),
            productDiscountDailyQuota = this?.productDiscountDailyQuota.orZero(),
            productGrammationLabel = this?.productGrammationLabel.orEmpty(),
            availableOnAndroid = this?.availableOnAndroid ?: false,
            productVolume = this?.productVolume.orZero(),
            productWeight = this?.productWeight.orEmpty(),
            astroCoin = this?.astroCoin.orZero(),
            inventoryDiscountTierLabel = mapDiscountTiers(this?.inventoryDiscountTierLabel),
            productLabels = this?.productLabels?.filterNotNull().orEmpty(),
            productLabel = this?.productLabel.orEmpty(),
            locationTypeIconUrl = this?.locationTypeIconUrl.orEmpty(),
            locationTypeLabelText = this?.locationTypeLabelText.orEmpty(),
            locationTypeLabelHexCode = this?.locationTypeLabelHexCode.orEmpty(),
            locationType = this?.locationType.orEmpty(),
            isProductVariant = this?.isProductVariant ?: false,
            variantRelativeProductIds = this?.variantRelativeProductIds.orEmpty(),
            brandId = this?.brandId.orZero(),
            categoryIds = this?.categoryIds.orEmpty(),
            masterVariants = this?.masterVariants?.map { item ->
                item.mapMasterVariant()
            }.orEmpty(),
            masterVariantVariants = this?.masterVariantVariants?.map { item ->
                item.mapVariant()
            }.orEmpty(),
            variantIds = this?.variantIds.orEmpty(),
        )
    }

    /**
     * Drops null tiers before mapping and copies each field unchanged, without the default values
     * used elsewhere in this class. For example, [tierA, null, tierB] gives two tiers, and a null
     * list gives an empty list.
     */
    private fun mapDiscountTiers(tiers: List<DlpResponse.ProductCategoryDiscountTier>?): List<ProductCategoryDiscountTier> {
        return tiers?.filterNotNull().orEmpty().map { item ->
            ProductCategoryDiscountTier(
                qty = item.qty,
                discountPrice = item.discountPrice,
                discountPriceFmt = item.discountPriceFmt,
                discountPercentage = item.discountPercentage,
                discountPercentageFmt = item.discountPercentageFmt,
                finalPrice = item.finalPrice,
                finalPriceFmt = item.finalPriceFmt,
                label = item.label,
            )
        }

    }

}
