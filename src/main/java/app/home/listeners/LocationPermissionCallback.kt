/*
 * Passes each received location, together with the activity, to the activity's static
 * publishLocation function.
 */
package app.home.listeners

import android.location.Location
import com.fendavel.shop.feature.home.view.activity.CustomerHomeContainerActivity

internal class LocationPermissionCallback(
    private val activity: CustomerHomeContainerActivity,
) : (Location) -> Unit {
    override fun invoke(location: Location) = CustomerHomeContainerActivity.publishLocation(activity, location)
}
