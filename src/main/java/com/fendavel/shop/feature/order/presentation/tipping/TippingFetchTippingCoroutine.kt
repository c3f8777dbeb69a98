/*
 * Loads the order tipping list. On success orderTippingListDataMapper maps it into
 * reviewRatingState as Success; on failure that state becomes Empty.
 */
package com.fendavel.shop.feature.order.presentation.tipping

internal suspend fun TippingFetchTippingCoroutine(viewModel: TippingViewModel) {
    viewModel.tippingRepository.getOrderTippingList()
        .onSuccess {
            viewModel.reviewRatingState.value = ReviewRuleState.Success(
                viewModel.orderTippingListDataMapper.map(it)
            )
        }
        .onFailure {
            viewModel.reviewRatingState.value = ReviewRuleState.Empty()
        }
}
