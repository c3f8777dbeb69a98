/*
 * No-op back handler used when the screen gets no onBack.
 */
package app.payment.ui2

internal object DefaultBackAction: () -> Unit {
    override fun invoke() {}
}
