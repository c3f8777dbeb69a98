/*
 * Wraps a compensation-amount response into its data model, with the amount converted by the
 * extensions toInt helper and a null response passing null to it.
 */
package app.mapper.order

import com.fendavel.shop.data.orderdata.model.CompensationAmountDataModel
import com.fendavel.shop.data.orderdata.network.response.CompensationAmountResponse
import extensions.toInt
import app.discount2.Mapper

class CompensationAmountMapper : Mapper<CompensationAmountResponse?, CompensationAmountDataModel> {
    override fun map(input: CompensationAmountResponse?): CompensationAmountDataModel {
        return CompensationAmountDataModel(
            compensationAmount = input?.compensationAmount.toInt()
        )
    }
}
