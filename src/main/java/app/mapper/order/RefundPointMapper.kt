/*
 * Unwraps the point data from a base response model and copies its five fields into the refund
 * point model.
 */
package app.mapper.order

import app.discount2.Mapper
import com.fendavel.shop.core.baseclass.model.BaseResponseModel
import com.fendavel.shop.data.orderdata.model.RefundPointDataModel
import com.fendavel.shop.data.orderdata.network.response.RefundPointNetworkModel

/** Takes the whole response; a response without data gives the empty point model. */
class RefundPointMapper : Mapper<BaseResponseModel<RefundPointNetworkModel>?, RefundPointDataModel> {
    override fun map(input: BaseResponseModel<RefundPointNetworkModel>?): RefundPointDataModel {
        // A null response or null data returns RefundPointDataModel() with its own defaults;
        // otherwise fields are copied as they are, without defaulting.
        val data = input?.data ?: return RefundPointDataModel()
        return RefundPointDataModel(
            balance = data.balance,
            balanceFmt = data.balanceFmt,
            customerId = data.customerId,
            title = data.title,
            visible = data.visible,
        )
    }
}
