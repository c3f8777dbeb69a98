/*
 * Turns a disbursement list response into a mutable list of non-null models, one per response
 * item, kept in the response's order.
 */
package com.fendavel.shop.data.payment.model

import com.fendavel.shop.data.payment.network.model.response.DisbursementListResponse

fun DisbursementListResponse.toDisbursementDataModelList(): ArrayList<DisbursementDataModel> {
    val disbursementList = ArrayList<DisbursementDataModel>()
    // A null data list yields an empty ArrayList rather than failing.
    val data = this.data.orEmpty()
    data.forEach {
        // Each null field becomes an empty string and a null id becomes 0, so an item with only
        // status set maps to a model whose other fields are blank; note the response's
        // disburseAmount feeds disbursementAmount.
        val disbursementData = DisbursementDataModel(
            tickerMessage = it.tickerMessage.orEmpty(),
            disbursementAmount = it.disburseAmount.orEmpty(),
            targetChannel = it.targetChannel.orEmpty(),
            targetChannelName = it.targetChannelName.orEmpty(),
            targetAccountName = it.targetAccountName.orEmpty(),
            targetIdentifier = it.targetIdentifier.orEmpty(),
            status = it.status.orEmpty(),
            createdDate = it.createdDate.orEmpty(),
            createdTime = it.createdTime.orEmpty(),
            statusMessage = it.statusMessage.orEmpty(),
            id = it.id ?: 0
        )
        disbursementList.add(disbursementData)
    }
    return disbursementList
}
