/*
 * Click callback that ignores the clicked index and passes the order's paymentBillerCode, tagged
 * BILLER_CODE, to onSelected.
 */
package app.payment.ui

import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel

class BillerCodeClickHandler(
    private val onSelected: (String, PaymentCodeType) -> Unit,
    private val paymentData: PaymentStatusDataModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onSelected(paymentData.paymentBillerCode, PaymentCodeType.BILLER_CODE)
    }
}
