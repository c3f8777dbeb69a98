/*
 * Requests the cart's branding contents from the refund repository and publishes the outcome on
 * mutableState as a BrandingState: a Success holding the mapped UI model, or an Error.
 */
package app.cart.presentation

import app.cart.mapper.BrandingContent
import app.cart.mapper.BrandingContentsUiModel
import app.errors.extractErrorMessage

internal suspend fun RefundViewModel.fetchBrandingContent() {
    refundRepository.getBrandingContents("CART").onSuccess {
        // A null brandingContents list maps to an empty list, so the Success state never carries a
        // null list.
        val brandingContentUiModel = BrandingContentsUiModel(
            brandingContents = it.brandingContents?.map { data ->
                BrandingContent(
                    iconUrl = data.iconUrl,
                    text = data.text,
                    bottomSheetImageUrl = data.bottomSheetImageUrl,
                    title = data.title,
                    carouselBackgroundColor = data.carouselBackgroundColor,
                    type = data.type
                )
            }.orEmpty()
        )
        mutableState.value = BrandingState.Success(brandingContentUiModel)
    }.onFailure {
        it.extractErrorMessage()
        mutableState.value = BrandingState.Error()
    }
}
