/*
 * Takes the expiry date and the custom return message out of a product detail model into the terms
 * model; a null input leaves both null.
 */
package product.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.product.model.PdpDataModel
import com.fendavel.shop.data.product.model.TncDataModel

class TncMapper : Mapper<PdpDataModel, TncDataModel> {
    override fun map(input: PdpDataModel?): TncDataModel {
        return with(input) {
            TncDataModel(
                expiryDate = this?.expiryDate,
                returCustomMessage = this?.returnCustomMessage
            )
        }
    }
}
