/*
 * Card-flow states: ready, or one of five step states, each carrying only a message string.
 */
package app.state2

sealed class CardActionState {
    object ReadyState : CardActionState()
    /**
     * Each step state holds plain text rather than a Throwable, so observers get only the message.
     */
    data class CreateOrder(val message: String) : CardActionState()
    data class GetTokenViaMidtrans(val message: String) : CardActionState()
    data class XenditFailed(val message: String) : CardActionState()
    data class RegisterCard(val message: String) : CardActionState()
    data class GetDetailCard(val message: String) : CardActionState()
}
