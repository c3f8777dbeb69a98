/*
 * Requests location access through the permission helper and, once a location arrives, publishes
 * it through the activity's static publishLocation function.
 */
package app.home.listeners

import callbacks.PermissionHelper
import com.fendavel.shop.feature.home.view.activity.CustomerHomeContainerActivity

internal class RequestLocationAction(
    private val activity: CustomerHomeContainerActivity,
) : () -> Unit {
    override fun invoke() {
        PermissionHelper.requestLocation(activity) { location ->
            CustomerHomeContainerActivity.publishLocation(activity, location)
        }
    }
}
