/*
 * Passes two strings to the activity's openDriverPhotos, in the order they were received.
 */
package com.fendavel.shop.feature.order.presentation.details

class ImagePreviewHandler(
    private val activity: OrderDetailActivity
) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        activity.openDriverPhotos(p1, p2)
    }
}
