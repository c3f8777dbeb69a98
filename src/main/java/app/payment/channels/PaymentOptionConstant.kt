package app.payment.channels

/** The e-wallet channel codes that the payment options list draws with their balance. */
object PaymentOptionConstant {
    const val PAYMENT_CHANNEL_CODE_GOPAY = "GOPAY"
    const val PAYMENT_CHANNEL_CODE_OVO = "ID_OVO"
    const val PAYMENT_CHANNEL_CODE_SPAY = "ID_SHOPEEPAY"
}
