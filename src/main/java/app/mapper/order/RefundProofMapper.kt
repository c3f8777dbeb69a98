/*
 * Maps an upload proof response to its model, keeping only the media URL, which is empty when
 * missing.
 */
package app.mapper.order

import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.model.UploadProofDataModel
import com.fendavel.shop.data.orderdata.network.response.UploadProofResponse

class RefundProofMapper : Mapper<UploadProofResponse?, UploadProofDataModel> {
    override fun map(input: UploadProofResponse?): UploadProofDataModel = UploadProofDataModel(input?.mediaUrl.orEmpty())
}
