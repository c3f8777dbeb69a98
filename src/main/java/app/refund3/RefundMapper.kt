/*
 * Copies a nullable refund network model into the refund data model field by field, keeping nulls
 * instead of filling in defaults.
 */
package app.refund3

import app.discount2.Mapper
import com.fendavel.shop.data.datarefund.model.RefundDataModel
import com.fendavel.shop.data.datarefund.network.response.RefundNetworkModel

class RefundMapper: Mapper<RefundNetworkModel?, RefundDataModel?> {

    override fun map(input: RefundNetworkModel?): RefundDataModel? {
        // A null input still yields a non-null model, with null pagination and a Data object whose
        // fields are all null.
        return RefundDataModel(
            pagination = input?.pagination,
            data = RefundDataModel.Data(
                disableComplain = input?.data?.disableComplain,
                disableDisbursement = input?.data?.disableDisbursement,
                refundableProducts = input?.data?.refundableProducts?.map {
                    // Null list entries are kept, and each becomes an item with all four fields
                    // null.
                    RefundDataModel.Data.RefundableProductsItem(
                        productId = it?.productId,
                        maxRefundableQty = it?.maxRefundableQty,
                        productImage = it?.productImage,
                        productName = it?.productName,
                    )
                }
            )
        )
    }
}
