package app.product

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fendavel.shop.data.product.model.DlpProductDataModel
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import com.fendavel.shop.data.product.network.service.DynamicLandingPageService
import util.orZero
import variants.mapMasterVariant
import variants.mapVariant

/**
 * Pages the products of one landing-page tab (a category) at one location; keys are zero-based
 * page indices and an empty page ends paging.
 */
class DlpProductPagingSource(
    private val service: DynamicLandingPageService,
    private val categoryId: Int,
    private val locationId: Int
) : PagingSource<Int, DlpProductDataModel>() {

    override fun getRefreshKey(state: PagingState<Int, DlpProductDataModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DlpProductDataModel> {
        return try {
            val page = params.key ?: 0
            val dataList = service.fetchTabbingData("1.9.5", locationId, categoryId, page, params.loadSize)
                .content.orEmpty().map { it.toDlpProductDataModel() }
            LoadResult.Page(
                data = dataList,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (dataList.isEmpty()) null else page + 1
            )
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }

    private fun ProductResponse.toDlpProductDataModel() = DlpProductDataModel(
        productId = productId.orZero(),
        productName = productName.orEmpty(),
        productUrlImage = productUrlImage.orEmpty(),
        productPrice = productPrice.orEmpty(),
        productStock = productStock.orZero(),
        remainingQty = remainingQty.orZero(),
        limitQuantity = 0,
        productFavorite = productFavorite ?: false,
        isTwentyOne = isTwentyOne ?: false,
        productInventoryDiscountId = productInventoryDiscountId.orZero(),
        productDiscountPrice = productDiscountPrice.orEmpty(),
        productDiscountPercentage = productDiscountPercentage.orEmpty(),
        productDiscountStock = productDiscountStock.orZero(),
        productDiscountDailyQuota = productDiscountDailyQuota.orZero(),
        productGrammationLabel = productGrammationLabel.orEmpty(),
        availableOnAndroid = true,
        productVolume = productVolume.orZero(),
        productWeight = productWeight?.toString().orEmpty(),
        astroCoin = astroCoin.orZero(),
        inventoryDiscountTierLabel = inventoryDiscountTierLabel.orEmpty(),
        productLabels = productLabels.orEmpty(),
        productLabel = "",
        locationTypeIconUrl = locationTypeIconUrl.orEmpty(),
        locationTypeLabelText = locationTypeLabelText.orEmpty(),
        locationTypeLabelHexCode = locationTypeLabelHexCode.orEmpty(),
        locationType = locationType.orEmpty(),
        isProductVariant = isProductVariant ?: false,
        variantRelativeProductIds = variantRelativeProductIds.orEmpty(),
        brandId = brandId.orZero(),
        categoryIds = categoryIds.orEmpty(),
        masterVariants = masterVariants.orEmpty().map { it.mapMasterVariant() },
        masterVariantVariants = masterVariantVariants.orEmpty().map { it.mapVariant() },
        variantIds = variantIds.orEmpty()
    )
}
