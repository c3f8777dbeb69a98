/*
 * Turns a nullable PaymentDecisionResponse into a PaymentDecisionDataModel, with map delegating to
 * toDataModel.
 */
package payment.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.payment.model.PaymentDecisionDataModel
import com.fendavel.shop.data.payment.network.model.response.PaymentDecisionResponse

class PaymentDecisionMapper : Mapper<PaymentDecisionResponse?, PaymentDecisionDataModel> {
    /**
     * A null response or null fields fall back to an empty action and message and isError false,
     * so a missing response reads as a non-error decision with an empty action.
     */
    fun toDataModel(response: PaymentDecisionResponse?): PaymentDecisionDataModel {
        return PaymentDecisionDataModel(
            action = response?.action.orEmpty(),
            isError = response?.isError ?: false,
            message = response?.message.orEmpty()
        )
    }

    override fun map(i: PaymentDecisionResponse?): PaymentDecisionDataModel {
        return toDataModel(i)
    }
}
