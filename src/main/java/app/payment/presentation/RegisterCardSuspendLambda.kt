/*
 * Sets BusyState, runs the register use case, then logs and publishes a wrapped error on failure
 * or publishes FinishState on success.
 */
package app.payment.presentation

import app.errors.wrapHttpError
import app.state2.ActionState
import app.payment.model.AddCardRequest

internal suspend fun AddCardViewModel.registerCard(paymentCard: AddCardRequest, isPrimary: Boolean) {
    mutableState.value = ActionState.BusyState

    val result = registerCardUseCase(
        paymentCard,
        isPrimary
    )
    result
        .onFailure {
            val error = it.wrapHttpError()
            // A null message is logged as an empty string.
            orderAnalyticRepository.info(error.message.orEmpty())

            mutableState.value = ActionState.FailureState(error)
        }
        .onSuccess {
            // isSuccess is always true inside onSuccess, so FinishState here always carries true.
            mutableState.value = ActionState.FinishState(result.isSuccess)
        }
}
