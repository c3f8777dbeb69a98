/*
 * Copies an AstroBalanceResponse into an AstroBalanceDataModel field for field, carrying balance,
 * its formatted form, customer id, title and visibility across without defaults or reformatting.
 */
package payment.mapper

import app.discount2.Converter2
import com.fendavel.shop.data.payment.model.AstroBalanceDataModel
import com.fendavel.shop.data.payment.network.model.response.AstroBalanceResponse

class AstroBalanceMapper : Converter2<AstroBalanceResponse, AstroBalanceDataModel> {
    override fun convert(i: AstroBalanceResponse): AstroBalanceDataModel {
        return AstroBalanceDataModel(
            balance = i.balance,
            balanceFmt = i.balanceFmt,
            customerId = i.customerId,
            title = i.title,
            visible = i.visible
        )
    }
}
