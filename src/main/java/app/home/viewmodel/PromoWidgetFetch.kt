/*
 * Fetches the promo widget and posts Success with the result, or Fail with the error message, to
 * superCartState; a null message becomes an empty string.
 */
package app.home.viewmodel

import app.state.PromoWidgetState

internal class PromoWidgetFetch(private val viewModel: SuperHomeViewModel) {
    suspend fun execute() {
        viewModel.promoRepository.getPromoWidget()
            .fold(
                onSuccess = { viewModel.superCartState.value = PromoWidgetState.Success(it) },
                onFailure = { viewModel.superCartState.value = PromoWidgetState.Fail(it.message.orEmpty()) },
            )
    }
}
