/*
 * A shared singleton no-argument action whose call does nothing at all.
 */
package app.payment.channels

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
