/*
 * Copies the product fields of a cart change response into a ChangeCartDataModel one to one. A
 * null response gives a model whose six fields are all null.
 */
package app.cart.mapper2

import app.discount2.Mapper
import com.fendavel.shop.data.cart.model.ChangeCartDataModel
import com.fendavel.shop.data.cart.network.response.ChangeCartResponse

class ChangeCartMapper:Mapper<ChangeCartResponse?, ChangeCartDataModel?> {
    override fun map(response: ChangeCartResponse?): ChangeCartDataModel {
        return ChangeCartDataModel(
            productId = response?.productId,
            productImageUrl = response?.productImageUrl,
            productPrice = response?.productPrice,
            productStock = response?.productStock,
            productName = response?.productName,
            productQuantity = response?.productQuantity
        )
    }
}
