/*
 * Click callback that ignores the index and passes paymentAccountNumber, tagged VA_NUMBER, to
 * onSelected.
 */
package app.payment.ui

import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel

class VaNumberClickHandler(
    private val onSelected: (String, PaymentCodeType) -> Unit,
    private val paymentData: PaymentStatusDataModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onSelected(paymentData.paymentAccountNumber, PaymentCodeType.VA_NUMBER)
    }
}
