package state

/** Progress of a cancel request on the payment status page. */
sealed class CancelOrderState {
    object Idle : CancelOrderState()

    object Loading : CancelOrderState()
}
