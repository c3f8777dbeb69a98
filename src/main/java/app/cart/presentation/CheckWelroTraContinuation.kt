/*
 * Runs the use case check and wraps its outcome as PrecisionResult.Fail or PrecisionResult.Success
 * for viewState.
 */
package app.cart.presentation

import alerts.WelroTraViewModel

internal suspend fun WelroTraViewModel.checkWelroTraContinuation() {
    val result = welroTraUseCase.checkWelroTra()
    result.onFailure {
        viewState.k(PrecisionResult.Fail(it.message.orEmpty()))
    }.onSuccess {
        viewState.k(PrecisionResult.Success(it))
    }
}
