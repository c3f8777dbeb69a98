/*
 * Tags which value onSelected receives: paymentBillerCode or paymentAccountNumber.
 */
package app.payment.ui

enum class PaymentCodeType {
    BILLER_CODE,
    VA_NUMBER
}
