/*
 * Renders the captured payment option's title with TitleText as a composable lambda over a d_2
 * receiver.
 */
package app.payment.channels

import androidx.compose.runtime.Composable
import c0.d_2
import com.fendavel.shop.data.payment.model.PaymentOptionV2ItemDataModel
import voucher.TitleText

class PaymentOptionItemRenderer(private val paymentOption: PaymentOptionV2ItemDataModel) : @Composable d_2.() -> Unit {
    @Composable
    override fun invoke(p1: d_2) = TitleText(paymentOption.title)
}
