/*
 * Ovo linking states: loading, idle, success with the link status model, or failure keeping the
 * Throwable.
 */
package app.state2

import com.fendavel.shop.data.payment.model.LinkOvoStatusDataModel

sealed class OvoLinkState {
    object LoadingState: OvoLinkState()
    object IdleState: OvoLinkState()
    data class SuccessState(val data: LinkOvoStatusDataModel): OvoLinkState()
    data class FailedState(val error: Throwable): OvoLinkState()
}
