/*
 * Wraps a MidtransPostMessageModel handler as a function object that forwards each message to it
 * unchanged.
 */
package app.payment.ui2

import com.fendavel.shop.data.payment.model.MidtransPostMessageModel

internal class MessageCallbackAdapter(private val messageHandler: (MidtransPostMessageModel) -> Unit) : (MidtransPostMessageModel) -> Unit {
    override fun invoke(p1: MidtransPostMessageModel) {
        messageHandler(p1)
    }
}
