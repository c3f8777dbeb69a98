package app.payment.ui

import com.fendavel.shop.data.orderdata.model.PaymentInstructionDataModel
import com.fendavel.shop.data.orderdata.model.PaymentNoteDataModel
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel

/**
 * The payment status fields under the names [PaymentStatusContent] reads them by: there the
 * method is the channel (ID_OVO, BCA_VA...), the instruction is the method type (VA...), and the
 * channel is the list of how-to-pay steps.
 */
internal fun PaymentStatusDataModel.getContent(): List<PaymentNoteDataModel> = paymentNotes
internal fun PaymentStatusDataModel.getPaymentMethod(): String = paymentChannel
internal fun PaymentStatusDataModel.getPaymentInstruction(): String = paymentMethod
internal fun PaymentStatusDataModel.getPaymentChannel(): List<PaymentInstructionDataModel> = paymentInstruction
internal fun PaymentStatusDataModel.getPaymentAccountNumber(): String = paymentAccountNumber
internal fun PaymentStatusDataModel.getPaymentAmount(): String = paymentAmount
internal fun PaymentStatusDataModel.getPaymentBillerCode(): String = paymentBillerCode
internal fun PaymentStatusDataModel.getPaymentOvoNumber(): String = paymentOvoNumber
internal fun PaymentNoteDataModel.getText(): String = text
internal fun PaymentNoteDataModel.getColors(): List<String> = color
internal fun PaymentInstructionDataModel.getTitle(): String = title
internal fun PaymentInstructionDataModel.getContent(): String = content

/** Which value of the payment status a copy action took. */
enum class CopyType { BILLER_CODE, ACCOUNT_NUMBER }
