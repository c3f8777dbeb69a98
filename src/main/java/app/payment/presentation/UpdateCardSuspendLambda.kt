package app.payment.presentation

import com.fendavel.shop.data.payment.model.DetailCardDataModel

/**
 * Applies the result of setCardActive to the screen state. Updates are dropped if the current
 * state is null.
 */
class UpdateCardSuspendLambda(
	private val viewModel: CreditDetailViewModel,
	private val cardId: Int,
	private val isDefaultCard: Boolean,
	private val cardDetail: DetailCardDataModel?,
) {
	suspend operator fun invoke() {
		val result = viewModel.cardRepository.setCardActive(cardId, isDefaultCard)
		// On success the supplied cardDetail is stored with defaultCard set to isDefaultCard, along
		// with the returned status message.
		result.fold(
			onSuccess = { status ->
				viewModel.setState(
					viewModel.state.value?.copy(
						loading = false,
						cardDetail = cardDetail?.copy(
							defaultCard = isDefaultCard
						),
						updateMessage = status,
					)
				)
			},
			onFailure = { error ->
				viewModel.setState(viewModel.state.value?.copy(
					loading = false,
					error = error,
				))
			}
		)
	}
}
