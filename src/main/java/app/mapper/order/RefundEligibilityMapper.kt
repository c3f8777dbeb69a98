/*
 * Maps a refund eligibility response to its model; a null response or field reads as not eligible
 * with an empty message.
 */
package app.mapper.order

import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.model.RefundEligibleDataModel
import com.fendavel.shop.data.orderdata.network.response.RefundEligibleResponse

class RefundEligibilityMapper : Mapper<RefundEligibleResponse?, RefundEligibleDataModel> {
    override fun map(input: RefundEligibleResponse?): RefundEligibleDataModel =
        RefundEligibleDataModel(eligible = input?.eligible ?: false, message = input?.message.orEmpty())
}
