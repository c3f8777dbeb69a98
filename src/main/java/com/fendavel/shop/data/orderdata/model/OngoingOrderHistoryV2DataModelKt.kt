/*
 * Maps order-history network responses into data models, turning missing text into empty strings
 * with orEmpty and sending numeric fields through orDefaultZero. The first mapper builds a full
 * ongoing history from every section in the response and drops child orders by parent id. The
 * second builds one section from a single-section response and keeps all its orders. Null lists
 * become empty lists before mapping, so both mappers return an object even when the data is
 * absent. The JvmName gives Java callers a fixed class name.
 */
@file:JvmName("OngoingOrderHistoryV2DataModelKt")

package com.fendavel.shop.data.orderdata.model

import com.fendavel.shop.data.orderdata.network.response.OngoingOrderHistoryV2Response
import com.fendavel.shop.data.orderdata.network.response.OrderHistoryV2Response
import extensions.orDefaultZero

/**
 * Each section keeps its name and its filtered orders, and sections keep the order of the
 * response.
 */
fun OngoingOrderHistoryV2Response.toOngoingOrderHistoryV2DataModel() =
    OngoingOrderHistoryV2DataModel(
        sections = this.data?.sections?.orEmpty().orEmpty().map { sectionItem ->
            SectionsItem(
                sectionName = sectionItem?.sectionName.orEmpty(),
                // orders with a parent id of 0 are left out
                orders = sectionItem?.orders?.filter {
                    // A null entry, or one with no parentId, gives null here, which is not 0, so
                    // it passes the filter; its parentId then falls to 0 through the elvis below.
                    it?.parentId?.toInt() != 0
                }.orEmpty().map { _orderItem ->
                    OrdersItem(
                        paidAt = _orderItem?.paidAt.orDefaultZero(),
                        itemImageUrl = _orderItem?.itemImageUrl.orEmpty(),
                        parentId = _orderItem?.parentId?.orDefaultZero() ?: 0,
                        createdAt = _orderItem?.createdAt.orDefaultZero(),
                        type = _orderItem?.type.orEmpty(),
                        orderId = _orderItem?.orderId?.orDefaultZero() ?: 0,
                        statusFmt = _orderItem?.statusFmt.orEmpty(),
                        fontColor = _orderItem?.fontColor.orEmpty(),
                        orderTypeLabel = _orderItem?.orderTypeLabel.orEmpty(),
                        paymentStatus = _orderItem?.paymentStatus.orEmpty(),
                        labelText = _orderItem?.labelText.orEmpty(),
                        labelColor = _orderItem?.labelColor.orEmpty()
                    )
                }
            )
        }

    )

/**
 * Unlike the ongoing mapper, this has no parentId filter, so orders with a parent id of 0 stay in
 * the section.
 */
fun OrderHistoryV2Response.toSectionsItem() =
    SectionsItem(
        sectionName = this.data?.sectionName.orEmpty(),
        orders = this.data?.orders.orEmpty().map { _orderItem ->
            OrdersItem(
                paidAt = _orderItem?.paidAt.orDefaultZero(),
                itemImageUrl = _orderItem?.itemImageUrl.orEmpty(),
                parentId = _orderItem?.parentId.orDefaultZero(),
                createdAt = _orderItem?.createdAt.orDefaultZero(),
                type = _orderItem?.type.orEmpty(),
                orderId = _orderItem?.orderId.orDefaultZero(),
                statusFmt = _orderItem?.statusFmt.orEmpty(),
                fontColor = _orderItem?.fontColor.orEmpty(),
                orderTypeLabel = _orderItem?.orderTypeLabel.orEmpty(),
                paymentStatus = _orderItem?.paymentStatus.orEmpty(),
                labelText = _orderItem?.labelText.orEmpty(),
                labelColor = _orderItem?.labelColor.orEmpty()
            )
        }
    )
