/*
 * Fixed set of six payment type constants, in this order.
 */
package app.payment.model

enum class PaymentType2 {
    OVO,
    GOPAY,
    GOPAY_LATER,
    SHOPEEPAY,
    OTHER,
    ASTRO_BALANCE,
}
