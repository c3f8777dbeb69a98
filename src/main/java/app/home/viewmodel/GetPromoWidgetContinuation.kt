/*
 * Loads the promo widget and writes Success, or Fail with the error's message (empty when absent),
 * into cartSummaryState.
 */
package app.home.viewmodel

import app.state.PromoWidgetState

suspend fun getPromoWidget(viewModel: HomeViewModel) {
    val result = viewModel.promoRepository.getPromoWidget()
    if (result.isSuccess.not()) {
        viewModel.cartSummaryState.value = PromoWidgetState.Fail(result.exceptionOrNull()?.message ?: "")
        return
    }
    viewModel.cartSummaryState.value = PromoWidgetState.Success(result.getOrThrow())
}
