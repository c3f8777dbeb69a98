/*
 * Unwraps the data of a base response into a CompensationDisclaimerDataModel through the
 * companion's convert.
 */
package app.cart.mapper2

import com.fendavel.shop.core.baseclass.model.BaseResponseModel
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.network.response.CompensationDisclaimerResponse

class CompensationDisclaimers {

    companion object CompensationDisclaimerConverter {
        fun convert(model: BaseResponseModel<CompensationDisclaimerResponse>?): CompensationDisclaimerDataModel {
            // A null model or null data yields the default-constructed model. Otherwise null body
            // entries are dropped, and missing flags and texts become false or empty.
            return model?.run {
                data?.run {
                    CompensationDisclaimerDataModel(
                        bodies = bodies?.filterNotNull().orEmpty(),
                        enabled = enabled ?: false,
                        title = title ?: "",
                        imageUrl = imageUrl ?: ""
                    )
                }
            } ?: CompensationDisclaimerDataModel()
        }

    }

}
