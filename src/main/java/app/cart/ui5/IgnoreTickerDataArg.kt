/*
 * No-op ticker callback, the default for onTickerClick in TickerAndOrderWidget.
 */
package app.cart.ui5

import com.fendavel.shop.data.notification.model.TickerDataModel

internal object IgnoreTickerDataArg : (TickerDataModel) -> Unit {
    override fun invoke(p1: TickerDataModel) {}
}
