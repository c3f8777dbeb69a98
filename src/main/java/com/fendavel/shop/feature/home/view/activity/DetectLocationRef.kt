/*
 * Passes each location it receives to CustomerHomeContainerActivity.publishLocation, together with
 * the held activity.
 */
package com.fendavel.shop.feature.home.view.activity

import android.location.Location

internal class DetectLocationRef(
    private val activity: CustomerHomeContainerActivity
) : Function1<Location, Unit> {
    override fun invoke(location: Location) {
        CustomerHomeContainerActivity.publishLocation(activity, location)
    }
}
