/*
 * Builds the common analytics properties for the cart screen from the current session and app
 * preferences, setting both screen name and event action to "cart" and choosing which location id
 * to report.
 */
package com.fendavel.shop.data.cart.model

import analytics.CommonPropertyModel
import util.ValueUtils
import app.prefs.AppPreferences
import session.UserSession

class CartAnalyticModelFactory(
    private val userSession: UserSession,
    private val appPreference: AppPreferences
) : CartAnalyticModelFactoryInterface {

    override fun createAnalyticModel(): CommonPropertyModel {
        // The id goes through toIntOrNull, so a non-numeric session id may reach the model as
        // null.
        val userId = userSession.userId.toIntOrNull()
        // Super navigation reports the megahub location id, otherwise the plain location id; a
        // missing customerAddress gives null before ValueUtils.orZero.
        val locationId = if (appPreference.isSuperNavigation()) {
            ValueUtils.orZero(userSession.customerAddress?.locationMegahubId)
        } else {
            ValueUtils.orZero(userSession.customerAddress?.locationId)
        }

        return CommonPropertyModel(
            screenName = "cart",
            locationId = locationId,
            eventAction = "cart",
            userId = userId,
        )
    }
}
