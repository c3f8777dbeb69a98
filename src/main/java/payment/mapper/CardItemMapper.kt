/*
 * Turns nullable CardItemResponse values, singly or in lists, into CardItemDataModel objects; map
 * and mapList both go through toDataModel.
 */
package payment.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.payment.model.CardItemDataModel
import com.fendavel.shop.data.payment.network.model.response.CardItemResponse

class CardItemMapper : Mapper<CardItemResponse?, CardItemDataModel> {
    /**
     * A null response still yields a model, with card number, image URL, default flag and id all
     * null.
     */
    fun toDataModel(response: CardItemResponse?): CardItemDataModel {
        return CardItemDataModel(
            response?.cardNumber,
            response?.cardImageUrl,
            response?.defaultCard,
            response?.id
        )
    }

    override fun map(i: CardItemResponse?): CardItemDataModel {
        return toDataModel(i)
    }

    /**
     * A null list gives an empty list; null items are kept as all-null models, so [a, null]
     * produces two models and output positions match the input.
     */
    override fun mapList(list: List<CardItemResponse?>?): List<CardItemDataModel> {
        if (list != null) {
            val newList = ArrayList<CardItemDataModel>(list.size)
            for (item in list) {
                newList.add(toDataModel(item))
            }
            return newList
        } else {
            return emptyList()
        }
    }
}
