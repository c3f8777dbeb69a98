/*
 * Converts a non-null payment-status response into PaymentStatusDataModel through the Converter2
 * interface, with convert handing the work to a private extension. Account number, checkout URL,
 * OVO number and order type default to empty strings. The other scalar fields pass through
 * unchanged, nulls included. A null instruction list becomes empty, while payment notes are mapped
 * without a null check. Each instruction and note is copied field by field in order.
 */
package app.mapper.order

import com.fendavel.shop.data.orderdata.model.PaymentInstructionDataModel
import com.fendavel.shop.data.orderdata.model.PaymentNoteDataModel
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel
import com.fendavel.shop.data.orderdata.network.response.PaymentStatusResponse
import app.discount2.Converter2

class PaymentStatusMapper : Converter2<PaymentStatusResponse, PaymentStatusDataModel> {
    override fun convert(input: PaymentStatusResponse): PaymentStatusDataModel {
        return input.toPaymentStatusDataModel()
    }

    /**
     * Fields are read straight from the receiver; for example, a null paymentCheckoutUrl becomes
     * "" while a null paymentExpDate stays null in the result.
     */
    private fun PaymentStatusResponse.toPaymentStatusDataModel(): PaymentStatusDataModel {
        return PaymentStatusDataModel(
            paymentExpDate = paymentExpDate,
            paymentAccountNumber = paymentAccountNumber.orEmpty(),
            paymentAmount = paymentAmount,
            paymentBillerCode = paymentBillerCode,
            paymentBillerKey = paymentBillerKey,
            paymentChannel = paymentChannel,
            paymentCheckoutUrl = paymentCheckoutUrl.orEmpty(),
            paymentMethod = paymentMethod,
            paymentOvoNumber = paymentOvoNumber.orEmpty(),
            paymentStatus = paymentStatus,
            orderType = orderType.orEmpty(),
            paymentInstruction = paymentInstruction?.map { paymentInstruction ->
                PaymentInstructionDataModel(
                    title = paymentInstruction.title,
                    content = paymentInstruction.content
                )
            }.orEmpty(),
            paymentNotes = paymentNotes.map { paymentNote ->
                PaymentNoteDataModel(
                    color = paymentNote.color,
                    text = paymentNote.text
                )
            }
        )
    }
}
