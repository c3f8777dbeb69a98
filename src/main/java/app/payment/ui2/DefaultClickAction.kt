/*
 * No-op delete-tap handler used when the card gets no onDeleteClick.
 */
package app.payment.ui2

internal object DefaultClickAction: () -> Unit {
    override fun invoke() {}
}
