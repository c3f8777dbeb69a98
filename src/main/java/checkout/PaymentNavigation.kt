package checkout

import android.content.Context
import android.content.Intent
import com.fendavel.shop.feature.payment.api.modelextra.PaymentChannelType
import com.fendavel.shop.feature.payment.api.modelextra.PaymentResult

/** Intents into the payment feature's screens, handed out by the payment hub. */
interface PaymentNavigation {
    /** The saved-cards list. */
    fun cardListIntent(context: Context): Intent

    /** Adding a first card, from the payment-methods page. */
    fun addCardFromSettingsIntent(context: Context): Intent

    /** The payment-methods page (cards, e-wallets, balance). */
    fun paymentSettingIntent(context: Context): Intent

    /** Pays the driver tip of order [orderId] through [channelType] on its hosted payment page [amount]. */
    fun createTippingIntent(context: Context, orderId: Int, amount: String, channelType: PaymentChannelType): Intent

    /** The refund withdrawal form of order [orderId] (invoice [invoiceNumber]), paid out as [disburseType]. */
    fun withdrawWebViewIntent(context: Context, title: String?, disburseType: String?, orderId: String, invoiceNumber: String): Intent

    /** The payment status page of order [orderId] (PaymentIntentFactory's form). */
    fun paymentStatusIntent(context: Context, orderId: Int, redirectToPaymentScreen: Boolean, isSuper: Boolean): Intent

    /** The result page of order [orderId]'s payment ([paymentResult]: paid or failed, and by which channel). */
    fun paymentResultIntent(activity: Context, orderId: Int, paymentResult: PaymentResult): Intent

    /** The hosted payment page [url] of order [orderId] (3DS, e-wallet...), paid through [paymentChannelType]. */
    fun paymentWebIntent(context: Context, orderId: Int, url: String, paymentChannelType: PaymentChannelType): Intent

    /** The e-wallet's account linking page [url]; it answers RESULT_OK once the account is linked. */
    fun createLinkIntent(context: Context, url: String): Intent
}
