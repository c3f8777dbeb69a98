/*
 * Maps a reorder response to its model, keeping only its message, which is empty when missing.
 */
package app.mapper.order

import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.network.response.ReorderDataModel
import com.fendavel.shop.data.orderdata.network.response.ReorderNetworkModel

class ReorderMapper : Mapper<ReorderNetworkModel?, ReorderDataModel> {
    override fun map(input: ReorderNetworkModel?): ReorderDataModel = ReorderDataModel(input?.message.orEmpty())
}
