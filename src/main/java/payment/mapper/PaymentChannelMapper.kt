/*
 * Converts a possibly null payment channel response into a data model by copying each field across
 * as it is. The map method adds nothing of its own, so conversions through the Mapper interface
 * and direct calls, such as those from PaymentOptionMapper, always give the same result.
 */
package payment.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.payment.network.model.response.PaymentChannelResponse

class PaymentChannelMapper : Mapper<PaymentChannelResponse?, PaymentChannelDataModel> {
    /**
     * A null response still yields a model, with every field null except the code.
     */
    fun toDataModel(response: PaymentChannelResponse?): PaymentChannelDataModel {
        return PaymentChannelDataModel(
            paymentChannelMinimumAmount = response?.paymentChannelMinimumAmount,
            paymentChannelSubName = response?.paymentChannelSubName,
            paymentChannelId = response?.paymentChannelId,
            paymentChannelImageUrl = response?.paymentChannelImageUrl,
            paymentChannelCode = response?.paymentChannelCode.orEmpty(),
            paymentChannelDiscountAmount = response?.paymentChannelDiscountAmount,
            paymentChannelName = response?.paymentChannelName,
            paymentChannelActiveStatus = response?.paymentChannelActiveStatus
        )
    }

    /**
     * Keep this a plain delegation: any change to the conversion belongs in toDataModel, so that
     * interface callers and direct callers stay in step.
     */
    override fun map(i: PaymentChannelResponse?): PaymentChannelDataModel {
        return toDataModel(i)
    }
}
