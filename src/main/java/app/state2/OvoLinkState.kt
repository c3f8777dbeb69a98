package app.state2

import com.fendavel.shop.data.payment.model.LinkOvoStatusDataModel

sealed class OvoLinkState {
    object LoadingState: OvoLinkState()
    object IdleState: OvoLinkState()
    data class Success(val data: LinkOvoStatusDataModel): OvoLinkState()
    /**
     * Equality uses Throwable.equals, which is identity unless a subclass overrides it.
     */
    data class Failed(val error: Throwable): OvoLinkState()
}
