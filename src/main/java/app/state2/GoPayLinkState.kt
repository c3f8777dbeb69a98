package app.state2

import com.fendavel.shop.data.payment.model.GoPayLinkingDataModel

sealed class GoPayLinkState {
    object LoadingState: GoPayLinkState()
    object IdleState: GoPayLinkState()
    data class SuccessState(val data: GoPayLinkingDataModel): GoPayLinkState()
    /**
     * FailedState keeps the Throwable itself, so callers can check its type.
     */
    data class FailedState(val error: Throwable): GoPayLinkState()
}
