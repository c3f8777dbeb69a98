/*
 * Extracts the description text and the four physical dimensions from a product detail model; a
 * null input gives a description model with every field null.
 */
package product.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.product.model.DescriptionDataModel
import com.fendavel.shop.data.product.model.PdpDataModel

class DescriptionMapper : Mapper<PdpDataModel, DescriptionDataModel> {
    override fun map(input: PdpDataModel?): DescriptionDataModel {
        return with(input) {
            DescriptionDataModel(
                productDescription = this?.productDescription,
                productHeight = this?.productHeight,
                productLength = this?.productLength,
                productWeight = this?.productWeight,
                productWidth = this?.productWidth
            )
        }
    }
}
