/*
 * Fetches one product's details for the guest page and publishes the outcome through the view
 * model's state flow. On success, every field of the fetched result is copied one to one into a
 * PdpUiModel, and the state becomes Success. On failure, the state becomes Error with the error's
 * message, which may be null. Until the call returns, the state keeps whatever value it had
 * before.
 */
package guest.pdp

import app.product.pdp.PdpUiModel

/**
 * Keeps the view model so it can write its state directly; the product and variant ids are fixed
 * for each instance.
 */
class ProductDetailFetchAction(
    private val viewModel: GuestPdpViewModel,
    private val productId: Int,
    private val variantId: Int
) {
    /**
     * Suspends until the repository call returns, so it must run inside a coroutine; each run
     * overwrites the state, so the fetch that finishes last decides what is shown.
     */
    suspend operator fun invoke() {
        viewModel.pdpRepository.getProductDetail(productId, variantId, null)
            .onSuccess { result ->
                viewModel.state.value = GuestPdpState.Success(
                    PdpUiModel(
                        productId = result.productId,
                        productName = result.productName,
                        productImages = result.productImages,
                        productDescription = result.productDescription,
                        productWeight = result.productWeight,
                        productLength = result.productLength,
                        productWidth = result.productWidth,
                        productHeight = result.productHeight,
                        productPrice = result.productPrice,
                        productStock = result.productStock,
                        remainingQuota = result.remainingQuota,
                        productFavorite = result.productFavorite,
                        productDiscountPrice = result.productDiscountPrice,
                        productDiscountPercentage = result.productDiscountPercentage,
                        productDiscountStock = result.productDiscountStock,
                        productDiscountDailyQuota = result.productDiscountDailyQuota,
                        productDiscountTierLabel = result.productDiscountTierLabel,
                        productDiscountTier = result.productDiscountTier,
                        productInventoryDiscountId = result.productInventoryDiscountId,
                        expiryDate = result.expiryDate,
                        campaignLabel = result.campaignLabel,
                        isProductLoyalty = result.isProductLoyalty,
                        coinLabel = result.coinLabel,
                        isLoyaltySpecial = result.isLoyaltySpecial,
                        productDiscountQuota = result.productDiscountQuota,
                        coin = result.coin,
                        vouchers = result.vouchers
                    )
                )
            }
            .onFailure { error ->
                viewModel.state.value = GuestPdpState.Error(error.message)
            }
    }
}
