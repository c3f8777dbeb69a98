/*
 * Builds the analytics properties for the order list page from the current user session, reading
 * its user id, saved address and sub-channel flag fresh on every call.
 */
package com.fendavel.shop.data.orderdata.model

import analytics.CommonPropertyModel
import com.fendavel.shop.core.network.model.CustomerAddress
import session.UserSession

class OrderAnalysisModelFactoryImpl(private val userSession: UserSession) : OrderAnalysisModelFactory {

    override fun createModel(): CommonPropertyModel {
        // A non-numeric id gives null, so "abc" maps to null and "42" to 42.
        val userId = userSession.userId.toIntOrNull()
        val address: CustomerAddress? = userSession.getCustomerAddress()
        val locationId = address?.locationId
        val subChannel = userSession.isSubChannel()
        return CommonPropertyModel(
            pageName = "order list",
            screenName = "order list",
            locationId = locationId,
            userId = userId,
            subChannel = subChannel,
        )
    }

}
