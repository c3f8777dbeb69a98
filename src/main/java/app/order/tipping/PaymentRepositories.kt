/*
 * Groups the general, Xendit e-wallet and GoPay payment APIs so they can be passed around as one
 * dependency.
 */
package app.order.tipping

import app.payment.GoPayApi
import app.payment.PaymentApi
import app.payment.XenditEWalletApi

class PaymentRepositories(
    val paymentRepository: PaymentApi,
    val xenditEWalletRepository: XenditEWalletApi,
    val goPayRepository: GoPayApi,
)
