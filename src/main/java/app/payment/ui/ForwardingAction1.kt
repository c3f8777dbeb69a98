/*
 * Wraps a no-argument action; each invoke calls onClick once, unchanged.
 */
package app.payment.ui

/**
 * Forwards to [onClick].
 */
class ForwardingAction1(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
