/*
 * Unwraps the gift data of a base response into a CustomerGiftModel through the companion's
 * convert.
 */
package app.cart.mapper2

import com.fendavel.shop.core.baseclass.model.BaseResponseModel
import com.fendavel.shop.data.cart.model.CustomerGiftModel
import com.fendavel.shop.data.cart.network.response.CustomerGiftResponse

class CustomerGiftMapper {

    companion object CustomerGiftConverter {
        fun convert(model: BaseResponseModel<CustomerGiftResponse>?): CustomerGiftModel {
            // If the model or its data is null, the default-constructed model is returned.
            // Otherwise missing ids become 0 and missing texts become empty strings.
            return model?.run {
                data?.run {
                    CustomerGiftModel(
                        senderName = senderName.orEmpty(),
                        id = id ?: 0,
                        customerAddressId = customerAddressId ?: 0,
                        orderId = orderId ?: 0,
                        giftNotes = giftNotes ?: ""
                    )
                }
            } ?: CustomerGiftModel()
        }
    }
}
