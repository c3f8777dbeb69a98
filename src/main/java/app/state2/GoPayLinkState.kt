package app.state2

import com.fendavel.shop.data.payment.model.GoPayLinkingDataModel

sealed class GoPayLinkState {
    object LoadingState: GoPayLinkState()
    object IdleState: GoPayLinkState()
    data class Success(val data: GoPayLinkingDataModel): GoPayLinkState()
    /**
     * Failed keeps the Throwable itself, so callers can check its type.
     */
    data class Failed(val error: Throwable): GoPayLinkState()
}
