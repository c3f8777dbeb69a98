package app.payment.ui2

/**
 * A shared callback that does nothing, used as the default onConfirm.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
