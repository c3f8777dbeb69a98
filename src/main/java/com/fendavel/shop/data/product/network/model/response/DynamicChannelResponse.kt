/*
 * Wraps a dynamic-channel reply made of a list of channels, each carrying its products, plus an
 * error and a header. toDynamicChannelDataModel turns it into a DynamicChannelDataModel, keeping
 * channel order and converting each product with toProductVariant.
 */
package com.fendavel.shop.data.product.network.model.response

import com.fendavel.shop.core.network.response.BaseError
import com.fendavel.shop.data.product.model.Channel
import com.fendavel.shop.data.product.model.DynamicChannelDataModel

import mapper.toProductVariant

data class DynamicChannelResponse(
    var data: List<Data>,
    private var error: BaseError?,
    private var header: Header
) {
    /**
     * endDate and startDate stay as the received strings and are passed on to Channel unparsed.
     */
    data class Data(
        val dynamicChannelId: Int,
        val dynamicChannelTitle: String,
        val endDate: String,
        private var hubs: List<Any>,
        val isActive: Boolean,
        val products: List<ProductResponse>,
        val sectionName: String,
        val startDate: String
    )

    data class Header(
        private var message: String,
        private var processTime: String
    )

    // Maps every channel and its products to the data-layer model.
    fun toDynamicChannelDataModel(): DynamicChannelDataModel {
        /**
         * error and header are dropped, and only data is mapped, one Channel per entry in the same
         * order.
         */
        return DynamicChannelDataModel(
            this.data.map { response ->
                Channel(
                    response.dynamicChannelId,
                    response.dynamicChannelTitle,
                    response.endDate,
                    response.isActive,
                    response.products.map { product -> product.toProductVariant() },
                    response.sectionName,
                    response.startDate
                )
            }
        )
    }
}
