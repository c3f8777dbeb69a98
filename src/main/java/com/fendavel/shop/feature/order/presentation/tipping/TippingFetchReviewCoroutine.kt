/*
 * Loads comment reviews from the repository. On success the mapped result goes into
 * paymentOptionsState; on failure that state is set to Empty.
 */
package com.fendavel.shop.feature.order.presentation.tipping

internal suspend fun TippingFetchReviewCoroutine(viewModel: TippingViewModel) {
    viewModel.tippingRepository.getCommentReviews()
        .onSuccess {
            viewModel.paymentOptionsState.value = ReviewCaseState.Failed(
                viewModel.commentReviewDataMapper.map(it)
            )
        }
        .onFailure {
            viewModel.paymentOptionsState.value = ReviewCaseState.Empty()
        }
}
