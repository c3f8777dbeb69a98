/*
 * Handles the result map from a multi-permission location request. It picks an analytics label
 * from the fine and coarse location entries and sends a click_button event with it. It then calls
 * onGranted and onPrecise, or only onDenied.
 */
package app.galdatro.place

import analytics.CommonPropertyModel
import android.Manifest
import app.analytics.events.ButtonTapEvent
import bb0.UserIdUtils
import util.ValueUtils

internal class PermissionResultHandler2(
    private val viewModel: SearchPlaceViewModel,
    private val onGranted: () -> Unit,
    private val onPrecise: () -> Unit,
    private val onDenied: () -> Unit
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(grants: Map<String, Boolean>) {
        // This is true only when every entry in the map is true. It is also true for an empty map,
        // because all on an empty collection returns true.
        val fineLocationGranted = grants.values.all { it }
        val coarseLocationGranted = grants[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        val preciseLocationGranted = grants[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        // Fine location wins over coarse for the label. For example, coarse true and fine false
        // gives "permission true - approximate", and since not every entry is true, onDenied runs.
        val permissionMessage = when {
            preciseLocationGranted -> "permission true - precise"
            coarseLocationGranted -> "permission true - approximate"
            else -> "permission false"
        }
        val analytics = viewModel.addressAnalytics
        val userId = ValueUtils.orZero(UserIdUtils.parseIntOrNull(viewModel.userSession.getUserId()))
        val locationId = viewModel.userSession.currentAddress()?.locationId
        val property = CommonPropertyModel(
            screenName = "search address",
            eventLabel = "click button on location permission pop up - $permissionMessage",
            locationId = locationId,
            pageName = "search address",
            userId = userId
        )
        analytics.tracker.track("click_button", event = ButtonTapEvent(property))
        if (fineLocationGranted) {
            onGranted()
            onPrecise()
        } else {
            onDenied()
        }
    }
}
